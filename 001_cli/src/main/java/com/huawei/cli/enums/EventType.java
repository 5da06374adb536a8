/*
 * Lists the event types, each carrying the keyword text returned by getStepKeyword; HOTSPOT is the
 * only one.
 */
package com.huawei.cli.enums;

/**
 * 事件类型枚举值,hotspot 热点调用栈分析
 */
public enum EventType {
    /**
     * 热点调用栈分析
     */
    HOTSPOT("hotspot");

    private String stepKeyword;

    EventType(String stepKeyword) {
        this.stepKeyword = stepKeyword;
    }

    /**
     * 该参数方法，可以获取枚举值参数字符串值
     * @return 获取枚举值参数字符串值
     */
    public String getStepKeyword() {
        return stepKeyword;
    }
}
