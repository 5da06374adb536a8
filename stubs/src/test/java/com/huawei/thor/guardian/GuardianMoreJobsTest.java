package com.huawei.thor.guardian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import com.google.protobuf.ByteString;
import com.google.protobuf.TextFormat;
import com.huawei.thor.guardian.message.EnablerCommandType;
import com.huawei.thor.guardian.message.EnablerResponse;
import com.huawei.thor.guardian.message.EnablerResponseCode;
import com.huawei.thor.profiler.message.DisMethodInfo;
import com.huawei.thor.profiler.tls.SslEngineFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.management.ManagementFactory;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;
import java.util.zip.ZipFile;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The guardian's NUMA, GC log, OS, hotspot-check, certificate and end-of-life jobs, each sent from
 * the profiler server stand-in as its user types them, to a guardian started from a copy of the
 * install home under /tmp.
 */
public class GuardianMoreJobsTest {
    private static final String JAVA = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
    private static final File DIST = new File(System.getProperty("basedir", "."), "../dist/thor-guardian");

    private static File work;
    private static File pki;
    private static Rig rig;
    // each target JVM with the start time it printed
    private static final Map<Process, String> targets = new ConcurrentHashMap<>();

    @BeforeClass
    public static void startStandInAndGuardian() throws Exception {
        work = Files.createTempDirectory(Paths.get("/tmp"), "thor-more-jobs").toFile();
        pki = new File(work, "pki");
        File home = copyHome();
        Process make = new ProcessBuilder("sh", new File(System.getProperty("basedir", "."), "make-pki.sh").getPath(),
            home.getPath(), pki.getPath()).redirectErrorStream(true).redirectOutput(new File(work, "make-pki.log")).start();
        assertEquals(0, make.waitFor());
        rig = new Rig(work, home);
    }

    @AfterClass
    public static void stopAll() throws Exception {
        targets.keySet().forEach(Process::destroyForcibly);
        if (rig != null) {
            rig.close();
        }
        delete(work.toPath());
    }

    @Test
    public void numaCheckGivesNodesAffinityAndStatistics() throws Exception {
        Process target = target(Arrays.asList("taskset", "-c", "0"), "");
        EnablerResponse response = rig.command("type: NUMA_CHECK vid: \"" + target.pid() + "\"", EnablerCommandType.NUMA_CHECK);

        assertFalse(response.getNumaAndProcStat().getNodesList().isEmpty());
        assertTrue(response.getNumaAndProcStat().getNodes(0).getCpusList().contains(0));
        assertTrue(response.getNumaAndProcStat().getNodes(0).getSize() > 0);
        assertEquals(Arrays.asList(0), response.getNumaAndProcStat().getCpuAffinityList());
        assertEquals(response.getNumaAndProcStat().getNodesCount(), response.getNumaAndProcStat().getMemoryUsageCount());
        assertTrue(response.getNumaAndProcStat().getNumaStats(0).getHit() > 0);
    }

