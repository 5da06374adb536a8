package com.huawei.thor.stubs;

import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.TextFormat;
import com.huawei.thor.guardian.GuardianSession;
import com.huawei.thor.guardian.cmd.ClassHistogram;
import com.huawei.thor.guardian.cmd.CmdResultHelper;
import com.huawei.thor.guardian.cmd.Recording;
import com.huawei.thor.guardian.message.EnablerCommand;
import com.huawei.thor.guardian.message.EnablerCommandType;
import com.huawei.thor.guardian.message.EnablerResponse;
import com.huawei.thor.guardian.message.VmCmdResponse;
import com.huawei.thor.guardian.message.VmCmdType;
import com.huawei.thor.guardian.recording.TransferSession;
import com.huawei.thor.guardian.util.CompressUtil;
import com.huawei.thor.profiler.message.ProfileCommand;
import com.huawei.thor.profiler.message.ProfileResponse;
import com.huawei.thor.profiler.message.SessionResponse;
import com.huawei.thor.profiler.tls.SslEngineFactory;
import com.huawei.thor.profiler.wire.WireIo;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import javax.net.ssl.SSLServerSocket;

/**
 * A plain stand-in for the profiler server, to try the guardian and the agent by hand: it is not the
 * profiler server. It listens with TLS on a loopback port, takes guardian (ENABLER), agent (PROFILE)
 * and file (TRANSFER) connections through the project's server-side classes, sends the commands typed
 * on standard input and prints every message that comes back.
 * <p>
 * Arguments: {@code <port> <key store> <key store password> <folder for received files>}.
 * Input, one command a line in protobuf text format: {@code guardian <EnablerCommand>} goes to the
 * guardian that connected last, {@code agent <vid> <ProfileCommand>} to the agent in that JVM.
 */
public class ProfilerServerStub {

    /**
     * The type each parser registered in CmdResultHelper returns; outputs of other commands are
     * parsed as plain text.
     */
    private static final Map<VmCmdType, Class<?>> RESULT_TYPES = new EnumMap<>(VmCmdType.class);

    static {
        RESULT_TYPES.put(VmCmdType.RECORDING_CHECK, List.class);
        RESULT_TYPES.put(VmCmdType.RECORDING_START, Recording.class);
        RESULT_TYPES.put(VmCmdType.RECORDING_STOP, Recording.class);
        RESULT_TYPES.put(VmCmdType.VM_SYSTEM_PROPERTIES, Properties.class);
        RESULT_TYPES.put(VmCmdType.VM_ARGUMENTS, Properties.class);
        RESULT_TYPES.put(VmCmdType.CLASS_HISTOGRAM, ClassHistogram.class);
        RESULT_TYPES.put(VmCmdType.VM_VERSION, String.class);
        RESULT_TYPES.put(VmCmdType.VM_FLAGS, Properties.class);
    }

    private static final TextFormat.Printer PRINTER = TextFormat.printer().escapingNonAscii(false);

    // agent connections by vid
    private static final Map<String, WireIo> agents = new ConcurrentHashMap<>();

    // heap dumps asked for: name -> number of parts, and name -> parts received so far
    private static final Map<String, Integer> heapDumpParts = new ConcurrentHashMap<>();
    private static final Map<String, Integer> heapDumpReceived = new ConcurrentHashMap<>();

    private static volatile String guardianGid;
    private static volatile GuardianSession guardian;

