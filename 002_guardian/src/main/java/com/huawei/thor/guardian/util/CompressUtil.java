/*
 * Splits a recording into byte-range parts, zips each part on a worker pool and reports every part
 * to a CompressListener. The reverse path hands each part zip to the listener, waits on a shared
 * latch, joins the unpacked parts back into one file and removes the temporaries. Part files are
 * named by adding "_1" to "_N" to the base path, and zips add ".zip", so splitting, zipping,
 * merging and cleanup all depend on that naming. The static stopMap is shared with callers: a sid
 * found in it after the wait skips the merge. Unzipping keeps every entry inside the target folder
 * and caps each entry at 2 GB.
 */
package com.huawei.thor.guardian.util;

import com.huawei.thor.guardian.monitor.CompressListener;
import com.huawei.thor.guardian.recording.RecordingTransfer;
import com.huawei.thor.profiler.util.FileUtils;
import com.huawei.thor.profiler.util.Strings;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CompressUtil {
    private static final Logger log = LoggerFactory.getLogger(CompressUtil.class);

    /**
     * 记录压缩文件分成的段的个数
     */
    public static Map<String, Integer> guardianSplitCountMap = new ConcurrentHashMap<>();

    /**
     * Keyed by sid. decompressFile only checks whether a key is present, so any value marks that
     * sid as stopped; the entry is removed once the wait ends.
     */
    public static Map<String, Boolean> stopMap = new ConcurrentHashMap<>();

    /**
     * Set once by the static block below and read by compressFile for the number of parts and zip
     * jobs.
     */
    public static int SPLIT_COUNT;

    /**
     * The 2 MiB buffer is used both for writing zip entries and for reading them back.
     */
    private static final int BUFFER_SIZE = 1024 * 1024 * 2;
    /**
     * The limit is applied to the bytes written for one extracted entry, not to the whole archive.
     */
    private static final long TOO_BIG_SIZE = 1024L * 1024L * 1024L * 2L;

    // 根据cpu核的数量决定文件拆分的段数，最多10段
    static {
        // Only the values 10, 4 and 1 are possible. Example: 8 processors give 4 parts, 16 give
        // 10, and 4 or fewer give 1.
        int availProcessors = Runtime.getRuntime().availableProcessors();
        if (availProcessors > 10) {
            SPLIT_COUNT = 10;
        } else if (availProcessors > 4) {
            SPLIT_COUNT = 4;
        } else {
            SPLIT_COUNT = 1;
        }
    }

    /**
     * Splits the recording in place into name_1..name_N and deletes the original only after the
     * split succeeds. It then queues one zip job per part and returns before any zip is written,
     * so the listener is called from worker threads.
     */
    static void compressFile(String fileName, String sid, CompressListener listener) {
        String path = RecordingTransfer.GUARDIAN_RECORDING_DATA_DIR;
        String srcFile = path + fileName;
        FileUtils.validatePath(srcFile);
        // The source path is passed as the split path, so the parts are written next to the
        // recording.
        if (!splitFileSucceeded(srcFile, srcFile, SPLIT_COUNT)) {
            // The recording is kept. The parts written so far are removed and each part is still
            // announced, so the listener finds no part file and reports the failure.
            for (int i = 0; i < SPLIT_COUNT; i++) {
                RecordingTransfer.deleteRecordingRelatedFile(fileName + "_" + (i + 1), "");
                listener.onCompress(CompressListener.CompressInfo.builder()
                        .zipFile(fileName + "_" + (i + 1))
                        .zipSid(sid + "_" + (i + 1))
                        .build(), null);
            }
            return;
        }
        // 拆分后删除录制相关文件
        RecordingTransfer.deleteRecordingRelatedFile(fileName, "");
        for (int i = 0; i < SPLIT_COUNT; i++) {
            // The copies exist because the lambda can capture only effectively final values.
            // Numbering is 1-based to match the part file names.
            String zipSid = sid + "_" + (i + 1);
            int fileNum = i + 1;
            GuardianThreadPoolUtils.getInstance().execute(() -> {
                String sourcePath = path + fileName + "_" + fileNum;
                String sourceZipPath = sourcePath + ".zip";
                // Each job writes its own part zip, so jobs share no output file.
                FileUtils.checkWriteSafe(sourceZipPath);
                FileUtils.validatePath(sourceZipPath);
                try (FileOutputStream fos = new FileOutputStream(sourceZipPath)) {
                    compressTransfer(sourcePath, zipSid, fos, listener);
                } catch (IOException e) {
                    log.error("compress file filed, errorMessage : {}", e.getMessage());
                }
            });
        }
    }

    /**
     * Zips one part as a single entry named after the part file, then reports the part name (not
     * the zip name) with its sid. On IOException it only logs, and the listener is not called for
     * that part.
     */
    private static void compressTransfer(String sourcePath, String zipSid, FileOutputStream fos,
                                         CompressListener listener) {
        try (ZipOutputStream zos = new ZipOutputStream(fos)) {
            File zipFile = new File(sourcePath);
            // With keep-structure set to true, a directory source keeps its folder prefix inside
            // the zip.
            compress(zipFile, zos, zipFile.getName(), true);
            // Closed before the listener starts the transfer, so a whole zip is sent.
            zos.close();
            listener.onCompress(CompressListener.CompressInfo.builder()
                    .zipFile(zipFile.getName())
                    .zipSid(zipSid)
                    .build(), null);
        } catch (IOException e) {
            log.error("compress file failed, errorMessage : {}" + e.getMessage());
        }
    }

    /**
     * Does the same zip step without a listener. Closing the zip stream also closes the caller's
     * fos.
     */
    public static void compress(String sourcePath, FileOutputStream fos) {
        try (ZipOutputStream zos = new ZipOutputStream(fos)) {
            File zipFile = new File(sourcePath);
            compress(zipFile, zos, zipFile.getName(), true);
        } catch (IOException e) {
            log.error("compress file failed, errorMessage : {}" + e.getMessage());
        }
    }

    /**
     * Expects part zips named <sid>_k.zip under pathInConfig. After the listener unpacks them,
     * each part is found at <sid>_k/<sid>_k, and the parts are merged in order into
     * pathInConfig/sid. The wait ends early only if the shared latch is counted down once per
     * part; otherwise it runs to its 60-second limit.
     */
    public static void decompressFile(String pathInConfig, String sid, int guardianSplitCount,
                                      CompressListener listener) throws InterruptedException {
        String recordingPath = pathInConfig + File.separator + sid;
        String[] splitPaths = new String[guardianSplitCount];
        // The first half holds the zip paths and the second half the unpacked part folders, all
        // deleted at the end. Example with 2 parts: [sid_1.zip, sid_2.zip, sid_1, sid_2].
        String[] recyclePaths = new String[guardianSplitCount * 2];
        CountDownLatch countDownLatch = new CountDownLatch(guardianSplitCount);
        for (int i = 0; i < guardianSplitCount; i++) {
            String suffix = String.valueOf(i + 1);
            recyclePaths[i] = recordingPath + "_" + suffix + ".zip";
            recyclePaths[i + guardianSplitCount] = recordingPath + "_" + suffix;
            splitPaths[i] = recordingPath + "_" + suffix + File.separator + sid + "_" + suffix;
            String zipFile = recyclePaths[i];
            GuardianThreadPoolUtils.getInstance().execute(() -> {
                listener.onCompress(CompressListener.CompressInfo.builder()
                        .zipSid(sid + "_" + suffix)
                        .zipFile(zipFile)
                        .splitCount(String.valueOf(guardianSplitCount))
                        .suffix(suffix)
                        .destPath(pathInConfig)
                        .build(), countDownLatch);
            });
        }
        // On timeout nothing is merged and no temporaries are deleted.
        if (!countDownLatch.await(60, TimeUnit.SECONDS)) {
            log.error("decompress parts did not finish in time, sid : {}", sid);
            stopMap.remove(sid);
            return;
        }
        // If a stop entry for this sid was added while the parts were unpacking, the merge is
        // skipped, but the cleanup below still runs.
        if (stopMap.get(sid) == null) {
            if (mergeFiles(splitPaths, recordingPath)) {
                // The done event carries only isDone, with no file or sid.
                listener.onCompress(CompressListener.CompressInfo.builder().isDone(true).build(), null);
            } else {
                log.error("merge parts failed, sid : {}", sid);
            }
        }
        stopMap.remove(sid);
        // Zips and part folders are deleted recursively. The merged file at recordingPath is not
        // in the list, so it stays.
        for (String tmp : recyclePaths) {
            if (!Strings.isNullOrEmpty(tmp)) {
                deleteFile(new File(tmp));
            }
        }
    }

    /**
     * A file becomes one entry named by name. A directory recurses through compressDir, which
     * builds the child names from name.
     */
    private static void compress(File sourceFile, ZipOutputStream zos, String name, boolean isKeepDirStructure)
            throws IOException {
        // The buffer is allocated on every call, so each file in a directory tree gets its own 2
        // MiB buffer.
        byte[] buf = new byte[BUFFER_SIZE];
        if (sourceFile.isFile()) {
            FileUtils.checkReadSafe(sourceFile.getPath());
            FileUtils.validatePath(sourceFile.getPath());
            try (FileInputStream in = new FileInputStream(sourceFile)) {
                // 压缩包内文件名定义
                zos.putNextEntry(new ZipEntry(name));
                int length;
                // 写入文件的内容
                while ((length = in.read(buf)) != -1) {
                    zos.write(buf, 0, length);
                }
            } finally {
                // closeEntry runs in finally, so the entry is closed even when reading the file
                // fails.
                zos.closeEntry();
            }
        } else {
            compressDir(sourceFile, zos, name, isKeepDirStructure);
        }
    }

    /**
     * 文件夹压缩
     * @param sourceFile 源文件
     * @param zos zip输出流
     * @param name 压缩后的名称
     * @param isKeepDirStructure 是否保留原来的目录结构,true:保留目录 结构;false:所有文件跑到压缩包根目录下(注意不保留目录结构可能会出现同名文件,会压缩失败)
     */
    private static void compressDir(File sourceFile, ZipOutputStream zos, String name, boolean isKeepDirStructure)
            throws IOException {
        // listFiles returns null for a folder it cannot read. That case is treated the same as an
        // empty folder.
        File[] listFiles = sourceFile.listFiles();
        if (listFiles == null || listFiles.length == 0) {
            if (isKeepDirStructure) {
                try {
                    // An empty folder is stored as a name ending in the separator, so it appears
                    // again on unzip.
                    zos.putNextEntry(new ZipEntry(name + File.separator));
                } catch (IOException exception) {
                    log.error("compressDir failed, errorMessage : {}", exception.getMessage());
                } finally {
                    zos.closeEntry();
                }
            }
        } else {
            for (File file : listFiles) {
                if (isKeepDirStructure) {
                    // Example: folder rec holding a.bin becomes entry rec/a.bin, using the
                    // platform separator.
                    compress(file, zos, name + File.separator + file.getName(), isKeepDirStructure);
                } else {
                    compress(file, zos, file.getName(), isKeepDirStructure);
                }
            }
        }
    }

    /**
     * The stop flag passed here is always true, so every entry is extracted in full unless a size
     * or path check fails.
     */
    public static boolean unZipFiles(File zipFile, String descDir) {
        return unZipFiles(zipFile, descDir, new AtomicBoolean(Boolean.TRUE));
    }

    /**
     * Extracts into descDir/<zip base name>. Returns false on IOException, including a rejected
     * entry path, while the size cap's IllegalStateException goes up to the caller.
     */
    public static boolean unZipFiles(File zipFile, String descDir, AtomicBoolean isContinueAtomic) {
        try (ZipFile zip = new ZipFile(zipFile, StandardCharsets.UTF_8)) {
            // Example: /data/sid_1.zip gives sid_1. The zip name must contain a dot after its last
            // separator, or substring throws.
            String name = zip.getName()
                    .substring(zip.getName().lastIndexOf(File.separator) + 1, zip.getName().lastIndexOf('.'));
            File pathFile = new File(descDir + File.separator + name);
            // A failed mkdirs is only logged; opening an entry's output file later fails if the
            // folder is really missing.
            if (!pathFile.exists() && !pathFile.mkdirs()) {
                log.warn("the file of {} does not exist!", descDir + File.separator + name);
            }
            outPutZipFile(zip, descDir, name, isContinueAtomic);
            return true;
        } catch (IOException e) {
            log.error("zipFile is damaged, errorMessage : {}", e.getMessage());
            return false;
        }
    }

    /**
     * Writes each entry under descDir/name. The stop flag is checked after every read, so clearing
     * it truncates the current entry, and later entries are still created as empty files.
     */
    private static void outPutZipFile(ZipFile zip, String descDir, String name, AtomicBoolean isContinueAtomic)
            throws IOException {
        Enumeration<? extends ZipEntry> entries = zip.entries();
        while (entries.hasMoreElements()) {
            // The total is reset for each entry, so the 2 GB cap applies to each entry separately.
            long total = 0L;
            ZipEntry entry = entries.nextElement();
            // 压缩包内文件名
            String zipEntryName = entry.getName();
            String outPath = descDir + File.separator + name + File.separator + zipEntryName;
            // The entry path is checked before any folder or file is created for it.
            checkEntryInsideDir(new File(descDir + File.separator + name), new File(outPath));
            FileUtils.checkWriteSafe(outPath);
            FileUtils.validatePath(outPath);
            // 判断路径是否存在,不存在则创建文件路径
            String tmpPath = outPath.substring(0, outPath.lastIndexOf(File.separator));
            File file = new File(tmpPath);
            if (!file.exists() && !file.mkdirs()) {
                log.warn("the file of {} does not exist!", tmpPath);
            }
            // 判断文件全路径是否为文件夹,不是则输出文件
            if (new File(outPath).isDirectory()) {
                continue;
            }
            try (InputStream in = zip.getInputStream(entry);
                 FileOutputStream out = new FileOutputStream(outPath)) {
                // 输入流读取文件内容
                int len;
                byte[] buffer = new byte[BUFFER_SIZE];
                // 输入流写出文件
                while ((len = in.read(buffer)) > 0 && Objects.nonNull(isContinueAtomic) && isContinueAtomic.get()) {
                    total += len;
                    // The check runs before the write, so the chunk that crosses the limit is
                    // never written. The throw leaves a partial file behind.
                    checkZipFileSize(total);
                    out.write(buffer, 0, len);
                }
            }
        }
        log.info("write zip over");
    }

    /**
     * Example: base /d/x and entry ../y resolve to /d/y, which is rejected. Adding the separator
     * also stops /d/xy from passing as if it were inside /d/x.
     */
    private static void checkEntryInsideDir(File baseDir, File target) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        if (!targetPath.equals(basePath) && !targetPath.startsWith(basePath + File.separator)) {
            throw new IOException("zip entry is outside of the target directory: " + targetPath);
        }
    }

    private static void checkZipFileSize(long total) {
        if (total > TOO_BIG_SIZE) {
            throw new IllegalStateException("The size of the decompressed file is greater than 2 GB.");
        }
    }

    /**
     * 文件拆分
     * @param filePath 文件路径
     * @param splitPath 拆分后路径
     * @param fileCount 拆分个数
     */
    public static void splitFile(String filePath, String splitPath, int fileCount) {
        // The result is discarded, so callers see a failure only in the log.
        splitFileSucceeded(filePath, splitPath, fileCount);
    }

    /**
     * Returns true only if every part was written in full.
     */
    private static boolean splitFileSucceeded(String filePath, String splitPath, int fileCount) {
        FileUtils.validatePath(filePath);
        FileUtils.checkReadSafe(filePath);
        try (FileInputStream fis = new FileInputStream(filePath);
             FileChannel inputChannel = fis.getChannel()) {
            transferFiles(inputChannel, fileCount, splitPath);
            return true;
        } catch (IOException e) {
            log.error("split to files failed, errorMessage : {}", e.getMessage());
            return false;
        }
    }

    /**
     * transferTo may move fewer bytes than asked, so this loops from position plus done until size
     * bytes are copied. A zero return, for example past the end of the input, throws instead of
     * looping forever.
     */
    private static void transferFully(FileChannel inputChannel, long position, long size,
                                      FileChannel outputChannel) throws IOException {
        long done = 0L;
        while (done < size) {
            long n = inputChannel.transferTo(position + done, size - done, outputChannel);
            if (n <= 0) {
                throw new IOException("segment transfer stopped early");
            }
            done += n;
        }
    }

    private static void transferFiles(FileChannel inputChannel, int fileCount, String splitPath)
            throws IOException {
        long fileSize = inputChannel.size();
        if (fileCount <= 0) {
            throw new IllegalStateException("file count mustn't be less than or equal to 0");
        }
        // Example: 10 bytes in 4 parts gives an average of 2, so the parts hold 2, 2, 2, and the
        // last takes the remaining 4 bytes.
        long average = fileSize / fileCount;
        for (int count = 0; count < fileCount; count++) {
            String destPath = splitPath + "_" + (count + 1);
            FileUtils.checkWriteSafe(destPath);
            FileUtils.validatePath(destPath);
            try (FileOutputStream fos = new FileOutputStream(destPath);
                 FileChannel outputChannel = fos.getChannel()) {
                if (count + 1 != fileCount) {
                    transferFully(inputChannel, count * average, average, outputChannel);
                } else {
                    transferFully(inputChannel, count * average, fileSize - count * average, outputChannel);
                }
            } catch (IOException e) {
                log.error("split to files failed, errorMessage : {}", e.getMessage());
                // Rethrown so splitFileSucceeded returns false. Parts already written stay on
                // disk.
                throw e;
            }
        }
    }

    /**
     * 多个文件合并
     * @param srcPaths 源文件存放的地址
     * @param desPath 目标文件地址
     * @return 参数无效、某个源文件不是文件、读取某个源文件失败或单个文件重命名失败时返回false，否则返回true
     */
    public static boolean mergeFiles(String[] srcPaths, String desPath) {
        if (srcPaths == null || srcPaths.length < 1 || desPath == null || desPath.length() == 0) {
            return false;
        }
        if (srcPaths.length == 1) {
            // A single part is moved, not copied, so its source path no longer exists afterwards.
            return new File(srcPaths[0]).renameTo(new File(desPath));
        } else {
            File resultFile = new File(desPath);
            try (FileOutputStream out = new FileOutputStream(resultFile, true);
                 FileChannel outChannel = out.getChannel()) {
                long start = 0L;
                // Parts are joined in array order, each placed right after the previous one.
                for (String srcPath : srcPaths) {
                    File file = new File(srcPath);
                    // A missing or non-file part stops the merge with false. Bytes already copied
                    // stay in desPath.
                    if (srcPath.length() == 0 || !file.isFile()) {
                        return false;
                    }
                    try (FileInputStream in = new FileInputStream(file);
                         FileChannel inChannel = in.getChannel()) {
                        outChannel.transferFrom(inChannel, start, file.length());
                        start += file.length();
                    } catch (IOException e) {
                        log.error("mergeFiles transfer failed, errorMessage {}", e.getMessage());
                        return false;
                    }
                }
            } catch (IOException e) {
                log.error("mergeFiles transfer failed, errorMessage {}", e.getMessage());
            }
            return true;
        }
    }

    /**
     * Deletes depth first. anyMatch stops at the first child that cannot be removed and returns
     * false, leaving the folder and its remaining children in place.
     */
    public static boolean deleteFile(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null && Arrays.stream(files).anyMatch(child -> !deleteFile(child))) {
                return false;
            }
        }
        // 目录此时已清空，可以删除
        return file.delete();
    }

    /**
     * Moves toPath/fileName/fileName to toPath/<number>-fileName, then removes the fileName folder
     * and its .zip whether or not the move worked. Example: fileName sid_2 and number 2 give
     * toPath/2-sid_2. The return value reflects only the rename.
     */
    public static boolean fileRenameTo(String toPath, String fileName, int number) {
        File startFile = new File(toPath + File.separator + fileName + File.separator + fileName);
        File toFile = new File(toPath + File.separator + number + "-" + fileName);
        boolean isRenameTo = startFile.renameTo(toFile);
        deleteFile(new File(toPath + File.separator + fileName));
        deleteFile(new File(toPath + File.separator + fileName + ".zip"));
        return isRenameTo;
    }
}
