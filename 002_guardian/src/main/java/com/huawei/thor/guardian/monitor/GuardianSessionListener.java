/*
 * Single-method callback that receives a GuardianState together with a GuardianSession.
 */
package com.huawei.thor.guardian.monitor;

import com.huawei.thor.guardian.GuardianSession;
import com.huawei.thor.guardian.enums.GuardianState;

public interface GuardianSessionListener {
    void onStateChanged(GuardianState state, GuardianSession session);
}
