/*
 * Holds one socket profiling record: the profiled method, the throughput and time as strings, the
 * socket event kind and the isAfterNeed flag, each set once by the constructor.
 */
package com.huawei.thor.profiler.profiling.socketio;

import com.huawei.thor.profiler.profiling.ProfiledMethodInfo;

import lombok.Getter;

/**
 * Only getters are generated, so the fields are fixed after construction.
 */
@Getter
public class ProfiledSocketInfo {
    private ProfiledMethodInfo profiledMethodInfo;

    /**
     * A string, not a number; nothing here parses or range-checks it.
     */
    private String throughPut;

    private SocketEvent type;

    private String time;

    private boolean isAfterNeed;

    public ProfiledSocketInfo(ProfiledMethodInfo profiledMethodInfo, String throughPut, SocketEvent type, String time, boolean isAfterNeed) {
        this.profiledMethodInfo = profiledMethodInfo;
        this.throughPut = throughPut;
        this.type = type;
        this.time = time;
        this.isAfterNeed = isAfterNeed;
    }
}
