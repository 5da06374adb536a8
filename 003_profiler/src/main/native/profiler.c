/*
 * Natives of com.huawei.thor.profiler.agent.ProfilerJvmTiAnalysis (the compiled-code ones are in
 * code.c). Sampling is done by async-profiler: the option strings that
 * ProfilerJvmTiAnalysis.toOptions builds are passed to its C API (asprof_execute), and the
 * samples come back as "collapsed" stacks through the output callback.
 */
#define _GNU_SOURCE
#include <dlfcn.h>
#include <limits.h>
#include <pthread.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#include "agent.h"

/* Result codes, as ProfilerJvmTiAnalysis maps them. */
#define RC_OK 0
#define RC_ARG_ERR 100
#define RC_CMD_ERR 200
#define RC_NOT_LOADED 201
#define RC_ALREADY_STARTED 202
#define RC_NOT_STOPPED 203

/* async-profiler C API (asprof.h): an error is a message, NULL means success. */
typedef const char* asprof_error_t;
typedef void (*asprof_writer_t)(const char* buf, size_t size);
typedef void (*asprof_init_t)(void);
typedef const char* (*asprof_error_str_t)(asprof_error_t err);
typedef asprof_error_t (*asprof_execute_t)(const char* command, asprof_writer_t output_callback);
typedef jint (JNICALL *jni_onload_t)(JavaVM* vm, void* reserved);

#define MESSAGE_PKG "com/huawei/thor/profiler/message/"

/* Everything below is guarded by ap_lock. */
static pthread_mutex_t ap_lock = PTHREAD_MUTEX_INITIALIZER;
static char ap_path[PATH_MAX];
static void* ap_handle = NULL;
static int ap_open_reported = 0;
static asprof_init_t ap_init = NULL;
static asprof_execute_t ap_execute = NULL;
static asprof_error_str_t ap_error_str = NULL;
static jni_onload_t ap_jni_onload = NULL;
static int ap_ready = 0;          /* the library has been bound to this JVM */
static int session_active = 0;    /* start succeeded and no stop/clear since */
static char* session_options = NULL;
static int session_jdk_version = 0;
static int session_mode = 0;

/* Output of the command that runs under ap_lock. */
static char* out_data = NULL;
static size_t out_len = 0;
static size_t out_cap = 0;
static int out_failed = 0;

/* interrupt(): no native call waits today; the flag and condition are there for those that will. */
static pthread_mutex_t wait_lock = PTHREAD_MUTEX_INITIALIZER;
static pthread_cond_t wait_cond = PTHREAD_COND_INITIALIZER;
static volatile int interrupted = 0;

static void output_collect(const char* buf, size_t size) {
    if (out_failed || buf == NULL || size == 0) {
        return;
    }
    if (out_len + size + 1 > out_cap) {
        size_t cap = out_cap == 0 ? 65536 : out_cap;
        while (out_len + size + 1 > cap) {
            cap *= 2;
        }
        char* data = realloc(out_data, cap);
        if (data == NULL) {
            out_failed = 1;
            return;
        }
        out_data = data;
        out_cap = cap;
    }
    memcpy(out_data + out_len, buf, size);
    out_len += size;
    out_data[out_len] = '\0';
}

static void output_discard(const char* buf, size_t size) {
    (void) buf;
    (void) size;
}

static void output_reset(void) {
    free(out_data);
    out_data = NULL;
    out_len = 0;
    out_cap = 0;
    out_failed = 0;
}

static void library_open(void) {
    if (ap_handle != NULL || ap_path[0] == '\0') {
        return;
    }
    void* handle = dlopen(ap_path, RTLD_NOW | RTLD_LOCAL);
    if (handle == NULL) {
        /* tried again on each start/stop, reported once */
        const char* error = dlerror();
        if (!ap_open_reported) {
            ap_open_reported = 1;
            fprintf(stderr, "libagent: cannot open %s\n", error != NULL ? error : ap_path);
        }
        return;
    }
    ap_init = (asprof_init_t) dlsym(handle, "asprof_init");
    ap_execute = (asprof_execute_t) dlsym(handle, "asprof_execute");
    ap_error_str = (asprof_error_str_t) dlsym(handle, "asprof_error_str");
    ap_jni_onload = (jni_onload_t) dlsym(handle, "JNI_OnLoad");
    if (ap_init == NULL || ap_execute == NULL || ap_error_str == NULL) {
        fprintf(stderr, "libagent: %s lacks the asprof C API\n", ap_path);
        dlclose(handle);
        ap_init = NULL;
        ap_execute = NULL;
        ap_error_str = NULL;
        ap_jni_onload = NULL;
        return;
    }
    ap_handle = handle;
}

