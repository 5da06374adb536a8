/*
 * Defines CLI error codes as triples. The id serves as the exception message, and CliException
 * joins the module and process names into an error body code.
 */
package com.huawei.cli.exception;

/**
 * CLI错误代码定义
 */
public enum CliErrorCode {
    CLI_GENERIC_ERROR("cli.generic.error", "Cli", "Common");

    private final String id;

    private final String module;

    private final String process;

    CliErrorCode(String id, String module, String process) {
        this.id = id;
        this.module = module;
        this.process = process;
    }

    public String getId() {
        return this.id;
    }

    public String getModule() {
        return this.module;
    }

    public String getProcess() {
        return this.process;
    }
}
