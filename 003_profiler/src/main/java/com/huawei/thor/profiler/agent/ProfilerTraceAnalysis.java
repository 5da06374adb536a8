/*
 * Answers method-listing and class-listing queries against the running JVM using instrumentation
 * and ASM. getMethodInfo finds the requested class and reads its bytes directly. If that fails, it
 * triggers a retransform whose callback completes a future with the bytes. It then fills the
 * response with the distinct method names that getClazzMethods parses. getLoadedClassNames lists
 * loaded classes that come from a loader other than this class's own.
 */
package com.huawei.thor.profiler.agent;

import com.huawei.thor.profiler.message.ProfileCommand;
import com.huawei.thor.profiler.message.ProfileResponse;
import com.huawei.thor.profiler.profiling.methodinvoke.ClazzByteAnalysis;
import com.huawei.thor.profiler.profiling.methodinvoke.asm.visitor.MethodInfoCollectVisitor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.stream.Collectors;

import org.objectweb.asm.ClassReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProfilerTraceAnalysis {

    private static final Logger log = LoggerFactory.getLogger(ProfilerTraceAnalysis.class);

    private static final String DEFAULT_PACKAGES = "com.huawei.thor";

    public static ProfilerTraceAnalysis getInstance() {
        return ProfilerTraceAnalysisHolder.INSTANCE;
    }

    private static class ProfilerTraceAnalysisHolder {
        private static final ProfilerTraceAnalysis INSTANCE = new ProfilerTraceAnalysis();
    }

    /**
     * 获取方法信息，包括class类
     */
    public void getMethodInfo(ProfilerInstrument instrument, ProfileCommand command, ProfileResponse.Builder response) {
        CompletableFuture<byte[]> future = new CompletableFuture<>();
        // The callback is registered before any retransform below, because on that path the bytes
        // reach the future only through it.
        ClazzByteAnalysis.init(instrument.getInstrumentation(), (clazz) -> future.complete(ClazzByteAnalysis.getClassBytes(clazz)));
        String className = command.getAnalysisMethod().getClassName();
        final Class<?> clazz = instrument.findClass(className);
        // An unknown class yields an empty name list rather than an error.
        if (Objects.isNull(clazz)) {
            response.addAllClassOrMethodName(Collections.emptyList());
            return;
        }
        byte[] classBytes = ClazzByteAnalysis.getClassBytes(clazz);
        if (Objects.isNull(classBytes)) {
            try {
                // Waits at most 5 seconds for the callback; on timeout, interruption or failure
                // the response gets no names. ClazzByteAnalysis.clear runs in finally on every
                // path through this branch.
                ClazzByteAnalysis.getClazzBytesByRetransform();
                classBytes = future.get(5L, TimeUnit.SECONDS);
            } catch (InterruptedException | ExecutionException | TimeoutException e) {
                log.warn("get {} class bytes for get method info warn", className);
                response.addAllClassOrMethodName(Collections.emptyList());
                return;
            } finally {
                ClazzByteAnalysis.clear();
            }
        }
        // Duplicate names are removed in first-seen order.
        response.addAllClassOrMethodName(getClazzMethods(classBytes).stream().distinct().collect(Collectors.toList()));
    }

    /**
     * Parses the class bytes with ASM and returns the names the visitor collects; the signature
     * and access lists it also fills are discarded. Null bytes give an empty list.
     */
    public List<String> getClazzMethods(byte[] classBytes) {
        List<String> methods = new ArrayList<>();
        if (Objects.isNull(classBytes)) {
            return methods;
        }
        List<String> methodSigns = new ArrayList<>();
        List<Integer> methodAccessList = new ArrayList<>();
        ClassReader classReader = new ClassReader(classBytes);
        MethodInfoCollectVisitor infoCollectVisitor = new MethodInfoCollectVisitor();
        infoCollectVisitor.setMethodAccessList(methodAccessList);
        infoCollectVisitor.setMethods(methods);
        infoCollectVisitor.setMethodSigns(methodSigns);
        classReader.accept(infoCollectVisitor, 0);
        return methods;
    }

    /**
     * 获取用户扩展的类名
     */
    public List<String> getLoadedClassNames(ProfilerInstrument instrument) {
        // Drops classes from this class's own loader and any name that contains DEFAULT_PACKAGES
        // anywhere, not only as a prefix.
        return Arrays.stream(instrument.getAllLoadedClasses())
            .filter(item -> item.getClassLoader() != this.getClass().getClassLoader())
            .map(Class::getName)
            .filter(item -> !item.contains(DEFAULT_PACKAGES))
            .distinct()
            .collect(Collectors.toList());
    }

}
