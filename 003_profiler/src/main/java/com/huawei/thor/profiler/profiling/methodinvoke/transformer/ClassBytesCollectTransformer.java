/*
 * Captures the unmodified bytes of requested classes as they pass through the instrumentation API,
 * and never changes the classes. saveClazzByte arms it with the wanted set, the byte store and a
 * callback. clear disarms it, and transform then does nothing.
 */
package com.huawei.thor.profiler.profiling.methodinvoke.transformer;

import java.lang.instrument.ClassFileTransformer;
import java.security.ProtectionDomain;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Consumer;

public class ClassBytesCollectTransformer implements ClassFileTransformer {
    /**
     * 需要收集的类
     */
    private Set<Class<?>> clazzSet;

    /**
     * 保存类的字节数据
     */
    private Map<Class<?>, byte[]> clazzBytesMap;

    /**
     * 收集类字节数据完成后触发的通知方法
     */
    private Consumer<Class<?>> notifyClazzByte;

    public void saveClazzByte(Set<Class<?>> clazzSet, Map<Class<?>, byte[]> clazzBytesMap,
            Consumer<Class<?>> notifyClazzByte) {
        this.clazzBytesMap = clazzBytesMap;
        this.notifyClazzByte = notifyClazzByte;
        this.clazzSet = clazzSet;
    }

    @Override
    public byte[] transform(ClassLoader classLoader, String className, Class<?> clazz, ProtectionDomain protectionDomain,
            byte[] bytes) {
        if (Objects.nonNull(clazzSet) && clazzSet.contains(clazz)) {
            // Removing the class from the set first means each class is captured at most once per
            // arming, even if it passes through again.
            clazzSet.remove(clazz);
            clazzBytesMap.put(clazz, bytes);
            // The callback runs after the bytes are stored, so it can read them from the map.
            notifyClazzByte.accept(clazz);
        }
        return null;
    }

    public void clear() {
        this.clazzSet = null;
        this.clazzBytesMap = null;
        this.notifyClazzByte = null;
    }
}
