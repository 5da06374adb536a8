/*
 * A runtime exception that carries a GuardianErrorCode and a free-text details string alongside
 * the usual message and cause. Every constructor sets the exception message to the code's id.
 * Details are stored separately and read through getDetails. The static create methods only
 * reorder the arguments, and default details to an empty string when none are given.
 */
package com.huawei.thor.guardian.exception;

import lombok.NonNull;

/**
 * GuardianException.
 *
 */
public class GuardianException extends RuntimeException {
    private static final long serialVersionUID = 7593493573305197327L;
    private final GuardianErrorCode code;
    private final String details;

    /**
     * With no code given, this falls back to GENERIC_ERROR, whose body code is
     * JavaPerf.Guardian.Common.
     */
    public GuardianException(String details) {
        this(details, GuardianErrorCode.GENERIC_ERROR);
    }

    public GuardianException(String details, Throwable cause, @NonNull GuardianErrorCode code) {
        super(code.getId(), cause);
        this.details = details;
        this.code = code;
    }


    public GuardianException(String details, @NonNull GuardianErrorCode code) {
        super(code.getId());
        this.details = details;
        this.code = code;
    }

    public static GuardianException create(@NonNull GuardianErrorCode code) {
        return new GuardianException("", code);
    }

    public static GuardianException create(@NonNull GuardianErrorCode code, String details) {
        return new GuardianException(details, code);
    }

    public static GuardianException create(@NonNull GuardianErrorCode code, Throwable cause) {
        return new GuardianException("", cause, code);
    }

    public static GuardianException create(String details, @NonNull GuardianErrorCode code, Throwable cause) {
        return new GuardianException(details, cause, code);
    }

    /**
     * The body code always ends with a dot; for example, DEPLOY_FAILED gives
     * JavaPerf.Guardian.Deploy.
     */
    public String getErrorBodyCode() {
        return "JavaPerf." + code.getModule().concat(".").concat(code.getProcess()).concat(".");
    }

    public GuardianErrorCode getCode() {
        return code;
    }

    public String getDetails() {
        return details;
    }
}
