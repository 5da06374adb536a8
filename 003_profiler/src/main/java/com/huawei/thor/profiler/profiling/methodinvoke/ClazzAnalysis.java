/*
 * Indexes the JVM's loaded, modifiable classes into ClazzResolveInfo nodes linked by superclass,
 * subclass and interface, and drives bytecode retransformation of the nodes marked for it.
 * analysisClassGetClazzResolveInfo builds the index in one pass and links it in later passes;
 * createClazzResolveInfo adds classes one at a time afterwards; findClazzResolveInfo and the
 * getters read it. Method filtering uses six include and exclude sets filled from
 * semicolon-separated query parameters in the constructor. tracingPoint and stopInstrument share
 * clazzAnalysisLock and the transformClasses set, so stopInstrument undoes what earlier
 * tracingPoint calls recorded.
 */
package com.huawei.thor.profiler.profiling.methodinvoke;

import com.huawei.thor.profiler.exception.ProfilingErrorCode;
import com.huawei.thor.profiler.exception.ProfilingException;
import com.huawei.thor.profiler.message.MethodTracingQueryParam;
import com.huawei.thor.profiler.profiling.methodinvoke.dic.ScanStatusEnum;
import com.huawei.thor.profiler.profiling.methodinvoke.dto.ClazzResolveInfo;
import com.huawei.thor.profiler.profiling.methodinvoke.transformer.AsmClassFileTransformer;
import com.huawei.thor.profiler.profiling.methodinvoke.transformer.ProfilerClassWriter;

