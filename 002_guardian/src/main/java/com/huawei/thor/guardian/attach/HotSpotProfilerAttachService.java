/*
 * Loads the profiling Java agent jar into a target JVM identified by the vid in a ThorAgentConfig,
 * and also the native agent when both native libraries are present. A static block resolves the
 * jar path once, and attach does nothing if that path is empty. Otherwise startAttach opens a
 * VirtualMachineFacade, loads the jar and then calls attachSo for the native library. Known
 * version-mismatch failures are logged and ignored, and user-caused attach failures are rethrown
 * unchanged. Every other failure goes through failLoadingAgent, which throws a GuardianException.
 */
package com.huawei.thor.guardian.attach;

import com.huawei.thor.guardian.exception.GuardianErrorCode;
import com.huawei.thor.guardian.exception.GuardianException;
import com.huawei.thor.guardian.recording.RecordingTransfer;
import com.huawei.thor.guardian.util.ExceptionThrowUtils;
import com.huawei.thor.guardian.virtualmachine.VirtualMachineFacade;
import com.huawei.thor.profiler.agent.ProfilerAgent;
import com.huawei.thor.profiler.agent.ThorAgentConfig;
import com.huawei.thor.profiler.util.FileUtils;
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

    static {
        // The jar is the one holding ProfilerAgent, found through its code source; if that
        // location cannot be turned into a canonical file path, the empty default stays and attach
        // becomes a no-op.
        String path = "";
        try {
            path = new File(ProfilerAgent.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getCanonicalPath();
        } catch (IOException | URISyntaxException e) {
            log.warn("failed to locate agent jar file path. e.getMessage() : {}", e.getMessage());
        }
        JAVA_AGENT_JAR_PATH = path;

        AGENT_SO_PATH = RecordingTransfer.GUARDIAN_DIR + "/lib/libagent.so";
        ASYNC_PROFILER_SO_PATH = RecordingTransfer.GUARDIAN_DIR + "/lib/libasyncProfiler.so";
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
        // Read before loadAgent so the catch blocks can tell older and newer JVMs apart; if
        // getJvmVersion itself throws, the value stays 0 and counts as below 9.
        float jvmVersion = 0;
        // The jar path is appended to the generated arguments, so args a=1 with jar /opt/agent.jar
        // give a=1,/opt/agent.jar.
        String options = args + "," + JAVA_AGENT_JAR_PATH;
        try (VirtualMachineFacade util = new VirtualMachineFacade(pid)) {
            jvmVersion = util.getJvmVersion();
            util.loadAgent(JAVA_AGENT_JAR_PATH, options);
            attachSo(util);
            log.info("success to load agent {} to jvm {}", JAVA_AGENT_JAR_PATH, pid);
        } catch (AgentLoadException e) {
            // A version mismatch between this runtime and the target shows up in two ways: an
            // AgentLoadException with message 0 on targets below 9, or the IOException text
            // checked below on 9 and above. In both cases it is only logged.
            if ("0".equals(e.getMessage()) && jvmVersion < 9) {
                log.warn("incompatible jre versions are used between current guardian and jvm {} (jre {}), agent path : {}, ignored. stack trace : ", pid, jvmVersion, JAVA_AGENT_JAR_PATH, e);
            } else {
                failLoadingAgent(pid, options, e, e.getMessage());
            }
        } catch (IOException ex) {
            if ("Non-numeric value found - int expected".equals(ex.getMessage()) && jvmVersion >= 9) {
                log.warn("incompatible jre versions are used between current guardian and jvm {} (jre {}), agent path : {}, ignored. stack trace : ", pid, jvmVersion, JAVA_AGENT_JAR_PATH, ex);
            } else if ("Broken pipe".equals(ex.getMessage())) {
                ExceptionThrowUtils.throwUserException(pid);
            } else {
                failLoadingAgent(pid, options, ex, ex.getMessage());
            }
        } catch (AgentInitializationException e) {
            failLoadingAgent(pid, options, e, e.getMessage());
        } catch (GuardianException e) {
            // User-caused attach failures propagate as they are, while other guardian errors are
            // rethrown as GUARDIAN_ATTACH_VM_FAILED with their details.
            if (e.getCode() == GuardianErrorCode.GUARDIAN_ATTACH_VM_FAILED_BECAUSE_USER) {
                throw e;
            }
            failLoadingAgent(pid, options, e, e.getDetails());
        }
    }

    private void attachSo(VirtualMachineFacade util) {
        // Both libraries must exist, and a load failure here is only logged, so the Java agent
        // still counts as loaded.
        if (FileUtils.exists(AGENT_SO_PATH) && FileUtils.exists(ASYNC_PROFILER_SO_PATH)) {
            try {
                util.loadAgentPath(AGENT_SO_PATH, ASYNC_PROFILER_SO_PATH);
            } catch (AgentLoadException | IOException | AgentInitializationException ex) {
                log.error("fail loading Agent so", ex);
            }
        }
    }

    private void failLoadingAgent(String pid, String options, Throwable ex, String detail) {
        log.error("failed to load agent to process {}, options {}, stack trace : {}", pid, options, ex);
        throw GuardianException.create(GuardianErrorCode.GUARDIAN_ATTACH_VM_FAILED, detail);
    }
}
