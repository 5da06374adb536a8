/*
 * Runs one hotspot-analysis session against a target JVM and turns the agent's reply into a
 * flame-graph HTML report. The worker thread attaches the agent, connects to the socket file
 * ThorCliApp bound and registers a reply callback, then sends the start command, sleeps for the
 * configured duration and sends a stop command. The reply callback writes the report and then sets
 * the shared isReceiveMessage flag. Both the timed stop path and the Ctrl+C shutdown hook poll
 * that flag before the process ends. Socket traffic goes through UnixSocketServer's static
 * methods.
 */
package com.huawei.cli;

import com.huawei.cli.attach.HotSpotProfilerAttachService;
import com.huawei.thor.guardian.attach.ProfilerAttachService;
import com.huawei.cli.entity.FlameData;
import com.huawei.cli.service.CallTree;
import com.huawei.cli.service.Constant;
import com.huawei.cli.service.HotspotAnalysisMethodService;
import com.huawei.cli.socket.UnixSocketServer;
import com.huawei.cli.util.FileUtil;
import com.huawei.thor.guardian.util.VmUtil;
import com.huawei.thor.guardian.recording.RecordingTransfer;
import com.huawei.thor.profiler.ProfilerSocketInfo;
import com.huawei.thor.profiler.agent.ThorAgentConfig;
import com.huawei.thor.profiler.message.ProfileCommand;
import com.huawei.thor.profiler.message.ProfileResponse;
import com.huawei.thor.profiler.message.ProfileType;
import com.huawei.thor.profiler.util.SystemUtil;
import com.huawei.thor.profiler.wire.PbMessageReadCallback;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.Objects;

