/*
 * Static helpers that find the directory holding a class's jar, delete files and folders, and
 * check paths before use. The string form of deleteFile first rejects paths containing "..", then
 * hands off to the recursive File form. checkWriteSafe also applies that ".." check. Delete
 * failures are only logged, while a failed path or access check throws IllegalArgumentException.
 */
package com.huawei.thor.profiler.util;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FileUtils {
    private static final Logger log = LoggerFactory.getLogger(FileUtils.class);

    /**
     * 搜索Agent目录
     *
     * @param instrumentClass 探针存活的类
     * @return 类所在jar包的父目录；不是jar包时返回空
     */
    public static Optional<File> findJarDir(Class<?> instrumentClass) {
        File jarFilePath = null;
        try {
            // Turns the location the class was loaded from, which is a jar file or a classes
            // directory, into a File via its URI.
            jarFilePath = new File(instrumentClass.getProtectionDomain().getCodeSource().getLocation().toURI());
            String canonicalPath = jarFilePath.getCanonicalPath();
            // Only a jar qualifies, so a class loaded from a directory such as "build/classes"
            // gives an empty result.
            if (!canonicalPath.endsWith(".jar")) {
                return Optional.empty();
            }
            // ofNullable covers a jar sitting at a filesystem root, whose parent is null.
            return Optional.ofNullable(jarFilePath.getParentFile());
        } catch (IOException | URISyntaxException e) {
            log.warn("failed to locate agent jar file path. e.getMessage() : {}", e.getMessage());
            return Optional.empty();
        }
    }

    /**
     * 删除文件
     *
     * @param filePath 待删除的文件地址
     */
    public static void deleteFile(String filePath) {
        if (Strings.isNullOrEmpty(filePath)) {
            return;
        }

        // Runs before any File is built, so "/tmp/../etc" throws instead of deleting anything.
        validatePath(filePath);

        File file = new File(filePath);
        deleteFile(file);
    }

    public static void deleteFile(File file) {

        // A missing path returns quietly, so deleting the same path twice is harmless.
        if (!file.exists()) {
            return;
        }

        if (!file.isDirectory()) {
            // 文件
            if (!file.delete()) {
                log.warn("delete {} failed!", file.getName());
            }
        } else {
            // 文件夹
            File[] subFiles = file.listFiles();
            // listFiles returns null when the directory cannot be listed, so the children are
            // skipped and only the directory delete is tried.
            if (subFiles != null) {
                // Children go first, depth-first, because File.delete fails on a non-empty
                // directory; if any child survives, the parent delete fails and is logged too.
                for (File subFile : subFiles) {
                    deleteFile(subFile);
                }
            }

            if (!file.delete()) {
                log.warn("delete {} failed!", file.getName());
            }
        }
    }

    public static void checkWriteSafe(String path) {
        validatePath(path);

        File f = new File(path);
        boolean writable;
        // For a path that does not exist yet, its absolute parent is tested instead, so
        // "out/report.txt" asks whether "out" is writable.
        if (f.exists()) {
            // dir exists
            writable = Files.isWritable(Paths.get(path));
        } else {
            // dir not exists
            writable = Files.isWritable(Paths.get(f.getAbsoluteFile().getParent()));
        }

        if (!writable) {
            throw new IllegalArgumentException(path + " can't be writable");
        }
    }

    public static void checkReadSafe(String path) {
        boolean readable = Files.isReadable(Paths.get(path));

        if (!readable) {
            throw new IllegalArgumentException(path + " can't be readable");
        }
    }

    public static void validatePath(String path) {
        // The pattern matches any two consecutive dots anywhere in the string, so a name like
        // "v1..2" is rejected as well; null and empty paths pass.
        if (Strings.isNotEmpty(path) && path.matches(".*\\.\\..*")) {
            throw new IllegalArgumentException("unsafe path: " + path);
        }
    }

    public static void deleteEmptyFolder(String folder) {
        File file = new File(folder);
        if (file.isDirectory() && file.listFiles().length == 0) {
            if (!file.delete()) {
                log.warn("delete {} failed!", folder);
            }
        }
    }

    public static boolean exists(String path) {
        File file = new File(path);
        return file.exists();
    }
}
