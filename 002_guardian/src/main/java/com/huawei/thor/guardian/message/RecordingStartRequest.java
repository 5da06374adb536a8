/*
 * Carries one recording-start request for the guardian protocol as a protocol buffer message: a
 * sid string, a continuous flag, a duration, an old-object-sample flag, and an enable flag with
 * one or two interval values for each of method sampling, thread dumps, file IO and socket IO.
 * Callers fill a Builder, whose bitField0_ records which setters ran, and build() or
 * buildPartial() copies just those fields into a fresh message that has no setters of its own.
 * writeTo and getSerializedSize emit fields in ascending number order and skip every false, zero
 * or empty value, so the two must stay in step. Decoding runs through PARSER, which drives
 * Builder.mergeFrom(CodedInputStream), and every static parse method reaches PARSER.
 * DEFAULT_INSTANCE is the shared empty message that newBuilder starts from and that
 * mergeFrom(RecordingStartRequest) treats as nothing to merge.
 */
package com.huawei.thor.guardian.message;

import com.google.protobuf.AbstractParser;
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

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * <pre>
 *  协议消息类型：请求信息
 * </pre>
 *
 * Protobuf type {@code guardian.RecordingStartRequest}
 */
public final class RecordingStartRequest extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:guardian.RecordingStartRequest)
        RecordingStartRequestOrBuilder {

    private static final long serialVersionUID = 0L;

    // Use RecordingStartRequest.newBuilder() to construct.
    private RecordingStartRequest(GeneratedMessageV3.Builder<?> builder) {
        // Fields are not filled here; each keeps its initializer default until
        // Builder.buildPartial0 copies in the values whose bits are set.
        super(builder);
    }

    /**
     * Creates the all-default message that becomes DEFAULT_INSTANCE, with sid_ as the empty String
     * so getSid never has to cast a null.
     */
    private RecordingStartRequest() {
        sid_ = "";
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(UnusedPrivateParameter unused) {
        // Gives the base class a blank instance whenever it needs a new empty object of this exact
        // type, bypassing the builder.
        return new RecordingStartRequest();
    }

    public static final Descriptors.Descriptor getDescriptor() {
        // The descriptor lives in GuardianMessages, and hashCode mixes it in first so that
        // messages of different types with equal values still hash apart.
        return GuardianMessages.internal_static_guardian_RecordingStartRequest_descriptor;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the reflective accessors to this class and to Builder on first use; the reflective
        // getField, setField and mergeFrom(Message) paths of the base classes depend on this
        // table.
        return GuardianMessages.internal_static_guardian_RecordingStartRequest_fieldAccessorTable
                .ensureFieldAccessorsInitialized(RecordingStartRequest.class, Builder.class);
    }

    /**
     * Field numbers are the wire identities, so writeTo, the tag cases in Builder.mergeFrom and
     * hashCode all depend on them, and changing one breaks compatibility with peers holding
     * already-encoded data.
     */
    public static final int SID_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a UTF-8 ByteString, whichever accessor ran last; volatile makes the
     * form cached by one thread visible to others, and both forms stand for the same text.
     */
    @SuppressWarnings("serial")
    private volatile Object sid_ = "";

    /**
     * <pre>
     * 会话ID
     * </pre>
     * <p>
     * <code>string sid = 1;</code>
     *
     * @return The sid.
     */
    @Override
    public String getSid() {
        // When sid_ holds bytes, for example after Builder.setSidBytes, they are decoded once as
        // UTF-8 and the String is stored back, so repeated calls skip the decode.
        Object ref = sid_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            sid_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 会话ID
     * </pre>
     * <p>
     * <code>string sid = 1;</code>
     *
     * @return The bytes for sid.
     */
    @Override
    public com.google.protobuf.ByteString getSidBytes() {
        // Mirror of getSid: encodes the String once and caches the ByteString, so writeTo and
        // getSerializedSize can reuse the bytes instead of re-encoding on each call.
        Object ref = sid_;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b = com.google.protobuf.ByteString
                    .copyFromUtf8((String) ref);
            sid_ = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    public static final int CONTINUOUS_FIELD_NUMBER = 2;
    /**
     * Like every scalar field below, this starts at the proto3 default and changes only when the
     * builder's matching bit is set at build time.
     */
    private boolean continuous_ = false;

    /**
     * <code>bool continuous = 2;</code>
     *
     * @return The continuous.
     */
    @Override
    public boolean getContinuous() {
        return continuous_;
    }

    public static final int DURATION_FIELD_NUMBER = 3;
    /**
     * Any long is carried as-is, negatives included; nothing here checks a range or applies a
     * unit.
     */
    private long duration_ = 0L;

    /**
     * <pre>
     *  不同作用时长
     * </pre>
     * <p>
     * <code>int64 duration = 3;</code>
     *
     * @return The duration.
     */
    @Override
    public long getDuration() {
        return duration_;
    }

    /**
     * Field numbers rise in tens so each feature's flag and intervals share a block (10 to 12, 20
     * to 21, 30 to 31, 40 to 41, 50); numbers from 16 up need a two-byte tag on the wire.
     */
    public static final int METHODSAMPLINGENABLED_FIELD_NUMBER = 10;
    private boolean methodSamplingEnabled_ = false;

    /**
     * <pre>
     * 是否启用方法采样
     * </pre>
     * <p>
     * <code>bool methodSamplingEnabled = 10;</code>
     *
     * @return The methodSamplingEnabled.
     */
    @Override
    public boolean getMethodSamplingEnabled() {
        return methodSamplingEnabled_;
    }

    public static final int JAVAMETHODSAMPLINGINTERVALINMS_FIELD_NUMBER = 11;
    /**
     * Like the other interval fields, the value is passed through without any check that it is
     * positive or non-zero.
     */
    private long javaMethodSamplingIntervalInMs_ = 0L;

    /**
     * <pre>
     * Java 方法采集间隔
     * </pre>
     * <p>
     * <code>int64 javaMethodSamplingIntervalInMs = 11;</code>
     *
     * @return The javaMethodSamplingIntervalInMs.
     */
    @Override
    public long getJavaMethodSamplingIntervalInMs() {
        return javaMethodSamplingIntervalInMs_;
    }

    public static final int NATIVEMETHODSAMPLINGINTERVALINMS_FIELD_NUMBER = 12;
    private long nativeMethodSamplingIntervalInMs_ = 0L;

    /**
     * <pre>
     * Native 方法采集间隔
     * </pre>
     * <p>
     * <code>int64 nativeMethodSamplingIntervalInMs = 12;</code>
     *
     * @return The nativeMethodSamplingIntervalInMs.
     */
    @Override
    public long getNativeMethodSamplingIntervalInMs() {
        return nativeMethodSamplingIntervalInMs_;
    }

    public static final int THREADDUMPENABLED_FIELD_NUMBER = 20;
    private boolean threadDumpEnabled_ = false;

    /**
     * <pre>
     * 是否启用线程采集
     * </pre>
     * <p>
     * <code>bool threadDumpEnabled = 20;</code>
     *
     * @return The threadDumpEnabled.
     */
    @Override
    public boolean getThreadDumpEnabled() {
        return threadDumpEnabled_;
    }

    public static final int THREADDUMPINTERVALINSECOND_FIELD_NUMBER = 21;
    private long threadDumpIntervalInSecond_ = 0L;

    /**
     * <pre>
     * 线程采集间隔
     * </pre>
     * <p>
     * <code>int64 threadDumpIntervalInSecond = 21;</code>
     *
     * @return The threadDumpIntervalInSecond.
     */
    @Override
    public long getThreadDumpIntervalInSecond() {
        return threadDumpIntervalInSecond_;
    }

    public static final int FILEIOENABLE_FIELD_NUMBER = 30;
    private boolean fileIOEnable_ = false;

    /**
     * <pre>
     * 是否开启文件监听
     * </pre>
     * <p>
     * <code>bool fileIOEnable = 30;</code>
     *
     * @return The fileIOEnable.
     */
    @Override
    public boolean getFileIOEnable() {
        return fileIOEnable_;
    }

    public static final int FILEIOINTERVALINUS_FIELD_NUMBER = 31;
    private long fileIOIntervalInUs_ = 0L;

    /**
     * <pre>
     * 文件监听间隔
     * </pre>
     * <p>
     * <code>int64 fileIOIntervalInUs = 31;</code>
     *
     * @return The fileIOIntervalInUs.
     */
    @Override
    public long getFileIOIntervalInUs() {
        return fileIOIntervalInUs_;
    }

    public static final int SOCKETIOENABLE_FIELD_NUMBER = 40;
    private boolean socketIOEnable_ = false;

    /**
     * <pre>
     * 是否开启套接字监听
     * </pre>
     * <p>
     * <code>bool socketIOEnable = 40;</code>
     *
     * @return The socketIOEnable.
     */
    @Override
    public boolean getSocketIOEnable() {
        return socketIOEnable_;
    }

    public static final int SOCKETIOINTERVALINUS_FIELD_NUMBER = 41;
    private long socketIOIntervalInUs_ = 0L;

    /**
     * <pre>
     * 套接字监听间隔
     * </pre>
     * <p>
     * <code>int64 socketIOIntervalInUs = 41;</code>
     *
     * @return The socketIOIntervalInUs.
     */
    @Override
    public long getSocketIOIntervalInUs() {
        return socketIOIntervalInUs_;
    }

    public static final int OLDOBJECTSAMPLEENABLE_FIELD_NUMBER = 50;
    private boolean oldObjectSampleEnable_ = false;

    /**
     * <pre>
     * 是否开启老年代对象采集
     * </pre>
     * <p>
     * <code>bool oldObjectSampleEnable = 50;</code>
     *
     * @return The oldObjectSampleEnable.
     */
    @Override
    public boolean getOldObjectSampleEnable() {
        return oldObjectSampleEnable_;
    }

    /**
     * Tri-state cache: -1 means not yet checked, 1 means initialized, 0 means not; only the value
     * 1 is ever stored by this class.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        // The message has no required fields, so the first call stores 1 and every call answers
        // true; Builder.build relies on this and therefore does not throw for this type.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Emits fields in ascending field-number order and leaves out any field at its default, so an
     * all-default message writes only its unknown fields, which is zero bytes when it has none.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // isStringEmpty accepts either form of sid_, so the check does not force a String-to-bytes
        // conversion.
        if (!GeneratedMessageV3.isStringEmpty(sid_)) {
            GeneratedMessageV3.writeString(output, 1, sid_);
        }
        if (continuous_ != false) {
            output.writeBool(2, continuous_);
        }
        if (duration_ != 0L) {
            output.writeInt64(3, duration_);
        }
        if (methodSamplingEnabled_ != false) {
            output.writeBool(10, methodSamplingEnabled_);
        }
        if (javaMethodSamplingIntervalInMs_ != 0L) {
            output.writeInt64(11, javaMethodSamplingIntervalInMs_);
        }
        if (nativeMethodSamplingIntervalInMs_ != 0L) {
            output.writeInt64(12, nativeMethodSamplingIntervalInMs_);
        }
        if (threadDumpEnabled_ != false) {
            output.writeBool(20, threadDumpEnabled_);
        }
        if (threadDumpIntervalInSecond_ != 0L) {
            output.writeInt64(21, threadDumpIntervalInSecond_);
        }
        if (fileIOEnable_ != false) {
            output.writeBool(30, fileIOEnable_);
        }
        if (fileIOIntervalInUs_ != 0L) {
            output.writeInt64(31, fileIOIntervalInUs_);
        }
        if (socketIOEnable_ != false) {
            output.writeBool(40, socketIOEnable_);
        }
        if (socketIOIntervalInUs_ != 0L) {
            output.writeInt64(41, socketIOIntervalInUs_);
        }
        if (oldObjectSampleEnable_ != false) {
            output.writeBool(50, oldObjectSampleEnable_);
        }
        // Re-emits fields that were read but not recognised, so a message decoded from a peer with
        // a newer schema keeps those bytes when forwarded.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize starts at -1 in the base class; after one computation the size is reused,
        // which holds because a built message's values never change, only the form of sid_.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (!GeneratedMessageV3.isStringEmpty(sid_)) {
            // Size is tag, length prefix and bytes: sid "abc" costs 1 tag byte for tag 10, 1
            // length byte and 3 data bytes, 5 in all.
            size += GeneratedMessageV3.computeStringSize(1, sid_);
        }
        if (continuous_ != false) {
            size += CodedOutputStream
                    .computeBoolSize(2, continuous_);
        }
        // For duration 300 the tag 24 takes 1 byte and 300 needs a 2-byte varint, giving 3; a
        // negative int64 always costs 10 varint bytes plus the tag.
        if (duration_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(3, duration_);
        }
        if (methodSamplingEnabled_ != false) {
            size += CodedOutputStream
                    .computeBoolSize(10, methodSamplingEnabled_);
        }
        if (javaMethodSamplingIntervalInMs_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(11, javaMethodSamplingIntervalInMs_);
        }
        if (nativeMethodSamplingIntervalInMs_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(12, nativeMethodSamplingIntervalInMs_);
        }
        if (threadDumpEnabled_ != false) {
            // Field 20 has tag value 160, above 127, so its tag takes 2 varint bytes, and a true
            // flag here costs 3 bytes rather than the 2 that fields 2 or 10 cost.
            size += CodedOutputStream
                    .computeBoolSize(20, threadDumpEnabled_);
        }
        if (threadDumpIntervalInSecond_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(21, threadDumpIntervalInSecond_);
        }
        if (fileIOEnable_ != false) {
            size += CodedOutputStream
                    .computeBoolSize(30, fileIOEnable_);
        }
        if (fileIOIntervalInUs_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(31, fileIOIntervalInUs_);
        }
        if (socketIOEnable_ != false) {
            size += CodedOutputStream
                    .computeBoolSize(40, socketIOEnable_);
        }
        if (socketIOIntervalInUs_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(41, socketIOIntervalInUs_);
        }
        if (oldObjectSampleEnable_ != false) {
            // Tag 400 for field 50 likewise needs 2 bytes, so a true flag adds 3 bytes to the
            // total.
            size += CodedOutputStream
                    .computeBoolSize(50, oldObjectSampleEnable_);
        }
        // Unknown fields are counted too, keeping this total equal to the number of bytes writeTo
        // produces.
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Any object that is not this type goes to the base class's reflective comparison rather
        // than being rejected outright.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RecordingStartRequest)) {
            return super.equals(obj);
        }
        RecordingStartRequest other = (RecordingStartRequest) obj;

        // Compares through getSid, so one message caching the String and another caching the bytes
        // of the same text still count as equal.
        if (!getSid()
                .equals(other.getSid())) {
            return false;
        }
        if (getContinuous() != other.getContinuous()) {
            return false;
        }
        if (getDuration() != other.getDuration()) {
            return false;
        }
        if (getMethodSamplingEnabled() != other.getMethodSamplingEnabled()) {
            return false;
        }
        if (getJavaMethodSamplingIntervalInMs() != other.getJavaMethodSamplingIntervalInMs()) {
            return false;
        }
        if (getNativeMethodSamplingIntervalInMs() != other.getNativeMethodSamplingIntervalInMs()) {
            return false;
        }
        if (getThreadDumpEnabled() != other.getThreadDumpEnabled()) {
            return false;
        }
        if (getThreadDumpIntervalInSecond() != other.getThreadDumpIntervalInSecond()) {
            return false;
        }
        if (getFileIOEnable() != other.getFileIOEnable()) {
            return false;
        }
        if (getFileIOIntervalInUs() != other.getFileIOIntervalInUs()) {
            return false;
        }
        if (getSocketIOEnable() != other.getSocketIOEnable()) {
            return false;
        }
        if (getSocketIOIntervalInUs() != other.getSocketIOIntervalInUs()) {
            return false;
        }
        if (getOldObjectSampleEnable() != other.getOldObjectSampleEnable()) {
            return false;
        }
        // Unknown fields take part, so two messages with equal known values but different
        // unrecognised bytes are not equal.
        if (!getUnknownFields().equals(other.getUnknownFields())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Zero marks not-yet-computed; a hash that happens to come out as 0 is simply recomputed
        // on every call, with the same result.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Each field contributes its field number times 37 and then its value times 53, so equal
        // values placed in different fields change the hash differently.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + SID_FIELD_NUMBER;
        hash = (53 * hash) + getSid().hashCode();
        hash = (37 * hash) + CONTINUOUS_FIELD_NUMBER;
        // hashBoolean yields 1231 for true and 1237 for false, and hashLong folds the high 32 bits
        // into the low ones, matching the Boolean and Long hash rules.
        hash = (53 * hash) + Internal
                .hashBoolean(getContinuous());
        hash = (37 * hash) + DURATION_FIELD_NUMBER;
        hash = (53 * hash) + Internal
                .hashLong(getDuration());
        hash = (37 * hash) + METHODSAMPLINGENABLED_FIELD_NUMBER;
        hash = (53 * hash) + Internal
                .hashBoolean(getMethodSamplingEnabled());
        hash = (37 * hash) + JAVAMETHODSAMPLINGINTERVALINMS_FIELD_NUMBER;
        hash = (53 * hash) + Internal
                .hashLong(getJavaMethodSamplingIntervalInMs());
        hash = (37 * hash) + NATIVEMETHODSAMPLINGINTERVALINMS_FIELD_NUMBER;
        hash = (53 * hash) + Internal
                .hashLong(getNativeMethodSamplingIntervalInMs());
        hash = (37 * hash) + THREADDUMPENABLED_FIELD_NUMBER;
        hash = (53 * hash) + Internal
                .hashBoolean(getThreadDumpEnabled());
        hash = (37 * hash) + THREADDUMPINTERVALINSECOND_FIELD_NUMBER;
        hash = (53 * hash) + Internal
                .hashLong(getThreadDumpIntervalInSecond());
        hash = (37 * hash) + FILEIOENABLE_FIELD_NUMBER;
        hash = (53 * hash) + Internal
                .hashBoolean(getFileIOEnable());
        hash = (37 * hash) + FILEIOINTERVALINUS_FIELD_NUMBER;
        hash = (53 * hash) + Internal
                .hashLong(getFileIOIntervalInUs());
        hash = (37 * hash) + SOCKETIOENABLE_FIELD_NUMBER;
        hash = (53 * hash) + Internal
                .hashBoolean(getSocketIOEnable());
        hash = (37 * hash) + SOCKETIOINTERVALINUS_FIELD_NUMBER;
        hash = (53 * hash) + Internal
                .hashLong(getSocketIOIntervalInUs());
        hash = (37 * hash) + OLDOBJECTSAMPLEENABLE_FIELD_NUMBER;
        hash = (53 * hash) + Internal
                .hashBoolean(getOldObjectSampleEnable());
        // Unknown fields are mixed in last, consistent with equals also comparing them.
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * The in-memory overloads hand the bytes straight to PARSER; a malformed buffer surfaces as
     * InvalidProtocolBufferException, with the partly decoded message attached by PARSER.
     */
    public static RecordingStartRequest parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static RecordingStartRequest parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static RecordingStartRequest parseFrom(
            com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static RecordingStartRequest parseFrom(
            com.google.protobuf.ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static RecordingStartRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static RecordingStartRequest parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static RecordingStartRequest parseFrom(InputStream input)
            throws IOException {
        // parseWithIOException unwraps a wrapped stream failure so the caller sees the original
        // IOException instead of a protocol error.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static RecordingStartRequest parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can share
     * one stream; a stream already at its end yields null instead of a message.
     */
    public static RecordingStartRequest parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static RecordingStartRequest parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static RecordingStartRequest parseFrom(
            CodedInputStream input)
            throws IOException {
        // The CodedInputStream overloads read from the stream's current position until a zero tag
        // or the stream's limit, leaving the stream positioned after the message.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static RecordingStartRequest parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // DEFAULT_INSTANCE.toBuilder() takes the cheap branch of toBuilder and returns an empty
        // Builder with no bits set.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(RecordingStartRequest prototype) {
        // Starts empty and merges the prototype, which copies only the prototype's non-default
        // fields plus its unknown fields.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so merging is skipped; any other message is
        // merged into a new Builder.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // The parent is told of changes through onChanged, which is how an enclosing builder
        // learns its nested builder was edited.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * <pre>
     *  协议消息类型：请求信息
     * </pre>
     * <p>
     * Protobuf type {@code guardian.RecordingStartRequest}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:guardian.RecordingStartRequest)
            RecordingStartRequestOrBuilder {

        public static final Descriptors.Descriptor getDescriptor() {
            // Returns the same descriptor as the message class, so reflective access sees one
            // schema on both sides.
            return GuardianMessages.internal_static_guardian_RecordingStartRequest_descriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return GuardianMessages.internal_static_guardian_RecordingStartRequest_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(RecordingStartRequest.class, Builder.class);
        }

        private Builder() {

        }

        /**
         * Used only by newBuilderForType(BuilderParent); the base class keeps the parent for
         * change notification.
         */
        private Builder(BuilderParent parent) {
            super(parent);

        }

        @Override
        public Builder clear() {
            // Clears unknown fields in the base class first, then zeroes the bit mask and puts
            // every value back to the message defaults.
            super.clear();
            bitField0_ = 0;
            sid_ = "";
            continuous_ = false;
            duration_ = 0L;
            methodSamplingEnabled_ = false;
            javaMethodSamplingIntervalInMs_ = 0L;
            nativeMethodSamplingIntervalInMs_ = 0L;
            threadDumpEnabled_ = false;
            threadDumpIntervalInSecond_ = 0L;
            fileIOEnable_ = false;
            fileIOIntervalInUs_ = 0L;
            socketIOEnable_ = false;
            socketIOIntervalInUs_ = 0L;
            oldObjectSampleEnable_ = false;
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return GuardianMessages.internal_static_guardian_RecordingStartRequest_descriptor;
        }

        @Override
        public RecordingStartRequest getDefaultInstanceForType() {
            // Reports the shared empty message, which the base class uses as the reference for an
            // all-default instance of this type.
            return RecordingStartRequest.getDefaultInstance();
        }

        @Override
        public RecordingStartRequest build() {
            // The isInitialized check cannot fail here because the message's isInitialized always
            // returns true, so build and buildPartial return equal messages.
            RecordingStartRequest result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public RecordingStartRequest buildPartial() {
            // The new message starts with every field at its default, and only fields whose bits
            // are set get overwritten.
            RecordingStartRequest result = new RecordingStartRequest(this);
            // With no bits set, the defaults already match and copying is skipped entirely.
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            // onBuilt lets the base class note that a message has been produced from this
            // builder's state.
            onBuilt();
            return result;
        }

        /**
         * Each bit guards one field in field order, 0x1 for sid through 0x1000 for
         * oldObjectSampleEnable; after setDuration(5) and setSocketIOEnable(true) the mask is
         * 0x404, and only duration_ and socketIOEnable_ are copied.
         */
        private void buildPartial0(RecordingStartRequest result) {
            int from_bitField0_ = bitField0_;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                // Copies sid_ in whichever form it holds, so a ByteString set through setSidBytes
                // reaches the message undecoded.
                result.sid_ = sid_;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.continuous_ = continuous_;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                result.duration_ = duration_;
            }
            if (((from_bitField0_ & 0x00000008) != 0)) {
                result.methodSamplingEnabled_ = methodSamplingEnabled_;
            }
            if (((from_bitField0_ & 0x00000010) != 0)) {
                result.javaMethodSamplingIntervalInMs_ = javaMethodSamplingIntervalInMs_;
            }
            if (((from_bitField0_ & 0x00000020) != 0)) {
                result.nativeMethodSamplingIntervalInMs_ = nativeMethodSamplingIntervalInMs_;
            }
            if (((from_bitField0_ & 0x00000040) != 0)) {
                result.threadDumpEnabled_ = threadDumpEnabled_;
            }
            if (((from_bitField0_ & 0x00000080) != 0)) {
                result.threadDumpIntervalInSecond_ = threadDumpIntervalInSecond_;
            }
            if (((from_bitField0_ & 0x00000100) != 0)) {
                result.fileIOEnable_ = fileIOEnable_;
            }
            if (((from_bitField0_ & 0x00000200) != 0)) {
                result.fileIOIntervalInUs_ = fileIOIntervalInUs_;
            }
            if (((from_bitField0_ & 0x00000400) != 0)) {
                result.socketIOEnable_ = socketIOEnable_;
            }
            if (((from_bitField0_ & 0x00000800) != 0)) {
                result.socketIOIntervalInUs_ = socketIOIntervalInUs_;
            }
            if (((from_bitField0_ & 0x00001000) != 0)) {
                result.oldObjectSampleEnable_ = oldObjectSampleEnable_;
            }
        }

        @Override
        public Builder clone() {
            // These overrides keep the base behaviour and only narrow the return type to Builder,
            // so chained calls keep the concrete type.
            return super.clone();
        }

        @Override
        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder clearField(
                Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public Builder mergeFrom(Message other) {
            // The same-type case goes to the typed merge below; any other Message is merged
            // reflectively by the base class through the field accessor table.
            if (other instanceof RecordingStartRequest) {
                return mergeFrom((RecordingStartRequest) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(RecordingStartRequest other) {
            // Merging the shared empty message changes nothing, so it returns early without
            // calling onChanged.
            if (other == RecordingStartRequest.getDefaultInstance()) {
                return this;
            }
            // Only non-default values are copied, so a false or zero in other never overwrites a
            // value already set here; merging continuous=false into a builder holding true leaves
            // it true.
            if (!other.getSid().isEmpty()) {
                // Takes other's raw sid_ so no UTF-8 conversion happens, and sets the bit directly
                // because setSid would reject nothing but would force a String.
                sid_ = other.sid_;
                bitField0_ |= 0x00000001;
                onChanged();
            }
            if (other.getContinuous() != false) {
                setContinuous(other.getContinuous());
            }
            if (other.getDuration() != 0L) {
                setDuration(other.getDuration());
            }
            if (other.getMethodSamplingEnabled() != false) {
                setMethodSamplingEnabled(other.getMethodSamplingEnabled());
            }
            if (other.getJavaMethodSamplingIntervalInMs() != 0L) {
                setJavaMethodSamplingIntervalInMs(other.getJavaMethodSamplingIntervalInMs());
            }
            if (other.getNativeMethodSamplingIntervalInMs() != 0L) {
                setNativeMethodSamplingIntervalInMs(other.getNativeMethodSamplingIntervalInMs());
            }
            if (other.getThreadDumpEnabled() != false) {
                setThreadDumpEnabled(other.getThreadDumpEnabled());
            }
            if (other.getThreadDumpIntervalInSecond() != 0L) {
                setThreadDumpIntervalInSecond(other.getThreadDumpIntervalInSecond());
            }
            if (other.getFileIOEnable() != false) {
                setFileIOEnable(other.getFileIOEnable());
            }
            if (other.getFileIOIntervalInUs() != 0L) {
                setFileIOIntervalInUs(other.getFileIOIntervalInUs());
            }
            if (other.getSocketIOEnable() != false) {
                setSocketIOEnable(other.getSocketIOEnable());
            }
            if (other.getSocketIOIntervalInUs() != 0L) {
                setSocketIOIntervalInUs(other.getSocketIOIntervalInUs());
            }
            if (other.getOldObjectSampleEnable() != false) {
                setOldObjectSampleEnable(other.getOldObjectSampleEnable());
            }
            // Unknown fields from other are appended to this builder's own rather than replacing
            // them.
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // Always true because the message has no required fields, so no field state is
            // inspected.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // A null registry is rejected up front even though this message has no extension
            // fields.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of the input or its current limit, which ends
                    // the loop normally.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Each tag is field number shifted left by 3 joined with the wire type: 10
                        // is field 1 with type 2, a length-delimited string.
                        case 10: {
                            // readStringRequireUtf8 throws InvalidProtocolBufferException on bytes
                            // that are not valid UTF-8, so sid_ never holds broken text from the
                            // wire.
                            sid_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 10
                        // 16 is field 2 with wire type 0 (varint); when a tag repeats in the
                        // input, the later value overwrites the earlier one.
                        case 16: {
                            continuous_ = input.readBool();
                            bitField0_ |= 0x00000002;
                            break;
                        } // case 16
                        case 24: {
                            duration_ = input.readInt64();
                            bitField0_ |= 0x00000004;
                            break;
                        } // case 24
                        // 80 is field 10 shifted by 3 with varint type 0; the method-sampling tags
                        // 88 and 96 follow the same rule for fields 11 and 12.
                        case 80: {
                            methodSamplingEnabled_ = input.readBool();
                            bitField0_ |= 0x00000008;
                            break;
                        } // case 80
                        case 88: {
                            javaMethodSamplingIntervalInMs_ = input.readInt64();
                            bitField0_ |= 0x00000010;
                            break;
                        } // case 88
                        case 96: {
                            nativeMethodSamplingIntervalInMs_ = input.readInt64();
                            bitField0_ |= 0x00000020;
                            break;
                        } // case 96
                        // 160 is field 20 with varint type, read from a two-byte tag; fields 21,
                        // 30, 31, 40 and 41 give tags 168, 240, 248, 320 and 328.
                        case 160: {
                            threadDumpEnabled_ = input.readBool();
                            bitField0_ |= 0x00000040;
                            break;
                        } // case 160
                        case 168: {
                            threadDumpIntervalInSecond_ = input.readInt64();
                            bitField0_ |= 0x00000080;
                            break;
                        } // case 168
                        case 240: {
                            fileIOEnable_ = input.readBool();
                            bitField0_ |= 0x00000100;
                            break;
                        } // case 240
                        case 248: {
                            fileIOIntervalInUs_ = input.readInt64();
                            bitField0_ |= 0x00000200;
                            break;
                        } // case 248
                        case 320: {
                            socketIOEnable_ = input.readBool();
                            bitField0_ |= 0x00000400;
                            break;
                        } // case 320
                        case 328: {
                            socketIOIntervalInUs_ = input.readInt64();
                            bitField0_ |= 0x00000800;
                            break;
                        } // case 328
                        // 400 is field 50 shifted by 3 with varint type 0.
                        case 400: {
                            oldObjectSampleEnable_ = input.readBool();
                            bitField0_ |= 0x00001000;
                            break;
                        } // case 400
                        // A tag with an unknown number, or a known number with an unexpected wire
                        // type, is kept in the unknown fields; false from parseUnknownField means
                        // an end-group tag closed this message.
                        default: {
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // Stream failures wrapped inside a protocol error are rethrown as the original
                // IOException.
                throw e.unwrapIOException();
            } finally {
                // Runs on success and on failure, so a parent builder is notified even when only
                // some fields were read before an error.
                onChanged();
            } // finally
            return this;
        }

        /**
         * One bit per field in declaration order records which fields were set, for buildPartial0
         * to copy; it does not say whether a value differs from its default.
         */
        private int bitField0_;

        /**
         * Same String-or-ByteString scheme as the message's sid_, but not volatile, since a
         * builder is used from one thread.
         */
        private Object sid_ = "";

        /**
         * <pre>
         * 会话ID
         * </pre>
         * <p>
         * <code>string sid = 1;</code>
         *
         * @return The sid.
         */
        @Override
        public String getSid() {
            // Decodes and caches a ByteString held after setSidBytes, so the builder answers with
            // text just as the message does.
            Object ref = sid_;
            if (!(ref instanceof String)) {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                sid_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 会话ID
         * </pre>
         * <p>
         * <code>string sid = 1;</code>
         *
         * @return The bytes for sid.
         */
        @Override
        public com.google.protobuf.ByteString
        getSidBytes() {
            // Encodes and caches the String form; the bit mask is not touched, because reading
            // does not count as setting.
            Object ref = sid_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                sid_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * <pre>
         * 会话ID
         * </pre>
         * <p>
         * <code>string sid = 1;</code>
         *
         * @param value The sid to set.
         * @return This builder for chaining.
         */
        public Builder setSid(
                String value) {
            // Null is rejected here, so sid_ can hold only a String or a ByteString.
            if (value == null) {
                throw new NullPointerException();
            }
            sid_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 会话ID
         * </pre>
         * <p>
         * <code>string sid = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearSid() {
            // Restores the default instance's value, the empty String, and clears bit 0x1 so
            // buildPartial0 leaves the message's own default in place.
            sid_ = getDefaultInstance().getSid();
            bitField0_ = (bitField0_ & ~0x00000001);
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 会话ID
         * </pre>
         * <p>
         * <code>string sid = 1;</code>
         *
         * @param value The bytes for sid to set.
         * @return This builder for chaining.
         */
        public Builder setSidBytes(
                com.google.protobuf.ByteString value) {
            // Null bytes are rejected for the same reason as in setSid.
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8 before storing them, matching the check the
            // wire decoder makes for this field.
            checkByteStringIsUtf8(value);
            sid_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        private boolean continuous_;

        /**
         * <code>bool continuous = 2;</code>
         *
         * @return The continuous.
         */
        @Override
        public boolean getContinuous() {
            return continuous_;
        }

        /**
         * <code>bool continuous = 2;</code>
         *
         * @param value The continuous to set.
         * @return This builder for chaining.
         */
        public Builder setContinuous(boolean value) {

            // The bit is set even when value is false, so buildPartial0 copies false, which equals
            // the default and is still omitted by writeTo.
            continuous_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * <code>bool continuous = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearContinuous() {
            // Clearing the bit and restoring false gives the same result as a builder on which
            // this setter never ran.
            bitField0_ = (bitField0_ & ~0x00000002);
            continuous_ = false;
            onChanged();
            return this;
        }

        private long duration_;

        /**
         * <pre>
         *  不同作用时长
         * </pre>
         * <p>
         * <code>int64 duration = 3;</code>
         *
         * @return The duration.
         */
        @Override
        public long getDuration() {
            return duration_;
        }

        /**
         * <pre>
         *  不同作用时长
         * </pre>
         * <p>
         * <code>int64 duration = 3;</code>
         *
         * @param value The duration to set.
         * @return This builder for chaining.
         */
        public Builder setDuration(long value) {

            // Any long is accepted, including zero and negatives; zero is stored and flagged but
            // writeTo omits it, so on the wire it looks unset.
            duration_ = value;
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * <pre>
         *  不同作用时长
         * </pre>
         * <p>
         * <code>int64 duration = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearDuration() {
            bitField0_ = (bitField0_ & ~0x00000004);
            duration_ = 0L;
            onChanged();
            return this;
        }

        private boolean methodSamplingEnabled_;

        /**
         * <pre>
         * 是否启用方法采样
         * </pre>
         * <p>
         * <code>bool methodSamplingEnabled = 10;</code>
         *
         * @return The methodSamplingEnabled.
         */
        @Override
        public boolean getMethodSamplingEnabled() {
            return methodSamplingEnabled_;
        }

        /**
         * <pre>
         * 是否启用方法采样
         * </pre>
         * <p>
         * <code>bool methodSamplingEnabled = 10;</code>
         *
         * @param value The methodSamplingEnabled to set.
         * @return This builder for chaining.
         */
        public Builder setMethodSamplingEnabled(boolean value) {

            // Sets bit 0x8; like every setter here it calls onChanged so a parent builder sees the
            // edit.
            methodSamplingEnabled_ = value;
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 是否启用方法采样
         * </pre>
         * <p>
         * <code>bool methodSamplingEnabled = 10;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearMethodSamplingEnabled() {
            bitField0_ = (bitField0_ & ~0x00000008);
            methodSamplingEnabled_ = false;
            onChanged();
            return this;
        }

        private long javaMethodSamplingIntervalInMs_;

        /**
         * <pre>
         * Java 方法采集间隔
         * </pre>
         * <p>
         * <code>int64 javaMethodSamplingIntervalInMs = 11;</code>
         *
         * @return The javaMethodSamplingIntervalInMs.
         */
        @Override
        public long getJavaMethodSamplingIntervalInMs() {
            return javaMethodSamplingIntervalInMs_;
        }

        /**
         * <pre>
         * Java 方法采集间隔
         * </pre>
         * <p>
         * <code>int64 javaMethodSamplingIntervalInMs = 11;</code>
         *
         * @param value The javaMethodSamplingIntervalInMs to set.
         * @return This builder for chaining.
         */
        public Builder setJavaMethodSamplingIntervalInMs(long value) {

            // No range or unit check is applied; the value travels unchanged into
            // javaMethodSamplingIntervalInMs_ of the built message.
            javaMethodSamplingIntervalInMs_ = value;
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * Java 方法采集间隔
         * </pre>
         * <p>
         * <code>int64 javaMethodSamplingIntervalInMs = 11;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearJavaMethodSamplingIntervalInMs() {
            bitField0_ = (bitField0_ & ~0x00000010);
            javaMethodSamplingIntervalInMs_ = 0L;
            onChanged();
            return this;
        }

        private long nativeMethodSamplingIntervalInMs_;

        /**
         * <pre>
         * Native 方法采集间隔
         * </pre>
         * <p>
         * <code>int64 nativeMethodSamplingIntervalInMs = 12;</code>
         *
         * @return The nativeMethodSamplingIntervalInMs.
         */
        @Override
        public long getNativeMethodSamplingIntervalInMs() {
            return nativeMethodSamplingIntervalInMs_;
        }

        /**
         * <pre>
         * Native 方法采集间隔
         * </pre>
         * <p>
         * <code>int64 nativeMethodSamplingIntervalInMs = 12;</code>
         *
         * @param value The nativeMethodSamplingIntervalInMs to set.
         * @return This builder for chaining.
         */
        public Builder setNativeMethodSamplingIntervalInMs(long value) {

            // Same pass-through as the Java interval, guarded by bit 0x20.
            nativeMethodSamplingIntervalInMs_ = value;
            bitField0_ |= 0x00000020;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * Native 方法采集间隔
         * </pre>
         * <p>
         * <code>int64 nativeMethodSamplingIntervalInMs = 12;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearNativeMethodSamplingIntervalInMs() {
            bitField0_ = (bitField0_ & ~0x00000020);
            nativeMethodSamplingIntervalInMs_ = 0L;
            onChanged();
            return this;
        }

        private boolean threadDumpEnabled_;

        /**
         * <pre>
         * 是否启用线程采集
         * </pre>
         * <p>
         * <code>bool threadDumpEnabled = 20;</code>
         *
         * @return The threadDumpEnabled.
         */
        @Override
        public boolean getThreadDumpEnabled() {
            return threadDumpEnabled_;
        }

        /**
         * <pre>
         * 是否启用线程采集
         * </pre>
         * <p>
         * <code>bool threadDumpEnabled = 20;</code>
         *
         * @param value The threadDumpEnabled to set.
         * @return This builder for chaining.
         */
        public Builder setThreadDumpEnabled(boolean value) {

            // Bit 0x40 makes buildPartial0 copy this flag; the matching interval is set separately
            // and nothing links the two.
            threadDumpEnabled_ = value;
            bitField0_ |= 0x00000040;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 是否启用线程采集
         * </pre>
         * <p>
         * <code>bool threadDumpEnabled = 20;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearThreadDumpEnabled() {
            bitField0_ = (bitField0_ & ~0x00000040);
            threadDumpEnabled_ = false;
            onChanged();
            return this;
        }

        private long threadDumpIntervalInSecond_;

        /**
         * <pre>
         * 线程采集间隔
         * </pre>
         * <p>
         * <code>int64 threadDumpIntervalInSecond = 21;</code>
         *
         * @return The threadDumpIntervalInSecond.
         */
        @Override
        public long getThreadDumpIntervalInSecond() {
            return threadDumpIntervalInSecond_;
        }

        /**
         * <pre>
         * 线程采集间隔
         * </pre>
         * <p>
         * <code>int64 threadDumpIntervalInSecond = 21;</code>
         *
         * @param value The threadDumpIntervalInSecond to set.
         * @return This builder for chaining.
         */
        public Builder setThreadDumpIntervalInSecond(long value) {

            // The interval is stored under bit 0x80 whether or not threadDumpEnabled is set, as
            // the code ties neither to the other.
            threadDumpIntervalInSecond_ = value;
            bitField0_ |= 0x00000080;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 线程采集间隔
         * </pre>
         * <p>
         * <code>int64 threadDumpIntervalInSecond = 21;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearThreadDumpIntervalInSecond() {
            bitField0_ = (bitField0_ & ~0x00000080);
            threadDumpIntervalInSecond_ = 0L;
            onChanged();
            return this;
        }

        private boolean fileIOEnable_;

        /**
         * <pre>
         * 是否开启文件监听
         * </pre>
         * <p>
         * <code>bool fileIOEnable = 30;</code>
         *
         * @return The fileIOEnable.
         */
        @Override
        public boolean getFileIOEnable() {
            return fileIOEnable_;
        }

        /**
         * <pre>
         * 是否开启文件监听
         * </pre>
         * <p>
         * <code>bool fileIOEnable = 30;</code>
         *
         * @param value The fileIOEnable to set.
         * @return This builder for chaining.
         */
        public Builder setFileIOEnable(boolean value) {

            // Bit 0x100 marks the flag; a false value still sets the bit but yields the default.
            fileIOEnable_ = value;
            bitField0_ |= 0x00000100;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 是否开启文件监听
         * </pre>
         * <p>
         * <code>bool fileIOEnable = 30;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearFileIOEnable() {
            bitField0_ = (bitField0_ & ~0x00000100);
            fileIOEnable_ = false;
            onChanged();
            return this;
        }

        private long fileIOIntervalInUs_;

        /**
         * <pre>
         * 文件监听间隔
         * </pre>
         * <p>
         * <code>int64 fileIOIntervalInUs = 31;</code>
         *
         * @return The fileIOIntervalInUs.
         */
        @Override
        public long getFileIOIntervalInUs() {
            return fileIOIntervalInUs_;
        }

        /**
         * <pre>
         * 文件监听间隔
         * </pre>
         * <p>
         * <code>int64 fileIOIntervalInUs = 31;</code>
         *
         * @param value The fileIOIntervalInUs to set.
         * @return This builder for chaining.
         */
        public Builder setFileIOIntervalInUs(long value) {

            // Stored under bit 0x200 with no check on sign or size.
            fileIOIntervalInUs_ = value;
            bitField0_ |= 0x00000200;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 文件监听间隔
         * </pre>
         * <p>
         * <code>int64 fileIOIntervalInUs = 31;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearFileIOIntervalInUs() {
            bitField0_ = (bitField0_ & ~0x00000200);
            fileIOIntervalInUs_ = 0L;
            onChanged();
            return this;
        }

        private boolean socketIOEnable_;

        /**
         * <pre>
         * 是否开启套接字监听
         * </pre>
         * <p>
         * <code>bool socketIOEnable = 40;</code>
         *
         * @return The socketIOEnable.
         */
        @Override
        public boolean getSocketIOEnable() {
            return socketIOEnable_;
        }

        /**
         * <pre>
         * 是否开启套接字监听
         * </pre>
         * <p>
         * <code>bool socketIOEnable = 40;</code>
         *
         * @param value The socketIOEnable to set.
         * @return This builder for chaining.
         */
        public Builder setSocketIOEnable(boolean value) {

            // Bit 0x400 guards this flag in buildPartial0.
            socketIOEnable_ = value;
            bitField0_ |= 0x00000400;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 是否开启套接字监听
         * </pre>
         * <p>
         * <code>bool socketIOEnable = 40;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearSocketIOEnable() {
            bitField0_ = (bitField0_ & ~0x00000400);
            socketIOEnable_ = false;
            onChanged();
            return this;
        }

        private long socketIOIntervalInUs_;

        /**
         * <pre>
         *  套接字监听间隔
         * </pre>
         * <p>
         * <code>int64 socketIOIntervalInUs = 41;</code>
         *
         * @return The socketIOIntervalInUs.
         */
        @Override
        public long getSocketIOIntervalInUs() {
            return socketIOIntervalInUs_;
        }

        /**
         * <pre>
         *  套接字监听间隔
         * </pre>
         * <p>
         * <code>int64 socketIOIntervalInUs = 41;</code>
         *
         * @param value The socketIOIntervalInUs to set.
         * @return This builder for chaining.
         */
        public Builder setSocketIOIntervalInUs(long value) {

            // Stored under bit 0x800; negative values are accepted and cost 10 varint bytes on the
            // wire.
            socketIOIntervalInUs_ = value;
            bitField0_ |= 0x00000800;
            onChanged();
            return this;
        }

        /**
         * <pre>
         *  套接字监听间隔
         * </pre>
         * <p>
         * <code>int64 socketIOIntervalInUs = 41;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearSocketIOIntervalInUs() {
            bitField0_ = (bitField0_ & ~0x00000800);
            socketIOIntervalInUs_ = 0L;
            onChanged();
            return this;
        }

        private boolean oldObjectSampleEnable_;

        /**
         * <pre>
         * 是否开启老年代对象采集
         * </pre>
         * <p>
         * <code>bool oldObjectSampleEnable = 50;</code>
         *
         * @return The oldObjectSampleEnable.
         */
        @Override
        public boolean getOldObjectSampleEnable() {
            return oldObjectSampleEnable_;
        }

        /**
         * <pre>
         * 是否开启老年代对象采集
         * </pre>
         * <p>
         * <code>bool oldObjectSampleEnable = 50;</code>
         *
         * @param value The oldObjectSampleEnable to set.
         * @return This builder for chaining.
         */
        public Builder setOldObjectSampleEnable(boolean value) {

            // Bit 0x1000 is the highest bit in use, one for each of the 13 fields.
            oldObjectSampleEnable_ = value;
            bitField0_ |= 0x00001000;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 是否开启老年代对象采集
         * </pre>
         * <p>
         * <code>bool oldObjectSampleEnable = 50;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearOldObjectSampleEnable() {
            bitField0_ = (bitField0_ & ~0x00001000);
            oldObjectSampleEnable_ = false;
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(
                final com.google.protobuf.UnknownFieldSet unknownFields) {
            // Made final so the unknown-field handling that equals and writeTo rely on cannot be
            // changed by another override.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final com.google.protobuf.UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }


        // @@protoc_insertion_point(builder_scope:guardian.RecordingStartRequest)
    }

    // @@protoc_insertion_point(class_scope:guardian.RecordingStartRequest)
    private static final RecordingStartRequest DEFAULT_INSTANCE;

    static {
        // Built once when the class loads, ahead of PARSER, and shared by newBuilder,
        // getDefaultInstance and the merge short cut.
        DEFAULT_INSTANCE = new RecordingStartRequest();
    }

    /**
     * Every caller gets the same object, so an identity comparison with it, as in toBuilder and
     * mergeFrom, is a valid emptiness test.
     */
    public static RecordingStartRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser<RecordingStartRequest>
            PARSER = new AbstractParser<RecordingStartRequest>() {
        @Override
        public RecordingStartRequest parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Each parse starts from a fresh empty builder, so no state leaks between calls.
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Attaches whatever was decoded before the failure, so a caller can inspect the
                // fields read up to the error.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                // Turns a missing-field failure into the same protocol error type, still carrying
                // the partial message.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                // Any other stream failure is wrapped so this method throws only
                // InvalidProtocolBufferException, as its signature requires.
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            // buildPartial skips the initialization check, which the library's parseFrom wrappers
            // apply afterwards.
            return builder.buildPartial();
        }
    };

    public static Parser<RecordingStartRequest> parser() {
        // Exposes the single shared parser, usable for example to read messages from a stream or
        // inside a framework's decoding step.
        return PARSER;
    }

    @Override
    public Parser<RecordingStartRequest> getParserForType() {
        // Returns the same PARSER, so code holding only an instance can still decode more messages
        // of this type.
        return PARSER;
    }

    @Override
    public RecordingStartRequest getDefaultInstanceForType() {
        // Lets code holding an instance reach the shared empty message without naming this class.
        return DEFAULT_INSTANCE;
    }

}
