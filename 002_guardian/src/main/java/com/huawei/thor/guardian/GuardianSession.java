/*
 * Keeps one message channel to a guardian process alive and routes its replies to callers. The
 * constructor records the guardian's identity from the handshake, listens for channel state
 * changes and starts the thread. run registers the response reader and then parks until terminate
 * is called. execute tags each command with a fresh command id and stores one-shot callbacks under
 * it, while subscribe stores a lasting callback under a caller-chosen subscription id. Both kinds
 * share one callback map. Incoming responses pick a callback by command id first, then by
 * subscription id, and run it on the shared guardian thread pool. A terminal channel state fails
 * every pending error callback and reports DISCONNECTED to listeners.
 */
package com.huawei.thor.guardian;

import com.huawei.thor.guardian.enums.GuardianState;
import com.huawei.thor.guardian.exception.GuardianErrorCode;
import com.huawei.thor.guardian.exception.GuardianException;
import com.huawei.thor.guardian.message.EnablerCommand;
import com.huawei.thor.guardian.message.EnablerResponse;
import com.huawei.thor.guardian.monitor.GuardianSessionListener;
import com.huawei.thor.guardian.util.GuardianThreadPoolUtils;
import com.huawei.thor.profiler.message.SessionResponse;
import com.huawei.thor.profiler.wire.ErrorCallback;
import com.huawei.thor.profiler.wire.PbMessageReadCallback;
import com.huawei.thor.profiler.wire.WireIo;
import com.huawei.thor.profiler.wire.WireIoState;
import com.huawei.thor.profiler.wire.WriteCallback;

import java.net.InetAddress;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Consumer;

import lombok.NonNull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * this class contains a communication channel to a guardian process
 */
public class GuardianSession extends Thread {
    private final static Logger log = LoggerFactory.getLogger(GuardianSession.class);

    /**
     * Shared by every session in the JVM; it only gives each thread a distinct name suffix,
     * starting at 0.
     */
    private static AtomicInteger sessionCounter = new AtomicInteger(0);

    @NonNull
    private final WireIo wireIo;

    /**
     * Used only to park the session thread in run after the reader is registered, until terminate
     * signals.
     */
    private final ReentrantLock terminationLock = new ReentrantLock();

    private final Condition terminateCondition = terminationLock.newCondition();

    /**
     * Volatile so the false written by terminate is seen by the waiting loop in run.
     */
    private volatile boolean isRunning = true;

    /**
     * Keys are either random command ids from execute or subscription ids from subscribe, held in
     * this one map.
     */
    private Map<String, Consumer<EnablerResponse>> callbacks = new ConcurrentHashMap<>();

    /**
     * Keyed by command id. An entry is removed when its response arrives, when the send fails or
     * when the session terminates.
     */
    private Map<String, ErrorCallback> errorCallbacks = new ConcurrentHashMap<>();

    /**
     * Copy-on-write, so clearCallbacksOnSessionTerminated can iterate while listeners are being
     * added.
     */
    private List<GuardianSessionListener> sessionListeners = new CopyOnWriteArrayList<>();

    // guardian worker Id
    private String gid;
    // ip address of a guardian process runs on
    private InetAddress address;

    // whether a guardian process runs in a container
    private boolean isRunningInContainer;

    // if a guardian process runs in a container, id of the container.
    private String containerId;

    /**
     * constructor
     * @param wireIo  WireIo object
     * @param address address of a guardian process
     * @param response SessionResponse object
     */
    public GuardianSession(final WireIo wireIo, InetAddress address, SessionResponse response) {
        this.address = address;
        this.wireIo = wireIo;
        this.isRunningInContainer = response.getIsRunningInContainer();
        this.containerId = response.getContainerId();
        this.gid = response.getGid();
        // The state listener is registered before the thread starts, so a channel failure during
        // startup still reaches clearCallbacksOnSessionTerminated.
        wireIo.addListener(this::listenOnWireIoStateError);
        super.setName("guardian-session-" + sessionCounter.getAndIncrement());
        // Starting here means the session begins reading responses as soon as it is built, and
        // callers must not call start again.
        this.start();
    }

    public void addSessionListener(GuardianSessionListener listener) {
        // The contains check keeps one listener from being notified twice of the same state
        // change.
        if (!this.sessionListeners.contains(listener)) {
            this.sessionListeners.add(listener);
        }
    }

