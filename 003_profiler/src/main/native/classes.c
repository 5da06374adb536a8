/*
 * Natives of com.huawei.thor.profiler.util.MethodInvokeUtil: class-file bytes of loaded classes
 * (a retransformation whose ClassFileLoadHook copies the bytes and changes nothing), the
 * class-prepare listener that calls MethodInvokeUtil.loadingClassHook, and plain retransformation.
 */
#include <pthread.h>
#include <stdlib.h>
#include <string.h>

#include "agent.h"

/* The capture the current thread is waiting for inside RetransformClasses. */
typedef struct {
    jclass target;
    const char* name;   /* internal name, e.g. "java/lang/String" */
    size_t name_len;
    unsigned char* data;
    jint len;
} capture;

static __thread capture* thread_capture = NULL;
/* Set while this thread runs loadingClassHook, so classes it loads are not reported to itself. */
static __thread int thread_in_hook = 0;

/* The ClassFileLoadHook event is on while at least one capture runs. */
static pthread_mutex_t hook_lock = PTHREAD_MUTEX_INITIALIZER;
static int hook_users = 0;

/* Class-prepare listener state. */
static pthread_mutex_t listen_lock = PTHREAD_MUTEX_INITIALIZER;
static volatile int listening = 0;
static jclass hook_class = NULL;
static jmethodID hook_method = NULL;

void JNICALL classes_file_load_hook(jvmtiEnv* jvmti, JNIEnv* jni, jclass class_being_redefined,
                                    jobject loader, const char* name, jobject protection_domain,
                                    jint class_data_len, const unsigned char* class_data,
                                    jint* new_class_data_len, unsigned char** new_class_data) {
    (void) jvmti;
    (void) loader;
    (void) protection_domain;
    (void) new_class_data_len;
    (void) new_class_data;
    capture* c = thread_capture;
    if (c == NULL || c->data != NULL || class_being_redefined == NULL || class_data == NULL || name == NULL) {
        return;
    }
    /*
     * HotSpot reports a class that loads on this thread during the retransformation with the
     * same class_being_redefined, so the name must match too.
     */
    if (strlen(name) != c->name_len || strncmp(name, c->name, c->name_len) != 0
            || !(*jni)->IsSameObject(jni, class_being_redefined, c->target)) {
        return;
    }
    unsigned char* copy = malloc(class_data_len > 0 ? (size_t) class_data_len : 1);
    if (copy != NULL) {
        memcpy(copy, class_data, (size_t) class_data_len);
        c->data = copy;
        c->len = class_data_len;
    }
}

static void hook_acquire(void) {
    pthread_mutex_lock(&hook_lock);
    if (hook_users++ == 0) {
        (*agent_jvmti)->SetEventNotificationMode(agent_jvmti, JVMTI_ENABLE, JVMTI_EVENT_CLASS_FILE_LOAD_HOOK, NULL);
    }
    pthread_mutex_unlock(&hook_lock);
}

static void hook_release(void) {
    pthread_mutex_lock(&hook_lock);
    if (--hook_users == 0) {
        (*agent_jvmti)->SetEventNotificationMode(agent_jvmti, JVMTI_DISABLE, JVMTI_EVENT_CLASS_FILE_LOAD_HOOK, NULL);
    }
    pthread_mutex_unlock(&hook_lock);
}

static void throw_jvmti_error(JNIEnv* env, const char* what, jvmtiError err) {
    char message[256];
    char* name = NULL;
    if ((*agent_jvmti)->GetErrorName(agent_jvmti, err, &name) != JVMTI_ERROR_NONE) {
        name = NULL;
    }
    snprintf(message, sizeof(message), "%s failed: %s (%d)", what, name != NULL ? name : "JVMTI error", (int) err);
    if (name != NULL) {
        (*agent_jvmti)->Deallocate(agent_jvmti, (unsigned char*) name);
    }
    jclass cls = (*env)->FindClass(env, "java/lang/IllegalStateException");
    if (cls != NULL) {
        (*env)->ThrowNew(env, cls, message);
    }
}

/*
 * Returns the class file as the VM would hand it to a retransforming agent (reconstituted from
 * the loaded class, after earlier non-retransforming transformations), or null when the class
 * cannot be retransformed (primitive, array, hidden, no capability) or while this thread is
 * already capturing.
 */
JNIEXPORT jbyteArray JNICALL
Java_com_huawei_thor_profiler_util_MethodInvokeUtil_getClassBytesFromMemory(JNIEnv* env, jclass util, jclass target) {
    (void) util;
    if (target == NULL || agent_jvmti == NULL || !agent_can_retransform || thread_capture != NULL) {
        return NULL;
    }
    jboolean modifiable = JNI_FALSE;
    if ((*agent_jvmti)->IsModifiableClass(agent_jvmti, target, &modifiable) != JVMTI_ERROR_NONE || !modifiable) {
        return NULL;
    }

    char* signature = NULL;
    if ((*agent_jvmti)->GetClassSignature(agent_jvmti, target, &signature, NULL) != JVMTI_ERROR_NONE
            || signature == NULL) {
        return NULL;
    }
    size_t signature_len = strlen(signature);
    if (signature_len < 3 || signature[0] != 'L' || signature[signature_len - 1] != ';') {
        (*agent_jvmti)->Deallocate(agent_jvmti, (unsigned char*) signature);
        return NULL;
    }

    capture c;
    c.target = target;
    c.name = signature + 1;
    c.name_len = signature_len - 2;
    c.data = NULL;
    c.len = 0;
    thread_capture = &c;
    hook_acquire();
    jvmtiError err = (*agent_jvmti)->RetransformClasses(agent_jvmti, 1, &target);
    hook_release();
    thread_capture = NULL;
    (*agent_jvmti)->Deallocate(agent_jvmti, (unsigned char*) signature);

    jbyteArray result = NULL;
    if (err == JVMTI_ERROR_NONE && c.data != NULL) {
        result = (*env)->NewByteArray(env, c.len);
        if (result != NULL) {
            (*env)->SetByteArrayRegion(env, result, 0, c.len, (const jbyte*) c.data);
        }
    }
    free(c.data);
    return result;
}

