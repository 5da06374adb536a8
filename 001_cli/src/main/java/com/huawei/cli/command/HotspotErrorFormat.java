/*
 * Prints the hotspot command's error messages to standard output. Each message for an invalid
 * option value is followed by the usage line and that option's help block. An unknown option is
 * instead followed by the full help text from HotspotHelpFormat. Nothing is returned or thrown;
 * callers only get console text.
 */
package com.huawei.cli.command;

public class HotspotErrorFormat {
    public final static String PID_ERROR_MSG = "error: -p/--pid parameter value is invalid.";
    public final static String EVENT_ERROR_MSG = "error: -e/--event parameter value is invalid.";
    public final static String DURATION_ERROR_MSG = "error: -d/--duration parameter value is invalid.";
    public final static String INTERVAL_ERROR_MSG = "error: -i/--interval parameter value is invalid.";
    public final static String OUTPUT_ERROR_MSG = "error: -o/--output parameter value is invalid.";
    public final static String OPTION_ERROR_MSG = "error: unknown option ";
    public final static String OPTION_NOT_JAVA_PROCESS = "error: The current process collected is not a Java process. ";
    public final static String FOLDER_NO_PERMISSION = "error: You do not have the permission to generate a flame graph report in the target folder. ";
    public final static String USAGE_MSG = "Usage: devkit java-perf hotspot [<options>] [<command>]";
    /**
     * Recognised keys are "pid", "event", "duration", "interval" and "output"; any other key
     * prints nothing, because there is no default branch. As with any switch on a String, a null
     * key throws NullPointerException.
     */
    public static void getErrorMgs(String type) {
        switch (type) {
            case "pid":
                assembleMsg(PID_ERROR_MSG, "      -p, --pid {PID}\n          PID of the Java process of the collected hotspot method.\n\n");
                break;
            case "event":
                assembleMsg(EVENT_ERROR_MSG, "      -e, --event {CPU,ALLOC,CYCLES,CACHE_MISSES,LOCK}\n          profiling event: CPU|ALLOC|CYCLES|CACHE_MISSES|LOCK etc. \n\n");
                break;
            case "duration":
                // The ranges and defaults in this text are only printed; nothing in this class
                // checks them.
                assembleMsg(DURATION_ERROR_MSG, "      -d <sec>, --duration <sec>\n          Duration for the task collect, the minimum value is 1 seconds, The maximum value is 300 seconds, default is 20 seconds, \n          the user can use Ctrl+ C to stop the task collection and enter the analysis. \n\n");
                break;
            case "interval":
                assembleMsg(INTERVAL_ERROR_MSG, "      -i <milli>, -interval <milli>\n          Interval in millisecond for sampling. The minimum value is 1 millisecond.The maximum value is 1000 milliseconds, \n          default is 10 millisecond. \n\n");
                break;
            case "output":
                assembleMsg(OUTPUT_ERROR_MSG, "      -o, --output <path>\n          Absolute path of the flame graph report file or folder.\n\n");
                break;
        }
    }

    /**
     * Prints the error line, then the usage line, then the help block. Help blocks end in two
     * newlines and println adds a third, which leaves blank lines after each message.
     */
    private static void assembleMsg(String errorMsg, String helpMsg) {
        System.out.println(errorMsg);
        System.out.println(USAGE_MSG);
        System.out.println(helpMsg);
    }
    /**
     * The option is appended exactly as given, after "error: unknown option ".
     */
    public static void assembleOptionMsg(String option) {
        System.out.println(OPTION_ERROR_MSG + option);
        System.out.println(HotspotHelpFormat.getHelpMessage());
    }

    /**
     * Prints the same pid help block as the "pid" case, but under a not-a-Java-process heading
     * instead of the invalid-value one.
     */
    public static void isNotJavaProcess() {
        System.out.println(OPTION_NOT_JAVA_PROCESS);
        System.out.println(USAGE_MSG);
        System.out.println("      -p, --pid {PID}\n          PID of the Java process of the collected hotspot method.\n\n");
    }

    /**
     * Prints the same output help block as the "output" case, under a permission heading.
     */
    public static void setFolderNoPermission() {
        System.out.println(FOLDER_NO_PERMISSION);
        System.out.println(USAGE_MSG);
        System.out.println("      -o, --output <path>\n          Absolute path of the flame graph report file or folder.\n\n");
    }
}
