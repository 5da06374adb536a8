package com.huawei.thor.profiler.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.huawei.thor.profiler.message.ProfileCommand;
import com.huawei.thor.profiler.message.ProfileResponseCode;
import com.huawei.thor.profiler.message.ProfileType;
import com.huawei.thor.stubs.StandIn;

import example.jobs.WebJobsTarget;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/**
 * UNLOAD_PROFILER sent from the stand-in to the agent attached as the guardian attaches it.
 */
public class AgentUnloadTest {
    @Test
    public void unloadDetachesTheAgentAndTheProgramKeepsRunning() throws Exception {
        File log = File.createTempFile("web-jobs", ".log");
        Process target = WebJobsTarget.start(log, "plain");
        try (StandIn standIn = new StandIn(19745)) {
            String vid = String.valueOf(target.pid());
            standIn.attach(vid);
            standIn.await(0, response -> response.getType() == ProfileType.JVM_RUNTIME_STATE);

            ProfileCommand unload = ProfileCommand.newBuilder().setType(ProfileType.UNLOAD_PROFILER).build();
            assertEquals(ProfileResponseCode.SUCCESS, standIn.send(vid, unload).getCode());
            Thread.sleep(2000);
            int mark = standIn.mark();
            long rounds = rounds(log);
            Thread.sleep(3000);
            // no runtime state any more: the agent has closed its connection
            assertTrue(standIn.since(mark).isEmpty());
            assertTrue(target.isAlive());
            assertTrue(rounds(log) > rounds);
        } finally {
            target.destroyForcibly();
        }
    }

    private static long rounds(File log) throws Exception {
        return Files.readAllLines(log.toPath()).stream().filter(line -> line.startsWith("round ")).count();
    }
}
