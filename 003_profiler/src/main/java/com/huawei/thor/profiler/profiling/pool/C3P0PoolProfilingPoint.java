/*
 * Carries one String per C3P0 pool setting, from initial pool size to retry delay, next to the
 * inherited fields. The SuperBuilder lets a single builder chain set both the inherited fields and
 * these, and the no-argument constructor leaves every field null.
 */
package com.huawei.thor.profiler.profiling.pool;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.experimental.SuperBuilder;

/**
 * Equality and hash code cover the parent's fields as well as the ones declared here.
 */
@EqualsAndHashCode(callSuper = true)
@Data
@NoArgsConstructor
@SuperBuilder
public class C3P0PoolProfilingPoint extends PoolProfilingPoint {
    private String initialPoolSize;
    private String maxPoolSize;
    private String minPoolSize;
    private String acquireIncrement;
    private String maxIdleTime;
    private String maxConnectorAge;
    private String maxIdleTimeExcessConnections;
    private String idleConnectionTestPeriod;
    private String testConnectionOnCheckin;
    private String testConnectionOnCheckout;
    private String acquireRetryAttempts;
    private String acquireRetryDelay;
}
