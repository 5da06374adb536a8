/*
 * Picks which methods of one class get a TimeCostAdapter. A method qualifies if its scan status in
 * the ClazzResolveInfo is anything but NOT_SCAN and it is not native, abstract or interface. Every
 * other method passes through unchanged. The constructor copies the chosen entries into three
 * parallel lists. visitMethod matches on both name and descriptor, so overloads are told apart.
 */
package com.huawei.thor.profiler.profiling.methodinvoke.asm.visitor;

import com.huawei.thor.profiler.profiling.methodinvoke.ClazzAnalysis;
import com.huawei.thor.profiler.profiling.methodinvoke.dic.ScanStatusEnum;
import com.huawei.thor.profiler.profiling.methodinvoke.dto.ClazzResolveInfo;
import com.huawei.thor.profiler.util.MethodInvokeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

/**
 * 对需要增强的方法进入TimeCostAdapter进行增强
 */
public class TimeCountClassVisitor extends ClassVisitor {


    private String className;

    /**
     * 目标增强的方法名字
     */
    private List<String> methods = new ArrayList<>();

    /**
     * 方法标识符
     */
    private List<String> methodSignatures = new ArrayList<>();

    /**
     * 标记是否是切入点
     */
    private List<Boolean> enterMethodMarks = new ArrayList<>();

    private ClazzAnalysis clazzAnalysis;

    public TimeCountClassVisitor(ClassVisitor classVisitor, ClazzResolveInfo clazzInfo, ClazzAnalysis clazzAnalysis) {
        super(Opcodes.ASM9, classVisitor);
        this.className = clazzInfo.getClassName();
        this.clazzAnalysis = clazzAnalysis;
        int[] methodScanStatus = clazzInfo.getMethodScanStatus();
        String[] methodArr = clazzInfo.getMethods();
        String[] methodSignArr = clazzInfo.getMethodSigns();
        boolean[] enterMethodMarkArr = clazzInfo.getEnterMethodMarks();
        // The names, signatures and enter-mark arrays must be at least as long as methodScanStatus
        // and indexed the same way. For example, statuses [0, 2, 3] keep entries 1 and 2, which
        // become list indices 0 and 1.
        for (int i = 0; i < methodScanStatus.length; i++) {
            if (methodScanStatus[i] != ScanStatusEnum.NOT_SCAN.getStatus()) {
                methods.add(methodArr[i]);
                methodSignatures.add(methodSignArr[i]);
                enterMethodMarks.add(enterMethodMarkArr[i]);
            }
        }
    }

    @Override
    public MethodVisitor visitMethod(int access, String name, String descriptor, String signature, String[] exceptions) {
        // The next visitor's method visitor is fetched first so the adapter writes its rewritten
        // code into it.
        MethodVisitor mv = super.visitMethod(access, name, descriptor, signature, exceptions);
        return getMethodVisitor(access, name, descriptor, mv);
    }

    private MethodVisitor getMethodVisitor(int access, String name, String descriptor, MethodVisitor mv) {
        // 本地方法、抽象方法与接口方法不需要增强
        if (MethodInvokeUtil.isNative(access) || MethodInvokeUtil.isAbstract(access)
                || MethodInvokeUtil.isInterface(access)) {
            return mv;
        }
        // This is a linear search where the first match wins. A name and descriptor pair listed
        // twice uses only its first enter mark.
        for (int i = 0; i < methods.size(); i++) {
            if (Objects.equals(methods.get(i), name) && Objects.equals(methodSignatures.get(i), descriptor)) {
                TimeCostAdapter timeCostAdapter =
                        new TimeCostAdapter(Opcodes.ASM9, mv, access, name, descriptor);
                // The exclude flag is the negation of checkMethodCanScan, so a method the analysis
                // reports as not scannable is still instrumented, with isExcludeAnalysis true.
                timeCostAdapter.initClassNameAndEnterMark(this.className, enterMethodMarks.get(i), !clazzAnalysis
                        .checkMethodCanScan(this.className, name));
                return timeCostAdapter;
            }
        }
        return mv;
    }
}
