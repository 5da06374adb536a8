/*
 * Answers a GC log request for a process by finding the log files that belong to it, reporting
 * them and sending them on in the background. handleFileCheck matches files against the configured
 * path pattern, copies them into a per-request directory under the recording data directory, and
 * then either rejects the request when their total size passes the limit or replies with the file
 * names and schedules one compress-and-transfer task per copy. A stop request sets a cancel flag
 * shared through a static map keyed by GC log id, so queued tasks delete their files instead of
 * sending them.
 */
package com.huawei.thor.guardian.recording;

import com.huawei.thor.guardian.message.EnablerCommand;
import com.huawei.thor.guardian.message.EnablerCommandType;
import com.huawei.thor.guardian.message.EnablerError;
import com.huawei.thor.guardian.message.EnablerResponse;
import com.huawei.thor.guardian.message.EnablerResponseCode;
import com.huawei.thor.guardian.message.GcLogInfo;
import com.huawei.thor.guardian.message.VmCmdResponse;
import com.huawei.thor.guardian.util.CompressUtil;
import com.huawei.thor.guardian.util.ContainerUtil;
import com.huawei.thor.guardian.util.GuardianThreadPoolUtils;
import com.huawei.thor.guardian.util.RecordingUtil;
import com.huawei.thor.profiler.util.FileUtils;
import com.huawei.thor.profiler.wire.WireIo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import lombok.NonNull;
import lombok.RequiredArgsConstructor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Lombok builds a constructor taking recordingUtil, guardianId and wireIo in declaration order and
 * rejects null for each of them.
 */
@RequiredArgsConstructor
public class GcLogFileHandler
{
    private static final Logger log = LoggerFactory.getLogger(GcLogFileHandler.class);

    private static final String PLACEHOLDER_PID = "%p";

    private static final String PLACEHOLDER_TIME = "%t";

    /**
     * Shared by all instances: maps a GC log id to the cancel flag that every transfer task of
     * that request reads.
     */
    private static final Map<String, AtomicBoolean> TRANSFORM_CANCEL_TAG = new ConcurrentHashMap<>();

    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd_HH-mm");

    private SimpleDateFormat formatTotal = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");

    @NonNull private RecordingUtil recordingUtil;

    @NonNull private String guardianId;

    @NonNull private WireIo wireIo;


    public void handleFileCheck(String cid, String vid, EnablerCommand command)
    {
        String gcLogId = command.getGcLogInfo().getGcLogId();
        boolean isStop = command.getGcLogInfo().getStop();
        if (isStop)
        {
            // Removing the flag before setting it means a later request with the same id starts
            // with a fresh flag, while tasks already holding the old one see true and clean up.
            AtomicBoolean atomicBoolean = TRANSFORM_CANCEL_TAG.remove(gcLogId);
            if (Objects.nonNull(atomicBoolean))
            {
                atomicBoolean.set(true);
            }

            return;
        }
        StringBuilder buffer = new StringBuilder();
        List<File> files = getTransferFiles(command.getGcLogInfo(), vid);
        long filesSizeSum = getFilesSizeSum(files);
        EnablerResponse.Builder response = EnablerResponse.newBuilder();
        // The limit is compared with a truncated megabyte sum, so with a limit of 10 a set of
        // files totalling 10.9 MB sums to 10 and is accepted.
        if (filesSizeSum > command.getGcLogInfo().getMaxSize())
        {
            buffer.append(filesSizeSum);
            buffer.append(", gc.log.size.exceeds.limit");
            EnablerError.Builder error = EnablerError.newBuilder();
            VmCmdResponse.Builder cmdResponse =
                    VmCmdResponse.newBuilder().setOutput(buffer.toString()).setType(command.getVmCmd().getType());
            response.setCode(EnablerResponseCode.FAILED);
            response.setCid(cid).setGid(guardianId).setVid(vid)
                    .setType(EnablerCommandType.GC_LOG).setError(error).setCmdResponse(cmdResponse);
            wireIo.sendMessage(response.build(),
                    ex -> log.error("failed to check gc log file response. stack trace : ", ex));
            TRANSFORM_CANCEL_TAG.remove(gcLogId);
            return;
        }

        // The reply lists the copied file names, oldest first, each followed by a comma, e.g.
        // "gc.log,gc.log.1,".
        files.forEach(file -> buffer.append(file.getName()).append(","));
        VmCmdResponse.Builder cmdResponse = VmCmdResponse.newBuilder().setType(command.getVmCmd().getType());
        cmdResponse.setOutput(buffer.toString());
        response.setCid(cid).setGid(guardianId).setVid(vid).setType(EnablerCommandType.GC_LOG)
                .setCmdResponse(cmdResponse);
        wireIo.sendMessage(response.build(),
                ex -> log.error("failed to check gc log file response. stack trace : ", ex));
        for (File file : files)
        {
            try
            {
                // computeIfAbsent gives every file of one request the same flag, so one stop
                // cancels all of them.
                AtomicBoolean cancelTag = TRANSFORM_CANCEL_TAG.computeIfAbsent(gcLogId, key -> new AtomicBoolean(Boolean.FALSE));
                transferGcLogFiles(gcLogId, file.getCanonicalPath(), file.getName(), cancelTag);
            } catch (IOException e)
            {
                log.warn("transfer gc log files warn: {}", e.getMessage());
            }
        }
    }