    @Override
    public void run() {
        // After the read callback is registered, the loop re-checks isRunning, so a spurious
        // wakeup does not end the thread before terminate clears the flag.
        receiveMessages();
        terminationLock.lock();
        try {
            while (isRunning) {
                try {
                    terminateCondition.await();
                } catch (InterruptedException e) {
                    // An interrupt is only logged, and the loop goes back to waiting.
                    log.error("failed to await termination. e.getMessage() : {}", e.getMessage());
                }
            }
        } finally {
            terminationLock.unlock();
        }
    }

    /**
     * send an enabler command to a guardian process
     * @param command  EnablerCommand object
     * @param consumer callback when response is received
     */
    @Deprecated
    public void execute(EnablerCommand command, Consumer<EnablerResponse> consumer) {
        // With no error callback, a send failure or session termination for this command is
        // reported to no one, and the command id is dropped.
        execute(command, consumer, null);
    }


    /**
     * send an enabler command to a guardian process
     * @param command       EnablerCommand object
     * @param consumer      callback when response is received
     * @param errorCallback  consumed when error occurs
     * @return id of the sent command
     */
    public String execute(EnablerCommand command,
                          Consumer<EnablerResponse> consumer,
                          ErrorCallback errorCallback) {
        // The guardian echoes this id back in the response's cid, which is how receiveMessages
        // finds the matching callback.
        String cid = UUID.randomUUID().toString();
        log.debug("sending command {}/{} to guardian {}", cid, command.getType(), this.gid);
        // A rebuilt copy carries the id, and the caller's command object is left unchanged.
        EnablerCommand commandWithCid = EnablerCommand.newBuilder(command).setCid(cid).build();
        // Callbacks are stored before sending, so a response that arrives at once still finds
        // them.
        if (errorCallback != null) {
            errorCallbacks.put(cid, errorCallback);
        }
        if (consumer != null) {
            callbacks.put(cid, consumer);
        }
        this.wireIo.sendMessage(commandWithCid, new WriteCallback() {
            @Override
            public void onComplete() {
                log.debug("command is sent to guardian {}: /command:{}", gid, command.toString());
            }

            @Override
            public void onFailure(Throwable ex) {
                log.warn("failed to send guardian id : {} / command: {}, e.getMessage() : {}", gid, command, ex.getMessage());
                log.debug("failed to send guardian. stack trace : ", ex);
                // Both entries are dropped on a failed write so they cannot linger, and only the
                // error callback is told.
                callbacks.remove(cid);
                ErrorCallback callback = errorCallbacks.remove(cid);
                if (callback != null) {
                    callback.onFailure(ex);
                }
            }

        });
        return cid;
    }

    /**
     * send an 'subscribe' enabler command to a guardian process
     * @param sid       session id
     * @param command   EnablerCommand object
     * @param consumer  callback when response is received
     */
    public void subscribe(String sid, EnablerCommand command, Consumer<EnablerResponse> consumer) {
        // The callback is kept under the caller's sid until unsubscribe, because subscription
        // responses look it up with get rather than remove. The null write callback means a failed
        // send is not reported.
        EnablerCommand commandWithSid = EnablerCommand.newBuilder(command).setSid(sid).build();
        if (consumer != null) {
            callbacks.put(sid, consumer);
        }
        this.wireIo.sendMessage(commandWithSid, null);
    }

    /**
     * clear all callbacks on a guardian session is terminated
     * @param state State
     * @param messages   details of the state change, may be null
     */
    private void clearCallbacksOnSessionTerminated(WireIoState state, String messages) {
        // Example message: "Guardian Session is terminated as state [CLOSED], details: reset".
        StringBuilder errorMessage = new StringBuilder();
        errorMessage.append("Guardian Session is terminated as state [")
            .append(state).append("]");
        if (messages != null) {
            errorMessage.append(", details: ").append(messages);
        }
        log.warn("guardian session is terminated or occurs error. errorMessage : {}", errorMessage);
        if (this.errorCallbacks != null) {
            // Removing keys while walking a ConcurrentHashMap key set is allowed. The null check
            // covers an entry already taken by a response or a send failure. A throwing callback
            // is logged and does not stop the rest. Entries in callbacks are not touched here.
            this.errorCallbacks.keySet().forEach(callback -> {
                ErrorCallback errorCallback = errorCallbacks.remove(callback);
                if (errorCallback != null) {
                    try {
                        errorCallback.onFailure(
                            new GuardianException(errorMessage.toString(), GuardianErrorCode.GUARDIAN_SESSION_STATE_ERROR));
                    } catch (Exception e1) {
                        log.warn("failed to call error callback when wire io state is updated as {}, e.getMessage() : {}", state, e1.getMessage());
                    }
                }
            });
        }
        // Every listener receives DISCONNECTED together with this session, and one listener's
        // exception does not stop the others.
        if (sessionListeners != null) {
            for (GuardianSessionListener guardianSessionListener : sessionListeners) {
                try {
                    guardianSessionListener.onStateChanged(GuardianState.DISCONNECTED, this);
                } catch (Exception e) {
                    log.warn("failed to notify guardian state as {}, e.getMessage() {}", GuardianState.DISCONNECTED, e.getMessage());
                }
            }
        }
    }

