package com.huawei.thor.guardian.message;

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
import com.huawei.thor.profiler.message.KernelMethodOrigin;
import com.huawei.thor.profiler.message.KernelMethodOriginOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Immutable message with one repeated field, originList (field 1). Lists, size and hash are shared
 * or cached, so nothing may change after construction.
 */
public final class KernelMethodOrigins extends
    GeneratedMessageV3 implements
    // @@protoc_insertion_point(message_implements:guardian.KernelMethodOrigins)
    KernelMethodOriginsOrBuilder {
private static final long serialVersionUID = 0L;
  // Use KernelMethodOrigins.newBuilder() to construct.
  private KernelMethodOrigins(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  private KernelMethodOrigins() {
    // Starts as the shared immutable empty list, so originList_ is never null in a message.
    originList_ = Collections.emptyList();
  }

  @Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    return new KernelMethodOrigins();
  }

  public static final Descriptors.Descriptor
      getDescriptor() {
    return GuardianMessages.internal_static_guardian_KernelMethodOrigins_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Binds the reflective accessors to this class and its Builder on first use. Later calls reuse
    // them.
    return GuardianMessages.internal_static_guardian_KernelMethodOrigins_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            KernelMethodOrigins.class, KernelMethodOrigins.Builder.class);
  }

  /**
   * Wire field number. Changing it makes data serialized earlier unreadable as originList.
   */
  public static final int ORIGINLIST_FIELD_NUMBER = 1;
  @SuppressWarnings("serial")
  private List<KernelMethodOrigin> originList_;
  /**
   * <pre>
   *	how to add a nested message (KernelMethodOrigin in thor profiler) for specific project, here is an example.
   * </pre>
   *
   * <code>repeated KernelMethodOrigin originList = 1;</code>
   */
  public List<KernelMethodOrigin> getOriginListList() {
    // Returns the internal list without copying. It is always an immutable list (empty, wrapped,
    // or built by the field builder), so callers cannot modify it.
    return originList_;
  }
  /**
   * <pre>
   *	how to add a nested message (KernelMethodOrigin in thor profiler) for specific project, here is an example.
   * </pre>
   *
   * <code>repeated KernelMethodOrigin originList = 1;</code>
   */
  public List<? extends KernelMethodOriginOrBuilder>
      getOriginListOrBuilderList() {
    return originList_;
  }
  /**
   * <pre>
   *	how to add a nested message (KernelMethodOrigin in thor profiler) for specific project, here is an example.
   * </pre>
   *
   * <code>repeated KernelMethodOrigin originList = 1;</code>
   */
  public int getOriginListCount() {
    return originList_.size();
  }
  /**
   * <pre>
   *	how to add a nested message (KernelMethodOrigin in thor profiler) for specific project, here is an example.
   * </pre>
   *
   * <code>repeated KernelMethodOrigin originList = 1;</code>
   */
  public KernelMethodOrigin getOriginList(int index) {
    return originList_.get(index);
  }
  /**
   * <pre>
   *	how to add a nested message (KernelMethodOrigin in thor profiler) for specific project, here is an example.
   * </pre>
   *
   * <code>repeated KernelMethodOrigin originList = 1;</code>
   */
  public KernelMethodOriginOrBuilder getOriginListOrBuilder(
      int index) {
    return originList_.get(index);
  }

  /**
   * Cache states are -1 for not yet computed, 0 for false and 1 for true. With no required fields,
   * the first call always stores 1.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Elements are written in list order, each as a length-delimited field 1. Unknown fields are
    // written last, so bytes that were parsed but not recognised survive a round trip.
    for (int i = 0; i < originList_.size(); i++) {
      output.writeMessage(1, originList_.get(i));
    }
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // -1 means not computed. Caching is valid only because the message never changes.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    for (int i = 0; i < originList_.size(); i++) {
      // Includes the tag and length prefix. For example, an element with a 5-byte body costs 1 tag
      // byte + 1 length byte + 5 = 7 bytes.
      size += CodedOutputStream
        .computeMessageSize(1, originList_.get(i));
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
    // A different message type is handed to the base comparison instead of returning false here.
    if (!(obj instanceof KernelMethodOrigins)) {
      return super.equals(obj);
    }
    KernelMethodOrigins other = (KernelMethodOrigins) obj;

    // List equality depends on order: the same origins in a different order are not equal. Unknown
    // fields also take part.
    if (!getOriginListList()
        .equals(other.getOriginListList())) return false;
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 means not computed. A hash that really comes out as 0 is just recomputed on every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    // An empty list adds nothing, so every message with no origins and no unknown fields hashes
    // the same.
    if (getOriginListCount() > 0) {
      hash = (37 * hash) + ORIGINLIST_FIELD_NUMBER;
      hash = (53 * hash) + getOriginListList().hashCode();
    }
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Malformed input throws InvalidProtocolBufferException. The InputStream and CodedInputStream
   * variants below may also throw a plain IOException from the stream.
   */
  public static KernelMethodOrigins parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static KernelMethodOrigins parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static KernelMethodOrigins parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static KernelMethodOrigins parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static KernelMethodOrigins parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static KernelMethodOrigins parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static KernelMethodOrigins parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static KernelMethodOrigins parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first, so several messages can follow one another in one stream.
   * Returns null if the stream is already at its end.
   */
  public static KernelMethodOrigins parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static KernelMethodOrigins parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static KernelMethodOrigins parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static KernelMethodOrigins parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // Starting from the default instance gives a builder with an empty list.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(KernelMethodOrigins prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so its merge is skipped.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code guardian.KernelMethodOrigins}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:guardian.KernelMethodOrigins)
      KernelMethodOriginsOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return GuardianMessages.internal_static_guardian_KernelMethodOrigins_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return GuardianMessages.internal_static_guardian_KernelMethodOrigins_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              KernelMethodOrigins.class, KernelMethodOrigins.Builder.class);
    }

    // Construct using com.huawei.thor.guardian.message.KernelMethodOrigins.newBuilder()
    private Builder() {

    }

    private Builder(
        BuilderParent parent) {
      super(parent);

    }
    /**
     * Resets whichever representation is active. In field-builder mode the field builder is kept
     * and emptied, and originList_ stays null.
     */
    @Override
    public Builder clear() {
      super.clear();
      bitField0_ = 0;
      if (originListBuilder_ == null) {
        originList_ = Collections.emptyList();
      } else {
        originList_ = null;
        originListBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return GuardianMessages.internal_static_guardian_KernelMethodOrigins_descriptor;
    }

    @Override
    public KernelMethodOrigins getDefaultInstanceForType() {
      return KernelMethodOrigins.getDefaultInstance();
    }

    @Override
    public KernelMethodOrigins build() {
      KernelMethodOrigins result = buildPartial();
      // Never throws for this type, because isInitialized always returns true. The check stays so
      // build and buildPartial keep their separate contracts.
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public KernelMethodOrigins buildPartial() {
      KernelMethodOrigins result = new KernelMethodOrigins(this);
      buildPartialRepeatedFields(result);
      if (bitField0_ != 0) { buildPartial0(result); }
      onBuilt();
      return result;
    }

    private void buildPartialRepeatedFields(
        KernelMethodOrigins result) {
      if (originListBuilder_ == null) {
        if (((bitField0_ & 0x00000001) != 0)) {
          // Wraps the list and clears the ownership bit before handing it to the message. The
          // builder's next change then copies into a new ArrayList instead of altering the built
          // message's list.
          originList_ = Collections.unmodifiableList(originList_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.originList_ = originList_;
      } else {
        // In field-builder mode the message gets a list built from the nested builders, not the
        // builder's own storage.
        result.originList_ = originListBuilder_.build();
      }
    }

    private void buildPartial0(KernelMethodOrigins result) {
      int from_bitField0_ = bitField0_;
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
      if (other instanceof KernelMethodOrigins) {
        return mergeFrom((KernelMethodOrigins)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(KernelMethodOrigins other) {
      // Merging the default instance changes nothing, not even the change notification.
      if (other == KernelMethodOrigins.getDefaultInstance()) return this;
      if (originListBuilder_ == null) {
        if (!other.originList_.isEmpty()) {
          // When this list is empty, the other message's immutable list is adopted without
          // copying. The cleared bit forces a copy before any later change.
          if (originList_.isEmpty()) {
            originList_ = other.originList_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            // Otherwise the other's elements are appended after this builder's own, keeping both
            // orders.
            ensureOriginListIsMutable();
            originList_.addAll(other.originList_);
          }
          onChanged();
        }
      } else {
        if (!other.originList_.isEmpty()) {
          if (originListBuilder_.isEmpty()) {
            // An empty field builder is dropped so the other's list can be adopted directly. It is
            // recreated straight away only when alwaysUseFieldBuilders is set.
            originListBuilder_.dispose();
            originListBuilder_ = null;
            originList_ = other.originList_;
            bitField0_ = (bitField0_ & ~0x00000001);
            originListBuilder_ =
              alwaysUseFieldBuilders ? getOriginListFieldBuilder() : null;
          } else {
            originListBuilder_.addAllMessages(other.originList_);
          }
        }
      }
      // Unknown fields are merged as well, so merging keeps unrecognised data from both sides.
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
      // A null registry is rejected before any input is consumed.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // Tag 0 means end of input.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tag 10 is field 1 with wire type 2 (length-delimited): 1 << 3 | 2 = 10. Each
            // occurrence appends one element, so repeated occurrences accumulate in input order.
            case 10: {
              KernelMethodOrigin m =
                  input.readMessage(
                      KernelMethodOrigin.parser(),
                      extensionRegistry);
              if (originListBuilder_ == null) {
                ensureOriginListIsMutable();
                originList_.add(m);
              } else {
                originListBuilder_.addMessage(m);
              }
              break;
            } // case 10
            default: {
              // Unrecognised fields go into the unknown-field set. A false return means an
              // end-group tag, which ends this message.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (InvalidProtocolBufferException e) {
        // If the parse error only wraps an I/O failure, the underlying IOException is rethrown
        // instead.
        throw e.unwrapIOException();
      } finally {
        // Runs even on failure. Elements added before the error stay in the builder, and the
        // parser uses them for the unfinished message.
        onChanged();
      } // finally
      return this;
    }
    /**
     * Bit 0x1 set means originList_ is a mutable ArrayList owned by this builder. Clear means it
     * may be a shared immutable list that must be copied before any change.
     */
    private int bitField0_;

    /**
     * Only one of originList_ and originListBuilder_ is in use at a time. Once the field builder
     * exists, originList_ is null and every access goes through the field builder.
     */
    private List<KernelMethodOrigin> originList_ =
      Collections.emptyList();
    /**
     * Copy on write: the first change after adopting a shared list copies it, so the source
     * message is never altered.
     */
    private void ensureOriginListIsMutable() {
      if (!((bitField0_ & 0x00000001) != 0)) {
        originList_ = new ArrayList<KernelMethodOrigin>(originList_);
        bitField0_ |= 0x00000001;
       }
    }

    private RepeatedFieldBuilderV3<
        KernelMethodOrigin, KernelMethodOrigin.Builder, KernelMethodOriginOrBuilder> originListBuilder_;

    /**
     * <pre>
     *	how to add a nested message (KernelMethodOrigin in thor profiler) for specific project, here is an example.
     * </pre>
     *
     * <code>repeated KernelMethodOrigin originList = 1;</code>
     */
    public List<KernelMethodOrigin> getOriginListList() {
      if (originListBuilder_ == null) {
        return Collections.unmodifiableList(originList_);
      } else {
        return originListBuilder_.getMessageList();
      }
    }
    /**
     * <pre>
     *	how to add a nested message (KernelMethodOrigin in thor profiler) for specific project, here is an example.
     * </pre>
     *
     * <code>repeated KernelMethodOrigin originList = 1;</code>
     */
    public int getOriginListCount() {
      if (originListBuilder_ == null) {
        return originList_.size();
      } else {
        return originListBuilder_.getCount();
      }
    }
    /**
     * <pre>
     *	how to add a nested message (KernelMethodOrigin in thor profiler) for specific project, here is an example.
     * </pre>
     *
     * <code>repeated KernelMethodOrigin originList = 1;</code>
     */
    public KernelMethodOrigin getOriginList(int index) {
      if (originListBuilder_ == null) {
        return originList_.get(index);
      } else {
        return originListBuilder_.getMessage(index);
      }
    }
    /**
     * <pre>
     *	how to add a nested message (KernelMethodOrigin in thor profiler) for specific project, here is an example.
     * </pre>
     *
     * <code>repeated KernelMethodOrigin originList = 1;</code>
     */
    public Builder setOriginList(
        int index, KernelMethodOrigin value) {
      if (originListBuilder_ == null) {
        // Null is rejected before the list is copied or touched.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureOriginListIsMutable();
        // The index must be from 0 to count - 1. Otherwise the list throws
        // IndexOutOfBoundsException.
        originList_.set(index, value);
        onChanged();
      } else {
        originListBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <pre>
     *	how to add a nested message (KernelMethodOrigin in thor profiler) for specific project, here is an example.
     * </pre>
     *
     * <code>repeated KernelMethodOrigin originList = 1;</code>
     */
    public Builder setOriginList(
        int index, KernelMethodOrigin.Builder builderForValue) {
      if (originListBuilder_ == null) {
        ensureOriginListIsMutable();
        // Stores a built snapshot, so later edits to builderForValue do not affect the stored
        // element.
        originList_.set(index, builderForValue.build());
        onChanged();
      } else {
        originListBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     *	how to add a nested message (KernelMethodOrigin in thor profiler) for specific project, here is an example.
     * </pre>
     *
     * <code>repeated KernelMethodOrigin originList = 1;</code>
     */
    public Builder addOriginList(KernelMethodOrigin value) {
      if (originListBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureOriginListIsMutable();
        originList_.add(value);
        onChanged();
      } else {
        originListBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <pre>
     *	how to add a nested message (KernelMethodOrigin in thor profiler) for specific project, here is an example.
     * </pre>
     *
     * <code>repeated KernelMethodOrigin originList = 1;</code>
     */
    public Builder addOriginList(
        int index, KernelMethodOrigin value) {
      if (originListBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureOriginListIsMutable();
        // Index may equal the current count, which appends.
        originList_.add(index, value);
        onChanged();
      } else {
        originListBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <pre>
     *	how to add a nested message (KernelMethodOrigin in thor profiler) for specific project, here is an example.
     * </pre>
     *
     * <code>repeated KernelMethodOrigin originList = 1;</code>
     */
    public Builder addOriginList(
        KernelMethodOrigin.Builder builderForValue) {
      if (originListBuilder_ == null) {
        ensureOriginListIsMutable();
        originList_.add(builderForValue.build());
        onChanged();
      } else {
        originListBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     *	how to add a nested message (KernelMethodOrigin in thor profiler) for specific project, here is an example.
     * </pre>
     *
     * <code>repeated KernelMethodOrigin originList = 1;</code>
     */
    public Builder addOriginList(
        int index, KernelMethodOrigin.Builder builderForValue) {
      if (originListBuilder_ == null) {
        ensureOriginListIsMutable();
        originList_.add(index, builderForValue.build());
        onChanged();
      } else {
        originListBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     *	how to add a nested message (KernelMethodOrigin in thor profiler) for specific project, here is an example.
     * </pre>
     *
     * <code>repeated KernelMethodOrigin originList = 1;</code>
     */
    public Builder addAllOriginList(
        Iterable<? extends KernelMethodOrigin> values) {
      if (originListBuilder_ == null) {
        ensureOriginListIsMutable();
        // Appends in iteration order. A null element throws NullPointerException.
        AbstractMessageLite.Builder.addAll(
            values, originList_);
        onChanged();
      } else {
        originListBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <pre>
     *	how to add a nested message (KernelMethodOrigin in thor profiler) for specific project, here is an example.
     * </pre>
     *
     * <code>repeated KernelMethodOrigin originList = 1;</code>
     */
    public Builder clearOriginList() {
      if (originListBuilder_ == null) {
        // Swaps in the shared empty list instead of clearing the current one. A list adopted from
        // another message is therefore left unchanged.
        originList_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
      } else {
        originListBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     *	how to add a nested message (KernelMethodOrigin in thor profiler) for specific project, here is an example.
     * </pre>
     *
     * <code>repeated KernelMethodOrigin originList = 1;</code>
     */
    public Builder removeOriginList(int index) {
      if (originListBuilder_ == null) {
        ensureOriginListIsMutable();
        originList_.remove(index);
        onChanged();
      } else {
        originListBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <pre>
     *	how to add a nested message (KernelMethodOrigin in thor profiler) for specific project, here is an example.
     * </pre>
     *
     * <code>repeated KernelMethodOrigin originList = 1;</code>
     */
    public KernelMethodOrigin.Builder getOriginListBuilder(
        int index) {
      // Switches this builder into field-builder mode for good. Edits to the returned builder show
      // up in this builder and in later builds.
      return getOriginListFieldBuilder().getBuilder(index);
    }
    /**
     * <pre>
     *	how to add a nested message (KernelMethodOrigin in thor profiler) for specific project, here is an example.
     * </pre>
     *
     * <code>repeated KernelMethodOrigin originList = 1;</code>
     */
    public KernelMethodOriginOrBuilder getOriginListOrBuilder(
        int index) {
      if (originListBuilder_ == null) {
        return originList_.get(index);
      } else {
        return originListBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <pre>
     *	how to add a nested message (KernelMethodOrigin in thor profiler) for specific project, here is an example.
     * </pre>
     *
     * <code>repeated KernelMethodOrigin originList = 1;</code>
     */
    public List<? extends KernelMethodOriginOrBuilder>
         getOriginListOrBuilderList() {
      if (originListBuilder_ != null) {
        return originListBuilder_.getMessageOrBuilderList();
      } else {
        return Collections.unmodifiableList(originList_);
      }
    }
    /**
     * <pre>
     *	how to add a nested message (KernelMethodOrigin in thor profiler) for specific project, here is an example.
     * </pre>
     *
     * <code>repeated KernelMethodOrigin originList = 1;</code>
     */
    public KernelMethodOrigin.Builder addOriginListBuilder() {
      // Appends a default element and returns its builder for in-place editing.
      return getOriginListFieldBuilder().addBuilder(
          KernelMethodOrigin.getDefaultInstance());
    }
    /**
     * <pre>
     *	how to add a nested message (KernelMethodOrigin in thor profiler) for specific project, here is an example.
     * </pre>
     *
     * <code>repeated KernelMethodOrigin originList = 1;</code>
     */
    public KernelMethodOrigin.Builder addOriginListBuilder(
        int index) {
      return getOriginListFieldBuilder().addBuilder(
          index, KernelMethodOrigin.getDefaultInstance());
    }
    /**
     * <pre>
     *	how to add a nested message (KernelMethodOrigin in thor profiler) for specific project, here is an example.
     * </pre>
     *
     * <code>repeated KernelMethodOrigin originList = 1;</code>
     */
    public List<KernelMethodOrigin.Builder>
         getOriginListBuilderList() {
      return getOriginListFieldBuilder().getBuilderList();
    }
    private RepeatedFieldBuilderV3<
        KernelMethodOrigin, KernelMethodOrigin.Builder, KernelMethodOriginOrBuilder>
        getOriginListFieldBuilder() {
      if (originListBuilder_ == null) {
        // The current list and its ownership bit are handed over together, so a shared list is
        // still copied before it is changed.
        originListBuilder_ = new RepeatedFieldBuilderV3<
            KernelMethodOrigin, KernelMethodOrigin.Builder, KernelMethodOriginOrBuilder>(
                originList_,
                ((bitField0_ & 0x00000001) != 0),
                getParentForChildren(),
                isClean());
        // Nulled so the field builder is the only source of truth from here on.
        originList_ = null;
      }
      return originListBuilder_;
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

    // @@protoc_insertion_point(builder_scope:guardian.KernelMethodOrigins)
  }
  // @@protoc_insertion_point(class_scope:guardian.KernelMethodOrigins)
  private static final KernelMethodOrigins DEFAULT_INSTANCE;
  static {
    // Empty message used by getDefaultInstance, as the starting point of newBuilder, and as the
    // no-op check in mergeFrom.
    DEFAULT_INSTANCE = new KernelMethodOrigins();
  }

  public static KernelMethodOrigins getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<KernelMethodOrigins>
      PARSER = new AbstractParser<KernelMethodOrigins>() {
    @Override
    public KernelMethodOrigins parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Any failure carries the partly parsed message through setUnfinishedMessage. On success,
      // buildPartial is returned without an initialization check.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (IOException e) {
        // Other I/O failures are wrapped so callers of this parser see only
        // InvalidProtocolBufferException.
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      return builder.buildPartial();
    }
  };

  public static Parser<KernelMethodOrigins> parser() {
    return PARSER;
  }

  @Override
  public Parser<KernelMethodOrigins> getParserForType() {
    return PARSER;
  }

  @Override
  public KernelMethodOrigins getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
