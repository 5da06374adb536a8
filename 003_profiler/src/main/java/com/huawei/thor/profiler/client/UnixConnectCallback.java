/*
 * Notified after a Unix socket connects; failure handling defaults to nothing.
 */
package com.huawei.thor.profiler.client;

public interface UnixConnectCallback {
    void onComplete();

    default void onFailure(Throwable exc) {
    }

}
