package com.huawei.thor.guardian.cmd;

/**
 * agent supported commands
 */
public enum CmdType {
    // initial a recording
    RECORDING_START("jcmd", "JFR.start"),
    // check status of a recording
    RECORDING_CHECK("jcmd", "JFR.check"),
    // stop a recording
    RECORDING_STOP("jcmd", "JFR.stop"),
    // dump a recording
    RECORDING_DUMP("jcmd", "JFR.dump"),
    // configure global jfr config
    RECORDING_CONFIGURE("jcmd", "JFR.configure"),
    // dump thread snapshot
    THREAD_DUMP("jcmd", "Thread.print"),
    // dump class summary
    CLASS_HISTOGRAM("jcmd", "GC.class_histogram"),
    // supported commands printer
    CMD_LIST("jcmd", "help"),
    // vm arguments configuration printer
    VM_ARGUMENTS("jcmd", "VM.command_line"),
    // vm version printer
    VM_VERSION("jcmd", "VM.version"),
    // vm configured system properties printer
    VM_SYSTEM_PROPERTIES("jcmd", "VM.system_properties"),
    // vm flags printer
    VM_FLAGS("jcmd", "VM.flags"),
    // dump current heap
    HEAP_DUMP("jcmd", "GC.heap_dump");

    // cmd
    private String cmd;

    // cmd component
    private String sub;

    /**
     * cmd is the executable and sub the exact diagnostic command name. The sub is placed ahead of
     * caller options, and isCapable matches it against the help listing.
     */
    CmdType(String cmd, String sub) {
        this.cmd = cmd;
        this.sub = sub;
    }

    public String getCmd() {
        return this.cmd;
    }

    public String getSub() {
        return this.sub;
    }
}
