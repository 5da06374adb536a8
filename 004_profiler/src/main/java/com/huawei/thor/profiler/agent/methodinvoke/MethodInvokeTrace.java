/*
 * Times instrumented method calls per thread: methodCostStartCollect runs when a method is
 * entered, and one of the methodCostEndCollect overloads runs when it exits, either normally or by
 * a throwable. A start with isEnter set and no open trace opens a trace with a new invoke id. Each
 * recorded call pushes a 13-long record onto the thread's AgentList, and the matching end pops it,
 * stamps the exit times and offers it as a CollectionInfo on the shared tracingQueue. A call is
 * counted instead of recorded when it is not a direct callee of the innermost recorded call, is
 * too deep, or sits under an excluded method; its end only adds elapsed time to the innermost
 * record's check-cost slot. Starts and ends must pair in LIFO order, because the counters and the
 * stack assume each exit matches the latest unmatched entry.
 */
package com.huawei.thor.profiler.agent.methodinvoke;

import static com.huawei.thor.profiler.agent.methodinvoke.MethodInvokeTraceDic.CHECK_COST_INDEX;
import static com.huawei.thor.profiler.agent.methodinvoke.MethodInvokeTraceDic.CLASS_SEQ_INDEX;
import static com.huawei.thor.profiler.agent.methodinvoke.MethodInvokeTraceDic.COLLECT_ARY_LENGTH;
import static com.huawei.thor.profiler.agent.methodinvoke.MethodInvokeTraceDic.COST_ENTER_END_TIME_INDEX;
import static com.huawei.thor.profiler.agent.methodinvoke.MethodInvokeTraceDic.COST_ENTER_START_TIME_INDEX;
import static com.huawei.thor.profiler.agent.methodinvoke.MethodInvokeTraceDic.COST_OUT_END_TIME_INDEX;
import static com.huawei.thor.profiler.agent.methodinvoke.MethodInvokeTraceDic.COST_OUT_START_TIME_INDEX;
import static com.huawei.thor.profiler.agent.methodinvoke.MethodInvokeTraceDic.ENTER_STATUS_INDEX;
import static com.huawei.thor.profiler.agent.methodinvoke.MethodInvokeTraceDic.INVOKE_COUNT_INDEX;
import static com.huawei.thor.profiler.agent.methodinvoke.MethodInvokeTraceDic.INVOKE_ID_INDEX;
import static com.huawei.thor.profiler.agent.methodinvoke.MethodInvokeTraceDic.LINE_NUM_INDEX;
import static com.huawei.thor.profiler.agent.methodinvoke.MethodInvokeTraceDic.METHOD_SEQ_INDEX;
import static com.huawei.thor.profiler.agent.methodinvoke.MethodInvokeTraceDic.REPEATS_INDEX;
import static com.huawei.thor.profiler.agent.methodinvoke.MethodInvokeTraceDic.STACK_DEPTH_INDEX;

import com.huawei.thor.profiler.agent.methodinvoke.util.AgentList;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * The type Method invoke trace utils.
 *
 */
public class MethodInvokeTrace {

    /**
     * Index 0 of Thread.getStackTrace is normally getStackTrace itself and index 1 is
     * methodCostStartCollect, so index 2 is the frame of the instrumented method that called the
     * hook, whose line number is stored.
     */
    private static final int STACK_INDEX = 2;

    /**
     * Last invoke id handed out; getInvokeId pre-increments it under the class lock, so the first
     * trace gets 1, and clear resets it.
     */
    private static volatile int invokeIdSeq = 0;

