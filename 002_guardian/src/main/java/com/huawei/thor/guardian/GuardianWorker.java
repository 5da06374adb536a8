/*
 * Serves one connection to the profiler server on a non-daemon thread. It registers a receiver on
 * the WireIo, hands each received EnablerCommand to a shared thread pool, and routes it through a
 * map from command type to handler. Most handlers build an EnablerResponse and send it back over
 * the same WireIo. The run thread then blocks on a condition until terminate clears isRunning. Two
 * static timers, started once per process, act on whichever worker is in activeWorker: one probes
 * the link every 8 seconds and reconnects with a randomized back-off, the other checks temporary
 * files every 10 seconds and destructs the guardian when they have changed.
 */
package com.huawei.thor.guardian;

import com.huawei.thor.guardian.attach.HotSpotProfilerAttachService;
import com.huawei.thor.guardian.attach.ProfilerAttachService;
import com.huawei.thor.guardian.cmd.CmdExecutor;
import com.huawei.thor.guardian.cmd.CmdParameter;
import com.huawei.thor.guardian.cmd.CmdResponse;
import com.huawei.thor.guardian.cmd.CmdType;
import com.huawei.thor.guardian.cmd.HotSpotExecutor;
import com.huawei.thor.guardian.exception.GuardianErrorCode;
import com.huawei.thor.guardian.exception.GuardianException;
import com.huawei.thor.guardian.jni.Disassembler;
import com.huawei.thor.guardian.message.EnablerCommand;
import com.huawei.thor.guardian.message.EnablerCommandType;
import com.huawei.thor.guardian.message.EnablerError;
import com.huawei.thor.guardian.message.EnablerResponse;
import com.huawei.thor.guardian.message.EnablerResponseCode;
import com.huawei.thor.guardian.message.ListVmContent;
import com.huawei.thor.guardian.message.RecordingStartRequest;
import com.huawei.thor.guardian.message.VmCmd;
import com.huawei.thor.guardian.message.VmCmdResponse;
import com.huawei.thor.guardian.message.VmCounters;
import com.huawei.thor.guardian.message.VmInfo;
import com.huawei.thor.guardian.monitor.HotspotVmMonitor;
import com.huawei.thor.guardian.monitor.VmMonitor;
import com.huawei.thor.guardian.numa.NodeBindingHelper;
import com.huawei.thor.guardian.recording.GcLogFileHandler;
import com.huawei.thor.guardian.recording.RecordingTransfer;
import com.huawei.thor.guardian.util.ContainerUtil;
import com.huawei.thor.guardian.util.GuardianThreadPoolUtils;
import com.huawei.thor.guardian.util.GuardianTmpFileValidateUtils;
import com.huawei.thor.guardian.util.JfcSettingUtil;
import com.huawei.thor.guardian.util.PermissionUtil;
import com.huawei.thor.guardian.util.RecordingUtil;
import com.huawei.thor.guardian.util.ValidateUtils;
import com.huawei.thor.guardian.util.VmUtil;
import com.huawei.thor.guardian.virtualmachine.VirtualMachineFacade;
import com.huawei.thor.profiler.ProfilerSocketInfo;
import com.huawei.thor.profiler.agent.ThorAgentConfig;
import com.huawei.thor.profiler.message.SessionResponse;
import com.huawei.thor.profiler.message.SessionType;
import com.huawei.thor.profiler.tls.SslEngineFactory;
import com.huawei.thor.profiler.util.Strings;
import com.huawei.thor.profiler.wire.WireIo;
import com.huawei.thor.profiler.wire.WriteCallback;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import lombok.NonNull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Guardian worker.
 */
public class GuardianWorker extends Thread {
    private static final Logger log = LoggerFactory.getLogger(GuardianWorker.class);
    /**
     * Upper bound, exclusive, of the random reconnect delay in seconds. Together with the minimum
     * below, delays fall in 5..29 seconds; for example, a draw of 2 is raised to 5.
     */
    private static final int RANDOM_SECONDS_BOUND_MAX = 30;
    private static final int RANDOM_SECONDS_BOUND_MIN = 5;
    /**
     * Attempt count beyond which doReconnect gives up. It is checked only while isInit is false,
     * that is, before any VMS_LIST command was handled.
     */
    private static final int MAX_RECONNECT_TIMES = 5;
    /**
     * Time budget of one reconnect loop, 180000 ms. Once it is exceeded, the next attempt is
     * marked as the last.
     */
    private static final int MAX_RECONNECT_MS = 3 * 60 * 1000;
    /**
     * Static, so it is shared by all workers; loadAttachService creates it lazily on the first
     * VM_LOAD_AGENT command.
     */
    private static ProfilerAttachService attachService;
    /**
     * Static like reconnectTimer, so later workers reuse the timers the first worker started; each
     * start method creates its timer only while the field is null.
     */
    private static Timer guardianTmpFileValidateTimer;
    private static Timer reconnectTimer;
    /**
     * Target of both timer tasks. run sets it, so after a reconnect the timers act on the newest
     * worker that ran.
     */
    private static GuardianWorker activeWorker;
    /**
     * Post-increment gives the first worker the name suffix 0, the next 1, and so on.
     */
    private static int seq = 0;
    /**
     * Set by the first VMS_LIST command and never cleared here. Once it is true, doReconnect stops
     * counting attempts against MAX_RECONNECT_TIMES and is bounded only by the time limit. It is
     * static, so it carries over to later workers.
     */
    private static volatile boolean isInit = false;
    /**
     * run waits on terminateCondition under this lock, and terminate signals the condition under
     * the same lock.
     */
    private final ReentrantLock terminationLock = new ReentrantLock();
    private final Condition terminateCondition = terminationLock.newCondition();
    @NonNull
    private final ProfilerSocketInfo socketInfo;
    @NonNull
    private final WireIo wireIo;
    @NonNull
    private final String guardianId;
    /**
     * Volatile because terminate writes it from other threads. The receive callback returns it
     * after each command, and run loops while it is true.
     */
    private volatile boolean isRunning = true;
    /**
     * Set by terminate; once true, reConnect returns at once, so a finished worker never starts
     * another reconnect loop.
     */
    private volatile boolean isTerminated = false;
    /**
     * Refreshed by each VMS_LIST command. reConnect treats a query in the last 20 seconds as a
     * sign that the link is alive.
     */
    private volatile long lastVmListQueryTimestamp = System.currentTimeMillis();
    /**
     * Set while a reconnect loop runs, so timer ticks and probe failures that arrive meanwhile do
     * not start a second loop.
     */
    private final AtomicBoolean isReconnect = new AtomicBoolean(Boolean.FALSE);
    private VmMonitor vmMonitor;
    private final SecureRandom random = new SecureRandom();
    /**
     * Cache for getHost; the empty string means no address has been resolved yet.
     */
    private String host = "";
    private final RecordingUtil recordingUtil;

