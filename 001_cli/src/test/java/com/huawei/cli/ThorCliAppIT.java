/*
 * Integration tests that run the built CLI jar against a separate Java process. Each test copies
 * the install home named by the thor.home property into a temp folder, then starts this class's
 * main as the target and waits for its ready line. It then runs the CLI on the target's pid. A
 * finally block kills the target and deletes both the /tmp socket file and the copied home. The
 * first test checks the success line and the report contents; the second disables attach and
 * checks the failure message.
 */
package com.huawei.cli;

import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import org.junit.Test;

/**
 * The whole CLI job, run as a user runs it: the CLI jar of a copy of the install home samples a
 * Java program that spends its time in hotMethod and writes the flame graph report.
 */
public class ThorCliAppIT {
    /**
     * This is the java binary of the JVM running the tests, so the target and the CLI both run on
     * it.
     */
    private static final String JAVA = System.getProperty("java.home") + "/bin/java";

    @Test
    public void reportShowsTheMethodTheProgramSpendsItsTimeIn() throws Exception {
        Path home = copyHome();
        Process target = startTarget();
        try {
            Path report = home.resolve("flame.html");
            String printed = runCli(home, target, report);
            assertTrue(printed, printed.contains("The flame graph is generated in " + report + "."));
            String html = new String(Files.readAllBytes(report), StandardCharsets.UTF_8);
            // FlameData.toString writes eventType, then pid, as its first fields, and CPU is the
            // default event when -e is absent.
            assertTrue(html.contains("var flameHtmlData = {\"eventType\":\"CPU\",\"pid\":\"" + target.pid() + "\""));
            // The frame of the hot method must appear in the call trees written into the report.
            assertTrue(html.contains(ThorCliAppIT.class.getSimpleName() + ".hotMethod"));
        } finally {
            end(home, target);
        }
    }

    @Test
    public void aTargetThatCannotBeAttachedIsReported() throws Exception {
        Path home = copyHome();
        // -XX:+DisableAttachMechanism makes the target JVM refuse attach requests, so loading the
        // agent into it fails.
        Process target = startTarget("-XX:+DisableAttachMechanism");
        try {
            String printed = runCli(home, target, home.resolve("flame.html"));
            assertTrue(printed, printed.contains("Failed to load agent to process " + target.pid()));
        } finally {
            end(home, target);
        }
    }

    private static Path copyHome() throws Exception {
        Path home = Files.createTempDirectory("thor-cli-home");
        Path source = Paths.get(System.getProperty("thor.home"));
        try (Stream<Path> files = Files.walk(source)) {
            // Files.walk yields a folder before its contents, so copying a folder creates it empty
            // before its files arrive. The first entry is the source itself, mapped onto home,
            // which REPLACE_EXISTING may replace while home is still empty.
            for (Path file : (Iterable<Path>) files::iterator) {
                Files.copy(file, home.resolve(source.relativize(file).toString()), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        return home;
    }

    /**
     * Starts the program the CLI samples and waits until it runs.
     */
    private static Process startTarget(String... options) throws Exception {
        // This is the folder or jar holding the test classes, so the target can run this class's
        // main.
        String classes = new File(ThorCliAppIT.class.getProtectionDomain().getCodeSource().getLocation().toURI())
            .getPath();
        List<String> command = new ArrayList<>(Arrays.asList(JAVA, "-cp", classes));
        command.addAll(Arrays.asList(options));
        command.add(ThorCliAppIT.class.getName());
        Process target = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        // Blocks until main prints ready, so the CLI never attaches to a JVM that is still
        // starting.
        new BufferedReader(new InputStreamReader(target.getInputStream(), StandardCharsets.UTF_8)).readLine();
        return target;
    }

    /**
     * What the CLI of the home prints for 3 seconds of sampling; the CLI must end by itself.
     */
    private static String runCli(Path home, Process target, Path report) throws Exception {
        Path out = home.resolve("cli.out");
        // The -m value uses the colon-separated fields that CommandUtil splits: 3 seconds of
        // sampling, with the report written to the given path.
        Process cli = new ProcessBuilder(JAVA, "-jar", home.resolve("lib/" + System.getProperty("thor.cli.jar"))
            .toString(), "-m", "hotspot:-p:" + target.pid() + ":-d:3:-o:" + report)
            .redirectOutput(out.toFile()).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        // Waits at most 60 s. destroyForcibly stops a hung CLI and does nothing to an ended one.
        // The output is read before the assertion, so a failure shows what the CLI printed.
        boolean isEnded = cli.waitFor(60, TimeUnit.SECONDS);
        cli.destroyForcibly();
        String printed = new String(Files.readAllBytes(out), StandardCharsets.UTF_8);
        assertTrue(printed, isEnded);
        return printed;
    }

    private static void end(Path home, Process target) throws Exception {
        target.destroy();
        Files.deleteIfExists(Paths.get("/tmp/" + target.pid() + ".sock"));
        try (Stream<Path> files = Files.walk(home)) {
            // Reverse order deletes children before their folders, because File.delete fails on a
            // folder that is not empty.
            files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
        }
    }

    /**
     * The program the CLI samples.
     */
    public static void main(String[] args) {
        // This is the line startTarget waits for before the CLI attaches.
        System.out.println("ready");
        double sum = 0;
        // Keeps calling hotMethod so most CPU samples land in it, until the test destroys the
        // process.
        while (sum != -1) {
            sum += hotMethod();
        }
    }

    private static double hotMethod() {
        double sum = 0;
        for (int i = 1; i < 1_000_000; i++) {
            sum += Math.sqrt(i) * Math.sin(i);
        }
        return sum;
    }
}
