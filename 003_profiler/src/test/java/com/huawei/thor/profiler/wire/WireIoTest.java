/*
 * Resets a loopback connection from the server side, then sends three messages through a WireIo on
 * the agent side and watches the states its listener reports.
 */
package com.huawei.thor.profiler.wire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.huawei.thor.profiler.message.ProfileResponse;
import com.huawei.thor.profiler.message.ProfileType;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * How a wire reports a peer that has gone away.
 */
public class WireIoTest {
    @Test
    public void sendsToAResetPeerReportClosedOnceAndTerminateStillClosesTheSocket() throws Exception {
        Socket agentSide;
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            agentSide = new Socket(InetAddress.getLoopbackAddress(), server.getLocalPort());
            Socket serverSide = server.accept();
            // Linger on with timeout 0 makes close send a TCP reset instead of a normal close, so
            // writes from the agent side fail.
            serverSide.setSoLinger(true, 0);
            serverSide.close();
        }
        WireIo wire = new WireIo(agentSide);
        BlockingQueue<WireIoState> states = new LinkedBlockingQueue<>();
        wire.addListener((state, comments) -> states.add(state));
        ProfileResponse msg = ProfileResponse.newBuilder().setType(ProfileType.CPU_FILE_METHOD).build();
        // Three sends, so more than one write can fail, yet CLOSED must be reported once.
        for (int i = 0; i < 3; i++) {
            wire.sendMessage(msg, null);
        }
        // Waits up to 10 seconds for the first state, then 500 ms for a second one that must not
        // come.
        assertEquals(WireIoState.CLOSED, states.poll(10, TimeUnit.SECONDS));
        assertNull(states.poll(500, TimeUnit.MILLISECONDS));
        // Called after the wire has reported CLOSED, terminate must still close the socket.
        wire.terminate();
        assertTrue(agentSide.isClosed());
    }
}
