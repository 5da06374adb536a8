package com.huawei.thor.profiler.profiling.ext;

import com.huawei.thor.profiler.agent.MethodTraceEvent;
import com.huawei.thor.profiler.message.ProfileEvent;

/**
 * <p> 扩展点数据处理 </p>
 *
 */
public interface EventExtStrategy {
    /**
     * 处理事件
     *
     * @param event         事件
     * @param profileEvent  扩展数据
     */
    void handleEvent(MethodTraceEvent event, ProfileEvent.Builder profileEvent);
}
