/*
 * Agent entry points: get the JVMTI env, add the capabilities the class and code natives need,
 * install the event callbacks, and hand the options (the path of libasyncProfiler.so) to
 * profiler.c.
 */
#define _GNU_SOURCE
#include <dlfcn.h>
#include <limits.h>
#include <pthread.h>
#include <stdio.h>
#include <string.h>

#include "agent.h"

JavaVM* agent_vm = NULL;
jvmtiEnv* agent_jvmti = NULL;
int agent_can_retransform = 0;
int agent_can_compiled_load = 0;

static pthread_mutex_t init_lock = PTHREAD_MUTEX_INITIALIZER;

static int init_env(JavaVM* vm) {
    jvmtiEnv* jvmti = NULL;
    if ((*vm)->GetEnv(vm, (void**) &jvmti, JVMTI_VERSION_1_2) != JNI_OK || jvmti == NULL) {
        fprintf(stderr, "libagent: JVMTI is not available\n");
        return 0;
    }

    jvmtiCapabilities potential;
    memset(&potential, 0, sizeof(potential));
    jvmtiCapabilities wanted;
    memset(&wanted, 0, sizeof(wanted));
    if ((*jvmti)->GetPotentialCapabilities(jvmti, &potential) == JVMTI_ERROR_NONE) {
        wanted.can_retransform_classes = potential.can_retransform_classes;
        wanted.can_generate_compiled_method_load_events = potential.can_generate_compiled_method_load_events;
        if ((*jvmti)->AddCapabilities(jvmti, &wanted) == JVMTI_ERROR_NONE) {
            agent_can_retransform = wanted.can_retransform_classes;
            agent_can_compiled_load = wanted.can_generate_compiled_method_load_events;
        }
    }

    jvmtiEventCallbacks callbacks;
    memset(&callbacks, 0, sizeof(callbacks));
    callbacks.ClassFileLoadHook = classes_file_load_hook;
    callbacks.ClassPrepare = classes_prepare;
    callbacks.CompiledMethodLoad = code_compiled_method_load;
    callbacks.DynamicCodeGenerated = code_dynamic_code_generated;
    (*jvmti)->SetEventCallbacks(jvmti, &callbacks, (jint) sizeof(callbacks));

    agent_vm = vm;
    agent_jvmti = jvmti;
    return 1;
}

/* Without options, libasyncProfiler.so is looked for beside this library. */
static void default_library(char* out, size_t size) {
    Dl_info info;
    out[0] = '\0';
    if (dladdr((void*) default_library, &info) == 0 || info.dli_fname == NULL) {
        return;
    }
    const char* slash = strrchr(info.dli_fname, '/');
    if (slash == NULL) {
        snprintf(out, size, "libasyncProfiler.so");
    } else {
        snprintf(out, size, "%.*s/libasyncProfiler.so", (int) (slash - info.dli_fname), info.dli_fname);
    }
}

/*
 * Returns JNI_OK unless JVMTI is unavailable. A library that cannot be opened does not fail the
 * load: the class natives still work and start/stop then return NOT_LOADED (201).
 */
static jint agent_init(JavaVM* vm, const char* options) {
    jint result = JNI_OK;
    pthread_mutex_lock(&init_lock);
    if (agent_jvmti == NULL && !init_env(vm)) {
        result = JNI_ERR;
    } else if (options != NULL && options[0] != '\0') {
        profiler_set_library(options);
    } else {
        char path[PATH_MAX];
        default_library(path, sizeof(path));
        if (path[0] != '\0') {
            profiler_set_library(path);
        }
    }
    pthread_mutex_unlock(&init_lock);
    return result;
}

JNIEXPORT jint JNICALL Agent_OnLoad(JavaVM* vm, char* options, void* reserved) {
    (void) reserved;
    return agent_init(vm, options);
}

JNIEXPORT jint JNICALL Agent_OnAttach(JavaVM* vm, char* options, void* reserved) {
    (void) reserved;
    return agent_init(vm, options);
}
