/*
 * Builds socket profiling points twice from one SOCKET command with a single helper and checks
 * that the constructors in both results are equal.
 */
package com.huawei.thor.profiler.profiling.strategy.helper;

import static org.junit.Assert.assertEquals;

import com.huawei.thor.profiler.message.ProfileCommand;
import com.huawei.thor.profiler.message.ProfiledConstructor;
import com.huawei.thor.profiler.message.ProfilingPoint;
import com.huawei.thor.profiler.message.SupportedVendor;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

/**
 * The socket profiling points built for a command.
 */
public class ProfilingPointsSocketHelperTest {
    @Test
    public void repeatedCommandsGiveConstructorsTheSameAttributes() {
        ProfileCommand command = ProfileCommand.newBuilder().setVendor(SupportedVendor.SOCKET).setThreshold(10).build();
        ProfilingPointsSocketHelper helper = new ProfilingPointsSocketHelper();
        // Reusing one helper means any state it carries between calls would show up as different
        // attributes the second time.
        List<ProfiledConstructor> first = constructors(helper.getProfilingPointsList(command));
        List<ProfiledConstructor> second = constructors(helper.getProfilingPointsList(command));
        // Four constructors in all, the first with seven attributes. Protobuf message equality
        // then compares every field of each constructor.
        assertEquals(4, first.size());
        assertEquals(7, first.get(0).getAttributesCount());
        assertEquals(first, second);
    }

    private static List<ProfiledConstructor> constructors(List<ProfilingPoint> points) {
        return points.stream().flatMap(point -> point.getProfiledConstructorsList().stream())
            .collect(Collectors.toList());
    }
}
