/*
 * Lists the HBase table kinds, synchronous and asynchronous, that profiling supports.
 */
package com.huawei.thor.profiler.profiling.nosql.hbase;

/**
 * 包含Table, AsyncTable(异步)
 */
public enum SupportedHbaseInterface {
    TABLE,
    ASYNC_TABLE,
}