    private long getFilesSizeSum(List<File> files)
    {
        long filesSize = 0;
        for (File file : files)
        {
            filesSize = filesSize + file.length();
        }

        // Integer division truncates to whole megabytes: 3,000,000 bytes gives 2929 KB and then 2
        // MB.
        return filesSize / 1024 / 1024;
    }


    private List<File> getTransferFiles(GcLogInfo gcLogInfo, String pid)
    {
        String filePath = gcLogInfo.getPath();
        if (filePath.isEmpty())
        {
            return Collections.emptyList();
        }

        if (filePath.lastIndexOf("/") < 0)
        {
            return Collections.emptyList();
        }

        String prefixPath = filePath.substring(0, filePath.lastIndexOf("/"));
        // When ContainerUtil returns a path, that directory is listed instead of the configured
        // one, and its parent is deleted in the finally block.
        Optional<String> tmpPrefixPath = ContainerUtil.receiveGcLogFileFromContainer(pid, prefixPath);
        if (tmpPrefixPath.isPresent())
        {
            prefixPath = tmpPrefixPath.get();
        }
        try
        {
            List<File> files = new ArrayList<>();
            File[] listFiles = Paths.get(prefixPath).toFile().listFiles();
            if (listFiles != null && listFiles.length > 0)
            {
                files = getTransferFiles(listFiles, gcLogInfo, pid);
            }

            // The copy into the recording directory happens here, before the finally block deletes
            // the temporary directory, so the returned files outlive that deletion.
            return getFilesOrderByModified(files, gcLogInfo.getGcLogId());
        } finally
        {
            tmpPrefixPath
                    .ifPresent(path -> FileUtils.deleteFile(new File(path).getParent()));
        }
    }


    private List<File> getFilesOrderByModified(List<File> files, String gcLogId)
    {
        if (files.isEmpty())
        {
            return Collections.emptyList();
        }

        Path baseDir = Paths.get(RecordingTransfer.GUARDIAN_RECORDING_DATA_DIR).toAbsolutePath().normalize();
        Path targetDir = baseDir.resolve(gcLogId).normalize();
        // Rejects ids that resolve outside the recording data directory or to the directory
        // itself, such as "../x" or "."; the request then finds no files.
        if (!targetDir.startsWith(baseDir) || targetDir.equals(baseDir))
        {
            log.warn("invalid gc log id: {}", gcLogId);
            return Collections.emptyList();
        }

        String tempPath = RecordingTransfer.GUARDIAN_RECORDING_DATA_DIR + File.separator + gcLogId;
        File pathFile = new File(tempPath);
        // A failed mkdirs is only logged; the copies below then fail, and the directory that
        // cannot be listed yields an empty list.
        if (!pathFile.exists() && !pathFile.mkdirs())
        {
            log.warn("the file of {} does not exist!", tempPath);
        }

        try
        {
            for (File file : files)
            {
                File toFile = new File(tempPath + File.separator + file.getName());
                // COPY_ATTRIBUTES keeps each source modification time for the sort below; without
                // REPLACE_EXISTING an existing name throws, and any IOException ends the loop with
                // the later files left uncopied.
                Files.copy(file.toPath(), toFile.toPath(), StandardCopyOption.COPY_ATTRIBUTES);
            }
        } catch (IOException e)
        {
            log.error("copy file filed, errorMessage : {}", e.getMessage());
        }

        File[] fileArr = Paths.get(tempPath).toFile().listFiles();
        if (Objects.isNull(fileArr))
        {
            return Collections.emptyList();
        }
        Arrays.sort(fileArr, Comparator.comparingLong(File::lastModified));
        return Arrays.asList(fileArr);
    }


