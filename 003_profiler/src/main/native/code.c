/*
 * Compiled-code natives of com.huawei.thor.profiler.agent.ProfilerJvmTiAnalysis, for a session
 * started with disassemble (mode 1 or 2): compiled methods from CompiledMethodLoad (GenerateEvents
 * replays those compiled before the start), the interpreter from DynamicCodeGenerated (mode 1),
 * kernel symbols of the samples from /proc/kallsyms, instruction text from disasm.c.
 *
 * A method id is the unsigned decimal of the method's jmethodID, and of its start address for a
 * kernel symbol: getClassAndMethodList, DisMethodInfo.methodId and KernelMethodOrigin.methodId
 * carry the same string.
 */
#define _GNU_SOURCE
#include <fcntl.h>
#include <pthread.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>

#include "agent.h"
#include "disasm.h"

#define MESSAGE_PKG "com/huawei/thor/profiler/message/"
#define KERNEL_SUFFIX "_[k]"

/* A compiled method as CompiledMethodLoad reported it; the code is copied, the VM may free it. */
typedef struct {
    jmethodID method;
    char* class_signature;  /* "Lp/q/C;" */
    char* name;
    char* descriptor;
    uint64_t address;
    jint size;
    unsigned char* code;
    int first;              /* no earlier record of the same method (it was recompiled) */
} compiled_method;

/* Everything below is guarded by code_lock; records are freed only by a new start or clear. */
static pthread_mutex_t code_lock = PTHREAD_MUTEX_INITIALIZER;
static int code_active = 0;
static compiled_method* methods = NULL;
static size_t method_count = 0;
static size_t method_cap = 0;
static size_t method_sent = 0;
/* The interpreter's code stays where DynamicCodeGenerated saw it. */
static uint64_t interpreter_address = 0;
static jint interpreter_size = 0;
/* Kernel symbols already looked up, used only by the compile sender thread. */
static char** kernel_names = NULL;
static size_t kernel_count = 0;
static size_t kernel_cap = 0;

static char* copy_string(const char* s) {
    return strdup(s != NULL ? s : "");
}

/* Called under code_lock. */
static void code_reset(void) {
    for (size_t i = 0; i < method_count; i++) {
        free(methods[i].class_signature);
        free(methods[i].name);
        free(methods[i].descriptor);
        free(methods[i].code);
    }
    free(methods);
    methods = NULL;
    method_count = 0;
    method_cap = 0;
    method_sent = 0;
    interpreter_address = 0;
    interpreter_size = 0;
    for (size_t i = 0; i < kernel_count; i++) {
        free(kernel_names[i]);
    }
    free(kernel_names);
    kernel_names = NULL;
    kernel_count = 0;
    kernel_cap = 0;
}

static void set_events(jvmtiEventMode mode, int interpreter) {
    if (agent_can_compiled_load) {
        (*agent_jvmti)->SetEventNotificationMode(agent_jvmti, mode, JVMTI_EVENT_COMPILED_METHOD_LOAD, NULL);
    }
    if (interpreter) {
        (*agent_jvmti)->SetEventNotificationMode(agent_jvmti, mode, JVMTI_EVENT_DYNAMIC_CODE_GENERATED, NULL);
    }
}

void code_start(int interpreter) {
    pthread_mutex_lock(&code_lock);
    code_reset();
    code_active = 1;
    pthread_mutex_unlock(&code_lock);
    set_events(JVMTI_ENABLE, interpreter);
    if (agent_can_compiled_load) {
        (*agent_jvmti)->GenerateEvents(agent_jvmti, JVMTI_EVENT_COMPILED_METHOD_LOAD);
    }
    if (interpreter) {
        (*agent_jvmti)->GenerateEvents(agent_jvmti, JVMTI_EVENT_DYNAMIC_CODE_GENERATED);
    }
}

/* Records stay for the final getCompileData after stop. */
void code_stop(void) {
    if (agent_jvmti == NULL) {
        return;
    }
    set_events(JVMTI_DISABLE, 1);
    pthread_mutex_lock(&code_lock);
    code_active = 0;
    pthread_mutex_unlock(&code_lock);
}

void code_clear(void) {
    code_stop();
    pthread_mutex_lock(&code_lock);
    code_reset();
    pthread_mutex_unlock(&code_lock);
}

