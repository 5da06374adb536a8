/*
 * libpermission: com.huawei.thor.guardian.jni.Permission.setEuidAndEgid. A guardian run by root
 * takes the effective uid/gid of a target JVM's user before attaching (the target only trusts
 * its own user's files) and returns to 0/0 afterwards; the real and saved ids stay root, so the
 * switch can be undone. glibc applies the change to every thread of the process.
 */
#include <errno.h>
#include <jni.h>
#include <sys/types.h>
#include <unistd.h>

/*
 * Returns 0 on success, otherwise the errno of the failing call; on failure the ids are left
 * as they were when possible.
 */
JNIEXPORT jint JNICALL
Java_com_huawei_thor_guardian_jni_Permission_setEuidAndEgid(JNIEnv* env, jclass cls, jint euid, jint egid) {
    (void) env;
    (void) cls;
    uid_t old_euid = geteuid();
    gid_t old_egid = getegid();

    /* changing the gid needs root's euid: take it back first if another user's is held */
    if (old_euid != 0 && seteuid(0) != 0) {
        return errno;
    }
    if (setegid((gid_t) egid) != 0) {
        int err = errno;
        if (old_euid != 0) {
            seteuid(old_euid);
        }
        return err;
    }
    if (seteuid((uid_t) euid) != 0) {
        int err = errno;
        setegid(old_egid);
        if (old_euid != 0) {
            seteuid(old_euid);
        }
        return err;
    }
    return 0;
}
