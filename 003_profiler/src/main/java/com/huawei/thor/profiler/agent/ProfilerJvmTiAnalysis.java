/*
 * Drives a native hotspot-analysis profiler through JNI methods and streams its results as
 * ProfileResponse messages. start turns a HotspotAnalysisParam into a comma-separated option
 * string and starts native sampling. When disassembly is requested, start also spawns background
 * threads that poll compiled-method data, class bytecode and interpreter data until isRunning is
 * cleared. stop ends sampling and sends the collected method data over wireIo or the Unix socket.
 * A read-write lock orders these: start holds the write lock so the spawned senders block until it
 * returns, the senders and stop share the read lock, and clearAll takes the write lock only after
 * they release it.
 */
package com.huawei.thor.profiler.agent;

import com.google.protobuf.ByteString;
import com.huawei.thor.profiler.client.UnixSocketClient;
import com.huawei.thor.profiler.exception.ProfilingErrorCode;
import com.huawei.thor.profiler.exception.ProfilingException;
import com.huawei.thor.profiler.message.ByteCodeInfo;
import com.huawei.thor.profiler.message.Hotspot;
import com.huawei.thor.profiler.message.HotspotAnalysisParam;
import com.huawei.thor.profiler.message.MethodInfo;
import com.huawei.thor.profiler.message.ProfileCommand;
import com.huawei.thor.profiler.message.ProfileResponse;
import com.huawei.thor.profiler.message.ProfileResponseCode;
import com.huawei.thor.profiler.message.ProfileType;
import com.huawei.thor.profiler.util.CommonThreadFactory;
import com.huawei.thor.profiler.util.PauseCollectRuntimeDataUtil;
import com.huawei.thor.profiler.util.Strings;
import com.huawei.thor.profiler.wire.WireIo;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * One shared instance is built lazily by the holder class; its fields are shared between the
 * command threads and the sender threads it spawns.
 */
public class ProfilerJvmTiAnalysis {

    private static final Logger log = LoggerFactory.getLogger(ProfilerJvmTiAnalysis.class);

    /**
     * Return codes of the native start and stop, mapped by handleResult; any other nonzero code
     * becomes a generic ProfilingException.
     */
    private static final int OK = 0;

    private static final int ARG_ERR = 100;

    private static final int CMD_ERR = 200;

    private static final int NOT_LOADED = 201;

    private static final int ALREADY_STARTED = 202;

    private static final int NOT_STOPPED = 203;

    /**
     * Cap, in milliseconds, on the polling sleep in sendMessage, and the fixed interval used by
     * sendByteCodes.
     */
    private static final int SCHEDULE_TIME = 3000;

    /**
     * Step by which the sleep in sendMessage grows: 1000, 2000, then 3000 ms for every later
     * round.
     */
    private static final int ADD_TIME = 1000;

    /**
     * Offset into a legacy version string such as "1.8": substring(2, 3) yields "8".
     * JDK_START_INDEX - 1 = 1 is also the first argument of getCompileData while sampling runs.
     */
    private static final int JDK_START_INDEX = 2;

    /**
     * JDK_END_INDEX - 1 = 2 is passed to getCompileData for the final batch and to getMethodData
     * in stop.
     */
    private static final int JDK_END_INDEX = 3;

    /**
     * Batch size for getCompileData; a batch that comes back with 200 or more methods makes
     * sendOnly fetch again at once.
     */
    private static final int SEND_COUNT = 200;

    /**
     * Status values in ByteCodeInfo: RUNNING on each class payload, END on the closing message
     * sent by sendByteCode.
     */
    private static final int STATUS_RUNNING = 1;

    private static final int STATUS_END = 2;

    /**
     * Static and set by the constructor; stays 0 if the version property cannot be parsed.
     */
    private static int jdkVersion = 0;

    /**
     * Read by the sender threads outside any synchronized block, hence volatile; set after a
     * successful native start and cleared by stop or cancel.
     */
    private volatile boolean isRunning = false;

