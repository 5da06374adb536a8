/*
 * Holds a ProfiledMethodInfo paired with a coreParam string, both set only by the constructor and
 * read back through getters.
 */
package com.huawei.thor.profiler.profiling;

/**
 * 解析后的方法信息
 */
public class AdvancedProfiledMethodInfo {
    private ProfiledMethodInfo methodInfo;
    private String coreParam;

    public ProfiledMethodInfo getMethodInfo() {
        return methodInfo;
    }

    public String getCoreParam() {
        return coreParam;
    }

    public AdvancedProfiledMethodInfo(ProfiledMethodInfo methodInfo, String coreParam) {
        this.methodInfo = methodInfo;
        this.coreParam = coreParam;
    }
}
