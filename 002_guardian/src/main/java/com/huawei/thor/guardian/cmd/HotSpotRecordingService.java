package com.huawei.thor.guardian.cmd;

import java.util.List;
import java.util.Optional;

/**
 * HotSpot JVM RecordingService
 */
public class HotSpotRecordingService implements RecordingService {
    /**
     * is hotspot jvm recording capable
     *
     * @param vid target vm id
     * @return is capable
     */
    @Override
    public Boolean isCapable(String vid) {
        // A VM counts as capable only if the help listing contains JFR.start spelled exactly as in
        // CmdType.
        String result = HotSpotExecutor.execute(vid, CmdType.CMD_LIST);
        List<String> cmds = CmdListResult.parse(result);
        return cmds.contains(CmdType.RECORDING_START.getSub());
    }

    /**
     * start hotspot jvm recording
     *
     * @param vid target vm id
     * @param options start recording parameter
     * @return recording start tag
     */
    @Override
    public String start(String vid, CmdJfrStartParameter options) {
        // A null parameter object sends JFR.start with no options.
        String parameters = Optional.ofNullable(options)
            .map(CmdParameter::toCmdOptions)
            .orElse("");
        // Each call attaches anew with the default 15-second timeout. User-caused failures
        // propagate with their own error code.
        return HotSpotExecutor.execute(vid, CmdType.RECORDING_START, parameters);
    }

    /**
     * check hotspot jvm recording
     *
     * @param vid target vm id
     * @param options recording check parameter
     * @return recording check msg
     */
    @Override
    public String check(String vid, CmdJfrCheckParameter options) {
        // A null parameter object checks without options.
        String parameters = Optional.ofNullable(options)
            .map(CmdParameter::toCmdOptions)
            .orElse("");

        return HotSpotExecutor.execute(vid, CmdType.RECORDING_CHECK, parameters);
    }

    /**
     * stop hotspot jvm recording
     *
     * @param vid target vm id
     * @param options stop parameter
     * @return recording stop msg
     */
    @Override
    public String stop(String vid, CmdJfrStopParameter options) {
        // A null parameter object stops without options.
        String parameters = Optional.ofNullable(options)
            .map(CmdParameter::toCmdOptions)
            .orElse("");

        return HotSpotExecutor.execute(vid, CmdType.RECORDING_STOP, parameters);
    }
}
