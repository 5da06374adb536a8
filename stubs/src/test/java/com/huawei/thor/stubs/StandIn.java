package com.huawei.thor.stubs;

import static org.junit.Assert.assertEquals;

import com.google.protobuf.TextFormat;
import com.huawei.thor.profiler.ProfilerSocketInfo;
import com.huawei.thor.profiler.agent.ThorAgentConfig;
import com.huawei.thor.profiler.message.ProfileCommand;
import com.huawei.thor.profiler.message.ProfileResponse;
import com.huawei.thor.profiler.tls.SslEngineFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * The profiler server stand-in run in its own JVM, the way a person uses it: commands are typed on
 * its standard input and the agent responses it prints are parsed back.
 */
public class StandIn implements AutoCloseable {
    private static final String HOME = System.getProperty("thor.home");

    private static final long TIMEOUT_MILLIS = 30_000;

    private final int port;

    private final String rootCertificate;

    private final Process process;

    private final PrintStream input;

    private final List<ProfileResponse> responses = new ArrayList<>();

    private boolean isListening;

    public StandIn(int port) throws Exception {
        this.port = port;
        // make-pki.sh reads the home's lib/ and writes the root certificate into a home: a scratch one
        Path pki = Files.createTempDirectory("stand-in-pki");
        Files.createSymbolicLink(pki.resolve("lib"), new File(HOME, "lib").toPath());
        rootCertificate = pki.resolve("pki").resolve(SslEngineFactory.ROOT_CA).toString();
        Process makePki = new ProcessBuilder("sh", "make-pki.sh", pki.toString(), pki.toString())
            .directory(new File(System.getProperty("user.dir"))).redirectErrorStream(true)
            .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        assertEquals(0, makePki.waitFor());
        String password = new String(Files.readAllBytes(pki.resolve("store.pass"))).trim();
        process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
            System.getProperty("java.class.path"), ProfilerServerStub.class.getName(), String.valueOf(port),
            pki.resolve("server.p12").toString(), password, pki.resolve("received").toString())
            .redirectErrorStream(true).start();
        input = new PrintStream(process.getOutputStream(), true, "UTF-8");
        Thread reader = new Thread(this::read, "stand-in-output");
        reader.setDaemon(true);
        reader.start();
        synchronized (this) {
            long end = System.currentTimeMillis() + TIMEOUT_MILLIS;
            while (!isListening && System.currentTimeMillis() < end) {
                wait(100);
            }
        }
    }

    private void read() {
        try (BufferedReader output = new BufferedReader(
            new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = output.readLine()) != null) {
                onLine(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // "agent <vid>: <ProfileResponse text>" for every agent message
    private synchronized void onLine(String line) {
        int colon = line.indexOf(": ");
        if (line.startsWith("listening on")) {
            isListening = true;
        } else if (line.startsWith("agent ") && colon > 0) {
            ProfileResponse.Builder response = ProfileResponse.newBuilder();
            try {
                TextFormat.merge(line.substring(colon + 2), response);
                responses.add(response.build());
            } catch (TextFormat.ParseException e) {
                System.out.println(line);
            }
        } else {
            System.out.println(line);
        }
        notifyAll();
    }

    /**
     * The agent arguments the guardian gives for the JVM of the pid: this stand-in's port, and as
     * pki the root certificate in the pki folder of a home.
     */
    public String agentArgs(String pid) {
        return ThorAgentConfig.generateArgs(ThorAgentConfig.builder().gid("g1").vid(pid)
            .profilerSocketInfo(ProfilerSocketInfo.builder().host("localhost").port(port).pki(rootCertificate).build()).build());
    }

    /**
     * The number of responses so far, to look at those that come later.
     */
    public synchronized int mark() {
        return responses.size();
    }

    public synchronized List<ProfileResponse> since(int mark) {
        return new ArrayList<>(responses.subList(mark, responses.size()));
    }

    /**
     * The first response from the mark on that matches, waiting for it if need be.
     */
    public synchronized ProfileResponse await(int mark, Predicate<ProfileResponse> matches) throws InterruptedException {
        long end = System.currentTimeMillis() + TIMEOUT_MILLIS;
        for (int i = mark; ; i++) {
            while (i == responses.size()) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    throw new AssertionError("no matching response came in " + TIMEOUT_MILLIS + " ms");
                }
                wait(left);
            }
            if (matches.test(responses.get(i))) {
                return responses.get(i);
            }
        }
    }

    /**
     * Types the command for the agent of the vid and returns the reply to it (the response of the
     * command's type that carries no events).
     */
    public ProfileResponse send(String vid, ProfileCommand command) throws InterruptedException {
        int mark = mark();
        input.println("agent " + vid + " " + TextFormat.printer().shortDebugString(command));
        return await(mark, response -> response.getType() == command.getType() && response.getEventsCount() == 0);
    }

    @Override
    public void close() {
        process.destroyForcibly();
    }
}
