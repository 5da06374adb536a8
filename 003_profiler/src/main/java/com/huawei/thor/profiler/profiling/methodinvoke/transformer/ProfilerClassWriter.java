/*
 * A class writer whose superclass lookup prefers classes collected from the running VM over
 * loading them by name. ASM calls getCommonSuperClass while computing frames. The static classMap
 * is set through setClassMap, dropped by clear, and shared by every instance.
 */
package com.huawei.thor.profiler.profiling.methodinvoke.transformer;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProfilerClassWriter extends ClassWriter {
    private static final Logger log = LoggerFactory.getLogger(ProfilerClassWriter.class);

    /**
     * inst 运行中收集的类对元数据
     */
    private static Map<String, List<Class>> classMap;

    public ProfilerClassWriter(ClassReader classReader, int flags) {
        super(classReader, flags);
    }

    public static void setClassMap(Map<String, List<Class>> classMap) {
        ProfilerClassWriter.classMap = classMap;
    }

    public static void clear() {
        classMap = null;
    }

    @Override
    protected String getCommonSuperClass(String type1, String type2)
    {
        // 优先从收集的类映射中查找，找不到时再用类加载器加载
        ClassLoader classLoader = getClassLoader();
        String replaceFirstType = type1.replace('/', '.');
        String replaceSecondType = type2.replace('/', '.');

        // The map keys use dotted names, so the slash form from ASM is converted first. When one
        // name maps to several classes, the first class in the list is used.
        List<Class> firstClassList = classMap.get(replaceFirstType);
        List<Class> secondClassList = classMap.get(replaceSecondType);

        Class<?> firstClass, secondClass;
        try {
            if (Objects.isNull(firstClassList)){
                firstClass = classLoader.loadClass(replaceFirstType);
            } else {
                firstClass = firstClassList.get(0);
            }

            if (Objects.isNull(secondClassList)) {
                secondClass = classLoader.loadClass(replaceSecondType);
            } else {
                secondClass = secondClassList.get(0);
            }
        } catch (ClassNotFoundException e){
            log.warn("profilerClassWriter class not found.");
            // A type that cannot be resolved falls back to Object, the widest common type.
            return "java/lang/Object";
        }

        if (firstClass.isAssignableFrom(secondClass)) {
            return type1;
        }
        if (secondClass.isAssignableFrom(firstClass)) {
            return type2;
        }
        // When either type is an interface, there is no shared class chain to walk, so Object is
        // used.
        if (firstClass.isInterface() || secondClass.isInterface() ) {
            return "java/lang/Object";
        } else {
            // Climbs the first class's superclasses until one accepts the second class. Object
            // accepts any class, so the loop ends. For example, Integer and Long meet at Number,
            // which is returned as java/lang/Number.
            do {
                firstClass = firstClass.getSuperclass();
            } while (!firstClass.isAssignableFrom(secondClass));
            return firstClass.getName().replace('.', '/');
        }
    }

}
