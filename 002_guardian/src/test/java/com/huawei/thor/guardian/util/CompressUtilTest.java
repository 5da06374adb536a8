/*
 * Exercises the split-and-zip path used to ship recordings and its reverse.
 * CompressUtil.compressFile cuts a file in the guardian data directory into SPLIT_COUNT parts,
 * zips them and announces each through a callback. decompressFile hands each zip to a callback to
 * unzip before merging. SPLIT_COUNT is a mutable static, so each test that lowers it restores it
 * in finally.
 */
package com.huawei.thor.guardian.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.huawei.thor.guardian.recording.RecordingTransfer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;

public class CompressUtilTest {
    /**
     * The guardian splits and zips a dump named as its transfer sid, each part is copied the moment
     * it is announced (as its transfer channel reads it), and the server side unzips and merges the
     * parts back.
     */
    @Test
    public void splitPartsZippedAndSentAreMergedBackToTheDump() throws Exception {
        // 3 MiB plus 7 bytes does not divide evenly into three parts (7 mod 3 is 1). The fixed
        // Random seed gives the same bytes on every run.
        byte[] dump = new byte[3 * 1024 * 1024 + 7];
        new Random(1).nextBytes(dump);
        Files.write(Paths.get(RecordingTransfer.GUARDIAN_RECORDING_DATA_DIR, "heap-test"), dump);
        Path server = Files.createTempDirectory("server");
        int splitCount = CompressUtil.SPLIT_COUNT;
        // Restoring the old value in finally keeps the other tests on the default even when this
        // one fails.
        CompressUtil.SPLIT_COUNT = 3;
        CountDownLatch sent = new CountDownLatch(3);
        try {
            // The first argument names the file in the data directory; the second is the sid that
            // each announced part's zip sid is built from.
            CompressUtil.compressFile("heap-test", "heap-test", (info, latch) -> {
                try {
                    // Each zip is copied as soon as it is announced, named by its zip sid in the
                    // server directory.
                    Files.copy(Paths.get(RecordingTransfer.GUARDIAN_RECORDING_DATA_DIR, info.getZipFile() + ".zip"),
                        server.resolve(info.getZipSid() + ".zip"));
                    sent.countDown();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            });
            // await returns false after 30 seconds without three announcements, and the assertion
            // then fails.
            assertTrue(sent.await(30, TimeUnit.SECONDS));
        } finally {
            CompressUtil.SPLIT_COUNT = splitCount;
        }

        // The callback unzips each part not yet marked done and counts down the latch it is given.
        // The merged file must equal the original byte for byte.
        CompressUtil.decompressFile(server.toString(), "heap-test", 3, (info, latch) -> {
            if (!info.isDone()) {
                assertTrue(CompressUtil.unZipFiles(new File(info.getZipFile()), info.getDestPath()));
                latch.countDown();
            }
        });

        assertArrayEquals(dump, Files.readAllBytes(server.resolve("heap-test")));
        CompressUtil.deleteFile(server.toFile());
        // The split parts and their zips are still in the data directory after compressFile, so
        // the test removes them itself.
        for (int i = 1; i <= 3; i++) {
            Files.delete(Paths.get(RecordingTransfer.GUARDIAN_RECORDING_DATA_DIR, "heap-test_" + i));
            Files.delete(Paths.get(RecordingTransfer.GUARDIAN_RECORDING_DATA_DIR, "heap-test_" + i + ".zip"));
        }
    }

    @Test
    public void unZipFilesExtractsAFileAfterItsDirectoryEntry() throws Exception {
        Path dir = Files.createTempDirectory("unzip");
        File zip = dir.resolve("part_1.zip").toFile();
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zip))) {
            // The directory entry comes first and holds no data. The file is expected under a
            // folder named after the zip without ".zip", here part_1/d/f.
            zos.putNextEntry(new ZipEntry("d/"));
            zos.putNextEntry(new ZipEntry("d/f"));
            zos.write('x');
        }
        try {
            assertTrue(CompressUtil.unZipFiles(zip, dir.toString()));
            assertArrayEquals(new byte[] {'x'}, Files.readAllBytes(dir.resolve("part_1/d/f")));
        } finally {
            CompressUtil.deleteFile(dir.toFile());
        }
    }

    /**
     * Part 2 cannot be written, so the split fails: the recording stays, and each part is announced
     * with no part file behind it.
     */
    @Test
    public void aFailedSplitKeepsTheRecordingAndAnnouncesEveryPart() throws Exception {
        Path data = Paths.get(RecordingTransfer.GUARDIAN_RECORDING_DATA_DIR);
        Files.write(data.resolve("split-fail"), new byte[30]);
        // A directory occupying the name of part 2 stops that part file from being written.
        Files.createDirectory(data.resolve("split-fail_2"));
        List<String> announced = new CopyOnWriteArrayList<>();
        int splitCount = CompressUtil.SPLIT_COUNT;
        CompressUtil.SPLIT_COUNT = 3;
        try {
            CompressUtil.compressFile("split-fail", "sid", (info, latch) -> announced.add(info.getZipSid()));
            assertTrue(Files.exists(data.resolve("split-fail")));
            // Even though the split failed, all three sids are announced, in order.
            assertEquals(Arrays.asList("sid_1", "sid_2", "sid_3"), announced);
            for (int i = 1; i <= 3; i++) {
                // No part path is left afterwards, including the blocking directory for part 2
                // that the test created.
                assertFalse(Files.exists(data.resolve("split-fail_" + i)));
            }
        } finally {
            CompressUtil.SPLIT_COUNT = splitCount;
            Files.deleteIfExists(data.resolve("split-fail"));
        }
    }
}
