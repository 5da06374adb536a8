/*
 * Base type whose subclasses turn a profile command into profiling points; ProfilingPointsContext
 * chooses the subclass from the command's type.
 */
package com.huawei.thor.profiler.profiling.strategy;

import com.huawei.thor.profiler.message.ProfileCommand;
import com.huawei.thor.profiler.message.ProfilingPoint;

import java.util.List;

/**
 * Profiling Points Strategy
 *
 */
public abstract class ProfilingPointsStrategy {
    public abstract List<ProfilingPoint> getProfilingPointsList(final ProfileCommand profileCommand);
}
