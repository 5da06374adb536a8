package com.huawei.thor.guardian.cmd;

import com.huawei.thor.guardian.message.VmCmdType;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

/**
 * VM Command Result Helper
 */
public class CmdResultHelper {

    /**
     * Used only when the requested type is String and no parser is registered for the command
     * type.
     */
    static CmdResultParser defaultParsers = new CmdPlainStringResult();

    /**
     * Keyed by command type; the static block fills it once at class load and nothing here changes
     * it afterwards.
     */
    static Map<VmCmdType, CmdResultParser> parsers = new HashMap<>();

    static {
        // Start/Stop/Status
        parsers.put(VmCmdType.RECORDING_CHECK, new CmdJfrCheckResult());
        parsers.put(VmCmdType.RECORDING_START, new CmdJfrStartResult());
        parsers.put(VmCmdType.RECORDING_STOP, new CmdJfrStopResult());

        // VM Properties Configuration
        parsers.put(VmCmdType.VM_SYSTEM_PROPERTIES, new CmdPropertiesResult());
        // System properties and VM arguments share one parser, so both return the same result
        // type.
        parsers.put(VmCmdType.VM_ARGUMENTS, new CmdPropertiesResult());

        // Histogram
        parsers.put(VmCmdType.CLASS_HISTOGRAM, new CmdClassHistogramResult());

        // VM Version
        parsers.put(VmCmdType.VM_VERSION, new CmdVmVersionResult());

        // VM Flags
        parsers.put(VmCmdType.VM_FLAGS, new CmdVmFlagsResult());
    }

    /**
     * Parse VM command execution result by given type and parser class
     *
     * @param type vm command type
     * @param result result of vm command execution
     * @param clz target class
     * @param <T> target type
     * @return parsed target
     */
    public static <T> Optional<T> parse(VmCmdType type, String result, Class<T> clz) {
        Objects.requireNonNull(clz, "parser class is required");
        CmdResultParser<T> parser = parsers.get(type);
        // With no registered parser, the plain-string parser applies only for a String target; any
        // other target returns empty.
        if (parser == null && String.class.equals(clz)) {
            parser = defaultParsers;
        }
        if (parser != null) {
            T ro = parser.parse(result);
            // A null or wrongly typed parse result becomes Optional.empty instead of a
            // ClassCastException at the caller.
            if (ro != null && clz.isAssignableFrom(ro.getClass())) {
                return Optional.of(ro);
            }
        }
        return Optional.empty();
    }
}
