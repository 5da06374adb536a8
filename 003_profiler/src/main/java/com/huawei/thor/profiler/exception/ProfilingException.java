package com.huawei.thor.profiler.exception;

/**
 * ProfilingException. Its message is sent to the server as ResponseError.message: the code's id,
 * followed by the details when there are any, or the text given to the plain constructor.
 *
 */
public class ProfilingException extends RuntimeException {
    private static final long serialVersionUID = -3587150264917354207L;

    public ProfilingException(String message) {
        super(message);
    }

    public static ProfilingException create(ProfilingErrorCode code) {
        return new ProfilingException(code.getId());
    }

    public static ProfilingException create(ProfilingErrorCode code, String details) {
        return new ProfilingException(code.getId() + ": " + details);
    }
}
