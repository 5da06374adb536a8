package com.huawei.thor.profiler.profiling.methodinvoke;

import com.huawei.thor.profiler.profiling.methodinvoke.asm.visitor.MethodInfoCollectVisitor;
import com.huawei.thor.profiler.profiling.methodinvoke.asm.visitor.MethodInvokeAnalysisVisitor;
import com.huawei.thor.profiler.profiling.methodinvoke.dic.ScanStatusEnum;
import com.huawei.thor.profiler.profiling.methodinvoke.dto.ClazzResolveInfo;
import com.huawei.thor.profiler.profiling.methodinvoke.dto.WaitingAnalysisMethod;
import com.huawei.thor.profiler.profiling.methodinvoke.transformer.ClassBytesCollectTransformer;
import com.huawei.thor.profiler.util.MethodInvokeUtil;

import java.io.IOException;
import java.io.InputStream;
import java.lang.instrument.Instrumentation;
import java.lang.instrument.UnmodifiableClassException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.function.Consumer;

import org.objectweb.asm.ClassReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClazzByteAnalysis {
    private static final Logger log = LoggerFactory.getLogger(ClazzByteAnalysis.class);

    /**
     * when transform collect class bytes in the memory, it will be record in this map
     */
    private static Map<Class<?>, byte[]> clazzBytesMap = new ConcurrentHashMap<>();

    /**
     * a set for record the class whose bytes could not be found and need to be retransformed
     */
    private static Set<Class<?>> clazzSet = new CopyOnWriteArraySet<>();
    private static Instrumentation instrumentation;
    /**
     * classes whose bytes could not be found are retransformed<br>
     * after retransform, their class bytes will be collect by transformer<br>
     * => the transformer will collect class bytes to clazzBytesMap
     */
    private static ClassBytesCollectTransformer classBytesCollectTransformer = new ClassBytesCollectTransformer();

    private ClazzByteAnalysis() {
    }

    public static void init(Instrumentation instrumentation, Consumer<Class<?>> notifyClazzByte) {
        ClazzByteAnalysis.instrumentation = instrumentation;
        // the transformer records class bytes into these containers when classes are retransformed
        classBytesCollectTransformer.saveClazzByte(clazzSet, clazzBytesMap, notifyClazzByte);
        // The second argument allows retransformation; without it, retransformClasses would not
        // pass classes through this transformer and the clazzSet fallback would never collect
        // bytes.
        instrumentation.addTransformer(classBytesCollectTransformer, true);
    }

    public static void clear() {
        // The transformer is removed before the containers are emptied so that no retransform in
        // progress can refill them after clearing.
        instrumentation.removeTransformer(classBytesCollectTransformer);
        classBytesCollectTransformer.clear();
        clazzSet.clear();
        clazzBytesMap.clear();
        instrumentation = null;
    }

    /**
     * get class bytes by following order:
     * <p>
     * 0.already collected bytes
     * </p>
     * <p>
     * 1.jvmti get
     * </p>
     * <p>
     * 2.getResourceAsStream
     * </p>
     * <p>
     * 3.transform when retransform class
     * </p>
     *
     * @param clazz clazz want to get bytes
     * @return bytes
     */
    public static byte[] getClassBytes(Class<?> clazz) {
        byte[] result = clazzBytesMap.get(clazz);
        if (Objects.nonNull(result)) {
            return result;
        }

        // Only bytes obtained here are cached. Bytes read from the .class resource are not stored,
        // so that lookup repeats on every call.
        result = getClassBytesByJVMTI(clazz);
        if (Objects.nonNull(result)) {
            clazzBytesMap.put(clazz, result);
            return result;
        }

        result = getClassBytesBySourceFile(clazz);
        // A null result queues the class for getClazzBytesByRetransform. Its bytes then reach
        // clazzBytesMap through the transformer and are returned by a later call.
        if (Objects.isNull(result)) {
            clazzSet.add(clazz);
        }
        return result;
    }

    public static void analysisMethodsByClassBytes(ClazzResolveInfo clazzResolveInfo, byte[] classBytes) {
        List<String> methods = new ArrayList<>();
        List<String> methodSigns = new ArrayList<>();
        List<Integer> methodAccessList = new ArrayList<>();
        // Flags 0 parse every attribute, including code, so the collector sees every method.
        ClassReader classReader = new ClassReader(classBytes);
        MethodInfoCollectVisitor infoCollectVisitor = new MethodInfoCollectVisitor();
        infoCollectVisitor.setMethodAccessList(methodAccessList);
        infoCollectVisitor.setMethods(methods);
        infoCollectVisitor.setMethodSigns(methodSigns);
        classReader.accept(infoCollectVisitor, 0);

        // All six arrays are parallel: index i describes the same method in methods, signs,
        // access, scan status, depth and enter mark. An empty class yields zero-length arrays.
        int[] methodScanStatus = new int[methods.size()];
        int[] methodDepthAry = new int[methods.size()];
        boolean[] enterMethodMarkAry = new boolean[methods.size()];
        Arrays.fill(methodScanStatus, ScanStatusEnum.NOT_SCAN.getStatus());
        Arrays.fill(methodDepthAry, 0);
        Arrays.fill(enterMethodMarkAry, false);
        clazzResolveInfo.setMethods(methods.toArray(new String[0]));
        clazzResolveInfo.setMethodSigns(methodSigns.toArray(new String[0]));
        clazzResolveInfo.setMethodAccessArr(methodAccessList.toArray(new Integer[0]));
        clazzResolveInfo.setMethodScanStatus(methodScanStatus);
        clazzResolveInfo.setMethodDepths(methodDepthAry);
        clazzResolveInfo.setEnterMethodMarks(enterMethodMarkAry);
    }


    /**
     * get class bytes by .class file
     *
     * @param clazz clazz want to get bytes
     * @return bytes
     */
    private static byte[] getClassBytesBySourceFile(Class<?> clazz) {
        byte[] result = null;
        InputStream resourceAsStream = null;
        try {
            // The name is resolved relative to the class's own package, for example Foo.class
            // beside Foo.
            resourceAsStream = clazz.getResourceAsStream(clazz.getName().substring(clazz.getName().lastIndexOf('.') + 1) + ".class");
            if (Objects.nonNull(resourceAsStream)) {
                byte[] tmpBytes = new byte[1024];
                int len;
                int totalLen = 0;
                List<byte[]> byteAryList = new ArrayList<>();
                List<Integer> byteAryLengthList = new ArrayList<>();
                while ((len = resourceAsStream.read(tmpBytes)) != -1) {
                    byteAryLengthList.add(len);
                    byteAryList.add(tmpBytes);
                    // Each chunk needs a fresh buffer because the list keeps references. Reusing
                    // tmpBytes would make every stored chunk hold the last read. For 2500 bytes
                    // read in chunks of 1024, 1024 and 452, result is 2500 long.
                    tmpBytes = new byte[1024];
                    totalLen += len;
                }
                // Result is only assigned after the whole stream is read, so a failure mid-read
                // still returns null.
                result = new byte[totalLen];
                int lastCopyTotalLen = 0;
                for (int i = 0; i < byteAryList.size(); i++) {
                    System.arraycopy(byteAryList.get(i), 0, result, lastCopyTotalLen, byteAryLengthList.get(i));
                    lastCopyTotalLen += byteAryLengthList.get(i);
                }
            }
        } catch (Throwable ex) {
            log.warn("class byte by source file warn.ex.getMessage:{}", ex.getMessage());
        } finally {
            if (Objects.nonNull(resourceAsStream)) {
                try {
                    resourceAsStream.close();
                } catch (IOException e) {
                    log.warn("close classByteStream warn.", e);
                }
            }
        }

        return result;
    }

    /**
     * get class bytes by jvmti
     *
     * @param clazz class which want to get bytes
     * @return bytes
     */
    private static byte[] getClassBytesByJVMTI(Class<?> clazz) {
        byte[] classBytesFromMemory = null;
        try {
            classBytesFromMemory = MethodInvokeUtil.getClassBytesFromMemory(clazz);
        } catch (UnsatisfiedLinkError e) {
            log.warn("jvmti get class bytes warn");
        }
        return classBytesFromMemory;
    }

    /**
     * scan bytes for getting method invoke in this method
     *
     * @param classReader               class reader
     * @param method                    method want to scan
     * @param methodSign                method sign for this method
     * @param methodAccess              method access for this method
     * @return method invoke list result which have already scan
     */
    public static List<WaitingAnalysisMethod> scanClassByteGetInvoke(ClassReader classReader, String method, String methodSign, Integer methodAccess) {
        // Native and abstract methods have no code to scan. The empty list returned is immutable.
        if (MethodInvokeUtil.isNative(methodAccess) || MethodInvokeUtil.isAbstract(methodAccess) || MethodInvokeUtil.isInterface(methodAccess)) {
            return Collections.emptyList();
        }
        MethodInvokeAnalysisVisitor invokeAnalysisVisitor = new MethodInvokeAnalysisVisitor();
        List<WaitingAnalysisMethod> result = new ArrayList<>();
        invokeAnalysisVisitor.setMethod(method);
        invokeAnalysisVisitor.setSign(methodSign);
        invokeAnalysisVisitor.setInvokeMethods(result);
        // Frames are skipped because only invoke instructions are collected. The visitor fills
        // result during accept.
        classReader.accept(invokeAnalysisVisitor, ClassReader.SKIP_FRAMES);
        return result;
    }

    /**
     * get class bytes in memory by retransform
     */
    public static void getClazzBytesByRetransform() {
        try {
            // One unmodifiable class fails the whole batch, which is logged and dropped. The set
            // is not emptied here.
            instrumentation.retransformClasses(clazzSet.toArray(new Class<?>[0]));
        } catch (UnmodifiableClassException e) {
            log.warn("find class bytes warn");
        }
    }

}