void JNICALL code_compiled_method_load(jvmtiEnv* jvmti, jmethodID method, jint code_size, const void* code_addr,
                                       jint map_length, const jvmtiAddrLocationMap* map, const void* compile_info) {
    (void) map_length;
    (void) map;
    (void) compile_info;
    char* name = NULL;
    char* descriptor = NULL;
    char* signature = NULL;
    jclass holder = NULL;
    if ((*jvmti)->GetMethodName(jvmti, method, &name, &descriptor, NULL) != JVMTI_ERROR_NONE
            || (*jvmti)->GetMethodDeclaringClass(jvmti, method, &holder) != JVMTI_ERROR_NONE
            || (*jvmti)->GetClassSignature(jvmti, holder, &signature, NULL) != JVMTI_ERROR_NONE) {
        signature = NULL;
    }

    compiled_method m;
    memset(&m, 0, sizeof(m));
    m.method = method;
    m.address = (uint64_t) (uintptr_t) code_addr;
    m.size = code_size;
    if (signature != NULL && code_size > 0) {
        m.class_signature = copy_string(signature);
        m.name = copy_string(name);
        m.descriptor = copy_string(descriptor);
        m.code = malloc((size_t) code_size);
        if (m.code != NULL) {
            memcpy(m.code, code_addr, (size_t) code_size);
        }
    }
    (*jvmti)->Deallocate(jvmti, (unsigned char*) name);
    (*jvmti)->Deallocate(jvmti, (unsigned char*) descriptor);
    (*jvmti)->Deallocate(jvmti, (unsigned char*) signature);

    int kept = 0;
    pthread_mutex_lock(&code_lock);
    if (code_active && m.class_signature != NULL && m.name != NULL && m.descriptor != NULL && m.code != NULL) {
        if (method_count == method_cap) {
            size_t cap = method_cap == 0 ? 1024 : method_cap * 2;
            compiled_method* grown = realloc(methods, cap * sizeof(compiled_method));
            if (grown != NULL) {
                methods = grown;
                method_cap = cap;
            }
        }
        if (method_count < method_cap) {
            m.first = 1;
            for (size_t i = 0; i < method_count && m.first; i++) {
                m.first = methods[i].method != method;
            }
            methods[method_count++] = m;
            kept = 1;
        }
    }
    pthread_mutex_unlock(&code_lock);
    if (!kept) {
        free(m.class_signature);
        free(m.name);
        free(m.descriptor);
        free(m.code);
    }
}

void JNICALL code_dynamic_code_generated(jvmtiEnv* jvmti, const char* name, const void* address, jint length) {
    (void) jvmti;
    if (name == NULL || strcmp(name, "Interpreter") != 0) {
        return;
    }
    pthread_mutex_lock(&code_lock);
    if (code_active) {
        interpreter_address = (uint64_t) (uintptr_t) address;
        interpreter_size = length;
    }
    pthread_mutex_unlock(&code_lock);
}

/* ---- message building ---- */

static jstring id_string(JNIEnv* env, uint64_t id) {
    char text[32];
    snprintf(text, sizeof(text), "%llu", (unsigned long long) id);
    return (*env)->NewStringUTF(env, text);
}

/* Calls a builder setter taking one String; the String is made from text. */
static void set_string(JNIEnv* env, jobject builder, jmethodID setter, const char* text) {
    jstring value = (*env)->NewStringUTF(env, text != NULL ? text : "");
    if (value != NULL) {
        (*env)->DeleteLocalRef(env, (*env)->CallObjectMethod(env, builder, setter, value));
        (*env)->DeleteLocalRef(env, value);
    }
}

static void set_id(JNIEnv* env, jobject builder, jmethodID setter, uint64_t id) {
    jstring value = id_string(env, id);
    if (value != NULL) {
        (*env)->DeleteLocalRef(env, (*env)->CallObjectMethod(env, builder, setter, value));
        (*env)->DeleteLocalRef(env, value);
    }
}

/* One repeated message field of Hotspot.Builder: its add<Field>Builder() and the element builder. */
typedef struct {
    jmethodID add;
    jclass element;
    char element_name[128];
} field_methods;

static int lookup_field(JNIEnv* env, jobject self, const char* add_name, const char* element, field_methods* f) {
    char signature[160];
    jclass hotspot_builder = find_class(env, self, MESSAGE_PKG "Hotspot$Builder");
    snprintf(f->element_name, sizeof(f->element_name), MESSAGE_PKG "%s$Builder", element);
    f->element = find_class(env, self, f->element_name);
    if (hotspot_builder == NULL || f->element == NULL) {
        return 0;
    }
    snprintf(signature, sizeof(signature), "()L%s;", f->element_name);
    f->add = (*env)->GetMethodID(env, hotspot_builder, add_name, signature);
    return f->add != NULL;
}

