/*
 * Handles what follows a successful recording or heap-dump command. It waits for a recording to
 * finish, pulls its file out of the container and streams the file to the profiler server over a
 * separate transfer connection. handlerRecordingCommandSuccess schedules dumpRecording on the
 * shared TimesUpTask timer, and each timed check runs a recording check command; once the
 * recording is gone, startTransferRecord sends the file through transferRecord. Each transfer
 * opens its own socket through setupTransfer, and failures are reported on the main wireIo
 * channel. transferRecordStartFlag, keyed by sid, lets the first check of whichever dump runs
 * first claim the transfer, so a dump scheduled at start and one scheduled at stop do not both
 * send.
 */
package com.huawei.thor.guardian.util;

import com.huawei.thor.guardian.cmd.CmdParameter;
import com.huawei.thor.guardian.cmd.CmdType;
import com.huawei.thor.guardian.cmd.HotSpotExecutor;
import com.huawei.thor.guardian.exception.GuardianException;
import com.huawei.thor.guardian.message.EnablerCommandType;
import com.huawei.thor.guardian.message.EnablerError;
import com.huawei.thor.guardian.message.EnablerResponse;
import com.huawei.thor.guardian.message.EnablerResponseCode;
import com.huawei.thor.guardian.message.VmCmd;
import com.huawei.thor.guardian.message.VmCmdResponse;
import com.huawei.thor.guardian.recording.RecordingTransfer;
import com.huawei.thor.profiler.ProfilerSocketInfo;
import com.huawei.thor.profiler.client.ProfilerSocketClient;
import com.huawei.thor.profiler.message.SessionResponse;
import com.huawei.thor.profiler.message.SessionType;
import com.huawei.thor.profiler.util.FileUtils;
import com.huawei.thor.profiler.wire.WireIo;
import com.huawei.thor.profiler.wire.WriteCallback;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import lombok.NonNull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * recording util.
 *
 */
public class RecordingUtil {

    private static final Logger log = LoggerFactory.getLogger(RecordingUtil.class);

    /**
     * Endpoint that setupTransfer connects to for each transfer; it is not the channel that
     * failure responses use.
     */
    @NonNull
    private ProfilerSocketInfo socketInfo;

    /**
     * Main channel on which handleDumpingRecordingFailed sends FAILED responses.
     */
    @NonNull
    private WireIo wireIo;

    /**
     * flag per recording sid.
     * it indicates whether the transfer of the recording file has already been started.
     */
    private final Map<String, Boolean> transferRecordStartFlag = new ConcurrentHashMap<>();

    public RecordingUtil(ProfilerSocketInfo socketInfo, WireIo wireIo) {
        this.socketInfo = socketInfo;
        this.wireIo = wireIo;
    }

    /**
     * Schedules the dump of a recording after a successful start or stop command.
     */
    public void handlerRecordingCommandSuccess(String cid, String vid, VmCmd command) {
        // Maps the command's type onto CmdType by constant name; valueOf throws
        // IllegalArgumentException if CmdType has no constant with that name.
        CmdType type = CmdType.valueOf(command.getType().name());
        String durationOption = CmdParameter.parseOption(command.getOptions(), "duration");
        // Start and stop both read the sid from the start-additional part of the command, so the
        // stop path finds the flag entry that the start put in place.
        String sid = command.getRecordingStartAdditional().getSid();
        switch (type) {
            case RECORDING_START:
                // put tid into transfer flag map.
                transferRecordStartFlag.put(sid, false);
                // An empty duration schedules nothing at start, and the dump then waits for the
                // stop command. Otherwise the dump is checked once the duration, in seconds, has
                // passed. A non-numeric value throws NumberFormatException.
                if (!"".equals(durationOption)) {
                    dumpRecording(cid, vid, command, durationSeconds(durationOption));
                }
                break;
            case RECORDING_STOP:
                // A stop checks at once, with zero delay; if a dump scheduled at start has already
                // claimed the flag, this dump's first check ends without transferring.
                dumpRecording(cid, vid, command, 0L);
                break;
            default:
                break;
        }
    }

