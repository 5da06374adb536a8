/*
 * Loads the profiler into a target JVM in two steps: first the Java agent jar through the attach
 * API, then the native agent library, with the async profiler library path passed as its options.
 * A jar load failure that is not recognised as a JRE mismatch prints a message and ends the CLI
 * process. A failed native load is only logged.
 */
package com.huawei.cli.attach;

import com.huawei.cli.exception.CliException;
import com.huawei.thor.guardian.attach.ProfilerAttachService;
import com.huawei.thor.guardian.recording.RecordingTransfer;
import com.huawei.thor.profiler.agent.ProfilerAgent;
import com.huawei.thor.profiler.agent.ThorAgentConfig;
import com.huawei.thor.profiler.util.SystemUtil;
import com.sun.tools.attach.AgentInitializationException;
import com.sun.tools.attach.AgentLoadException;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class HotSpotProfilerAttachService implements ProfilerAttachService {
    private static final Logger log = LoggerFactory.getLogger(HotSpotProfilerAttachService.class);

    private static final String JAVA_AGENT_JAR_PATH;

    private static final String AGENT_SO_PATH;

    private static final String ASYNC_PROFILER_SO_PATH;

    private static String cliDir = RecordingTransfer.GUARDIAN_DIR;

    static {
        String path = "";
        try {
            // The agent jar path is the canonical location of ProfilerAgent's code source. If it
            // can't be resolved, the path stays empty and attach returns after a warning.
            path = new File(ProfilerAgent.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getCanonicalPath();
        } catch (IOException | URISyntaxException e) {
            log.warn("failed to locate agent jar file path. e.getMessage() : {}", e.getMessage());
        }
        JAVA_AGENT_JAR_PATH = path;
        // Both library paths are fixed when the class loads, built from
        // RecordingTransfer.GUARDIAN_DIR.
        AGENT_SO_PATH = cliDir + "/lib/libagent.so";
        ASYNC_PROFILER_SO_PATH = cliDir + "/lib/libasyncProfiler.so";
    }

    public HotSpotProfilerAttachService(String cli) {
        cliDir = cli;
    }

    @Override
    public void attach(ThorAgentConfig config) {
        if (JAVA_AGENT_JAR_PATH.isEmpty()) {
            log.warn("no java agent file is found.");
            return;
        }

        startAttach(ThorAgentConfig.generateArgs(config), config.getVid());
    }

    private void startAttach(String args, String pid) {
        // Starts at 0, so a failure before the version is read counts as a JVM below 9.
        float jvmVersion = 0;
        // The agent options are the generated arguments followed by a comma and the jar path, i.e.
        // "<args>,<jar path>".
        String options = args + "," + JAVA_AGENT_JAR_PATH;
        try (final VirtualMachineFacade util = new VirtualMachineFacade(pid)) {
            jvmVersion = util.getJvmVersion();
            util.loadAgent(JAVA_AGENT_JAR_PATH, options);
            // Runs only after the jar has loaded, and inside the try so the facade is still closed
            // afterwards.
            attachSo(util);
        } catch (AgentLoadException e) {
            // An AgentLoadException with message "0" from a JVM below 9, or the non-numeric
            // IOException from a JVM at 9 or above, is treated as a version mismatch. It is logged
            // and the process continues.
            if ("0".equals(e.getMessage()) && jvmVersion < 9.0F) {
                log.warn("incompatible jre versions are used between current guardian and jvm {} (jre {}), "
                                + "agent path : {}, ignored. stack trace : ",
                        pid, jvmVersion, JAVA_AGENT_JAR_PATH, e);
            } else {
                failLoadingAgent(pid);
            }
        } catch (IOException ex) {
            if ("Non-numeric value found - int expected".equals(ex.getMessage()) && jvmVersion >= 9.0F) {
                log.warn("incompatible jre versions are used between current guardian and jvm {} (jre {}), "
                                + "agent path : {}, ignored. stack trace : ",
                        pid, jvmVersion, JAVA_AGENT_JAR_PATH, ex);
            } else {
                failLoadingAgent(pid);
            }
        } catch (CliException | AgentInitializationException e) {
            failLoadingAgent(pid);
        }
    }

    private void attachSo(final VirtualMachineFacade util) {
        try {
            util.loadAgentPath(AGENT_SO_PATH, ASYNC_PROFILER_SO_PATH);
        } catch (AgentLoadException | IOException | AgentInitializationException ex) {
            log.error("fail loading Agent so", ex);
        }
    }

    private void failLoadingAgent(String pid) {
        System.out.println("Failed to load agent to process " + pid);
        SystemUtil.endProcess();
    }
}