    /**
     * Set to true only by clearAll; it makes the sender threads return without sending their final
     * data.
     */
    private volatile boolean isTerminate = false;

    /**
     * The write lock is held across start and the native clear; the read lock is held by stop,
     * cancel and each sender thread, so those run together but not alongside start or clear.
     */
    private final ReentrantReadWriteLock readWriteLock = new ReentrantReadWriteLock();

    private final Lock readLock = readWriteLock.readLock();

    private final Lock writeLock = readWriteLock.writeLock();

    /**
     * Parameters of the current session, kept so stop, cancel and clearAll build option strings
     * from the same settings; while null, toOptions emits only the bare command word.
     */
    private HotspotAnalysisParam analysisParam;

    private WireIo wireIo;

    private ProfilerInstrument instrument;

    /**
     * Method ids whose class bytecode has already been sent; getClassNameMethodIdMap skips them.
     * Ids are added only when their class bytes were found.
     */
    private Set<String> byteCodeMethodIdSet = new HashSet<>();

    /**
     * Event name copied from the start command and set on the method data sent by stop.
     */
    private String event;

    private UnixSocketClient unixSocketClient;

    /**
     * Parses the major Java version: "1.8" becomes 8, while "11" is parsed as is. initEnv runs
     * only if the parse succeeds; otherwise wireIo, instrument and unixSocketClient stay null.
     */
    private ProfilerJvmTiAnalysis() {
        String version = System.getProperty("java.specification.version");
        try {
            if (version.startsWith("1.")) {
                version = version.substring(JDK_START_INDEX, JDK_START_INDEX + 1);
            }
            jdkVersion = Integer.parseInt(version);
            initEnv();
        } catch (NumberFormatException ex) {
            log.error("not found jdk version", ex);
        }
    }

    /**
     * The holder idiom builds the instance on the first call, so the worker must exist by then for
     * initEnv to capture its channels.
     */
    public static ProfilerJvmTiAnalysis getInstance() {
        return ProfilerJvmTiAnalysisHolder.INSTANCE;
    }

    /**
     * Copies the worker's wire channel, instrumentation and Unix socket client once, at
     * construction; if no worker exists yet, all three stay null.
     */
    private void initEnv() {
        if (DefaultProfilerActivator.getWorker() != null) {
            wireIo = DefaultProfilerActivator.getWorker().getWireIo();
            instrument = DefaultProfilerActivator.getWorker().getProfilerInstrument();
            unixSocketClient = DefaultProfilerActivator.getWorker().getUnixSocketClient();
        }
    }

    /**
     * 开始热点方法分析
     */
    public synchronized void start(ProfileCommand command) {
        // A second start while one is running returns silently instead of reporting an error.
        if (isRunning) {
            return;
        }
        try {
            // Holding the write lock keeps the sender threads started below blocked on the read
            // lock until analysisParam and isRunning are set and this method returns.
            writeLock.lock();
            // options=start,interval,begin..end,depth,includes,excludes
            analysisParam = command.getHotspotAnalysisParam();
            event = analysisParam.getEvent();
            // Runtime-data collection is paused for the given duration; stop and cancel call
            // recover in their finally blocks.
            PauseCollectRuntimeDataUtil.start(analysisParam.getShouldPauseCollectRuntimeData(), analysisParam.getDuration());
            int mode = getMode(analysisParam.getDisassemble(), analysisParam.getInterpreter());
            // A nonzero code throws in handleResult before isRunning is set, so no sender threads
            // start and a later start is not ignored.
            int result = start(toOptions("start", analysisParam), jdkVersion, mode);
            log.info("success start hotspot analysis data,result:{}", result);
            handleResult(result);
            isRunning = true;
            // Sender threads exist only in disassembly mode; without it, results are delivered
            // only by stop.
            if (analysisParam.getDisassemble()) {
                new CommonThreadFactory("analysis", "start")
                    .newThread(this::sendMessage).start();
                new CommonThreadFactory("analysis", "start-bytecode")
                    .newThread(this::sendByteCode).start();
                if (analysisParam.getInterpreter()) {
                    new CommonThreadFactory("analysis", "interpreter")
                        .newThread(this::sendInterpreter).start();
                }
            }

        } catch (UnsatisfiedLinkError ex) {
            // A missing native start method is turned into a profiling error for the caller; the
            // finally block still releases the write lock.
            log.warn("failed to find ProfilerJvmTiAnalysis start method not found. {}", ex.getMessage());
            throw ProfilingException.create(ProfilingErrorCode.PROFILING_HOTSPOT_METHOD_NOT_FOUND);
        } finally {
            writeLock.unlock();
        }
    }

