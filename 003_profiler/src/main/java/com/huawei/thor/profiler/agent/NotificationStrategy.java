/*
 * Turns JVM garbage-collection notifications into GcEvent records that are queued for polling. The
 * constructor builds one listener and seeds each collector's cumulative collection time. start
 * attaches that listener to every collector MXBean that emits notifications, and stop detaches it.
 * pushGcMessage converts each notification: it derives pause time from the change in the
 * collector's cumulative time and throughput from calcThroughput, then adds the event to a
 * blocking queue. getGcList drains that queue, so each event is handed out once.
 */
package com.huawei.thor.profiler.agent;

import com.sun.management.GarbageCollectionNotificationInfo;

import java.lang.management.GarbageCollectorMXBean;
import java.lang.management.ManagementFactory;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;

import javax.management.ListenerNotFoundException;
import javax.management.NotificationEmitter;
import javax.management.NotificationListener;
import javax.management.openmbean.CompositeData;
import javax.management.openmbean.InvalidKeyException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NotificationStrategy implements VmCollectorStrategy {
    private static final Logger log = LoggerFactory.getLogger(NotificationStrategy.class);
    private NotificationListener notificationListener;
    /**
     * Filled by the listener as notifications arrive and emptied by getGcList in arrival order.
     */
    private BlockingQueue<GcEvent> gcEventBlockingQueue = new LinkedBlockingDeque<>();
    /**
     * Last seen cumulative collection time in milliseconds, keyed by collector name; pushGcMessage
     * computes pauseTime as the difference from this value and then overwrites it.
     */
    private Map<String, Long> lastInfo = new HashMap<>();

    public NotificationStrategy() {
        final long startTime = ManagementFactory.getRuntimeMXBean().getStartTime();
        // Only GC notifications whose user data is CompositeData become events; every other
        // notification type is ignored.
        notificationListener = (notification, handback) -> {
            if (Objects.equals(notification.getType(), "com.sun.management.gc.notification")) {
                log.debug("gc notification");
                Object userData = notification.getUserData();
                if (userData instanceof CompositeData) {
                    pushGcMessage(startTime, (CompositeData) userData);
                }
            }
        };
        // Seeds lastInfo with the current cumulative times, so the first event's delta counts only
        // collections since construction; a NoClassDefFoundError here is logged and construction
        // continues.
        try {
            initMbeanPolicy();
        }catch (NoClassDefFoundError error){
            log.warn("not used class sun.management.counter.Counter for getting the GC stop-word-time",error);
        }

    }

    private void pushGcMessage(long startTime, CompositeData compositeData) {
        GarbageCollectionNotificationInfo gcInfo = GarbageCollectionNotificationInfo.from(compositeData);
        Long lastTime = lastInfo.get(gcInfo.getGcName());


        // Looks up the cumulative collection time of the collector that fired; if no bean has that
        // name, it falls back to lastTime, which yields a pause of 0.
        long currentTotalCollectionTime = ManagementFactory.getGarbageCollectorMXBeans().stream().
                filter(item -> Objects.equals(gcInfo.getGcName(), item.getName()))
                .findFirst()
                .map(GarbageCollectorMXBean::getCollectionTime).orElse(lastTime);
        // Example: a stored 120 ms and a current 135 ms give (135 - 120) * 1000 = 15000.
        long pauseTime = (currentTotalCollectionTime - lastTime)* 1000;
        lastInfo.put(gcInfo.getGcName(), currentTotalCollectionTime);

        log.debug("gcName:{},pauseTime:{}", gcInfo.getGcName(), pauseTime);

        // GcInfo start and end times are offsets from JVM start, so adding the runtime start time
        // turns them into absolute epoch milliseconds.
        GcEvent gcEvent = GcEvent.builder().id(gcInfo.getGcInfo().getId())
                .gcAction(gcInfo.getGcAction())
                .gcName(gcInfo.getGcName())
                .gcCause(gcInfo.getGcCause())
                .duration(gcInfo.getGcInfo().getDuration())
                .throughput(calcThroughput(gcInfo))
                .pauseTime(pauseTime)
                .startTime(startTime + gcInfo.getGcInfo().getStartTime())
                .endTime(startTime + gcInfo.getGcInfo().getEndTime())
                .memoryUsageBeforeGc(gcInfo.getGcInfo().getMemoryUsageBeforeGc())
                .memoryUsageAfterGc(gcInfo.getGcInfo().getMemoryUsageAfterGc())
                .build();

        // The finally block queues the event even when GcInfo has no GcThreadCount key, leaving
        // that field unset.
        try {
            Object gcThreadCount = gcInfo.getGcInfo().get("GcThreadCount");
            if (gcThreadCount instanceof Integer) {
                gcEvent.setGcThreadCount((Integer) gcThreadCount);
            }
        } catch (InvalidKeyException e) {
            log.error("not found 'GcThreadCount' key");
        } finally {
            gcEventBlockingQueue.add(gcEvent);
        }
    }

    @Override
    public List<GcEvent> getGcList() {
        List<GcEvent> result = new ArrayList<>();
        // drainTo moves every queued event, so a later call returns only events that arrived after
        // this one.
        gcEventBlockingQueue.drainTo(result);
        return result;
    }

    @Override
    public void start() {
        log.info("add notification listener");
        for (final GarbageCollectorMXBean gcBean : ManagementFactory.getGarbageCollectorMXBeans()) {
            if (gcBean instanceof NotificationEmitter) {
                NotificationEmitter emitter = (NotificationEmitter) gcBean;
                // Registered with the same listener instance and no filter or handback, so stop
                // can remove it with identical arguments.
                emitter.addNotificationListener(notificationListener, null, null);
            }
        }
    }

    @Override
    public void stop() {
        log.info("remove notification listener");
        for (final GarbageCollectorMXBean gcBean : ManagementFactory.getGarbageCollectorMXBeans()) {
            if (gcBean instanceof NotificationEmitter) {
                NotificationEmitter emitter = (NotificationEmitter) gcBean;
                // If the listener was never added to this collector, for example when stop runs
                // without start, ListenerNotFoundException is printed and the loop moves on to the
                // next bean.
                try {
                    emitter.removeNotificationListener(notificationListener, null, null);
                } catch (ListenerNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void initMbeanPolicy() {
        List<GarbageCollectorMXBean> garbageCollectorMXBeans = ManagementFactory.getGarbageCollectorMXBeans();
        for (GarbageCollectorMXBean mxBean : garbageCollectorMXBeans) {
            lastInfo.put(mxBean.getName(), mxBean.getCollectionTime());
        }
    }

    private double calcThroughput(GarbageCollectionNotificationInfo gcInfo) {
        //analyze GC throughput
        long totalPauseTime =
                ManagementFactory.getGarbageCollectorMXBeans().stream().mapToLong(GarbageCollectorMXBean::getCollectionTime).sum();
        // Milliseconds from JVM start to the start of this collection; a non-positive value
        // throws.
        long totalExecTime = gcInfo.getGcInfo().getStartTime();
        if (totalExecTime <= 0) {
            throw new IllegalStateException("total exec times mustn't be less than or equal to 0");
        }
        // Gives the percentage of elapsed time not spent in any collector, rounded to two
        // decimals. Example: a start of 10000 ms and a summed collection time of 250 ms give 9750
        // / 10000 * 100 = 97.5.
        double throughputDouble = (double) (totalExecTime - totalPauseTime) / totalExecTime * 100;
        BigDecimal bigDecimal = BigDecimal.valueOf(throughputDouble);
        return bigDecimal.setScale(2, RoundingMode.HALF_UP).doubleValue();
    }
}
