package com.huawei.thor.profiler.agent;

import static org.junit.Assert.assertEquals;

import com.huawei.thor.profiler.ProfilerSocketInfo;
import com.huawei.thor.profiler.message.ProfileCommand;
import com.huawei.thor.profiler.message.ProfileType;
import com.huawei.thor.profiler.message.SessionResponse;
import com.huawei.thor.profiler.message.SessionType;
import com.huawei.thor.profiler.tls.SslEngineFactory;

import java.io.File;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.net.ssl.SSLServerSocket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.newsclub.net.unix.AFUNIXServerSocket;
import org.newsclub.net.unix.AFUNIXSocketAddress;

/**
 * Loads the agent jar of the install home into a separate JVM as the attach services do, and sees
 * its worker connect: to the CLI's Unix socket, and over TLS to a server.
 */
public class AgentAttachTest {
    private static final String HOME = System.getProperty("thor.home");

    private Process target;

    private String pid;

    @Before
    public void startTarget() throws Exception {
        target = Spinner.launch();
        pid = String.valueOf(target.pid());
    }

    @After
    public void stopTarget() {
        target.destroyForcibly();
    }

    @Test
    public void cliModeWorkerConnectsToTheUnixSocketAndReadsCommands() throws Exception {
        File socketFile = new File("/tmp/" + pid + ".sock");
        try (AFUNIXServerSocket server = AFUNIXServerSocket.newInstance()) {
            server.bind(AFUNIXSocketAddress.of(socketFile));
            attach("CLI");
            server.setSoTimeout(20_000);
            try (Socket agent = server.accept()) {
                agent.setSoTimeout(20_000);
                ProfileCommand.newBuilder().setType(ProfileType.UNLOAD_PROFILER).build()
                    .writeDelimitedTo(agent.getOutputStream());
                // unloading in CLI mode closes the socket: the worker has read the command
                assertEquals(-1, agent.getInputStream().read());
            }
        }
    }

    @Test
    public void webModeWorkerConnectsOverTlsAndSaysWhoItIs() throws Exception {
        Path pki = Files.createTempDirectory("agent-pki");
        // make-pki.sh reads the home's lib/ and writes the root certificate into a home: a scratch one
        Files.createSymbolicLink(pki.resolve("lib"), new File(HOME, "lib").toPath());
        Process makePki = new ProcessBuilder("sh", "make-pki.sh", pki.toString(), pki.toString())
            .directory(new File(System.getProperty("user.dir"))).inheritIO().start();
        assertEquals(0, makePki.waitFor());
        String password = new String(Files.readAllBytes(pki.resolve("store.pass"))).trim();
        try (SSLServerSocket server = (SSLServerSocket) SslEngineFactory.getInstance()
            .getSslServerSocketFactory(pki.resolve("server.p12").toString(), password.toCharArray()).get()
            .createServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
            server.setEnabledProtocols(SslEngineFactory.ENABLED_PROTOCOLS);
            server.setEnabledCipherSuites(SslEngineFactory.ENABLED_CIPHER_SUITES);
            server.setSoTimeout(20_000);
            attach(pki.resolve("root.crt").toString(), server.getLocalPort());
            try (Socket agent = server.accept()) {
                SessionResponse session = SessionResponse.parseDelimitedFrom(agent.getInputStream());
                assertEquals(SessionType.PROFILE, session.getType());
                assertEquals("g1", session.getGid());
                assertEquals(pid, session.getVid());
            }
        }
    }

    private void attach(String pki) throws Exception {
        attach(pki, 19090);
    }

    private void attach(String pki, int port) throws Exception {
        ThorAgentConfig config = ThorAgentConfig.builder().gid("g1").vid(pid)
            .profilerSocketInfo(ProfilerSocketInfo.builder().host("localhost").port(port).pki(pki).build()).build();
        Spinner.loadAgent(target.pid(), ThorAgentConfig.generateArgs(config));
    }
}
