package com.huawei.thor.profiler.profiling.socketio;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode, toString and an all-args constructor in
 * field order. Every field but clzName is a javassist expression.
 */
@Data
@AllArgsConstructor
public class SocketProfilingPoint {
    String clzName;
    String threadName;
    String threadID;
    String ipAddress;
    String port;
    String fd;
}
