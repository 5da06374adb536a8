/*
 * Attaches to a target JVM by id, then forwards property reads, agent and library loads, jcmd
 * commands and detach to it. The Attach.isInitSuccess flag picks one of two backends, the
 * VirtualMachineImpl or the standard attach API, and only the matching field is set. The attach
 * runs on the guardian thread pool after the effective user and group are switched to those of the
 * target process. The constructor waits at most the given timeout for it.
 */
package com.huawei.thor.guardian.util;

import com.huawei.thor.guardian.exception.GuardianException;
import com.huawei.thor.guardian.jni.Attach;
import com.huawei.thor.guardian.virtualmachine.VirtualMachineImpl;
import com.huawei.thor.profiler.util.Strings;
import com.sun.tools.attach.AgentInitializationException;
import com.sun.tools.attach.AgentLoadException;
import com.sun.tools.attach.AttachNotSupportedException;
import com.sun.tools.attach.VirtualMachine;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import sun.tools.attach.HotSpotVirtualMachine;

/**
 * 描述：attach 到目标虚拟机
 */
public class AttachUtil {
    private static final Logger log = LoggerFactory.getLogger(AttachUtil.class);

    /**
     * Set only when Attach.isInitSuccess is true at construction. Every method re-reads that flag
     * to pick a field, so the flag must give the same answer later, or the chosen field is null.
     */
    private VirtualMachineImpl virtualMachineImpl;
    private VirtualMachine virtualMachine;

    public AttachUtil(String vid, int timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        if (Attach.isInitSuccess()) {
            // On failure the identity switch is undone before rethrowing. The thrown exception
            // reaches the caller wrapped in an ExecutionException from get.
            CompletableFuture<VirtualMachineImpl> implFuture = CompletableFuture.supplyAsync(() -> {
                try {
                    PermissionUtil.changeEuidAndEgidToTargetProcess(vid, false);
                    return new VirtualMachineImpl(vid);
                } catch (GuardianException e) {
                    log.error("failed to attach to target vm. stack trace : ", e);
                    PermissionUtil.recover();
                    // For socket-file or ownership messages, the vid is passed to
                    // ExceptionThrowUtils.throwUserException before the generic GuardianException
                    // below.
                    throwAttachNotSupport(vid, e.getMessage());
                    throw new GuardianException(e.getMessage());
                }
            }, GuardianThreadPoolUtils.getInstance().getThreadPool());
            try {
                virtualMachineImpl = implFuture.get(timeout, timeUnit);
            } catch (TimeoutException e) {
                // The late attach is detached and gives back the identity switch its task took.
                implFuture.thenAccept(impl -> {
                    impl.detach();
                    PermissionUtil.recover();
                });
                throw e;
            }
        } else {
            // Same flow through the standard attach API. Its checked AttachNotSupportedException
            // and IOException are turned into GuardianException so they can leave the lambda.
            CompletableFuture<VirtualMachine> vmFuture = CompletableFuture.supplyAsync(() -> {
                try {
                    PermissionUtil.changeEuidAndEgidToTargetProcess(vid, false);
                    return VirtualMachine.attach(vid);
                } catch (AttachNotSupportedException | IOException e) {
                    log.error("failed to attach to target vm. stack trace : ", e);
                    PermissionUtil.recover();
                    throwAttachNotSupport(vid, e.getMessage());
                    throw new GuardianException(e.getMessage());
                }
            }, GuardianThreadPoolUtils.getInstance().getThreadPool());
            try {
                virtualMachine = vmFuture.get(timeout, timeUnit);
            } catch (TimeoutException e) {
                // A late attach is still detached and the identity restored, and recover runs even
                // if detach fails.
                vmFuture.thenAccept(vm -> {
                    try {
                        vm.detach();
                    } catch (IOException ex) {
                        log.error("failed to detach from target vm. stack trace : ", ex);
                    } finally {
                        PermissionUtil.recover();
                    }
                });
                throw e;
            }
        }
    }

    /**
     * 获取目标虚拟机的system properties
     *
     * @return target JVM的system properties值
     * @throws IOException 读取失败
     */
    public Properties getSystemProperties() throws IOException {
        Properties properties;
        if (Attach.isInitSuccess()) {
            properties = virtualMachineImpl.getSystemProperties();
        } else {
            properties = virtualMachine.getSystemProperties();
        }
        return properties;
    }

    /**
     * 把本地agent载入目标虚拟机
     *
     * @param agent   agent名称
     * @param options agent的选项参数
     * @throws IOException                  agent文件不存在，读取失败等
     * @throws AgentLoadException           agent加载失败
     * @throws AgentInitializationException agent初始化失败
     */
    public void loadAgent(String agent, String options) throws IOException, AgentLoadException, AgentInitializationException {
        if (Attach.isInitSuccess()) {
            virtualMachineImpl.loadAgent(agent, options);
        } else {
            virtualMachine.loadAgent(agent, options);
        }
    }

    /**
     * loadAgentPath
     *
     * @param agent   String
     * @param options String
     * @throws IOException                  IOException
     * @throws AgentLoadException           AgentLoadException
     * @throws AgentInitializationException AgentInitializationException
     */
    public void loadAgentPath(String agent, String options) throws IOException, AgentLoadException, AgentInitializationException {
        if (Attach.isInitSuccess()) {
            // The native backend maps this call to loadLibrary with the same arguments.
            virtualMachineImpl.loadLibrary(agent, options);
        } else {
            virtualMachine.loadAgentPath(agent, options);
        }
    }

    /**
     * executeJCmd
     *
     * @param command String
     * @return InputStream
     * @throws IOException IOException
     */
    public InputStream executeJCmd(String command) throws IOException {
        if (Attach.isInitSuccess()) {
            // The native backend sends a jcmd command with the text as its only argument. The
            // standard backend needs a HotSpotVirtualMachine, and any other kind gives
            // IllegalArgumentException.
            return virtualMachineImpl.execute("jcmd", new String[]{command});
        }
        HotSpotVirtualMachine hsv = null;
        if (virtualMachine instanceof HotSpotVirtualMachine) {
            hsv = (HotSpotVirtualMachine) virtualMachine;
            return hsv.executeJCmd(command);
        } else {
            throw new IllegalArgumentException("JVM does not support");
        }
    }


    /**
     * 从目标虚拟机detach
     */
    public void detach() {
        // Detaches whichever backend the constructor set. An IOException from the standard backend
        // is printed, not thrown.
        if (virtualMachineImpl != null) {
            virtualMachineImpl.detach();
        }
        if (virtualMachine != null) {
            try {
                virtualMachine.detach();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void throwAttachNotSupport(String vid, String message) {
        // Only these two message texts lead to the user exception. Other failures continue to the
        // caller's generic exception.
        if (Strings.isNotEmpty(message) && (message.contains("Unable to open socket file") || message.contains("file should be owned by the current user"))) {
            ExceptionThrowUtils.throwUserException(vid);
        }
    }
}
