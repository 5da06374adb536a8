/*
 * Lists the two MongoDB driver collection kinds that profiling supports.
 */
package com.huawei.thor.profiler.profiling.nosql.mongodb;

/**
 * 支持Collection, SyncCollection
 */
public enum SupportedMongodbInterface {
    MONGO_DRIVER_COLLECTION,
    MONGO_DRIVER_SYNC_COLLECTION,
}