static jmethodID setter(JNIEnv* env, const field_methods* f, const char* name, const char* argument) {
    char signature[192];
    snprintf(signature, sizeof(signature), "(%s)L%s;", argument, f->element_name);
    return (*env)->GetMethodID(env, f->element, name, signature);
}

/* ---- kernel symbols ---- */

typedef struct {
    char* name;
    uint64_t address;
    jint length;
} kernel_symbol;

static int compare_symbol_names(const void* a, const void* b) {
    return strcmp(((const kernel_symbol*) a)->name, ((const kernel_symbol*) b)->name);
}

static int compare_addresses(const void* a, const void* b) {
    uint64_t x = *(const uint64_t*) a;
    uint64_t y = *(const uint64_t*) b;
    return x < y ? -1 : x > y;
}

static char* read_file(const char* path) {
    int fd = open(path, O_RDONLY | O_CLOEXEC);
    if (fd < 0) {
        return NULL;
    }
    size_t cap = 1 << 20;
    size_t len = 0;
    char* data = malloc(cap + 1);
    while (data != NULL) {
        if (len == cap) {
            cap *= 2;
            char* grown = realloc(data, cap + 1);
            if (grown == NULL) {
                free(data);
                data = NULL;
                break;
            }
            data = grown;
        }
        ssize_t n = read(fd, data + len, cap - len);
        if (n <= 0) {
            data[len] = '\0';
            break;
        }
        len += (size_t) n;
    }
    close(fd);
    return data;
}

/*
 * Fills address and length of the wanted symbols (sorted by name) from /proc/kallsyms: the
 * length reaches to the next higher symbol address. Unknown symbols keep address 0.
 */
static void lookup_kernel_symbols(kernel_symbol* wanted, size_t count) {
    char* data = read_file("/proc/kallsyms");
    if (data == NULL) {
        return;
    }
    size_t lines = 1;
    for (const char* p = data; *p; p++) {
        lines += *p == '\n';
    }
    uint64_t* addresses = malloc(lines * sizeof(uint64_t));
    size_t address_count = 0;
    for (char* line = data; addresses != NULL && *line; ) {
        char* end = strchr(line, '\n');
        if (end != NULL) {
            *end = '\0';
        }
        /* "<hex address> <type> <name>[\t[module]]" */
        char* p = NULL;
        uint64_t address = strtoull(line, &p, 16);
        if (p != line && p[0] == ' ' && p[1] != '\0' && p[2] == ' ') {
            kernel_symbol key;
            key.name = p + 3;
            key.name[strcspn(key.name, " \t")] = '\0';
            kernel_symbol* found = bsearch(&key, wanted, count, sizeof(kernel_symbol), compare_symbol_names);
            if (found != NULL && found->address == 0) {
                found->address = address;
            }
            addresses[address_count++] = address;
        }
        line = end != NULL ? end + 1 : line + strlen(line);
    }
    if (addresses != NULL) {
        qsort(addresses, address_count, sizeof(uint64_t), compare_addresses);
        for (size_t i = 0; i < count; i++) {
            size_t low = 0;
            size_t high = address_count;
            while (low < high) {
                size_t mid = (low + high) / 2;
                if (addresses[mid] <= wanted[i].address) {
                    low = mid + 1;
                } else {
                    high = mid;
                }
            }
            if (wanted[i].address != 0 && low < address_count) {
                wanted[i].length = (jint) (addresses[low] - wanted[i].address);
            }
        }
    }
    free(addresses);
    free(data);
}

static int kernel_seen(const char* name, size_t len) {
    for (size_t i = 0; i < kernel_count; i++) {
        if (strlen(kernel_names[i]) == len && strncmp(kernel_names[i], name, len) == 0) {
            return 1;
        }
    }
    return 0;
}

/* Kernel frames ("<symbol>_[k]") of the samples not looked up before; their names are recorded. */
static size_t new_kernel_symbols(char* samples, kernel_symbol** out) {
    size_t first = kernel_count;
    size_t suffix = strlen(KERNEL_SUFFIX);
    char* p = samples;
    while (*p) {
        size_t len = strcspn(p, ";\n");
        /* the last frame of a line ends before " <samples>" */
        char* space = memrchr(p, ' ', len);
        size_t frame = p[len] == '\n' || p[len] == '\0' ? (size_t) ((space != NULL ? space : p + len) - p) : len;
        if (frame > suffix && strncmp(p + frame - suffix, KERNEL_SUFFIX, suffix) == 0
                && !kernel_seen(p, frame - suffix)) {
            if (kernel_count == kernel_cap) {
                size_t cap = kernel_cap == 0 ? 64 : kernel_cap * 2;
                char** grown = realloc(kernel_names, cap * sizeof(char*));
                if (grown == NULL) {
                    break;
                }
                kernel_names = grown;
                kernel_cap = cap;
            }
            kernel_names[kernel_count] = strndup(p, frame - suffix);
            if (kernel_names[kernel_count] == NULL) {
                break;
            }
            kernel_count++;
        }
        p += len + (p[len] != '\0');
    }
    size_t count = kernel_count - first;
    *out = count > 0 ? calloc(count, sizeof(kernel_symbol)) : NULL;
    if (*out == NULL) {
        return 0;
    }
    for (size_t i = 0; i < count; i++) {
        (*out)[i].name = kernel_names[first + i];
    }
    qsort(*out, count, sizeof(kernel_symbol), compare_symbol_names);
    return count;
}

