/*
 * Holds fifteen unsigned 64-bit fields, numbered 1 to 15, whose names pair eden, survivor, old and
 * metaspace figures before and after, and converts them to and from the protocol buffer wire
 * format. Callers cannot change a MemoryDetail. Values go in through the nested Builder, which
 * marks each assigned field in a bit mask; buildPartial0 copies only the marked fields into a new
 * message. Parsing runs the same Builder through its tag loop, wrapped by the static PARSER.
 * Serialization writes only non-zero fields in field-number order, then any unknown fields kept
 * from parsing. Size and hash code are cached after the first computation. The descriptor and
 * accessor table come from static state in WireMessages.
 */
package com.huawei.thor.profiler.message;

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
import com.google.protobuf.UnknownFieldSet;

import java.io.InputStream;

/**
 * Instances are made only by Builder.buildPartial or as the static all-zero DEFAULT_INSTANCE.
 * Every field defaults to 0, and on the wire 0 is the same as absent.
 */
public final class MemoryDetail extends GeneratedMessageV3 implements MemoryDetailOrBuilder {
    private static final long serialVersionUID = 0L;

    /**
     * The base constructor takes the builder's unknown fields. The fifteen counters are filled in
     * afterwards by Builder.buildPartial0, so a message built from an unmarked builder keeps all
     * zeros.
     */
    private MemoryDetail(Builder builder) {
        super(builder);
    }

    /**
     * Leaves every counter at 0 and the unknown fields empty. It is used for DEFAULT_INSTANCE and
     * by newInstance.
     */
    private MemoryDetail() {
    }

    /**
     * Returns a fresh all-zero message and ignores the marker argument.
     */
    @Override
    protected Object newInstance(UnusedPrivateParameter unused) {
        return new MemoryDetail();
    }

    /**
     * Returns the static descriptor held by WireMessages. Builder.getDescriptor and
     * getDescriptorForType return the same object, so both sides of the API describe the same
     * fifteen fields.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return WireMessages.internal_static_profiler_MemoryDetail_descriptor;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized binds the table to the accessor methods of MemoryDetail
        // and Builder by their names. Renaming a getter or setter therefore breaks reflective
        // access through getField and setField even though direct calls still compile.
        return WireMessages.internal_static_profiler_MemoryDetail_fieldAccessorTable.ensureFieldAccessorsInitialized(MemoryDetail.class, Builder.class);
    }

    /**
     * Field number 1. With varint wire type 0 it forms tag (1 << 3) | 0 = 8, the case label
     * matched in Builder.mergeFrom.
     */
    public static final int EDENBEFORECOMMITTED_FIELD_NUMBER = 1;
    /**
     * Holds an unsigned 64-bit value in a signed long. A wire value above Long.MAX_VALUE reads
     * back negative, so code that prints or orders it must treat it as unsigned, for example with
     * Long.toUnsignedString or Long.compareUnsigned.
     */
    private long edenBeforeCommitted_ = 0L;

    /**
     * <code>uint64 edenBeforeCommitted = 1;</code>
     *
     * @return The edenBeforeCommitted.
     */
    @Override
    public long getEdenBeforeCommitted() {
        // Returns 0 both when the field was never set and when it was set to 0. The message has no
        // has-method, so the two cases cannot be told apart.
        return edenBeforeCommitted_;
    }

    /**
     * Tag (2 << 3) | 0 = 16 in Builder.mergeFrom.
     */
    public static final int SURVIVORBEFORECOMMITTED_FIELD_NUMBER = 2;
    private long survivorBeforeCommitted_ = 0L;

    /**
     * <code>uint64 survivorBeforeCommitted = 2;</code>
     *
     * @return The survivorBeforeCommitted.
     */
    @Override
    public long getSurvivorBeforeCommitted() {
        return survivorBeforeCommitted_;
    }

    /**
     * Tag (3 << 3) | 0 = 24.
     */
    public static final int OLDBEFORECOMMITTED_FIELD_NUMBER = 3;
    private long oldBeforeCommitted_ = 0L;

    /**
     * <code>uint64 oldBeforeCommitted = 3;</code>
     *
     * @return The oldBeforeCommitted.
     */
    @Override
    public long getOldBeforeCommitted() {
        return oldBeforeCommitted_;
    }

    /**
     * Tag (4 << 3) | 0 = 32.
     */
    public static final int EDENBEFOREUSED_FIELD_NUMBER = 4;
    private long edenBeforeUsed_ = 0L;

    /**
     * <code>uint64 edenBeforeUsed = 4;</code>
     *
     * @return The edenBeforeUsed.
     */
    @Override
    public long getEdenBeforeUsed() {
        return edenBeforeUsed_;
    }

    /**
     * Tag (5 << 3) | 0 = 40.
     */
    public static final int SURVIVORBEFOREUSED_FIELD_NUMBER = 5;
    private long survivorBeforeUsed_ = 0L;

    /**
     * <code>uint64 survivorBeforeUsed = 5;</code>
     *
     * @return The survivorBeforeUsed.
     */
    @Override
    public long getSurvivorBeforeUsed() {
        return survivorBeforeUsed_;
    }

    /**
     * Tag (6 << 3) | 0 = 48.
     */
    public static final int OLDBEFOREUSED_FIELD_NUMBER = 6;
    private long oldBeforeUsed_ = 0L;

    /**
     * <code>uint64 oldBeforeUsed = 6;</code>
     *
     * @return The oldBeforeUsed.
     */
    @Override
    public long getOldBeforeUsed() {
        return oldBeforeUsed_;
    }

    /**
     * Tag (7 << 3) | 0 = 56.
     */
    public static final int METASPACEBEFOREUSED_FIELD_NUMBER = 7;
    private long metaspaceBeforeUsed_ = 0L;

    /**
     * <code>uint64 metaspaceBeforeUsed = 7;</code>
     *
     * @return The metaspaceBeforeUsed.
     */
    @Override
    public long getMetaspaceBeforeUsed() {
        return metaspaceBeforeUsed_;
    }

