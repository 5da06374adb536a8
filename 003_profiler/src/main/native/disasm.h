/*
 * Instruction text of machine code, by capstone, for the machine's arch. Shared by libagent
 * (JIT and interpreter code) and the guardian's libdisassembler (kernel code).
 */
#ifndef THOR_DISASM_H
#define THOR_DISASM_H

#include <stddef.h>
#include <stdint.h>

/*
 * One line per instruction, "0x<address>: <mnemonic> <operands>"; bytes that are no instruction
 * show as ".byte". Returns a malloc'd string (empty for no code), NULL when out of memory or
 * when capstone cannot open.
 */
__attribute__((visibility("hidden"))) char* disasm_text(const unsigned char* code, size_t size, uint64_t address);

#endif
