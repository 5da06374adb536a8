/*
 * Translates between the agent's TraceEventType values and the ProfileType values used in
 * messages, in both directions, through two maps kept by hand, and maps each STOP_PROFILER_* type
 * to the ProfileType that starts the same collector. Unmapped event types become
 * CPU_ROOT_METHOD_ONLY, unmapped profile types become null, and unmapped stop types become NONE.
 */
package com.huawei.thor.profiler.agent;

import com.huawei.thor.profiler.message.ProfileType;

import java.util.HashMap;
import java.util.Map;

/**
 * object type converter
 * <p>
 * Package: com.huawei.thor.profiler.agent
 *
 */
public class EventTypeConverter {
    /**
     * Mapping to Messages
     */
    private static final Map<TraceEventType, ProfileType> EVENT_TYPE_TO_PROFILE_TYPES = new HashMap<>();

    /**
     * Agent type mapping
     */
    private static final Map<ProfileType, TraceEventType> PROFILE_TYPE_TO_EVENT_TYPES = new HashMap<>();

    static {
        // Eight pairs, each mirrored in the reverse map below; a new collector type needs an entry
        // in both maps, and a case in getStartProfileType if it has a stop type.
        EVENT_TYPE_TO_PROFILE_TYPES.put(TraceEventType.CPU_JDBC, ProfileType.CPU_JDBC_METHOD);
        EVENT_TYPE_TO_PROFILE_TYPES.put(TraceEventType.CPU_NOSQL_MONGODB, ProfileType.CPU_NOSQL_METHOD_MONGODB);
        EVENT_TYPE_TO_PROFILE_TYPES.put(TraceEventType.CPU_NOSQL_CASSANDRA, ProfileType.CPU_NOSQL_METHOD_CASSANDRA);
        EVENT_TYPE_TO_PROFILE_TYPES.put(TraceEventType.CPU_NOSQL_HBASE, ProfileType.CPU_NOSQL_METHOD_HBASE);
        EVENT_TYPE_TO_PROFILE_TYPES.put(TraceEventType.CPU_SERVLET, ProfileType.CPU_SERVLET_METHOD);
        EVENT_TYPE_TO_PROFILE_TYPES.put(TraceEventType.CPU_SOCKET, ProfileType.CPU_SOCKET_METHOD);
        EVENT_TYPE_TO_PROFILE_TYPES.put(TraceEventType.CPU_FILE, ProfileType.CPU_FILE_METHOD);
        EVENT_TYPE_TO_PROFILE_TYPES.put(TraceEventType.CPU_CONNECT_POOL, ProfileType.CPU_CONNECT_POOL_METHOD);

        PROFILE_TYPE_TO_EVENT_TYPES.put(ProfileType.CPU_JDBC_METHOD, TraceEventType.CPU_JDBC);
        PROFILE_TYPE_TO_EVENT_TYPES.put(ProfileType.CPU_SERVLET_METHOD, TraceEventType.CPU_SERVLET);
        PROFILE_TYPE_TO_EVENT_TYPES.put(ProfileType.CPU_SOCKET_METHOD, TraceEventType.CPU_SOCKET);
        PROFILE_TYPE_TO_EVENT_TYPES.put(ProfileType.CPU_FILE_METHOD, TraceEventType.CPU_FILE);
        PROFILE_TYPE_TO_EVENT_TYPES.put(ProfileType.CPU_NOSQL_METHOD_MONGODB, TraceEventType.CPU_NOSQL_MONGODB);
        PROFILE_TYPE_TO_EVENT_TYPES.put(ProfileType.CPU_NOSQL_METHOD_CASSANDRA, TraceEventType.CPU_NOSQL_CASSANDRA);
        PROFILE_TYPE_TO_EVENT_TYPES.put(ProfileType.CPU_NOSQL_METHOD_HBASE, TraceEventType.CPU_NOSQL_HBASE);
        PROFILE_TYPE_TO_EVENT_TYPES.put(ProfileType.CPU_CONNECT_POOL_METHOD, TraceEventType.CPU_CONNECT_POOL);
    }

    /**
     * Obtains the profiling type based on the event type.
     *
     * @param traceEventType event type
     * @return profiling type
     */
    static ProfileType toProfileType(TraceEventType traceEventType) {
        // Any event type without an entry, null included since HashMap allows a null key, gives
        // CPU_ROOT_METHOD_ONLY.
        return EVENT_TYPE_TO_PROFILE_TYPES.getOrDefault(traceEventType, ProfileType.CPU_ROOT_METHOD_ONLY);
    }

    /**
     * Obtains the event type based on the profiling type.
     *
     * @param profileType profiling type
     * @return event type
     */
    static TraceEventType toEventType(ProfileType profileType) {
        // Returns null for any profile type not listed above, CPU_ROOT_METHOD_ONLY among them, so
        // callers must handle null.
        return PROFILE_TYPE_TO_EVENT_TYPES.get(profileType);
    }

    /**
     * Obtain the message type for starting the collector.
     *
     * @param type message type
     * @return Message type used to start
     */
    public static ProfileType getStartProfileType(ProfileType type) {
        // Any type that is not one of the eight stop types, a start type included, yields NONE.
        ProfileType res = ProfileType.NONE;
        // Switching on a null enum throws NullPointerException, so type must not be null.
        switch (type) {
            case STOP_PROFILER_CPU_JDBC_METHOD:
                res = ProfileType.CPU_JDBC_METHOD;
                break;
            case STOP_PROFILER_CPU_SERVLET_METHOD:
                res = ProfileType.CPU_SERVLET_METHOD;
                break;
            case STOP_PROFILER_CPU_NOSQL_MONGODB_METHOD:
                res = ProfileType.CPU_NOSQL_METHOD_MONGODB;
                break;
            case STOP_PROFILER_CPU_NOSQL_CASSANDRA_METHOD:
                res = ProfileType.CPU_NOSQL_METHOD_CASSANDRA;
                break;
            case STOP_PROFILER_CPU_NOSQL_HBASE_METHOD:
                res = ProfileType.CPU_NOSQL_METHOD_HBASE;
                break;
            case STOP_PROFILER_CPU_SOCKET_METHOD:
                res = ProfileType.CPU_SOCKET_METHOD;
                break;
            case STOP_PROFILER_CPU_FILE_METHOD:
                res = ProfileType.CPU_FILE_METHOD;
                break;
            case STOP_PROFILER_CPU_CONNECT_POOL_METHOD:
                res = ProfileType.CPU_CONNECT_POOL_METHOD;
                break;
            default:
                break;
        }
        return res;
    }
}
