/*
 * Runs as its own sender thread that batches method-trace events from other threads and ships them
 * over the wire as profile responses. Producers call collectEvent, which filters each event,
 * queues it and bumps a shared pending counter, and tries to wake the sender once a full batch
 * waits. Each loop iteration waits up to one second unless a full batch is ready, drains up to 51
 * events, groups them by trace type into one response per type, then sends at most one queued
 * response. Events are accepted only between startCollectingEvents and stopCollectingEvents;
 * terminate ends the loop.
 */
package com.huawei.thor.profiler.agent;

import com.huawei.thor.profiler.message.ProfileEvent;
import com.huawei.thor.profiler.message.ProfileResponse;
import com.huawei.thor.profiler.message.ProfileType;
import com.huawei.thor.profiler.wire.WireIo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.LinkedTransferQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.stream.Collectors;

import lombok.NonNull;
import lombok.extern.slf4j.Slf4j;

@Slf4j
public class EventsCollector extends Thread {

    /**
     * Both the drain size and the wake threshold: 51 pending events are sent without waiting,
     * while 50 wait out the interval first.
     */
    private static final int BATCH_SENDING_MAX_SIZE = 51;

    /**
     * One response leaves per iteration, so a batch that splits into three types needs three
     * iterations to flush.
     */
    private static final int RESPONSE_BATCH_SENDING_MAX_SIZE = 1;

    private static final int MAX_INTERVAL_IN_SECONDS = 1;

    private final LinkedTransferQueue<MethodTraceEvent> eventsToBeSend = new LinkedTransferQueue<MethodTraceEvent>();

    private final ConcurrentLinkedDeque<ProfileResponse> responseQueue = new ConcurrentLinkedDeque<>();

    private final Lock sendLock = new ReentrantLock();

    private final Condition readyForSent = sendLock.newCondition();

    @NonNull
    private WireIo wireIo;

    /**
     * Only the sender thread builds responses, and clear() before each use keeps events of a
     * previous type out of the next response.
     */
    private ThreadLocal<ProfileResponse.Builder> responseBuilder = ThreadLocal.withInitial(ProfileResponse::newBuilder);

    /**
     * Mirrors the number of queued events; every add, drain and removal adjusts it, and the batch
     * threshold reads it.
     */
    private AtomicInteger readyEventCount = new AtomicInteger(0);

    private volatile boolean isTerminated = false;

    private volatile boolean isRunning = false;

    public EventsCollector(@NonNull WireIo wireIo) {
        this.wireIo = wireIo;
        super.setName("hyper-tuner-profiler-event-collector");
    }

    @Override
    public void run() {
        // Exits after terminate, at the latest one wait interval later.
        for (; !isTerminated; ) {
            sendEventsInQueue();
        }
    }

    public void collectEvent(MethodTraceEvent event) {
        // Events arriving before start, after stop or terminate, or failing the filter are dropped
        // silently.
        if (isTerminated || !isRunning || !checkEventValid(event)) {
            return;
        }
        eventsToBeSend.add(event);
        readyEventCount.incrementAndGet();
        // wake the sender early once a full batch is waiting
        if (sendLock.tryLock()) {
            try {
                if (readyEventCount.get() >= BATCH_SENDING_MAX_SIZE) {
                    readyForSent.signal();
                }
            } finally {
                sendLock.unlock();
            }
        }

    }

    public void startCollectingEvents() {
        isRunning = true;
    }

    public void removeSpecifiedEvents(ProfileType type) {
        if (type == ProfileType.UNLOAD_PROFILER) {
            // Subtracting the drained count keeps the pending counter in step with the emptied
            // queue.
            readyEventCount.getAndAdd(0 - eventsToBeSend.drainTo(new ArrayList<>()));
        } else {
            ProfileType transType = EventTypeConverter.getStartProfileType(type);
            TraceEventType traceEventType = EventTypeConverter.toEventType(transType);
            // If no trace type maps from the given type, nothing is removed.
            Optional.ofNullable(traceEventType).map(TraceEventType::getValue).ifPresent(this::removeSingleTypeEvents);
        }
    }

