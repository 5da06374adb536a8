/*
 * Holds one snapshot of runtime figures as a protobuf message with fields numbered 1 to 12: a
 * start time, a class count, two usage doubles, used and committed counts, repeated thread and GC
 * entries, two non-heap sizes, free system memory and process resident memory. The nested Builder
 * collects values, and its bitField0_ records which scalars were set and which repeated lists it
 * owns privately; buildPartial copies them into a new RuntimeState. Bytes go out through writeTo
 * and getSerializedSize, which skip zero scalars. Bytes come in through PARSER, which runs
 * Builder.mergeFrom over the tag stream. No method of RuntimeState changes its fields after
 * building, so size and hash are cached on first use.
 */
package com.huawei.thor.profiler.message;

import com.google.protobuf.AbstractMessageLite;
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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf type {@code profiler.RuntimeState}
 */
public final class RuntimeState extends GeneratedMessageV3 implements RuntimeStateOrBuilder {
    private static final long serialVersionUID = 0L;

    // Use RuntimeState.newBuilder() to construct.
    private RuntimeState(GeneratedMessageV3.Builder<?> builder) {
        // Only base-class state is taken from the builder here. All twelve fields keep their
        // defaults until Builder.buildPartial assigns them straight after this constructor
        // returns.
        super(builder);
    }

    /**
     * Used for DEFAULT_INSTANCE and newInstance. Both repeated fields point at the shared
     * immutable empty list, so the list getters and the loops in writeTo and getSerializedSize
     * never meet null.
     */
    private RuntimeState() {
        threads_ = Collections.emptyList();
        gcActivities_ = Collections.emptyList();
    }

    /**
     * Lets the protobuf runtime create a blank instance reflectively. The parameter type only
     * limits who can call it.
     */
    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(UnusedPrivateParameter unused) {
        return new RuntimeState();
    }

    public static final Descriptors.Descriptor getDescriptor() {
        // The descriptor lives in a static field of WireMessages, so this method and
        // Builder.getDescriptor return the same object. hashCode mixes its hash in first.
        return WireMessages.internal_static_profiler_RuntimeState_descriptor;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the shared accessor table to this class and to Builder on first use. Reflective
        // access such as getField and the Builder's setField depends on that binding.
        return WireMessages.internal_static_profiler_RuntimeState_fieldAccessorTable
                                                                    .ensureFieldAccessorsInitialized(
                                                                            RuntimeState.class, Builder.class);
    }

    /**
     * Each field number is part of the wire tag, computed as number << 3 | wire type. hashCode
     * also mixes the number in, so equal values held in different fields still hash differently.
     */
    public static final int STARTTIME_FIELD_NUMBER = 1;
    /**
     * The wire type is uint64 but the value is kept in a Java long, so a value above
     * Long.MAX_VALUE reads back negative. A value of 0 is treated as unset and is not written.
     */
    private long startTime_ = 0L;

    /**
     * <pre>
     * 本次Dump的起始事件(ms)
     * </pre>
     *
     * <code>uint64 startTime = 1;</code>
     * @return The startTime.
     */
    @Override
    public long getStartTime() {
        return startTime_;
    }

    public static final int CLASSCOUNT_FIELD_NUMBER = 2;
    private long classCount_ = 0L;

    /**
     * <code>uint64 classCount = 2;</code>
     * @return The classCount.
     */
    @Override
    public long getClassCount() {
        return classCount_;
    }

    public static final int TOTALUSAGE_FIELD_NUMBER = 3;
    /**
     * The default 0.0 is not written. writeTo tests the raw bits, so -0.0 and NaN are still sent.
     */
    private double totalUsage_ = 0D;

    /**
     * <code>double totalUsage = 3;</code>
     * @return The totalUsage.
     */
    @Override
    public double getTotalUsage() {
        return totalUsage_;
    }

    public static final int TOTALUSAGEOFCURRENTPROCESS_FIELD_NUMBER = 4;
    private double totalUsageOfCurrentProcess_ = 0D;

    /**
     * <code>double totalUsageOfCurrentProcess = 4;</code>
     * @return The totalUsageOfCurrentProcess.
     */
    @Override
    public double getTotalUsageOfCurrentProcess() {
        return totalUsageOfCurrentProcess_;
    }

    public static final int USED_FIELD_NUMBER = 5;
    private long used_ = 0L;

    /**
     * <code>uint64 used = 5;</code>
     * @return The used.
     */
    @Override
    public long getUsed() {
        return used_;
    }

    public static final int COMMITTED_FIELD_NUMBER = 6;
    private long committed_ = 0L;

    /**
     * <code>uint64 committed = 6;</code>
     * @return The committed.
     */
    @Override
    public long getCommitted() {
        return committed_;
    }

    public static final int THREADS_FIELD_NUMBER = 7;
    /**
     * Holds either the shared empty list or a list handed over by Builder.buildPartial, which is
     * wrapped unmodifiable or shared from another message. The getters therefore return it
     * directly with no copy.
     */
    private List<ThreadInformation> threads_;

    /**
     * <code>repeated .profiler.ThreadInformation threads = 7;</code>
     */
    @Override
    public List<ThreadInformation> getThreadsList() {
        // Returns the stored list itself. It cannot be changed through this reference.
        return threads_;
    }

    /**
     * <code>repeated .profiler.ThreadInformation threads = 7;</code>
     */
    @Override
    public List<? extends ThreadInformationOrBuilder>
         getThreadsOrBuilderList() {
        // Returns the same list as getThreadsList, typed as the OrBuilder view that the shared
        // interface requires.
        return threads_;
    }

    /**
     * <code>repeated .profiler.ThreadInformation threads = 7;</code>
     */
    @Override
    public int getThreadsCount() {
        return threads_.size();
    }

    /**
     * <code>repeated .profiler.ThreadInformation threads = 7;</code>
     */
    @Override
    public ThreadInformation getThreads(int index) {
        // Throws IndexOutOfBoundsException for any index outside 0 to getThreadsCount() - 1.
        return threads_.get(index);
    }

    /**
     * <code>repeated .profiler.ThreadInformation threads = 7;</code>
     */
    @Override
    public ThreadInformationOrBuilder getThreadsOrBuilder(
            int index) {
        return threads_.get(index);
    }

    public static final int GCACTIVITIES_FIELD_NUMBER = 8;
    /**
     * Follows the same rules as threads_: the shared empty list, or a list that the builder has
     * made read-only or shared before handing it over.
     */
    private List<GcActivity> gcActivities_;

    /**
     * <code>repeated .profiler.GcActivity gcActivities = 8;</code>
     */
    @Override
    public List<GcActivity> getGcActivitiesList() {
        return gcActivities_;
    }

    /**
     * <code>repeated .profiler.GcActivity gcActivities = 8;</code>
     */
    @Override
    public List<? extends GcActivityOrBuilder>
         getGcActivitiesOrBuilderList() {
        return gcActivities_;
    }

    /**
     * <code>repeated .profiler.GcActivity gcActivities = 8;</code>
     */
    @Override
    public int getGcActivitiesCount() {
        return gcActivities_.size();
    }

    /**
     * <code>repeated .profiler.GcActivity gcActivities = 8;</code>
     */
    @Override
    public GcActivity getGcActivities(int index) {
        // Valid indexes run from 0 to getGcActivitiesCount() - 1. Any other index throws
        // IndexOutOfBoundsException.
        return gcActivities_.get(index);
    }

    /**
     * <code>repeated .profiler.GcActivity gcActivities = 8;</code>
     */
    @Override
    public GcActivityOrBuilder getGcActivitiesOrBuilder(
            int index) {
        return gcActivities_.get(index);
    }

