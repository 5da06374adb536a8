/*
 * Runs a real start, check and stop of one JFR recording on the test JVM's own pid. Each raw reply
 * is fed back through the result parsers, so the service's command strings and the parsers are
 * checked against each other.
 */
package com.huawei.thor.guardian.cmd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.huawei.thor.guardian.message.VmCmdType;

import java.io.File;
import java.util.List;

import org.junit.Test;

/**
 * The typed JFR calls on a local pid (this JVM, which may attach to itself in the tests).
 */
public class HotSpotRecordingServiceTest {
    @Test
    public void typedStartCheckAndStopRunOnTheLocalJvm() throws Exception {
        RecordingService service = new HotSpotRecordingService();
        String pid = String.valueOf(ProcessHandle.current().pid());
        // The temporary file gives stop a path to write to. It is deleted at the end, and the test
        // asserts that the deletion succeeded.
        File file = File.createTempFile("typed-recording", ".jfr");

        assertTrue(service.isCapable(pid));
        service.start(pid, CmdJfrStartParameter.builder().name("typed").build());
        String check = service.check(pid, CmdJfrCheckParameter.builder().name("typed").build());
        // the start parameter's defaults reach JFR.start
        assertTrue(check, check.contains("maxage=5m"));
        List<?> recordings = CmdResultHelper.parse(VmCmdType.RECORDING_CHECK, check, List.class).get();
        assertEquals(RecordingState.RUNNING, ((Recording) recordings.get(0)).getState());
        String stop = service.stop(pid, CmdJfrStopParameter.builder().name("typed").filename(file.getPath()).build());

        assertEquals(file.getPath(), CmdResultHelper.parse(VmCmdType.RECORDING_STOP, stop, Recording.class).get().getFilename());
        // A non-zero length shows that JFR wrote the recording to the path given in the stop
        // parameter.
        assertTrue(file.length() > 0);
        assertTrue(file.delete());
    }
}
