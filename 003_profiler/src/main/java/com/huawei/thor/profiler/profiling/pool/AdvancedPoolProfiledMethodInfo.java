/*
 * Wraps one ProfiledMethodInfo for pool profiling. The value is fixed at construction and is only
 * read back through the getter.
 */
package com.huawei.thor.profiler.profiling.pool;

import com.huawei.thor.profiler.profiling.ProfiledMethodInfo;

public class AdvancedPoolProfiledMethodInfo {
    /**
     * 记录收集到的方法基本信息
     */
    private ProfiledMethodInfo methodInfo;

    public ProfiledMethodInfo getMethodInfo() {
        return methodInfo;
    }

    public AdvancedPoolProfiledMethodInfo(ProfiledMethodInfo methodInfo) {
        this.methodInfo = methodInfo;
    }
}
