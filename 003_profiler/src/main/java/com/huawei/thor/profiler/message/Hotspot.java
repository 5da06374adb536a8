/*
 * Represents one profiler hotspot record as an immutable protocol buffers message with six fields:
 * four repeated sub-message lists, an int32 status and a UTF-8 string event, numbered one to six
 * on the wire. Values are assembled in the nested Builder, which keeps each list either as a plain
 * list or, once nested builders are requested, inside a RepeatedFieldBuilderV3, and records
 * per-field state in bitField0_. Parsing runs PARSER, then Builder.mergeFrom(CodedInputStream),
 * then buildPartial. Serialization runs writeTo, with sizes from getSerializedSize. The cached
 * size and hash stay valid only because a built message never changes.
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
 * <pre>
 * 热点信息
 * </pre>
 *
 * Protobuf type {@code profiler.Hotspot}
 */
public final class Hotspot extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:profiler.Hotspot)
        HotspotOrBuilder {
    private static final long serialVersionUID = 0L;

    // Use Hotspot.newBuilder() to construct.
    private Hotspot(GeneratedMessageV3.Builder<?> builder) {
        // Takes the builder's unknown fields through the superclass; the four list fields stay
        // null here until Builder.buildPartialRepeatedFields assigns them, so that step has to
        // follow this constructor before the message is used.
        super(builder);
    }

    /**
     * Called only for DEFAULT_INSTANCE and by newInstance: every list starts as the shared
     * immutable empty list and event as the empty string, which are exactly the proto3 defaults
     * that writeTo skips.
     */
    private Hotspot() {
        callTrace_ = Collections.emptyList();
        disMethodList_ = Collections.emptyList();
        kernelOriginList_ = Collections.emptyList();
        interpreterCode_ = Collections.emptyList();
        event_ = "";
    }

    @Override
    @SuppressWarnings({ "unused" })
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        // Hook through which the protobuf runtime obtains a fresh empty message of this type; the
        // parameter carries no data and only gives the method its signature.
        return new Hotspot();
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // The descriptor from WireMessages drives reflective field access and is also mixed into
        // hashCode, so messages of different types hash apart.
        return WireMessages.internal_static_profiler_Hotspot_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized fills the shared table on first use and returns it as is
        // afterwards, binding each descriptor field to the getters of this class and of Builder.
        return WireMessages.internal_static_profiler_Hotspot_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        Hotspot.class, Builder.class);
    }

    /**
     * Field numbers combine with the wire type to form the tags that Builder.mergeFrom switches
     * on: tag = (number << 3) | type, so field 1 carried as a length-delimited message (type 2)
     * arrives as tag 10.
     */
    public static final int CALLTRACE_FIELD_NUMBER = 1;
    /**
     * Set by the builder to the shared empty list, another message's list, an unmodifiable wrapper
     * or the field builder's built list; this class never mutates it, and the getters below return
     * it without copying.
     */
    @SuppressWarnings("serial")
    private List<CallTrace> callTrace_;

    /**
     * <pre>
     * CallTrace列表
     * </pre>
     *
     * <code>repeated .profiler.CallTrace callTrace = 1;</code>
     */
    @Override
    public List<CallTrace> getCallTraceList() {
        // Returns the stored list itself; no copy is made because the list is never modified after
        // the message is built.
        return callTrace_;
    }

    /**
     * <pre>
     * CallTrace列表
     * </pre>
     *
     * <code>repeated .profiler.CallTrace callTrace = 1;</code>
     */
    @Override
    public List<? extends CallTraceOrBuilder> getCallTraceOrBuilderList() {
        // Each element also implements CallTraceOrBuilder, so the same list object serves as the
        // read-only view.
        return callTrace_;
    }

    /**
     * <pre>
     * CallTrace列表
     * </pre>
     *
     * <code>repeated .profiler.CallTrace callTrace = 1;</code>
     */
    @Override
    public int getCallTraceCount() {
        return callTrace_.size();
    }

    /**
     * <pre>
     * CallTrace列表
     * </pre>
     *
     * <code>repeated .profiler.CallTrace callTrace = 1;</code>
     */
    @Override
    public CallTrace getCallTrace(int index) {
        // Index must lie in 0..count-1; anything else throws IndexOutOfBoundsException from the
        // list.
        return callTrace_.get(index);
    }

    /**
     * <pre>
     * CallTrace列表
     * </pre>
     *
     * <code>repeated .profiler.CallTrace callTrace = 1;</code>
     */
    @Override
    public CallTraceOrBuilder getCallTraceOrBuilder(
            int index) {
        return callTrace_.get(index);
    }

    /**
     * Field 2 is a varint, so it arrives under tag (2 << 3) | 0 = 16.
     */
    public static final int STATUS_FIELD_NUMBER = 2;
    /**
     * Defaults to 0, which proto3 treats as unset: writeTo and getSerializedSize omit it, and
     * Builder.mergeFrom(Hotspot) never copies a 0 over an existing value.
     */
    private int status_ = 0;

    /**
     * <pre>
     * 线程状态
     * </pre>
     *
     * <code>int32 status = 2;</code>
     */
    @Override
    public int getStatus() {
        return status_;
    }

    public static final int DISMETHODLIST_FIELD_NUMBER = 3;
    /**
     * Same ownership rules as callTrace_: filled only by Builder.buildPartialRepeatedFields and
     * never changed afterwards.
     */
    @SuppressWarnings("serial")
    private List<DisMethodInfo> disMethodList_;

    /**
     * <pre>
     * JIT方法指令信息
     * </pre>
     *
     * <code>repeated .profiler.DisMethodInfo disMethodList = 3;</code>
     */
    @Override
    public List<DisMethodInfo> getDisMethodListList() {
        return disMethodList_;
    }

    /**
     * <pre>
     * JIT方法指令信息
     * </pre>
     *
     * <code>repeated .profiler.DisMethodInfo disMethodList = 3;</code>
     */
    @Override
    public List<? extends DisMethodInfoOrBuilder> getDisMethodListOrBuilderList() {
        return disMethodList_;
    }

    /**
     * <pre>
     * JIT方法指令信息
     * </pre>
     *
     * <code>repeated .profiler.DisMethodInfo disMethodList = 3;</code>
     */
    @Override
    public int getDisMethodListCount() {
        return disMethodList_.size();
    }

    /**
     * <pre>
     * JIT方法指令信息
     * </pre>
     *
     * <code>repeated .profiler.DisMethodInfo disMethodList = 3;</code>
     */
    @Override
    public DisMethodInfo getDisMethodList(int index) {
        // Delegates to the list, so an out-of-range index throws IndexOutOfBoundsException.
        return disMethodList_.get(index);
    }

    /**
     * <pre>
     * JIT方法指令信息
     * </pre>
     *
     * <code>repeated .profiler.DisMethodInfo disMethodList = 3;</code>
     */
    @Override
    public DisMethodInfoOrBuilder getDisMethodListOrBuilder(
            int index) {
        return disMethodList_.get(index);
    }

    public static final int KERNELORIGINLIST_FIELD_NUMBER = 4;
    /**
     * Field 4, length-delimited, arrives as tag (4 << 3) | 2 = 34; the list is set once by the
     * builder and then read-only.
     */
    @SuppressWarnings("serial")
    private List<KernelMethodOrigin> kernelOriginList_;

    /**
     * <pre>
     * JIT方法信息
     * </pre>
     *
     * <code>repeated .profiler.KernelMethodOrigin kernelOriginList = 4;</code>
     */
    @Override
    public List<KernelMethodOrigin> getKernelOriginListList() {
        return kernelOriginList_;
    }

    /**
     * <pre>
     * JIT方法信息
     * </pre>
     *
     * <code>repeated .profiler.KernelMethodOrigin kernelOriginList = 4;</code>
     */
    @Override
    public List<? extends KernelMethodOriginOrBuilder> getKernelOriginListOrBuilderList() {
        return kernelOriginList_;
    }

    /**
     * <pre>
     * JIT方法信息
     * </pre>
     *
     * <code>repeated .profiler.KernelMethodOrigin kernelOriginList = 4;</code>
     */
    @Override
    public int getKernelOriginListCount() {
        return kernelOriginList_.size();
    }

    /**
     * <pre>
     * JIT方法信息
     * </pre>
     *
     * <code>repeated .profiler.KernelMethodOrigin kernelOriginList = 4;</code>
     */
    @Override
    public KernelMethodOrigin getKernelOriginList(int index) {
        return kernelOriginList_.get(index);
    }

    /**
     * <pre>
     * JIT方法信息
     * </pre>
     *
     * <code>repeated .profiler.KernelMethodOrigin kernelOriginList = 4;</code>
     */
    @Override
    public KernelMethodOriginOrBuilder getKernelOriginListOrBuilder(
            int index) {
        return kernelOriginList_.get(index);
    }

    public static final int INTERPRETERCODE_FIELD_NUMBER = 5;
    /**
     * Field 5, length-delimited, arrives as tag (5 << 3) | 2 = 42; the list is set once by the
     * builder and then read-only.
     */
    @SuppressWarnings("serial")
    private List<InterpreterCodeDis> interpreterCode_;

    /**
     * <pre>
     * 解释代码
     * </pre>
     *
     * <code>repeated .profiler.InterpreterCodeDis interpreterCode = 5;</code>
     */
    @Override
    public List<InterpreterCodeDis> getInterpreterCodeList() {
        return interpreterCode_;
    }

    /**
     * <pre>
     * 解释代码
     * </pre>
     *
     * <code>repeated .profiler.InterpreterCodeDis interpreterCode = 5;</code>
     */
    @Override
    public List<? extends InterpreterCodeDisOrBuilder> getInterpreterCodeOrBuilderList() {
        return interpreterCode_;
    }

    /**
     * <pre>
     * 解释代码
     * </pre>
     *
     * <code>repeated .profiler.InterpreterCodeDis interpreterCode = 5;</code>
     */
    @Override
    public int getInterpreterCodeCount() {
        return interpreterCode_.size();
    }

    /**
     * <pre>
     * 解释代码
     * </pre>
     *
     * <code>repeated .profiler.InterpreterCodeDis interpreterCode = 5;</code>
     */
    @Override
    public InterpreterCodeDis getInterpreterCode(int index) {
        return interpreterCode_.get(index);
    }

    /**
     * <pre>
     * 解释代码
     * </pre>
     *
     * <code>repeated .profiler.InterpreterCodeDis interpreterCode = 5;</code>
     */
    @Override
    public InterpreterCodeDisOrBuilder getInterpreterCodeOrBuilder(
            int index) {
        return interpreterCode_.get(index);
    }

    public static final int EVENT_FIELD_NUMBER = 6;
    /**
     * Holds either a String or a ByteString with the UTF-8 bytes; volatile so that the cached
     * conversion written by getEvent or getEventBytes is published to other threads reading the
     * same message.
     */
    @SuppressWarnings("serial")
    private volatile Object event_ = "";

    /**
     * <pre>
     * 事件
     * </pre>
     *
     * <code>string event = 6;</code>
     */
    @Override
    public String getEvent() {
        // Converts at most once per direction: a message parsed from bytes may hold a ByteString,
        // and the first call decodes it and stores the String so later calls return it without
        // decoding.
        Object ref = event_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            event_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 事件
     * </pre>
     *
     * <code>string event = 6;</code>
     */
    @Override
    public ByteString
    getEventBytes() {
        // Reverse caching: for an event of "ab" held as a String, the first call encodes it into a
        // two-byte ByteString and stores that; a later getEvent then decodes again and stores the
        // String back.
        Object ref = event_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            event_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Tri-state cache: -1 not yet checked, 1 initialized, 0 not initialized; nothing in this class
     * ever stores 0.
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

        // No fields are checked, so the first call records 1 and every later call returns true
        // from the fast path.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields go out in ascending number order; each list element becomes its own tagged,
        // length-prefixed record, so element order inside every list is preserved on the wire.
        for (int i = 0; i < callTrace_.size(); i++) {
            output.writeMessage(1, callTrace_.get(i));
        }
        // Skipped at 0 to match proto3 defaults; a reader still sees 0 because that is the field's
        // default.
        if (status_ != 0) {
            output.writeInt32(2, status_);
        }
        for (int i = 0; i < disMethodList_.size(); i++) {
            output.writeMessage(3, disMethodList_.get(i));
        }
        for (int i = 0; i < kernelOriginList_.size(); i++) {
            output.writeMessage(4, kernelOriginList_.get(i));
        }
        for (int i = 0; i < interpreterCode_.size(); i++) {
            output.writeMessage(5, interpreterCode_.get(i));
        }
        // isStringEmpty works on both the String and the ByteString form without converting, so
        // serialization does not disturb the cached representation.
        if (!GeneratedMessageV3.isStringEmpty(event_)) {
            GeneratedMessageV3.writeString(output, 6, event_);
        }
        // Unknown fields gathered during parsing are written last, so fields this class does not
        // know survive a parse and reserialize round trip.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize stays -1 until first computed; caching is valid because nothing changes a
        // built message's fields.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        for (int i = 0; i < callTrace_.size(); i++) {
            // Each entry costs tag + length varint + body: a CallTrace whose encoding is 5 bytes
            // on field 1 adds 1 + 1 + 5 = 7 bytes.
            size += CodedOutputStream.computeMessageSize(1, callTrace_.get(i));
        }
        if (status_ != 0) {
            // A small positive status such as 1 costs 2 bytes (tag and value), while a negative
            // int32 is sign-extended to a 10-byte varint, so -1 costs 11.
            size += CodedOutputStream.computeInt32Size(2, status_);
        }
        for (int i = 0; i < disMethodList_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(3, disMethodList_.get(i));
        }
        for (int i = 0; i < kernelOriginList_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(4, kernelOriginList_.get(i));
        }
        for (int i = 0; i < interpreterCode_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(5, interpreterCode_.get(i));
        }
        if (!GeneratedMessageV3.isStringEmpty(event_)) {
            // Counts the tag, the length varint and the UTF-8 byte length of the event, whichever
            // form is stored.
            size += GeneratedMessageV3.computeStringSize(6, event_);
        }
        size += getUnknownFields().getSerializedSize();
        // Stored so writeTo's nested length prefixes and repeated size queries reuse this value
        // instead of walking the lists again.
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // Objects of another class are passed to the superclass comparison rather than rejected
        // here.
        if (!(obj instanceof Hotspot)) {
            return super.equals(obj);
        }
        Hotspot other = (Hotspot) obj;

        // Lists compare element by element in order, so the same traces in a different order make
        // two messages unequal.
        if (!getCallTraceList()
                .equals(other.getCallTraceList())) {
            return false;
        }
        // Plain int comparison; an unset status and an explicit 0 are equal because both read as
        // 0.
        if (getStatus()
                != other.getStatus()) {
            return false;
        }
        if (!getDisMethodListList()
                .equals(other.getDisMethodListList())) {
            return false;
        }
        if (!getKernelOriginListList()
                .equals(other.getKernelOriginListList())) {
            return false;
        }
        if (!getInterpreterCodeList()
                .equals(other.getInterpreterCodeList())) {
            return false;
        }
        // Compares decoded Strings, so one side holding a ByteString and the other a String still
        // match for equal text; the call may cache the decoded form on either message.
        if (!getEvent()
                .equals(other.getEvent())) {
            return false;
        }
        // Unknown fields take part too, so two messages with identical known fields but different
        // unparsed data are unequal.
        if (!getUnknownFields().equals(other.getUnknownFields())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 0 means not computed yet; a hash that really comes out as 0 is simply recomputed on each
        // call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Starts at 41 and mixes in the descriptor's hash, so equal field values in messages of
        // different types tend to give different results.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        // Each repeated field contributes only when non-empty: first its field number times 37,
        // then its list hash times 53; empty lists leave the hash untouched.
        if (getCallTraceCount() > 0) {
            hash = (37 * hash) + CALLTRACE_FIELD_NUMBER;
            hash = (53 * hash) + getCallTraceList().hashCode();
        }
        // Status and event always contribute, even at their defaults, unlike the lists above.
        hash = (37 * hash) + STATUS_FIELD_NUMBER;
        hash = (53 * hash) + getStatus();
        if (getDisMethodListCount() > 0) {
            hash = (37 * hash) + DISMETHODLIST_FIELD_NUMBER;
            hash = (53 * hash) + getDisMethodListList().hashCode();
        }
        if (getKernelOriginListCount() > 0) {
            hash = (37 * hash) + KERNELORIGINLIST_FIELD_NUMBER;
            hash = (53 * hash) + getKernelOriginListList().hashCode();
        }
        if (getInterpreterCodeCount() > 0) {
            hash = (37 * hash) + INTERPRETERCODE_FIELD_NUMBER;
            hash = (53 * hash) + getInterpreterCodeList().hashCode();
        }
        hash = (37 * hash) + EVENT_FIELD_NUMBER;
        hash = (53 * hash) + getEvent().hashCode();
        // Unknown fields go in last with multiplier 29, matching their role in equals so equal
        // messages hash alike.
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static Hotspot parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        // Every byte-buffer, ByteString and array overload delegates to PARSER; malformed input
        // surfaces as InvalidProtocolBufferException.
        return PARSER.parseFrom(data);
    }

    public static Hotspot parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Hotspot parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Hotspot parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Hotspot parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Hotspot parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Hotspot parseFrom(InputStream input)
            throws IOException {
        // parseWithIOException lets a real I/O failure from the stream escape as IOException
        // instead of wrapping it as a protocol error.
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static Hotspot parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static Hotspot parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix, then exactly that many bytes, so several messages can be
        // written back to back on one stream and read one per call.
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static Hotspot parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static Hotspot parseFrom(
            CodedInputStream input)
            throws IOException {
        // Reads from the coded stream's current position; the other overloads reach the same
        // parser path.
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static Hotspot parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        // Instance form of newBuilder for callers that hold a message and need a builder of the
        // same type.
        return newBuilder();
    }

    public static Builder newBuilder() {
        // DEFAULT_INSTANCE.toBuilder() takes the first branch of toBuilder, so this yields an
        // empty Builder without any merge.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(Hotspot prototype) {
        // Copies the prototype's fields and unknown fields into a new builder; the prototype
        // itself stays unchanged.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so merging is skipped; any other message is
        // merged into a fresh builder, with its lists adopted by reference until an edit forces a
        // copy.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // Used when this message is edited as a nested field of an enclosing builder; changes here
        // are reported upward through onChanged.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * <pre>
     * 热点信息
     * </pre>
     *
     * Protobuf type {@code profiler.Hotspot}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:profiler.Hotspot)
            HotspotOrBuilder {
        /**
         * Bit layout: 0x01 callTrace, 0x04 disMethodList, 0x08 kernelOriginList and 0x10
         * interpreterCode mean this builder owns a private mutable ArrayList for that list; 0x02
         * status and 0x20 event mean the value was assigned and must be copied by buildPartial0.
         */
        private int bitField0_;

        public static final Descriptors.Descriptor
        getDescriptor() {
            return WireMessages.internal_static_profiler_Hotspot_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Same shared accessor table as the message class, letting reflective setField and
            // getField calls reach this builder's methods.
            return WireMessages.internal_static_profiler_Hotspot_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Hotspot.class, Builder.class);
        }

        // Construct using Hotspot.newBuilder()
        private Builder() {

        }

        private Builder(
                BuilderParent parent) {
            // The parent receives change notifications while this builder edits a nested field.
            super(parent);

        }

        @Override
        public Builder clear() {
            // Resets every field to its default. A list already moved into a field builder stays
            // in builder mode: the field builder is emptied and the plain list nulled, because the
            // accessors branch on whether the field builder is null.
            super.clear();
            bitField0_ = 0;
            if (callTraceBuilder_ == null) {
                callTrace_ = Collections.emptyList();
            } else {
                callTrace_ = null;
                callTraceBuilder_.clear();
            }
            // Dropping the ownership bit means the next edit copies the shared empty list instead
            // of writing into it.
            bitField0_ = (bitField0_ & ~0x00000001);
            status_ = 0;
            if (disMethodListBuilder_ == null) {
                disMethodList_ = Collections.emptyList();
            } else {
                disMethodList_ = null;
                disMethodListBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000004);
            if (kernelOriginListBuilder_ == null) {
                kernelOriginList_ = Collections.emptyList();
            } else {
                kernelOriginList_ = null;
                kernelOriginListBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000008);
            if (interpreterCodeBuilder_ == null) {
                interpreterCode_ = Collections.emptyList();
            } else {
                interpreterCode_ = null;
                interpreterCodeBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000010);
            // The empty string is the proto3 default; event's bit 0x20 was already cleared when
            // bitField0_ was reset above.
            event_ = "";
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return WireMessages.internal_static_profiler_Hotspot_descriptor;
        }

        @Override
        public Hotspot getDefaultInstanceForType() {
            // Returns the shared all-defaults message that newBuilder also starts from.
            return Hotspot.getDefaultInstance();
        }

        @Override
        public Hotspot build() {
            // The message's isInitialized always returns true, so the uninitialized exception is
            // never thrown here and build behaves like buildPartial.
            Hotspot result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public Hotspot buildPartial() {
            // The new message carries this builder's unknown fields; its list fields are still
            // null at this point.
            Hotspot result = new Hotspot(this);
            // Has to run before the result escapes, since the message constructor leaves every
            // list field null.
            buildPartialRepeatedFields(result);
            // buildPartialRepeatedFields has already cleared list bits 0x01, 0x04, 0x08 and 0x10,
            // so a non-zero value here means status (0x02) or event (0x20) was assigned.
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            // Marks the build as done so that later edits report themselves to a parent builder
            // again.
            onBuilt();
            return result;
        }

        private void buildPartialRepeatedFields(Hotspot result) {
            // When the builder owns a mutable list, it is wrapped unmodifiable and ownership
            // dropped, so message and builder share it read-only and any later builder edit copies
            // first, leaving the built message unchanged.
            if (callTraceBuilder_ == null) {
                if (((bitField0_ & 0x00000001) != 0)) {
                    callTrace_ = Collections.unmodifiableList(callTrace_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.callTrace_ = callTrace_;
            } else {
                // In builder mode the field builder produces the final list from its messages and
                // nested builders.
                result.callTrace_ = callTraceBuilder_.build();
            }
            if (disMethodListBuilder_ == null) {
                if (((bitField0_ & 0x00000004) != 0)) {
                    disMethodList_ = Collections.unmodifiableList(disMethodList_);
                    bitField0_ = (bitField0_ & ~0x00000004);
                }
                result.disMethodList_ = disMethodList_;
            } else {
                result.disMethodList_ = disMethodListBuilder_.build();
            }
            if (kernelOriginListBuilder_ == null) {
                if (((bitField0_ & 0x00000008) != 0)) {
                    kernelOriginList_ = Collections.unmodifiableList(kernelOriginList_);
                    bitField0_ = (bitField0_ & ~0x00000008);
                }
                result.kernelOriginList_ = kernelOriginList_;
            } else {
                result.kernelOriginList_ = kernelOriginListBuilder_.build();
            }
            if (interpreterCodeBuilder_ == null) {
                if (((bitField0_ & 0x00000010) != 0)) {
                    interpreterCode_ = Collections.unmodifiableList(interpreterCode_);
                    bitField0_ = (bitField0_ & ~0x00000010);
                }
                result.interpreterCode_ = interpreterCode_;
            } else {
                result.interpreterCode_ = interpreterCodeBuilder_.build();
            }
        }

        private void buildPartial0(Hotspot result) {
            // Copies only the scalars that were assigned: after setStatus(3) bit 0x02 is set and
            // status 3 is copied, while an untouched event (0x20 clear) leaves the result's
            // empty-string initializer in place.
            int from_bitField0_ = bitField0_;
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.status_ = status_;
            }
            if (((from_bitField0_ & 0x00000020) != 0)) {
                result.event_ = event_;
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
            // This override and the reflective ones below only delegate to the superclass, which
            // routes through the field accessor table and so reaches the typed setters and adders.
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
            // A Hotspot takes the typed merge below; any other message goes through the
            // superclass's descriptor-driven merge.
            if (other instanceof Hotspot) {
                return mergeFrom((Hotspot) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(Hotspot other) {
            // Merging the default instance changes nothing, so it returns at once without calling
            // onChanged.
            if (other == Hotspot.getDefaultInstance()) {
                return this;
            }
            if (callTraceBuilder_ == null) {
                // In plain-list mode, when this side is still empty, other's immutable list is
                // adopted by reference and ownership cleared, so nothing is copied until an edit
                // calls ensureCallTraceIsMutable.
                if (!other.callTrace_.isEmpty()) {
                    if (callTrace_.isEmpty()) {
                        callTrace_ = other.callTrace_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        // Otherwise the list is made private first, then other's elements are
                        // appended after the existing ones: [a] merged with [b, c] gives [a, b,
                        // c].
                        ensureCallTraceIsMutable();
                        callTrace_.addAll(other.callTrace_);
                    }
                    onChanged();
                }
            } else {
                if (!other.callTrace_.isEmpty()) {
                    // An empty field builder is discarded and the field falls back to plain-list
                    // mode holding other's list by reference; a new field builder is created right
                    // away only when alwaysUseFieldBuilders is set.
                    if (callTraceBuilder_.isEmpty()) {
                        callTraceBuilder_.dispose();
                        callTraceBuilder_ = null;
                        callTrace_ = other.callTrace_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                        callTraceBuilder_ =
                                GeneratedMessageV3.alwaysUseFieldBuilders ?
                                        getCallTraceFieldBuilder() : null;
                    } else {
                        // A non-empty field builder keeps its elements and appends other's after
                        // them, in other's order.
                        callTraceBuilder_.addAllMessages(other.callTrace_);
                    }
                }
            }
            // A 0 in other cannot be told apart from unset, so it never clears a non-zero value
            // here; setStatus also sets bit 0x02 and calls onChanged.
            if (other.getStatus() != 0) {
                setStatus(other.getStatus());
            }
            // Same adopt-or-append rule as callTrace, with ownership bit 0x04 for this list.
            if (disMethodListBuilder_ == null) {
                if (!other.disMethodList_.isEmpty()) {
                    if (disMethodList_.isEmpty()) {
                        disMethodList_ = other.disMethodList_;
                        bitField0_ = (bitField0_ & ~0x00000004);
                    } else {
                        ensureDisMethodListIsMutable();
                        disMethodList_.addAll(other.disMethodList_);
                    }
                    onChanged();
                }
            } else {
                if (!other.disMethodList_.isEmpty()) {
                    if (disMethodListBuilder_.isEmpty()) {
                        disMethodListBuilder_.dispose();
                        disMethodListBuilder_ = null;
                        disMethodList_ = other.disMethodList_;
                        bitField0_ = (bitField0_ & ~0x00000004);
                        disMethodListBuilder_ =
                                GeneratedMessageV3.alwaysUseFieldBuilders ?
                                        getDisMethodListFieldBuilder() : null;
                    } else {
                        disMethodListBuilder_.addAllMessages(other.disMethodList_);
                    }
                }
            }
            // Same adopt-or-append rule, with ownership bit 0x08.
            if (kernelOriginListBuilder_ == null) {
                if (!other.kernelOriginList_.isEmpty()) {
                    if (kernelOriginList_.isEmpty()) {
                        kernelOriginList_ = other.kernelOriginList_;
                        bitField0_ = (bitField0_ & ~0x00000008);
                    } else {
                        ensureKernelOriginListIsMutable();
                        kernelOriginList_.addAll(other.kernelOriginList_);
                    }
                    onChanged();
                }
            } else {
                if (!other.kernelOriginList_.isEmpty()) {
                    if (kernelOriginListBuilder_.isEmpty()) {
                        kernelOriginListBuilder_.dispose();
                        kernelOriginListBuilder_ = null;
                        kernelOriginList_ = other.kernelOriginList_;
                        bitField0_ = (bitField0_ & ~0x00000008);
                        kernelOriginListBuilder_ =
                                GeneratedMessageV3.alwaysUseFieldBuilders ?
                                        getKernelOriginListFieldBuilder() : null;
                    } else {
                        kernelOriginListBuilder_.addAllMessages(other.kernelOriginList_);
                    }
                }
            }
            // Same adopt-or-append rule, with ownership bit 0x10.
            if (interpreterCodeBuilder_ == null) {
                if (!other.interpreterCode_.isEmpty()) {
                    if (interpreterCode_.isEmpty()) {
                        interpreterCode_ = other.interpreterCode_;
                        bitField0_ = (bitField0_ & ~0x00000010);
                    } else {
                        ensureInterpreterCodeIsMutable();
                        interpreterCode_.addAll(other.interpreterCode_);
                    }
                    onChanged();
                }
            } else {
                if (!other.interpreterCode_.isEmpty()) {
                    if (interpreterCodeBuilder_.isEmpty()) {
                        interpreterCodeBuilder_.dispose();
                        interpreterCodeBuilder_ = null;
                        interpreterCode_ = other.interpreterCode_;
                        bitField0_ = (bitField0_ & ~0x00000010);
                        interpreterCodeBuilder_ =
                                GeneratedMessageV3.alwaysUseFieldBuilders ?
                                        getInterpreterCodeFieldBuilder() : null;
                    } else {
                        interpreterCodeBuilder_.addAllMessages(other.interpreterCode_);
                    }
                }
            }
            // Only a non-empty event overwrites; the stored form, String or ByteString, is copied
            // as is, and bit 0x20 makes buildPartial0 carry it into the result.
            if (!other.getEvent().isEmpty()) {
                event_ = other.event_;
                bitField0_ |= 0x00000020;
                onChanged();
            }
            // Unknown fields from other are combined with this builder's, and the final onChanged
            // notifies a parent even when only unknown fields changed.
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No field is required, so a builder is always ready to build.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // The registry is required even though this message declares no extensions.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                // Loops over tags until the end of input or an end-group tag. Each known tag is
                // (field number << 3) | wire type: 10, 26, 34, 42 and 50 are fields 1, 3, 4, 5 and
                // 6 as length-delimited data, and 16 is field 2 as a varint.
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 at the end of the input, which ends the loop normally.
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            // Each occurrence of tag 10 holds exactly one CallTrace, read with its
                            // own parser and appended, so the list grows by one per record in
                            // arrival order.
                            CallTrace m =
                                    input.readMessage(
                                            CallTrace.parser(),
                                            extensionRegistry);
                            if (callTraceBuilder_ == null) {
                                ensureCallTraceIsMutable();
                                callTrace_.add(m);
                            } else {
                                callTraceBuilder_.addMessage(m);
                            }
                            break;
                        } // case 10
                        case 16: {
                            // int32 comes as a varint and a negative value as a ten-byte
                            // sign-extended varint; if the field appears twice, the last value
                            // wins.
                            status_ = input.readInt32();
                            bitField0_ |= 0x00000002;
                            break;
                        } // case 16
                        case 26: {
                            // Tag 26: one DisMethodInfo per record, appended in arrival order to
                            // the plain list or the field builder, whichever mode is active.
                            DisMethodInfo m =
                                    input.readMessage(
                                            DisMethodInfo.parser(),
                                            extensionRegistry);
                            if (disMethodListBuilder_ == null) {
                                ensureDisMethodListIsMutable();
                                disMethodList_.add(m);
                            } else {
                                disMethodListBuilder_.addMessage(m);
                            }
                            break;
                        } // case 26
                        case 34: {
                            // Tag 34: one KernelMethodOrigin per record, appended the same way.
                            KernelMethodOrigin m =
                                    input.readMessage(
                                            KernelMethodOrigin.parser(),
                                            extensionRegistry);
                            if (kernelOriginListBuilder_ == null) {
                                ensureKernelOriginListIsMutable();
                                kernelOriginList_.add(m);
                            } else {
                                kernelOriginListBuilder_.addMessage(m);
                            }
                            break;
                        } // case 34
                        case 42: {
                            // Tag 42: one InterpreterCodeDis per record, appended the same way.
                            InterpreterCodeDis m =
                                    input.readMessage(
                                            InterpreterCodeDis.parser(),
                                            extensionRegistry);
                            if (interpreterCodeBuilder_ == null) {
                                ensureInterpreterCodeIsMutable();
                                interpreterCode_.add(m);
                            } else {
                                interpreterCodeBuilder_.addMessage(m);
                            }
                            break;
                        } // case 42
                        case 50: {
                            // readStringRequireUtf8 rejects invalid UTF-8 with
                            // InvalidProtocolBufferException, so event_ only ever holds decodable
                            // text; a repeated field 6 keeps the last value.
                            event_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000020;
                            break;
                        } // case 50
                        default: {
                            // Unrecognized tags are kept as unknown fields for writeTo to reemit;
                            // a false return means an end-group tag, which ends this message.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // unwrapIOException hands back the underlying I/O failure when the protocol
                // exception merely wrapped one, so stream errors and malformed data stay
                // distinguishable to callers.
                throw e.unwrapIOException();
            } finally {
                // Runs even when parsing fails, so a parent builder learns about elements appended
                // before the failure.
                onChanged();
            } // finally
            return this;
        }

        /**
         * <pre>
         * CallTrace列表
         * </pre>
         *
         * <code>repeated .profiler.CallTrace callTrace = 1;</code>
         */
        private List<CallTrace> callTrace_ = Collections.emptyList();

        /**
         * Copy on write: while bit 0x01 is clear, callTrace_ may be the shared empty list or a
         * list shared with a built or merged message, so it is copied into a new ArrayList before
         * the first edit, and later edits reuse that copy.
         */
        private void ensureCallTraceIsMutable() {
            if (!((bitField0_ & 0x00000001) != 0)) {
                callTrace_ = new ArrayList<CallTrace>(callTrace_);
                bitField0_ |= 0x00000001;
            }
        }

        /**
         * Null in plain-list mode. Once getCallTraceFieldBuilder creates it, it owns the elements
         * and callTrace_ is null; clear and clearCallTrace keep it, and only a merge into an empty
         * field builder sets it back to null.
         */
        private RepeatedFieldBuilderV3<
                CallTrace, CallTrace.Builder, CallTraceOrBuilder> callTraceBuilder_;

        /**
         * <pre>
         * CallTrace列表
         * </pre>
         *
         * <code>repeated .profiler.CallTrace callTrace = 1;</code>
         */
        @Override
        public List<CallTrace> getCallTraceList() {
            if (callTraceBuilder_ == null) {
                // Returns an unmodifiable view, not a copy: if the builder already owns its list,
                // later edits show through a view taken earlier.
                return Collections.unmodifiableList(callTrace_);
            } else {
                return callTraceBuilder_.getMessageList();
            }
        }

        /**
         * <pre>
         * CallTrace列表
         * </pre>
         *
         * <code>repeated .profiler.CallTrace callTrace = 1;</code>
         */
        @Override
        public int getCallTraceCount() {
            if (callTraceBuilder_ == null) {
                // Reads whichever storage is active; in builder mode the count includes elements
                // still held as nested builders.
                return callTrace_.size();
            } else {
                return callTraceBuilder_.getCount();
            }
        }

        /**
         * <pre>
         * CallTrace列表
         * </pre>
         *
         * <code>repeated .profiler.CallTrace callTrace = 1;</code>
         */
        @Override
        public CallTrace getCallTrace(int index) {
            if (callTraceBuilder_ == null) {
                return callTrace_.get(index);
            } else {
                // In builder mode a nested builder at this index is built to produce the returned
                // message.
                return callTraceBuilder_.getMessage(index);
            }
        }

        /**
         * <pre>
         * CallTrace列表
         * </pre>
         *
         * <code>repeated .profiler.CallTrace callTrace = 1;</code>
         */
        public Builder setCallTrace(
                int index, CallTrace value) {
            // Replaces an existing element, so index must lie in 0..count-1; the null check covers
            // the plain-list path, while the builder path hands the value straight to the field
            // builder.
            if (callTraceBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureCallTraceIsMutable();
                callTrace_.set(index, value);
                onChanged();
            } else {
                callTraceBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * <pre>
         * CallTrace列表
         * </pre>
         *
         * <code>repeated .profiler.CallTrace callTrace = 1;</code>
         */
        public Builder setCallTrace(
                int index, CallTrace.Builder builderForValue) {
            if (callTraceBuilder_ == null) {
                ensureCallTraceIsMutable();
                // The given builder is built at this point, so later changes to that builder do
                // not reach this list.
                callTrace_.set(index, builderForValue.build());
                onChanged();
            } else {
                callTraceBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <pre>
         * CallTrace列表
         * </pre>
         *
         * <code>repeated .profiler.CallTrace callTrace = 1;</code>
         */
        public Builder addCallTrace(CallTrace value) {
            // Appends at the end; ensureCallTraceIsMutable first guarantees the list is private to
            // this builder.
            if (callTraceBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureCallTraceIsMutable();
                callTrace_.add(value);
                onChanged();
            } else {
                callTraceBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * <pre>
         * CallTrace列表
         * </pre>
         *
         * <code>repeated .profiler.CallTrace callTrace = 1;</code>
         */
        public Builder addCallTrace(
                int index, CallTrace value) {
            // Inserts before the current element at index; index may equal the count to append,
            // and larger values throw IndexOutOfBoundsException.
            if (callTraceBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureCallTraceIsMutable();
                callTrace_.add(index, value);
                onChanged();
            } else {
                callTraceBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * <pre>
         * CallTrace列表
         * </pre>
         *
         * <code>repeated .profiler.CallTrace callTrace = 1;</code>
         */
        public Builder addCallTrace(
                CallTrace.Builder builderForValue) {
            if (callTraceBuilder_ == null) {
                ensureCallTraceIsMutable();
                // Builds the argument immediately and stores the resulting message, not the
                // builder.
                callTrace_.add(builderForValue.build());
                onChanged();
            } else {
                callTraceBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * <pre>
         * CallTrace列表
         * </pre>
         *
         * <code>repeated .profiler.CallTrace callTrace = 1;</code>
         */
        public Builder addCallTrace(
                int index, CallTrace.Builder builderForValue) {
            if (callTraceBuilder_ == null) {
                ensureCallTraceIsMutable();
                callTrace_.add(index, builderForValue.build());
                onChanged();
            } else {
                callTraceBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <pre>
         * CallTrace列表
         * </pre>
         *
         * <code>repeated .profiler.CallTrace callTrace = 1;</code>
         */
        public Builder addAllCallTrace(
                Iterable<? extends CallTrace> values) {
            if (callTraceBuilder_ == null) {
                // Ownership is secured first, so the elements are appended to a private list and
                // never to one shared with a built message.
                ensureCallTraceIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, callTrace_);
                onChanged();
            } else {
                callTraceBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * <pre>
         * CallTrace列表
         * </pre>
         *
         * <code>repeated .profiler.CallTrace callTrace = 1;</code>
         */
        public Builder clearCallTrace() {
            if (callTraceBuilder_ == null) {
                // In plain-list mode the shared empty list is restored and ownership dropped; in
                // builder mode the field builder is emptied but kept.
                callTrace_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
            } else {
                callTraceBuilder_.clear();
            }
            return this;
        }

        /**
         * <pre>
         * CallTrace列表
         * </pre>
         *
         * <code>repeated .profiler.CallTrace callTrace = 1;</code>
         */
        public Builder removeCallTrace(int index) {
            if (callTraceBuilder_ == null) {
                // Shifts later elements down by one; an out-of-range index throws
                // IndexOutOfBoundsException.
                ensureCallTraceIsMutable();
                callTrace_.remove(index);
                onChanged();
            } else {
                callTraceBuilder_.remove(index);
            }
            return this;
        }

        /**
         * <pre>
         * CallTrace列表
         * </pre>
         *
         * <code>repeated .profiler.CallTrace callTrace = 1;</code>
         */
        public CallTrace.Builder getCallTraceBuilder(
                int index) {
            // Moves the field into builder mode and returns a live nested builder whose edits
            // appear in the next build; the mode stays until a merge into an empty field builder
            // reverts it.
            return getCallTraceFieldBuilder().getBuilder(index);
        }

        /**
         * <pre>
         * CallTrace列表
         * </pre>
         *
         * <code>repeated .profiler.CallTrace callTrace = 1;</code>
         */
        @Override
        public CallTraceOrBuilder getCallTraceOrBuilder(
                int index) {
            if (callTraceBuilder_ == null) {
                return callTrace_.get(index);
            } else {
                // In builder mode this returns the nested builder if one exists, otherwise the
                // stored message, without building anything.
                return callTraceBuilder_.getMessageOrBuilder(index);
            }
        }

        /**
         * <pre>
         * CallTrace列表
         * </pre>
         *
         * <code>repeated .profiler.CallTrace callTrace = 1;</code>
         */
        @Override
        public List<? extends CallTraceOrBuilder>
        getCallTraceOrBuilderList() {
            if (callTraceBuilder_ != null) {
                // The field builder's view reflects nested builders in place, while the plain-list
                // branch wraps the stored list.
                return callTraceBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(callTrace_);
            }
        }

        /**
         * <pre>
         * CallTrace列表
         * </pre>
         *
         * <code>repeated .profiler.CallTrace callTrace = 1;</code>
         */
        public CallTrace.Builder addCallTraceBuilder() {
            // Appends a default CallTrace and returns its builder for in-place editing; like every
            // builder accessor, this switches the field to builder mode.
            return getCallTraceFieldBuilder().addBuilder(
                    CallTrace.getDefaultInstance());
        }

        /**
         * <pre>
         * CallTrace列表
         * </pre>
         *
         * <code>repeated .profiler.CallTrace callTrace = 1;</code>
         */
        public CallTrace.Builder addCallTraceBuilder(
                int index) {
            // Inserts the default element before index; index may equal the current count.
            return getCallTraceFieldBuilder().addBuilder(
                    index, CallTrace.getDefaultInstance());
        }

        /**
         * <pre>
         * CallTrace列表
         * </pre>
         *
         * <code>repeated .profiler.CallTrace callTrace = 1;</code>
         */
        public List<CallTrace.Builder>
        getCallTraceBuilderList() {
            // Returns builders for every element, creating them as needed, so each element can be
            // edited in place.
            return getCallTraceFieldBuilder().getBuilderList();
        }

        private RepeatedFieldBuilderV3<
                CallTrace, CallTrace.Builder, CallTraceOrBuilder>
        getCallTraceFieldBuilder() {
            // Created lazily from the current list, passing whether this builder owns it (bit
            // 0x01) so the field builder knows whether to copy before editing, the parent for
            // notifications and the current clean state.
            if (callTraceBuilder_ == null) {
                callTraceBuilder_ = new RepeatedFieldBuilderV3<>(
                        callTrace_,
                        ((bitField0_ & 0x00000001) != 0),
                        getParentForChildren(),
                        isClean());
                // The plain list is nulled here; from now on every accessor for this field takes
                // the field builder branch.
                callTrace_ = null;
            }
            return callTraceBuilder_;
        }

        /**
         * Builder copy of field 2; only carried into the message when bit 0x02 is set.
         */
        private int status_;

        /**
         * <pre>
         * 线程状态
         * </pre>
         *
         * <code>int32 status = 2;</code>
         */
        @Override
        public int getStatus() {
            return status_;
        }

        /**
         * <pre>
         * 线程状态
         * </pre>
         *
         * <code>int32 status = 2;</code>
         */
        public Builder setStatus(int value) {

            // Any int is accepted, including 0 and negatives; bit 0x02 makes buildPartial0 copy
            // the value even when it is 0.
            status_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 线程状态
         * </pre>
         *
         * <code>int32 status = 2;</code>
         */
        public Builder clearStatus() {
            // Clearing the bit and zeroing the value leave the built message at its default 0
            // either way.
            bitField0_ = (bitField0_ & ~0x00000002);
            status_ = 0;
            onChanged();
            return this;
        }

        /**
         * Plain-list storage for field 3, starting as the shared empty list; it is null while
         * disMethodListBuilder_ is in use.
         */
        private List<DisMethodInfo> disMethodList_ = Collections.emptyList();

        /**
         * Copy on write for field 3: while bit 0x04 is clear the list may be shared with a built
         * or merged message, so it is copied into an ArrayList before the first edit.
         */
        private void ensureDisMethodListIsMutable() {
            if (!((bitField0_ & 0x00000004) != 0)) {
                disMethodList_ = new ArrayList<DisMethodInfo>(disMethodList_);
                bitField0_ |= 0x00000004;
            }
        }

        /**
         * Null in plain-list mode; once created it owns the elements of field 3 and every accessor
         * below routes through it.
         */
        private RepeatedFieldBuilderV3<
                DisMethodInfo, DisMethodInfo.Builder, DisMethodInfoOrBuilder> disMethodListBuilder_;

        /**
         * <pre>
         * JIT方法指令信息
         * </pre>
         *
         * <code>repeated .profiler.DisMethodInfo disMethodList = 3;</code>
         */
        @Override
        public List<DisMethodInfo> getDisMethodListList() {
            if (disMethodListBuilder_ == null) {
                // An unmodifiable view of the current list, not a snapshot copy.
                return Collections.unmodifiableList(disMethodList_);
            } else {
                return disMethodListBuilder_.getMessageList();
            }
        }

        /**
         * <pre>
         * JIT方法指令信息
         * </pre>
         *
         * <code>repeated .profiler.DisMethodInfo disMethodList = 3;</code>
         */
        @Override
        public int getDisMethodListCount() {
            if (disMethodListBuilder_ == null) {
                // Counts whichever storage is active, including elements held only as nested
                // builders.
                return disMethodList_.size();
            } else {
                return disMethodListBuilder_.getCount();
            }
        }

        /**
         * <pre>
         * JIT方法指令信息
         * </pre>
         *
         * <code>repeated .profiler.DisMethodInfo disMethodList = 3;</code>
         */
        @Override
        public DisMethodInfo getDisMethodList(int index) {
            if (disMethodListBuilder_ == null) {
                return disMethodList_.get(index);
            } else {
                return disMethodListBuilder_.getMessage(index);
            }
        }

        /**
         * <pre>
         * JIT方法指令信息
         * </pre>
         *
         * <code>repeated .profiler.DisMethodInfo disMethodList = 3;</code>
         */
        public Builder setDisMethodList(
                int index, DisMethodInfo value) {
            // Replaces an existing element at 0..count-1; null is rejected here on the plain-list
            // path, while the builder path passes the value to the field builder.
            if (disMethodListBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureDisMethodListIsMutable();
                disMethodList_.set(index, value);
                onChanged();
            } else {
                disMethodListBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * <pre>
         * JIT方法指令信息
         * </pre>
         *
         * <code>repeated .profiler.DisMethodInfo disMethodList = 3;</code>
         */
        public Builder setDisMethodList(
                int index, DisMethodInfo.Builder builderForValue) {
            // The argument builder is built immediately, so its later edits are not seen here.
            if (disMethodListBuilder_ == null) {
                ensureDisMethodListIsMutable();
                disMethodList_.set(index, builderForValue.build());
                onChanged();
            } else {
                disMethodListBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <pre>
         * JIT方法指令信息
         * </pre>
         *
         * <code>repeated .profiler.DisMethodInfo disMethodList = 3;</code>
         */
        public Builder addDisMethodList(DisMethodInfo value) {
            // Appends after ensuring the builder owns the list, so a message built earlier keeps
            // its own contents.
            if (disMethodListBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureDisMethodListIsMutable();
                disMethodList_.add(value);
                onChanged();
            } else {
                disMethodListBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * <pre>
         * JIT方法指令信息
         * </pre>
         *
         * <code>repeated .profiler.DisMethodInfo disMethodList = 3;</code>
         */
        public Builder addDisMethodList(
                int index, DisMethodInfo value) {
            // Inserts before index; index may equal the count to append at the end.
            if (disMethodListBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureDisMethodListIsMutable();
                disMethodList_.add(index, value);
                onChanged();
            } else {
                disMethodListBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * <pre>
         * JIT方法指令信息
         * </pre>
         *
         * <code>repeated .profiler.DisMethodInfo disMethodList = 3;</code>
         */
        public Builder addDisMethodList(
                DisMethodInfo.Builder builderForValue) {
            // Stores the message built from the argument, not the builder itself.
            if (disMethodListBuilder_ == null) {
                ensureDisMethodListIsMutable();
                disMethodList_.add(builderForValue.build());
                onChanged();
            } else {
                disMethodListBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * <pre>
         * JIT方法指令信息
         * </pre>
         *
         * <code>repeated .profiler.DisMethodInfo disMethodList = 3;</code>
         */
        public Builder addDisMethodList(
                int index, DisMethodInfo.Builder builderForValue) {
            if (disMethodListBuilder_ == null) {
                ensureDisMethodListIsMutable();
                disMethodList_.add(index, builderForValue.build());
                onChanged();
            } else {
                disMethodListBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <pre>
         * JIT方法指令信息
         * </pre>
         *
         * <code>repeated .profiler.DisMethodInfo disMethodList = 3;</code>
         */
        public Builder addAllDisMethodList(
                Iterable<? extends DisMethodInfo> values) {
            if (disMethodListBuilder_ == null) {
                // Securing ownership first keeps the appended elements out of any list shared with
                // a built message.
                ensureDisMethodListIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, disMethodList_);
                onChanged();
            } else {
                disMethodListBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * <pre>
         * JIT方法指令信息
         * </pre>
         *
         * <code>repeated .profiler.DisMethodInfo disMethodList = 3;</code>
         */
        public Builder clearDisMethodList() {
            if (disMethodListBuilder_ == null) {
                // Plain-list mode restores the shared empty list and drops bit 0x04; builder mode
                // empties the field builder and keeps it.
                disMethodList_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000004);
                onChanged();
            } else {
                disMethodListBuilder_.clear();
            }
            return this;
        }

        /**
         * <pre>
         * JIT方法指令信息
         * </pre>
         *
         * <code>repeated .profiler.DisMethodInfo disMethodList = 3;</code>
         */
        public Builder removeDisMethodList(int index) {
            if (disMethodListBuilder_ == null) {
                // Removes one element and shifts the rest down; an invalid index throws.
                ensureDisMethodListIsMutable();
                disMethodList_.remove(index);
                onChanged();
            } else {
                disMethodListBuilder_.remove(index);
            }
            return this;
        }

        /**
         * <pre>
         * JIT方法指令信息
         * </pre>
         *
         * <code>repeated .profiler.DisMethodInfo disMethodList = 3;</code>
         */
        public DisMethodInfo.Builder getDisMethodListBuilder(
                int index) {
            // Switches field 3 into builder mode and returns a live builder for the element at
            // index.
            return getDisMethodListFieldBuilder().getBuilder(index);
        }

        /**
         * <pre>
         * JIT方法指令信息
         * </pre>
         *
         * <code>repeated .profiler.DisMethodInfo disMethodList = 3;</code>
         */
        @Override
        public DisMethodInfoOrBuilder getDisMethodListOrBuilder(
                int index) {
            if (disMethodListBuilder_ == null) {
                return disMethodList_.get(index);
            } else {
                return disMethodListBuilder_.getMessageOrBuilder(index);
            }
        }

        /**
         * <pre>
         * JIT方法指令信息
         * </pre>
         *
         * <code>repeated .profiler.DisMethodInfo disMethodList = 3;</code>
         */
        @Override
        public List<? extends DisMethodInfoOrBuilder>
        getDisMethodListOrBuilderList() {
            if (disMethodListBuilder_ != null) {
                return disMethodListBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(disMethodList_);
            }
        }

        /**
         * <pre>
         * JIT方法指令信息
         * </pre>
         *
         * <code>repeated .profiler.DisMethodInfo disMethodList = 3;</code>
         */
        public DisMethodInfo.Builder addDisMethodListBuilder() {
            // Appends a default DisMethodInfo and returns its builder; changes made through it
            // appear in the next build.
            return getDisMethodListFieldBuilder().addBuilder(
                    DisMethodInfo.getDefaultInstance());
        }

        /**
         * <pre>
         * JIT方法指令信息
         * </pre>
         *
         * <code>repeated .profiler.DisMethodInfo disMethodList = 3;</code>
         */
        public DisMethodInfo.Builder addDisMethodListBuilder(
                int index) {
            // Inserts a default element before index and returns its builder.
            return getDisMethodListFieldBuilder().addBuilder(
                    index, DisMethodInfo.getDefaultInstance());
        }

        /**
         * <pre>
         * JIT方法指令信息
         * </pre>
         *
         * <code>repeated .profiler.DisMethodInfo disMethodList = 3;</code>
         */
        public List<DisMethodInfo.Builder>
        getDisMethodListBuilderList() {
            return getDisMethodListFieldBuilder().getBuilderList();
        }

        private RepeatedFieldBuilderV3<
                DisMethodInfo, DisMethodInfo.Builder, DisMethodInfoOrBuilder>
        getDisMethodListFieldBuilder() {
            if (disMethodListBuilder_ == null) {
                // Wraps the current list, telling the field builder via bit 0x04 whether it may
                // edit that list directly or must copy it first.
                disMethodListBuilder_ = new RepeatedFieldBuilderV3<>(
                        disMethodList_,
                        ((bitField0_ & 0x00000004) != 0),
                        getParentForChildren(),
                        isClean());
                // After this the plain list is unused for field 3 until a merge reverts to
                // plain-list mode.
                disMethodList_ = null;
            }
            return disMethodListBuilder_;
        }

        /**
         * Plain-list storage for field 4, null while kernelOriginListBuilder_ is active.
         */
        private List<KernelMethodOrigin> kernelOriginList_ = Collections.emptyList();

        /**
         * Copy on write for field 4, guarded by bit 0x08: the first edit after a build or a
         * by-reference merge works on a fresh ArrayList.
         */
        private void ensureKernelOriginListIsMutable() {
            if (!((bitField0_ & 0x00000008) != 0)) {
                kernelOriginList_ = new ArrayList<KernelMethodOrigin>(kernelOriginList_);
                bitField0_ |= 0x00000008;
            }
        }

        /**
         * Null in plain-list mode; once created it holds field 4's elements and nested builders.
         */
        private RepeatedFieldBuilderV3<
                KernelMethodOrigin, KernelMethodOrigin.Builder, KernelMethodOriginOrBuilder> kernelOriginListBuilder_;

        /**
         * <pre>
         * JIT方法信息
         * </pre>
         *
         * <code>repeated .profiler.KernelMethodOrigin kernelOriginList = 4;</code>
         */
        @Override
        public List<KernelMethodOrigin> getKernelOriginListList() {
            if (kernelOriginListBuilder_ == null) {
                // An unmodifiable view over the current list, so it can change as the builder is
                // edited.
                return Collections.unmodifiableList(kernelOriginList_);
            } else {
                return kernelOriginListBuilder_.getMessageList();
            }
        }

        /**
         * <pre>
         * JIT方法信息
         * </pre>
         *
         * <code>repeated .profiler.KernelMethodOrigin kernelOriginList = 4;</code>
         */
        @Override
        public int getKernelOriginListCount() {
            if (kernelOriginListBuilder_ == null) {
                // Counts whichever storage is active for field 4.
                return kernelOriginList_.size();
            } else {
                return kernelOriginListBuilder_.getCount();
            }
        }

        /**
         * <pre>
         * JIT方法信息
         * </pre>
         *
         * <code>repeated .profiler.KernelMethodOrigin kernelOriginList = 4;</code>
         */
        @Override
        public KernelMethodOrigin getKernelOriginList(int index) {
            if (kernelOriginListBuilder_ == null) {
                return kernelOriginList_.get(index);
            } else {
                return kernelOriginListBuilder_.getMessage(index);
            }
        }

        /**
         * <pre>
         * JIT方法信息
         * </pre>
         *
         * <code>repeated .profiler.KernelMethodOrigin kernelOriginList = 4;</code>
         */
        public Builder setKernelOriginList(
                int index, KernelMethodOrigin value) {
            // Replaces an existing element; the explicit null check guards the plain-list path
            // only.
            if (kernelOriginListBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureKernelOriginListIsMutable();
                kernelOriginList_.set(index, value);
                onChanged();
            } else {
                kernelOriginListBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * <pre>
         * JIT方法信息
         * </pre>
         *
         * <code>repeated .profiler.KernelMethodOrigin kernelOriginList = 4;</code>
         */
        public Builder setKernelOriginList(
                int index, KernelMethodOrigin.Builder builderForValue) {
            // Builds the argument at once; later edits to that builder are not reflected.
            if (kernelOriginListBuilder_ == null) {
                ensureKernelOriginListIsMutable();
                kernelOriginList_.set(index, builderForValue.build());
                onChanged();
            } else {
                kernelOriginListBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <pre>
         * JIT方法信息
         * </pre>
         *
         * <code>repeated .profiler.KernelMethodOrigin kernelOriginList = 4;</code>
         */
        public Builder addKernelOriginList(KernelMethodOrigin value) {
            // Appends to a list this builder owns, leaving any earlier built message untouched.
            if (kernelOriginListBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureKernelOriginListIsMutable();
                kernelOriginList_.add(value);
                onChanged();
            } else {
                kernelOriginListBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * <pre>
         * JIT方法信息
         * </pre>
         *
         * <code>repeated .profiler.KernelMethodOrigin kernelOriginList = 4;</code>
         */
        public Builder addKernelOriginList(
                int index, KernelMethodOrigin value) {
            // index may range from 0 to the count inclusive; the count appends at the end.
            if (kernelOriginListBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureKernelOriginListIsMutable();
                kernelOriginList_.add(index, value);
                onChanged();
            } else {
                kernelOriginListBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * <pre>
         * JIT方法信息
         * </pre>
         *
         * <code>repeated .profiler.KernelMethodOrigin kernelOriginList = 4;</code>
         */
        public Builder addKernelOriginList(
                KernelMethodOrigin.Builder builderForValue) {
            // Stores the built message from the argument builder.
            if (kernelOriginListBuilder_ == null) {
                ensureKernelOriginListIsMutable();
                kernelOriginList_.add(builderForValue.build());
                onChanged();
            } else {
                kernelOriginListBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * <pre>
         * JIT方法信息
         * </pre>
         *
         * <code>repeated .profiler.KernelMethodOrigin kernelOriginList = 4;</code>
         */
        public Builder addKernelOriginList(
                int index, KernelMethodOrigin.Builder builderForValue) {
            if (kernelOriginListBuilder_ == null) {
                ensureKernelOriginListIsMutable();
                kernelOriginList_.add(index, builderForValue.build());
                onChanged();
            } else {
                kernelOriginListBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <pre>
         * JIT方法信息
         * </pre>
         *
         * <code>repeated .profiler.KernelMethodOrigin kernelOriginList = 4;</code>
         */
        public Builder addAllKernelOriginList(
                Iterable<? extends KernelMethodOrigin> values) {
            if (kernelOriginListBuilder_ == null) {
                // Ownership first, then append, so no shared list is modified.
                ensureKernelOriginListIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, kernelOriginList_);
                onChanged();
            } else {
                kernelOriginListBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * <pre>
         * JIT方法信息
         * </pre>
         *
         * <code>repeated .profiler.KernelMethodOrigin kernelOriginList = 4;</code>
         */
        public Builder clearKernelOriginList() {
            if (kernelOriginListBuilder_ == null) {
                // Resets field 4 to the shared empty list and drops bit 0x08, or empties the field
                // builder in builder mode.
                kernelOriginList_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000008);
                onChanged();
            } else {
                kernelOriginListBuilder_.clear();
            }
            return this;
        }

        /**
         * <pre>
         * JIT方法信息
         * </pre>
         *
         * <code>repeated .profiler.KernelMethodOrigin kernelOriginList = 4;</code>
         */
        public Builder removeKernelOriginList(int index) {
            if (kernelOriginListBuilder_ == null) {
                // Removes and shifts; out-of-range indexes throw.
                ensureKernelOriginListIsMutable();
                kernelOriginList_.remove(index);
                onChanged();
            } else {
                kernelOriginListBuilder_.remove(index);
            }
            return this;
        }

        /**
         * <pre>
         * JIT方法信息
         * </pre>
         *
         * <code>repeated .profiler.KernelMethodOrigin kernelOriginList = 4;</code>
         */
        public KernelMethodOrigin.Builder getKernelOriginListBuilder(
                int index) {
            // Forces builder mode for field 4 and returns the nested builder at index.
            return getKernelOriginListFieldBuilder().getBuilder(index);
        }

        /**
         * <pre>
         * JIT方法信息
         * </pre>
         *
         * <code>repeated .profiler.KernelMethodOrigin kernelOriginList = 4;</code>
         */
        @Override
        public KernelMethodOriginOrBuilder getKernelOriginListOrBuilder(
                int index) {
            if (kernelOriginListBuilder_ == null) {
                return kernelOriginList_.get(index);
            } else {
                return kernelOriginListBuilder_.getMessageOrBuilder(index);
            }
        }

        /**
         * <pre>
         * JIT方法信息
         * </pre>
         *
         * <code>repeated .profiler.KernelMethodOrigin kernelOriginList = 4;</code>
         */
        @Override
        public List<? extends KernelMethodOriginOrBuilder>
        getKernelOriginListOrBuilderList() {
            if (kernelOriginListBuilder_ != null) {
                return kernelOriginListBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(kernelOriginList_);
            }
        }

        /**
         * <pre>
         * JIT方法信息
         * </pre>
         *
         * <code>repeated .profiler.KernelMethodOrigin kernelOriginList = 4;</code>
         */
        public KernelMethodOrigin.Builder addKernelOriginListBuilder() {
            // Appends a default KernelMethodOrigin and returns its live builder.
            return getKernelOriginListFieldBuilder().addBuilder(
                    KernelMethodOrigin.getDefaultInstance());
        }

        /**
         * <pre>
         * JIT方法信息
         * </pre>
         *
         * <code>repeated .profiler.KernelMethodOrigin kernelOriginList = 4;</code>
         */
        public KernelMethodOrigin.Builder addKernelOriginListBuilder(
                int index) {
            // Inserts a default element before index and returns its builder.
            return getKernelOriginListFieldBuilder().addBuilder(
                    index, KernelMethodOrigin.getDefaultInstance());
        }

        /**
         * <pre>
         * JIT方法信息
         * </pre>
         *
         * <code>repeated .profiler.KernelMethodOrigin kernelOriginList = 4;</code>
         */
        public List<KernelMethodOrigin.Builder>
        getKernelOriginListBuilderList() {
            return getKernelOriginListFieldBuilder().getBuilderList();
        }

        private RepeatedFieldBuilderV3<
                KernelMethodOrigin, KernelMethodOrigin.Builder, KernelMethodOriginOrBuilder>
        getKernelOriginListFieldBuilder() {
            if (kernelOriginListBuilder_ == null) {
                // Hands the current list and its ownership bit 0x08 to a new field builder, wired
                // to this builder's parent for notifications.
                kernelOriginListBuilder_ = new RepeatedFieldBuilderV3<>(
                        kernelOriginList_,
                        ((bitField0_ & 0x00000008) != 0),
                        getParentForChildren(),
                        isClean());
                // The plain list for field 4 is nulled; accessors now use the field builder.
                kernelOriginList_ = null;
            }
            return kernelOriginListBuilder_;
        }

        /**
         * Plain-list storage for field 5, null while interpreterCodeBuilder_ is active.
         */
        private List<InterpreterCodeDis> interpreterCode_ = Collections.emptyList();

        /**
         * Copy on write for field 5, guarded by bit 0x10, so edits never reach a list shared with
         * a built or merged message.
         */
        private void ensureInterpreterCodeIsMutable() {
            if (!((bitField0_ & 0x00000010) != 0)) {
                interpreterCode_ = new ArrayList<InterpreterCodeDis>(interpreterCode_);
                bitField0_ |= 0x00000010;
            }
        }

        /**
         * Null in plain-list mode; once created it holds field 5's elements and nested builders.
         */
        private RepeatedFieldBuilderV3<
                InterpreterCodeDis, InterpreterCodeDis.Builder, InterpreterCodeDisOrBuilder> interpreterCodeBuilder_;

        /**
         * <pre>
         * 解释代码
         * </pre>
         *
         * <code>repeated .profiler.InterpreterCodeDis interpreterCode = 5;</code>
         */
        @Override
        public List<InterpreterCodeDis> getInterpreterCodeList() {
            if (interpreterCodeBuilder_ == null) {
                // Unmodifiable view, not a copy, of the current field 5 list.
                return Collections.unmodifiableList(interpreterCode_);
            } else {
                return interpreterCodeBuilder_.getMessageList();
            }
        }

        /**
         * <pre>
         * 解释代码
         * </pre>
         *
         * <code>repeated .profiler.InterpreterCodeDis interpreterCode = 5;</code>
         */
        @Override
        public int getInterpreterCodeCount() {
            if (interpreterCodeBuilder_ == null) {
                // Counts whichever storage is active for field 5.
                return interpreterCode_.size();
            } else {
                return interpreterCodeBuilder_.getCount();
            }
        }

        /**
         * <pre>
         * 解释代码
         * </pre>
         *
         * <code>repeated .profiler.InterpreterCodeDis interpreterCode = 5;</code>
         */
        @Override
        public InterpreterCodeDis getInterpreterCode(int index) {
            if (interpreterCodeBuilder_ == null) {
                return interpreterCode_.get(index);
            } else {
                return interpreterCodeBuilder_.getMessage(index);
            }
        }

        /**
         * <pre>
         * 解释代码
         * </pre>
         *
         * <code>repeated .profiler.InterpreterCodeDis interpreterCode = 5;</code>
         */
        public Builder setInterpreterCode(
                int index, InterpreterCodeDis value) {
            // Replaces an existing element at 0..count-1; null is rejected on the plain-list path.
            if (interpreterCodeBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureInterpreterCodeIsMutable();
                interpreterCode_.set(index, value);
                onChanged();
            } else {
                interpreterCodeBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * <pre>
         * 解释代码
         * </pre>
         *
         * <code>repeated .profiler.InterpreterCodeDis interpreterCode = 5;</code>
         */
        public Builder setInterpreterCode(
                int index, InterpreterCodeDis.Builder builderForValue) {
            // The argument builder is built immediately; its later edits are not seen.
            if (interpreterCodeBuilder_ == null) {
                ensureInterpreterCodeIsMutable();
                interpreterCode_.set(index, builderForValue.build());
                onChanged();
            } else {
                interpreterCodeBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <pre>
         * 解释代码
         * </pre>
         *
         * <code>repeated .profiler.InterpreterCodeDis interpreterCode = 5;</code>
         */
        public Builder addInterpreterCode(InterpreterCodeDis value) {
            // Appends to a list this builder owns.
            if (interpreterCodeBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureInterpreterCodeIsMutable();
                interpreterCode_.add(value);
                onChanged();
            } else {
                interpreterCodeBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * <pre>
         * 解释代码
         * </pre>
         *
         * <code>repeated .profiler.InterpreterCodeDis interpreterCode = 5;</code>
         */
        public Builder addInterpreterCode(
                int index, InterpreterCodeDis value) {
            // Inserts before index; index equal to the count appends.
            if (interpreterCodeBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureInterpreterCodeIsMutable();
                interpreterCode_.add(index, value);
                onChanged();
            } else {
                interpreterCodeBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * <pre>
         * 解释代码
         * </pre>
         *
         * <code>repeated .profiler.InterpreterCodeDis interpreterCode = 5;</code>
         */
        public Builder addInterpreterCode(
                InterpreterCodeDis.Builder builderForValue) {
            // Stores the message built from the argument builder.
            if (interpreterCodeBuilder_ == null) {
                ensureInterpreterCodeIsMutable();
                interpreterCode_.add(builderForValue.build());
                onChanged();
            } else {
                interpreterCodeBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * <pre>
         * 解释代码
         * </pre>
         *
         * <code>repeated .profiler.InterpreterCodeDis interpreterCode = 5;</code>
         */
        public Builder addInterpreterCode(
                int index, InterpreterCodeDis.Builder builderForValue) {
            if (interpreterCodeBuilder_ == null) {
                ensureInterpreterCodeIsMutable();
                interpreterCode_.add(index, builderForValue.build());
                onChanged();
            } else {
                interpreterCodeBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <pre>
         * 解释代码
         * </pre>
         *
         * <code>repeated .profiler.InterpreterCodeDis interpreterCode = 5;</code>
         */
        public Builder addAllInterpreterCode(
                Iterable<? extends InterpreterCodeDis> values) {
            if (interpreterCodeBuilder_ == null) {
                // Ownership first, then append, so a previously built message keeps its contents.
                ensureInterpreterCodeIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, interpreterCode_);
                onChanged();
            } else {
                interpreterCodeBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * <pre>
         * 解释代码
         * </pre>
         *
         * <code>repeated .profiler.InterpreterCodeDis interpreterCode = 5;</code>
         */
        public Builder clearInterpreterCode() {
            if (interpreterCodeBuilder_ == null) {
                // Restores the shared empty list and drops bit 0x10, or empties the field builder
                // in builder mode.
                interpreterCode_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000010);
                onChanged();
            } else {
                interpreterCodeBuilder_.clear();
            }
            return this;
        }

        /**
         * <pre>
         * 解释代码
         * </pre>
         *
         * <code>repeated .profiler.InterpreterCodeDis interpreterCode = 5;</code>
         */
        public Builder removeInterpreterCode(int index) {
            if (interpreterCodeBuilder_ == null) {
                // Removes one element and shifts later ones down; an invalid index throws.
                ensureInterpreterCodeIsMutable();
                interpreterCode_.remove(index);
                onChanged();
            } else {
                interpreterCodeBuilder_.remove(index);
            }
            return this;
        }

        /**
         * <pre>
         * 解释代码
         * </pre>
         *
         * <code>repeated .profiler.InterpreterCodeDis interpreterCode = 5;</code>
         */
        public InterpreterCodeDis.Builder getInterpreterCodeBuilder(
                int index) {
            // Forces builder mode for field 5 and returns the nested builder at index.
            return getInterpreterCodeFieldBuilder().getBuilder(index);
        }

        /**
         * <pre>
         * 解释代码
         * </pre>
         *
         * <code>repeated .profiler.InterpreterCodeDis interpreterCode = 5;</code>
         */
        @Override
        public InterpreterCodeDisOrBuilder getInterpreterCodeOrBuilder(
                int index) {
            if (interpreterCodeBuilder_ == null) {
                return interpreterCode_.get(index);
            } else {
                return interpreterCodeBuilder_.getMessageOrBuilder(index);
            }
        }

        /**
         * <pre>
         * 解释代码
         * </pre>
         *
         * <code>repeated .profiler.InterpreterCodeDis interpreterCode = 5;</code>
         */
        @Override
        public List<? extends InterpreterCodeDisOrBuilder>
        getInterpreterCodeOrBuilderList() {
            if (interpreterCodeBuilder_ != null) {
                return interpreterCodeBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(interpreterCode_);
            }
        }

        /**
         * <pre>
         * 解释代码
         * </pre>
         *
         * <code>repeated .profiler.InterpreterCodeDis interpreterCode = 5;</code>
         */
        public InterpreterCodeDis.Builder addInterpreterCodeBuilder() {
            // Appends a default InterpreterCodeDis and returns its live builder.
            return getInterpreterCodeFieldBuilder().addBuilder(
                    InterpreterCodeDis.getDefaultInstance());
        }

        /**
         * <pre>
         * 解释代码
         * </pre>
         *
         * <code>repeated .profiler.InterpreterCodeDis interpreterCode = 5;</code>
         */
        public InterpreterCodeDis.Builder addInterpreterCodeBuilder(
                int index) {
            // Inserts a default element before index and returns its builder.
            return getInterpreterCodeFieldBuilder().addBuilder(
                    index, InterpreterCodeDis.getDefaultInstance());
        }

        /**
         * <pre>
         * 解释代码
         * </pre>
         *
         * <code>repeated .profiler.InterpreterCodeDis interpreterCode = 5;</code>
         */
        public List<InterpreterCodeDis.Builder>
        getInterpreterCodeBuilderList() {
            return getInterpreterCodeFieldBuilder().getBuilderList();
        }

        private RepeatedFieldBuilderV3<
                InterpreterCodeDis, InterpreterCodeDis.Builder, InterpreterCodeDisOrBuilder>
        getInterpreterCodeFieldBuilder() {
            if (interpreterCodeBuilder_ == null) {
                // Hands the current list and its ownership bit 0x10 to a new field builder.
                interpreterCodeBuilder_ = new RepeatedFieldBuilderV3<>(
                        interpreterCode_,
                        ((bitField0_ & 0x00000010) != 0),
                        getParentForChildren(),
                        isClean());
                // The plain list for field 5 is nulled; accessors now use the field builder.
                interpreterCode_ = null;
            }
            return interpreterCodeBuilder_;
        }

        /**
         * Holds a String or a ByteString like the message field, but is not volatile because a
         * builder is not meant to be read across threads while it is edited.
         */
        private Object event_ = "";

        /**
         * <pre>
         * 事件
         * </pre>
         *
         * <code>string event = 6;</code>
         */
        @Override
        public String getEvent() {
            // Decodes a stored ByteString once and caches the String in the builder.
            Object ref = event_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                event_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 事件
         * </pre>
         *
         * <code>string event = 6;</code>
         */
        @Override
        public ByteString
        getEventBytes() {
            // Encodes a stored String to UTF-8 once and caches the bytes.
            Object ref = event_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                event_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * 事件
         * </pre>
         *
         * <code>string event = 6;</code>
         */
        public Builder setEvent(
                String value) {
            // The empty string is accepted and sets bit 0x20, yet writeTo later omits an empty
            // event either way.
            if (value == null) {
                throw new NullPointerException();
            }
            event_ = value;
            bitField0_ |= 0x00000020;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 事件
         * </pre>
         *
         * <code>string event = 6;</code>
         */
        public Builder clearEvent() {
            // Reads the default from the default instance, which is the empty string, and clears
            // bit 0x20 so buildPartial0 leaves the result at its own default.
            event_ = getDefaultInstance().getEvent();
            bitField0_ = (bitField0_ & ~0x00000020);
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 事件
         * </pre>
         *
         * <code>string event = 6;</code>
         */
        public Builder setEventBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8 with an exception before storing them, so
            // getEvent on this builder or a built message can always decode them.
            checkByteStringIsUtf8(value);
            event_ = value;
            bitField0_ |= 0x00000020;
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Final delegates: unknown-field handling stays with the superclass and cannot be
            // overridden further.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        // @@protoc_insertion_point(builder_scope:profiler.Hotspot)
    }

    // @@protoc_insertion_point(class_scope:profiler.Hotspot)
    private static final Hotspot DEFAULT_INSTANCE;

    static {
        // Created once at class load; newBuilder, toBuilder, mergeFrom(Hotspot) and clearEvent
        // compare against it or read from it.
        DEFAULT_INSTANCE = new Hotspot();
    }

    /**
     * Shared, immutable all-defaults message; comparing against it by reference lets toBuilder and
     * mergeFrom skip work.
     */
    public static Hotspot getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser<Hotspot>
            PARSER = new AbstractParser<Hotspot>() {
        @Override
        public Hotspot parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // A protocol error carries the partially read message as its unfinished message,
                // so callers can see what arrived before the failure.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                // Converted to a protocol exception with the partial message attached; the
                // initialization check in this class never fails, so this branch is not reached by
                // this message's own checks.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                // Any other I/O failure is wrapped as a protocol exception, again with the partial
                // message attached.
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            // buildPartial instead of build, since no initialization check is needed for a message
            // with no required fields.
            return builder.buildPartial();
        }
    };

    public static Parser<Hotspot> parser() {
        // Lets other messages parse this one as a nested field; CallTrace.parser() and similar
        // calls in mergeFrom play the same role for the sub-messages here.
        return PARSER;
    }

    @Override
    public Parser<Hotspot> getParserForType() {
        // Same PARSER as parser(), reached through an instance.
        return PARSER;
    }

    @Override
    public Hotspot getDefaultInstanceForType() {
        // Same shared instance as getDefaultInstance, reached through an instance.
        return DEFAULT_INSTANCE;
    }

}
