/*
 * Runs as a background thread that samples the JVM it lives in and sends each sample as a
 * JVM_RUNTIME_STATE ProfileResponse through a WireIo. run first sends one sample with no GC
 * events, then starts the VmCollectorStrategy, then loops: sleep for the shared sleepTime, take
 * the strategy's GC event list, build a RuntimeState and send it. get asks the CPU and memory
 * collectors to refresh before reading their getters, and adds the class count, live threads and
 * one GcActivity per GC event. An interrupt is the control signal: while paused the loop resumes,
 * otherwise the strategy is stopped and the thread ends.
 */
package com.huawei.thor.profiler.agent;

import com.huawei.thor.profiler.message.GcActivity;
import com.huawei.thor.profiler.message.MemoryDetail;
import com.huawei.thor.profiler.message.ProfileResponse;
import com.huawei.thor.profiler.message.ProfileType;
import com.huawei.thor.profiler.message.RuntimeState;
import com.huawei.thor.profiler.message.ThreadInformation;
import com.huawei.thor.profiler.util.PauseCollectRuntimeDataUtil;
import com.huawei.thor.profiler.wire.WireIo;

import java.lang.management.ClassLoadingMXBean;
import java.lang.management.ManagementFactory;
import java.lang.management.MemoryUsage;
import java.lang.management.ThreadInfo;
import java.lang.management.ThreadMXBean;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VmRuntimeStateCollector extends Thread {
    private static final Logger log = LoggerFactory.getLogger(VmRuntimeStateCollector.class);

    /**
     * Pool names are matched by substring, so a pool named "PS Eden Space" matches EDEN_LIKE_KEY
     * and "PS Old Gen" matches OLD_LIKE_KEY.
     */
    private static final String METASPACE_LIKE_KEY = "Metaspace";

    private static final String EDEN_LIKE_KEY = "Eden";

    private static final String OLD_LIKE_KEY = "Old";

    private static final String SURVIVOR_LIKE_KEY = "Survivor";

    /**
     * Milliseconds between samples, 1000 by default; static and volatile, so a value set through
     * setSleepTime from any thread is read by every collector at its next sleep.
     */
    private static volatile long sleepTime = 1000;

    private CpuUsageCollector cpuUsageCollector;

    private VmCollectorStrategy vmCollectorStrategy;

    private MemoryUsageCollector memoryUsageCollector;

    private WireIo io;

    /**
     * The same pid is given to both the CPU and the memory collector; the thread name is fixed, so
     * every instance carries the same name.
     */
    public VmRuntimeStateCollector(String pid, WireIo io, VmCollectorStrategy vmCollectorStrategy) {
        this.cpuUsageCollector = new CpuUsageCollector(pid);
        this.io = io;
        this.vmCollectorStrategy = vmCollectorStrategy;
        this.memoryUsageCollector = new MemoryUsageCollector(pid);
        super.setName("hyper-tuner-profiler-jvmState-collector");
    }

    public static void setSleepTime(long time){
        sleepTime = time;
    }

    @Override
    public void run() {
        // The first sample goes out before the strategy is started, and the empty Optional gives
        // it an empty GC activity list.
        this.replyRuntimeState(Optional.empty());
        vmCollectorStrategy.start();
        while (true) {
            try {
                Thread.sleep(sleepTime);
                // getGcList may return null; ofNullable turns that into an empty Optional, which
                // yields no GC activities instead of a NullPointerException.
                this.replyRuntimeState(Optional.ofNullable(vmCollectorStrategy.getGcList()));
            } catch (InterruptedException e) {
                // When paused, the pause utility's finish is called and the loop keeps running;
                // any other interrupt stops the strategy and exits the loop.
                if (PauseCollectRuntimeDataUtil.isPause()) {
                    PauseCollectRuntimeDataUtil.finish();
                } else {
                    this.finish();
                    break;
                }
            } catch (Exception ex) {
                log.warn("ignore exception while getting runtime state", ex);
            }
        }

    }

    /**
     * Send failures come back through the error callback and are only logged; an
     * IllegalStateException raised while building is caught here, while other exceptions reach the
     * catch in run.
     */
    private void replyRuntimeState(Optional<List<GcEvent>> eventList) {
        try {
            ProfileResponse response = ProfileResponse.newBuilder()
                    .setType(ProfileType.JVM_RUNTIME_STATE)
                    .setRuntimeState(this.get(eventList))
                    .build();
            io.sendMessage(response, ex -> log.warn("Sending runtime state event missed. ex : {}", ex.getMessage()));
        } catch (IllegalStateException e) {
            log.warn("an exception occurred while collecting runtime state. ex : {}", e);
        }
    }

    private void finish() {
        this.vmCollectorStrategy.stop();
    }

    private RuntimeState get(Optional<List<GcEvent>> eventList) {
        // Both collectors refresh before the builder reads them, so every getter below reports the
        // same sample; startTime is the wall clock when the message is built.
        this.cpuUsageCollector.calculate();
        this.memoryUsageCollector.collect();
        return RuntimeState.newBuilder()
                .setStartTime(System.currentTimeMillis())
                .setTotalUsage(cpuUsageCollector.getTotalPercentage())
                .setTotalUsageOfCurrentProcess(this.cpuUsageCollector.getProcessPercentage())
                .setClassCount(classSummary())
                .setUsed(this.memoryUsageCollector.getHeapUsedSize())
                .setCommitted(this.memoryUsageCollector.getHeapCommittedSize())
                .setSystemFreePhysicalMemorySize(this.memoryUsageCollector.getSystemFreePhysicalMemorySize())
                .setProcessPhysicalMemoryUsedSize(this.memoryUsageCollector.getProcessPhysicalMemoryUsedSize())
                .setNonHeapCommittedSize(this.memoryUsageCollector.getNonHeapCommittedSize())
                .setNonHeapUsedSize(this.memoryUsageCollector.getNonHeapUsedSize())
                .addAllThreads(getThreadsInformation())
                .addAllGcActivities(getGcUsage(eventList))
                .build();
    }

    /**
     * Produces one GcActivity per event in list order, or an empty collection when no list is
     * present. The before and after totals sum used or committed bytes over every pool in the
     * event's maps.
     */
    private Collection<GcActivity> getGcUsage(Optional<List<GcEvent>> eventList) {
        Collection<GcActivity> result = new ArrayList<>();
        if (eventList.isPresent()) {
            List<GcEvent> gcEventList = eventList.get();
            for (GcEvent gcEvent : gcEventList) {
                GcActivity usage = GcActivity.newBuilder()
                        .setGcId(gcEvent.getId())
                        .setGcName(gcEvent.getGcName())
                        .setGcCause(gcEvent.getGcCause())
                        .setStartTime(gcEvent.getStartTime())
                        .setDuration(gcEvent.getDuration())
                        .setThroughput(gcEvent.getThroughput())
                        .setPauseTime(gcEvent.getPauseTime())
                        .setGcThreadCount(gcEvent.getGcThreadCount())
                        .setUsedBeforeGc(totalUsed(gcEvent.getMemoryUsageBeforeGc().values()))
                        .setUsedAfterGc(totalUsed(gcEvent.getMemoryUsageAfterGc().values()))
                        .setCommittedBeforeGc(totalCommitted(gcEvent.getMemoryUsageBeforeGc().values()))
                        .setCommittedAfterGc(totalCommitted(gcEvent.getMemoryUsageAfterGc().values()))
                        .setGcAction(gcEvent.getGcAction())
                        .setMemoryDetail(this.getMemoryDetail(gcEvent))
                        .build();
                result.add(usage);
            }
        }

        return result;
    }

    private MemoryDetail getMemoryDetail(GcEvent gcEvent) {
        Map<String, MemoryUsage> memoryUsageBeforeGc = gcEvent.getMemoryUsageBeforeGc();
        MemoryDetail.Builder memoryDetailBuilder = MemoryDetail.newBuilder();
        // Each pool name is tested against all four keys independently; if two pools match one
        // key, the one iterated last wins, and a key with no matching pool leaves its fields
        // unset.
        memoryUsageBeforeGc.forEach((key,value) -> {
            if (key.contains(METASPACE_LIKE_KEY)) {
                memoryDetailBuilder.setMetaspaceBeforeUsed(value.getUsed());
            }
            if (key.contains(EDEN_LIKE_KEY)) {
                memoryDetailBuilder.setEdenBeforeCommitted(value.getCommitted());
                memoryDetailBuilder.setEdenBeforeUsed(value.getUsed());
            }
            if (key.contains(SURVIVOR_LIKE_KEY)) {
                memoryDetailBuilder.setSurvivorBeforeCommitted(value.getCommitted());
                memoryDetailBuilder.setSurvivorBeforeUsed(value.getUsed());
            }
            if (key.contains(OLD_LIKE_KEY)) {
                memoryDetailBuilder.setOldBeforeCommitted(value.getCommitted());
                memoryDetailBuilder.setOldBeforeUsed(value.getUsed());
            }
        });
        Map<String, MemoryUsage> memoryUsageAfterGc = gcEvent.getMemoryUsageAfterGc();
        memoryUsageAfterGc.forEach((key,value) -> {
            if (key.contains(METASPACE_LIKE_KEY)) {
                memoryDetailBuilder.setMetaspaceAfterUsed(value.getUsed());
                // Metaspace committed size is taken only from the after-GC map.
                memoryDetailBuilder.setMetaspaceCommitted(value.getCommitted());
            }
            if (key.contains(EDEN_LIKE_KEY)) {
                memoryDetailBuilder.setEdenAfterCommitted(value.getCommitted());
                memoryDetailBuilder.setEdenAfterUsed(value.getUsed());
            }
            if (key.contains(SURVIVOR_LIKE_KEY)) {
                memoryDetailBuilder.setSurvivorAfterCommitted(value.getCommitted());
                memoryDetailBuilder.setSurvivorAfterUsed(value.getUsed());
            }
            if (key.contains(OLD_LIKE_KEY)) {
                memoryDetailBuilder.setOldAfterCommitted(value.getCommitted());
                memoryDetailBuilder.setOldAfterUsed(value.getUsed());
            }
        });

        return memoryDetailBuilder.build();
    }

    private long classSummary() {
        ClassLoadingMXBean classLoadingMXBean = ManagementFactory.getClassLoadingMXBean();
        return classLoadingMXBean.getLoadedClassCount();
    }

    private List<ThreadInformation> getThreadsInformation() {
        ThreadMXBean threadMXBean = ManagementFactory.getThreadMXBean();
        long[] ids = threadMXBean.getAllThreadIds();
        // A thread can die between the two calls; its slot is then null, which the loop below
        // skips. No stack traces are requested, only id, name and state.
        ThreadInfo[] threadInfos = threadMXBean.getThreadInfo(ids);
        List<ThreadInformation> threadsInformation = new ArrayList<>(threadInfos.length);
        for (ThreadInfo threadInfo : threadInfos) {
            if (threadInfo != null) {
                threadsInformation.add(ThreadInformation.newBuilder()
                        .setThreadId(threadInfo.getThreadId())
                        .setThreadName(threadInfo.getThreadName())
                        .setState(threadInfo.getThreadState().name())
                        .build());
            }
        }
        return threadsInformation;
    }


    /**
     * Adds used bytes across pools; an empty collection gives 0, and pools using 10 MB and 30 MB
     * give 40 MB.
     */
    private long totalUsed(Collection<MemoryUsage> pools) {
        long sum = 0;
        for (MemoryUsage pool : pools) {
            sum += pool.getUsed();
        }
        return sum;
    }

    /**
     * Same summation as totalUsed, over committed bytes.
     */
    private long totalCommitted(Collection<MemoryUsage> pools) {
        long sum = 0;
        for (MemoryUsage pool : pools) {
            sum += pool.getCommitted();
        }
        return sum;
    }
}