    /**
     * Tag (8 << 3) | 0 = 64.
     */
    public static final int EDENAFTERCOMMITTED_FIELD_NUMBER = 8;
    private long edenAfterCommitted_ = 0L;

    /**
     * <code>uint64 edenAfterCommitted = 8;</code>
     *
     * @return The edenAfterCommitted.
     */
    @Override
    public long getEdenAfterCommitted() {
        return edenAfterCommitted_;
    }

    /**
     * Tag (9 << 3) | 0 = 72.
     */
    public static final int SURVIVORAFTERCOMMITTED_FIELD_NUMBER = 9;
    private long survivorAfterCommitted_ = 0L;

    /**
     * <code>uint64 survivorAfterCommitted = 9;</code>
     *
     * @return The survivorAfterCommitted.
     */
    @Override
    public long getSurvivorAfterCommitted() {
        return survivorAfterCommitted_;
    }

    /**
     * Tag (10 << 3) | 0 = 80.
     */
    public static final int OLDAFTERCOMMITTED_FIELD_NUMBER = 10;
    private long oldAfterCommitted_ = 0L;

    /**
     * <code>uint64 oldAfterCommitted = 10;</code>
     *
     * @return The oldAfterCommitted.
     */
    @Override
    public long getOldAfterCommitted() {
        return oldAfterCommitted_;
    }

    /**
     * Tag (11 << 3) | 0 = 88.
     */
    public static final int EDENAFTERUSED_FIELD_NUMBER = 11;
    private long edenAfterUsed_ = 0L;

    /**
     * <code>uint64 edenAfterUsed = 11;</code>
     *
     * @return The edenAfterUsed.
     */
    @Override
    public long getEdenAfterUsed() {
        return edenAfterUsed_;
    }

    /**
     * Tag (12 << 3) | 0 = 96.
     */
    public static final int SURVIVORAFTERUSED_FIELD_NUMBER = 12;
    private long survivorAfterUsed_ = 0L;

    /**
     * <code>uint64 survivorAfterUsed = 12;</code>
     *
     * @return The survivorAfterUsed.
     */
    @Override
    public long getSurvivorAfterUsed() {
        return survivorAfterUsed_;
    }

    /**
     * Tag (13 << 3) | 0 = 104.
     */
    public static final int OLDAFTERUSED_FIELD_NUMBER = 13;
    private long oldAfterUsed_ = 0L;

    /**
     * <code>uint64 oldAfterUsed = 13;</code>
     *
     * @return The oldAfterUsed.
     */
    @Override
    public long getOldAfterUsed() {
        return oldAfterUsed_;
    }

    /**
     * Tag (14 << 3) | 0 = 112.
     */
    public static final int METASPACEAFTERUSED_FIELD_NUMBER = 14;
    private long metaspaceAfterUsed_ = 0L;

    /**
     * <code>uint64 metaspaceAfterUsed = 14;</code>
     *
     * @return The metaspaceAfterUsed.
     */
    @Override
    public long getMetaspaceAfterUsed() {
        return metaspaceAfterUsed_;
    }

    /**
     * <code>uint64 metaspaceCommitted = 15;</code>
     *
     * @return The metaspaceCommitted.
     */
    @Override
    public long getMetaspaceCommitted() {
        // The getter appears above the constant and backing field for field 15. This is legal
        // because Java methods may refer to instance fields declared later in the class.
        return metaspaceCommitted_;
    }

    /**
     * Tag (15 << 3) | 0 = 120. Every tag here fits in one varint byte because it stays below 128.
     * A field numbered 16 would need tag 128 and two bytes.
     */
    public static final int METASPACECOMMITTED_FIELD_NUMBER = 15;

    private long metaspaceCommitted_ = 0L;

