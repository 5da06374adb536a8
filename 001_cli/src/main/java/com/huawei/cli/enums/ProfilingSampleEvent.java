package com.huawei.cli.enums;

/**
 * 枚举值 ProfilingSampleEvent
 */
public enum ProfilingSampleEvent {
    /**
     * cpu 采集项，cpu 热点采样。
     */
    CPU("cpu"),

    /**
     * cycles 采集项，cpu 时钟周期热点采样。
     */
    CYCLES("cycles"),

    /**
     * lock 采集项，lock 热点采样。
     */
    LOCK("lock"),

    /**
     * alloc 采集项，alloc 热点采样。
     */
    ALLOC("alloc"),

    /**
     * cache_miss 采集事件
     */
    CACHE_MISSES("cache_miss");

    /**
     * 这是枚举内部变量
     */
    private String stepKeyword;

    /**
     * 枚举变量情况
     *
     * @param stepKeyword step
     */
    ProfilingSampleEvent(String stepKeyword) {
        this.stepKeyword = stepKeyword;
    }

    /**
     * 按枚举常量名返回枚举对象
     *
     * @param key 枚举常量名
     * @return 枚举对象类型
     */
    public static ProfilingSampleEvent getValue(String key) {
        // Matches the constant name, not the keyword. "CACHE_MISSES" works, but "cache_miss"
        // throws IllegalArgumentException, and null throws NullPointerException.
        return ProfilingSampleEvent.valueOf(key);
    }

    /**
     * 这个方法，可以获取枚举值参数字符串值
     *
     * @return 获取枚举值参数字符串值
     */
    public String getStepKeyword() {
        return stepKeyword;
    }
}
