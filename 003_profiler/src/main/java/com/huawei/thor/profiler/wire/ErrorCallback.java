package com.huawei.thor.profiler.wire;

/**
 * Generic error callback
 */
@FunctionalInterface
public interface ErrorCallback {
    /**
     * Callback upon failure
     *
     * @param ex Throwable
     */
    void onFailure(Throwable ex);
}