    public static final int NONHEAPCOMMITTEDSIZE_FIELD_NUMBER = 9;
    /**
     * Written with tag 72 (9 << 3 | 0) only when it is not zero.
     */
    private long nonHeapCommittedSize_ = 0L;

    /**
     * <pre>
     * 该进程JVM non-heap内存最新committed字节数
     * </pre>
     *
     * <code>uint64 nonHeapCommittedSize = 9;</code>
     * @return The nonHeapCommittedSize.
     */
    @Override
    public long getNonHeapCommittedSize() {
        return nonHeapCommittedSize_;
    }

    public static final int NONHEAPUSEDSIZE_FIELD_NUMBER = 10;
    /**
     * Written with tag 80 (10 << 3 | 0) only when it is not zero.
     */
    private long nonHeapUsedSize_ = 0L;

    /**
     * <pre>
     * 该进程JVM non-heap内存最新used字节数
     * </pre>
     *
     * <code>uint64 nonHeapUsedSize = 10;</code>
     * @return The nonHeapUsedSize.
     */
    @Override
    public long getNonHeapUsedSize() {
        return nonHeapUsedSize_;
    }

    public static final int SYSTEMFREEPHYSICALMEMORYSIZE_FIELD_NUMBER = 11;
    /**
     * Written with tag 88 (11 << 3 | 0) only when it is not zero. Like the other uint64 fields it
     * is held in a signed long.
     */
    private long systemFreePhysicalMemorySize_ = 0L;

    /**
     * <pre>
     * 系统可用物理内存字节数
     * </pre>
     *
     * <code>uint64 systemFreePhysicalMemorySize = 11;</code>
     * @return The systemFreePhysicalMemorySize.
     */
    @Override
    public long getSystemFreePhysicalMemorySize() {
        return systemFreePhysicalMemorySize_;
    }

    public static final int PROCESSPHYSICALMEMORYUSEDSIZE_FIELD_NUMBER = 12;
    /**
     * Written with tag 96 (12 << 3 | 0) only when it is not zero.
     */
    private long processPhysicalMemoryUsedSize_ = 0L;

    /**
     * <pre>
     * 该进程RSS内存字节数
     * </pre>
     *
     * <code>uint64 processPhysicalMemoryUsedSize = 12;</code>
     * @return The processPhysicalMemoryUsedSize.
     */
    @Override
    public long getProcessPhysicalMemoryUsedSize() {
        return processPhysicalMemoryUsedSize_;
    }

