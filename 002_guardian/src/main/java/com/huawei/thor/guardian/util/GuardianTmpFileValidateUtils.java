/*
 * Records baseline SHA-512 digests, concatenated as hex, for every entry in the directory that
 * FileUtils.findJarDir returns for GuardianWorker, and for the "pki" directory beside it.
 * validateGuardianTmpFile later recomputes both values and compares them with the baselines. The
 * tmp baseline is fixed when the class loads, while setHashOfPki can replace the pki baseline.
 * Hashing of the pki directory during validation runs under the singleton's lock, which other code
 * can also take through getLock.
 */
package com.huawei.thor.guardian.util;

import com.huawei.thor.guardian.GuardianWorker;
import com.huawei.thor.profiler.util.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 校验文件hash值接口
 *
 */
public class GuardianTmpFileValidateUtils {

    private static final Logger log = LoggerFactory.getLogger(GuardianTmpFileValidateUtils.class);
    /**
     * Computed once during class initialization. If the jar directory cannot be located, the value
     * is an empty string rather than null.
     */
    private static final String INITIAL_HASH_OF_GUARDIAN_TMP_FILE = getSumHashOfTmpFile();

    /**
     * This field is not final because setHashOfPki overwrites it with the value that later
     * validations compare against.
     */
    private static String initialHashOfPki = getHashOfPki();


    /**
     * There is one lock per singleton, so every caller of getInstance().getLock() shares it.
     */
    private final Lock lock;

    private GuardianTmpFileValidateUtils(){
        lock = new ReentrantLock();
    }

   /**
    * 创建懒汉式单例模式
    */
    private static class LazyHolder{
        private static final GuardianTmpFileValidateUtils INSTANCE = new GuardianTmpFileValidateUtils();
    }

    public static GuardianTmpFileValidateUtils getInstance(){
        return LazyHolder.INSTANCE;
    }


    /**
     * 校验文件hash值是否被修改
     *
     * @return 文件hash值是否与初始值一致
     */
    public boolean validateGuardianTmpFile() {
        // Stays empty if the lock loop never finishes, and is replaced by the recomputed pki value
        // once the lock is held.
        String hashOfPki = "";
        boolean isGotLock;
        Lock validateLock;

        // Calls tryLock again and again, without sleeping or blocking, until it succeeds. The lock
        // comes from getInstance, which is the same object as this singleton.
        do {
            validateLock = GuardianTmpFileValidateUtils.getInstance().getLock();
            isGotLock = validateLock.tryLock();
        } while (!isGotLock);

        try {
            hashOfPki = getHashOfPki();
        } finally {
            // Runs in finally, so the lock is released even when hashing throws a runtime
            // exception.
            validateLock.unlock();
        }

        // The tmp directory is hashed outside the lock because only the pki hashing is guarded.
        String hashOfLibs = getSumHashOfTmpFile();

        // Returns true only when both baselines are non-null and both recomputed strings match
        // exactly. Each string is the digests joined in listFiles order, so the result also
        // depends on that order staying the same between runs.
        return !(Objects.isNull(INITIAL_HASH_OF_GUARDIAN_TMP_FILE) || Objects.isNull(initialHashOfPki))
                && hashOfLibs.equals(INITIAL_HASH_OF_GUARDIAN_TMP_FILE) && hashOfPki.equals(initialHashOfPki);
    }

    /**
     * 获取tmp文件的sha值
     * @return sha值
     */
    private static String getSumHashOfTmpFile() {
        List<String> libsPath = null;
        File jarDir;
        StringBuilder sumHashOfFile = new StringBuilder("");

        // If no directory is found, the method skips hashing and returns an empty string.
        jarDir = FileUtils.findJarDir(GuardianWorker.class).orElse(null);

        if (jarDir != null) {
            try {
                String path = jarDir.getPath();
                libsPath = getFileByPath(path);
                sumHashOfFile.append(checkSumOfFile(libsPath));
            } catch (InvalidPathException | UnsupportedOperationException e) {
                log.error("failed to locate the file of guardian tmp : ", e);
            }
        }

        return sumHashOfFile.toString();
    }

    /**
     * 获取pki的sha值
     * @return sha值
     */
    public static String getHashOfPki() {
        List<String> pkiPath = null;
        File jarDir;
        StringBuilder hashOfPki = new StringBuilder("");

        jarDir = FileUtils.findJarDir(GuardianWorker.class).orElse(null);

        if (jarDir != null) {
            try {
                String path = jarDir.getPath();
                // The pki directory is reached as jarDir/../pki. The path is not normalized before
                // it is listed.
                pkiPath = getFileByPath(path + File.separator + ".." + File.separator + "pki");
                hashOfPki.append(checkSumOfFile(pkiPath));
            } catch (InvalidPathException | UnsupportedOperationException e) {
                log.error("failed to locate the file of guardian tmp : ", e);
            }
        }

        return hashOfPki.toString();
    }

    /**
     * 计算指定目录下文件的sha值
     * @param filesPath 目标目录下文件路径
     * @return 指定目录下文件的sha值
     */
    private static String checkSumOfFile(List<String> filesPath) {
        StringBuilder result = new StringBuilder();

        // An empty list gives an empty string. For example, two readable files give their two hex
        // digests appended in list order.
        if (filesPath.size() > 0) {
            for (String path : filesPath) {
                getHashOfFile(result, path);
            }
        }

        return result.toString();
    }

    /**
     * Appends the hex form of the 64-byte SHA-512 digest of one file to result. If the file cannot
     * be read, nothing is appended, so the combined string just becomes shorter.
     */
    private static void getHashOfFile(StringBuilder result, String path) {
        try (FileInputStream fis = new FileInputStream(path)) {
            MessageDigest digest = MessageDigest.getInstance("SHA-512");

            byte[] block = new byte[4096];
            int length;
            // Reads in chunks of 4096 bytes and stops when read returns -1 at end of file.
            while ((length = fis.read(block)) > 0) {
                digest.update(block, 0, length);
            }

            result.append(BaseConverter.byteToHexBinary(digest.digest()));
        } catch (NoSuchAlgorithmException | IOException e) {
            log.warn("failed to get the check sum of the guardian tmp files {}. "
                    + "e.getMessage() : {}", path, e.getMessage());
            log.error("failed to get the check sum. stack trace : ", e);
        }
    }

    /**
     * Lists the direct entries of one directory as path strings. Subdirectories are listed too,
     * and opening one of them in getHashOfFile fails and is logged.
     */
    private static List<String> getFileByPath(String filePath) {
        List<String> filesPath = new ArrayList<>();

        if (filePath == null) {
            return Collections.emptyList();
        }

        Path  path = Paths.get(filePath);
        File pathFile = path.toFile();
        // listFiles returns null when the path is not a directory or cannot be read. That case
        // yields an empty list.
        File[] listFiles = pathFile.listFiles();

        if (listFiles != null && listFiles.length > 0) {
            for (File file : listFiles) {
                filesPath.add(file.getPath());
            }
        }

        return filesPath;
    }

    /**
     * Replaces the pki baseline that later validations compare against.
     */
    public static void setHashOfPki(String initialHashOfPki) {
        GuardianTmpFileValidateUtils.initialHashOfPki = initialHashOfPki;
    }

    public Lock getLock() {
        return lock;
    }
}
