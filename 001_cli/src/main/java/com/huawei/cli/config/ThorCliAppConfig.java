/*
 * Builds the CLI's run configuration from the command-line arguments. parse reads the value after
 * -m and hands it to CommandHandleServiceImpl.commandDispatcher to get a HotSpotConfig. It then
 * turns that config into a START_HOTSPOT_ANALYSIS ProfileCommand. The profiler socket target is
 * fixed to localhost:19090 and is not read from the arguments.
 */
package com.huawei.cli.config;

import com.huawei.cli.command.CommandHandleServiceImpl;
import com.huawei.cli.command.ProfilingHotspotAnalysis;
import com.huawei.cli.enums.ProfilingSampleEvent;
import com.huawei.thor.profiler.ProfilerSocketInfo;
import com.huawei.thor.profiler.message.ProfileCommand;
import com.huawei.thor.profiler.message.ProfileType;

import lombok.Builder;
import lombok.Data;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * thor-cli应用配置
 */
@Builder
@Data
public class ThorCliAppConfig {
    private static final Logger log = LoggerFactory.getLogger(ThorCliAppConfig.class);

    /**
     * 解析启动命令，返回thor-cli应用配置
     *
     * @param args 命令行参数（main函数的参数）
     * @return thor-cli应用配置
     */
    public static ThorCliAppConfig parse(String[] args) {
        // A missing -m, or an -m with nothing after it, yields an empty command string.
        String cmd = getValue(args, "-m", "");
        ProfilerSocketInfo socketInfo = ProfilerSocketInfo.builder().host("localhost").port(19090).build();
        HotSpotConfig config = CommandHandleServiceImpl.commandDispatcher(cmd);

        return ThorCliAppConfig.builder().profilerSocketInfo(socketInfo)
                .hotSpotConfig(config)
                .startHotspotCmd(getProfileCommand(config))
                .build();
    }

    private static String getValue(String[] args, String opt, String defaultValue) {
        if (args == null) {
            return defaultValue;
        }
        for (int index = 0; index < args.length; index++) {
            // The index bound keeps an option in the last slot from reading past the array. The
            // first match wins, so for {"-m","a","-m","b"} the result is "a".
            if (args[index].equals(opt) && index < args.length - 1) {
                return args[index + 1];
            }
        }

        return defaultValue;
    }

    private static ProfileCommand getProfileCommand(HotSpotConfig hotSpotConfig) {
        ProfilingHotspotAnalysis profilingHotspotAnalysis = new ProfilingHotspotAnalysis();
        ProfileCommand.Builder profileCommand = ProfileCommand.newBuilder();
        // The event text must equal a constant name such as CPU, not its keyword cpu, or valueOf
        // throws IllegalArgumentException.
        profilingHotspotAnalysis.setEvent(ProfilingSampleEvent.getValue(hotSpotConfig.getEvent()));
        profilingHotspotAnalysis.setDuration(Integer.valueOf(hotSpotConfig.getDuration()));
        // The config's interval becomes the sampling frequency of the analysis parameters.
        profilingHotspotAnalysis.setFrequency(Integer.valueOf(hotSpotConfig.getInterval()));
        profileCommand.setHotspotAnalysisParam(profilingHotspotAnalysis.toHotspotAnalysisParam());
        profileCommand.setType(ProfileType.START_HOTSPOT_ANALYSIS);
        return profileCommand.build();
    }

    private ProfilerSocketInfo profilerSocketInfo;
    private CommandHandleServiceImpl commandHandleServiceImpl;
    private HotSpotConfig hotSpotConfig;
    private ProfileCommand startHotspotCmd;
}
