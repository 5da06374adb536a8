/*
 * libattach: the HotSpot attach transport for com.huawei.thor.guardian.jni.Attach and
 * com.huawei.cli.attach.Attach (same natives under two class names), as VirtualMachineImpl uses
 * them: SIGQUIT to start the target's attach listener, then an AF_UNIX stream socket to
 * /tmp/.java_pid<pid> (reached through /proc/<pid>/root) on which the request is written and
 * the reply read.
 *
 * Failures throw java.io.IOException with the strerror text (e.g. "Broken pipe", which the
 * attach services look for); connect also refuses a socket file owned by another user, with the
 * message that AttachUtil looks for.
 */
#define _GNU_SOURCE
#include <errno.h>
#include <fcntl.h>
#include <jni.h>
#include <signal.h>
#include <stdio.h>
#include <string.h>
#include <sys/socket.h>
#include <sys/stat.h>
#include <sys/types.h>
#include <sys/un.h>
#include <unistd.h>

#define IO_BUFFER 8192

static void throw_new(JNIEnv* env, const char* class_name, const char* message) {
    jclass cls = (*env)->FindClass(env, class_name);
    if (cls != NULL) {
        (*env)->ThrowNew(env, cls, message);
    }
}

static void throw_io(JNIEnv* env, const char* message) {
    throw_new(env, "java/io/IOException", message);
}

static void throw_errno(JNIEnv* env, int err) {
    throw_io(env, strerror(err));
}

static int check_range(JNIEnv* env, jbyteArray buf, jint off, jint len) {
    if (buf == NULL) {
        throw_new(env, "java/lang/NullPointerException", "buffer");
        return 0;
    }
    jsize size = (*env)->GetArrayLength(env, buf);
    if (off < 0 || len < 0 || off > size - len) {
        throw_new(env, "java/lang/ArrayIndexOutOfBoundsException", "offset/length out of the buffer");
        return 0;
    }
    return 1;
}

/* Throws IOException if the process cannot be signalled (ESRCH, EPERM). */
static void send_quit(JNIEnv* env, jint pid) {
    if (kill((pid_t) pid, SIGQUIT) != 0) {
        throw_errno(env, errno);
    }
}

/*
 * Like the JDK's attach provider, only a socket file of the effective user (or any, for root) and
 * without group/other access is trusted.
 */
static int check_socket_file(JNIEnv* env, const char* path) {
    struct stat st;
    if (stat(path, &st) != 0) {
        throw_errno(env, errno);
        return 0;
    }
    uid_t uid = geteuid();
    char message[256];
    if (uid != 0 && st.st_uid != uid) {
        snprintf(message, sizeof(message),
                 "file should be owned by the current user (which is %u) but is owned by %u",
                 (unsigned) uid, (unsigned) st.st_uid);
        throw_io(env, message);
        return 0;
    }
    if ((st.st_mode & (S_IRGRP | S_IWGRP | S_IROTH | S_IWOTH)) != 0) {
        snprintf(message, sizeof(message),
                 "file should only be readable and writable by the owner but has 0%03o access",
                 (unsigned) (st.st_mode & 0777));
        throw_io(env, message);
        return 0;
    }
    return 1;
}

/*
 * Returns the connected descriptor, never 0-2: VirtualMachineImpl closes the fd variable (still 0)
 * when connect throws, so descriptors below 3 are never handed out and close ignores them.
 */
