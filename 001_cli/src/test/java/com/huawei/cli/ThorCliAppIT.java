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
import java.util.Comparator;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import org.junit.Test;

/**
 * The whole CLI job, run as a user runs it: the CLI jar of a copy of the install home samples a
 * Java program that spends its time in hotMethod and writes the flame graph report.
 */
public class ThorCliAppIT {
    private static final String JAVA = System.getProperty("java.home") + "/bin/java";

    @Test
    public void reportShowsTheMethodTheProgramSpendsItsTimeIn() throws Exception {
        Path home = Files.createTempDirectory("thor-cli-home");
        Path source = Paths.get(System.getProperty("thor.home"));
        try (Stream<Path> files = Files.walk(source)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Files.copy(file, home.resolve(source.relativize(file).toString()), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        String classes = new File(ThorCliAppIT.class.getProtectionDomain().getCodeSource().getLocation().toURI())
            .getPath();
        Process target = new ProcessBuilder(JAVA, "-cp", classes, ThorCliAppIT.class.getName())
            .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        try {
            new BufferedReader(new InputStreamReader(target.getInputStream(), StandardCharsets.UTF_8)).readLine();
            Path report = home.resolve("flame.html");
            Path out = home.resolve("cli.out");
            Process cli = new ProcessBuilder(JAVA, "-jar", home.resolve("lib/" + System.getProperty("thor.cli.jar"))
                .toString(), "-m", "hotspot:-p:" + target.pid() + ":-d:3:-o:" + report)
                .redirectOutput(out.toFile()).redirectError(ProcessBuilder.Redirect.INHERIT).start();
            boolean isEnded = cli.waitFor(60, TimeUnit.SECONDS);
            cli.destroyForcibly();
            String printed = new String(Files.readAllBytes(out), StandardCharsets.UTF_8);
            assertTrue(printed, isEnded);
            assertTrue(printed, printed.contains("The flame graph is generated in " + report + "."));
            String html = new String(Files.readAllBytes(report), StandardCharsets.UTF_8);
            assertTrue(html.contains("var flameHtmlData = {\"eventType\":\"CPU\",\"pid\":\"" + target.pid() + "\""));
            assertTrue(html.contains(ThorCliAppIT.class.getSimpleName() + ".hotMethod"));
        } finally {
            target.destroy();
            Files.deleteIfExists(Paths.get("/tmp/" + target.pid() + ".sock"));
            try (Stream<Path> files = Files.walk(home)) {
                files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
    }

    /**
     * The program the CLI samples.
     */
    public static void main(String[] args) {
        System.out.println("ready");
        double sum = 0;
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
