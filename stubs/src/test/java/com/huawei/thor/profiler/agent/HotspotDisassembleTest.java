package com.huawei.thor.profiler.agent;

import static org.junit.Assert.assertTrue;

import com.huawei.thor.profiler.message.ByteCodeInfo;
import com.huawei.thor.profiler.message.DisMethodInfo;
import com.huawei.thor.profiler.message.HotspotAnalysisParam;
import com.huawei.thor.profiler.message.ProfileCommand;
import com.huawei.thor.profiler.message.ProfileResponse;
import com.huawei.thor.profiler.message.ProfileType;
import com.huawei.thor.profiler.message.SessionResponse;
import com.huawei.thor.profiler.tls.SslEngineFactory;

import java.io.File;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

/**
 * Web mode with disassemble and interpreter (mode 1): the compile, bytecode and interpreter
 * senders reach a TLS listener built on SslEngineFactory.
 */
public class HotspotDisassembleTest {
    @Test
    public void compiledMethodsComeWithInstructionText() throws Exception {
        File dir = new File("target/tls");
        dir.mkdirs();
        String keytool = System.getProperty("java.home") + "/bin/keytool";
        String store = new File(dir, "server.jks").getPath();
        String cert = new File(dir, "root.pem").getAbsolutePath();
        new File(store).delete();
        new ProcessBuilder(keytool, "-genkeypair", "-alias", "server", "-keyalg", "RSA", "-dname", "CN=localhost",
            "-storetype", "JKS", "-keystore", store, "-storepass", "changeit", "-keypass", "changeit").start().waitFor();
        new ProcessBuilder(keytool, "-exportcert", "-rfc", "-alias", "server", "-keystore", store, "-storepass",
            "changeit", "-file", cert).start().waitFor();
        Process target = Spinner.launch();
        try (ServerSocket server = SslEngineFactory.getInstance()
                .getSslServerSocketFactory(store, "changeit".toCharArray()).get().createServerSocket(0)) {
            Spinner.loadAgent(target.pid(), server.getLocalPort() + ",localhost,gid," + target.pid() + "," + cert);
            try (Socket agent = server.accept()) {
                agent.setSoTimeout(30000);
                InputStream in = agent.getInputStream();
                SessionResponse.parseDelimitedFrom(in);
                ProfileCommand.newBuilder().setType(ProfileType.START_HOTSPOT_ANALYSIS)
                    .setHotspotAnalysisParam(HotspotAnalysisParam.newBuilder().setEvent("cpu").setFrequency(10)
                        .setDuration(30).setDisassemble(true).setInterpreter(true))
                    .build().writeDelimitedTo(agent.getOutputStream());
                Thread.sleep(2000);
                ProfileCommand.newBuilder().setType(ProfileType.STOP_HOTSPOT_ANALYSIS).build()
                    .writeDelimitedTo(agent.getOutputStream());
                boolean spin = false;
                boolean interpreter = false;
                boolean end = false;
                long deadline = System.currentTimeMillis() + 30000;
                while (!(spin && interpreter && end) && System.currentTimeMillis() < deadline) {
                    ProfileResponse response = ProfileResponse.parseDelimitedFrom(in);
                    for (DisMethodInfo info : response.getHotspot().getDisMethodListList()) {
                        spin |= info.getMethodName().endsWith("Spinner.spin") && info.getInstructions().contains("\n0x");
                    }
                    interpreter |= response.getHotspot().getInterpreterCodeCount() > 0
                        && !response.getHotspot().getInterpreterCode(0).getInstructions().isEmpty();
                    ByteCodeInfo byteCode = response.getByteCodeInfo();
                    end |= response.getType() == ProfileType.TRANSPORT_HOTSPOT_ANALYSIS_BYTECODE && byteCode.getStatus() == 2;
                }
                assertTrue(spin && interpreter && end);
            }
        } finally {
            target.destroyForcibly();
        }
    }
}