void profiler_set_library(const char* path) {
    pthread_mutex_lock(&ap_lock);
    if (ap_handle == NULL) {
        snprintf(ap_path, sizeof(ap_path), "%s", path);
        library_open();
    }
    pthread_mutex_unlock(&ap_lock);
}

/*
 * async-profiler makes JNI local references in the caller's frame (one per loaded class when it
 * binds or starts): calls into it run inside a local frame of their own.
 */
static int push_frame(JNIEnv* env) {
    /* HotSpot allocates handle blocks on demand; 65536 is its MaxJNILocalCapacity */
    if ((*env)->PushLocalFrame(env, 65536) == 0) {
        return 1;
    }
    (*env)->ExceptionClear(env);
    if ((*env)->PushLocalFrame(env, 4096) == 0) {
        return 1;
    }
    (*env)->ExceptionClear(env);
    return 0;
}

static void pop_frame(JNIEnv* env) {
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionClear(env);
    }
    (*env)->PopLocalFrame(env, NULL);
}

/*
 * Binds async-profiler to this JVM on first use, from a Java thread in the live phase, the way
 * System.load would: its JNI_OnLoad initialises its own JVMTI env. (asprof_init is the setup of
 * the C API for processes without a JVM and is not called here.) Returns RC_OK or RC_NOT_LOADED.
 * Called under ap_lock.
 */
static int library_ready(JNIEnv* env) {
    library_open();
    if (ap_handle == NULL) {
        return RC_NOT_LOADED;
    }
    if (!ap_ready) {
        if (!push_frame(env)) {
            return RC_CMD_ERR;
        }
        jint bound = ap_jni_onload != NULL ? ap_jni_onload(agent_vm, NULL) : JNI_VERSION_1_6;
        pop_frame(env);
        if (bound == 0) {
            fprintf(stderr, "libagent: async-profiler could not bind to this JVM\n");
            return RC_NOT_LOADED;
        }
        ap_ready = 1;
    }
    return RC_OK;
}

static int starts_with(const char* s, const char* prefix) {
    return strncmp(s, prefix, strlen(prefix)) == 0;
}

/* async-profiler reports argument problems and state problems only as messages. */
static int error_code(const char* message) {
    if (message == NULL) {
        return RC_CMD_ERR;
    }
    if (starts_with(message, "Unknown argument") || starts_with(message, "Invalid ")
            || strstr(message, " must be ") != NULL) {
        return RC_ARG_ERR;
    }
    if (strstr(message, "already started") != NULL) {
        return RC_ALREADY_STARTED;
    }
    return RC_CMD_ERR;
}

static int not_running(const char* message) {
    return message != NULL
        && (strstr(message, "not active") != NULL || strstr(message, "not started") != NULL);
}

/* Runs one command under ap_lock; returns NULL on success or the error message. */
static const char* run_command(JNIEnv* env, const char* command, asprof_writer_t writer) {
    if (!push_frame(env)) {
        return "out of memory";
    }
    asprof_error_t err = ap_execute(command, writer);
    pop_frame(env);
    if (err == NULL) {
        return NULL;
    }
    const char* message = ap_error_str(err);
    return message != NULL ? message : "unknown error";
}

/*
 * Copies the Java option string. async-profiler's agent knows no "duration" (only its launcher
 * does); its "timeout" has that meaning (stop after N seconds), so the token is renamed.
 */
static char* dup_options(JNIEnv* env, jstring str) {
    if (str == NULL) {
        return NULL;
    }
    const char* chars = (*env)->GetStringUTFChars(env, str, NULL);
    if (chars == NULL) {
        return NULL;
    }
    size_t size = strlen(chars) + 1;
    char* copy = malloc(size);
    if (copy != NULL) {
        char* out = copy;
        const char* p = chars;
        while (*p) {
            if ((p == chars || p[-1] == ',') && strncmp(p, "duration=", 9) == 0) {
                memcpy(out, "timeout=", 8);
                out += 8;
                p += 9;
            } else {
                *out++ = *p++;
            }
        }
        *out = '\0';
    }
    (*env)->ReleaseStringUTFChars(env, str, chars);
    return copy;
}

