/*
 * Produces profiling points for file I/O on three JDK classes: sun.nio.ch.FileChannelImpl,
 * java.io.FileInputStream and java.io.FileOutputStream. One static table lists, per file
 * interface, the methods to profile, each with a throughput expression, an event type, a time
 * expression and an after-call flag. Another maps a vendor to per-interface settings holding the
 * class name and expressions for thread, path, fd and a description. getProfilingPointsList copies
 * the threshold and stack-trace switch from the command and, for the GENERIC vendor, emits one
 * point per class. Each method on a point carries seven attributes, and any other vendor yields an
 * empty list.
 */
package com.huawei.thor.profiler.profiling.strategy.helper;

import com.huawei.thor.profiler.message.Attribute;
import com.huawei.thor.profiler.message.ProfileCommand;
import com.huawei.thor.profiler.message.ProfileType;
import com.huawei.thor.profiler.message.ProfiledMethod;
import com.huawei.thor.profiler.message.ProfilingPoint;
import com.huawei.thor.profiler.message.SupportedVendor;
import com.huawei.thor.profiler.profiling.ProfiledMethodInfo;
import com.huawei.thor.profiler.profiling.io.fileio.FileEvent;
import com.huawei.thor.profiler.profiling.io.fileio.FileProfilingPoint;
import com.huawei.thor.profiler.profiling.io.fileio.ProfiledFileInfo;
import com.huawei.thor.profiler.profiling.io.fileio.SupportedFileInterface;
import com.huawei.thor.profiler.profiling.strategy.ProfilingPointsStrategy;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * File ProfilingPoints Helper
 * 
 */
public class ProfilingPointsFileHelper extends ProfilingPointsStrategy {
    /**
     * Maps each file interface to the methods profiled on its class. It is filled only in the
     * static block.
     */
    private static Map<SupportedFileInterface, List<ProfiledFileInfo>> supportedProfilingInterfaces = new HashMap<>();

    /**
     * Maps a vendor to per-interface class settings. It is assigned once in the static block, with
     * GENERIC as the only vendor.
     */
    private static Map<SupportedVendor, Map<SupportedFileInterface, FileProfilingPoint>>
            supportedFileProfilingVendorSettings;

