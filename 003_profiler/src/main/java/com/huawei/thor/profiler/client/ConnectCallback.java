/*
 * Receives the WireIo after a TLS handshake completes, or the connect failure.
 */
package com.huawei.thor.profiler.client;

import com.huawei.thor.profiler.wire.WireIo;

public interface ConnectCallback {
    void onComplete(WireIo io);

    default void onFailure(Throwable exc) {
    }

}
