/*
 * Loads the native libattach.so from the guardian lib directory once, when the class is
 * initialised, and exposes its native functions as static methods. The library is loaded only if
 * the file exists. A missing file leaves isLibraryLoaded false without logging anything, while a
 * link failure is logged, so isInitSuccess reports whether the library was loaded.
 */
package com.huawei.thor.guardian.jni;

import com.huawei.thor.guardian.recording.RecordingTransfer;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * JNI attach.
 *
 */
public class Attach {
    private static final Logger log = LoggerFactory.getLogger(Attach.class);

    private static boolean isLibraryLoaded = false;

    static {
        try {
            String path = RecordingTransfer.GUARDIAN_DIR + "lib" + File.separator + "libattach.so";
            if (new File(path).exists()) {
                System.load(path);
                isLibraryLoaded = true;
            }
        } catch (UnsatisfiedLinkError e) {
            log.error("fail to loadLibrary: libattach, cause: {}", e.getMessage());
        }
    }

    public static boolean isInitSuccess() {
        return isLibraryLoaded;
    }

    public static native void sendQuitTo(int pid);

    public static native int connect(String path);

    public static native void close(int fd);

    public static native int read(int fd, byte[] buf, int offset, int length);

    public static native void write(int fd, byte[] buf, int offset, int length);
}