    private static String folder;

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        folder = args[3];
        Files.createDirectories(Paths.get(folder));
        SSLServerSocket server = (SSLServerSocket) SslEngineFactory.getInstance()
                .getSslServerSocketFactory(args[1], args[2].toCharArray())
                .orElseThrow(() -> new IOException("failed to load the key store " + args[1]))
                .createServerSocket(port, 0, InetAddress.getLoopbackAddress());
        server.setEnabledProtocols(SslEngineFactory.ENABLED_PROTOCOLS);
        server.setEnabledCipherSuites(SslEngineFactory.ENABLED_CIPHER_SUITES);
        System.out.println("listening on " + server.getLocalSocketAddress());
        new Thread(() -> accept(server), "stub-acceptor").start();

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            try {
                send(line.trim());
            } catch (TextFormat.ParseException e) {
                System.out.println("not a command: " + e.getMessage());
            }
        }
    }

    private static void accept(ServerSocket server) {
        try {
            while (true) {
                WireIo wireIo = new WireIo(server.accept());
                // the first message says what the connection is
                wireIo.receiveMessage(SessionResponse.getDefaultInstance(), hello -> {
                    onSession(wireIo, hello);
                    return false;
                });
            }
        } catch (IOException e) {
            System.out.println("stopped accepting: " + e.getMessage());
        }
    }

    private static void onSession(WireIo wireIo, SessionResponse hello) {
        Socket socket = wireIo.getSocket();
        print(String.valueOf(socket.getRemoteSocketAddress()), hello);
        switch (hello.getType()) {
            case ENABLER:
                CompressUtil.guardianSplitCountMap.put(hello.getGid(), hello.getFileCompressCount());
                guardianGid = hello.getGid();
                guardian = new GuardianSession(wireIo, socket.getInetAddress(), hello);
                guardian.addSessionListener((state, session) -> System.out.println("guardian " + hello.getGid() + ": " + state));
                break;
            case PROFILE:
                agents.put(hello.getVid(), wireIo);
                wireIo.receiveMessage(ProfileResponse.getDefaultInstance(), response -> {
                    print("agent " + hello.getVid(), response);
                    return true;
                });
                break;
            case TRANSFER:
                receiveFile(wireIo, hello.getGid());
                break;
            default:
                break;
        }
    }

    private static void send(String line) throws TextFormat.ParseException {
        String[] words = line.split("\\s+", 3);
        if ("guardian".equals(words[0])) {
            EnablerCommand.Builder command = EnablerCommand.newBuilder();
            TextFormat.merge(line.substring(words[0].length()), command);
            sendToGuardian(command.build());
        } else if ("agent".equals(words[0]) && words.length == 3) {
            ProfileCommand.Builder command = ProfileCommand.newBuilder();
            TextFormat.merge(words[2], command);
            WireIo agent = agents.get(words[1]);
            if (agent == null) {
                System.out.println("no agent of vid " + words[1] + " is connected");
                return;
            }
            agent.sendMessage(command.build(), ex -> System.out.println("agent " + words[1] + ": " + ex.getMessage()));
        } else if (!line.isEmpty()) {
            System.out.println("usage: guardian <EnablerCommand text> | agent <vid> <ProfileCommand text>");
        }
    }

    private static void sendToGuardian(EnablerCommand command) {
        GuardianSession session = guardian;
        String gid = guardianGid;
        if (session == null) {
            System.out.println("no guardian is connected");
            return;
        }
        Consumer<EnablerResponse> consumer = response -> printResponse(gid, response);
        if (command.getType() == EnablerCommandType.VM_MONITOR_START) {
            // monitor answers come with sid = vid
            session.subscribe(command.getVid(), command, consumer);
            return;
        }
        if (command.getType() == EnablerCommandType.VM_MONITOR_STOP) {
            // no more counters of that vid are printed
            session.unsubscribe(command.getVid());
        }
        String recordingSid = command.getVmCmd().getRecordingStartAdditional().getSid();
        if (!recordingSid.isEmpty()) {
            // recording dump failures come with the recording sid as cid
            session.addSessionCallback(recordingSid, consumer);
        }
        if (command.getVmCmd().getType() == VmCmdType.HEAP_DUMP) {
            heapDumpParts.put(command.getVmCmd().getOptions(), CompressUtil.guardianSplitCountMap.get(gid));
        }
        session.execute(command, consumer, ex -> System.out.println("guardian " + gid + ": " + ex.getMessage()));
    }

    private static void receiveFile(WireIo wireIo, String tid) {
        // heap dump parts come zipped as <name>_<i>; any other file is saved as it comes
        String name = tid.substring(0, Math.max(tid.lastIndexOf('_'), 0));
        Integer parts = heapDumpParts.get(name);
        String path = folder + File.separator + tid + (parts == null ? "" : ".zip");
        new TransferSession(wireIo).saveRecording(path).thenRun(() -> {
            System.out.println("transfer " + tid + ": saved " + path);
            if (parts != null && heapDumpReceived.merge(name, 1, Integer::sum) == parts.intValue()) {
                heapDumpParts.remove(name);
                heapDumpReceived.remove(name);
                rebuildHeapDump(name, parts);
            }
        });
    }

    private static void rebuildHeapDump(String name, int parts) {
        try {
            CompressUtil.decompressFile(folder, name, parts, (info, latch) -> {
                if (info.isDone()) {
                    System.out.println("heap dump " + name + ": rebuilt " + folder + File.separator + name);
                    return;
                }
                CompressUtil.unZipFiles(new File(info.getZipFile()), info.getDestPath());
                latch.countDown();
            });
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static synchronized void printResponse(String gid, EnablerResponse response) {
        print("guardian " + gid, response);
        if (response.getType() == EnablerCommandType.VM_CMD_EXECUTE) {
            VmCmdResponse cmdResponse = response.getCmdResponse();
            Class<?> type = RESULT_TYPES.getOrDefault(cmdResponse.getType(), String.class);
            System.out.println(cmdResponse.getOutput());
            System.out.println("parsed: "
                    + CmdResultHelper.parse(cmdResponse.getType(), cmdResponse.getOutput(), type).orElse(null));
        }
    }

    private static synchronized void print(String connection, MessageOrBuilder message) {
        System.out.println(connection + ": " + PRINTER.shortDebugString(message));
    }
}
