/*
 * Entry point of the hotspot CLI. It parses the arguments into static settings that CliWorker
 * reads through the getters, binds a Unix socket file named after the target pid, starts the
 * worker, and registers a hook that removes the CLI's install directory on exit. Cleanup first
 * tries a plain directory delete and falls back to an asynchronous rm -r -f run on the Guardian
 * thread pool.
 */
package com.huawei.cli;

import com.huawei.cli.config.HotSpotConfig;
import com.huawei.cli.config.ThorCliAppConfig;
import com.huawei.cli.exception.CliException;
import com.huawei.cli.socket.UnixSocketServer;
import com.huawei.thor.guardian.util.GuardianThreadPoolUtils;
import com.huawei.thor.profiler.ProfilerSocketInfo;
import com.huawei.thor.profiler.message.ProfileCommand;
import com.huawei.thor.profiler.util.FileUtils;
import com.huawei.thor.profiler.util.SystemUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Objects;
import java.util.Scanner;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ThorCliApp {
    private static final Logger log = LoggerFactory.getLogger(ThorCliApp.class);

    private static ThorCliAppConfig config;

    private static ProfilerSocketInfo socketInfo;

    private static HotSpotConfig hotSpotConfig;

    private static String attachProcessId;

    private static String attachFile;

    private static ProfileCommand startHotspotCmd;


    public static void main(String[] args) {
        config = ThorCliAppConfig.parse(args);
        socketInfo = config.getProfilerSocketInfo();
        hotSpotConfig = config.getHotSpotConfig();
        startHotspotCmd = config.getStartHotspotCmd();
        // Same value as hotSpotConfig.getPid(); CliWorker uses it as the JVM id to attach to.
        attachProcessId = config.getHotSpotConfig().getPid();

        // With no socket info, nothing is bound or started and the JVM exits when main returns.
        if (socketInfo == null) {
            return;
        }

        if (Objects.nonNull(attachProcessId)) {
            // The path is /tmp/<pid>.sock, e.g. /tmp/1234.sock for pid 1234. The worker accepts
            // the agent on it and the worker's shutdown hook deletes it.
            attachFile = File.separator + "tmp" + File.separator + attachProcessId + ".sock";
            bindSocketFile(attachFile);
        }

        connect();

        // Registered after the worker starts; it removes the CLI home directory on exit, and waits
        // for the removal before the JVM halts.
        Runtime.getRuntime().addShutdownHook(new Thread(() -> destruct().exceptionally(ex -> false).join()));
    }

    /**
     * Binds the socket file before the agent is attached, replacing any file at the path, as the
     * agent connects about one second after it is loaded and does not retry. A failed bind is only
     * logged.
     */
    private static void bindSocketFile(String attachFile) {
        try {
            UnixSocketServer.bind(attachFile);
        } catch (IOException e) {
            log.error("creat command file error");
        }
    }

    /**
     * Returns true as soon as the worker thread has started. A NoClassDefFoundError while creating
     * or starting it ends the process. Creating the worker also loads CliWorker, which registers
     * its stop hook.
     */
    public static boolean connect() {
        boolean isConnected = false;
        try {
            final CliWorker cliWorker = new CliWorker(socketInfo);
            cliWorker.start();
            isConnected = true;
        } catch (NoClassDefFoundError e) {
            SystemUtil.endProcess();
        }
        return isConnected;
    }

    /**
     * The CLI home is the parent of the directory holding CliWorker's jar, e.g. jar dir
     * /opt/guardian/lib gives /opt/guardian. If that directory can't be found or read, the future
     * fails with a CliException, and main's hook maps the failure to false.
     */
    public static CompletableFuture<Boolean> destruct() {
        CompletableFuture<Boolean> future = new CompletableFuture<>();
        File jarDir = FileUtils.findJarDir(CliWorker.class).orElse(null);
        if (jarDir == null) {
            future.completeExceptionally(new CliException("cli home dir cannot be located."));
            return future;
        }

        File cliHomeDir = jarDir.getParentFile();
        if (cliHomeDir == null || !cliHomeDir.canRead()) {
            future.completeExceptionally(new CliException("cli home dir is not accessible."));
            return future;
        }

        // File.delete removes only an empty directory, so a populated home normally falls through
        // to deleteCliFiles.
        boolean isDeleted = cliHomeDir.delete();
        future = CompletableFuture.completedFuture(isDeleted);

        if (!isDeleted) {
            future = deleteCliFiles(future, cliHomeDir);
        }
        return future;
    }

    private static CompletableFuture<Boolean> deleteCliFiles(
            CompletableFuture<Boolean> future, File cliHomeDir) {
        // Runs after the given future on the Guardian thread pool. A failure inside surfaces as an
        // exceptionally completed future.
        return future.thenCompose(completed -> CompletableFuture.supplyAsync(() -> {
            try {
                String homeDirCanonicalPath = cliHomeDir.getCanonicalPath();
                // Refuses to delete anything whose canonical path lacks "guardian" and returns
                // false; for example /opt/guardian passes but /opt/cli does not.
                if (!homeDirCanonicalPath.contains("guardian")) {
                    return false;
                }
                ProcessBuilder processBuilder = new ProcessBuilder();
                processBuilder.command("rm", "-r", "-f", homeDirCanonicalPath);
                // Merges stderr into stdout, so the single stream read below holds any error text
                // from rm.
                processBuilder.redirectErrorStream(true);
                Process process = processBuilder.start();
                // Waits at most 30 seconds for rm to finish.
                process.waitFor(30, TimeUnit.SECONDS);
                String error;
                try (InputStream errStream = process.getInputStream();
                     Scanner scanner = new Scanner(errStream, StandardCharsets.UTF_8.name())) {
                    // The \A delimiter makes the whole output one token; empty output yields "".
                    error = scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
                } catch (IOException e) {
                    throw new CliException(e.getMessage());
                }
                boolean isSuccess = process.exitValue() == 0;
                if (!isSuccess) {
                    // A non-zero exit becomes a CliException carrying rm's output.
                    throw new CliException(error);
                }
                return true;
            } catch (IOException | SecurityException | InterruptedException e) {
                throw new CliException("destroy cli failed, reason: " + e.getMessage());
            }
        }, GuardianThreadPoolUtils.getInstance().getThreadPool()));
    }

    /**
     * These setters replace the values main parsed; CliWorker reads them through the getters only
     * when it runs.
     */
    public static void setHotSpotConfig(HotSpotConfig hotSpotConfig) {
        ThorCliApp.hotSpotConfig = hotSpotConfig;
    }

    public static HotSpotConfig getHotSpotConfig() {
        return hotSpotConfig;
    }

    public static void setAttachProcessId(String attachProcessId) {
        ThorCliApp.attachProcessId = attachProcessId;
    }

    public static String getAttachProcessId() {
        return attachProcessId;
    }

    public static void setAttachFile(String attachFile) {
        ThorCliApp.attachFile = attachFile;
    }

    public static String getAttachFile() {
        return attachFile;
    }

    public static void setStartHotspotCmd(ProfileCommand startHotspotCmd) {
        ThorCliApp.startHotspotCmd = startHotspotCmd;
    }

    public static ProfileCommand getStartHotspotCmd() {
        return startHotspotCmd;
    }


}
