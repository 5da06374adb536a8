package com.huawei.thor.guardian.util;

/**
 * The interface for lambda function, which is used to check the condition over times and complete the task.
 */
@FunctionalInterface
public interface TimerChecker<V> {

    /**
     * checkTotal is the configured number of checks; limitTimes is the number of retries still
     * left.
     */
    V check(long checkTotal, long limitTimes);
}
