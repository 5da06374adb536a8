/*
 * Maps each stop-profiling message type to the profiling type it ends, so a stop request can be
 * matched to the profiler it turns off. The table is filled once in a static initializer with
 * eight pairs and is only read afterwards.
 */
package com.huawei.thor.profiler.agent;

import com.huawei.thor.profiler.message.ProfileType;

import java.util.HashMap;
import java.util.Map;

public class ProfileTypeStopToStart {

    /**
     * Keys are STOP_PROFILER_* types; values are the matching start types.
     */
    private static final Map<ProfileType, ProfileType> STOP_PROFILE_TYPES_TO_START_PROFILE_TYPES = new HashMap<>();

    static {
        STOP_PROFILE_TYPES_TO_START_PROFILE_TYPES.put(ProfileType.STOP_PROFILER_CPU_SERVLET_METHOD, ProfileType.CPU_SERVLET_METHOD);
        STOP_PROFILE_TYPES_TO_START_PROFILE_TYPES.put(ProfileType.STOP_PROFILER_CPU_JDBC_METHOD, ProfileType.CPU_JDBC_METHOD);
        STOP_PROFILE_TYPES_TO_START_PROFILE_TYPES.put(ProfileType.STOP_PROFILER_CPU_NOSQL_CASSANDRA_METHOD, ProfileType.CPU_NOSQL_METHOD_CASSANDRA);
        STOP_PROFILE_TYPES_TO_START_PROFILE_TYPES.put(ProfileType.STOP_PROFILER_CPU_NOSQL_HBASE_METHOD, ProfileType.CPU_NOSQL_METHOD_HBASE);
        STOP_PROFILE_TYPES_TO_START_PROFILE_TYPES.put(ProfileType.STOP_PROFILER_CPU_NOSQL_MONGODB_METHOD, ProfileType.CPU_NOSQL_METHOD_MONGODB);
        STOP_PROFILE_TYPES_TO_START_PROFILE_TYPES.put(ProfileType.STOP_PROFILER_CPU_FILE_METHOD, ProfileType.CPU_FILE_METHOD);
        STOP_PROFILE_TYPES_TO_START_PROFILE_TYPES.put(ProfileType.STOP_PROFILER_CPU_SOCKET_METHOD, ProfileType.CPU_SOCKET_METHOD);
        STOP_PROFILE_TYPES_TO_START_PROFILE_TYPES.put(ProfileType.STOP_PROFILER_CPU_CONNECT_POOL_METHOD, ProfileType.CPU_CONNECT_POOL_METHOD);

    }

    /**
     * Returns null for any type without an entry, including the start types themselves.
     */
    static ProfileType toStartProfileType(final ProfileType profileType) {
        return STOP_PROFILE_TYPES_TO_START_PROFILE_TYPES.get(profileType);
    }
}
