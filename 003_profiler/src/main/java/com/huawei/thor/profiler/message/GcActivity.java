/*
 * Holds one garbage-collection record as an immutable protocol buffer message, with timings, heap
 * figures before and after collection, three text fields, a thread count, a nested MemoryDetail
 * and a throughput value, plus a mutable Builder to assemble it. Decoding runs from the static
 * parseFrom methods through PARSER into Builder.mergeFrom, which stores each field and sets its
 * presence bit. buildPartial then copies the flagged fields into a new message. Encoding goes back
 * out through writeTo and getSerializedSize, which skip every zero or empty field. Text fields are
 * kept as either String or ByteString and are converted lazily when the other form is asked for.
 */
package com.huawei.thor.profiler.message;

/**
 * An instance is not changed after construction apart from its memoized results and the lazy
 * String/ByteString swap in the text getters; its fields are assigned by the no-arg constructor or
 * by Builder.buildPartial0.
 */
public final class GcActivity extends
    com.google.protobuf.GeneratedMessageV3 implements
    // @@protoc_insertion_point(message_implements:profiler.GcActivity)
    GcActivityOrBuilder {
  
  private static final long serialVersionUID = 0L;
  /**
   * Presence bits for this message: only bit 0x1 is used, meaning memoryDetail was set, and
   * Builder.buildPartial0 translates the builder's bit 0x1000 into it. Scalar and text fields have
   * no presence bit here, so a zero or empty value means absent.
   */
  private int bitField0_;
  // Use GcActivity.newBuilder() to construct.
  private GcActivity(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  /**
   * Builds the empty message used for DEFAULT_INSTANCE and newInstance; the text fields start as
   * empty Strings so the getters never see null.
   */
  private GcActivity() {
    gcName_ = "";
    gcCause_ = "";
    gcAction_ = "";
  }
  
  /**
   * Lets the protobuf runtime create a fresh empty instance reflectively; the parameter only
   * selects this overload.
   */
  @java.lang.Override
  @SuppressWarnings({"unused"})
  protected java.lang.Object newInstance(
      UnusedPrivateParameter unused) {
    return new GcActivity();
  }
  
  /**
   * Descriptor shared by the message and its Builder; hashCode also mixes its hash into every
   * message hash.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return WireMessages.internal_static_profiler_GcActivity_descriptor;
  }
  
  /**
   * Binds the reflective field accessors to this class and its Builder on first use; later calls
   * return the table already initialized.
   */
  @java.lang.Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return WireMessages.internal_static_profiler_GcActivity_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            GcActivity.class, Builder.class);
  }
  
  /**
   * Field numbers are the source of wire tags: tag = number << 3 | wire type, so field 1 as a
   * varint has tag 8, which Builder.mergeFrom matches.
   */
  public static final int STARTTIME_FIELD_NUMBER = 1;
  /**
   * Unset and zero cannot be told apart: writeTo omits a zero value, and a parse that finds no
   * field 1 leaves 0.
   */
  private long startTime_ = 0L;
  /**
   * <code>uint64 startTime = 1;</code>
   * @return The startTime.
   */
  @java.lang.Override
  public long getStartTime() {
    return startTime_;
  }
  
  public static final int GCID_FIELD_NUMBER = 2;
  private long gcId_ = 0L;
  /**
   * <code>uint64 gcId = 2;</code>
   * @return The gcId.
   */
  @java.lang.Override
  public long getGcId() {
    return gcId_;
  }
  
  public static final int USEDBEFOREGC_FIELD_NUMBER = 3;
  private long usedBeforeGc_ = 0L;
  /**
   * <code>uint64 usedBeforeGc = 3;</code>
   * @return The usedBeforeGc.
   */
  @java.lang.Override
  public long getUsedBeforeGc() {
    return usedBeforeGc_;
  }
  
  public static final int COMMITTEDBEFOREGC_FIELD_NUMBER = 4;
  private long committedBeforeGc_ = 0L;
  /**
   * <code>uint64 committedBeforeGc = 4;</code>
   * @return The committedBeforeGc.
   */
  @java.lang.Override
  public long getCommittedBeforeGc() {
    return committedBeforeGc_;
  }
  
  public static final int USEDAFTERGC_FIELD_NUMBER = 5;
  private long usedAfterGc_ = 0L;
  /**
   * <code>uint64 usedAfterGc = 5;</code>
   * @return The usedAfterGc.
   */
  @java.lang.Override
  public long getUsedAfterGc() {
    return usedAfterGc_;
  }
  
  public static final int COMMITTEDAFTERGC_FIELD_NUMBER = 6;
  private long committedAfterGc_ = 0L;
  /**
   * <code>uint64 committedAfterGc = 6;</code>
   * @return The committedAfterGc.
   */
  @java.lang.Override
  public long getCommittedAfterGc() {
    return committedAfterGc_;
  }
  
  public static final int DURATION_FIELD_NUMBER = 7;
  private long duration_ = 0L;
  /**
   * <code>uint64 duration = 7;</code>
   * @return The duration.
   */
  @java.lang.Override
  public long getDuration() {
    return duration_;
  }
  
  /**
   * The backing field holds either a String or a UTF-8 ByteString, whichever form was needed last,
   * and is volatile so a converted value stored by one thread is visible to others.
   */
  public static final int GCNAME_FIELD_NUMBER = 8;
  @SuppressWarnings("serial")
  private volatile java.lang.Object gcName_ = "";
  /**
   * <code>string gcName = 8;</code>
   * @return The gcName.
   */
  @java.lang.Override
  public java.lang.String getGcName() {
    // Returns the String form; if the field still holds bytes from parsing, decodes them as UTF-8
    // once and stores the String so the next call skips decoding.
    java.lang.Object ref = gcName_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      gcName_ = s;
      return s;
    }
  }
  /**
   * <code>string gcName = 8;</code>
   * @return The bytes for gcName.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getGcNameBytes() {
    // Returns the UTF-8 bytes; a held String is encoded and the ByteString replaces it, so
    // alternating this with getGcName on one instance converts again on each switch.
    java.lang.Object ref = gcName_;
    if (ref instanceof java.lang.String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8(
              (java.lang.String) ref);
      gcName_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  /**
   * Same dual String/ByteString storage and lazy conversion as gcName.
   */
  public static final int GCCAUSE_FIELD_NUMBER = 9;
  @SuppressWarnings("serial")
  private volatile java.lang.Object gcCause_ = "";
  /**
   * <code>string gcCause = 9;</code>
   * @return The gcCause.
   */
  @java.lang.Override
  public java.lang.String getGcCause() {
    java.lang.Object ref = gcCause_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      gcCause_ = s;
      return s;
    }
  }
  /**
   * <code>string gcCause = 9;</code>
   * @return The bytes for gcCause.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getGcCauseBytes() {
    java.lang.Object ref = gcCause_;
    if (ref instanceof java.lang.String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8(
              (java.lang.String) ref);
      gcCause_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  /**
   * Carried on the wire as an unsigned 32-bit varint but held in a Java int, so values above
   * 2147483647 read back as negative; the uint64 fields behave the same way above Long.MAX_VALUE.
   */
  public static final int GCTHREADCOUNT_FIELD_NUMBER = 10;
  private int gcThreadCount_ = 0;
  /**
   * <code>uint32 gcThreadCount = 10;</code>
   * @return The gcThreadCount.
   */
  @java.lang.Override
  public int getGcThreadCount() {
    return gcThreadCount_;
  }
  
  public static final int PAUSETIME_FIELD_NUMBER = 11;
  private long pauseTime_ = 0L;
  /**
   * <code>uint64 pauseTime = 11;</code>
   * @return The pauseTime.
   */
  @java.lang.Override
  public long getPauseTime() {
    return pauseTime_;
  }
  
  /**
   * Stored and converted like gcName, with the same empty-means-absent rule.
   */
  public static final int GCACTION_FIELD_NUMBER = 12;
  @SuppressWarnings("serial")
  private volatile java.lang.Object gcAction_ = "";
  /**
   * <code>string gcAction = 12;</code>
   * @return The gcAction.
   */
  @java.lang.Override
  public java.lang.String getGcAction() {
    java.lang.Object ref = gcAction_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      gcAction_ = s;
      return s;
    }
  }
  /**
   * <code>string gcAction = 12;</code>
   * @return The bytes for gcAction.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getGcActionBytes() {
    java.lang.Object ref = gcAction_;
    if (ref instanceof java.lang.String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8(
              (java.lang.String) ref);
      gcAction_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  /**
   * The only field with explicit presence: memoryDetail_ stays null on messages built without it,
   * and bit 0x1 of bitField0_ records whether it was set.
   */
  public static final int MEMORYDETAIL_FIELD_NUMBER = 13;
  private MemoryDetail memoryDetail_;
  /**
   * <code>.profiler.MemoryDetail memoryDetail = 13;</code>
   * @return Whether the memoryDetail field is set.
   */
  @java.lang.Override
  public boolean hasMemoryDetail() {
    // Tests the presence bit rather than memoryDetail_ for null, so a MemoryDetail that was set
    // but is empty still counts as present.
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>.profiler.MemoryDetail memoryDetail = 13;</code>
   * @return The memoryDetail.
   */
  @java.lang.Override
  public MemoryDetail getMemoryDetail() {
    // Never returns null: an absent value yields MemoryDetail's shared default instance, so
    // callers must use hasMemoryDetail to tell absent from empty.
    return memoryDetail_ == null ? MemoryDetail.getDefaultInstance() : memoryDetail_;
  }
  /**
   * <code>.profiler.MemoryDetail memoryDetail = 13;</code>
   */
  @java.lang.Override
  public MemoryDetailOrBuilder getMemoryDetailOrBuilder() {
    // The stored message serves as its own read-only view, with the same default-instance
    // fallback.
    return memoryDetail_ == null ? MemoryDetail.getDefaultInstance() : memoryDetail_;
  }
  
  /**
   * Sent on the wire as a fixed 64-bit value (tag 113); the zero test in writeTo looks at raw
   * bits, so 0.0 is omitted but -0.0 is written.
   */
  public static final int THROUGHPUT_FIELD_NUMBER = 14;
  private double throughput_ = 0D;
  /**
   * <code>double throughput = 14;</code>
   * @return The throughput.
   */
  @java.lang.Override
  public double getThroughput() {
    return throughput_;
  }
  
  /**
   * Caches the initialization check: -1 not yet computed, 0 false, 1 true. No field is required
   * here, so the first call stores 1 and every call returns true.
   */
  private byte memoizedIsInitialized = -1;
  @java.lang.Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;
    
    memoizedIsInitialized = 1;
    return true;
  }
  
  /**
   * Writes fields in ascending field-number order, skipping zero numbers, empty strings and an
   * unset memoryDetail. Example: with only gcId = 5 and gcName = "ab" the output is tag 16, varint
   * 5, tag 66, length 2 and the two bytes.
   */
  @java.lang.Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
      throws java.io.IOException {
    if (startTime_ != 0L) {
      output.writeUInt64(1, startTime_);
    }
    if (gcId_ != 0L) {
      output.writeUInt64(2, gcId_);
    }
    if (usedBeforeGc_ != 0L) {
      output.writeUInt64(3, usedBeforeGc_);
    }
    if (committedBeforeGc_ != 0L) {
      output.writeUInt64(4, committedBeforeGc_);
    }
    if (usedAfterGc_ != 0L) {
      output.writeUInt64(5, usedAfterGc_);
    }
    if (committedAfterGc_ != 0L) {
      output.writeUInt64(6, committedAfterGc_);
    }
    if (duration_ != 0L) {
      output.writeUInt64(7, duration_);
    }
    // isStringEmpty and writeString accept both the String and ByteString forms, so no conversion
    // is forced just to test or write the field.
    if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(gcName_)) {
      com.google.protobuf.GeneratedMessageV3.writeString(output, 8, gcName_);
    }
    if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(gcCause_)) {
      com.google.protobuf.GeneratedMessageV3.writeString(output, 9, gcCause_);
    }
    if (gcThreadCount_ != 0) {
      output.writeUInt32(10, gcThreadCount_);
    }
    if (pauseTime_ != 0L) {
      output.writeUInt64(11, pauseTime_);
    }
    if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(gcAction_)) {
      com.google.protobuf.GeneratedMessageV3.writeString(output, 12, gcAction_);
    }
    // Tested by the presence bit, not by content, so a MemoryDetail that was set is written even
    // when all of its own fields are defaults.
    if (((bitField0_ & 0x00000001) != 0)) {
      output.writeMessage(13, getMemoryDetail());
    }
    // doubleToRawLongBits is nonzero for -0.0 and for NaN, so those values are written and only
    // positive 0.0 is skipped.
    if (java.lang.Double.doubleToRawLongBits(throughput_) != 0) {
      output.writeDouble(14, throughput_);
    }
    // Unknown fields go last, so tags this class does not recognise survive a parse-and-write
    // round trip.
    getUnknownFields().writeTo(output);
  }
  
  /**
   * Must test exactly the same conditions as writeTo, or a length prefix computed here for
   * delimited or nested writing would disagree with the bytes written. The result is cached in
   * memoizedSize, where -1 means not yet computed; the known values never change after
   * construction.
   */
  @java.lang.Override
  public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) return size;
    
    size = 0;
    if (startTime_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(1, startTime_);
    }
    if (gcId_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(2, gcId_);
    }
    if (usedBeforeGc_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(3, usedBeforeGc_);
    }
    if (committedBeforeGc_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(4, committedBeforeGc_);
    }
    if (usedAfterGc_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(5, usedAfterGc_);
    }
    if (committedAfterGc_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(6, committedAfterGc_);
    }
    if (duration_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(7, duration_);
    }
    if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(gcName_)) {
      size += com.google.protobuf.GeneratedMessageV3.computeStringSize(8, gcName_);
    }
    if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(gcCause_)) {
      size += com.google.protobuf.GeneratedMessageV3.computeStringSize(9, gcCause_);
    }
    if (gcThreadCount_ != 0) {
      size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(10, gcThreadCount_);
    }
    if (pauseTime_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(11, pauseTime_);
    }
    if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(gcAction_)) {
      size += com.google.protobuf.GeneratedMessageV3.computeStringSize(12, gcAction_);
    }
    if (((bitField0_ & 0x00000001) != 0)) {
      size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(13, getMemoryDetail());
    }
    if (java.lang.Double.doubleToRawLongBits(throughput_) != 0) {
      size += com.google.protobuf.CodedOutputStream
          .computeDoubleSize(14, throughput_);
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }
  
  /**
   * Compares field by field through the getters, so a String on one side and the same UTF-8 bytes
   * on the other still match; an object that is not a GcActivity is handed to the superclass
   * comparison.
   */
  @java.lang.Override
  public boolean equals(final java.lang.Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof GcActivity)) {
      return super.equals(obj);
    }
    GcActivity other = (GcActivity) obj;
    
    if (getStartTime()
        != other.getStartTime()) return false;
    if (getGcId()
        != other.getGcId()) return false;
    if (getUsedBeforeGc()
        != other.getUsedBeforeGc()) return false;
    if (getCommittedBeforeGc()
        != other.getCommittedBeforeGc()) return false;
    if (getUsedAfterGc()
        != other.getUsedAfterGc()) return false;
    if (getCommittedAfterGc()
        != other.getCommittedAfterGc()) return false;
    if (getDuration()
        != other.getDuration()) return false;
    if (!getGcName()
        .equals(other.getGcName())) return false;
    if (!getGcCause()
        .equals(other.getGcCause())) return false;
    if (getGcThreadCount()
        != other.getGcThreadCount()) return false;
    if (getPauseTime()
        != other.getPauseTime()) return false;
    if (!getGcAction()
        .equals(other.getGcAction())) return false;
    // Presence must agree first, and contents are compared only when both sides have memoryDetail;
    // hashCode likewise mixes it in only when present.
    if (hasMemoryDetail() != other.hasMemoryDetail()) return false;
    if (hasMemoryDetail()) {
      if (!getMemoryDetail()
          .equals(other.getMemoryDetail())) return false;
    }
    // doubleToLongBits maps every NaN to one value and keeps 0.0 apart from -0.0, so NaN equals
    // NaN here while 0.0 and -0.0 differ, matching the bits hashCode uses.
    if (java.lang.Double.doubleToLongBits(getThroughput())
        != java.lang.Double.doubleToLongBits(
            other.getThroughput())) return false;
    // Unknown fields count too: two messages with the same known values but different unparsed
    // extras are not equal.
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }
  
  /**
   * Computed once and cached in memoizedHashCode, where 0 means not computed, so a message whose
   * hash is 0 recomputes it on each call. Starting from 41 and the descriptor's hash, each field
   * adds 37 * hash + field number and then 53 * hash + the value's hash.
   */
  @java.lang.Override
  public int hashCode() {
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + STARTTIME_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getStartTime());
    hash = (37 * hash) + GCID_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getGcId());
    hash = (37 * hash) + USEDBEFOREGC_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getUsedBeforeGc());
    hash = (37 * hash) + COMMITTEDBEFOREGC_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getCommittedBeforeGc());
    hash = (37 * hash) + USEDAFTERGC_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getUsedAfterGc());
    hash = (37 * hash) + COMMITTEDAFTERGC_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getCommittedAfterGc());
    hash = (37 * hash) + DURATION_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getDuration());
    hash = (37 * hash) + GCNAME_FIELD_NUMBER;
    hash = (53 * hash) + getGcName().hashCode();
    hash = (37 * hash) + GCCAUSE_FIELD_NUMBER;
    hash = (53 * hash) + getGcCause().hashCode();
    hash = (37 * hash) + GCTHREADCOUNT_FIELD_NUMBER;
    hash = (53 * hash) + getGcThreadCount();
    hash = (37 * hash) + PAUSETIME_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getPauseTime());
    hash = (37 * hash) + GCACTION_FIELD_NUMBER;
    hash = (53 * hash) + getGcAction().hashCode();
    if (hasMemoryDetail()) {
      hash = (37 * hash) + MEMORYDETAIL_FIELD_NUMBER;
      hash = (53 * hash) + getMemoryDetail().hashCode();
    }
    hash = (37 * hash) + THROUGHPUT_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        java.lang.Double.doubleToLongBits(getThroughput()));
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }
  
  /**
   * Each parseFrom overload delegates to PARSER; the in-memory forms report bad input as
   * InvalidProtocolBufferException.
   */
  public static GcActivity parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static GcActivity parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static GcActivity parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static GcActivity parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static GcActivity parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static GcActivity parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * The stream forms go through parseWithIOException so a read failure can surface as an
   * IOException rather than only as a parse error.
   */
  public static GcActivity parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static GcActivity parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  
  /**
   * Reads a varint length prefix first and then only that many bytes, so several messages written
   * one after another can be read from one stream.
   */
  public static GcActivity parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  
  public static GcActivity parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static GcActivity parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static GcActivity parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  
  /**
   * Gives a fresh empty builder, the same as newBuilder().
   */
  @java.lang.Override
  public Builder newBuilderForType() { return newBuilder(); }
  /**
   * Every new builder starts from the empty default instance, which toBuilder turns into a plain
   * new Builder without merging.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Copies the prototype through mergeFrom, so its non-zero, non-empty fields and a set
   * memoryDetail are carried over; the rest are defaults in both.
   */
  public static Builder newBuilder(GcActivity prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  /**
   * The identity check skips a merge that would copy nothing when converting the shared empty
   * instance.
   */
  @java.lang.Override
  public Builder toBuilder() {
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }
  
  /**
   * Creates a builder owned by a parent builder; the BuilderParent lets changes in this nested
   * builder be reported up to the parent.
   */
  @java.lang.Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code profiler.GcActivity}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:profiler.GcActivity)
      GcActivityOrBuilder {
    /**
     * The Builder reports the same descriptor and accessor table as the message, so reflective
     * access works on both.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return WireMessages.internal_static_profiler_GcActivity_descriptor;
    }
    
    @java.lang.Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return WireMessages.internal_static_profiler_GcActivity_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              GcActivity.class, Builder.class);
    }
    
    /**
     * Both constructors may create the nested memoryDetail field builder at once; see
     * maybeForceBuilderInitialization.
     */
    private Builder() {
      maybeForceBuilderInitialization();
    }
    
    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    /**
     * When the library-wide alwaysUseFieldBuilders flag is on, creates the memoryDetail field
     * builder up front instead of on first use; otherwise does nothing.
     */
    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessageV3
              .alwaysUseFieldBuilders) {
        getMemoryDetailFieldBuilder();
      }
    }
    /**
     * Returns the builder to the all-default state, clearing every presence bit and disposing of
     * any nested memoryDetail builder so it is detached from this one.
     */
    @java.lang.Override
    public Builder clear() {
      super.clear();
      bitField0_ = 0;
      startTime_ = 0L;
      gcId_ = 0L;
      usedBeforeGc_ = 0L;
      committedBeforeGc_ = 0L;
      usedAfterGc_ = 0L;
      committedAfterGc_ = 0L;
      duration_ = 0L;
      gcName_ = "";
      gcCause_ = "";
      gcThreadCount_ = 0;
      pauseTime_ = 0L;
      gcAction_ = "";
      memoryDetail_ = null;
      if (memoryDetailBuilder_ != null) {
        memoryDetailBuilder_.dispose();
        memoryDetailBuilder_ = null;
      }
      throughput_ = 0D;
      return this;
    }
    
    @java.lang.Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return WireMessages.internal_static_profiler_GcActivity_descriptor;
    }
    
    @java.lang.Override
    public GcActivity getDefaultInstanceForType() {
      return GcActivity.getDefaultInstance();
    }
    
    /**
     * GcActivity.isInitialized always returns true, so the exception branch is not taken and build
     * gives the same result as buildPartial.
     */
    @java.lang.Override
    public GcActivity build() {
      GcActivity result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }
    
    /**
     * Creates the message and copies values only when at least one presence bit is set; with none
     * set the message keeps its constructor defaults, which equal the builder defaults. onBuilt
     * then lets the library record that this builder has produced a message.
     */
    @java.lang.Override
    public GcActivity buildPartial() {
      GcActivity result = new GcActivity(this);
      if (bitField0_ != 0) { buildPartial0(result); }
      onBuilt();
      return result;
    }
    
    /**
     * Copies each field whose builder bit is set; only memoryDetail maps to a presence bit in the
     * message. Example: with builder bits 0x1001, startTime is copied, memoryDetail is built, and
     * result.bitField0_ becomes 0x1.
     */
    private void buildPartial0(GcActivity result) {
      int from_bitField0_ = bitField0_;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.startTime_ = startTime_;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.gcId_ = gcId_;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.usedBeforeGc_ = usedBeforeGc_;
      }
      if (((from_bitField0_ & 0x00000008) != 0)) {
        result.committedBeforeGc_ = committedBeforeGc_;
      }
      if (((from_bitField0_ & 0x00000010) != 0)) {
        result.usedAfterGc_ = usedAfterGc_;
      }
      if (((from_bitField0_ & 0x00000020) != 0)) {
        result.committedAfterGc_ = committedAfterGc_;
      }
      if (((from_bitField0_ & 0x00000040) != 0)) {
        result.duration_ = duration_;
      }
      if (((from_bitField0_ & 0x00000080) != 0)) {
        // The raw Object is shared, so the message starts with whichever String or ByteString form
        // the builder held.
        result.gcName_ = gcName_;
      }
      if (((from_bitField0_ & 0x00000100) != 0)) {
        result.gcCause_ = gcCause_;
      }
      if (((from_bitField0_ & 0x00000200) != 0)) {
        result.gcThreadCount_ = gcThreadCount_;
      }
      if (((from_bitField0_ & 0x00000400) != 0)) {
        result.pauseTime_ = pauseTime_;
      }
      if (((from_bitField0_ & 0x00000800) != 0)) {
        result.gcAction_ = gcAction_;
      }
      int to_bitField0_ = 0;
      // A nested field builder, when one exists, owns the current value and is built now;
      // otherwise memoryDetail_ is taken directly.
      if (((from_bitField0_ & 0x00001000) != 0)) {
        result.memoryDetail_ = memoryDetailBuilder_ == null
            ? memoryDetail_
            : memoryDetailBuilder_.build();
        to_bitField0_ |= 0x00000001;
      }
      if (((from_bitField0_ & 0x00002000) != 0)) {
        result.throughput_ = throughput_;
      }
      // OR-ing keeps any bit the result already had, though a freshly constructed result starts at
      // 0.
      result.bitField0_ |= to_bitField0_;
    }
    
    /**
     * These overrides only delegate to the superclass and narrow the return type to Builder for
     * chaining.
     */
    @java.lang.Override
    public Builder clone() {
      return super.clone();
    }
    @java.lang.Override
    public Builder setField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        java.lang.Object value) {
      return super.setField(field, value);
    }
    @java.lang.Override
    public Builder clearField(
        com.google.protobuf.Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }
    @java.lang.Override
    public Builder clearOneof(
        com.google.protobuf.Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }
    @java.lang.Override
    public Builder setRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        int index, java.lang.Object value) {
      return super.setRepeatedField(field, index, value);
    }
    @java.lang.Override
    public Builder addRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        java.lang.Object value) {
      return super.addRepeatedField(field, value);
    }
    /**
     * Dispatches to the typed merge when possible; other message types go through the reflective
     * merge in the superclass.
     */
    @java.lang.Override
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof GcActivity) {
        return mergeFrom((GcActivity)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }
    
    /**
     * Merges with proto3 rules: a field in other overwrites this builder only when it is non-zero
     * or non-empty, so merging never resets a field to its default. Text fields copy the stored
     * Object directly, without decoding or the setter's null check, and memoryDetail is merged
     * into the existing value rather than replacing it.
     */
    public Builder mergeFrom(GcActivity other) {
      // Merging the empty instance changes nothing, so it returns at once.
      if (other == GcActivity.getDefaultInstance()) return this;
      if (other.getStartTime() != 0L) {
        setStartTime(other.getStartTime());
      }
      if (other.getGcId() != 0L) {
        setGcId(other.getGcId());
      }
      if (other.getUsedBeforeGc() != 0L) {
        setUsedBeforeGc(other.getUsedBeforeGc());
      }
      if (other.getCommittedBeforeGc() != 0L) {
        setCommittedBeforeGc(other.getCommittedBeforeGc());
      }
      if (other.getUsedAfterGc() != 0L) {
        setUsedAfterGc(other.getUsedAfterGc());
      }
      if (other.getCommittedAfterGc() != 0L) {
        setCommittedAfterGc(other.getCommittedAfterGc());
      }
      if (other.getDuration() != 0L) {
        setDuration(other.getDuration());
      }
      if (!other.getGcName().isEmpty()) {
        gcName_ = other.gcName_;
        bitField0_ |= 0x00000080;
        onChanged();
      }
      if (!other.getGcCause().isEmpty()) {
        gcCause_ = other.gcCause_;
        bitField0_ |= 0x00000100;
        onChanged();
      }
      if (other.getGcThreadCount() != 0) {
        setGcThreadCount(other.getGcThreadCount());
      }
      if (other.getPauseTime() != 0L) {
        setPauseTime(other.getPauseTime());
      }
      if (!other.getGcAction().isEmpty()) {
        gcAction_ = other.gcAction_;
        bitField0_ |= 0x00000800;
        onChanged();
      }
      if (other.hasMemoryDetail()) {
        mergeMemoryDetail(other.getMemoryDetail());
      }
      // -0.0 compares equal to 0D, so a negative zero in other is not copied by this test.
      if (other.getThroughput() != 0D) {
        setThroughput(other.getThroughput());
      }
      // Unknown fields from other are added after the known ones, then one change notification
      // covers the whole merge.
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }
    
    /**
     * No field is required, so a builder can always be built.
     */
    @java.lang.Override
    public final boolean isInitialized() {
      return true;
    }
    
    /**
     * Reads tags until the end of input, storing each known field and setting its presence bit. A
     * repeated scalar or text field keeps the last value read, while a repeated field 13 is merged
     * into the nested builder; tags it does not know are kept as unknown fields.
     */
    @java.lang.Override
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // The registry is passed on to the nested memoryDetail read, and a null one is rejected
      // before any input is consumed.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // Each tag is field number << 3 | wire type: 8 is field 1 as a varint, 66 is field 8
          // length-delimited (8 << 3 | 2), 106 is field 13 and 113 is field 14 as fixed 64-bit (14
          // << 3 | 1).
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 at the end of the input, which ends the loop.
            case 0:
              done = true;
              break;
            case 8: {
              startTime_ = input.readUInt64();
              bitField0_ |= 0x00000001;
              break;
            } // case 8
            case 16: {
              gcId_ = input.readUInt64();
              bitField0_ |= 0x00000002;
              break;
            } // case 16
            case 24: {
              usedBeforeGc_ = input.readUInt64();
              bitField0_ |= 0x00000004;
              break;
            } // case 24
            case 32: {
              committedBeforeGc_ = input.readUInt64();
              bitField0_ |= 0x00000008;
              break;
            } // case 32
            case 40: {
              usedAfterGc_ = input.readUInt64();
              bitField0_ |= 0x00000010;
              break;
            } // case 40
            case 48: {
              committedAfterGc_ = input.readUInt64();
              bitField0_ |= 0x00000020;
              break;
            } // case 48
            case 56: {
              duration_ = input.readUInt64();
              bitField0_ |= 0x00000040;
              break;
            } // case 56
            // readStringRequireUtf8 rejects bytes that are not valid UTF-8, so a stored text field
            // always decodes.
            case 66: {
              gcName_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000080;
              break;
            } // case 66
            case 74: {
              gcCause_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000100;
              break;
            } // case 74
            case 80: {
              gcThreadCount_ = input.readUInt32();
              bitField0_ |= 0x00000200;
              break;
            } // case 80
            case 88: {
              pauseTime_ = input.readUInt64();
              bitField0_ |= 0x00000400;
              break;
            } // case 88
            case 98: {
              gcAction_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000800;
              break;
            } // case 98
            // Reads straight into the nested builder, creating it on first use, so the value
            // merges with any memoryDetail already present.
            case 106: {
              input.readMessage(
                  getMemoryDetailFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00001000;
              break;
            } // case 106
            case 113: {
              throughput_ = input.readDouble();
              bitField0_ |= 0x00002000;
              break;
            } // case 113
            // An unknown field number, or a known number with another wire type, lands here and is
            // kept in the unknown field set; parseUnknownField returns false only for an end-group
            // tag, which stops the read.
            default: {
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Rethrows the underlying IOException when the parse error wraps one, so callers see the
        // original stream failure.
        throw e.unwrapIOException();
      } finally {
        // Runs even when reading fails, so a parent builder learns of the fields read before the
        // error; those values stay in this builder.
        onChanged();
      } // finally
      return this;
    }
    /**
     * One presence bit per field in field-number order, from 0x1 for startTime to 0x2000 for
     * throughput; buildPartial0 copies only the flagged fields.
     */
    private int bitField0_;
    
    private long startTime_ ;
    /**
     * <code>uint64 startTime = 1;</code>
     * @return The startTime.
     */
    @java.lang.Override
    public long getStartTime() {
      return startTime_;
    }
    /**
     * <code>uint64 startTime = 1;</code>
     * @param value The startTime to set.
     * @return This builder for chaining.
     */
    public Builder setStartTime(long value) {
      
      // Accepts any long, a negative value standing for a uint64 above Long.MAX_VALUE. The bit is
      // set even for 0, which matches the message default anyway.
      startTime_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <code>uint64 startTime = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearStartTime() {
      // Clears both the value and its presence bit so buildPartial0 skips it.
      bitField0_ = (bitField0_ & ~0x00000001);
      startTime_ = 0L;
      onChanged();
      return this;
    }
    
    private long gcId_ ;
    /**
     * <code>uint64 gcId = 2;</code>
     * @return The gcId.
     */
    @java.lang.Override
    public long getGcId() {
      return gcId_;
    }
    /**
     * <code>uint64 gcId = 2;</code>
     * @param value The gcId to set.
     * @return This builder for chaining.
     */
    public Builder setGcId(long value) {
      
      gcId_ = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>uint64 gcId = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearGcId() {
      bitField0_ = (bitField0_ & ~0x00000002);
      gcId_ = 0L;
      onChanged();
      return this;
    }
    
    private long usedBeforeGc_ ;
    /**
     * <code>uint64 usedBeforeGc = 3;</code>
     * @return The usedBeforeGc.
     */
    @java.lang.Override
    public long getUsedBeforeGc() {
      return usedBeforeGc_;
    }
    /**
     * <code>uint64 usedBeforeGc = 3;</code>
     * @param value The usedBeforeGc to set.
     * @return This builder for chaining.
     */
    public Builder setUsedBeforeGc(long value) {
      
      // Same pattern as setStartTime: store the value, mark its bit, notify any parent builder.
      usedBeforeGc_ = value;
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <code>uint64 usedBeforeGc = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearUsedBeforeGc() {
      bitField0_ = (bitField0_ & ~0x00000004);
      usedBeforeGc_ = 0L;
      onChanged();
      return this;
    }
    
    private long committedBeforeGc_ ;
    /**
     * <code>uint64 committedBeforeGc = 4;</code>
     * @return The committedBeforeGc.
     */
    @java.lang.Override
    public long getCommittedBeforeGc() {
      return committedBeforeGc_;
    }
    /**
     * <code>uint64 committedBeforeGc = 4;</code>
     * @param value The committedBeforeGc to set.
     * @return This builder for chaining.
     */
    public Builder setCommittedBeforeGc(long value) {
      
      committedBeforeGc_ = value;
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * <code>uint64 committedBeforeGc = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearCommittedBeforeGc() {
      bitField0_ = (bitField0_ & ~0x00000008);
      committedBeforeGc_ = 0L;
      onChanged();
      return this;
    }
    
    private long usedAfterGc_ ;
    /**
     * <code>uint64 usedAfterGc = 5;</code>
     * @return The usedAfterGc.
     */
    @java.lang.Override
    public long getUsedAfterGc() {
      return usedAfterGc_;
    }
    /**
     * <code>uint64 usedAfterGc = 5;</code>
     * @param value The usedAfterGc to set.
     * @return This builder for chaining.
     */
    public Builder setUsedAfterGc(long value) {
      
      usedAfterGc_ = value;
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }
    /**
     * <code>uint64 usedAfterGc = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearUsedAfterGc() {
      bitField0_ = (bitField0_ & ~0x00000010);
      usedAfterGc_ = 0L;
      onChanged();
      return this;
    }
    
    private long committedAfterGc_ ;
    /**
     * <code>uint64 committedAfterGc = 6;</code>
     * @return The committedAfterGc.
     */
    @java.lang.Override
    public long getCommittedAfterGc() {
      return committedAfterGc_;
    }
    /**
     * <code>uint64 committedAfterGc = 6;</code>
     * @param value The committedAfterGc to set.
     * @return This builder for chaining.
     */
    public Builder setCommittedAfterGc(long value) {
      
      committedAfterGc_ = value;
      bitField0_ |= 0x00000020;
      onChanged();
      return this;
    }
    /**
     * <code>uint64 committedAfterGc = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearCommittedAfterGc() {
      bitField0_ = (bitField0_ & ~0x00000020);
      committedAfterGc_ = 0L;
      onChanged();
      return this;
    }
    
    private long duration_ ;
    /**
     * <code>uint64 duration = 7;</code>
     * @return The duration.
     */
    @java.lang.Override
    public long getDuration() {
      return duration_;
    }
    /**
     * <code>uint64 duration = 7;</code>
     * @param value The duration to set.
     * @return This builder for chaining.
     */
    public Builder setDuration(long value) {
      
      // Stored unchanged; no unit or range check is applied here.
      duration_ = value;
      bitField0_ |= 0x00000040;
      onChanged();
      return this;
    }
    /**
     * <code>uint64 duration = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearDuration() {
      bitField0_ = (bitField0_ & ~0x00000040);
      duration_ = 0L;
      onChanged();
      return this;
    }
    
    private java.lang.Object gcName_ = "";
    /**
     * <code>string gcName = 8;</code>
     * @return The gcName.
     */
    public java.lang.String getGcName() {
      // Decodes held bytes to a String once and keeps it; unlike the message's field, this one is
      // not volatile.
      java.lang.Object ref = gcName_;
      if (!(ref instanceof java.lang.String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        gcName_ = s;
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    /**
     * <code>string gcName = 8;</code>
     * @return The bytes for gcName.
     */
    public com.google.protobuf.ByteString
        getGcNameBytes() {
      // Encodes a held String to UTF-8 bytes and keeps them for later byte access.
      java.lang.Object ref = gcName_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        gcName_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    /**
     * <code>string gcName = 8;</code>
     * @param value The gcName to set.
     * @return This builder for chaining.
     */
    public Builder setGcName(
        java.lang.String value) {
      // Null is rejected; an empty string is allowed but, like any default, is not written.
      if (value == null) { throw new NullPointerException(); }
      gcName_ = value;
      bitField0_ |= 0x00000080;
      onChanged();
      return this;
    }
    /**
     * <code>string gcName = 8;</code>
     * @return This builder for chaining.
     */
    public Builder clearGcName() {
      // Takes the empty value from the default instance and drops the presence bit.
      gcName_ = getDefaultInstance().getGcName();
      bitField0_ = (bitField0_ & ~0x00000080);
      onChanged();
      return this;
    }
    /**
     * <code>string gcName = 8;</code>
     * @param value The bytes for gcName to set.
     * @return This builder for chaining.
     */
    public Builder setGcNameBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Rejects bytes that are not valid UTF-8, the same rule parsing enforces with
      // readStringRequireUtf8.
      checkByteStringIsUtf8(value);
      gcName_ = value;
      bitField0_ |= 0x00000080;
      onChanged();
      return this;
    }
    
    private java.lang.Object gcCause_ = "";
    /**
     * <code>string gcCause = 9;</code>
     * @return The gcCause.
     */
    public java.lang.String getGcCause() {
      java.lang.Object ref = gcCause_;
      if (!(ref instanceof java.lang.String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        gcCause_ = s;
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    /**
     * <code>string gcCause = 9;</code>
     * @return The bytes for gcCause.
     */
    public com.google.protobuf.ByteString
        getGcCauseBytes() {
      java.lang.Object ref = gcCause_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        gcCause_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    /**
     * <code>string gcCause = 9;</code>
     * @param value The gcCause to set.
     * @return This builder for chaining.
     */
    public Builder setGcCause(
        java.lang.String value) {
      // Same null check and presence marking as setGcName.
      if (value == null) { throw new NullPointerException(); }
      gcCause_ = value;
      bitField0_ |= 0x00000100;
      onChanged();
      return this;
    }
    /**
     * <code>string gcCause = 9;</code>
     * @return This builder for chaining.
     */
    public Builder clearGcCause() {
      gcCause_ = getDefaultInstance().getGcCause();
      bitField0_ = (bitField0_ & ~0x00000100);
      onChanged();
      return this;
    }
    /**
     * <code>string gcCause = 9;</code>
     * @param value The bytes for gcCause to set.
     * @return This builder for chaining.
     */
    public Builder setGcCauseBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      checkByteStringIsUtf8(value);
      gcCause_ = value;
      bitField0_ |= 0x00000100;
      onChanged();
      return this;
    }
    
    private int gcThreadCount_ ;
    /**
     * <code>uint32 gcThreadCount = 10;</code>
     * @return The gcThreadCount.
     */
    @java.lang.Override
    public int getGcThreadCount() {
      return gcThreadCount_;
    }
    /**
     * <code>uint32 gcThreadCount = 10;</code>
     * @param value The gcThreadCount to set.
     * @return This builder for chaining.
     */
    public Builder setGcThreadCount(int value) {
      
      // Stored as given; writeTo sends a negative int as its unsigned 32-bit value.
      gcThreadCount_ = value;
      bitField0_ |= 0x00000200;
      onChanged();
      return this;
    }
    /**
     * <code>uint32 gcThreadCount = 10;</code>
     * @return This builder for chaining.
     */
    public Builder clearGcThreadCount() {
      bitField0_ = (bitField0_ & ~0x00000200);
      gcThreadCount_ = 0;
      onChanged();
      return this;
    }
    
    private long pauseTime_ ;
    /**
     * <code>uint64 pauseTime = 11;</code>
     * @return The pauseTime.
     */
    @java.lang.Override
    public long getPauseTime() {
      return pauseTime_;
    }
    /**
     * <code>uint64 pauseTime = 11;</code>
     * @param value The pauseTime to set.
     * @return This builder for chaining.
     */
    public Builder setPauseTime(long value) {
      
      pauseTime_ = value;
      bitField0_ |= 0x00000400;
      onChanged();
      return this;
    }
    /**
     * <code>uint64 pauseTime = 11;</code>
     * @return This builder for chaining.
     */
    public Builder clearPauseTime() {
      bitField0_ = (bitField0_ & ~0x00000400);
      pauseTime_ = 0L;
      onChanged();
      return this;
    }
    
    private java.lang.Object gcAction_ = "";
    /**
     * <code>string gcAction = 12;</code>
     * @return The gcAction.
     */
    public java.lang.String getGcAction() {
      java.lang.Object ref = gcAction_;
      if (!(ref instanceof java.lang.String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        gcAction_ = s;
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    /**
     * <code>string gcAction = 12;</code>
     * @return The bytes for gcAction.
     */
    public com.google.protobuf.ByteString
        getGcActionBytes() {
      java.lang.Object ref = gcAction_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        gcAction_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    /**
     * <code>string gcAction = 12;</code>
     * @param value The gcAction to set.
     * @return This builder for chaining.
     */
    public Builder setGcAction(
        java.lang.String value) {
      // Same null check and presence marking as setGcName.
      if (value == null) { throw new NullPointerException(); }
      gcAction_ = value;
      bitField0_ |= 0x00000800;
      onChanged();
      return this;
    }
    /**
     * <code>string gcAction = 12;</code>
     * @return This builder for chaining.
     */
    public Builder clearGcAction() {
      gcAction_ = getDefaultInstance().getGcAction();
      bitField0_ = (bitField0_ & ~0x00000800);
      onChanged();
      return this;
    }
    /**
     * <code>string gcAction = 12;</code>
     * @param value The bytes for gcAction to set.
     * @return This builder for chaining.
     */
    public Builder setGcActionBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      checkByteStringIsUtf8(value);
      gcAction_ = value;
      bitField0_ |= 0x00000800;
      onChanged();
      return this;
    }
    
    /**
     * At most one of memoryDetail_ and memoryDetailBuilder_ holds the current value: once the
     * field builder exists, memoryDetail_ is set to null and the accessors consult the builder
     * first.
     */
    private MemoryDetail memoryDetail_;
    private com.google.protobuf.SingleFieldBuilderV3<
        MemoryDetail, MemoryDetail.Builder, MemoryDetailOrBuilder> memoryDetailBuilder_;
    /**
     * <code>.profiler.MemoryDetail memoryDetail = 13;</code>
     * @return Whether the memoryDetail field is set.
     */
    public boolean hasMemoryDetail() {
      // Reads the builder's presence bit 0x1000, not whether a value object exists.
      return ((bitField0_ & 0x00001000) != 0);
    }
    /**
     * <code>.profiler.MemoryDetail memoryDetail = 13;</code>
     * @return The memoryDetail.
     */
    public MemoryDetail getMemoryDetail() {
      // Never null: with no field builder, an absent value falls back to MemoryDetail's default
      // instance.
      if (memoryDetailBuilder_ == null) {
        return memoryDetail_ == null ? MemoryDetail.getDefaultInstance() : memoryDetail_;
      } else {
        return memoryDetailBuilder_.getMessage();
      }
    }
    /**
     * <code>.profiler.MemoryDetail memoryDetail = 13;</code>
     */
    public Builder setMemoryDetail(MemoryDetail value) {
      // Null is refused directly when no field builder exists; otherwise the value is handed to
      // the field builder, which keeps it.
      if (memoryDetailBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        memoryDetail_ = value;
      } else {
        memoryDetailBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00001000;
      onChanged();
      return this;
    }
    /**
     * <code>.profiler.MemoryDetail memoryDetail = 13;</code>
     */
    public Builder setMemoryDetail(
        MemoryDetail.Builder builderForValue) {
      // The given builder is built right away, so later changes to it do not reach this field.
      if (memoryDetailBuilder_ == null) {
        memoryDetail_ = builderForValue.build();
      } else {
        memoryDetailBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00001000;
      onChanged();
      return this;
    }
    /**
     * <code>.profiler.MemoryDetail memoryDetail = 13;</code>
     */
    public Builder mergeMemoryDetail(MemoryDetail value) {
      // Merges field by field only when a non-default value is already set; otherwise the incoming
      // value replaces it. Example: on a fresh builder the value is stored as is, and the bit is
      // then set because memoryDetail_ is no longer null.
      if (memoryDetailBuilder_ == null) {
        if (((bitField0_ & 0x00001000) != 0) &&
          memoryDetail_ != null &&
          memoryDetail_ != MemoryDetail.getDefaultInstance()) {
          getMemoryDetailBuilder().mergeFrom(value);
        } else {
          memoryDetail_ = value;
        }
      } else {
        memoryDetailBuilder_.mergeFrom(value);
      }
      // After the first branch memoryDetail_ is null, because getMemoryDetailBuilder moved the
      // value into the field builder after setting the bit itself.
      if (memoryDetail_ != null) {
        bitField0_ |= 0x00001000;
        onChanged();
      }
      return this;
    }
    /**
     * <code>.profiler.MemoryDetail memoryDetail = 13;</code>
     */
    public Builder clearMemoryDetail() {
      // Drops the presence bit and both holders, detaching any field builder, so the field reads
      // as absent and as the default instance again.
      bitField0_ = (bitField0_ & ~0x00001000);
      memoryDetail_ = null;
      if (memoryDetailBuilder_ != null) {
        memoryDetailBuilder_.dispose();
        memoryDetailBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>.profiler.MemoryDetail memoryDetail = 13;</code>
     */
    public MemoryDetail.Builder getMemoryDetailBuilder() {
      // Marks the field present as soon as the nested builder is requested, even if nothing is
      // changed through it; the built message will then report hasMemoryDetail true.
      bitField0_ |= 0x00001000;
      onChanged();
      return getMemoryDetailFieldBuilder().getBuilder();
    }
    /**
     * <code>.profiler.MemoryDetail memoryDetail = 13;</code>
     */
    public MemoryDetailOrBuilder getMemoryDetailOrBuilder() {
      // Gives read access without building: the field builder's current view when one exists, else
      // the stored value or the default instance.
      if (memoryDetailBuilder_ != null) {
        return memoryDetailBuilder_.getMessageOrBuilder();
      } else {
        return memoryDetail_ == null ?
            MemoryDetail.getDefaultInstance() : memoryDetail_;
      }
    }
    /**
     * <code>.profiler.MemoryDetail memoryDetail = 13;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        MemoryDetail, MemoryDetail.Builder, MemoryDetailOrBuilder> 
        getMemoryDetailFieldBuilder() {
      // Creates the field builder lazily from the current value, linked to this builder as parent
      // for change reports, and takes over the value by nulling memoryDetail_. Later calls return
      // the same instance until clear or clearMemoryDetail disposes of it.
      if (memoryDetailBuilder_ == null) {
        memoryDetailBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            MemoryDetail, MemoryDetail.Builder, MemoryDetailOrBuilder>(
                getMemoryDetail(),
                getParentForChildren(),
                isClean());
        memoryDetail_ = null;
      }
      return memoryDetailBuilder_;
    }
    
    private double throughput_ ;
    /**
     * <code>double throughput = 14;</code>
     * @return The throughput.
     */
    @java.lang.Override
    public double getThroughput() {
      return throughput_;
    }
    /**
     * <code>double throughput = 14;</code>
     * @param value The throughput to set.
     * @return This builder for chaining.
     */
    public Builder setThroughput(double value) {
      
      // Any double is stored, NaN and -0.0 included; writeTo decides from the raw bits which of
      // these are written.
      throughput_ = value;
      bitField0_ |= 0x00002000;
      onChanged();
      return this;
    }
    /**
     * <code>double throughput = 14;</code>
     * @return This builder for chaining.
     */
    public Builder clearThroughput() {
      // Resets to positive 0.0 and clears bit 0x2000.
      bitField0_ = (bitField0_ & ~0x00002000);
      throughput_ = 0D;
      onChanged();
      return this;
    }
    /**
     * Final overrides that only delegate, so unknown-field handling stays as the superclass
     * defines it.
     */
    @java.lang.Override
    public final Builder setUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      return super.setUnknownFields(unknownFields);
    }
    @java.lang.Override
    public final Builder mergeUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }
    
  }
  /**
   * Single shared empty message; toBuilder and mergeFrom compare against it by identity.
   */
  private static final GcActivity DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new GcActivity();
  }
  
  /**
   * Returns the shared instance itself, not a copy; it has no setters, so callers cannot change
   * it.
   */
  public static GcActivity getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  
  /**
   * Parses by filling a fresh Builder; whatever the failure, the exception carries the partly
   * parsed message from buildPartial so callers can see what was read.
   */
  private static final com.google.protobuf.Parser<GcActivity>
      PARSER = new com.google.protobuf.AbstractParser<GcActivity>() {
    @java.lang.Override
    public GcActivity parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (com.google.protobuf.UninitializedMessageException e) {
        // Converted so that each failure leaves this method as an InvalidProtocolBufferException.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (java.io.IOException e) {
        // Plain I/O errors are wrapped as well, with the original kept as the cause.
        throw new com.google.protobuf.InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // No initialization check is needed here because no field is required.
      return builder.buildPartial();
    }
  };
  
  /**
   * Exposes the same parser instance that every parseFrom overload uses.
   */
  public static com.google.protobuf.Parser<GcActivity> parser() {
    return PARSER;
  }
  
  @java.lang.Override
  public com.google.protobuf.Parser<GcActivity> getParserForType() {
    return PARSER;
  }
  
  /**
   * The same shared empty instance as getDefaultInstance.
   */
  @java.lang.Override
  public GcActivity getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }
  
}
