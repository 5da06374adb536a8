/*
 * libagent: the native side of ProfilerJvmTiAnalysis and MethodInvokeUtil.
 *
 * Loaded into the target JVM as a JVMTI agent (Agent_OnAttach through loadAgentPath, or
 * Agent_OnLoad through -agentpath). HotSpot resolves the JNI natives of classes in any class
 * loader against loaded agent libraries, so the Java_* functions below bind without System.load.
 */
#ifndef THOR_AGENT_H
#define THOR_AGENT_H

#include <jni.h>
#include <jvmti.h>

/* Internal functions are not exported (JNIEXPORT marks the exported ones). */
#define HIDDEN __attribute__((visibility("hidden")))

/* Set once by the first Agent_OnLoad / Agent_OnAttach (agent.c). */
HIDDEN extern JavaVM* agent_vm;
HIDDEN extern jvmtiEnv* agent_jvmti;
/* Non-zero when the env holds can_retransform_classes. */
HIDDEN extern int agent_can_retransform;
/* Non-zero when the env holds can_generate_compiled_method_load_events. */
HIDDEN extern int agent_can_compiled_load;

/* profiler.c: remember and dlopen the async-profiler library (called under the agent init lock). */
HIDDEN void profiler_set_library(const char* path);

/* profiler.c: message classes of the agent's class loader, and the collapsed samples of the
 * session (malloc'd, NULL when there are none). */
HIDDEN jclass find_class(JNIEnv* env, jobject self, const char* name);
HIDDEN jobject new_hotspot_builder(JNIEnv* env, jobject self);
HIDDEN char* profiler_dump(JNIEnv* env, size_t* size);

/* code.c: compiled-code records of a disassemble session (start with mode 1 or 2 until stop). */
HIDDEN void code_start(int interpreter);
HIDDEN void code_stop(void);
HIDDEN void code_clear(void);
HIDDEN void JNICALL code_compiled_method_load(jvmtiEnv* jvmti, jmethodID method, jint code_size,
                                              const void* code_addr, jint map_length,
                                              const jvmtiAddrLocationMap* map, const void* compile_info);
HIDDEN void JNICALL code_dynamic_code_generated(jvmtiEnv* jvmti, const char* name, const void* address,
                                                jint length);

/* classes.c: JVMTI event callbacks of this agent's env. */
HIDDEN void JNICALL classes_file_load_hook(jvmtiEnv* jvmti, JNIEnv* jni, jclass class_being_redefined,
                                           jobject loader, const char* name, jobject protection_domain,
                                           jint class_data_len, const unsigned char* class_data,
                                           jint* new_class_data_len, unsigned char** new_class_data);
HIDDEN void JNICALL classes_prepare(jvmtiEnv* jvmti, JNIEnv* jni, jthread thread, jclass klass);

#endif
