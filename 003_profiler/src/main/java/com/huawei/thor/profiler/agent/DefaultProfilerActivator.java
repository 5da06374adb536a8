/*
 * Holds at most one live ProfilerWorker thread in a static field: activate creates and starts a
 * new one, deactivate terminates and interrupts it, and commit forwards trace events to whatever
 * worker is current, dropping them when there is none.
 */
package com.huawei.thor.profiler.agent;

import com.huawei.thor.profiler.ActivateMode;
import com.huawei.thor.profiler.ProfilerActivator;

import java.lang.instrument.Instrumentation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ProfilerActivator
 * <p>
 * Package: com.huawei.thor.profiler.agent
 *
 */

public class DefaultProfilerActivator implements ProfilerActivator {
    private static final Logger log = LoggerFactory.getLogger(DefaultProfilerActivator.class);

    private static ProfilerWorker worker;

    public static ProfilerWorker getWorker() {
        return worker;
    }

    @Override
    public void activate(ThorAgentConfig config, ActivateMode mode, Instrumentation instrumentation) {
        log.debug("active instrumentation with mode {}", mode);
        worker = new ProfilerWorker(config, instrumentation);
        worker.start();
    }

    @Override
    public void deactivate() {
        try {
            if (worker != null) {
                worker.terminate();
                worker.interrupt();
                log.info("profiling session is deactivated.");
            }
        } catch (Exception ex) {
            log.error("failed to deactivate profiler. e.getMessage : {}", ex.getMessage());
            log.debug("failed to deactivate profiler. stack trace : ", ex);
        } finally {
            // Cleared even when shutdown throws, so later commit calls drop their events.
            worker = null;
        }
    }

    @Override
    public void commit(MethodTraceEvent event) {
        // Reads the field once, so a deactivate on another thread that nulls it between the check
        // and the call cannot cause a NullPointerException.
        ProfilerWorker current = worker;
        if (current != null) {
            current.commitEvent(event);
        }
    }

}
