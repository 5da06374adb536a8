/*
 * Keeps recording files in one data directory, which is chosen once at class load, and moves them
 * over a WireIo. That directory is the data folder next to the jar's parent directory, or else a
 * new temp directory. Size checks, sends and deletes by id go through resolveRecordingPath, which
 * keeps each name inside that directory. Sends and receives run as background tasks and report
 * through a CompletableFuture, so callers get control back before the transfer ends.
 */
package com.huawei.thor.guardian.recording;

import com.huawei.thor.guardian.exception.GuardianErrorCode;
import com.huawei.thor.guardian.exception.GuardianException;
import com.huawei.thor.profiler.util.FileUtils;
import com.huawei.thor.profiler.wire.WireIo;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;

import lombok.NonNull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RecordingTransfer {

    private static final Logger log = LoggerFactory.getLogger(RecordingTransfer.class);

    /**
     * Computed once when the class loads. It ends in a separator, or is empty if even the temp
     * directory could not be created.
     */
    public static final String GUARDIAN_RECORDING_DATA_DIR = locateRecordingDir();
    /**
     * Static fields initialise in textual order, so this line needs the data dir set above it. The
     * home's "data" dir gives its parent with a separator. A temp data dir has no home above it, so
     * it stands in itself, and the shared temp root is never taken for a home.
     */
    public static final String GUARDIAN_DIR = "data".equals(new File(GUARDIAN_RECORDING_DATA_DIR).getName())
        ? new File(GUARDIAN_RECORDING_DATA_DIR).getParent() + File.separator : GUARDIAN_RECORDING_DATA_DIR;

    /**
     * Returns 0 for a name that escapes the data dir and also for a missing, unreadable or empty
     * file, so 0 alone does not tell these cases apart.
     */
    public static Long checkAndGetRecordingFileSize(String rid) {
        Path recordingPath = resolveRecordingPath(rid);
        if (recordingPath == null) {
            log.warn("recording file for recording {} is outside the recording dir", rid);
            return 0L;
        }
        return checkAndGetRecordingFileSizeByPath(recordingPath.toString());
    }

    /**
     * Both the base and the result are normalized before they are compared, so ".." segments are
     * folded first. With base /opt/g/data, "../x" becomes /opt/g/x and is refused, while "a/../b"
     * becomes /opt/g/data/b and is kept. An absolute name resolves to itself and passes only if it
     * lies under the base. The base itself, for example from ".", is refused. A null or malformed
     * name gives null, and every caller treats null as outside the directory.
     */
    private static Path resolveRecordingPath(String fileName) {
        if (fileName == null) {
            return null;
        }
        try {
            Path base = Paths.get(GUARDIAN_RECORDING_DATA_DIR).toAbsolutePath().normalize();
            Path resolved = base.resolve(fileName).normalize();
            if (!resolved.startsWith(base) || resolved.equals(base)) {
                return null;
            }
            return resolved;
        } catch (InvalidPathException e) {
            return null;
        }
    }

    /**
     * Uses the path as given, without checking it against the data dir.
     */
    public static Long checkAndGetRecordingFileSizeByPath(String source) {
        Path path = Paths.get(source);
        File recordingFile = path.toFile();
        if (recordingFile.isFile() && recordingFile.canRead()) {
            return recordingFile.length();
        }
        log.warn("recording file for recording {} is not not found or readable", source);
        return 0L;
    }

    /**
     * For a jar dir /opt/g/lib, this looks at /opt/g/lib/../data, which getCanonicalPath turns
     * into /opt/g/data/. If the jar dir is unknown, the path is invalid, or the folder does not
     * exist, a fresh temp directory is created instead.
     */
    private static String locateRecordingDir() {
        File file = null;
        File jarDir = FileUtils.findJarDir(RecordingTransfer.class).orElse(null);
        if (jarDir != null) {
            try {
                Path path = Paths.get(jarDir.getPath(), File.separator, "..", File.separator, "data");
                file = path.toFile();
            } catch (InvalidPathException | UnsupportedOperationException e) {
                log.warn("failed to locate recording dir. stack trace : ", e);
            }
        }

        try {
            if (file == null || !file.exists()) {
                Path path = Files.createTempDirectory("thor_recording_data");
                file = path.toFile();
            }
            String path = file.getCanonicalPath();
            if (!path.isEmpty() && !path.endsWith(File.separator)) {
                path += File.separator;
            }
            return path;
        } catch (IOException e) {
            log.error("failed to create tmp recording data path. stack trace : ", e);
            return "";
        }
    }

    @NonNull
    private WireIo io;

    /**
     * Package-private. The transfer runs on the common fork-join pool. The future completes with
     * true, or with a GuardianException whose message leaves out the I/O cause, which is only
     * logged.
     */
    CompletableFuture<Boolean> receive(String dest) {
        CompletableFuture<Boolean> future = new CompletableFuture<>();
        Path path = Paths.get(dest);
        log.info("going to save recording at path {}", dest);
        CompletableFuture.runAsync(() -> {
            try {
                io.receiveFile(path.toFile());
                future.complete(true);
            } catch (IOException e) {
                log.error("failed to save recording. stack trace : ", e);
                future.completeExceptionally(GuardianException.create(GuardianErrorCode.SAMPLING_DUMP_RECORDING_FAILED, "failed to save recording file on server. see more details in the server log."));
            }
        });
        return future;
    }

    /**
     * An id that escapes the data dir fails the future at once with an IOException, and no
     * background task is started.
     */
    public CompletableFuture<Long> send(String rid) {
        CompletableFuture<Long> future = new CompletableFuture<>();
        Path recordingPath = resolveRecordingPath(rid);
        if (recordingPath == null) {
            log.error("Failed to send recording {}: path is outside the recording dir", rid);
            future.completeExceptionally(new IOException("invalid recording id " + rid));
            return future;
        }
        String source = recordingPath.toString();
        return send(source, future);
    }

    /**
     * Completes and returns the caller's own future with the byte count that sendFile reports. An
     * I/O failure completes it with that same exception.
     */
    public CompletableFuture<Long> send(String source, CompletableFuture<Long> future) {
        Path path = Paths.get(source);
        CompletableFuture.runAsync(() -> {
            try {
                long total = io.sendFile(path.toFile());
                future.complete(total);
            } catch (IOException e) {
                log.error("Failed to send file {}. stack trace : ", source, e);
                future.completeExceptionally(e);
            }
        });
        return future;
    }

    /**
     * 删除ridName
     *
     * @param rid    String
     * @param suffix String 后缀
     */
    public static void deleteRecordingRelatedFile(String rid, String suffix) {
        Objects.requireNonNull(rid, "rid is required");
        // A null suffix means the bare id, so rid "r1" with ".jfr" names r1.jfr inside the data
        // dir.
        String fileName = rid + (suffix == null ? "" : suffix);
        Path recordingPath = resolveRecordingPath(fileName);
        if (recordingPath == null) {
            log.warn("recording file {} is outside the recording dir, NOT deleted.", rid);
            return;
        }
        File recordingFile = recordingPath.toFile();
        // A missing file or a failed delete only returns false, which is logged rather than
        // thrown.
        boolean isAns = recordingFile.delete();
        log.info("recording file {} is {} deleted.", rid, isAns ? "" : "NOT ");
    }

    /**
     * 删除完整路径的ridName
     *
     * @param path String
     */
    public static void deleteRecordingRelatedFile(String path) {
        Objects.requireNonNull(path, "rid is required");
        // Unlike the two-argument form, this path is used as given and is not resolved against the
        // data dir.
        File recordingFile = new File(path);
        boolean isAns = recordingFile.delete();
        log.info("recording file {} is {} deleted.", path, isAns ? "" : "NOT ");
    }

    public RecordingTransfer(@NonNull WireIo io) {
        this.io = io;
    }
}
