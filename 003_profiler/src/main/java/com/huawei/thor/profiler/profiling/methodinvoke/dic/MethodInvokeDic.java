/*
 * Holds shared constants. CONSTRUCTOR_NAME is the JVM's internal name for instance constructors.
 */
package com.huawei.thor.profiler.profiling.methodinvoke.dic;

/**
 * 方法调用分析追踪使用字典
 */
public interface MethodInvokeDic {

    String CONSTRUCTOR_NAME = "<init>";

}
