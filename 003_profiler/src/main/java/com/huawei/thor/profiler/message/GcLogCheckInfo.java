/*
 * Immutable protobuf message holding a 64-bit JVM start time (field 1), a pid string (field 2), a
 * time zone id string (field 3), and any fields the parser did not recognise. Values enter through
 * the nested Builder, either by setters or by reading tags from a CodedInputStream. buildPartial
 * then copies only the fields whose bit is set into a fresh instance. The message serializes,
 * sizes, compares and hashes those fields, and it skips zero and empty values so defaults never
 * reach the wire. Each string field holds either a String or a UTF-8 ByteString, and it switches
 * to and caches whichever form was last asked for.
 */
package com.huawei.thor.profiler.message;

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

public final class GcLogCheckInfo extends GeneratedMessageV3 implements GcLogCheckInfoOrBuilder {
    private static final long serialVersionUID = 0L;

    /**
     * Used by buildPartial. The fields start at their declared defaults, and buildPartial0 then
     * copies in only the ones marked as set.
     */
    private GcLogCheckInfo(GeneratedMessageV3.Builder<?> builder) {
        super((GeneratedMessageV3.Builder) builder);
    }

    /**
     * Creates the empty instance behind DEFAULT_INSTANCE and newInstance: both strings start empty
     * and jvmStartTime_ stays 0, the proto3 defaults.
     */
    private GcLogCheckInfo() {
        this.pid_ = "";
        this.timeZoneId_ = "";
    }

