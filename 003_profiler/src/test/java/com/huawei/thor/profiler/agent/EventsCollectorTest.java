/*
 * Runs a real EventsCollector thread over a loopback socket and reads what it sends as
 * length-delimited ProfileResponse messages. Each test feeds MethodTraceEvents through
 * collectEvent, reads one batch and compares the sorted method names. The rules covered are the
 * threshold, the ignore-filter flag, a negative throughPut, events sent before collecting starts,
 * and events removed by a stop type.
 */
package com.huawei.thor.profiler.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.huawei.thor.profiler.message.ProfileEvent;
import com.huawei.thor.profiler.message.ProfileResponse;
import com.huawei.thor.profiler.message.ProfileType;
import com.huawei.thor.profiler.wire.WireIo;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Which trace events the collector passes on to the wire: the threshold and filter rules.
 */
public class EventsCollectorTest {
    private Socket agentSide;

    private Socket serverSide;

    private EventsCollector collector;

    @Before
    public void connect() throws Exception {
        // The server socket is closed once its single connection is accepted; both connected
        // sockets stay open.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            agentSide = new Socket(InetAddress.getLoopbackAddress(), server.getLocalPort());
            serverSide = server.accept();
        }
        // A read timeout makes a batch that never comes fail the test after 10 seconds instead of
        // hanging it.
        serverSide.setSoTimeout(10_000);
        collector = new EventsCollector(new WireIo(agentSide));
        // A daemon thread cannot keep the test JVM alive if the collector fails to stop.
        collector.setDaemon(true);
        collector.start();
    }

    @After
    public void close() throws Exception {
        collector.terminate();
        agentSide.close();
        serverSide.close();
    }

    @Test
    public void eventsUnderTheirThresholdAreDroppedUnlessTheFilterIsIgnored() throws Exception {
        collector.startCollectingEvents();
        // 499 against 500 is dropped and 500 against 500 passes, so an event needs duration >=
        // threshold.
        collector.collectEvent(event("under", 499, 500, false));
        collector.collectEvent(event("at", 500, 500, false));
        // Duration 1 against 500 would be dropped, but the ignore-filter flag sends it anyway.
        collector.collectEvent(event("underIgnoringFilter", 1, 500, true));
        assertEquals(List.of("at", "underIgnoringFilter"), sentMethods());
    }

    @Test
    public void eventsWithNegativeThroughPutAreDropped() throws Exception {
        collector.startCollectingEvents();
        // Threshold 0 keeps the duration rule from dropping either event, so only throughPut
        // decides: -1 is dropped and 100 passes.
        MethodTraceEvent endOfStream = event("endOfStream", 10, 0, false);
        endOfStream.addAttribute("throughPut", "-1");
        MethodTraceEvent read = event("read", 10, 0, false);
        read.addAttribute("throughPut", "100");
        collector.collectEvent(endOfStream);
        collector.collectEvent(read);
        assertEquals(List.of("read"), sentMethods());
    }

    @Test
    public void eventsAreDroppedUntilCollectingStarts() throws Exception {
        collector.collectEvent(event("early", 10, 0, false));
        collector.startCollectingEvents();
        collector.collectEvent(event("started", 10, 0, false));
        assertEquals(List.of("started"), sentMethods());
    }

    @Test
    public void eventsRemovedByTheirJobsStopDoNotCountTowardsAFullBatch() throws Exception {
        collector.startCollectingEvents();
        collector.collectEvent(event("first", 10, 0, false));
        // the sender has just sent this one and begun waiting its one second
        assertEquals(List.of("first"), sentMethods());
        for (int i = 0; i < 50; i++) {
            collector.collectEvent(event("stopped" + i, 10, 0, false));
        }
        // Removes the fifty queued CPU_FILE events before the sender's next send.
        collector.removeSpecifiedEvents(ProfileType.STOP_PROFILER_CPU_FILE_METHOD);
        collector.collectEvent(event("later", 10, 0, false));
        serverSide.setSoTimeout(500);
        // No message arrives within 500 ms, so the removed events did not fill a batch; the lone
        // later event waits for the timed send.
        assertThrows(SocketTimeoutException.class, this::sentMethods);
        serverSide.setSoTimeout(10_000);
        // Only later arrives; none of the removed events is sent.
        assertEquals(List.of("later"), sentMethods());
    }

    /**
     * Type CPU_FILE makes these events the ones the stop type in the last test removes.
     */
    private static MethodTraceEvent event(String method, long duration, long threshold, boolean isIgnoreFilter) {
        MethodTraceEvent event = new MethodTraceEvent();
        event.setClazz("java.io.FileInputStream");
        event.setMethod(method);
        event.setType(TraceEventType.CPU_FILE.getValue());
        event.setDuration(duration);
        event.setThreshold(threshold);
        event.setIgnoreFilter(isIgnoreFilter);
        return event;
    }

    /**
     * Reads one delimited response and checks its type. Names are sorted so the comparison does
     * not depend on queue order.
     */
    private List<String> sentMethods() throws Exception {
        ProfileResponse response = ProfileResponse.parseDelimitedFrom(serverSide.getInputStream());
        assertEquals(ProfileType.CPU_FILE_METHOD, response.getType());
        return response.getEventsList().stream().map(ProfileEvent::getMethodName).sorted().collect(Collectors.toList());
    }
}