    private void removeSingleTypeEvents(int typeVal) {
        Iterator<MethodTraceEvent> iterator = eventsToBeSend.iterator();
        while (iterator.hasNext()) {
            MethodTraceEvent methodTraceEvent = iterator.next();
            // The counter drops only when this call really removed the element, in case the sender
            // drained it meanwhile.
            if (typeVal == methodTraceEvent.getType() && eventsToBeSend.remove(methodTraceEvent)) {
                readyEventCount.decrementAndGet();
            }
        }
    }

    public void stopCollectingEvents() {
        isRunning = false;
        // Unsent responses, including ones queued for retry, are discarded too.
        readyEventCount.getAndAdd(0 - eventsToBeSend.drainTo(new ArrayList<>()));
        responseQueue.clear();
    }

    public void terminate() {
        isTerminated = true;
        stopCollectingEvents();
    }

    private TraceEventType parseTraceEventType(MethodTraceEvent event) {
        return TraceEventType.valueOf(event.getType());
    }

    private void sendEventsInQueue() {
        sendLock.lock();
        try {
            // With 10 events pending the sender waits about a second, then still drains and sends
            // those 10.
            if (!isRunning || readyEventCount.get() < BATCH_SENDING_MAX_SIZE) {
                readyForSent.await(MAX_INTERVAL_IN_SECONDS, TimeUnit.SECONDS);
            }
            List<MethodTraceEvent> events = new ArrayList<>();
            int count = eventsToBeSend.drainTo(events, BATCH_SENDING_MAX_SIZE);
            if (count > 0 && !events.isEmpty()) {
                readyEventCount.getAndAdd(0 - count);
                // Duplicates by equals are dropped before grouping, but the full drained count was
                // already subtracted. Example: 51 events of two types give two responses.
                Map<TraceEventType, List<ProfileEvent>> builtEvents = events.stream().distinct().collect(Collectors.groupingBy(this::parseTraceEventType, Collectors.mapping(EventConverter::convert, Collectors.toList())));
                builtEvents.forEach((traceEventType, profileEvents) -> {
                    ProfileResponse.Builder builder = responseBuilder.get();
                    builder.clear();
                    ProfileResponse response = builder.setType(EventTypeConverter.toProfileType(traceEventType)).addAllEvents(profileEvents).build();
                    responseQueue.add(response);
                });
            }
            // Runs even when nothing was drained, so responses put back after a failure are
            // retried.
            sendQueuedResponse();
        } catch (InterruptedException e) {
            if (log.isDebugEnabled()) {
                log.error("failed to await message to be sent. stack trace : ", e);
            }
        } finally {
            sendLock.unlock();
        }
    }

    private void sendQueuedResponse() {
        for (int i = 0; i < RESPONSE_BATCH_SENDING_MAX_SIZE; i++) {
            ProfileResponse response = responseQueue.poll();
            if (response == null) {
                break;
            }
            // on send failure the response is put back at the head for a retry
            wireIo.sendMessage(response, ex -> responseQueue.addFirst(response));
        }
    }

    private boolean checkEventValid(MethodTraceEvent event) {
        // Events flagged to ignore the filter skip every check below.
        if (event.getIgnoreFilter()) {
            return true;
        }
        // A duration equal to the threshold passes.
        if (event.getDuration() < event.getThreshold()) {
            return false;
        }
        Map<String, String> attributes = event.getAttributes();
        // A null map or missing attribute passes; a non-numeric value makes parseDouble throw into
        // the caller of collectEvent.
        if (attributes != null && attributes.containsKey("throughPut") && Double.parseDouble(attributes.get("throughPut")) < 0.0D) {
            return false;
        }
        return true;
    }
}