    @Override
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
        return new GcLogCheckInfo();
    }

    /**
     * Descriptor and accessor table come from WireMessages. Reflective calls such as setField
     * resolve through the table, which is filled on first use for this class and its Builder.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return WireMessages.internal_static_profiler_GcLogCheckInfo_descriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return WireMessages.internal_static_profiler_GcLogCheckInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(GcLogCheckInfo.class, Builder.class);
    }

    public static final int JVMSTARTTIME_FIELD_NUMBER = 1;

    /**
     * Zero is both the default and the absent value: writeTo omits it, and mergeFrom never copies
     * it over an existing value.
     */
    private long jvmStartTime_ = 0L;

    @Override
    // com.huawei.thor.profiler.message.GcLogCheckInfoOrBuilder
    public long getJvmStartTime() {
        return this.jvmStartTime_;
    }

    public static final int PID_FIELD_NUMBER = 2;

    /**
     * Holds a String or a ByteString. It is volatile so a conversion cached by one thread is seen
     * whole by others. Both forms decode to the same text, so a race between getPid and
     * getPidBytes only costs a repeated conversion.
     */
    private volatile Object pid_ = "";

    @Override
    // com.huawei.thor.profiler.message.GcLogCheckInfoOrBuilder
    public String getPid() {
        // Read once into a local so the type check and the cast see the same object, even if
        // another thread swaps the field meanwhile.
        Object ref = this.pid_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();

        // Caches the decoded String so later calls skip the UTF-8 decode; getPidBytes may swap it
        // back to bytes.
        this.pid_ = s;
        return s;
    }

    @Override
    // com.huawei.thor.profiler.message.GcLogCheckInfoOrBuilder
    public ByteString getPidBytes() {
        Object ref = this.pid_;
        if (ref instanceof String) {
            // Encodes once and caches the bytes, so repeat calls return the same ByteString
            // without encoding again.
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.pid_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public static final int TIMEZONEID_FIELD_NUMBER = 3;

    /**
     * Same String/ByteString storage and caching rules as pid_.
     */
    private volatile Object timeZoneId_ = "";

    @Override
    // com.huawei.thor.profiler.message.GcLogCheckInfoOrBuilder
    public String getTimeZoneId() {
        Object ref = this.timeZoneId_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();

        this.timeZoneId_ = s;
        return s;
    }

    @Override
    // com.huawei.thor.profiler.message.GcLogCheckInfoOrBuilder
    public ByteString getTimeZoneIdBytes() {
        Object ref = this.timeZoneId_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.timeZoneId_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    /**
     * Three states: -1 not yet checked, 1 initialized, 0 not. No field is required and nothing in
     * this class stores 0, so the first check stores 1.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields are written in field-number order and only when non-default. A message with all
        // defaults and no unknown fields serializes to zero bytes.
        if (this.jvmStartTime_ != 0L) {
            output.writeInt64(1, this.jvmStartTime_);
        }
        if (!isStringEmpty(this.pid_)) {
            GeneratedMessageV3.writeString(output, 2, this.pid_);
        }
        if (!isStringEmpty(this.timeZoneId_)) {
            GeneratedMessageV3.writeString(output, 3, this.timeZoneId_);
        }
        // Unknown fields kept from parsing are written back, so fields this class does not
        // recognise survive a parse and write round trip.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until the first call. Field values do not change after build, so the
        // cached size stays correct.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.jvmStartTime_ != 0L) {
            // The skip conditions must match writeTo, or a size prefix would disagree with the
            // bytes written. Example: jvmStartTime_ = 5 costs 1 tag byte plus 1 varint byte, so 2;
            // any negative value takes 10 varint bytes, so 11.
            size += CodedOutputStream.computeInt64Size(1, this.jvmStartTime_);
        }
        if (!isStringEmpty(this.pid_)) {
            size += GeneratedMessageV3.computeStringSize(2, this.pid_);
        }
        if (!isStringEmpty(this.timeZoneId_)) {
            size += GeneratedMessageV3.computeStringSize(3, this.timeZoneId_);
        }
        size += getUnknownFields().getSerializedSize();
        this.memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // A message of another type goes to the superclass comparison rather than returning false
        // here.
        if (!(obj instanceof GcLogCheckInfo)) {
            return super.equals(obj);
        }
        GcLogCheckInfo other = (GcLogCheckInfo) obj;
        if (getJvmStartTime() != other.getJvmStartTime()) {
            return false;
        }
        // Comparing decoded Strings makes a String-held value equal to a ByteString-held value
        // with the same text.
        if (!getPid().equals(other.getPid())) {
            return false;
        }
        if (!getTimeZoneId().equals(other.getTimeZoneId())) {
            return false;
        }
        if (!getUnknownFields().equals(other.getUnknownFields())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 0 marks not computed, so a real hash of 0 is recomputed on every call.
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }
        int hash = 41;
        // Mixing in the descriptor, and each field number (1, 2, 3) before its value, makes the
        // same value hash differently in different fields. The fields hashed must match those
        // compared in equals.
        hash = 19 * hash + getDescriptor().hashCode();
        hash = 37 * hash + 1;
        hash = 53 * hash + Internal.hashLong(getJvmStartTime());
        hash = 37 * hash + 2;
        hash = 53 * hash + getPid().hashCode();
        hash = 37 * hash + 3;
        hash = 53 * hash + getTimeZoneId().hashCode();
        hash = 29 * hash + getUnknownFields().hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    /**
     * Every parseFrom overload delegates to PARSER. Byte-based ones throw
     * InvalidProtocolBufferException; stream-based ones also pass on a plain IOException.
     */
    public static GcLogCheckInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (GcLogCheckInfo) PARSER.parseFrom(data);
    }

    public static GcLogCheckInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (GcLogCheckInfo) PARSER.parseFrom(data, extensionRegistry);
    }

    public static GcLogCheckInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (GcLogCheckInfo) PARSER.parseFrom(data);
    }

    public static GcLogCheckInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (GcLogCheckInfo) PARSER.parseFrom(data, extensionRegistry);
    }

    public static GcLogCheckInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (GcLogCheckInfo) PARSER.parseFrom(data);
    }

    public static GcLogCheckInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (GcLogCheckInfo) PARSER.parseFrom(data, extensionRegistry);
    }

    public static GcLogCheckInfo parseFrom(InputStream input) throws IOException {
        return (GcLogCheckInfo) GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static GcLogCheckInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (GcLogCheckInfo) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix, then exactly that many bytes, so several messages can share
     * one stream. Returns null if the stream is already at its end.
     */
    public static GcLogCheckInfo parseDelimitedFrom(InputStream input) throws IOException {
        return (GcLogCheckInfo) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static GcLogCheckInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (GcLogCheckInfo) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static GcLogCheckInfo parseFrom(CodedInputStream input) throws IOException {
        return (GcLogCheckInfo) GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static GcLogCheckInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (GcLogCheckInfo) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts from the default instance, which toBuilder turns into a plain empty Builder.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies only the prototype's non-default fields and its unknown fields, following
     * mergeFrom(GcLogCheckInfo).
     */
    public static Builder newBuilder(GcLogCheckInfo prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // Merging the default instance would change nothing, so an empty Builder is returned
        // directly.
        return (this == DEFAULT_INSTANCE) ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        // The parent builder is told about changes to this nested builder through onChanged.
        Builder builder = new Builder(parent);
        return builder;
    }

    public static final class Builder extends GeneratedMessageV3.Builder<Builder>
            implements GcLogCheckInfoOrBuilder {
        /**
         * Bit 0x1 marks jvmStartTime_, 0x2 marks pid_ and 0x4 marks timeZoneId_ as set in this
         * builder. buildPartial0 copies only the marked fields.
         */
        private int bitField0_;

        public static final Descriptors.Descriptor getDescriptor() {
            return WireMessages.internal_static_profiler_GcLogCheckInfo_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return WireMessages.internal_static_profiler_GcLogCheckInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(GcLogCheckInfo.class, Builder.class);
        }

        private Builder() {
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
        }

        @Override
        public Builder clear() {
            super.clear();
            // Clearing the bits as well as the values means the next build copies nothing and
            // equals the default instance.
            this.bitField0_ = 0;
            this.jvmStartTime_ = 0L;
            this.pid_ = "";
            this.timeZoneId_ = "";
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return WireMessages.internal_static_profiler_GcLogCheckInfo_descriptor;
        }

        @Override
        public GcLogCheckInfo getDefaultInstanceForType() {
            return GcLogCheckInfo.getDefaultInstance();
        }

        @Override
        public GcLogCheckInfo build() {
            // No field is required, so isInitialized returns true and this never throws: build and
            // buildPartial give the same result.
            GcLogCheckInfo result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public GcLogCheckInfo buildPartial() {
            GcLogCheckInfo result = new GcLogCheckInfo(this);
            // With no bit set, the result keeps its declared defaults and buildPartial0 is
            // skipped.
            if (this.bitField0_ != 0) {
                buildPartial0(result);
            }
            onBuilt();
            return result;
        }

        private void buildPartial0(GcLogCheckInfo result) {
            int from_bitField0_ = this.bitField0_;
            // Example: after only setPid("42"), bitField0_ is 0x2. Only pid_ is copied, and
            // jvmStartTime_ and timeZoneId_ stay 0 and empty. The stored object is shared as is,
            // not converted.
            if ((from_bitField0_ & 0x1) != 0) {
                result.jvmStartTime_ = this.jvmStartTime_;
            }
            if ((from_bitField0_ & 0x2) != 0) {
                result.pid_ = this.pid_;
            }
            if ((from_bitField0_ & 0x4) != 0) {
                result.timeZoneId_ = this.timeZoneId_;
            }
        }

        @Override
        public Builder clone() {
            return (Builder) super.clone();
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return (Builder) super.setField(field, value);
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor field) {
            return (Builder) super.clearField(field);
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return (Builder) super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return (Builder) super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return (Builder) super.addRepeatedField(field, value);
        }

        @Override
        public Builder mergeFrom(Message other) {
            // A GcLogCheckInfo goes to the typed merge. Any other message goes to the superclass's
            // reflective merge, which requires the same descriptor.
            if (other instanceof GcLogCheckInfo) {
                return mergeFrom((GcLogCheckInfo) other);
            }
            super.mergeFrom(other);
            return this;
        }

        public Builder mergeFrom(GcLogCheckInfo other) {
            // Identity check only. An equal but distinct all-default message still goes through
            // the merge, which then adds only its unknown fields.
            if (other == GcLogCheckInfo.getDefaultInstance()) {
                return this;
            }
            // Proto3 merge rule: a field is overwritten only when the other side holds a
            // non-default value. Merging can therefore never reset pid to empty or jvmStartTime to
            // 0; use the clear methods for that.
            if (other.getJvmStartTime() != 0L) {
                setJvmStartTime(other.getJvmStartTime());
            }
            if (!other.getPid().isEmpty()) {
                // Copies the stored String or ByteString directly rather than the getPid result,
                // so no conversion happens.
                this.pid_ = other.pid_;
                this.bitField0_ |= 0x2;
                onChanged();
            }
            if (!other.getTimeZoneId().isEmpty()) {
                this.timeZoneId_ = other.timeZoneId_;
                this.bitField0_ |= 0x4;
                onChanged();
            }
            mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            // The registry is rejected even though these fields take no extensions.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // A tag is field number << 3 | wire type. So 8 is field 1 as a varint, 18 is
                    // field 2 and 26 is field 3, both length-delimited. 0 means end of input.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            this.jvmStartTime_ = input.readInt64();
                            this.bitField0_ |= 0x1;
                            break;
                        case 18:
                            // Invalid UTF-8 fails the parse here rather than on a later getPid
                            // call.
                            this.pid_ = input.readStringRequireUtf8();
                            this.bitField0_ |= 0x2;
                            break;
                        case 26:
                            this.timeZoneId_ = input.readStringRequireUtf8();
                            this.bitField0_ |= 0x4;
                            break;
                        default:
                            // Unrecognised tags go into the unknown-field set. A false return, as
                            // for an end-group tag, stops the loop.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Rethrows the wrapped IOException if there is one, otherwise the protobuf
                // exception itself.
                throw e.unwrapIOException();
            } finally {
                // Runs on failure too, so a parent builder sees the fields read before the error.
                onChanged();
            }
            return this;
        }

        private long jvmStartTime_;

        @Override
        // com.huawei.thor.profiler.message.GcLogCheckInfoOrBuilder
        public long getJvmStartTime() {
            return this.jvmStartTime_;
        }

        public Builder setJvmStartTime(long value) {
            this.jvmStartTime_ = value;
            this.bitField0_ |= 0x1;
            onChanged();
            return this;
        }

        public Builder clearJvmStartTime() {
            // 0xFFFFFFFE clears only bit 0x1. The same pattern with 0xFFFFFFFD and 0xFFFFFFFB
            // clears the pid and timeZoneId bits.
            this.bitField0_ &= 0xFFFFFFFE;
            this.jvmStartTime_ = 0L;
            onChanged();
            return this;
        }

        private Object pid_ = "";

        @Override
        // com.huawei.thor.profiler.message.GcLogCheckInfoOrBuilder
        public String getPid() {
            Object ref = this.pid_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.pid_ = s;
                return s;
            }
            return (String) ref;
        }

        @Override
        // com.huawei.thor.profiler.message.GcLogCheckInfoOrBuilder
        public ByteString getPidBytes() {
            Object ref = this.pid_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.pid_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public Builder setPid(String value) {
            // Null is rejected. An empty string sets the bit but still equals the default, so
            // writeTo omits it.
            if (value == null) {
                throw new NullPointerException();
            }
            this.pid_ = value;
            this.bitField0_ |= 0x2;
            onChanged();
            return this;
        }

        public Builder clearPid() {
            // Resets to the default instance's value, the empty string.
            this.pid_ = GcLogCheckInfo.getDefaultInstance().getPid();
            this.bitField0_ &= 0xFFFFFFFD;
            onChanged();
            return this;
        }

        public Builder setPidBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Throws IllegalArgumentException for bytes that are not valid UTF-8, as parsing does,
            // so a later getPid always decodes cleanly.
            checkByteStringIsUtf8(value);

            this.pid_ = value;
            this.bitField0_ |= 0x2;
            onChanged();
            return this;
        }

        /**
         * Same String/ByteString caching as pid_, with bit 0x4 marking it set.
         */
        private Object timeZoneId_ = "";

        @Override
        // com.huawei.thor.profiler.message.GcLogCheckInfoOrBuilder
        public String getTimeZoneId() {
            Object ref = this.timeZoneId_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.timeZoneId_ = s;
                return s;
            }
            return (String) ref;
        }

        @Override
        // com.huawei.thor.profiler.message.GcLogCheckInfoOrBuilder
        public ByteString getTimeZoneIdBytes() {
            Object ref = this.timeZoneId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.timeZoneId_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public Builder setTimeZoneId(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.timeZoneId_ = value;
            this.bitField0_ |= 0x4;
            onChanged();
            return this;
        }

        public Builder clearTimeZoneId() {
            this.timeZoneId_ = GcLogCheckInfo.getDefaultInstance().getTimeZoneId();
            this.bitField0_ &= 0xFFFFFFFB;
            onChanged();
            return this;
        }

        public Builder setTimeZoneIdBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            this.timeZoneId_ = value;
            this.bitField0_ |= 0x4;
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return (Builder) super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return (Builder) super.mergeUnknownFields(unknownFields);
        }
    }

    /**
     * Shared empty message: newBuilder, toBuilder's shortcut, the clear methods and mergeFrom's
     * identity check all refer to it.
     */
    private static final GcLogCheckInfo DEFAULT_INSTANCE = new GcLogCheckInfo();

    public static GcLogCheckInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Parses by filling a fresh Builder. Every failure becomes an InvalidProtocolBufferException
     * that carries the fields read so far through buildPartial, so callers can inspect the partial
     * message.
     */
    private static final Parser<GcLogCheckInfo> PARSER = new AbstractParser<GcLogCheckInfo>() {
        @Override
        public GcLogCheckInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            Builder builder = GcLogCheckInfo.newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e))
                        .setUnfinishedMessage(builder.buildPartial());
            }
            return builder.buildPartial();
        }
    };

    public static Parser<GcLogCheckInfo> parser() {
        return PARSER;
    }

    @Override
    public Parser<GcLogCheckInfo> getParserForType() {
        return PARSER;
    }

    @Override
    public GcLogCheckInfo getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
