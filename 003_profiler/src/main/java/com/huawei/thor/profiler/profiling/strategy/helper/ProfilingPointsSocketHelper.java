/*
 * Turns a profile command into socket profiling points. Three static tables describe, for each
 * socket implementation class, which methods and constructors to instrument and which expression
 * strings to record as attributes. getProfilingPointsList takes the command's threshold and builds
 * a scratch CPU_SOCKET_METHOD command. appendSpecifiedSocketProfilingPoints then finds the
 * vendor's settings and adds one ProfilingPoint per supported socket interface, holding its
 * methods and any constructors. Attribute values are Java source expressions kept as strings, not
 * data; they refer to the receiver as $0, to arguments by position such as $3, and to the return
 * value as $_. This class's code does not change the tables after class initialization.
 */
package com.huawei.thor.profiler.profiling.strategy.helper;

import com.huawei.thor.profiler.message.Attribute;
import com.huawei.thor.profiler.message.ProfileCommand;
import com.huawei.thor.profiler.message.ProfileType;
import com.huawei.thor.profiler.message.ProfiledConstructor;
import com.huawei.thor.profiler.message.ProfiledMethod;
import com.huawei.thor.profiler.message.ProfilingPoint;
import com.huawei.thor.profiler.message.SupportedVendor;
import com.huawei.thor.profiler.profiling.ProfiledMethodInfo;
import com.huawei.thor.profiler.profiling.socketio.ProfiledSocketInfo;
import com.huawei.thor.profiler.profiling.socketio.SocketEvent;
import com.huawei.thor.profiler.profiling.socketio.SocketProfilingPoint;
import com.huawei.thor.profiler.profiling.socketio.SupportedSocketInterface;
import com.huawei.thor.profiler.profiling.strategy.ProfilingPointsStrategy;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * ProfilingPointsSocketHelper
 */
public class ProfilingPointsSocketHelper extends ProfilingPointsStrategy {
    /**
     * Methods to instrument for each socket interface. Each entry gives the method name and JVM
     * descriptor, a throughput expression, the event type, a timestamp expression, and the after
     * flag. The close entries pass false for that flag and every other entry passes true. Every
     * interface that supportedSocketProfilingVendorSettings lists must have an entry here, or the
     * lookup during appending returns null and forEach throws.
     */
    private static Map<SupportedSocketInterface, List<ProfiledSocketInfo>> supportedProfilingInterfaces
            = new HashMap<SupportedSocketInterface, List<ProfiledSocketInfo>>() {
        {
            // The read throughput maps a negative return to "0", so an end-of-stream read of -1
            // reports "0" and a read of 512 reports "512". Write has no return value, so it
            // reports $3, the length argument of ([BII)V.
            put(SupportedSocketInterface.BIO_VER_13_IMPL, Arrays.asList(
                    new ProfiledSocketInfo(new ProfiledMethodInfo("read", "([BII)I"),
                            "$_ < 0 ? \"0\" : String.valueOf($_)", SocketEvent.READ, "String.valueOf(System.currentTimeMillis())", true),
                    new ProfiledSocketInfo(new ProfiledMethodInfo("write", "([BII)V"),
                            "String.valueOf($3)", SocketEvent.WRITE, "String.valueOf(System.currentTimeMillis())", true),
                    new ProfiledSocketInfo(new ProfiledMethodInfo("close", "()V"),
                            "\"0\"", SocketEvent.CLOSE, "String.valueOf(System.currentTimeMillis())", false)
            ));
            // The one OPEN point for this interface is a factory method rather than a constructor,
            // so this interface gets no entry in supportedProfilingConstructors.
            put(SupportedSocketInterface.BIO_VER_13_ABSTRACT, Collections.singletonList(
                    new ProfiledSocketInfo(new ProfiledMethodInfo("createPlatformSocketImpl", "(Z)Ljava/net/SocketImpl;"),
                            "\"0\"", SocketEvent.OPEN, "String.valueOf(System.currentTimeMillis())", true)
            ));
            // This read takes four arguments, ([BIII)I, but its throughput still comes from the
            // return value, with negatives mapped to "0".
            put(SupportedSocketInterface.BIO_BELOW_VER_13_INPUT, Arrays.asList(
                    new ProfiledSocketInfo(new ProfiledMethodInfo("read", "([BIII)I"),
                            "$_ < 0 ? \"0\" : String.valueOf($_)", SocketEvent.READ, "String.valueOf(System.currentTimeMillis())", true),
                    new ProfiledSocketInfo(new ProfiledMethodInfo("close", "()V"),
                            "\"0\"", SocketEvent.CLOSE, "String.valueOf(System.currentTimeMillis())", false)
            ));

            // Here the write method is socketWrite, and its byte count is again the third
            // argument, $3.
            put(SupportedSocketInterface.BIO_BELOW_VER_13_OUTPUT, Arrays.asList(
                    new ProfiledSocketInfo(new ProfiledMethodInfo("socketWrite", "([BII)V"),
                            "String.valueOf($3)", SocketEvent.WRITE, "String.valueOf(System.currentTimeMillis())", true),
                    new ProfiledSocketInfo(new ProfiledMethodInfo("close", "()V"),
                            "\"0\"", SocketEvent.CLOSE, "String.valueOf(System.currentTimeMillis())", false)
            ));

            // Channel writes return the number of bytes written, so write throughput uses $_ here
            // rather than an argument. The gathering and scattering overloads return long (J), and
            // String.valueOf formats that as well.
            put(SupportedSocketInterface.NIO, Arrays.asList(
                    new ProfiledSocketInfo(new ProfiledMethodInfo("connect", "(Ljava/net/SocketAddress;)Z"),
                            "\"0\"", SocketEvent.OPEN, "String.valueOf(System.currentTimeMillis())", true),

                    new ProfiledSocketInfo(new ProfiledMethodInfo("implCloseSelectableChannel", "()V"),
                            "\"0\"", SocketEvent.CLOSE, "String.valueOf(System.currentTimeMillis())", false),

                    new ProfiledSocketInfo(new ProfiledMethodInfo("read", "(Ljava/nio/ByteBuffer;)I"),
                            "$_ < 0 ? \"0\" : String.valueOf($_)", SocketEvent.READ, "String.valueOf(System.currentTimeMillis())", true),

                    new ProfiledSocketInfo(new ProfiledMethodInfo("read", "([Ljava/nio/ByteBuffer;II)J"),
                            "$_ < 0 ? \"0\" : String.valueOf($_)", SocketEvent.READ, "String.valueOf(System.currentTimeMillis())", true),

                    new ProfiledSocketInfo(new ProfiledMethodInfo("write", "(Ljava/nio/ByteBuffer;)I"),
                            "String.valueOf($_)", SocketEvent.WRITE, "String.valueOf(System.currentTimeMillis())",  true),

                    new ProfiledSocketInfo(new ProfiledMethodInfo("write", "([Ljava/nio/ByteBuffer;II)J"),
                            "String.valueOf($_)", SocketEvent.WRITE, "String.valueOf(System.currentTimeMillis())", true)
            ));

        }
    };


