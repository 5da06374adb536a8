/*
 * Lists the scan states of a method, each carrying an int code. TimeCountClassVisitor compares
 * stored int codes against NOT_SCAN's code to choose which methods to instrument.
 */
package com.huawei.thor.profiler.profiling.methodinvoke.dic;

/**
 * 分析状态枚举
 */
public enum ScanStatusEnum {

    /**
     * 不分析
     */
    NOT_SCAN(0),

    /**
     * 等待分析
     */
    WAITING_SCAN(1),

    /**
     * 已经分析
     */
    SCANNED(2),

    /**
     * 进行分析跟踪
     */
    TRACE(3);

    private int status;

    ScanStatusEnum(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
