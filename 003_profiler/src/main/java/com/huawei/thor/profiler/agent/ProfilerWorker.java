/*
 * Runs the profiling agent's worker thread, which connects to a controller and executes the
 * ProfileCommand messages it receives. The connection is a profiler socket in web mode or a Unix
 * domain socket in CLI mode; CLI mode is chosen when the socket info's pki is "CLI". Each received
 * command is chained onto one CompletableFuture, so commands run one at a time on the common pool
 * in arrival order. Each command is dispatched by its ProfileType through handleMap to a handler
 * that fills a ProfileResponse builder, and executeCommand sends that builder back over the
 * WireIo. In web mode the worker thread blocks on lock after connecting until terminate() clears
 * isRunning, tears down the wire and collector, and calls notifyAll.
 */
package com.huawei.thor.profiler.agent;

import static com.huawei.thor.profiler.message.ProfileType.*;

import com.huawei.thor.profiler.agent.methodinvoke.MethodInvokeTrace;
import com.huawei.thor.profiler.client.ConnectCallback;
import com.huawei.thor.profiler.client.ProfilerSocketClient;
import com.huawei.thor.profiler.client.UnixConnectCallback;
import com.huawei.thor.profiler.client.UnixSocketClient;
import com.huawei.thor.profiler.exception.ProfilingException;
import com.huawei.thor.profiler.message.GcLogCheckInfo;
import com.huawei.thor.profiler.message.ProfileCommand;
import com.huawei.thor.profiler.message.ProfileResponse;
import com.huawei.thor.profiler.message.ProfileResponseCode;
import com.huawei.thor.profiler.message.ProfileType;
import com.huawei.thor.profiler.message.ResponseError;
import com.huawei.thor.profiler.message.SessionResponse;
import com.huawei.thor.profiler.message.SessionType;
import com.huawei.thor.profiler.profiling.methodinvoke.MethodInvokeTraceInstrument;
import com.huawei.thor.profiler.util.PauseCollectRuntimeDataUtil;
import com.huawei.thor.profiler.wire.PbMessageReadCallback;
import com.huawei.thor.profiler.wire.WireIo;

import java.io.File;
import java.lang.instrument.Instrumentation;
import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;