JNIEXPORT jint JNICALL
Java_com_huawei_thor_profiler_agent_ProfilerJvmTiAnalysis_start(JNIEnv* env, jobject self, jstring options,
                                                                jint jdk_version, jint mode) {
    (void) self;
    char* command = dup_options(env, options);
    if (command == NULL || command[0] == '\0') {
        free(command);
        (*env)->ExceptionClear(env);
        return RC_ARG_ERR;
    }

    int rc;
    pthread_mutex_lock(&ap_lock);
    rc = library_ready(env);
    if (rc == RC_OK && session_active) {
        rc = RC_ALREADY_STARTED;
    }
    if (rc == RC_OK) {
        const char* message = run_command(env, command, output_discard);
        if (message != NULL) {
            fprintf(stderr, "libagent: %s: %s\n", command, message);
            rc = error_code(message);
        } else {
            session_active = 1;
            free(session_options);
            session_options = command;
            command = NULL;
            session_jdk_version = jdk_version;
            session_mode = mode;
            interrupted = 0;
            if (mode == 1 || mode == 2) {
                code_start(mode == 1);
            }
        }
    }
    pthread_mutex_unlock(&ap_lock);
    free(command);
    return rc;
}

JNIEXPORT jint JNICALL
Java_com_huawei_thor_profiler_agent_ProfilerJvmTiAnalysis_stop(JNIEnv* env, jobject self, jstring options) {
    (void) self;
    char* command = dup_options(env, options);
    if (command == NULL || command[0] == '\0') {
        free(command);
        (*env)->ExceptionClear(env);
        return RC_ARG_ERR;
    }

    int rc = RC_OK;
    pthread_mutex_lock(&ap_lock);
    library_open();
    if (ap_handle == NULL) {
        rc = RC_NOT_LOADED;
    } else if (!session_active) {
        rc = RC_NOT_STOPPED;   /* nothing of ours to stop */
    } else {
        const char* message = run_command(env, command, output_discard);
        if (message != NULL && error_code(message) == RC_ARG_ERR) {
            /* the profiler must not keep running because the stop options did not parse */
            fprintf(stderr, "libagent: %s: %s\n", command, message);
            rc = RC_ARG_ERR;
            message = run_command(env, "stop", output_discard);
        }
        if (message != NULL && !not_running(message)) {
            /* "not active" means it already stopped itself after timeout=: that is a success */
            fprintf(stderr, "libagent: stop: %s\n", message);
            if (rc == RC_OK) {
                rc = error_code(message);
            }
        }
        session_active = 0;
    }
    pthread_mutex_unlock(&ap_lock);
    code_stop();
    free(command);
    return rc;
}

JNIEXPORT void JNICALL
Java_com_huawei_thor_profiler_agent_ProfilerJvmTiAnalysis_interrupt(JNIEnv* env, jobject self) {
    (void) env;
    (void) self;
    pthread_mutex_lock(&wait_lock);
    interrupted = 1;
    pthread_cond_broadcast(&wait_cond);
    pthread_mutex_unlock(&wait_lock);
}

JNIEXPORT void JNICALL
Java_com_huawei_thor_profiler_agent_ProfilerJvmTiAnalysis_clear(JNIEnv* env, jobject self, jstring options) {
    (void) self;
    (void) options;
    pthread_mutex_lock(&ap_lock);
    if (session_active && ap_ready) {
        run_command(env, "stop", output_discard);
    }
    session_active = 0;
    free(session_options);
    session_options = NULL;
    session_jdk_version = 0;
    session_mode = 0;
    output_reset();
    pthread_mutex_unlock(&ap_lock);
    code_clear();
}

/* ---- message objects ---- */

/*
 * The message classes live in the agent's own class loader. FindClass inside a native method
 * searches the loader of that method's class; the loader of the receiver is the fallback.
 */
