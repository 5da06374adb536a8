/*
 * Ends the whole JVM with exit status 0 when endProcess is called.
 */
package com.huawei.thor.profiler.util;

public class SystemUtil {
    public static void endProcess() {
        System.exit(0);
    }
}
