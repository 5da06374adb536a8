/*
 * Maps the binary, octal, decimal and hexadecimal number bases to their radix, held as a Long.
 */
package com.huawei.thor.guardian.enums;

/**
 * 基转换工具
 */
public enum BaseConverterEnum {
    BINARY(2L),
    OCTAL(8L),
    DECIMAL(10L),
    HEX(16L);
    private Long value;

    BaseConverterEnum(Long value) {
        this.value = value;
    }

    public Long getValue() {
        return this.value;
    }

}
