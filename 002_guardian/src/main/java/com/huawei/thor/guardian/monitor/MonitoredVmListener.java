/*
 * Callback that receives a vid string and a VmState.
 */
package com.huawei.thor.guardian.monitor;

import com.huawei.thor.guardian.message.VmState;

public interface MonitoredVmListener {
    void onStateChange(String vid, VmState state);
}
