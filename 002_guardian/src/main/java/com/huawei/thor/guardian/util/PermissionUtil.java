/*
 * Switches this process's effective uid and gid, through the Permission JNI class, to those of a
 * target JVM before an attach, then goes back to 0/0 afterwards. attachingCount tracks attaches in
 * progress: each non-enhance call to changeEuidAndEgidToTargetProcess that counts is meant to be
 * followed by one recover, and only the recover that brings the count to zero restores root.
 * Per-pid caches of specification version and start user let JDK 11+ and root-owned targets skip
 * the switch. These caches are filled by addCacheData or addJvmVersionCache and pruned by
 * refreshCache. Each public method returns early when the JNI init failed, and every public method
 * except recover also returns early when the guardian itself does not run as root.
 */
package com.huawei.thor.guardian.util;

import com.huawei.thor.guardian.cmd.CmdPropertiesResult;
import com.huawei.thor.guardian.cmd.CmdType;
import com.huawei.thor.guardian.jni.Permission;
import com.huawei.thor.guardian.message.VmInfo;

import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 权限转换处理工具类
 */
public class PermissionUtil {
    private static final Logger log = LoggerFactory.getLogger(PermissionUtil.class);

    /**
     * guardian挂载用户名称
     */
    public static final String GUARDIAN_START_USER;
    /**
     * 判断Guardian是否使用普通用户挂载
     */
    public static final boolean IS_GUARDIAN_START_BY_ORDINARY_USER;

    /**
     * The guardian is treated as root only when its start user equals this name exactly.
     */
    private static final String OS_ROOT_NAME = "root";

    /**
     * Serializes switches to a different uid/gid pair. The same-id path in change and recover run
     * without it.
     */
    private static final ReentrantLock LOCK = new ReentrantLock();

    /**
     * Maps each pid to java.specification.version as a float, so "1.8" becomes 1.8 and "17"
     * becomes 17.0.
     */
    private static Map<String, Float> targetJvmJdkVersionMap = new ConcurrentHashMap<>();

    /**
     * Maps each pid to its start user, taken from system properties or ps output.
     */
    private static Map<String, String> targetJvmStartUser = new ConcurrentHashMap<>();

    /**
     * Holds the pid set seen by the last refreshCache that found a change. It is replaced as a
     * whole, not updated in place.
     */
    private static Set<String> jvmPidsBk = new HashSet<>();

    /**
     * Incremented by each counted attach and decremented by recover. A value above zero means some
     * attach still expects the switched ids.
     */
    private static AtomicInteger attachingCount = new AtomicInteger();

    /**
     * -1 means no switch is recorded. Together with currentChangedEgid it holds the ids last set
     * through the locked path.
     */
    private static int currentChangedEuid = -1;

    private static int currentChangedEgid = -1;

    static {
        // 基础能力获取当前用户名称
        RuntimeMXBean runtimeMXBean = ManagementFactory.getRuntimeMXBean();
        //获取pid
        String pid = runtimeMXBean.getName().split("@")[0];
        // The pid is the part of the runtime name before "@". Optional.get needs a user name to be
        // found for it, or class initialization throws.
        Optional<String> userName = VmUtil.getStartUserNameByPid(pid);
        GUARDIAN_START_USER = userName.get();
        // Any user name other than "root" counts as an ordinary user.
        IS_GUARDIAN_START_BY_ORDINARY_USER = !OS_ROOT_NAME.equals(GUARDIAN_START_USER);
    }

