package com.huawei.cli.util;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * File helpers of the CLI. Failures are logged, not thrown.
 */
public class FileUtil {
    private static final Logger log = LoggerFactory.getLogger(FileUtil.class);

    private FileUtil() {
    }

    /**
     * Deletes the file, if it exists.
     *
     * @param filePath path of the file
     */
    public static void deleteFile(String filePath) {
        try {
            Files.deleteIfExists(Paths.get(filePath));
        } catch (IOException e) {
            log.warn("delete {} failed!", filePath);
        }
    }

    /**
     * Reads a value from a properties file on the classpath, e.g. fileName "url.properties" is read
     * from the root of the classpath.
     *
     * @param fileName name of the properties file
     * @param key key of the value
     * @return the value, "" when the file or the key is absent
     */
    public static String readFileValue(String fileName, String key) {
        Properties properties = new Properties();
        try (InputStream stream = FileUtil.class.getResourceAsStream("/" + fileName)) {
            if (stream == null) {
                return "";
            }
            properties.load(stream);
        } catch (IOException e) {
            log.warn("read {} failed!", fileName);
        }
        return properties.getProperty(key, "");
    }

    /**
     * Copies the file, replacing the destination if it exists.
     *
     * @param srcPath path of the source file
     * @param destPath path of the destination file
     */
    public static void copyFile(String srcPath, String destPath) {
        try {
            Files.copy(Paths.get(srcPath), Paths.get(destPath), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            log.error("copy {} to {} failed!", srcPath, destPath);
        }
    }

    /**
     * Finds the first line that contains the text.
     *
     * @param filePath path of the file
     * @param text text to find
     * @return index of the line, the first line is 0; -1 when no line contains the text
     */
    public static int findLineNum(String filePath, String text) {
        List<String> lines = readLines(Paths.get(filePath));
        for (int i = 0; i < lines.size(); i++) {
            if (lines.get(i).contains(text)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Inserts the content as new lines after the line with the index, e.g. after the line that
     * findLineNum found.
     *
     * @param content content to insert
     * @param filePath path of the file
     * @param lineNum index of the line, the first line is 0
     */
    public static void writeToFile(String content, String filePath, int lineNum) {
        Path path = Paths.get(filePath);
        List<String> lines;
        try {
            lines = Files.exists(path) ? Files.readAllLines(path, StandardCharsets.UTF_8) : new ArrayList<>();
        } catch (IOException e) {
            log.error("read {} failed!", path);
            return;
        }
        lines.add(lineNum + 1, content);
        try {
            Files.write(path, lines, StandardCharsets.UTF_8);
        } catch (IOException e) {
            log.error("write {} failed!", filePath);
        }
    }

    private static List<String> readLines(Path path) {
        try {
            return Files.readAllLines(path, StandardCharsets.UTF_8);
        } catch (IOException e) {
            log.error("read {} failed!", path);
            return new ArrayList<>();
        }
    }
}
