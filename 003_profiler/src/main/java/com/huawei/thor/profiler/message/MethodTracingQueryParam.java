/*
 * Holds a method-tracing query as a protobuf message with fields numbered 1 to 9: six text fields
 * (packages, classes and methods to exclude and to include), a stack depth, a boolean flag and a
 * repeated list of MethodTracingDetail entries. The built message cannot be changed. It writes
 * itself to the protobuf wire format and is read back through PARSER, which fills a Builder and
 * then calls buildPartial. The Builder records which fields were set in bitField0_ and copies only
 * those into the new message. Text fields are stored as either String or ByteString and converted
 * on first use in the other form; serialized size and hash code are computed once and kept on the
 * message.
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
 * Once built, an instance does not change. It comes either from the private no-arg constructor or
 * from a Builder, and every field keeps its proto3 default (empty string, 0, false, empty list)
 * unless the builder copied in a value.
 */
public final class MethodTracingQueryParam extends GeneratedMessageV3 implements MethodTracingQueryParamOrBuilder {
    /**
     * Shared instance with all fields at their defaults. toBuilder compares against it by identity
     * to skip merging, and Builder.mergeFrom returns at once when given it.
     */
    private static final MethodTracingQueryParam DEFAULT_INSTANCE = new MethodTracingQueryParam();

