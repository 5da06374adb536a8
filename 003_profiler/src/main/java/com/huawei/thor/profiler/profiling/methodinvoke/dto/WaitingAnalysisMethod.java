/*
 * Names one method awaiting analysis by class name, method name and signature, along with a depth.
 * The all-args constructor is package-private, so code elsewhere must use the Lombok builder.
 */
package com.huawei.thor.profiler.profiling.methodinvoke.dto;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

/**
 * 等待分析的方法信息
 */
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Data
@Builder
public class WaitingAnalysisMethod {

    private String clazzName;

    private String methodName;

    private String methodSign;

    private int depth;

}
