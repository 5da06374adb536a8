/*
 * Checks which frames EventConverter.convert copies from a MethodTraceEvent: they start at the
 * caller of addStackTraces and are cut to the event's stack depth.
 */
package com.huawei.thor.profiler.agent;

import static org.junit.Assert.assertEquals;

import com.huawei.thor.profiler.message.StackTraceMessage;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

/**
 * The stack frames EventConverter puts into a ProfileEvent.
 */
public class EventConverterTest {
    @Test
    public void stackTracesStartAtTheCaptureCallerAndKeepAtMostTheDepth() {
        MethodTraceEvent event = new MethodTraceEvent();
        event.setClazz("java.io.FileInputStream");
        event.setMethod("read");
        // Depth 2 keeps exactly capture and the test method; the JUnit runner frames after them
        // are dropped.
        event.setStackDepthNum(2);
        capture(event);
        List<String> frames = EventConverter.convert(event).getStackTracesList().stream()
            .map(StackTraceMessage::getMethodName).collect(Collectors.toList());
        // Thread.getStackTrace and MethodTraceEvent.addStackTraces are skipped
        assertEquals(List.of("capture", "stackTracesStartAtTheCaptureCallerAndKeepAtMostTheDepth"), frames);
    }

    /**
     * Calling addStackTraces through this helper makes capture the first frame kept, which shows
     * where the captured stack begins.
     */
    private static void capture(MethodTraceEvent event) {
        event.addStackTraces();
    }
}
