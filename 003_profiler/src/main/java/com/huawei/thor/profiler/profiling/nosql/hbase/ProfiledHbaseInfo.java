/*
 * Pairs a profiled method's info with a core string. Both values are set only by the constructor,
 * since the class has no setters, and are read back through getters.
 */
package com.huawei.thor.profiler.profiling.nosql.hbase;

import com.huawei.thor.profiler.profiling.ProfiledMethodInfo;

public class ProfiledHbaseInfo {
    private ProfiledMethodInfo profiledMethodInfo;

    private String core;

    public ProfiledMethodInfo getProfiledMethodInfo() {
        return profiledMethodInfo;
    }

    public String getCore() {
        return core;
    }

    public ProfiledHbaseInfo(ProfiledMethodInfo profiledMethodInfo, String core) {
        this.profiledMethodInfo = profiledMethodInfo;
        this.core = core;
    }
}
