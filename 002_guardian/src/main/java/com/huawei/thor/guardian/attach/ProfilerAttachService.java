/*
 * Contract for attaching a profiling agent as described by a ThorAgentConfig.
 */
package com.huawei.thor.guardian.attach;

import com.huawei.thor.profiler.agent.ThorAgentConfig;

public interface ProfilerAttachService {
    void attach(ThorAgentConfig config);
}