jclass find_class(JNIEnv* env, jobject self, const char* name) {
    jclass cls = (*env)->FindClass(env, name);
    if (cls != NULL || self == NULL) {
        return cls;
    }
    (*env)->ExceptionClear(env);

    jclass self_class = (*env)->GetObjectClass(env, self);
    jclass class_class = (*env)->FindClass(env, "java/lang/Class");
    if (class_class == NULL) {
        return NULL;
    }
    jmethodID get_loader = (*env)->GetMethodID(env, class_class, "getClassLoader", "()Ljava/lang/ClassLoader;");
    if (get_loader == NULL) {
        return NULL;
    }
    jobject loader = (*env)->CallObjectMethod(env, self_class, get_loader);
    if ((*env)->ExceptionCheck(env) || loader == NULL) {
        return NULL;
    }
    jclass loader_class = (*env)->FindClass(env, "java/lang/ClassLoader");
    jmethodID load_class = loader_class == NULL ? NULL
        : (*env)->GetMethodID(env, loader_class, "loadClass", "(Ljava/lang/String;)Ljava/lang/Class;");
    if (load_class == NULL) {
        return NULL;
    }
    char dotted[256];
    snprintf(dotted, sizeof(dotted), "%s", name);
    for (char* p = dotted; *p; p++) {
        if (*p == '/') {
            *p = '.';
        }
    }
    jstring jname = (*env)->NewStringUTF(env, dotted);
    if (jname == NULL) {
        return NULL;
    }
    jclass cls_loaded = (jclass) (*env)->CallObjectMethod(env, loader, load_class, jname);
    return (*env)->ExceptionCheck(env) ? NULL : cls_loaded;
}

jobject new_hotspot_builder(JNIEnv* env, jobject self) {
    jclass hotspot = find_class(env, self, MESSAGE_PKG "Hotspot");
    if (hotspot == NULL) {
        return NULL;
    }
    jmethodID new_builder = (*env)->GetStaticMethodID(env, hotspot, "newBuilder",
                                                      "()L" MESSAGE_PKG "Hotspot$Builder;");
    if (new_builder == NULL) {
        return NULL;
    }
    jobject builder = (*env)->CallStaticObjectMethod(env, hotspot, new_builder);
    return (*env)->ExceptionCheck(env) ? NULL : builder;
}

/*
 * async-profiler writes standard UTF-8; JNI's NewStringUTF wants modified UTF-8, so frames are
 * decoded to UTF-16 here (invalid bytes become U+FFFD).
 */
static jstring new_string(JNIEnv* env, const char* s, size_t len, jchar* buf) {
    size_t n = 0;
    size_t i = 0;
    while (i < len) {
        unsigned char c = (unsigned char) s[i];
        uint32_t cp;
        uint32_t min;
        size_t extra;
        if (c < 0x80) {
            buf[n++] = c;
            i++;
            continue;
        } else if ((c & 0xE0) == 0xC0) {
            cp = c & 0x1F;
            extra = 1;
            min = 0x80;
        } else if ((c & 0xF0) == 0xE0) {
            cp = c & 0x0F;
            extra = 2;
            min = 0x800;
        } else if ((c & 0xF8) == 0xF0) {
            cp = c & 0x07;
            extra = 3;
            min = 0x10000;
        } else {
            buf[n++] = 0xFFFD;
            i++;
            continue;
        }
        size_t k = 1;
        while (k <= extra && i + k < len && (((unsigned char) s[i + k]) & 0xC0) == 0x80) {
            cp = (cp << 6) | (((unsigned char) s[i + k]) & 0x3F);
            k++;
        }
        i += k;
        if (k <= extra || cp < min || cp > 0x10FFFF) {
            buf[n++] = 0xFFFD;
        } else if (cp >= 0x10000) {
            cp -= 0x10000;
            buf[n++] = (jchar) (0xD800 + (cp >> 10));
            buf[n++] = (jchar) (0xDC00 + (cp & 0x3FF));
        } else {
            buf[n++] = (jchar) cp;
        }
    }
    return (*env)->NewString(env, buf, (jsize) n);
}

/* One distinct stack of the collapsed output: "root;...;leaf <samples>". */
typedef struct {
    const char* stack;
    size_t len;
    long long samples;
} trace_entry;

typedef struct {
    trace_entry* entries;
    size_t count;
    size_t cap;
    size_t* index;      /* open addressing over entries, SIZE_MAX = empty */
    size_t index_cap;
} trace_table;

static uint64_t hash_bytes(const char* s, size_t len) {
    uint64_t h = 1469598103934665603ULL;
    for (size_t i = 0; i < len; i++) {
        h ^= (unsigned char) s[i];
        h *= 1099511628211ULL;
    }
    return h;
}