    /**
     * A null currentDepth means no trace is open on this thread; otherwise it counts the open
     * recorded calls, and a direct recursion adds no level.
     */
    private static ThreadLocal<Integer> currentDepth = new ThreadLocal<>();
    /**
     * Stack length of the innermost open recorded call; a new call is recorded only when its stack
     * is exactly one frame longer.
     */
    private static ThreadLocal<Integer> stackLengthLocal = new ThreadLocal<>();
    /**
     * Number of open skipped calls whose exits must be absorbed instead of popping a record.
     */
    private static ThreadLocal<Integer> skipCountLocal = new ThreadLocal<>();
    private static ThreadLocal<Integer> invokeIdLocal = new ThreadLocal<>();
    private static ThreadLocal<Integer> invokeCount = new ThreadLocal<>();
    private static ThreadLocal<Long> currentRepeats = new ThreadLocal<>();
    private static ThreadLocal<Boolean> isSelfLocal = new ThreadLocal<>();
    /**
     * 0 when no exclusion is active, 1 while an excluded method is open, otherwise 1 plus the
     * number of open calls nested under it.
     */
    private static ThreadLocal<Integer> excludeInvokeCount = new ThreadLocal<>();
    private static ThreadLocal<AgentList> collectInfoListLocal = new ThreadLocal<>();
    /**
     * Shared by all threads; each recorded call is offered here when it ends, so callees arrive
     * before their callers.
     */
    private static LinkedBlockingQueue<CollectionInfo> tracingQueue = new LinkedBlockingQueue<>();
    /**
     * Deepest caller level that may still record a callee; it is 0 until initMethodInvokeTrace
     * sets it.
     */
    private static volatile int invokeDepth;

    /**
     * Gets invoke id.
     *
     * @return the invoke id
     */
    private static synchronized int getInvokeId() {
        return ++invokeIdSeq;
    }

    /**
     * Gets tracing queue.
     *
     * @return the tracing queue
     */
    public static LinkedBlockingQueue<CollectionInfo> getTracingQueue() {
        return tracingQueue;
    }

    /**
     * Init method invoke trace.
     *
     * @param invokeDepth the invoke depth
     */
    public static void initMethodInvokeTrace(int invokeDepth) {
        MethodInvokeTrace.invokeDepth = invokeDepth;
    }

    /**
     * Clear.
     */
    public static void clear() {
        // New ThreadLocal objects drop these values for every thread at once, so any open trace
        // ends; the remaining thread-locals are set again before they are read in a new trace.
        currentDepth = new ThreadLocal<>();
        invokeCount = new ThreadLocal<>();
        collectInfoListLocal = new ThreadLocal<>();
        invokeIdLocal = new ThreadLocal<>();
        tracingQueue.clear();
        invokeIdSeq = 0;
    }

