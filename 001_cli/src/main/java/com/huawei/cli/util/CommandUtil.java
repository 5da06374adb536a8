package com.huawei.cli.util;

import com.huawei.cli.command.HotspotErrorFormat;
import com.huawei.cli.config.HotSpotConfig;
import com.huawei.cli.enums.EventType;
import com.huawei.cli.enums.ProfilingSampleEvent;
import com.huawei.thor.guardian.util.VmUtil;
import com.huawei.thor.profiler.util.SystemUtil;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Checks and parses the fields of the hotspot command, e.g. "hotspot:-p:1234:-d:10:-o:/tmp/flame.html"
 * split on ':'. The first field is the keyword of EventType.HOTSPOT, the others are options each
 * followed by its value.
 */
public class CommandUtil {
    private static final String PID = "pid";
    private static final String EVENT = "event";
    private static final String DURATION = "duration";
    private static final String INTERVAL = "interval";
    private static final String OUTPUT = "output";

    /**
     * Short and long option names, mapped to the option they set.
     */
    private static final Map<String, String> OPTIONS = new HashMap<>();

    static {
        OPTIONS.put("-p", PID);
        OPTIONS.put("--pid", PID);
        OPTIONS.put("-e", EVENT);
        OPTIONS.put("--event", EVENT);
        OPTIONS.put("-d", DURATION);
        OPTIONS.put("--duration", DURATION);
        OPTIONS.put("-i", INTERVAL);
        OPTIONS.put("--interval", INTERVAL);
        OPTIONS.put("-o", OUTPUT);
        OPTIONS.put("--output", OUTPUT);
    }

    private CommandUtil() {
    }

    /**
     * Checks the fields. At the first fault it prints the message of HotspotErrorFormat that
     * matches it and ends the process.
     *
     * @param params fields of the command
     */
    public static void checkCommand(String[] params) {
        if (!EventType.HOTSPOT.getStepKeyword().equals(params[0])) {
            endWithUnknownOption(params[0]);
        }
        for (int i = 1; i < params.length; i += 2) {
            if (!OPTIONS.containsKey(params[i])) {
                endWithUnknownOption(params[i]);
            } else if (i + 1 == params.length) {
                endWithError(OPTIONS.get(params[i]));
            }
        }
        Map<String, String> options = readOptions(params);
        String pid = options.get(PID);
        if (pid == null || !pid.matches("\\d+")) {
            endWithError(PID);
        } else if (VmUtil.getJavaProcessName(pid).isEmpty()) {
            HotspotErrorFormat.isNotJavaProcess();
            SystemUtil.endProcess();
        }
        String event = options.get(EVENT);
        if (event != null && Arrays.stream(ProfilingSampleEvent.values())
                .noneMatch(value -> value.name().equals(event.toUpperCase(Locale.ROOT)))) {
            endWithError(EVENT);
        }
        checkRange(options.get(DURATION), 1, 300, DURATION);
        checkRange(options.get(INTERVAL), 1, 1000, INTERVAL);
        checkOutput(options.get(OUTPUT));
    }

    /**
     * Parses fields that checkCommand accepted. The event is upper-cased and defaults to CPU, the
     * duration to 20 s and the interval to 10 ms; an output folder becomes the file
     * hotspot-&lt;pid&gt;.html in it.
     *
     * @param params fields of the command
     * @return settings of the analysis
     */
    public static HotSpotConfig parseCommand(String[] params) {
        Map<String, String> options = readOptions(params);
        HotSpotConfig config = new HotSpotConfig();
        config.setPid(options.get(PID));
        config.setEvent(options.getOrDefault(EVENT, ProfilingSampleEvent.CPU.name()).toUpperCase(Locale.ROOT));
        config.setDuration(options.getOrDefault(DURATION, "20"));
        config.setInterval(options.getOrDefault(INTERVAL, "10"));
        File output = new File(options.get(OUTPUT));
        if (output.isDirectory()) {
            output = new File(output, "hotspot-" + config.getPid() + ".html");
        }
        config.setOutput(output.getPath());
        return config;
    }

    /**
     * Values of the options, by option; a later value of an option replaces an earlier one.
     */
    private static Map<String, String> readOptions(String[] params) {
        Map<String, String> options = new HashMap<>();
        for (int i = 1; i + 1 < params.length; i += 2) {
            options.put(OPTIONS.get(params[i]), params[i + 1]);
        }
        return options;
    }

    /**
     * An absent value passes, the default applies.
     */
    private static void checkRange(String value, int min, int max, String option) {
        if (value == null) {
            return;
        }
        try {
            int number = Integer.parseInt(value);
            if (number < min || number > max) {
                endWithError(option);
            }
        } catch (NumberFormatException e) {
            endWithError(option);
        }
    }

    /**
     * The output is an absolute path, either of a folder or of a file in a folder; the folder must
     * be writable.
     */
    private static void checkOutput(String output) {
        if (output == null || !new File(output).isAbsolute()) {
            endWithError(OUTPUT);
            return;
        }
        File file = new File(output);
        File folder = file.isDirectory() ? file : file.getParentFile();
        if (!folder.isDirectory()) {
            endWithError(OUTPUT);
        } else if (!Files.isWritable(folder.toPath())) {
            HotspotErrorFormat.setFolderNoPermission();
            SystemUtil.endProcess();
        }
    }

    private static void endWithError(String option) {
        HotspotErrorFormat.getErrorMgs(option);
        SystemUtil.endProcess();
    }

    private static void endWithUnknownOption(String option) {
        HotspotErrorFormat.assembleOptionMsg(option);
        SystemUtil.endProcess();
    }
}
