/*
 * Wraps one WireIo together with a RecordingTransfer built on it, so saveRecording receives a file
 * over that same wire into the given path, and terminate shuts the wire down.
 */
package com.huawei.thor.guardian.recording;

import com.huawei.thor.profiler.wire.WireIo;

import java.util.concurrent.CompletableFuture;

import lombok.NonNull;

public class TransferSession {
    @NonNull
    private final WireIo wireIo;
    private final RecordingTransfer transfer;

    public TransferSession(WireIo wireIo) {
        this.wireIo = wireIo;
        this.transfer = new RecordingTransfer(wireIo);
    }

    public CompletableFuture<Boolean> saveRecording(String savePath) {
        return transfer.receive(savePath);
    }

    public void terminate() {
        if (wireIo != null) {
            wireIo.terminate();
        }
    }

    @NonNull
    public WireIo getWireIo() {
        return this.wireIo;
    }
}
