/*
 * Runs an external command as a child process and gathers its exit code, standard output and
 * standard error into a CmdResponse. executeCommand does this on the guardian thread pool and
 * hands the response to a consumer, while executeCommandNoUsedThreadPool blocks the caller.
 * setTimeZone uses the blocking form to align the JVM default time zone with the host's date
 * output.
 */
package com.huawei.thor.guardian.cmd;

import com.huawei.thor.guardian.util.GuardianThreadPoolUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.TimeZone;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CmdExecutor {
    private static final Logger log = LoggerFactory.getLogger(CmdExecutor.class);

    public static void executeCommand(Consumer<CmdResponse> consumer, List<String> commands) {
        // The consumer runs on the pool thread, and only when the process could be started; a
        // start failure yields an empty Optional and nothing is called.
        CompletableFuture.runAsync(() -> {
            Optional<CmdResponse> cmdResponse = executeCommandNoUsedThreadPool(commands);
            cmdResponse.ifPresent(consumer);
        }, GuardianThreadPoolUtils.getInstance().getThreadPool());
    }

    public static Optional<CmdResponse> executeCommandNoUsedThreadPool(List<String> commands) {
        ProcessBuilder processBuilder = new ProcessBuilder();
        processBuilder.command(commands);
        Process process;
        try {
            process = processBuilder.start();
        } catch (UnsupportedOperationException | IOException e) {
            log.error("catch an exception", e);
            return Optional.empty();
        }
        char[] buffer = new char[1024];
        StringBuilder resultBuilder = new StringBuilder();
        StringBuilder errorBuilder = new StringBuilder();
        try (BufferedReader resultReader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
                BufferedReader errorReader = new BufferedReader(new InputStreamReader(process.getErrorStream(), StandardCharsets.UTF_8))) {
            int len = -1;
            // Standard error is drained on its own thread while this thread drains standard
            // output, so a child that fills one pipe cannot stall waiting on the other.
            Thread errorThread = new Thread(() -> {
                char[] errorBuffer = new char[1024];
                int errorLen;
                try {
                    while ((errorLen = errorReader.read(errorBuffer)) != -1) {
                        errorBuilder.append(new String(errorBuffer, 0, errorLen));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            });
            errorThread.start();
            while ((len = resultReader.read(buffer)) != -1) {
                resultBuilder.append(new String(buffer, 0, len));
            }
            try {
                // Joining before the builders are read makes the error thread's appends visible
                // here; an interrupt cuts the wait short and restores the flag.
                errorThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If waiting is interrupted, exit is set to -1.
        int exit = 0;
        try {
            // Reached even if reading the streams threw, in which case the response carries
            // whatever output was read before that failure.
            exit = process.waitFor();
            log.info("exit value: {}", exit);
        } catch (InterruptedException e) {
            log.error("process interrupted", e);
            exit = -1;
            Thread.currentThread().interrupt();
        } finally {
            log.info("exec cmd {} done", commands);
        }
        CmdResponse response = CmdResponse.builder()
                .exit(exit)
                .result(resultBuilder.toString())
                .error(errorBuilder.toString())
                .build();
        return Optional.of(response);
    }

    /**
     * For date -R output ending "+0530\n", characters -6 to -1 give "+0530", so the zone becomes
     * GMT+0530 and offset minutes are kept.
     */
    public static void setTimeZone() {
        Optional<CmdResponse> cmdResponse = executeCommandNoUsedThreadPool(Arrays.asList("date", "-R"));
        // The default zone changes only on a zero exit and output longer than six characters;
        // setDefault affects the whole JVM, and an unrecognised suffix makes getTimeZone fall back
        // to GMT.
        if (cmdResponse.isPresent() && cmdResponse.get().getExit() == 0) {
            String result = cmdResponse.get().getResult();
            if (result.length() > 6) {
                String timeZoneStr = result.substring(result.length() - 6, result.length() - 1);
                TimeZone timeZone = TimeZone.getTimeZone("GMT" + timeZoneStr);
                TimeZone.setDefault(timeZone);
                log.debug("success to set TimeZone. TimeZone : {}", timeZoneStr);
            }
        }
    }
}
