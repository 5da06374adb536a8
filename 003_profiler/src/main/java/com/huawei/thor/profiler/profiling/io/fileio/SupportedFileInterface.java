/*
 * Enumerates three file-interface kinds: CHARACTER_NIO, WRITE_IO and READ_IO.
 */
package com.huawei.thor.profiler.profiling.io.fileio;

public enum SupportedFileInterface {
    CHARACTER_NIO,
    WRITE_IO,
    READ_IO
}
