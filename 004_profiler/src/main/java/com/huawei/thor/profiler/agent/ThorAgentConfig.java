/*
 * Converts the agent's comma-separated argument string into a config and builds the reverse
 * string. Arguments are positional: port, host, gid, vid, pki, agentPath.
 */
package com.huawei.thor.profiler.agent;

import com.huawei.thor.profiler.ProfilerSocketInfo;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ThorAgentConfig {

    private static final ThorAgentConfig DEFAULT = new ThorAgentConfig();

    private String gid;

    private String vid;

    private ProfilerSocketInfo profilerSocketInfo;

    private String agentPath;

    public static ThorAgentConfig parse(String agentArgs) {
        // Null or empty input returns one shared, mutable DEFAULT instance whose fields are all
        // null.
        if (agentArgs == null || agentArgs.isEmpty()) {
            return DEFAULT;
        }
        // split drops trailing empty fields, so "9091,h,,," yields only two entries; inner empty
        // fields stay as empty strings rather than defaults.
        List<String> list = Stream.of(agentArgs.split(","))
                .map(String::trim)
                .collect(Collectors.toList());
        ProfilerSocketInfo.ProfilerSocketInfoBuilder builder = ProfilerSocketInfo.builder();
        int argc = list.size();
        // port
        if (argc > 0) {
            try {
                int port = Integer.parseInt(list.get(0));
                builder.port(port);
            } catch (NumberFormatException nfe) {
                nfe.printStackTrace();
            }
        }
        // host
        if (argc > 1) {
            builder.host(list.get(1));
        }
        // gid
        ThorAgentConfig.ThorAgentConfigBuilder configBuilder = builder();
        if (argc > 2) {
            configBuilder.gid(list.get(2));
        }
        // vid
        if (argc > 3) {
            configBuilder.vid(list.get(3));
        }
        // pki
        if (argc > 4) {
            builder.pki(list.get(4));
        }
        // javaAgentPath
        if (argc > 5) {
            configBuilder.agentPath(list.get(5));
        }
        configBuilder.profilerSocketInfo(builder.build());
        return configBuilder.build();
    }


    /**
     * Produces a config without pki or agentPath.
     */
    public static ThorAgentConfig build(String gid, String vid, String host, int port) {
        ThorAgentConfig.ThorAgentConfigBuilder config = ThorAgentConfig.builder();
        config.gid(gid)
                .vid(vid)
                .profilerSocketInfo(ProfilerSocketInfo.builder().host(host).port(port).build());
        return config.build();
    }

    /**
     * The output order is port,host,gid,vid and then pki if present; agentPath is never written.
     * Example: port 9090, host localhost, gid g, vid v gives "9090,localhost,g,v". A null gid or
     * vid is written as "null".
     */
    public static String generateArgs(ThorAgentConfig config) {
        if (config == null) {
            return ",,,,";
        }
        StringBuffer buffer = new StringBuffer();
        ProfilerSocketInfo socketInfo = config.getProfilerSocketInfo();
        if (socketInfo != null) {
            buffer.append(socketInfo.getPort());
            buffer.append(",");
            buffer.append(socketInfo.getHost());
        } else {
            // Together with the next separator, a config with no socket info starts with two
            // commas before gid.
            buffer.append(",");
        }
        buffer.append(",");
        buffer.append(config.getGid());
        buffer.append(",");
        buffer.append(config.getVid());
        if (socketInfo != null && socketInfo.getPki() != null) {
            buffer.append(",");
            buffer.append(socketInfo.getPki());
        }
        return buffer.toString();
    }
}
