/*
 * Looks up the command's profile type in a static table of strategy objects and hands the work of
 * building profiling points to the one it finds. The table is filled once when the class loads, so
 * every context of a given type shares the same strategy instance. The lookup happens in the
 * constructor, but a missing strategy is reported only when getProfilingPointsList is called.
 */
package com.huawei.thor.profiler.profiling.strategy;

import com.huawei.thor.profiler.exception.ProfilingErrorCode;
import com.huawei.thor.profiler.exception.ProfilingException;
import com.huawei.thor.profiler.message.ProfileCommand;
import com.huawei.thor.profiler.message.ProfileType;
import com.huawei.thor.profiler.message.ProfilingPoint;
import com.huawei.thor.profiler.profiling.strategy.helper.ProfilingPointsCassandraHelper;
import com.huawei.thor.profiler.profiling.strategy.helper.ProfilingPointsFileHelper;
import com.huawei.thor.profiler.profiling.strategy.helper.ProfilingPointsHbaseHelper;
import com.huawei.thor.profiler.profiling.strategy.helper.ProfilingPointsJdbcHelper;
import com.huawei.thor.profiler.profiling.strategy.helper.ProfilingPointsMongodbHelper;
import com.huawei.thor.profiler.profiling.strategy.helper.ProfilingPointsPoolHelper;
import com.huawei.thor.profiler.profiling.strategy.helper.ProfilingPointsServletHelper;
import com.huawei.thor.profiler.profiling.strategy.helper.ProfilingPointsSocketHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * ProfilingPoints Context
 *
 */
public class ProfilingPointsContext {
    /**
     * Written only during class initialization, so later reads from any thread see the complete
     * table. All contexts share one instance per type.
     */
    private final static Map<ProfileType, ProfilingPointsStrategy> HELPER_HOLDER = new HashMap<>(8);
    /**
     * Null when the command's type has no entry in HELPER_HOLDER.
     */
    private final ProfilingPointsStrategy profilingPointsStrategy;
    private final ProfileCommand profileCommand;

    static {
        // JDBC and NoSql helpers
        HELPER_HOLDER.put(ProfileType.CPU_JDBC_METHOD, new ProfilingPointsJdbcHelper());
        HELPER_HOLDER.put(ProfileType.CPU_NOSQL_METHOD_CASSANDRA, new ProfilingPointsCassandraHelper());
        HELPER_HOLDER.put(ProfileType.CPU_NOSQL_METHOD_HBASE, new ProfilingPointsHbaseHelper());
        HELPER_HOLDER.put(ProfileType.CPU_NOSQL_METHOD_MONGODB, new ProfilingPointsMongodbHelper());

        // servlet helper
        HELPER_HOLDER.put(ProfileType.CPU_SERVLET_METHOD, new ProfilingPointsServletHelper());

        // file helper
        HELPER_HOLDER.put(ProfileType.CPU_FILE_METHOD, new ProfilingPointsFileHelper());

        // socket helper
        HELPER_HOLDER.put(ProfileType.CPU_SOCKET_METHOD, new ProfilingPointsSocketHelper());

        // pool helper
        HELPER_HOLDER.put(ProfileType.CPU_CONNECT_POOL_METHOD, new ProfilingPointsPoolHelper());
    }

    public ProfilingPointsContext(final ProfileCommand profileCommand) {
        // A null command throws NullPointerException here. An unregistered type just leaves the
        // strategy null.
        this.profilingPointsStrategy = HELPER_HOLDER.get(profileCommand.getType());
        this.profileCommand = profileCommand;
    }

    public List<ProfilingPoint> getProfilingPointsList() {
        // Serves only as a null check, and its result is discarded. A missing strategy raises
        // PROFILING_POINTS_HELPER_NOT_FOUND instead of a NullPointerException on the next line.
        Optional.ofNullable(profilingPointsStrategy)
            .orElseThrow(() -> ProfilingException.create(ProfilingErrorCode.PROFILING_POINTS_HELPER_NOT_FOUND));
        return profilingPointsStrategy.getProfilingPointsList(profileCommand);
    }
}
