/*
 * Holds the kubectl base command and its cp, exec and cluster-info subcommand words, each returned
 * by getCmd.
 */
package com.huawei.thor.guardian.cmd.container;

/**
 * Kubernetes command type.
 */
public enum KubernetesCmdType {
    BASE_CMD("kubectl"),
    CP("cp"),
    EXEC("exec"),
    CLUSTER_INFO("cluster-info");

    private String cmd;

    KubernetesCmdType(String cmd) {
        this.cmd = cmd;
    }

    public String getCmd() {
        return cmd;
    }
}
