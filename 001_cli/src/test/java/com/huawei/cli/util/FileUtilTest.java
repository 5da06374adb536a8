package com.huawei.cli.util;

import static org.junit.Assert.assertArrayEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

public class FileUtilTest {
    /**
     * A report that is not UTF-8 cannot be read, so nothing is written into it.
     */
    @Test
    public void writeToFileKeepsAFileItCannotRead() throws Exception {
        Path file = Files.createTempFile("report", ".html");
        byte[] bytes = {'a', '\n', (byte) 0xff, '\n'};
        Files.write(file, bytes);
        try {
            FileUtil.writeToFile("b", file.toString(), FileUtil.findLineNum(file.toString(), "<script>"));
            assertArrayEquals(bytes, Files.readAllBytes(file));
        } finally {
            Files.delete(file);
        }
    }
}
