/*
 * Turns space-separated VM flag text into a Properties map, choosing a key/value rule for each
 * token by its prefix and dropping tokens with no known prefix. Null or empty input gives an empty
 * map.
 */
package com.huawei.thor.guardian.cmd;

import com.huawei.thor.profiler.util.Strings;

import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.stream.Collectors;

public class CmdVmFlagsResult implements CmdResultParser<Properties> {

    @Override
    public Properties parse(String result) {
        Properties properties = new Properties();

        if (Strings.isNullOrEmpty(result)) {
            return properties;
        }

        // Splitting on single spaces leaves empty tokens where spaces repeat, and the filter drops
        // them.
        List<String> collect = Arrays.stream(result.split(" "))
            .filter(Strings::isNotEmpty)
            .collect(Collectors.toList());

        for (String param : collect) {
            // For example, "-XX:MaxHeapSize=1024" becomes MaxHeapSize=1024 and "-XX:+UseG1GC"
            // becomes UseG1GC=true.
            if (param.startsWith("-XX:")) {
                this.parseXXParam(properties, param.substring(4));
                continue;
            }
            // This check comes before the general -X rule, so "-Xloggc:gc.log" is stored under
            // "loggc" with the value ":gc.log", and repeated options are appended to it.
            if (param.startsWith("-Xloggc")) {
                this.mergeValue(properties, param.substring(2, 7), param.substring(7));
                continue;
            }
            if (param.startsWith("-Xlog:gc")) {
                this.mergeValue(properties, param.substring(2, 8), param.substring(8));
                continue;
            }
            // The three characters after the dash become the key, so "-Xmx512m" gives Xmx=512m.
            if (param.startsWith("-X")) {
                properties.put(param.substring(1, 4), param.substring(4));
            }
            if (param.startsWith("-Djavax.net.debug")) {
                this.parseXXParam(properties, param.substring(2));
            }
        }
        return properties;
    }

    private void parseXXParam(Properties properties, String param) {
        if (param.contains("=")) {
            String[] split = param.split("=");
            // Only a single '=' counts as a pair; otherwise a leading + or - sets true or false.
            if (split.length == 2) {
                properties.put(split[0], split[1]);
                return;
            }
        }
        if (param.startsWith("+")) {
            properties.put(param.substring(1), "true");
        }
        if (param.startsWith("-")) {
            properties.put(param.substring(1), "false");
        }
    }

    private void mergeValue(Properties properties, String key, String value) {
        String oldValue = properties.getProperty(key);
        if (Strings.isNullOrEmpty(oldValue)) {
            properties.put(key, value);
        } else {
            properties.put(key, oldValue + value);
        }
    }

}