    /**
     * Filled only in the constructor and afterwards only read, including by the pool threads that
     * run handleCommand.
     */
    private final Map<EnablerCommandType, Consumer<EnablerCommand>> commandHandleMap = new HashMap<>();

    /**
     * Builds the RecordingUtil over the same socket info and wire, names the thread, and registers
     * the handlers before start is called.
     */
    public GuardianWorker(ProfilerSocketInfo socketInfo, WireIo wireIo, String gid) {
        this.socketInfo = socketInfo;
        this.wireIo = wireIo;
        this.guardianId = gid;
        this.recordingUtil = new RecordingUtil(this.socketInfo, this.wireIo);
        super.setName("thor-guardian-worker-" + (seq++));
        // A non-daemon thread keeps the JVM alive while run waits for termination.
        super.setDaemon(false);
        initHandleMap();
    }

    /**
     * TERMINATE has no entry because handleCommand checks for it before the lookup. Command types
     * with no entry are ignored.
     */
    private void initHandleMap() {
        commandHandleMap.put(EnablerCommandType.DESTRUCT, this::handleDestruct);
        commandHandleMap.put(EnablerCommandType.VMS_LIST, this::handleListVms);
        commandHandleMap.put(EnablerCommandType.VM_CMD_EXECUTE, this::handleVmCommand);
        commandHandleMap.put(EnablerCommandType.VM_MONITOR_START, this::handleStartMonitor);
        commandHandleMap.put(EnablerCommandType.VM_MONITOR_STOP, this::handleStopMonitor);
        commandHandleMap.put(EnablerCommandType.VM_LOAD_AGENT, this::handleLoadAgent);
        commandHandleMap.put(EnablerCommandType.CERT_UPDATE, this::handleCertUpdate);
        commandHandleMap.put(EnablerCommandType.STOP_PROFILING, this::handleStopProfile);
        commandHandleMap.put(EnablerCommandType.NUMA_CHECK, this::handleNumaCheck);
        commandHandleMap.put(EnablerCommandType.GC_LOG, this::collectGcLog);
        commandHandleMap.put(EnablerCommandType.OS_RELEASE, this::collectOsRelease);
        commandHandleMap.put(EnablerCommandType.CHECK_HOTSPOT_ANALYSIS, this::validateBeforeHotspotAnalysis);
        commandHandleMap.put(EnablerCommandType.KERNEL_METHOD_DISASSEMBLE, this::handleKernelMethodDisassemble);
    }

    /**
     * Called from the reconnect timer about every 8 seconds. When the last VM list query is more
     * than 20 seconds old, it reconnects at once. Otherwise it sends a TRANSFER SessionResponse as
     * a probe and reconnects only if that write fails.
     */
    private void reConnect() {
        if (isTerminated) {
            // if this thread is already terminated, return directly.
            return;
        }

        // For example, a last query 25 seconds ago gives 25000 > 20000, so the probe is skipped
        // and reconnection starts directly.
        if (System.currentTimeMillis() - lastVmListQueryTimestamp > 20 * 1000) {
            compareAndDoConnect();
        } else {
            // Probe message: success only logs, and the onFailure callback falls back to
            // compareAndDoConnect.
            wireIo.sendMessage(SessionResponse.newBuilder()
                    .setGid(guardianId)
                    .setType(SessionType.TRANSFER)
                    .build(), new WriteCallback() {
                @Override
                public void onComplete() {
                    GuardianWorker.log.info("success to send command transfer test connection. don't need reconnect. ");
                }

                @Override
                public void onFailure(Throwable ex) {
                    GuardianWorker.log.warn("failed to to send command transfer test connection. stack trace : ", ex);
                    compareAndDoConnect();
                }
            });
        }
    }

