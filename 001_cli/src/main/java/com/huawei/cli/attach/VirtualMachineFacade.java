/*
 * Holds an AttachUtil session to one JVM id and switches the effective user and group to those of
 * the target process before each agent load. close restores them and detaches, which suits the
 * try-with-resources use in the attach service. A failed attach in the constructor is only logged
 * and leaves attachUtil null; getJvmVersion then reports 0 and loadAgent throws CliException.
 */
package com.huawei.cli.attach;

import com.huawei.cli.exception.CliException;
import com.huawei.thor.guardian.util.AttachUtil;
import com.huawei.thor.guardian.util.PermissionUtil;
import com.huawei.thor.profiler.util.Strings;
import com.sun.tools.attach.AgentInitializationException;
import com.sun.tools.attach.AgentLoadException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * java process util class, designed to do jvm related works
 *
 */
public class VirtualMachineFacade implements AutoCloseable {
    private static final Logger log = LoggerFactory.getLogger(VirtualMachineFacade.class);

    public static final int DEFAULT_TIMEOUT = 15;

    private final String vid;

    private AttachUtil attachUtil;

    public VirtualMachineFacade(final String vid) {
        this(vid, DEFAULT_TIMEOUT, TimeUnit.SECONDS);
    }

    public VirtualMachineFacade(final String vid, int timeout, TimeUnit timeUnit) {
        // A null or empty id is rejected before any attach is tried.
        if (Strings.isNullOrEmpty(vid)) {
            throw new IllegalArgumentException("Invalid jvm id: {}" + vid);
        }

        this.vid = vid;

        try {
            this.attachUtil = new AttachUtil(vid, timeout, timeUnit);
        } catch (ExecutionException | InterruptedException | TimeoutException e) {
            log.error(e.getMessage());
        }
    }

    public float getJvmVersion() {
        float result = 0.0F;
        String version = "";

        try {
            // The specification version parses as a float, e.g. "1.8" gives 1.8 and "11" gives
            // 11.0. A missing or unparseable value leaves 0.
            Properties properties = this.attachUtil != null ? this.attachUtil.getSystemProperties() : new Properties();
            version = properties.getProperty("java.specification.version");
            if (version != null) {
                result = Float.parseFloat(version);
            }
        } catch (IOException e) {
            log.warn("failed to get vm system properties. stack trace : ", e);
        } catch (NumberFormatException e) {
            log.warn("failed to parse vm version . stack trace :", e);
        }

        // The result is cached per JVM id even when it is 0.
        PermissionUtil.addJvmVersionCache(this.vid, result);

        return result;
    }

    public void loadAgent(final String agent, final String options)
            throws IOException, AgentLoadException, AgentInitializationException {
        if (attachUtil == null) {
            // Attaching failed in the constructor; the caller reports that the agent failed to load.
            throw new CliException("jvm " + vid + " is not attached");
        }
        // The identity switch happens before every load and is undone only by
        // PermissionUtil.recover in close.
        PermissionUtil.changeEuidAndEgidToTargetProcess(this.vid, true);
        attachUtil.loadAgent(agent, options);
    }

    public void loadAgentPath(final String agentPath, final String options)
            throws IOException, AgentLoadException, AgentInitializationException {
        PermissionUtil.changeEuidAndEgidToTargetProcess(this.vid, true);
        attachUtil.loadAgentPath(agentPath, options);
    }

    public InputStream executeJCmd(final String command) throws IOException {
        return attachUtil.executeJCmd(command);
    }

    @Override
    public void close() {
        // Permissions are restored even when the attach failed and there is nothing to detach.
        PermissionUtil.recover();
        if (attachUtil != null) {
            attachUtil.detach();
        }
    }
}
