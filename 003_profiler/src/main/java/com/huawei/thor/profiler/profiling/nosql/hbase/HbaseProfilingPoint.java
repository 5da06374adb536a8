package com.huawei.thor.profiler.profiling.nosql.hbase;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * Lombok generates accessors and an (implementation, method) constructor in field order. method
 * holds the javassist expression that reads the table name.
 */
@Data
@AllArgsConstructor
public class HbaseProfilingPoint {
    String implementation;
    String method;
}