    private List<File> getTransferFiles(File[] listFiles, GcLogInfo gcLogInfo, String vid)
    {
        String pid = gcLogInfo.getPid();
        // The last path segment is the name pattern, which may hold %p and %t.
        String fileName = gcLogInfo.getPath().substring(gcLogInfo.getPath().lastIndexOf("/") + 1);
        long jvmStartTime = gcLogInfo.getJvmStartTime();
        // When the caller's process id equals the pid in the request, this JVM's default zone is
        // used, otherwise the zone id sent in the request.
        TimeZone timeZone = vid.equals(pid) ? TimeZone.getDefault() : TimeZone.getTimeZone(gcLogInfo.getTimeZoneId());
        Set<String> startTimeStrSet = getStartTimeList(jvmStartTime, timeZone);
        return Arrays.stream(listFiles).filter(
                file -> checkFileCanTransfer(file, startTimeStrSet, fileName, pid, jvmStartTime))
                .collect(Collectors.toList());
    }


    private Set<String> getStartTimeList(long jvmStartTime, TimeZone timeZone)
    {
        Set<String> result = new HashSet<>();
        format.setTimeZone(timeZone);
        formatTotal.setTimeZone(timeZone);
        // Three names, one second before, at and after the JVM start, so a log whose name is a
        // second off still matches.
        for (int addTime = -1; addTime < 2; addTime++)
        {
            result.add(formatTotal.format(new Date(jvmStartTime + addTime * 1000L)));
        }

        return result;
    }


    private boolean isExcludedFromTransfer(File file, String fileName, long startTime)
    {
        boolean isPreCheckPass = false;
        // With neither placeholder the name is fixed, so only files modified since the JVM start
        // count as this run's; names with placeholders are matched by name instead.
        if (!fileName.contains(PLACEHOLDER_PID) && !fileName.contains(PLACEHOLDER_TIME)
                && file.lastModified() < startTime)
        {
            isPreCheckPass = true;
        }

        return file.getName().endsWith(".swp") || file.isDirectory() || isPreCheckPass;
    }


    private boolean checkFileCanTransfer(File file, Set<String> timeStrSet, String fileName, String pid, long startTime)
    {
        if (isExcludedFromTransfer(file, fileName, startTime))
        {
            return false;
        }

        String realFileName = file.getName();
        log.debug("gc log current: {}", realFileName);
        for (String jvmTimeStr : timeStrSet)
        {
            // Each candidate start time fills %t, and %p is tried both as the bare pid and
            // prefixed with "pid": pattern "gc-%p.log" with pid 42 accepts names containing
            // "gc-42.log" or "gc-pid42.log", including a rotated "gc-42.log.1".
            String replaceName = fileName.replace(PLACEHOLDER_TIME, jvmTimeStr);
            String otherReplaceName = replaceName.replace(PLACEHOLDER_PID, "pid" + pid);
            replaceName = replaceName.replace(PLACEHOLDER_PID, pid);
            log.debug(", match 11: {}, match 8: {}", replaceName, otherReplaceName);
            if (realFileName.contains(replaceName) || realFileName.contains(otherReplaceName))
            {
                return true;
            }
        }

        return false;
    }


    private void transferGcLogFiles(String gcLogId, String checkName, String fileName, AtomicBoolean cancelTag)
    {
        // Runs on the shared guardian pool, so handleFileCheck returns before any file is
        // compressed or sent.
        GuardianThreadPoolUtils.getInstance().execute(() -> {
            String sourceZipPath = checkName + ".zip";
            try (FileOutputStream fos = new FileOutputStream(sourceZipPath))
            {
                CompressUtil.compress(checkName, fos);
            } catch (IOException e)
            {
                log.error("compress file failed, errorMessage : {}", e.getMessage());
            }

            // The flag is read after compression, so a stop that arrives during compression still
            // prevents the transfer; a cancelled task removes the zip, the copy and the directory
            // if it is now empty.
            if (cancelTag.get())
            {
                RecordingTransfer.deleteRecordingRelatedFile(checkName + ".zip");
                RecordingTransfer.deleteRecordingRelatedFile(checkName);
                FileUtils.deleteEmptyFolder(checkName.substring(0, checkName.lastIndexOf(File.separator)));
            } else
            {
                // Otherwise the copy's path and name go to RecordingUtil to be sent under this GC
                // log id.
                recordingUtil.transferRecordGc(gcLogId, checkName, fileName);
            }
        });
    }
}