import lombok.NonNull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProfilerWorker extends Thread {
    private static final Logger log = LoggerFactory.getLogger(ProfilerWorker.class);

    /**
     * Static and set by the constructor. It selects between runWeb and runCli, decides whether
     * unloadProfiler and terminate use the socket path, and is passed to the hotspot analysis stop
     * call.
     */
    private static boolean isCli = false;

    /**
     * Unix socket path built from the vid, for example "/tmp/abc.sock" for vid "abc" with a "/"
     * separator. Only runCli connects to it.
     */
    private static String attachFile;

    private static UnixSocketClient unixSocketClient = new UnixSocketClient();

    /**
     * Serves two purposes: it guards the reassignment of commandChain, and it is the monitor the
     * worker waits on until terminate() calls notifyAll.
     */
    private final Object lock = new Object();

    @NonNull
    private ThorAgentConfig config;
    /**
     * Volatile because the connect callback assigns it and terminate() sets it to null, while
     * command handlers read it from pool threads. It stays null in CLI mode, so sendResponse sends
     * nothing there.
     */
    private volatile WireIo wireIo;
    private EventsCollector collector;
    private ProfilerInstrument instrument;
    private CallTraceCollector callTraceCollector;
    private MethodInvokeTraceInstrument methodInvokeTraceInstrument;
    /**
     * Cleared only by terminate(). sendResponse and the receive callbacks read it to stop sending
     * and to report completion.
     */
    private volatile boolean isRunning = true;
    /**
     * Filled once by initHandleMap in the constructor and only read afterwards. Any ProfileType
     * with no entry makes executeCommand answer FAILED.
     */
    private final Map<ProfileType, BiConsumer<ProfileCommand, ProfileResponse.Builder>> handleMap = new HashMap<>();
    /**
     * Starts already completed, so the first submitted command is scheduled immediately.
     */
    private CompletableFuture<Void> commandChain = CompletableFuture.completedFuture(null);
    private VmRuntimeStateCollector vmRuntimeStateCollector;

    /**
     * The name and daemon flag must be set before start(). As a daemon, this thread does not keep
     * the JVM alive while it waits on lock.
     */
    public ProfilerWorker(ThorAgentConfig config, Instrumentation instrumentation) {
        this.config = config;
        instrument = new ProfilerInstrument(instrumentation);
        MethodInvokeTraceInstrument.setInstrumentation(instrumentation);
        super.setName("hyper-tuner-profiler-worker");
        super.setDaemon(true);
        initHandleMap();
        if ("CLI".equals(config.getProfilerSocketInfo().getPki())){
            isCli = true;
        }
        attachFile = File.separator + "tmp" + File.separator + config.getVid() + ".sock";
    }

    public WireIo getWireIo (){
        return wireIo;
    }

    public UnixSocketClient getUnixSocketClient (){
        return unixSocketClient;
    }

    public ProfilerInstrument getProfilerInstrument (){
        return instrument;
    }

    private void onMessageReceived(){
        wireIo.receiveMessage(ProfileCommand.getDefaultInstance(), new PbMessageReadCallback<ProfileCommand>() {
            @Override
            public boolean onComplete(ProfileCommand message) {
                // Each command runs on the common pool, one after another in arrival order.
                submitCommand(message);
                // Returns isRunning to the reader after queuing the command, so once terminate()
                // has run the callback reports false.
                return isRunning;
            }

            @Override
            public void onFailure(Throwable ex) {
                // Receive failures are logged only when debug logging is enabled.
                if (log.isDebugEnabled()){
                    log.error("failed to receive message commands. stack trace : ", ex);
                }
            }
        });
    }

    private void onUnixMessageReceived(){
        unixSocketClient.receiveMessage(ProfileCommand.getDefaultInstance(), new PbMessageReadCallback<ProfileCommand>() {
            @Override
            public boolean onComplete(ProfileCommand message) {
                // Unix socket commands join the same serial chain as socket commands.
                submitCommand(message);
                return isRunning;
            }

            @Override
            public void onFailure(Throwable ex) {
                if (log.isDebugEnabled()){
                    log.error("failed to receive message commands. stack trace : ", ex);
                }
            }
        });
    }

    /**
     * Called from the receive callbacks; the lock makes concurrent callers append to the chain one
     * after another.
     */
    private void submitCommand(ProfileCommand message) {
        synchronized (lock) {
            // exceptionally(ex -> null) turns a failed earlier step into a normal completion, so a
            // runtime exception in command A does not cancel command B queued after it.
            // thenRunAsync without an executor runs B on the common pool only after A has
            // finished.
            commandChain = commandChain.exceptionally(ex -> null).thenRunAsync(() -> executeCommand(message));
        }
    }

    @Override
    public void run() {
        if (!isCli){
            runWeb();
        } else {
            runCli();
        }
    }

    private void runWeb(){
        // On connection failure the agent is deactivated. The worker then still waits, which keeps
        // the thread parked until terminate() notifies lock.
        ProfilerSocketClient.connect(config.getProfilerSocketInfo(), new ConnectCallback() {
            @Override
            public void onComplete(WireIo wireIo) {
                onConnectComplete(wireIo);
            }
            @Override
            public void onFailure(Throwable ex) {
                ProfilerAgent.deactivate();
            }
        });
        //synchronize profiler worker thread with application thread.
        waitUntilBeingTerminated();
    }

    /**
     * The field is assigned first because sendResponse and the collectors read it. Then a listener
     * deactivates the agent when the wire is closed, reaches end of stream, times out or errors. A
     * SessionResponse with gid, vid and type PROFILE is sent before command reading starts.
     * Commands can begin executing before collector is assigned; startProfiling null-checks it and
     * skips starting event collection in that case.
     */
    private void onConnectComplete(WireIo wireIo) {
        this.wireIo = wireIo;
        this.wireIo.addListener((state, comments) -> {
            log.info("state of the wire io is changed: {} , comment {}", state, comments);
            switch (state){
                case CLOSED:
                case END_OF_STREAM:
                case TIMEOUT:
                case ERROR:
                    ProfilerAgent.deactivate();
                    break;
                default:
                    break;
            }
        });
        this.wireIo.sendMessage(
                SessionResponse.newBuilder()
                        .setGid(config.getGid())
                        .setVid(config.getVid())
                        .setType(SessionType.PROFILE)
                        .build(), null);
        onMessageReceived();
        // The JVM state collector is a daemon thread that reports over the same WireIo, identified
        // by the current process id.
        vmRuntimeStateCollector = new VmRuntimeStateCollector(getProcessID(), this.wireIo, new NotificationStrategy());
        vmRuntimeStateCollector.setDaemon(true);
        vmRuntimeStateCollector.setName("hyper-tuner-profiler-jvmState-collector");
        vmRuntimeStateCollector.start();

        collector = new EventsCollector(wireIo);
        collector.setDaemon(true);
        collector.setName("hyper-tuner-profiler-event-collector");
        collector.start();
        // Registers the state collector so PauseCollectRuntimeDataUtil can reach it.
        PauseCollectRuntimeDataUtil.setVmRuntimeStateCollector(vmRuntimeStateCollector);
    }

    /**
     * Waits one second before connecting; if interrupted, it logs and connects anyway. Unlike
     * runWeb it does not wait on lock, so run() returns after the connect call and command
     * handling continues through the client's callback.
     */
    private void runCli() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            log.error("Failed to build unixSocket connect");
        }
        unixSocketClient.connect(attachFile, new UnixConnectCallback() {
            @Override
            public void onComplete() {
                log.info("Success to build unixSocket connect");
                onUnixMessageReceived();
            }
            @Override
            public void onFailure(Throwable ex) {
                ProfilerAgent.deactivate();
            }
        });
    }


    /**
     * Performs a single wait. It returns when terminate() calls notifyAll or interrupts this
     * thread; either way only a debug-level log records an interrupt.
     */
    private void waitUntilBeingTerminated() {
        synchronized (lock) {
            try {
                lock.wait();
            } catch (InterruptedException e) {
                if (log.isDebugEnabled()) {
                    log.error("failed to wait until be terminated. e:", e);
                }
            }
        }
    }

    /**
     * Every STOP_PROFILER_CPU_* type goes to stopSubProfilingCommand, and every CPU_* start type
     * goes to startSubProfilingCommand. The sub-handlers branch on the command itself, not on the
     * map key.
     */
    private void initHandleMap() {
        handleMap.put(UNLOAD_PROFILER, this::unloadProfiler);

        handleMap.put(STOP_PROFILER, this::stopProfilingCommand);
        handleMap.put(STOP_PROFILER_CPU_JDBC_METHOD, this::stopSubProfilingCommand);
        handleMap.put(STOP_PROFILER_CPU_NOSQL_CASSANDRA_METHOD, this::stopSubProfilingCommand);
        handleMap.put(STOP_PROFILER_CPU_NOSQL_HBASE_METHOD, this::stopSubProfilingCommand);
        handleMap.put(STOP_PROFILER_CPU_NOSQL_MONGODB_METHOD, this::stopSubProfilingCommand);
        handleMap.put(STOP_PROFILER_CPU_FILE_METHOD, this::stopSubProfilingCommand);
        handleMap.put(STOP_PROFILER_CPU_SOCKET_METHOD, this::stopSubProfilingCommand);
        handleMap.put(STOP_PROFILER_CPU_CONNECT_POOL_METHOD, this::stopSubProfilingCommand);
        handleMap.put(STOP_PROFILER_CPU_SERVLET_METHOD, this::stopSubProfilingCommand);

        handleMap.put(CPU_ROOT_METHOD_ONLY, this::startSubProfilingCommand);
        handleMap.put(CPU_NOSQL_METHOD_CASSANDRA,this::startSubProfilingCommand);
        handleMap.put(CPU_NOSQL_METHOD_HBASE,this::startSubProfilingCommand);
        handleMap.put(CPU_NOSQL_METHOD_MONGODB, this::startSubProfilingCommand);

        handleMap.put(CPU_SERVLET_METHOD, this::startSubProfilingCommand);
        handleMap.put(CPU_FILE_METHOD, this::startSubProfilingCommand);
        handleMap.put(CPU_SOCKET_METHOD, this::startSubProfilingCommand);
        handleMap.put(CPU_JDBC_METHOD, this::startSubProfilingCommand);
        handleMap.put(CPU_CONNECT_POOL_METHOD, this::startSubProfilingCommand);
        handleMap.put(GC_LOG_CHECK_INFO, this::buildGcLogCheckInfo);

        handleMap.put(START_HOTSPOT_ANALYSIS, this::startHotspotAnalysis);
        handleMap.put(STOP_HOTSPOT_ANALYSIS, this::stopHotspotAnalysis);
        handleMap.put(CANCEL_HOTSPOT_ANALYSIS, this::cancelHotspotAnalysis);
        handleMap.put(START_METHOD_TRACING, this::startMethodTracing);
        handleMap.put(STOP_METHOD_TRACING, this::stopMethodTracing);

        handleMap.put(TRANSPORT_HOTSPOT_ANALYSIS_QUERY_METHODS, this::transportHotspotQueryMethods);
        handleMap.put(TRANSPORT_HOTSPOT_ANALYSIS_QUERY_LOADCLASS, this::transportHotspotQueryLoadClass);
    }

    /**
     * Resolves the handler by type and sends the response in finally, so one response goes out
     * even when the handler fails. An unknown type or a ProfilingException sets code FAILED with
     * the exception message. Any other runtime exception still sends the partly filled response,
     * then propagates to the chain, where the next exceptionally() swallows it.
     */
    private void executeCommand(ProfileCommand command) {
        if (command == null){
            return;
        }
        ProfileResponse.Builder response = ProfileResponse.newBuilder();
        log.info("receiving command. type {}", command.getType());
        try {
            BiConsumer<ProfileCommand, ProfileResponse.Builder> consumer = handleMap.get(command.getType());
            if (consumer == null) {
                throw new ProfilingException( "profiling is not supported, no command type matched");
            }
            consumer.accept(command, response);
        } catch (ProfilingException ex) {
            response.setCode(ProfileResponseCode.FAILED);
            response.setError(ResponseError.newBuilder().setMessage(ex.getMessage()));
        } finally {
            sendResponse(response);
        }
    }
    /**
     * Passes false, so the event and state collectors keep running; only method tracing and
     * installed transforms are removed.
     */
    private void stopProfilingCommand(ProfileCommand command, ProfileResponse.Builder response) {
        response.setType(command.getType());
        stopProfiling(false);
    }

    /**
     * Removes only the events and transforms tied to this command's type, leaving other
     * sub-profilings active.
     */
    private void stopSubProfilingCommand(ProfileCommand command, ProfileResponse.Builder response) {
        response.setType(command.getType());
        stopProfiling(command);
    }

    /**
     * startProfiling first stops any running method tracing, then instruments classes for the
     * command and resumes event collection.
     */
    private void startSubProfilingCommand(ProfileCommand command, ProfileResponse.Builder response){
        startProfiling(command);
        response.setType(command.getType());
    }

    private void startHotspotAnalysis(ProfileCommand command, ProfileResponse.Builder response) {
        response.setType(command.getType());
        ProfilerJvmTiAnalysis.getInstance().start(command);
    }

    private void stopHotspotAnalysis(ProfileCommand command, ProfileResponse.Builder response) {
        response.setType(command.getType());
        // The CLI flag is passed through to the analysis stop call.
        ProfilerJvmTiAnalysis.getInstance().stop(isCli);
    }

    private void cancelHotspotAnalysis(ProfileCommand command, ProfileResponse.Builder response){
        response.setType(command.getType());
        ProfilerJvmTiAnalysis.getInstance().cancel();
    }

    private void stopMethodTracing(ProfileCommand command, ProfileResponse.Builder response){
        response.setType(command.getType());
        stopMethodTracing();
    }

    private void transportHotspotQueryMethods(ProfileCommand command, ProfileResponse.Builder response){
        response.setType(command.getType());
        // Method info for the query is written into the same response that executeCommand sends
        // afterwards.
        ProfilerTraceAnalysis.getInstance().getMethodInfo(instrument,command,response);
    }

    private void transportHotspotQueryLoadClass(ProfileCommand command, ProfileResponse.Builder response){
        response.setType(command.getType());
        // The class-name batches are sent here, before executeCommand sends this command's own
        // response.
        sendBatchClassName();
    }

    /**
     * Splits the loaded class names into responses of at most batchNum names, each typed
     * TRANSPORT_HOTSPOT_ANALYSIS_LOADCLASS and carrying the full count so the receiver can tell
     * when it has them all. For example, 25000 names are sent as 10000, 10000 and 5000, each with
     * classNameNum 25000. An empty list sends no batch.
     */
    private void sendBatchClassName() {
        List<String> loadedClassNames = ProfilerTraceAnalysis.getInstance().getLoadedClassNames(instrument);
        int batchNum = 10000;
        int initNum = 0;
        List<String> classNames = new ArrayList<>(batchNum);
        int classNameNum = loadedClassNames.size();
        for (String className:loadedClassNames){
            initNum ++;
            classNames.add(className);
            if (initNum >= batchNum){
                ProfileResponse.Builder builder = ProfileResponse.newBuilder().addAllClassOrMethodName(classNames).setClassNameNum(classNameNum).setType(TRANSPORT_HOTSPOT_ANALYSIS_LOADCLASS);
                sendResponse(builder);
                classNames.clear();
                initNum = 0;
            }
        }
        // Sends the final partial batch; it is skipped when the count is an exact multiple of
        // batchNum.
        if (!classNames.isEmpty()){
            ProfileResponse.Builder builder = ProfileResponse.newBuilder().addAllClassOrMethodName(classNames).setClassNameNum(classNameNum).setType(TRANSPORT_HOTSPOT_ANALYSIS_LOADCLASS);
            sendResponse(builder);
        }
    }

    /**
     * The volatile field is copied to a local, so terminate() setting it to null between the check
     * and the send cannot cause a null dereference. Nothing is sent after terminate() or while no
     * wire exists.
     */
    private void sendResponse(ProfileResponse.Builder response) {
        WireIo wire = wireIo;
        if (isRunning && wire != null){
            wire.sendMessage(response.build(),ex -> log.error("failed to send response for profiling message {}, e:", response.getType(), ex));
        }
    }

    /**
     * In web mode the response is sent here directly, before ProfilerAgent.deactivate runs; in CLI
     * mode the Unix socket is closed instead. Any exception during these steps is caught and
     * logged as a warning.
     */
    private void unloadProfiler(ProfileCommand command, ProfileResponse.Builder response) {
        try {
            response.setType(command.getType());
            if (!isCli){
                wireIo.sendMessage(response.build(), ex-> log.error("failed to send response for profiling message {},  e:", command.getType(), ex));
            } else {
                unixSocketClient.closeSocket();
            }
            if (collector != null) {
                collector.removeSpecifiedEvents(UNLOAD_PROFILER);
            }
            if (callTraceCollector != null) {
                callTraceCollector.stopCollectingEvents();
            }
            ProfilerAgent.deactivate();
        } catch (Exception ex) {
            log.warn("failed to deactivate agent. ex:", ex);
            log.debug("failed to deactivate agent. stack trace : ", ex);
        }
    }

    /**
     * Stopping method tracing first ensures method tracing and command-driven profiling are never
     * active together.
     */
    private void startProfiling(ProfileCommand command) {
        stopMethodTracing();
        if (instrument != null){
            instrument.instrumentForProfileCommand(command);
        }
        if (collector != null) {
            collector.startCollectingEvents();
        }
    }

    /**
     * The pid is the part of the runtime name before "@"; for example, "1234@node1" gives "1234".
     * The start time comes from RuntimeMXBean, and the time zone is the JVM default zone's ID.
     */
    private void buildGcLogCheckInfo(ProfileCommand command, ProfileResponse.Builder response){
        response.setType(command.getType());
        RuntimeMXBean runtimeMXBean = ManagementFactory.getRuntimeMXBean();
        GcLogCheckInfo gcLogCheckInfo = GcLogCheckInfo.newBuilder()
                .setJvmStartTime(runtimeMXBean.getStartTime())
                .setPid(runtimeMXBean.getName().split("@")[0])
                .setTimeZoneId(TimeZone.getDefault().getID()).build();
        response.setGcLogCheckInfo(gcLogCheckInfo);
    }

    /**
     * Failures are logged and swallowed, so a stop command still gets a success response.
     */
    private void stopProfiling(ProfileCommand command) {
        try {
            if (collector != null){
                collector.removeSpecifiedEvents(command.getType());
            }
            if (instrument != null){
                instrument.removeAllOldTransformsByProfileCommand(command);
            }
        } catch (Exception thr) {
            log.warn("failed of removing old transforms");
        }
    }

    /**
     * Used only by terminate() in web mode. It stops everything, including the collectors, and
     * UnsatisfiedLinkError is caught around the native analysis cleanup.
     */
    private void stopProfiling() {
        try {
            stopProfiling(true);
            ProfilerJvmTiAnalysis.getInstance().clearAll();
        } catch (UnsatisfiedLinkError ex){
            log.warn("failed to find ProfilerJvmTiAnalysis stop method not found. ex", ex);
        }
    }

    /**
     * When isStopCollecting is true, the state and event collectors are stopped first. Each step
     * has its own try block, so one failure does not skip the later steps, such as removing
     * transforms.
     */
    private void stopProfiling(boolean isStopCollecting) {
        log.info("start to stop profiling");
        if (isStopCollecting) {
            log.info("stopping collecting events");
            try{
                vmRuntimeStateCollector.interrupt();
            } catch (Exception ex){
                log.warn("failed to stop vm runtime state collector. ex", ex);
            }
            try {
                if (collector != null) {
                    collector.stopCollectingEvents();
                    collector.interrupt();
                }
            } catch (Exception ex) {
                log.warn("failed to stop vm events collector. ex:", ex);
            }
        }
        stopMethodTracing();
        try{
            if (instrument != null){
                instrument.removeAllOldTransformsIfHave();
            }
        } catch (Exception ex){
            log.warn("failed to remove old transforms. ex", ex);
        }
    }

    /**
     * Returns at once when already stopped. Otherwise it stops profiling in web mode, shuts down
     * the wire and its thread pool, terminates the collector, clears isRunning and interrupts this
     * thread. The finally block always wakes any waiter on lock, even when an earlier step throws.
     */
    void terminate() {
        try{
            if (!isRunning){
                return;
            }
            if (!isCli){
                stopProfiling();
            }
            try {
                if (wireIo != null) {
                    wireIo.terminate();
                    wireIo.shutdownThreadPool();
                    wireIo = null;
                }
            } catch (Exception ex) {
                log.warn("failed to terminate wire io. ex:", ex);
            }
            try{
                if (collector != null) {
                    collector.terminate();
                    collector = null;
                }
            } catch (Exception ex){
                log.warn("failed to terminate collector. ex:", ex);
            }
            // Cleared only after the wire and collector are torn down; until then, in-flight
            // handlers can still send.
            isRunning = false;
            try{
                interrupt();
            } catch (Exception ex){
                log.warn("failed to terminate profiler worker. ex", ex);
            }
        } finally{
            synchronized (lock){
                lock.notifyAll();
            }
        }
    }

    /**
     * Copies the field to a local for the same null race as sendResponse. Events are dropped when
     * no collector exists, as in CLI mode or after terminate().
     */
    public void commitEvent(MethodTraceEvent event) {
        EventsCollector current = collector;
        if (current != null) {
            current.collectEvent(event);
        }
    }

    private String getProcessID(){
        RuntimeMXBean runtimeMXBean = ManagementFactory.getRuntimeMXBean();
        return runtimeMXBean.getName().split("@")[0];
    }

    /**
     * Sets both fields to null after stopping them, so repeated calls do nothing. startProfiling,
     * stopProfiling and startMethodTracing all rely on this.
     */
    private void stopMethodTracing(){
        log.info("start to stop stopMethodTracing");
        try {
            if (callTraceCollector != null) {
                callTraceCollector.stopCollectingEvents();
                callTraceCollector.interrupt();
                callTraceCollector = null;
            }
            if (methodInvokeTraceInstrument != null) {
                methodInvokeTraceInstrument.stopMethodTrace();
                methodInvokeTraceInstrument = null;
            }
        } catch (Exception ex) {
            log.warn("failed to stop vm events collector. ex:", ex);
        }
    }

    /**
     * stopProfiling(false) first removes any earlier tracing and transforms while keeping the
     * collectors alive. The instrument is started before its queues and trace count are handed to
     * the CallTraceCollector, and the collector thread starts last, once all three queues are set.
     */
    private void startMethodTracing(ProfileCommand command, ProfileResponse.Builder response){
        response.setType(command.getType());
        stopProfiling(false);
        callTraceCollector = new CallTraceCollector(this.wireIo);
        callTraceCollector.setReceiveTracingQueue(MethodInvokeTrace.getTracingQueue());
        methodInvokeTraceInstrument = new MethodInvokeTraceInstrument(command.getMethodTracingQueryParam());
        methodInvokeTraceInstrument.start();
        callTraceCollector.setReceiveInstrumentQueue(methodInvokeTraceInstrument.getEnterReportQueue());
        callTraceCollector.setReceiveMethodMappingQueue(methodInvokeTraceInstrument.getId2NameQueue());
        callTraceCollector.setCount(methodInvokeTraceInstrument.getTraceCount());
        callTraceCollector.start();
    }
}
