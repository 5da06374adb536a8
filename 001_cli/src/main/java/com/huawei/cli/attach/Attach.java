/*
 * Loads the native libattach.so from the Guardian lib directory when the class loads, and exposes
 * its functions as static native methods that work on process ids and int descriptors.
 */
package com.huawei.cli.attach;

import com.huawei.thor.guardian.recording.RecordingTransfer;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Attach {
    private static final Logger log = LoggerFactory.getLogger(Attach.class);
    private static boolean isLibraryLoaded;

    static {
        isLibraryLoaded = false;
        try {
            String path = RecordingTransfer.GUARDIAN_DIR + "lib" + File.separator + "libattach.so";
            // A missing file leaves the flag false with no log message; only a link error is
            // logged.
            if (new File(path).exists()) {
                System.load(path);
                isLibraryLoaded = true;
            }
        } catch (UnsatisfiedLinkError e) {
            log.error("fail to loadLibrary: libattach, cause: {}", e.getMessage());
        }
    }

    /**
     * Callers should check this first, because calling a native method whose library is not loaded
     * throws UnsatisfiedLinkError.
     */
    public static boolean isInitSuccess() {
        return isLibraryLoaded;
    }

    public static native void sendQuitTo(int pid);

    /**
     * The returned int is the fd that close, read and write take.
     */
    public static native int connect(String path);

    public static native void close(int fd);

    public static native int read(int fd, byte[] buffer, int offset, int length);

    public static native void write(int fd, byte[] buffer, int offset, int length);
}
