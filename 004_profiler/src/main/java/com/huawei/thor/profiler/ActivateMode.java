/*
 * Selects whether the profiler was loaded by attach or at JVM startup.
 */
package com.huawei.thor.profiler;

public enum ActivateMode {
    ATTACH, STARTUP
}