    /**
     * isCLi routes the method data over the Unix socket instead of wireIo. Clearing isRunning ends
     * the sender loops, which then send their final batches. Commands run concurrently, so start and
     * stop are synchronized: a stop waits for a start still under way.
     */
    public synchronized void stop(boolean isCLi) {
        if (isRunning) {
            try {
                readLock.lock();
                // The read lock lets this run alongside the sender threads, which also hold it.
                int result = stop(toOptions("stop", analysisParam));
                isRunning = false;
                log.info("success stop hotspot analysis data,result:{}", result);
                // A nonzero code throws here, before any method data is sent; recover and unlock
                // still run in finally.
                handleResult(result);
                // 发送方法数据信息
                Hotspot.Builder data = getMethodData(JDK_END_INDEX - 1);

                data.setEvent(event);
                if (!isCLi) {
                    sendData(ProfileType.TRANSPORT_HOTSPOT_ANALYSIS_METHOD, data, null);
                } else {
                    sendUnixData(ProfileType.TRANSPORT_HOTSPOT_ANALYSIS_METHOD, data, null);
                }
                log.info("success send hotspot analysis method data,result:{}", result);
                handleResult(result);
            } catch (UnsatisfiedLinkError ex) {
                // A missing native stop is only logged, so the caller sees a normal return.
                log.warn("failed to find ProfilerJvmTiAnalysis stop method not found. {}", ex.getMessage());
            } finally {
                PauseCollectRuntimeDataUtil.recover();
                readLock.unlock();
            }
        }
    }

    /**
     * Translates a native return code into an exception; OK is the only code that returns
     * normally.
     */
    private void handleResult(int result) {
        switch (result) {
            case OK:
                return;
            case ARG_ERR:
                throw ProfilingException.create(ProfilingErrorCode.PROFILING_HOTSPOT_ANALYSIS_ARG_ERR);
            case CMD_ERR:
                throw ProfilingException.create(ProfilingErrorCode.PROFILING_HOTSPOT_ANALYSIS_CMD_ERR);
            case NOT_LOADED:
                throw ProfilingException.create(ProfilingErrorCode.PROFILING_HOTSPOT_ANALYSIS_NOT_LOADED);
            case ALREADY_STARTED:
                throw ProfilingException.create(ProfilingErrorCode.PROFILING_HOTSPOT_ANALYSIS_ALREADY_STARTED);
            case NOT_STOPPED:
                throw ProfilingException.create(ProfilingErrorCode.PROFILING_HOTSPOT_ANALYSIS_NOT_STOPPED);
            default:
                throw new ProfilingException("unknown error,code:" + result);
        }
    }

    /**
     * Like stop, but sends no data and ignores the native result code; it is not synchronized, and
     * clearAll calls it.
     */
    public void cancel() {
        if (isRunning) {
            try {
                readLock.lock();
                stop(toOptions("stop", analysisParam));
                isRunning = false;
            } catch (UnsatisfiedLinkError ex) {
                log.warn("failed to find ProfilerJvmTiAnalysis stop method not found. {}", ex.getMessage());
            } finally {
                PauseCollectRuntimeDataUtil.recover();
                readLock.unlock();
            }
        }
    }