/*
 * Calls MethodInvokeUtil.loadingClassHook(klass) for every class prepared while listening. Calls
 * are skipped for classes that the hook itself (or a running capture) causes to load on the same
 * thread; exceptions thrown by the hook are cleared.
 */
void JNICALL classes_prepare(jvmtiEnv* jvmti, JNIEnv* jni, jthread thread, jclass klass) {
    (void) jvmti;
    (void) thread;
    if (!listening || thread_in_hook || thread_capture != NULL) {
        return;
    }
    pthread_mutex_lock(&listen_lock);
    jclass cls = listening && hook_class != NULL ? (*jni)->NewLocalRef(jni, hook_class) : NULL;
    jmethodID method = hook_method;
    pthread_mutex_unlock(&listen_lock);
    if (cls == NULL) {
        return;
    }

    jthrowable pending = (*jni)->ExceptionOccurred(jni);
    if (pending != NULL) {
        (*jni)->ExceptionClear(jni);
    }
    thread_in_hook = 1;
    (*jni)->CallStaticVoidMethod(jni, cls, method, klass);
    thread_in_hook = 0;
    if ((*jni)->ExceptionCheck(jni)) {
        (*jni)->ExceptionClear(jni);
    }
    if (pending != NULL) {
        (*jni)->Throw(jni, pending);
        (*jni)->DeleteLocalRef(jni, pending);
    }
    (*jni)->DeleteLocalRef(jni, cls);
}

JNIEXPORT void JNICALL
Java_com_huawei_thor_profiler_util_MethodInvokeUtil_startListeningClassLoad(JNIEnv* env, jclass util) {
    if (agent_jvmti == NULL) {
        return;
    }
    jmethodID method = (*env)->GetStaticMethodID(env, util, "loadingClassHook", "(Ljava/lang/Class;)V");
    if (method == NULL) {
        return; /* NoSuchMethodError is pending */
    }
    jclass global = (*env)->NewGlobalRef(env, util);
    if (global == NULL) {
        return;
    }
    pthread_mutex_lock(&listen_lock);
    if (hook_class != NULL) {
        (*env)->DeleteGlobalRef(env, hook_class);
    }
    hook_class = global;
    hook_method = method;
    listening = 1;
    (*agent_jvmti)->SetEventNotificationMode(agent_jvmti, JVMTI_ENABLE, JVMTI_EVENT_CLASS_PREPARE, NULL);
    pthread_mutex_unlock(&listen_lock);
}

JNIEXPORT void JNICALL
Java_com_huawei_thor_profiler_util_MethodInvokeUtil_stopListeningClassLoad(JNIEnv* env, jclass util) {
    (void) util;
    if (agent_jvmti == NULL) {
        return;
    }
    pthread_mutex_lock(&listen_lock);
    listening = 0;
    (*agent_jvmti)->SetEventNotificationMode(agent_jvmti, JVMTI_DISABLE, JVMTI_EVENT_CLASS_PREPARE, NULL);
    if (hook_class != NULL) {
        (*env)->DeleteGlobalRef(env, hook_class);
        hook_class = NULL;
    }
    hook_method = NULL;
    pthread_mutex_unlock(&listen_lock);
}

/*
 * Retransforms the first len classes of the array (fewer if the array is shorter), skipping null
 * and unmodifiable ones. A JVMTI failure is thrown as IllegalStateException.
 */
JNIEXPORT void JNICALL
Java_com_huawei_thor_profiler_util_MethodInvokeUtil_reTransformClasses(JNIEnv* env, jclass util,
                                                                      jobjectArray classes, jint len) {
    (void) util;
    if (classes == NULL || len <= 0 || agent_jvmti == NULL) {
        return;
    }
    if (!agent_can_retransform) {
        throw_jvmti_error(env, "RetransformClasses", JVMTI_ERROR_MUST_POSSESS_CAPABILITY);
        return;
    }
    jsize n = (*env)->GetArrayLength(env, classes);
    if (len < n) {
        n = len;
    }
    if ((*env)->EnsureLocalCapacity(env, n + 16) != 0) {
        return; /* OutOfMemoryError is pending */
    }
    jclass* list = malloc((size_t) n * sizeof(jclass));
    if (list == NULL) {
        return;
    }
    jint count = 0;
    for (jsize i = 0; i < n; i++) {
        jclass cls = (jclass) (*env)->GetObjectArrayElement(env, classes, i);
        jboolean modifiable = JNI_FALSE;
        if (cls != NULL && (*agent_jvmti)->IsModifiableClass(agent_jvmti, cls, &modifiable) == JVMTI_ERROR_NONE
                && modifiable) {
            list[count++] = cls;
        } else if (cls != NULL) {
            (*env)->DeleteLocalRef(env, cls);
        }
    }
    if (count > 0) {
        jvmtiError err = (*agent_jvmti)->RetransformClasses(agent_jvmti, count, list);
        if (err != JVMTI_ERROR_NONE) {
            throw_jvmti_error(env, "RetransformClasses", err);
        }
    }
    for (jint i = 0; i < count; i++) {
        (*env)->DeleteLocalRef(env, list[i]);
    }
    free(list);
}
