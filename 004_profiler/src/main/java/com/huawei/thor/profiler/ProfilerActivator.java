/*
 * Contract for the isolated profiler backend: activated once with the parsed config, it receives
 * trace events until deactivated.
 */
package com.huawei.thor.profiler;

import com.huawei.thor.profiler.agent.MethodTraceEvent;
import com.huawei.thor.profiler.agent.ThorAgentConfig;

import java.lang.instrument.Instrumentation;

public interface ProfilerActivator {
    void activate(ThorAgentConfig config, ActivateMode mode, Instrumentation inst);

    void deactivate();

    void commit(MethodTraceEvent event);
}