static void add_kernel_origins(JNIEnv* env, jobject self, jobject hotspot) {
    size_t size = 0;
    char* samples = profiler_dump(env, &size);
    if (samples == NULL) {
        return;
    }
    kernel_symbol* symbols = NULL;
    size_t count = new_kernel_symbols(samples, &symbols);
    free(samples);
    if (count == 0) {
        return;
    }
    lookup_kernel_symbols(symbols, count);

    field_methods f;
    jmethodID set_start = NULL;
    jmethodID set_length = NULL;
    jmethodID set_method_id = NULL;
    if (lookup_field(env, self, "addKernelOriginListBuilder", "KernelMethodOrigin", &f)) {
        set_start = setter(env, &f, "setStartAdd", "J");
        set_length = setter(env, &f, "setLength", "I");
        set_method_id = setter(env, &f, "setMethodId", "Ljava/lang/String;");
    }
    for (size_t i = 0; set_method_id != NULL && set_start != NULL && set_length != NULL && i < count; i++) {
        if (symbols[i].address == 0) {
            continue;
        }
        jobject origin = (*env)->CallObjectMethod(env, hotspot, f.add);
        if (origin == NULL) {
            break;
        }
        (*env)->DeleteLocalRef(env, (*env)->CallObjectMethod(env, origin, set_start, (jlong) symbols[i].address));
        (*env)->DeleteLocalRef(env, (*env)->CallObjectMethod(env, origin, set_length, symbols[i].length));
        set_id(env, origin, set_method_id, symbols[i].address);
        (*env)->DeleteLocalRef(env, origin);
    }
    free(symbols);
}

/* ---- natives ---- */

/*
 * At most count compiled methods not returned before, oldest first, with their instruction text;
 * with kernel set (the caller passes !kernelIgnore) also the kernel symbols of the samples not
 * returned before. mode (1 running, 2 final) makes no difference.
 */
JNIEXPORT jobject JNICALL
Java_com_huawei_thor_profiler_agent_ProfilerJvmTiAnalysis_getCompileData(JNIEnv* env, jobject self, jint mode,
                                                                         jboolean kernel, jint count) {
    (void) mode;
    jobject hotspot = new_hotspot_builder(env, self);
    if (hotspot == NULL) {
        return NULL;
    }

    compiled_method* batch = NULL;
    size_t n = 0;
    pthread_mutex_lock(&code_lock);
    if (count > 0 && method_sent < method_count) {
        n = method_count - method_sent < (size_t) count ? method_count - method_sent : (size_t) count;
        batch = malloc(n * sizeof(compiled_method));
        if (batch != NULL) {
            memcpy(batch, methods + method_sent, n * sizeof(compiled_method));
            method_sent += n;
        } else {
            n = 0;
        }
    }
    pthread_mutex_unlock(&code_lock);

    field_methods f;
    if (n > 0 && lookup_field(env, self, "addDisMethodListBuilder", "DisMethodInfo", &f)) {
        jmethodID set_method_id = setter(env, &f, "setMethodId", "Ljava/lang/String;");
        jmethodID set_method_name = setter(env, &f, "setMethodName", "Ljava/lang/String;");
        jmethodID set_address = setter(env, &f, "setAddress", "J");
        jmethodID set_code_size = setter(env, &f, "setCodeSize", "I");
        jmethodID set_instructions = setter(env, &f, "setInstructions", "Ljava/lang/String;");
        for (size_t i = 0; set_instructions != NULL && set_method_id != NULL && set_method_name != NULL
                && set_address != NULL && set_code_size != NULL && i < n; i++) {
            const compiled_method* m = &batch[i];
            jobject info = (*env)->CallObjectMethod(env, hotspot, f.add);
            if (info == NULL) {
                break;
            }
            /* the frame name async-profiler gives it: "p/q/C.name" */
            size_t class_len = strlen(m->class_signature);
            size_t name_size = class_len + strlen(m->name) + 1;
            char* name = malloc(name_size);
            if (name != NULL) {
                snprintf(name, name_size, "%.*s.%s", (int) (class_len - 2), m->class_signature + 1, m->name);
            }
            char* text = disasm_text(m->code, (size_t) m->size, m->address);
            set_id(env, info, set_method_id, (uint64_t) (uintptr_t) m->method);
            set_string(env, info, set_method_name, name);
            (*env)->DeleteLocalRef(env, (*env)->CallObjectMethod(env, info, set_address, (jlong) m->address));
            (*env)->DeleteLocalRef(env, (*env)->CallObjectMethod(env, info, set_code_size, m->size));
            set_string(env, info, set_instructions, text);
            free(text);
            free(name);
            (*env)->DeleteLocalRef(env, info);
        }
    }
    free(batch);
    if (kernel) {
        add_kernel_origins(env, self, hotspot);
    }
    return hotspot;
}

