/*
 * Enumerates wire connection states, including input-only and output-only half connections.
 */
package com.huawei.thor.profiler.wire;

public enum WireIoState {
    OPEN,
    NOT_YET_CONNECTED,
    CONNECTED,
    CONNECTED_INPUT_ONLY,
    CONNECTED_OUTPUT_ONLY,
    TIMEOUT,
    ERROR,
    END_OF_STREAM,
    CLOSED
}