    /**
     * 切换java进程和guardian相同用户权限
     *
     * @param targetPid 目标pid
     * @param isEnhance 是否增强
     */
    public static void changeEuidAndEgidToTargetProcess(String targetPid, boolean isEnhance) {
        // 初始化失败直接返回，不做后续操作
        if (!Permission.isInitSuccess()) {
            return;
        }
        // guardian使用普通用户启动的时候不执行
        if (IS_GUARDIAN_START_BY_ORDINARY_USER) {
            return;
        }

        // JDK 11+ targets (version above 10, so 1.8 and 10 do not qualify) and targets started by
        // root get no id switch. A non-enhance call still waits for pending attaches and counts
        // itself, so its later recover stays paired.
        Float version = targetJvmJdkVersionMap.get(targetPid);
        //target jdk is 11.0+ or target jvm user top is root
        if ((version != null && version > 10.0f) || OS_ROOT_NAME.equals(targetJvmStartUser.get(targetPid))) {
            // root用户下执行attach动作 等待权限改变生效
            if (!isEnhance) {
                waitPermissionRecover();
                attachingCount.incrementAndGet();
            }
            return;
        }
        // 获取目标pid进程user,euid,egid
        String content = VmUtil.getContentByPsO(targetPid, "user,euid,egid")
                .get();
        // The ps output is split on commas. For example, "app,1001,1001" gives user app, euid 1001
        // and egid 1001.
        String[] contentArr = content.split(",");
        // The user is cached so that a root target takes the early return on the next call.
        targetJvmStartUser.putIfAbsent(targetPid, contentArr[0]);
        // This return happens before any switch and before attachingCount is incremented.
        if (OS_ROOT_NAME.equals(contentArr[0])) {
            return;
        }
        // A non-numeric field throws NumberFormatException, which is not caught here.
        int euid = Integer.parseInt(contentArr[1]);
        int egid = Integer.parseInt(contentArr[2]);
        change(targetPid, isEnhance, euid, egid);
    }

    /**
     * When the ids already match the recorded switch, the call reapplies them and counts a
     * non-enhance attach, without the lock or any wait. Otherwise, under LOCK, it waits for
     * pending attaches to drain, sets the new ids, counts the attach and records the ids.
     */
    private static void change(String targetPid, boolean isEnhance, int euid, int egid) {
        // 判断当前目标使用者与最终修改目标使用者是否一致
        if (euid == currentChangedEuid && egid == currentChangedEgid) {
            // 需要执行attach的时候增加attachingCount
            if (!isEnhance) {
                // The increment comes before the JNI call, so on this path a failing native call
                // leaves the count already raised.
                attachingCount.incrementAndGet();
            }
            // 调用jni
            Permission.setEuidAndEgid(euid, egid);
            return;
        }
        try {
            LOCK.lock();
            // 等待权限改变生效
            waitPermissionRecover();
            // 调用jni
            Permission.setEuidAndEgid(euid, egid);
            // Only an attach is counted, as on the path above: each is paired with one recover.
            if (!isEnhance) {
                // Runs after setEuidAndEgid succeeds. If the native call throws
                // UnsatisfiedLinkError, neither the count nor the recorded ids change.
                attachingCount.incrementAndGet();
            }
            currentChangedEuid = euid;
            currentChangedEgid = egid;
            log.debug("changeEuidAndEgidToTargetProcess success, targetPid: {}, euid: {}, egid: {}", targetPid,
                    euid, egid);
        } catch (UnsatisfiedLinkError e) {
            log.error("fail to changeEuidAndEgidToTargetProcess, cause:{}", e.getMessage());
        } finally {
            LOCK.unlock();
        }
    }

    /**
     * 切换java进程和guardian相同用户以后，执行attach动作完成后，还原为root用户权限
     * 执行attach动作前已经等待权限恢复，这里不加锁
     */
    public static void recover() {
        // 初始化失败直接返回，不做后续操作
        if (!Permission.isInitSuccess()) {
            // Unlike change, this path takes no lock and relies on the wait done before the
            // attach.
            return;
        }
        // With no attach outstanding, there is nothing to undo.
        if (IS_GUARDIAN_START_BY_ORDINARY_USER || attachingCount.get() == 0) {
            return;
        }
        try {
            // 权限变了以后，attach执行完成后，变成root
            if (attachingCount.decrementAndGet() > 0) {
                // Other attaches are still running, so the ids stay switched. For example, with a
                // count of 2 the first recover leaves 1 and returns, and the second reaches 0 and
                // restores root.
                return;
            }
            // Goes back to uid and gid 0 only if a switch was recorded. The recorded ids are reset
            // either way.
            if (currentChangedEuid != -1) {
                // Goes back to uid and gid 0 only if a switch was recorded. The recorded
                // ids are reset in either case.
                Permission.setEuidAndEgid(0, 0);
            }
            currentChangedEuid = -1;
            currentChangedEgid = -1;
            log.debug("recoverEuidAndEgidToRoot success");
        } catch (UnsatisfiedLinkError e) {
            log.error("fail to recoverEuidAndEgidToRoot, cause:{}", e.getMessage());
        }
    }

