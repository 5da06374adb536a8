/*
 * Holds one garbage-collection occurrence: timing, cause, thread count, per-pool memory usage
 * before and after, and throughput. Lombok generates accessors, equals, hashCode, toString, a
 * builder and an all-args constructor.
 */
package com.huawei.thor.profiler.agent;

import java.lang.management.MemoryUsage;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.ToString;

@Data
@Builder
@ToString
@AllArgsConstructor
public class GcEvent {

    private long id;

    private String gcName;

    private String gcAction;

    private String gcCause;

    private long duration;

    private long pauseTime;

    private long startTime;

    private long endTime;

    private int gcThreadCount;

    private Map<String, MemoryUsage> memoryUsageBeforeGc;

    private Map<String, MemoryUsage> memoryUsageAfterGc;

    private double throughput;

}