import java.lang.instrument.Instrumentation;
import java.lang.instrument.UnmodifiableClassException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.locks.ReentrantLock;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClazzAnalysis {
    private static final Logger log = LoggerFactory.getLogger(ClazzAnalysis.class);

    /**
     * Matched with contains, not as a prefix, so any loaded class whose name holds this text
     * anywhere is left out of the index.
     */
    private static final String DEFAULT_PACKAGES = "com.huawei.thor";

    private final Instrumentation instrumentation;

    /**
     * 过滤包结构
     */
    private final Set<String> excludePackages = new CopyOnWriteArraySet<>();

    /**
     * 过滤类
     */
    private final Set<String> excludeClasses = new CopyOnWriteArraySet<>();

    /**
     * 过滤方法
     */
    private final Set<String> excludeMethods = new CopyOnWriteArraySet<>();

    /**
     * 包含包结构
     */
    private final Set<String> includePackages = new CopyOnWriteArraySet<>();

    /**
     * 包含类
     */
    private final Set<String> includeClasses = new CopyOnWriteArraySet<>();

    /**
     * 包含方法
     */
    private final Set<String> includeMethods = new CopyOnWriteArraySet<>();

    /**
     * One resolve info per Class object; keying by Class keeps same-named classes from different
     * loaders apart.
     */
    private final Map<Class<?>, ClazzResolveInfo> clazz2ClazzResolveInfo = new ConcurrentHashMap<>();

    /**
     * Class name to every indexed Class of that name, one per defining loader;
     * findClazzResolveInfo goes through it to reach the infos.
     */
    private final Map<String, List<Class>> clazzName2Clazz = new ConcurrentHashMap<>();

    /**
     * Every info in creation order; tracingPoint scans it for the shouldTransform flag.
     */
    private final List<ClazzResolveInfo> clazzResolveInfoList = new CopyOnWriteArrayList<>();

    /**
     * Classes retransformed so far; a plain HashSet, read and written only while clazzAnalysisLock
     * is held, in retransformClasses and stopInstrument.
     */
    private final Set<Class<?>> transformClasses = new HashSet<>();

    private final ReentrantLock clazzAnalysisLock = new ReentrantLock();

    /**
     * A null parameter leaves its set empty; for example, with no includes, excluded names are
     * never re-admitted.
     */
    public ClazzAnalysis(Instrumentation instrumentation, MethodTracingQueryParam param) {
        this.instrumentation = instrumentation;
        dataCheckAndAddInfo(param.getExcludePackages(), excludePackages);
        dataCheckAndAddInfo(param.getExcludeClasses(), excludeClasses);
        dataCheckAndAddInfo(param.getExcludeMethods(), excludeMethods);
        dataCheckAndAddInfo(param.getIncludePackages(), includePackages);
        dataCheckAndAddInfo(param.getIncludeClasses(), includeClasses);
        dataCheckAndAddInfo(param.getIncludeMethods(), includeMethods);
    }

    /**
     * 分析类信息生成类解析数据
     */
    public void analysisClassGetClazzResolveInfo() {
        // Skips classes from this class's own loader and names holding DEFAULT_PACKAGES; putAll
        // replaces the list of any name already in the index.
        clazzName2Clazz.putAll(Arrays.stream(instrumentation.getAllLoadedClasses())
                .filter(instrumentation::isModifiableClass)
                .filter(item -> item.getClassLoader() != this.getClass().getClassLoader()
                        && !item.getName().contains(DEFAULT_PACKAGES))
                .collect(Collectors.groupingBy(Class::getName)));
        ProfilerClassWriter.setClassMap(clazzName2Clazz);
        // Super and interface links are gathered first and resolved only after every info exists,
        // because a superclass may be visited after its subclass; a superclass left out by the
        // filter resolves to null.
        Map<Class<?>, Class<?>> clazz2Super = new HashMap<>();
        Map<Class<?>, Class<?>[]> clazz2Interfaces = new HashMap<>();
        clazzName2Clazz.forEach((clazzName, classes) -> classes.forEach(clazz -> {
            // computeIfAbsent keeps an info already present for the class, such as one made by
            // createClazzResolveInfo.
            clazz2ClazzResolveInfo.computeIfAbsent(clazz, item -> {
                return createClazzResolveInfoByClazz(item, clazzName, clazz2Super, clazz2Interfaces);
            });
        }));

        // 设置父类解析对象
        clazz2Super.forEach(
                (key, value) -> clazz2ClazzResolveInfo.get(key).setSuperClass(clazz2ClazzResolveInfo.get(value)));
        // 循环父类对象，把当前类设置为子类对象
        clazzResolveInfoList.stream()
                .filter(item -> Objects.nonNull(item.getSuperClass()))
                .collect(Collectors.groupingBy(ClazzResolveInfo::getSuperClass))
                .forEach(ClazzResolveInfo::setSubClasses);

        // Interfaces without an info, e.g. filtered out, are dropped from the list rather than
        // stored as null.
        clazz2Interfaces.forEach((key, value) -> clazz2ClazzResolveInfo.get(key)
                .setInterfaceClasses(Arrays.stream(value)
                        .map(clazz2ClazzResolveInfo::get)
                        .filter(Objects::nonNull)
                        .collect(Collectors.toList())));
        // Must follow the interface step above: saveInterfaceSubClazz reads the interface lists it
        // sets and appends each class to each of its interfaces' subclass lists.
        clazzResolveInfoList.forEach(item -> saveInterfaceSubClazz(item, item.getInterfaceClasses()));
    }

    /**
     * 按类名查找类解析信息，找不到则返回空集合
     *
     * @param clazzName 类名
     * @return 类解析信息列表
     */
    public List<ClazzResolveInfo> findClazzResolveInfo(String clazzName) {
        // An unknown name, or a class with no info yet, gives an empty list instead of null.
        List<ClazzResolveInfo> result = new ArrayList<>();
        Optional.ofNullable(clazzName2Clazz.get(clazzName))
                .ifPresent(item -> item.forEach(
                        sub -> Optional.ofNullable(clazz2ClazzResolveInfo.get(sub)).ifPresent(result::add)));
        return result;
    }

    /**
     * Instrument类字节码
     */
    public void tracingPoint() {
        clazzAnalysisLock.lock();
        try {
            // The flag is cleared while collecting, before retransformation runs, so a class is
            // picked up once per marking; for a duplicate Class the first info is kept.
            ConcurrentMap<Class<?>, ClazzResolveInfo> clazz2ResolveInfo = clazzResolveInfoList.stream()
                    .filter(ClazzResolveInfo::isShouldTransform)
                    .peek(item -> item.setShouldTransform(false))
                    .collect(Collectors.toConcurrentMap(ClazzResolveInfo::getClazz, item -> item, (before, after) -> before));
            // With nothing marked, no transformer is registered; the call goes to
            // ClazzByteAnalysis.getClazzBytesByRetransform instead.
            if (clazz2ResolveInfo.isEmpty()) {
                ClazzByteAnalysis.getClazzBytesByRetransform();
                return;
            }
            AsmClassFileTransformer transformer = new AsmClassFileTransformer();
            // The transformer gets this analysis and the chosen map before registration, because
            // Instrumentation.retransformClasses calls it during the retransform call itself.
            transformer.getClazzAnalysisAtomic().set(this);
            transformer.setClazz2ResolveInfo(clazz2ResolveInfo);
            // The true flag registers it as retransformation-capable; without it,
            // retransformClasses would not pass the classes through this transformer.
            instrumentation.addTransformer(transformer, true);
            try {
                retransformClasses(clazz2ResolveInfo, transformer);
            } finally {
                // Removed in finally so it never touches later class loads or the retransform in
                // stopInstrument, even when retransformClasses throws.
                instrumentation.removeTransformer(transformer);
            }
        } finally {
            clazzAnalysisLock.unlock();
        }
    }

    /**
     * On any Throwable, drops the class the transformer saw last and retries with the rest. Each
     * retry is one class smaller. When the JVM refused the classes before transforming any (one of
     * them failed its initialization), each class is retransformed alone and those refused are
     * dropped. Classes that remain are recorded for stopInstrument.
     */
    private void retransformClasses(Map<Class<?>, ClazzResolveInfo> clazz2ResolveInfo,
            AsmClassFileTransformer transformer) {
        try {
            Class<?>[] classes = clazz2ResolveInfo.keySet().toArray(new Class[0]);
            // All chosen classes go to the JVM in one batch; a failure anywhere sends control to
            // the catch.
            instrumentation.retransformClasses(classes);
        } catch (Throwable ex) {
            log.warn(
                    "Clazz retransform warn:{}",
                    transformer.getLastTransform());
            // remove returns null when the last transformed class is not a key, so no class can be
            // blamed and each is tried alone. Example: with five classes and C3 seen last, C3 is
            // removed and the batch is retried with four.
            if (Objects.isNull(transformer.getLastTransform())
                    || Objects.isNull(clazz2ResolveInfo.remove(transformer.getLastTransform()))) {
                clazz2ResolveInfo.keySet().removeIf(clazz -> !retransformClass(clazz));
            } else {
                retransformClasses(clazz2ResolveInfo, transformer);
            }
        }
        // Runs on every level of the recursion; the set ignores repeats, so the surviving classes
        // are recorded once.
        transformClasses.addAll(clazz2ResolveInfo.keySet());
    }

    /**
     * Used as a removeIf predicate: false on any Throwable drops the class from the map.
     */
    private boolean retransformClass(Class<?> clazz) {
        try {
            instrumentation.retransformClasses(clazz);
            return true;
        } catch (Throwable ex) {
            log.warn("Clazz retransform warn:{}", clazz.getName());
            return false;
        }
    }

    /**
     * 重新转换已打点的类，停止打点
     */
    public void stopInstrument() {
        clazzAnalysisLock.lock();
        try {
            // The transformer is no longer registered, so the JVM rebuilds these classes from
            // their initial bytes without its changes.
            instrumentation.retransformClasses(transformClasses.toArray(new Class[0]));
        } catch (UnmodifiableClassException e) {
            log.debug("failed to instrument classes. stack trace : ", e);
            // Only UnmodifiableClassException is wrapped into a ProfilingException; the finally
            // still releases the lock.
            throw ProfilingException.create(ProfilingErrorCode.PROFILING_TRANSFORM_CLASS_FAILED, e.getMessage());
        } finally {
            clazzAnalysisLock.unlock();
        }
    }

    /**
     * 添加这个类的解析信息
     *
     * @param loadClass 类对象
     * @return 类解析信息
     */
    public ClazzResolveInfo createClazzResolveInfo(Class<?> loadClass) {
        // Adds one newly seen class and links it at once. Only a superclass or interface that
        // already has an info is linked, and each such parent gets this class appended to its
        // subclass list, created as a CopyOnWriteArrayList if absent.
        ClazzResolveInfo clazzResolveInfo = new ClazzResolveInfo();
        clazzResolveInfo.setClazz(loadClass);
        clazzResolveInfo.setClassLoader(loadClass.getClassLoader());
        clazzResolveInfo.setClassName(loadClass.getName());
        if (Objects.nonNull(loadClass.getSuperclass())) {
            clazzResolveInfo.setSuperClass(clazz2ClazzResolveInfo.get(loadClass.getSuperclass()));
            if (Objects.nonNull(clazzResolveInfo.getSuperClass())) {
                List<ClazzResolveInfo> subClasses = Objects.isNull(clazzResolveInfo.getSuperClass().getSubClasses())
                        ? new CopyOnWriteArrayList<>()
                        : clazzResolveInfo.getSuperClass().getSubClasses();
                clazzResolveInfo.getSuperClass().setSubClasses(subClasses);
                subClasses.add(clazzResolveInfo);
            }
        }
        clazzResolveInfo.setInterfaceClasses(Arrays.stream(loadClass.getInterfaces())
                .map(clazz2ClazzResolveInfo::get)
                .filter(Objects::nonNull)
                .peek(item -> {
                    List<ClazzResolveInfo> subClasses =
                            Objects.isNull(item.getSubClasses()) ? new CopyOnWriteArrayList<>() : item.getSubClasses();
                    item.setSubClasses(subClasses);
                    subClasses.add(clazzResolveInfo);
                })
                .collect(Collectors.toList()));
        // The name entry is created when the name is new, so findClazzResolveInfo can reach the
        // class afterwards.
        List<Class> classes = clazzName2Clazz.computeIfAbsent(
                clazzResolveInfo.getClassName(), key -> new CopyOnWriteArrayList<>());
        classes.add(loadClass);
        clazz2ClazzResolveInfo.put(loadClass, clazzResolveInfo);
        clazzResolveInfoList.add(clazzResolveInfo);
        return clazzResolveInfo;
    }

    /**
     * 检查是否已经打点或者待打点
     *
     * @param classResolveInfo 类转换信息
     * @param methodName 方法名
     * @param methodSign 方法签名
     * @return boolean 是否已解析
     */
    public boolean checkExistAnalysis(ClazzResolveInfo classResolveInfo, String methodName, String methodSign) {
        // methods, methodSigns and methodScanStatus are parallel arrays, and the first entry
        // matching both name and signature decides. Example: a match with status NOT_SCAN stops
        // the loop and returns false, any other status returns true, and no match also returns
        // false.
        String[] methods = classResolveInfo.getMethods();
        String[] methodSigns = classResolveInfo.getMethodSigns();
        int[] methodScanStatus = classResolveInfo.getMethodScanStatus();
        for (int i = 0; i < methods.length; i++) {
            if (Objects.equals(methods[i], methodName) && Objects.equals(methodSigns[i], methodSign)) {
                if (methodScanStatus[i] != ScanStatusEnum.NOT_SCAN.getStatus()) {
                    return true;
                } else {
                    break;
                }
            }
        }
        return false;
    }

    /**
     * 检查方法是否需要解析字节码
     *
     * @param clazzName 类名
     * @param methodName 方法名
     * @return 是否进行解析
     */
    public boolean checkMethodCanScan(String clazzName, String methodName) {
        // Exclusion is tested first, and inclusion only re-admits excluded names. Example:
        // excludePackages {"a.b"} with includeClasses {"a.b.C"} lets a.b.C through and blocks
        // a.b.D, while any class outside a.b passes whatever the include sets hold.
        boolean canScan = true;
        if (checkExclude(clazzName, methodName)) {
            canScan = checkInclude(clazzName, methodName);
        }
        return canScan;
    }

    /**
     * Example: "a.b;c.d" adds "a.b" and "c.d"; the parts are not trimmed.
     */
    private void dataCheckAndAddInfo(String sourceData, Set<String> collector) {
        if (Objects.nonNull(sourceData)) {
            collector.addAll(Arrays.asList(sourceData.split(";")));
        }
    }

    /**
     * A null list means the class has no linked interfaces; a missing subclass list is created
     * here as an ArrayList, not a CopyOnWriteArrayList as in createClazzResolveInfo.
     */
    private void saveInterfaceSubClazz(ClazzResolveInfo item, List<ClazzResolveInfo> interfaceClasses) {
        if (Objects.nonNull(interfaceClasses)) {
            for (ClazzResolveInfo interfaceClass : interfaceClasses) {
                List<ClazzResolveInfo> subClassInfos =
                        Objects.nonNull(interfaceClass.getSubClasses()) ? interfaceClass.getSubClasses() : new ArrayList<>();
                subClassInfos.add(item);
                interfaceClass.setSubClasses(subClassInfos);
            }
        }
    }

    /**
     * Runs inside computeIfAbsent, so it only records raw super and interface classes for the
     * later linking passes in analysisClassGetClazzResolveInfo.
     */
    private ClazzResolveInfo createClazzResolveInfoByClazz(Class<?> clazz, String clazzName,
            Map<Class<?>, Class<?>> clazz2Super, Map<Class<?>, Class<?>[]> clazz2Interfaces) {
        ClazzResolveInfo classInfo = new ClazzResolveInfo();
        classInfo.setClazz(clazz);
        classInfo.setClassLoader(clazz.getClassLoader());
        classInfo.setClassName(clazzName);
        clazzResolveInfoList.add(classInfo);
        if (Objects.nonNull(clazz.getSuperclass())) {
            clazz2Super.put(clazz, clazz.getSuperclass());
        }
        clazz2Interfaces.put(clazz, clazz.getInterfaces());
        return classInfo;
    }

    /**
     * && binds before ||, so a package entry matches as a dotted prefix: "a.b" and "a.b." both
     * match "a.b.C" but not "a.bc.D". Method entries are keyed as class name, dot, method name,
     * e.g. "a.b.C.run".
     */
    private boolean checkInclude(String clazzName, String methodName) {
        for (String includePackage : includePackages) {
            if (includePackage.endsWith(".") && clazzName.startsWith(includePackage)
                    || clazzName.startsWith(includePackage + ".")) {
                return true;
            }
        }
        return includeClasses.contains(clazzName) || includeMethods.contains(clazzName + "." + methodName);
    }

    /**
     * Uses the same matching rules as checkInclude, applied to the exclude sets.
     */
    private boolean checkExclude(String clazzName, String methodName) {
        for (String excludePackage : excludePackages) {
            if (excludePackage.endsWith(".") && clazzName.startsWith(excludePackage)
                    || clazzName.startsWith(excludePackage + ".")) {
                return true;
            }
        }
        return excludeClasses.contains(clazzName) || excludeMethods.contains(clazzName + "." + methodName);
    }

    /**
     * Returns the live map, not a copy, so callers see and can change the shared index.
     */
    public Map<Class<?>, ClazzResolveInfo> getClazz2ClazzResolveInfo() {
        return clazz2ClazzResolveInfo;
    }

    /**
     * Returns the live list that tracingPoint scans, not a copy.
     */
    public List<ClazzResolveInfo> getClazzResolveInfoList() {
        return clazzResolveInfoList;
    }
}
