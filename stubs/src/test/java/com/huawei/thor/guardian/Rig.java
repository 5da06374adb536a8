package com.huawei.thor.guardian;

import static org.junit.Assert.assertTrue;

import com.google.protobuf.TextFormat;
import com.huawei.thor.guardian.message.EnablerCommandType;
import com.huawei.thor.guardian.message.EnablerResponse;
import com.huawei.thor.stubs.ProfilerServerStub;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

/**
 * A stand-in and a guardian connected to it; the stand-in's standard output is kept line by
 * line, and a VMS_LIST goes every 8 s as the server's polling does (without it the guardian
 * reconnects after 20 s).
 */
class Rig implements AutoCloseable {
    private static final String JAVA = Paths.get(System.getProperty("java.home"), "bin", "java").toString();

    final File home;
    final File received;
    final String gid;
    final Process standIn;
    final Process guardian;
    private final File guardianLog;
    private final List<String> lines = new CopyOnWriteArrayList<>();
    private final ScheduledExecutorService poll = Executors.newSingleThreadScheduledExecutor();

    Rig(File work, File home) throws Exception {
        this(work, home, System.getenv("PATH"));
    }

    /**
     * Starts them with the certificates of work/pki, written there by make-pki.sh, and keeps their
     * logs and what the stand-in receives in work.
     */
    Rig(File work, File home, String path) throws Exception {
        this.home = home;
        File pki = new File(work, "pki");
        String password = new String(Files.readAllBytes(new File(pki, "store.pass").toPath()), StandardCharsets.UTF_8).trim();
        int port = freePort();
        gid = "guardian-test-" + port;
        received = new File(work, "received-" + port);
        standIn = new ProcessBuilder(JAVA, "-cp", System.getProperty("java.class.path"), ProfilerServerStub.class.getName(),
            String.valueOf(port), new File(pki, "server.p12").getPath(), password, received.getPath())
            .redirectError(new File(work, "stand-in-" + port + ".log")).start();
        Thread reader = new Thread(() -> {
            try (BufferedReader out = new BufferedReader(new InputStreamReader(standIn.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = out.readLine()) != null) {
                    lines.add(line);
                }
            } catch (IOException e) {
                lines.add("stand-in output lost: " + e.getMessage());
            }
        });
        reader.setDaemon(true);
        reader.start();
        await(0, line -> line.startsWith("listening on"));

        guardianLog = new File(work, "guardian-" + port + ".log");
        ProcessBuilder guardianStart = new ProcessBuilder(JAVA, "-jar", new File(home, "lib/thor-guardian-1.0.0.jar").getPath(),
            "-h", "localhost", "-p", String.valueOf(port), "-g", gid, "-n", "node-test", "-t", "token-test")
            .redirectErrorStream(true).redirectOutput(guardianLog);
        guardianStart.environment().put("PATH", path);
        guardian = guardianStart.start();
        await(0, line -> line.contains("gid: \"" + gid + "\" token: \"token-test\" name: \"node-test\""));
        poll.scheduleWithFixedDelay(() -> send("guardian type: VMS_LIST"), 0, 8, TimeUnit.SECONDS);
        await(0, line -> line.startsWith("guardian " + gid + ": type: VMS_LIST"));
    }

    int mark() {
        return lines.size();
    }

    synchronized void send(String line) {
        try {
            standIn.getOutputStream().write((line + "\n").getBytes(StandardCharsets.UTF_8));
            standIn.getOutputStream().flush();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Sends the command and gives the first answer of that type the stand-in prints.
     */
    EnablerResponse command(String command, EnablerCommandType type) throws Exception {
        int mark = mark();
        send("guardian " + command);
        String prefix = "guardian " + gid + ": ";
        String line = await(mark, text -> text.startsWith(prefix) && parse(text.substring(prefix.length())) != null
            && type.equals(parse(text.substring(prefix.length())).getType()));
        return parse(line.substring(prefix.length()));
    }

    String await(int from, Predicate<String> wanted) throws InterruptedException {
        return lines.get(awaitIndex(from, wanted));
    }

    int awaitIndex(int from, Predicate<String> wanted) throws InterruptedException {
        for (int i = 0; i < 600; i++) {
            for (int index = from; index < lines.size(); index++) {
                if (wanted.test(lines.get(index))) {
                    return index;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("not printed by the stand-in in 60 s; it printed: " + lines.subList(from, lines.size()));
    }

    boolean seen(int from, Predicate<String> wanted) {
        return lines.subList(from, lines.size()).stream().anyMatch(wanted);
    }

    String log() throws IOException {
        return new String(Files.readAllBytes(guardianLog.toPath()), StandardCharsets.UTF_8);
    }

    void awaitLog(String text) throws Exception {
        int before = log().split(text, -1).length;
        for (int i = 0; i < 300 && log().split(text, -1).length == before; i++) {
            Thread.sleep(100);
        }
        assertTrue("the guardian did not log " + text, log().split(text, -1).length > before);
    }

    @Override
    public void close() throws Exception {
        poll.shutdownNow();
        guardian.destroyForcibly().waitFor();
        standIn.destroyForcibly().waitFor();
    }

    private static EnablerResponse parse(String text) {
        EnablerResponse.Builder response = EnablerResponse.newBuilder();
        try {
            TextFormat.merge(text, response);
        } catch (TextFormat.ParseException e) {
            // a state or an error, no response
            return null;
        }
        return response.build();
    }

    private static int freePort() throws IOException {
        for (int port = 19660; port < 19700; port++) {
            try (ServerSocket socket = new ServerSocket(port)) {
                return port;
            } catch (IOException e) {
                // taken
            }
        }
        throw new IOException("no free port in 19660-19699");
    }
}