    /**
     * Cache for isInitialized: -1 means not yet computed and 1 means initialized.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        // No field is required, so the check always succeeds. The stored 1 lets later calls return
        // at the first branch.
        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Must stay in step with getSerializedSize. Callers that size a buffer with getSerializedSize
     * and then call writeTo rely on both methods skipping exactly the same zero fields.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws java.io.IOException {
        // Fields equal to 0 are skipped, and a reader treats a missing field as 0, so the round
        // trip keeps the value. Fields are written in ascending field-number order.
        if (edenBeforeCommitted_ != 0L) {
            output.writeUInt64(1, edenBeforeCommitted_);
        }
        if (survivorBeforeCommitted_ != 0L) {
            output.writeUInt64(2, survivorBeforeCommitted_);
        }
        if (oldBeforeCommitted_ != 0L) {
            output.writeUInt64(3, oldBeforeCommitted_);
        }
        if (edenBeforeUsed_ != 0L) {
            output.writeUInt64(4, edenBeforeUsed_);
        }
        if (survivorBeforeUsed_ != 0L) {
            output.writeUInt64(5, survivorBeforeUsed_);
        }
        if (oldBeforeUsed_ != 0L) {
            output.writeUInt64(6, oldBeforeUsed_);
        }
        if (metaspaceBeforeUsed_ != 0L) {
            output.writeUInt64(7, metaspaceBeforeUsed_);
        }
        if (edenAfterCommitted_ != 0L) {
            output.writeUInt64(8, edenAfterCommitted_);
        }
        if (survivorAfterCommitted_ != 0L) {
            output.writeUInt64(9, survivorAfterCommitted_);
        }
        if (oldAfterCommitted_ != 0L) {
            output.writeUInt64(10, oldAfterCommitted_);
        }
        if (edenAfterUsed_ != 0L) {
            output.writeUInt64(11, edenAfterUsed_);
        }
        if (survivorAfterUsed_ != 0L) {
            output.writeUInt64(12, survivorAfterUsed_);
        }
        if (oldAfterUsed_ != 0L) {
            output.writeUInt64(13, oldAfterUsed_);
        }
        if (metaspaceAfterUsed_ != 0L) {
            output.writeUInt64(14, metaspaceAfterUsed_);
        }
        // Negative longs, which stand for uint64 values above Long.MAX_VALUE, are non-zero and are
        // written as ten-byte varints.
        if(metaspaceCommitted_ != 0L) {
            output.writeUInt64(15, metaspaceCommitted_);
        }
        // Unknown fields from parsing are written after the known ones. Data this class does not
        // recognise therefore survives a parse-then-write round trip.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize starts at -1 in the base class, and after the first call the cached value
        // is returned. This relies on a built message's counters not changing afterwards.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (edenBeforeCommitted_ != 0L) {
            // computeUInt64Size adds one tag byte plus the varint length of the value. A value of
            // 300 takes 2 varint bytes, so this adds 3. A value of 100 adds 2. A negative long
            // adds 11.
            size += CodedOutputStream.computeUInt64Size(1, edenBeforeCommitted_);
        }
        if (survivorBeforeCommitted_ != 0L) {
            size += CodedOutputStream.computeUInt64Size(2, survivorBeforeCommitted_);
        }
        if (oldBeforeCommitted_ != 0L) {
            size += CodedOutputStream.computeUInt64Size(3, oldBeforeCommitted_);
        }
        if (edenBeforeUsed_ != 0L) {
            size += CodedOutputStream.computeUInt64Size(4, edenBeforeUsed_);
        }
        if (survivorBeforeUsed_ != 0L) {
            size += CodedOutputStream.computeUInt64Size(5, survivorBeforeUsed_);
        }
        if (oldBeforeUsed_ != 0L) {
            size += CodedOutputStream.computeUInt64Size(6, oldBeforeUsed_);
        }
        if (metaspaceBeforeUsed_ != 0L) {
            size += CodedOutputStream.computeUInt64Size(7, metaspaceBeforeUsed_);
        }
        if (edenAfterCommitted_ != 0L) {
            size += CodedOutputStream.computeUInt64Size(8, edenAfterCommitted_);
        }
        if (survivorAfterCommitted_ != 0L) {
            size += CodedOutputStream.computeUInt64Size(9, survivorAfterCommitted_);
        }
        if (oldAfterCommitted_ != 0L) {
            size += CodedOutputStream.computeUInt64Size(10, oldAfterCommitted_);
        }
        if (edenAfterUsed_ != 0L) {
            size += CodedOutputStream.computeUInt64Size(11, edenAfterUsed_);
        }
        if (survivorAfterUsed_ != 0L) {
            size += CodedOutputStream.computeUInt64Size(12, survivorAfterUsed_);
        }
        if (oldAfterUsed_ != 0L) {
            size += CodedOutputStream.computeUInt64Size(13, oldAfterUsed_);
        }
        if (metaspaceAfterUsed_ != 0L) {
            size += CodedOutputStream.computeUInt64Size(14, metaspaceAfterUsed_);
        }
        if (metaspaceCommitted_ != 0L) {
            size += CodedOutputStream.computeUInt64Size(15, metaspaceCommitted_);
        }
        // Includes unknown fields so the total matches the bytes writeTo emits.
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // A different MemoryDetail instance with equal counters and equal unknown fields is equal.
        // An argument of any other type is handed to the base class comparison.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MemoryDetail)) {
            return super.equals(obj);
        }
        MemoryDetail other = (MemoryDetail) obj;

        // Compares the raw long bits, so unsigned values above Long.MAX_VALUE still compare
        // correctly for equality.
        if (getEdenBeforeCommitted() != other.getEdenBeforeCommitted()) {
            return false;
        }
        if (getSurvivorBeforeCommitted() != other.getSurvivorBeforeCommitted()) {
            return false;
        }
        if (getOldBeforeCommitted() != other.getOldBeforeCommitted()) {
            return false;
        }
        if (getEdenBeforeUsed() != other.getEdenBeforeUsed()) {
            return false;
        }
        if (getSurvivorBeforeUsed() != other.getSurvivorBeforeUsed()) {
            return false;
        }
        if (getOldBeforeUsed() != other.getOldBeforeUsed()) {
            return false;
        }
        if (getMetaspaceBeforeUsed() != other.getMetaspaceBeforeUsed()) {
            return false;
        }
        if (getEdenAfterCommitted() != other.getEdenAfterCommitted()) {
            return false;
        }
        if (getSurvivorAfterCommitted() != other.getSurvivorAfterCommitted()) {
            return false;
        }
        if (getOldAfterCommitted() != other.getOldAfterCommitted()) {
            return false;
        }
        if (getEdenAfterUsed() != other.getEdenAfterUsed()) {
            return false;
        }
        if (getSurvivorAfterUsed() != other.getSurvivorAfterUsed()) {
            return false;
        }
        if (getOldAfterUsed() != other.getOldAfterUsed()) {
            return false;
        }
        if (getMetaspaceAfterUsed() != other.getMetaspaceAfterUsed()) {
            return false;
        }
        if (getMetaspaceCommitted() != other.getMetaspaceCommitted()) {
            return false;
        }

        // Unknown fields count too. Two messages with the same fifteen counters but different
        // leftover wire data are not equal.
        if (!getUnknownFields().equals(other.getUnknownFields())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // memoizedHashCode starts at 0, so a hash that happens to compute to 0 is recomputed on
        // every call. Otherwise the cached value is reused, because the counters are fixed once
        // built.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Starts at 41 and mixes in the descriptor's hash. For every field, zeros included, it
        // then multiplies by 37 and adds the field number, and multiplies by 53 and adds
        // Internal.hashLong of the value. Example: with running hash h and edenBeforeCommitted 5,
        // hashLong(5) is 5 ^ (5 >>> 32) = 5, giving (37 * h + 1) * 53 + 5.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + EDENBEFORECOMMITTED_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(getEdenBeforeCommitted());
        hash = (37 * hash) + SURVIVORBEFORECOMMITTED_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(getSurvivorBeforeCommitted());
        hash = (37 * hash) + OLDBEFORECOMMITTED_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(getOldBeforeCommitted());
        hash = (37 * hash) + EDENBEFOREUSED_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(getEdenBeforeUsed());
        hash = (37 * hash) + SURVIVORBEFOREUSED_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(getSurvivorBeforeUsed());
        hash = (37 * hash) + OLDBEFOREUSED_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(getOldBeforeUsed());
        hash = (37 * hash) + METASPACEBEFOREUSED_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(getMetaspaceBeforeUsed());
        hash = (37 * hash) + EDENAFTERCOMMITTED_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(getEdenAfterCommitted());
        hash = (37 * hash) + SURVIVORAFTERCOMMITTED_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(getSurvivorAfterCommitted());
        hash = (37 * hash) + OLDAFTERCOMMITTED_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(getOldAfterCommitted());
        hash = (37 * hash) + EDENAFTERUSED_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(getEdenAfterUsed());
        hash = (37 * hash) + SURVIVORAFTERUSED_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(getSurvivorAfterUsed());
        hash = (37 * hash) + OLDAFTERUSED_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(getOldAfterUsed());
        hash = (37 * hash) + METASPACEAFTERUSED_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(getMetaspaceAfterUsed());
        hash = (37 * hash) + METASPACECOMMITTED_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(getMetaspaceCommitted());
        // Unknown fields are hashed last, which keeps hashCode consistent with equals, since
        // equals also compares them.
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * The in-memory overloads delegate to PARSER. It throws InvalidProtocolBufferException for
     * malformed data, with the fields read so far attached as the unfinished message.
     */
    public static MemoryDetail parseFrom(java.nio.ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    /**
     * The registry is passed on to Builder.mergeFrom, which throws NullPointerException for a null
     * registry. The overloads without a registry supply an empty one.
     */
    public static MemoryDetail parseFrom(java.nio.ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static MemoryDetail parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static MemoryDetail parseFrom(com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static MemoryDetail parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static MemoryDetail parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream overloads go through parseWithIOException, so a failure of the stream itself surfaces
     * as IOException. The whole remaining stream is read as one message.
     */
    public static MemoryDetail parseFrom(InputStream input) throws java.io.IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static MemoryDetail parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages written
     * one after another can be read back in turn. Returns null when the stream is already at its
     * end.
     */
    public static MemoryDetail parseDelimitedFrom(InputStream input) throws java.io.IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static MemoryDetail parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads from an already positioned CodedInputStream until its end or an end-group tag. The
     * stream's position afterwards reflects what was consumed.
     */
    public static MemoryDetail parseFrom(CodedInputStream input) throws java.io.IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static MemoryDetail parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        // Ignores this instance's values. Use toBuilder to start from them.
        return newBuilder();
    }

    public static Builder newBuilder() {
        // DEFAULT_INSTANCE.toBuilder takes the branch that returns a new empty Builder without
        // merging.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(MemoryDetail prototype) {
        // Zero fields of prototype are not copied, but the new builder also starts at 0, so its
        // values match prototype.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // For the default instance a merge would copy nothing, so it is skipped. Otherwise
        // mergeFrom copies every non-zero counter and the unknown fields.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(BuilderParent parent) {
        // Used when this message sits inside a parent builder, which onChanged then notifies of
        // later edits.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Mutable counterpart of MemoryDetail. Setters and the parsing mergeFrom write the private
     * copies below and mark bitField0_. buildPartial copies the marked fields into a new message,
     * so the builder can still be changed and reused after a build.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MemoryDetailOrBuilder {
        /**
         * Bit n-1 is set once field n has been assigned since the last clear. For example
         * 0x00000001 is field 1 and 0x00004000 is field 15, and buildPartial0 copies only fields
         * whose bit is set.
         */
        private int bitField0_;

        /**
         * Values start at 0 and reach a message only through buildPartial0.
         */
        private long edenBeforeCommitted_;

        private long survivorBeforeCommitted_;

        private long oldBeforeCommitted_;

        private long edenBeforeUsed_;

        private long survivorBeforeUsed_;

        private long oldBeforeUsed_;

        private long metaspaceBeforeUsed_;

        private long edenAfterCommitted_;

        private long survivorAfterCommitted_;

        private long oldAfterCommitted_;

        private long edenAfterUsed_;

        private long survivorAfterUsed_;

        private long oldAfterUsed_;

        private long metaspaceAfterUsed_;

        private long metaspaceCommitted_;

        public static final Descriptors.Descriptor getDescriptor() {
            return WireMessages.internal_static_profiler_MemoryDetail_descriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return WireMessages.internal_static_profiler_MemoryDetail_fieldAccessorTable.ensureFieldAccessorsInitialized(MemoryDetail.class, Builder.class);
        }

        /**
         * Private: callers get builders through MemoryDetail.newBuilder or toBuilder.
         */
        private Builder() {
        }

        private Builder(BuilderParent parent) {
            // Keeps the parent so later edits can be reported to it through onChanged.
            super(parent);
        }

        @Override
        public Builder clear() {
            // super.clear resets the unknown fields. The mask and every value then go back to 0,
            // so a later build yields a message whose fields match the default instance.
            super.clear();
            bitField0_ = 0;
            edenBeforeCommitted_ = 0L;
            survivorBeforeCommitted_ = 0L;
            oldBeforeCommitted_ = 0L;
            edenBeforeUsed_ = 0L;
            survivorBeforeUsed_ = 0L;
            oldBeforeUsed_ = 0L;
            metaspaceBeforeUsed_ = 0L;
            edenAfterCommitted_ = 0L;
            survivorAfterCommitted_ = 0L;
            oldAfterCommitted_ = 0L;
            edenAfterUsed_ = 0L;
            survivorAfterUsed_ = 0L;
            oldAfterUsed_ = 0L;
            metaspaceAfterUsed_ = 0L;
            metaspaceCommitted_ = 0L;
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return WireMessages.internal_static_profiler_MemoryDetail_descriptor;
        }

        @Override
        public MemoryDetail getDefaultInstanceForType() {
            return MemoryDetail.getDefaultInstance();
        }

        @Override
        public MemoryDetail build() {
            // The message's isInitialized is always true, so this check never throws. build
            // differs from buildPartial only by this check.
            MemoryDetail result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public MemoryDetail buildPartial() {
            // The constructor takes the unknown fields, and the counters are copied next.
            MemoryDetail result = new MemoryDetail(this);
            // With no bit set every counter in the new message is already 0, so the copy is
            // skipped.
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            // Lets the base class know a message was produced; it uses this in notifying a parent
            // builder of later changes.
            onBuilt();
            return result;
        }

        private void buildPartial0(MemoryDetail result) {
            // Reads the mask once into a local, and each test copies one field. Example: a mask of
            // 0x00000041 has bits 0 and 6 set, so fields 1 and 7 are copied and the rest stay 0.
            int from_bitField0_ = bitField0_;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.edenBeforeCommitted_ = edenBeforeCommitted_;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.survivorBeforeCommitted_ = survivorBeforeCommitted_;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                result.oldBeforeCommitted_ = oldBeforeCommitted_;
            }
            if (((from_bitField0_ & 0x00000008) != 0)) {
                result.edenBeforeUsed_ = edenBeforeUsed_;
            }
            if (((from_bitField0_ & 0x00000010) != 0)) {
                result.survivorBeforeUsed_ = survivorBeforeUsed_;
            }
            if (((from_bitField0_ & 0x00000020) != 0)) {
                result.oldBeforeUsed_ = oldBeforeUsed_;
            }
            if (((from_bitField0_ & 0x00000040) != 0)) {
                result.metaspaceBeforeUsed_ = metaspaceBeforeUsed_;
            }
            if (((from_bitField0_ & 0x00000080) != 0)) {
                result.edenAfterCommitted_ = edenAfterCommitted_;
            }
            if (((from_bitField0_ & 0x00000100) != 0)) {
                result.survivorAfterCommitted_ = survivorAfterCommitted_;
            }
            if (((from_bitField0_ & 0x00000200) != 0)) {
                result.oldAfterCommitted_ = oldAfterCommitted_;
            }
            if (((from_bitField0_ & 0x00000400) != 0)) {
                result.edenAfterUsed_ = edenAfterUsed_;
            }
            if (((from_bitField0_ & 0x00000800) != 0)) {
                result.survivorAfterUsed_ = survivorAfterUsed_;
            }
            if (((from_bitField0_ & 0x00001000) != 0)) {
                result.oldAfterUsed_ = oldAfterUsed_;
            }
            if (((from_bitField0_ & 0x00002000) != 0)) {
                result.metaspaceAfterUsed_ = metaspaceAfterUsed_;
            }
            // 0x00004000 is bit 14, the highest of the fifteen bits in use.
            if (((from_bitField0_ & 0x00004000) != 0)) {
                result.metaspaceCommitted_ = metaspaceCommitted_;
            }
        }

        @Override
        public Builder clone() {
            // Returns a separate builder with the same values, mask and unknown fields. The base
            // class does the copying.
            return super.clone();
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            // The reflective edit methods defer to the base class, which finds the matching
            // accessor through internalGetFieldAccessorTable.
            return super.setField(field, value);
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public Builder mergeFrom(Message other) {
            // A MemoryDetail takes the typed path below. Any other Message goes through the base
            // class's descriptor-based merge.
            if (other instanceof MemoryDetail) {
                return mergeFrom((MemoryDetail) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(MemoryDetail other) {
            // Merging the default instance changes nothing, so it returns early without calling
            // onChanged.
            if (other == MemoryDetail.getDefaultInstance()) {
                return this;
            }
            // Only non-zero fields overwrite this builder's values, so a 0 in other never resets a
            // field here; the clear methods do that. Example: a builder holding oldAfterUsed 500
            // merged with other whose oldAfterUsed is 0 keeps 500.
            if (other.getEdenBeforeCommitted() != 0L) {
                setEdenBeforeCommitted(other.getEdenBeforeCommitted());
            }
            if (other.getSurvivorBeforeCommitted() != 0L) {
                setSurvivorBeforeCommitted(other.getSurvivorBeforeCommitted());
            }
            if (other.getOldBeforeCommitted() != 0L) {
                setOldBeforeCommitted(other.getOldBeforeCommitted());
            }
            if (other.getEdenBeforeUsed() != 0L) {
                setEdenBeforeUsed(other.getEdenBeforeUsed());
            }
            if (other.getSurvivorBeforeUsed() != 0L) {
                setSurvivorBeforeUsed(other.getSurvivorBeforeUsed());
            }
            if (other.getOldBeforeUsed() != 0L) {
                setOldBeforeUsed(other.getOldBeforeUsed());
            }
            if (other.getMetaspaceBeforeUsed() != 0L) {
                setMetaspaceBeforeUsed(other.getMetaspaceBeforeUsed());
            }
            if (other.getEdenAfterCommitted() != 0L) {
                setEdenAfterCommitted(other.getEdenAfterCommitted());
            }
            if (other.getSurvivorAfterCommitted() != 0L) {
                setSurvivorAfterCommitted(other.getSurvivorAfterCommitted());
            }
            if (other.getOldAfterCommitted() != 0L) {
                setOldAfterCommitted(other.getOldAfterCommitted());
            }
            if (other.getEdenAfterUsed() != 0L) {
                setEdenAfterUsed(other.getEdenAfterUsed());
            }
            if (other.getSurvivorAfterUsed() != 0L) {
                setSurvivorAfterUsed(other.getSurvivorAfterUsed());
            }
            if (other.getOldAfterUsed() != 0L) {
                setOldAfterUsed(other.getOldAfterUsed());
            }
            if (other.getMetaspaceAfterUsed() != 0L) {
                setMetaspaceAfterUsed(other.getMetaspaceAfterUsed());
            }
            if (other.getMetaspaceCommitted() != 0L) {
                setMetaspaceCommitted(other.getMetaspaceCommitted());
            }

            // Unknown fields are merged, not replaced. onChanged runs once more here even though
            // each setter above has already called it.
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No field is required, so a builder is always complete.
            return true;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            // A null registry is rejected before any byte is read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of the input, which ends the loop. Each known
                    // tag is the field number shifted left by 3 with wire type 0, varint.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 8 is field 1 as a varint. If the field number appears twice, the
                        // later read overwrites the earlier, so the last occurrence wins.
                        case 8: {
                            edenBeforeCommitted_ = input.readUInt64();
                            // Marks the field so buildPartial0 copies it, even when the decoded
                            // value is 0.
                            bitField0_ |= 0x00000001;
                            break;
                        }
                        case 16: {
                            survivorBeforeCommitted_ = input.readUInt64();
                            bitField0_ |= 0x00000002;
                            break;
                        }
                        case 24: {
                            oldBeforeCommitted_ = input.readUInt64();
                            bitField0_ |= 0x00000004;
                            break;
                        }
                        case 32: {
                            edenBeforeUsed_ = input.readUInt64();
                            bitField0_ |= 0x00000008;
                            break;
                        }
                        case 40: {
                            survivorBeforeUsed_ = input.readUInt64();
                            bitField0_ |= 0x00000010;
                            break;
                        }
                        case 48: {
                            oldBeforeUsed_ = input.readUInt64();
                            bitField0_ |= 0x00000020;
                            break;
                        }
                        case 56: {
                            metaspaceBeforeUsed_ = input.readUInt64();
                            bitField0_ |= 0x00000040;
                            break;
                        }
                        case 64: {
                            edenAfterCommitted_ = input.readUInt64();
                            bitField0_ |= 0x00000080;
                            break;
                        }
                        case 72: {
                            survivorAfterCommitted_ = input.readUInt64();
                            bitField0_ |= 0x00000100;
                            break;
                        }
                        case 80: {
                            oldAfterCommitted_ = input.readUInt64();
                            bitField0_ |= 0x00000200;
                            break;
                        }
                        case 88: {
                            edenAfterUsed_ = input.readUInt64();
                            bitField0_ |= 0x00000400;
                            break;
                        }
                        case 96: {
                            survivorAfterUsed_ = input.readUInt64();
                            bitField0_ |= 0x00000800;
                            break;
                        }
                        case 104: {
                            oldAfterUsed_ = input.readUInt64();
                            bitField0_ |= 0x00001000;
                            break;
                        }
                        case 112: {
                            metaspaceAfterUsed_ = input.readUInt64();
                            bitField0_ |= 0x00002000;
                            break;
                        }
                        // Tag 120 is field 15. A field from 1 to 15 sent with another wire type,
                        // for example tag 9 (field 1 as fixed64), matches no case and is kept as
                        // an unknown field.
                        case 120: {
                            metaspaceCommitted_ = input.readUInt64();
                            bitField0_ |= 0x00004000;
                            break;
                        }
                        default: {
                            // parseUnknownField stores the field in the unknown set. It returns
                            // false on an end-group tag, which ends this message.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // If the parse error wraps a failure of the underlying stream, that IOException is
                // rethrown instead.
                throw e.unwrapIOException();
            } finally {
                // Runs on failure too, so a parent builder learns of the fields already read
                // before the error.
                onChanged();
            }
            return this;
        }

        /**
         * <code>uint64 edenBeforeCommitted = 1;</code>
         *
         * @return The edenBeforeCommitted.
         */
        @Override
        public long getEdenBeforeCommitted() {
            return edenBeforeCommitted_;
        }

        /**
         * <code>uint64 edenBeforeCommitted = 1;</code>
         *
         * @param value The edenBeforeCommitted to set.
         * @return This builder for chaining.
         */
        public Builder setEdenBeforeCommitted(long value) {

            // Any long is accepted, including negatives, which are written as large uint64 values.
            // Setting 0 still sets the bit, but writeTo will then omit the field.
            edenBeforeCommitted_ = value;
            bitField0_ |= 0x00000001;
            // onChanged notifies a parent builder, if there is one, that this builder's content
            // changed.
            onChanged();
            return this;
        }

        /**
         * <code>uint64 edenBeforeCommitted = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearEdenBeforeCommitted() {
            // Clears the bit and the value together, so buildPartial0 skips this field and the
            // built message keeps 0.
            bitField0_ = (bitField0_ & ~0x00000001);
            edenBeforeCommitted_ = 0L;
            onChanged();
            return this;
        }

        /**
         * <code>uint64 survivorBeforeCommitted = 2;</code>
         *
         * @return The survivorBeforeCommitted.
         */
        @Override
        public long getSurvivorBeforeCommitted() {
            return survivorBeforeCommitted_;
        }

        /**
         * <code>uint64 survivorBeforeCommitted = 2;</code>
         *
         * @param value The survivorBeforeCommitted to set.
         * @return This builder for chaining.
         */
        public Builder setSurvivorBeforeCommitted(long value) {

            survivorBeforeCommitted_ = value;
            // 0x00000002 is bit 1, the mask for field 2 tested in buildPartial0.
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * <code>uint64 survivorBeforeCommitted = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearSurvivorBeforeCommitted() {
            // ~0x00000002 keeps every other bit unchanged, so other assigned fields are still
            // copied on build.
            bitField0_ = (bitField0_ & ~0x00000002);
            survivorBeforeCommitted_ = 0L;
            onChanged();
            return this;
        }

        /**
         * <code>uint64 oldBeforeCommitted = 3;</code>
         *
         * @return The oldBeforeCommitted.
         */
        @Override
        public long getOldBeforeCommitted() {
            return oldBeforeCommitted_;
        }

        /**
         * <code>uint64 oldBeforeCommitted = 3;</code>
         *
         * @param value The oldBeforeCommitted to set.
         * @return This builder for chaining.
         */
        public Builder setOldBeforeCommitted(long value) {

            oldBeforeCommitted_ = value;
            // 0x00000004 is bit 2, the mask for field 3.
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * <code>uint64 oldBeforeCommitted = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearOldBeforeCommitted() {
            bitField0_ = (bitField0_ & ~0x00000004);
            oldBeforeCommitted_ = 0L;
            onChanged();
            return this;
        }

        /**
         * <code>uint64 edenBeforeUsed = 4;</code>
         *
         * @return The edenBeforeUsed.
         */
        @Override
        public long getEdenBeforeUsed() {
            return edenBeforeUsed_;
        }

        /**
         * <code>uint64 edenBeforeUsed = 4;</code>
         *
         * @param value The edenBeforeUsed to set.
         * @return This builder for chaining.
         */
        public Builder setEdenBeforeUsed(long value) {

            edenBeforeUsed_ = value;
            // 0x00000008 is bit 3, the mask for field 4.
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        /**
         * <code>uint64 edenBeforeUsed = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearEdenBeforeUsed() {
            bitField0_ = (bitField0_ & ~0x00000008);
            edenBeforeUsed_ = 0L;
            onChanged();
            return this;
        }

        /**
         * <code>uint64 survivorBeforeUsed = 5;</code>
         *
         * @return The survivorBeforeUsed.
         */
        @Override
        public long getSurvivorBeforeUsed() {
            return survivorBeforeUsed_;
        }

        /**
         * <code>uint64 survivorBeforeUsed = 5;</code>
         *
         * @param value The survivorBeforeUsed to set.
         * @return This builder for chaining.
         */
        public Builder setSurvivorBeforeUsed(long value) {

            survivorBeforeUsed_ = value;
            // 0x00000010 (16) is bit 4, the mask for field 5.
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }

        /**
         * <code>uint64 survivorBeforeUsed = 5;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearSurvivorBeforeUsed() {
            bitField0_ = (bitField0_ & ~0x00000010);
            survivorBeforeUsed_ = 0L;
            onChanged();
            return this;
        }

        /**
         * <code>uint64 oldBeforeUsed = 6;</code>
         *
         * @return The oldBeforeUsed.
         */
        @Override
        public long getOldBeforeUsed() {
            return oldBeforeUsed_;
        }

        /**
         * <code>uint64 oldBeforeUsed = 6;</code>
         *
         * @param value The oldBeforeUsed to set.
         * @return This builder for chaining.
         */
        public Builder setOldBeforeUsed(long value) {

            oldBeforeUsed_ = value;
            // 0x00000020 (32) is bit 5, the mask for field 6.
            bitField0_ |= 0x00000020;
            onChanged();
            return this;
        }

        /**
         * <code>uint64 oldBeforeUsed = 6;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearOldBeforeUsed() {
            bitField0_ = (bitField0_ & ~0x00000020);
            oldBeforeUsed_ = 0L;
            onChanged();
            return this;
        }

        /**
         * <code>uint64 metaspaceBeforeUsed = 7;</code>
         *
         * @return The metaspaceBeforeUsed.
         */
        @Override
        public long getMetaspaceBeforeUsed() {
            return metaspaceBeforeUsed_;
        }

        /**
         * <code>uint64 metaspaceBeforeUsed = 7;</code>
         *
         * @param value The metaspaceBeforeUsed to set.
         * @return This builder for chaining.
         */
        public Builder setMetaspaceBeforeUsed(long value) {

            metaspaceBeforeUsed_ = value;
            // 0x00000040 (64) is bit 6, the mask for field 7.
            bitField0_ |= 0x00000040;
            onChanged();
            return this;
        }

        /**
         * <code>uint64 metaspaceBeforeUsed = 7;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearMetaspaceBeforeUsed() {
            bitField0_ = (bitField0_ & ~0x00000040);
            metaspaceBeforeUsed_ = 0L;
            onChanged();
            return this;
        }

        /**
         * <code>uint64 edenAfterCommitted = 8;</code>
         *
         * @return The edenAfterCommitted.
         */
        @Override
        public long getEdenAfterCommitted() {
            return edenAfterCommitted_;
        }

        /**
         * <code>uint64 edenAfterCommitted = 8;</code>
         *
         * @param value The edenAfterCommitted to set.
         * @return This builder for chaining.
         */
        public Builder setEdenAfterCommitted(long value) {

            edenAfterCommitted_ = value;
            // 0x00000080 (128) is bit 7, the mask for field 8.
            bitField0_ |= 0x00000080;
            onChanged();
            return this;
        }

        /**
         * <code>uint64 edenAfterCommitted = 8;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearEdenAfterCommitted() {
            bitField0_ = (bitField0_ & ~0x00000080);
            edenAfterCommitted_ = 0L;
            onChanged();
            return this;
        }

        /**
         * <code>uint64 survivorAfterCommitted = 9;</code>
         *
         * @return The survivorAfterCommitted.
         */
        @Override
        public long getSurvivorAfterCommitted() {
            return survivorAfterCommitted_;
        }

        /**
         * <code>uint64 survivorAfterCommitted = 9;</code>
         *
         * @param value The survivorAfterCommitted to set.
         * @return This builder for chaining.
         */
        public Builder setSurvivorAfterCommitted(long value) {

            survivorAfterCommitted_ = value;
            // 0x00000100 (256) is bit 8, the mask for field 9.
            bitField0_ |= 0x00000100;
            onChanged();
            return this;
        }

        /**
         * <code>uint64 survivorAfterCommitted = 9;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearSurvivorAfterCommitted() {
            bitField0_ = (bitField0_ & ~0x00000100);
            survivorAfterCommitted_ = 0L;
            onChanged();
            return this;
        }

        /**
         * <code>uint64 oldAfterCommitted = 10;</code>
         *
         * @return The oldAfterCommitted.
         */
        @Override
        public long getOldAfterCommitted() {
            return oldAfterCommitted_;
        }

        /**
         * <code>uint64 oldAfterCommitted = 10;</code>
         *
         * @param value The oldAfterCommitted to set.
         * @return This builder for chaining.
         */
        public Builder setOldAfterCommitted(long value) {

            oldAfterCommitted_ = value;
            // 0x00000200 (512) is bit 9, the mask for field 10.
            bitField0_ |= 0x00000200;
            onChanged();
            return this;
        }

        /**
         * <code>uint64 oldAfterCommitted = 10;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearOldAfterCommitted() {
            bitField0_ = (bitField0_ & ~0x00000200);
            oldAfterCommitted_ = 0L;
            onChanged();
            return this;
        }

        /**
         * <code>uint64 edenAfterUsed = 11;</code>
         *
         * @return The edenAfterUsed.
         */
        @Override
        public long getEdenAfterUsed() {
            return edenAfterUsed_;
        }

        /**
         * <code>uint64 edenAfterUsed = 11;</code>
         *
         * @param value The edenAfterUsed to set.
         * @return This builder for chaining.
         */
        public Builder setEdenAfterUsed(long value) {

            edenAfterUsed_ = value;
            // 0x00000400 (1024) is bit 10, the mask for field 11.
            bitField0_ |= 0x00000400;
            onChanged();
            return this;
        }

        /**
         * <code>uint64 edenAfterUsed = 11;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearEdenAfterUsed() {
            bitField0_ = (bitField0_ & ~0x00000400);
            edenAfterUsed_ = 0L;
            onChanged();
            return this;
        }

        /**
         * <code>uint64 survivorAfterUsed = 12;</code>
         *
         * @return The survivorAfterUsed.
         */
        @Override
        public long getSurvivorAfterUsed() {
            return survivorAfterUsed_;
        }

        /**
         * <code>uint64 survivorAfterUsed = 12;</code>
         *
         * @param value The survivorAfterUsed to set.
         * @return This builder for chaining.
         */
        public Builder setSurvivorAfterUsed(long value) {

            survivorAfterUsed_ = value;
            // 0x00000800 (2048) is bit 11, the mask for field 12.
            bitField0_ |= 0x00000800;
            onChanged();
            return this;
        }

        /**
         * <code>uint64 survivorAfterUsed = 12;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearSurvivorAfterUsed() {
            bitField0_ = (bitField0_ & ~0x00000800);
            survivorAfterUsed_ = 0L;
            onChanged();
            return this;
        }

        /**
         * <code>uint64 oldAfterUsed = 13;</code>
         *
         * @return The oldAfterUsed.
         */
        @Override
        public long getOldAfterUsed() {
            return oldAfterUsed_;
        }

        /**
         * <code>uint64 oldAfterUsed = 13;</code>
         *
         * @param value The oldAfterUsed to set.
         * @return This builder for chaining.
         */
        public Builder setOldAfterUsed(long value) {

            oldAfterUsed_ = value;
            // 0x00001000 (4096) is bit 12, the mask for field 13.
            bitField0_ |= 0x00001000;
            onChanged();
            return this;
        }

        /**
         * <code>uint64 oldAfterUsed = 13;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearOldAfterUsed() {
            bitField0_ = (bitField0_ & ~0x00001000);
            oldAfterUsed_ = 0L;
            onChanged();
            return this;
        }

        /**
         * <code>uint64 metaspaceAfterUsed = 14;</code>
         *
         * @return The metaspaceAfterUsed.
         */
        @Override
        public long getMetaspaceAfterUsed() {
            return metaspaceAfterUsed_;
        }

        /**
         * <code>uint64 metaspaceAfterUsed = 14;</code>
         *
         * @param value The metaspaceAfterUsed to set.
         * @return This builder for chaining.
         */
        public Builder setMetaspaceAfterUsed(long value) {

            metaspaceAfterUsed_ = value;
            // 0x00002000 (8192) is bit 13, the mask for field 14.
            bitField0_ |= 0x00002000;
            onChanged();
            return this;
        }

        /**
         * <code>uint64 metaspaceAfterUsed = 14;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearMetaspaceAfterUsed() {
            bitField0_ = (bitField0_ & ~0x00002000);
            metaspaceAfterUsed_ = 0L;
            onChanged();
            return this;
        }

        /**
         * <code>uint64 metaspaceCommitted = 15;</code>
         *
         * @return The metaspaceCommitted.
         */
        @Override
        public long getMetaspaceCommitted() {
            return metaspaceCommitted_;
        }

        /**
         * <code>uint64 metaspaceCommitted = 15;</code>
         *
         * @param value The metaspaceCommitted to set.
         * @return This builder for chaining.
         */
        public Builder setMetaspaceCommitted(long value) {

            metaspaceCommitted_ = value;
            // 0x00004000 (16384) is bit 14, the mask for field 15. Each bit must match the test in
            // buildPartial0 and the read in mergeFrom, or the value would be dropped on build.
            bitField0_ |= 0x00004000;
            onChanged();
            return this;
        }

        /**
         * <code>uint64 metaspaceCommitted = 15;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearMetaspaceCommitted() {
            // Clearing only bit 14 leaves the other fourteen fields marked as they were.
            bitField0_ = (bitField0_ & ~0x00004000);
            metaspaceCommitted_ = 0L;
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
            // Replaces, rather than merges, the unknown fields carried into the next build.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
            // Adds to the existing unknown fields. mergeFrom(MemoryDetail) uses this so leftover
            // wire data from both sources is kept.
            return super.mergeUnknownFields(unknownFields);
        }

    }

    /**
     * Has all counters at 0 and no unknown fields. mergeFrom and toBuilder compare against it by
     * identity to skip useless work.
     */
    private static final MemoryDetail DEFAULT_INSTANCE;

    static {
        // Set in the static initializer, so newBuilder, which calls DEFAULT_INSTANCE.toBuilder,
        // works as soon as the class is loaded.
        DEFAULT_INSTANCE = new MemoryDetail();
    }

    public static MemoryDetail getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The single parser behind every parseFrom overload. It fills a fresh Builder and returns
     * buildPartial, so no initialization check runs on success.
     */
    private static final Parser<MemoryDetail> PARSER = new AbstractParser<MemoryDetail>() {
        @Override
        public MemoryDetail parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            Builder builder = MemoryDetail.newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Each failure path attaches the fields read so far as the unfinished message,
                // which a caller can recover from the exception.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                // Turns a missing-field error into the parser's own exception type, keeping the
                // partial message.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (java.io.IOException e) {
                // Other I/O failures are wrapped, so parsePartialFrom throws only
                // InvalidProtocolBufferException.
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
            }
            return builder.buildPartial();
        }
    };

    /**
     * Exposes PARSER for callers that drive parsing with their own streams or registries.
     */
    public static Parser<MemoryDetail> parser() {
        return PARSER;
    }

    @Override
    public Parser<MemoryDetail> getParserForType() {
        return PARSER;
    }

    @Override
    public MemoryDetail getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
