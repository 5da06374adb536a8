/*
 * Finds running Java processes and reads per-process attributes from command output.
 * listVmsByLinuxCmd starts from the attach API's list and adds processes from `ps -ef` whose pid
 * is not yet known. Each `ps` line passes through buildJavaProcess, then filterProcessByCmd, which
 * keeps only the arguments after the java executable. getDisplayName with filterAndGetNameIndex
 * then builds the display name: classpath values are dropped, the name starts at the first
 * non-option token, and it stops before a redirect token. getStartUserNameByPid and
 * getContentByPsO run `ps -o … -p pid` and share getOutPut, which accepts only a header line plus
 * one value line.
 */
package com.huawei.thor.guardian.util;

import com.huawei.thor.guardian.cmd.CmdExecutor;
import com.huawei.thor.guardian.cmd.CmdResponse;
import com.huawei.thor.guardian.entity.VmBasicInfo;
import com.huawei.thor.guardian.message.VmInfo;
import com.sun.tools.attach.VirtualMachine;
import com.sun.tools.attach.VirtualMachineDescriptor;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

/**
 * Vm util.
 */
public class VmUtil {
    /**
     * This option and `-cp` are dropped from display names together with the classpath value that
     * follows them.
     */
    private static String classpathArgStr = "-classpath";
    private static String cpArgStr = "-cp";

    private VmUtil() {
    }

    /**
     * These are JVMs visible to the attach API, named by their descriptor display name.
     */
    private static List<VmInfo> listVms() {
        List<VirtualMachineDescriptor> descriptors = VirtualMachine.list();
        return descriptors.stream()
                .map(descriptor -> VmInfo.newBuilder().setName(descriptor.displayName()).setPid(descriptor.id())
                        .build()).collect(Collectors.toList());
    }

    /**
     * 使用ps -ef命令获取所有java进程信息
     * @return VmInfo list
     */
    public static List<VmInfo> listVmsByLinuxCmd() {
        List<VmInfo> result = VmUtil.listVms();
        // Pids already found through attach, so `ps` lines do not add duplicates.
        Set<String> existPId = result.stream().map(VmInfo::getPid).collect(Collectors.toSet());
        Optional<CmdResponse> cmdResponse = CmdExecutor
                .executeCommandNoUsedThreadPool(Arrays.asList("ps", "-ef"));
        if (cmdResponse.isPresent() && cmdResponse.get().getExit() == 0) {
            String cmdResult = cmdResponse.get().getResult();
            String[] resultLine = cmdResult.split("\\n");
            // 从1开始，跳过标题
            for (int i = 1; i < resultLine.length; i++) {
                String processStr = resultLine[i];
                buildJavaProcess(result, existPId, processStr);
            }
        }
        return result;
    }

    private static void buildJavaProcess(List<VmInfo> result, Set<String> existPId, String processStr) {
        // This is a cheap prefilter: "java" anywhere in the line, even inside an argument, passes.
        // The exact executable match happens in filterProcessByCmd.
        int javaStrIndex = processStr.indexOf("java");
        if (javaStrIndex == -1) {
            return;
        }

        // `ps -ef` columns are UID PID PPID C STIME TTY TIME CMD, so index 0 is the user, index 1
        // the pid, and index 7 onward the command. Padding spaces produce empty tokens, which the
        // filter removes.
        String[] split = processStr.split(" ");
        List<String> processInfoList = Arrays.stream(split).filter(info -> !info.isEmpty())
                .collect(Collectors.toList());
        String pid = processInfoList.get(1);
        if (existPId.contains(pid)) {
            return;
        }
        // When guardian runs as an ordinary user, only processes owned by that same user are
        // listed.
        if (PermissionUtil.IS_GUARDIAN_START_BY_ORDINARY_USER
                && !PermissionUtil.GUARDIAN_START_USER.equals(processInfoList.get(0))) {
            return;
        }
        processInfoList = filterProcessByCmd(processInfoList);
        if (processInfoList.isEmpty()) {
            return;
        }
        String displayName = getDisplayName(processInfoList);
        if (displayName.isEmpty()) {
            return;
        }

        result.add(VmInfo.newBuilder().setName(displayName).setPid(pid).build());
    }

    private static String getDisplayName(List<String> processInfoList) {
        //处理后续选项 @argument使用的是file 不能直接用
        AtomicBoolean needFilter = new AtomicBoolean(false);
        // Atomic holders serve as mutable out-parameters written from inside the stream lambdas in
        // filterAndGetNameIndex.
        AtomicInteger processStartIndex = new AtomicInteger(-1);
        AtomicInteger sysOutStartIndex = new AtomicInteger(-1);
        AtomicInteger iteratorIndex = new AtomicInteger(-1);

        List<String> processes = filterAndGetNameIndex(processInfoList, needFilter, processStartIndex,
                sysOutStartIndex, iteratorIndex);

        if (processStartIndex.get() == -1) {
            return "";
        }

        // Example: the arguments ["-Xmx1g","-cp","app.jar","com.Main","arg",">log"] filter down to
        // ["-Xmx1g","com.Main","arg",">log"], with start index 1 and stop index 3. subList(1,3)
        // then gives "com.Main arg".
        List<String> displayNameList = processes.subList(processStartIndex.get(),
                sysOutStartIndex.get() == -1 ? processes.size() : sysOutStartIndex.get());

        StringBuilder displayName = new StringBuilder(displayNameList.get(0));
        for (int i = 1; i < displayNameList.size(); i++) {
            displayName.append(" ").append(displayNameList.get(i));
        }
        return displayName.toString();
    }

