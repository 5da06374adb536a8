/*
 * Starts the guardian: main parses arguments, stops if no profiler server is configured, connects
 * once, then registers a shutdown hook that runs destruct. connect bridges the asynchronous socket
 * connect into a blocking wait, starts a GuardianWorker on the channel and sends a SessionResponse
 * handshake with the guardian's identity and container details. destruct deletes container files,
 * then the guardian home directory. It tries a plain delete first and falls back to a pooled "rm
 * -r -f" whose result is the returned future.
 */
package com.huawei.thor.guardian;

import com.huawei.thor.guardian.cmd.CmdExecutor;
import com.huawei.thor.guardian.exception.GuardianException;
import com.huawei.thor.guardian.util.CompressUtil;
import com.huawei.thor.guardian.util.ContainerUtil;
import com.huawei.thor.guardian.util.GuardianThreadPoolUtils;
import com.huawei.thor.guardian.util.ThorGuardianAppConfig;
import com.huawei.thor.profiler.ProfilerSocketInfo;
import com.huawei.thor.profiler.client.ConnectCallback;
import com.huawei.thor.profiler.client.ProfilerSocketClient;
import com.huawei.thor.profiler.message.SessionResponse;
import com.huawei.thor.profiler.message.SessionType;
import com.huawei.thor.profiler.util.FileUtils;
import com.huawei.thor.profiler.wire.WireIo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Entry point of the guardian: connects to the profiler server and cleans up the guardian home dir on shutdown.
 */
public class ThorGuardianApp {
    private final static Logger log = LoggerFactory.getLogger(ThorGuardianApp.class);
    /**
     * Set once in main before connect reads token, gid and name from it.
     */
    private static ThorGuardianAppConfig config;

    // whether if the guardian worker is started for the first time. This flag is set to true at the beginning.
    // once the guardian worker is successfully connected to Profiler Server, set this flag to false.
    private static boolean isFirst = true;

    // profiler server to connect to
    private static ProfilerSocketInfo socketInfo;

    /**
     * main
     * @param args arguments
     */
    public static void main(String[] args) {
        config = ThorGuardianAppConfig.parse(args);
        socketInfo = config.getProfilerSocketInfo();
        if (socketInfo == null) {
            log.info("no profiler server is configured. exiting...");
            return;
        }
        connect();
        // Registered after the connect attempt, whether or not it succeeded; the hook waits for
        // the returned future before the JVM halts.
        Runtime.getRuntime().addShutdownHook(new Thread(() -> destruct().exceptionally(ex -> false).join()));
    }

    static boolean connect() {
        boolean isConnected = false;
        Socket guardianChannel = null;
        try {
            // Turns the connect callback into a blocking result, and get waits with no timeout
            // until onComplete or onFailure fires.
            CompletableFuture<WireIo> future = new CompletableFuture<>();
            ProfilerSocketClient.connect(socketInfo, new ConnectCallback() {
                @Override
                public void onComplete(WireIo io) {
                    log.info("isConnected to profiler server: {}", socketInfo.toString());
                    future.complete(io);
                }

                @Override
                public void onFailure(Throwable ex) {
                    future.completeExceptionally(ex);
                }
            });

            WireIo wireIo = future.get();
            // The socket is kept so it can be closed if a later step fails.
            guardianChannel = wireIo.getSocket();

            // The worker is started on the channel before the handshake is sent.
            GuardianWorker guardianWorker = new GuardianWorker(socketInfo, wireIo, config.getGid());
            guardianWorker.start();
            final SessionResponse.Builder builder =
                SessionResponse.newBuilder()
                    .setToken(config.getToken())
                    .setGid(config.getGid())
                    .setName(config.getName())
                    .setIsFirst(isFirst)
                    .setType(SessionType.ENABLER)
                    .setFileCompressCount(CompressUtil.SPLIT_COUNT);
            // init runs before the two container queries that fill the handshake.
            ContainerUtil.init();
            builder.setIsRunningInContainer(ContainerUtil.isGuardianRunInContainer());
            builder.setContainerId(ContainerUtil.getGuardianContainerId());

            // The null write callback means a failed handshake send is not seen here, so
            // isConnected still becomes true.
            wireIo.sendMessage(builder.build(), null);
            isConnected = true;
            isFirst = false;
            CmdExecutor.setTimeZone();
        } catch (InterruptedException | ExecutionException | NoClassDefFoundError error) {
            log.error("failed to start guardian worker. stack trace : ",error);
            if (guardianChannel != null) {
                try {
                    guardianChannel.close();
                } catch (IOException e) {
                    log.error("failed to close guardian channel. stack trace : ",e);
                }
            }
        }
        return isConnected;
    }