    static {
        // Time attribute expression: wall-clock milliseconds at evaluation, as a String.
        String currentTimeMillis = "String.valueOf(System.currentTimeMillis())";
        // Throughput for NIO writes: the byte count the call returns ($_), as a String.
        String nioThroughPut = "String.valueOf($_)";
        // A read returns -1 at the end of the file, where no byte was read.
        String readThroughPut = "$_ < 0 ? \"0\" : String.valueOf($_)";
        // methods profiled on sun.nio.ch.FileChannelImpl
        List<ProfiledFileInfo> nioProfiledFileInfos =
                Arrays.asList(
                        new ProfiledFileInfo(
                                new ProfiledMethodInfo("read", "(Ljava/nio/ByteBuffer;)I"),
                                readThroughPut, FileEvent.READ, currentTimeMillis, true),
                        new ProfiledFileInfo(new ProfiledMethodInfo("read",
                                "(Ljava/nio/ByteBuffer;J)I"), readThroughPut, FileEvent.READ,
                                currentTimeMillis, true),
                        new ProfiledFileInfo(new ProfiledMethodInfo("read",
                                "([Ljava/nio/ByteBuffer;II)J"), readThroughPut, FileEvent.READ,
                                currentTimeMillis, true),
                        new ProfiledFileInfo(new ProfiledMethodInfo("write",
                                "(Ljava/nio/ByteBuffer;)I"), nioThroughPut, FileEvent.WRITE,
                                currentTimeMillis, true),
                        new ProfiledFileInfo(new ProfiledMethodInfo("write",
                                "(Ljava/nio/ByteBuffer;J)I"), nioThroughPut, FileEvent.WRITE,
                                currentTimeMillis, true),
                        new ProfiledFileInfo(new ProfiledMethodInfo("write",
                                "([Ljava/nio/ByteBuffer;II)J"), nioThroughPut, FileEvent.WRITE,
                                currentTimeMillis, true));
        // FileChannelImpl gets three read and three write overloads, covering the single-buffer,
        // positioned-buffer and buffer-array forms. All six set the after-call flag.
        supportedProfilingInterfaces.put(SupportedFileInterface.CHARACTER_NIO, nioProfiledFileInfos);

        // methods profiled on java.io.FileInputStream
        List<ProfiledFileInfo> fileReadIoProfiledFileInfos =
                Arrays.asList(
                        new ProfiledFileInfo(new ProfiledMethodInfo("open", "(Ljava/lang/String;)V"),
                                "\"0\"", FileEvent.OPEN, currentTimeMillis, false),
                        new ProfiledFileInfo(new ProfiledMethodInfo("close", "()V"), "\"0\"",
                                FileEvent.CLOSE, currentTimeMillis, false),
                        new ProfiledFileInfo(new ProfiledMethodInfo("read", "()I"), "$_ < 0 ? \"0\" : \"1\"",
                                FileEvent.READ, currentTimeMillis, true),
                        new ProfiledFileInfo(new ProfiledMethodInfo("read", "([B)I"), readThroughPut,
                                FileEvent.READ, currentTimeMillis, true),
                        new ProfiledFileInfo(new ProfiledMethodInfo("read", "([BII)I"), readThroughPut,
                                FileEvent.READ, currentTimeMillis, true));
        // FileInputStream: open and close report throughput "0" and clear the after-call flag.
        // read() reports "1" for a byte and "0" at end of stream, and the array reads use the
        // returned count.
        supportedProfilingInterfaces.put(SupportedFileInterface.READ_IO, fileReadIoProfiledFileInfos);

        // methods profiled on java.io.FileOutputStream
        List<ProfiledFileInfo> fileWriteIoProfiledFileInfos =
                Arrays.asList(
                        new ProfiledFileInfo(new ProfiledMethodInfo("open", "(Ljava/lang/String;Z)V"),
                                "\"0\"", FileEvent.OPEN, currentTimeMillis, false),
                        new ProfiledFileInfo(new ProfiledMethodInfo("close", "()V"), "\"0\"",
                                FileEvent.CLOSE, currentTimeMillis, false),
                        new ProfiledFileInfo(new ProfiledMethodInfo("write", "(I)V"), "\"1\"",
                                FileEvent.WRITE, currentTimeMillis, true),
                        new ProfiledFileInfo(new ProfiledMethodInfo("write", "([B)V"),
                                "java.lang.Integer.toString($1.length)", FileEvent.WRITE,
                                currentTimeMillis, true),
                        new ProfiledFileInfo(new ProfiledMethodInfo("write", "([BII)V"),
                                "java.lang.Integer.toString($3)", FileEvent.WRITE, currentTimeMillis,
                                true));
        // FileOutputStream: write(int) reports "1", write(byte[]) reports the array length, and
        // write(byte[], int, int) reports its third argument, so write(buf, 10, 100) reports
        // "100". These writes return void, so throughput is taken from the arguments.
        supportedProfilingInterfaces.put(SupportedFileInterface.WRITE_IO, fileWriteIoProfiledFileInfos);

        // init supportedProfilingVendorSettings
        Map<SupportedFileInterface, FileProfilingPoint> fileProfilingPointMap = new HashMap<>();
        // The three settings differ only in class name. Each reads the path field of the profiled
        // object ($0), reporting "null" when it is unset, and derives the description from its fd
        // field.
        fileProfilingPointMap.put(SupportedFileInterface.CHARACTER_NIO, new FileProfilingPoint(
                "sun.nio.ch.FileChannelImpl", "java.lang.Thread.currentThread().getName()",
                "java.lang.Long.toString(java.lang.Thread.currentThread().getId())",
                "$0.path != null ? $0.path : \"null\"",
                "\"0\"",
                createFileDescription("$0.fd")));
        fileProfilingPointMap.put(SupportedFileInterface.READ_IO, new FileProfilingPoint(
                "java.io.FileInputStream", "java.lang.Thread.currentThread().getName()",
                "java.lang.Long.toString(java.lang.Thread.currentThread().getId())",
                "$0.path != null ? $0.path : \"null\"",
                "\"0\"",
                createFileDescription("$0.fd")));
        fileProfilingPointMap.put(SupportedFileInterface.WRITE_IO, new FileProfilingPoint(
                "java.io.FileOutputStream", "java.lang.Thread.currentThread().getName()",
                "java.lang.Long.toString(java.lang.Thread.currentThread().getId())",
                "$0.path != null ? $0.path : \"null\"",
                "\"0\"",
                createFileDescription("$0.fd")));
        // Only GENERIC is registered, so other vendors get no file points.
        supportedFileProfilingVendorSettings = new HashMap<>();
        supportedFileProfilingVendorSettings.put(SupportedVendor.GENERIC, fileProfilingPointMap);
    }

