/*
 * Holds an immutable protobuf message whose single field, number 1, is a repeated list of
 * DisMethodInfo entries, plus any unknown fields kept from parsing. Instances come from the nested
 * Builder or from the static PARSER. Parsing feeds tags into Builder.mergeFrom(CodedInputStream,
 * ...), which appends each length-delimited entry, and buildPartial then hands the builder's list
 * to a new message. The builder keeps its entries either in a plain copy-on-write list or, once
 * nested builders are requested, in a RepeatedFieldBuilderV3, and each list operation checks which
 * of the two is live. Serialized size and hash code are computed once and cached, which holds
 * because a built message never changes.
 */
package com.huawei.thor.guardian.message;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.huawei.thor.profiler.message.DisMethodInfo;
import com.huawei.thor.profiler.message.DisMethodInfoOrBuilder;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class DisMethodInfos extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:guardian.DisMethodInfos)
        DisMethodInfosOrBuilder {
    private static final long serialVersionUID = 0L;
    // Use DisMethodInfos.newBuilder() to construct.
    private DisMethodInfos(GeneratedMessageV3.Builder<?> builder) {
        // The base class takes the builder's shared state here; the entry list is attached
        // afterwards by Builder.buildPartialRepeatedFields.
        super(builder);
    }
    private DisMethodInfos() {
        // Called only for the default instance and by newInstance; starts with an empty immutable
        // list so readers never see a null list.
        disMethodList_ = java.util.Collections.emptyList();
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        // Returns a fresh message with an empty list, used by the base class's reflective
        // machinery.
        return new DisMethodInfos();
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // The descriptor comes from GuardianMessages and is the same one Builder returns and
        // hashCode mixes in.
        return com.huawei.thor.guardian.message.GuardianMessages.internal_static_guardian_DisMethodInfos_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized binds the reflective accessors to this class and its
        // Builder on first use, so descriptor-based get and set calls work.
        return com.huawei.thor.guardian.message.GuardianMessages.internal_static_guardian_DisMethodInfos_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        DisMethodInfos.class, Builder.class);
    }

    /**
     * Wire field number of the list; writeTo and getSerializedSize pass the literal 1, and
     * hashCode mixes in this constant.
     */
    public static final int DISMETHODLIST_FIELD_NUMBER = 1;
    /**
     * Set only at construction: empty for the default instance, otherwise the list produced by
     * Builder.buildPartialRepeatedFields.
     */
    @SuppressWarnings("serial")
    private List<DisMethodInfo> disMethodList_;
    @Override
    public List<DisMethodInfo> getDisMethodListList() {
        // Returns the stored list itself without copying.
        return disMethodList_;
    }
    @Override
    public List<? extends DisMethodInfoOrBuilder>
    getDisMethodListOrBuilderList() {
        // The same list serves as the OrBuilder view, because each DisMethodInfo is also a
        // DisMethodInfoOrBuilder.
        return disMethodList_;
    }
    @Override
    public int getDisMethodListCount() {
        return disMethodList_.size();
    }
    @Override
    public DisMethodInfo getDisMethodList(int index) {
        // An index outside 0..count-1 throws IndexOutOfBoundsException from List.get.
        return disMethodList_.get(index);
    }
    @Override
    public DisMethodInfoOrBuilder getDisMethodListOrBuilder(
            int index) {
        return disMethodList_.get(index);
    }

    /**
     * Cache for isInitialized: -1 not yet computed, 1 true, 0 false.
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

        // Nothing is checked because the message has no required fields, so the first call stores
        // 1 and later calls return from the cache.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // Each entry is written in list order as field 1, length-delimited, tag byte 10 ((1 << 3)
        // | 2); unknown fields follow so a parse-then-write round trip keeps them.
        for (int i = 0; i < disMethodList_.size(); i++) {
            output.writeMessage(1, disMethodList_.get(i));
        }
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize holds -1 until computed; caching is valid because the message is immutable.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        for (int i = 0; i < disMethodList_.size(); i++) {
            // computeMessageSize counts the tag, the length varint and the entry's own bytes; e.g.
            // two entries of 5 bytes each give 2 × (1 + 1 + 5) = 14.
            size += CodedOutputStream
                    .computeMessageSize(1, disMethodList_.get(i));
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
        if (!(obj instanceof DisMethodInfos)) {
            // An argument that is not a DisMethodInfos falls back to the base class's comparison.
            return super.equals(obj);
        }
        DisMethodInfos other = (DisMethodInfos) obj;

        // Lists are compared element by element with DisMethodInfo.equals, so the same entries in
        // a different order are not equal.
        if (!getDisMethodListList()
                .equals(other.getDisMethodListList())) {
            return false;
        }
        if (!getUnknownFields().equals(other.getUnknownFields())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 0 means not yet computed, so a hash that happens to come out as 0 is recomputed on every
        // call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        // The field number and list hash are mixed in only for a non-empty list, so every message
        // with no entries and equal unknown fields gets the same hash, as equals requires.
        if (getDisMethodListCount() > 0) {
            hash = (37 * hash) + DISMETHODLIST_FIELD_NUMBER;
            hash = (53 * hash) + getDisMethodListList().hashCode();
        }
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static DisMethodInfos parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        // Each byte-based parseFrom overload delegates to PARSER, which throws
        // InvalidProtocolBufferException on malformed input.
        return PARSER.parseFrom(data);
    }
    public static DisMethodInfos parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static DisMethodInfos parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static DisMethodInfos parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static DisMethodInfos parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static DisMethodInfos parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static DisMethodInfos parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        // Stream variants go through parseWithIOException so read failures of the stream reach the
        // caller as IOException.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static DisMethodInfos parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static DisMethodInfos parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        // Reads a varint length prefix and parses only that many bytes, so several messages can be
        // read back to back from one stream; returns null at end of stream.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }
    public static DisMethodInfos parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static DisMethodInfos parseFrom(
            CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static DisMethodInfos parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }
    public static Builder newBuilder() {
        // Each new builder starts from the default instance, which toBuilder turns into an empty
        // Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(DisMethodInfos prototype) {
        // Copies the prototype's entries and unknown fields into a fresh builder through
        // mergeFrom(DisMethodInfos).
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // The default instance yields an empty builder directly, skipping a merge that would add
        // nothing.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // Builder tied to a parent, so its changes are reported to that parent through onChanged.
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * Protobuf type {@code guardian.DisMethodInfos}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:guardian.DisMethodInfos)
            DisMethodInfosOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return com.huawei.thor.guardian.message.GuardianMessages.internal_static_guardian_DisMethodInfos_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return com.huawei.thor.guardian.message.GuardianMessages.internal_static_guardian_DisMethodInfos_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            DisMethodInfos.class,
                            Builder.class);
        }

        // Construct using com.huawei.thor.guardian.message.DisMethodInfos.newBuilder()
        private Builder() {

        }

        private Builder(
                BuilderParent parent) {
            super(parent);

        }
        @Override
        public Builder clear() {
            // Resets whichever storage is live: the plain list goes back to the shared empty list,
            // or the field builder is emptied while disMethodList_ stays null because the field
            // builder owns the entries.
            super.clear();
            bitField0_ = 0;
            if (disMethodListBuilder_ == null) {
                disMethodList_ = java.util.Collections.emptyList();
            } else {
                disMethodList_ = null;
                disMethodListBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return com.huawei.thor.guardian
                    .message.GuardianMessages.internal_static_guardian_DisMethodInfos_descriptor;
        }

        @Override
        public DisMethodInfos getDefaultInstanceForType() {
            // Builders of this type report the same default instance that the message uses for
            // identity checks.
            return DisMethodInfos.getDefaultInstance();
        }

        @Override
        public DisMethodInfos build() {
            // Adds the initialization check to buildPartial; this message passes it because
            // isInitialized always returns true.
            DisMethodInfos result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public DisMethodInfos buildPartial() {
            // The constructor takes the base builder state such as unknown fields; the list is
            // attached next and onBuilt then marks the builder clean.
            DisMethodInfos result = new DisMethodInfos(this);
            buildPartialRepeatedFields(result);
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            onBuilt();
            return result;
        }

        private void buildPartialRepeatedFields(DisMethodInfos result) {
            // In plain-list mode the private list is frozen with unmodifiableList and bit 0
            // cleared, so the next edit copies it first; e.g. add A, build, add B: the add of B
            // copies [A] into a new ArrayList, leaving the built message's [A] unchanged.
            if (disMethodListBuilder_ == null) {
                if (((bitField0_ & 0x00000001) != 0)) {
                    disMethodList_ = java.util.Collections.unmodifiableList(disMethodList_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.disMethodList_ = disMethodList_;
            } else {
                // In field-builder mode the field builder produces the message's list.
                result.disMethodList_ = disMethodListBuilder_.build();
            }
        }

        private void buildPartial0(DisMethodInfos result) {
            int from_bitField0_ = bitField0_;
        }

        /**
         * These overrides only narrow the return type to Builder for chaining; the behaviour is
         * the base class's.
         */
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
            // A DisMethodInfos takes the typed merge; any other message goes through the base
            // class's descriptor-driven merge.
            if (other instanceof DisMethodInfos) {
                return mergeFrom((DisMethodInfos) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(DisMethodInfos other) {
            // Merging the default instance changes nothing, so it returns at once without calling
            // onChanged.
            if (other == DisMethodInfos.getDefaultInstance()) {
                return this;
            }
            if (disMethodListBuilder_ == null) {
                // Entries of other are appended after this builder's; if this builder holds none
                // yet it adopts other's list by reference with bit 0 cleared, so the first later
                // edit copies it and other stays untouched.
                if (!other.disMethodList_.isEmpty()) {
                    if (disMethodList_.isEmpty()) {
                        disMethodList_ = other.disMethodList_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        ensureDisMethodListIsMutable();
                        disMethodList_.addAll(other.disMethodList_);
                    }
                    onChanged();
                }
            } else {
                if (!other.disMethodList_.isEmpty()) {
                    // An empty field builder is discarded and other's list adopted the same way; a
                    // new field builder is made from it only when alwaysUseFieldBuilders is set.
                    if (disMethodListBuilder_.isEmpty()) {
                        disMethodListBuilder_.dispose();
                        disMethodListBuilder_ = null;
                        disMethodList_ = other.disMethodList_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                        disMethodListBuilder_ =
                                alwaysUseFieldBuilders ? getDisMethodListFieldBuilder() : null;
                    } else {
                        disMethodListBuilder_.addAllMessages(other.disMethodList_);
                    }
                }
            }
            // Unknown fields of other are merged as well, after the entries.
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No required fields, so any builder state can be built.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // The registry is required even for this message; null fails fast with
            // NullPointerException before any input is read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at end of input, which ends the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10 is field 1 with wire type 2: (1 << 3) | 2 = 10; each occurrence
                        // appends one parsed entry, so repeated occurrences accumulate in wire
                        // order.
                        case 10: {
                            DisMethodInfo m = input.readMessage(
                                    DisMethodInfo.parser(),
                                    extensionRegistry);
                            if (disMethodListBuilder_ == null) {
                                ensureDisMethodListIsMutable();
                                disMethodList_.add(m);
                            } else {
                                disMethodListBuilder_.addMessage(m);
                            }
                            break;
                        }
                        default: {
                            // Other tags are kept as unknown fields; parseUnknownField returns
                            // false on an end-group tag, which also ends this message.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // unwrapIOException rethrows the underlying IOException when the protobuf
                // exception merely wrapped one, otherwise the exception itself.
                throw e.unwrapIOException();
            } finally {
                // onChanged runs even when parsing fails, so entries added before the error are
                // still reported to any parent.
                onChanged();
            } // finally
            return this;
        }
        /**
         * Bit 0 (0x1) set means disMethodList_ is a private ArrayList this builder may modify;
         * clear means it may be shared or immutable and must be copied before any write.
         */
        private int bitField0_;

        /**
         * Plain-list storage used while disMethodListBuilder_ is null; it becomes null once the
         * field builder takes over.
         */
        private List<DisMethodInfo> disMethodList_ =
                java.util.Collections.emptyList();
        private void ensureDisMethodListIsMutable() {
            // Copy-on-write: the first mutation after construction, adoption or build copies the
            // entries into a new ArrayList; later mutations reuse it until bit 0 is cleared again.
            if (!((bitField0_ & 0x00000001) != 0)) {
                disMethodList_ = new ArrayList<DisMethodInfo>(disMethodList_);
                bitField0_ |= 0x00000001;
            }
        }

        /**
         * Field-builder storage, created lazily by getDisMethodListFieldBuilder; once non-null it
         * alone holds the entries and every accessor routes to it.
         */
        private RepeatedFieldBuilderV3<
                DisMethodInfo, DisMethodInfo.Builder, DisMethodInfoOrBuilder> disMethodListBuilder_;

        public List<DisMethodInfo> getDisMethodListList() {
            if (disMethodListBuilder_ == null) {
                // Wrapped unmodifiable so callers cannot change the list behind the copy-on-write
                // bit.
                return java.util.Collections.unmodifiableList(disMethodList_);
            } else {
                return disMethodListBuilder_.getMessageList();
            }
        }
        public int getDisMethodListCount() {
            if (disMethodListBuilder_ == null) {
                return disMethodList_.size();
            } else {
                // In field-builder mode the count comes from the field builder, because
                // disMethodList_ is null then.
                return disMethodListBuilder_.getCount();
            }
        }
        public DisMethodInfo getDisMethodList(int index) {
            if (disMethodListBuilder_ == null) {
                return disMethodList_.get(index);
            } else {
                return disMethodListBuilder_.getMessage(index);
            }
        }
        public Builder setDisMethodList(
                int index, DisMethodInfo value) {
            if (disMethodListBuilder_ == null) {
                // Null is rejected before the list is touched, so a failed call leaves the entries
                // unchanged.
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
        public Builder setDisMethodList(
                int index, DisMethodInfo.Builder builderForValue) {
            if (disMethodListBuilder_ == null) {
                ensureDisMethodListIsMutable();
                // builderForValue.build() runs first and the built entry is stored, so later edits
                // to builderForValue do not reach this list.
                disMethodList_.set(index, builderForValue.build());
                onChanged();
            } else {
                disMethodListBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }
        public Builder addDisMethodList(DisMethodInfo value) {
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
        public Builder addDisMethodList(
                int index, DisMethodInfo value) {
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
        public Builder addDisMethodList(
                DisMethodInfo.Builder builderForValue) {
            if (disMethodListBuilder_ == null) {
                ensureDisMethodListIsMutable();
                disMethodList_.add(builderForValue.build());
                onChanged();
            } else {
                disMethodListBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }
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
        public Builder addAllDisMethodList(
                Iterable<? extends DisMethodInfo> values) {
            if (disMethodListBuilder_ == null) {
                ensureDisMethodListIsMutable();
                com.google.protobuf.AbstractMessageLite.Builder.addAll(
                        values, disMethodList_);
                onChanged();
            } else {
                disMethodListBuilder_.addAllMessages(values);
            }
            return this;
        }
        public Builder clearDisMethodList() {
            if (disMethodListBuilder_ == null) {
                // Clearing drops back to the shared empty list and clears bit 0, so the next add
                // allocates a fresh ArrayList.
                disMethodList_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
            } else {
                disMethodListBuilder_.clear();
            }
            return this;
        }
        public Builder removeDisMethodList(int index) {
            if (disMethodListBuilder_ == null) {
                ensureDisMethodListIsMutable();
                // remove shifts later entries left by one; an index outside 0..count-1 throws.
                disMethodList_.remove(index);
                onChanged();
            } else {
                disMethodListBuilder_.remove(index);
            }
            return this;
        }
        public DisMethodInfo.Builder getDisMethodListBuilder(
                int index) {
            // Asking for a nested builder switches this builder to field-builder mode for the rest
            // of its life.
            return getDisMethodListFieldBuilder().getBuilder(index);
        }
        public DisMethodInfoOrBuilder getDisMethodListOrBuilder(
                int index) {
            if (disMethodListBuilder_ == null) {
                return disMethodList_.get(index);
            } else {
                return disMethodListBuilder_.getMessageOrBuilder(index);
            }
        }
        public List<? extends DisMethodInfoOrBuilder>
        getDisMethodListOrBuilderList() {
            if (disMethodListBuilder_ != null) {
                return disMethodListBuilder_.getMessageOrBuilderList();
            } else {
                return java.util.Collections.unmodifiableList(disMethodList_);
            }
        }
        public DisMethodInfo.Builder addDisMethodListBuilder() {
            // Appends a default DisMethodInfo and returns its builder, which the field builder
            // tracks so its edits show up in this list.
            return getDisMethodListFieldBuilder().addBuilder(
                    DisMethodInfo.getDefaultInstance());
        }
        public DisMethodInfo.Builder addDisMethodListBuilder(
                int index) {
            return getDisMethodListFieldBuilder().addBuilder(
                    index, DisMethodInfo.getDefaultInstance());
        }
        public List<DisMethodInfo.Builder>
        getDisMethodListBuilderList() {
            return getDisMethodListFieldBuilder().getBuilderList();
        }
        private RepeatedFieldBuilderV3<
                DisMethodInfo, DisMethodInfo.Builder, DisMethodInfoOrBuilder>
        getDisMethodListFieldBuilder() {
            if (disMethodListBuilder_ == null) {
                // Hands over the current list, whether it is already private (bit 0), the parent
                // for change notices and the clean flag.
                disMethodListBuilder_ = new RepeatedFieldBuilderV3<
                        DisMethodInfo, DisMethodInfo.Builder, DisMethodInfoOrBuilder>(
                        disMethodList_,
                        ((bitField0_ & 0x00000001) != 0),
                        getParentForChildren(),
                        isClean());
                // The plain list is dropped so no path reads stale entries after the field builder
                // takes ownership.
                disMethodList_ = null;
            }
            return disMethodListBuilder_;
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        // @@protoc_insertion_point(builder_scope:guardian.DisMethodInfos)

    }

    // @@protoc_insertion_point(class_scope:guardian.DisMethodInfos)
    private static final DisMethodInfos DEFAULT_INSTANCE;

    static {
        // Created once when the class loads; newBuilder, toBuilder and mergeFrom compare against
        // it by identity.
        DEFAULT_INSTANCE = new DisMethodInfos();
    }

    public static DisMethodInfos getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }


    private static final com.google.protobuf.Parser<DisMethodInfos>
            PARSER = new AbstractParser<DisMethodInfos>() {
        @Override
        public DisMethodInfos parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Parses into a fresh builder and returns buildPartial without the initialization
            // check.
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On failure the partly parsed message is attached to the exception so callers can
                // inspect what was read.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (com.google.protobuf.UninitializedMessageException e) {
                // UninitializedMessageException and plain IOException are both converted to
                // InvalidProtocolBufferException, the only checked exception parsePartialFrom
                // declares.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            return builder.buildPartial();
        }
    };
    public static com.google.protobuf.Parser<DisMethodInfos> parser() {
        return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<DisMethodInfos> getParserForType() {
        // The same PARSER as parser(), so reflective parsing and the static parseFrom methods
        // behave alike.
        return PARSER;
    }

    @Override
    public DisMethodInfos getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
