/*
 * Lombok data holder for one file-I/O sample: implementation, thread name and id, description,
 * speed and fd, all strings.
 */
package com.huawei.thor.profiler.profiling.io.fileio;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class FileProfilingPoint {
    String implementation;
    String threadName;
    String threadId;
    String description;
    String speed;
    String fd;
}
