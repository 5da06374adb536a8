/*
 * Runs as a background thread that drains three queues filled elsewhere (method id/name mappings,
 * instrumented class/method pairs and call tracing records) and sends them through WireIo as
 * ProfileResponse messages. Each loop pass moves all queued tracing records into a local list,
 * sends pending mappings, then instrument info, then the tracing list if it is full enough or old
 * enough. All queue setters and setCount must be called before start(), because run dereferences
 * them straight away. stopCollectingEvents ends the loop from another thread and empties the
 * queues.
 */
package com.huawei.thor.profiler.agent;

import com.huawei.thor.profiler.agent.methodinvoke.CollectionInfo;
import com.huawei.thor.profiler.agent.methodinvoke.IdNamePair;
import com.huawei.thor.profiler.message.MethodTracingCollectInfo;
import com.huawei.thor.profiler.message.MethodTracingInstrumentDetail;
import com.huawei.thor.profiler.message.MethodTracingInstrumentInfo;
import com.huawei.thor.profiler.message.MethodTracingNameIndexData;
import com.huawei.thor.profiler.message.ProfileResponse;
import com.huawei.thor.profiler.message.ProfileType;
import com.huawei.thor.profiler.wire.WireIo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import lombok.NonNull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * send data to server
 * <p>
 * Package: com.huawei.thor.profiler.agent
 *
 */
public class CallTraceCollector extends Thread {
    private static final Logger log = LoggerFactory.getLogger(CallTraceCollector.class);

    /**
     * Cap on records per METHOD_TRACING_DATA message, and the list size at which tracing is sent
     * at once without waiting for the 1000 ms timer.
     */
    private static final int BATCH_SENDING_MAX_SIZE = 50;

    /**
     * wire to send data
     */
    @NonNull
    private WireIo wireIo;

    /**
     * determine if the collector keeps running
     */

    private volatile boolean isRunning = true;

    /**
     * Filled by other threads; each pass of run drains everything present into a local list, which
     * keeps growing across passes until a send clears it.
     */
    private BlockingQueue<CollectionInfo> receiveTracingQueue;

    /**
     * Method Mapping queue
     */
    private BlockingQueue<IdNamePair> receiveMethodMappingQueue;

    /**
     * Method Instrument queue
     */
    private BlockingQueue<String[]> receiveInstrumentQueue;

    /**
     * send data to server timestamp
     */

    private Long initInstrumentTime;

    /**
     * Time of the last tracing send, or of run's start; a partly filled list is held until more
     * than 1000 ms have passed since this value.
     */
    private Long initTracingTime;

    //Count the number of instrumented methods
    private AtomicInteger count;

    //wait time when sending data
    private int waitTime = 0;

    //instrument count
    private int beforeCount = 0;

    /**
     * Constructor. Init necessary properties
     *
     * @param wireIo wire to send data
     */
    public CallTraceCollector(@NonNull WireIo wireIo) {
        // Lombok's @NonNull on the parameter makes a null wireIo fail here with a
        // NullPointerException, not later at the first send.
        this.wireIo = wireIo;
        super.setName("hyper-tuner-profiler-event-callTraceCollector");
    }

    /**
     * During {@link Thread#start()}, the run() method will be automatically started, prepare to send instrument info to server
     */
    @Override
    public void run() {
        // Lives for the whole run so records not yet sent carry over between passes; only
        // sendTracingData clears it.
        List<CollectionInfo> methodTracingList = new ArrayList<>(BATCH_SENDING_MAX_SIZE);
        // Both timers start together, so the first time-driven tracing or instrument send happens
        // no sooner than 1000 ms after start.
        initTracingTime = initInstrumentTime = System.currentTimeMillis();
        // isRunning is volatile so a stop from another thread is seen here; the pass in progress
        // still completes. The loop never blocks on the queues, and its pacing comes only from the
        // sleep in sendMethodTracingData.
        while (isRunning) {
            // Remove up to queue data from the queue
            receiveTracingQueue.drainTo(methodTracingList, receiveTracingQueue.size());
            // send method mapping data
            sendMethodMappingData();

            // send method instrument data
            sendMethodInstrumentData();

            // send method tracing data
            sendMethodTracingData(methodTracingList);
        }
    }

    /**
     * Discards anything still queued; records already drained into run's local list are not
     * touched here, and a pass already running may still send them.
     */
    public void stopCollectingEvents() {
        this.isRunning = false;
        receiveMethodMappingQueue.clear();
        receiveInstrumentQueue.clear();
        receiveTracingQueue.clear();
    }

