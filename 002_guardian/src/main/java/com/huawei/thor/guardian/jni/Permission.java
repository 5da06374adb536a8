/*
 * Loads the native libpermission.so from the guardian lib directory when the class is first
 * initialised, and exposes one native method, setEuidAndEgid, which takes euid and egid values and
 * returns an int. isLibraryLoaded becomes true only when the file exists and System.load succeeds.
 * A missing file is not logged, but a link failure is, so isInitSuccess tells callers whether the
 * native method was linked.
 */
package com.huawei.thor.guardian.jni;

import com.huawei.thor.guardian.recording.RecordingTransfer;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * JNI permission.
 *
 */
public class Permission {
    private static final Logger log = LoggerFactory.getLogger(Permission.class);

    private static boolean isLibraryLoaded = false;

    static {
        try {
            String path = RecordingTransfer.GUARDIAN_DIR + "lib" + File.separator + "libpermission.so";
            if (new File(path).exists()) {
                System.load(path);
                isLibraryLoaded = true;
            }
        } catch (UnsatisfiedLinkError e) {
            log.error("fail to loadLibrary: libpermission, cause: {}", e.getMessage());
        }
    }

    /**
     * Check whether the init is success.
     * @return true if success; otherwise, false
     */
    public static boolean isInitSuccess() {
        return isLibraryLoaded;
    }

    public static native int setEuidAndEgid(int euid, int egid);
}
