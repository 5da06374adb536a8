/*
 * Null-tolerant emptiness checks: null counts as empty, and a whitespace-only string counts as not
 * empty.
 */
package com.huawei.thor.profiler.util;

/**
 * String checks shared by every part.
 *
 */
public final class Strings {
    private Strings() {
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isNotEmpty(String value) {
        return !isNullOrEmpty(value);
    }
}
