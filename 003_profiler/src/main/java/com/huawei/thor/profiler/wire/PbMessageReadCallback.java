package com.huawei.thor.profiler.wire;

import com.google.protobuf.MessageLite;

/**
 * Protobuf message readCallback
 *
 */
public interface PbMessageReadCallback<M extends MessageLite> {
    /**
     * Callback upon reading complete with message M
     *
     * @param msg message type MessageLite
     * @return boolean indicator whether to read next when succeed
     */
    boolean onComplete(M msg);

    /**
     * Callback upon reading failure
     *
     * @param ex Throwable failure
     */
    default void onFailure(Throwable ex) {
    }
}