import lombok.NonNull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CliWorker extends Thread {
    private static final Logger log = LoggerFactory.getLogger(CliWorker.class);
    /**
     * Set once a response has been handled, whether or not it carried call traces, or once reading
     * it has failed. The shutdown hook and sendStopMsg wait on it.
     */
    private static volatile boolean isReceiveMessage = false;
    /**
     * Static and reassigned by every constructor call; handleFlameFile reads it, so a worker must
     * have been built before a reply is handled.
     */
    private static String templatePath;
    private static String currentPath;
    /**
     * Created lazily by loadAttachService and shared by every worker in the process.
     */
    private static ProfilerAttachService attachService;

    @NonNull
    private final ProfilerSocketInfo socketInfo;

    static {
        // Registered once, when this class is first loaded. On JVM exit, including Ctrl+C, it asks
        // the agent to stop and polls up to 100 times, one second apart, for the reply. It deletes
        // the socket file only if the reply arrives within that time.
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            final ProfileCommand.Builder profileCommand = ProfileCommand.newBuilder();
            profileCommand.setType(ProfileType.STOP_HOTSPOT_ANALYSIS);
            try {
                UnixSocketServer.sendProtoMessage(profileCommand.build());
                for (int i = 0; i < 100; i++) {
                    if (isReceiveMessage) {
                        FileUtil.deleteFile(ThorCliApp.getAttachFile());
                        return;
                    }
                    Thread.sleep(1000L);
                }
            } catch (IOException | InterruptedException e) {
                SystemUtil.endProcess();
            }
        }));
    }

    public CliWorker(ProfilerSocketInfo socketInfo) {
        this.socketInfo = socketInfo;
        super.setName("thor-cli-worker");
        // main returns right after starting this thread, so the thread must be non-daemon to keep
        // the JVM alive for the session.
        setDaemon(false);
        templatePath = RecordingTransfer.GUARDIAN_DIR + "config" + File.separator + "template.html";
        currentPath = RecordingTransfer.GUARDIAN_DIR + "lib";
    }


    @Override
    public void run() {
        // The reply callback is registered inside handleLoadAgent, before the start command is
        // sent.
        handleLoadAgent(ThorCliApp.getAttachProcessId());
        try {
            UnixSocketServer.sendProtoMessage(ThorCliApp.getStartHotspotCmd());
            System.out.println("JAVA HOTSPOT ANALYSIS(Press Ctrl+C to exit and generate the summary report)");
        } catch (IOException e) {
            SystemUtil.endProcess();
        }
        // The duration is read as whole seconds; a non-numeric value throws NumberFormatException
        // out of run and ends this thread.
        runScheduledStopTask(Integer.parseInt(ThorCliApp.getHotSpotConfig().getDuration()));
    }


    private void loadAttachService() {
        if (attachService == null) {
            // The directory passed is the lib directory followed by a parent step, e.g.
            // GUARDIAN_DIR + "lib/../".
            attachService = new HotSpotProfilerAttachService(currentPath + File.separator + ".." + File.separator);
        }
    }

    private void handleLoadAgent(String pid) {
        try {
            loadAttachService();
            // Set before attaching so that the agent arguments built from socketInfo carry this
            // value.
            socketInfo.setPki("CLI");
            attachService.attach(
                    ThorAgentConfig.builder()
                            .gid("cli")
                            .vid(pid)
                            .profilerSocketInfo(socketInfo)
                            .build());
            // Connects to the file bound in ThorCliApp.main; an IOException here ends the process
            // before any callback is registered.
            UnixSocketServer.connectServer(ThorCliApp.getAttachFile());
            handleReceiveMsg();
        } catch (IOException e) {
            SystemUtil.endProcess();
        }
    }

    private void handleReceiveMsg() {
        onUnixMessageReceived();
    }

    private void onUnixMessageReceived() {
        // Each complete reply goes to handleFlameFile. A read failure only logs and sets the flag,
        // so the waiters stop polling without a report.
        UnixSocketServer.receiveMessage(ProfileResponse.getDefaultInstance(),
                new PbMessageReadCallback<ProfileResponse>() {
                    @Override
                    public boolean onComplete(final ProfileResponse message) {
                        handleFlameFile(ThorCliApp.getHotSpotConfig().getOutput(), message);
                        return true;
                    }

                    public void onFailure(final Throwable ex) {
                        log.error("Failed to read the agent response.", ex);
                        isReceiveMessage = true;
                    }
                });
    }


    /**
     * Sleeps in one-second steps, e.g. duration 30 gives 30 sleeps, and then stops the agent and
     * ends the process. If it is interrupted, the process ends without a stop command being sent.
     */
    private void runScheduledStopTask(int duration) {
        try {
            for (int i = 0; i < duration; i++) {
                Thread.sleep(1000L);
            }
            sendStopMsg();
            SystemUtil.endProcess();
        } catch (InterruptedException e) {
            SystemUtil.endProcess();
        }
    }

    /**
     * Sends the stop command, then blocks, checking once per second, until isReceiveMessage is set
     * by handleFlameFile or by a read failure.
     */
    private static void sendStopMsg() {
        try {
            final ProfileCommand.Builder profileCommand = ProfileCommand.newBuilder();
            profileCommand.setType(ProfileType.STOP_HOTSPOT_ANALYSIS);
            UnixSocketServer.sendProtoMessage(profileCommand.build());
            while (!isReceiveMessage) {
                if (isReceiveMessage) {
                    break;
                }
                Thread.sleep(1000L);
            }
        } catch (IOException | InterruptedException e) {
            SystemUtil.endProcess();
        }
    }

    /**
     * A null reply or one with no call traces prints a hint and writes no file. Otherwise it
     * copies the template to the destination and inserts the serialized FlameData at the line
     * where "<script>" is found in that copy.
     */
    private static void handleFlameFile(String destFilePath, ProfileResponse message) {
        if (Objects.isNull(message) || message.getHotspot().getCallTraceList().isEmpty()) {
            System.out.println("No data collected. Increase the sampling duration or decrease the sampling interval and try again.");
            isReceiveMessage = true;
            return;
        }

        FlameData flameHtmlData = FlameData.builder()
                .eventType(ThorCliApp.getHotSpotConfig().getEvent())
                .pid(ThorCliApp.getHotSpotConfig().getPid())
                .language("ch")
                .url(FileUtil.readFileValue("url.properties", "kunpengDevkitTuner"))
                .jvmName(VmUtil.getJavaProcessName(ThorCliApp.getHotSpotConfig().getPid()))
                .createTime(Constant.DATE_FORMAT_STANDARD.format(new Date(System.currentTimeMillis())))
                .build();
        // Must run before findLineNum below, which searches the copied file rather than the
        // template.
        FileUtil.copyFile(templatePath, destFilePath);
        final CallTree revFlameTree = HotspotAnalysisMethodService.parseRevFlameData(message.getHotspot());
        final CallTree flameTree = HotspotAnalysisMethodService.parseFlameData(message.getHotspot());
        // Each tree's string form is wrapped in braces, giving "{" + tree + "}".
        String flameData = "{" + flameTree + "}";
        String RevFlameData = "{" + revFlameTree + "}";
        flameHtmlData.setFlameData(flameData);
        flameHtmlData.setRevFlameData(RevFlameData);
        flameHtmlData.setData(revFlameTree.getData());
        FileUtil.writeToFile(flameHtmlData.toString(), destFilePath,
                FileUtil.findLineNum(destFilePath, "<script>"));

        System.out.println("The flame graph is generated in " + ThorCliApp.getHotSpotConfig().getOutput() + ".");

        // Set only after the file is written, so the pollers cannot end the process partway
        // through the write.
        isReceiveMessage = true;
    }

}
