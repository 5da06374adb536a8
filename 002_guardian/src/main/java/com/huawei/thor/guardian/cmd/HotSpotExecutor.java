package com.huawei.thor.guardian.cmd;

import com.huawei.thor.guardian.exception.GuardianErrorCode;
import com.huawei.thor.guardian.exception.GuardianException;
import com.huawei.thor.guardian.util.ExceptionThrowUtils;
import com.huawei.thor.guardian.util.PermissionUtil;
import com.huawei.thor.guardian.virtualmachine.VirtualMachineFacade;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * hotspot cmd executor
 */
public final class HotSpotExecutor {
    private static final Logger log = LoggerFactory.getLogger(HotSpotExecutor.class);

    /**
     * execute hotspot command
     *
     * @param vid target vm's pid
     * @param cmd cmd type
     * @return cmd result
     */
    public static String execute(String vid, CmdType cmd) {
        // Empty options sends the bare subcommand, with the default 15-second timeout.
        return execute(vid, cmd, "");
    }

    /**
     * execute hotspot command
     *
     * @param vid target vm's pid
     * @param cmd cmd type
     * @param timeout timeout
     * @param timeUnit time unit
     * @return cmd result
     */
    public static String execute(String vid, CmdType cmd, int timeout, TimeUnit timeUnit) {
        return execute(vid, cmd, timeout, timeUnit, "");
    }

    /**
     * execute jcmd command
     *
     * @param vid target vm's pid
     * @param cmd cmd type
     * @param options cmd options
     * @return cmd result
     */
    public static String execute(String vid, CmdType cmd, String options) {
        return execute(vid, cmd, VirtualMachineFacade.DEFAULT_TIMEOUT, TimeUnit.SECONDS, options);
    }

    /**
     * execute jcmd command
     *
     * @param vid target vm's pid
     * @param cmd cmd type
     * @param options cmd options
     * @param vm AutoCloseable virtualMachine object
     * @return cmd result
     */
    public static String execute(String vid, CmdType cmd, String options, VirtualMachineFacade vm) {
        // The caller owns vm; this method runs the command on it but never closes it.
        String result = "";
        try {
            result = executeCmd(vid, cmd, options, vm);
        } catch (GuardianException e) {
            // A user-caused failure is rethrown unchanged so its error code survives. Any other
            // failure is rewrapped with the vm id and keeps only the message.
            if (e.getCode() == GuardianErrorCode.GUARDIAN_ATTACH_VM_FAILED_BECAUSE_USER) {
                throw e;
            }
            throw new GuardianException("failed to attach vm:" + vid + ", cause: " + e.getMessage());
        }
        return result;
    }

    private static String executeCmd(String vid, CmdType cmd, String options, VirtualMachineFacade vm) {
        // command options
        String opts = cmd.getSub();
        if (opts != null) {
            // The subcommand always comes first: "JFR.start" plus "name=x" becomes "JFR.start
            // name=x".
            options = options.isEmpty() ? opts : opts + " " + options;
        }

        String result;
        try (InputStream input = vm.executeJCmd(options)) {
            // Lines are joined with "\n", and the final line gets no trailing newline. Joining
            // keeps line order even though the stream is parallel.
            result = new BufferedReader(new InputStreamReader(input, StandardCharsets.UTF_8))
                    .lines()
                    .parallel()
                    .collect(Collectors.joining("\n"));
        } catch (IOException e) {
            // A broken pipe goes to throwUserException before the generic log-and-throw path.
            if ("Broken pipe".equals(e.getMessage())) {
                ExceptionThrowUtils.throwUserException(vid);
            }
            log.error("failed to execute command: {} on vm: {}, error message: {}", cmd, vid, e.getMessage());
            throw new GuardianException(e.getMessage());
        }

        // Only successful output reaches the cache, because failures throw before this point.
        PermissionUtil.addCacheData(vid, cmd, result);

        return result;
    }

    /**
     * execute jcmd command
     *
     * @param vid target vm's pid
     * @param cmd cmd type
     * @param timeout timeout value
     * @param timeUnit time unit
     * @param options cmd options
     * @return cmd result
     */
    private static String execute(String vid, CmdType cmd, int timeout, TimeUnit timeUnit, String options) {
        String result = "";

        // This overload owns the attach and closes it once the command finishes or fails.
        try (VirtualMachineFacade vm = new VirtualMachineFacade(vid, timeout, timeUnit)) {
            result = executeCmd(vid, cmd, options, vm);
        } catch (GuardianException e) {
            // Adds the vm id but keeps the original cause and error code.
            throw new GuardianException("failed to attach vm: " + vid + "cause: " + e.getDetails(), e.getCause(), e.getCode());
        }
        return result;
    }

}