    public void clearAll() {
        // Set first so that sender threads woken when cancel clears isRunning skip their final
        // sends.
        isTerminate = true;
        cancel();
        // Runs after cancel has cleared isRunning and before waiting for the write lock.
        interrupt();
        try {
            // Blocks until the sender threads and any stop in progress release the read lock, so
            // the native clear runs after them.
            writeLock.lock();
            clear(toOptions("clear", analysisParam));
            log.info("success clear hotspot analysis data");
        } catch (UnsatisfiedLinkError ex) {
            log.warn("failed to find ProfilerJvmTiAnalysis clear method not found. {}", ex.getMessage());
        } finally {
            writeLock.unlock();
        }
    }

    /**
     * Builds the comma-separated option string the native methods take: the command word, a
     * key=value pair for each set field, then ",ann". Example: "start" with event "cpu", frequency
     * 10 and stack depth 64 gives "start,event=cpu,interval=10000000,jstackdepth=64,ann". With a
     * null param only the command word is returned.
     */
    private String toOptions(String arg, HotspotAnalysisParam analysisParam) {
        StringBuilder builder = new StringBuilder(arg);
        if (Objects.nonNull(analysisParam)) {
            if (!Strings.isNullOrEmpty(analysisParam.getEvent())) {
                builder.append(",event=").append(analysisParam.getEvent());
            }
            if (analysisParam.getFrequency() > 0) {
                // Frequency is multiplied by the long 1000000L, so the product is computed as a
                // long and cannot overflow int.
                builder.append(",interval=").append(analysisParam.getFrequency() * 1000000L);
            }
            if (analysisParam.getStackDepth() > 0) {
                builder.append(",jstackdepth=").append(analysisParam.getStackDepth());
            }
            if (analysisParam.getDuration() > 0) {
                builder.append(",duration=").append(analysisParam.getDuration());
            }
            if (!Strings.isNullOrEmpty(analysisParam.getIncludeMethods())) {
                addMethods(analysisParam.getIncludeMethods(), builder, ",include=");
            }
            if (!Strings.isNullOrEmpty(analysisParam.getExcludeMethods())) {
                addMethods(analysisParam.getExcludeMethods(), builder, ",exclude=");
            }
            if (!Strings.isNullOrEmpty(analysisParam.getStartMethod())) {
                builder.append(",begin=").append(analysisParam.getStartMethod());
            }
            if (!Strings.isNullOrEmpty(analysisParam.getEndMethod())) {
                builder.append(",end=").append(analysisParam.getEndMethod());
            }
            if (analysisParam.getKernelIgnore()) {
                builder.append(",alluser");
            }

            builder.append(",ann");
        }
        return builder.toString();
    }

    /**
     * Splits a semicolon-separated pattern list, trims each item, drops blank ones and appends the
     * key plus the item. An item starting but not ending with * also gets three suffixed variants.
     * Example: "*foo; Bar*" with key ",include=" appends
     * ",include=*foo,include=*foo_[j],include=*foo_[i],include=*foo_[K],include=Bar*".
     */
    private void addMethods(String methodPattern, StringBuilder builder, String key) {
        Arrays.stream(methodPattern.split(";"))
            .map(String::trim)
            .filter(item -> !item.isEmpty())
            .forEach(item -> {
                builder.append(key).append(item);
                if (item.startsWith("*") && !item.endsWith("*")) {
                    builder.append(key).append(item + "_[j]");
                    builder.append(key).append(item + "_[i]");
                    builder.append(key).append(item + "_[K]");
                }
            });
    }

    /**
     * Compile-data sender thread: polls while isRunning, sleeping 1000, 2000, then 3000 ms per
     * round. After stop it sends one last batch unless clearAll has set isTerminate.
     */
    private void sendMessage() {
        try {
            readLock.lock();
            int time = ADD_TIME;
            while (isRunning) {
                sendOnly(time);
                time = Math.min(SCHEDULE_TIME, time + ADD_TIME);
            }
            if (isTerminate) {
                return;
            }
            // The final call passes JDK_END_INDEX - 1 = 2 as the first argument instead of the 1
            // used while sampling runs.
            Hotspot.Builder data = getCompileData(JDK_END_INDEX - 1, !analysisParam.getKernelIgnore(), SEND_COUNT);
            sendData(ProfileType.TRANSPORT_HOTSPOT_ANALYSIS_COMPILE, data, null);
            log.info("success send hotspot analysis compile data");
        } finally {
            readLock.unlock();
        }
    }