    private void compareAndDoConnect() {
        // Only one reconnect loop may run at a time. Concurrent callers skip it, and the flag
        // is cleared when the call that set it returns.
        if (isReconnect.compareAndSet(Boolean.FALSE, Boolean.TRUE)) {
            try {
                doReconnect();
            } finally {
                isReconnect.compareAndSet(Boolean.TRUE, Boolean.FALSE);
            }
        }
    }

    /**
     * Loops until a connect succeeds or the last attempt has run. Each attempt sleeps a random
     * 5..29 seconds and then calls ThorGuardianApp.connect. handleReconnectResult ends this worker
     * on success, or destructs the guardian when the last attempt fails.
     */
    private void doReconnect() {
        int times = 0;
        long reconnectStartTime = System.currentTimeMillis();
        boolean isLast = false;
        boolean isConnected = false;
        while (!isLast && !isConnected) {
            // Checked at the top of each pass, before the sleep. The first attempt that starts
            // after three minutes is therefore the last one, and it still sleeps and connects once
            // more.
            if (System.currentTimeMillis() - reconnectStartTime > MAX_RECONNECT_MS) {
                isLast = true;
            }
            // times counts attempts already made. After six failed attempts, times is 6 > 5 on the
            // seventh pass, so destruct is called. destruct only starts the shutdown; the process
            // exits when its future completes.
            if (!isInit && times > MAX_RECONNECT_TIMES) {
                log.error("failed to reconnect because exceeded the limited times for reconnecting, giving up.");
                destruct();
            }
            try {
                times++;
                // nextInt(30) yields 0..29, and Math.max lifts values 0..4 to 5.
                int interval = random.nextInt(RANDOM_SECONDS_BOUND_MAX);
                interval = Math.max(interval, RANDOM_SECONDS_BOUND_MIN);
                log.info("re-connecting with the guardian server within {} seconds , retry {} time(s).", interval, times);
                // The delay is in seconds, so it is scaled to milliseconds. An interrupt here
                // skips the connect and is handled as a failed attempt below.
                sleep(interval * 1000);
                isConnected = ThorGuardianApp.connect();
                handleReconnectResult(isLast, isConnected);
            } catch (InterruptedException e) {
                // An interrupted attempt counts as failed. The loop goes on unless this was the
                // last attempt, in which case the guardian is destructed.
                log.warn("failed to reconnect with server at {} times. stack trace : ", times, e);
                if (isLast) {
                    log.error("failed to reconnect because exceeded the limited time for reconnecting, giving up.");
                    destruct();
                }
            }
        }
    }

    /**
     * On success this worker only terminates itself with isExit false, so the process keeps
     * running. On a failed last attempt, destruct leads to process exit.
     */
    private void handleReconnectResult(boolean isLast, boolean isConnected) {
        if (isConnected) {
            terminate();
            return;
        }

        if (isLast) {
            log.error("failed to reconnect because exceeded the limited time for reconnecting, giving up.");
            destruct();
        }
    }

    @Override
    public void run() {
        // The listener only logs wire state changes; reconnection is driven by the timer, not by
        // this listener.
        wireIo.addListener((state, comments) -> log.info("state of the wire io is changed: {} , comment {}", state, comments));
        // hand each received command to the thread pool
        wireIo.receiveMessage(EnablerCommand.getDefaultInstance(), command -> {
            // Each command runs on a pool thread, so a slow handler does not hold up receiving.
            // Handlers can therefore run concurrently with one another.
            GuardianThreadPoolUtils.getInstance().execute(() -> this.handleCommand(command));
            // Once terminate has cleared isRunning, the callback returns false for any further
            // command.
            return this.isRunning;
        });

        // Assigned before the timers start, because both timer tasks dereference activeWorker.
        activeWorker = this;
        // The timer fields are static, so only the first worker in the process actually creates
        // them; later workers just become the activeWorker they use.
        startReconnectTimer();
        startTmpFileValidateTimer();
        terminationLock.lock();
        try {
            // The loop guards against spurious wakeups and interrupts: only isRunning turning
            // false lets run return.
            while (isRunning) {
                try {
                    terminateCondition.await();
                } catch (InterruptedException e) {
                    log.error("failed to await termination. stack trace : ", e);
                }
            }
        } finally {
            terminationLock.unlock();
        }
    }

    /**
     * Ignores a null command. It treats TERMINATE directly and passes any other type to its mapped
     * handler. Catching NoClassDefFoundError means a class that fails to load fails only this
     * command; other exceptions leave the pool task.
     */
    private void handleCommand(EnablerCommand command) {
        if (command == null) {
            return;
        }

        log.debug("receiving command {}", command);
        String cid = command.getCid();
        EnablerCommandType commandType = command.getType();
        try {
            if (Objects.equals(commandType, EnablerCommandType.TERMINATE)) {
                terminate();
            } else {
                Consumer<EnablerCommand> commandConsumer = commandHandleMap.get(commandType);
                Optional.ofNullable(commandConsumer).ifPresent(item -> item.accept(command));
            }
        } catch (NoClassDefFoundError ex) {
            log.error("failed to handle command {}, cid {}. stack trace : ", commandType, cid, ex);
        }
    }

    /**
     * The Disassembler builds and sends its own reply using the command's cid, this guardian's id
     * and the wire.
     */
    private void handleKernelMethodDisassemble(EnablerCommand command) {
        Disassembler.getInstance().sendDisMethodInfos(command, command.getCid(), guardianId, wireIo);
    }

