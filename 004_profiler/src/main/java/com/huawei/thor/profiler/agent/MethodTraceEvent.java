/*
 * Records one traced method call: begin() stamps the start, optional helpers attach attributes,
 * parameters and a stack trace, and commit() computes the duration and forwards the event through
 * ProfilerAgent to the active activator. For calls that return a CompletableFuture or
 * CompletionStage, commit waits for that future to finish. The explicit equals, hashCode and
 * toString replace the Lombok versions and look only at a subset of fields. All instances share
 * one static thread pool that is exposed through a getter.
 */
package com.huawei.thor.profiler.agent;

import lombok.Data;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@Data
public class MethodTraceEvent {

    /**
     * With zero core threads and a SynchronousQueue, each task goes straight to a free or new
     * thread; at 50 busy threads a new submission is rejected, and idle threads end after 60
     * seconds.
     */
    private static final ThreadPoolExecutor THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(0, 50,
            60L, TimeUnit.SECONDS,
            new SynchronousQueue<>(), new ThreadFactory() {
        private final AtomicInteger threadNumber = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "hyper-tuner-agent-methodTraceEvent-" + threadNumber.getAndIncrement());
            //锁定非守护线程
            if (t.isDaemon()) {
                t.setDaemon(false);
            }
            // The empty handler drops uncaught exceptions from pool threads without any output.
            t.setUncaughtExceptionHandler((t1, e) -> {
            });
            return t;
        }
    });

    private int type;

    private long begin;
    /**
     * Wall-clock milliseconds used for reporting and equality; begin holds the nanoTime base used
     * to measure duration.
     */
    private long startTime;
    private long end = 0;
    private long profilingStartTime;
    private long duration;
    private long threshold;
    private String clazz;
    private String method;
    private String values;
    private boolean isIgnoreFilter;
    private Map<String, String> attributes = new HashMap<>();
    private Map<String, HashMap<String, String>> parameter = new HashMap<>();
    private StackTraceElement[] stackTraceElements = null;
    private int stackDepthNum;
    private String extKey;
    private Map<String, Object> extAttributes = new HashMap<>();

    /**
     * Consistent with equals: hashes the same seven fields, with the stack array hashed by
     * content.
     */
    @Override
    public int hashCode() {
        return Objects.hash(this.method, this.clazz, this.startTime, this.duration, this.attributes, this.parameter, Arrays.hashCode(this.stackTraceElements));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        if (obj instanceof MethodTraceEvent) {
            MethodTraceEvent methodTraceEvent = (MethodTraceEvent) obj;
            return Objects.equals(this.method, methodTraceEvent.getMethod()) &&
                    Objects.equals(this.clazz, methodTraceEvent.getClazz()) &&
                    this.startTime == methodTraceEvent.getStartTime() &&
                    this.duration == methodTraceEvent.getDuration() &&
                    this.attributes.equals(methodTraceEvent.getAttributes()) &&
                    this.parameter.equals(methodTraceEvent.getParameter()) &&
                    Arrays.equals(this.stackTraceElements, methodTraceEvent.getStackTraceElements());
        }

        return false;
    }


    public Runnable getCommitRunnable() {
        return this::commit;
    }

    public ThreadPoolExecutor getThreadPoolExecutor() {
        return THREAD_POOL_EXECUTOR;
    }


    public void setIgnoreFilter(boolean isIgnoreFilter) {
        this.isIgnoreFilter = isIgnoreFilter;
    }

    public boolean getIgnoreFilter() {
        return this.isIgnoreFilter;
    }

    public int getStackDepthNum() {
        return stackDepthNum;
    }

    public void setStackDepthNum(int stackDepthNum) {
        this.stackDepthNum = stackDepthNum;
    }

    /**
     * Must run before commit, or end() measures from a begin of 0.
     */
    public void begin() {
        this.startTime = System.currentTimeMillis();
        this.begin = System.nanoTime();
    }

    public void setProfilingStartTime() {
        this.profilingStartTime = System.nanoTime();
    }

    /**
     * The span from profilingStartTime to the end is subtracted. Example: begin 0,
     * profilingStartTime 2,000,000 ns, end 3,000,000 ns gives (3,000,000 − 0 − 1,000,000) / 1000 =
     * 2000 µs.
     */
    private void end() {
        long end = System.nanoTime();
        long profiling = 0;
        if (this.profilingStartTime != 0) {
            profiling = end - this.profilingStartTime;
        }
        this.duration = (end - this.begin - profiling) / 1000;
    }

    /**
     * The first value stored for a key wins; later duplicates are ignored.
     */
    public void addAttribute(String key, String value) {
        this.attributes.putIfAbsent(key, value);
    }

    public <R> void addExtAttribute(String key, R value) {
        this.extAttributes.putIfAbsent(key, value);
    }

    /**
     * The captured array also contains the getStackTrace and addStackTraces frames. If it is
     * shorter than two, the previous value (null by default) is kept.
     */
    public void addStackTraces() {
        StackTraceElement[] stackTraces = Thread.currentThread().getStackTrace();
        if (stackTraces.length < 2) {
            return;
        }
        this.stackTraceElements = stackTraces;
    }

    /**
     * Groups values under key; within a group, a repeated paramKey overwrites the earlier value.
     */
    public void addParameter(String key, String paramKey, String paramVal) {
        if (this.parameter.containsKey(key)) {
            this.parameter.get(key).put(paramKey, paramVal);
        } else {
            this.parameter.put(key, new HashMap<String, String>() {
                private static final long serialVersionUID = -5623462184381335809L;

                {
                    this.put(paramKey, paramVal);
                }
            });
        }
    }

    /**
     * Duration is computed only while it is still 0, so a repeated commit keeps the first
     * measurement; a call under one microsecond rounds to 0 and is measured again.
     */
    public void commit() {
        if (this.duration == 0) {
            end();
        }
        ProfilerAgent.commit(this);
    }

    /**
     * Futures are committed when they complete, successfully or not, on the stage's default async
     * executor; other results, including null, commit immediately.
     */
    public <R> void commit(R res) {
        if (res instanceof CompletableFuture) {
            ((CompletableFuture<?>) res).whenCompleteAsync((result, ex) -> commit());
        } else if (res instanceof CompletionStage) {
            ((CompletionStage<?>) res).whenCompleteAsync((result, ex) -> commit());
        } else {
            commit();
        }
    }

    @Override
    public String toString() {
        return "MethodTraceEvent(startTime=" + this.getStartTime() + ", duration=" + this.getDuration() + ", clazz=" + this.getClazz() + ", method=" + this.getMethod() + ")";
    }
}
