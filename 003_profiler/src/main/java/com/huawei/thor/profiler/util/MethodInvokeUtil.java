/*
 * Builds JVM type descriptors for methods and constructors, tests access-flag bits, and wraps
 * native calls that read class bytes and listen for class loads. startListeningClassLoad stores
 * the queue and then starts the native listener. loadingClassHook either queues a class there or
 * reads its bytes directly, and stop clears the queue. A native method that fails to link during
 * start or stop is logged, not thrown.
 */
package com.huawei.thor.profiler.util;

import com.huawei.thor.profiler.profiling.methodinvoke.dic.AccessEnum;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.BlockingQueue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MethodInvokeUtil {
    private static final Logger log = LoggerFactory.getLogger(MethodInvokeUtil.class);

    /**
     * Matched as a plain substring of the class name in loadingClassHook.
     */
    private static final String DEFAULT_PACKAGES = "com.huawei.thor";

    /**
     * Prefix for non-primitive types, as in "Ljava/lang/String;".
     */
    private static final char REFERENCE_STR = 'L';

    /**
     * Single-letter descriptor code for each primitive type and void, filled once by the static
     * block.
     */
    private static final Map<Class<?>, Character> BASE_CLASS_STR = new HashMap<>();

    /**
     * Set by startListeningClassLoad and cleared by stop, so a class can be queued only while
     * listening is active.
     */
    private static BlockingQueue<Class<?>> loadingClassQueue;

    static {
        BASE_CLASS_STR.put(int.class, 'I');
        BASE_CLASS_STR.put(boolean.class, 'Z');
        BASE_CLASS_STR.put(byte.class, 'B');
        BASE_CLASS_STR.put(char.class, 'C');
        BASE_CLASS_STR.put(long.class, 'J');
        BASE_CLASS_STR.put(float.class, 'F');
        BASE_CLASS_STR.put(double.class, 'D');
        BASE_CLASS_STR.put(void.class, 'V');
        BASE_CLASS_STR.put(short.class, 'S');
    }

    private MethodInvokeUtil() {
    }

    /**
     * jvm中读取类字节码
     *
     * @param cls cls
     * @return byte[]
     */
    public static native byte[] getClassBytesFromMemory(Class<?> cls);

    private static native void startListeningClassLoad();

    private static native void reTransformClasses(Class<?>[] classes, int len);

    /**
     * stop
     */
    public static void stop() {
        try {
            // UnsatisfiedLinkError means the native side is not linked; it is caught so the queue
            // below is still cleared.
            stopListeningClassLoad();
        } catch (UnsatisfiedLinkError e) {
            log.warn("stop listening class load warn");
        }
        loadingClassQueue = null;
    }

    public static native void stopListeningClassLoad();

    /**
     * start
     *
     * @param classQueue classQueue
     */
    public static void startListeningClassLoad(BlockingQueue<Class<?>> classQueue) {
        // Assigned before the native listener starts, so the queue is already set when listening
        // begins.
        loadingClassQueue = classQueue;
        try {
            startListeningClassLoad();
        } catch (UnsatisfiedLinkError e) {
            log.warn("start listening class load warn");
        }
    }

    /**
     * getMethodSign
     *
     * @param method method
     * @return sign
     */
    public static String getMethodSign(Method method) {
        Class[] paramTypes = method.getParameterTypes();
        Class<?> returnType = method.getReturnType();
        return getSign(paramTypes, returnType);
    }

    /**
     * getConstructorSigns
     *
     * @param constructor constructor
     * @return sign
     */
    public static String getConstructorSigns(Constructor<?> constructor) {
        Class[] paramTypes = constructor.getParameterTypes();
        // Constructors always end in "V"; a constructor taking (int, String) gives
        // "(ILjava/lang/String;)V".
        return getSign(paramTypes, void.class);
    }

    /**
     * loadingClassHook
     *
     * @param proxyClass proxyClass
     */
    public static void loadingClassHook(Class<?> proxyClass) {
        // A class goes to the queue only when it comes from a different class loader and its name
        // lacks "com.huawei.thor"; every other class has its bytes read directly.
        if (proxyClass.getClassLoader() != MethodInvokeUtil.class.getClassLoader()
                && !proxyClass.getName().contains(DEFAULT_PACKAGES)) {
            loadingClassQueue.add(proxyClass);
            return;
        }
        getClassBytesFromMemory(proxyClass);
    }

    public static boolean isNative(int access) {
        // A flag counts as set when ANDing access with its AccessEnum mask gives a positive value.
        return (access & AccessEnum.NATIVE.getValue()) > 0;
    }

    public static boolean isFinal(int access) {
        return (access & AccessEnum.FINAL.getValue()) > 0;
    }

    public static boolean isStatic(int access) {
        return (access & AccessEnum.STATIC.getValue()) > 0;
    }

    public static boolean isAbstract(int access) {
        return (access & AccessEnum.ABSTRACT.getValue()) > 0;
    }

    public static boolean isInterface(int access) {
        return (access & AccessEnum.INTERFACE.getValue()) > 0;
    }

    /**
     * Parameters are written in order inside parentheses, followed by the return type, so String[]
     * f(int, long[]) gives "(I[J)[Ljava/lang/String;".
     */
    private static String getSign(Class[] paramTypes, Class<?> returnType) {
        StringBuilder signSb = new StringBuilder();
        signSb.append('(');
        for (int i = 0; i < paramTypes.length; i++) {
            appendSignStr(signSb, paramTypes[i]);
        }
        signSb.append(')');
        appendSignStr(signSb, returnType);
        return signSb.toString();
    }

    private static void appendSignStr(StringBuilder sb, Class<?> typeClazz) {
        Class<?> type = typeClazz;
        // Each array dimension adds one '[' before the element type, so int[][] becomes "[[I".
        while (type.isArray()) {
            sb.append('[');
            type = type.getComponentType();
        }
        Character typeStr = BASE_CLASS_STR.get(type);

        if (Objects.nonNull(typeStr)) {
            sb.append(typeStr);
            return;
        }
        sb.append(REFERENCE_STR);
        // Dots in the binary name become slashes and '$' stays, so java.util.Map$Entry gives
        // "Ljava/util/Map$Entry;".
        sb.append(type.getName().replace('.', '/'));
        sb.append(';');
    }
}
