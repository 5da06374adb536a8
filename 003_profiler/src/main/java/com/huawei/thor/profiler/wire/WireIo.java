package com.huawei.thor.profiler.wire;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import com.huawei.thor.profiler.util.CommonThreadFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.Socket;
import java.net.SocketException;
import java.nio.channels.InterruptedByTimeoutException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLProtocolException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * it deals with underlying socket io and protobuf (de-)serialization.
 */
public class WireIo {
    private static final Logger log = LoggerFactory.getLogger(WireIo.class);
    /**
     * 5 MiB is 5,242,880 bytes. A buffer of this size is allocated on every sendFile or
     * receiveFile call.
     */
    public static final int MAX_RCV_BUFFER = 5 * 1024 * 1024;
    public static final int MAX_SEND_BUFFER = 5 * 1024 * 1024;
    // map of Exception class full name and WireIoState
    private static final Map<String, WireIoState> EXCEPTION_CODES = new HashMap<>();

    static {
        // Lookup is by exact class name, so an unlisted subclass maps to null. Socket and SSL
        // subclasses are covered by the instanceof test in handleReadingOrWritingException.
        EXCEPTION_CODES.put(SSLException.class.getName(), WireIoState.CLOSED);
        EXCEPTION_CODES.put(SSLProtocolException.class.getName(), WireIoState.CLOSED);
        EXCEPTION_CODES.put(IOException.class.getName(), WireIoState.CLOSED);
        EXCEPTION_CODES.put(InvalidProtocolBufferException.class.getName(), WireIoState.ERROR);
        EXCEPTION_CODES.put(InterruptedByTimeoutException.class.getName(), WireIoState.TIMEOUT);
        EXCEPTION_CODES.put(SocketException.class.getName(), WireIoState.CLOSED);
        EXCEPTION_CODES.put(ConnectException.class.getName(), WireIoState.CLOSED);
    }

    /**
     * pooled thread for read incoming message, reading from socket
     */
    private static ThreadPoolExecutor receiverThreadPool = new ThreadPoolExecutor(0, 300,
        30L, TimeUnit.SECONDS,
        new SynchronousQueue<>(), new CommonThreadFactory("profiler", "wireIo"));

    private Socket socket;

    private InputStream inputStream;

    private OutputStream outputStream;

    /**
     * Starts as CONNECTED even if getting the streams in the constructor fails.
     */
    private AtomicReference<WireIoState> state = new AtomicReference<>(WireIoState.CONNECTED);

    private List<WireIoListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * writeDelimitedTo writes a length prefix and then the body. The lock keeps concurrent senders
     * from interleaving frames.
     */
    private final ReentrantLock writeLock = new ReentrantLock();

    /**
     * Creates a wire by a socket, taking its input and output streams.
     *
     * @param channel the socket where underlying messages/data transport over
     */
    public WireIo(Socket channel) {
        this.socket = channel;
        try {
            this.inputStream = socket.getInputStream();
            this.outputStream = socket.getOutputStream();
        } catch (IOException e) {
            log.debug("failed to get socket input/output stream. stack trace : ", e);
            // On failure the streams stay null. Only socket or SSL exceptions mark the wire CLOSED
            // here.
            handleReadingOrWritingException(e);
        }
    }

