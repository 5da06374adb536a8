/*
 * Runs a shell command that writes 200000 bytes to standard error before it prints to standard
 * output, and expects both streams read in full within the ten-second timeout.
 */
package com.huawei.thor.guardian.cmd;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class CmdExecutorTest {
    /**
     * The command fills the error pipe before its output ends.
     */
    @Test(timeout = 10000)
    public void aCommandWritingMuchToStandardErrorEnds() {
        CmdResponse response = CmdExecutor.executeCommandNoUsedThreadPool(Arrays.asList("sh", "-c",
            "head -c 200000 /dev/zero | tr '\\0' x >&2; echo done")).get();
        assertEquals("done\n", response.getResult());
        assertEquals(200000, response.getError().length());
    }
}
