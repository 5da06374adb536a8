/*
 * Tracks which host JVMs run inside containers and moves guardian files into and out of those
 * containers through docker or containerd command lines. init reads /proc/1/cgroup. When guardian
 * itself runs in a container, no handler is created and the copy and delete paths return early;
 * otherwise a handler is chosen once. refreshData rebuilds the JVM-to-container map and the
 * container-id map whenever the set of host JVM pids changes, then removes leftover guardian
 * directories. Sending files registers the JVM in relatedJvmsInContainer under a per-container
 * lock, and a container's guardian directory is removed when its last registered JVM is done, or
 * for all containers at once by deleteFilesOfAllContainer. Every external command goes through
 * execCmd, which screens the arguments and drains both output streams.
 */
package com.huawei.thor.guardian.util;

import com.huawei.thor.guardian.cmd.CmdExecutor;
import com.huawei.thor.guardian.cmd.CmdResponse;
import com.huawei.thor.guardian.cmd.container.CriCmdType;
import com.huawei.thor.guardian.cmd.container.DockerCmdType;
import com.huawei.thor.guardian.container.ContainerHandler;
import com.huawei.thor.guardian.container.ContainerInfo;
import com.huawei.thor.guardian.container.ContainerdHandler;
import com.huawei.thor.guardian.container.DockerHandler;
import com.huawei.thor.guardian.exception.GuardianErrorCode;
import com.huawei.thor.guardian.exception.GuardianException;
import com.huawei.thor.guardian.message.EnablerCommand;
import com.huawei.thor.guardian.message.VmInfo;
import com.huawei.thor.guardian.recording.RecordingTransfer;
import com.huawei.thor.profiler.util.FileUtils;
import com.huawei.thor.profiler.util.Strings;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Scanner;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ContainerUtil {
    private static final Logger log = LoggerFactory.getLogger(ContainerUtil.class);

    // 判断guardian是否在容器中运行
    private static boolean isGuardianRunInContainer = false;
    /**
     * Id of guardian's own container, read from pid 1's cgroup; it stays empty when guardian runs
     * on the host.
     */
    private static String guardianContainerId = "";

    // 保存的宿主机上运行的JVM，如变化则重新获取当前JVM所属的容器信息
    private static Set<String> jvmPidInHostBk = new HashSet<>();
    // key为JVM的id，用于查询JVM所属容器信息
    private static Map<String, ContainerInfo> jvmContainerInfoMap = new ConcurrentHashMap<>();
    // key为容器的ID，提供给推送文件到容器和从容器接收文件，查询JVM所属容器信息
    private static Map<String, ContainerInfo> containerInfoMap = new ConcurrentHashMap<>();

    // 保存JFR录制数据路径回调
    private static Map<String, Consumer<EnablerCommand>> jfrCallBackConsumer = new ConcurrentHashMap<>();

    // 保存HeapDump路径回调
    private static Map<String, Consumer<EnablerCommand>> heapDumpCallBackConsumer = new ConcurrentHashMap<>();

    // 保存guardian相关文件已传到容器的容器和关联的JVM信息
    private static Map<String, Set<String>> relatedJvmsInContainer = new ConcurrentHashMap<>();

    // 相同容器中多个JVM同时请求，加锁，避免重复传文件或删文件
    private static final Map<String, ReentrantLock> FILE_LOCK_MAP = new ConcurrentHashMap<>();

    // 用于同步更新JVM所属容器信息的锁对象
    private static final Object REFRESH_JVM_CONTAINER_LOCK = new Object();

    // 容器操作句柄
    private static ContainerHandler containerHandler = null;


    private ContainerUtil() {}

    /**
     * Must run before the other methods. It decides whether guardian is containerized and, only on
     * the host, picks the handler that refreshData and all copy and exec helpers rely on.
     */
    public static void init() {
        // guardian不在容器中时，初始化容器操作句柄
        guardianContainerId = getContainerIdFromCgroup("1");
        // A non-empty id for pid 1 means guardian itself is in a container; containerHandler then
        // stays null, so checkContainerCondition and refreshData do nothing.
        if (guardianContainerId.isEmpty()) {
            initHandler();
        } else {
            isGuardianRunInContainer = true;
        }
    }

    /**
     * 检查容器环境条件
     *
     * @param jvmId jvm id
     */
    public static void checkContainerCondition(String jvmId) {
        // guardian不在容器中，且未安装docker和kubectl时，无此底层环境，不校验容器环境
        if (containerHandler == null) {
            return;
        }

        // 校验kube命令是否配置
        if (!containerHandler.checkConfig()) {
            throw new GuardianException("check.kubectl.config.fail");
        }

        // jvm在容器内时，校验容器/tmp挂载
        if (checkTmpMounted(jvmId)) {
            throw new GuardianException("check.container.tmp.mounted");
        }
    }

    /**
     * Reads /proc/<pid>/cgroup and returns a shortened container id from the first line that names
     * a kubepods or docker cgroup. It returns an empty string when no line matches or the file
     * cannot be read, for example after the process has exited.
     */
    public static String getContainerIdFromCgroup(String pid) {
        // /proc/$PID/cgroup
        // 8:perf_event,blkio:/kubepods.slice/kubepods-besteffort.slice/kubepods-besteffort-podb129b484_eb17_4878_aea3_87f2f2c4e74f.slice/8c8d3aafb3e88cb198ea4b9b3a150032655807c3467bfe4b36f25dfa79cb6065
        // 8c8d3aafb3e88cb198ea4b9b3a150032655807c3467bfe4b36f25dfa79cb6065
        try {
            List<String> allLines = Files.readAllLines(
                Paths.get(String.format(Locale.ENGLISH, "/proc/%s/cgroup", pid)));
            for (String line : allLines) {
                // Each line is tested for kubepods before docker; with the sample above, the last
                // path segment is cut to its first 13 characters, giving 8c8d3aafb3e88.
                if (line.contains("/kubepods/") || line.contains("/kubepods.slice/")) {
                    String[] dataArr = line.split("/");
                    // 取值13位，如｀fd8676e75c9c3｀
                    return dataArr[dataArr.length - 1].substring(0, 13);
                }
                if (line.contains("/docker/")) {
                    // Takes everything after /docker/ and keeps 12 characters, the length of
                    // docker's short container id.
                    String[] dataArr = line.split("/docker/");
                    // 取值12位，如090be715fc19，适配docker环境
                    return dataArr[1].substring(0, 12);
                }
            }
        } catch (IOException e) {
            log.warn("fail to get containerid from cgroup, pid: {}, cause:{}", pid, e.getMessage());
        }
        return "";
    }

    /**
     * Probes docker first and containerd second, keeping the first tool whose base command
     * answers. Later calls return the existing handler unchanged, and the handler stays null when
     * neither tool is available.
     */
    private static ContainerHandler initHandler() {
        if (containerHandler != null) {
            return containerHandler;
        }

        // 先判断是否是docker管理容器
        if (checkContainer(Arrays.asList(
            DockerCmdType.BASE_CMD.getCmd(), DockerCmdType.PS.getCmd()))) {
            containerHandler = new DockerHandler();
        }

        // 再判断是否是containerd管理容器
        if (containerHandler == null && checkContainer(
            Arrays.asList(CriCmdType.BASE_CMD.getCmd(), CriCmdType.PS.getCmd()))
        ) {
            containerHandler = new ContainerdHandler();
        }
        log.debug("containerHandler :{}", containerHandler);
        return containerHandler;
    }

    /**
     * Runs the probe without the shared thread pool. An absent response, null output or output
     * containing 'command not found' counts as the tool being unavailable.
     */
    private static boolean checkContainer(List<String> commands) {
        Optional<CmdResponse> optional = CmdExecutor.executeCommandNoUsedThreadPool(commands);
        if (!optional.isPresent()) {
            return false;
        }
        CmdResponse cmdResponse = optional.get();

        return cmdResponse.getResult() != null && !cmdResponse.getResult().contains("command not found");
    }

    /**
     * 定时刷新JVM所在容器的数据，防止因容器重启、停止、删除或JVM重启，导致已记录数据有误
     *
     * @param newVms 新的JVM信息
     */
    public static void refreshData(List<VmInfo> newVms) {
        // There is nothing to track when guardian is containerized or no container tool was found.
        if (isGuardianRunInContainer || containerHandler == null) {
            return;
        }

        Set<String> newPids = newVms.stream().map(VmInfo::getPid).collect(Collectors.toSet());
        // Only a changed pid set triggers the per-JVM container lookup; e.g. old {1,2} and new
        // {1,3} count as changed even though both hold two pids.
        if (checkJvmChanged(jvmPidInHostBk, newPids)) {
            jvmPidInHostBk = newPids;
            // The rebuild happens under the same lock that checkJvmIsNotInContainer takes, so that
            // check does not see the map between clear and replace.
            synchronized (REFRESH_JVM_CONTAINER_LOCK) {
                // 更新JVM所在容器信息
                jvmContainerInfoMap.clear();
                jvmContainerInfoMap = containerHandler.getJvmContainerInfo(jvmPidInHostBk);
            }

            // The id-keyed map is derived from the fresh JVM map, and the exec and copy helpers
            // resolve containers through it.
            updateContainerInfoMap();

            // 清理容器内tmp目录残留文件数据，防止因容器重启磁盘空间不释放
            clearTmpFileInContainer();
        }
    }

    /**
     * 判断/tmp目录是否使用磁盘挂载
     *
     * @param jvmId JVM id
     * @return true/false
     */
    public static boolean checkTmpMounted(String jvmId) {
        // Host JVMs, unknown ids and a containerized guardian all count as not mounted.
        if (checkJvmIsNotInContainer(jvmId)) {
            return false;
        }

        String[] cmd = containerHandler.getContainerExecCmd(jvmContainerInfoMap.get(jvmId));
        // df -T -h
        String[] resultArr = executeQueryCmd(getExecShellCmd(cmd, "df -T -h"));

        // ["Filesystem                     Type    Size  Used Avail Use% Mounted on",
        // "overlay                        overlay  34G   14G   17G  44% /",
        // "tmpfs                          tmpfs    64M     0   65M   0% /dev",
        // "tmpfs                          tmpfs    14G     0   14G   0% /sys/fs/cgroup",
        // "/dev/mapper/centos01-root      xfs      34G   14G   17G  44% /etc/hosts",
        // "shm                            tmpfs    64M     0   64M   0% /dev/shm",
        // "tmpfs                          tmpfs    27G   13M   27G   1% /run/secrets/kubernetes.io/serviceaccount",
        // "tmpfs                          tmpfs    14G     0   14G   0% /proc/acpi",
        // "tmpfs                          tmpfs    14G     0   14G   0% /proc/scsi" ]
        if (resultArr.length < 2) {
            return false;
        }

        // 判断/tmp列是否挂载了/tmp
        for (int i = 1; i < resultArr.length; ++i) {
            // Splitting on single spaces leaves empty tokens between padded columns, but the last
            // token is still the mount point, such as /tmp or /dev/shm.
            String[] infoArr = resultArr[i].split(" ");
            if ("/tmp".equals(infoArr[infoArr.length - 1])) {
                return true;
            }
        }

        return false;
    }

    /**
     * Rebuilds the container-id index from the JVM map; several JVMs in one container collapse
     * into one entry, and the last one iterated wins.
     */
    private static void updateContainerInfoMap() {
        containerInfoMap.clear();

        if (jvmContainerInfoMap.isEmpty()) {
            return;
        }

        jvmContainerInfoMap.values().forEach(containerInfo -> containerInfoMap.put(containerInfo.getId(), containerInfo));
    }

    /**
     * When guardian is containerized, every JVM is reported as in a container without consulting
     * the map.
     */
    public static boolean isRunningInContainer(String jvmId) {
        return isGuardianRunInContainer || jvmContainerInfoMap.containsKey(jvmId);
    }

    /**
     * A containerized guardian returns its own id for any JVM; otherwise an unknown JVM gives an
     * empty string.
     */
    public static String getContainerId(String jvmId) {
        if (isGuardianRunInContainer) {
            return guardianContainerId;
        }

        return jvmContainerInfoMap.get(jvmId) == null ? "" : jvmContainerInfoMap.get(jvmId).getId();
    }

    /**
     * A containerized guardian has no name lookup, so the name is empty.
     */
    public static String getContainerName(String jvmId) {
        if (isGuardianRunInContainer) {
            return "";
        }

        return jvmContainerInfoMap.get(jvmId) == null ? "" : jvmContainerInfoMap.get(jvmId).getName();
    }

    /**
     * Prepares a container for an operation. SAMPLING copies the guardian directory if needed plus
     * the .jfc settings file, and registers a callback that later pulls the recording back.
     * HEAP_DUMP only registers its callback, and the other types only make sure the guardian
     * directory is present. Callbacks are keyed by jvmId, so a new request replaces one that was
     * not consumed.
     */
    public static void sendRelatedFilesToContainer(String jvmId, String fileName, OperateType type) {
        // 判断guardian和JVM是否在同一个容器中
        if (checkJvmIsNotInContainer(jvmId)) {
            return;
        }

        String containerId = jvmContainerInfoMap.get(jvmId).getId();

        switch (type) {
            case SAMPLING:
                // thor-profiler-none-20220101010145025.jfc
                // thor-profiler-jfr-20220101010145025.jfr
                String jfcPath = RecordingTransfer.GUARDIAN_RECORDING_DATA_DIR + fileName + ".jfc";
                sendRelatedFiles(containerId, jvmId, jfcPath, RecordingTransfer.GUARDIAN_RECORDING_DATA_DIR);
                jfrCallBackConsumer.put(jvmId, command ->
                    receiveRelatedFile(command.getVid(), command.getRid(), OperateType.SAMPLING));
                break;
            case HEAP_DUMP:
                heapDumpCallBackConsumer.put(jvmId, command ->
                    receiveRelatedFile(command.getVid(), command.getRid(), OperateType.HEAP_DUMP));
                break;
            case PROFILING:
            case GC_LOG:
            default:
                sendRelatedFiles(containerId, jvmId, null, null);
                break;
        }
    }

    /**
     * Fires the callback registered for this JVM and type at most once. It is removed after use,
     * so a repeated call does nothing, and GC_LOG or PROFILING never do anything. The rid given
     * here is the file name the callback copies out.
     */
    static void receiveFileFromContainer(String jvmId, String rid, OperateType type) {
        EnablerCommand command = EnablerCommand.newBuilder().setVid(jvmId).setRid(rid).build();
        switch (type) {
            case SAMPLING:
                if (jfrCallBackConsumer.get(jvmId) != null) {
                    // 执行退出方式，保存JFR录制文件路径
                    jfrCallBackConsumer.get(jvmId).accept(command);
                    jfrCallBackConsumer.remove(jvmId);
                }
                break;
            case HEAP_DUMP:
                if (heapDumpCallBackConsumer.get(jvmId) != null) {
                    // 保存HeapDump路径
                    heapDumpCallBackConsumer.get(jvmId).accept(command);
                    heapDumpCallBackConsumer.remove(jvmId);
                }
                break;
            case GC_LOG:
            case PROFILING:
            default:
                break;
        }
    }

    /**
     * 获取容器内的GC log，返回路径
     *
     * @param jvmId jvm id
     * @param logPath 容器内的GcLog日志路径
     * @return 宿主机上拷贝出的GC log路径
     */
    public static Optional<String> receiveGcLogFileFromContainer(String jvmId, String logPath) {
        if (checkJvmIsNotInContainer(jvmId)) {
            return Optional.empty();
        }
        String containerId = jvmContainerInfoMap.get(jvmId).getId();
        String destPath = RecordingTransfer.GUARDIAN_RECORDING_DATA_DIR + "gclog_tmp_" + jvmId;
        File tmpFile = new File(destPath);
        if (!tmpFile.exists()) {
            // A failed mkdirs is only logged, and the copy is still attempted.
            if (!tmpFile.mkdirs()) {
                log.warn("the file of {} does not exist!", destPath);
            }
        }
        receiveFilesFromContainer(containerId, destPath, logPath);
        // When the handler reports true here, the base name after the last '/' is appended, so
        // /app/logs/gc.log gives destPath/gc.log; otherwise destPath itself is returned.
        if (containerHandler.isCopyFilesFromContainerIncludeDirectory()) {
            return Optional.of(destPath + File.separator + logPath.substring(logPath.lastIndexOf("/") + 1));
        }
        return Optional.of(destPath);
    }

    /**
     * Removes the guardian directory from every container recorded in relatedJvmsInContainer,
     * whichever JVMs remain registered, and forgets those containers.
     */
    public static void deleteFilesOfAllContainer() {
        if (relatedJvmsInContainer.isEmpty()) {
            return;
        }

        deleteAllFilesInContainer(relatedJvmsInContainer.keySet().toArray(new String[relatedJvmsInContainer.size()]));
    }

    /**
     * Ends a JVM's use of its container. If it is the only registered JVM, the whole guardian
     * directory is removed; otherwise it is just unregistered, so the directory stays for the
     * others.
     */
    public static void deleteTmpFilesInContainer(String jvmId) {
        // 判断guardian和JVM是否在同一个容器中
        if (checkJvmIsNotInContainer(jvmId)) {
            return;
        }

        String containerId = jvmContainerInfoMap.get(jvmId).getId();

        // 同一个容器中的JVM加锁操作
        ReentrantLock lock = getFileLock(containerId);
        lock.lock();
        try {
            // 清理容器内此JVM的相关文件，可能是JFR或主动采样
            if (canDeleteAllFiles(jvmId, containerId)) {
                deleteAllFilesInContainer(new String[] { containerId });
            }

            // After a full delete the container entry is already gone, so this removal then does
            // nothing.
            updateJvmsInContainerData(jvmId, containerId);
        } finally {
            lock.unlock();
        }
    }

    /**
     * A missing container or JVM is harmless here. An emptied set stays in the map, and
     * shouldSendFilesToContainer treats it like no entry.
     */
    private static void updateJvmsInContainerData(String jvmId, String containerId) {
        Set<String> jvmSet = relatedJvmsInContainer.get(containerId);
        if (jvmSet != null) {
            jvmSet.remove(jvmId);
        }
    }

    /**
     * Rolls back after a failed operation. SAMPLING deletes the pushed file asynchronously, but
     * only while its callback is still pending; HEAP_DUMP just drops its callback; PROFILING runs
     * the full per-JVM cleanup asynchronously; GC_LOG needs nothing.
     */
    public static void deleteFilesAfterError(String jvmId, String fileName, OperateType type) {
        // 判断guardian和JVM是否在同一个容器中
        if (checkJvmIsNotInContainer(jvmId)) {
            return;
        }

        String containerId = jvmContainerInfoMap.get(jvmId).getId();

        switch (type) {
            case SAMPLING:
                if (jfrCallBackConsumer.get(jvmId) != null) {
                    GuardianThreadPoolUtils.getInstance().execute(() ->
                        deleteRelatedFile(jvmId, fileName, type, containerId, RecordingTransfer.GUARDIAN_RECORDING_DATA_DIR));
                    jfrCallBackConsumer.remove(jvmId);
                }
                break;
            case HEAP_DUMP:
                heapDumpCallBackConsumer.remove(jvmId);
                break;
            case PROFILING:
                GuardianThreadPoolUtils.getInstance().execute(() -> deleteTmpFilesInContainer(jvmId));
                break;
            case GC_LOG:
            default:
                break;
        }
    }

    /**
     * Gives one lock per container id, created on first request. Entries are not removed anywhere
     * in this class, so every later caller for that container shares the same lock.
     */
    private static ReentrantLock getFileLock(String containerId) {
        ReentrantLock lock;
        synchronized (ContainerUtil.class) {
            lock = FILE_LOCK_MAP.computeIfAbsent(containerId, key -> new ReentrantLock());
        }
        return lock;
    }

    /**
     * 清理容器内tmp目录残留文件，防止容器重启导致的磁盘空间不释放
     */
    private static void clearTmpFileInContainer() {
        // With no containerized JVMs left, every container holding guardian files is cleaned;
        // otherwise only containers whose registered JVMs have all disappeared are cleaned.
        if (jvmContainerInfoMap.isEmpty() && !relatedJvmsInContainer.isEmpty()) {
            // 清理所有容器内的临时文件
            deleteAllFilesInContainer(relatedJvmsInContainer.keySet().toArray(new String[relatedJvmsInContainer.size()]));
        } else if (!jvmContainerInfoMap.isEmpty() && !relatedJvmsInContainer.isEmpty()) {
            // 获取需清理tmp文件的容器id，如容器已删除或容器内所有JVM已退出则可以清理文件
            Set<String> deleteContainerIds = getDeleteAllFilesContainerIds();

            if (!deleteContainerIds.isEmpty()) {
                deleteAllFilesInContainer(deleteContainerIds.toArray(new String[deleteContainerIds.size()]));
            }
        }
    }

    /**
     * Under each container's lock, drops registered JVMs that the refreshed map no longer lists,
     * and removes and returns any container left with none. For example, {a,b} with only a still
     * running becomes {a} and is kept, while {b} alone would be returned. Containers whose set was
     * already empty are skipped, not returned.
     */
    private static Set<String> getDeleteAllFilesContainerIds() {
        Set<String> jvmInContainer = jvmContainerInfoMap.keySet();
        // The key-set iterator of a ConcurrentHashMap tolerates concurrent updates and supports
        // remove, which drops finished containers below.
        Iterator<String> containerIterator = relatedJvmsInContainer.keySet().iterator();
        Set<String> containerIds = new HashSet<>();

        while (containerIterator.hasNext()) {
            String containerId = containerIterator.next();

            ReentrantLock lock = getFileLock(containerId);
            lock.lock();
            try {
                Set<String> jvmSet = relatedJvmsInContainer.get(containerId);
                if (jvmSet == null || jvmSet.isEmpty()) {
                    continue;
                }

                // 删除容器中已被退出的JVM的信息
                jvmSet.removeIf(jvmId -> !jvmInContainer.contains(jvmId));
                // 删除容器中所有JVM均已被退出，则可以删除容器中所有的tmp文件
                if (jvmSet.isEmpty()) {
                    containerIterator.remove();
                    containerIds.add(containerId);
                }
            } finally {
                lock.unlock();
            }
        }

        return containerIds;
    }

    /**
     * paths and fileNames are parallel arrays. Each pair becomes one 'rm -rf path/name' command,
     * e.g. /tmp and x give rm -rf /tmp/x, and every command runs in every listed container.
     */
    private static void deleteFilesInContainer(String[] containerIds, String[] paths, String[] fileNames) {
        List<String> shellCmds = new ArrayList<>();
        for (int i = 0; i < paths.length; i++) {
            shellCmds.add(String.format(Locale.ENGLISH, "rm -rf %s" + File.separator + "%s", paths[i], fileNames[i]));
        }

        for (String containerId : containerIds) {
            for (String shell : shellCmds) {
                execExecCmd(containerId, shell);
            }
        }
    }

    /**
     * The first registered JVM triggers copying the guardian directory into /tmp, opening its data
     * directory to all users and stripping bin, config, log and the tar archive. The JVM is then
     * registered, and filePath, when non-empty, is copied to destPath.
     */
    private static void sendRelatedFiles(String containerId, String jvmId, String filePath, String destPath) {
        // 同一个容器中的JVM加锁操作：1、容器内有同样的文件，需覆盖拷贝、清理时等待；2、判空集合，文件是否存在
        ReentrantLock lock = getFileLock(containerId);
        lock.lock();
        try {
            if (shouldSendFilesToContainer(containerId)) {
                log.debug("sendRelatedFiles containerId :{}, jvmId :{}", containerId, jvmId);
                // 拷贝guardian目录到容器的/tmp下
                sendFilesToContainer(containerId, RecordingTransfer.GUARDIAN_DIR, File.separator + "tmp");
                execExecCmd(containerId, "chmod 777 " + RecordingTransfer.GUARDIAN_DIR + "data");
                // 删除容器内不需要的目录和文件
                deleteFilesInContainer(
                    new String[] { containerId },
                    new String[] { RecordingTransfer.GUARDIAN_DIR,
                        RecordingTransfer.GUARDIAN_DIR, RecordingTransfer.GUARDIAN_DIR,
                        RecordingTransfer.GUARDIAN_DIR },
                    new String[] { "bin", "config", "log", "thor-guardian.tar" });
            }

            // The per-container set is a plain HashSet; in this class it is changed only while
            // that container's lock is held.
            if (relatedJvmsInContainer.containsKey(containerId)) {
                relatedJvmsInContainer.get(containerId).add(jvmId);
            } else {
                Set<String> jvms = new HashSet<>();
                jvms.add(jvmId);
                relatedJvmsInContainer.put(containerId, jvms);
            }

            if (Strings.isNotEmpty(filePath)) {
                sendFilesToContainer(containerId, filePath, destPath);
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * 获取容器中的文件
     *
     * @param jvmId JVM id
     * @param fileName 文件名称
     * @param type 操作类型
     */
    private static void receiveRelatedFile(String jvmId, String fileName, OperateType type) {
        if (Strings.isNullOrEmpty(jvmId) || Strings.isNullOrEmpty(fileName)) {
            return;
        }

        // 判断guardian和JVM是否在同一个容器中
        if (checkJvmIsNotInContainer(jvmId)) {
            return;
        }

        String destPath = RecordingTransfer.GUARDIAN_RECORDING_DATA_DIR;
        String containerId = jvmContainerInfoMap.get(jvmId).getId();

        // 获取已构造好的容器内文件路径
        String filePath = destPath + fileName;
        // The handler decides whether the copy destination is the full file path or only its
        // directory.
        if (containerHandler.isCopyFilesFromContainerNeedSetName()) {
            receiveFilesFromContainer(containerId, filePath, filePath);
        } else {
            receiveFilesFromContainer(containerId, destPath, filePath);
        }

        // 删除容器中对应的文件，每次只删除JVM对应的一个文件，才能支持共用容器的2个JVM同时传录制文件
        GuardianThreadPoolUtils.getInstance().execute(() ->
            deleteRelatedFile(jvmId, fileName, type, containerId, destPath));
    }

    /**
     * Runs under the container's lock. A SAMPLING request from the only registered JVM removes the
     * whole guardian directory; otherwise only destPath/fileName is removed, and a SAMPLING JVM is
     * then unregistered so the directory goes with the last one.
     */
    private static void deleteRelatedFile(
        String jvmId, String fileName, OperateType type, String containerId, String destPath) {
        ReentrantLock lock = getFileLock(containerId);
        lock.lock();
        try {
            if (type == OperateType.SAMPLING && canDeleteAllFiles(jvmId, containerId)) {
                // 清理容器内此JVM的相关文件，可能是JFR或主动采样
                deleteAllFilesInContainer(new String[] { containerId });
            } else {
                // 删除容器中对应的文件，每次只删除JVM对应的一个文件，才能支持共用容器的2个JVM同时传录制文件
                deleteFilesInContainer(new String[] { containerId }, new String[] { destPath },
                    new String[] { fileName });

                if (type == OperateType.SAMPLING) {
                    updateJvmsInContainerData(jvmId, containerId);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Removes the guardian directory from /tmp in each given container and forgets those
     * containers, so the next send copies the directory again.
     */
    private static void deleteAllFilesInContainer(String[] containerIds) {
        log.debug("deleteAllFilesInContainer containerIds :{}", (Object) containerIds);
        // rm -rf /tmp/thor-guardian
        String fileName = RecordingTransfer.GUARDIAN_DIR.split("tmp")[1].replaceAll(File.separator, "");
        deleteFilesInContainer(containerIds, new String[] { "/tmp" }, new String[] { fileName });

        for (String id : containerIds) {
            relatedJvmsInContainer.remove(id);
        }
    }

    /**
     * True only when the set is exactly {jvmId}: {a} for a gives true, while {a,b} or a missing
     * entry gives false.
     */
    private static boolean canDeleteAllFiles(String jvmId, String containerId) {
        Set<String> jvms = relatedJvmsInContainer.get(containerId);
        return jvms != null && jvms.size() == 1 && jvms.contains(jvmId);
    }

    /**
     * A missing or emptied set means no JVM is counting on the directory, so the guardian
     * directory is copied again.
     */
    private static boolean shouldSendFilesToContainer(String containerId) {
        Set<String> jvms = relatedJvmsInContainer.get(containerId);
        return jvms == null || jvms.isEmpty();
    }

    /**
     * 判断GuardianJVM是否在容器中运行，判断guardian和JVM是否在同一个容器中
     *
     * @param jvmId JVM id
     * @return true：jvm不在容器中，false：jvm在容器中
     */
    private static boolean checkJvmIsNotInContainer(String jvmId) {
        // This lookup shares its lock with refreshData's rebuild, so it does not run while the map
        // is being cleared and replaced.
        synchronized (REFRESH_JVM_CONTAINER_LOCK) {
            // jvmId为空或者guardian容器化运行也视为未运行在容器内
            if (isGuardianRunInContainer || Strings.isNullOrEmpty(jvmId)) {
                return true;
            }
            return !jvmContainerInfoMap.containsKey(jvmId);
        }
    }

    /**
     * 拷贝文件到容器中
     *
     * @param containerId 操作的容器id
     * @param destPath 拷贝文件的目标目录
     * @param sourcePath 需要拷贝文件的路径
     */
    private static void sendFilesToContainer(String containerId, String sourcePath, String destPath) {
        FileUtils.validatePath(sourcePath);
        FileUtils.validatePath(destPath);

        String[] cmd = containerHandler.getCopyFilesToContainerCmd(containerInfoMap.get(containerId), sourcePath, destPath);
        log.debug("sendFilesToContainer cmds :{}", (Object) cmd);
        executeOperateCmd(cmd);
    }

    /**
     * The argument order matches the handler's copy-out command: host destination first, container
     * file second.
     */
    private static void receiveFilesFromContainer(String containerId, String destPath, String filePath) {
        FileUtils.validatePath(destPath);
        FileUtils.validatePath(filePath);
        String[] cmd = containerHandler.getCopyFilesFromContainerCmd(containerInfoMap.get(containerId), destPath, filePath);
        log.debug("receiveFilesFromContainer cmds :{}", (Object) cmd);
        executeOperateCmd(cmd);
    }

    /**
     * Runs a shell command line inside the container by appending it to the handler's exec prefix.
     */
    private static void execExecCmd(String containerId, String shellCmd) {
        String[] cmd = containerHandler.getContainerExecCmd(containerInfoMap.get(containerId));
        executeOperateCmd(getExecShellCmd(cmd, shellCmd));
    }

    /**
     * Joins the prefix and the command with spaces, then splits on single spaces, so each word
     * becomes its own argument: a prefix [a, b] plus 'rm -rf /tmp/x' gives [a, b, rm, -rf,
     * /tmp/x].
     */
    private static String[] getExecShellCmd(String[] execCmd, String shellCmd) {
        String cmd = String.join(" ", execCmd) + " " + shellCmd;
        return cmd.split(" ");
    }

    /**
     * 对比两个pid集合是否等量且包含相同的元素
     *
     * @param oldPids 原先的pid集合
     * @param newPids 新的pid集合
     * @return 是否有jvm变化
     */
    static boolean checkJvmChanged(Set<String> oldPids, Set<String> newPids) {
        if (oldPids.size() != newPids.size()) {
            return true;
        }

        return !oldPids.containsAll(newPids);
    }

    /**
     * A command the handler rejects, or any argument holding a listed special character, raises
     * GUARDIAN_CMD_EXECUTION_REMOTE_FAILED. execCmd does not catch this exception, so it reaches
     * the caller.
     */
    private static void checkCmd(String[] command) {
        if (!containerHandler.checkCmd(command)) {
            throw GuardianException.create(GuardianErrorCode.GUARDIAN_CMD_EXECUTION_REMOTE_FAILED);
        }

        for (String cmd : command) {
            if (isContainSpecialChar(cmd)) {
                log.warn("exec cmd failed, cause : '{}' contains specified special characters.", cmd);
                throw GuardianException.create(GuardianErrorCode.GUARDIAN_CMD_EXECUTION_REMOTE_FAILED);
            }
        }
    }

    private static boolean isContainSpecialChar(String str) {
        // The character class matches newline, pipe, semicolon, ampersand, dollar, angle brackets,
        // backtick, exclamation mark and backslash; the pattern is compiled on each call.
        String regEx = "[\n|;&$<>`!\\\\]";
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(str);
        return matcher.find();
    }

    /**
     * Runs the argument array directly with ProcessBuilder, reads all of stdout, then waits for
     * the process to end. An IO or interrupt failure gives an empty string, except that a 'space
     * left on device' message becomes a GuardianException.
     */
    public static String execCmd(String[] command) {
        try {
            checkCmd(command);
            ProcessBuilder processBuilder = new ProcessBuilder(command);
            Process process = processBuilder.start();

            // 防止错误流满导致卡死也启个线程收集错流
            ClearErrorStreamThread clearErrorStreamThread = new ClearErrorStreamThread(process.getErrorStream());
            clearErrorStreamThread.start();

            // stdout is read to end of stream before waitFor, so the wait cannot stall on an
            // unread output pipe.
            String result = getCmdOutputContent(process.getInputStream());
            process.waitFor();
            return result;
        } catch (IOException | InterruptedException e) {
            log.warn("exec cmd failed, cause : {}", e.getMessage());
            if (e instanceof InterruptedException) {
                // Restores the interrupt flag that catching InterruptedException cleared.
                Thread.currentThread().interrupt();
            }
            if (e.getMessage() != null && e.getMessage().contains("space left on device")) {
                throw new GuardianException("no.space.left.in.container");
            }
            return "";
        }
    }

    /**
     * Splits execCmd output into lines. Empty output, which includes any failure, gives an empty
     * array, and the trailing separator adds no empty last element.
     */
    public static String[] executeQueryCmd(String[] command) {
        String result = execCmd(command);
        if (Strings.isNullOrEmpty(result)) {
            return new String[0];
        }
        return result.split(System.lineSeparator());
    }

    /**
     * The output is discarded; only the check and no-space exceptions reach the caller.
     */
    private static void executeOperateCmd(String[] command) {
        execCmd(command);
    }

    /**
     * Every line, the last included, gets a trailing platform separator. A read error prints its
     * stack trace and returns an empty string, dropping lines already read.
     */
    private static String getCmdOutputContent(InputStream is) {
        try (
            InputStreamReader isr = new InputStreamReader(is, StandardCharsets.UTF_8);
            BufferedReader br = new BufferedReader(isr)) {
            StringBuilder result = new StringBuilder();

            String content;
            while ((content = br.readLine()) != null) {
                result.append(content).append(System.lineSeparator());
            }

            return result.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return "";
    }

    static public boolean isGuardianRunInContainer() {
        return isGuardianRunInContainer;
    }

    static public String getGuardianContainerId() {
        return guardianContainerId;
    }

    /**
     * 操作类型
     */
    public enum OperateType {
        /**
         * 通用操作类型
         */
        PROFILING,
        /**
         * JFR
         */
        SAMPLING,
        /**
         * HeapDump
         */
        HEAP_DUMP,
        /**
         * 获取GC Log的操作
         */
        GC_LOG
    }

    /**
     * Consumes and discards a process's stderr so the child does not block writing to it.
     */
    private static class ClearErrorStreamThread extends Thread {
        InputStream errorStream;

        ClearErrorStreamThread(InputStream inputStream) {
            errorStream = inputStream;
           super.setName("guardian-clear-error-stream");
        }

        @Override
        public void run() {
            try(Scanner scanner = new Scanner(errorStream, StandardCharsets.UTF_8.name())) {
                // The \A delimiter makes the whole stream a single token, so next() reads
                // everything up to end of stream; an empty stream is skipped.
                if (scanner.useDelimiter("\\A").hasNext()) {
                    scanner.next();
                }
                errorStream.close();
            } catch (IOException e) {
                log.warn("fail to output error stream, stack trace : ", e);
            }
        }
    }
}
