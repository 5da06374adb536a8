/*
 * Builds the guardian's startup configuration from command-line arguments. -h (default localhost)
 * and -p (default 9090) form the profiler socket info, and -g, -n and -t supply gid, name and
 * token, with defaults "local", "" and "".
 */
package com.huawei.thor.guardian.util;

import com.huawei.thor.profiler.ProfilerSocketInfo;

import lombok.Builder;
import lombok.Data;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * parse command line parameter of thor guardian agent.
 */
@Data
@Builder
public class ThorGuardianAppConfig {

    private static final Logger log = LoggerFactory.getLogger(ThorGuardianAppConfig.class);

    public static final String LOCAL_GUARDIAN_ID = "_LOCAL_GUARDIAN_";

    private String gid;

    private String name;

    private String token;

    private ProfilerSocketInfo profilerSocketInfo;

    /**
     * Returns the element after the first occurrence of opt, taken as is even if it is another
     * flag. Null args, an absent flag, or a flag in last position yields defaultValue: {"-p"}
     * gives the default, {"-p","8080"} gives "8080".
     */
    private static String getValue(String[] args,
                                         String opt,
                                         String defaultValue) {
        if (args == null) {
            return defaultValue;
        }
        for (int index = 0; index < args.length; ++index) {
            if (args[index].equals(opt) && index < args.length - 1) {
                return args[index + 1];
            }
        }

        return defaultValue;
    }

    /**
     * Parse command line parameter to get profiler socket info.
     */
    public static ThorGuardianAppConfig parse(String[] args) {
        String host = getValue(args, "-h", "localhost");
        String port = getValue(args, "-p", "9090");
        // The -g value is stored as gid.
        String gid = getValue(args, "-g", "local");
        String nodeName = getValue(args, "-n", "");
        String token = getValue(args, "-t", "");

        // A non-numeric -p value makes parseInt throw NumberFormatException rather than fall back
        // to the default.
        ProfilerSocketInfo socketInfo = ProfilerSocketInfo.builder()
                .host(host)
                .port(Integer.parseInt(port))
                .build();

        return ThorGuardianAppConfig.builder()
                .gid(gid)
                .token(token)
                .name(nodeName)
                .profilerSocketInfo(socketInfo)
                .build();
    }
}