    /**
     * close wire, by closing socket and marking its state inactive.
     */
    public void terminate() {
        // A wire marked CLOSED by a read or send failure still holds its socket, which is closed
        // here too. The state changes only when a socket is present, and no listener is notified.
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                log.error("failed to close wire io socket. e.getMessage() : {}", e.getMessage());
                log.debug("failed to close wire io socket. stack trace : ", e);
            } catch (Exception ex) {
                log.warn("failed to terminate wire io. e.getMessage() : {}", ex.getMessage());
            } finally {
                state.set(WireIoState.CLOSED);
                socket = null;
            }
        }
    }

    /**
     * The pool is static, so shutting it down from any wire stops receiving for every wire. Later
     * receiveMessage calls are rejected and logged.
     */
    public void shutdownThreadPool() {
        if (receiverThreadPool != null) {
            try {
                receiverThreadPool.shutdown();
            } catch (Exception e) {
                log.warn("failed to shutdown thread pool. e.getMessage() : {}", e.getMessage());
            }
        }
    }

    /**
     * Sends a message.
     *
     * @param msg      protobuf message
     * @param callback nullable callback for reporting success or error writing state
     * @param <T>      A protobuf message type
     */
    public <T extends AbstractMessageLite> void sendMessage(final T msg, final WriteCallback callback) {
        sendMessageInBatchOverBio(msg, callback);
    }

    // used to put transferring request message together with its length into the channel in one go
    private <T extends AbstractMessageLite> void sendMessageInBatchOverBio(final T msg, final WriteCallback callback) {
        if (log.isDebugEnabled()) {
            log.debug("sending message : {}", msg.toString());
        }

        try {
            try {
                writeLock.lock();
                msg.writeDelimitedTo(outputStream);
            } finally {
                writeLock.unlock();
            }

            if (log.isDebugEnabled()) {
                log.debug("message is sent");
            }
            // The callback runs after the lock is released. Its exceptions are logged and never
            // reach the caller.
            if (callback != null) {
                try {
                    callback.onComplete();
                } catch (Exception e) {
                    log.warn("failed to execute complete callback. e.getMessage() : {}", e.getMessage());
                }
            }
        } catch (Exception e) {
            if (log.isDebugEnabled()) {
                log.error("failed to write message. stack trace : ", e);
            }

            if (callback != null) {
                try {
                    callback.onFailure(e);
                } catch (Exception ex) {
                    log.warn("failed to execute error callback. ex.getMessage() : {}", ex.getMessage());
                }
            }

            // This exact message or a socket exception marks the wire closed from the send side;
            // a socket exception tells the listeners once, however many sends fail on it.
            // Other failures reach the callback alone.
            if (Objects.equals(e.getMessage(), "Connection closed")) {
                state.set(WireIoState.CLOSED);
                notifyListeners(WireIoState.CLOSED);
            } else if (e instanceof SocketException && state.getAndSet(WireIoState.CLOSED) != WireIoState.CLOSED) {
                notifyListeners(WireIoState.CLOSED, e.getMessage());
            }
        }
    }

    /**
     * Sets a callback for receiving a message asynchronously
     *
     * @param defaultInstance message
     * @param callback        protobuf message read callback.
     * @param <M>             message class
     */
    public <M extends MessageLite> void receiveMessage(final M defaultInstance, final PbMessageReadCallback<M> callback) {
        try {
            // The pool has no queue and at most 300 threads, so each call needs an idle or new
            // thread. Beyond 300 concurrent readers, execute is rejected and logged below. Idle
            // threads exit after 30 seconds.
            receiverThreadPool.execute(() -> {
                String type = defaultInstance.getClass().getSimpleName();
                log.debug("start receiving message. type : {}", type);
                receiveMessageInBatchOverBio(defaultInstance, callback);
                log.debug("end receiving message.");
            });
        } catch (Exception e) {
            log.error("failed fo execute receiving message task. e.getMessage() : {}", e.getMessage());
        }
    }

    // used to deserialize coming request message in batch
    @SuppressWarnings("unchecked")
    private <M extends MessageLite> void receiveMessageInBatchOverBio(final M defaultInstance,
                                                                      final PbMessageReadCallback<M> callback) {
        // Reads frames on a pool thread until one of these happens: the callback returns false, a
        // null message arrives, there is no callback, or the channel is found disconnected.
        boolean isReadNext = true;
        Parser<? extends MessageLite> parser = defaultInstance.getParserForType();

        while (isReadNext) {
            try {
                if (!assureChannelIsConnected()) {
                    return;
                }

                // Blocks on the socket. Returns null when the stream ends before a new frame
                // starts.
                MessageLite rsp = parser.parseDelimitedFrom(inputStream);

                if (callback != null && rsp != null) {
                    isReadNext = callback.onComplete((M) rsp);
                } else {
                    if (rsp != null) {
                        log.warn("dropping message due to no consumer is interesting in it. message : {}", rsp.toString());
                    } else {
                        log.warn("null message is parsed.");
                    }
                    isReadNext = false;

                    if (!assureChannelIsConnected()) {
                        return;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                if (Objects.nonNull(callback)) {
                    // unwrapIOException yields the underlying IOException when there is one, so
                    // the state mapping sees that cause.
                    failedRead(e.unwrapIOException(), callback::onFailure);
                }

                if (log.isDebugEnabled()) {
                    log.error("failed to read response. stack trace : ", e);
                }
            } catch (Exception e) {
                // After any failure the loop continues. It ends at the next connection check once
                // the wire is closed.
                if (Objects.nonNull(callback)) {
                    failedRead(e, callback::onFailure);
                } else {
                    handleReadingOrWritingException(e);
                }

                log.warn("failed to received message. e.getMessage() : {}", e.getMessage());
                if (log.isDebugEnabled()) {
                    log.error("failed to received response. stack trace : ", e);
                }
            }
        }
    }

    /**
     * Send binary data read from a file
     *
     * @param source send data in file
     * @return the number of bytes sent
     * @throws IOException when source file cannot be found or read
     */
    public long sendFile(File source) throws IOException {
        long total = 0L;
        Objects.requireNonNull(source, "source is required");

        // Returns -1 without opening the file when the wire is not connected.
        if (!assureChannelIsConnected()) {
            return -1;
        }
        long length = source.length();
        String path = source.getPath();
        log.info("sending file {}, total size {} bytes.", path, length);
        try (FileInputStream fis = new FileInputStream(source)) {
            byte[] buffer = new byte[MAX_SEND_BUFFER];
            int count;
            while ((count = fis.read(buffer)) > 0) {
                outputStream.write(buffer, 0, count);
                total += count;
            }
        } finally {
            // The socket is always closed afterwards, even on failure. The peer takes end of
            // stream as end of file, so each wire carries one file.
            socket.close();
        }
        log.info("completed of sending file with {} bytes.", total);
        return total;
    }

    /**
     * Receive binary data to a dest file
     *
     * @param dest receive dest
     * @throws IOException when dest file cannot be found or written
     */
    public void receiveFile(File dest) throws IOException {

        if (!assureChannelIsConnected()) {
            log.warn("failed to receive file, because stream is not connected");
            return;
        }
        long total = 0L;
        Objects.requireNonNull(dest, "dest is required");
        String path = dest.getPath();
        try (FileOutputStream fos = new FileOutputStream(dest)) {
            // reuse buffer
            byte[] buffer = new byte[MAX_RCV_BUFFER];
            int count;
            // Reads until the peer closes its side. A short read does not end the loop; only 0 or
            // -1 does.
            while ((count = inputStream.read(buffer)) > 0) {
                total += count;
                fos.write(buffer, 0, count);
            }
            // Forces the data to disk before the file is made read-only.
            fos.getFD().sync();
            // receive file already flush.
            String chmodRes = dest.setReadOnly() ? "successfully" : "failed";
            log.info("saved {} bytes data to file {}, set readOnly permission {}", total, path, chmodRes);
        } finally {
            socket.close();
        }
    }

    private void handleReadingOrWritingException(Throwable ex) {
        if (ex == null) {
            return;
        }

        // IOException maps to CLOSED and is notified, but only socket and SSL exceptions update
        // the state field.
        WireIoState wireIoState = EXCEPTION_CODES.get(ex.getClass().getName());

        // any socket or ssl exception, including subclasses, closes the wire io
        if (ex instanceof SocketException || ex instanceof SSLException) {
            wireIoState = WireIoState.CLOSED;
            state.set(wireIoState);
        }

        if (log.isDebugEnabled()) {
            log.warn("notifying wire io state : {}, ex.getMessage() : {}", wireIoState, ex.getMessage());
        }

        if (wireIoState != null) {
            notifyListeners(wireIoState, ex.getMessage());
        }
    }

    private void failedRead(Throwable exc, ErrorCallback callback) {
        if (callback != null) {
            try {
                // Exceptions thrown by the callback are swallowed so the state handling below
                // still runs.
                callback.onFailure(exc);
            } catch (Exception ex) {
                if (log.isDebugEnabled()) {
                    log.error("failed to call failure back. stack trace : ", ex);
                }
            }
        }

        handleReadingOrWritingException(exc);

        if (log.isDebugEnabled()) {
            log.error("failed to receive response. stack trace : ", exc);
        }
    }

    /**
     * Add wire listener
     *
     * @param listener registered to receive state change events
     */
    public void addListener(WireIoListener listener) {
        Objects.requireNonNull(listener, "listener is required");
        listeners.add(listener);
    }

    private void notifyListeners(WireIoState state) {
        notifyListeners(state, null);
    }

    private void notifyListeners(WireIoState state, String comments) {
        try {
            // Runs on the common ForkJoinPool, so listeners are called off the I/O thread and
            // separate notifications may arrive in any order.
            CompletableFuture.runAsync(() -> notifyAllListeners(state, comments));
        } catch (RejectedExecutionException ex) {
            if (log.isDebugEnabled()) {
                log.error("failed to notify listeners. stack trace : ", ex);
            }
        }
    }

    private void notifyAllListeners(WireIoState state, String comments) {
        // Iterates a snapshot, so a listener added meanwhile misses this event. One failing
        // listener does not stop the rest.
        for (WireIoListener listener : listeners) {
            if (listener == null) {
                continue;
            }

            try {
                listener.onStateChange(state, comments);
            } catch (Exception ex) {
                log.warn("failed to notify wire io listener. ex.getMessage() : {}", ex.getMessage());
                if (log.isDebugEnabled()) {
                    log.error("failed to notify wire io listener. stack trace : ", ex);
                }
            }
        }
    }

    /**
     * Check whether the channel is connected; if not, mark the wire closed and notify listeners once.
     *
     * @return true if channel is connected, or false
     */
    private boolean assureChannelIsConnected() {
        if (isSocketOpen() && Objects.equals(state.get(), WireIoState.CONNECTED)) {
            return true;
        }

        // Notifies only when the state changes to CLOSED from another state.
        if (!Objects.equals(state.get(), WireIoState.CLOSED)) {
            state.set(WireIoState.CLOSED);
            notifyListeners(WireIoState.CLOSED);
        }

        return false;
    }

    /**
     * Check whether socket is connected and neither input nor output is shut down.
     *
     * @return true or false
     */
    private boolean isSocketOpen() {
        return socket != null && socket.isConnected() && !socket.isInputShutdown() && !socket.isOutputShutdown();
    }

    /**
     * Gets the underlying socket
     *
     * @return the Socket object associated with this wire
     */
    public Socket getSocket() {
        return socket;
    }
}
