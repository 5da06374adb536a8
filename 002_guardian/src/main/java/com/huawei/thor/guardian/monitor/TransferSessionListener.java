/*
 * Single-method callback that receives a TransferSession when onTransferOnline is called.
 */
package com.huawei.thor.guardian.monitor;

import com.huawei.thor.guardian.recording.TransferSession;

public interface TransferSessionListener {
    void onTransferOnline(TransferSession transfer);
}
