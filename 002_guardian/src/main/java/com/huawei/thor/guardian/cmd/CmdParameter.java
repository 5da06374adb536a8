/*
 * Base for command parameters: subclasses name their command type, toCmdOptions renders their own
 * fields as options, and parseOption reads one value out of an option string.
 */
package com.huawei.thor.guardian.cmd;

import java.lang.reflect.Field;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class CmdParameter {
    public static String parseOption(String options, String key) {
        if (options != null && !options.isEmpty()) {
            String option = "";
            // The key enters the regex unescaped, and the greedy leading .* picks the last key=
            // present, so name=a,name=b gives b. Values stop at the first character that is
            // neither a word character nor a hyphen.
            String regex = ".*" + key + "=(?<target>[\\w\\-]+).*";
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(options);
            if (matcher.matches()) {
                option = matcher.group("target");
            }
            return option;
        } else {
            return "";
        }
    }

    public abstract CmdType getType();

    public String toCmdOptions() {
        StringBuilder builder = new StringBuilder();
        // Only fields declared by the runtime subclass are read, in whatever order
        // getDeclaredFields returns them. Names are lower-cased, so maxAge 5m becomes maxage=5m,
        // and null fields are left out.
        Field[] fieldArr = getClass().getDeclaredFields();
        for (Field field : fieldArr) {
            field.setAccessible(true);
            Object valueObj = null;
            try {
                valueObj = field.get(this);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            if (valueObj != null) {
                builder.append(field.getName().toLowerCase(Locale.ENGLISH));
                builder.append("=");
                builder.append(valueObj.toString());
                builder.append(" ");
            }
        }
        return builder.toString().trim();
    }
}
