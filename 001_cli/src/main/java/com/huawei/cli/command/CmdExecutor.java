/*
 * Runs external commands as child processes and collects each one's standard output, standard
 * error and exit code into a CmdResponse. executeCommand hands the blocking run to the shared
 * guardian thread pool and passes the response to a consumer, while executeCommandNoUsedThreadPool
 * blocks the caller. Both output pipes are drained at once so that the child does not stall on a
 * full pipe, and only then is the exit code awaited. setTimeZone reuses the blocking variant to
 * read the system offset from date -R and installs it as the JVM default zone.
 */
package com.huawei.cli.command;

import com.huawei.thor.guardian.cmd.CmdResponse;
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

/**
 * description 命令执行
 *
 */
public class CmdExecutor {
    private static final Logger log = LoggerFactory.getLogger(CmdExecutor.class);

    /**
     * description 命令执行
     *
     */
    public static void executeCommand(Consumer<CmdResponse> consumer, List<String> commands) {
        // The consumer runs on a pool thread and only when a response exists, so a command that
        // fails to start produces no callback at all; the future is not returned, so callers
        // cannot wait on it.
        CompletableFuture.runAsync(() -> {
            Optional<CmdResponse> cmdResponse = executeCommandNoUsedThreadPool(commands);
            cmdResponse.ifPresent(consumer);
        }, GuardianThreadPoolUtils.getInstance().getThreadPool());
    }

    /**
     * description 命令执行
     *
     */
    public static Optional<CmdResponse> executeCommandNoUsedThreadPool(List<String> commands) {
        ProcessBuilder processBuilder = new ProcessBuilder();
        processBuilder.command(commands);
        Process process;
        try {
            // A start failure, such as a missing executable, is the only path that yields
            // Optional.empty; every later failure still returns a response built from whatever was
            // read.
            process = processBuilder.start();
        } catch (UnsupportedOperationException | IOException e) {
            log.error("catch an exception", e);
            return Optional.empty();
        }
        // Each read fills at most 1024 chars, and only the first len of them are appended, so
        // stale characters from an earlier read are never copied.
        char[] buffer = new char[1024];
        StringBuilder resultBuilder = new StringBuilder();
        StringBuilder errorBuilder = new StringBuilder();

        try (BufferedReader resultReader = new BufferedReader(new InputStreamReader(process.getInputStream(),
            StandardCharsets.UTF_8));

            BufferedReader errorReader = new BufferedReader(new InputStreamReader(process.getErrorStream(),
                StandardCharsets.UTF_8))) {
            int len = -1;
            // Standard error is read on its own thread while standard output is read here.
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
            // The join must come before errorBuilder is read below; it waits for the reader thread
            // to reach end of stream and makes that thread's appends visible here, since
            // StringBuilder has no locking of its own.
            errorThread.join();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            log.error("process interrupted", e);
            Thread.currentThread().interrupt();
        }
        // Exit stays 0 if waitFor is never interrupted; an interruption records -1, so callers
        // that test for 0 treat it as a failure.
        int exit = 0;
        try {
            // By this point both streams have hit end of stream, so waitFor normally returns
            // quickly.
            exit = process.waitFor();
        } catch (InterruptedException e) {
            log.error("process interrupted", e);
            exit = -1;
            Thread.currentThread().interrupt();
        }
        CmdResponse response = CmdResponse.builder()
            .exit(exit)
            .result(resultBuilder.toString())
            .error(errorBuilder.toString()).build();
        return Optional.of(response);
    }

    /**
     * 设置时区
     */
    public static void setTimeZone() {
        Optional<CmdResponse> cmdResponse =
            CmdExecutor.executeCommandNoUsedThreadPool(Arrays.asList("date", "-R"));
        // The default zone changes only when the command starts and exits with 0; otherwise it is
        // left as it was.
        if (cmdResponse.isPresent() && cmdResponse.get().getExit() == 0) {
            String result = cmdResponse.get().getResult();
            // The output ends in an offset such as "+0530" followed by a newline. The last six
            // characters are then "+0530\n", and taking characters -6 to -1 gives "+0530", so the
            // zone becomes "GMT+0530".
            if (result.length() > 6) {
                // 从后向前截取时间，获取GMT时间
                String timeZoneStr = result.substring(result.length() - 6, result.length() - 1);
                TimeZone timeZone = TimeZone.getTimeZone("GMT" + timeZoneStr);
                // setDefault changes the zone for the whole JVM, including threads already
                // running.
                TimeZone.setDefault(timeZone);
                log.debug("success to set TimeZone. TimeZone : {}", timeZoneStr);
            }
        }
    }
}
