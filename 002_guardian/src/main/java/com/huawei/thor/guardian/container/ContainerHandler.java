/*
 * Describes one container runtime to its callers: it maps JVM ids to the containers they run in,
 * builds argument arrays that copy files into and out of a container or exec into it, and reports
 * fixed copy behaviour flags.
 */
package com.huawei.thor.guardian.container;

import java.util.Map;
import java.util.Set;

public interface ContainerHandler {

    Map<String, ContainerInfo> getJvmContainerInfo(Set<String> jvmIds);

    boolean checkCmd(String[] cmd);

    String[] getCopyFilesToContainerCmd(ContainerInfo containerInfo, String sourcePath, String targetPath);

    String[] getCopyFilesFromContainerCmd(ContainerInfo containerInfo, String destPath, String filePath);

    String[] getContainerExecCmd(ContainerInfo containerInfo);

    boolean isCopyFilesFromContainerIncludeDirectory();

    boolean isCopyFilesFromContainerNeedSetName();

    boolean checkConfig();
}
