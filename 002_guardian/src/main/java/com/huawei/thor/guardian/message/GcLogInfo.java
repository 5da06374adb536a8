/*
 * Defines an immutable protobuf message holding four string fields, two 64-bit integers and one
 * boolean, together with its mutable Builder and a shared parser. Incoming bytes go through
 * PARSER, which feeds them into a fresh Builder's tag loop and then calls buildPartial. Outgoing,
 * writeTo and getSerializedSize walk the fields in field-number order and skip any field that
 * holds its default value. Builder setters record each assigned field in a bitmask, and
 * buildPartial copies only the marked fields into a new message, leaving the rest at their
 * defaults. String fields are stored as either String or ByteString and converted lazily in
 * whichever direction a getter needs, with the converted form cached.
 */
package com.huawei.thor.guardian.message;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code guardian.GcLogInfo}
 */
public final class GcLogInfo extends GeneratedMessageV3 implements GcLogInfoOrBuilder {
    /**
     * Field numbers used on the wire and in hashCode. Each tag read by the Builder's parse loop
     * equals the number shifted left three bits plus the wire type; for example, field 1 as a
     * length-delimited string gives 1 * 8 + 2 = 10.
     */
    public static final int PATH_FIELD_NUMBER = 1;
    public static final int GCLOGID_FIELD_NUMBER = 2;
    public static final int JVMSTARTTIME_FIELD_NUMBER = 3;
    public static final int PID_FIELD_NUMBER = 4;
    public static final int TIMEZONEID_FIELD_NUMBER = 5;
    public static final int MAXSIZE_FIELD_NUMBER = 6;
    public static final int STOP_FIELD_NUMBER = 7;
    private static final long serialVersionUID = 0L;
    /**
     * Shared all-default message built by the no-argument constructor. newBuilder starts from it,
     * getDefaultInstance returns it, and the Builder's per-field clear methods read their reset
     * values from it.
     */
    private static final GcLogInfo DEFAULT_INSTANCE = new GcLogInfo();
    /**
     * Single parser shared by every parseFrom overload and returned by parser() and
     * getParserForType. It holds no fields of its own, because each call makes its own Builder.
     */
    private static final Parser<GcLogInfo> PARSER = new AbstractParser<GcLogInfo>() {
        @Override
        public GcLogInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // A fresh Builder per call, so concurrent parses do not share mutable state.
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On malformed input, the fields read so far are attached to the exception as an
                // unfinished message, so callers can see how far parsing got.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                // Converted to InvalidProtocolBufferException so that all three caught failure
                // kinds leave this method as one exception type, again with the partial message
                // attached.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                // Plain I/O errors are wrapped rather than passed through, and they also carry the
                // partly filled message.
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
            }
            // buildPartial skips the initialization check; with no required fields, build would
            // give the same result.
            return builder.buildPartial();
        }
    };
    /**
     * Each string field holds either a String or a UTF-8 ByteString. The getters swap it to the
     * form last asked for and cache that form, and volatile lets one thread's cached swap be seen
     * by other threads reading the same message.
     */
    private volatile Object path_ = "";
    private volatile Object gcLogId_ = "";
    /**
     * Numeric and boolean fields default to 0 and false, the same values writeTo treats as absent.
     */
    private long jvmStartTime_ = 0L;
    private volatile Object pid_ = "";
    private volatile Object timeZoneId_ = "";
    private long maxSize_ = 0L;
    private boolean stop_ = false;
    /**
     * Memo for isInitialized: -1 means not yet checked, 1 means initialized.
     */
    private byte memoizedIsInitialized = -1;

    // Use GcLogInfo.newBuilder() to construct.
    private GcLogInfo(GeneratedMessageV3.Builder<?> builder) {
        // Field values come from Builder.buildPartial, which assigns them after this constructor
        // returns; until then they keep their declared defaults.
        super(builder);
    }

    /**
     * Used for DEFAULT_INSTANCE and newInstance. Each string starts as an empty String rather than
     * a ByteString.
     */
    private GcLogInfo() {
        path_ = "";
        gcLogId_ = "";
        pid_ = "";
        timeZoneId_ = "";
    }

    /**
     * newInstance.
     *
     * @param unused param
     * @return GcLogInfo GcLogInfo
     */
    @Override
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        // Returns a new all-default message on each call rather than DEFAULT_INSTANCE.
        return new GcLogInfo();
    }

    /**
     * getDescriptor.
     *
     * @return getDescriptor getDescriptor.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        // The same descriptor the Builder returns from getDescriptor and getDescriptorForType;
        // hashCode also mixes in its hash.
        return GuardianMessages.internal_static_guardian_GcLogInfo_descriptor;
    }

    /**
     * InternalGetFieldAccessorTable.
     *
     * @return InternalGetFieldAccessorTable InternalGetFieldAccessorTable.
     */
    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the reflective field accessors to this class and its Builder on first use; later
        // calls return the table that is already bound.
        return GuardianMessages.internal_static_guardian_GcLogInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(
                GcLogInfo.class, Builder.class);
    }

    /**
     * <code>string path = 1;</code>
     *
     * @return The path.
     */
    @Override
    public String getPath() {
        // Fast path: the value is already a String, either set directly or decoded by an earlier
        // call.
        Object ref = path_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            // The value is raw bytes, for example as stored by the Builder's setPathBytes. It is
            // decoded once and the String replaces the bytes, so later calls take the fast path.
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            path_ = s;
            return s;
        }
    }

    /**
     * getPathBytes.
     *
     * @return ByteString
     */
    @Override
    public ByteString getPathBytes() {
        // Reverse of getPath: a String is encoded to UTF-8 once and the ByteString is cached in
        // its place. Alternating calls to getPath and getPathBytes therefore convert again on each
        // switch.
        Object ref = path_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            path_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    /**
     * getGcLogId.
     *
     * @return The gcLogId.
     */
    @Override
    public String getGcLogId() {
        // Same decode-and-cache scheme as getPath, applied to field 2.
        Object ref = gcLogId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            gcLogId_ = s;
            return s;
        }
    }

    /**
     * getGcLogIdBytes.
     *
     * @return ByteString
     */
    @Override
    public ByteString getGcLogIdBytes() {
        // Same encode-and-cache scheme as getPathBytes, applied to field 2.
        Object ref = gcLogId_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            gcLogId_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    /**
     * getJvmStartTime.
     *
     * @return long
     */
    @Override
    public long getJvmStartTime() {
        return jvmStartTime_;
    }

    /**
     * getPid.
     *
     * @return The pid.
     */
    @Override
    public String getPid() {
        // Same decode-and-cache scheme as getPath, applied to field 4.
        Object ref = pid_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            pid_ = s;
            return s;
        }
    }

    /**
     * getPidBytes.
     *
     * @return ByteString
     */
    @Override
    public ByteString getPidBytes() {
        Object ref = pid_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            pid_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    /**
     * getTimeZoneId.
     *
     * @return The timeZoneId.
     */
    @Override
    public String getTimeZoneId() {
        // Same decode-and-cache scheme as getPath, applied to field 5.
        Object ref = timeZoneId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            timeZoneId_ = s;
            return s;
        }
    }

    /**
     * getTimeZoneIdBytes.
     *
     * @return ByteString
     */
    @Override
    public ByteString getTimeZoneIdBytes() {
        Object ref = timeZoneId_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            timeZoneId_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    /**
     * getMaxSize.
     *
     * @return The maxSize.
     */
    @Override
    public long getMaxSize() {
        return maxSize_;
    }

    /**
     * getStop.
     *
     * @return The stop.
     */
    @Override
    public boolean getStop() {
        return stop_;
    }

    /**
     * isInitialized.
     *
     * @return boolean
     */
    @Override
    public final boolean isInitialized() {
        // Returns the cached verdict when one exists.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        // No field of this message is required, so the first check has nothing to inspect and
        // records 1 for later calls.
        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * writeTo.
     *
     * @param output The output to write to.
     * @throws IOException if IOException
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields are written in field-number order and only when they differ from their defaults.
        // An empty string, 0 or false is left off the wire, so an all-default message writes only
        // its unknown fields. isStringEmpty accepts either stored form.
        if (!isStringEmpty(path_)) {
            GeneratedMessageV3.writeString(output, 1, path_);
        }
        if (!isStringEmpty(gcLogId_)) {
            GeneratedMessageV3.writeString(output, 2, gcLogId_);
        }
        if (jvmStartTime_ != 0L) {
            // writeInt64 emits a varint; negative values always take ten bytes.
            output.writeInt64(3, jvmStartTime_);
        }
        if (!isStringEmpty(pid_)) {
            GeneratedMessageV3.writeString(output, 4, pid_);
        }
        if (!isStringEmpty(timeZoneId_)) {
            GeneratedMessageV3.writeString(output, 5, timeZoneId_);
        }
        if (maxSize_ != 0L) {
            output.writeInt64(6, maxSize_);
        }
        if (stop_ != false) {
            output.writeBool(7, stop_);
        }
        // Fields not recognised while parsing are written back after the known ones, so a message
        // passed through this type keeps them.
        getUnknownFields().writeTo(output);
    }

    /**
     * getSerializedSize.
     *
     * @return int size
     */
    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until the first call. A built message has no setters, so the computed
        // size stays valid and is cached.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        // Each term below must match the corresponding write in writeTo, because the base class
        // sizes its output buffer from this value before calling writeTo.
        size = 0;
        if (!isStringEmpty(path_)) {
            size += GeneratedMessageV3.computeStringSize(1, path_);
        }
        if (!isStringEmpty(gcLogId_)) {
            size += GeneratedMessageV3.computeStringSize(2, gcLogId_);
        }
        if (jvmStartTime_ != 0L) {
            // Example: jvmStartTime_ = 300 costs one tag byte plus two varint bytes, 3 bytes in
            // all.
            size += CodedOutputStream.computeInt64Size(3, jvmStartTime_);
        }
        if (!isStringEmpty(pid_)) {
            size += GeneratedMessageV3.computeStringSize(4, pid_);
        }
        if (!isStringEmpty(timeZoneId_)) {
            size += GeneratedMessageV3.computeStringSize(5, timeZoneId_);
        }
        if (maxSize_ != 0L) {
            size += CodedOutputStream.computeInt64Size(6, maxSize_);
        }
        if (stop_ != false) {
            // A true stop flag always costs 2 bytes: tag 56 and the value 1.
            size += CodedOutputStream.computeBoolSize(7, stop_);
        }
        size += getUnknownFields().getSerializedSize();
        // Cached so that repeated serialization of the same message computes the size only once.
        memoizedSize = size;
        return size;
    }

    /**
     * equals.
     *
     * @param obj The object to be compared with.
     * @return boolean
     */
    @Override
    public boolean equals(final Object obj) {
        // Identity shortcut, taken before any field is decoded.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GcLogInfo)) {
            // Other types are left to the base class comparison.
            return super.equals(obj);
        }
        final GcLogInfo other = (GcLogInfo) obj;

        // Strings are compared through their getters, which decode stored bytes, so a value held
        // as a ByteString equals the same text held as a String.
        if (!getPath().equals(other.getPath())) {
            return false;
        }
        if (!getGcLogId().equals(other.getGcLogId())) {
            return false;
        }
        if (getJvmStartTime() != other.getJvmStartTime()) {
            return false;
        }
        if (!getPid().equals(other.getPid())) {
            return false;
        }
        if (!getTimeZoneId().equals(other.getTimeZoneId())) {
            return false;
        }
        if (getMaxSize() != other.getMaxSize()) {
            return false;
        }
        if (getStop() != other.getStop()) {
            return false;
        }
        // Unknown fields are compared as well: two messages with the same known values but
        // different unrecognised data are not equal.
        if (!getUnknownFields().equals(other.getUnknownFields())) {
            return false;
        }
        return true;
    }

    /**
     * hashCode.
     *
     * @return int
     */
    @Override
    public int hashCode() {
        // Multipliers for the running hash: 41 seeds it, 19 mixes in the descriptor, 37 mixes in
        // each field number and 53 mixes in each field value.
        final int number1 = 41;
        final int number2 = 19;
        final int number3 = 37;
        final int number4 = 53;
        // A value of 0 means not computed yet, so a message whose hash works out to exactly 0 is
        // recomputed on each call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = number1;
        // Example of the first step: 19 * 41 = 779, plus the descriptor hash. Each field then adds
        // its number and then its value in the same way.
        hash = (number2 * hash) + getDescriptor().hashCode();
        /**
         * PATH_FIELD_NUMBER hash
         */
        hash = (number3 * hash) + PATH_FIELD_NUMBER;
        hash = (number4 * hash) + getPath().hashCode();
        /**
         * GCLOGID_FIELD_NUMBER hash
         */
        hash = (number3 * hash) + GCLOGID_FIELD_NUMBER;
        hash = (number4 * hash) + getGcLogId().hashCode();
        /**
         * JVMSTARTTIME_FIELD_NUMBER hash
         */
        hash = (number3 * hash) + JVMSTARTTIME_FIELD_NUMBER;
        // Internal.hashLong folds the 64-bit value into an int by XOR-ing its two halves, as
        // Long.hashCode does.
        hash = (number4 * hash) + Internal.hashLong(getJvmStartTime());
        /**
         * PID_FIELD_NUMBER hash
         */
        hash = (number3 * hash) + PID_FIELD_NUMBER;
        hash = (number4 * hash) + getPid().hashCode();
        /**
         * TIMEZONEID_FIELD_NUMBER hash
         */
        hash = (number3 * hash) + TIMEZONEID_FIELD_NUMBER;
        hash = (number4 * hash) + getTimeZoneId().hashCode();
        /**
         * MAXSIZE_FIELD_NUMBER hash
         */
        hash = (number3 * hash) + MAXSIZE_FIELD_NUMBER;
        hash = (number4 * hash) + Internal.hashLong(getMaxSize());
        /**
         * STOP_FIELD_NUMBER hash
         */
        hash = (number3 * hash) + STOP_FIELD_NUMBER;
        // hashBoolean yields 1231 for true and 1237 for false, as Boolean.hashCode does.
        hash = (number4 * hash) + Internal.hashBoolean(getStop());
        // Unknown fields are mixed in last, in line with equals, which also compares them.
        hash = 29 * hash + getUnknownFields().hashCode();
        // Cached in the inherited memo, which stays valid because a built message has no setters.
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * parseFrom.
     *
     * @param data data
     * @return GcLogInfo GcLogInfo
     * @throws InvalidProtocolBufferException if InvalidProtocolBufferException
     */
    public static GcLogInfo parseFrom(final ByteBuffer data) throws InvalidProtocolBufferException {
        // Each byte-source overload delegates to PARSER, which fails with
        // InvalidProtocolBufferException on bad input.
        return PARSER.parseFrom(data);
    }

    /**
     * parseFrom.
     *
     * @param data data
     * @param extensionRegistry extensionRegistry
     * @return GcLogInfo GcLogInfo
     * @throws InvalidProtocolBufferException if InvalidProtocolBufferException
     */
    public static GcLogInfo parseFrom(final ByteBuffer data, final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // The registry is passed on to parseUnknownField; a null registry makes the Builder's
        // parse loop throw NullPointerException before any byte is read.
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * parseFrom.
     *
     * @param data data
     * @return GcLogInfo GcLogInfo
     * @throws InvalidProtocolBufferException if InvalidProtocolBufferException
     */
    public static GcLogInfo parseFrom(final ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    /**
     * parseFrom.
     *
     * @param data data
     * @param extensionRegistry extensionRegistry
     * @return GcLogInfo GcLogInfo
     * @throws InvalidProtocolBufferException if InvalidProtocolBufferException
     */
    public static GcLogInfo parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * parseFrom.
     *
     * @param data data
     * @return GcLogInfo GcLogInfo
     * @throws InvalidProtocolBufferException if InvalidProtocolBufferException
     */
    public static GcLogInfo parseFrom(final byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    /**
     * parseFrom.
     *
     * @param data data
     * @param extensionRegistry extensionRegistry
     * @return GcLogInfo GcLogInfo
     * @throws InvalidProtocolBufferException if InvalidProtocolBufferException
     */
    public static GcLogInfo parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * parseFrom.
     *
     * @param input The input to be read from.
     * @return GcLogInfo GcLogInfo
     * @throws IOException if IOException
     */
    public static GcLogInfo parseFrom(final InputStream input) throws IOException {
        // Stream variants go through parseWithIOException, so a failure caused by the stream
        // surfaces as its original IOException rather than the wrapper PARSER adds.
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    /**
     * parseFrom.
     *
     * @param input The input to be read from.
     * @param extensionRegistry extensionRegistry
     * @return GcLogInfo GcLogInfo
     * @throws IOException if IOException
     */
    public static GcLogInfo parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * parseDelimitedFrom.
     *
     * @param input The input to be read from.
     * @return GcLogInfo GcLogInfo
     * @throws IOException if IOException
     */
    public static GcLogInfo parseDelimitedFrom(final InputStream input) throws IOException {
        // Reads a varint length prefix first and parses only that many bytes, so several messages
        // can be read one after another from one stream. Returns null when the stream is already
        // at its end.
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    /**
     * parseDelimitedFrom.
     *
     * @param input The input to be read from.
     * @param extensionRegistry extensionRegistry
     * @return GcLogInfo GcLogInfo
     * @throws IOException if IOException
     */
    public static GcLogInfo parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * parseFrom.
     *
     * @param input The input to be read from.
     * @return GcLogInfo GcLogInfo
     * @throws IOException if IOException
     */
    public static GcLogInfo parseFrom(final CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    /**
     * parseFrom.
     *
     * @param input The input to be read from.
     * @param extensionRegistry extensionRegistry
     * @return GcLogInfo GcLogInfo
     * @throws IOException if IOException
     */
    public static GcLogInfo parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * newBuilderForType.
     *
     * @return newBuilderForType newBuilderForType.
     */
    @Override
    public Builder newBuilderForType() {
        // Builder with no parent, the same as newBuilder().
        return newBuilder();
    }

    /**
     * newBuilder.
     *
     * @return newBuilder.
     */
    public static Builder newBuilder() {
        // Because the receiver is DEFAULT_INSTANCE, toBuilder takes its short path and returns an
        // empty Builder without merging.
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * newBuilder.
     *
     * @param prototype prototype.
     * @return newBuilder.
     */
    public static Builder newBuilder(final GcLogInfo prototype) {
        // Starts empty and copies every non-default field of prototype, under the same merge rules
        // as Builder.mergeFrom(GcLogInfo).
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * toBuilder.
     *
     * @return toBuilder.
     */
    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so only other messages go through a merge. The
        // copy shares the stored String or ByteString objects, which are immutable.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * newBuilderForType.
     *
     * @param parent parent.
     * @return newBuilderForType.
     */
    @Override
    protected Builder newBuilderForType(final GeneratedMessageV3.BuilderParent parent) {
        // Builder whose changes are reported to the given parent through onChanged.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * getDefaultInstance.
     *
     * @return default instance.
     */
    public static GcLogInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<GcLogInfo> parser() {
        return PARSER;
    }

    @Override
    public Parser<GcLogInfo> getParserForType() {
        return PARSER;
    }

    /**
     * getDefaultInstanceForType.
     *
     * @return getDefaultInstanceForType.
     */
    @Override
    public GcLogInfo getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Protobuf type {@code guardian.GcLogInfo}
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements GcLogInfoOrBuilder {
        /**
         * One bit per field, set by setters, parsing and merges and cleared by the clear methods:
         * 0x01 path, 0x02 gcLogId, 0x04 jvmStartTime, 0x08 pid, 0x10 timeZoneId, 0x20 maxSize,
         * 0x40 stop.
         */
        private int bitField0_;
        /**
         * Mutable working copies of the message fields; the strings again hold either a String or
         * a ByteString.
         */
        private Object path_ = "";
        private Object gcLogId_ = "";
        private long jvmStartTime_;
        private Object pid_ = "";
        private Object timeZoneId_ = "";
        private long maxSize_;
        private boolean stop_;

        // Construct using GcLogInfo.newBuilder()
        private Builder() {
        }

        /**
         * Builder tied to a parent; onChanged calls from the setters notify that parent.
         */
        private Builder(final GeneratedMessageV3.BuilderParent parent) {
            super(parent);
        }

        /**
         * getDescriptor.
         *
         * @return The descriptor for this message type.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return GuardianMessages.internal_static_guardian_GcLogInfo_descriptor;
        }

        /**
         * InternalGetFieldAccessorTable.
         *
         * @return InternalGetFieldAccessorTable InternalGetFieldAccessorTable.
         */
        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return GuardianMessages.internal_static_guardian_GcLogInfo_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(GcLogInfo.class, Builder.class);
        }

        /**
         * clear.
         *
         * @return Builder Builder.
         */
        @Override
        public Builder clear() {
            // super.clear resets the unknown fields and base state before the fields here are
            // reset.
            super.clear();
            // With no bits set, buildPartial skips copying and yields an all-default message.
            bitField0_ = 0;
            path_ = "";
            gcLogId_ = "";
            jvmStartTime_ = 0L;
            pid_ = "";
            timeZoneId_ = "";
            maxSize_ = 0L;
            stop_ = false;
            return this;
        }

        /**
         * getDescriptorForType.
         *
         * @return getDescriptorForType getDescriptorForType.
         */
        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return GuardianMessages.internal_static_guardian_GcLogInfo_descriptor;
        }

        /**
         * getDefaultInstanceForType.
         *
         * @return getDefaultInstanceForType getDefaultInstanceForType.
         */
        @Override
        public GcLogInfo getDefaultInstanceForType() {
            return GcLogInfo.getDefaultInstance();
        }

        /**
         * build.
         *
         * @return GcLogInfo GcLogInfo.
         */
        @Override
        public GcLogInfo build() {
            GcLogInfo result = buildPartial();
            // A freshly built message starts with memo -1, so isInitialized records 1 and returns
            // true, and this exception is not reached for this type.
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * buildPartial.
         *
         * @return GcLogInfo GcLogInfo.
         */
        @Override
        public GcLogInfo buildPartial() {
            // The message constructor takes the unknown fields from this Builder through the base
            // class; the known fields are copied next.
            GcLogInfo result = new GcLogInfo(this);
            // No bits set means every field keeps its default, so the per-field copy is skipped.
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            // Marks the Builder clean, so the next change is reported to a parent builder again.
            onBuilt();
            return result;
        }

        /**
         * Copies only fields whose bit is set. A field set explicitly to its default is still
         * copied, which stores that same default.
         */
        private void buildPartial0(final GcLogInfo result) {
            int fromBitField0 = bitField0_;
            if ((fromBitField0 & 0x00000001) != 0) {
                // String fields are copied as stored, String or ByteString, without conversion.
                result.path_ = path_;
            }
            if ((fromBitField0 & 0x00000002) != 0) {
                result.gcLogId_ = gcLogId_;
            }
            if ((fromBitField0 & 0x00000004) != 0) {
                result.jvmStartTime_ = jvmStartTime_;
            }
            if ((fromBitField0 & 0x00000008) != 0) {
                result.pid_ = pid_;
            }
            if ((fromBitField0 & 0x00000010) != 0) {
                result.timeZoneId_ = timeZoneId_;
            }
            if ((fromBitField0 & 0x00000020) != 0) {
                result.maxSize_ = maxSize_;
            }
            if ((fromBitField0 & 0x00000040) != 0) {
                result.stop_ = stop_;
            }
        }

        /**
         * clone.
         *
         * @return clone.
         */
        @Override
        public Builder clone() {
            // Delegates to the base class and narrows the return type to this Builder.
            return super.clone();
        }

        /**
         * SetField.
         *
         * @param field field.
         * @param value value.
         * @return Builder Builder.
         */
        @Override
        public Builder setField(final Descriptors.FieldDescriptor field, final Object value) {
            // Reflective setter: the base class finds this field's accessor through
            // internalGetFieldAccessorTable and forwards the value.
            return super.setField(field, value);
        }

        /**
         * clearField.
         *
         * @param field field.
         * @return Builder Builder.
         */
        @Override
        public Builder clearField(final Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        /**
         * clearOneof.
         *
         * @param oneof oneof.
         * @return Builder Builder.
         */
        @Override
        public Builder clearOneof(final Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        /**
         * setRepeatedField.
         *
         * @param field field.
         * @param index index.
         * @param value value.
         * @return Builder Builder.
         */
        @Override
        public Builder setRepeatedField(final Descriptors.FieldDescriptor field, final int index, final Object value) {
            return super.setRepeatedField(field, index, value);
        }

        /**
         * addRepeatedField.
         *
         * @param field field.
         * @param value value.
         * @return Builder Builder.
         */
        @Override
        public Builder addRepeatedField(final Descriptors.FieldDescriptor field, final Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * mergeFrom.
         *
         * @param other The other to merge from.
         * @return Builder Builder.
         */
        @Override
        public Builder mergeFrom(final Message other) {
            // A GcLogInfo takes the typed merge below; any other Message goes through the base
            // class's descriptor-driven merge.
            if (other instanceof GcLogInfo) {
                return mergeFrom((GcLogInfo) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Merge.
         *
         * @param other other.
         * @return Builder Builder.
         */
        public Builder mergeFrom(final GcLogInfo other) {
            // Merging the default instance adds nothing, so the method returns without touching
            // fields or unknown fields.
            if (other == GcLogInfo.getDefaultInstance()) {
                return this;
            }
            // Only non-default values are copied, so a merge can set a field but never reset one.
            // If this Builder holds maxSize 100 and other holds 0, the 100 stays.
            if (!other.getPath().isEmpty()) {
                // Because getPath has just run, other.path_ now holds a String, which is shared
                // directly.
                path_ = other.path_;
                bitField0_ |= 0x00000001;
                onChanged();
            }
            if (!other.getGcLogId().isEmpty()) {
                gcLogId_ = other.gcLogId_;
                bitField0_ |= 0x00000002;
                onChanged();
            }
            // Numeric and boolean fields go through their setters, which set the bit and call
            // onChanged just as the inline string branches do.
            if (other.getJvmStartTime() != 0L) {
                setJvmStartTime(other.getJvmStartTime());
            }
            if (!other.getPid().isEmpty()) {
                pid_ = other.pid_;
                bitField0_ |= 0x00000008;
                onChanged();
            }
            if (!other.getTimeZoneId().isEmpty()) {
                timeZoneId_ = other.timeZoneId_;
                bitField0_ |= 0x00000010;
                onChanged();
            }
            if (other.getMaxSize() != 0L) {
                setMaxSize(other.getMaxSize());
            }
            // Only a true stop flag is merged, so false cannot overwrite a true already in this
            // Builder.
            if (other.getStop() != false) {
                setStop(other.getStop());
            }
            // Unknown fields from other are merged into this Builder's own set rather than
            // replacing it.
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        /**
         * isInitialized.
         *
         * @return boolean.
         */
        @Override
        public final boolean isInitialized() {
            // No field is required, so a Builder can be built in any state.
            return true;
        }

        /**
         * mergeFrom.
         *
         * @param input input.
         * @param extensionRegistry extensionRegistry.
         * @return mergeFrom mergeFrom.
         * @throws IOException if IOException
         */
        @Override
        public Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // A null registry is rejected at the start, before any byte is read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of input, which ends the loop through case 0.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10 is field 1 with wire type 2: 1 * 8 + 2. readStringRequireUtf8
                        // fails with InvalidProtocolBufferException on bytes that are not valid
                        // UTF-8.
                        case 10: {
                            path_ = input.readStringRequireUtf8();

                            bitField0_ |= 0x00000001;
                            break;
                        } // case 10
                        // Tag 18 = 2 * 8 + 2, field 2 as a length-delimited string. When a field
                        // appears more than once, the last value read wins.
                        case 18: {
                            gcLogId_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000002;
                            break;
                        } // case 18
                        // Tag 24 = 3 * 8 + 0, field 3 as a varint.
                        case 24: {
                            jvmStartTime_ = input.readInt64();

                            bitField0_ |= 0x00000004;
                            break;
                        } // case 24
                        // Tag 34 = 4 * 8 + 2, a length-delimited string like fields 1 and 2.
                        case 34: {
                            pid_ = input.readStringRequireUtf8();

                            bitField0_ |= 0x00000008;
                            break;
                        } // case 34
                        // Tag 42 = 5 * 8 + 2, a length-delimited string.
                        case 42: {
                            timeZoneId_ = input.readStringRequireUtf8();

                            bitField0_ |= 0x00000010;
                            break;
                        } // case 42
                        // Tag 48 = 6 * 8 + 0, a varint like field 3.
                        case 48: {
                            maxSize_ = input.readInt64();

                            bitField0_ |= 0x00000020;
                            break;
                        } // case 48
                        // Tag 56 = 7 * 8 + 0; readBool treats any non-zero varint as true.
                        case 56: {
                            stop_ = input.readBool();

                            bitField0_ |= 0x00000040;
                            break;
                        } // case 56
                        // Any other tag, including a known field number sent with a different wire
                        // type (field 1 as a varint gives tag 8), is kept as an unknown field.
                        // parseUnknownField returns false only for an end-group tag, which ends
                        // this message.
                        default: {
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    }
                } // while (!done)
            } catch (final InvalidProtocolBufferException e) {
                // If the failure wraps an IOException from the underlying stream, that IOException
                // is rethrown; otherwise the protobuf exception itself is rethrown.
                throw e.unwrapIOException();
            } finally {
                // Runs on success and failure alike, so fields read before an error stay in the
                // Builder and the parent is notified of them.
                onChanged();
            } // finally
            return this;
        }

        /**
         * getPath.
         *
         * @return The path.
         */
        @Override
        public String getPath() {
            // Mirror of the message getter with the branches swapped: bytes are decoded once and
            // the String is cached in path_.
            Object ref = path_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                path_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * getPathBytes.
         *
         * @return ByteString
         */
        @Override
        public ByteString getPathBytes() {
            // Encodes the String and caches it, so a following buildPartial hands the message a
            // ByteString.
            Object ref = path_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                path_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * SetPath.
         *
         * @param value value.
         * @return Builder Builder.
         */
        public Builder setPath(final String value) {
            // Null is rejected. An empty string is accepted and sets the bit, but it later writes
            // nothing because it equals the default.
            if (value == null) {
                throw new NullPointerException();
            }
            path_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * ClearPath.
         *
         * @return Builder Builder.
         */
        public Builder clearPath() {
            // Resets to the default instance's value, an empty String, and clears the bit so
            // buildPartial leaves the field at its default.
            path_ = getDefaultInstance().getPath();
            bitField0_ = bitField0_ & (~0x00000001);
            onChanged();
            return this;
        }

        /**
         * SetPathBytes.
         *
         * @param value value.
         * @return Builder Builder.
         */
        public Builder setPathBytes(final ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Byte sequences that are not valid UTF-8 are rejected before storing, so later
            // decoding by getPath works on valid text. The bytes are kept as they are until a
            // String is asked for.
            checkByteStringIsUtf8(value);

            path_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * GetGcLogId.
         *
         * @return The gcLogId.
         */
        @Override
        public String getGcLogId() {
            Object ref = gcLogId_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                gcLogId_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * GetGcLogIdBytes.
         *
         * @return ByteString
         */
        @Override
        public ByteString getGcLogIdBytes() {
            Object ref = gcLogId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                gcLogId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * SetGcLogId.
         *
         * @param value value.
         * @return Builder Builder.
         */
        public Builder setGcLogId(final String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            gcLogId_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * ClearGcLogId.
         *
         * @return Builder Builder.
         */
        public Builder clearGcLogId() {
            gcLogId_ = getDefaultInstance().getGcLogId();
            bitField0_ = bitField0_ & (~0x00000002);
            onChanged();
            return this;
        }

        /**
         * SetGcLogIdBytes.
         *
         * @param value value.
         * @return Builder Builder.
         */
        public Builder setGcLogIdBytes(final ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Same UTF-8 check as setPathBytes, for field 2.
            checkByteStringIsUtf8(value);

            gcLogId_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * GetJvmStartTime.
         *
         * @return The jvmStartTime.
         */
        @Override
        public long getJvmStartTime() {
            return jvmStartTime_;
        }

        /**
         * SetJvmStartTime.
         *
         * @param value value.
         * @return Builder Builder.
         */
        public Builder setJvmStartTime(final long value) {
            // Any long is accepted, including negatives and 0; a stored 0 is left off the wire by
            // writeTo.
            jvmStartTime_ = value;

            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * ClearJvmStartTime.
         *
         * @return Builder Builder.
         */
        public Builder clearJvmStartTime() {
            // Clearing the bit makes buildPartial leave jvmStartTime at the message default of 0.
            bitField0_ = bitField0_ & (~0x00000004);
            jvmStartTime_ = 0L;

            onChanged();
            return this;
        }

        /**
         * GetPid.
         *
         * @return The pid.
         */
        @Override
        public String getPid() {
            Object ref = pid_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                pid_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * GetPidBytes.
         *
         * @return ByteString
         */
        @Override
        public ByteString getPidBytes() {
            Object ref = pid_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                pid_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * SetPid.
         *
         * @param value value.
         * @return Builder Builder.
         */
        public Builder setPid(final String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            pid_ = value;
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        /**
         * ClearPid.
         *
         * @return Builder Builder.
         */
        public Builder clearPid() {
            pid_ = getDefaultInstance().getPid();
            bitField0_ = bitField0_ & (~0x00000008);
            onChanged();
            return this;
        }

        /**
         * SetPidBytes.
         *
         * @param value value.
         * @return Builder Builder.
         */
        public Builder setPidBytes(final ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Same UTF-8 check as setPathBytes, for field 4.
            checkByteStringIsUtf8(value);

            pid_ = value;
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        /**
         * GetTimeZoneId.
         *
         * @return The timeZoneId.
         */
        @Override
        public String getTimeZoneId() {
            Object ref = timeZoneId_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                timeZoneId_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * GetTimeZoneIdBytes.
         *
         * @return ByteString
         */
        @Override
        public ByteString getTimeZoneIdBytes() {
            Object ref = timeZoneId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                timeZoneId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * SetTimeZoneId.
         *
         * @param value value.
         * @return Builder Builder.
         */
        public Builder setTimeZoneId(final String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            timeZoneId_ = value;
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }

        /**
         * ClearTimeZoneId.
         *
         * @return Builder Builder.
         */
        public Builder clearTimeZoneId() {
            timeZoneId_ = getDefaultInstance().getTimeZoneId();
            bitField0_ = bitField0_ & (~0x00000010);
            onChanged();
            return this;
        }

        /**
         * setTimeZoneIdBytes.
         *
         * @param value value.
         * @return Builder Builder.
         */
        public Builder setTimeZoneIdBytes(final ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Same UTF-8 check as setPathBytes, for field 5.
            checkByteStringIsUtf8(value);

            timeZoneId_ = value;
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }

        /**
         * getMaxSize.
         *
         * @return The maxSize.
         */
        @Override
        public long getMaxSize() {
            return maxSize_;
        }

        /**
         * setMaxSize.
         *
         * @param value value.
         * @return Builder Builder.
         */
        public Builder setMaxSize(final long value) {
            // There is no range check: a negative size is stored and serialized as a ten-byte
            // varint like any negative int64.
            maxSize_ = value;

            bitField0_ |= 0x00000020;
            onChanged();
            return this;
        }

        /**
         * clearMaxSize.
         *
         * @return Builder Builder.
         */
        public Builder clearMaxSize() {
            bitField0_ = bitField0_ & (~0x00000020);
            maxSize_ = 0L;

            onChanged();
            return this;
        }

        /**
         * getStop.
         *
         * @return The stop.
         */
        @Override
        public boolean getStop() {
            return stop_;
        }

        /**
         * setStop.
         *
         * @param value value.
         * @return Builder Builder.
         */
        public Builder setStop(final boolean value) {
            // Storing false still sets the bit, but the built message and its bytes are the same
            // as when the flag was never set.
            stop_ = value;

            bitField0_ |= 0x00000040;
            onChanged();
            return this;
        }

        /**
         * clearStop.
         *
         * @return Builder Builder.
         */
        public Builder clearStop() {
            // Clearing the bit makes buildPartial leave stop at the message default of false.
            bitField0_ = bitField0_ & (~0x00000040);
            stop_ = false;

            onChanged();
            return this;
        }

        /**
         * setUnknownFields.
         *
         * @param unknownFields unknownFields.
         * @return Builder Builder.
         */
        @Override
        public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
            // Replaces this Builder's unknown fields outright, unlike mergeUnknownFields below.
            return super.setUnknownFields(unknownFields);
        }

        /**
         * mergeUnknownFields.
         *
         * @param unknownFields unknownFields.
         * @return Builder Builder.
         */
        @Override
        public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
            // Called by mergeFrom(GcLogInfo) to combine the other message's unknown fields with
            // the ones already here.
            return super.mergeUnknownFields(unknownFields);
        }
    }
}
