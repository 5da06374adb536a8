package com.huawei.cli.socket;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import com.huawei.thor.profiler.wire.PbMessageReadCallback;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.locks.ReentrantLock;

import org.newsclub.net.unix.AFUNIXServerSocket;
import org.newsclub.net.unix.AFUNIXSocket;
import org.newsclub.net.unix.AFUNIXSocketAddress;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Server end of the Unix socket between the CLI and the agent in the target process. It serves one
 * agent; messages go both ways as length-delimited protobuf.
 */
public class UnixSocketServer {
    private static final Logger log = LoggerFactory.getLogger(UnixSocketServer.class);
    private static final ReentrantLock writeLock = new ReentrantLock();
    private static AFUNIXServerSocket serverSocket;
    private static AFUNIXSocket socket;
    private static OutputStream outputStream;
    private static InputStream inputStream;

    private UnixSocketServer() {
    }

    /**
     * Binds the socket file, replacing any file at the path. The agent can connect from then on,
     * before connectServer accepts it.
     *
     * @param path path of the socket file, e.g. /tmp/1234.sock
     * @throws IOException when the path cannot be bound
     */
    public static void bind(String path) throws IOException {
        serverSocket = AFUNIXServerSocket.newInstance();
        serverSocket.bind(AFUNIXSocketAddress.of(new File(path)));
    }

    /**
     * Waits for the agent to connect and keeps the streams of its connection. The path is bound
     * here unless bind did it before.
     *
     * @param path path of the socket file, e.g. /tmp/1234.sock
     * @throws IOException when the path cannot be bound or the connection fails
     */
    public static void connectServer(String path) throws IOException {
        if (serverSocket == null) {
            bind(path);
        }
        socket = serverSocket.accept();
        outputStream = socket.getOutputStream();
        inputStream = socket.getInputStream();
        log.info("Success to accept unixSocket : {}", path);
    }

    /**
     * Writes the message with its length before it. The lock keeps concurrent writes from
     * interleaving.
     *
     * @param message message to send
     * @throws IOException when the write fails
     */
    public static <T extends AbstractMessageLite> void sendProtoMessage(T message) throws IOException {
        writeLock.lock();
        try {
            message.writeDelimitedTo(outputStream);
            outputStream.flush();
        } finally {
            writeLock.unlock();
        }
    }

    /**
     * Reads messages on another thread and hands each to the callback, until the callback returns
     * false. A read failure, or the end of the stream, goes to the callback's onFailure.
     *
     * @param defaultInstance default instance of the message type
     * @param callback receiver of the messages
     */
    public static <M extends MessageLite> void receiveMessage(M defaultInstance, PbMessageReadCallback<M> callback) {
        CompletableFuture.runAsync(() -> {
            @SuppressWarnings("unchecked")
            Parser<M> parser = (Parser<M>) defaultInstance.getParserForType();
            boolean isReadNext = true;
            try {
                while (isReadNext) {
                    M message = parser.parseDelimitedFrom(inputStream);
                    if (message == null) {
                        throw new EOFException("the agent closed the socket");
                    }
                    isReadNext = callback.onComplete(message);
                }
            } catch (IOException e) {
                callback.onFailure(e);
            }
        });
    }
}
