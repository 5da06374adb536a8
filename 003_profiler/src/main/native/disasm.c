#include <capstone/capstone.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#include "disasm.h"

#if defined(__aarch64__)
#define DISASM_ARCH CS_ARCH_ARM64
#define DISASM_MODE CS_MODE_ARM
#else
#define DISASM_ARCH CS_ARCH_X86
#define DISASM_MODE CS_MODE_64
#endif

char* disasm_text(const unsigned char* code, size_t size, uint64_t address) {
    csh handle;
    if (cs_open(DISASM_ARCH, DISASM_MODE, &handle) != CS_ERR_OK) {
        return NULL;
    }
    cs_option(handle, CS_OPT_SKIPDATA, CS_OPT_ON);
    cs_insn* insn = cs_malloc(handle);

    size_t cap = size * 12 + 64;
    size_t len = 0;
    char* text = malloc(cap);
    if (insn == NULL || text == NULL) {
        free(text);
        text = NULL;
    } else {
        text[0] = '\0';
        const uint8_t* p = code;
        while (cs_disasm_iter(handle, &p, &size, &address, insn)) {
            size_t need = strlen(insn->mnemonic) + strlen(insn->op_str) + 24;
            if (len + need > cap) {
                cap = cap * 2 + need;
                char* grown = realloc(text, cap);
                if (grown == NULL) {
                    free(text);
                    text = NULL;
                    break;
                }
                text = grown;
            }
            len += (size_t) snprintf(text + len, cap - len, "0x%llx: %s%s%s\n", (unsigned long long) insn->address,
                                     insn->mnemonic, insn->op_str[0] != '\0' ? " " : "", insn->op_str);
        }
    }
    if (insn != NULL) {
        cs_free(insn, 1);
    }
    cs_close(&handle);
    return text;
}