    /**
     * Seconds of a JFR duration option: "10s" gives 10, "5m" 300, "2h" 7200, "1d" 86400.
     */
    static long durationSeconds(String duration) {
        // Strips the leading digits to get the unit: "10s" leaves "s" and "10" leaves "", and both
        // fall to the default and count as seconds.
        String unit = duration.replaceFirst("^\\d+", "");
        // Parses the digit prefix; a value with no leading digits, such as "s", leaves an empty
        // prefix, and parseLong throws NumberFormatException.
        long value = Long.parseLong(duration.substring(0, duration.length() - unit.length()));
        switch (unit) {
            case "m":
                return TimeUnit.MINUTES.toSeconds(value);
            case "h":
                return TimeUnit.HOURS.toSeconds(value);
            case "d":
                return TimeUnit.DAYS.toSeconds(value);
            default:
                return value;
        }
    }

    /**
     * Fetches the heap dump from the container, compresses it and transfers it.
     */
    public void handlerHeapDumpCommandSuccess(String vid, VmCmd command, VmCmdResponse.Builder cmdResponse) {
        // The options string serves both as the session id and as the file name of the dump.
        String sid = command.getOptions();
        String checkName = command.getOptions();
        ContainerUtil.receiveFileFromContainer(vid, checkName, ContainerUtil.OperateType.HEAP_DUMP);

        // get the file size
        Long fileSize = RecordingTransfer.checkAndGetRecordingFileSize(command.getOptions());
        cmdResponse.setFileSize(fileSize);
        // Compression completes asynchronously; the callback hands the zip's own sid and path to
        // startTransferHeap and does not use the latch argument.
        CompressUtil.compressFile(checkName, sid, (info, latch) -> {
            String zipSid = info.getZipSid();
            String zipFile = info.getZipFile();
            startTransferHeap(zipSid, zipFile);
        });
    }

    /**
     * Each check resolves its future true while the recording is still present, which asks for a
     * recheck, and false to stop checking: after a transfer, an error or a lost claim.
     */
    private void dumpRecording(String cid, String vid, VmCmd command, Long duration) {
        String checkName = CmdParameter.parseOption(command.getOptions(), "name");
        String options = "name=" + checkName;
        String sid = command.getRecordingStartAdditional().getSid();
        // checks is the claim threshold, interval the recheck delay in ms and limit the number of
        // rechecks left. TimesUpTask decrements limit inside this map, so each call needs its own
        // map. Traced: a check at duration, then up to five more one second apart; if the sixth
        // still finds the recording, the exceed callback runs.
        Map<String, Long> params = new HashMap<>(3);
        params.put("checks", 5L);
        params.put("interval", 1000L);
        params.put("limit", 5L);
        TimesUpTask.getInstance().checkAndRunAsync((checkTotal, limitTime) -> {
            log.info("dumpRecording sid:{} checkTotal :{} limitTime:{} start", sid,  checkTotal, limitTime);
            CompletableFuture<Boolean> conditionStateCompletableFuture = new CompletableFuture<>();
            // On the first run limit equals checks (5), so the flag decides; on rechecks limit is
            // 4 down to 0, below checks, so they always pass.
            if (tryStartTransferRecord(sid, checkTotal, limitTime)) {
                String checkResult = "";
                try {
                    // Runs the recording check on the VM for name=<checkName>; its output tells
                    // whether the recording is done.
                    checkResult = HotSpotExecutor.execute(vid, CmdType.RECORDING_CHECK, options);
                    handlerCheckResult(vid, checkResult, sid, checkName, conditionStateCompletableFuture);
                } catch (GuardianException e) {
                    // A failed check reports the dump as failed, which also drops the sid's flag,
                    // and stops rechecking.
                    handleDumpingRecordingFailed(sid, "jfr checked failed", null);
                    conditionStateCompletableFuture.complete(false);
                }
            } else {
                conditionStateCompletableFuture.complete(false);
            }
            return conditionStateCompletableFuture;
        }, duration * 1000L,
                params, () -> {
                    // Reached only when every recheck still found the recording running.
                    log.warn("recording {} is supposed to be completed within {} seconds,"
                        + "but it is not detected as completed within limited {} checks, "
                        + "{} seconds.", cid, duration, params.get("checks"),
                        duration + params.get("interval") * params.get("limit") / 1000L);
                    handleDumpingRecordingFailed(sid, "recording not detected as completed", null);
                });
    }

