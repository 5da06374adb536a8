/*
 * Holds one profiled file operation: the method info, throughput, FileEvent type and time, plus
 * the isAfterNeed flag. All fields are set once in the constructor, and Lombok generates only
 * getters.
 */
package com.huawei.thor.profiler.profiling.io.fileio;

import com.huawei.thor.profiler.profiling.ProfiledMethodInfo;

import lombok.Getter;

@Getter
public class ProfiledFileInfo {
    /**
     * 打点的方法信息
     */
    private ProfiledMethodInfo profiledMethodInfo;

    /**
     * 吞吐量
     */
    private String throughPut;

    /**
     * 执行的方法
     */
    private FileEvent type;

    /**
     * 执行时间
     */
    private String time;

    /**
     * Lombok names the getter of a boolean field that starts with "is" after the field itself, so
     * this is read as isAfterNeed().
     */
    private boolean isAfterNeed;

    public ProfiledFileInfo(ProfiledMethodInfo profiledMethodInfo, String throughPut, FileEvent type, String time, boolean isAfterNeed) {
        this.profiledMethodInfo = profiledMethodInfo;
        this.throughPut = throughPut;
        this.type = type;
        this.time = time;
        this.isAfterNeed = isAfterNeed;
    }
}