    /**
     * The first version cached for a pid is kept, and later calls for that pid do nothing.
     */
    public static void addJvmVersionCache(String pid, float version) {
        // 初始化失败直接返回，不做后续操作
        if (!Permission.isInitSuccess()) {
            return;
        }
        if (targetJvmJdkVersionMap.get(pid) != null || IS_GUARDIAN_START_BY_ORDINARY_USER) {
            return;
        }
        targetJvmJdkVersionMap.putIfAbsent(pid, version);
    }

    /**
     * Fills both caches from the system properties output of a target. Any other command type, or
     * a pid whose version is already cached, is ignored.
     */
    public static void addCacheData(String pid, CmdType cmd, String content) {
        // 初始化失败直接返回，不做后续操作
        if (!Permission.isInitSuccess()) {
            return;
        }
        // 命令不为输出properties，已添加缓存信息，guardian使用普通用户的情况下不执行
        if (cmd != CmdType.VM_SYSTEM_PROPERTIES || targetJvmJdkVersionMap.get(pid) != null
                || IS_GUARDIAN_START_BY_ORDINARY_USER) {
            return;
        }
        CmdPropertiesResult cmdPropertiesResult = new CmdPropertiesResult();
        Properties properties = cmdPropertiesResult.parse(content);
        String version = properties.getProperty("java.specification.version");
        String userName = properties.getProperty("user.name");
        if (version != null) {
            // A specification version that is not numeric makes parseFloat throw
            // NumberFormatException.
            targetJvmJdkVersionMap.putIfAbsent(pid, Float.parseFloat(version));
        }
        if (userName != null) {
            targetJvmStartUser.putIfAbsent(pid, userName);
        }
    }

    /**
     * Blocks while a switch is recorded and attaches are pending, so ids are not changed under a
     * running attach.
     */
    private static void waitPermissionRecover() {
        // 判断guardian是否使用普通用户启动，是则不等待权限恢复
        if (IS_GUARDIAN_START_BY_ORDINARY_USER) {
            return;
        }
        int count = 0;
        // Polls once per second, at most 10 times, then carries on regardless. An interrupt is
        // logged, kept on the thread and ends the wait.
        while (currentChangedEuid != -1 && attachingCount.get() > 0 && count < 10) {
            // Polls once per second, at most 10 times (about 10 seconds), then carries on
            // regardless. An interrupt is logged, kept on the thread and ends the wait.
            try {
                count++;
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                log.error("waitWhenPermissionChanged error, cause: {}", e.getMessage());
                Thread.currentThread().interrupt();
                break;
            }
        }
        // count reaches 10 only after ten sleeps, so the warning is logged even when the tenth
        // sleep happened to end the wait.
        if (count == 10) {
            log.warn("waitWhenPermissionChanged try count: {}", count);
        }
    }

    /**
     * Drops cache entries for pids that are no longer among the running JVMs. A null or empty list
     * clears both caches and the pid backup.
     */
    public static void refreshCache(List<VmInfo> newVms) {
        // 初始化失败直接返回，不做后续操作
        if (!Permission.isInitSuccess()) {
            return;
        }
        if (IS_GUARDIAN_START_BY_ORDINARY_USER) {
            return;
        }
        // When nothing is cached, the call returns before jvmPidsBk is compared or updated.
        if (targetJvmJdkVersionMap.isEmpty() && targetJvmStartUser.isEmpty()) {
            return;
        }
        if (newVms == null || newVms.isEmpty()) {
            targetJvmJdkVersionMap.clear();
            targetJvmStartUser.clear();
            jvmPidsBk.clear();
            return;
        }
        Set<String> newPids = newVms.stream().map(VmInfo::getPid).collect(Collectors.toSet());
        // Pruning runs only when ContainerUtil.checkJvmChanged reports a difference from the last
        // recorded pid set.
        if (!ContainerUtil.checkJvmChanged(jvmPidsBk, newPids)) {
            return;
        }
        jvmPidsBk = newPids;
        // Removing entries while iterating keySet is allowed on a ConcurrentHashMap because its
        // iterators are weakly consistent.
        for (String pid : targetJvmJdkVersionMap.keySet()) {
            if (newPids.contains(pid)) {
                continue;
            }
            targetJvmJdkVersionMap.remove(pid);
        }
        for (String pid : targetJvmStartUser.keySet()) {
            if (newPids.contains(pid)) {
                continue;
            }
            targetJvmStartUser.remove(pid);
        }
    }
}