    /**
     * Caches the answer of isInitialized: -1 means not yet computed, 1 means true and 0 means
     * false.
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

        // No field of this message is required, so the first call finds nothing to check, stores 1
        // and returns true. Later calls return at the cached test above.
        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes fields in ascending field-number order and skips each scalar that equals its default.
     * A message with every field at its default and no unknown fields therefore encodes to zero
     * bytes. Unknown fields are appended last.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (startTime_ != 0L) {
            output.writeUInt64(1, startTime_);
        }
        if (classCount_ != 0L) {
            output.writeUInt64(2, classCount_);
        }
        // Compares raw bits instead of the double value. The bits of 0.0 are all zero, so it is
        // skipped. -0.0 has the sign bit set and is written, and NaN is written too.
        if (Double.doubleToRawLongBits(totalUsage_) != 0) {
            output.writeDouble(3, totalUsage_);
        }
        if (Double.doubleToRawLongBits(totalUsageOfCurrentProcess_) != 0) {
            output.writeDouble(4, totalUsageOfCurrentProcess_);
        }
        if (used_ != 0L) {
            output.writeUInt64(5, used_);
        }
        if (committed_ != 0L) {
            output.writeUInt64(6, committed_);
        }
        // Each entry is written as its own length-delimited record with tag 58 (7 << 3 | 2). An
        // empty list writes nothing.
        for (int i = 0; i < threads_.size(); i++) {
            output.writeMessage(7, threads_.get(i));
        }
        for (int i = 0; i < gcActivities_.size(); i++) {
            // Each GC entry is written as a separate record with tag 66 (8 << 3 | 2), in list
            // order.
            output.writeMessage(8, gcActivities_.get(i));
        }
        if (nonHeapCommittedSize_ != 0L) {
            output.writeUInt64(9, nonHeapCommittedSize_);
        }
        if (nonHeapUsedSize_ != 0L) {
            output.writeUInt64(10, nonHeapUsedSize_);
        }
        if (systemFreePhysicalMemorySize_ != 0L) {
            output.writeUInt64(11, systemFreePhysicalMemorySize_);
        }
        if (processPhysicalMemoryUsedSize_ != 0L) {
            output.writeUInt64(12, processPhysicalMemoryUsedSize_);
        }
        // Passes on fields with numbers outside 1 to 12 that were kept during parsing.
        // Read-then-write therefore does not drop them.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize starts at -1 in the base class. The first computed total is stored, and
        // later calls return it without recounting.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        // Each condition below must match its counterpart in writeTo. If they differ, the size no
        // longer matches the bytes written, and any length prefix built from this size frames the
        // data wrongly.
        size = 0;
        if (startTime_ != 0L) {
            // computeUInt64Size counts the tag byte plus the varint. For example, startTime 1000
            // takes 1 + 2 = 3 bytes, because 1000 needs two 7-bit groups.
            size += CodedOutputStream
                    .computeUInt64Size(1, startTime_);
        }
        if (classCount_ != 0L) {
            size += CodedOutputStream
                    .computeUInt64Size(2, classCount_);
        }
        if (Double.doubleToRawLongBits(totalUsage_) != 0) {
            // A double always costs one tag byte plus eight fixed bytes, so a non-zero totalUsage
            // adds 9.
            size += CodedOutputStream
                    .computeDoubleSize(3, totalUsage_);
        }
        if (Double.doubleToRawLongBits(totalUsageOfCurrentProcess_) != 0) {
            size += CodedOutputStream
                    .computeDoubleSize(4, totalUsageOfCurrentProcess_);
        }
        if (used_ != 0L) {
            size += CodedOutputStream
                    .computeUInt64Size(5, used_);
        }
        if (committed_ != 0L) {
            size += CodedOutputStream
                    .computeUInt64Size(6, committed_);
        }
        for (int i = 0; i < threads_.size(); i++) {
            // computeMessageSize adds the tag, a varint length prefix and the nested entry's own
            // serialized size. A 20-byte thread entry therefore adds 1 + 1 + 20 = 22.
            size += CodedOutputStream
                    .computeMessageSize(7, threads_.get(i));
        }
        for (int i = 0; i < gcActivities_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(8, gcActivities_.get(i));
        }
        if (nonHeapCommittedSize_ != 0L) {
            size += CodedOutputStream
                    .computeUInt64Size(9, nonHeapCommittedSize_);
        }
        if (nonHeapUsedSize_ != 0L) {
            size += CodedOutputStream
                    .computeUInt64Size(10, nonHeapUsedSize_);
        }
        if (systemFreePhysicalMemorySize_ != 0L) {
            size += CodedOutputStream
                    .computeUInt64Size(11, systemFreePhysicalMemorySize_);
        }
        if (processPhysicalMemoryUsedSize_ != 0L) {
            size += CodedOutputStream
                    .computeUInt64Size(12, processPhysicalMemoryUsedSize_);
        }
        // Unknown fields add their own encoded size, which matches the bytes writeTo appends for
        // them.
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // An argument that is not a RuntimeState goes to the base class equals rather than
        // returning false straight away.
        if (!(obj instanceof RuntimeState)) {
            return super.equals(obj);
        }
        RuntimeState other = (RuntimeState) obj;

        // Compares fields in field-number order through the getters, and compares unknown fields
        // last.
        if (getStartTime()
                != other.getStartTime()) {
            return false;
        }
        if (getClassCount()
                != other.getClassCount()) {
            return false;
        }
        // doubleToLongBits makes NaN equal to NaN and tells 0.0 apart from -0.0, unlike ==. This
        // keeps equals in step with hashCode, which hashes the same bits.
        if (Double.doubleToLongBits(getTotalUsage())
                != Double.doubleToLongBits(
                other.getTotalUsage())) {
            return false;
        }
        if (Double.doubleToLongBits(getTotalUsageOfCurrentProcess())
                != Double.doubleToLongBits(
                other.getTotalUsageOfCurrentProcess())) {
            return false;
        }
        if (getUsed()
                != other.getUsed()) {
            return false;
        }
        if (getCommitted()
                != other.getCommitted()) {
            return false;
        }
        // List equality goes element by element and depends on order, so the same entries in a
        // different order make the messages unequal.
        if (!getThreadsList()
                .equals(other.getThreadsList())) {
            return false;
        }
        if (!getGcActivitiesList()
                .equals(other.getGcActivitiesList())) {
            return false;
        }
        if (getNonHeapCommittedSize()
                != other.getNonHeapCommittedSize()) {
            return false;
        }
        if (getNonHeapUsedSize()
                != other.getNonHeapUsedSize()) {
            return false;
        }
        if (getSystemFreePhysicalMemorySize()
                != other.getSystemFreePhysicalMemorySize()) {
            return false;
        }
        if (getProcessPhysicalMemoryUsedSize()
                != other.getProcessPhysicalMemoryUsedSize()) {
            return false;
        }
        if (!getUnknownFields().equals(other.getUnknownFields())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // memoizedHashCode is 0 until computed. A hash that happens to be 0 is recomputed on each
        // call but is still the same value.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Starts from 41 and mixes in the descriptor. For each field it multiplies by 37 before
        // adding the field number, and by 53 before adding the value's hash. Unknown fields come
        // last with 29. int overflow just wraps.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + STARTTIME_FIELD_NUMBER;
        // Internal.hashLong folds the 64-bit value into an int by XOR of its high and low halves.
        hash = (53 * hash) + Internal.hashLong(
                getStartTime());
        hash = (37 * hash) + CLASSCOUNT_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getClassCount());
        hash = (37 * hash) + TOTALUSAGE_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                Double.doubleToLongBits(getTotalUsage()));
        hash = (37 * hash) + TOTALUSAGEOFCURRENTPROCESS_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                Double.doubleToLongBits(getTotalUsageOfCurrentProcess()));
        hash = (37 * hash) + USED_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getUsed());
        hash = (37 * hash) + COMMITTED_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getCommitted());
        // Repeated fields are mixed in only when non-empty, while scalars are mixed in even at 0.
        // The rule is fixed, so messages that are equal always get the same hash.
        if (getThreadsCount() > 0) {
            hash = (37 * hash) + THREADS_FIELD_NUMBER;
            hash = (53 * hash) + getThreadsList().hashCode();
        }
        if (getGcActivitiesCount() > 0) {
            hash = (37 * hash) + GCACTIVITIES_FIELD_NUMBER;
            hash = (53 * hash) + getGcActivitiesList().hashCode();
        }
        hash = (37 * hash) + NONHEAPCOMMITTEDSIZE_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getNonHeapCommittedSize());
        hash = (37 * hash) + NONHEAPUSEDSIZE_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getNonHeapUsedSize());
        hash = (37 * hash) + SYSTEMFREEPHYSICALMEMORYSIZE_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getSystemFreePhysicalMemorySize());
        hash = (37 * hash) + PROCESSPHYSICALMEMORYUSEDSIZE_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getProcessPhysicalMemoryUsedSize());
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static RuntimeState parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        // Each parseFrom overload hands off to PARSER. A malformed input throws
        // InvalidProtocolBufferException instead of returning part of a message.
        return PARSER.parseFrom(data);
    }

    public static RuntimeState parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // The registry goes on to Builder.mergeFrom, which rejects null and passes it to the
        // nested ThreadInformation and GcActivity reads.
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static RuntimeState parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static RuntimeState parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static RuntimeState parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        // The whole array is read as one message, with no length prefix.
        return PARSER.parseFrom(data);
    }

    public static RuntimeState parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static RuntimeState parseFrom(InputStream input)
            throws IOException {
        // parseWithIOException unwraps a stream failure, so the caller sees the original
        // IOException and not the parse exception that wrapped it.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static RuntimeState parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static RuntimeState parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length first, then exactly that many bytes. This lets several messages
        // follow one another on one stream, written with writeDelimitedTo.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static RuntimeState parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static RuntimeState parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static RuntimeState parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        // Returns a new, empty Builder, the same as newBuilder().
        return newBuilder();
    }

    public static Builder newBuilder() {
        // DEFAULT_INSTANCE.toBuilder() takes the first branch of toBuilder, so the result is
        // simply a new empty Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(RuntimeState prototype) {
        // Starts empty and merges the prototype, so only its non-default scalars and non-empty
        // lists are taken. The lists are shared rather than copied until this builder changes
        // them.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // Merging the default instance would change nothing, so that merge is skipped. Every other
        // message is copied into a new builder through mergeFrom(RuntimeState).
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(BuilderParent parent) {
        // Used when this message sits inside an outer builder. The parent is given to the base
        // Builder, which tells it whenever this builder changes.
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * Protobuf type {@code profiler.RuntimeState}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:profiler.RuntimeState)
            RuntimeStateOrBuilder {
        /**
         * The bits 0x01 to 0x20 mark fields 1 to 6 as set, and 0x100 to 0x800 mark fields 9 to 12.
         * The bits 0x40 and 0x80 mean this builder owns a private, changeable ArrayList for
         * threads_ or gcActivities_.
         */
        private int bitField0_;

        public static final Descriptors.Descriptor
        getDescriptor() {
            return WireMessages.internal_static_profiler_RuntimeState_descriptor;
        }

        @Override
        protected FieldAccessorTable
             internalGetFieldAccessorTable() {
            return WireMessages.internal_static_profiler_RuntimeState_fieldAccessorTable
                           .ensureFieldAccessorsInitialized(
                                   RuntimeState.class, Builder.class);
        }

        /**
         * Private: builders are only obtained through newBuilder, toBuilder or newBuilderForType.
         */
        private Builder() {
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
        }

        @Override
        public Builder clear() {
            // Resets every scalar to 0 and drops all set and ownership bits. An existing field
            // builder is emptied in place instead of discarded, and the plain list stays null
            // beside it.
            super.clear();
            bitField0_ = 0;
            startTime_ = 0L;
            classCount_ = 0L;
            totalUsage_ = 0D;
            totalUsageOfCurrentProcess_ = 0D;
            used_ = 0L;
            committed_ = 0L;
            if (threadsBuilder_ == null) {
                threads_ = Collections.emptyList();
            } else {
                // threads_ stays null while threadsBuilder_ exists, because the two never hold the
                // entries at the same time.
                threads_ = null;
                threadsBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000040);
            if (gcActivitiesBuilder_ == null) {
                gcActivities_ = Collections.emptyList();
            } else {
                gcActivities_ = null;
                gcActivitiesBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000080);
            nonHeapCommittedSize_ = 0L;
            nonHeapUsedSize_ = 0L;
            systemFreePhysicalMemorySize_ = 0L;
            processPhysicalMemoryUsedSize_ = 0L;
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return WireMessages.internal_static_profiler_RuntimeState_descriptor;
        }

        @Override
        public RuntimeState getDefaultInstanceForType() {
            return RuntimeState.getDefaultInstance();
        }

