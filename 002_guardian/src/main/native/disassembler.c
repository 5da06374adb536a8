/*
 * libdisassembler: com.huawei.thor.guardian.jni.Disassembler.filledBuilder. The kernel code at an
 * address (a KernelMethodOrigin of the agent: start and length from /proc/kallsyms) is read
 * through /proc/kcore and disassembled like the JIT code (disasm.c of 003_profiler). The builder
 * gets the address, the number of bytes read as codeSize and their instruction text; where
 * /proc/kcore is missing or does not map the address, nothing could be read.
 */
#define _GNU_SOURCE
#include <elf.h>
#include <fcntl.h>
#include <jni.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>

#include "disasm.h"

#define BUILDER "Lcom/huawei/thor/profiler/message/DisMethodInfo$Builder;"

/* Reads up to length bytes of kernel memory at address; returns the count read. */
static size_t read_kcore(uint64_t address, unsigned char* out, size_t length) {
    int fd = open("/proc/kcore", O_RDONLY | O_CLOEXEC);
    if (fd < 0) {
        return 0;
    }
    size_t done = 0;
    Elf64_Ehdr header;
    if (pread(fd, &header, sizeof(header), 0) == (ssize_t) sizeof(header)
            && memcmp(header.e_ident, ELFMAG, SELFMAG) == 0 && header.e_ident[EI_CLASS] == ELFCLASS64) {
        for (int i = 0; i < header.e_phnum; i++) {
            Elf64_Phdr segment;
            off_t at = (off_t) (header.e_phoff + (uint64_t) i * header.e_phentsize);
            if (pread(fd, &segment, sizeof(segment), at) != (ssize_t) sizeof(segment)) {
                break;
            }
            if (segment.p_type != PT_LOAD || address < segment.p_vaddr
                    || address - segment.p_vaddr >= segment.p_filesz) {
                continue;
            }
            uint64_t offset = address - segment.p_vaddr;
            size_t want = segment.p_filesz - offset < length ? (size_t) (segment.p_filesz - offset) : length;
            ssize_t n = pread(fd, out, want, (off_t) (segment.p_offset + offset));
            done = n > 0 ? (size_t) n : 0;
            break;
        }
    }
    close(fd);
    return done;
}

JNIEXPORT void JNICALL
Java_com_huawei_thor_guardian_jni_Disassembler_filledBuilder(JNIEnv* env, jobject self, jobject builder,
                                                             jlong address, jint length) {
    (void) self;
    if (builder == NULL) {
        return;
    }
    jclass cls = (*env)->GetObjectClass(env, builder);
    jmethodID set_address = (*env)->GetMethodID(env, cls, "setAddress", "(J)" BUILDER);
    jmethodID set_code_size = set_address != NULL ? (*env)->GetMethodID(env, cls, "setCodeSize", "(I)" BUILDER) : NULL;
    jmethodID set_instructions = set_code_size != NULL
        ? (*env)->GetMethodID(env, cls, "setInstructions", "(Ljava/lang/String;)" BUILDER) : NULL;
    if (set_instructions == NULL) {
        return;
    }

    unsigned char* code = length > 0 ? malloc((size_t) length) : NULL;
    size_t size = code != NULL ? read_kcore((uint64_t) address, code, (size_t) length) : 0;
    char* text = size > 0 ? disasm_text(code, size, (uint64_t) address) : NULL;
    (*env)->DeleteLocalRef(env, (*env)->CallObjectMethod(env, builder, set_address, address));
    (*env)->DeleteLocalRef(env, (*env)->CallObjectMethod(env, builder, set_code_size, (jint) size));
    if (text != NULL) {
        jstring instructions = (*env)->NewStringUTF(env, text);
        if (instructions != NULL) {
            (*env)->DeleteLocalRef(env, (*env)->CallObjectMethod(env, builder, set_instructions, instructions));
        }
    }
    free(text);
    free(code);
}