    /**
     * Builds a FAILED RECORDING_DUMP response addressed by sid and appends the exception message
     * when one is given. It removes the sid's flag, so any later first check for that sid is
     * refused, and sends the response on the main channel, only logging a send failure.
     */
    private void handleDumpingRecordingFailed(String sid, String errorMsg, Exception exception) {
        EnablerResponse.Builder response = EnablerResponse.newBuilder();
        response.setCid(sid).setType(EnablerCommandType.RECORDING_DUMP);
        response.setCode(EnablerResponseCode.FAILED);
        if (exception != null) {
            response.setError(EnablerError.newBuilder().setMessage(errorMsg + ", details: " + exception.getMessage()));
        } else {
            response.setError(EnablerError.newBuilder().setMessage(errorMsg));
        }

        transferRecordStartFlag.remove(sid);
        wireIo.sendMessage(response.build(),
                ex -> log.warn("failed to dump recording response. stack trace : ", ex));
    }

    private void handlerCheckResult(String vid, String checkResult, String sid, String checkName,
                                    CompletableFuture<Boolean> conditionStateCompletableFuture) {
        // Output containing "Could not find" is taken to mean the recording no longer exists on
        // the VM, so its file is pulled from the container and sent, and false ends the checks;
        // any other output asks for a recheck with true.
        if (checkResult.contains("Could not find")) {
            ContainerUtil.receiveFileFromContainer(vid, checkName, ContainerUtil.OperateType.SAMPLING);
            startTransferRecord(sid, checkName);
            conditionStateCompletableFuture.complete(false);
        } else {
            conditionStateCompletableFuture.complete(true);
        }
    }

    private void startTransferRecord(String sid, String checkName) {
        long recordingSize = RecordingTransfer.checkAndGetRecordingFileSize(checkName);
        // 262144000 bytes is 250 * 1024 * 1024. A file of exactly that size or larger is rejected,
        // and a size of zero or less counts as no file.
        long limit = 262144000L; // 250M
        if (recordingSize > 0 && recordingSize < limit) {
            transferRecord(sid, checkName, null);
        } else if (recordingSize <= 0) {
            handleDumpingRecordingFailed(sid, "no recording file is saved in guardian", null);
        } else {
            handleDumpingRecordingFailed(sid, "recording file size exceeds the limits", null);
        }
    }

    private void startTransferHeap(String sid, String checkName) {
        // Heap archives have no upper size limit here; only a non-positive size is rejected.
        Long recordingSize = RecordingTransfer.checkAndGetRecordingFileSize(checkName);
        if (recordingSize > 0) {
            // The suffix makes transferRecord send checkName + ".zip".
            transferRecord(sid, checkName, ".zip");
        } else {
            handleDumpingRecordingFailed(sid, "no heap file is saved in guardian", null);
        }
    }

