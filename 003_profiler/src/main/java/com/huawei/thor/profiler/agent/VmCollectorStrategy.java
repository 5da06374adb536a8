/*
 * Declares a JVM collector that can be started, stopped and asked for GcEvents.
 */
package com.huawei.thor.profiler.agent;

import java.util.List;

/**
 * Jvm collector strategy.
 */
public interface VmCollectorStrategy {
    void start();

    List<GcEvent> getGcList();

    void stop();
}
