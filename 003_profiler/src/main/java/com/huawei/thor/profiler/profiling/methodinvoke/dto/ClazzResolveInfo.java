/*
 * Describes one class for method analysis. It holds the Class object and its loader, and links to
 * the superclass, subclasses and interfaces as further ClazzResolveInfo nodes. Per-method data
 * sits in parallel arrays, where index i of methods, methodSigns, enterMethodMarks,
 * methodAccessArr, methodScanStatus and methodDepths describes the same method.
 * TimeCountClassVisitor reads the names, signatures, enter marks and statuses at matching indices.
 * Setters store the given arrays and lists directly, so changes made through a getter's result are
 * seen by every holder.
 */
package com.huawei.thor.profiler.profiling.methodinvoke.dto;

import java.util.List;

/**
 * 类解析基本信息
 */
public class ClazzResolveInfo {

    private Class<?> clazz;

    /**
     * clazz的类加载器
     */
    private ClassLoader classLoader;

    /**
     * 子类列表
     */
    private List<ClazzResolveInfo> subClasses;

    /**
     * superclass
     */
    private ClazzResolveInfo superClass;

    /**
     * 实现接口列表
     */
    private List<ClazzResolveInfo> interfaceClasses;

    /**
     * 类名
     */
    private String className;

    /**
     * 方法列表
     */
    private String[] methods;

    /**
     * 方法签名，签名与下标顺序与methods对应
     */
    private String[] methodSigns;

    /**
     * Per method, whether it is an entry point. The value is passed to TimeCostAdapter as its
     * enter flag.
     */
    private boolean[] enterMethodMarks;

    /**
     * Per-method access flags, boxed and index-aligned with methods.
     */
    private Integer[] methodAccessArr;

    /**
     * Per-method ScanStatusEnum codes. Any code other than NOT_SCAN's makes TimeCountClassVisitor
     * instrument that method.
     */
    private int[] methodScanStatus;

    private int[] methodDepths;

    /**
     * 是否能分析
     */
    private boolean canAnalysis;

    private boolean shouldTransform;

    /**
     * Hashing by className stays consistent with identity equality, because equal objects are the
     * same object. Two instances with the same name stay distinct in hash sets but share a bucket.
     * className must be set before this is called, or it throws NullPointerException.
     */
    @Override
    public int hashCode() {
        return this.className.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj;
    }

    @Override
    public String toString() {
        return className;
    }

    public Class<?> getClazz() {
        return clazz;
    }

    public ClassLoader getClassLoader() {
        return classLoader;
    }

    public List<ClazzResolveInfo> getSubClasses() {
        return subClasses;
    }

    public ClazzResolveInfo getSuperClass() {
        return superClass;
    }

    public List<ClazzResolveInfo> getInterfaceClasses() {
        return interfaceClasses;
    }

    public String getClassName() {
        return className;
    }

    public String[] getMethods() {
        return methods;
    }

    public String[] getMethodSigns() {
        return methodSigns;
    }

    public boolean[] getEnterMethodMarks() {
        return enterMethodMarks;
    }

    public Integer[] getMethodAccessArr() {
        return methodAccessArr;
    }

    public int[] getMethodScanStatus() {
        return methodScanStatus;
    }

    public int[] getMethodDepths() {
        return methodDepths;
    }

    public boolean isHasAnalysis() {
        return hasAnalysis;
    }

    public boolean isCanAnalysis() {
        return canAnalysis;
    }

    public boolean isShouldTransform() {
        return shouldTransform;
    }

    public void setClazz(Class<?> clazz) {
        this.clazz = clazz;
    }

    public void setClassLoader(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    public void setSubClasses(List<ClazzResolveInfo> subClasses) {
        this.subClasses = subClasses;
    }

    public void setSuperClass(ClazzResolveInfo superClass) {
        this.superClass = superClass;
    }

    public void setInterfaceClasses(List<ClazzResolveInfo> interfaceClasses) {
        this.interfaceClasses = interfaceClasses;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setMethods(String[] methods) {
        this.methods = methods;
    }

    public void setMethodSigns(String[] methodSigns) {
        this.methodSigns = methodSigns;
    }

    public void setEnterMethodMarks(boolean[] enterMethodMarks) {
        this.enterMethodMarks = enterMethodMarks;
    }

    public void setMethodAccessArr(Integer[] methodAccessArr) {
        this.methodAccessArr = methodAccessArr;
    }

    public void setMethodScanStatus(int[] methodScanStatus) {
        this.methodScanStatus = methodScanStatus;
    }

    public void setMethodDepths(int[] methodDepths) {
        this.methodDepths = methodDepths;
    }

    public void setHasAnalysis(boolean hasAnalysis) {
        this.hasAnalysis = hasAnalysis;
    }

    public void setCanAnalysis(boolean canAnalysis) {
        this.canAnalysis = canAnalysis;
    }

    public void setShouldTransform(boolean shouldTransform) {
        this.shouldTransform = shouldTransform;
    }

    /**
     * 是否已经被分析
     */
    private boolean hasAnalysis;
}