    /**
     * Field numbers used on the wire. Each tag in Builder.mergeFrom is (number << 3) | wire type:
     * field 1, length-delimited (type 2), gives 10, and field 7, varint (type 0), gives 56.
     */
    public static final int EXCLUDEPACKAGES_FIELD_NUMBER = 1;
    public static final int EXCLUDECLASSES_FIELD_NUMBER = 2;
    public static final int EXCLUDEMETHODS_FIELD_NUMBER = 3;
    public static final int INCLUDEPACKAGES_FIELD_NUMBER = 4;
    public static final int INCLUDECLASSES_FIELD_NUMBER = 5;
    public static final int INCLUDEMETHODS_FIELD_NUMBER = 6;
    public static final int STACKDEPTH_FIELD_NUMBER = 7;
    public static final int ANALYSISFIRSTINVOKE_FIELD_NUMBER = 8;
    public static final int DETAIL_FIELD_NUMBER = 9;
    private static final long serialVersionUID = 0L;
    /**
     * Single parser behind every parseFrom overload. It fills a fresh Builder and returns
     * buildPartial, so it does not call build's initialization check.
     */
    private static final Parser<MethodTracingQueryParam> PARSER = new AbstractParser<MethodTracingQueryParam>() {
        @Override
        public MethodTracingQueryParam parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            // On failure, the fields read so far are built into a partial message and attached to
            // the exception, so a caller that catches InvalidProtocolBufferException can still
            // inspect them. A plain IOException is wrapped so that the declared exception type
            // holds.
            Builder builder = MethodTracingQueryParam.newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
            }
            return builder.buildPartial();
        }
    };
    /**
     * Each text field holds either a String or a ByteString, and a getter that converts stores the
     * converted form back, so each conversion runs at most once per direction. The fields are
     * volatile, so the swapped reference is seen by other threads; both forms carry the same text,
     * so a race only repeats a conversion.
     */
    private volatile Object excludePackages_ = "";
    private volatile Object excludeClasses_ = "";
    private volatile Object excludeMethods_ = "";
    private volatile Object includePackages_ = "";
    private volatile Object includeClasses_ = "";
    private volatile Object includeMethods_ = "";
    /**
     * The defaults 0 and false are the values writeTo treats as absent, so a message with
     * stackDepth_ 0 writes no field 7.
     */
    private int stackDepth_ = 0;
    private boolean analysisFirstInvoke_ = false;
    /**
     * Set by the no-arg constructor or by Builder.buildPartialRepeatedFields. No method of the
     * message changes the list afterwards.
     */
    private List<MethodTracingDetail> detail_;
    /**
     * -1 means not yet computed. The first call to isInitialized stores 1.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * Used by Builder.buildPartial. Field initializers leave each scalar and text field at its
     * default, and buildPartial then overwrites those the builder marked as set. detail_ has no
     * initializer, so it stays null until buildPartialRepeatedFields assigns it, which
     * buildPartial does right after.
     */
    private MethodTracingQueryParam(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * detail_ needs an explicit empty list here because its declaration has no initializer.
     */
    private MethodTracingQueryParam() {
        excludePackages_ = "";
        excludeClasses_ = "";
        excludeMethods_ = "";
        includePackages_ = "";
        includeClasses_ = "";
        includeMethods_ = "";
        detail_ = Collections.emptyList();
    }

    @Override
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new MethodTracingQueryParam();
    }

    /**
     * Schema descriptor held by WireMessages. Descriptor-based operations of the base class, such
     * as looking up a field by descriptor, rely on it.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return WireMessages.internal_static_profiler_MethodTracingQueryParam_descriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return WireMessages.internal_static_profiler_MethodTracingQueryParam_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                MethodTracingQueryParam.class, Builder.class);
    }

    @Override
    public String getExcludePackages() {
        Object ref = excludePackages_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            excludePackages_ = s;
            return s;
        }
    }

    @Override
    public ByteString getExcludePackagesBytes() {
        Object ref = excludePackages_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            excludePackages_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public String getExcludeClasses() {
        Object ref = excludeClasses_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            excludeClasses_ = s;
            return s;
        }
    }

    @Override
    public ByteString getExcludeClassesBytes() {
        Object ref = excludeClasses_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            excludeClasses_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public String getExcludeMethods() {
        Object ref = excludeMethods_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            excludeMethods_ = s;
            return s;
        }
    }

    @Override
    public ByteString getExcludeMethodsBytes() {
        Object ref = excludeMethods_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            excludeMethods_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public String getIncludePackages() {
        Object ref = includePackages_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            includePackages_ = s;
            return s;
        }
    }

    @Override
    public ByteString getIncludePackagesBytes() {
        Object ref = includePackages_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            includePackages_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public String getIncludeClasses() {
        Object ref = includeClasses_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            includeClasses_ = s;
            return s;
        }
    }

    @Override
    public ByteString getIncludeClassesBytes() {
        Object ref = includeClasses_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            includeClasses_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public String getIncludeMethods() {
        Object ref = includeMethods_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            includeMethods_ = s;
            return s;
        }
    }

    @Override
    public ByteString getIncludeMethodsBytes() {
        Object ref = includeMethods_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            includeMethods_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public int getStackDepth() {
        return stackDepth_;
    }

    @Override
    public boolean getAnalysisFirstInvoke() {
        return analysisFirstInvoke_;
    }

    @Override
    public List<MethodTracingDetail> getDetailList() {
        return detail_;
    }

    @Override
    public List<? extends MethodTracingDetailOrBuilder>
    getDetailOrBuilderList() {
        return detail_;
    }

    @Override
    public int getDetailCount() {
        return detail_.size();
    }

    @Override
    public MethodTracingDetail getDetail(int index) {
        return detail_.get(index);
    }

    @Override
    public MethodTracingDetailOrBuilder getDetailOrBuilder(
        int index) {
        return detail_.get(index);
    }

    @Override
    public final boolean isInitialized() {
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

    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
        if (!GeneratedMessageV3.isStringEmpty(excludePackages_)) {
            GeneratedMessageV3.writeString(output, 1, excludePackages_);
        }
        if (!GeneratedMessageV3.isStringEmpty(excludeClasses_)) {
            GeneratedMessageV3.writeString(output, 2, excludeClasses_);
        }
        if (!GeneratedMessageV3.isStringEmpty(excludeMethods_)) {
            GeneratedMessageV3.writeString(output, 3, excludeMethods_);
        }
        if (!GeneratedMessageV3.isStringEmpty(includePackages_)) {
            GeneratedMessageV3.writeString(output, 4, includePackages_);
        }
        if (!GeneratedMessageV3.isStringEmpty(includeClasses_)) {
            GeneratedMessageV3.writeString(output, 5, includeClasses_);
        }
        if (!GeneratedMessageV3.isStringEmpty(includeMethods_)) {
            GeneratedMessageV3.writeString(output, 6, includeMethods_);
        }
        // Example: stackDepth_ 5 writes tag byte 56 and then varint 5, two bytes in all.
        // stackDepth_ 0 writes nothing and reads back as 0.
        if (stackDepth_ != 0) {
            output.writeUInt32(7, stackDepth_);
        }
        if (analysisFirstInvoke_ != false) {
            output.writeBool(8, analysisFirstInvoke_);
        }
        // Each detail is written as a separate length-delimited field 9 entry, in list order. An
        // empty list writes nothing.
        for (int i = 0; i < detail_.size(); i++) {
            output.writeMessage(9, detail_.get(i));
        }
        // Unknown fields kept from parsing are written back, so wire data for field numbers this
        // class does not know survives a parse-then-write round trip.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        // computeStringSize counts the tag, the length prefix and the UTF-8 bytes. For example,
        // "ab" adds 1 + 1 + 2 = 4.
        if (!GeneratedMessageV3.isStringEmpty(excludePackages_)) {
            size += GeneratedMessageV3.computeStringSize(1, excludePackages_);
        }
        if (!GeneratedMessageV3.isStringEmpty(excludeClasses_)) {
            size += GeneratedMessageV3.computeStringSize(2, excludeClasses_);
        }
        if (!GeneratedMessageV3.isStringEmpty(excludeMethods_)) {
            size += GeneratedMessageV3.computeStringSize(3, excludeMethods_);
        }
        if (!GeneratedMessageV3.isStringEmpty(includePackages_)) {
            size += GeneratedMessageV3.computeStringSize(4, includePackages_);
        }
        if (!GeneratedMessageV3.isStringEmpty(includeClasses_)) {
            size += GeneratedMessageV3.computeStringSize(5, includeClasses_);
        }
        if (!GeneratedMessageV3.isStringEmpty(includeMethods_)) {
            size += GeneratedMessageV3.computeStringSize(6, includeMethods_);
        }
        // For 5 this adds one tag byte and one varint byte, 2 in total. A negative int is sized as
        // an unsigned 32-bit varint and costs five value bytes.
        if (stackDepth_ != 0) {
            size += CodedOutputStream
                .computeUInt32Size(7, stackDepth_);
        }
        // A true value adds 2 bytes: tag 64 and a single value byte.
        if (analysisFirstInvoke_ != false) {
            size += CodedOutputStream
                .computeBoolSize(8, analysisFirstInvoke_);
        }
        for (int i = 0; i < detail_.size(); i++) {
            size += CodedOutputStream
                .computeMessageSize(9, detail_.get(i));
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // Objects of any other type are passed to the base-class comparison instead of returning
        // false at once.
        if (!(obj instanceof MethodTracingQueryParam)) {
            return super.equals(obj);
        }
        MethodTracingQueryParam other = (MethodTracingQueryParam) obj;

        if (!getExcludePackages()
            .equals(other.getExcludePackages())) {
            return false;
        }
        if (!getExcludeClasses()
            .equals(other.getExcludeClasses())) {
            return false;
        }
        if (!getExcludeMethods()
            .equals(other.getExcludeMethods())) {
            return false;
        }
        if (!getIncludePackages()
            .equals(other.getIncludePackages())) {
            return false;
        }
        if (!getIncludeClasses()
            .equals(other.getIncludeClasses())) {
            return false;
        }
        if (!getIncludeMethods()
            .equals(other.getIncludeMethods())) {
            return false;
        }
        if (getStackDepth()
            != other.getStackDepth()) {
            return false;
        }
        if (getAnalysisFirstInvoke()
            != other.getAnalysisFirstInvoke()) {
            return false;
        }
        // List equality is element by element in order, so the same details in a different order
        // compare unequal.
        if (!getDetailList()
            .equals(other.getDetailList())) {
            return false;
        }
        // Unknown fields count too: two messages with equal known fields but different leftover
        // wire data are unequal.
        if (!getUnknownFields().equals(other.getUnknownFields())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + EXCLUDEPACKAGES_FIELD_NUMBER;
        hash = (53 * hash) + getExcludePackages().hashCode();
        hash = (37 * hash) + EXCLUDECLASSES_FIELD_NUMBER;
        hash = (53 * hash) + getExcludeClasses().hashCode();
        hash = (37 * hash) + EXCLUDEMETHODS_FIELD_NUMBER;
        hash = (53 * hash) + getExcludeMethods().hashCode();
        hash = (37 * hash) + INCLUDEPACKAGES_FIELD_NUMBER;
        hash = (53 * hash) + getIncludePackages().hashCode();
        hash = (37 * hash) + INCLUDECLASSES_FIELD_NUMBER;
        hash = (53 * hash) + getIncludeClasses().hashCode();
        hash = (37 * hash) + INCLUDEMETHODS_FIELD_NUMBER;
        hash = (53 * hash) + getIncludeMethods().hashCode();
        hash = (37 * hash) + STACKDEPTH_FIELD_NUMBER;
        hash = (53 * hash) + getStackDepth();
        hash = (37 * hash) + ANALYSISFIRSTINVOKE_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashBoolean(
            getAnalysisFirstInvoke());
        // The detail list is mixed in only when it is non-empty. Any two empty lists are equal
        // under equals, so they must also hash the same.
        if (getDetailCount() > 0) {
            hash = (37 * hash) + DETAIL_FIELD_NUMBER;
            hash = (53 * hash) + getDetailList().hashCode();
        }
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Each parseFrom overload delegates to PARSER. They differ only in input type and in the
     * optional extension registry, and each throws InvalidProtocolBufferException on malformed
     * input.
     */
    public static MethodTracingQueryParam parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static MethodTracingQueryParam parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static MethodTracingQueryParam parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static MethodTracingQueryParam parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static MethodTracingQueryParam parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static MethodTracingQueryParam parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream overloads go through parseWithIOException, so a read error from the stream surfaces
     * as IOException rather than wrapped inside InvalidProtocolBufferException.
     */
    public static MethodTracingQueryParam parseFrom(InputStream input)
        throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input);
    }

    public static MethodTracingQueryParam parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * The delimited form first reads a varint length and then parses only that many bytes, so
     * several messages can be read one after another from one stream. It returns null when the
     * stream is already at its end.
     */
    public static MethodTracingQueryParam parseDelimitedFrom(
        InputStream input)
        throws IOException {
        return GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, input);
    }

    public static MethodTracingQueryParam parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
        return GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static MethodTracingQueryParam parseFrom(
        CodedInputStream input)
        throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input);
    }

    public static MethodTracingQueryParam parseFrom(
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

    /**
     * Starts from the default instance, which toBuilder turns into an empty Builder without a
     * merge.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies the non-default fields of prototype into a fresh builder through Builder.mergeFrom.
     */
    public static Builder newBuilder(MethodTracingQueryParam prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The identity check skips the merge for the default instance, whose fields are all
        // defaults anyway.
        return this == DEFAULT_INSTANCE
            ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    public static MethodTracingQueryParam getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The same PARSER that getParserForType returns, available statically for callers without an
     * instance.
     */
    public static Parser<MethodTracingQueryParam> parser() {
        return PARSER;
    }

    @Override
    public Parser<MethodTracingQueryParam> getParserForType() {
        return PARSER;
    }

    @Override
    public MethodTracingQueryParam getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Mutable staging area for a message. Built messages share only unchangeable values with it:
     * Strings, ByteStrings, and detail lists that were frozen before being handed over. Later
     * edits to the builder therefore never reach a message it already built.
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements MethodTracingQueryParamOrBuilder {
        /**
         * Bit layout: 0x01 excludePackages_, 0x02 excludeClasses_, 0x04 excludeMethods_, 0x08
         * includePackages_, 0x10 includeClasses_, 0x20 includeMethods_, 0x40 stackDepth_, 0x80
         * analysisFirstInvoke_, and 0x100 meaning detail_ is an ArrayList owned by this builder.
         */
        private int bitField0_;
        private Object excludePackages_ = "";
        private Object excludeClasses_ = "";
        private Object excludeMethods_ = "";
        private Object includePackages_ = "";
        private Object includeClasses_ = "";
        private Object includeMethods_ = "";
        private int stackDepth_;
        private boolean analysisFirstInvoke_;
        /**
         * Starts as the shared immutable empty list. ensureDetailIsMutable copies it into an
         * ArrayList before the first change.
         */
        private List<MethodTracingDetail> detail_ = Collections.emptyList();
        /**
         * Null until a nested-builder accessor calls getDetailFieldBuilder. Once set, detail_ is
         * null and every detail operation goes through this object instead.
         */
        private RepeatedFieldBuilderV3<MethodTracingDetail, MethodTracingDetail.Builder,
            MethodTracingDetailOrBuilder> detailBuilder_;

        private Builder() {
        }

        private Builder(BuilderParent parent) {
            super(parent);
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return WireMessages.internal_static_profiler_MethodTracingQueryParam_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return WireMessages.internal_static_profiler_MethodTracingQueryParam_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                    MethodTracingQueryParam.class, Builder.class);
        }

        @Override
        public Builder clear() {
            super.clear();
            bitField0_ = 0;
            excludePackages_ = "";
            excludeClasses_ = "";
            excludeMethods_ = "";
            includePackages_ = "";
            includeClasses_ = "";
            includeMethods_ = "";
            stackDepth_ = 0;
            analysisFirstInvoke_ = false;
            if (detailBuilder_ == null) {
                detail_ = Collections.emptyList();
            } else {
                detail_ = null;
                detailBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000100);
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return WireMessages.internal_static_profiler_MethodTracingQueryParam_descriptor;
        }

        @Override
        public MethodTracingQueryParam getDefaultInstanceForType() {
            return MethodTracingQueryParam.getDefaultInstance();
        }

        @Override
        public MethodTracingQueryParam build() {
            MethodTracingQueryParam result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public MethodTracingQueryParam buildPartial() {
            MethodTracingQueryParam result = new MethodTracingQueryParam(this);
            buildPartialRepeatedFields(result);
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            onBuilt();
            return result;
        }

        private void buildPartialRepeatedFields(
            MethodTracingQueryParam result) {
            if (detailBuilder_ == null) {
                if (((bitField0_ & 0x00000100) != 0)) {
                    detail_ = Collections.unmodifiableList(detail_);
                    bitField0_ = (bitField0_ & ~0x00000100);
                }
                result.detail_ = detail_;
            } else {
                result.detail_ = detailBuilder_.build();
            }
        }

        /**
         * Reads a snapshot of the bits. A cleared bit leaves the message field at its initializer
         * default rather than copying the builder's value.
         */
        private void buildPartial0(MethodTracingQueryParam result) {
            int from_bitField0_ = bitField0_;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.excludePackages_ = excludePackages_;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.excludeClasses_ = excludeClasses_;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                result.excludeMethods_ = excludeMethods_;
            }
            if (((from_bitField0_ & 0x00000008) != 0)) {
                result.includePackages_ = includePackages_;
            }
            if (((from_bitField0_ & 0x00000010) != 0)) {
                result.includeClasses_ = includeClasses_;
            }
            if (((from_bitField0_ & 0x00000020) != 0)) {
                result.includeMethods_ = includeMethods_;
            }
            if (((from_bitField0_ & 0x00000040) != 0)) {
                result.stackDepth_ = stackDepth_;
            }
            if (((from_bitField0_ & 0x00000080) != 0)) {
                result.analysisFirstInvoke_ = analysisFirstInvoke_;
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
            if (other instanceof MethodTracingQueryParam) {
                return mergeFrom((MethodTracingQueryParam) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Proto3 merge rules apply. A text, int or bool field in other overwrites this builder
         * only when it is non-default, and other's details are appended after this builder's.
         * Example: with stackDepth 5 here, other's 0 keeps 5 while other's 7 gives 7. An empty
         * string in other never clears a value here.
         */
        public Builder mergeFrom(MethodTracingQueryParam other) {
            if (other == MethodTracingQueryParam.getDefaultInstance()) {
                return this;
            }
            if (!other.getExcludePackages().isEmpty()) {
                // Copies the stored reference, String or ByteString, so no conversion is repeated.
                // The getter call just before has already cached a decoded String in other.
                excludePackages_ = other.excludePackages_;
                bitField0_ |= 0x00000001;
                onChanged();
            }
            if (!other.getExcludeClasses().isEmpty()) {
                excludeClasses_ = other.excludeClasses_;
                bitField0_ |= 0x00000002;
                onChanged();
            }
            if (!other.getExcludeMethods().isEmpty()) {
                excludeMethods_ = other.excludeMethods_;
                bitField0_ |= 0x00000004;
                onChanged();
            }
            if (!other.getIncludePackages().isEmpty()) {
                includePackages_ = other.includePackages_;
                bitField0_ |= 0x00000008;
                onChanged();
            }
            if (!other.getIncludeClasses().isEmpty()) {
                includeClasses_ = other.includeClasses_;
                bitField0_ |= 0x00000010;
                onChanged();
            }
            if (!other.getIncludeMethods().isEmpty()) {
                includeMethods_ = other.includeMethods_;
                bitField0_ |= 0x00000020;
                onChanged();
            }
            // Goes through the setter so that the set bit and onChanged are handled in one place.
            if (other.getStackDepth() != 0) {
                setStackDepth(other.getStackDepth());
            }
            if (other.getAnalysisFirstInvoke() != false) {
                setAnalysisFirstInvoke(other.getAnalysisFirstInvoke());
            }
            // Plain-list path. When this builder has no details yet, it shares other's immutable
            // list and clears bit 0x100, so a later add copies before writing. Otherwise it copies
            // into an owned ArrayList and appends.
            if (detailBuilder_ == null) {
                if (!other.detail_.isEmpty()) {
                    if (detail_.isEmpty()) {
                        detail_ = other.detail_;
                        bitField0_ = (bitField0_ & ~0x00000100);
                    } else {
                        ensureDetailIsMutable();
                        detail_.addAll(other.detail_);
                    }
                    onChanged();
                }
            } else {
                // Field-builder path. An empty field builder is disposed and replaced by sharing
                // other's list; it is recreated only when the base class's alwaysUseFieldBuilders
                // flag is set. A non-empty field builder appends other's details.
                if (!other.detail_.isEmpty()) {
                    if (detailBuilder_.isEmpty()) {
                        detailBuilder_.dispose();
                        detailBuilder_ = null;
                        detail_ = other.detail_;
                        bitField0_ = (bitField0_ & ~0x00000100);
                        detailBuilder_ =
                            alwaysUseFieldBuilders ? getDetailFieldBuilder() : null;
                    } else {
                        detailBuilder_.addAllMessages(other.detail_);
                    }
                }
            }
            // Other's unknown fields are merged in as well, and then a single onChanged covers the
            // whole merge.
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
            // A null registry is rejected before any bytes are consumed.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of input, which the first case turns into the
                    // end of the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // 10 is field 1 with wire type 2 (length-delimited). readStringRequireUtf8
                        // throws InvalidProtocolBufferException for bytes that are not valid
                        // UTF-8.
                        case 10: {
                            excludePackages_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000001;
                            break;
                        }
                        // 18, 26, 34, 42 and 50 are fields 2 to 6, each length-delimited (number ×
                        // 8 + 2), and each follows the same read-and-mark pattern.
                        case 18: {
                            excludeClasses_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000002;
                            break;
                        }
                        case 26: {
                            excludeMethods_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000004;
                            break;
                        }
                        case 34: {
                            includePackages_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000008;
                            break;
                        }
                        case 42: {
                            includeClasses_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000010;
                            break;
                        }
                        case 50: {
                            includeMethods_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000020;
                            break;
                        }
                        // 56 is field 7 with wire type 0 (varint). The value is read as an
                        // unsigned 32-bit number and stored in an int.
                        case 56: {
                            stackDepth_ = input.readUInt32();
                            bitField0_ |= 0x00000040;
                            break;
                        }
                        // 64 is field 8, a varint. Any non-zero varint reads as true.
                        case 64: {
                            analysisFirstInvoke_ = input.readBool();
                            bitField0_ |= 0x00000080;
                            break;
                        }
                        // 74 is field 9, length-delimited. Each occurrence parses one
                        // MethodTracingDetail with the same registry and appends it through
                        // whichever list form is active.
                        case 74: {
                            MethodTracingDetail m =
                                input.readMessage(
                                    MethodTracingDetail.parser(),
                                    extensionRegistry);
                            if (detailBuilder_ == null) {
                                ensureDetailIsMutable();
                                detail_.add(m);
                            } else {
                                detailBuilder_.addMessage(m);
                            }
                            break;
                        }
                        // Unrecognized tags, including a known field number arriving with the
                        // wrong wire type, go to the unknown-field handling. parseUnknownField
                        // returns false for an end-group tag, which stops the loop.
                        default: {
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.unwrapIOException();
            } finally {
                onChanged();
            }
            return this;
        }

        /**
         * The same decode-and-cache as the message getter, applied to the builder's own field.
         */
        @Override
        public String getExcludePackages() {
            Object ref = excludePackages_;
            if (!(ref instanceof String)) {
                ByteString bs =
                    (ByteString) ref;
                String s = bs.toStringUtf8();
                excludePackages_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getExcludePackagesBytes() {
            Object ref = excludePackages_;
            if (ref instanceof String) {
                ByteString b =
                    ByteString.copyFromUtf8(
                        (String) ref);
                excludePackages_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Null is rejected. An empty string is accepted and sets the bit, but the built message
         * still writes nothing for it because writeTo skips empty strings.
         */
        public Builder setExcludePackages(
            String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            excludePackages_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * Restores the default empty string and clears bit 0x01, so buildPartial0 leaves the
         * message's field at its default.
         */
        public Builder clearExcludePackages() {
            excludePackages_ = getDefaultInstance().getExcludePackages();
            bitField0_ = (bitField0_ & ~0x00000001);
            onChanged();
            return this;
        }

        /**
         * Bytes that are not valid UTF-8 are rejected before storing, the same rule
         * readStringRequireUtf8 applies when parsing. The bytes are stored as given and decoded
         * only when a String getter is called.
         */
        public Builder setExcludePackagesBytes(
            ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            excludePackages_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        @Override
        public String getExcludeClasses() {
            Object ref = excludeClasses_;
            if (!(ref instanceof String)) {
                ByteString bs =
                    (ByteString) ref;
                String s = bs.toStringUtf8();
                excludeClasses_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getExcludeClassesBytes() {
            Object ref = excludeClasses_;
            if (ref instanceof String) {
                ByteString b =
                    ByteString.copyFromUtf8(
                        (String) ref);
                excludeClasses_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Bit 0x02 marks field 2 as set for buildPartial0.
         */
        public Builder setExcludeClasses(
            String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            excludeClasses_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        public Builder clearExcludeClasses() {
            excludeClasses_ = getDefaultInstance().getExcludeClasses();
            bitField0_ = (bitField0_ & ~0x00000002);
            onChanged();
            return this;
        }

        public Builder setExcludeClassesBytes(
            ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            excludeClasses_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        @Override
        public String getExcludeMethods() {
            Object ref = excludeMethods_;
            if (!(ref instanceof String)) {
                ByteString bs =
                    (ByteString) ref;
                String s = bs.toStringUtf8();
                excludeMethods_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getExcludeMethodsBytes() {
            Object ref = excludeMethods_;
            if (ref instanceof String) {
                ByteString b =
                    ByteString.copyFromUtf8(
                        (String) ref);
                excludeMethods_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Bit 0x04 marks field 3 as set.
         */
        public Builder setExcludeMethods(
            String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            excludeMethods_ = value;
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        public Builder clearExcludeMethods() {
            excludeMethods_ = getDefaultInstance().getExcludeMethods();
            bitField0_ = (bitField0_ & ~0x00000004);
            onChanged();
            return this;
        }

        public Builder setExcludeMethodsBytes(
            ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            excludeMethods_ = value;
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        @Override
        public String getIncludePackages() {
            Object ref = includePackages_;
            if (!(ref instanceof String)) {
                ByteString bs =
                    (ByteString) ref;
                String s = bs.toStringUtf8();
                includePackages_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getIncludePackagesBytes() {
            Object ref = includePackages_;
            if (ref instanceof String) {
                ByteString b =
                    ByteString.copyFromUtf8(
                        (String) ref);
                includePackages_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Bit 0x08 marks field 4 as set.
         */
        public Builder setIncludePackages(
            String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            includePackages_ = value;
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        public Builder clearIncludePackages() {
            includePackages_ = getDefaultInstance().getIncludePackages();
            bitField0_ = (bitField0_ & ~0x00000008);
            onChanged();
            return this;
        }

        public Builder setIncludePackagesBytes(
            ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            includePackages_ = value;
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        @Override
        public String getIncludeClasses() {
            Object ref = includeClasses_;
            if (!(ref instanceof String)) {
                ByteString bs =
                    (ByteString) ref;
                String s = bs.toStringUtf8();
                includeClasses_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getIncludeClassesBytes() {
            Object ref = includeClasses_;
            if (ref instanceof String) {
                ByteString b =
                    ByteString.copyFromUtf8(
                        (String) ref);
                includeClasses_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Bit 0x10 marks field 5 as set.
         */
        public Builder setIncludeClasses(
            String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            includeClasses_ = value;
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }

        public Builder clearIncludeClasses() {
            includeClasses_ = getDefaultInstance().getIncludeClasses();
            bitField0_ = (bitField0_ & ~0x00000010);
            onChanged();
            return this;
        }

        public Builder setIncludeClassesBytes(
            ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            includeClasses_ = value;
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }

        @Override
        public String getIncludeMethods() {
            Object ref = includeMethods_;
            if (!(ref instanceof String)) {
                ByteString bs =
                    (ByteString) ref;
                String s = bs.toStringUtf8();
                includeMethods_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getIncludeMethodsBytes() {
            Object ref = includeMethods_;
            if (ref instanceof String) {
                ByteString b =
                    ByteString.copyFromUtf8(
                        (String) ref);
                includeMethods_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Bit 0x20 marks field 6 as set.
         */
        public Builder setIncludeMethods(
            String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            includeMethods_ = value;
            bitField0_ |= 0x00000020;
            onChanged();
            return this;
        }

        public Builder clearIncludeMethods() {
            includeMethods_ = getDefaultInstance().getIncludeMethods();
            bitField0_ = (bitField0_ & ~0x00000020);
            onChanged();
            return this;
        }

        public Builder setIncludeMethodsBytes(
            ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            includeMethods_ = value;
            bitField0_ |= 0x00000020;
            onChanged();
            return this;
        }

        @Override
        public int getStackDepth() {
            return stackDepth_;
        }

        /**
         * No range check: any int is accepted, and a negative value is sent as a five-byte
         * unsigned varint. Setting 0 still sets bit 0x40, but the value equals the default, so the
         * built message writes no field 7.
         */
        public Builder setStackDepth(int value) {

            stackDepth_ = value;
            bitField0_ |= 0x00000040;
            onChanged();
            return this;
        }

        /**
         * Clears bit 0x40 and zeroes the value, so the message keeps its default when built.
         */
        public Builder clearStackDepth() {
            bitField0_ = (bitField0_ & ~0x00000040);
            stackDepth_ = 0;
            onChanged();
            return this;
        }

        @Override
        public boolean getAnalysisFirstInvoke() {
            return analysisFirstInvoke_;
        }

        /**
         * Bit 0x80. Like 0 for the depth, false is stored but never written to the wire.
         */
        public Builder setAnalysisFirstInvoke(boolean value) {

            analysisFirstInvoke_ = value;
            bitField0_ |= 0x00000080;
            onChanged();
            return this;
        }

        public Builder clearAnalysisFirstInvoke() {
            bitField0_ = (bitField0_ & ~0x00000080);
            analysisFirstInvoke_ = false;
            onChanged();
            return this;
        }

        /**
         * Copy-on-write guard. While bit 0x100 is off, detail_ may be the shared empty list,
         * another message's list, or a list already handed to a built message, so it is copied
         * into a new ArrayList owned by this builder before any change.
         */
        private void ensureDetailIsMutable() {
            if (!((bitField0_ & 0x00000100) != 0)) {
                detail_ = new ArrayList<MethodTracingDetail>(detail_);
                bitField0_ |= 0x00000100;
            }
        }

        @Override
        public List<MethodTracingDetail> getDetailList() {
            // Gives a read-only view on the plain-list path, so callers cannot change the list
            // without going through the methods that update the bit and call onChanged.
            if (detailBuilder_ == null) {
                return Collections.unmodifiableList(detail_);
            } else {
                return detailBuilder_.getMessageList();
            }
        }

        @Override
        public int getDetailCount() {
            if (detailBuilder_ == null) {
                return detail_.size();
            } else {
                return detailBuilder_.getCount();
            }
        }

        @Override
        public MethodTracingDetail getDetail(int index) {
            if (detailBuilder_ == null) {
                return detail_.get(index);
            } else {
                return detailBuilder_.getMessage(index);
            }
        }

        /**
         * The null check runs only on the plain-list path; on the field-builder path the value is
         * passed on without a check here.
         */
        public Builder setDetail(
            int index, MethodTracingDetail value) {
            if (detailBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureDetailIsMutable();
                detail_.set(index, value);
                onChanged();
            } else {
                detailBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * The nested builder is built at once, so later changes to builderForValue do not reach
         * this list.
         */
        public Builder setDetail(
            int index, MethodTracingDetail.Builder builderForValue) {
            if (detailBuilder_ == null) {
                ensureDetailIsMutable();
                detail_.set(index, builderForValue.build());
                onChanged();
            } else {
                detailBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addDetail(MethodTracingDetail value) {
            if (detailBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureDetailIsMutable();
                detail_.add(value);
                onChanged();
            } else {
                detailBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * index may range from 0 to the current count inclusive; outside that range the list
         * throws IndexOutOfBoundsException.
         */
        public Builder addDetail(
            int index, MethodTracingDetail value) {
            if (detailBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureDetailIsMutable();
                detail_.add(index, value);
                onChanged();
            } else {
                detailBuilder_.addMessage(index, value);
            }
            return this;
        }

        public Builder addDetail(
            MethodTracingDetail.Builder builderForValue) {
            if (detailBuilder_ == null) {
                ensureDetailIsMutable();
                detail_.add(builderForValue.build());
                onChanged();
            } else {
                detailBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addDetail(
            int index, MethodTracingDetail.Builder builderForValue) {
            if (detailBuilder_ == null) {
                ensureDetailIsMutable();
                detail_.add(index, builderForValue.build());
                onChanged();
            } else {
                detailBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * The library helper adds each element to the owned list and rejects null elements.
         */
        public Builder addAllDetail(
            Iterable<? extends MethodTracingDetail> values) {
            if (detailBuilder_ == null) {
                ensureDetailIsMutable();
                AbstractMessageLite.Builder.addAll(
                    values, detail_);
                onChanged();
            } else {
                detailBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * The plain path swaps in the shared empty list instead of clearing in place, which leaves
         * intact any list already handed to a built message.
         */
        public Builder clearDetail() {
            if (detailBuilder_ == null) {
                detail_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000100);
                onChanged();
            } else {
                detailBuilder_.clear();
            }
            return this;
        }

        public Builder removeDetail(int index) {
            if (detailBuilder_ == null) {
                ensureDetailIsMutable();
                detail_.remove(index);
                onChanged();
            } else {
                detailBuilder_.remove(index);
            }
            return this;
        }

        /**
         * Switches the builder to field-builder mode for the rest of its life. Edits made through
         * the returned nested builder appear in the next build.
         */
        public MethodTracingDetail.Builder getDetailBuilder(
            int index) {
            return getDetailFieldBuilder().getBuilder(index);
        }

        @Override
        public MethodTracingDetailOrBuilder getDetailOrBuilder(
            int index) {
            if (detailBuilder_ == null) {
                return detail_.get(index);
            } else {
                return detailBuilder_.getMessageOrBuilder(index);
            }
        }

        /**
         * In field-builder mode the elements are live views, so an element may still be edited
         * through its nested builder.
         */
        @Override
        public List<? extends MethodTracingDetailOrBuilder>
        getDetailOrBuilderList() {
            if (detailBuilder_ != null) {
                return detailBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(detail_);
            }
        }

        /**
         * Appends a default MethodTracingDetail and returns its builder so it can be filled in
         * place.
         */
        public MethodTracingDetail.Builder addDetailBuilder() {
            return getDetailFieldBuilder().addBuilder(
                MethodTracingDetail.getDefaultInstance());
        }

        public MethodTracingDetail.Builder addDetailBuilder(
            int index) {
            return getDetailFieldBuilder().addBuilder(
                index, MethodTracingDetail.getDefaultInstance());
        }

        /**
         * Also forces field-builder mode. The returned list has one nested builder per detail.
         */
        public List<MethodTracingDetail.Builder>
        getDetailBuilderList() {
            return getDetailFieldBuilder().getBuilderList();
        }

        /**
         * Hands the current list to a new RepeatedFieldBuilderV3. It passes whether this builder
         * owns the list (bit 0x100), so the field builder knows whether to copy before changing
         * it, plus the parent for change notifications and the current clean state. detail_ is
         * then set to null so no path reads the old list.
         */
        private RepeatedFieldBuilderV3<
            MethodTracingDetail, MethodTracingDetail.Builder, MethodTracingDetailOrBuilder>
        getDetailFieldBuilder() {
            if (detailBuilder_ == null) {
                detailBuilder_ =
                    new RepeatedFieldBuilderV3<
                        MethodTracingDetail, MethodTracingDetail.Builder,
                        MethodTracingDetailOrBuilder>(
                        detail_,
                        ((bitField0_ & 0x00000100) != 0),
                        getParentForChildren(),
                        isClean());
                detail_ = null;
            }
            return detailBuilder_;
        }

        /**
         * Final overrides that only delegate, fixing the return type to Builder for call chaining.
         */
        @Override
        public final Builder setUnknownFields(
            UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
            UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }
}