static int table_grow_index(trace_table* t) {
    size_t cap = t->index_cap == 0 ? 1024 : t->index_cap * 2;
    size_t* index = malloc(cap * sizeof(size_t));
    if (index == NULL) {
        return 0;
    }
    for (size_t i = 0; i < cap; i++) {
        index[i] = SIZE_MAX;
    }
    for (size_t e = 0; e < t->count; e++) {
        size_t slot = hash_bytes(t->entries[e].stack, t->entries[e].len) & (cap - 1);
        while (index[slot] != SIZE_MAX) {
            slot = (slot + 1) & (cap - 1);
        }
        index[slot] = e;
    }
    free(t->index);
    t->index = index;
    t->index_cap = cap;
    return 1;
}

static int table_add(trace_table* t, const char* stack, size_t len, long long samples) {
    if ((t->count + 1) * 2 > t->index_cap && !table_grow_index(t)) {
        return 0;
    }
    size_t slot = hash_bytes(stack, len) & (t->index_cap - 1);
    while (t->index[slot] != SIZE_MAX) {
        trace_entry* e = &t->entries[t->index[slot]];
        if (e->len == len && memcmp(e->stack, stack, len) == 0) {
            e->samples += samples;
            return 1;
        }
        slot = (slot + 1) & (t->index_cap - 1);
    }
    if (t->count == t->cap) {
        size_t cap = t->cap == 0 ? 256 : t->cap * 2;
        trace_entry* entries = realloc(t->entries, cap * sizeof(trace_entry));
        if (entries == NULL) {
            return 0;
        }
        t->entries = entries;
        t->cap = cap;
    }
    t->entries[t->count].stack = stack;
    t->entries[t->count].len = len;
    t->entries[t->count].samples = samples;
    t->index[slot] = t->count++;
    return 1;
}

static void parse_collapsed(char* data, size_t size, trace_table* t) {
    char* line = data;
    char* end = data + size;
    while (line < end) {
        char* nl = memchr(line, '\n', (size_t) (end - line));
        char* line_end = nl != NULL ? nl : end;
        char* space = line_end;
        while (space > line && space[-1] != ' ') {
            space--;
        }
        if (space > line + 1) {
            char* stop = NULL;
            long long samples = strtoll(space, &stop, 10);
            if (stop != space && samples > 0) {
                table_add(t, line, (size_t) (space - 1 - line), samples);
            }
        }
        line = line_end + 1;
    }
}

typedef struct {
    jclass call_trace;
    jmethodID new_builder;
    jmethodID add_frames;
    jmethodID set_samples;
    jmethodID build;
    jmethodID add_call_trace;
} trace_methods;

static int lookup_trace_methods(JNIEnv* env, jobject self, trace_methods* m) {
    m->call_trace = find_class(env, self, MESSAGE_PKG "CallTrace");
    if (m->call_trace == NULL) {
        return 0;
    }
    jclass trace_builder = find_class(env, self, MESSAGE_PKG "CallTrace$Builder");
    jclass hotspot_builder = find_class(env, self, MESSAGE_PKG "Hotspot$Builder");
    if (trace_builder == NULL || hotspot_builder == NULL) {
        return 0;
    }
    m->new_builder = (*env)->GetStaticMethodID(env, m->call_trace, "newBuilder",
                                               "()L" MESSAGE_PKG "CallTrace$Builder;");
    if (m->new_builder == NULL) {
        return 0;
    }
    m->add_frames = (*env)->GetMethodID(env, trace_builder, "addFrames",
                                        "(Ljava/lang/String;)L" MESSAGE_PKG "CallTrace$Builder;");
    if (m->add_frames == NULL) {
        return 0;
    }
    m->set_samples = (*env)->GetMethodID(env, trace_builder, "setSamples", "(J)L" MESSAGE_PKG "CallTrace$Builder;");
    if (m->set_samples == NULL) {
        return 0;
    }
    m->build = (*env)->GetMethodID(env, trace_builder, "build", "()L" MESSAGE_PKG "CallTrace;");
    if (m->build == NULL) {
        return 0;
    }
    m->add_call_trace = (*env)->GetMethodID(env, hotspot_builder, "addCallTrace",
                                            "(L" MESSAGE_PKG "CallTrace;)L" MESSAGE_PKG "Hotspot$Builder;");
    return m->add_call_trace != NULL;
}

