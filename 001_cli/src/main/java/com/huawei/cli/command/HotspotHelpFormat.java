/*
 * Holds the help text of the hotspot command: getHelpMessage puts the usage line of
 * HotspotErrorFormat first, then a blank line, then this options block.
 */
package com.huawei.cli.command;

/**
 * Help text of the hotspot command.
 */
public class HotspotHelpFormat {
    /**
     * Each option has its flags on one line, its description indented below and a blank line
     * after. The ranges here (1 to 300 s, 1 to 1000 ms) and the defaults (20 s, 10 ms) match
     * CommandUtil.checkCommand and parseCommand, so change them together.
     */
    private static final String OPTIONS_MSG = "Options:\n"
            + "      -p, --pid {PID}\n"
            + "          PID of the Java process of the collected hotspot method.\n\n"
            + "      -e, --event {CPU,ALLOC,CYCLES,CACHE_MISSES,LOCK}\n"
            + "          profiling event: CPU|ALLOC|CYCLES|CACHE_MISSES|LOCK etc. default is CPU. \n\n"
            + "      -d <sec>, --duration <sec>\n"
            + "          Duration for the task collect, the minimum value is 1 seconds, The maximum value is 300 seconds, "
            + "default is 20 seconds, \n"
            + "          the user can use Ctrl+ C to stop the task collection and enter the analysis. \n\n"
            + "      -i <milli>, --interval <milli>\n"
            + "          Interval in millisecond for sampling. The minimum value is 1 millisecond.The maximum value is "
            + "1000 milliseconds, \n"
            + "          default is 10 millisecond. \n\n"
            + "      -o, --output <path>\n"
            + "          Absolute path of the flame graph report file or folder.\n\n";

    /**
     * The class only serves static text and is never instantiated.
     */
    private HotspotHelpFormat() {
    }

    /**
     * Usage line followed by the help of every option.
     *
     * @return help text
     */
    public static String getHelpMessage() {
        return HotspotErrorFormat.USAGE_MSG + "\n\n" + OPTIONS_MSG;
    }
}
