/*
 * Turns a hexadecimal CPU affinity mask into the list of CPU numbers it enables. The mask after
 * the first colon of the first non-empty line is expanded to binary, four bits per hex digit, and
 * each set bit is then counted from the right end. Empty input gives an empty list, and a non-hex
 * character throws NumberFormatException.
 */
package com.huawei.thor.guardian.numa;

import com.huawei.thor.guardian.cmd.CmdResultParser;
import com.huawei.thor.profiler.util.Strings;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * @description 进程Cpu亲和性解析器
 */
public class CmdProcessAffinityParser implements CmdResultParser<List<Integer>>
{

    @Override public List<Integer> parse(String result)
    {
        String[] lines = result.split("\n");
        for (String line : lines)
        {
            if (Strings.isNotEmpty(line))
            {
                String affinity = line.substring(line.indexOf(":") + 1).trim();
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < affinity.length(); i++)
                {
                    int hexDigit = Integer.parseInt(String.valueOf(affinity.charAt(i)), 16);
                    stringBuilder.append(fillString(Integer.toBinaryString(hexDigit)));
                }
                return getAffinity(stringBuilder);
            }
        }
        return new ArrayList<>();
    }

    private List<Integer> getAffinity(StringBuilder stringBuilder)
    {
        List<Integer> cpuAffinity = new ArrayList<>();
        for (int i = stringBuilder.length() - 1; i > -1; i--)
        {
            if (stringBuilder.charAt(i) == '1')
            {
                // The bit position counted from the right end is the CPU number, so mask "5"
                // (0101) yields [0, 2], always in ascending order.
                cpuAffinity.add(stringBuilder.length() - 1 - i);
            }
        }
        return cpuAffinity;
    }

    private String fillString(String num)
    {
        // The binary string is read as a decimal number and padded to four digits, so "1" becomes
        // "0001" and "1010" stays "1010".
        DecimalFormat format = new DecimalFormat("0000");
        return format.format(Integer.valueOf(num));
    }
}
