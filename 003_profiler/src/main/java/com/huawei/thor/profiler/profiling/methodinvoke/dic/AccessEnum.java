package com.huawei.thor.profiler.profiling.methodinvoke.dic;

/**
 * Access flags of classes and methods, with their class-file values.
 */
public enum AccessEnum {
    FINAL(0x0010),
    STATIC(0x0008),
    NATIVE(0x0100),
    INTERFACE(0x0200),
    ABSTRACT(0x0400);

    private int value;

    AccessEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
