/*
 * Kinds of socket event. getString returns the name inside double quotes, so READ gives the six
 * characters "read".
 */
package com.huawei.thor.profiler.profiling.socketio;

public enum SocketEvent {
    OPEN("open"),
    READ("read"),
    WRITE("write"),
    CLOSE("close");

    private String value;

    SocketEvent(String value) {
        this.value = value;
    }

    public String getString() {
        return "\"" + value + "\"";
    }
}
