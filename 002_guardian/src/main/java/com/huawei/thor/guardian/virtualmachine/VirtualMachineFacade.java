package com.huawei.thor.guardian.virtualmachine;

import com.huawei.thor.guardian.exception.GuardianException;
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
 * Virtual machine facade.
 */
public class VirtualMachineFacade implements AutoCloseable {
    private static final Logger log = LoggerFactory.getLogger(VirtualMachineFacade.class);

    /**
     * 默认超时时间.
     */
    public static final int DEFAULT_TIMEOUT = 15;

    private final String vid;

    private AttachUtil attachUtil;

    /**
     * Instantiates a new Virtual machine facade.
     *
     * @param vid the vid
     */
    public VirtualMachineFacade(String vid) {
        // Uses a timeout of DEFAULT_TIMEOUT seconds.
        this(vid, DEFAULT_TIMEOUT, TimeUnit.SECONDS);
    }

    /**
     * Instantiates a new Virtual machine facade.
     *
     * @param vid      the vid
     * @param timeout  the timeout
     * @param timeUnit the time unit
     */
    public VirtualMachineFacade(String vid, int timeout, TimeUnit timeUnit) {
        if (Strings.isNullOrEmpty(vid)) {
            throw new IllegalArgumentException("Invalid jvm id: {}" + vid);
        }
        this.vid = vid;
        try {
            // 尝试 attach 目标 jvm
            attachUtil = new AttachUtil(vid, timeout, timeUnit);
        } catch (ExecutionException e) {
            // A GuardianException raised while attaching is rethrown as is so callers keep its
            // detail. Other causes are wrapped, keeping only the message.
            if (e.getCause() instanceof GuardianException) {
                throw (GuardianException) e.getCause();
            } else {
                throw new GuardianException(e.getMessage());
            }
        } catch (InterruptedException | TimeoutException e) {
            // Attaching happens in the constructor, so a facade is never created without a live
            // attachment.
            throw new GuardianException(e.getMessage());
        }
        log.info("success to attach jvm. vmId : {}", vid);
    }

    /**
     * get jvm version
     *
     * @return jvm version
     */
    public float getJvmVersion() {
        // Returns 0 when the properties cannot be read or the version is missing or unparsable.
        // "1.8" gives 1.8 and "11" gives 11.0.
        float result = 0;
        String version = "";
        try {
            Properties properties = attachUtil.getSystemProperties();
            version = properties.getProperty("java.specification.version");
            if (version != null) {
                result = Float.parseFloat(version);
            }
        } catch (IOException e) {
            log.warn("failed to get vm system properties. stack trace : ", e);
        } catch (NumberFormatException e) {
            log.warn("failed to parse vm version . stack trace :", e);
        }
        // The value is cached even when it is 0.
        PermissionUtil.addJvmVersionCache(vid, result);
        return result;
    }

    /**
     * 加载Java agent
     *
     * @param agent   agent路径
     * @param options 选项
     * @throws IOException                   IO异常
     * @throws AgentLoadException            agent load error
     * @throws AgentInitializationException agent init error
     */
    public void loadAgent(String agent, String options) throws IOException,
            AgentLoadException, AgentInitializationException {
        // The effective user and group are switched to those of the target process before every
        // load. They stay switched until close calls recover.
        PermissionUtil.changeEuidAndEgidToTargetProcess(vid, true);
        attachUtil.loadAgent(agent, options);
    }

    /**
     * 加载native agent
     *
     * @param agent   native agent路径
     * @param options 选项
     * @throws IOException 异常
     * @throws AgentLoadException            agent load error
     * @throws AgentInitializationException agent init error
     */
    public void loadAgentPath(String agent, String options)
            throws IOException, AgentLoadException, AgentInitializationException {
        PermissionUtil.changeEuidAndEgidToTargetProcess(vid, true);
        attachUtil.loadAgentPath(agent, options);
    }

    /**
     * jvm执行jcmd命令
     * @param command jcmd命令
     * @return command执行结果
     * @throws IOException 异常
     */
    public InputStream executeJCmd(String command) throws IOException {
        return attachUtil.executeJCmd(command);
    }

    @Override
    public void close() {
        // Ids are restored before detaching, so recovery still runs first whatever detach does.
        PermissionUtil.recover();
        attachUtil.detach();
    }
}
