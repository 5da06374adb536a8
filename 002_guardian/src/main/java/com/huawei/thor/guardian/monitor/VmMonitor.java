/*
 * Contract for watching a VM by vid: start registers a counter consumer and a state listener, and
 * stop ends watching for that vid.
 */
package com.huawei.thor.guardian.monitor;

import com.huawei.thor.guardian.message.MonitorSetting;
import com.huawei.thor.guardian.message.VmCounter;

import java.util.List;
import java.util.function.Consumer;

public interface VmMonitor {

    void start(MonitorSetting setting, Consumer<List<VmCounter>> consumer, MonitoredVmListener listener);

    void stop(String vid);

}
