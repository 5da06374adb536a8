/*
 * Names the crictl base command and its ps, pods and exec subcommands, each read through getCmd.
 */
package com.huawei.thor.guardian.cmd.container;

/**
 * Cri command type.
 */
public enum CriCmdType {
    BASE_CMD("crictl"),
    PS("ps"),
    PODS("pods"),
    EXEC("exec");

    private String cmd;

    CriCmdType(String cmd) {
        this.cmd = cmd;
    }

    public String getCmd() {
        return cmd;
    }
}
