package com.huawei.thor.guardian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The guardian's jobs, run from the stand-in: the guardian is started from a /tmp copy of the
 * install home as a user starts it, the stand-in gets the lines a user types and its printout is
 * read back. One guardian, stand-in and target program serve the whole class.
 */
public class GuardianJobsTest {
    private static final int PORT = 19550;
    private static final String GID = "guardian-test";
    private static final String MARK = "thor.job.target=marked";

    private static final List<String> printed = new CopyOnWriteArrayList<>();
    private static final ScheduledExecutorService poller = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "stand-in-poller");
        thread.setDaemon(true);
        return thread;
    });

    private static Path work;
    private static Path home;
    private static Process standIn;
    private static Process guardian;
    private static Process target;
    private static Writer typed;
    private static String pid;

    @BeforeClass
    public static void startGuardianStandInAndTarget() throws Exception {
        work = Files.createTempDirectory(Paths.get("/tmp"), "thor-jobs");
        home = work.resolve("thor-guardian");
        copy(Paths.get(System.getProperty("thor.home")), home);
        run(new ProcessBuilder("sh", Paths.get("make-pki.sh").toAbsolutePath().toString(), home.toString(),
            work.resolve("pki").toString()).redirectErrorStream(true).redirectOutput(work.resolve("pki.log").toFile()));
        String password = new String(Files.readAllBytes(work.resolve("pki/store.pass")), StandardCharsets.UTF_8).trim();

        standIn = new ProcessBuilder(java(), "-cp", System.getProperty("java.class.path"),
            "com.huawei.thor.stubs.ProfilerServerStub", String.valueOf(PORT), work.resolve("pki/server.p12").toString(),
            password, work.resolve("received").toString()).redirectErrorStream(true).start();
        typed = new OutputStreamWriter(standIn.getOutputStream(), StandardCharsets.UTF_8);
        Thread reader = new Thread(GuardianJobsTest::readStandIn, "stand-in-reader");
        reader.setDaemon(true);
        reader.start();
        await(0, line -> line.startsWith("listening on"), 30);

        target = new ProcessBuilder(java(), "-D" + MARK, "-cp", System.getProperty("java.class.path"),
            JobTarget.class.getName()).redirectErrorStream(true).redirectOutput(work.resolve("target.log").toFile()).start();
        pid = String.valueOf(target.pid());

        File jar;
        try (Stream<Path> jars = Files.list(home.resolve("lib"))) {
            jar = jars.filter(path -> path.getFileName().toString().startsWith("thor-guardian-")).findFirst()
                .orElseThrow(IllegalStateException::new).toFile();
        }
        guardian = new ProcessBuilder(java(), "-jar", jar.getPath(), "-h", "localhost", "-p", String.valueOf(PORT),
            "-g", GID, "-n", "node-test", "-t", "token-test")
            .redirectErrorStream(true).redirectOutput(work.resolve("guardian.log").toFile()).start();
        await(0, line -> line.contains("gid: \"" + GID + "\" token: \"token-test\" name: \"node-test\""), 60);
        // as a server does: a guardian that hears no VMS_LIST for 20 s reconnects
        poller.scheduleAtFixedRate(() -> type("guardian type: VMS_LIST"), 0, 5, TimeUnit.SECONDS);
    }

    @AfterClass
    public static void stopAll() throws Exception {
        poller.shutdownNow();
        for (Process process : new Process[] {guardian, target, standIn}) {
            if (process != null) {
                process.destroy();
                process.waitFor(30, TimeUnit.SECONDS);
            }
        }
        if (work != null) {
            run(new ProcessBuilder("rm", "-r", "-f", work.toString()));
        }
    }

    @Test
    public void registersAndListsTheProgram() throws Exception {
        int from = printed.size();
        type("guardian type: VMS_LIST");
        await(from, line -> line.startsWith("guardian " + GID + ": type: VMS_LIST")
            && line.contains("pid: \"" + pid + "\" name: \"" + JobTarget.class.getName() + "\""), 30);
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
            int from = printed.size();
            type("guardian type: VM_CMD_EXECUTE vid: \"" + pid + "\" vmCmd { type: " + command[0] + " }");
            String line = await(from, text -> text.contains("cmdResponse { type: " + command[0] + " "), 30);
            assertTrue(line, line.contains(command[1]));
        }
    }

    @Test
    public void heapDumpPartsArriveAndMakeTheDump() throws Exception {
        int from = printed.size();
        type("guardian type: VM_CMD_EXECUTE vid: \"" + pid + "\" vmCmd { type: HEAP_DUMP options: \"heap-test\" }");
        String response = await(from, line -> line.contains("cmdResponse { type: HEAP_DUMP "), 60);
        await(from, line -> line.startsWith("heap dump heap-test: rebuilt"), 60);

        Matcher size = Pattern.compile("fileSize: (\\d+)").matcher(response);
        assertTrue(response, size.find());
        Path dump = work.resolve("received/heap-test");
        assertEquals(Long.parseLong(size.group(1)), Files.size(dump));
        assertTrue(new String(Files.readAllBytes(dump), 0, 12, StandardCharsets.US_ASCII).startsWith("JAVA PROFILE"));
    }

    @Test
    public void recordingArrivesAfterItsDuration() throws Exception {
        int from = printed.size();
        type("guardian type: VM_CMD_EXECUTE vid: \"" + pid + "\" vmCmd { type: RECORDING_START options: \"name=r1 duration=3s\""
            + " recordingStartAdditional { sid: \"rec-duration\" methodSamplingEnabled: true javaMethodSamplingIntervalInMs: 20 } }");
        await(from, line -> line.contains("cmdResponse { type: RECORDING_START output: \"Started recording"), 30);
        type("guardian type: VM_CMD_EXECUTE vid: \"" + pid + "\" vmCmd { type: RECORDING_CHECK options: \"name=r1\" }");
        String check = await(from, line -> line.contains("cmdResponse { type: RECORDING_CHECK "), 30);
        assertTrue(check, check.contains("name=r1 duration=3s (running)"));

        await(from, line -> line.startsWith("transfer rec-duration: saved"), 30);
        assertJfr(work.resolve("received/rec-duration"));
    }

    @Test
    public void recordingArrivesAfterTheStop() throws Exception {
        int from = printed.size();
        type("guardian type: VM_CMD_EXECUTE vid: \"" + pid + "\" vmCmd { type: RECORDING_START options: \"name=r2\""
            + " recordingStartAdditional { sid: \"rec-stop\" } }");
        await(from, line -> line.contains("cmdResponse { type: RECORDING_START output: \"Started recording"), 30);
        type("guardian type: VM_CMD_EXECUTE vid: \"" + pid + "\" vmCmd { type: RECORDING_STOP options: \"name=r2\""
            + " recordingStartAdditional { sid: \"rec-stop\" } }");
        await(from, line -> line.contains("cmdResponse { type: RECORDING_STOP output: \"Stopped recording"), 30);

        await(from, line -> line.startsWith("transfer rec-stop: saved"), 30);
        assertJfr(work.resolve("received/rec-stop"));
    }

    @Test
    public void countersStreamUntilStopped() throws Exception {
        int from = printed.size();
        String counters = "guardian " + GID + ": type: VM_MONITOR_START sid: \"" + pid
            + "\" countersContent { counters { name: \"java.cls.loadedClasses\"";
        type("guardian type: VM_MONITOR_START vid: \"" + pid + "\" monitorSetting { vid: \"" + pid
            + "\" counter: \"java.cls.loadedClasses\" interval: 200 }");
        await(awaitIndex(from, line -> line.startsWith(counters), 30) + 1, line -> line.startsWith(counters), 30);

        type("guardian type: VM_MONITOR_STOP vid: \"" + pid + "\"");
        Thread.sleep(1000);
        int stopped = printed.size();
        Thread.sleep(1000);
        assertTrue(printed.subList(stopped, printed.size()).stream().noneMatch(line -> line.startsWith(counters)));
    }

    @Test
    public void agentLoadsAndConnectsAsProfileSession() throws Exception {
        int from = printed.size();
        type("guardian type: VM_LOAD_AGENT vid: \"" + pid + "\"");
        await(from, line -> line.endsWith(": type: PROFILE gid: \"" + GID + "\" vid: \"" + pid + "\""), 60);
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

    private static synchronized void type(String line) {
        try {
            typed.write(line + "\n");
            typed.flush();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void readStandIn() {
        try (BufferedReader reader = new BufferedReader(
            new InputStreamReader(standIn.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                printed.add(line);
            }
        } catch (IOException e) {
            printed.add("stand-in output lost: " + e.getMessage());
        }
    }

    /**
     * The first line the stand-in printed at or after index from that matches.
     */
    private static String await(int from, Predicate<String> match, int seconds) throws InterruptedException {
        return printed.get(awaitIndex(from, match, seconds));
    }

    private static int awaitIndex(int from, Predicate<String> match, int seconds) throws InterruptedException {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(seconds);
        for (int i = from; System.nanoTime() < end; ) {
            if (i < printed.size()) {
                if (match.test(printed.get(i))) {
                    return i;
                }
                i++;
            } else {
                Thread.sleep(100);
            }
        }
        List<String> last = printed.subList(Math.max(from, printed.size() - 30), printed.size());
        throw new AssertionError("the stand-in printed no such line in " + seconds + " s; last lines:\n"
            + String.join("\n", last));
    }
}
