package com.huawei.thor.guardian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The guardian's jobs, run from the stand-in: the guardian is started from a /tmp copy of the
 * install home as a user starts it, the stand-in gets the lines a user types and its printout is
 * read back. One guardian, stand-in and target program serve the whole class.
 */
public class GuardianJobsTest {
    private static final String MARK = "thor.job.target=marked";

    private static Path work;
    private static Path home;
    private static Rig rig;
    private static Process target;
    private static String pid;

    @BeforeClass
    public static void startGuardianStandInAndTarget() throws Exception {
        work = Files.createTempDirectory(Paths.get("/tmp"), "thor-jobs");
        home = work.resolve("thor-guardian");
        copy(Paths.get(System.getProperty("thor.home")), home);
        run(new ProcessBuilder("sh", Paths.get("make-pki.sh").toAbsolutePath().toString(), home.toString(),
            work.resolve("pki").toString()).redirectErrorStream(true).redirectOutput(work.resolve("pki.log").toFile()));

        target = new ProcessBuilder(java(), "-D" + MARK, "-cp", System.getProperty("java.class.path"),
            JobTarget.class.getName()).redirectErrorStream(true).redirectOutput(work.resolve("target.log").toFile()).start();
        pid = String.valueOf(target.pid());
        rig = new Rig(work.toFile(), home.toFile());
    }

    @AfterClass
    public static void stopAll() throws Exception {
        if (rig != null) {
            rig.close();
        }
        if (target != null) {
            target.destroy();
            target.waitFor(30, TimeUnit.SECONDS);
        }
        if (work != null) {
            run(new ProcessBuilder("rm", "-r", "-f", work.toString()));
        }
    }

    @Test
    public void registersAndListsTheProgram() throws Exception {
        int from = rig.mark();
        rig.send("guardian type: VMS_LIST");
        rig.await(from, line -> line.startsWith("guardian " + rig.gid + ": type: VMS_LIST")
            && line.contains("pid: \"" + pid + "\" name: \"" + JobTarget.class.getName() + "\""));
    }

    @Test
    public void vmCommandsAnswerWithTheProgramsJvmText() throws Exception {
        String[][] expected = {
            {"VM_FLAGS", "-XX:MaxHeapSize="},
            {"VM_VERSION", System.getProperty("java.vm.version")},
            {"VM_SYSTEM_PROPERTIES", MARK},
            {"VM_ARGUMENTS", "-D" + MARK},
            {"CMD_LIST", "GC.heap_dump"},
            {"CLASS_HISTOGRAM", JobTarget.class.getName()},
            {"THREAD_DUMP", "job-target-worker"}};
        for (String[] command : expected) {
            int from = rig.mark();
            rig.send("guardian type: VM_CMD_EXECUTE vid: \"" + pid + "\" vmCmd { type: " + command[0] + " }");
            String line = rig.await(from, text -> text.contains("cmdResponse { type: " + command[0] + " "));
            assertTrue(line, line.contains(command[1]));
        }
    }

    @Test
    public void heapDumpPartsArriveAndMakeTheDump() throws Exception {
        int from = rig.mark();
        rig.send("guardian type: VM_CMD_EXECUTE vid: \"" + pid + "\" vmCmd { type: HEAP_DUMP options: \"heap-test\" }");
        String response = rig.await(from, line -> line.contains("cmdResponse { type: HEAP_DUMP "));
        rig.await(from, line -> line.startsWith("heap dump heap-test: rebuilt"));

        Matcher size = Pattern.compile("fileSize: (\\d+)").matcher(response);
        assertTrue(response, size.find());
        Path dump = rig.received.toPath().resolve("heap-test");
        assertEquals(Long.parseLong(size.group(1)), Files.size(dump));
        assertTrue(new String(Files.readAllBytes(dump), 0, 12, StandardCharsets.US_ASCII).startsWith("JAVA PROFILE"));
    }

    @Test
    public void recordingArrivesAfterItsDuration() throws Exception {
        int from = rig.mark();
        rig.send("guardian type: VM_CMD_EXECUTE vid: \"" + pid + "\" vmCmd { type: RECORDING_START options: \"name=r1 duration=3s\""
            + " recordingStartAdditional { sid: \"rec-duration\" methodSamplingEnabled: true javaMethodSamplingIntervalInMs: 20 } }");
        rig.await(from, line -> line.contains("cmdResponse { type: RECORDING_START output: \"Started recording"));
        rig.send("guardian type: VM_CMD_EXECUTE vid: \"" + pid + "\" vmCmd { type: RECORDING_CHECK options: \"name=r1\" }");
        String check = rig.await(from, line -> line.contains("cmdResponse { type: RECORDING_CHECK "));
        assertTrue(check, check.contains("name=r1 duration=3s (running)"));

        rig.await(from, line -> line.startsWith("transfer rec-duration: saved"));
        assertJfr(rig.received.toPath().resolve("rec-duration"));
    }

    @Test
    public void recordingArrivesAfterTheStop() throws Exception {
        int from = rig.mark();
        rig.send("guardian type: VM_CMD_EXECUTE vid: \"" + pid + "\" vmCmd { type: RECORDING_START options: \"name=r2\""
            + " recordingStartAdditional { sid: \"rec-stop\" } }");
        rig.await(from, line -> line.contains("cmdResponse { type: RECORDING_START output: \"Started recording"));
        rig.send("guardian type: VM_CMD_EXECUTE vid: \"" + pid + "\" vmCmd { type: RECORDING_STOP options: \"name=r2\""
            + " recordingStartAdditional { sid: \"rec-stop\" } }");
        rig.await(from, line -> line.contains("cmdResponse { type: RECORDING_STOP output: \"Stopped recording"));

        rig.await(from, line -> line.startsWith("transfer rec-stop: saved"));
        assertJfr(rig.received.toPath().resolve("rec-stop"));
    }

    @Test
    public void countersStreamUntilStopped() throws Exception {
        int from = rig.mark();
        String counters = "guardian " + rig.gid + ": type: VM_MONITOR_START sid: \"" + pid
            + "\" countersContent { counters { name: \"java.cls.loadedClasses\"";
        rig.send("guardian type: VM_MONITOR_START vid: \"" + pid + "\" monitorSetting { vid: \"" + pid
            + "\" counter: \"java.cls.loadedClasses\" interval: 200 }");
        rig.await(rig.awaitIndex(from, line -> line.startsWith(counters)) + 1, line -> line.startsWith(counters));

        rig.send("guardian type: VM_MONITOR_STOP vid: \"" + pid + "\"");
        Thread.sleep(1000);
        int stopped = rig.mark();
        Thread.sleep(1000);
        assertFalse(rig.seen(stopped, line -> line.startsWith(counters)));
    }

    @Test
    public void agentLoadsAndConnectsAsProfileSession() throws Exception {
        int from = rig.mark();
        rig.send("guardian type: VM_LOAD_AGENT vid: \"" + pid + "\"");
        rig.await(from, line -> line.endsWith(": type: PROFILE gid: \"" + rig.gid + "\" vid: \"" + pid + "\""));
    }

    private static void assertJfr(Path recording) throws IOException {
        assertTrue(new String(Files.readAllBytes(recording), 0, 3, StandardCharsets.US_ASCII).equals("FLR"));
    }

    private static String java() {
        return Paths.get(System.getProperty("java.home"), "bin", "java").toString();
    }

    private static void copy(Path from, Path to) throws Exception {
        run(new ProcessBuilder("cp", "-r", from.toString(), to.toString()));
    }

    private static void run(ProcessBuilder builder) throws Exception {
        assertEquals(0, builder.start().waitFor());
    }
}