/* The interpreter's code as seen at the start of a mode 1 session, or none. */
JNIEXPORT jobject JNICALL
Java_com_huawei_thor_profiler_agent_ProfilerJvmTiAnalysis_getInterpreterCode(JNIEnv* env, jobject self) {
    jobject hotspot = new_hotspot_builder(env, self);
    if (hotspot == NULL) {
        return NULL;
    }
    pthread_mutex_lock(&code_lock);
    uint64_t address = interpreter_address;
    jint size = interpreter_size;
    pthread_mutex_unlock(&code_lock);

    field_methods f;
    if (size > 0 && lookup_field(env, self, "addInterpreterCodeBuilder", "InterpreterCodeDis", &f)) {
        jmethodID set_name = setter(env, &f, "setName", "Ljava/lang/String;");
        jmethodID set_address = setter(env, &f, "setAddress", "J");
        jmethodID set_code_size = setter(env, &f, "setCodeSize", "I");
        jmethodID set_instructions = setter(env, &f, "setInstructions", "Ljava/lang/String;");
        jobject code = set_name != NULL && set_address != NULL && set_code_size != NULL && set_instructions != NULL
            ? (*env)->CallObjectMethod(env, hotspot, f.add) : NULL;
        if (code != NULL) {
            char* text = disasm_text((const unsigned char*) (uintptr_t) address, (size_t) size, address);
            set_string(env, code, set_name, "Interpreter");
            (*env)->DeleteLocalRef(env, (*env)->CallObjectMethod(env, code, set_address, (jlong) address));
            (*env)->DeleteLocalRef(env, (*env)->CallObjectMethod(env, code, set_code_size, size));
            set_string(env, code, set_instructions, text);
            free(text);
        }
    }
    return hotspot;
}

/* The compiled methods of the session, one entry per method: "L<internal/name>;|<method>|<descriptor>|<id>". */
JNIEXPORT jobject JNICALL
Java_com_huawei_thor_profiler_agent_ProfilerJvmTiAnalysis_getClassAndMethodList(JNIEnv* env, jobject self) {
    (void) self;
    jclass list_class = (*env)->FindClass(env, "java/util/ArrayList");
    if (list_class == NULL) {
        return NULL;
    }
    jmethodID init = (*env)->GetMethodID(env, list_class, "<init>", "()V");
    jmethodID add = (*env)->GetMethodID(env, list_class, "add", "(Ljava/lang/Object;)Z");
    if (init == NULL || add == NULL) {
        return NULL;
    }
    jobject list = (*env)->NewObject(env, list_class, init);
    if (list == NULL) {
        return NULL;
    }
    pthread_mutex_lock(&code_lock);
    for (size_t i = 0; i < method_count; i++) {
        const compiled_method* m = &methods[i];
        if (!m->first) {
            continue;
        }
        size_t size = strlen(m->class_signature) + strlen(m->name) + strlen(m->descriptor) + 32;
        char* entry = malloc(size);
        if (entry == NULL) {
            break;
        }
        snprintf(entry, size, "%s|%s|%s|%llu", m->class_signature, m->name, m->descriptor,
                 (unsigned long long) (uintptr_t) m->method);
        jstring value = (*env)->NewStringUTF(env, entry);
        free(entry);
        if (value == NULL) {
            break;
        }
        (*env)->CallBooleanMethod(env, list, add, value);
        (*env)->DeleteLocalRef(env, value);
        if ((*env)->ExceptionCheck(env)) {
            break;
        }
    }
    pthread_mutex_unlock(&code_lock);
    return list;
}
