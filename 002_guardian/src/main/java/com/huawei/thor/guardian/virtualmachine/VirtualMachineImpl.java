/*
 * Attaches to a local HotSpot JVM by process id through its Unix-socket attach protocol, using the
 * native Attach bindings to connect, read, write, close and send signals. The constructor resolves
 * the target's socket file under /proc/<pid>/root/tmp. If that file is absent, it creates an
 * .attach_pid file and sends the quit signal until the socket appears, then makes one trial
 * connection. The resolved socket path is the only state shared between calls. Each execute call
 * opens a fresh connection, writes the protocol version, the command and three NUL-terminated
 * arguments, and reads a status line; agent loading and system-property reads are built on it.
 */
package com.huawei.thor.guardian.virtualmachine;

import com.huawei.thor.guardian.exception.GuardianException;
import com.huawei.thor.guardian.jni.Attach;
import com.huawei.thor.profiler.util.Strings;
import com.sun.tools.attach.AgentInitializationException;
import com.sun.tools.attach.AttachPermission;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VirtualMachineImpl {

    private static final Logger log = LoggerFactory.getLogger(VirtualMachineImpl.class);

    // "/tmp" is used as a well-known location for the files
    // .java_pid<pid> and .attach_pid<pid>.
    private static final String TMP_DIR = "/tmp";

    /**
     * Sent first on every connection; a reply status equal to BAD_PROTOCOL_VERSION means the
     * target rejected it.
     */
    private static final String PROTOCOL_VERSION = "1";

    private static final int BAD_PROTOCOL_VERSION = 101;

    /**
     * Milliseconds, matching Thread.sleep in sendQuitToTargetVm: ten seconds in total for the
     * socket file to appear.
     */
    private static final long DEFAULT_ATTACH_TIMEOUT = 10 * 1000;

    /**
     * Set once by initAttach and cleared by detach; execute refuses to run while it is null, so a
     * detached instance cannot send further commands.
     */
    private String socketFilePath;

    /**
     * The permission check comes before any file system work, and connect needs socketFilePath
     * already set by initAttach.
     */
    public VirtualMachineImpl(String jvmId) {
        checkAttachPermission();
        initAttach(jvmId);
        connect();
    }

    /**
     * Options are appended after "=", e.g. agent "/a.jar" with options "x" sends "/a.jar=x"; with
     * null options only "/a.jar" is sent, to the "instrument" library with isAbsolute false.
     */
    public void loadAgent(String agent, String options) throws IOException {
        String updatedOptions = agent;
        if (options != null) {
            updatedOptions = updatedOptions + "=" + options;
        }
        try {
            loadAgentLibrary("instrument", false, updatedOptions);
        } catch (AgentInitializationException ex) {
            log.error("fail to loadAgent, cause: {}", ex.getMessage());
            int returnValue = ex.returnValue();
            // AttachErrorEnum.of never returns an empty Optional: unmatched codes become
            // ATTACH_ERROR_START_FAIL, and only a code of 0 (OTHER) reaches the default branch.
            Optional<AttachErrorEnum> errorEnumOptional = AttachErrorEnum.of(returnValue);
            switch (errorEnumOptional.get()) {
                case ATTACH_ERROR_INSUFFICIENT_MEMORY:
                    throw new GuardianException("Insufficient memory");
                case ATTACH_ERROR_BAD_JAR:
                    throw new GuardianException("Agent JAR not found or no Agent-Class attribute");
                case ATTACH_ERROR_NOTONCP:
                    throw new GuardianException("Unable to add JAR file to system class path");
                case ATTACH_ERROR_START_FAIL:
                    throw new GuardianException("Agent JAR loaded but agent failed to initialize");
                default:
                    throw new GuardianException("Failed to load agent - unknown reason: " + returnValue);
            }
        }
    }

    /**
     * Unlike loadAgent, the name goes out with isAbsolute true, and an
     * AgentInitializationException reaches the caller unchanged.
     */
    public void loadLibrary(String agentLibrary, String options) throws AgentInitializationException, IOException {
        loadAgentLibrary(agentLibrary, true, options);
    }

    /**
     * Only forgets the path; streams already returned by execute stay open and remain the caller's
     * to close.
     */
    public void detach() {
        if (socketFilePath != null) {
            this.socketFilePath = null;
        }
    }

    /**
     * The reply after the status line is read in java.util.Properties format, and
     * try-with-resources closes the connection even if load fails.
     */
    public Properties getSystemProperties() throws IOException {
        Properties properties = new Properties();
        try (InputStream in = execute("properties", null)) {
            properties.load(in);
        }
        return properties;
    }

    /**
     * On success the returned stream is positioned just after the status line, and closing it
     * closes the native descriptor, so the caller owns it.
     */
    public InputStream execute(String cmd, String[] args) throws IOException {
        if (socketFilePath == null) {
            throw new GuardianException("socketFile is null");
        }
        int fd = Attach.connect(socketFilePath);
        SocketInputStream sis = new SocketInputStream(fd);
        int completionStatus;
        try {
            writeString(fd, PROTOCOL_VERSION);
            writeString(fd, cmd);

            // The protocol always carries exactly three arguments after the command. Missing or
            // null ones go out as empty strings, and any beyond the third are not sent.
            for (int i = 0; i < 3; i++) {
                if (args != null && i < args.length && args[i] != null) {
                    writeString(fd, args[i]);
                } else {
                    writeString(fd, "");
                }
            }

            // The status is a decimal line ending in a newline; 0 means success and any other
            // value is an error code.
            completionStatus = readInt(sis);
        } catch (IOException | RuntimeException ex) {
            // Closing here releases the descriptor before the failure propagates, since no stream
            // is handed back.
            sis.close();
            throw ex;
        }

        if (completionStatus != 0) {
            // Reading the message to the end and then closing the reader also closes sis, so the
            // descriptor is freed before either exception is thrown.
            String message = readErrorMessage(sis);
            if (Objects.nonNull(sis)) {
                sis.close();
            }
            if (completionStatus == BAD_PROTOCOL_VERSION) {
                throw new IOException("Protocol mismatch with target VM");
            } else {
                log.info("fail to execute cmd cause: {}", message);
                if ("load".equals(cmd)) {
                    throw new GuardianException("Failed to load agent library");
                } else {
                    throw new GuardianException("Command failed in target VM");
                }
            }

        }

        return sis;
    }

    /**
     * The host pid selects the /proc entries, while the namespace pid names the files, because a
     * containerised target sees its own pid. For example, host pid 4242 with innermost NSpid 7
     * gives /proc/4242/root/tmp/.java_pid7.
     */
    private void initAttach(String jvmId) {
        int pid = transformPid(jvmId);

        int nsPid = getNamespacePid(pid);

        File socketFile = findSocketFile(pid, nsPid);

        // A missing socket file means the target's attach listener has not started yet.
        if (!socketFile.exists()) {
            startAttachMechanism(socketFile, pid, nsPid);
        }

        this.socketFilePath = socketFile.getPath();
    }

    /**
     * Opens one connection and closes it at once in finally; no descriptor is kept between
     * commands.
     */
    private void connect() {
        int fd = 0;
        try {
            fd = Attach.connect(socketFilePath);
        } finally {
            Attach.close(fd);
        }
    }

    /**
     * Only positive decimal integers pass; "0", "-3" and "abc" all end as a GuardianException
     * naming the given id.
     */
    private int transformPid(String jvmId) {
        try {
            int pid = Integer.parseInt(jvmId);
            if (pid < 1) {
                throw new NumberFormatException();
            }
            return pid;
        } catch (NumberFormatException ex) {
            log.warn("Invalid number format", ex);
            throw new GuardianException("Invalid process identifier: " + jvmId);
        }
    }

    private void startAttachMechanism(File socketFile, int pid, int nsPid) {
        // create the .attach_pid<pid> file, signal the target VM and wait for
        // the socket file to appear; the attach file is removed afterwards.

        File attachFile = createAttachFile(pid, nsPid);
        // The finally block deletes the attach file whether or not the socket appeared, so a
        // failed attempt leaves no trigger file behind.
        try {
            sendQuitToTargetVm(socketFile, pid);
            if (!socketFile.exists()) {
                throw new GuardianException(String.format(Locale.ROOT,
                        "Unable to open socket file %s: " + "target process %d doesn't respond or HotSpot VM not"
                                + " loaded",
                        socketFile.getPath(), pid));
            }
        } finally {
            boolean isDeleted = attachFile.delete();
            if (!isDeleted) {
                log.warn("delete file {} failed!", attachFile.getName());
            }
        }
    }

    /**
     * The waits grow by 100 ms each round: 100, 200, 300 and so on, giving cumulative totals of
     * 100·n(n+1)/2. The total passes 5000 ms at the tenth round (5500), after which the signal is
     * re-sent each round while the socket is missing. It passes 10000 ms at the fourteenth round
     * (10500), which ends the loop. The loop also ends early when the socket appears, or on
     * interrupt, after restoring the interrupt flag.
     */
    private void sendQuitToTargetVm(File socketFile, int pid) {
        Attach.sendQuitTo(pid);

        int delayStep = 100;
        long timeSpend = 0;
        long delay = 0;
        do {
            // Increase the sleep time roughly linear
            delay += delayStep;
            try {
                Thread.sleep(delay);
            } catch (InterruptedException e) {
                log.error("Thread sleep fail, cause: {}", e.getMessage());
                Thread.currentThread().interrupt();
                break;
            }
            timeSpend += delay;
            if (timeSpend > DEFAULT_ATTACH_TIMEOUT / 2 && !socketFile.exists()) {
                Attach.sendQuitTo(pid);
            }
        } while (timeSpend <= DEFAULT_ATTACH_TIMEOUT && !socketFile.exists());
    }

    /**
     * Each string goes out as UTF-8 bytes plus one 0 terminator, e.g. "load" becomes 5 bytes; an
     * empty string sends only the terminator.
     */
    private void writeString(int fd, String content) {
        if (content.length() > 0) {
            byte[] buf = content.getBytes(StandardCharsets.UTF_8);
            Attach.write(fd, buf, 0, buf.length);
        }
        byte[] buf = new byte[1];
        buf[0] = 0;
        Attach.write(fd, buf, 0, 1);
    }

    // Return the socket file for the given process.
    private File findSocketFile(int pid, int nsPid) {
        // Going through the target's /proc root reaches its own /tmp even when it runs in another
        // mount namespace.
        String root = "/proc/" + pid + "/root/" + TMP_DIR;
        File file = new File(root, ".java_pid" + nsPid);
        try {
            String canonicalPath = file.getCanonicalPath();
            // Throws IllegalArgumentException, which the IOException handler below does not catch,
            // so it reaches the constructor's caller as is.
            if (!filePathIsValid(canonicalPath)) {
                throw new IllegalArgumentException("Path Traversal vulnerability!");
            }
            return file;
        } catch (IOException e) {
            log.error("fail to find socket file, path :{} ,cause: {}", root, e.getMessage());
            throw new GuardianException("fail to find socket file");
        }
    }

    /**
     * The target's working directory is tried first. If createNewFile returns false because the
     * file exists, or throws, the /tmp overload is used instead.
     */
    private File createAttachFile(int pid, int nsPid) {

        String attachFileName = ".attach_pid" + nsPid;
        // put the attach file in the target VM's working directory
        String path = "/proc/" + pid + "/cwd/" + attachFileName;
        File attachFile = new File(path);
        try {
            String canonicalPath = attachFile.getCanonicalPath();
            if (!filePathIsValid(canonicalPath)) {
                throw new IllegalArgumentException("Path Traversal vulnerability!");
            }

            // Attempt to create the file
            boolean isSuccess = attachFile.createNewFile();
            if (isSuccess) {
                return attachFile;
            }
            return createAttachFile(pid, nsPid, attachFileName);
        } catch (IOException x) {
            return createAttachFile(pid, nsPid, attachFileName);
        }
    }

    // Create an attach file in /tmp directory (target VM working directory
    // cannot be accessed).
    // The file path depends on whether the process is in the same pid namespace
    // as Thor.
    private File createAttachFile(int pid, int nsPid, String attachFileName) {
        String path;
        if (pid != nsPid) {
            path = "/proc/" + pid + "/root/" + TMP_DIR;
        } else {
            path = TMP_DIR;
        }
        File attachFile = new File(path, attachFileName);
        try {
            String canonicalPath = attachFile.getCanonicalPath();
            if (!filePathIsValid(canonicalPath)) {
                throw new IllegalArgumentException("Path Traversal vulnerability!");
            }

            boolean isSuccess = attachFile.createNewFile();
            // An already existing file here is treated as an error rather than reused.
            if (!isSuccess) {
                log.error("fail to createAttachFile, path :{}", path);
                throw new GuardianException("fail to createAttachFile");
            }
            return attachFile;
        } catch (IOException e) {
            log.error("fail to createAttachFile, path :{} ,cause: {}", path, e.getMessage());
            throw new GuardianException("fail to createAttachFile");
        }
    }

    /**
     * A missing status file makes the host pid double as the namespace pid.
     */
    private int getNamespacePid(int pid) {
        String statusFile = "/proc" + "/" + pid + "/status";
        File file = new File(statusFile);
        try {
            String canonicalPath = file.getCanonicalPath();
            if (!filePathIsValid(canonicalPath)) {
                throw new IllegalArgumentException("Path Traversal vulnerability!");
            }
            if (!file.exists()) {
                return pid;
            }
            return parseNamespacePidFromStatusFile(pid, statusFile);
        } catch (IOException e) {
            log.error("fail to get namespace pid, path :{} ,cause: {}", statusFile, e.getMessage());
            throw new GuardianException("fail to get namespace pid");
        }
    }

    /**
     * get pid from file /proc/pid/status, example: NSpid: 4 98
     * @param pid host pid, returned when no NSpid line is found
     * @param statusFile status file path
     * @return ContainerPid
     */
    private int parseNamespacePidFromStatusFile(int pid, String statusFile) {
        try {
            File file = new File(statusFile);
            String canonicalPath = file.getCanonicalPath();
            if (!filePathIsValid(canonicalPath)) {
                throw new GuardianException("pid status file is invalid!");
            }
            // Only lines with exactly one colon are considered; NSpid lists the pid in each nested
            // namespace from outermost to innermost.
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                String[] parts = line.split(":");
                if (parts.length == 2 && "NSpid".equals(parts[0].trim())) {
                    String[] valuesStrings = parts[1].trim().split("\\s+");
                    // The last value is the pid the target sees itself as, e.g. "NSpid:\t4242\t7"
                    // gives 7, and "NSpid:\t4242" gives 4242.
                    return Integer.parseInt(valuesStrings[valuesStrings.length - 1]);
                }
            }
            return pid;
        } catch (NumberFormatException | IOException ex) {
            log.error("Unable to parse namespacePid, cause: {}", ex.getMessage());
            throw new GuardianException("Unable to parse namespacePid");
        }
    }

    /**
     * Returns false if the decoded path contains traversal sequences or a null byte.
     */
    private boolean filePathIsValid(String filePath) throws UnsupportedEncodingException {
        // A null or empty path passes the check.
        String path = filePath;
        if (Strings.isNotEmpty(filePath)) {
            if (filePath.contains("%")) {
                // A "%" not followed by two hex digits is escaped so URLDecoder does not throw on
                // it, e.g. "a%zz" becomes "a%25zz" and decodes back to "a%zz".
                path = filePath.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
            }
            String decodedPath = URLDecoder.decode(path, "utf-8");
            return !decodedPath.contains("..") && !decodedPath.contains("./") && !decodedPath.contains(".\\\\") && !decodedPath.contains("%00");
        }
        return true;
    }

    /**
     * Reads one byte at a time and stops at the newline, so no bytes after the status line are
     * consumed and the remaining reply is left in the stream for the caller. Bytes are cast
     * straight to char, so only ASCII digits parse; e.g. "0\n" gives 0.
     */
    private int readInt(InputStream in) throws  IOException {
        StringBuilder sb = new StringBuilder();
        byte[] buf = new byte[1];
        int result = -1;
        do {
            result = in.read(buf, 0, 1);
            if (result > 0) {
                char ch = (char) buf[0];
                if (ch == '\n') {
                    break;
                }
                sb.append(ch);
            }
        } while (result > 0);

        // An end of stream before any character, or an empty line, gives no status at all.
        if (sb.length() == 0) {
            throw new IOException("Premature EOF");
        }

        try {
            return Integer.parseInt(sb.toString());
        } catch (NumberFormatException ex) {
            log.warn("Non-numeric value found", ex);
            throw new IOException("Non-numeric value found - int expected");
        }
    }

    /**
     * Lines are joined without separators, and closing the reader also closes the underlying
     * socket stream.
     */
    private String readErrorMessage(InputStream in) throws IOException {
        StringBuilder message = new StringBuilder();
        try (BufferedReader br = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String content;
            while((content = br.readLine()) != null) {
                message.append(content);
            }
        }
        return message.toString();
    }

    private void loadAgentLibrary(String agentLibrary, boolean isAbsolute, String options)
            throws IOException, AgentInitializationException {
        // Arguments go in the order library name, "true" or "false", then options; a null options
        // value is sent as an empty string by execute.
        String[] args = {agentLibrary, isAbsolute + "", options};
        try (InputStream in = execute("load", args)) {
            try (BufferedReader reader =  new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                String result = reader.readLine();
                String prefix = "return code: ";

                if (result == null) {
                    throw new GuardianException("Target VM did not respond");
                }
                // The first reply line carries the load result, either as a bare "0" or as "return
                // code: 0"; both count as success.
                if ("0".equals(result) || "return code: 0".equals(result)) {
                    return;
                }

                // After the prefix is removed, e.g. "return code: 102" becomes "102", which
                // parseLoadAgentReturnCode turns into an AgentInitializationException with code
                // 102.
                parseLoadAgentReturnCode(result.replace(prefix, ""));
            }
        }
    }

    /**
     * Always throws: a non-numeric code becomes GuardianException, and a numeric one becomes
     * AgentInitializationException carrying the code.
     */
    private void parseLoadAgentReturnCode(String result) throws AgentInitializationException {
        int retCode;
        try {
            retCode = Integer.parseInt(result);
        } catch (NumberFormatException e) {
            log.error("Agent_OnAttach failed, unknown code: {}", result, e);
            throw new GuardianException("Agent_OnAttach failed");
        }

        throw new AgentInitializationException("Agent_OnAttach failed", retCode);
    }

    private void checkAttachPermission() {
        // The check runs only when a security manager is installed; otherwise attaching proceeds
        // without it.
        SecurityManager securityManager = System.getSecurityManager();
        if (securityManager != null) {
            securityManager.checkPermission(new AttachPermission("attachVirtualMachine"));
        }
    }

    /**
     * InputStream for the socket connection to get target VM
     */
    private static class SocketInputStream extends InputStream {
        /**
         * -1 marks the stream as closed, so a second close makes no native call.
         */
        int fd;

        SocketInputStream(int fd) {
            this.fd = fd;
        }

        @Override
        public synchronized int read() {
            byte[] bs = new byte[1];
            int result =  read(bs, 0, 1);
            if (result == 1) {
                // Masking keeps a 0xFF byte as 255 instead of -1, which would signal end of
                // stream.
                return bs[0] & 0xff;
            } else {
                return -1;
            }
        }

        @Override
        public synchronized int read(byte[] bs, int off, int len) {
            // A zero-length request returns 0 without a native call, as the InputStream contract
            // requires.
            if (len == 0) {
                return 0;
            }
            return Attach.read(fd, bs, off, len);
        }

        @Override
        public synchronized void close() {
            if (fd != -1) {
                int toClose = fd;
                fd = -1;
                Attach.close(toClose);
            }
        }
    }

    /**
     * Maps the numeric codes carried by AgentInitializationException to the cases loadAgent
     * reports.
     */
    public enum AttachErrorEnum {
        ATTACH_ERROR_INSUFFICIENT_MEMORY(-4),
        ATTACH_ERROR_BAD_JAR(100),
        ATTACH_ERROR_NOTONCP(101),
        ATTACH_ERROR_START_FAIL(102),
        OTHER(0);

        private int value;

        AttachErrorEnum(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static Optional<AttachErrorEnum> of(int value) {
            for (AttachErrorEnum extEnum : AttachErrorEnum.values()) {
                if (extEnum.getValue() == value) {
                    return Optional.of(extEnum);
                }
            }
            // Unmatched codes fall back to ATTACH_ERROR_START_FAIL instead of an empty Optional,
            // so the get() in loadAgent always finds a value.
            return Optional.of(ATTACH_ERROR_START_FAIL);
        }
    }
}