    /**
     * Constructor templates that carry only a descriptor. The append step copies the signature
     * into a fresh builder for each call, so these shared builders never receive attributes. The
     * two pre-13 stream classes share one descriptor, which takes the owning
     * AbstractPlainSocketImpl.
     */
    private static Map<SupportedSocketInterface, List<ProfiledConstructor.Builder>> supportedProfilingConstructors
            = new HashMap<SupportedSocketInterface, List<ProfiledConstructor.Builder>>() {
        {
            put(SupportedSocketInterface.NIO, Arrays.asList(ProfiledConstructor.newBuilder()
                            .setSignature("(Ljava/nio/channels/spi/SelectorProvider;Ljava/io/FileDescriptor;Z)V"),
                    ProfiledConstructor.newBuilder().setSignature("(Ljava/nio/channels/spi/SelectorProvider;Ljava/io/FileDescriptor;Ljava/net/InetSocketAddress;)V")));

            put(SupportedSocketInterface.BIO_BELOW_VER_13_INPUT, Collections.singletonList(ProfiledConstructor.newBuilder()
                    .setSignature("(Ljava/net/AbstractPlainSocketImpl;)V")));

            put(SupportedSocketInterface.BIO_BELOW_VER_13_OUTPUT, Collections.singletonList(ProfiledConstructor.newBuilder()
                    .setSignature("(Ljava/net/AbstractPlainSocketImpl;)V")));
        }
    };
    /**
     * Settings keyed by vendor and then by interface. Each gives the class to instrument and the
     * expressions for thread name, thread id, address, port and fd. SOCKET is the only vendor
     * present, so any other vendor produces no profiling points.
     */
    private static Map<SupportedVendor, Map<SupportedSocketInterface, SocketProfilingPoint>> supportedSocketProfilingVendorSettings
            = new HashMap<SupportedVendor, Map<SupportedSocketInterface, SocketProfilingPoint>>() {
        {
            put(SupportedVendor.SOCKET, new HashMap<SupportedSocketInterface, SocketProfilingPoint>() {
                {
                    // NioSocketImpl reads address, port and descriptor from the receiver $0. Its
                    // address expression calls toString() directly, so it relies on
                    // getInetAddress() being non-null when the expression runs.
                    put(SupportedSocketInterface.BIO_VER_13_IMPL, new SocketProfilingPoint("sun.nio.ch.NioSocketImpl",
                            "java.lang.Thread.currentThread().getName()", "String.valueOf(java.lang.Thread.currentThread().getId())", "$0.getInetAddress().toString()",
                            "String.valueOf($0.getPort())", createFileDescription("$0.getFileDescriptor()")));
                    // createPlatformSocketImpl is static: its attributes are read after it returns,
                    // from the new, not yet connected impl ($_), whose address and descriptor may be null.
                    put(SupportedSocketInterface.BIO_VER_13_ABSTRACT, new SocketProfilingPoint("java.net.SocketImpl",
                            "java.lang.Thread.currentThread().getName()", "String.valueOf(java.lang.Thread.currentThread().getId())", "String.valueOf($_.getInetAddress())",
                            "String.valueOf($_.getPort())", createFileDescription("String.valueOf($_.getFileDescriptor())")));
                    // The pre-13 input and output streams reach the endpoint through their socket
                    // field and the descriptor through getFD().
                    put(SupportedSocketInterface.BIO_BELOW_VER_13_INPUT, new SocketProfilingPoint("java.net.SocketInputStream",
                            "java.lang.Thread.currentThread().getName()", "String.valueOf(java.lang.Thread.currentThread().getId())", "$0.socket.getInetAddress().toString()",
                            "String.valueOf($0.socket.getPort())", createFileDescription("$0.getFD()")));
                    put(SupportedSocketInterface.BIO_BELOW_VER_13_OUTPUT, new SocketProfilingPoint("java.net.SocketOutputStream",
                            "java.lang.Thread.currentThread().getName()", "String.valueOf(java.lang.Thread.currentThread().getId())", "$0.socket.getInetAddress().toString()",
                            "String.valueOf($0.socket.getPort())", createFileDescription("$0.getFD()")));
                    // String.valueOf wraps the address, so an unconnected channel yields "null"
                    // instead of failing on toString().
                    put(SupportedSocketInterface.NIO, new SocketProfilingPoint("sun.nio.ch.SocketChannelImpl",
                            "java.lang.Thread.currentThread().getName()", "String.valueOf(java.lang.Thread.currentThread().getId())", "String.valueOf($0.socket().getInetAddress())",
                            "String.valueOf($0.socket().getPort())", createFileDescription("$0.getFD()")));
                }
            });
        }
    };

