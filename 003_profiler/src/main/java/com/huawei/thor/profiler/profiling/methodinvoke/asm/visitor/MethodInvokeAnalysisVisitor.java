/*
 * An ASM class visitor that, in the one method matching the configured name and descriptor,
 * records every method-call instruction as a WaitingAnalysisMethod. The caller sets the method,
 * the descriptor and the target list before passing the visitor to a ClassReader. The list is
 * appended to and never cleared, so calls from several visits accumulate in it.
 */
package com.huawei.thor.profiler.profiling.methodinvoke.asm.visitor;

import com.huawei.thor.profiler.profiling.methodinvoke.dto.WaitingAnalysisMethod;

import java.util.List;

import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

/**
 * 收集某个method中调用的所有method
 */
public class MethodInvokeAnalysisVisitor extends ClassVisitor {

    /**
     * Set all three before visiting a class. One entry is added to invokeMethods per invoke
     * instruction of the named method, with the owner as a dotted class name.
     */
    private String method;

    private String sign;

    private List<WaitingAnalysisMethod> invokeMethods;

    public MethodInvokeAnalysisVisitor() {
        super(Opcodes.ASM9);
    }

    @Override
    public MethodVisitor visitMethod(int access, String name, String desc, String signature, String[] exceptions) {
        // Returning null makes ASM skip the body of every other method. If the method field is
        // unset, no method matches.
        if (!name.equals(method) || !desc.equals(sign)) {
            return null;
        }
        return new MethodVisitor(Opcodes.ASM9) {
            // Only visitMethodInsn is overridden, so invokedynamic instructions and field accesses
            // are not recorded.
            @Override
            public void visitMethodInsn(int opcode, String owner, String invokeName, String invokeDesc,
                boolean isInterface) {
                // Example: owner "java/util/List" is stored as "java.util.List". The opcode and
                // the interface flag are not kept.
                invokeMethods.add(WaitingAnalysisMethod.builder()
                    .clazzName(owner.replace('/', '.'))
                    .methodName(invokeName)
                    .methodSign(invokeDesc)
                    .build());
            }
        };
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setInvokeMethods(List<WaitingAnalysisMethod> invokeMethods) {
        this.invokeMethods = invokeMethods;
    }
}