    static CompletableFuture<Boolean> destruct() {
        // Container files are removed first, even if the home directory is later found missing.
        ContainerUtil.deleteFilesOfAllContainer();
        CompletableFuture<Boolean> future = new CompletableFuture<>();
        // The home directory is the parent of the directory holding the jar with GuardianWorker.
        // For example, a jar in "<home>/lib" gives "<home>".
        File jarDir = FileUtils.findJarDir(GuardianWorker.class).orElse(null);
        if (jarDir == null) {
            future.completeExceptionally(new GuardianException("guardian home dir cannot be located."));
            return future;
        }
        File guardianHomeDir = jarDir.getParentFile();
        if (guardianHomeDir == null || !guardianHomeDir.canRead()) {
            future.completeExceptionally(new GuardianException("guardian home dir is not accessible."));
            return future;
        }
        {
            // File.delete removes only an empty directory, so a non-empty home falls through to
            // deleteGuardianFiles.
            boolean isDeleted = guardianHomeDir.delete();
            future = CompletableFuture.completedFuture(isDeleted);
            if (!isDeleted) {
                future = deleteGuardianFiles(future, guardianHomeDir);
            }
        }
        return future;
    }
    static CompletableFuture<Boolean> deleteGuardianFiles(CompletableFuture<Boolean> future,File guardianHomeDir) {
        // Composing on an already-completed future moves the removal onto the guardian thread
        // pool.
        return future.thenCompose((completed) -> CompletableFuture.supplyAsync(() -> {
            try {
                String homeDirCanonicalPath = guardianHomeDir.getCanonicalPath();
                // A canonical path without "guardian" anywhere in it is not removed, and the
                // future completes with false.
                if (!homeDirCanonicalPath.contains("guardian")){
                    return false;
                }
                ProcessBuilder processBuilder = new ProcessBuilder();
                processBuilder.command("rm", "-r", "-f", homeDirCanonicalPath);
                processBuilder.redirectErrorStream(true);
                Process process = processBuilder.start();
                // Waits at most 30 seconds. If rm is still running, exitValue throws
                // IllegalThreadStateException, which completes the future exceptionally.
                process.waitFor(30, TimeUnit.SECONDS);
                String error;
                try (InputStream errStream = process.getInputStream();
                     Scanner scanner = new Scanner(errStream,StandardCharsets.UTF_8.name())) {
                    // The "\\A" delimiter reads the whole stream as one token. Since stderr is
                    // merged into stdout, this captures all rm output, or "" if there is none.
                    error =  scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
                } catch (IOException e) {
                    throw new GuardianException(e.getMessage());
                }

                // A non-zero exit turns rm's output into a GuardianException, which completes the
                // future exceptionally.
                boolean isSuccess = process.exitValue() == 0;
                if (!isSuccess) {
                    throw new GuardianException(error);
                }
                return true;
            } catch (IOException | SecurityException | InterruptedException e){
                log.warn("failed to destroy Guardian. stack trace : ",e);
                // Throwing here completes the future exceptionally, and the shutdown hook turns
                // that into false.
                throw new GuardianException("destroy Guardian failed, reason: " + e.getMessage());
            }
        }, GuardianThreadPoolUtils.getInstance().getThreadPool()));
    }
}
