package com.huawei.thor.guardian.util;

import com.huawei.thor.guardian.enums.BaseConverterEnum;

public class BaseConverter {

    private static final char[] HEX_CODE = "0123456789ABCDEF".toCharArray();

    /**
     * @param source String
     * @param sourceType BaseConverterEnum
     * @param targetType BaseConverterEnum
     * @return String
     */
    public static String convert(String source, BaseConverterEnum sourceType, BaseConverterEnum targetType) {
        // With a null or identical type, source is returned unchanged and unvalidated, so "zz"
        // from HEX to HEX comes back as "zz".
        if (sourceType == null || targetType == null) {
            return source;
        }
        if (sourceType == targetType) {
            return source;
        }
        long newSource;
        // 将其他相应进制先转换成十进制
        if (sourceType != BaseConverterEnum.DECIMAL) {
            newSource = otherToTen(source, sourceType);
        } else {
            // Non-decimal text throws NumberFormatException.
            newSource = Long.parseLong(source);
        }
        // 转换成目标进制的数
        if (targetType != BaseConverterEnum.DECIMAL) {
            return tenToOther(newSource, targetType);
        } else {
            return String.valueOf(newSource);
        }
    }

    /**
     * byteToHexBinary
     *
     * @param bytes byte[]
     * @return String
     */
    public static String byteToHexBinary(byte[] bytes) {
        StringBuilder sb;
        sb = new StringBuilder();
        for (byte data : bytes) {
            // Masking after the shift drops sign extension. For example, (byte)0xAB is -85, -85>>4
            // is -6, and -6&0xF is 10, giving "AB". Output is uppercase, and an empty array gives
            // "".
            sb.append(HEX_CODE[(data >> 4) & 0xF]);
            sb.append(HEX_CODE[(data) & 0xF]);
        }
        return sb.toString();
    }

    /**
     * 将10进制转换成其它进制（二进制、八进制、十六进制）
     *
     * @param source 源数
     * @param type   需要转换成哪进制
     * @return 转换后的字符串
     */
    private static String tenToOther(long source, BaseConverterEnum type) {
        // Digits above 9 become lowercase because 10+87 is 'a'. For example, 255 in base 16 gives
        // remainders 15 then 15, which is "ff".
        long num = source;
        long remainder;
        String str;
        if (source == 0) {
            return "0";
        }
        StringBuilder sb = new StringBuilder();
        do {
            remainder = Math.abs(num % type.getValue());
            num = (num / type.getValue());
            if (remainder > 9) {
                sb.append((char) (remainder + 87));
            } else {
                sb.append(remainder);
            }
        } while (num != 0);
        if (source < 0) {
            sb.append('-');
        }
        sb = sb.reverse();
        str = sb.toString();
        return str;
    }

    /**
     * 将其它进制（二进制、八进制、十六进制）转换成10进制
     *
     * @param source 源数
     * @param type   需要转换成哪进制
     * @return 十进制数值
     */
    private static long otherToTen(String source, BaseConverterEnum type) {
        // Expects digits and letters of either case. For example, "ff" in base 16 is 15*1 + 15*16 =
        // 255.
        long sum = 0;
        StringBuilder sb = new StringBuilder(source);
        String reverseStr = sb.reverse().toString();
        char[] charArr = reverseStr.toCharArray();
        int value;
        for (int i = 0; i < charArr.length; i++) {
            if (isNumber(charArr[i])) {
                value = charArr[i] - '0';
            } else {
                value = Character.toLowerCase(charArr[i]) - 'a' + 10;
            }
            // The power of the base is exact as a double, so it is cast to long and the sum is
            // computed in long arithmetic.
            sum += value * (long) Math.pow(type.getValue(), i);
        }
        return sum;
    }

    private static boolean isNumber(char target) {
        int digit = target - '0';
        return digit >= 0 && digit <= 9;
    }
}