    /**
     * Method cost start collect.
     *
     * @param clazzId            the clazz id
     * @param methodId           the method id
     * @param isEnter            the is enter
     * @param isExcludeAnalysis  the is exclude analysis
     */
    public static void methodCostStartCollect(int clazzId, int methodId, boolean isEnter, boolean isExcludeAnalysis) {
        // Ignores hooks fired while this thread reads its own stack, and non-entry methods when no
        // trace is open, so only an entry point can start a trace.
        if (isSelfLocal.get() != null && isSelfLocal.get() || (!isEnter && currentDepth.get() == null)) {
            return;
        }
        // On any exception, the catch removes currentDepth, which ends this thread's trace; only a
        // later isEnter call can open a new one.
        try {
            long startTime = System.nanoTime();
            // The flag makes any instrumented code reached from getStackTrace return at once
            // instead of recursing into the profiler.
            isSelfLocal.set(true);
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            int stackLength = stackTrace.length;
            isSelfLocal.set(false);
            long enterStatus = 0L;

            // Reached only with isEnter true; it opens a trace and marks this record as the
            // outermost, with enter status 1.
            if (currentDepth.get() == null) {
                enterStatus = initEnterInfo();
            }
            AgentList collectList = collectInfoListLocal.get();
            // Resets the repeat flag; shouldSkipRecording sets it to 1 for a direct recursion.
            currentRepeats.set(0L);
            if (!collectList.isEmpty()) {
                // The last element is the innermost recorded call that is still open.
                long[] preCollect = collectList.get(collectList.size() - 1);
                if (shouldSkipRecording(preCollect, clazzId, methodId, stackLength)) {
                    // A skipped call leaves no record; the time spent deciding is charged to the
                    // enclosing record's check-cost slot.
                    preCollect[CHECK_COST_INDEX] = preCollect[CHECK_COST_INDEX] + System.nanoTime() - startTime;
                    return;
                }
            }

            // For a repeat, shouldSkipRecording already lowered the depth, so this leaves it
            // unchanged.
            currentDepth.set(currentDepth.get() + 1);
            stackLengthLocal.set(stackLength);

            // Depth is above 1 only below the entry point, so an excluded entry method never
            // starts suppression.
            if (isExcludeAnalysis && currentDepth.get() > 1) {
                excludeInvokeCount.set(1);
            }

            long[] currentTimeCollect = new long[COLLECT_ARY_LENGTH];
            currentTimeCollect[METHOD_SEQ_INDEX] = methodId;
            currentTimeCollect[CLASS_SEQ_INDEX] = clazzId;
            currentTimeCollect[REPEATS_INDEX] = currentRepeats.get();

            currentTimeCollect[LINE_NUM_INDEX] = stackTrace[STACK_INDEX].getLineNumber();
            currentTimeCollect[STACK_DEPTH_INDEX] = stackLength;
            currentTimeCollect[ENTER_STATUS_INDEX] = enterStatus;
            currentTimeCollect[INVOKE_ID_INDEX] = invokeIdLocal.get();
            currentTimeCollect[COST_ENTER_START_TIME_INDEX] = startTime;
            collectList.add(currentTimeCollect);
            // Stamped after the add, so the enter window covers building and pushing the record.
            currentTimeCollect[COST_ENTER_END_TIME_INDEX] = System.nanoTime();
        } catch (Exception e) {
            // clear Thread Local
            currentDepth.remove();
        }
    }

    /**
     * Resets the per-trace counters, takes a fresh invoke id and a new record stack with room for
     * 128 records, and returns 1 as the enter status of the opening record; currentDepth starts at
     * 0, so the caller's increment gives the entry method depth 1.
     */
    private static long initEnterInfo() {
        long enterStatus;
        skipCountLocal.set(0);
        invokeIdLocal.set(getInvokeId());
        enterStatus = 1L;
        invokeCount.set(0);
        currentDepth.set(0);
        excludeInvokeCount.set(0);
        collectInfoListLocal.set(new AgentList(128));
        return enterStatus;
    }

    /**
     * Checks run in this order: stack not exactly one frame deeper, suppression under an excluded
     * method, direct recursion, then the depth limit. Example with invokeDepth 2: entry A is
     * recorded at depth 1 and its callee B at depth 2; B's callee C is checked at depth 2 and
     * recorded at depth 3; C's callee is checked at 3 > 2 and skipped. So at most invokeDepth + 1
     * levels are recorded.
     */
    private static boolean shouldSkipRecording(long[] preCollect, int classId, int methodId, int stackLength) {
        // stackLengthLocal is not updated on a skip, so every call nested inside a skipped call
        // also fails this check, and its exit is absorbed through skipCountLocal.
        if (currentDepth.get() != null && stackLength != stackLengthLocal.get() + 1) {
            skipCountLocal.set(skipCountLocal.get() + 1);
            return true;
        }

        if (excludeInvokeCount.get() >= 1) {
            excludeInvokeCount.set(excludeInvokeCount.get() + 1);
            return true;
        }

        // A call with the same method and class as the innermost open record is a direct
        // recursion; it is recorded whatever the depth, with repeat flag 1.
        if (preCollect[METHOD_SEQ_INDEX] == methodId && preCollect[CLASS_SEQ_INDEX] == classId) {
            currentRepeats.set(1L);
            currentDepth.set(currentDepth.get() - 1);
            return false;
        }
        if (currentDepth.get() > invokeDepth) {
            skipCountLocal.set(skipCountLocal.get() + 1);
            return true;
        }
        return false;
    }

