/*
 * Adds DBCP pool settings, each held as a String, to the base point. Lombok's SuperBuilder lets
 * one builder set the base and subclass fields together, and callSuper makes equals and hashCode
 * compare the base class fields too.
 */
package com.huawei.thor.profiler.profiling.pool;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.experimental.SuperBuilder;

@EqualsAndHashCode(callSuper = true)
@Data
@NoArgsConstructor
@SuperBuilder
public class DbcpPoolProfilingPoint extends PoolProfilingPoint {
    private String initialSize;
    private String maxWait;
    private String minIdle;
    private String maxTotal;
    private String maxIdle;
    private String driverClassName;
    private String removeAbandonedTimeout;
    private String testOnBorrow;
    private String testOnReturn;
    private String testWhileIdle;
    private String timeBetweenEvictionRunsMillis;
    private String minEvictableIdleTimeMillis;
    private String softMinEvictableIdleTimeMillis;
    private String numTestsPerEvictionRun;
    private String logAbandoned;

    /**
     * A point that names only its implementing class.
     */
    public DbcpPoolProfilingPoint(String implementation) {
        // This sets only the implementation, through the setter Lombok generates in the base
        // class. Every other field, the base class's included, stays null.
        setImplementation(implementation);
    }
}
