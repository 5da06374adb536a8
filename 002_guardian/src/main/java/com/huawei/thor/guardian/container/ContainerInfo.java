/*
 * Holds a container's id and name plus its pod id and pod name. Handlers in this package read the
 * package-private fields directly, and DockerHandler leaves both pod fields null.
 */
package com.huawei.thor.guardian.container;

public class ContainerInfo {

    String id;
    String name;

    String podId;
    String podName;

    public ContainerInfo(String id, String name, String podId, String podName) {
        this.id = id;
        this.name = name;
        this.podId = podId;
        this.podName = podName;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPodId() {
        return podId;
    }

    public String getPodName() {
        return podName;
    }
}
