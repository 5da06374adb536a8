/*
 * Finds the container that each JVM runs in, using the CriCmdType commands, and builds the
 * commands that act on it. getJvmContainerInfo runs a container listing and a pod listing and
 * parses their text rows into a map from container id to ContainerInfo. It then looks up the
 * container id that ContainerUtil derives from each JVM id. Copy commands use the
 * KubernetesCmdType CLI and address the container by pod name plus a -c container name. Exec uses
 * the CRI command with the container id. checkConfig probes the KubernetesCmdType cluster-info
 * command and needs exit code 0.
 */
package com.huawei.thor.guardian.container;

import com.huawei.thor.guardian.cmd.CmdExecutor;
import com.huawei.thor.guardian.cmd.CmdResponse;
import com.huawei.thor.guardian.cmd.container.CriCmdType;
import com.huawei.thor.guardian.cmd.container.KubernetesCmdType;
import com.huawei.thor.guardian.util.ContainerUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ContainerdHandler implements ContainerHandler {

    private static final Logger log = LoggerFactory.getLogger(ContainerdHandler.class);

    @Override
    public Map<String, ContainerInfo> getJvmContainerInfo(Set<String> jvmIds) {
        Map<String, ContainerInfo> jvmContainerInfoMap = new HashMap<>();
        Map<String, ContainerInfo> containerInfoMap = getContainerInfoMap();
        // An empty map means the listing failed, had no data rows, or knew no pods, so no JVM gets
        // an entry.
        if (containerInfoMap.isEmpty()) {
            return jvmContainerInfoMap;
        }
        for (String jvmId : jvmIds) {
            // A JVM with an empty container id is skipped. An id missing from the listing is only
            // logged at debug level, so unmatched JVMs are simply absent from the result.
            String containerId = ContainerUtil.getContainerIdFromCgroup(jvmId);
            if (!containerId.isEmpty()) {
                if (containerInfoMap.get(containerId) == null) {
                    log.debug("containerId dismatch, containerId :{}, containerInfoMap :{}", containerId,
                        containerInfoMap);
                } else {
                    jvmContainerInfoMap.put(jvmId, containerInfoMap.get(containerId));
                }
            }
        }
        return jvmContainerInfoMap;
    }

    /**
     * ps
     *
     * @return containerId, containerInfo
     */
    private Map<String, ContainerInfo> getContainerInfoMap() {
        Map<String, ContainerInfo> containerInfoMap = new HashMap<>();
        String[] cmd = new String[] {CriCmdType.BASE_CMD.getCmd(), CriCmdType.PS.getCmd()};
        String[] containerInfos = ContainerUtil.executeQueryCmd(cmd);
        // Row 0 of the output is taken as a header, so fewer than two lines means there are no
        // containers.
        if (containerInfos.length < 2) {
            log.debug("running container is null");
            return containerInfoMap;
        }

        // Pods are queried only once containers exist. Without pod names no ContainerInfo is
        // built, because the copy commands need podName.
        Map<String, String> podInfoMap = getPodInfos();
        if (podInfoMap.isEmpty()) {
            log.debug("pod info is null");
            return containerInfoMap;
        }

        for (int i = 1; i < containerInfos.length; i++) {
            // Splitting on single spaces keeps an empty token for each extra padding space, so
            // fixed indexes from the front are unreliable. The name is instead found by counting
            // non-blank tokens from the end.
            String[] infoArr = containerInfos[i].split(" ");
            if (infoArr.length < 7) {
                log.error("container info error, infoArr : {}", (Object)infoArr);
                continue;
            }
            // The last token is taken as the pod id and the first as the container id used as the
            // map key. Rows whose pod id is unknown are logged and skipped.
            String podId = infoArr[infoArr.length - 1];
            if (!podInfoMap.containsKey(podId)) {
                log.error("pod info is null, pod id  : {}, infoArr :{}", podId, infoArr);
                continue;
            }
            // The name is the third non-blank token from the end. For example, non-blank tokens
            // ending "web", "0", "p9" give "web".
            containerInfoMap.put(infoArr[0],
                new ContainerInfo(infoArr[0], findContentFromInfoArr(infoArr, 3), podId, podInfoMap.get(podId)));
        }

        return containerInfoMap;
    }

    /**
     * Walks the tokens backwards, skipping null or blank ones, and returns the count-th non-blank
     * token trimmed, where count 1 is the last. If too few exist, it logs an error and returns "".
     */
    private String findContentFromInfoArr(String[] infoArr, int count) {
        int matchCount = 0;
        for (int i = infoArr.length - 1; i >= 0; i--) {
            if (infoArr[i] == null || infoArr[i].trim().isEmpty()) {
                continue;
            }
            if (++matchCount == count) {
                return infoArr[i].trim();
            }
        }
        log.error("fail to find content from infoArr, infoArr : {}, count :{}", infoArr, count);
        return "";
    }

    /**
     * pods
     *
     * @return pod_id, pod_name
     */
    private Map<String, String> getPodInfos() {
        // Builds a map from pod id (the first token) to pod name (the fourth non-blank token from
        // the end). Rows with fewer than 4 split tokens are skipped, and a repeated pod id
        // overwrites the earlier entry.
        Map<String, String> podInfoMap = new HashMap<>();
        String[] cmd = new String[] {CriCmdType.BASE_CMD.getCmd(), CriCmdType.PODS.getCmd()};
        String[] podInfos = ContainerUtil.executeQueryCmd(cmd);
        if (podInfos.length < 2) {
            return podInfoMap;
        }
        for (int i = 1; i < podInfos.length; i++) {
            String[] infoArr = podInfos[i].split(" ");
            if (infoArr.length >= 4) {
                podInfoMap.put(infoArr[0], findContentFromInfoArr(infoArr, 4));
            }
        }
        return podInfoMap;
    }

    @Override
    public boolean checkCmd(String[] cmd) {
        // True when any element equals either the CRI base command or the Kubernetes base command
        // exactly, since List.contains uses equals.
        return Arrays.asList(cmd).contains(CriCmdType.BASE_CMD.getCmd())
            || Arrays.asList(cmd).contains(KubernetesCmdType.BASE_CMD.getCmd());
    }

    @Override
    public String[] getCopyFilesToContainerCmd(ContainerInfo containerInfo, String sourcePath, String targetPath) {
        // The target is written as podName:targetPath, and -c picks the container by name inside
        // that pod.
        return new String[] {KubernetesCmdType.BASE_CMD.getCmd(), KubernetesCmdType.CP.getCmd(), sourcePath,
            containerInfo.podName + ":" + targetPath, "-c", containerInfo.name};
    }

    /**
     * The source is podName:filePath with -c and the container name, and destPath comes last.
     */
    @Override
    public String[] getCopyFilesFromContainerCmd(ContainerInfo containerInfo, String destPath, String filePath) {
        // filePath is a file inside the container
        return new String[] {KubernetesCmdType.BASE_CMD.getCmd(), KubernetesCmdType.CP.getCmd(),
            containerInfo.podName + ":" + filePath, "-c", containerInfo.name, destPath};
    }

    @Override
    public String[] getContainerExecCmd(ContainerInfo containerInfo) {
        // Unlike the copy commands, exec addresses the container by its runtime id rather than by
        // pod name.
        return new String[] {CriCmdType.BASE_CMD.getCmd(), CriCmdType.EXEC.getCmd(), "-i", containerInfo.id};
    }

    @Override
    public boolean isCopyFilesFromContainerIncludeDirectory() {
        // This is the opposite of DockerHandler's answer.
        return false;
    }

    @Override
    public boolean isCopyFilesFromContainerNeedSetName() {
        return true;
    }

    @Override
    public boolean checkConfig() {
        // Runs synchronously outside the thread pool. An empty Optional means the command could
        // not be executed and yields false; otherwise only exit code 0 counts as configured.
        Optional<CmdResponse> optional =
            CmdExecutor.executeCommandNoUsedThreadPool(Arrays.asList(KubernetesCmdType.BASE_CMD.getCmd(),
            KubernetesCmdType.CLUSTER_INFO.getCmd()));
        if (!optional.isPresent()) {
            return false;
        }
        return optional.get().getExit() == 0;
    }
}
