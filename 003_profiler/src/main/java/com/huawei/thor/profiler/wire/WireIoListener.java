package com.huawei.thor.profiler.wire;

/**
 * Wire event listener
 *
 */
public interface WireIoListener {
    /**
     * State change callback
     *
     * @param state wire io state
     * @param comments Nullable
     */
    void onStateChange(WireIoState state, String comments);
}
