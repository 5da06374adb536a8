package com.huawei.thor.profiler.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.huawei.thor.profiler.message.ProfileCommand;
import com.huawei.thor.profiler.message.ProfileResponseCode;
import com.huawei.thor.profiler.message.ProfileType;
import com.huawei.thor.stubs.StandIn;

import java.time.Duration;

import org.junit.Test;

/**
 * UNLOAD_PROFILER sent from the stand-in to the agent loaded as the guardian loads it.
 */
public class AgentUnloadTest {
    @Test
    public void unloadDetachesTheAgentAndTheProgramKeepsRunning() throws Exception {
        Process target = Spinner.launch();
        try (StandIn standIn = new StandIn(19745)) {
            String vid = String.valueOf(target.pid());
            Spinner.loadAgent(target.pid(), standIn.agentArgs(vid));
            standIn.await(0, response -> response.getType() == ProfileType.JVM_RUNTIME_STATE);

            ProfileCommand unload = ProfileCommand.newBuilder().setType(ProfileType.UNLOAD_PROFILER).build();
            assertEquals(ProfileResponseCode.SUCCESS, standIn.send(vid, unload).getCode());
            Thread.sleep(2000);
            int mark = standIn.mark();
            Duration cpu = target.info().totalCpuDuration().get();
            Thread.sleep(3000);
            // no runtime state any more: the agent has closed its connection
            assertTrue(standIn.since(mark).isEmpty());
            assertTrue(target.isAlive() && target.info().totalCpuDuration().get().compareTo(cpu) > 0);
        } finally {
            target.destroyForcibly();
        }
    }
}
