/*
 * Lombok data holder pairing an implementation name with an SQL string.
 */
package com.huawei.thor.profiler.profiling.jdbc;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class JdbcProfilingPoint {
    String implementation;
    String sql;
}
