/*
 * Holds six values given to its constructor and returns them through getters: a vendor, a map
 * entry keyed by a pool interface, a separate pool interface key, a profiling point builder, pool
 * method info and a stack depth count. The fields are package-private and not final, so code in
 * the same package can replace them after construction.
 */
package com.huawei.thor.profiler.profiling.strategy;

import com.huawei.thor.profiler.message.ProfilingPoint;
import com.huawei.thor.profiler.message.SupportedVendor;
import com.huawei.thor.profiler.profiling.pool.AdvancedPoolProfiledMethodInfo;
import com.huawei.thor.profiler.profiling.pool.SupportedPoolInterface;

import java.util.Map;

/**
 * Profiling Handler information
 * 
 */
public class ProfilingHandlerInfo {
    /**
     * pool vendor
     */
    SupportedVendor poolVendor;

    /**
     * entry
     */
    Map.Entry<SupportedPoolInterface, ?> action;

    /**
     * key
     */
    SupportedPoolInterface key;

    /**
     * profilingPoint
     */
    ProfilingPoint.Builder profilingPoint;

    /**
     * advancedPoolProfiledMethodInfo
     */
    AdvancedPoolProfiledMethodInfo advancedPoolProfiledMethodInfo;

    /**
     * stack depth number
     */
    long stackDepthNum;

    public SupportedVendor getPoolVendor() {
        return poolVendor;
    }

    public Map.Entry<SupportedPoolInterface, ?> getAction() {
        return action;
    }

    public SupportedPoolInterface getKey() {
        return key;
    }

    public ProfilingPoint.Builder getProfilingPoint() {
        return profilingPoint;
    }

    public AdvancedPoolProfiledMethodInfo getAdvancedPoolProfiledMethodInfo() {
        return advancedPoolProfiledMethodInfo;
    }

    public long getStackDepthNum() {
        return stackDepthNum;
    }

    /**
     * Stores each argument as given, with no null checks, so any getter may return null. The
     * builder is kept by reference, so changes made through getProfilingPoint reach the caller's
     * builder.
     */
    public ProfilingHandlerInfo(SupportedVendor poolVendor, Map.Entry<SupportedPoolInterface, ?> action,
        SupportedPoolInterface key, ProfilingPoint.Builder profilingPoint,
        AdvancedPoolProfiledMethodInfo advancedPoolProfiledMethodInfo, long stackDepthNum) {
        this.poolVendor = poolVendor;
        this.action = action;
        this.key = key;
        this.profilingPoint = profilingPoint;
        this.advancedPoolProfiledMethodInfo = advancedPoolProfiledMethodInfo;
        this.stackDepthNum = stackDepthNum;
    }
}
