/*
 * Unchecked exception carrying a CliErrorCode and a free-text details string. The code's id
 * becomes the exception message, while details are kept apart and exposed through getDetails. The
 * constructors and create factories differ only in whether they take details and a cause. Omitted
 * details become an empty string, and the one-argument constructor uses CLI_GENERIC_ERROR.
 */
package com.huawei.cli.exception;

import lombok.NonNull;

/**
 * CLI异常
 */
public class CliException extends RuntimeException {
    private static final long serialVersionUID = 7593493573305197327L;

    private final CliErrorCode code;

    private final String details;

    public CliException(final String details) {
        this(details, CliErrorCode.CLI_GENERIC_ERROR);
    }

    public CliException(final String details, final Throwable cause, @NonNull final CliErrorCode code) {
        super(code.getId(), cause);
        this.details = details;
        this.code = code;
    }

    public CliException(final String details, @NonNull final CliErrorCode code) {
        super(code.getId());
        this.details = details;
        this.code = code;
    }

    public static CliException create(@NonNull final CliErrorCode code) {
        return new CliException("", code);
    }

    public static CliException create(@NonNull final CliErrorCode code, final String details) {
        return new CliException(details, code);
    }

    public static CliException create(@NonNull final CliErrorCode code, final Throwable cause) {
        return new CliException("", cause, code);
    }

    public static CliException create(final String details, @NonNull final CliErrorCode code, final Throwable cause) {
        return new CliException(details, cause, code);
    }

    public String getErrorBodyCode() {
        // For CLI_GENERIC_ERROR this yields "JavaPerf.Cli.Common.", keeping the trailing dot.
        return "JavaPerf.".concat(this.code.getModule()).concat(".").concat(this.code.getProcess()).concat(".");
    }

    public CliErrorCode getCode() {
        return this.code;
    }

    public String getDetails() {
        return details;
    }
}