    /**
     * Only removes the temporary files in the container of the given VM; no response is sent.
     */
    private void handleStopProfile(EnablerCommand command) {
        ContainerUtil.deleteTmpFilesInContainer(command.getVid());
    }

    /**
     * The reply carries the NUMA and process statistics of the target VM, computed by a
     * NodeBindingHelper made for this command.
     */
    private void handleNumaCheck(EnablerCommand command) {
        NodeBindingHelper nodeBindingHelper = new NodeBindingHelper(command.getVid());
        EnablerResponse.Builder builder = EnablerResponse.newBuilder()
                .setCid(command.getCid())
                .setGid(guardianId)
                .setType(EnablerCommandType.NUMA_CHECK)
                .setNumaAndProcStat(nodeBindingHelper.numaNodeStat());

        wireIo.sendMessage(builder.build(),
                ex -> log.warn("failed to send numa check response.", ex));
    }

    /**
     * A fresh GcLogFileHandler per command; it performs the file check and any reply through the
     * shared RecordingUtil and wire.
     */
    private void collectGcLog(EnablerCommand command) {
        GcLogFileHandler handler = new GcLogFileHandler(recordingUtil, guardianId, wireIo);
        handler.handleFileCheck(command.getCid(), command.getVid(), command);
    }

    /**
     * Runs cat /etc/os-release synchronously, outside the thread pool, and sends its text back in
     * the response.
     */
    private void collectOsRelease(EnablerCommand command) {
        VmCmdResponse.Builder cmdResponse = VmCmdResponse.newBuilder();
        EnablerResponse.Builder builder = EnablerResponse.newBuilder()
                .setCid(command.getCid())
                .setGid(guardianId)
                .setType(EnablerCommandType.OS_RELEASE);

        Optional<CmdResponse> osRelease = CmdExecutor
                .executeCommandNoUsedThreadPool(Arrays.asList("cat", "/etc/os-release"));
        // Output is attached only when the command ran and exited with 0. An empty Optional or a
        // non-zero exit sends the response without a cmdResponse.
        if (osRelease.isPresent() && osRelease.get().getExit() == 0) {
            builder.setCmdResponse(cmdResponse.setOutput(osRelease.get().getResult()));
        }

        wireIo.sendMessage(builder.build(),
                ex -> log.warn("failed to send os release response.", ex));
    }

    private void validateBeforeHotspotAnalysis(EnablerCommand command) {
        EnablerResponse.Builder builder = EnablerResponse.newBuilder()
                .setCid(command.getCid())
                .setGid(guardianId)
                .setType(EnablerCommandType.CHECK_HOTSPOT_ANALYSIS);

        // ValidateUtils writes its findings for the target VM into the builder before it is sent.
        ValidateUtils.validateBeforeHotspotAnalysis(builder, command.getVid());

        wireIo.sendMessage(builder.build(),
                ex -> log.warn("failed to send perf support info response.", ex));
    }

    /**
     * Created once and then reused by later VM_LOAD_AGENT commands. Because the field is static,
     * later workers reuse it as well.
     */
    private void loadAttachService() {
        if (attachService == null) {
            attachService = new HotSpotProfilerAttachService();
        }
    }

    /**
     * Returns the cached address when one is known. Otherwise it prefers the local address of the
     * connected socket, meaning the interface used to reach the server, and falls back to
     * InetAddress.getLocalHost.
     */
    private String getHost() {
        if (Strings.isNotEmpty(host)) {
            return host;
        }

        try {
            InetAddress inetAddress = null;
            if (wireIo != null && wireIo.getSocket() != null) {
                inetAddress = wireIo.getSocket().getLocalAddress();
            }
            if (inetAddress == null) {
                inetAddress = InetAddress.getLocalHost();
            }
            host = inetAddress.getHostAddress();
        } catch (IOException e) {
            // On failure host stays empty, so the empty string is returned and the next call tries
            // again.
            log.warn("failed to get guardian ip address. e.getMessage() : {}", e.getMessage());
        }

        return host;
    }

    /**
     * The throwable's message is recorded. If the message is null, the overload below leaves the
     * builder unchanged.
     */
    private void recordEnablerErrorTo(Throwable ex, EnablerResponse.Builder builder) {
        if (builder == null || ex == null) {
            return;
        }

        recordEnablerErrorTo(ex.getMessage(), builder);
    }

    /**
     * Sets the error and overrides any SUCCESS code with FAILED. A null builder or message leaves
     * the response as it was.
     */
    private void recordEnablerErrorTo(String errorMessage, EnablerResponse.Builder builder) {
        if (builder == null || errorMessage == null) {
            return;
        }

        EnablerError.Builder error = EnablerError.newBuilder();
        error.setMessage(errorMessage);
        builder.setError(error);
        builder.setCode(EnablerResponseCode.FAILED);
    }

