/*
 * Rewrites one method so that it reports timing to static hooks. On entry it pushes a class id, a
 * method id and two flags, then calls the start hook. Before each normal return it calls the end
 * hook. A Throwable handler wraps the whole body, calls the exception end hook and rethrows. Ids
 * come from a static counter and map shared by every adapter, so a name keeps the same id until
 * clear runs. Each newly issued id is also offered to the queue when one is set.
 */
package com.huawei.thor.profiler.profiling.methodinvoke.asm.visitor;

import com.huawei.thor.profiler.agent.methodinvoke.IdNamePair;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import org.objectweb.asm.Label;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Type;
import org.objectweb.asm.commons.AdviceAdapter;

/**
 * 方法的进入出口增强，负责处理类和方法的id编号与映射
 */
public class TimeCostAdapter extends AdviceAdapter {

    /**
     * id生成器
     */
    private static AtomicInteger seq = new AtomicInteger(0);

    /**
     * name与id的映射关系
     */
    private static Map<String, Integer> name2Seq = new ConcurrentHashMap<>();

    /**
     * id与名信息队列
     */
    private static LinkedBlockingQueue<IdNamePair> id2NameQueue;

    /**
     * agent的调用部分
     */
    private static String invokeClassStr = "com/huawei/thor/profiler/agent/methodinvoke/MethodInvokeTrace";

    private static String endMethod = "methodCostEndCollect";

    /**
     * from and to bound the range covered by the Throwable handler, and target is where the
     * handler starts. to and target are placed at the same point in visitMaxs.
     */
    private Label from = new Label();

    private Label to = new Label();

    private Label target = new Label();

    private String className;

    private String methodName;

    private String descriptor;

    private Boolean isEnter;

    private Boolean isExcludeAnalysis;

    protected TimeCostAdapter(int api, MethodVisitor visitor, int access, String methodName, String descriptor) {
        super(api, visitor, access, methodName, descriptor);
        this.methodName = methodName;
        this.descriptor = descriptor;
    }

    /**
     * 清除名和id的映射关系
     */
    public static void clear() {
        // Ids restart at 1 after this, and no mappings are sent until setId2NameQueue is called
        // again. Classes already rewritten still carry their old ids as constants.
        seq.set(0);
        name2Seq.clear();
        id2NameQueue = null;
    }

    /**
     * 初始化类名和方法进出标记
     * 
     * @param className 类名
     * @param isEnter 是否为切入点
     * @param isExcludeAnalysis 排除分析的类匹配结果
     */
    public void initClassNameAndEnterMark(String className, Boolean isEnter, Boolean isExcludeAnalysis) {
        this.className = className;
        this.isEnter = isEnter;
        this.isExcludeAnalysis = isExcludeAnalysis;
    }

    /**
     * initClassNameAndEnterMark must run before the method body is visited, because the class name
     * and both flags are read here. For constructors, AdviceAdapter calls this only after the
     * super or this constructor call.
     */
    @Override
    public void onMethodEnter() {
        mv.visitCode();
        // Placing from before the start hook puts the hook call itself inside the protected range.
        mv.visitLabel(from);
        // Class names and methodName+descriptor keys share one map and one counter, so the two
        // kinds never reuse a number. For example, the first class "a/B" gets 1 and its method
        // "run()V" gets 2. A second visit of either name reuses that id.
        mv.visitLdcInsn(name2Seq.computeIfAbsent(className, this::getIdAndSendMapping));
        mv.visitLdcInsn(name2Seq.computeIfAbsent((methodName + descriptor), this::getIdAndSendMapping));
        mv.visitLdcInsn(this.isEnter);
        mv.visitLdcInsn(this.isExcludeAnalysis);
        // The four pushed values match the (IIZZ)V descriptor: two int ids followed by the enter
        // flag and the exclude flag.
        mv.visitMethodInsn(INVOKESTATIC, invokeClassStr, "methodCostStartCollect", "(IIZZ)V", false);
    }

    /**
     * addAndGet makes the first id after a reset 1. offer does not block, so if the queue rejects
     * the pair the id is still returned but its name is never sent.
     */
    private Integer getIdAndSendMapping(String name) {
        int id = seq.addAndGet(1);
        if (Objects.nonNull(id2NameQueue)) {
            id2NameQueue.offer(IdNamePair.builder().id(id).name(name).build());
        }
        return id;
    }

    /**
     * An ATHROW exit falls outside this range, so no end hook is emitted for it here. That path is
     * left to the handler added in visitMaxs.
     */
    @Override
    public void onMethodExit(int opcode) {
        // IRETURN through RETURN are the consecutive opcodes for every return kind, so this
        // matches all normal exits.
        if (opcode >= IRETURN && opcode <= RETURN) {
            mv.visitMethodInsn(INVOKESTATIC, invokeClassStr, endMethod, "()V", false);
        }
        mv.visitInsn(opcode);
    }

    @Override
    public void visitMaxs(int maxStack, int maxLocals) {
        // visitMaxs runs after all other code, so placing to and target here makes the handler
        // cover the whole body, and adding it here puts it after the method's own handlers, which
        // still catch first.
        mv.visitTryCatchBlock(from, to, target, "java/lang/Throwable");
        mv.visitLabel(to);
        mv.visitLabel(target);

        // newLocal takes a fresh slot past the method's own locals, so storing the caught
        // throwable overwrites no existing variable. It is passed to the hook, then reloaded and
        // rethrown so the original exception propagates.
        int local = newLocal(Type.getObjectType("java/lang/Throwable"));
        mv.visitVarInsn(ASTORE, local);
        mv.visitVarInsn(ALOAD, local);
        mv.visitMethodInsn(INVOKESTATIC, invokeClassStr, endMethod, "(Ljava/lang/Throwable;)V", false);
        mv.visitVarInsn(ALOAD, local);
        mv.visitInsn(ATHROW);
        mv.visitMaxs(maxStack, maxLocals);
    }

    public static void setId2NameQueue(LinkedBlockingQueue<IdNamePair> id2NameQueue) {
        TimeCostAdapter.id2NameQueue = id2NameQueue;
    }
}
