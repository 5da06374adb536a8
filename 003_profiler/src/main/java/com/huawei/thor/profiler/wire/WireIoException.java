package com.huawei.thor.profiler.wire;

/**
 * Exception during wire io
 *
 */
public class WireIoException extends RuntimeException {
    /**
     * Kept fixed so the serialized form stays compatible.
     */
    private static final long serialVersionUID = -6308607263815626521L;

    /**
     * Constructor
     *
     * @param message error message
     */
    public WireIoException(String message) {
        super(message);
    }
}
