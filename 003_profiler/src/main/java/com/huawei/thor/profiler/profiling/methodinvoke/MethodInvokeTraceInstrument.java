/*
 * Runs as a background thread that decides which methods to instrument for method-invoke tracing,
 * starting from the configured entry methods and following their calls down to a depth limit. run
 * seeds the entry methods from the query parameter, drains the scan queue and applies the result
 * through ClazzAnalysis.tracingPoint. It then loops over newly loaded classes to extend the same
 * analysis. A method gets into the scan queue through checkAndSaveScanInvokeInfo, which moves it
 * from NOT_SCAN to WAITING_SCAN, or through refreshDepth, which requeues it at a shallower depth;
 * consumeScanMethodQueue marks it SCANNED and reads its bytecode for callees one level deeper.
 * Calls into classes that cannot be resolved yet are parked by class name and replayed when that
 * class loads, and setInstrumentation must be called before the thread starts.
 */
package com.huawei.thor.profiler.profiling.methodinvoke;

import com.huawei.thor.profiler.agent.methodinvoke.IdNamePair;
import com.huawei.thor.profiler.agent.methodinvoke.MethodInvokeTrace;
import com.huawei.thor.profiler.message.MethodTracingDetail;
import com.huawei.thor.profiler.message.MethodTracingQueryParam;
import com.huawei.thor.profiler.profiling.methodinvoke.asm.visitor.TimeCostAdapter;
import com.huawei.thor.profiler.profiling.methodinvoke.dic.MethodInvokeDic;
import com.huawei.thor.profiler.profiling.methodinvoke.dic.ScanStatusEnum;
import com.huawei.thor.profiler.profiling.methodinvoke.dto.ClazzResolveInfo;
import com.huawei.thor.profiler.profiling.methodinvoke.dto.ScanInvokeInfo;
import com.huawei.thor.profiler.profiling.methodinvoke.dto.WaitingAnalysisMethod;
import com.huawei.thor.profiler.profiling.methodinvoke.transformer.ProfilerClassWriter;
import com.huawei.thor.profiler.util.MethodInvokeUtil;

import java.lang.instrument.Instrumentation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import lombok.NonNull;