    /**
     * The code is preset to SUCCESS and switched to FAILED only by a caught error. The response is
     * sent on every path that is caught, so the server learns the outcome of each attach.
     */
    private void handleLoadAgent(EnablerCommand command) {
        EnablerResponse.Builder builder = EnablerResponse.newBuilder();
        builder.setCid(command.getCid());
        builder.setCode(EnablerResponseCode.SUCCESS);
        try {
            loadAttachService();
            // Updates the shared socketInfo, so the agent config built below carries the current
            // root certificate location.
            socketInfo.setPki(SslEngineFactory.locateRootCertificate());
            ContainerUtil.checkContainerCondition(command.getVid());
            // Copies the needed files into the VM's container before attaching; the catch blocks
            // remove them again on failure.
            ContainerUtil.sendRelatedFilesToContainer(command.getVid(), null, ContainerUtil.OperateType.PROFILING);
            log.info("attaching JVM {} for profiling, towards server {}", command.getVid(), socketInfo);
            attachService.attach(ThorAgentConfig
                    .builder()
                    .gid(guardianId)
                    .vid(command.getVid())
                    .profilerSocketInfo(socketInfo)
                    .build());
        } catch (GuardianException e) {
            // Clean-up comes before the reply, so a failed attach leaves no copied profiling files
            // behind.
            ContainerUtil.deleteFilesAfterError(command.getVid(), null, ContainerUtil.OperateType.PROFILING);
            recordEnablerErrorTo(e.getDetails(), builder);
        } catch (NoClassDefFoundError e) {
            ContainerUtil.deleteFilesAfterError(command.getVid(), null, ContainerUtil.OperateType.PROFILING);
            recordEnablerErrorTo(e, builder);
        }

        wireIo.sendMessage(builder.build(),
                ex -> log.warn("failed to send loading agent response. stack trace : ", ex));
    }

