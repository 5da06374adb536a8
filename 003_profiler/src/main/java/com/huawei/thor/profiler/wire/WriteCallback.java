/*
 * Write callback: implementers must handle failure, while completion defaults to a no-op.
 */
package com.huawei.thor.profiler.wire;

public interface WriteCallback {

    void onFailure(Throwable cause);

    default void onComplete() {}
}
