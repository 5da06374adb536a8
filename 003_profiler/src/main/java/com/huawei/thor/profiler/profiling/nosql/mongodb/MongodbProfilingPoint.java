/*
 * A data holder built by Lombok that pairs an implementation name with its statement text.
 */
package com.huawei.thor.profiler.profiling.nosql.mongodb;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class MongodbProfilingPoint {
    String implementation;
    String sql;
}