    /**
     * Writes the certificate text from the command over the root certificate file. A null or empty
     * certificate records an error instead, but the PKI hash is still reset. IO, guardian and
     * class-loading errors turn the response to FAILED.
     */
    private void handleCertUpdate(EnablerCommand command) {
        EnablerResponse.Builder builder = EnablerResponse.newBuilder();
        builder.setCid(command.getCid());
        builder.setCode(EnablerResponseCode.SUCCESS);
        try {
            String cert = command.getCert();
            if (cert != null && !cert.isEmpty()) {
                // With CREATE and TRUNCATE_EXISTING, the file is created when missing and
                // otherwise fully replaced, so no old bytes remain after a shorter certificate.
                Files.write(Paths.get(SslEngineFactory.locateRootCertificate()), cert.getBytes(StandardCharsets.UTF_8),
                        StandardOpenOption.WRITE, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
            } else {
                recordEnablerErrorTo("invalid certificate", builder);
            }
            resetHashOfPkiFile();
        } catch (NoClassDefFoundError | GuardianException | IOException e) {
            recordEnablerErrorTo(e, builder);
        }

        wireIo.sendMessage(builder.build(),
                ex -> log.warn("failed to send cert updating response. stack trace : ", ex));
    }

    /**
     * Stores the value of getHashOfPki through setHashOfPki while holding the lock obtained from
     * the validator instance.
     */
    private void resetHashOfPkiFile() {
        while (true) {
            Lock lock = GuardianTmpFileValidateUtils.getInstance().getLock();
            // tryLock is retried in a tight loop rather than blocking, until the lock is free.
            if (lock.tryLock()) {
                try {
                    GuardianTmpFileValidateUtils.setHashOfPki(GuardianTmpFileValidateUtils.getHashOfPki());
                } finally {
                    lock.unlock();
                }
                break;
            }
        }
    }


    /**
     * Created lazily per worker; start and stop commands on the same worker share one monitor.
     */
    private void loadVmMonitor() {
        if (vmMonitor == null) {
            vmMonitor = new HotspotVmMonitor();
        }
    }

    /**
     * The response builder is shared by every counter callback for this command, with sid set to
     * the VM id. A failed send stops monitoring of that VM.
     */
    private void handleStartMonitor(EnablerCommand command) {
        EnablerResponse.Builder response = EnablerResponse.newBuilder();
        response.setSid(command.getVid())
                .setType(EnablerCommandType.VM_MONITOR_START);

        loadVmMonitor();
        if (vmMonitor == null) {
            return;
        }

        vmMonitor.start(command.getMonitorSetting(), vmCounters -> {
            VmCounters content = VmCounters.newBuilder()
                    .addAllCounters(vmCounters).build();
            // Each batch replaces the counters set by the previous one on the shared builder
            // before it is sent.
            wireIo.sendMessage(response.setCountersContent(content).build(),
                    ex -> {
                        log.warn("failed to send monitor counter. stack trace : ", ex);
                        vmMonitor.stop(command.getMonitorSetting().getVid());
                    });
        }, (vid, state) -> log.info("the state of vm {} is changed to {}", vid, state));
    }

    private void handleStopMonitor(EnablerCommand command) {
        loadVmMonitor();
        if (vmMonitor == null) {
            return;
        }

        vmMonitor.stop(command.getVid());
    }

    /**
     * handleVmCmd fills the two buffers, and handleVmCmdResult sends FAILED exactly when the error
     * buffer is non-empty.
     */
    private void handleVmCommand(EnablerCommand command) {
        VmCmd vmCmd = command.getVmCmd();
        StringBuilder result = new StringBuilder();
        StringBuilder error = new StringBuilder();
        handleVmCmd(result, error, command.getVid(), vmCmd);
        handleVmCmdResult(result.toString(), error.toString(), command.getVid(), command.getCid(), vmCmd);
    }

    /**
     * duration defaults to 300 and is used only by RECORDING_START to watch the target process.
     */
    private void handleVmCmd(StringBuilder result, StringBuilder error, String vid, VmCmd command) {
        CmdType type = CmdType.valueOf(command.getType().name());
        String options = command.getOptions();
        String durationOption = CmdParameter.parseOption(options, "duration");
        Long duration = 300L;
        // An empty option keeps the default. Otherwise the last character is dropped as a unit
        // suffix, so duration=60s yields 60.
        if (!"".equals(durationOption)) {
            duration = Long.parseLong(durationOption.substring(0, durationOption.length() - 1));
        }

        try {
            // RECORDING_START is handled completely inside its case and returns. RECORDING_STOP
            // falls through into default and then breaks to the shared execute call. HEAP_DUMP
            // prefixes the data directory to the file name. Any other type runs with its options
            // unchanged.
            switch (type) {
                case RECORDING_START:
                    // Invalid names are refused before any process watch or file copy begins.
                    if (!isInsideRecordingDataDir(CmdParameter.parseOption(options, "name"))) {
                        error.append("invalid recording name");
                        return;
                    }
                    // The watcher starts before sampling and runs asynchronously, so a process
                    // that exits mid-recording is reported separately.
                    checkSamplingJvmState(command, vid, duration);
                    executeSampling(result, vid, command, type, options);
                    return;
                case RECORDING_STOP:
                    String recordingName = CmdParameter.parseOption(options, "name");
                    if (!isInsideRecordingDataDir(recordingName)) {
                        error.append("invalid recording name");
                        return;
                    }
                    if (!recordingName.isEmpty()) {
                        // The stop writes the recording into the guardian data directory under its
                        // name; an empty name leaves the options unchanged.
                        options = options + " filename=" + RecordingTransfer.GUARDIAN_RECORDING_DATA_DIR + recordingName;
                        log.debug("{} recording with options: {}", type, options);
                    }
                // RECORDING_STOP falls through to here, and from here control reaches the shared
                // execute call after the switch.
                default:
                    break;
                // For a heap dump the options are the bare file name, which is validated and then
                // turned into a path in the data directory.
                case HEAP_DUMP:
                    if (!isInsideRecordingDataDir(options)) {
                        error.append("invalid heap dump file name");
                        return;
                    }
                    options = RecordingTransfer.GUARDIAN_RECORDING_DATA_DIR + options;
                    ContainerUtil.sendRelatedFilesToContainer(vid, null, ContainerUtil.OperateType.HEAP_DUMP);
                    log.debug("{} recording with options: {}", type, options);
            }
            // Shared execution path for RECORDING_STOP, HEAP_DUMP and every type without its own
            // case.
            result.append(HotSpotExecutor.execute(vid, type, options));
        } catch (GuardianException e) {
            // Clean-up applies only to the types that copy files into a container; see
            // deleteContainerFilesAfterError.
            deleteContainerFilesAfterError(type, vid, options);
            error.append(e.getDetails());
        }
    }

    /**
     * A null or empty name is accepted. Otherwise the name is appended to the data directory, and
     * both paths are made absolute and normalized. The name must then lie strictly below the
     * directory, so a path that climbs out with .. or resolves to the directory itself is
     * rejected.
     */
    private static boolean isInsideRecordingDataDir(String fileName) {
        if (fileName == null || fileName.isEmpty()) {
            return true;
        }
        try {
            Path baseDir = Paths.get(RecordingTransfer.GUARDIAN_RECORDING_DATA_DIR).toAbsolutePath().normalize();
            Path target = Paths.get(RecordingTransfer.GUARDIAN_RECORDING_DATA_DIR + fileName)
                    .toAbsolutePath().normalize();
            return target.startsWith(baseDir) && !target.equals(baseDir);
        } catch (InvalidPathException e) {
            return false;
        }
    }

    /**
     * The VirtualMachineFacade for the VM stays open for the recording start and is closed by
     * try-with-resources afterwards, including when the command throws.
     */
    private void executeSampling(StringBuilder result, String vid, VmCmd command, CmdType type, String param) {
        ContainerUtil.checkContainerCondition(vid);
        try (VirtualMachineFacade facade = new VirtualMachineFacade(vid)) {
            RecordingStartRequest request = command.getRecordingStartAdditional();
            String options = param;
            String settings = JfcSettingUtil.prepareRecordingSetting(request, options);
            // Settings from the request are appended before the name is parsed, so the name is
            // read from the combined option string.
            options += settings;
            String recordingName = CmdParameter.parseOption(options, "name");
            // Files are copied into the container under the recording name before the recording
            // starts.
            ContainerUtil.sendRelatedFilesToContainer(vid, recordingName, ContainerUtil.OperateType.SAMPLING);
            if (!recordingName.isEmpty()) {
                options =
                    options + " filename=" + RecordingTransfer.GUARDIAN_RECORDING_DATA_DIR + recordingName;
                log.debug("{} recording with options: {}", type, options);
            }
            result.append(HotSpotExecutor.execute(vid, type, options, facade));
        }
    }

    /**
     * Polls the Linux process list once per second on the common pool for as long as the recording
     * runs. If the VM's pid disappears, the thrown GuardianException reaches the exceptionally
     * stage, which sends a failed RECORDING_DUMP response.
     */
    private void checkSamplingJvmState(VmCmd command, String vid, Long duration) {
        CompletableFuture.runAsync(() -> {
            long asyncDuration = duration;
            // The counter runs from duration down to 0 inclusive, so a duration of 2 gives three
            // checks about one second apart.
            while (asyncDuration >= 0) {
                try {
                    List<VmInfo> infoList = VmUtil.listVmsByLinuxCmd();
                    List<VmInfo> vids = infoList.stream()
                        .filter(vmInfo -> vid.equals(vmInfo.getPid()))
                        .collect(Collectors.toList());
                    if (vids.size() == 0) {
                        throw new GuardianException(GuardianErrorCode.SAMPLING_PROCESS_NOT_EXISTED.getId(),
                            GuardianErrorCode.GUARDIAN_SESSION_STATE_ERROR);
                    }
                    // The decrement comes before the sleep, so an interrupted sleep still uses up
                    // one check.
                    asyncDuration--;
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    log.warn("check sampling jvm state failed: {}", e.getMessage());
                }
            }

            log.info("check sampling jvm state end");
        }).exceptionally(ex -> {
            // runAsync wraps exceptions in a CompletionException, so the cause is inspected.
            // Failures of any other type are dropped, and null ends the stage.
            if (ex.getCause() instanceof GuardianException) {
                GuardianException e = (GuardianException) ex.getCause();
                String sid = command.getRecordingStartAdditional().getSid();
                EnablerResponse.Builder response = EnablerResponse.newBuilder();
                // The response is keyed by the recording session's sid rather than by the
                // command's cid.
                response.setCid(sid)
                    .setType(EnablerCommandType.RECORDING_DUMP)
                    .setCode(EnablerResponseCode.FAILED)
                    .setError(EnablerError.newBuilder().setMessage(e.getDetails()));
                log.info("checkSamplingJvmState error details: {}", e.getDetails());

                wireIo.sendMessage(response.build(),
                    exception -> log.error("failed to send vm command response. stack trace : ", exception));
            }
            return null;
        });
    }

    /**
     * Only RECORDING_START and HEAP_DUMP copy files into a container, so only these two undo
     * anything; other types do nothing here.
     */
    private void deleteContainerFilesAfterError(CmdType type, String vid, String options) {
        if (type == CmdType.RECORDING_START) {
            ContainerUtil.deleteFilesAfterError(vid, CmdParameter.parseOption(options, "name"),
                    ContainerUtil.OperateType.SAMPLING);
        }
        if (type == CmdType.HEAP_DUMP) {
            ContainerUtil.deleteFilesAfterError(vid, null,
                    ContainerUtil.OperateType.HEAP_DUMP);
        }
    }

    /**
     * A non-empty error skips the success handlers. A heap dump lets RecordingUtil add its details
     * to cmdResponse; every other successful command goes to the recording success handler.
     */
    private void handleVmCmdResult(String result, String error, String vid, String cid, VmCmd command) {
        CmdType type = CmdType.valueOf(command.getType().name());
        EnablerResponse.Builder response = EnablerResponse.newBuilder();
        VmCmdResponse.Builder cmdResponse = VmCmdResponse.newBuilder()
                .setOutput(result)
                .setError(error)
                .setType(command.getType());

        if (!error.isEmpty()) {
            response.setCode(EnablerResponseCode.FAILED);
        } else if (type.equals(CmdType.HEAP_DUMP)) {
            recordingUtil.handlerHeapDumpCommandSuccess(vid, command, cmdResponse);
        } else {
            recordingUtil.handlerRecordingCommandSuccess(cid, vid, command);
        }

        response.setCid(cid)
                .setGid(guardianId)
                .setVid(vid)
                .setType(EnablerCommandType.VM_CMD_EXECUTE)
                .setCmdResponse(cmdResponse);

        wireIo.sendMessage(response.build(),
                ex -> log.error("failed to send vm command response. stack trace : ", ex));
    }

    /**
     * The process exits once ThorGuardianApp.destruct completes, whether it succeeded or failed.
     */
    private void destruct() {
        ThorGuardianApp.destruct().whenComplete((success, throwable) -> terminate(true));
    }

    private void terminate() {
        terminate(false);
    }

    /**
     * The flags are set before signalling, so run sees isRunning false when it wakes. With isExit
     * true, System.exit runs before wireIo.terminate and does not return, so the wire is not
     * terminated on that path.
     */
    private void terminate(boolean isExit) {
        isTerminated = true;
        isRunning = false;
        terminationLock.lock();
        try {
            terminateCondition.signalAll();
            if (isExit) {
                System.exit(0);
            }
            wireIo.terminate();
        } finally {
            terminationLock.unlock();
        }
    }

    /**
     * The reply is built only after destruct completes. The process exits only after a SUCCESS
     * reply has been written; a failure is reported, and the guardian keeps running.
     */
    private void handleDestruct(EnablerCommand command) {
        CompletableFuture<Boolean> future = ThorGuardianApp.destruct();
        future.whenCompleteAsync((success, exception) -> {
            EnablerResponse.Builder builder = EnablerResponse
                    .newBuilder()
                    .setCid(command.getCid())
                    .setType(EnablerCommandType.DESTRUCT);
            if (Boolean.TRUE.equals(success)) {
                builder.setCode(EnablerResponseCode.SUCCESS);
            } else {
                EnablerError.Builder error = EnablerError.newBuilder();
                // When the destruct future gives no usable message, the fixed text "failed to
                // destruct" is sent instead.
                error.setMessage(exception != null && exception.getMessage() != null
                        ? exception.getMessage() : "failed to destruct");
                builder.setError(error);
                builder.setCode(EnablerResponseCode.FAILED);
            }

            if (wireIo == null) {
                return;
            }

            wireIo.sendMessage(builder.build(), new WriteCallback() {
                @Override
                public void onComplete() {
                    if (Boolean.TRUE.equals(success)) {
                        GuardianWorker.this.terminate(true);
                    }
                }

                @Override
                public void onFailure(Throwable ex) {
                    GuardianWorker.log.warn("failed to send destruct response. stack trace : ", ex);
                }
            });
        });
    }

    private void handleListVms(EnablerCommand command) {
        // Recorded first, so even a query that cannot be answered counts as recent activity for
        // reConnect.
        lastVmListQueryTimestamp = System.currentTimeMillis();
        if (wireIo == null) {
            return;
        }

        // Marks the guardian as initialized, which stops attempt counting in doReconnect.
        isInit = true;
        EnablerResponse.Builder builder = EnablerResponse
                .newBuilder()
                .setCid(command.getCid())
                .setGid(guardianId)
                .setType(EnablerCommandType.VMS_LIST);

        ListVmContent.Builder contentBuilder = ListVmContent.newBuilder();
        try {
            List<VmInfo> infoList = VmUtil.listVmsByLinuxCmd();
            // The container and permission caches are refreshed with the full list, before
            // buildVmInfos filters it.
            ContainerUtil.refreshData(infoList);
            PermissionUtil.refreshCache(infoList);
            contentBuilder.addAllVms(buildVmInfos(infoList));
            builder.setVms(contentBuilder);
        } catch (NoClassDefFoundError ex) {
            recordEnablerErrorTo(ex, builder);
        }
        wireIo.sendMessage(builder.build(),
                ex -> log.warn("failed to send list vms response. stack trace : ", ex));
    }

    /**
     * Drops entries with a null name, and the guardian's own process, whose name contains the
     * simple name of ThorGuardianApp. It rebuilds each remaining entry with this host's address
     * and the container details of its pid.
     */
    private List<VmInfo> buildVmInfos(List<VmInfo> infoList) {
        return infoList.stream().filter(vm -> vm.getName() != null && !vm.getName().contains(ThorGuardianApp.class.getSimpleName()))
                .map(vm -> {
                    String pid = vm.getPid();
                    VmInfo.Builder vmInfoBuilder = VmInfo.newBuilder()
                            .setPid(pid)
                            .setName(vm.getName())
                            .setHost(getHost())
                            .setIsRunningInContainer(ContainerUtil.isRunningInContainer(pid))
                            .setContainerId(ContainerUtil.getContainerId(pid))
                            .setContainerName(ContainerUtil.getContainerName(pid));
                    return vmInfoBuilder.build();
                }).collect(Collectors.toList());
    }

    /**
     * First run after 5 s, then every 8 s. java.util.Timer runs its tasks on one thread, so a
     * reconnect loop that sleeps inside a tick delays later ticks until it returns.
     */
    private void startReconnectTimer() {
        if (Objects.isNull(reconnectTimer)) {
            reconnectTimer = new Timer("reconnect-guardian-timer");
            reconnectTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    log.info("guardian {} reconnectTimer begin try to reConnect", guardianId);
                    activeWorker.reConnect();
                }
            }, 5000, 8000);
            log.info("guardian {} reconnectTimer is beginning", guardianId);
        }
    }

    /**
     * Runs at once and then every 10 s, on its own timer thread separate from the reconnect timer.
     */
    private void startTmpFileValidateTimer() {
        if (Objects.isNull(guardianTmpFileValidateTimer)) {
            guardianTmpFileValidateTimer = new Timer("file-validate-timer");
            guardianTmpFileValidateTimer.schedule(new TmpFileValidateTimerTask(), 0, 10000);
            log.info("guardian {} tmpFileValidateTimer is beginning", guardianId);
        }
    }

    /**
     * The isValidate flag lets only one validation run at a time; the flag is cleared after each
     * run.
     */
    private static class TmpFileValidateTimerTask extends TimerTask {
        private AtomicBoolean isValidate = new AtomicBoolean(Boolean.FALSE);

        @Override
        public void run() {
            if (isValidate.compareAndSet(Boolean.FALSE, Boolean.TRUE)) {
                fileValidate();
            }
        }

        private void fileValidate() {
            log.info("guardian {} tmp file validate start", activeWorker.guardianId);
            try {
                boolean isTmpFileUnchanged = GuardianTmpFileValidateUtils.getInstance().validateGuardianTmpFile();
                // A changed file destructs the guardian through activeWorker, which ends in
                // process exit.
                if (!isTmpFileUnchanged) {
                    log.warn("guardian {} tmp file was changed, it will be destruct.", activeWorker.guardianId);
                    activeWorker.destruct();
                }
            } finally {
                // Cleared in finally, so an exception during validation does not stop later runs.
                isValidate.compareAndSet(Boolean.TRUE, Boolean.FALSE);
            }
        }
    }
}