    /**
     * Send tracing data to the server
     *
     * @param methodTracingList data source
     */
    private void sendMethodTracingData(List<CollectionInfo> methodTracingList) {
        // If the amount of data reaches the upper limit, data is sent immediately.
        // Otherwise, data is sent only when more than 1000 milliseconds have passed since the previous send.
        if (methodTracingList.isEmpty() || (methodTracingList.size() < BATCH_SENDING_MAX_SIZE
                && (System.currentTimeMillis() - initTracingTime <= 1000))) {
            // Idle backoff: each skipped pass raises waitTime by one up to 8, so sleeps run 30,
            // 60, ... 240 ms and stay at 240 until a send resets it. Example: 30 records 400 ms
            // after the last send are held; the same 30 after 1200 ms are sent; 50 are sent at
            // once.
            this.waitTime = this.waitTime < 8 ? ++this.waitTime : this.waitTime;
            try {
                // An interrupt only ends this sleep early; the loop keeps running while isRunning
                // is true.
                Thread.sleep(30 * this.waitTime);
            } catch (InterruptedException ex) {
                log.warn("An exception occurred when invoking sendMethodTracingData the call.");
            }
            return;
        }

        // Send the collected tracing data
        sendTracingData(methodTracingList);
        // Restarting the timer and the backoff means the next partial batch again waits up to 1000
        // ms.
        this.initTracingTime = System.currentTimeMillis();
        this.waitTime = 0;
    }

    /**
     * Send method Mapping to the server
     */
    private void sendMethodMappingData() {
        // Size snapshot bounds the drain, so mappings added during this pass wait for the next
        // one; an empty queue sends nothing.
        int num = receiveMethodMappingQueue.size();
        if (num == 0) {
            return;
        }
        List<IdNamePair> sourceList = new ArrayList<>(num);
        receiveMethodMappingQueue.drainTo(sourceList, num);
        // Every drained pair becomes one id/name entry, and all of them go out together in a
        // single message.
        List<MethodTracingNameIndexData> events = sourceList.stream()
                .map(item -> MethodTracingNameIndexData.newBuilder()
                        .setId(item.getId())
                        .setName(item.getName())
                        .build())
                .collect(Collectors.toList());
        ProfileResponse mappingResponse = ProfileResponse.newBuilder()
                .setType(ProfileType.METHOD_TRACING_NAME_INDEX_DATA)
                .addAllMethodTracingNameIndexData(events)
                .build();
        // A send failure is only logged through the callback; the drained pairs are not put back
        // in the queue.
        wireIo.sendMessage(mappingResponse, ex -> log.error(
                "failed to send sendMethodMappingData for profiling message {}, e.getMessage() : {}",
                ProfileType.METHOD_TRACING_NAME_INDEX_DATA, ex.getMessage()));
    }

    /**
     * Send method instrument information(class name and method name) to the server
     */
    private void sendMethodInstrumentData() {
        int num = receiveInstrumentQueue.size();
        // Nothing to report when the shared count has not changed since the last report and no new
        // class/method pairs are queued.
        if (this.beforeCount == count.get() && num == 0) {
            return;
        }
        // Queued pairs are sent at once; a count change alone waits until more than 1000 ms after
        // the last instrument send. Example: count moves from 10 to 12 with an empty queue 500 ms
        // after the last send, so nothing goes out and the check repeats on later passes.
        if (num > 0 || System.currentTimeMillis() - initInstrumentTime > 1000) {
            // Recording the reported count is what lets the check above skip later passes until
            // the count moves again.
            this.beforeCount = count.get();
            MethodTracingInstrumentInfo.Builder methodTracingInstrumentInfo = MethodTracingInstrumentInfo.newBuilder()
                    .setInstrumentMethodCount(this.beforeCount);
            if (num > 0) {
                List<String[]> sourceList = new ArrayList<>(num);
                receiveInstrumentQueue.drainTo(sourceList, num);

                // Groups by element 0 (class name), collecting element 1 (method name) in arrival
                // order, so {A,m1},{A,m2},{B,m3} gives A to [m1,m2] and B to [m3]; repeated method
                // names are kept. Each array needs at least two elements.
                Map<String, List<String>> consolidateMap = sourceList.stream()
                        .collect(Collectors.groupingBy(key -> key[0],
                                Collectors.mapping(item -> item[1], Collectors.toList())));
                List<MethodTracingInstrumentDetail> events = new ArrayList<>(consolidateMap.size());
                consolidateMap.forEach((className, methodName) ->
                        events.add(MethodTracingInstrumentDetail.newBuilder()
                                .setClassName(className)
                                .addAllMethodNames(methodName)
                                .build())
                );
                methodTracingInstrumentInfo.addAllDetails(events);
            }
            ProfileResponse methodTracingInstrumentResponse = ProfileResponse.newBuilder()
                    .setType(ProfileType.METHOD_TRACING_INSTRUMENT_INFO)
                    .setMethodTracingInstrumentInfo(methodTracingInstrumentInfo)
                    .build();

            wireIo.sendMessage(methodTracingInstrumentResponse, ex -> log.error(
                    "failed to send sendMethodInstrumentData for profiling message {}, e.getMessage() : {}",
                    ProfileType.METHOD_TRACING_INSTRUMENT_INFO, ex.getMessage()));
            // Reset after every instrument send, whether it was triggered by queued pairs or by
            // the count.
            this.initInstrumentTime = System.currentTimeMillis();
        }
    }

