package com.huawei.thor.profiler.profiling.pool;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.SuperBuilder;

/**
 * A pool method to profile: the implementing class and the javassist expressions that read the
 * connection's attributes. Each pool vendor adds its configuration expressions in a subclass.
 */
@Data
@NoArgsConstructor
@SuperBuilder
public class PoolProfilingPoint {
    private String implementation;
    private String url;
    private String connectId;
    private String physicalsConnectId;
    private String connectStatus;
    private String connectedTimeMillis;
    private String connectOwnerThread;
}
