/*
 * Holds the docker base command and the subcommand words version, ps, top, cp and exec, each
 * returned by getCmd.
 */
package com.huawei.thor.guardian.cmd.container;

/**
 * Docker command type.
 */
public enum DockerCmdType {
    BASE_CMD("docker"),
    VERSION("version"),
    PS("ps"),
    TOP("top"),
    CP("cp"),
    EXEC("exec");

    private String cmd;

    DockerCmdType(String cmd) {
        this.cmd = cmd;
    }

    public String getCmd() {
        return cmd;
    }
}
