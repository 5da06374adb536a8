/*
 * Each constant carries a fixed dotted id that getId returns. ProfilingException.create puts that
 * id at the start of the exception message, adding ": " and the details when details are given.
 */
package com.huawei.thor.profiler.exception;

/**
 * Error codes of the profiler agent.
 *
 */
public enum ProfilingErrorCode {
    PROFILING_TARGET_CLASSES_NOT_FOUND("profiling.target.classes.not.found"),
    PROFILING_TRANSFORM_CLASS_FAILED("profiling.transform.class.failed"),
    PROFILING_POINTS_HELPER_NOT_FOUND("profiling.points.helper.not.found"),
    PROFILING_HOTSPOT_METHOD_NOT_FOUND("profiling.hotspot.method.not.found"),
    PROFILING_HOTSPOT_ANALYSIS_ARG_ERR("profiling.hotspot.analysis.arg.err"),
    PROFILING_HOTSPOT_ANALYSIS_CMD_ERR("profiling.hotspot.analysis.cmd.err"),
    PROFILING_HOTSPOT_ANALYSIS_NOT_LOADED("profiling.hotspot.analysis.not.loaded"),
    PROFILING_HOTSPOT_ANALYSIS_ALREADY_STARTED("profiling.hotspot.analysis.already.started"),
    PROFILING_HOTSPOT_ANALYSIS_NOT_STOPPED("profiling.hotspot.analysis.not.stopped");

    /**
     * The id is set only by the constructor and never changes.
     */
    private final String id;

    ProfilingErrorCode(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
