/*
 * Points at one method by pairing a class's ClazzResolveInfo with an index into its per-method
 * arrays and an access-flag value. Lombok generates the accessors, constructor and builder.
 */
package com.huawei.thor.profiler.profiling.methodinvoke.dto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

/**
 * 用于分析方法的调用链的追踪
 */
@AllArgsConstructor
@Data
@Builder
public class ScanInvokeInfo {

    private ClazzResolveInfo clazzInfo;

    private int methodIndex;

    private int access;

}