    /**
     * Convert the tracing data into messages and send them to the server in batches.
     *
     * @param methodTracingList source data
     */
    private void sendTracingData(List<CollectionInfo> methodTracingList) {
        int sendNum = 0;
        //Cache data to be sent
        List<MethodTracingCollectInfo> methodTracingCollectInfos = new ArrayList<>(BATCH_SENDING_MAX_SIZE);
        // Each record's long array is read by fixed position: 0 to 3 enter and return start and
        // end times, 4 invalid trace cost, 5 method name index, 6 class name index, 7 stack depth,
        // 8 and 9 flags true only when 1, 10 invoke count, 11 line number, 12 invoke id. The array
        // therefore needs at least 13 entries, and the int casts keep only the low 32 bits.
        for (CollectionInfo info : methodTracingList) {
            long[] collectInfo = info.getCollectData();
            MethodTracingCollectInfo.Builder builder = MethodTracingCollectInfo.newBuilder();
            builder.setEnterStartTime(collectInfo[0]).setEnterEndTime(collectInfo[1])
                    .setReturnStartTime(collectInfo[2]).setReturnEndTime(collectInfo[3])
                    .setInvalidTraceCostTime(collectInfo[4])
                    .setStackDepth((int) collectInfo[7]).setIsHeadMethod(collectInfo[8] == 1)
                    .setIsRepeat(collectInfo[9] == 1).setInvokeCount((int) collectInfo[10])
                    .setInvokeId((int) collectInfo[12]).setLineNumber((int) collectInfo[11])
                    .setMethodNameIndex((int) collectInfo[5]).setClassNameIndex((int) collectInfo[6]);
            // The exception name is set only when present, so records without one leave that field
            // unset.
            if (info.getExceptionStr() != null) {
                builder.setExceptionName(info.getExceptionStr());
            }
            methodTracingCollectInfos.add(builder.build());
            sendNum++;
            // Flushes every 50 records: 120 records go out as messages of 50 and 50, then the last
            // 20 after the loop.
            if (sendNum >= BATCH_SENDING_MAX_SIZE) {
                handleSendData(methodTracingCollectInfos);
                // Clear the cache
                methodTracingCollectInfos.clear();
                //reset the count
                sendNum = 0;
            }
        }
        // If there are remaining data, send it directly
        if (!methodTracingCollectInfos.isEmpty()) {
            // Sends the leftover partial batch; after it the caller's list is cleared, so run's
            // next pass starts from new records only.
            handleSendData(methodTracingCollectInfos);
        }
        // Clear source data
        methodTracingList.clear();
    }

    /**
     * Wraps one batch of at most 50 records in a METHOD_TRACING_DATA response; send failures are
     * only logged.
     */
    private void handleSendData(List<MethodTracingCollectInfo> methodTracingCollectInfos) {
        ProfileResponse response = ProfileResponse.newBuilder()
                .setType(ProfileType.METHOD_TRACING_DATA)
                .addAllMethodTracingCollectInfos(methodTracingCollectInfos)
                .build();
        wireIo.sendMessage(response, ex -> log.error(
                "failed to send sendMethodTracingData for profiling message {}, e.getMessage() : {}",
                ProfileType.METHOD_TRACING_DATA, ex.getMessage()));
    }

    /**
     * Must be set before start(); run drains this queue on its first pass.
     */
    public void setReceiveTracingQueue(BlockingQueue<CollectionInfo> receiveTracingQueue) {
        this.receiveTracingQueue = receiveTracingQueue;
    }

    public void setReceiveMethodMappingQueue(BlockingQueue<IdNamePair> receiveMethodMappingQueue) {
        this.receiveMethodMappingQueue = receiveMethodMappingQueue;
    }

    public void setReceiveInstrumentQueue(BlockingQueue<String[]> receiveInstrumentQueue) {
        this.receiveInstrumentQueue = receiveInstrumentQueue;
    }

    /**
     * Shared counter of instrumented methods, updated elsewhere and only read here through get()
     * when deciding whether to send instrument info.
     */
    public void setCount(AtomicInteger count) {
        this.count = count;
    }
}
