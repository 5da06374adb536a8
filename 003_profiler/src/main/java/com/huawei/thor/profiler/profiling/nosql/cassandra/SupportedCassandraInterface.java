/*
 * Lists the Cassandra session kinds, synchronous and asynchronous, that profiling supports.
 */
package com.huawei.thor.profiler.profiling.nosql.cassandra;

/**
 * 支持Session, AsyncSession
 */
public enum SupportedCassandraInterface {
    SESSION,
    ASYNC_SESSION,
}