    @Test
    public void gcLogFilesAreListedAndSentZipped() throws Exception {
        File logs = new File(work, "gc-listed");
        Process target = target(Arrays.asList(), "-Xlog:gc:file=" + logs + "/gc-%p-%t.log");
        String name = logs.list()[0];
        assertTrue(name, name.startsWith("gc-" + target.pid() + "-"));
        // a log of an earlier JVM beside it is not sent, nor a swap file of this one
        Files.write(new File(logs, "gc-1-2020-01-01_00-00-00.log").toPath(), "old".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(logs, name + ".swp").toPath(), "swap".getBytes(StandardCharsets.UTF_8));

        int mark = rig.mark();
        EnablerResponse response = rig.command(gcLog(target, logs + "/gc-%p-%t.log", "listed", "maxSize: 10"),
            EnablerCommandType.GC_LOG);

        assertEquals(EnablerResponseCode.SUCCESS, response.getCode());
        assertEquals(name + ",", response.getCmdResponse().getOutput());
        rig.await(mark, line -> line.equals("transfer listed" + name + ": saved " + new File(rig.received, "listed" + name)));
        try (ZipFile zip = new ZipFile(new File(rig.received, "listed" + name))) {
            String sent = new String(zip.getInputStream(zip.getEntry(name)).readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(sent, sent.contains("Using G1"));
        }
    }

    @Test
    public void gcLogOfARelativePathAnswersWithNoFiles() throws Exception {
        Process target = target(Arrays.asList(), "");

        EnablerResponse response = rig.command(gcLog(target, "gc.log", "relative", "maxSize: 10"), EnablerCommandType.GC_LOG);

        assertEquals(EnablerResponseCode.SUCCESS, response.getCode());
        assertEquals("", response.getCmdResponse().getOutput());
    }

    @Test
    public void gcLogStopCancelsTheTransfersStillBeingZipped() throws Exception {
        File logs = new File(work, "gc-stopped");
        Process target = target(Arrays.asList(), "-Xlog:gc:file=" + logs + "/gc-%p.log");
        // a big log takes seconds to zip
        appendRandomText(new File(logs, "gc-" + target.pid() + ".log"), 40);

        int mark = rig.mark();
        rig.command(gcLog(target, logs + "/gc-%p.log", "stopped", "maxSize: 1000"), EnablerCommandType.GC_LOG);
        rig.send("guardian type: GC_LOG gcLogInfo { gcLogId: \"stopped\" stop: true }");

        File staged = new File(rig.home, "data/stopped");
        for (int i = 0; i < 300 && staged.exists(); i++) {
            Thread.sleep(100);
        }
        assertFalse("the zip is dropped", staged.exists());
        Thread.sleep(1000);
        assertFalse(rig.seen(mark, line -> line.contains("type: TRANSFER gid: \"stopped")));
    }

    @Test
    public void gcLogOverMaxSizeAnswersFailedWithTheSize() throws Exception {
        File logs = new File(work, "gc-big");
        Process target = target(Arrays.asList(), "-Xlog:gc:file=" + logs + "/gc-%p.log");
        appendRandomText(new File(logs, "gc-" + target.pid() + ".log"), 3);

        EnablerResponse response = rig.command(gcLog(target, logs + "/gc-%p.log", "big", "maxSize: 2"),
            EnablerCommandType.GC_LOG);

        assertEquals(EnablerResponseCode.FAILED, response.getCode());
        assertEquals("3, gc.log.size.exceeds.limit", response.getCmdResponse().getOutput());
    }

    @Test
    public void osReleaseIsTheFileText() throws Exception {
        EnablerResponse response = rig.command("type: OS_RELEASE", EnablerCommandType.OS_RELEASE);

        assertEquals(new String(Files.readAllBytes(Paths.get("/etc/os-release")), StandardCharsets.UTF_8),
            response.getCmdResponse().getOutput());
    }

    @Test
    public void kernelMethodDisassembleAnswersWhatCouldBeRead() throws Exception {
        // a kernel text symbol: its start address, and its length up to the next symbol
        String[] symbols = Files.readAllLines(Paths.get("/proc/kallsyms")).stream()
            .map(line -> line.split(" ")).filter(field -> field[1].equalsIgnoreCase("t"))
            .filter(field -> !field[0].matches("0+")).limit(2).map(field -> field[0]).toArray(String[]::new);
        assumeTrue("kernel addresses are hidden here", symbols.length == 2);
        long start = Long.parseUnsignedLong(symbols[0], 16);
        long length = Long.parseUnsignedLong(symbols[1], 16) - start;

        EnablerResponse response = rig.command("type: KERNEL_METHOD_DISASSEMBLE origins { originList { startAdd: "
            + start + " length: " + length + " methodId: \"" + start + "\" } }", EnablerCommandType.KERNEL_METHOD_DISASSEMBLE);

        assertFalse(response.getError().getMessage(), response.hasError());
        DisMethodInfo info = response.getDisMethodInfos().getDisMethodList(0);
        assertEquals(String.valueOf(start), info.getMethodId());
        assertEquals(start, info.getAddress());
        // the bytes read through /proc/kcore, none where it is missing, and their instructions
        assertTrue(info.getCodeSize() <= length);
        assertEquals(info.getCodeSize() > 0, !info.getInstructions().isEmpty());
    }

    @Test
    public void hotspotAnalysisCheckPassesRootAndAppliesTheKernelRuleToOthers() throws Exception {
        assumeTrue("needs root to start a JVM of another user", "root".equals(System.getProperty("user.name")));
        Process rootJvm = target(Arrays.asList(), "");
        EnablerResponse response = rig.command("type: CHECK_HOTSPOT_ANALYSIS vid: \"" + rootJvm.pid() + "\"",
            EnablerCommandType.CHECK_HOTSPOT_ANALYSIS);
        assertEquals(EnablerResponseCode.SUCCESS, response.getCode());
        assertFalse(response.hasError());

        Process nobodyJvm = target(Arrays.asList("setpriv", "--reuid=nobody", "--regid=nogroup", "--clear-groups"), "");
        response = rig.command("type: CHECK_HOTSPOT_ANALYSIS vid: \"" + nobodyJvm.pid() + "\"",
            EnablerCommandType.CHECK_HOTSPOT_ANALYSIS);
        String[] kernel = System.getProperty("os.version").split("[.-]");
        boolean checked = Integer.parseInt(kernel[0]) > 4 || Integer.parseInt(kernel[0]) == 4 && Integer.parseInt(kernel[1]) >= 6;
        boolean perfOpen = "1".equals(read("/proc/sys/kernel/perf_event_paranoid")) && "0".equals(read("/proc/sys/kernel/kptr_restrict"));
        if (checked && !perfOpen) {
            assertEquals(EnablerResponseCode.FAILED, response.getCode());
            assertEquals(kernel[0] + "." + kernel[1], response.getError().getMessage());
            assertEquals("perf not support", response.getError().getReason());
        } else {
            assertEquals(EnablerResponseCode.SUCCESS, response.getCode());
        }
    }

    @Test
    public void certUpdateReplacesTheRootCertificateAndTheFileCheckKeepsIt() throws Exception {
        try (Rig own = new Rig(work, copyHome())) {
            File store = new File(work, "second-root.p12");
            assertEquals(0, new ProcessBuilder("keytool", "-genkeypair", "-alias", "root2", "-keyalg", "RSA", "-dname",
                "CN=second root", "-ext", "bc:c", "-keystore", store.getPath(), "-storepass", "changeit")
                .redirectErrorStream(true).redirectOutput(new File(work, "keytool.log")).start().waitFor());
            Process export = new ProcessBuilder("keytool", "-exportcert", "-rfc", "-alias", "root2", "-keystore",
                store.getPath(), "-storepass", "changeit").start();
            byte[] cert = export.getInputStream().readAllBytes();

            EnablerResponse response = own.command("type: CERT_UPDATE cert: \""
                + TextFormat.escapeBytes(ByteString.copyFrom(cert)) + "\"", EnablerCommandType.BLANK);

            assertEquals(EnablerResponseCode.SUCCESS, response.getCode());
            assertFalse(response.hasError());
            Path rootCa = own.home.toPath().resolve("pki").resolve(SslEngineFactory.ROOT_CA);
            assertEquals(new String(cert, StandardCharsets.UTF_8), new String(Files.readAllBytes(rootCa), StandardCharsets.UTF_8));
            // the file check runs every 10 s: a changed pki/ it did not expect ends the guardian
            own.awaitLog("tmp file validate start");
            Thread.sleep(2000);
            assertTrue(own.guardian.isAlive());
            assertFalse(own.log().contains("tmp file was changed"));
        }
    }

    @Test
    public void stopProfilingRemovesTheGuardianFilesFromTheJvmsContainer() throws Exception {
        // no container runtime here: this docker shows one container, box1, holding the target
        Process target = target(Arrays.asList(), "");
        File bin = new File(work, "bin");
        File calls = new File(work, "docker-calls");
        Files.createDirectories(bin.toPath());
        Files.write(new File(bin, "docker").toPath(), String.join("\n", "#!/bin/sh", "echo \"$*\" >> " + calls,
            "case \"$1\" in", "  ps) echo 'CONTAINER ID  IMAGE  NAMES'; echo 'box1id000000  img  box1';;",
            "  top) echo 'UID  PID  PPID'; echo 'root  " + target.pid() + "  1';;", "esac", "").getBytes(StandardCharsets.UTF_8));
        assertTrue(new File(bin, "docker").setExecutable(true));
        // container paths are host paths only for a home right under /tmp
        File home = copyHome(Paths.get("/tmp"), "thor-guardian-");
        try (Rig own = new Rig(work, home, bin + File.pathSeparator + System.getenv("PATH"))) {
            own.await(0, line -> line.contains("pid: \"" + target.pid() + "\"") && line.contains("containerName: \"box1\""));
            // a recording puts the guardian's files into the container
            own.command("type: VM_CMD_EXECUTE vid: \"" + target.pid() + "\" vmCmd { type: RECORDING_START options: \"name=in-box\" "
                + "recordingStartAdditional { sid: \"in-box\" } }", EnablerCommandType.VM_CMD_EXECUTE);

            own.send("guardian type: STOP_PROFILING vid: \"" + target.pid() + "\"");

            String removal = "exec -i box1id000000 rm -rf /tmp/" + home.getName();
            for (int i = 0; i < 100 && !Arrays.asList(read(calls.getPath()).split("\n")).contains(removal); i++) {
                Thread.sleep(100);
            }
            assertTrue(read(calls.getPath()), Arrays.asList(read(calls.getPath()).split("\n")).contains(removal));
        } finally {
            target.destroyForcibly();
            delete(home.toPath());
        }
    }

    @Test
    public void terminateEndsTheSession() throws Exception {
        try (Rig own = new Rig(work, copyHome())) {
            int mark = own.mark();
            own.send("guardian type: TERMINATE");

            own.await(mark, line -> line.equals("guardian " + own.gid + ": DISCONNECTED"));
        }
    }

    @Test
    public void destructAnswersRemovesTheHomeAndEnds() throws Exception {
        try (Rig own = new Rig(work, copyHome())) {
            EnablerResponse response = own.command("type: DESTRUCT", EnablerCommandType.DESTRUCT);

            assertEquals(EnablerResponseCode.SUCCESS, response.getCode());
            assertTrue(own.guardian.waitFor(30, TimeUnit.SECONDS));
            assertEquals(0, own.guardian.exitValue());
            assertFalse(own.home.exists());
        }
    }

    @Test
    public void destructOfAHomeNotNamedGuardianAnswersFailedAndKeepsIt() throws Exception {
        // only a home whose path contains "guardian" is removed
        try (Rig own = new Rig(work, copyHome(work.toPath(), "thor-home-"))) {
            EnablerResponse response = own.command("type: DESTRUCT", EnablerCommandType.DESTRUCT);

            assertEquals(EnablerResponseCode.FAILED, response.getCode());
            assertTrue(own.home.exists());
        }
    }

    /**
     * The GC_LOG command for a target, with the start time the target printed.
     */
    private static String gcLog(Process target, String path, String gcLogId, String more) {
        String start = targets.get(target);
        return "type: GC_LOG vid: \"" + target.pid() + "\" gcLogInfo { path: \"" + path + "\" gcLogId: \"" + gcLogId
            + "\" pid: \"" + target.pid() + "\" jvmStartTime: " + start + " " + more + " }";
    }

    /**
     * A JVM to look at: it prints its start time, then allocates now and then.
     */
    private static Process target(List<String> prefix, String option) throws IOException {
        List<String> command = new ArrayList<>(prefix);
        command.addAll(Arrays.asList(JAVA, "-Xmx64m", "-XX:+UseG1GC"));
        if (!option.isEmpty()) {
            String log = option.substring(option.indexOf("file=") + 5);
            Files.createDirectories(Paths.get(log).getParent());
            command.add(option);
        }
        command.addAll(Arrays.asList("-cp", new File(GuardianMoreJobsTest.class.getProtectionDomain().getCodeSource()
            .getLocation().getPath()).getPath(), Target.class.getName()));
        Process process = new ProcessBuilder(command).start();
        targets.put(process, new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8)).readLine());
        return process;
    }

    private static void appendRandomText(File file, int megabytes) throws IOException {
        byte[] bytes = new byte[megabytes * 1024 * 1024 * 3 / 4];
        new Random(megabytes).nextBytes(bytes);
        try (OutputStream out = Files.newOutputStream(file.toPath(), StandardOpenOption.APPEND)) {
            out.write(Base64.getMimeEncoder().encode(bytes));
        }
    }

    private static String read(String path) throws IOException {
        return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8).trim();
    }

    private static void delete(Path folder) throws IOException {
        try (Stream<Path> files = Files.walk(folder)) {
            files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
        }
    }

    private static File copyHome() throws IOException {
        return copyHome(work.toPath(), "thor-guardian-");
    }

    private static File copyHome(Path parent, String prefix) throws IOException {
        Path home = Files.createTempDirectory(parent, prefix);
        try (Stream<Path> files = Files.walk(DIST.toPath())) {
            for (Path from : (Iterable<Path>) files::iterator) {
                Path to = home.resolve(DIST.toPath().relativize(from).toString());
                if (Files.isDirectory(from)) {
                    Files.createDirectories(to);
                } else {
                    Files.copy(from, to);
                }
            }
        }
        File rootCa = new File(pki == null ? new File("none") : pki, "root.crt");
        if (rootCa.exists()) {
            Files.copy(rootCa.toPath(), home.resolve("pki").resolve(SslEngineFactory.ROOT_CA));
        }
        return home.toFile();
    }

    /**
     * The JVM the tests look at.
     */
    public static class Target {
        public static void main(String[] args) throws InterruptedException {
            System.out.println(ManagementFactory.getRuntimeMXBean().getStartTime());
            System.out.flush();
            List<byte[]> kept = new ArrayList<>();
            while (true) {
                kept.add(new byte[64 * 1024]);
                if (kept.size() > 100) {
                    kept.clear();
                }
                Thread.sleep(20);
            }
        }
    }
}
