/*
 * Answers kernel method disassemble commands by calling a native routine once per requested method
 * and sending the collected results back over a WireIo. The instance is a lazily created singleton
 * whose constructor tries once to load libdisassembler.so. Whether the load succeeded is not
 * recorded, so a missing library only surfaces later, as an UnsatisfiedLinkError from the native
 * call.
 */
package com.huawei.thor.guardian.jni;

import com.huawei.thor.guardian.message.DisMethodInfos;
import com.huawei.thor.guardian.message.EnablerCommand;
import com.huawei.thor.guardian.message.EnablerCommandType;
import com.huawei.thor.guardian.message.EnablerError;
import com.huawei.thor.guardian.message.EnablerResponse;
import com.huawei.thor.guardian.recording.RecordingTransfer;
import com.huawei.thor.profiler.message.DisMethodInfo;
import com.huawei.thor.profiler.message.KernelMethodOrigin;
import com.huawei.thor.profiler.wire.WireIo;

import java.io.File;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * disassembler.
 *
 */
public class Disassembler {

    private static final Logger log = LoggerFactory.getLogger(Disassembler.class);

    /**
     * Runs once, on first use. A missing file is skipped silently and a link failure is only
     * logged, so construction does not fail just because the library is absent or cannot be
     * linked.
     */
    private Disassembler() {
        try {
            String path = RecordingTransfer.GUARDIAN_DIR + "lib" + File.separator + "libdisassembler.so";
            if (new File(path).exists()) {
                System.load(path);
            }
        } catch (UnsatisfiedLinkError e) {
            log.error("fail to loadLibrary: libattach, cause: {}", e.getMessage());
        }
    }

    /**
     * The JVM initialises this holder class, and so builds INSTANCE, only when it is first
     * accessed, which gives lazy creation without explicit locking.
     */
    private static class DisassemblerHolder {
        private static final Disassembler INSTANCE = new Disassembler();
    }

    public static Disassembler getInstance() {
        return DisassemblerHolder.INSTANCE;
    }

    /**
     * Disassembles the requested kernel methods and sends the result.
     *
     * @param command command
     * @param cid cid
     * @param guardianId guardianId
     * @param wireIo wireIo
     */
    public void sendDisMethodInfos(EnablerCommand command, String cid, String guardianId, WireIo wireIo) {
        try {
            DisMethodInfos.Builder disMethodInfosBuilder = DisMethodInfos.newBuilder();
            // An empty origin list still produces a response, carrying an empty method list.
            List<KernelMethodOrigin> originListList = command.getOrigins().getOriginListList();
            for (KernelMethodOrigin origins : originListList) {
                DisMethodInfo.Builder disMethodInfoBuilder = DisMethodInfo.newBuilder();
                // The native call fills the builder from the method's start address and length. If
                // the library is not loaded it throws UnsatisfiedLinkError, which abandons the
                // whole batch and no partial list is sent.
                filledBuilder(disMethodInfoBuilder, origins.getStartAdd(), origins.getLength());
                disMethodInfoBuilder.setMethodId(origins.getMethodId());
                disMethodInfosBuilder.addDisMethodList(disMethodInfoBuilder);
            }

            EnablerResponse.Builder builder = EnablerResponse.newBuilder().setCid(cid).setGid(guardianId)
                .setType(EnablerCommandType.KERNEL_METHOD_DISASSEMBLE)
                .setDisMethodInfos(disMethodInfosBuilder);
            // The callback logs as a warning any send failure handed to it.
            wireIo.sendMessage(builder.build(), ex -> log.warn("failed to send kernel method "
                + "disassemble response.", ex));
        } catch (UnsatisfiedLinkError e) {
            log.error("not found native method[getDisMethodInfos] ", e);
            EnablerError.Builder errorBuilder = EnablerError.newBuilder().setMessage(e.getMessage());
            EnablerResponse.Builder builder = EnablerResponse.newBuilder().setCid(cid).setGid(guardianId)
                .setType(EnablerCommandType.KERNEL_METHOD_DISASSEMBLE)
                .setError(errorBuilder);
            wireIo.sendMessage(builder.build(), ex -> log.warn("failed to send kernel error "
                + " response.", ex));
        }
    }

    private native void filledBuilder(DisMethodInfo.Builder disMethodInfosBuilder, long methodAddress, int length);
}
