/*
 * Accepts start output only when its trimmed text begins with Started recording and returns a
 * Recording in state NEW. Null or any other output throws a GuardianException, so parse never
 * returns null.
 */
package com.huawei.thor.guardian.cmd;

import com.huawei.thor.guardian.exception.GuardianErrorCode;
import com.huawei.thor.guardian.exception.GuardianException;

import java.util.Optional;

public class CmdJfrStartResult implements CmdResultParser<Recording> {
    @Override
    public Recording parse(String result) {
        Recording recording = null;
        if (result != null && result.trim().startsWith("Started recording")) {
            recording = Recording.builder()
                    .state(RecordingState.NEW)
                    .build();
        }
        if (recording == null) {
            // Null output is reported as empty result. in the message.
            String message = Optional.ofNullable(result).orElse("empty result.");
            throw GuardianException.create(GuardianErrorCode.GUARDIAN_CMD_EXECUTION_FAILED, "start sampling failed, reason: " + message);
        }
        return recording;
    }
}
