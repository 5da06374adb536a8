/*
 * Adds Hikari pool settings, each a String, to the base point. callSuper makes equals and hashCode
 * compare the base class fields too, and SuperBuilder sets both levels in one builder.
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
public class HikariPoolProfilingPoint extends PoolProfilingPoint {
    private String minimumIdle;
    private String maximumPoolSize;
    private String maxLifetime;
    private String idleTimeout;
    private String connectionTimeout;
    private String driverClassName;
}