    /**
     * Builds each name/value pair at once, so the attributes added to a method keep no link to the
     * tables.
     */
    private static Attribute createAttribute(String key, String value) {
        return Attribute.newBuilder().setName(key).setValue(value).build();
    }

    /**
     * Produces a conditional expression string that keeps only the text after the first "@" of
     * fd.toString(), or the whole text if there is none. For fd "$0.getFD()", a toString() of
     * "Foo@abc" gives "abc" and "Foo" gives "Foo". The fd text is pasted in four times, so it is
     * evaluated up to four times.
     */
    private static String createFileDescription(String fd) {
        return fd + ".toString().indexOf(\"@\") != -1 ? " + fd + ".toString().substring(" + fd + ".toString().indexOf(\"@\") + 1) : " + fd + ".toString()";
    }

    /**
     * A null builder returns without adding anything, and so does a vendor with no settings.
     */
    private static void appendSpecifiedSocketProfilingPoints(SupportedVendor vendor, int threshold, ProfileCommand.Builder command, boolean hasStackTrace) {
        if (command == null) {
            return;
        }
        // skip vendors without profiling points settings
        Optional.ofNullable(supportedSocketProfilingVendorSettings.get(vendor))
                .ifPresent(settings -> {
                    // One ProfilingPoint per interface. HashMap iteration decides their order in
                    // the command, not the order of the put calls above.
                    settings.forEach((itf, setting) -> {
                        ProfilingPoint.Builder profilingPoint = ProfilingPoint.newBuilder();
                        // Every point in one command shares the same threshold and stack-trace
                        // switch.
                        profilingPoint.setThreshold(threshold);
                        profilingPoint.setClassName(setting.getClzName());
                        profilingPoint.setStackTraceSwitch(hasStackTrace);
                        // This get has no null check, which is the reason for the key rule on
                        // supportedProfilingInterfaces.
                        supportedProfilingInterfaces.get(itf)
                                .forEach(profiledMethodInfo -> {
                                    ProfiledMethod.Builder profiledMethod = ProfiledMethod.newBuilder()
                                            .setMethodName(profiledMethodInfo.getProfiledMethodInfo().getMethod())
                                            .setSignature(profiledMethodInfo.getProfiledMethodInfo().getSignature());
                                    // Throughput, type and time come from the per-method entry,
                                    // while the remaining attributes come from the per-class
                                    // setting, so all methods of one class share them.
                                    profiledMethod.addAttributes(createAttribute("throughPut", profiledMethodInfo.getThroughPut()));
                                    profiledMethod.addAttributes(createAttribute("type", profiledMethodInfo.getType().getString()));
                                    profiledMethod.addAttributes(createAttribute("time", profiledMethodInfo.getTime()));
                                    // Joins the two expressions into one source expression, for
                                    // example String.valueOf($0.socket().getInetAddress()) + ":" +
                                    // String.valueOf($0.socket().getPort()).
                                    profiledMethod.addAttributes(createAttribute("description", setting.getIpAddress() +" + \":\" + "+ setting.getPort()));
                                    profiledMethod.addAttributes(createAttribute("threadName", setting.getThreadName()));
                                    profiledMethod.addAttributes(createAttribute("threadID", setting.getThreadID()));
                                    profiledMethod.addAttributes(createAttribute("fd", setting.getFd()));
                                    // Copies the after flag from the entry, so close methods get
                                    // false and all others true.
                                    profiledMethod.setAfterNeed(profiledMethodInfo.isAfterNeed());
                                    profilingPoint.addProfiledMethods(profiledMethod);
                                });
                        // Each constructor builder in this shared static map is copied, and the copy
                        // gets the OPEN attributes and is added to the point. Returning the same list
                        // leaves the map entry as it is. Interfaces with no entry get no profiled
                        // constructors.
                        supportedProfilingConstructors.computeIfPresent(itf, (c, constructor) -> {
                            constructor.forEach(template -> {
                                // Only the signature is read from the template. Every other field
                                // comes from the attributes below.
                                ProfiledConstructor.Builder cons = ProfiledConstructor.newBuilder()
                                        .setSignature(template.getSignature());
                                // Constructors always record an OPEN event with zero throughput,
                                // whatever the class.
                                cons.addAttributes(createAttribute("throughPut", "\"0\""));
                                cons.addAttributes(createAttribute("type", SocketEvent.OPEN.getString()));
                                cons.addAttributes(createAttribute("time", "String.valueOf(System.currentTimeMillis())"));
                                cons.addAttributes(createAttribute("threadName", "java.lang.Thread.currentThread().getName()"));
                                cons.addAttributes(createAttribute("threadID", "String.valueOf(java.lang.Thread.currentThread().getId())"));
                                // Description and fd reuse the class's expressions, so a
                                // constructor point reads the receiver the same way that class's
                                // methods do.
                                cons.addAttributes(createAttribute("description", setting.getIpAddress() +" + \":\" + "+ setting.getPort()));
                                cons.addAttributes(createAttribute("fd", setting.getFd()));
                                profilingPoint.addProfiledConstructors(cons);
                            });
                            return constructor;
                        });
                        // Adding the point appends it to the command builder, so the point's
                        // methods and constructors must be complete before this line.
                        command.addProfilingPoints(profilingPoint);
                    });
                });
    }

    /**
     * get socket ProfilingPointsList
     *
     * @param profileCommand profileCommand
     * @return ProfilingPoints
     */
    @Override
    public List<ProfilingPoint> getProfilingPointsList(ProfileCommand profileCommand) {
        // The threshold is narrowed to int; a value outside int range would wrap.
        final int threshold = (int) profileCommand.getThreshold();
        // A scratch command that exists only to collect points. Its type and threshold are set on
        // it, but only the profiling point list leaves this method.
        ProfileCommand.Builder command = ProfileCommand.newBuilder()
                .setType(ProfileType.CPU_SOCKET_METHOD).setThreshold(threshold);
        appendSpecifiedSocketProfilingPoints(profileCommand.getVendor(), threshold, command, profileCommand.getStackTraceSwitch());
        // Returns an empty list when the vendor has no settings.
        return command.build().getProfilingPointsList();
    }
}