    /**
     * when state of wireIo is error, then call this callback
     * @param state State
     * @param messages   details of the state change, may be null
     */
    private void listenOnWireIoStateError(WireIoState state, String messages) {
        // A null state is ignored. Only ERROR, CLOSED, TIMEOUT and END_OF_STREAM trigger cleanup,
        // and every other state returns without effect.
        if (state == null) {
            return;
        }
        switch (state) {
            case ERROR:
            case CLOSED:
            case TIMEOUT:
            case END_OF_STREAM:
                clearCallbacksOnSessionTerminated(state, messages);
                break;
            default:
                return;
        }
    }

    /**
     * cancel a subscription to a guardian process
     * @param sid  session id
     */
    public void unsubscribe(String sid) {
        // Also clears a command id passed here, since both maps are keyed by plain strings.
        callbacks.remove(sid);
        errorCallbacks.remove(sid);
    }

    private void receiveMessages() {
        // The default instance serves as the prototype that incoming EnablerResponse messages are
        // parsed into.
        wireIo.receiveMessage(
                EnablerResponse.getDefaultInstance(),
                new PbMessageReadCallback<EnablerResponse>() {
                    @Override
                    public boolean onComplete(EnablerResponse response) {
                        if (response == null) {
                            return true;
                        }
                        Consumer<EnablerResponse> callback = null;
                        String sessionId = response.getCid();
                        log.debug(
                                "received response {} for request {}, result: {}/{}",
                                response.getType(),
                                sessionId,
                                response.getCode(),
                                response.getError());

                        // A non-empty cid marks a one-shot reply: both its callbacks are removed.
                        // Otherwise a non-empty sid marks a subscription event, and its callback
                        // stays. Example: cid "a1" consumes callbacks["a1"]; empty cid with sid
                        // "s1" calls callbacks["s1"] and keeps it.
                        if (sessionId != null && !sessionId.isEmpty()) {
                            callback = callbacks.remove(sessionId);
                            errorCallbacks.remove(sessionId);
                        } else {
                            sessionId = response.getSid();
                            if (sessionId != null && !sessionId.isEmpty()) {
                                callback = callbacks.get(sessionId);
                            }
                        }
                        if (callback != null) {
                            try {
                                Consumer<EnablerResponse> finalCallback = callback;
                                // The consumer runs on the pool, so slow handling does not hold up
                                // reading. The catch covers only a failed submission, because the
                                // consumer itself throws on a pool thread.
                                GuardianThreadPoolUtils.getInstance().execute(() -> { finalCallback.accept(response); });
                            } catch (Exception e) {
                                log.warn("failed to consume guardian response. stack trace : ", e);
                            }
                        }
                        return true;
                    }

                    @Override
                    public void onFailure(Throwable ex) {
                        log.error("failed to receive response. stack trace : ", ex);
                    }
                });
    }

    /**
     * The flag is cleared before signalling, so the woken run loop sees false and exits.
     * Condition.signal requires holding terminationLock.
     */
    public void terminate() {
        isRunning = false;
        wireIo.terminate();
        terminationLock.lock();
        try {
            terminateCondition.signal();
        } finally {
            terminationLock.unlock();
        }
    }

    /**
     * Registers or replaces a callback for an id without sending anything or adding an error
     * callback.
     */
    public void addSessionCallback(String cid, Consumer<EnablerResponse> consumer) {
        this.callbacks.put(cid, consumer);
    }

    @NonNull
    public WireIo getWireIo() {
        return wireIo;
    }

    public List<GuardianSessionListener> getSessionListeners() {
        return sessionListeners;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public InetAddress getAddress() {
        return address;
    }

    public boolean isRunningInContainer() {
        return isRunningInContainer;
    }

    public String getContainerId() {
        return containerId;
    }
}
