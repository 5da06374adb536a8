package com.huawei.thor.profiler.agent;

import static org.junit.Assert.assertTrue;

import com.huawei.thor.profiler.message.HotspotAnalysisParam;
import com.huawei.thor.profiler.message.ProfileCommand;
import com.huawei.thor.profiler.message.ProfileResponse;
import com.huawei.thor.profiler.message.ProfileType;

import java.io.File;
import java.net.Socket;

import org.junit.Test;
import org.newsclub.net.unix.AFUNIXServerSocket;
import org.newsclub.net.unix.AFUNIXSocketAddress;

/**
 * CLI mode: the agent connects to /tmp/<pid>.sock, and STOP_HOTSPOT_ANALYSIS sends the samples
 * there as TRANSPORT_HOTSPOT_ANALYSIS_METHOD.
 */
public class HotspotSamplingTest {
    @Test
    public void callTracesShowTheBusyMethod() throws Exception {
        Process target = Spinner.launch();
        File file = new File("/tmp/" + target.pid() + ".sock");
        try (AFUNIXServerSocket server = AFUNIXServerSocket.bindOn(AFUNIXSocketAddress.of(file))) {
            Spinner.loadAgent(target.pid(), "19090,localhost,cli," + target.pid() + ",CLI");
            try (Socket agent = server.accept()) {
                agent.setSoTimeout(30000);
                ProfileCommand.newBuilder().setType(ProfileType.START_HOTSPOT_ANALYSIS)
                    .setHotspotAnalysisParam(HotspotAnalysisParam.newBuilder().setEvent("cpu").setFrequency(10).setDuration(30))
                    .build().writeDelimitedTo(agent.getOutputStream());
                Thread.sleep(2000);
                ProfileCommand.newBuilder().setType(ProfileType.STOP_HOTSPOT_ANALYSIS).build()
                    .writeDelimitedTo(agent.getOutputStream());
                ProfileResponse response = ProfileResponse.parseDelimitedFrom(agent.getInputStream());
                assertTrue(response.getType() == ProfileType.TRANSPORT_HOTSPOT_ANALYSIS_METHOD
                    && response.getHotspot().getCallTraceList().stream()
                        .anyMatch(trace -> trace.getFramesList().stream().anyMatch(frame -> frame.contains("Spinner.spin"))));
            }
        } finally {
            target.destroyForcibly();
            file.delete();
        }
    }
}
