/*
 * Feeds captured jcmd text for each JFR sub-command through CmdResultHelper, or through the dump
 * parser directly, and checks the Recording objects or lists that come back. A start is accepted
 * only when the recording actually started. A check yields one entry per recording line and an
 * empty list when none is left. A stop reports the name and, when one was written, the file.
 */
package com.huawei.thor.guardian.cmd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.huawei.thor.guardian.exception.GuardianException;
import com.huawei.thor.guardian.message.VmCmdType;

import java.util.List;

import org.junit.Test;

/**
 * The JFR parsers on JFR.start / JFR.check / JFR.stop / JFR.dump output of a JDK 17 here, as the
 * attach operation returns it (lines joined by "\n", no trailing newline).
 */
public class CmdJfrResultTest {
    @Test
    public void startIsNewOnlyWhenTheRecordingStarted() {
        // The empty middle string stands for the blank line jcmd prints between the message and
        // the path.
        String started = String.join("\n", "Started recording 1. The result will be written to:", "", "/tmp/g2work/r1.jfr");
        Recording recording = CmdResultHelper.parse(VmCmdType.RECORDING_START, started, Recording.class).get();
        assertEquals(RecordingState.NEW, recording.getState());

        try {
            CmdResultHelper.parse(VmCmdType.RECORDING_START, "Could not parse settings file '/nonexistent.jfc'", Recording.class);
            // This AssertionError is not a GuardianException, so it passes the catch below and
            // fails the test when parse returns normally.
            throw new AssertionError("a refused start must throw");
        } catch (GuardianException e) {
            // The details double as the failure message, so a mismatch shows what the parser
            // reported.
            assertTrue(e.getDetails(), e.getDetails().contains("Could not parse settings file"));
        }
    }

    @Test
    public void checkListsEachRecordingWithItsState() {
        // Recording 2 carries maxsize instead of duration, so the name must be read whatever
        // options follow it.
        String both = String.join("\n", "Recording 1: name=r1 duration=10m (running)", "",
            "Recording 2: name=r2 maxsize=250.0MB (running)");
        List<?> recordings = CmdResultHelper.parse(VmCmdType.RECORDING_CHECK, both, List.class).get();
        assertEquals(2, recordings.size());
        assertEquals("r2", ((Recording) recordings.get(1)).getName());
        assertEquals(RecordingState.RUNNING, ((Recording) recordings.get(1)).getState());

        // verbose output: the setting lines are no recordings
        String verbose = String.join("\n", "Recording 1: name=my-rec duration=10m (running)", "",
            " Flight Recording (jdk.ActiveRecording)", "   [enabled=true]", " Recording Setting (jdk.ActiveSetting)",
            "   [enabled=true]");
        recordings = CmdResultHelper.parse(VmCmdType.RECORDING_CHECK, verbose, List.class).get();
        assertEquals(1, recordings.size());
        assertEquals("my-rec", ((Recording) recordings.get(0)).getName());

        // a finished recording is gone: what the guardian waits for before it sends the file
        String gone = String.join("\n", "Could not find my-rec.", "",
            "Use JFR.check without options to see list of all available recordings.");
        // Both "Could not find" and "No available recordings" give an empty list rather than an
        // absent Optional or an exception, so get() must succeed here.
        assertTrue(CmdResultHelper.parse(VmCmdType.RECORDING_CHECK, gone, List.class).get().isEmpty());
        String none = String.join("\n", "No available recordings.", "", "Use jcmd 17466 JFR.start to start a recording.");
        assertTrue(CmdResultHelper.parse(VmCmdType.RECORDING_CHECK, none, List.class).get().isEmpty());
    }

    @Test
    public void stopGivesTheNameAndTheFileWhenOneWasWritten() {
        String written = String.join("\n", "Stopped recording \"r3\", 395.5 kB written to:", "", "/tmp/g2work/r3.jfr");
        Recording recording = CmdResultHelper.parse(VmCmdType.RECORDING_STOP, written, Recording.class).get();
        assertEquals("r3", recording.getName());
        assertEquals("/tmp/g2work/r3.jfr", recording.getFilename());
        assertEquals(RecordingState.STOPPED, recording.getState());

        // Without a "written to" part the filename stays null and is not set to any text.
        recording = CmdResultHelper.parse(VmCmdType.RECORDING_STOP, "Stopped recording \"r1\".", Recording.class).get();
        assertEquals("r1", recording.getName());
        assertNull(recording.getFilename());
    }

    @Test
    public void dumpOfAllRecordingsGivesTheFile() {
        String dumped = String.join("\n", "Dumped recording, 198.1 kB written to:", "", "/tmp/g2work/d2.jfr");
        // The dump parser is called directly, and its output names no recording, only the path.
        Recording recording = new CmdJfrDumpResult().parse(dumped);
        assertEquals("/tmp/g2work/d2.jfr", recording.getFilename());
        assertEquals(RecordingState.STOPPED, recording.getState());
    }
}