static jint connect_socket(JNIEnv* env, jstring jpath) {
    if (jpath == NULL) {
        throw_new(env, "java/lang/NullPointerException", "path");
        return -1;
    }
    const char* path = (*env)->GetStringUTFChars(env, jpath, NULL);
    if (path == NULL) {
        return -1;
    }
    struct sockaddr_un addr;
    memset(&addr, 0, sizeof(addr));
    addr.sun_family = AF_UNIX;
    if (strlen(path) >= sizeof(addr.sun_path)) {
        (*env)->ReleaseStringUTFChars(env, jpath, path);
        throw_io(env, "socket path too long");
        return -1;
    }
    strcpy(addr.sun_path, path);
    int ok = check_socket_file(env, path);
    (*env)->ReleaseStringUTFChars(env, jpath, path);
    if (!ok) {
        return -1;
    }

    int fd = socket(AF_UNIX, SOCK_STREAM | SOCK_CLOEXEC, 0);
    if (fd < 0) {
        throw_errno(env, errno);
        return -1;
    }
    if (fd < 3) {
        int moved = fcntl(fd, F_DUPFD_CLOEXEC, 3);
        int err = errno;
        close(fd);
        if (moved < 0) {
            throw_errno(env, err);
            return -1;
        }
        fd = moved;
    }
    int rc;
    do {
        rc = connect(fd, (struct sockaddr*) &addr, sizeof(addr));
    } while (rc != 0 && errno == EINTR);
    if (rc != 0) {
        int err = errno;
        close(fd);
        throw_errno(env, err);
        return -1;
    }
    return fd;
}

static void close_socket(jint fd) {
    if (fd > 2) {
        close(fd);
    }
}

/* Returns the number of bytes read, or -1 at end of stream. */
static jint read_socket(JNIEnv* env, jint fd, jbyteArray buf, jint off, jint len) {
    if (!check_range(env, buf, off, len)) {
        return -1;
    }
    if (len == 0) {
        return 0;
    }
    char chunk[IO_BUFFER];
    size_t want = (size_t) len < sizeof(chunk) ? (size_t) len : sizeof(chunk);
    ssize_t n;
    do {
        n = read(fd, chunk, want);
    } while (n < 0 && errno == EINTR);
    if (n < 0) {
        throw_errno(env, errno);
        return -1;
    }
    if (n == 0) {
        return -1;
    }
    (*env)->SetByteArrayRegion(env, buf, off, (jsize) n, (const jbyte*) chunk);
    return (jint) n;
}

/* Writes all len bytes; a closed peer gives IOException("Broken pipe") rather than SIGPIPE. */
static void write_socket(JNIEnv* env, jint fd, jbyteArray buf, jint off, jint len) {
    if (!check_range(env, buf, off, len)) {
        return;
    }
    char chunk[IO_BUFFER];
    while (len > 0) {
        jint part = len < (jint) sizeof(chunk) ? len : (jint) sizeof(chunk);
        (*env)->GetByteArrayRegion(env, buf, off, part, (jbyte*) chunk);
        jint done = 0;
        while (done < part) {
            ssize_t n = send(fd, chunk + done, (size_t) (part - done), MSG_NOSIGNAL);
            if (n < 0) {
                if (errno == EINTR) {
                    continue;
                }
                throw_errno(env, errno);
                return;
            }
            done += (jint) n;
        }
        off += part;
        len -= part;
    }
}

#define ATTACH_NATIVES(PREFIX)                                                                    \
    JNIEXPORT void JNICALL PREFIX##_sendQuitTo(JNIEnv* env, jclass cls, jint pid) {               \
        (void) cls;                                                                               \
        send_quit(env, pid);                                                                      \
    }                                                                                             \
    JNIEXPORT jint JNICALL PREFIX##_connect(JNIEnv* env, jclass cls, jstring path) {              \
        (void) cls;                                                                               \
        return connect_socket(env, path);                                                         \
    }                                                                                             \
    JNIEXPORT void JNICALL PREFIX##_close(JNIEnv* env, jclass cls, jint fd) {                     \
        (void) env;                                                                               \
        (void) cls;                                                                               \
        close_socket(fd);                                                                         \
    }                                                                                             \
    JNIEXPORT jint JNICALL PREFIX##_read(JNIEnv* env, jclass cls, jint fd, jbyteArray buf,        \
                                         jint off, jint len) {                                    \
        (void) cls;                                                                               \
        return read_socket(env, fd, buf, off, len);                                               \
    }                                                                                             \
    JNIEXPORT void JNICALL PREFIX##_write(JNIEnv* env, jclass cls, jint fd, jbyteArray buf,       \
                                          jint off, jint len) {                                   \
        (void) cls;                                                                               \
        write_socket(env, fd, buf, off, len);                                                     \
    }

ATTACH_NATIVES(Java_com_huawei_thor_guardian_jni_Attach)
ATTACH_NATIVES(Java_com_huawei_cli_attach_Attach)