    /**
     * Started only when both disassembly and interpreter are requested; it waits on the read lock
     * until start returns, then sends interpreter data once, without waiting for stop.
     */
    private void sendInterpreter() {
        try {
            readLock.lock();
            Hotspot.Builder data = getInterpreterCode();
            sendData(ProfileType.TRANSPORT_HOTSPOT_ANALYSIS_INTERPRETER, data, null);
            log.info("success send hotspot analysis interpreter data");
        } finally {
            readLock.unlock();
        }
    }

    /**
     * Sleeps, rechecks both flags, then drains compiled-method data in batches: a batch of 200
     * methods triggers another fetch at once, while a batch of 150 ends the round. kernelIgnore is
     * inverted before it is passed.
     */
    private void sendOnly(int time) {
        try {
            Thread.sleep(time);
            if (!isRunning || isTerminate) {
                return;
            }
            Hotspot.Builder data;
            do {
                data = getCompileData(JDK_START_INDEX - 1, !analysisParam.getKernelIgnore(), SEND_COUNT);
                sendData(ProfileType.TRANSPORT_HOTSPOT_ANALYSIS_COMPILE, data, null);
            } while (data.getDisMethodListCount() >= SEND_COUNT);
        } catch (InterruptedException e) {
            e.printStackTrace();
            log.error("hotspot analysis thread is interrupted,e.getMessage", e);
        }
    }

    /**
     * Bytecode sender thread: polls every 3000 ms while running, does one more sweep after stop,
     * then sends a ByteCodeInfo carrying only STATUS_END to close the stream. Once isTerminate is
     * set, both the last sweep and the END message are skipped.
     */
    private void sendByteCode() {
        try {
            readLock.lock();
            sendByteCodes();
            if (isTerminate) {
                return;
            }
            List<String> methodIds = getClassAndMethodList();
            if (methodIds != null && !methodIds.isEmpty()) {
                sendClassByteCodeData(methodIds);
            }
            sendData(ProfileType.TRANSPORT_HOTSPOT_ANALYSIS_BYTECODE, null,
                ByteCodeInfo.newBuilder().setStatus(STATUS_END).build());
        } finally {
            readLock.unlock();
        }
    }

