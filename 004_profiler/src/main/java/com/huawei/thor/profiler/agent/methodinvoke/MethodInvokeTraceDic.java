package com.huawei.thor.profiler.agent.methodinvoke;

/**
 * Slot layout of one 13-long trace record. Each index must stay distinct and below
 * COLLECT_ARY_LENGTH.
 */
public interface MethodInvokeTraceDic {

    /**
     * The constant COLLECT_ARY_LENGTH.
     */
    int COLLECT_ARY_LENGTH = 13;

    /**
     * The constant COST_ENTER_START_TIME_INDEX.
     */
    int COST_ENTER_START_TIME_INDEX = 0;

    /**
     * The constant COST_ENTER_END_TIME_INDEX.
     */
    int COST_ENTER_END_TIME_INDEX = 1;

    /**
     * The constant COST_OUT_START_TIME_INDEX.
     */
    int COST_OUT_START_TIME_INDEX = 2;

    /**
     * The constant COST_OUT_END_TIME_INDEX.
     */
    int COST_OUT_END_TIME_INDEX = 3;

    /**
     * The constant CHECK_COST_INDEX.
     */
    int CHECK_COST_INDEX = 4;

    /**
     * The constant METHOD_SEQ_INDEX.
     */
    int METHOD_SEQ_INDEX = 5;

    /**
     * The constant CLASS_SEQ_INDEX.
     */
    int CLASS_SEQ_INDEX = 6;

    /**
     * The constant STACK_DEPTH_INDEX.
     */
    int STACK_DEPTH_INDEX = 7;

    /**
     * The constant ENTER_STATUS_INDEX.
     */
    int ENTER_STATUS_INDEX = 8;

    /**
     * The constant REPEATS_INDEX.
     */
    int REPEATS_INDEX = 9;

    /**
     * The constant INVOKE_COUNT_INDEX.
     */
    int INVOKE_COUNT_INDEX = 10;

    /**
     * The constant LINE_NUM_INDEX.
     */
    int LINE_NUM_INDEX = 11;

    /**
     * The constant INVOKE_ID_INDEX.
     */
    int INVOKE_ID_INDEX = 12;

}
