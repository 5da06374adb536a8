/*
 * Finds the container of each JVM by listing running containers and then running a top command for
 * each one. Each process PID it reports is matched against the requested JVM ids. Each match maps
 * the JVM id to a ContainerInfo holding the container id and the listing row's last token as its
 * name, with the pod fields left null. Copy commands address the container as id:path, and exec
 * passes -i with the id.
 */
package com.huawei.thor.guardian.container;

import com.huawei.thor.guardian.cmd.container.DockerCmdType;
import com.huawei.thor.guardian.util.ContainerUtil;
import com.huawei.thor.profiler.util.Strings;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DockerHandler implements ContainerHandler {

    private static final Logger log = LoggerFactory.getLogger(DockerHandler.class);

    @Override
    public Map<String, ContainerInfo> getJvmContainerInfo(Set<String> jvmIds) {
        Map<String, ContainerInfo> jvmContainerInfoMap = new HashMap<>();
        String[] cmd = new String[] {DockerCmdType.BASE_CMD.getCmd(), DockerCmdType.PS.getCmd()};
        String[] containerInfos = ContainerUtil.executeQueryCmd(cmd);
        // Fewer than two lines means a header at most, so the result is empty.
        if (containerInfos.length < 2) {
            return jvmContainerInfoMap;
        }

        // Matches are summed across containers, and the loop stops once the sum equals
        // jvmIds.size(), so later containers are not queried.
        int matchedCount = 0;
        for (int i = 1; i < containerInfos.length; i++) {
            // The first token is used as the container id and the last token as the container
            // name.
            String[] infoArr = containerInfos[i].split(" ");
            matchedCount += execDockerTopCmdAndBuildData(infoArr[0], infoArr[infoArr.length - 1], jvmIds,
                jvmContainerInfoMap);
            if (jvmIds.size() == matchedCount) {
                break;
            }
        }
        return jvmContainerInfoMap;
    }

    private int execDockerTopCmdAndBuildData(String containerId, String dockerContainerName, Set<String> jvmIds,
        Map<String, ContainerInfo> jvmContainerInfoMap) {
        String[] cmd = new String[] {DockerCmdType.BASE_CMD.getCmd(), DockerCmdType.TOP.getCmd(), containerId};
        String[] dockerPidInfos = ContainerUtil.executeQueryCmd(cmd);
        // Row 0 of the top output is a header; with no process rows this container contributes 0
        // matches.
        if (dockerPidInfos.length < 2) {
            return 0;
        }
        int matchedCount = 0;
        for (int i = 1; i < dockerPidInfos.length; i++) {
            String pid = findPid(dockerPidInfos[i]);
            if (jvmIds.contains(pid)) {
                matchedCount++;
                // A PID seen again overwrites its earlier entry but is still counted again in
                // matchedCount.
                jvmContainerInfoMap.put(pid, new ContainerInfo(containerId, dockerContainerName, null, null));
            }
        }
        return matchedCount;
    }

    /**
     * Returns the first non-empty token after index 0. For example, "root   1234 1" splits to
     * root, "", "", 1234, 1 and gives "1234"; with none it returns "".
     */
    private String findPid(String s) {
        String[] infoArr = s.split(" ");
        for (int i = 1; i < infoArr.length; i++) {
            if (Strings.isNotEmpty(infoArr[i])) {
                return infoArr[i];
            }
        }
        return "";
    }

    @Override
    public boolean checkCmd(String[] cmd) {
        // True only if some element equals the Docker base command exactly.
        return Arrays.asList(cmd).contains(DockerCmdType.BASE_CMD.getCmd());
    }

    @Override
    public String[] getCopyFilesToContainerCmd(ContainerInfo containerInfo, String sourcePath, String targetPath) {
        return new String[] {DockerCmdType.BASE_CMD.getCmd(), DockerCmdType.CP.getCmd(), sourcePath,
            containerInfo.id + ":" + targetPath};
    }

    @Override
    public String[] getCopyFilesFromContainerCmd(ContainerInfo containerInfo, String destPath, String filePath) {
        return new String[] {DockerCmdType.BASE_CMD.getCmd(), DockerCmdType.CP.getCmd(),
            containerInfo.id + ":" + filePath, destPath};
    }

    @Override
    public String[] getContainerExecCmd(ContainerInfo containerInfo) {
        return new String[] {DockerCmdType.BASE_CMD.getCmd(), DockerCmdType.EXEC.getCmd(), "-i", containerInfo.id};
    }

    @Override
    public boolean isCopyFilesFromContainerIncludeDirectory() {
        return true;
    }

    @Override
    public boolean isCopyFilesFromContainerNeedSetName() {
        return false;
    }

    @Override
    public boolean checkConfig() {
        // No probe is run, so this is always true.
        return true;
    }
}