    /**
     * Sends the recording file over a transfer channel and deletes the related files once it was sent.
     */
    public void transferRecord(String sid, String checkName, String suffix) {
        // The send runs only after the transfer session is set up; if setup fails, the future
        // completes exceptionally and this callback never runs.
        setupTransfer(sid).thenAccept(transfer -> {
            String sendFileName = checkName;
            if (suffix != null && suffix.length() != 0) {
                sendFileName = checkName + suffix;
            }
            // Only a successful send clears the sid's flag and deletes the raw file and its .jfc
            // and .zip companions; after a failed send, the flag and the files stay in place.
            transfer.send(sendFileName).whenCompleteAsync((sent, ex) -> {
                if (ex == null) {
                    log.debug("deleting recording {} related files when complete.", checkName);
                    transferRecordStartFlag.remove(sid);
                    RecordingTransfer.deleteRecordingRelatedFile(checkName, "");
                    RecordingTransfer.deleteRecordingRelatedFile(checkName, ".jfc");
                    RecordingTransfer.deleteRecordingRelatedFile(checkName, ".zip");
                }
            });
        });
    }

    /**
     * transfer gc log.
     */
    public void transferRecordGc(String gid, String checkName, String fileName) {
        // The session id is gid followed by fileName.
        setupTransfer(gid + fileName).thenAccept(transfer -> {
            transfer.send(checkName + ".zip", new CompletableFuture<Long>())
                    .whenCompleteAsync((sent, ex) -> {
                    // Unlike transferRecord, the cleanup here runs whether or not the send failed.
                    if (Objects.nonNull(ex)) {
                        log.debug("transfer gc log error. fileName {} related files when complete.", checkName);
                    }
                    RecordingTransfer.deleteRecordingRelatedFile(checkName + ".zip");
                    RecordingTransfer.deleteRecordingRelatedFile(checkName);
                    // checkName must contain File.separator: with none, lastIndexOf gives -1 and
                    // substring throws.
                    FileUtils.deleteEmptyFolder(
                        checkName.substring(0, checkName.lastIndexOf(File.separator)));
                });
        });
    }

    /**
     * Returns at once; the future completes only after the connection is made and the session is
     * announced, so callers chain on it.
     */
    private CompletableFuture<RecordingTransfer> setupTransfer(String tid) {
        CompletableFuture<RecordingTransfer> transferFuture = new CompletableFuture<>();
        ProfilerSocketClient.connect(socketInfo, io -> handlerConnectResult(tid, io, transferFuture));
        return transferFuture;
    }

    private void handlerConnectResult(String tid, WireIo io,
                                      CompletableFuture<RecordingTransfer> transferFuture) {
        log.info("success to connect to recording transfer server : {}", socketInfo);

        // Announces the connection as a TRANSFER session tagged with tid. Only after this write
        // completes is the socket wrapped as a RecordingTransfer.
        io.sendMessage(
                SessionResponse.newBuilder().setGid(tid).setType(SessionType.TRANSFER).build(),
                new WriteCallback() {
                    @Override
                    public void onComplete() {
                        RecordingTransfer transfer = new RecordingTransfer(io);
                        transferFuture.complete(transfer);
                    }

                    @Override
                    public void onFailure(Throwable ex) {
                        try {
                            log.error("failed to send the information of transfer channel back to the server.");
                            io.getSocket().close();
                        } catch (IOException e) {
                            log.error("failed to close transfer channel.", e);
                        }
                        // Completes exceptionally after closing the socket, which skips every
                        // thenAccept that callers chained.
                        transferFuture.completeExceptionally(ex);
                    }
                });
    }

    /**
     * Synchronized so that checking and setting the flag is one step across threads. A sid with no
     * entry (never started, or already finished or failed) is refused, a false entry is claimed by
     * setting it true, and a true entry is refused; rechecks, where limit has dropped below
     * checks, skip the flag.
     */
    private synchronized boolean tryStartTransferRecord(String sid, long checks, long limit) {
        if (limit < checks) {
            return true;
        }
        if (transferRecordStartFlag.containsKey(sid)
            && !transferRecordStartFlag.get(sid)) {
            transferRecordStartFlag.put(sid, true);
            return true;
        }
        return false;
    }
}