        @Override
        public RuntimeState build() {
            // As no field is required, a freshly built result reports initialized, so in practice
            // this test does not throw.
            RuntimeState result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public RuntimeState buildPartial() {
            // Skips the required-field test. The lists are handed over first, and the scalars are
            // copied only if any bit is set. onBuilt then tells the base builder that a result has
            // been taken.
            RuntimeState result = new RuntimeState(this);
            // Always runs, because even an untouched builder must give the result its lists, which
            // may be just the shared empty list.
            buildPartialRepeatedFields(result);
            // buildPartial0 tests each scalar bit on its own, so entering it with only a list bit
            // set copies nothing. With no bits at all, the result keeps its field initializers'
            // zeros.
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            onBuilt();
            return result;
        }

        /**
         * Hands each list to the message. If the list was the builder's own ArrayList, it is first
         * made read-only and ownership is dropped, so later edits here cannot reach the built
         * message.
         */
        private void buildPartialRepeatedFields(RuntimeState result) {
            if (threadsBuilder_ == null) {
                if (((bitField0_ & 0x00000040) != 0)) {
                    // For example, after addThreads(a), bit 0x40 is set and threads_ is a private
                    // list [a]. build wraps it and clears the bit, so a later addThreads(b) copies
                    // [a] into a new list before adding b, and the first message still holds [a].
                    threads_ = Collections.unmodifiableList(threads_);
                    bitField0_ = (bitField0_ & ~0x00000040);
                }
                result.threads_ = threads_;
            } else {
                // Takes the list from the field builder, which assembles it from any nested
                // builders handed out by getThreadsBuilder.
                result.threads_ = threadsBuilder_.build();
            }
            if (gcActivitiesBuilder_ == null) {
                if (((bitField0_ & 0x00000080) != 0)) {
                    gcActivities_ = Collections.unmodifiableList(gcActivities_);
                    bitField0_ = (bitField0_ & ~0x00000080);
                }
                result.gcActivities_ = gcActivities_;
            } else {
                result.gcActivities_ = gcActivitiesBuilder_.build();
            }
        }

        private void buildPartial0(RuntimeState result) {
            // Reads the bits once into a local, so every test below sees the same value.
            int from_bitField0_ = bitField0_;
            // Copies a scalar only when its bit is set. Setting a field to 0 explicitly also sets
            // the bit, and copying that 0 gives the same result as skipping it.
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.startTime_ = startTime_;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.classCount_ = classCount_;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                result.totalUsage_ = totalUsage_;
            }
            if (((from_bitField0_ & 0x00000008) != 0)) {
                result.totalUsageOfCurrentProcess_ = totalUsageOfCurrentProcess_;
            }
            if (((from_bitField0_ & 0x00000010) != 0)) {
                result.used_ = used_;
            }
            if (((from_bitField0_ & 0x00000020) != 0)) {
                result.committed_ = committed_;
            }
            if (((from_bitField0_ & 0x00000100) != 0)) {
                result.nonHeapCommittedSize_ = nonHeapCommittedSize_;
            }
            if (((from_bitField0_ & 0x00000200) != 0)) {
                result.nonHeapUsedSize_ = nonHeapUsedSize_;
            }
            if (((from_bitField0_ & 0x00000400) != 0)) {
                result.systemFreePhysicalMemorySize_ = systemFreePhysicalMemorySize_;
            }
            if (((from_bitField0_ & 0x00000800) != 0)) {
                result.processPhysicalMemoryUsedSize_ = processPhysicalMemoryUsedSize_;
            }
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            // This and the neighbouring overrides only narrow the return type to Builder, so
            // chained calls keep the concrete type.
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
                int index,
                Object value) {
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
            // Another RuntimeState takes the typed path below, which reads its fields directly.
            // Any other message goes through the base class merge.
            if (other instanceof RuntimeState) {
                return mergeFrom((RuntimeState) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(RuntimeState other) {
            // Identity is enough here, as DEFAULT_INSTANCE is a single shared object. Merging it
            // would change nothing.
            if (other == RuntimeState.getDefaultInstance()) {
                return this;
            }
            // A zero in other counts as unset. For example, if this builder has startTime 5 and
            // other has startTime 0 and classCount 7, the result keeps startTime 5 and takes
            // classCount 7.
            if (other.getStartTime() !=
                    0L) {
                setStartTime(other.getStartTime());
            }
            if (other.getClassCount() !=
                    0L) {
                setClassCount(other.getClassCount());
            }
            // The test uses ==, under which -0.0 equals 0D, so a -0.0 in other leaves this
            // builder's value unchanged.
            if (other.getTotalUsage() != 0D) {
                setTotalUsage(other.getTotalUsage());
            }
            if (other.getTotalUsageOfCurrentProcess() != 0D) {
                setTotalUsageOfCurrentProcess(other.getTotalUsageOfCurrentProcess());
            }
            if (other.getUsed() !=
                    0L) {
                setUsed(other.getUsed());
            }
            if (other.getCommitted() !=
                    0L) {
                setCommitted(other.getCommitted());
            }
            // Without a field builder, an empty local list adopts other's list directly. A
            // non-empty local list is made private first and then extended in order.
            if (threadsBuilder_ == null) {
                if (!other.threads_.isEmpty()) {
                    if (threads_.isEmpty()) {
                        // The list is shared, not copied: other's list is either the empty list or
                        // read-only. Clearing bit 0x40 makes ensureThreadsIsMutable copy it before
                        // any change here.
                        threads_ = other.threads_;
                        bitField0_ = (bitField0_ & ~0x00000040);
                    } else {
                        ensureThreadsIsMutable();
                        threads_.addAll(other.threads_);
                    }
                    // Tells the parent builder, if there is one, that this builder has changed.
                    onChanged();
                }
            } else {
                if (!other.threads_.isEmpty()) {
                    // An existing but empty field builder is disposed and replaced by other's
                    // shared list, so the entries are not wrapped one by one. A new field builder
                    // is made at once only when alwaysUseFieldBuilders is set; otherwise
                    // getThreadsFieldBuilder makes it on first need.
                    if (threadsBuilder_.isEmpty()) {
                        threadsBuilder_.dispose();
                        threadsBuilder_ = null;
                        threads_ = other.threads_;
                        bitField0_ = (bitField0_ & ~0x00000040);
                        threadsBuilder_ =
                                RuntimeState.alwaysUseFieldBuilders
                                        ? getThreadsFieldBuilder() : null;
                    } else {
                        // New entries are appended after the existing ones, and their order is
                        // kept.
                        threadsBuilder_.addAllMessages(other.threads_);
                    }
                }
            }
            if (gcActivitiesBuilder_ == null) {
                if (!other.gcActivities_.isEmpty()) {
                    // gcActivities follows the same sharing rule as threads: an empty local list
                    // adopts other's list without copying and drops bit 0x80.
                    if (gcActivities_.isEmpty()) {
                        gcActivities_ = other.gcActivities_;
                        bitField0_ = (bitField0_ & ~0x00000080);
                    } else {
                        ensureGcActivitiesIsMutable();
                        gcActivities_.addAll(other.gcActivities_);
                    }
                    onChanged();
                }
            } else {
                if (!other.gcActivities_.isEmpty()) {
                    // An empty field builder for GC entries is dropped and replaced by other's
                    // list, in the same way as for threads.
                    if (gcActivitiesBuilder_.isEmpty()) {
                        gcActivitiesBuilder_.dispose();
                        gcActivitiesBuilder_ = null;
                        gcActivities_ = other.gcActivities_;
                        bitField0_ = (bitField0_ & ~0x00000080);
                        gcActivitiesBuilder_ =
                                RuntimeState.alwaysUseFieldBuilders
                                        ? getGcActivitiesFieldBuilder() : null;
                    } else {
                        gcActivitiesBuilder_.addAllMessages(other.gcActivities_);
                    }
                }
            }
            if (other.getNonHeapCommittedSize() !=
                    0L) {
                setNonHeapCommittedSize(other.getNonHeapCommittedSize());
            }
            if (other.getNonHeapUsedSize() !=
                    0L) {
                setNonHeapUsedSize(other.getNonHeapUsedSize());
            }
            if (other.getSystemFreePhysicalMemorySize() !=
                    0L) {
                setSystemFreePhysicalMemorySize(other.getSystemFreePhysicalMemorySize());
            }
            if (other.getProcessPhysicalMemoryUsedSize() !=
                    0L) {
                setProcessPhysicalMemoryUsedSize(other.getProcessPhysicalMemoryUsedSize());
            }
            // Unknown fields from other are merged into this builder's set rather than replacing
            // it.
            this.mergeUnknownFields(other.getUnknownFields());
            // This final onChanged also covers the field-builder branches above, which do not call
            // it themselves.
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No field is required, so any builder state can be built.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // A null registry is rejected before any bytes are read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                // Reads tag and value pairs until the input ends or an end-group tag appears. A
                // later value for the same scalar overwrites an earlier one, and repeated entries
                // build up in the order they arrive.
                while (!done) {
                    // readTag returns 0 at the end of input, which ends the loop. Any other tag is
                    // the field number shifted left by 3 and ORed with the wire type.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // 8 is 1 << 3 | 0, which is field 1 as a varint. Tags 16, 40 and 48 are
                        // fields 2, 5 and 6 the same way.
                        case 8: {
                            startTime_ = input.readUInt64();
                            bitField0_ |= 0x00000001;
                            break;
                        } case 16: {
                            classCount_ = input.readUInt64();
                            bitField0_ |= 0x00000002;
                            break;
                        } case 25: {
                            totalUsage_ = input.readDouble();
                            bitField0_ |= 0x00000004;
                            break;
                        } case 33: {
                            totalUsageOfCurrentProcess_ = input.readDouble();
                            bitField0_ |= 0x00000008;
                            break;
                        } case 40: {
                            used_ = input.readUInt64();
                            bitField0_ |= 0x00000010;
                            break;
                        } case 48: {
                            committed_ = input.readUInt64();
                            bitField0_ |= 0x00000020;
                            break;
                        } case 58: {
                            ThreadInformation m =
                                    input.readMessage(
                                            ThreadInformation.parser(),
                                            extensionRegistry);
                            if (threadsBuilder_ == null) {
                                ensureThreadsIsMutable();
                                threads_.add(m);
                            } else {
                                threadsBuilder_.addMessage(m);
                            }
                            break;
                        } case 66: {
                            GcActivity m =
                                    input.readMessage(
                                            GcActivity.parser(),
                                            extensionRegistry);
                            if (gcActivitiesBuilder_ == null) {
                                ensureGcActivitiesIsMutable();
                                gcActivities_.add(m);
                            } else {
                                gcActivitiesBuilder_.addMessage(m);
                            }
                            break;
                        } case 72: {
                            nonHeapCommittedSize_ = input.readUInt64();
                            bitField0_ |= 0x00000100;
                            break;
                        } case 80: {
                            nonHeapUsedSize_ = input.readUInt64();
                            bitField0_ |= 0x00000200;
                            break;
                        } case 88: {
                            systemFreePhysicalMemorySize_ = input.readUInt64();
                            bitField0_ |= 0x00000400;
                            break;
                        } case 96: {
                            processPhysicalMemoryUsedSize_ = input.readUInt64();
                            bitField0_ |= 0x00000800;
                            break;
                        } default: {
                            // Every other tag is kept as an unknown field, including a known field
                            // number that arrives with a different wire type. parseUnknownField
                            // returns false only for an end-group tag, which ends this message.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // unwrapIOException gives back the original IOException when a stream read failed.
                // Other parse errors are rethrown as they are.
                throw e.unwrapIOException();
            } finally {
                // Runs whether parsing succeeds or fails, so a parent also hears about the values
                // read before an error.
                onChanged();
            }
            return this;
        }
        /**
         * The builder's own copies of the scalars start at 0. Each setter also sets the matching
         * bit so that buildPartial0 copies the value.
         */
        private long startTime_;

        /**
         * <pre>
         * 本次Dump的起始事件(ms)
         * </pre>
         *
         * <code>uint64 startTime = 1;</code>
         * @return The startTime.
         */
        @Override
        public long getStartTime() {
            return startTime_;
        }

        /**
         * <pre>
         * 本次Dump的起始事件(ms)
         * </pre>
         *
         * <code>uint64 startTime = 1;</code>
         * @param value The startTime to set.
         * @return This builder for chaining.
         */
        public Builder setStartTime(long value) {

            // Any long is accepted, including 0. A negative long stands on the wire for a uint64
            // value above Long.MAX_VALUE.
            startTime_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 本次Dump的起始事件(ms)
         * </pre>
         *
         * <code>uint64 startTime = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearStartTime() {
            // Drops the bit as well as the value, so buildPartial0 skips this field and the result
            // keeps its own 0.
            bitField0_ = (bitField0_ & ~0x00000001);
            startTime_ = 0L;
            onChanged();
            return this;
        }

        private long classCount_;

        /**
         * <code>uint64 classCount = 2;</code>
         * @return The classCount.
         */
        @Override
        public long getClassCount() {
            return classCount_;
        }

        /**
         * <code>uint64 classCount = 2;</code>
         * @param value The classCount to set.
         * @return This builder for chaining.
         */
        public Builder setClassCount(long value) {

            classCount_ = value;
            // Bit 0x02 is set even when the value is 0, which marks the field as assigned.
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * <code>uint64 classCount = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearClassCount() {
            bitField0_ = (bitField0_ & ~0x00000002);
            classCount_ = 0L;
            onChanged();
            return this;
        }

        private double totalUsage_;

        /**
         * <code>double totalUsage = 3;</code>
         * @return The totalUsage.
         */
        @Override
        public double getTotalUsage() {
            return totalUsage_;
        }

        /**
         * <code>double totalUsage = 3;</code>
         * @param value The totalUsage to set.
         * @return This builder for chaining.
         */
        public Builder setTotalUsage(double value) {

            totalUsage_ = value;
            // Any double is stored, including NaN and -0.0. Bit 0x04 marks the field as assigned.
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * <code>double totalUsage = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearTotalUsage() {
            bitField0_ = (bitField0_ & ~0x00000004);
            totalUsage_ = 0D;
            onChanged();
            return this;
        }

        private double totalUsageOfCurrentProcess_;

        /**
         * <code>double totalUsageOfCurrentProcess = 4;</code>
         * @return The totalUsageOfCurrentProcess.
         */
        @Override
        public double getTotalUsageOfCurrentProcess() {
            return totalUsageOfCurrentProcess_;
        }

        /**
         * <code>double totalUsageOfCurrentProcess = 4;</code>
         * @param value The totalUsageOfCurrentProcess to set.
         * @return This builder for chaining.
         */
        public Builder setTotalUsageOfCurrentProcess(double value) {

            totalUsageOfCurrentProcess_ = value;
            // Bit 0x08 marks this field for copying in buildPartial0.
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        /**
         * <code>double totalUsageOfCurrentProcess = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearTotalUsageOfCurrentProcess() {
            bitField0_ = (bitField0_ & ~0x00000008);
            totalUsageOfCurrentProcess_ = 0D;
            onChanged();
            return this;
        }

        private long used_;

        /**
         * <code>uint64 used = 5;</code>
         * @return The used.
         */
        @Override
        public long getUsed() {
            return used_;
        }

        /**
         * <code>uint64 used = 5;</code>
         * @param value The used to set.
         * @return This builder for chaining.
         */
        public Builder setUsed(long value) {

            used_ = value;
            // Bit 0x10 marks this field for copying in buildPartial0.
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }

        /**
         * <code>uint64 used = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearUsed() {
            bitField0_ = (bitField0_ & ~0x00000010);
            used_ = 0L;
            onChanged();
            return this;
        }

        private long committed_;

        /**
         * <code>uint64 committed = 6;</code>
         * @return The committed.
         */
        @Override
        public long getCommitted() {
            return committed_;
        }

        /**
         * <code>uint64 committed = 6;</code>
         * @param value The committed to set.
         * @return This builder for chaining.
         */
        public Builder setCommitted(long value) {

            committed_ = value;
            // Bit 0x20 marks this field for copying in buildPartial0.
            bitField0_ |= 0x00000020;
            onChanged();
            return this;
        }

        /**
         * <code>uint64 committed = 6;</code>
         * @return This builder for chaining.
         */
        public Builder clearCommitted() {
            bitField0_ = (bitField0_ & ~0x00000020);
            committed_ = 0L;
            onChanged();
            return this;
        }

        /**
         * Starts as the shared empty list. While bit 0x40 is off, threads_ must be copied before
         * it is changed.
         */
        private List<ThreadInformation> threads_ =
                Collections.emptyList();

        /**
         * Copies on write: the first edit after sharing or building copies the current entries
         * into a new ArrayList and sets bit 0x40, so the following edits change that list in
         * place. With three shared entries, addThreads copies the three and adds a fourth, and the
         * shared list keeps three.
         */
        private void ensureThreadsIsMutable() {
            if (!((bitField0_ & 0x00000040) != 0)) {
                threads_ = new ArrayList<ThreadInformation>(threads_);
                bitField0_ |= 0x00000040;
            }
        }

        /**
         * Made lazily by getThreadsFieldBuilder. Once it exists it holds the entries and threads_
         * is null, which is why each threads method branches on it.
         */
        private RepeatedFieldBuilderV3<
                ThreadInformation, ThreadInformation.Builder, ThreadInformationOrBuilder> threadsBuilder_;

        /**
         * <code>repeated .profiler.ThreadInformation threads = 7;</code>
         */
        @Override
        public List<ThreadInformation> getThreadsList() {
            if (threadsBuilder_ == null) {
                // Wrapped so that callers cannot change the builder's list through the returned
                // view.
                return Collections.unmodifiableList(threads_);
            } else {
                return threadsBuilder_.getMessageList();
            }
        }

        /**
         * <code>repeated .profiler.ThreadInformation threads = 7;</code>
         */
        @Override
        public int getThreadsCount() {
            if (threadsBuilder_ == null) {
                return threads_.size();
            } else {
                return threadsBuilder_.getCount();
            }
        }

        /**
         * <code>repeated .profiler.ThreadInformation threads = 7;</code>
         */
        @Override
        public ThreadInformation getThreads(int index) {
            if (threadsBuilder_ == null) {
                return threads_.get(index);
            } else {
                return threadsBuilder_.getMessage(index);
            }
        }

        /**
         * <code>repeated .profiler.ThreadInformation threads = 7;</code>
         */
        public Builder setThreads(
                int index, ThreadInformation value) {
            if (threadsBuilder_ == null) {
                // Null is rejected here. In the other branch the field builder receives the value
                // instead.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureThreadsIsMutable();
                threads_.set(index, value);
                onChanged();
            } else {
                threadsBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * <code>repeated .profiler.ThreadInformation threads = 7;</code>
         */
        public Builder setThreads(
                int index, ThreadInformation.Builder builderForValue) {
            if (threadsBuilder_ == null) {
                ensureThreadsIsMutable();
                // builderForValue.build() makes a new message, so later changes to that builder do
                // not reach this list.
                threads_.set(index, builderForValue.build());
                onChanged();
            } else {
                threadsBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .profiler.ThreadInformation threads = 7;</code>
         */
        public Builder addThreads(ThreadInformation value) {
            if (threadsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureThreadsIsMutable();
                threads_.add(value);
                onChanged();
            } else {
                threadsBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * <code>repeated .profiler.ThreadInformation threads = 7;</code>
         */
        public Builder addThreads(
                int index, ThreadInformation value) {
            if (threadsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureThreadsIsMutable();
                threads_.add(index, value);
                onChanged();
            } else {
                threadsBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * <code>repeated .profiler.ThreadInformation threads = 7;</code>
         */
        public Builder addThreads(
                ThreadInformation.Builder builderForValue) {
            if (threadsBuilder_ == null) {
                ensureThreadsIsMutable();
                threads_.add(builderForValue.build());
                onChanged();
            } else {
                threadsBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .profiler.ThreadInformation threads = 7;</code>
         */
        public Builder addThreads(
                int index, ThreadInformation.Builder builderForValue) {
            if (threadsBuilder_ == null) {
                ensureThreadsIsMutable();
                threads_.add(index, builderForValue.build());
                onChanged();
            } else {
                threadsBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .profiler.ThreadInformation threads = 7;</code>
         */
        public Builder addAllThreads(
                Iterable<? extends ThreadInformation> values) {
            if (threadsBuilder_ == null) {
                ensureThreadsIsMutable();
                // AbstractMessageLite.Builder.addAll appends each value in turn and throws
                // NullPointerException for a null element.
                AbstractMessageLite.Builder.addAll(values, threads_);
                onChanged();
            } else {
                threadsBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * <code>repeated .profiler.ThreadInformation threads = 7;</code>
         */
        public Builder clearThreads() {
            if (threadsBuilder_ == null) {
                // Goes back to the shared empty list and drops ownership instead of clearing in
                // place. While the bit is off, the old list may be read-only or shared with a
                // built message.
                threads_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000040);
                onChanged();
            } else {
                threadsBuilder_.clear();
            }
            return this;
        }

        /**
         * <code>repeated .profiler.ThreadInformation threads = 7;</code>
         */
        public Builder removeThreads(int index) {
            if (threadsBuilder_ == null) {
                ensureThreadsIsMutable();
                // The list is made private first because it may be shared or read-only. An index
                // out of range then throws IndexOutOfBoundsException.
                threads_.remove(index);
                onChanged();
            } else {
                threadsBuilder_.remove(index);
            }
            return this;
        }

        /**
         * <code>repeated .profiler.ThreadInformation threads = 7;</code>
         */
        public ThreadInformation.Builder getThreadsBuilder(
                int index) {
            // Switches this field to field-builder mode and returns an editable nested builder.
            // Its edits appear in the next build.
            return getThreadsFieldBuilder().getBuilder(index);
        }

        /**
         * <code>repeated .profiler.ThreadInformation threads = 7;</code>
         */
        @Override
        public ThreadInformationOrBuilder getThreadsOrBuilder(
                int index) {
            if (threadsBuilder_ == null) {
                return threads_.get(index);
            } else {
                return threadsBuilder_.getMessageOrBuilder(index);
            }
        }

        /**
         * <code>repeated .profiler.ThreadInformation threads = 7;</code>
         */
        @Override
        public List<? extends ThreadInformationOrBuilder>
             getThreadsOrBuilderList() {
            if (threadsBuilder_ != null) {
                return threadsBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(threads_);
            }
        }

        /**
         * <code>repeated .profiler.ThreadInformation threads = 7;</code>
         */
        public ThreadInformation.Builder addThreadsBuilder() {
            // Appends a default ThreadInformation and returns its builder, so the caller fills in
            // the new entry in place.
            return getThreadsFieldBuilder().addBuilder(
                    ThreadInformation.getDefaultInstance());
        }

        /**
         * <code>repeated .profiler.ThreadInformation threads = 7;</code>
         */
        public ThreadInformation.Builder addThreadsBuilder(
                int index) {
            return getThreadsFieldBuilder().addBuilder(
                    index, ThreadInformation.getDefaultInstance());
        }

        /**
         * <code>repeated .profiler.ThreadInformation threads = 7;</code>
         */
        public List<ThreadInformation.Builder>
             getThreadsBuilderList() {
            return getThreadsFieldBuilder().getBuilderList();
        }

        private RepeatedFieldBuilderV3<
                ThreadInformation, ThreadInformation.Builder, ThreadInformationOrBuilder>
                getThreadsFieldBuilder() {
            if (threadsBuilder_ == null) {
                // Moves the current list into a RepeatedFieldBuilderV3. Bit 0x40 tells it whether
                // the list is private and can be edited without a copy. The parent and isClean let
                // it report changes upward.
                threadsBuilder_ = new RepeatedFieldBuilderV3<
                        ThreadInformation, ThreadInformation.Builder, ThreadInformationOrBuilder>(
                                threads_,
                                ((bitField0_ & 0x00000040) != 0),
                                getParentForChildren(),
                                isClean());
                // Nulled so that no method reads a stale list beside the field builder.
                threads_ = null;
            }
            return threadsBuilder_;
        }

        /**
         * Starts as the shared empty list. Bit 0x80 stays off until ensureGcActivitiesIsMutable
         * makes a private copy.
         */
        private List<GcActivity> gcActivities_ =
                Collections.emptyList();

        /**
         * The first change after sharing copies the GC entries into a new ArrayList and sets bit
         * 0x80. Later changes reuse that list.
         */
        private void ensureGcActivitiesIsMutable() {
            if (!((bitField0_ & 0x00000080) != 0)) {
                gcActivities_ = new ArrayList<GcActivity>(gcActivities_);
                bitField0_ |= 0x00000080;
            }
        }

        /**
         * Made on first call to getGcActivitiesFieldBuilder. While it is set, gcActivities_ is
         * null and all GC entries live here.
         */
        private RepeatedFieldBuilderV3<
                GcActivity, GcActivity.Builder, GcActivityOrBuilder> gcActivitiesBuilder_;

        /**
         * <code>repeated .profiler.GcActivity gcActivities = 8;</code>
         */
        @Override
        public List<GcActivity> getGcActivitiesList() {
            if (gcActivitiesBuilder_ == null) {
                return Collections.unmodifiableList(gcActivities_);
            } else {
                return gcActivitiesBuilder_.getMessageList();
            }
        }

        /**
         * <code>repeated .profiler.GcActivity gcActivities = 8;</code>
         */
        @Override
        public int getGcActivitiesCount() {
            if (gcActivitiesBuilder_ == null) {
                return gcActivities_.size();
            } else {
                return gcActivitiesBuilder_.getCount();
            }
        }

        /**
         * <code>repeated .profiler.GcActivity gcActivities = 8;</code>
         */
        @Override
        public GcActivity getGcActivities(int index) {
            if (gcActivitiesBuilder_ == null) {
                return gcActivities_.get(index);
            } else {
                return gcActivitiesBuilder_.getMessage(index);
            }
        }

        /**
         * <code>repeated .profiler.GcActivity gcActivities = 8;</code>
         */
        public Builder setGcActivities(
                int index, GcActivity value) {
            if (gcActivitiesBuilder_ == null) {
                // A null value is rejected before the list is copied or changed.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureGcActivitiesIsMutable();
                gcActivities_.set(index, value);
                onChanged();
            } else {
                gcActivitiesBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * <code>repeated .profiler.GcActivity gcActivities = 8;</code>
         */
        public Builder setGcActivities(
                int index, GcActivity.Builder builderForValue) {
            if (gcActivitiesBuilder_ == null) {
                ensureGcActivitiesIsMutable();
                // The builder is built into a new message at this moment, and that message is what
                // gets stored.
                gcActivities_.set(index, builderForValue.build());
                onChanged();
            } else {
                gcActivitiesBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .profiler.GcActivity gcActivities = 8;</code>
         */
        public Builder addGcActivities(GcActivity value) {
            if (gcActivitiesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureGcActivitiesIsMutable();
                gcActivities_.add(value);
                onChanged();
            } else {
                gcActivitiesBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * <code>repeated .profiler.GcActivity gcActivities = 8;</code>
         */
        public Builder addGcActivities(
                int index, GcActivity value) {
            if (gcActivitiesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureGcActivitiesIsMutable();
                gcActivities_.add(index, value);
                onChanged();
            } else {
                gcActivitiesBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * <code>repeated .profiler.GcActivity gcActivities = 8;</code>
         */
        public Builder addGcActivities(
                GcActivity.Builder builderForValue) {
            if (gcActivitiesBuilder_ == null) {
                ensureGcActivitiesIsMutable();
                gcActivities_.add(builderForValue.build());
                onChanged();
            } else {
                gcActivitiesBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .profiler.GcActivity gcActivities = 8;</code>
         */
        public Builder addGcActivities(
                int index, GcActivity.Builder builderForValue) {
            if (gcActivitiesBuilder_ == null) {
                ensureGcActivitiesIsMutable();
                gcActivities_.add(index, builderForValue.build());
                onChanged();
            } else {
                gcActivitiesBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .profiler.GcActivity gcActivities = 8;</code>
         */
        public Builder addAllGcActivities(
                Iterable<? extends GcActivity> values) {
            if (gcActivitiesBuilder_ == null) {
                ensureGcActivitiesIsMutable();
                // The list is made private first, then every value is appended in iteration order.
                AbstractMessageLite.Builder.addAll(values, gcActivities_);
                onChanged();
            } else {
                gcActivitiesBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * <code>repeated .profiler.GcActivity gcActivities = 8;</code>
         */
        public Builder clearGcActivities() {
            if (gcActivitiesBuilder_ == null) {
                // Swaps in the shared empty list instead of clearing, because the current list may
                // belong to a built message.
                gcActivities_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000080);
                onChanged();
            } else {
                gcActivitiesBuilder_.clear();
            }
            return this;
        }

        /**
         * <code>repeated .profiler.GcActivity gcActivities = 8;</code>
         */
        public Builder removeGcActivities(int index) {
            if (gcActivitiesBuilder_ == null) {
                ensureGcActivitiesIsMutable();
                // The list is made private before removal, so a message that shares the list keeps
                // all its entries.
                gcActivities_.remove(index);
                onChanged();
            } else {
                gcActivitiesBuilder_.remove(index);
            }
            return this;
        }

        /**
         * <code>repeated .profiler.GcActivity gcActivities = 8;</code>
         */
        public GcActivity.Builder getGcActivitiesBuilder(
                int index) {
            // From this call on, GC entries are kept in the field builder. The returned nested
            // builder edits the entry at index.
            return getGcActivitiesFieldBuilder().getBuilder(index);
        }

        /**
         * <code>repeated .profiler.GcActivity gcActivities = 8;</code>
         */
        @Override
        public GcActivityOrBuilder getGcActivitiesOrBuilder(
                int index) {
            if (gcActivitiesBuilder_ == null) {
                return gcActivities_.get(index);
            } else {
                return gcActivitiesBuilder_.getMessageOrBuilder(index);
            }
        }

        /**
         * <code>repeated .profiler.GcActivity gcActivities = 8;</code>
         */
        @Override
        public List<? extends GcActivityOrBuilder>
             getGcActivitiesOrBuilderList() {
            if (gcActivitiesBuilder_ != null) {
                return gcActivitiesBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(gcActivities_);
            }
        }

        /**
         * <code>repeated .profiler.GcActivity gcActivities = 8;</code>
         */
        public GcActivity.Builder addGcActivitiesBuilder() {
            // Adds a default GcActivity at the end and returns its builder for filling in.
            return getGcActivitiesFieldBuilder().addBuilder(
                    GcActivity.getDefaultInstance());
        }

        /**
         * <code>repeated .profiler.GcActivity gcActivities = 8;</code>
         */
        public GcActivity.Builder addGcActivitiesBuilder(
                int index) {
            return getGcActivitiesFieldBuilder().addBuilder(
                    index, GcActivity.getDefaultInstance());
        }

        /**
         * <code>repeated .profiler.GcActivity gcActivities = 8;</code>
         */
        public List<GcActivity.Builder>
             getGcActivitiesBuilderList() {
            return getGcActivitiesFieldBuilder().getBuilderList();
        }

        private RepeatedFieldBuilderV3<
                GcActivity, GcActivity.Builder, GcActivityOrBuilder>
                getGcActivitiesFieldBuilder() {
            if (gcActivitiesBuilder_ == null) {
                // The ownership bit 0x80 tells the new field builder whether it may edit the list
                // in place or must copy it first.
                gcActivitiesBuilder_ = new RepeatedFieldBuilderV3<
                        GcActivity, GcActivity.Builder, GcActivityOrBuilder>(
                                gcActivities_,
                                ((bitField0_ & 0x00000080) != 0),
                                getParentForChildren(),
                                isClean());
                // Cleared so that GC entries have only one holder, the field builder.
                gcActivities_ = null;
            }
            return gcActivitiesBuilder_;
        }

        private long nonHeapCommittedSize_;

        /**
         * <pre>
         * 该进程JVM non-heap内存最新committed字节数
         * </pre>
         *
         * <code>uint64 nonHeapCommittedSize = 9;</code>
         * @return The nonHeapCommittedSize.
         */
        @Override
        public long getNonHeapCommittedSize() {
            return nonHeapCommittedSize_;
        }

        /**
         * <pre>
         * 该进程JVM non-heap内存最新committed字节数
         * </pre>
         *
         * <code>uint64 nonHeapCommittedSize = 9;</code>
         * @param value The nonHeapCommittedSize to set.
         * @return This builder for chaining.
         */
        public Builder setNonHeapCommittedSize(long value) {

            nonHeapCommittedSize_ = value;
            // Bit 0x100 marks field 9 for copying in buildPartial0.
            bitField0_ |= 0x00000100;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 该进程JVM non-heap内存最新committed字节数
         * </pre>
         *
         * <code>uint64 nonHeapCommittedSize = 9;</code>
         * @return This builder for chaining.
         */
        public Builder clearNonHeapCommittedSize() {
            bitField0_ = (bitField0_ & ~0x00000100);
            nonHeapCommittedSize_ = 0L;
            onChanged();
            return this;
        }

        private long nonHeapUsedSize_;

        /**
         * <pre>
         * 该进程JVM non-heap内存最新used字节数
         * </pre>
         *
         * <code>uint64 nonHeapUsedSize = 10;</code>
         * @return The nonHeapUsedSize.
         */
        @Override
        public long getNonHeapUsedSize() {
            return nonHeapUsedSize_;
        }

        /**
         * <pre>
         * 该进程JVM non-heap内存最新used字节数
         * </pre>
         *
         * <code>uint64 nonHeapUsedSize = 10;</code>
         * @param value The nonHeapUsedSize to set.
         * @return This builder for chaining.
         */
        public Builder setNonHeapUsedSize(long value) {

            nonHeapUsedSize_ = value;
            // Bit 0x200 marks field 10 for copying in buildPartial0.
            bitField0_ |= 0x00000200;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 该进程JVM non-heap内存最新used字节数
         * </pre>
         *
         * <code>uint64 nonHeapUsedSize = 10;</code>
         * @return This builder for chaining.
         */
        public Builder clearNonHeapUsedSize() {
            bitField0_ = (bitField0_ & ~0x00000200);
            nonHeapUsedSize_ = 0L;
            onChanged();
            return this;
        }

        private long systemFreePhysicalMemorySize_;

        /**
         * <pre>
         * 系统可用物理内存字节数
         * </pre>
         *
         * <code>uint64 systemFreePhysicalMemorySize = 11;</code>
         * @return The systemFreePhysicalMemorySize.
         */
        @Override
        public long getSystemFreePhysicalMemorySize() {
            return systemFreePhysicalMemorySize_;
        }

        /**
         * <pre>
         * 系统可用物理内存字节数
         * </pre>
         *
         * <code>uint64 systemFreePhysicalMemorySize = 11;</code>
         * @param value The systemFreePhysicalMemorySize to set.
         * @return This builder for chaining.
         */
        public Builder setSystemFreePhysicalMemorySize(long value) {

            systemFreePhysicalMemorySize_ = value;
            // Bit 0x400 marks field 11 for copying in buildPartial0.
            bitField0_ |= 0x00000400;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 系统可用物理内存字节数
         * </pre>
         *
         * <code>uint64 systemFreePhysicalMemorySize = 11;</code>
         * @return This builder for chaining.
         */
        public Builder clearSystemFreePhysicalMemorySize() {
            bitField0_ = (bitField0_ & ~0x00000400);
            systemFreePhysicalMemorySize_ = 0L;
            onChanged();
            return this;
        }

        private long processPhysicalMemoryUsedSize_;

        /**
         * <pre>
         * 该进程RSS内存字节数
         * </pre>
         *
         * <code>uint64 processPhysicalMemoryUsedSize = 12;</code>
         * @return The processPhysicalMemoryUsedSize.
         */
        @Override
        public long getProcessPhysicalMemoryUsedSize() {
            return processPhysicalMemoryUsedSize_;
        }

        /**
         * <pre>
         * 该进程RSS内存字节数
         * </pre>
         *
         * <code>uint64 processPhysicalMemoryUsedSize = 12;</code>
         * @param value The processPhysicalMemoryUsedSize to set.
         * @return This builder for chaining.
         */
        public Builder setProcessPhysicalMemoryUsedSize(long value) {

            processPhysicalMemoryUsedSize_ = value;
            // Bit 0x800 marks field 12 for copying in buildPartial0.
            bitField0_ |= 0x00000800;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 该进程RSS内存字节数
         * </pre>
         *
         * <code>uint64 processPhysicalMemoryUsedSize = 12;</code>
         * @return This builder for chaining.
         */
        public Builder clearProcessPhysicalMemoryUsedSize() {
            // Clears bit 0x800 together with the value.
            bitField0_ = (bitField0_ & ~0x00000800);
            processPhysicalMemoryUsedSize_ = 0L;
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Replaces the unknown fields collected so far. mergeUnknownFields below adds to them
            // instead.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }


        // @@protoc_insertion_point(builder_scope:profiler.RuntimeState)
    }

    // @@protoc_insertion_point(class_scope:profiler.RuntimeState)
    private static final RuntimeState DEFAULT_INSTANCE;
    static {
        // Made by the no-argument constructor, so every scalar is 0 and both lists are the shared
        // empty list. newBuilder, toBuilder and mergeFrom compare against this exact object.
        DEFAULT_INSTANCE = new RuntimeState();
    }

    public static RuntimeState getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser<RuntimeState>
            PARSER = new AbstractParser<RuntimeState>() {
        @Override
        public RuntimeState parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Each parse uses a new builder, so PARSER keeps no state between calls and can be
            // shared.
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // The fields read before the error are attached to the exception as the unfinished
                // message, so callers can inspect what arrived.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                // UninitializedMessageException is turned into the parse exception type, so every
                // failure reaches callers as InvalidProtocolBufferException.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                // A plain stream IOException is wrapped the same way. The parseFrom overloads that
                // use parseWithIOException unwrap it again.
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            // Returns without the required-field test, since the parseFrom entry points of the
            // base parser perform it.
            return builder.buildPartial();
        }
    };

    public static Parser<RuntimeState> parser() {
        // Returns the single shared PARSER that every parseFrom overload and getParserForType also
        // use.
        return PARSER;
    }

    @Override
    public Parser<RuntimeState> getParserForType() {
        return PARSER;
    }

    @Override
    public RuntimeState getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