import org.objectweb.asm.ClassReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MethodInvokeTraceInstrument extends Thread {
    private static final Logger log = LoggerFactory.getLogger(MethodInvokeTraceInstrument.class);
    /**
     * Classes whose names start with either prefix are never recorded, whatever the query asks;
     * sub-packages such as java.lang.reflect match too.
     */
    private static final String[] FORCED_EXCLUDE_PACKAGE_ARR = new String[]{"java.lang", "java.io"};
    /**
     * Shared by every instance and must be set through setInstrumentation before run, since
     * initInstrumentData hands it to ClazzAnalysis and ClazzByteAnalysis and the loading loop
     * calls isModifiableClass on it.
     */
    private static Instrumentation instrumentation;

    /**
     * Counts methods moved from NOT_SCAN to WAITING_SCAN; each method is counted once, and the
     * value is never decremented.
     */
    private AtomicInteger traceCount = new AtomicInteger(0);
    @NonNull
    private MethodTracingQueryParam param;
    /**
     * Maximum call depth followed from an entry method, which sits at depth 0; replaced by the
     * query's stack depth when that is positive.
     */
    private int invokeDepth = 10;
    /**
     * When set, non-entry methods rejected by ClazzAnalysis.checkMethodCanScan are still recorded,
     * and rejected entry methods still have their callees followed.
     */
    private boolean isAnalysisFirstInvoke;
    /**
     * Classes to examine in the loading loop, filled by the class-load listener and by the
     * callback given to ClazzByteAnalysis.init.
     */
    private BlockingQueue<Class<?>> loadingClazzQueue = new LinkedBlockingQueue<>();
    /**
     * Parked calls keyed by callee class name: added when that class has no resolve info or no
     * bytes yet, then removed and replayed when the class next comes off loadingClazzQueue.
     */
    private Map<String, List<WaitingAnalysisMethod>> clazz2WaitingMethods = new ConcurrentHashMap<>();
    /**
     * Configured entry methods as class name to method names; an entry whose method list is null
     * maps to an empty set.
     */
    private Map<String, Set<String>> methodTracingDetails = new ConcurrentHashMap<>();
    private ClazzAnalysis clazzAnalysis;
    /**
     * Work list of methods to scan, created in initInstrumentData and used only by this class's
     * private methods.
     */
    private Queue<ScanInvokeInfo> scanMethodQueue;

    /**
     * Handed to TimeCostAdapter in initInstrumentData and exposed through getId2NameQueue for
     * whoever consumes the id and name pairs.
     */
    private LinkedBlockingQueue<IdNamePair> id2NameQueue = new LinkedBlockingQueue<>();

    /**
     * Each element is {className, methodName + signature} for a newly recorded entry method.
     */
    private LinkedBlockingQueue<String[]> enterReportQueue = new LinkedBlockingQueue<>();

    /**
     * Cleared by stopMethodTrace; the drain loop and the loading loop both check it, so clearing
     * it ends them.
     */
    private AtomicBoolean needContinue = new AtomicBoolean(true);

    public MethodInvokeTraceInstrument(@NonNull MethodTracingQueryParam param) {
        this.param = param;
        super.setName("hyper-tuner-method-invoke-instrument");
    }

    @Override
    public void run() {
        try {
            // Builds clazzAnalysis and scanMethodQueue and reads the depth settings; every later
            // step here relies on them.
            initInstrumentData(param);
            MethodInvokeUtil.startListeningClassLoad(loadingClazzQueue);
            // Runs before the loop below, which looks up resolve info by class name.
            clazzAnalysis.analysisClassGetClazzResolveInfo();
            for (Map.Entry<String, Set<String>> enterEntity : methodTracingDetails.entrySet()) {
                List<ClazzResolveInfo> clazzResolveInfos = clazzAnalysis.findClazzResolveInfo(enterEntity.getKey());
                enterEntity.getValue().forEach(item -> {
                    for (ClazzResolveInfo clazzResolveInfo : clazzResolveInfos) {
                        // Entry methods are seeded at depth 0 with a null signature, so they are
                        // matched by name.
                        checkAndSaveScanInvokeInfo(clazzResolveInfo, item, null, 0, true);
                    }
                });
            }
            consumeScanMethodQueue();
            // The collected methods are applied only if no stop arrived while draining.
            if (needContinue.get()) {
                clazzAnalysis.tracingPoint();
            }
        } catch (Exception ex) {
            log.warn("analysis loaded class warn.", ex);
        }
        // Reached even after a failure above, so classes loaded later are still analysed.
        startLoadingClazzInvokeAnalysis();
    }

    public void stopMethodTrace() {
        MethodInvokeUtil.stop();
        // Setting the flag before interrupting makes the woken loop exit instead of polling again,
        // and the interrupt cuts short the one-second poll.
        this.needContinue.set(false);
        interrupt();
        // The remaining calls reset static state shared with the bytecode adapters, so a later
        // trace starts empty.
        ClazzByteAnalysis.clear();
        this.clazzAnalysis.stopInstrument();
        ProfilerClassWriter.clear();
        TimeCostAdapter.clear();
        MethodInvokeTrace.clear();
    }

    private void startLoadingClazzInvokeAnalysis() {
        while (this.needContinue.get()) {
            try {
                // The one-second timeout returns null, so the stop flag is rechecked at least once
                // a second.
                Class<?> loadClass = loadingClazzQueue.poll(1, TimeUnit.SECONDS);
                if (Objects.isNull(loadClass)) {
                    continue;
                }
                // Classes with a null loader come from the bootstrap loader and are left alone.
                if (Objects.isNull(loadClass.getClassLoader())) {
                    continue;
                }
                if (!instrumentation.isModifiableClass(loadClass)) {
                    continue;
                }
                ClazzResolveInfo clazzInfo = clazzAnalysis.getClazz2ClazzResolveInfo().get(loadClass);
                if (Objects.isNull(clazzInfo)) {
                    clazzInfo = clazzAnalysis.createClazzResolveInfo(loadClass);
                }
                // Resetting the flag makes checkAndSaveScanInvokeInfo read the class bytes again
                // and rebuild its method arrays.
                clazzInfo.setHasAnalysis(false);
                byte[] classBytes = ClazzByteAnalysis.getClassBytes(clazzInfo.getClazz());
                if (Objects.isNull(classBytes) || classBytes.length == 0) {
                    // Marked analysed but unanalysable, which makes checkSkipResolve reject this
                    // class from now on.
                    clazzInfo.setHasAnalysis(true);
                    clazzInfo.setCanAnalysis(false);
                    continue;
                }
                ClazzResolveInfo finalClazzInfo = clazzInfo;
                // Configured entry methods of this class are seeded as in run, covering classes
                // that load after the first pass.
                Optional.ofNullable(methodTracingDetails.get(clazzInfo.getClassName()))
                        .ifPresent(item -> item.forEach(sub -> checkAndSaveScanInvokeInfo(finalClazzInfo, sub, null,
                                0, true)));
                findHasScanOverwriteMethod(clazzInfo);
                // remove takes the parked calls out, so each is replayed once; a call that still
                // cannot resolve is parked again by the calls below.
                List<WaitingAnalysisMethod> analysisMethods = clazz2WaitingMethods.remove(clazzInfo.getClassName());
                if (Objects.nonNull(analysisMethods)) {
                    analysisMethods.forEach(item -> analysisMethodInvokeByMethodInfo(finalClazzInfo, item));
                }
                consumeScanMethodQueue();
                if (needContinue.get()) {
                    clazzAnalysis.tracingPoint();
                }
            } catch (Exception e) {
                log.warn("loading class analysis warn. stackTrace:", e);
            }
        }
    }

    /**
     * Gives a newly seen class the traced methods of its ancestors: the superclass chain up to the
     * first unanalysable class, plus analysable interfaces reached recursively. Each inherited
     * method is offered to this class with the ancestor's signature, depth and entry flag, so an
     * override declared here is recorded, while names the class lacks match nothing.
     */
    private void findHasScanOverwriteMethod(ClazzResolveInfo clazzResolveInfo) {
        List<ClazzResolveInfo> collector = new ArrayList<>();
        ClazzResolveInfo superClass = clazzResolveInfo.getSuperClass();
        while (Objects.nonNull(superClass) && superClass.isCanAnalysis()) {
            collector.add(superClass);
            superClass = superClass.getSuperClass();
        }
        List<ClazzResolveInfo> interfaceClasses = clazzResolveInfo.getInterfaceClasses();
        if (Objects.nonNull(interfaceClasses)) {
            collectInterfaceClass(collector, interfaceClasses);
        }
        List<String> methods = new ArrayList<>();
        List<String> signs = new ArrayList<>();
        List<Integer> depths = new ArrayList<>();
        List<Boolean> isEnters = new ArrayList<>();
        // The four lists are filled in step, so index i in each describes one method.
        buildHasTracingMethod(collector, methods, signs, depths, isEnters);
        for (int i = 0; i < methods.size(); i++) {
            checkAndSaveScanInvokeInfo(clazzResolveInfo, methods.get(i), signs.get(i), depths.get(i), isEnters.get(i));
        }
    }

    /**
     * Collects each method of the collected types that is WAITING_SCAN or SCANNED, leaving out
     * constructors, which are never overridden.
     */
    private void buildHasTracingMethod(List<ClazzResolveInfo> collector, List<String> methodList,
                                       List<String> signList, List<Integer> depthList, List<Boolean> isEnterList) {
        collector.forEach(item -> {
            String[] methods = item.getMethods();
            String[] methodSigns = item.getMethodSigns();
            int[] methodScanStatus = item.getMethodScanStatus();
            int[] methodDepths = item.getMethodDepths();
            boolean[] enterMethodMarks = item.getEnterMethodMarks();
            for (int i = 0; i < methods.length; i++) {
                if (methodScanStatus[i] == ScanStatusEnum.NOT_SCAN.getStatus()) {
                    continue;
                }
                if (Objects.equals(methods[i], MethodInvokeDic.CONSTRUCTOR_NAME)) {
                    continue;
                }
                methodList.add(methods[i]);
                signList.add(methodSigns[i]);
                depthList.add(methodDepths[i]);
                isEnterList.add(enterMethodMarks[i]);
            }
        });
    }

    /**
     * Depth-first over analysable interfaces and their superinterfaces; an unanalysable interface
     * stops descent down its branch. An interface reached twice is added twice, and its second
     * offer only reaches refreshDepth, which leaves an equal depth unchanged.
     */
    private void collectInterfaceClass(List<ClazzResolveInfo> collect, List<ClazzResolveInfo> tagClassInfos) {
        if (Objects.isNull(tagClassInfos)) {
            return;
        }
        for (ClazzResolveInfo tagClassInfo : tagClassInfos) {
            if (tagClassInfo.isCanAnalysis()) {
                collect.add(tagClassInfo);
                List<ClazzResolveInfo> interfaceClasses = tagClassInfo.getInterfaceClasses();
                collectInterfaceClass(collect, interfaceClasses);
            }
        }
    }

    /**
     * Queues the class name and the method name joined with its signature for reporting; called
     * only when an entry method is first recorded.
     */
    private void saveAndSendEnterMethod(ScanInvokeInfo enterScanInvokeInfo) {
        ClazzResolveInfo clazzResolveInfo = enterScanInvokeInfo.getClazzInfo();
        int methodIndex = enterScanInvokeInfo.getMethodIndex();
        String className = clazzResolveInfo.getClassName();
        String methodName = clazzResolveInfo.getMethods()[methodIndex] + clazzResolveInfo.getMethodSigns()[methodIndex];
        enterReportQueue.add(new String[]{className, methodName});
    }

    /**
     * Drains the scan queue until the trace is stopped. Each method is marked SCANNED and pushed
     * down to overriding subclasses. Unless it is excluded or at the depth limit, its bytecode is
     * then scanned for callees one level deeper. Entries queued again by refreshDepth are already
     * SCANNED, so they only trigger that rescan.
     */
    private void consumeScanMethodQueue() {
        ScanInvokeInfo scanInvokeInfo;
        while (needContinue.get()) {
            scanInvokeInfo = scanMethodQueue.poll();
            if (Objects.isNull(scanInvokeInfo)) {
                return;
            }
            ClazzResolveInfo clazzResolveInfo = scanInvokeInfo.getClazzInfo();
            int[] methodScanStatus = clazzResolveInfo.getMethodScanStatus();
            int methodIndex = scanInvokeInfo.getMethodIndex();
            if (methodScanStatus[methodIndex] == ScanStatusEnum.WAITING_SCAN.getStatus()) {
                // Only the first take of a method sets shouldTransform; rescans queued by
                // refreshDepth find SCANNED and leave the flag alone.
                clazzResolveInfo.setShouldTransform(true);
            }
            String method = clazzResolveInfo.getMethods()[methodIndex];
            String methodSign = clazzResolveInfo.getMethodSigns()[methodIndex];
            boolean isEnterMethod = clazzResolveInfo.getEnterMethodMarks()[methodIndex];
            int methodDepth = clazzResolveInfo.getMethodDepths()[methodIndex];
            methodScanStatus[methodIndex] = ScanStatusEnum.SCANNED.getStatus();
            // Subclasses get the same depth and entry flag, because a call through the base type
            // may dispatch to their overrides.
            analysisSubClazzOverwriteMethod(scanInvokeInfo, method, methodSign, methodDepth, isEnterMethod);
            String className = scanInvokeInfo.getClazzInfo().getClassName();
            // A method rejected by checkMethodCanScan keeps its instrumentation flag but its
            // callees are not followed. The exception is an entry method when isAnalysisFirstInvoke is
            // set.
            if (!clazzAnalysis.checkMethodCanScan(className, method)) {
                if (!isEnterMethod || !isAnalysisFirstInvoke) {
                    continue;
                }
            }
            // Example with invokeDepth 10: an entry at depth 0 puts its callees at depth 1, and a
            // method recorded at depth 10 is kept but its callees are not read.
            if (methodDepth >= invokeDepth) {
                continue;
            }
            byte[] classBytes = ClazzByteAnalysis.getClassBytes(clazzResolveInfo.getClazz());
            if (Objects.isNull(classBytes) || classBytes.length == 0) {
                // Returns instead of continuing, so any remaining entries stay queued until the
                // next call from the loading loop.
                return;
            }

            Integer methodAccess = clazzResolveInfo.getMethodAccessArr()[methodIndex];
            scanClassByteGetInvokeWithAnalysis(classBytes, method, methodSign, methodAccess, methodDepth + 1);
        }
    }

    /**
     * Reads the given method's body from the class bytes and handles each call it makes at the
     * given depth. A callee class with no resolve info yet is parked under its name; otherwise the
     * call is offered to every resolve info found for that name.
     */
    private void scanClassByteGetInvokeWithAnalysis(byte[] classBytes, String method, String methodSign, Integer methodAccess, int depth) {
        ClassReader classReader = new ClassReader(classBytes);
        List<WaitingAnalysisMethod> waitingAnalysisMethods = ClazzByteAnalysis.scanClassByteGetInvoke(classReader, method, methodSign, methodAccess);
        for (WaitingAnalysisMethod methodInvokeInfo : waitingAnalysisMethods) {
            String clazzName = methodInvokeInfo.getClazzName();
            methodInvokeInfo.setDepth(depth);
            List<ClazzResolveInfo> invokeClazzResolveInfos = clazzAnalysis.findClazzResolveInfo(clazzName);
            if (invokeClazzResolveInfos.isEmpty()) {
                List<WaitingAnalysisMethod> val = this.clazz2WaitingMethods.computeIfAbsent(clazzName, key -> new ArrayList<>());
                val.add(methodInvokeInfo);
                continue;
            }
            for (ClazzResolveInfo invokeClazzResolveInfo : invokeClazzResolveInfos) {
                analysisMethodInvokeByMethodInfo(invokeClazzResolveInfo, methodInvokeInfo);
            }
        }
    }

    /**
     * Offers the call to this class, then to its superclasses, stopping at the first analysable
     * class for which checkExistAnalysis holds. A call made through a subclass can thus be
     * recorded on an ancestor whose name and signature match, and an unanalysable class never
     * stops the walk.
     */
    private void analysisMethodInvokeByMethodInfo(ClazzResolveInfo invokeClazzInfo, WaitingAnalysisMethod methodInfo) {
        checkAndSaveScanInvokeInfo(invokeClazzInfo, methodInfo.getMethodName(), methodInfo.getMethodSign(), methodInfo.getDepth(), false);
        if (invokeClazzInfo.isCanAnalysis()) {
            if (clazzAnalysis.checkExistAnalysis(invokeClazzInfo, methodInfo.getMethodName(), methodInfo.getMethodSign())) {
                return;
            }
        }
        ClazzResolveInfo superClass = invokeClazzInfo.getSuperClass();
        if (Objects.nonNull(superClass)) {
            analysisMethodInvokeByMethodInfo(superClass, methodInfo);
        }
    }

    /**
     * Returns true when the method is now WAITING_SCAN or was already queued or scanned, and false
     * when it is skipped, the class has no bytes yet, or no method matches. Synchronized, so
     * concurrent calls to it do not interleave their checks and updates.
     */
    private synchronized boolean checkAndSaveScanInvokeInfo(ClazzResolveInfo clazzResolveInfo, String methodName, String methodSign, int depth, boolean isEnter) {
        String className = clazzResolveInfo.getClassName();
        if (checkSkipResolve(clazzResolveInfo, methodName, isEnter, className)) {
            return false;
        }
        // On the first offer to a class its bytes are read and its method arrays built; with no
        // bytes the call is parked under the class name instead.
        if (!clazzResolveInfo.isHasAnalysis()) {
            clazzResolveInfo.setHasAnalysis(true);
            byte[] classBytes = ClazzByteAnalysis.getClassBytes(clazzResolveInfo.getClazz());
            if (Objects.isNull(classBytes) || classBytes.length == 0) {
                List<WaitingAnalysisMethod> val = clazz2WaitingMethods.computeIfAbsent(className, key -> new ArrayList<>());
                val.add(WaitingAnalysisMethod.builder()
                        .clazzName(className)
                        .methodName(methodName)
                        .methodSign(methodSign)
                        .depth(depth)
                        .build());
                return false;
            }
            clazzResolveInfo.setCanAnalysis(true);
            ClazzByteAnalysis.analysisMethodsByClassBytes(clazzResolveInfo, classBytes);
        }
        String[] methods = clazzResolveInfo.getMethods();
        String[] methodSigns = clazzResolveInfo.getMethodSigns();
        int[] methodScanStatus = clazzResolveInfo.getMethodScanStatus();
        // The loop stops at the first index whose name and signature match; with a null signature
        // that is the first method of that name in array order.
        for (int i = 0; i < methods.length; i++) {
            String methodTmp = methods[i];
            String methodSignTmp = methodSigns[i];
            if (Objects.equals(methodName, methodTmp)) {
                // a null signature matches every overload of the method
                if (Objects.isNull(methodSign) || Objects.equals(methodSign, methodSignTmp)) {
                    if (methodScanStatus[i] != ScanStatusEnum.NOT_SCAN.getStatus()) {
                        // Already queued or scanned, so only a shallower depth changes anything,
                        // through refreshDepth.
                        refreshDepth(clazzResolveInfo, i, depth);
                        return true;
                    }
                    clazzResolveInfo.getMethodDepths()[i] = depth;
                    methodScanStatus[i] = ScanStatusEnum.WAITING_SCAN.getStatus();
                    traceCount.addAndGet(1);
                    clazzResolveInfo.getEnterMethodMarks()[i] = isEnter;
                    ScanInvokeInfo scanInvokeInfo = ScanInvokeInfo.builder().clazzInfo(clazzResolveInfo).methodIndex(i).build();
                    if (isEnter) {
                        // Entry methods are reported once, when first recorded.
                        saveAndSendEnterMethod(scanInvokeInfo);
                    }
                    scanMethodQueue.add(scanInvokeInfo);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Skips null class names, classes under the forced-excluded package prefixes, and classes
     * already found unanalysable. It also skips non-entry methods rejected by checkMethodCanScan,
     * unless isAnalysisFirstInvoke is set.
     */
    private boolean checkSkipResolve(ClazzResolveInfo clazzResolveInfo, String methodName, boolean isEnter, String className) {
        if (Objects.isNull(className)) {
            return true;
        }
        for (String excludePackage : FORCED_EXCLUDE_PACKAGE_ARR) {
            if (className.startsWith(excludePackage)) {
                return true;
            }
        }
        if (!this.isAnalysisFirstInvoke && !isEnter) {
            if (!clazzAnalysis.checkMethodCanScan(className, methodName)) {
                return true;
            }
        }
        // A class whose bytes could not be read counts as analysed but not analysable, and is
        // skipped.
        return clazzResolveInfo.isHasAnalysis() && !clazzResolveInfo.isCanAnalysis();
    }

    /**
     * Lowers a method's depth and queues it again, so its callees are rescanned from the shallower
     * level; an equal or deeper depth is ignored. Example with invokeDepth 10: a method first met
     * at depth 9 has callees at 10 that are not followed; met again at 3, it is requeued, its
     * callees get depth 4, and their own depths drop in turn.
     */
    private void refreshDepth(ClazzResolveInfo clazzResolveInfo, int methodIndex, int depth) {
        int[] methodDepths = clazzResolveInfo.getMethodDepths();
        if (methodDepths[methodIndex] > depth) {
            methodDepths[methodIndex] = depth;
            ScanInvokeInfo scanInvokeInfo = ScanInvokeInfo.builder().clazzInfo(clazzResolveInfo).methodIndex(methodIndex).build();
            scanMethodQueue.add(scanInvokeInfo);
        }
    }

    /**
     * Offers a scanned method to each direct subclass; where a subclass does not record it, the
     * offer moves on to that subclass's subclasses with index -1 and carries the access flags,
     * since there is no array slot to read them from.
     */
    private void analysisSubClazzOverwriteMethod(ScanInvokeInfo scanInvokeInfo, String method, String methodSign, int methodDepth, boolean isEnterMethod) {
        List<ClazzResolveInfo> subClasses = scanInvokeInfo.getClazzInfo().getSubClasses();
        Integer access = scanInvokeInfo.getMethodIndex() == -1 ? scanInvokeInfo.getAccess()
                : scanInvokeInfo.getClazzInfo().getMethodAccessArr()[scanInvokeInfo.getMethodIndex()].intValue();
        if (shouldNotSubclassInst(method, subClasses, access)) {
            return;
        }
        for (ClazzResolveInfo subClazzResolveInfo : subClasses) {
            boolean hasScan = checkAndSaveScanInvokeInfo(subClazzResolveInfo, method, methodSign, methodDepth, isEnterMethod);
            if (!hasScan) {
                analysisSubClazzOverwriteMethod(ScanInvokeInfo.builder()
                        .clazzInfo(subClazzResolveInfo)
                        .methodIndex(-1)
                        .access(access)
                        .build(), method, methodSign, methodDepth, isEnterMethod);
            }
        }
    }

    /**
     * Constructors, static methods and final methods are not propagated, since none can be
     * overridden; a missing or empty subclass list ends the recursion.
     */
    private boolean shouldNotSubclassInst(String method, List<ClazzResolveInfo> subClasses, Integer access) {
        return Objects.equals(MethodInvokeDic.CONSTRUCTOR_NAME, method)
                || Objects.isNull(subClasses)
                || subClasses.isEmpty()
                || MethodInvokeUtil.isStatic(access)
                || MethodInvokeUtil.isFinal(access);
    }

    private void initInstrumentData(MethodTracingQueryParam param) {
        // A stack depth of 0 or less keeps the default of 10.
        invokeDepth = param.getStackDepth() > 0 ? param.getStackDepth() : invokeDepth;
        isAnalysisFirstInvoke = param.getAnalysisFirstInvoke();
        List<MethodTracingDetail> detailList = param.getDetailList();
        detailList.forEach(item -> {
            if (Objects.isNull(item.getClassName())) {
                return;
            }
            Set<String> methodNameSet = methodTracingDetails.computeIfAbsent(item.getClassName(), key -> new HashSet<>());
            if (Objects.nonNull(item.getMethodNames())) {
                // Names are split on semicolons, so "foo;bar" gives two entry methods, and
                // repeated names collapse in the set.
                methodNameSet.addAll(Arrays.asList(item.getMethodNames().split(";")));
            }
        });
        // Created before any class is offered; the ClazzByteAnalysis callback below feeds
        // loadingClazzQueue.
        scanMethodQueue = new LinkedList<>();
        clazzAnalysis = new ClazzAnalysis(instrumentation, param);
        ClazzByteAnalysis.init(instrumentation, clazz -> loadingClazzQueue.offer(clazz));
        // The trace runtime gets the same depth limit that bounds scanning.
        MethodInvokeTrace.initMethodInvokeTrace(invokeDepth);
        TimeCostAdapter.setId2NameQueue(id2NameQueue);
    }

    public static void setInstrumentation(Instrumentation instrumentation) {
        MethodInvokeTraceInstrument.instrumentation = instrumentation;
    }

    public AtomicInteger getTraceCount() {
        return traceCount;
    }

    public LinkedBlockingQueue<IdNamePair> getId2NameQueue() {
        return id2NameQueue;
    }

    public LinkedBlockingQueue<String[]> getEnterReportQueue() {
        return enterReportQueue;
    }
}