    private static List<String> filterProcessByCmd(List<String> processInfoList) {
        // Index 7 is where the CMD column begins.
        List<String> processes = processInfoList.subList(7, processInfoList.size());
        int javaArrIndex = -1;
        for (int index = 0; index < processes.size(); index++) {
            String itemStr = processes.get(index);
            // A token cannot be the executable if it contains "=", directly follows "sudo", or
            // starts with "-". For example, "-Dhome=/opt/java" is skipped even though it ends with
            // "java".
            boolean shouldContainSign = itemStr.contains("=")
                    || index > 0 && Objects.equals(processes.get(index - 1), "sudo")
                    || itemStr.startsWith("-");
            if (itemStr.endsWith("java") && !shouldContainSign) {
                javaArrIndex = index;
                break;
            }
        }
        // If no executable is found, or nothing follows it, the empty list makes buildJavaProcess
        // drop the process.
        if (javaArrIndex == -1 || processes.size() == javaArrIndex + 1) {
            return Collections.emptyList();
        }
        return processes.subList(javaArrIndex + 1, processes.size());
    }

    private static List<String> filterAndGetNameIndex(List<String> processSource, AtomicBoolean needFilter,
                                                      AtomicInteger processStartIndex, AtomicInteger sysOutStartIndex,
                                                      AtomicInteger iteratorIndex) {
        return processSource.stream()
                .filter(info -> {
                    if (needFilter.get()) {
                        needFilter.set(false);
                        return false;
                    }
                    // `-cp`, `-classpath` and any option ending in "," are removed, and the flag
                    // set here also removes the next token.
                    needFilter.set(Objects.equals(info, classpathArgStr) || Objects.equals(info, cpArgStr)
                            || info.startsWith("-") && info.endsWith(","));
                    return !needFilter.get();
                })
                .peek(info -> {
                    // Only tokens that survived the filter are counted, so the recorded indices
                    // are positions in the returned list.
                    int currentIndex = iteratorIndex.addAndGet(1);
                    if (processStartIndex.get() > -1 && sysOutStartIndex.get() == -1
                            && info.contains(">")) {
                        sysOutStartIndex.set(currentIndex);
                    }
                    if (processStartIndex.get() == -1 && !info.startsWith("-") && !info.startsWith("@")) {
                        processStartIndex.set(currentIndex);
                    }
                })
                .collect(Collectors.toList());
    }

    /**
     * get name of the java process
     *
     * @param pid process id
     * @return display name of the java process, "" when no java process has this pid
     */
    public static String getJavaProcessName(String pid) {
        // Each call reruns the whole attach plus `ps` discovery.
        return listVmsByLinuxCmd().stream().filter(vm -> vm.getPid().equals(pid)).findFirst()
                .map(VmInfo::getName).orElse("");
    }

    /**
     * find pid of jvm by process name keyword
     *
     * @param jvms    jvm list
     * @param keyword process name keyword
     * @return pid of jvm
     */
    public static String findPidOfJvmByKeyword(List<VmBasicInfo> jvms, String keyword) {
        // A null list and no match both give "". Otherwise the first substring match, in list
        // order, wins.
        if (jvms == null) {
            return "";
        }
        return jvms.stream()
                .filter(vm -> vm.getName().contains(keyword)).findFirst()
                .map(VmBasicInfo::getPid).orElse("");
    }

    /**
     * map toVmBasicInfo
     *
     * @param jvms jvms VmInfo
     * @return vm list
     */
    public static List<VmBasicInfo> convert(List<VmInfo> jvms) {
        if (jvms == null) {
            return Collections.emptyList();
        }
        return jvms.stream()
                .map(jvm -> VmBasicInfo.builder().host(jvm.getHost()).pid(jvm.getPid()).name(jvm.getName()).build())
                .collect(Collectors.toList());
    }

    /**
     * get user name who start specific process
     * @param pid process id
     * @return user name
     */
    public static Optional<String> getStartUserNameByPid(String pid) {
        // The pid goes in as its own argument, so the process is matched by pid rather than by a
        // shell string.
        Optional<CmdResponse> cmdResponse = CmdExecutor
                .executeCommandNoUsedThreadPool(Arrays.asList("ps", "-o", "user=UserNameXXXXXXXXXX", "-p", pid));
        return getOutPut(cmdResponse);
    }

    /**
     * get content by command ps -o
     * @param pid process id
     * @param content command ps -o content param
     * @return ps -o result
     */
    public static Optional<String> getContentByPsO(String pid, String content) {
        Optional<CmdResponse> cmdResponse = CmdExecutor
                .executeCommandNoUsedThreadPool(Arrays.asList("ps", "-o", content, "-p", pid));
        return getOutPut(cmdResponse);
    }


    private static Optional<String> getOutPut(Optional<CmdResponse> cmdResponse) {
        if (cmdResponse.isPresent() && cmdResponse.get().getExit() == 0) {
            String result = cmdResponse.get().getResult();
            // A header plus one data row is the only accepted shape. A pid with no matching
            // process prints only the header and so yields empty.
            String[] resultLine = result.split("\\n");
            if (resultLine.length != 2) {
                return Optional.empty();
            }
            // Whitespace-separated values are joined with commas, so "alice  1234" becomes
            // "alice,1234".
            String[] tokens = resultLine[1].split(" ");
            List<String> nonEmptyTokens = Arrays.stream(tokens)
                    .filter(token -> token != null && token.length() > 0).collect(Collectors.toList());
            return Optional.of(String.join(",", nonEmptyTokens));
        }
        return Optional.empty();
    }
}