/* Adds one CallTrace; returns 0 with a Java exception pending on failure. */
static int add_trace(JNIEnv* env, jobject hotspot, const trace_methods* m, const trace_entry* e, jchar* buf) {
    if ((*env)->PushLocalFrame(env, 16) != 0) {
        return 0;
    }
    int ok = 0;
    jobject builder = (*env)->CallStaticObjectMethod(env, m->call_trace, m->new_builder);
    if ((*env)->ExceptionCheck(env) || builder == NULL) {
        goto done;
    }
    const char* p = e->stack;
    const char* end = e->stack + e->len;
    for (;;) {
        const char* sep = memchr(p, ';', (size_t) (end - p));
        const char* frame_end = sep != NULL ? sep : end;
        jstring frame = new_string(env, p, (size_t) (frame_end - p), buf);
        if (frame == NULL) {
            goto done;
        }
        jobject same = (*env)->CallObjectMethod(env, builder, m->add_frames, frame);
        if ((*env)->ExceptionCheck(env)) {
            goto done;
        }
        (*env)->DeleteLocalRef(env, same);
        (*env)->DeleteLocalRef(env, frame);
        if (sep == NULL) {
            break;
        }
        p = sep + 1;
    }
    (*env)->CallObjectMethod(env, builder, m->set_samples, (jlong) e->samples);
    if ((*env)->ExceptionCheck(env)) {
        goto done;
    }
    jobject trace = (*env)->CallObjectMethod(env, builder, m->build);
    if ((*env)->ExceptionCheck(env) || trace == NULL) {
        goto done;
    }
    (*env)->CallObjectMethod(env, hotspot, m->add_call_trace, trace);
    ok = !(*env)->ExceptionCheck(env);
done:
    (*env)->PopLocalFrame(env, NULL);
    return ok;
}

/* "start,event=cpu,...,ann" -> "dump,collapsed,event=cpu,...,ann": dump-time options (ann,
 * include, exclude) take effect, the others are harmless for a dump. */
static char* dump_command(const char* start_options) {
    const char* rest = start_options != NULL ? strchr(start_options, ',') : NULL;
    if (rest == NULL) {
        rest = "";
    }
    size_t size = strlen("dump,collapsed") + strlen(rest) + 1;
    char* command = malloc(size);
    if (command != NULL) {
        snprintf(command, size, "dump,collapsed%s", rest);
    }
    return command;
}

/* The samples of the last session (running or stopped, until clear or the next start). */
char* profiler_dump(JNIEnv* env, size_t* size) {
    char* data = NULL;
    *size = 0;
    pthread_mutex_lock(&ap_lock);
    if (ap_ready && session_options != NULL) {
        char* command = dump_command(session_options);
        if (command != NULL) {
            output_reset();
            const char* message = run_command(env, command, output_collect);
            if (message != NULL) {
                fprintf(stderr, "libagent: %s: %s\n", command, message);
            } else if (!out_failed) {
                data = out_data;
                *size = out_len;
                out_data = NULL;
            }
            output_reset();
            free(command);
        }
    }
    pthread_mutex_unlock(&ap_lock);
    return data;
}

/*
 * The samples of the last session, one CallTrace per distinct stack with frames root first.
 * depth is not used: stacks are as deep as jstackdepth allowed when sampling. Never null unless
 * the message classes cannot be found.
 */
JNIEXPORT jobject JNICALL
Java_com_huawei_thor_profiler_agent_ProfilerJvmTiAnalysis_getMethodData(JNIEnv* env, jobject self, jint depth) {
    (void) depth;
    jobject hotspot = new_hotspot_builder(env, self);
    if (hotspot == NULL) {
        return NULL;
    }

    size_t size = 0;
    char* data = profiler_dump(env, &size);
    if (data == NULL) {
        return hotspot;
    }

    trace_table table;
    memset(&table, 0, sizeof(table));
    parse_collapsed(data, size, &table);

    trace_methods methods;
    size_t longest = 0;
    for (size_t i = 0; i < table.count; i++) {
        if (table.entries[i].len > longest) {
            longest = table.entries[i].len;
        }
    }
    /* each UTF-8 byte yields at most one UTF-16 unit */
    jchar* buf = malloc((longest + 1) * sizeof(jchar));
    if (buf != NULL && lookup_trace_methods(env, self, &methods)) {
        for (size_t i = 0; i < table.count; i++) {
            if (!add_trace(env, hotspot, &methods, &table.entries[i], buf)) {
                break;
            }
        }
    }
    free(buf);
    free(table.entries);
    free(table.index);
    free(data);
    return hotspot;
}