    /**
     * Unlike sendOnly, an interrupt here ends the whole loop, not just one round.
     */
    private void sendByteCodes() {
        while (isRunning) {
            try {
                Thread.sleep(SCHEDULE_TIME);
                if (!isRunning || isTerminate) {
                    break;
                }
                List<String> methodIds = getClassAndMethodList();
                if (methodIds != null && !methodIds.isEmpty()) {
                    sendClassByteCodeData(methodIds);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                log.error("hotspot analysis thread is interrupted,e.getMessage", e);
                break;
            }
        }
    }

    /**
     * Compile, method and interpreter types carry the Hotspot payload; any other type is sent as
     * BYTECODE with byteCodeInfo, and the hotspot argument is not used. Send failures reach only
     * the logging callback.
     */
    private void sendData(ProfileType profileType, Hotspot.Builder hotspot, ByteCodeInfo byteCodeInfo) {
        ProfileResponse response;
        switch (profileType) {
            case TRANSPORT_HOTSPOT_ANALYSIS_COMPILE:
            case TRANSPORT_HOTSPOT_ANALYSIS_METHOD:
            case TRANSPORT_HOTSPOT_ANALYSIS_INTERPRETER:
                response = ProfileResponse.newBuilder()
                    .setType(profileType)
                    .setCode(ProfileResponseCode.SUCCESS)
                    .setHotspot(hotspot)
                    .build();
                break;
            default:
                response = ProfileResponse.newBuilder()
                    .setType(ProfileType.TRANSPORT_HOTSPOT_ANALYSIS_BYTECODE)
                    .setCode(ProfileResponseCode.SUCCESS)
                    .setByteCodeInfo(byteCodeInfo)
                    .build();
                break;
        }
        wireIo.sendMessage(response, e -> log.error("failed to send hotspot data response,profileType:{}  , e.getMessage() : {}",
            profileType, e.getMessage()));
    }

    /**
     * Same payload rules as sendData, but the response goes through the Unix socket client used on
     * the CLI path, with no failure callback.
     */
    private void sendUnixData(ProfileType profileType, Hotspot.Builder hotspot, ByteCodeInfo byteCodeInfo) {
        ProfileResponse response;
        switch (profileType) {
            case TRANSPORT_HOTSPOT_ANALYSIS_COMPILE:
            case TRANSPORT_HOTSPOT_ANALYSIS_METHOD:
            case TRANSPORT_HOTSPOT_ANALYSIS_INTERPRETER:
                response = ProfileResponse.newBuilder()
                    .setType(profileType)
                    .setCode(ProfileResponseCode.SUCCESS)
                    .setHotspot(hotspot)
                    .build();
                break;
            default:
                response = ProfileResponse.newBuilder()
                    .setType(ProfileType.TRANSPORT_HOTSPOT_ANALYSIS_BYTECODE)
                    .setCode(ProfileResponseCode.SUCCESS)
                    .setByteCodeInfo(byteCodeInfo)
                    .build();
                break;
        }
        unixSocketClient.sendProtoMessage(response);
    }

    /**
     * Groups not-yet-sent method ids by class name. Each id needs four |-separated fields: class
     * descriptor, method name, signature, id. The descriptor loses its first and last characters
     * and slashes become dots, so "Lpkg/Foo;|run|()V|7" lands under "pkg.Foo". Ids with another
     * field count are logged and dropped.
     */
    private Map<String, List<String>> getClassNameMethodIdMap(List<String> methodIds) {
        Map<String, List<String>> classNameMethodIdMap = new HashMap<>();
        if (methodIds == null || methodIds.isEmpty()) {
            return classNameMethodIdMap;
        }
        List<String> newMethodIds = methodIds.stream()
            .filter(method -> !byteCodeMethodIdSet.contains(method))
            .collect(Collectors.toList());
        if (newMethodIds.isEmpty()) {
            return classNameMethodIdMap;
        }
        newMethodIds.forEach((methodId) -> {
            String[] methodIdArr = methodId.split("\\|");
            if (methodIdArr.length != 4) {
                log.warn("wrong methodId format, info :{}", methodId);
                return;
            }
            String className = methodIdArr[0].substring(1, methodIdArr[0].length() - 1).replaceAll("/", ".");
            classNameMethodIdMap.computeIfAbsent(className, info -> new ArrayList<>());
            classNameMethodIdMap.get(className).add(methodId);
        });

        return classNameMethodIdMap;
    }

    /**
     * Takes one snapshot of the loaded classes for the whole batch and sends one bytecode message
     * per class whose bytes are found.
     */
    private void sendClassByteCodeData(List<String> methodIds) {
        Map<String, List<String>> classNameMethodIdMap = getClassNameMethodIdMap(methodIds);
        Class<?>[] classes = instrument.getAllLoadedClasses();
        for (String className : classNameMethodIdMap.keySet()) {
            Optional<ByteCodeInfo> optional = getByteCodeInfo(className, classNameMethodIdMap.get(className), classes);
            if (!optional.isPresent()) {
                continue;
            }
            sendData(ProfileType.TRANSPORT_HOTSPOT_ANALYSIS_BYTECODE, null, optional.get());
        }
    }

    /**
     * Returns empty when the class bytes cannot be read; those ids are then not recorded and come
     * up again on the next poll. Otherwise it adds a MethodInfo per id, using fields 3, 1 and 2,
     * and marks each id as sent.
     */
    private Optional<ByteCodeInfo> getByteCodeInfo(String className, List<String> methodIds, Class<?>[] classes) {
        ByteString byteCode = getClassByteCode(className, classes);
        if (byteCode.isEmpty()) {
            return Optional.empty();
        }
        ByteCodeInfo.Builder byteCodeInfo = ByteCodeInfo.newBuilder()
            .setClassName(className)
            .setByteCodes(byteCode)
            .setStatus(STATUS_RUNNING);
        for (String methodId : methodIds) {
            String[] methodIdArr = methodId.split("\\|");
            MethodInfo methodInfo = MethodInfo.newBuilder()
                .setMethodId(methodIdArr[3])
                .setMethodName(methodIdArr[1])
                .setMethodSignature(methodIdArr[2])
                .build();
            byteCodeInfo.addMethodInfos(methodInfo);
            byteCodeMethodIdSet.add(methodId);
        }

        return Optional.of(byteCodeInfo.build());
    }

    /**
     * A name containing "$$Lambda" is cut back to its host class, so "pkg.Foo$$Lambda$3" reads
     * "/pkg/Foo.class". A class that cannot be found or read yields an empty ByteString, not null.
     */
    private ByteString getClassByteCode(String className, Class<?>[] classes) {
        byte[] byteCode = new byte[0];
        String resourceName = className;
        if (resourceName.contains("$$Lambda")) {
            resourceName = resourceName.substring(0, resourceName.indexOf("$$Lambda"));
        }
        Class<?> clazz = instrument.findClass(resourceName, classes);
        if (clazz == null) {
            log.error("fail to findClass, className : {}, resourceName : {}", className, resourceName);
            return ByteString.copyFrom(byteCode);
        }
        resourceName = "/" + resourceName.replace('.', '/') + ".class";
        InputStream is = null;
        try {
            is = clazz.getResourceAsStream(resourceName);
            if (is != null) {
                // The buffer is sized from available(); if the resource is not found, the empty
                // array is returned.
                byteCode = new byte[is.available()];
                is.read(byteCode);
            }
        } catch (IOException e) {
            log.error("fail to getClassByteCode, className : {}, resourceName : {}, cause :{}", className, resourceName,
                e.getMessage());
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    log.error("fail to getClassByteCode, className : {}, cause :{}", className, e.getMessage());
                }
            }
        }
        return ByteString.copyFrom(byteCode);
    }

    /**
     * Mode for the native start: 1 for disassembly with interpreter, 2 for disassembly alone, and
     * 0 otherwise, which includes interpreter without disassembly.
     */
    private int getMode(boolean isDisassemble, boolean isInterpreter) {
        if (isDisassemble && isInterpreter) {
            return 1;
        } else if (isDisassemble) {
            return 2;
        } else {
            return 0;
        }
    }

    /**
     * Receives the options from toOptions, the parsed jdkVersion and the mode from getMode; its
     * return code goes through handleResult.
     */
    private native int start(String options, int jdkVersion, int mode);

    private native void interrupt();

    private native int stop(String options);

    /**
     * Called only from stop, with the argument JDK_END_INDEX - 1 = 2.
     */
    private native Hotspot.Builder getMethodData(int depth);

    // compile调用栈，count：每次获取的方法数量
    private native Hotspot.Builder getCompileData(int mode, boolean kernelIgnore, int count);

    // interpreter
    private native Hotspot.Builder getInterpreterCode();

    /**
     * Yields ids in the class|name|signature|id form parsed by getClassNameMethodIdMap; callers
     * treat null or empty as nothing to send.
     */
    private native List<String> getClassAndMethodList();

    /**
     * Called from clearAll while the write lock is held.
     */
    private native void clear(String options);

    /**
     * The JVM initializes this holder, and so creates the instance, once, on the first getInstance
     * call.
     */
    private static class ProfilerJvmTiAnalysisHolder {
        private static final ProfilerJvmTiAnalysis INSTANCE = new ProfilerJvmTiAnalysis();
    }
}
