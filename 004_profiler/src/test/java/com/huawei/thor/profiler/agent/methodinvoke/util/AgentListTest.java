/*
 * Checks that an AgentList created with 0 grows as records are added, and that getValues returns
 * records equal to the added arrays, in add order.
 */
package com.huawei.thor.profiler.agent.methodinvoke.util;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

/**
 * The per-thread list MethodInvokeTrace collects its records in.
 */
public class AgentListTest {
    @Test
    public void valuesAreTheAddedRecordsInOrderAfterGrowing() {
        AgentList list = new AgentList(0);
        long[] first = {1L, 2L};
        long[] second = {3L};
        long[] third = {4L, 5L, 6L};
        list.add(first);
        list.add(second);
        list.add(third);
        assertArrayEquals(new long[][] {first, second, third}, list.getValues());
    }
}