    /**
     * Method cost end collect.
     */
    public static void methodCostEndCollect() {
        // Same guards as the start hook; with no open trace there is nothing to pop.
        if (isSelfLocal.get() != null && isSelfLocal.get()) {
            return;
        }
        if (currentDepth.get() == null) {
            return;
        }
        long startTime = System.nanoTime();

        try {
            methodCostEndCollect("", startTime);
        } catch (Exception e) {
            // clear Thread Local
            currentDepth.remove();
        }
    }

    /**
     * Method cost end collect.
     *
     * @param throwable the throwable
     */
    public static void methodCostEndCollect(Throwable throwable) {
        if (isSelfLocal.get() != null && isSelfLocal.get()) {
            return;
        }
        if (currentDepth.get() == null) {
            return;
        }
        long startTime = System.nanoTime();
        try {
            // Only the throwable's simple class name is kept.
            methodCostEndCollect(throwable.getClass().getSimpleName(), startTime);
        } catch (Exception e) {
            // clear Thread Local
            currentDepth.remove();
        }
    }

    private static void methodCostEndCollect(String throwableStr, long startTime) {
        // Exits of skipped calls come before the exit of their enclosing recorded call, so while
        // any skip is open, this exit belongs to one of them.
        if (skipCountLocal.get() > 0) {
            long[] collectInfo = collectInfoListLocal.get().get(collectInfoListLocal.get().size() - 1);
            collectInfo[CHECK_COST_INDEX] = collectInfo[CHECK_COST_INDEX] + System.nanoTime() - startTime;
            skipCountLocal.set(skipCountLocal.get() - 1);
            return;
        }

        // A count above 1 means this exit belongs to a call nested under the excluded method; the
        // value 1 marks the excluded method's own exit, which falls through and is recorded.
        if (excludeInvokeCount.get() > 1) {
            excludeInvokeCount.set(excludeInvokeCount.get() - 1);
            long[] collectInfo = collectInfoListLocal.get().get(collectInfoListLocal.get().size() - 1);
            collectInfo[CHECK_COST_INDEX] = collectInfo[CHECK_COST_INDEX] + System.nanoTime() - startTime;
            return;
        }
        excludeInvokeCount.set(0);

        // Pops the innermost record, which pairs with this exit because records are pushed and
        // popped in call order.
        long[] currentTimeCollect = collectInfoListLocal.get().removeLast();
        currentTimeCollect[COST_OUT_START_TIME_INDEX] = startTime;
        stackLengthLocal.set(stackLengthLocal.get() - 1);
        invokeCount.set(invokeCount.get() + 1);
        // A repeat record did not raise the depth on entry, so it must not lower it here.
        if (currentTimeCollect[REPEATS_INDEX] != 1) {
            currentDepth.set(currentDepth.get() - 1);
        }
        // The outermost record's exit ends the trace; with currentDepth null, later non-entry
        // hooks return at once.
        if (currentTimeCollect[ENTER_STATUS_INDEX] == 1) {
            // clear Thread Local
            currentDepth.remove();
        }
        // Counts the records completed in this trace so far, this one included, so the outermost
        // record carries the total.
        currentTimeCollect[INVOKE_COUNT_INDEX] = invokeCount.get();
        CollectionInfo collectEndData = CollectionInfo.builder().collectData(currentTimeCollect).exceptionStr(throwableStr).build();
        // The record array is shared with the CollectionInfo, so this stamp, taken after building,
        // is still seen through the queued object.
        currentTimeCollect[COST_OUT_END_TIME_INDEX] = System.nanoTime();
        // The queue was built without a bound, so offer does not block here.
        tracingQueue.offer(collectEndData);
    }
}
