/*
 * For each STOP_PROFILER_CPU_ value, checks that ProfileTypeStopToStart and EventTypeConverter
 * give the same start type, and that this start type survives a round trip through its event type.
 */
package com.huawei.thor.profiler.agent;

import static org.junit.Assert.assertEquals;

import com.huawei.thor.profiler.message.ProfileType;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

/**
 * A STOP_PROFILER_CPU_* command removes the transforms (ProfileTypeStopToStart) and the queued
 * events (EventTypeConverter) of the one start type it ends.
 */
public class StopTypeMappingTest {
    @Test
    public void everyStopTypeEndsTheTransformsAndEventsOfItsOwnStartType() {
        List<ProfileType> stops = Arrays.stream(ProfileType.values())
            .filter(type -> type.name().startsWith("STOP_PROFILER_CPU_")).collect(Collectors.toList());
        // Fixes the count at eight, so adding or removing a stop type fails here first.
        assertEquals(8, stops.size());
        for (ProfileType stop : stops) {
            ProfileType start = ProfileTypeStopToStart.toStartProfileType(stop);
            // the same words: STOP_PROFILER_CPU_NOSQL_MONGODB_METHOD ends CPU_NOSQL_METHOD_MONGODB
            assertEquals(stop.name(), words(stop.name().substring("STOP_PROFILER_".length())), words(start.name()));
            assertEquals(stop.name(), start, EventTypeConverter.getStartProfileType(stop));
            assertEquals(start, EventTypeConverter.toProfileType(EventTypeConverter.toEventType(start)));
        }
    }

    private static List<String> words(String name) {
        // Splits on underscores and sorts, so CPU_FILE_METHOD gives [CPU, FILE, METHOD].
        return Arrays.stream(name.split("_")).sorted().collect(Collectors.toList());
    }
}
