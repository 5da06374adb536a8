package com.huawei.thor.profiler.profiling.socketio;

/**
 * Socket implementations by JDK version: the NioSocketImpl of JDK 13 and later, the socket
 * streams before it, and NIO socket channels.
 */
public enum SupportedSocketInterface {
    BIO_VER_13_IMPL,
    BIO_VER_13_ABSTRACT,
    BIO_BELOW_VER_13_INPUT,
    BIO_BELOW_VER_13_OUTPUT,
    NIO
}
