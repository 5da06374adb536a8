/*
 * Uses ASM to rewrite the bytecode of selected classes so that their methods carry timing probes.
 * The class-to-info map passed to setClazz2ResolveInfo decides which classes are touched. The
 * current ClazzAnalysis in the atomic reference is handed to the visitor on each call. The reader
 * feeds a TimeCountClassVisitor, which writes into a ProfilerClassWriter, and the writer's bytes
 * become the new class definition.
 */
package com.huawei.thor.profiler.profiling.methodinvoke.transformer;

import com.huawei.thor.profiler.profiling.methodinvoke.ClazzAnalysis;
import com.huawei.thor.profiler.profiling.methodinvoke.asm.visitor.TimeCountClassVisitor;
import com.huawei.thor.profiler.profiling.methodinvoke.dto.ClazzResolveInfo;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.instrument.ClassFileTransformer;
import java.security.ProtectionDomain;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AsmClassFileTransformer implements ClassFileTransformer {
    private static final Logger log = LoggerFactory.getLogger(AsmClassFileTransformer.class);

    /**
     * key为需要修改的class对象，value为修改需要的辅助数据
     */
    private Map<Class<?>, ClazzResolveInfo> clazz2ResolveInfo;

    /**
     * 最近一次操作的类
     */
    private Class<?> lastTransform;

    /**
     * 类分析结果
     */
    private AtomicReference<ClazzAnalysis> clazzAnalysisAtomic = new AtomicReference<>();

    @Override
    public byte[] transform(ClassLoader classLoader, String className, Class<?> clazz, ProtectionDomain protectionDomain,
            byte[] bytes) {
        // 获取需修改的类信息
        ClazzResolveInfo resolveInfo = clazz2ResolveInfo.get(clazz);
        // The map is read here without a null check, so it must be set before this transformer
        // receives classes. Returning null leaves a class that is not selected unchanged.
        if (Objects.isNull(resolveInfo)) {
            return null;
        }

        try (InputStream input = new ByteArrayInputStream(bytes)) {

            // 使用ASM为类上的方法逐个增加时间开销打点
            ClassReader cr = new ClassReader(input);
            // COMPUTE_FRAMES makes ASM rebuild the stack map frames itself, and that work calls
            // ProfilerClassWriter's getCommonSuperClass.
            ClassWriter cw = new ProfilerClassWriter(cr, ClassWriter.COMPUTE_MAXS | ClassWriter.COMPUTE_FRAMES);

            ClassVisitor timingVisitor = new TimeCountClassVisitor(cw, resolveInfo, clazzAnalysisAtomic.get());
            cr.accept(timingVisitor, ClassReader.EXPAND_FRAMES);
            lastTransform = clazz;
            return cw.toByteArray();
        } catch (Exception e) {
            log.warn("asm transformer replace class:{}, bytes warn.", className);
        }
        // This line is reached only after an exception. The class is still recorded as the last
        // one handled, and returning null keeps its original bytes.
        lastTransform = clazz;
        return null;
    }

    public void setClazz2ResolveInfo(Map<Class<?>, ClazzResolveInfo> clazz2ResolveInfo) {
        this.clazz2ResolveInfo = clazz2ResolveInfo;
    }

    public Class<?> getLastTransform() {
        return lastTransform;
    }

    public AtomicReference<ClazzAnalysis> getClazzAnalysisAtomic() {
        return clazzAnalysisAtomic;
    }
}