    private static void appendSpecifiedFileProfilingPoints(final SupportedVendor vendor, final int threshold,
                                                           final ProfileCommand.Builder profileCommand, final boolean hasStackTrace) {
        // A vendor without settings skips the loop and leaves the builder empty.
        Optional.ofNullable(supportedFileProfilingVendorSettings.get(vendor)).ifPresent(settings -> {
            settings.forEach((sfi, setting) -> {
                // A new builder per class, carrying the command's threshold and stack-trace
                // switch.
                ProfilingPoint.Builder profilingPoint = ProfilingPoint.newBuilder().setThreshold(threshold);
                profilingPoint.setClassName(setting.getImplementation());
                profilingPoint.setStackTraceSwitch(hasStackTrace);
                // Methods are attached before the point is added to the command.
                ProfilingPointsFileHelper.buildProfiledMethodData(sfi, setting, profilingPoint);
                profileCommand.addProfilingPoints(profilingPoint);
            });
        });
    }

    private static void buildProfiledMethodData(final SupportedFileInterface sfi, final FileProfilingPoint setting,
                                                final ProfilingPoint.Builder profilingPoint) {
        // Each interface in the vendor settings needs a list here. A missing one would make
        // forEach throw NullPointerException.
        List<ProfiledFileInfo> profiledFileInfos = supportedProfilingInterfaces.get(sfi);
        profiledFileInfos.forEach(profiledMethodInfo -> {
            // Each method gets seven attributes in a fixed order: time, fd, throughPut,
            // description, Thread, ThreadId, type. Names are emitted exactly as spelled, including
            // the capitalized Thread and ThreadId.
            ProfiledMethod.Builder profiledMethod = ProfiledMethod.newBuilder()
                    .setMethodName(profiledMethodInfo.getProfiledMethodInfo().getMethod())
                    .setSignature(profiledMethodInfo.getProfiledMethodInfo().getSignature());
            // Time, throughput and type come from the method's entry. Fd, description and the
            // thread values come from the class settings, so every method of one class shares
            // them.
            Attribute attributeTime = Attribute.newBuilder()
                    .setName("time")
                    .setValue(profiledMethodInfo.getTime())
                    .build();
            profiledMethod.addAttributes(attributeTime);

            Attribute attributeFd = Attribute.newBuilder()
                    .setName("fd")
                    .setValue(setting.getFd())
                    .build();
            profiledMethod.addAttributes(attributeFd);

            Attribute attributeThroughPut = Attribute.newBuilder()
                    .setName("throughPut")
                    .setValue(profiledMethodInfo.getThroughPut())
                    .build();
            profiledMethod.addAttributes(attributeThroughPut);

            Attribute attributeDescription = Attribute.newBuilder()
                    .setName("description")
                    .setValue(setting.getDescription())
                    .build();
            profiledMethod.addAttributes(attributeDescription);

            Attribute attributeThread = Attribute.newBuilder()
                    .setName("Thread")
                    .setValue(setting.getThreadName())
                    .build();
            profiledMethod.addAttributes(attributeThread);

            Attribute attributeThreadId = Attribute.newBuilder()
                    .setName("ThreadId")
                    .setValue(setting.getThreadId())
                    .build();
            profiledMethod.addAttributes(attributeThreadId);

            // The event kind is sent as the FileEvent's string form.
            Attribute attributeType = Attribute.newBuilder()
                    .setName("type")
                    .setValue(profiledMethodInfo.getType().getString())
                    .build();
            profiledMethod.addAttributes(attributeType);

            // Copies the per-method flag: true for reads and writes, false for open and close.
            profiledMethod.setAfterNeed(profiledMethodInfo.isAfterNeed());
            profilingPoint.addProfiledMethods(profiledMethod);
        });
    }

    /**
     * Builds an expression, not a value. At run time it takes the descriptor's toString and keeps
     * the text after the first "@", or the whole text if there is none; for example "Foo@1a2b"
     * gives "1a2b".
     */
    private static String createFileDescription(String fd) {
        return fd + ".toString().indexOf(\"@\") != -1 ? "
            + fd + ".toString().substring(" + fd
            + ".toString().indexOf(\"@\") + 1) : " + fd + ".toString()";
    }

    @Override
    public List<ProfilingPoint> getProfilingPointsList(final ProfileCommand profileCommand) {
        // Narrowed from long to int, so thresholds beyond Integer.MAX_VALUE wrap around.
        int threshold = (int) profileCommand.getThreshold();
        // A fresh command used only to collect points; only the type and threshold are copied into
        // it.
        ProfileCommand.Builder builder = ProfileCommand.newBuilder().setType(ProfileType.CPU_FILE_METHOD)
                .setThreshold(threshold);

        SupportedVendor vendor = profileCommand.getVendor();

        appendSpecifiedFileProfilingPoints(vendor, threshold, builder, profileCommand.getStackTraceSwitch());

        // Returns the appended points, or an empty list when the vendor had none.
        return builder.build().getProfilingPointsList();
    }
}
