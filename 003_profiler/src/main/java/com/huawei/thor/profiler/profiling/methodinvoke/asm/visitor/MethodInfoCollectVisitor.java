/*
 * Records the name, descriptor and access flags of each method ASM reports while reading a class,
 * adding them to three caller-supplied lists so that index i in every list describes the same
 * method. All three setters must be called before the class is read. No next visitor is given to
 * the constructor, so super.visitMethod returns null and method bodies are not visited.
 */
package com.huawei.thor.profiler.profiling.methodinvoke.asm.visitor;

import java.util.List;

import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

/**
 * 收集某个clazz的所有method的信息
 */
public class MethodInfoCollectVisitor extends ClassVisitor {

    private List<String> methods;

    private List<Integer> methodAccessList;

    private List<String> methodSigns;

    public MethodInfoCollectVisitor() {
        super(Opcodes.ASM9);
    }

    @Override
    public MethodVisitor visitMethod(int access, String name, String desc, String signature, String[] exceptions) {
        // A list left unset causes a NullPointerException here. Adding to all three lists on every
        // call keeps their indices aligned.
        methods.add(name);
        methodSigns.add(desc);
        methodAccessList.add(access);
        return super.visitMethod(access, name, desc, signature, exceptions);
    }

    public void setMethods(List<String> methods) {
        this.methods = methods;
    }

    public void setMethodAccessList(List<Integer> methodAccessList) {
        this.methodAccessList = methodAccessList;
    }

    public void setMethodSigns(List<String> methodSigns) {
        this.methodSigns = methodSigns;
    }
}
