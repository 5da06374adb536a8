/*
 * Lists the error codes the guardian raises. Each code carries three strings: a dotted message id,
 * a module and a process category. GuardianException uses the id as its exception message and
 * joins the module and process into its error body code. Two constants with the same module and
 * process therefore get the same body code and differ only by id. Comments group the constants by
 * area: common, session, command, VM attach, deploy, sampling, heap dump and GC log, followed by a
 * final ungrouped block.
 */
package com.huawei.thor.guardian.exception;

/**
 * 错误返回码定义.
 *
 */
public enum GuardianErrorCode {
    // guardian 模块错误注册
    // 通用
    GENERIC_ERROR("guardian.generic.error", "Guardian", "Common"),
    // 会话管理
    GUARDIAN_SESSION_NOT_FOUND("guardian.session.not.found", "Guardian", "Session"),
    GUARDIAN_SESSION_STATE_ERROR("guardian.session.state.error", "Guardian", "Session"),
    // 指令管理
    GUARDIAN_CMD_EXECUTION_FAILED("guardian.cmd.execution.failed", "Guardian", "Cmd"),
    /**
     * Remote command failures are split by cause into generic failure, wrong password and unknown
     * response, each with its own id under process Cmd.
     */
    GUARDIAN_CMD_EXECUTION_REMOTE_FAILED("guardian.cmd.execution.remote.failed", "Guardian",
        "Cmd"),    //远程执行指令失败
    GUARDIAN_CMD_EXECUTION_REMOTE_FAILED_WITH_PASSWORD_ERROR("guardian.cmd.execution.remote.failed.password.error",
        "Guardian", "Cmd"),    //远程执行指令失败，密码错误
    GUARDIAN_CMD_EXECUTION_UNKNOWN_RESPONSE("guardian.cmd.execution.unknown.response", "Guardian",
        "Cmd"),    //远程执行指令返回未知响应
    GUARDIAN_CMD_RECEIVING_TIMEOUT("guardian.cmd.receiving.timeout", "Guardian", "Cmd"),
    // VM管理
    GUARDIAN_LIST_VMS_FAILED("guardian.list.vms.failed", "Guardian", "List"),
    GUARDIAN_ATTACH_VM_FAILED("guardian.attach.vm.failed", "Guardian", "Attach"),
    /**
     * Ids do not have to start with "guardian."; this code and its container variant use bare
     * "agent.not.readable" keys.
     */
    GUARDIAN_ATTACH_AGENT_FAILED_AGENT_NOT_READABLE("agent.not.readable", "Guardian",
            "Attach"),
    GUARDIAN_ATTACH_AGENT_FAILED_AGENT_NOT_READABLE_CONTAINER("agent.not.readable.container",
            "Guardian", "Attach"),
    GUARDIAN_ATTACH_VM_FAILED_BECAUSE_USER("guardian.attach.vm.failed.because.user", "Guardian",
        "Attach"),
    // 部署相关
    DEPLOY_FAILED("deploy.failed", "Guardian", "Deploy"),
    DEPLOY_PRE_CHECK_FAILED("deploy.pre.check.failed", "Guardian", "Deploy"),
    DEPLOY_TRANSFER_CHANNEL_CANNOT_GET_FINGERPRINT("deploy.transfer.channel.cannot.get.fingerprint",
        "Guardian", "Deploy"),
    DEPLOY_TRANSFER_CHANNEL_NOT_FOUND_OR_EXPIRED("deploy.transfer.channel.not.found.or.expired",
        "Guardian", "Deploy"),
    DEPLOY_TRANSFER_CHANNEL_FAILED("deploy.transfer.channel.failed", "Guardian",
        "Deploy"),
    DEPLOY_TRANSFER_CHANNEL_FAILED_SSH_KEY("deploy.transfer.channel.failed.ssh.key", "Guardian",
            "Deploy"),
    DEPLOY_NO_PKG_FOUND("deploy.no.pkg.found", "Guardian", "Deploy"),
    DEPLOY_PKG_CHECKSUM_INVALID("deploy.pkg.checksum", "Guardian", "Deploy"),
    DEPLOY_PKG_NO_PERMISSION("deploy.pkg.no.permission", "Guardian", "Deploy"),
    DEPLOY_TRANSFER_FAILED("deploy.transfer.failed", "Guardian", "Deploy"),    //部署包传输失败
    DEPLOY_INSTALL_FAILED("deploy.install.failed", "Guardian", "Deploy"),
    DEPLOY_STARTUP_FAILED("deploy.startup.failed", "Guardian", "Deploy"),
    DEPLOY_EXECUTION_LOCAL_FAILED("deploy.execution.local.failed", "Guardian", "Deploy"),
    DEPLOY_SCRIPTS_EXECUTION_LOCAL_FAILED("deploy.scripts.execution.local.failed", "Guardian",
            "Deploy"),
    DEPLOY_MEMORY_NOT_ENOUGH_FAILED("deploy.memory.not.enough.failed", "Guardian",
        "Deploy"),
    DEPLOY_SERVER_SUPPORT_CHECK_FAILED("deploy.server.support.check.failed", "Guardian",
        "Deploy"),
    DEPLOY_SERVER_NOT_SUPPORTED_FAILED("deploy.server.not.supported.failed", "Guardian",
        "Deploy"),
    DEPLOY_SCRIPTS_EXECUTION_REMOTE_FAILED("deploy.scripts.execution.remote.failed", "Guardian",
        "Deploy"),    //远程执行指令失败
    DEPLOY_SCRIPTS_EXECUTION_REMOTE_TIMEOUT("deploy.scripts.execution.remote.timeout", "Guardian",
        "Deploy"),    //远程执行指令超时
    // 采样
    SAMPLING_DUMP_RECORDING_FAILED("sampling.dump.recording.failed", "Guardian",
            "Sampling"),
    SAMPLING_REMOTE_RECORDING_FILE_NOT_FOUND("sampling.recording.not.found", "Guardian",
            "Sampling"),
    // 堆转储
    HEAP_DUMP_DUMPING_FAILED("heap.dumping.failed", "Profiling",
        "heapdump"),
    // 转储GC.log
    GC_LOG_TRANSFER_FAILED("gc.log.transfer.failed", "Profiling",
        "gc_log"),
    /**
     * The heap dump and GC log codes use module Profiling instead of Guardian, so their body codes
     * look like JavaPerf.Profiling.gc_log.
     */
    GC_LOG_FILE_GET_FAILED("gc.log.file.get.failed", "Profiling", "gc_log"),
    GC_LOG_FILE_SIZE_EXCEED("gc.log.size.exceeds.limit", "Profiling", "gc_log"),

    /**
     * These four codes reuse existing process names, Deploy for the first two and Sampling for the
     * last two, so their body codes are the same as those groups' codes.
     */
    RECEIVE_TOO_MANY_MESSAGE("receive.too.many.message.failed", "Guardian", "Deploy"),
    CHANNEL_IS_NOT_OPENED("channel.is.not.opened", "Guardian", "Deploy"),
    TARGET_PROCESS_DOES_NOT_EXIST("target.process.does.not.exist", "Guardian",
            "Sampling"),
    SAMPLING_PROCESS_NOT_EXISTED("sampling.process.not.exist", "Guardian", "Sampling"),;

    /**
     * The message key, which GuardianException passes to RuntimeException as the exception
     * message.
     */
    private final String id;
    /**
     * Module and process become the middle segments of the body code; for example, GENERIC_ERROR
     * gives JavaPerf.Guardian.Common.
     */
    private final String module;
    private final String process;

    GuardianErrorCode(String id, String module, String process) {
        this.id = id;
        this.module = module;
        this.process = process;
    }

    public String getId() {
        return id;
    }

    public String getModule() {
        return module;
    }

    public String getProcess() {
        return process;
    }
}
