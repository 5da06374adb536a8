/*
 * Connects to a Unix domain socket through junixsocket and exchanges length-delimited protobuf
 * messages over it. The socket and both streams are static, so every instance shares the most
 * recent connection, and connect must succeed before any send or receive. Protobuf writes are
 * serialized by writeLock. receiveMessage reads on a CompletableFuture task until the callback
 * returns false, the stream ends, or a parse error closes the socket and streams.
 */
package com.huawei.thor.profiler.client;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import com.huawei.thor.profiler.wire.ErrorCallback;
import com.huawei.thor.profiler.wire.PbMessageReadCallback;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.locks.ReentrantLock;

import org.newsclub.net.unix.AFUNIXSocket;
import org.newsclub.net.unix.AFUNIXSocketAddress;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UnixSocketClient {
    private static final Logger log = LoggerFactory.getLogger(UnixSocketClient.class);
    /**
     * Shared by all instances; each successful connect replaces these three fields.
     */
    private static AFUNIXSocket socket;
    private static OutputStream outputStream;
    private static InputStream inputStream;
    /**
     * Keeps delimited protobuf frames from concurrent senders from interleaving; sendMessage does
     * not take it.
     */
    private static final ReentrantLock writeLock = new ReentrantLock();

    public void connect(String socketFilePath , UnixConnectCallback callback) {
        try {
            AFUNIXSocketAddress address = new AFUNIXSocketAddress(new File(socketFilePath));
            AFUNIXSocket newSocket = AFUNIXSocket.newInstance();
            try {
                // A failed connect closes only the new socket, leaving any previously shared
                // connection in place; the exception is rethrown to the outer catch.
                newSocket.connect(address);
            } catch (IOException e) {
                newSocket.close();
                throw e;
            }
            socket = newSocket;
            // 获取输出、输入流
            outputStream = socket.getOutputStream();
            inputStream = socket.getInputStream();
            log.info("Success to connect unixSocket : {}", socketFilePath);
            // Runs on the caller's thread, after the shared streams are assigned.
            callback.onComplete();
        } catch (IOException e) {
            if (callback != null) {
                callback.onFailure(e);
            }
            log.error("Failed to Creat server success : {}", e.getMessage());
        }
    }

    public static void sendMessage(String msg){
        try {
            // Writes raw UTF-8 bytes with no length prefix, unlike sendProtoMessage, and without
            // taking writeLock.
            outputStream.write(msg.getBytes("UTF-8"));
            outputStream.flush();
        } catch (IOException e) {
            log.warn("Failed to send msg : {}", e.getMessage());
        }
    }

    public <T extends AbstractMessageLite> void sendProtoMessage(T message){
        try {
            writeLock.lock();
            // Writes a varint length followed by the message bytes, the framing that
            // parseDelimitedFrom expects on the reading side.
            message.writeDelimitedTo(outputStream);

        } catch (IOException e) {
            // Only an IOException whose message is exactly "Connection closed" closes the socket;
            // any other write error is just logged.
            if(Objects.equals(e.getMessage(), "Connection closed")){
                closeSocket();
            }
            log.error("failed to send msg to server : {}", e.getMessage());
        }finally {
            writeLock.unlock();
        }
    }

    public <M extends MessageLite> void receiveMessage(M defaultInstance, PbMessageReadCallback<M> callback) {
        // Without an executor the task runs on the common ForkJoinPool; this method returns at
        // once and the future is discarded, so failures are only logged.
        CompletableFuture.supplyAsync( () -> {
            String type = defaultInstance.getClass().getSimpleName();
            log.debug("start receiving message. type : {}", type);
            try {
                receiveMessageInBatchOverBio(defaultInstance, callback);
            } catch (IOException e) {
                log.error("failed fo execute receiving message task. e.getMessage() : {}", e.getMessage());
            }
            log.debug("end receiving message.");

            return null;
        });

    }

    private <M extends MessageLite> void receiveMessageInBatchOverBio(M defaultInstance, PbMessageReadCallback<M> callback) throws IOException {
        boolean isReadNext = true;
        M message;
        @SuppressWarnings("unchecked")
        Parser<M> parser = (Parser<M>)defaultInstance.getParserForType();
        while (isReadNext){
            try {
                System.out.println("unixSocketIo io receive msg");
                // parseDelimitedFrom returns null at end of stream, which ends the loop below.
                message = parser.parseDelimitedFrom(inputStream);
                System.out.println(String.valueOf(message));
                if(callback == null || message == null){
                    if (message != null) {
                        log.warn("dropping message due to no consumer is interesting in it. message : {}", message);
                    } else {
                        log.warn("null message is parsed.");
                    }
                    isReadNext = false;
                } else {
                    // The callback's return value decides whether another message is read.
                    isReadNext = callback.onComplete(message);
                }
            } catch (InvalidProtocolBufferException e) {

                if (Objects.nonNull(callback)) {
                    // The callback is notified and the socket and streams are closed only when a
                    // callback exists; in every case reading stops.
                    failedRead(e.unwrapIOException(), callback::onFailure);
                }
                if (log.isDebugEnabled()) {
                    log.error("failed to read response. stack trace : ", e);
                }
                isReadNext = false;
            }
        }
    }

    /**
     * Reports the error, then closes the socket and both streams; an IOException from closing
     * propagates to receiveMessage, which logs it.
     */
    private static void failedRead(Throwable exc, ErrorCallback callback) throws IOException {
        if(callback != null){
            callback.onFailure(exc);
        }
        // 关闭资源
        socket.close();
        outputStream.close();
        inputStream.close();
        if (log.isDebugEnabled()) {
            log.error("failed to receive response. stack trace : ", exc);
        }
    }

    /**
     * Closes only the shared socket; the stream fields keep their references until the next
     * connect.
     */
    public void closeSocket(){
        try {
            socket.close();
        } catch (IOException e) {
            log.error("failed to close unixSocket server");
        }
    }
}
