/*
 * Holds one profiler response as an immutable wire message: a type enum, a response code, a class
 * count, three repeated message lists, a repeated string list, and a one-of slot that carries at
 * most one of six payload messages. Instances come from the nested Builder, whose buildPartial
 * hands its lists to the new message and freezes them, or from PARSER, which feeds bytes through
 * Builder.mergeFrom(CodedInputStream) and then calls buildPartial. writeTo and getSerializedSize
 * walk the same fields in the same order and must agree byte for byte; both the size and the hash
 * are cached on the instance. The Builder keeps each repeated or one-of field either as a plain
 * value or inside a field builder that is created on first request.
 */
package com.huawei.thor.profiler.message;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields are set only by the constructors, the Builder's buildPartial helpers and the static
 * initializer, and are not changed after that except for the cached size, hash and initialization
 * flag. To get a changed copy, call toBuilder, edit the builder and build again.
 */
public final class ProfileResponse extends
    GeneratedMessageV3 implements
    // @@protoc_insertion_point(message_implements:profiler.ProfileResponse)
    ProfileResponseOrBuilder {
  private static final long serialVersionUID = 0L;
  // Use ProfileResponse.newBuilder() to construct.
  private ProfileResponse(GeneratedMessageV3.Builder<?> builder) {
    // In this class it is called only from Builder.buildPartial. It sets no fields itself, so
    // type_, code_ and classOrMethodName_ keep their declaration initializers and the three
    // message lists stay null until the buildPartial helpers fill them in.
    super(builder);
  }
  /**
   * Used for DEFAULT_INSTANCE and newInstance. Every repeated field gets an empty immutable list,
   * so getters never see null, and the one-of is left unset with contentCase_ 0 and content_ null.
   */
  private ProfileResponse() {
    type_ = 0;
    events_ = java.util.Collections.emptyList();
    methodTracingCollectInfos_ = java.util.Collections.emptyList();
    methodTracingNameIndexData_ = java.util.Collections.emptyList();
    classOrMethodName_ = com.google.protobuf.LazyStringArrayList.emptyList();
    code_ = 0;
  }

  /**
   * Overrides the GeneratedMessageV3 hook that asks for a new empty instance; it returns a fresh
   * default-state message rather than the shared DEFAULT_INSTANCE.
   */
  @Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    return new ProfileResponse();
  }

  /**
   * The schema descriptor lives in WireMessages. hashCode mixes its hash in first, so two messages
   * of different types with equal field values still tend to hash apart.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return WireMessages.internal_static_profiler_ProfileResponse_descriptor;
  }

  /**
   * Binds the descriptor's fields to this class and its Builder. ensureFieldAccessorsInitialized
   * is called on every request but does the binding only once, and the reflective getField and
   * setField paths go through the returned table.
   */
  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return WireMessages.internal_static_profiler_ProfileResponse_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            ProfileResponse.class, ProfileResponse.Builder.class);
  }

  /**
   * Field number of the one-of member currently held in content_, or 0 when none is set. Only 0,
   * 10, 20, 101, 102, 103 and 104 are ever assigned to it, which is why getContentCase never gets
   * null back from ContentCase.forNumber.
   */
  private int contentCase_ = 0;
  /**
   * Holds the single payload message named by contentCase_. Its runtime type must match that case,
   * because every getter casts it after checking only the case number.
   */
  private Object content_;
  /**
   * Maps the one-of's field numbers to names. CONTENT_NOT_SET uses 0, which is never a valid
   * protobuf field number, so it can stand for no member being set.
   */
  public enum ContentCase
      implements com.google.protobuf.Internal.EnumLite,
      InternalOneOfEnum {
    ERROR(10),
    RUNTIMESTATE(20),
    GCLOGCHECKINFO(101),
    HOTSPOT(102),
    BYTECODEINFO(103),
    METHODTRACINGINSTRUMENTINFO(104),
    CONTENT_NOT_SET(0);
    private final int value;
    private ContentCase(int value) {
      this.value = value;
    }
    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static ContentCase valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Returns null rather than throwing for a number outside the listed cases; for example
     * forNumber(5) yields null. Inside this class only contentCase_ is passed, and all of its
     * values are listed.
     */
    public static ContentCase forNumber(int value) {
      switch (value) {
        case 10: return ERROR;
        case 20: return RUNTIMESTATE;
        case 101: return GCLOGCHECKINFO;
        case 102: return HOTSPOT;
        case 103: return BYTECODEINFO;
        case 104: return METHODTRACINGINSTRUMENTINFO;
        case 0: return CONTENT_NOT_SET;
        default: return null;
      }
    }
    public int getNumber() {
      return this.value;
    }
  };

  /**
   * Translates contentCase_ through ContentCase.forNumber, so an unset one-of reports
   * CONTENT_NOT_SET rather than null.
   */
  public ContentCase
  getContentCase() {
    return ContentCase.forNumber(
        contentCase_);
  }

  /**
   * Each field number is the upper part of its wire tag, tag = (number << 3) | wireType. The type
   * field is a varint, so it is written as tag (1 << 3) | 0 = 8, the value Builder.mergeFrom
   * switches on.
   */
  public static final int TYPE_FIELD_NUMBER = 1;
  /**
   * Raw wire number of the type enum, kept as an int so a number this build has no constant for
   * survives a parse and a re-serialization unchanged; getType maps it to the enum.
   */
  private int type_ = 0;
  /**
   * <pre>
   *服务类型
   * </pre>
   *
   * <code>.profiler.ProfileType type = 1;</code>
   * @return The enum numeric value on the wire for type.
   */
  @Override public int getTypeValue() {
    return type_;
  }
  /**
   * <pre>
   * 服务类型
   * </pre>
   *
   * <code>.profiler.ProfileType type = 1;</code>
   * @return The type.
   */
  @Override public ProfileType getType() {
    // When ProfileType.forNumber finds no constant for type_ it yields null, and this getter
    // substitutes UNRECOGNIZED. getTypeValue still returns the raw number, so a peer's unknown
    // value is not lost.
    ProfileType result = ProfileType.forNumber(type_);
    return result == null ? ProfileType.UNRECOGNIZED : result;
  }

  /**
   * Events are length-delimited messages, so each element is written with tag (3 << 3) | 2 = 26.
   */
  public static final int EVENTS_FIELD_NUMBER = 3;
  /**
   * Set to an empty list by the default constructor or to the builder's list by
   * buildPartialRepeatedFields. The getters below return it directly, so a list the builder was
   * still editing is wrapped in Collections.unmodifiableList before it arrives here.
   */
  private List<ProfileEvent> events_;
  /**
   * <code>repeated .profiler.ProfileEvent events = 3;</code>
   */
  @Override
  public List<ProfileEvent> getEventsList() {
    // Returns the stored list itself, not a copy. getEventsOrBuilderList returns the same object,
    // since a built ProfileEvent also serves as its own OrBuilder view.
    return events_;
  }
  /**
   * <code>repeated .profiler.ProfileEvent events = 3;</code>
   */
  @Override
  public List<? extends ProfileEventOrBuilder>
      getEventsOrBuilderList() {
    return events_;
  }
  /**
   * <code>repeated .profiler.ProfileEvent events = 3;</code>
   */
  @Override
  public int getEventsCount() {
    // An empty list gives 0, and in that case neither writeTo nor hashCode touches this field.
    return events_.size();
  }
  /**
   * <code>repeated .profiler.ProfileEvent events = 3;</code>
   */
  @Override
  public ProfileEvent getEvents(int index) {
    // The index must be in 0..getEventsCount()-1; anything else throws IndexOutOfBoundsException
    // from the list.
    return events_.get(index);
  }
  /**
   * <code>repeated .profiler.ProfileEvent events = 3;</code>
   */
  @Override
  public ProfileEventOrBuilder getEventsOrBuilder(
      int index) {
    return events_.get(index);
  }

  /**
   * Error is the one-of member with number 10 and tag (10 << 3) | 2 = 82, which fits in one byte.
   */
  public static final int ERROR_FIELD_NUMBER = 10;
  /**
   * <code>.profiler.ResponseError error = 10;</code>
   * @return Whether the error field is set.
   */
  @Override
  public boolean hasError() {
    return contentCase_ == 10;
  }
  /**
   * <code>.profiler.ResponseError error = 10;</code>
   * @return The error.
   */
  @Override
  public ResponseError getError() {
    // Never returns null: when another member or none is set, it falls back to ResponseError's
    // shared default instance, so callers must use hasError to tell an absent error from a present
    // but empty one.
    if (contentCase_ == 10) {
       return (ResponseError) content_;
    }
    return ResponseError.getDefaultInstance();
  }
  /**
   * <code>.profiler.ResponseError error = 10;</code>
   */
  @Override
  public ResponseErrorOrBuilder getErrorOrBuilder() {
    // Same object as getError in a built message; the OrBuilder type only matters on the Builder,
    // where it can be a live nested builder.
    if (contentCase_ == 10) {
       return (ResponseError) content_;
    }
    return ResponseError.getDefaultInstance();
  }

  /**
   * Tag for this member is (20 << 3) | 2 = 162, which needs two varint bytes because it is at
   * least 128.
   */
  public static final int RUNTIMESTATE_FIELD_NUMBER = 20;
  /**
   * <pre>
   * 收集runtime的应用状态数据
   * </pre>
   *
   * <code>.profiler.RuntimeState runtime_state = 20;</code>
   * @return Whether the runtimeState field is set.
   */
  @Override
  public boolean hasRuntimeState() {
    return contentCase_ == 20;
  }
  /**
   * <pre>
   * 收集runtime的应用状态数据
   * </pre>
   *
   * <code>.profiler.RuntimeState runtime_state = 20;</code>
   * @return The runtimeState.
   */
  @Override
  public RuntimeState getRuntimeState() {
    // The cast is reached only when contentCase_ is 20, so a payload of another member type is
    // never cast to RuntimeState.
    if (contentCase_ == 20) {
       return (RuntimeState) content_;
    }
    return RuntimeState.getDefaultInstance();
  }
  /**
   * <pre>
   * 收集runtime的应用状态数据
   * </pre>
   *
   * <code>.profiler.RuntimeState runtime_state = 20;</code>
   */
  @Override
  public RuntimeStateOrBuilder getRuntimeStateOrBuilder() {
    if (contentCase_ == 20) {
       return (RuntimeState) content_;
    }
    return RuntimeState.getDefaultInstance();
  }

  /**
   * Field numbers from 16 up need two tag bytes: (101 << 3) | 2 = 810, which Builder.mergeFrom
   * matches. Each of the members 101 to 104 therefore costs one more tag byte than error.
   */
  public static final int GCLOGCHECKINFO_FIELD_NUMBER = 101;
  /**
   * <code>.profiler.GcLogCheckInfo gcLogCheckInfo = 101;</code>
   * @return Whether the gcLogCheckInfo field is set.
   */
  @Override
  public boolean hasGcLogCheckInfo() {
    return contentCase_ == 101;
  }
  /**
   * <code>.profiler.GcLogCheckInfo gcLogCheckInfo = 101;</code>
   * @return The gcLogCheckInfo.
   */
  @Override
  public GcLogCheckInfo getGcLogCheckInfo() {
    // Like the other one-of getters, this yields the default instance unless contentCase_ is
    // exactly 101.
    if (contentCase_ == 101) {
       return (GcLogCheckInfo) content_;
    }
    return GcLogCheckInfo.getDefaultInstance();
  }
  /**
   * <code>.profiler.GcLogCheckInfo gcLogCheckInfo = 101;</code>
   */
  @Override
  public GcLogCheckInfoOrBuilder getGcLogCheckInfoOrBuilder() {
    if (contentCase_ == 101) {
       return (GcLogCheckInfo) content_;
    }
    return GcLogCheckInfo.getDefaultInstance();
  }

  /**
   * Tag for the hotspot member is (102 << 3) | 2 = 818.
   */
  public static final int HOTSPOT_FIELD_NUMBER = 102;
  /**
   * <code>.profiler.Hotspot hotspot = 102;</code>
   * @return Whether the hotspot field is set.
   */
  @Override
  public boolean hasHotspot() {
    return contentCase_ == 102;
  }
  /**
   * <code>.profiler.Hotspot hotspot = 102;</code>
   * @return The hotspot.
   */
  @Override
  public Hotspot getHotspot() {
    // Returns the default Hotspot when a different member is active, even though that member's
    // data is still in content_.
    if (contentCase_ == 102) {
       return (Hotspot) content_;
    }
    return Hotspot.getDefaultInstance();
  }
  /**
   * <code>.profiler.Hotspot hotspot = 102;</code>
   */
  @Override
  public HotspotOrBuilder getHotspotOrBuilder() {
    if (contentCase_ == 102) {
       return (Hotspot) content_;
    }
    return Hotspot.getDefaultInstance();
  }

  /**
   * Tag for the byte code member is (103 << 3) | 2 = 826.
   */
  public static final int BYTECODEINFO_FIELD_NUMBER = 103;
  /**
   * <code>.profiler.ByteCodeInfo byteCodeInfo = 103;</code>
   * @return Whether the byteCodeInfo field is set.
   */
  @Override
  public boolean hasByteCodeInfo() {
    return contentCase_ == 103;
  }
  /**
   * <code>.profiler.ByteCodeInfo byteCodeInfo = 103;</code>
   * @return The byteCodeInfo.
   */
  @Override
  public ByteCodeInfo getByteCodeInfo() {
    // Default instance unless contentCase_ is 103; hasByteCodeInfo is the way to tell absent from
    // empty.
    if (contentCase_ == 103) {
       return (ByteCodeInfo) content_;
    }
    return ByteCodeInfo.getDefaultInstance();
  }
  /**
   * <code>.profiler.ByteCodeInfo byteCodeInfo = 103;</code>
   */
  @Override
  public ByteCodeInfoOrBuilder getByteCodeInfoOrBuilder() {
    if (contentCase_ == 103) {
       return (ByteCodeInfo) content_;
    }
    return ByteCodeInfo.getDefaultInstance();
  }

  /**
   * Tag for the instrument member is (104 << 3) | 2 = 834, the highest tag this message reads.
   */
  public static final int METHODTRACINGINSTRUMENTINFO_FIELD_NUMBER = 104;
  /**
   * <code>.profiler.MethodTracingInstrumentInfo methodTracingInstrumentInfo = 104;</code>
   * @return Whether the methodTracingInstrumentInfo field is set.
   */
  @Override
  public boolean hasMethodTracingInstrumentInfo() {
    return contentCase_ == 104;
  }
  /**
   * <code>.profiler.MethodTracingInstrumentInfo methodTracingInstrumentInfo = 104;</code>
   * @return The methodTracingInstrumentInfo.
   */
  @Override
  public MethodTracingInstrumentInfo getMethodTracingInstrumentInfo() {
    // Falls back to MethodTracingInstrumentInfo's default instance when case 104 is not active.
    if (contentCase_ == 104) {
       return (MethodTracingInstrumentInfo) content_;
    }
    return MethodTracingInstrumentInfo.getDefaultInstance();
  }
  /**
   * <code>.profiler.MethodTracingInstrumentInfo methodTracingInstrumentInfo = 104;</code>
   */
  @Override
  public MethodTracingInstrumentInfoOrBuilder getMethodTracingInstrumentInfoOrBuilder() {
    if (contentCase_ == 104) {
       return (MethodTracingInstrumentInfo) content_;
    }
    return MethodTracingInstrumentInfo.getDefaultInstance();
  }

  /**
   * Repeated member with tag (6 << 3) | 2 = 50. It sits outside the one-of, so it can be present
   * together with any payload member.
   */
  public static final int METHODTRACINGCOLLECTINFOS_FIELD_NUMBER = 6;
  /**
   * Never null after construction: the default constructor puts an empty list here and
   * buildPartialRepeatedFields always assigns one.
   */
  private List<MethodTracingCollectInfo> methodTracingCollectInfos_;
  /**
   * <pre>
   * 方法追踪采集的方法列表
   * </pre>
   *
   * <code>repeated .profiler.MethodTracingCollectInfo methodTracingCollectInfos = 6;</code>
   */
  @Override
  public List<MethodTracingCollectInfo> getMethodTracingCollectInfosList() {
    // Returns the stored unmodifiable list itself; callers that need to edit must go through a
    // Builder.
    return methodTracingCollectInfos_;
  }
  /**
   * <pre>
   * 方法追踪采集的方法列表
   * </pre>
   *
   * <code>repeated .profiler.MethodTracingCollectInfo methodTracingCollectInfos = 6;</code>
   */
  @Override
  public List<? extends MethodTracingCollectInfoOrBuilder>
      getMethodTracingCollectInfosOrBuilderList() {
    return methodTracingCollectInfos_;
  }
  /**
   * <pre>
   * 方法追踪采集的方法列表
   * </pre>
   *
   * <code>repeated .profiler.MethodTracingCollectInfo methodTracingCollectInfos = 6;</code>
   */
  @Override
  public int getMethodTracingCollectInfosCount() {
    // Size of the stored list; equals and hashCode rely on this list too, so two messages with the
    // same elements in a different order differ.
    return methodTracingCollectInfos_.size();
  }
  /**
   * <pre>
   * 方法追踪采集的方法列表
   * </pre>
   *
   * <code>repeated .profiler.MethodTracingCollectInfo methodTracingCollectInfos = 6;</code>
   */
  @Override
  public MethodTracingCollectInfo getMethodTracingCollectInfos(int index) {
    // Index must be within 0..count-1 or the list throws IndexOutOfBoundsException.
    return methodTracingCollectInfos_.get(index);
  }
  /**
   * <pre>
   * 方法追踪采集的方法列表
   * </pre>
   *
   * <code>repeated .profiler.MethodTracingCollectInfo methodTracingCollectInfos = 6;</code>
   */
  @Override
  public MethodTracingCollectInfoOrBuilder getMethodTracingCollectInfosOrBuilder(
      int index) {
    return methodTracingCollectInfos_.get(index);
  }

  /**
   * Repeated member with tag (7 << 3) | 2 = 58, independent of the one-of like field 6.
   */
  public static final int METHODTRACINGNAMEINDEXDATA_FIELD_NUMBER = 7;
  /**
   * Filled the same way as the other message lists, with an empty list as the default.
   */
  private List<MethodTracingNameIndexData> methodTracingNameIndexData_;
  /**
   * <pre>
   * 方法追踪采集的方法索引数据
   * </pre>
   *
   * <code>repeated .profiler.MethodTracingNameIndexData methodTracingNameIndexData = 7;</code>
   */
  @Override
  public List<MethodTracingNameIndexData> getMethodTracingNameIndexDataList() {
    // Direct reference to the stored list, shared with any builder that adopted it through
    // mergeFrom.
    return methodTracingNameIndexData_;
  }
  /**
   * <pre>
   * 方法追踪采集的方法索引数据
   * </pre>
   *
   * <code>repeated .profiler.MethodTracingNameIndexData methodTracingNameIndexData = 7;</code>
   */
  @Override
  public List<? extends MethodTracingNameIndexDataOrBuilder>
      getMethodTracingNameIndexDataOrBuilderList() {
    return methodTracingNameIndexData_;
  }
  /**
   * <pre>
   * 方法追踪采集的方法索引数据
   * </pre>
   *
   * <code>repeated .profiler.MethodTracingNameIndexData methodTracingNameIndexData = 7;</code>
   */
  @Override
  public int getMethodTracingNameIndexDataCount() {
    return methodTracingNameIndexData_.size();
  }
  /**
   * <pre>
   * 方法追踪采集的方法索引数据
   * </pre>
   *
   * <code>repeated .profiler.MethodTracingNameIndexData methodTracingNameIndexData = 7;</code>
   */
  @Override
  public MethodTracingNameIndexData getMethodTracingNameIndexData(int index) {
    return methodTracingNameIndexData_.get(index);
  }
  /**
   * <pre>
   * 方法追踪采集的方法索引数据
   * </pre>
   *
   * <code>repeated .profiler.MethodTracingNameIndexData methodTracingNameIndexData = 7;</code>
   */
  @Override
  public MethodTracingNameIndexDataOrBuilder getMethodTracingNameIndexDataOrBuilder(
      int index) {
    return methodTracingNameIndexData_.get(index);
  }

  /**
   * String list with tag (8 << 3) | 2 = 66. Because 66 fits in one byte, getSerializedSize charges
   * exactly one tag byte per element.
   */
  public static final int CLASSORMETHODNAME_FIELD_NUMBER = 8;
  /**
   * LazyStringArrayList keeps each element either as a String or as raw UTF-8 bytes and converts
   * on demand. writeTo uses getRaw, so elements read from the wire can be written back without
   * being decoded.
   */
  private com.google.protobuf.LazyStringArrayList classOrMethodName_ = com.google.protobuf.LazyStringArrayList.emptyList();
  /**
   * <pre>
   * 根据不同的消息类型，该字段分为类名字符串或方法名字符串
   * </pre>
   *
   * <code>repeated string classOrMethodName = 8;</code>
   * @return A list containing the classOrMethodName.
   */
  public com.google.protobuf.ProtocolStringList
      getClassOrMethodNameList() {
    // Returns the stored list typed as ProtocolStringList; in a built message it was frozen by
    // buildPartial0 or is the empty list from the field initializer.
    return classOrMethodName_;
  }
  /**
   * <pre>
   * 根据不同的消息类型，该字段分为类名字符串或方法名字符串
   * </pre>
   *
   * <code>repeated string classOrMethodName = 8;</code>
   * @return The count of classOrMethodName.
   */
  public int getClassOrMethodNameCount() {
    // Element count; 0 means the field is skipped in writeTo and in hashCode.
    return classOrMethodName_.size();
  }
  /**
   * <pre>
   * 根据不同的消息类型，该字段分为类名字符串或方法名字符串
   * </pre>
   *
   * <code>repeated string classOrMethodName = 8;</code>
   * @param index The index of the element to return.
   * @return The classOrMethodName at the given index.
   */
  public String getClassOrMethodName(int index) {
    // Returns a String, decoding from UTF-8 if the element is stored as bytes;
    // getClassOrMethodNameBytes gives the encoded form instead.
    return classOrMethodName_.get(index);
  }
  /**
   * <pre>
   * 根据不同的消息类型，该字段分为类名字符串或方法名字符串
   * </pre>
   *
   * <code>repeated string classOrMethodName = 8;</code>
   * @param index The index of the value to return.
   * @return The bytes of the classOrMethodName at the given index.
   */
  public com.google.protobuf.ByteString
      getClassOrMethodNameBytes(int index) {
    // getByteString encodes a String element to UTF-8 when needed, so both getters work whichever
    // form the element is stored in.
    return classOrMethodName_.getByteString(index);
  }

  /**
   * Varint field with tag (9 << 3) | 0 = 72.
   */
  public static final int CLASSNAMENUM_FIELD_NUMBER = 9;
  /**
   * uint32 on the wire but a Java int here: values above 2147483647 read back as negative, e.g.
   * 4294967295 on the wire becomes -1, and writeUInt32 turns -1 back into the same five-byte
   * varint.
   */
  private int classNameNum_;
  /**
   * <pre>
   * 当前消息中应用加载的类数量
   * </pre>
   *
   * <code>uint32 classNameNum = 9;</code>
   * @return The classNameNum.
   */
  @Override
  public int getClassNameNum() {
    return classNameNum_;
  }

  /**
   * Varint enum with tag (30 << 3) | 0 = 240, which takes two bytes on the wire.
   */
  public static final int CODE_FIELD_NUMBER = 30;
  /**
   * Raw wire number of the response code, kept as an int for the same reason as type_.
   */
  private int code_ = 0;
  /**
   * <pre>
   * 消息响应码
   * </pre>
   *
   * <code>.profiler.ProfileResponseCode code = 30;</code>
   * @return The enum numeric value on the wire for code.
   */
  @Override
  public int getCodeValue() {
    // Raw number, returned even when ProfileResponseCode has no constant for it.
    return code_;
  }
  /**
   * <pre>
   * 消息响应码
   * </pre>
   *
   * <code>.profiler.ProfileResponseCode code = 30;</code>
   * @return The code.
   */
  @Override
  public ProfileResponseCode getCode() {
    // Unknown numbers come back as UNRECOGNIZED here, while getCodeValue keeps the actual number.
    ProfileResponseCode result = ProfileResponseCode.forNumber(code_);
    return result == null ? ProfileResponseCode.UNRECOGNIZED : result;
  }

  /**
   * Cached result of isInitialized: -1 not yet checked, 1 initialized, 0 not initialized.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    // Reads the cached byte once so the two tests below see the same value.
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // No field checks are made, so the first call simply records 1 and returns true.
    memoizedIsInitialized = 1;
    return true;
  }

  /**
   * Writes fields in ascending field-number order (1, 3, 6, 7, 8, 9, 10, 20, 30, 101 to 104)
   * followed by unknown fields. getSerializedSize must count the same parts under the same
   * conditions, or output sized from it would not match what is written here.
   */
  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Default scalars are not written: type_ is skipped when it equals ProfileType.NONE's number,
    // so a reader sees an absent field and falls back to its default.
    if (type_ != ProfileType.NONE.getNumber()) {
      output.writeEnum(1, type_);
    }
    // Each list element gets its own tag and length prefix; an empty list writes nothing.
    for (int i = 0; i < events_.size(); i++) {
      output.writeMessage(3, events_.get(i));
    }
    for (int i = 0; i < methodTracingCollectInfos_.size(); i++) {
      output.writeMessage(6, methodTracingCollectInfos_.get(i));
    }
    for (int i = 0; i < methodTracingNameIndexData_.size(); i++) {
      output.writeMessage(7, methodTracingNameIndexData_.get(i));
    }
    for (int i = 0; i < classOrMethodName_.size(); i++) {
      // getRaw hands over whichever form is stored, String or ByteString, and writeString encodes
      // accordingly.
      GeneratedMessageV3.writeString(output, 8, classOrMethodName_.getRaw(i));
    }
    // A zero class count is omitted, so to a reader 0 and a count that was never sent look the
    // same.
    if (classNameNum_ != 0) {
      output.writeUInt32(9, classNameNum_);
    }
    // At most one of the one-of branches can match, since contentCase_ holds a single number. The
    // member is written even when it equals its default instance, which is how hasError stays true
    // after a round trip.
    if (contentCase_ == 10) {
      output.writeMessage(10, (ResponseError) content_);
    }
    if (contentCase_ == 20) {
      output.writeMessage(20, (RuntimeState) content_);
    }
    // The code is skipped when it equals ProfileResponseCode.SUCCESS's number, so a successful
    // response carries no code field on the wire.
    if (code_ != ProfileResponseCode.SUCCESS.getNumber()) {
      output.writeEnum(30, code_);
    }
    if (contentCase_ == 101) {
      output.writeMessage(101, (GcLogCheckInfo) content_);
    }
    if (contentCase_ == 102) {
      output.writeMessage(102, (Hotspot) content_);
    }
    if (contentCase_ == 103) {
      output.writeMessage(103, (ByteCodeInfo) content_);
    }
    if (contentCase_ == 104) {
      output.writeMessage(104, (MethodTracingInstrumentInfo) content_);
    }
    // Fields that a parse could not match to a known number were kept in the unknown set and are
    // written back last.
    getUnknownFields().writeTo(output);
  }

  /**
   * Computes the exact encoded length and caches it in memoizedSize, where -1 means not yet
   * computed; caching works because the message does not change after construction.
   */
  @Override
  public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) return size;

    // Each branch below mirrors one branch of writeTo, under the same condition.
    size = 0;
    if (type_ != ProfileType.NONE.getNumber()) {
      size += CodedOutputStream.computeEnumSize(1, type_);
    }
    for (int i = 0; i < events_.size(); i++) {
      size += CodedOutputStream.computeMessageSize(3, events_.get(i));
    }
    for (int i = 0; i < methodTracingCollectInfos_.size(); i++) {
      size += CodedOutputStream.computeMessageSize(6, methodTracingCollectInfos_.get(i));
    }
    for (int i = 0; i < methodTracingNameIndexData_.size(); i++) {
      size += CodedOutputStream.computeMessageSize(7, methodTracingNameIndexData_.get(i));
    }
    {
      // Strings are first sized without tags, as length varint plus UTF-8 bytes. Example: elements
      // "ab" and "xyz" give (1 + 2) + (1 + 3) = 7 data bytes, and the next step adds 2 tag bytes
      // for a total of 9.
      int dataSize = 0;
      for (int i = 0; i < classOrMethodName_.size(); i++) {
        dataSize += computeStringSizeNoTag(classOrMethodName_.getRaw(i));
      }
      size += dataSize;
      // The literal 1 is the encoded size of tag 66; it only holds while field 8 keeps a number
      // below 16.
      size += 1 * getClassOrMethodNameList().size();
    }
    if (classNameNum_ != 0) {
      size += CodedOutputStream.computeUInt32Size(9, classNameNum_);
    }
    // Only the active one-of member is counted, using the same cast as writeTo.
    if (contentCase_ == 10) {
      size += CodedOutputStream.computeMessageSize(10, (ResponseError) content_);
    }
    if (contentCase_ == 20) {
      size += CodedOutputStream.computeMessageSize(20, (RuntimeState) content_);
    }
    if (code_ != ProfileResponseCode.SUCCESS.getNumber()) {
      size += CodedOutputStream.computeEnumSize(30, code_);
    }
    if (contentCase_ == 101) {
      size += CodedOutputStream.computeMessageSize(101, (GcLogCheckInfo) content_);
    }
    if (contentCase_ == 102) {
      size += CodedOutputStream.computeMessageSize(102, (Hotspot) content_);
    }
    if (contentCase_ == 103) {
      size += CodedOutputStream.computeMessageSize(103, (ByteCodeInfo) content_);
    }
    if (contentCase_ == 104) {
      size += CodedOutputStream.computeMessageSize(104, (MethodTracingInstrumentInfo) content_);
    }
    // Unknown fields are counted last, just as writeTo emits them last.
    size += getUnknownFields().getSerializedSize();
    // Stored so toByteArray-style callers that ask for the size and then write do not compute it
    // twice.
    memoizedSize = size;
    return size;
  }

  /**
   * Compares field by field in the same order hashCode mixes them. A non-ProfileResponse argument
   * goes to the superclass's descriptor-based comparison instead of being rejected outright.
   */
  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof ProfileResponse)) {
      return super.equals(obj);
    }
    ProfileResponse other = (ProfileResponse) obj;

    // Enums compare by raw number, so two unrecognised values are equal only if their numbers
    // match.
    if (type_ != other.type_) {
      return false;
    }
    // List equality is element-wise and order-sensitive: [a, b] and [b, a] differ.
    if (!getEventsList()
        .equals(other.getEventsList())) {
      return false;
    }
    if (!getMethodTracingCollectInfosList()
        .equals(other.getMethodTracingCollectInfosList())) {
      return false;
    }
    if (!getMethodTracingNameIndexDataList()
        .equals(other.getMethodTracingNameIndexDataList())) {
      return false;
    }
    if (!getClassOrMethodNameList()
        .equals(other.getClassOrMethodNameList())) {
      return false;
    }
    if (getClassNameNum()
        != other.getClassNameNum()) {
      return false;
    }
    if (code_ != other.code_) {
      return false;
    }
    // The member case is compared first so the switch below only compares payloads of the same
    // type; two messages with no member set go straight to the unknown fields.
    if (!getContentCase().equals(other.getContentCase())) {
      return false;
    }
    switch (contentCase_) {
      case 10:
        if (!getError()
            .equals(other.getError())) {
          return false;
        }
        break;
      case 20:
        if (!getRuntimeState()
            .equals(other.getRuntimeState())) {
          return false;
        }
        break;
      case 101:
        if (!getGcLogCheckInfo()
            .equals(other.getGcLogCheckInfo())) {
          return false;
        }
        break;
      case 102:
        if (!getHotspot()
            .equals(other.getHotspot())) {
          return false;
        }
        break;
      case 103:
        if (!getByteCodeInfo()
            .equals(other.getByteCodeInfo())) {
          return false;
        }
        break;
      case 104:
        if (!getMethodTracingInstrumentInfo()
            .equals(other.getMethodTracingInstrumentInfo())) {
          return false;
        }
        break;
      case 0:
      default:
    }
    // Unknown fields count too: two messages that differ only in fields this build cannot name are
    // not equal.
    if (!getUnknownFields().equals(other.getUnknownFields())) {
      return false;
    }
    return true;
  }

  /**
   * Cached in memoizedHashCode with 0 meaning not computed, so a hash that truly comes out as 0 is
   * recomputed on each call.
   */
  @Override
  public int hashCode() {
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Each field adds 37 * hash + fieldNumber and then 53 * hash + value, so the same value under
    // different fields hashes differently. Type, class count and code are mixed in even at their
    // defaults, while empty lists are skipped; that stays consistent with equals, where two empty
    // lists are equal.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + TYPE_FIELD_NUMBER;
    hash = (53 * hash) + type_;
    if (getEventsCount() > 0) {
      hash = (37 * hash) + EVENTS_FIELD_NUMBER;
      hash = (53 * hash) + getEventsList().hashCode();
    }
    if (getMethodTracingCollectInfosCount() > 0) {
      hash = (37 * hash) + METHODTRACINGCOLLECTINFOS_FIELD_NUMBER;
      hash = (53 * hash) + getMethodTracingCollectInfosList().hashCode();
    }
    if (getMethodTracingNameIndexDataCount() > 0) {
      hash = (37 * hash) + METHODTRACINGNAMEINDEXDATA_FIELD_NUMBER;
      hash = (53 * hash) + getMethodTracingNameIndexDataList().hashCode();
    }
    if (getClassOrMethodNameCount() > 0) {
      hash = (37 * hash) + CLASSORMETHODNAME_FIELD_NUMBER;
      hash = (53 * hash) + getClassOrMethodNameList().hashCode();
    }
    hash = (37 * hash) + CLASSNAMENUM_FIELD_NUMBER;
    hash = (53 * hash) + getClassNameNum();
    hash = (37 * hash) + CODE_FIELD_NUMBER;
    hash = (53 * hash) + code_;
    // Only the active member contributes, tagged with its field number, so an error and a hotspot
    // with equal hashes still move the result differently.
    switch (contentCase_) {
      case 10:
        hash = (37 * hash) + ERROR_FIELD_NUMBER;
        hash = (53 * hash) + getError().hashCode();
        break;
      case 20:
        hash = (37 * hash) + RUNTIMESTATE_FIELD_NUMBER;
        hash = (53 * hash) + getRuntimeState().hashCode();
        break;
      case 101:
        hash = (37 * hash) + GCLOGCHECKINFO_FIELD_NUMBER;
        hash = (53 * hash) + getGcLogCheckInfo().hashCode();
        break;
      case 102:
        hash = (37 * hash) + HOTSPOT_FIELD_NUMBER;
        hash = (53 * hash) + getHotspot().hashCode();
        break;
      case 103:
        hash = (37 * hash) + BYTECODEINFO_FIELD_NUMBER;
        hash = (53 * hash) + getByteCodeInfo().hashCode();
        break;
      case 104:
        hash = (37 * hash) + METHODTRACINGINSTRUMENTINFO_FIELD_NUMBER;
        hash = (53 * hash) + getMethodTracingInstrumentInfo().hashCode();
        break;
      case 0:
      default:
    }
    // Unknown fields are mixed in last, matching their place in equals.
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * All parseFrom overloads delegate to PARSER; malformed bytes raise
   * InvalidProtocolBufferException, and the stream overloads can also pass on IOException from the
   * stream.
   */
  public static ProfileResponse parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ProfileResponse parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ProfileResponse parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ProfileResponse parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * The whole array is taken as one message; trailing bytes are parsed as further fields, not
   * ignored.
   */
  public static ProfileResponse parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ProfileResponse parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * Reads the stream to its end as one message, so the stream cannot hold anything after it.
   */
  public static ProfileResponse parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static ProfileResponse parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Reads a varint length prefix and then exactly that many bytes, so several messages can be read
   * one after another from one stream; at the end of the stream it returns null.
   */
  public static ProfileResponse parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static ProfileResponse parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Parses from the current position of a stream the caller already manages, e.g. one shared with
   * other reads.
   */
  public static ProfileResponse parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static ProfileResponse parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  /**
   * DEFAULT_INSTANCE.toBuilder() takes the branch that returns an empty Builder without any merge.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * The prototype is merged in with mergeFrom, so its lists are shared rather than copied until
   * this builder first edits them.
   */
  public static Builder newBuilder(ProfileResponse prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // Only the shared default instance skips the merge; any other message copies itself into the
    // new builder through mergeFrom.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  /**
   * Used when this message is nested in another builder; the parent receives change notifications
   * through onChanged.
   */
  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code profiler.ProfileResponse}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:profiler.ProfileResponse)
      ProfileResponseOrBuilder {
    /**
     * Same descriptor as the message's, so reflective code can treat builder and message alike.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return WireMessages.internal_static_profiler_ProfileResponse_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return WireMessages.internal_static_profiler_ProfileResponse_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ProfileResponse.class, ProfileResponse.Builder.class);
    }

    // Construct using com.huawei.thor.profiler.message.ProfileResponse.newBuilder()
    private Builder() {

    }

    /**
     * Builder attached to a parent builder; edits here mark the parent changed through onChanged.
     */
    private Builder(
        BuilderParent parent) {
      super(parent);

    }
    /**
     * Resets every field to its default but keeps any field builders already created, clearing
     * them in place. For a repeated field that has a field builder, the plain list is set to null
     * because the field builder stays the owner.
     */
    @Override
    public Builder clear() {
      super.clear();
      // Zeroing all bits at once drops the mutable-copy marks, so the next list edit copies again
      // instead of touching a list a built message may share.
      bitField0_ = 0;
      type_ = 0;
      if (eventsBuilder_ == null) {
        events_ = java.util.Collections.emptyList();
      } else {
        events_ = null;
        eventsBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000002);
      // All six single-member field builders are cleared even though only one can be active;
      // contentCase_ is reset afterwards.
      if (errorBuilder_ != null) {
        errorBuilder_.clear();
      }
      if (runtimeStateBuilder_ != null) {
        runtimeStateBuilder_.clear();
      }
      if (gcLogCheckInfoBuilder_ != null) {
        gcLogCheckInfoBuilder_.clear();
      }
      if (hotspotBuilder_ != null) {
        hotspotBuilder_.clear();
      }
      if (byteCodeInfoBuilder_ != null) {
        byteCodeInfoBuilder_.clear();
      }
      if (methodTracingInstrumentInfoBuilder_ != null) {
        methodTracingInstrumentInfoBuilder_.clear();
      }
      if (methodTracingCollectInfosBuilder_ == null) {
        methodTracingCollectInfos_ = java.util.Collections.emptyList();
      } else {
        methodTracingCollectInfos_ = null;
        methodTracingCollectInfosBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000100);
      if (methodTracingNameIndexDataBuilder_ == null) {
        methodTracingNameIndexData_ = java.util.Collections.emptyList();
      } else {
        methodTracingNameIndexData_ = null;
        methodTracingNameIndexDataBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000200);
      // The shared empty list is frozen, so the first later add copies it through
      // ensureClassOrMethodNameIsMutable.
      classOrMethodName_ = com.google.protobuf.LazyStringArrayList.emptyList();
      classNameNum_ = 0;
      code_ = 0;
      // Resetting the case number is what unsets the one-of, since every getter checks
      // contentCase_ first.
      contentCase_ = 0;
      content_ = null;
      return this;
    }

    @Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return WireMessages.internal_static_profiler_ProfileResponse_descriptor;
    }

    @Override
    public ProfileResponse getDefaultInstanceForType() {
      return ProfileResponse.getDefaultInstance();
    }

    /**
     * buildPartial does the work; isInitialized on the result makes no field checks here, so build
     * returns the same message buildPartial would.
     */
    @Override
    public ProfileResponse build() {
      ProfileResponse result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    /**
     * Order matters: buildPartialRepeatedFields runs first and clears the mutable-list bits it
     * handles, buildPartial0 runs only when some bit is left, and the one-of is copied last and
     * unconditionally.
     */
    @Override
    public ProfileResponse buildPartial() {
      // The new message starts with declaration defaults for type_, code_ and classOrMethodName_
      // and null message lists until the helpers below fill it in.
      ProfileResponse result = new ProfileResponse(this);
      buildPartialRepeatedFields(result);
      // When no bit is set, buildPartial0 is skipped and the result keeps its initializer values,
      // which equal this builder's defaults.
      if (bitField0_ != 0) { buildPartial0(result); }
      buildPartialOneofs(result);
      // onBuilt marks this builder clean, so the next change sends onChanged to a parent again.
      onBuilt();
      return result;
    }

    /**
     * Hands each list to the message without copying. A list the builder owns, shown by its
     * mutable bit, is first wrapped as unmodifiable and the bit cleared, so the builder's next
     * edit copies it instead of changing the message; a list it does not own is passed as is.
     */
    private void buildPartialRepeatedFields(ProfileResponse result) {
      if (eventsBuilder_ == null) {
        if (((bitField0_ & 0x00000002) != 0)) {
          events_ = java.util.Collections.unmodifiableList(events_);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.events_ = events_;
      } else {
        // With a field builder active, its build() produces the list from the nested builders
        // instead.
        result.events_ = eventsBuilder_.build();
      }
      if (methodTracingCollectInfosBuilder_ == null) {
        if (((bitField0_ & 0x00000100) != 0)) {
          methodTracingCollectInfos_ = java.util.Collections.unmodifiableList(methodTracingCollectInfos_);
          bitField0_ = (bitField0_ & ~0x00000100);
        }
        result.methodTracingCollectInfos_ = methodTracingCollectInfos_;
      } else {
        result.methodTracingCollectInfos_ = methodTracingCollectInfosBuilder_.build();
      }
      if (methodTracingNameIndexDataBuilder_ == null) {
        if (((bitField0_ & 0x00000200) != 0)) {
          methodTracingNameIndexData_ = java.util.Collections.unmodifiableList(methodTracingNameIndexData_);
          bitField0_ = (bitField0_ & ~0x00000200);
        }
        result.methodTracingNameIndexData_ = methodTracingNameIndexData_;
      } else {
        result.methodTracingNameIndexData_ = methodTracingNameIndexDataBuilder_.build();
      }
    }

    /**
     * Copies type, names, class count and code only when their set bits are on; a field never
     * touched keeps the message's initializer value. For example, after setClassNameNum(5) bit
     * 0x800 is on and result.classNameNum_ becomes 5.
     */
    private void buildPartial0(ProfileResponse result) {
      int from_bitField0_ = bitField0_;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.type_ = type_;
      }
      if (((from_bitField0_ & 0x00000400) != 0)) {
        // The builder's list is frozen before it is shared, so a later add in the builder copies
        // it first.
        classOrMethodName_.makeImmutable();
        result.classOrMethodName_ = classOrMethodName_;
      }
      if (((from_bitField0_ & 0x00000800) != 0)) {
        result.classNameNum_ = classNameNum_;
      }
      if (((from_bitField0_ & 0x00001000) != 0)) {
        result.code_ = code_;
      }
    }

    /**
     * Copies the case and the plain content_ first; if a field builder exists for the active case,
     * content_ is then replaced by that builder's build(), because while a field builder is in use
     * content_ is null or left over from another member.
     */
    private void buildPartialOneofs(ProfileResponse result) {
      result.contentCase_ = contentCase_;
      result.content_ = this.content_;
      if (contentCase_ == 10 &&
          errorBuilder_ != null) {
        result.content_ = errorBuilder_.build();
      }
      if (contentCase_ == 20 &&
          runtimeStateBuilder_ != null) {
        result.content_ = runtimeStateBuilder_.build();
      }
      if (contentCase_ == 101 &&
          gcLogCheckInfoBuilder_ != null) {
        result.content_ = gcLogCheckInfoBuilder_.build();
      }
      if (contentCase_ == 102 &&
          hotspotBuilder_ != null) {
        result.content_ = hotspotBuilder_.build();
      }
      if (contentCase_ == 103 &&
          byteCodeInfoBuilder_ != null) {
        result.content_ = byteCodeInfoBuilder_.build();
      }
      if (contentCase_ == 104 &&
          methodTracingInstrumentInfoBuilder_ != null) {
        result.content_ = methodTracingInstrumentInfoBuilder_.build();
      }
    }

    @Override
    public Builder clone() {
      return super.clone();
    }
    /**
     * These reflective overrides only narrow the return type to Builder so calls can be chained.
     */
    @Override
    public Builder setField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        Object value) {
      return super.setField(field, value);
    }
    @Override
    public Builder clearField(
        com.google.protobuf.Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }
    @Override
    public Builder clearOneof(
        com.google.protobuf.Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }
    @Override
    public Builder setRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }
    @Override
    public Builder addRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        Object value) {
      return super.addRepeatedField(field, value);
    }
    /**
     * Takes the typed path when other is a ProfileResponse; any other message goes through the
     * superclass's reflective merge, which matches fields by descriptor.
     */
    @Override
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof ProfileResponse) {
        return mergeFrom((ProfileResponse)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Scalars and enums are overwritten only when other's value is nonzero, lists get other's
     * elements appended after this builder's, the one-of member is merged into the same member
     * here or replaces a different one, and unknown fields are combined.
     */
    public Builder mergeFrom(ProfileResponse other) {
      // Merging the shared default instance changes nothing, so the identity check skips all the
      // work.
      if (other == ProfileResponse.getDefaultInstance()) return this;
      // A zero type in other means not set, so a merge cannot reset a nonzero type here back to 0.
      if (other.type_ != 0) {
        setTypeValue(other.getTypeValue());
      }
      if (eventsBuilder_ == null) {
        if (!other.events_.isEmpty()) {
          // When this list is empty, other's immutable list is adopted without copying and the
          // mutable bit cleared. Example: merging [e1, e2] into an empty builder shares that list;
          // merging it into [e0] copies to [e0, e1, e2].
          if (events_.isEmpty()) {
            events_ = other.events_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensureEventsIsMutable();
            events_.addAll(other.events_);
          }
          onChanged();
        }
      } else {
        if (!other.events_.isEmpty()) {
          // An empty field builder is disposed and other's list adopted as above; a new field
          // builder is created right away only when alwaysUseFieldBuilders is set, otherwise on
          // the next request.
          if (eventsBuilder_.isEmpty()) {
            eventsBuilder_.dispose();
            eventsBuilder_ = null;
            events_ = other.events_;
            bitField0_ = (bitField0_ & ~0x00000002);
            eventsBuilder_ =
              GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getEventsFieldBuilder() : null;
          } else {
            eventsBuilder_.addAllMessages(other.events_);
          }
        }
      }
      // Same adopt-or-append rule as events, for the list with tag 50.
      if (methodTracingCollectInfosBuilder_ == null) {
        if (!other.methodTracingCollectInfos_.isEmpty()) {
          if (methodTracingCollectInfos_.isEmpty()) {
            methodTracingCollectInfos_ = other.methodTracingCollectInfos_;
            bitField0_ = (bitField0_ & ~0x00000100);
          } else {
            ensureMethodTracingCollectInfosIsMutable();
            methodTracingCollectInfos_.addAll(other.methodTracingCollectInfos_);
          }
          onChanged();
        }
      } else {
        if (!other.methodTracingCollectInfos_.isEmpty()) {
          if (methodTracingCollectInfosBuilder_.isEmpty()) {
            methodTracingCollectInfosBuilder_.dispose();
            methodTracingCollectInfosBuilder_ = null;
            methodTracingCollectInfos_ = other.methodTracingCollectInfos_;
            bitField0_ = (bitField0_ & ~0x00000100);
            methodTracingCollectInfosBuilder_ =
              GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getMethodTracingCollectInfosFieldBuilder() : null;
          } else {
            methodTracingCollectInfosBuilder_.addAllMessages(other.methodTracingCollectInfos_);
          }
        }
      }
      // Same adopt-or-append rule again, for the list with tag 58.
      if (methodTracingNameIndexDataBuilder_ == null) {
        if (!other.methodTracingNameIndexData_.isEmpty()) {
          if (methodTracingNameIndexData_.isEmpty()) {
            methodTracingNameIndexData_ = other.methodTracingNameIndexData_;
            bitField0_ = (bitField0_ & ~0x00000200);
          } else {
            ensureMethodTracingNameIndexDataIsMutable();
            methodTracingNameIndexData_.addAll(other.methodTracingNameIndexData_);
          }
          onChanged();
        }
      } else {
        if (!other.methodTracingNameIndexData_.isEmpty()) {
          if (methodTracingNameIndexDataBuilder_.isEmpty()) {
            methodTracingNameIndexDataBuilder_.dispose();
            methodTracingNameIndexDataBuilder_ = null;
            methodTracingNameIndexData_ = other.methodTracingNameIndexData_;
            bitField0_ = (bitField0_ & ~0x00000200);
            methodTracingNameIndexDataBuilder_ =
              GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getMethodTracingNameIndexDataFieldBuilder() : null;
          } else {
            methodTracingNameIndexDataBuilder_.addAllMessages(other.methodTracingNameIndexData_);
          }
        }
      }
      // Adopting other's string list sets bit 0x400 rather than clearing it, because for this
      // field the bit means set, for buildPartial0; whether the list may be edited is tracked by
      // the list itself through isModifiable.
      if (!other.classOrMethodName_.isEmpty()) {
        if (classOrMethodName_.isEmpty()) {
          classOrMethodName_ = other.classOrMethodName_;
          bitField0_ |= 0x00000400;
        } else {
          ensureClassOrMethodNameIsMutable();
          classOrMethodName_.addAll(other.classOrMethodName_);
        }
        onChanged();
      }
      // A zero class count in other is treated as absent and does not overwrite this one.
      if (other.getClassNameNum() != 0) {
        setClassNameNum(other.getClassNameNum());
      }
      // As with type, only a nonzero code in other replaces this builder's code.
      if (other.code_ != 0) {
        setCodeValue(other.getCodeValue());
      }
      // Dispatches on other's member; each mergeX either merges into the same member here or
      // replaces whatever member was set.
      switch (other.getContentCase()) {
        case ERROR: {
          mergeError(other.getError());
          break;
        }
        case RUNTIMESTATE: {
          mergeRuntimeState(other.getRuntimeState());
          break;
        }
        case GCLOGCHECKINFO: {
          mergeGcLogCheckInfo(other.getGcLogCheckInfo());
          break;
        }
        case HOTSPOT: {
          mergeHotspot(other.getHotspot());
          break;
        }
        case BYTECODEINFO: {
          mergeByteCodeInfo(other.getByteCodeInfo());
          break;
        }
        case METHODTRACINGINSTRUMENTINFO: {
          mergeMethodTracingInstrumentInfo(other.getMethodTracingInstrumentInfo());
          break;
        }
        case CONTENT_NOT_SET: {
          break;
        }
      }
      // Unknown fields from both sides are combined, so a message that passes through a merge
      // keeps fields this build cannot name.
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    /**
     * Makes no field checks, so build never refuses this builder's state.
     */
    @Override
    public final boolean isInitialized() {
      return true;
    }

    /**
     * Parses tag by tag until tag 0 or an end-group tag, merging into the current state. Each tag
     * is (fieldNumber << 3) | wireType, so 26 = (3 << 3) | 2 is one length-delimited events
     * element; repeated elements are appended and scalars take the last occurrence.
     */
    @Override
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // A null registry is rejected before any input is consumed.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 at the end of input, which ends the loop.
            case 0:
              done = true;
              break;
            case 8: {
              // The raw enum number is stored even if ProfileType has no constant for it; getType
              // then reports UNRECOGNIZED.
              type_ = input.readEnum();
              bitField0_ |= 0x00000001;
              break;
            } // case 8
            case 26: {
              ProfileEvent m =
                  input.readMessage(
                      ProfileEvent.parser(),
                      extensionRegistry);
              // Parsed elements go wherever the field currently lives, plain list or field
              // builder, so parsing into a builder with nested builders in use keeps working.
              if (eventsBuilder_ == null) {
                ensureEventsIsMutable();
                events_.add(m);
              } else {
                eventsBuilder_.addMessage(m);
              }
              break;
            } // case 26
            case 50: {
              MethodTracingCollectInfo m =
                  input.readMessage(
                      MethodTracingCollectInfo.parser(),
                      extensionRegistry);
              if (methodTracingCollectInfosBuilder_ == null) {
                ensureMethodTracingCollectInfosIsMutable();
                methodTracingCollectInfos_.add(m);
              } else {
                methodTracingCollectInfosBuilder_.addMessage(m);
              }
              break;
            } // case 50
            case 58: {
              MethodTracingNameIndexData m =
                  input.readMessage(
                      MethodTracingNameIndexData.parser(),
                      extensionRegistry);
              if (methodTracingNameIndexDataBuilder_ == null) {
                ensureMethodTracingNameIndexDataIsMutable();
                methodTracingNameIndexData_.add(m);
              } else {
                methodTracingNameIndexDataBuilder_.addMessage(m);
              }
              break;
            } // case 58
            case 66: {
              // readStringRequireUtf8 rejects invalid UTF-8 with InvalidProtocolBufferException
              // before the name is added.
              String s = input.readStringRequireUtf8();
              ensureClassOrMethodNameIsMutable();
              classOrMethodName_.add(s);
              break;
            } // case 66
            case 72: {
              // readUInt32 returns the 32-bit value as a Java int, so values above 2147483647
              // appear negative.
              classNameNum_ = input.readUInt32();
              bitField0_ |= 0x00000800;
              break;
            } // case 72
            case 82: {
              // One-of messages are parsed into the field builder's nested builder, so a second
              // error on the wire merges into the first; getErrorFieldBuilder also switches the
              // case to 10, so a member read earlier no longer counts.
              input.readMessage(
                  getErrorFieldBuilder().getBuilder(),
                  extensionRegistry);
              contentCase_ = 10;
              break;
            } // case 82
            case 162: {
              input.readMessage(
                  getRuntimeStateFieldBuilder().getBuilder(),
                  extensionRegistry);
              contentCase_ = 20;
              break;
            } // case 162
            case 240: {
              // Tag 240 is field 30 as a varint; the raw number is kept as for type.
              code_ = input.readEnum();
              bitField0_ |= 0x00001000;
              break;
            } // case 240
            // Tag 810 is field 101 length-delimited; the last one-of tag read decides which member
            // is active.
            case 810: {
              input.readMessage(
                  getGcLogCheckInfoFieldBuilder().getBuilder(),
                  extensionRegistry);
              contentCase_ = 101;
              break;
            } // case 810
            case 818: {
              input.readMessage(
                  getHotspotFieldBuilder().getBuilder(),
                  extensionRegistry);
              contentCase_ = 102;
              break;
            } // case 818
            case 826: {
              input.readMessage(
                  getByteCodeInfoFieldBuilder().getBuilder(),
                  extensionRegistry);
              contentCase_ = 103;
              break;
            } // case 826
            case 834: {
              input.readMessage(
                  getMethodTracingInstrumentInfoFieldBuilder().getBuilder(),
                  extensionRegistry);
              contentCase_ = 104;
              break;
            } // case 834
            default: {
              // Tags not listed, including a known field number with an unexpected wire type such
              // as field 3 as a varint (tag 24), are kept as unknown fields; parseUnknownField
              // returns false only for an end-group tag, which ends this message.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // unwrapIOException restores an IOException the parser had wrapped, so callers see the
        // original stream failure.
        throw e.unwrapIOException();
      } finally {
        // onChanged runs even when parsing fails, because fields read before the error have
        // already changed this builder.
        onChanged();
      } // finally
      return this;
    }
    /**
     * Builder copy of the one-of state; while a field builder for the active case exists, the
     * value lives there rather than in content_.
     */
    private int contentCase_ = 0;
    private Object content_;
    public ContentCase
        getContentCase() {
      return ContentCase.forNumber(
          contentCase_);
    }

    /**
     * Unsets the member by resetting the case and content_ only; the field builders keep whatever
     * they held.
     */
    public Builder clearContent() {
      contentCase_ = 0;
      content_ = null;
      onChanged();
      return this;
    }

    /**
     * Per-field flags: 0x1 type, 0x400 classOrMethodName, 0x800 classNameNum and 0x1000 code mean
     * set in this builder and steer buildPartial0, while 0x2, 0x100 and 0x200 mean the events,
     * collect-info and name-index lists are private copies this builder may edit. Example:
     * setCodeValue(3) followed by one addEvents gives 0x1000 | 0x2 = 0x1002.
     */
    private int bitField0_;

    private int type_ = 0;
    /**
     * <pre>
     *服务类型
     * </pre>
     *
     * <code>.profiler.ProfileType type = 1;</code>
     * @return The enum numeric value on the wire for type.
     */
    @Override public int getTypeValue() {
      return type_;
    }
    /**
     * <pre>
     *服务类型
     * </pre>
     *
     * <code>.profiler.ProfileType type = 1;</code>
     * @param value The enum numeric value on the wire for type to set.
     * @return This builder for chaining.
     */
    public Builder setTypeValue(int value) {
      // Accepts any int without checking it against ProfileType, so numbers unknown to this build
      // can be relayed unchanged.
      type_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 服务类型
     * </pre>
     *
     * <code>.profiler.ProfileType type = 1;</code>
     * @return The type.
     */
    @Override
    public ProfileType getType() {
      ProfileType result = ProfileType.forNumber(type_);
      return result == null ? ProfileType.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     * 服务类型
     * </pre>
     *
     * <code>.profiler.ProfileType type = 1;</code>
     * @param value The type to set.
     * @return This builder for chaining.
     */
    public Builder setType(ProfileType value) {
      // Null is rejected before any state changes.
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      type_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 服务类型
     * </pre>
     *
     * <code>.profiler.ProfileType type = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearType() {
      // Clearing bit 0x1 makes buildPartial0 leave the message's initializer value of 0.
      bitField0_ = (bitField0_ & ~0x00000001);
      type_ = 0;
      onChanged();
      return this;
    }

    /**
     * Starts as the shared immutable empty list; bit 0x2 says whether events_ is a private
     * ArrayList this builder may edit.
     */
    private List<ProfileEvent> events_ =
      java.util.Collections.emptyList();
    /**
     * Copy-on-write step: before the first edit the current list, whether empty, adopted from
     * another message or handed to a built message, is copied into a new ArrayList and the bit
     * set, so messages already built never see later edits.
     */
    private void ensureEventsIsMutable() {
      if (!((bitField0_ & 0x00000002) != 0)) {
        events_ = new ArrayList<ProfileEvent>(events_);
        bitField0_ |= 0x00000002;
       }
    }

    /**
     * Created on first request by getEventsFieldBuilder; from then on it owns the elements and
     * events_ is null, which is why every accessor branches on it.
     */
    private RepeatedFieldBuilderV3<
        ProfileEvent, ProfileEvent.Builder, ProfileEventOrBuilder> eventsBuilder_;

    /**
     * <code>repeated .profiler.ProfileEvent events = 3;</code>
     */
    @Override
    public List<ProfileEvent> getEventsList() {
      // Returns a read-only view, not a snapshot, so in-place edits to a list this builder already
      // owns can show through it.
      if (eventsBuilder_ == null) {
        return java.util.Collections.unmodifiableList(events_);
      } else {
        return eventsBuilder_.getMessageList();
      }
    }
    /**
     * <code>repeated .profiler.ProfileEvent events = 3;</code>
     */
    @Override
    public int getEventsCount() {
      // Counts whichever store is active, the plain list or the field builder.
      if (eventsBuilder_ == null) {
        return events_.size();
      } else {
        return eventsBuilder_.getCount();
      }
    }
    /**
     * <code>repeated .profiler.ProfileEvent events = 3;</code>
     */
    @Override
    public ProfileEvent getEvents(int index) {
      if (eventsBuilder_ == null) {
        return events_.get(index);
      } else {
        return eventsBuilder_.getMessage(index);
      }
    }
    /**
     * <code>repeated .profiler.ProfileEvent events = 3;</code>
     */
    public Builder setEvents(
        int index, ProfileEvent value) {
      // The explicit null check covers the plain-list path; in field-builder mode the value goes
      // straight to setMessage.
      if (eventsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureEventsIsMutable();
        events_.set(index, value);
        onChanged();
      } else {
        eventsBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .profiler.ProfileEvent events = 3;</code>
     */
    public Builder setEvents(
        int index, ProfileEvent.Builder builderForValue) {
      // builderForValue is built at call time; later edits to that builder are not reflected here.
      if (eventsBuilder_ == null) {
        ensureEventsIsMutable();
        events_.set(index, builderForValue.build());
        onChanged();
      } else {
        eventsBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .profiler.ProfileEvent events = 3;</code>
     */
    public Builder addEvents(ProfileEvent value) {
      // Appends at the end; ensureEventsIsMutable makes sure the list being changed is this
      // builder's own copy.
      if (eventsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureEventsIsMutable();
        events_.add(value);
        onChanged();
      } else {
        eventsBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <code>repeated .profiler.ProfileEvent events = 3;</code>
     */
    public Builder addEvents(
        int index, ProfileEvent value) {
      // Inserts before the element at index, shifting later ones; index may equal the count to
      // append.
      if (eventsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureEventsIsMutable();
        events_.add(index, value);
        onChanged();
      } else {
        eventsBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .profiler.ProfileEvent events = 3;</code>
     */
    public Builder addEvents(
        ProfileEvent.Builder builderForValue) {
      // Builds the passed builder immediately and stores the resulting message, not the builder.
      if (eventsBuilder_ == null) {
        ensureEventsIsMutable();
        events_.add(builderForValue.build());
        onChanged();
      } else {
        eventsBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .profiler.ProfileEvent events = 3;</code>
     */
    public Builder addEvents(
        int index, ProfileEvent.Builder builderForValue) {
      if (eventsBuilder_ == null) {
        ensureEventsIsMutable();
        events_.add(index, builderForValue.build());
        onChanged();
      } else {
        eventsBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .profiler.ProfileEvent events = 3;</code>
     */
    public Builder addAllEvents(
        Iterable<? extends ProfileEvent> values) {
      // AbstractMessageLite.Builder.addAll appends every element of values and rejects null
      // elements.
      if (eventsBuilder_ == null) {
        ensureEventsIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, events_);
        onChanged();
      } else {
        eventsBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <code>repeated .profiler.ProfileEvent events = 3;</code>
     */
    public Builder clearEvents() {
      // On the plain-list path the list is replaced rather than emptied in place, because it may
      // be shared with a built message.
      if (eventsBuilder_ == null) {
        events_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        onChanged();
      } else {
        eventsBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>repeated .profiler.ProfileEvent events = 3;</code>
     */
    public Builder removeEvents(int index) {
      // Removes one element and shifts the rest down; the index must be within 0..count-1.
      if (eventsBuilder_ == null) {
        ensureEventsIsMutable();
        events_.remove(index);
        onChanged();
      } else {
        eventsBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <code>repeated .profiler.ProfileEvent events = 3;</code>
     */
    public ProfileEvent.Builder getEventsBuilder(
        int index) {
      // Requesting a nested builder switches this field to field-builder mode; it stays there
      // unless mergeFrom replaces an empty field builder with another message's list.
      return getEventsFieldBuilder().getBuilder(index);
    }
    /**
     * <code>repeated .profiler.ProfileEvent events = 3;</code>
     */
    @Override
    public ProfileEventOrBuilder getEventsOrBuilder(
        int index) {
      // In plain-list mode the stored message itself is returned, which already implements
      // ProfileEventOrBuilder.
      if (eventsBuilder_ == null) {
        return events_.get(index);  } else {
        return eventsBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <code>repeated .profiler.ProfileEvent events = 3;</code>
     */
    @Override
    public List<? extends ProfileEventOrBuilder>
         getEventsOrBuilderList() {
      // In field-builder mode the list may mix built messages and live builders.
      if (eventsBuilder_ != null) {
        return eventsBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(events_);
      }
    }
    /**
     * <code>repeated .profiler.ProfileEvent events = 3;</code>
     */
    public ProfileEvent.Builder addEventsBuilder() {
      // Appends a default ProfileEvent and returns its builder; edits through it are picked up
      // when build runs.
      return getEventsFieldBuilder().addBuilder(
          ProfileEvent.getDefaultInstance());
    }
    /**
     * <code>repeated .profiler.ProfileEvent events = 3;</code>
     */
    public ProfileEvent.Builder addEventsBuilder(
        int index) {
      return getEventsFieldBuilder().addBuilder(
          index, ProfileEvent.getDefaultInstance());
    }
    /**
     * <code>repeated .profiler.ProfileEvent events = 3;</code>
     */
    public List<ProfileEvent.Builder>
         getEventsBuilderList() {
      // Forces field-builder mode and exposes one builder per element.
      return getEventsFieldBuilder().getBuilderList();
    }
    /**
     * Gives events_ and its ownership bit to the new RepeatedFieldBuilderV3, so it knows whether
     * it may edit the list directly or must copy first.
     */
    private RepeatedFieldBuilderV3<
        ProfileEvent, ProfileEvent.Builder, ProfileEventOrBuilder>
        getEventsFieldBuilder() {
      if (eventsBuilder_ == null) {
        eventsBuilder_ = new RepeatedFieldBuilderV3<
                ProfileEvent, ProfileEvent.Builder, ProfileEventOrBuilder>(
                    events_,
                    ((bitField0_ & 0x00000002) != 0),
                    getParentForChildren(),
                    isClean());
        // Nulling the plain list keeps any other code path from editing it after the field builder
        // took over.
        events_ = null;
      }
      return eventsBuilder_;
    }

    /**
     * Created on first request for the error member; once it exists and the case is 10, it rather
     * than content_ holds the error value.
     */
    private SingleFieldBuilderV3<
        ResponseError, ResponseError.Builder, ResponseErrorOrBuilder> errorBuilder_;
    /**
     * <code>.profiler.ResponseError error = 10;</code>
     * @return Whether the error field is set.
     */
    @Override
    public boolean hasError() {
      return contentCase_ == 10;
    }
    /**
     * <code>.profiler.ResponseError error = 10;</code>
     * @return The error.
     */
    @Override
    public ResponseError getError() {
      // Falls back to the default instance when a different member is active, even if
      // errorBuilder_ still holds an older value.
      if (errorBuilder_ == null) {
        if (contentCase_ == 10) {
          return (ResponseError) content_;
        }
        return ResponseError.getDefaultInstance();
      } else {
        if (contentCase_ == 10) {
          return errorBuilder_.getMessage();
        }
        return ResponseError.getDefaultInstance();
      }
    }
    /**
     * <code>.profiler.ResponseError error = 10;</code>
     */
    public Builder setError(ResponseError value) {
      // Sets the error and switches the one-of to it; whatever member was set before stops
      // counting, since only one case number is kept.
      if (errorBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        content_ = value;
        onChanged();
      } else {
        errorBuilder_.setMessage(value);
      }
      contentCase_ = 10;
      return this;
    }
    /**
     * <code>.profiler.ResponseError error = 10;</code>
     */
    public Builder setError(
        ResponseError.Builder builderForValue) {
      // Builds builderForValue at call time and stores the result, the same way as the message
      // overload.
      if (errorBuilder_ == null) {
        content_ = builderForValue.build();
        onChanged();
      } else {
        errorBuilder_.setMessage(builderForValue.build());
      }
      contentCase_ = 10;
      return this;
    }
    /**
     * <code>.profiler.ResponseError error = 10;</code>
     */
    public Builder mergeError(ResponseError value) {
      // If error is already active and not the default instance, value's fields are merged into
      // it; otherwise value simply replaces the content. The identity test spares a copy when
      // there is nothing to merge into.
      if (errorBuilder_ == null) {
        if (contentCase_ == 10 &&
            content_ != ResponseError.getDefaultInstance()) {
          content_ = ResponseError.newBuilder((ResponseError) content_)
              .mergeFrom(value).buildPartial();
        } else {
          content_ = value;
        }
        onChanged();
      } else {
        if (contentCase_ == 10) {
          errorBuilder_.mergeFrom(value);
        } else {
          errorBuilder_.setMessage(value);
        }
      }
      contentCase_ = 10;
      return this;
    }
    /**
     * <code>.profiler.ResponseError error = 10;</code>
     */
    public Builder clearError() {
      // Only unsets the one-of when error is the active member, so clearing error while hotspot is
      // set leaves hotspot in place.
      if (errorBuilder_ == null) {
        if (contentCase_ == 10) {
          contentCase_ = 0;
          content_ = null;
          onChanged();
        }
      } else {
        // With a field builder, its contents are cleared whichever member is active, but the case
        // is reset only if it is 10.
        if (contentCase_ == 10) {
          contentCase_ = 0;
          content_ = null;
        }
        errorBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>.profiler.ResponseError error = 10;</code>
     */
    public ResponseError.Builder getErrorBuilder() {
      // Getting the nested builder makes error the active member right away, even before anything
      // is written to it.
      return getErrorFieldBuilder().getBuilder();
    }
    /**
     * <code>.profiler.ResponseError error = 10;</code>
     */
    @Override
    public ResponseErrorOrBuilder getErrorOrBuilder() {
      // Returns the live nested builder only when error is active and a field builder exists;
      // otherwise the stored message or the default.
      if ((contentCase_ == 10) && (errorBuilder_ != null)) {
        return errorBuilder_.getMessageOrBuilder();
      } else {
        if (contentCase_ == 10) {
          return (ResponseError) content_;
        }
        return ResponseError.getDefaultInstance();
      }
    }
    /**
     * <code>.profiler.ResponseError error = 10;</code>
     */
    private SingleFieldBuilderV3<
        ResponseError, ResponseError.Builder, ResponseErrorOrBuilder>
        getErrorFieldBuilder() {
      // Seeds the field builder with the current error if error is active, or with the default
      // instance otherwise, then moves ownership to it by nulling content_. Example: with hotspot
      // set, calling this ends hotspot's turn and starts an empty error.
      if (errorBuilder_ == null) {
        if (!(contentCase_ == 10)) {
          content_ = ResponseError.getDefaultInstance();
        }
        errorBuilder_ = new SingleFieldBuilderV3<
            ResponseError, ResponseError.Builder, ResponseErrorOrBuilder>(
                (ResponseError) content_,
                getParentForChildren(),
                isClean());
        content_ = null;
      }
      // The case is set even when the field builder already existed, so every call selects error.
      contentCase_ = 10;
      onChanged();
      return errorBuilder_;
    }

    /**
     * Holder for the runtime state member, with the same ownership rules as the error holder but
     * case number 20.
     */
    private SingleFieldBuilderV3<
        RuntimeState, RuntimeState.Builder, RuntimeStateOrBuilder> runtimeStateBuilder_;
    /**
     * <pre>
     * 收集runtime的应用状态数据
     * </pre>
     *
     * <code>.profiler.RuntimeState runtime_state = 20;</code>
     * @return Whether the runtimeState field is set.
     */
    @Override
    public boolean hasRuntimeState() {
      return contentCase_ == 20;
    }
    /**
     * <pre>
     * 收集runtime的应用状态数据
     * </pre>
     *
     * <code>.profiler.RuntimeState runtime_state = 20;</code>
     * @return The runtimeState.
     */
    @Override
    public RuntimeState getRuntimeState() {
      // Returns the field builder's message only while case 20 is active; otherwise the default
      // instance.
      if (runtimeStateBuilder_ == null) {
        if (contentCase_ == 20) {
          return (RuntimeState) content_;
        }
        return RuntimeState.getDefaultInstance();
      } else {
        if (contentCase_ == 20) {
          return runtimeStateBuilder_.getMessage();
        }
        return RuntimeState.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * 收集runtime的应用状态数据
     * </pre>
     *
     * <code>.profiler.RuntimeState runtime_state = 20;</code>
     */
    public Builder setRuntimeState(RuntimeState value) {
      // Replaces any other one-of member, since the case is set to 20 at the end.
      if (runtimeStateBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        content_ = value;
        onChanged();
      } else {
        runtimeStateBuilder_.setMessage(value);
      }
      contentCase_ = 20;
      return this;
    }
    /**
     * <pre>
     * 收集runtime的应用状态数据
     * </pre>
     *
     * <code>.profiler.RuntimeState runtime_state = 20;</code>
     */
    public Builder setRuntimeState(
        RuntimeState.Builder builderForValue) {
      // builderForValue is built now; the stored message does not follow later edits to it.
      if (runtimeStateBuilder_ == null) {
        content_ = builderForValue.build();
        onChanged();
      } else {
        runtimeStateBuilder_.setMessage(builderForValue.build());
      }
      contentCase_ = 20;
      return this;
    }
    /**
     * <pre>
     * 收集runtime的应用状态数据
     * </pre>
     *
     * <code>.profiler.RuntimeState runtime_state = 20;</code>
     */
    public Builder mergeRuntimeState(RuntimeState value) {
      // Merges into an existing non-default runtime state, or replaces the content when runtime
      // state is not active or is still the default instance.
      if (runtimeStateBuilder_ == null) {
        if (contentCase_ == 20 &&
            content_ != RuntimeState.getDefaultInstance()) {
          content_ = RuntimeState.newBuilder((RuntimeState) content_)
              .mergeFrom(value).buildPartial();
        } else {
          content_ = value;
        }
        onChanged();
      } else {
        if (contentCase_ == 20) {
          runtimeStateBuilder_.mergeFrom(value);
        } else {
          runtimeStateBuilder_.setMessage(value);
        }
      }
      contentCase_ = 20;
      return this;
    }
    /**
     * <pre>
     * 收集runtime的应用状态数据
     * </pre>
     *
     * <code>.profiler.RuntimeState runtime_state = 20;</code>
     */
    public Builder clearRuntimeState() {
      // Leaves another active member untouched; only case 20 is reset.
      if (runtimeStateBuilder_ == null) {
        if (contentCase_ == 20) {
          contentCase_ = 0;
          content_ = null;
          onChanged();
        }
      } else {
        if (contentCase_ == 20) {
          contentCase_ = 0;
          content_ = null;
        }
        runtimeStateBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * 收集runtime的应用状态数据
     * </pre>
     *
     * <code>.profiler.RuntimeState runtime_state = 20;</code>
     */
    public RuntimeState.Builder getRuntimeStateBuilder() {
      // Selects runtime state as the active member immediately.
      return getRuntimeStateFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * 收集runtime的应用状态数据
     * </pre>
     *
     * <code>.profiler.RuntimeState runtime_state = 20;</code>
     */
    @Override
    public RuntimeStateOrBuilder getRuntimeStateOrBuilder() {
      // A live nested builder is returned only when case 20 is active and a field builder exists.
      if ((contentCase_ == 20) && (runtimeStateBuilder_ != null)) {
        return runtimeStateBuilder_.getMessageOrBuilder();
      } else {
        if (contentCase_ == 20) {
          return (RuntimeState) content_;
        }
        return RuntimeState.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * 收集runtime的应用状态数据
     * </pre>
     *
     * <code>.profiler.RuntimeState runtime_state = 20;</code>
     */
    private SingleFieldBuilderV3<
        RuntimeState, RuntimeState.Builder, RuntimeStateOrBuilder>
        getRuntimeStateFieldBuilder() {
      // Seeds from the current runtime state or the default instance, then nulls content_ so the
      // field builder is the only owner.
      if (runtimeStateBuilder_ == null) {
        if (!(contentCase_ == 20)) {
          content_ = RuntimeState.getDefaultInstance();
        }
        runtimeStateBuilder_ = new SingleFieldBuilderV3<
            RuntimeState, RuntimeState.Builder, RuntimeStateOrBuilder>(
                (RuntimeState) content_,
                getParentForChildren(),
                isClean());
        content_ = null;
      }
      contentCase_ = 20;
      onChanged();
      return runtimeStateBuilder_;
    }

    /**
     * Holder for the GC log check member, case 101, handled like the error holder.
     */
    private SingleFieldBuilderV3<
        GcLogCheckInfo, GcLogCheckInfo.Builder, GcLogCheckInfoOrBuilder> gcLogCheckInfoBuilder_;
    /**
     * <code>.profiler.GcLogCheckInfo gcLogCheckInfo = 101;</code>
     * @return Whether the gcLogCheckInfo field is set.
     */
    @Override
    public boolean hasGcLogCheckInfo() {
      return contentCase_ == 101;
    }
    /**
     * <code>.profiler.GcLogCheckInfo gcLogCheckInfo = 101;</code>
     * @return The gcLogCheckInfo.
     */
    @Override
    public GcLogCheckInfo getGcLogCheckInfo() {
      // A field builder that exists while another case is active is ignored here; the default
      // instance is returned.
      if (gcLogCheckInfoBuilder_ == null) {
        if (contentCase_ == 101) {
          return (GcLogCheckInfo) content_;
        }
        return GcLogCheckInfo.getDefaultInstance();
      } else {
        if (contentCase_ == 101) {
          return gcLogCheckInfoBuilder_.getMessage();
        }
        return GcLogCheckInfo.getDefaultInstance();
      }
    }
    /**
     * <code>.profiler.GcLogCheckInfo gcLogCheckInfo = 101;</code>
     */
    public Builder setGcLogCheckInfo(GcLogCheckInfo value) {
      // Null is checked only on the plain path; with a field builder, setMessage receives the
      // value.
      if (gcLogCheckInfoBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        content_ = value;
        onChanged();
      } else {
        gcLogCheckInfoBuilder_.setMessage(value);
      }
      contentCase_ = 101;
      return this;
    }
    /**
     * <code>.profiler.GcLogCheckInfo gcLogCheckInfo = 101;</code>
     */
    public Builder setGcLogCheckInfo(
        GcLogCheckInfo.Builder builderForValue) {
      if (gcLogCheckInfoBuilder_ == null) {
        content_ = builderForValue.build();
        onChanged();
      } else {
        gcLogCheckInfoBuilder_.setMessage(builderForValue.build());
      }
      contentCase_ = 101;
      return this;
    }
    /**
     * <code>.profiler.GcLogCheckInfo gcLogCheckInfo = 101;</code>
     */
    public Builder mergeGcLogCheckInfo(GcLogCheckInfo value) {
      // Same merge-or-replace rule as the other one-of members, keyed on case 101.
      if (gcLogCheckInfoBuilder_ == null) {
        if (contentCase_ == 101 &&
            content_ != GcLogCheckInfo.getDefaultInstance()) {
          content_ = GcLogCheckInfo.newBuilder((GcLogCheckInfo) content_)
              .mergeFrom(value).buildPartial();
        } else {
          content_ = value;
        }
        onChanged();
      } else {
        if (contentCase_ == 101) {
          gcLogCheckInfoBuilder_.mergeFrom(value);
        } else {
          gcLogCheckInfoBuilder_.setMessage(value);
        }
      }
      contentCase_ = 101;
      return this;
    }
    /**
     * <code>.profiler.GcLogCheckInfo gcLogCheckInfo = 101;</code>
     */
    public Builder clearGcLogCheckInfo() {
      // Does nothing when another member is active and no field builder exists.
      if (gcLogCheckInfoBuilder_ == null) {
        if (contentCase_ == 101) {
          contentCase_ = 0;
          content_ = null;
          onChanged();
        }
      } else {
        if (contentCase_ == 101) {
          contentCase_ = 0;
          content_ = null;
        }
        gcLogCheckInfoBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>.profiler.GcLogCheckInfo gcLogCheckInfo = 101;</code>
     */
    public GcLogCheckInfo.Builder getGcLogCheckInfoBuilder() {
      // Switches the one-of to case 101 as a side effect.
      return getGcLogCheckInfoFieldBuilder().getBuilder();
    }
    /**
     * <code>.profiler.GcLogCheckInfo gcLogCheckInfo = 101;</code>
     */
    @Override
    public GcLogCheckInfoOrBuilder getGcLogCheckInfoOrBuilder() {
      if ((contentCase_ == 101) && (gcLogCheckInfoBuilder_ != null)) {
        return gcLogCheckInfoBuilder_.getMessageOrBuilder();
      } else {
        if (contentCase_ == 101) {
          return (GcLogCheckInfo) content_;
        }
        return GcLogCheckInfo.getDefaultInstance();
      }
    }
    /**
     * <code>.profiler.GcLogCheckInfo gcLogCheckInfo = 101;</code>
     */
    private SingleFieldBuilderV3<
        GcLogCheckInfo, GcLogCheckInfo.Builder, GcLogCheckInfoOrBuilder>
        getGcLogCheckInfoFieldBuilder() {
      // When another case was active, its payload in content_ is replaced by the default instance
      // before the field builder is created.
      if (gcLogCheckInfoBuilder_ == null) {
        if (!(contentCase_ == 101)) {
          content_ = GcLogCheckInfo.getDefaultInstance();
        }
        gcLogCheckInfoBuilder_ = new SingleFieldBuilderV3<
            GcLogCheckInfo, GcLogCheckInfo.Builder, GcLogCheckInfoOrBuilder>(
                (GcLogCheckInfo) content_,
                getParentForChildren(),
                isClean());
        content_ = null;
      }
      contentCase_ = 101;
      onChanged();
      return gcLogCheckInfoBuilder_;
    }

    /**
     * Holder for the hotspot member, case 102.
     */
    private SingleFieldBuilderV3<
        Hotspot, Hotspot.Builder, HotspotOrBuilder> hotspotBuilder_;
    /**
     * <code>.profiler.Hotspot hotspot = 102;</code>
     * @return Whether the hotspot field is set.
     */
    @Override
    public boolean hasHotspot() {
      return contentCase_ == 102;
    }
    /**
     * <code>.profiler.Hotspot hotspot = 102;</code>
     * @return The hotspot.
     */
    @Override
    public Hotspot getHotspot() {
      // Same two-level check as the other getters: field builder or plain content, then case
      // number.
      if (hotspotBuilder_ == null) {
        if (contentCase_ == 102) {
          return (Hotspot) content_;
        }
        return Hotspot.getDefaultInstance();
      } else {
        if (contentCase_ == 102) {
          return hotspotBuilder_.getMessage();
        }
        return Hotspot.getDefaultInstance();
      }
    }
    /**
     * <code>.profiler.Hotspot hotspot = 102;</code>
     */
    public Builder setHotspot(Hotspot value) {
      // Sets hotspot and makes it the only active member.
      if (hotspotBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        content_ = value;
        onChanged();
      } else {
        hotspotBuilder_.setMessage(value);
      }
      contentCase_ = 102;
      return this;
    }
    /**
     * <code>.profiler.Hotspot hotspot = 102;</code>
     */
    public Builder setHotspot(
        Hotspot.Builder builderForValue) {
      if (hotspotBuilder_ == null) {
        content_ = builderForValue.build();
        onChanged();
      } else {
        hotspotBuilder_.setMessage(builderForValue.build());
      }
      contentCase_ = 102;
      return this;
    }
    /**
     * <code>.profiler.Hotspot hotspot = 102;</code>
     */
    public Builder mergeHotspot(Hotspot value) {
      // Example: hotspot already active with some fields set, merging a value that sets others
      // gives the union, with value's scalar fields winning.
      if (hotspotBuilder_ == null) {
        if (contentCase_ == 102 &&
            content_ != Hotspot.getDefaultInstance()) {
          content_ = Hotspot.newBuilder((Hotspot) content_)
              .mergeFrom(value).buildPartial();
        } else {
          content_ = value;
        }
        onChanged();
      } else {
        if (contentCase_ == 102) {
          hotspotBuilder_.mergeFrom(value);
        } else {
          hotspotBuilder_.setMessage(value);
        }
      }
      contentCase_ = 102;
      return this;
    }
    /**
     * <code>.profiler.Hotspot hotspot = 102;</code>
     */
    public Builder clearHotspot() {
      // Resets the case only when hotspot is active; the field builder, if any, is cleared in
      // either case.
      if (hotspotBuilder_ == null) {
        if (contentCase_ == 102) {
          contentCase_ = 0;
          content_ = null;
          onChanged();
        }
      } else {
        if (contentCase_ == 102) {
          contentCase_ = 0;
          content_ = null;
        }
        hotspotBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>.profiler.Hotspot hotspot = 102;</code>
     */
    public Hotspot.Builder getHotspotBuilder() {
      // Calling this selects hotspot even if nothing is written to the returned builder.
      return getHotspotFieldBuilder().getBuilder();
    }
    /**
     * <code>.profiler.Hotspot hotspot = 102;</code>
     */
    @Override
    public HotspotOrBuilder getHotspotOrBuilder() {
      if ((contentCase_ == 102) && (hotspotBuilder_ != null)) {
        return hotspotBuilder_.getMessageOrBuilder();
      } else {
        if (contentCase_ == 102) {
          return (Hotspot) content_;
        }
        return Hotspot.getDefaultInstance();
      }
    }
    /**
     * <code>.profiler.Hotspot hotspot = 102;</code>
     */
    private SingleFieldBuilderV3<
        Hotspot, Hotspot.Builder, HotspotOrBuilder>
        getHotspotFieldBuilder() {
      // Takes over the current hotspot or a default one, then nulls content_.
      if (hotspotBuilder_ == null) {
        if (!(contentCase_ == 102)) {
          content_ = Hotspot.getDefaultInstance();
        }
        hotspotBuilder_ = new SingleFieldBuilderV3<
            Hotspot, Hotspot.Builder, HotspotOrBuilder>(
                (Hotspot) content_,
                getParentForChildren(),
                isClean());
        content_ = null;
      }
      contentCase_ = 102;
      onChanged();
      return hotspotBuilder_;
    }

    /**
     * Holder for the byte code member, case 103.
     */
    private SingleFieldBuilderV3<
        ByteCodeInfo, ByteCodeInfo.Builder, ByteCodeInfoOrBuilder> byteCodeInfoBuilder_;
    /**
     * <code>.profiler.ByteCodeInfo byteCodeInfo = 103;</code>
     * @return Whether the byteCodeInfo field is set.
     */
    @Override
    public boolean hasByteCodeInfo() {
      return contentCase_ == 103;
    }
    /**
     * <code>.profiler.ByteCodeInfo byteCodeInfo = 103;</code>
     * @return The byteCodeInfo.
     */
    @Override
    public ByteCodeInfo getByteCodeInfo() {
      if (byteCodeInfoBuilder_ == null) {
        if (contentCase_ == 103) {
          return (ByteCodeInfo) content_;
        }
        return ByteCodeInfo.getDefaultInstance();
      } else {
        if (contentCase_ == 103) {
          return byteCodeInfoBuilder_.getMessage();
        }
        return ByteCodeInfo.getDefaultInstance();
      }
    }
    /**
     * <code>.profiler.ByteCodeInfo byteCodeInfo = 103;</code>
     */
    public Builder setByteCodeInfo(ByteCodeInfo value) {
      // Setting this member drops whichever member was active.
      if (byteCodeInfoBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        content_ = value;
        onChanged();
      } else {
        byteCodeInfoBuilder_.setMessage(value);
      }
      contentCase_ = 103;
      return this;
    }
    /**
     * <code>.profiler.ByteCodeInfo byteCodeInfo = 103;</code>
     */
    public Builder setByteCodeInfo(
        ByteCodeInfo.Builder builderForValue) {
      if (byteCodeInfoBuilder_ == null) {
        content_ = builderForValue.build();
        onChanged();
      } else {
        byteCodeInfoBuilder_.setMessage(builderForValue.build());
      }
      contentCase_ = 103;
      return this;
    }
    /**
     * <code>.profiler.ByteCodeInfo byteCodeInfo = 103;</code>
     */
    public Builder mergeByteCodeInfo(ByteCodeInfo value) {
      // Replaces rather than merges when another member is active, so no fields leak across member
      // types.
      if (byteCodeInfoBuilder_ == null) {
        if (contentCase_ == 103 &&
            content_ != ByteCodeInfo.getDefaultInstance()) {
          content_ = ByteCodeInfo.newBuilder((ByteCodeInfo) content_)
              .mergeFrom(value).buildPartial();
        } else {
          content_ = value;
        }
        onChanged();
      } else {
        if (contentCase_ == 103) {
          byteCodeInfoBuilder_.mergeFrom(value);
        } else {
          byteCodeInfoBuilder_.setMessage(value);
        }
      }
      contentCase_ = 103;
      return this;
    }
    /**
     * <code>.profiler.ByteCodeInfo byteCodeInfo = 103;</code>
     */
    public Builder clearByteCodeInfo() {
      // Only case 103 is reset; a different active member remains set.
      if (byteCodeInfoBuilder_ == null) {
        if (contentCase_ == 103) {
          contentCase_ = 0;
          content_ = null;
          onChanged();
        }
      } else {
        if (contentCase_ == 103) {
          contentCase_ = 0;
          content_ = null;
        }
        byteCodeInfoBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>.profiler.ByteCodeInfo byteCodeInfo = 103;</code>
     */
    public ByteCodeInfo.Builder getByteCodeInfoBuilder() {
      // Selects case 103 at once through getByteCodeInfoFieldBuilder.
      return getByteCodeInfoFieldBuilder().getBuilder();
    }
    /**
     * <code>.profiler.ByteCodeInfo byteCodeInfo = 103;</code>
     */
    @Override
    public ByteCodeInfoOrBuilder getByteCodeInfoOrBuilder() {
      if ((contentCase_ == 103) && (byteCodeInfoBuilder_ != null)) {
        return byteCodeInfoBuilder_.getMessageOrBuilder();
      } else {
        if (contentCase_ == 103) {
          return (ByteCodeInfo) content_;
        }
        return ByteCodeInfo.getDefaultInstance();
      }
    }
    /**
     * <code>.profiler.ByteCodeInfo byteCodeInfo = 103;</code>
     */
    private SingleFieldBuilderV3<
        ByteCodeInfo, ByteCodeInfo.Builder, ByteCodeInfoOrBuilder>
        getByteCodeInfoFieldBuilder() {
      // Seeds from the current byte code info when case 103 is active, otherwise from the default
      // instance.
      if (byteCodeInfoBuilder_ == null) {
        if (!(contentCase_ == 103)) {
          content_ = ByteCodeInfo.getDefaultInstance();
        }
        byteCodeInfoBuilder_ = new SingleFieldBuilderV3<
            ByteCodeInfo, ByteCodeInfo.Builder, ByteCodeInfoOrBuilder>(
                (ByteCodeInfo) content_,
                getParentForChildren(),
                isClean());
        content_ = null;
      }
      contentCase_ = 103;
      onChanged();
      return byteCodeInfoBuilder_;
    }

    /**
     * Holder for the instrument member, case 104, the last one-of member.
     */
    private SingleFieldBuilderV3<
        MethodTracingInstrumentInfo, MethodTracingInstrumentInfo.Builder, MethodTracingInstrumentInfoOrBuilder> methodTracingInstrumentInfoBuilder_;
    /**
     * <code>.profiler.MethodTracingInstrumentInfo methodTracingInstrumentInfo = 104;</code>
     * @return Whether the methodTracingInstrumentInfo field is set.
     */
    @Override
    public boolean hasMethodTracingInstrumentInfo() {
      return contentCase_ == 104;
    }
    /**
     * <code>.profiler.MethodTracingInstrumentInfo methodTracingInstrumentInfo = 104;</code>
     * @return The methodTracingInstrumentInfo.
     */
    @Override
    public MethodTracingInstrumentInfo getMethodTracingInstrumentInfo() {
      if (methodTracingInstrumentInfoBuilder_ == null) {
        if (contentCase_ == 104) {
          return (MethodTracingInstrumentInfo) content_;
        }
        return MethodTracingInstrumentInfo.getDefaultInstance();
      } else {
        if (contentCase_ == 104) {
          return methodTracingInstrumentInfoBuilder_.getMessage();
        }
        return MethodTracingInstrumentInfo.getDefaultInstance();
      }
    }
    /**
     * <code>.profiler.MethodTracingInstrumentInfo methodTracingInstrumentInfo = 104;</code>
     */
    public Builder setMethodTracingInstrumentInfo(MethodTracingInstrumentInfo value) {
      // Marks case 104 active after storing the value.
      if (methodTracingInstrumentInfoBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        content_ = value;
        onChanged();
      } else {
        methodTracingInstrumentInfoBuilder_.setMessage(value);
      }
      contentCase_ = 104;
      return this;
    }
    /**
     * <code>.profiler.MethodTracingInstrumentInfo methodTracingInstrumentInfo = 104;</code>
     */
    public Builder setMethodTracingInstrumentInfo(
        MethodTracingInstrumentInfo.Builder builderForValue) {
      if (methodTracingInstrumentInfoBuilder_ == null) {
        content_ = builderForValue.build();
        onChanged();
      } else {
        methodTracingInstrumentInfoBuilder_.setMessage(builderForValue.build());
      }
      contentCase_ = 104;
      return this;
    }
    /**
     * <code>.profiler.MethodTracingInstrumentInfo methodTracingInstrumentInfo = 104;</code>
     */
    public Builder mergeMethodTracingInstrumentInfo(MethodTracingInstrumentInfo value) {
      // Merges into a non-default existing value, otherwise replaces it.
      if (methodTracingInstrumentInfoBuilder_ == null) {
        if (contentCase_ == 104 &&
            content_ != MethodTracingInstrumentInfo.getDefaultInstance()) {
          content_ = MethodTracingInstrumentInfo.newBuilder((MethodTracingInstrumentInfo) content_)
              .mergeFrom(value).buildPartial();
        } else {
          content_ = value;
        }
        onChanged();
      } else {
        if (contentCase_ == 104) {
          methodTracingInstrumentInfoBuilder_.mergeFrom(value);
        } else {
          methodTracingInstrumentInfoBuilder_.setMessage(value);
        }
      }
      contentCase_ = 104;
      return this;
    }
    /**
     * <code>.profiler.MethodTracingInstrumentInfo methodTracingInstrumentInfo = 104;</code>
     */
    public Builder clearMethodTracingInstrumentInfo() {
      // A no-op when another member is active and no field builder exists.
      if (methodTracingInstrumentInfoBuilder_ == null) {
        if (contentCase_ == 104) {
          contentCase_ = 0;
          content_ = null;
          onChanged();
        }
      } else {
        if (contentCase_ == 104) {
          contentCase_ = 0;
          content_ = null;
        }
        methodTracingInstrumentInfoBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>.profiler.MethodTracingInstrumentInfo methodTracingInstrumentInfo = 104;</code>
     */
    public MethodTracingInstrumentInfo.Builder getMethodTracingInstrumentInfoBuilder() {
      // Selects case 104 even before anything is written.
      return getMethodTracingInstrumentInfoFieldBuilder().getBuilder();
    }
    /**
     * <code>.profiler.MethodTracingInstrumentInfo methodTracingInstrumentInfo = 104;</code>
     */
    @Override
    public MethodTracingInstrumentInfoOrBuilder getMethodTracingInstrumentInfoOrBuilder() {
      if ((contentCase_ == 104) && (methodTracingInstrumentInfoBuilder_ != null)) {
        return methodTracingInstrumentInfoBuilder_.getMessageOrBuilder();
      } else {
        if (contentCase_ == 104) {
          return (MethodTracingInstrumentInfo) content_;
        }
        return MethodTracingInstrumentInfo.getDefaultInstance();
      }
    }
    /**
     * <code>.profiler.MethodTracingInstrumentInfo methodTracingInstrumentInfo = 104;</code>
     */
    private SingleFieldBuilderV3<
        MethodTracingInstrumentInfo, MethodTracingInstrumentInfo.Builder, MethodTracingInstrumentInfoOrBuilder>
        getMethodTracingInstrumentInfoFieldBuilder() {
      // Takes over the current value or a default instance and nulls content_.
      if (methodTracingInstrumentInfoBuilder_ == null) {
        if (!(contentCase_ == 104)) {
          content_ = MethodTracingInstrumentInfo.getDefaultInstance();
        }
        methodTracingInstrumentInfoBuilder_ = new SingleFieldBuilderV3<
            MethodTracingInstrumentInfo, MethodTracingInstrumentInfo.Builder, MethodTracingInstrumentInfoOrBuilder>(
                (MethodTracingInstrumentInfo) content_,
                getParentForChildren(),
                isClean());
        content_ = null;
      }
      contentCase_ = 104;
      onChanged();
      return methodTracingInstrumentInfoBuilder_;
    }

    /**
     * Starts as the shared empty list; bit 0x100 says whether this builder owns a private
     * ArrayList copy.
     */
    private List<MethodTracingCollectInfo> methodTracingCollectInfos_ =
      java.util.Collections.emptyList();
    /**
     * Copies the list into a new ArrayList before the first edit, so lists already handed to built
     * messages or adopted from them stay untouched.
     */
    private void ensureMethodTracingCollectInfosIsMutable() {
      if (!((bitField0_ & 0x00000100) != 0)) {
        methodTracingCollectInfos_ = new ArrayList<MethodTracingCollectInfo>(methodTracingCollectInfos_);
        bitField0_ |= 0x00000100;
       }
    }

    /**
     * Created on first nested-builder request; afterwards the plain list is null and this holds
     * the elements.
     */
    private RepeatedFieldBuilderV3<
        MethodTracingCollectInfo, MethodTracingCollectInfo.Builder, MethodTracingCollectInfoOrBuilder> methodTracingCollectInfosBuilder_;

    /**
     * <pre>
     * 方法追踪采集的方法列表
     * </pre>
     *
     * <code>repeated .profiler.MethodTracingCollectInfo methodTracingCollectInfos = 6;</code>
     */
    @Override
    public List<MethodTracingCollectInfo> getMethodTracingCollectInfosList() {
      // Read-only view of the owned list, or the field builder's message list.
      if (methodTracingCollectInfosBuilder_ == null) {
        return java.util.Collections.unmodifiableList(methodTracingCollectInfos_);
      } else {
        return methodTracingCollectInfosBuilder_.getMessageList();
      }
    }
    /**
     * <pre>
     * 方法追踪采集的方法列表
     * </pre>
     *
     * <code>repeated .profiler.MethodTracingCollectInfo methodTracingCollectInfos = 6;</code>
     */
    @Override
    public int getMethodTracingCollectInfosCount() {
      if (methodTracingCollectInfosBuilder_ == null) {
        return methodTracingCollectInfos_.size();
      } else {
        return methodTracingCollectInfosBuilder_.getCount();
      }
    }
    /**
     * <pre>
     * 方法追踪采集的方法列表
     * </pre>
     *
     * <code>repeated .profiler.MethodTracingCollectInfo methodTracingCollectInfos = 6;</code>
     */
    @Override
    public MethodTracingCollectInfo getMethodTracingCollectInfos(int index) {
      if (methodTracingCollectInfosBuilder_ == null) {
        return methodTracingCollectInfos_.get(index);
      } else {
        return methodTracingCollectInfosBuilder_.getMessage(index);
      }
    }
    /**
     * <pre>
     * 方法追踪采集的方法列表
     * </pre>
     *
     * <code>repeated .profiler.MethodTracingCollectInfo methodTracingCollectInfos = 6;</code>
     */
    public Builder setMethodTracingCollectInfos(
        int index, MethodTracingCollectInfo value) {
      // Replaces the element at index; index must already exist.
      if (methodTracingCollectInfosBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureMethodTracingCollectInfosIsMutable();
        methodTracingCollectInfos_.set(index, value);
        onChanged();
      } else {
        methodTracingCollectInfosBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <pre>
     * 方法追踪采集的方法列表
     * </pre>
     *
     * <code>repeated .profiler.MethodTracingCollectInfo methodTracingCollectInfos = 6;</code>
     */
    public Builder setMethodTracingCollectInfos(
        int index, MethodTracingCollectInfo.Builder builderForValue) {
      // Builds builderForValue now; later edits to it are not seen.
      if (methodTracingCollectInfosBuilder_ == null) {
        ensureMethodTracingCollectInfosIsMutable();
        methodTracingCollectInfos_.set(index, builderForValue.build());
        onChanged();
      } else {
        methodTracingCollectInfosBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     * 方法追踪采集的方法列表
     * </pre>
     *
     * <code>repeated .profiler.MethodTracingCollectInfo methodTracingCollectInfos = 6;</code>
     */
    public Builder addMethodTracingCollectInfos(MethodTracingCollectInfo value) {
      if (methodTracingCollectInfosBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureMethodTracingCollectInfosIsMutable();
        methodTracingCollectInfos_.add(value);
        onChanged();
      } else {
        methodTracingCollectInfosBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <pre>
     * 方法追踪采集的方法列表
     * </pre>
     *
     * <code>repeated .profiler.MethodTracingCollectInfo methodTracingCollectInfos = 6;</code>
     */
    public Builder addMethodTracingCollectInfos(
        int index, MethodTracingCollectInfo value) {
      if (methodTracingCollectInfosBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureMethodTracingCollectInfosIsMutable();
        methodTracingCollectInfos_.add(index, value);
        onChanged();
      } else {
        methodTracingCollectInfosBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <pre>
     * 方法追踪采集的方法列表
     * </pre>
     *
     * <code>repeated .profiler.MethodTracingCollectInfo methodTracingCollectInfos = 6;</code>
     */
    public Builder addMethodTracingCollectInfos(
        MethodTracingCollectInfo.Builder builderForValue) {
      if (methodTracingCollectInfosBuilder_ == null) {
        ensureMethodTracingCollectInfosIsMutable();
        methodTracingCollectInfos_.add(builderForValue.build());
        onChanged();
      } else {
        methodTracingCollectInfosBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     * 方法追踪采集的方法列表
     * </pre>
     *
     * <code>repeated .profiler.MethodTracingCollectInfo methodTracingCollectInfos = 6;</code>
     */
    public Builder addMethodTracingCollectInfos(
        int index, MethodTracingCollectInfo.Builder builderForValue) {
      if (methodTracingCollectInfosBuilder_ == null) {
        ensureMethodTracingCollectInfosIsMutable();
        methodTracingCollectInfos_.add(index, builderForValue.build());
        onChanged();
      } else {
        methodTracingCollectInfosBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     * 方法追踪采集的方法列表
     * </pre>
     *
     * <code>repeated .profiler.MethodTracingCollectInfo methodTracingCollectInfos = 6;</code>
     */
    public Builder addAllMethodTracingCollectInfos(
        Iterable<? extends MethodTracingCollectInfo> values) {
      // Appends all values, rejecting null elements, after taking ownership of the list.
      if (methodTracingCollectInfosBuilder_ == null) {
        ensureMethodTracingCollectInfosIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, methodTracingCollectInfos_);
        onChanged();
      } else {
        methodTracingCollectInfosBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <pre>
     * 方法追踪采集的方法列表
     * </pre>
     *
     * <code>repeated .profiler.MethodTracingCollectInfo methodTracingCollectInfos = 6;</code>
     */
    public Builder clearMethodTracingCollectInfos() {
      // Swaps in the empty list instead of clearing in place, since the old list may be shared.
      if (methodTracingCollectInfosBuilder_ == null) {
        methodTracingCollectInfos_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000100);
        onChanged();
      } else {
        methodTracingCollectInfosBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * 方法追踪采集的方法列表
     * </pre>
     *
     * <code>repeated .profiler.MethodTracingCollectInfo methodTracingCollectInfos = 6;</code>
     */
    public Builder removeMethodTracingCollectInfos(int index) {
      if (methodTracingCollectInfosBuilder_ == null) {
        ensureMethodTracingCollectInfosIsMutable();
        methodTracingCollectInfos_.remove(index);
        onChanged();
      } else {
        methodTracingCollectInfosBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <pre>
     * 方法追踪采集的方法列表
     * </pre>
     *
     * <code>repeated .profiler.MethodTracingCollectInfo methodTracingCollectInfos = 6;</code>
     */
    public MethodTracingCollectInfo.Builder getMethodTracingCollectInfosBuilder(
        int index) {
      // Switches the field to field-builder mode and returns the builder for that element.
      return getMethodTracingCollectInfosFieldBuilder().getBuilder(index);
    }
    /**
     * <pre>
     * 方法追踪采集的方法列表
     * </pre>
     *
     * <code>repeated .profiler.MethodTracingCollectInfo methodTracingCollectInfos = 6;</code>
     */
    @Override
    public MethodTracingCollectInfoOrBuilder getMethodTracingCollectInfosOrBuilder(
        int index) {
      if (methodTracingCollectInfosBuilder_ == null) {
        return methodTracingCollectInfos_.get(index);  } else {
        return methodTracingCollectInfosBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <pre>
     * 方法追踪采集的方法列表
     * </pre>
     *
     * <code>repeated .profiler.MethodTracingCollectInfo methodTracingCollectInfos = 6;</code>
     */
    @Override
    public List<? extends MethodTracingCollectInfoOrBuilder>
         getMethodTracingCollectInfosOrBuilderList() {
      if (methodTracingCollectInfosBuilder_ != null) {
        return methodTracingCollectInfosBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(methodTracingCollectInfos_);
      }
    }
    /**
     * <pre>
     * 方法追踪采集的方法列表
     * </pre>
     *
     * <code>repeated .profiler.MethodTracingCollectInfo methodTracingCollectInfos = 6;</code>
     */
    public MethodTracingCollectInfo.Builder addMethodTracingCollectInfosBuilder() {
      return getMethodTracingCollectInfosFieldBuilder().addBuilder(
          MethodTracingCollectInfo.getDefaultInstance());
    }
    /**
     * <pre>
     * 方法追踪采集的方法列表
     * </pre>
     *
     * <code>repeated .profiler.MethodTracingCollectInfo methodTracingCollectInfos = 6;</code>
     */
    public MethodTracingCollectInfo.Builder addMethodTracingCollectInfosBuilder(
        int index) {
      return getMethodTracingCollectInfosFieldBuilder().addBuilder(
          index, MethodTracingCollectInfo.getDefaultInstance());
    }
    /**
     * <pre>
     * 方法追踪采集的方法列表
     * </pre>
     *
     * <code>repeated .profiler.MethodTracingCollectInfo methodTracingCollectInfos = 6;</code>
     */
    public List<MethodTracingCollectInfo.Builder>
         getMethodTracingCollectInfosBuilderList() {
      return getMethodTracingCollectInfosFieldBuilder().getBuilderList();
    }
    /**
     * Passes the list and its ownership bit to the field builder, then nulls the plain list.
     */
    private RepeatedFieldBuilderV3<
        MethodTracingCollectInfo, MethodTracingCollectInfo.Builder, MethodTracingCollectInfoOrBuilder>
        getMethodTracingCollectInfosFieldBuilder() {
      if (methodTracingCollectInfosBuilder_ == null) {
        methodTracingCollectInfosBuilder_ = new RepeatedFieldBuilderV3<
                MethodTracingCollectInfo, MethodTracingCollectInfo.Builder, MethodTracingCollectInfoOrBuilder>(
                    methodTracingCollectInfos_,
                    ((bitField0_ & 0x00000100) != 0),
                    getParentForChildren(),
                    isClean());
        methodTracingCollectInfos_ = null;
      }
      return methodTracingCollectInfosBuilder_;
    }

    /**
     * Starts as the shared empty list; bit 0x200 marks a private editable copy.
     */
    private List<MethodTracingNameIndexData> methodTracingNameIndexData_ =
      java.util.Collections.emptyList();
    /**
     * Copy-on-write step for the name-index list, same as for events.
     */
    private void ensureMethodTracingNameIndexDataIsMutable() {
      if (!((bitField0_ & 0x00000200) != 0)) {
        methodTracingNameIndexData_ = new ArrayList<MethodTracingNameIndexData>(methodTracingNameIndexData_);
        bitField0_ |= 0x00000200;
       }
    }

    /**
     * Once created it owns the elements and the plain list is null.
     */
    private RepeatedFieldBuilderV3<
        MethodTracingNameIndexData, MethodTracingNameIndexData.Builder, MethodTracingNameIndexDataOrBuilder> methodTracingNameIndexDataBuilder_;

    /**
     * <pre>
     * 方法追踪采集的方法索引数据
     * </pre>
     *
     * <code>repeated .profiler.MethodTracingNameIndexData methodTracingNameIndexData = 7;</code>
     */
    @Override
    public List<MethodTracingNameIndexData> getMethodTracingNameIndexDataList() {
      if (methodTracingNameIndexDataBuilder_ == null) {
        return java.util.Collections.unmodifiableList(methodTracingNameIndexData_);
      } else {
        return methodTracingNameIndexDataBuilder_.getMessageList();
      }
    }
    /**
     * <pre>
     * 方法追踪采集的方法索引数据
     * </pre>
     *
     * <code>repeated .profiler.MethodTracingNameIndexData methodTracingNameIndexData = 7;</code>
     */
    @Override
    public int getMethodTracingNameIndexDataCount() {
      if (methodTracingNameIndexDataBuilder_ == null) {
        return methodTracingNameIndexData_.size();
      } else {
        return methodTracingNameIndexDataBuilder_.getCount();
      }
    }
    /**
     * <pre>
     * 方法追踪采集的方法索引数据
     * </pre>
     *
     * <code>repeated .profiler.MethodTracingNameIndexData methodTracingNameIndexData = 7;</code>
     */
    @Override
    public MethodTracingNameIndexData getMethodTracingNameIndexData(int index) {
      if (methodTracingNameIndexDataBuilder_ == null) {
        return methodTracingNameIndexData_.get(index);
      } else {
        return methodTracingNameIndexDataBuilder_.getMessage(index);
      }
    }
    /**
     * <pre>
     * 方法追踪采集的方法索引数据
     * </pre>
     *
     * <code>repeated .profiler.MethodTracingNameIndexData methodTracingNameIndexData = 7;</code>
     */
    public Builder setMethodTracingNameIndexData(
        int index, MethodTracingNameIndexData value) {
      // Null is rejected on the plain-list path before the list is copied.
      if (methodTracingNameIndexDataBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureMethodTracingNameIndexDataIsMutable();
        methodTracingNameIndexData_.set(index, value);
        onChanged();
      } else {
        methodTracingNameIndexDataBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <pre>
     * 方法追踪采集的方法索引数据
     * </pre>
     *
     * <code>repeated .profiler.MethodTracingNameIndexData methodTracingNameIndexData = 7;</code>
     */
    public Builder setMethodTracingNameIndexData(
        int index, MethodTracingNameIndexData.Builder builderForValue) {
      if (methodTracingNameIndexDataBuilder_ == null) {
        ensureMethodTracingNameIndexDataIsMutable();
        methodTracingNameIndexData_.set(index, builderForValue.build());
        onChanged();
      } else {
        methodTracingNameIndexDataBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     * 方法追踪采集的方法索引数据
     * </pre>
     *
     * <code>repeated .profiler.MethodTracingNameIndexData methodTracingNameIndexData = 7;</code>
     */
    public Builder addMethodTracingNameIndexData(MethodTracingNameIndexData value) {
      if (methodTracingNameIndexDataBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureMethodTracingNameIndexDataIsMutable();
        methodTracingNameIndexData_.add(value);
        onChanged();
      } else {
        methodTracingNameIndexDataBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <pre>
     * 方法追踪采集的方法索引数据
     * </pre>
     *
     * <code>repeated .profiler.MethodTracingNameIndexData methodTracingNameIndexData = 7;</code>
     */
    public Builder addMethodTracingNameIndexData(
        int index, MethodTracingNameIndexData value) {
      if (methodTracingNameIndexDataBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureMethodTracingNameIndexDataIsMutable();
        methodTracingNameIndexData_.add(index, value);
        onChanged();
      } else {
        methodTracingNameIndexDataBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <pre>
     * 方法追踪采集的方法索引数据
     * </pre>
     *
     * <code>repeated .profiler.MethodTracingNameIndexData methodTracingNameIndexData = 7;</code>
     */
    public Builder addMethodTracingNameIndexData(
        MethodTracingNameIndexData.Builder builderForValue) {
      if (methodTracingNameIndexDataBuilder_ == null) {
        ensureMethodTracingNameIndexDataIsMutable();
        methodTracingNameIndexData_.add(builderForValue.build());
        onChanged();
      } else {
        methodTracingNameIndexDataBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     * 方法追踪采集的方法索引数据
     * </pre>
     *
     * <code>repeated .profiler.MethodTracingNameIndexData methodTracingNameIndexData = 7;</code>
     */
    public Builder addMethodTracingNameIndexData(
        int index, MethodTracingNameIndexData.Builder builderForValue) {
      if (methodTracingNameIndexDataBuilder_ == null) {
        ensureMethodTracingNameIndexDataIsMutable();
        methodTracingNameIndexData_.add(index, builderForValue.build());
        onChanged();
      } else {
        methodTracingNameIndexDataBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     * 方法追踪采集的方法索引数据
     * </pre>
     *
     * <code>repeated .profiler.MethodTracingNameIndexData methodTracingNameIndexData = 7;</code>
     */
    public Builder addAllMethodTracingNameIndexData(
        Iterable<? extends MethodTracingNameIndexData> values) {
      // Takes ownership of the list, then appends all values.
      if (methodTracingNameIndexDataBuilder_ == null) {
        ensureMethodTracingNameIndexDataIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, methodTracingNameIndexData_);
        onChanged();
      } else {
        methodTracingNameIndexDataBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <pre>
     * 方法追踪采集的方法索引数据
     * </pre>
     *
     * <code>repeated .profiler.MethodTracingNameIndexData methodTracingNameIndexData = 7;</code>
     */
    public Builder clearMethodTracingNameIndexData() {
      // Replaces the list rather than clearing it, because a built message may share it.
      if (methodTracingNameIndexDataBuilder_ == null) {
        methodTracingNameIndexData_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000200);
        onChanged();
      } else {
        methodTracingNameIndexDataBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * 方法追踪采集的方法索引数据
     * </pre>
     *
     * <code>repeated .profiler.MethodTracingNameIndexData methodTracingNameIndexData = 7;</code>
     */
    public Builder removeMethodTracingNameIndexData(int index) {
      if (methodTracingNameIndexDataBuilder_ == null) {
        ensureMethodTracingNameIndexDataIsMutable();
        methodTracingNameIndexData_.remove(index);
        onChanged();
      } else {
        methodTracingNameIndexDataBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <pre>
     * 方法追踪采集的方法索引数据
     * </pre>
     *
     * <code>repeated .profiler.MethodTracingNameIndexData methodTracingNameIndexData = 7;</code>
     */
    public MethodTracingNameIndexData.Builder getMethodTracingNameIndexDataBuilder(
        int index) {
      // Requesting a nested builder moves the field into field-builder mode.
      return getMethodTracingNameIndexDataFieldBuilder().getBuilder(index);
    }
    /**
     * <pre>
     * 方法追踪采集的方法索引数据
     * </pre>
     *
     * <code>repeated .profiler.MethodTracingNameIndexData methodTracingNameIndexData = 7;</code>
     */
    @Override
    public MethodTracingNameIndexDataOrBuilder getMethodTracingNameIndexDataOrBuilder(
        int index) {
      if (methodTracingNameIndexDataBuilder_ == null) {
        return methodTracingNameIndexData_.get(index);  } else {
        return methodTracingNameIndexDataBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <pre>
     * 方法追踪采集的方法索引数据
     * </pre>
     *
     * <code>repeated .profiler.MethodTracingNameIndexData methodTracingNameIndexData = 7;</code>
     */
    @Override
    public List<? extends MethodTracingNameIndexDataOrBuilder>
         getMethodTracingNameIndexDataOrBuilderList() {
      if (methodTracingNameIndexDataBuilder_ != null) {
        return methodTracingNameIndexDataBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(methodTracingNameIndexData_);
      }
    }
    /**
     * <pre>
     * 方法追踪采集的方法索引数据
     * </pre>
     *
     * <code>repeated .profiler.MethodTracingNameIndexData methodTracingNameIndexData = 7;</code>
     */
    public MethodTracingNameIndexData.Builder addMethodTracingNameIndexDataBuilder() {
      return getMethodTracingNameIndexDataFieldBuilder().addBuilder(
          MethodTracingNameIndexData.getDefaultInstance());
    }
    /**
     * <pre>
     * 方法追踪采集的方法索引数据
     * </pre>
     *
     * <code>repeated .profiler.MethodTracingNameIndexData methodTracingNameIndexData = 7;</code>
     */
    public MethodTracingNameIndexData.Builder addMethodTracingNameIndexDataBuilder(
        int index) {
      return getMethodTracingNameIndexDataFieldBuilder().addBuilder(
          index, MethodTracingNameIndexData.getDefaultInstance());
    }
    /**
     * <pre>
     * 方法追踪采集的方法索引数据
     * </pre>
     *
     * <code>repeated .profiler.MethodTracingNameIndexData methodTracingNameIndexData = 7;</code>
     */
    public List<MethodTracingNameIndexData.Builder>
         getMethodTracingNameIndexDataBuilderList() {
      return getMethodTracingNameIndexDataFieldBuilder().getBuilderList();
    }
    /**
     * Hands over the list and its ownership bit, then nulls the plain list.
     */
    private RepeatedFieldBuilderV3<
        MethodTracingNameIndexData, MethodTracingNameIndexData.Builder, MethodTracingNameIndexDataOrBuilder>
        getMethodTracingNameIndexDataFieldBuilder() {
      if (methodTracingNameIndexDataBuilder_ == null) {
        methodTracingNameIndexDataBuilder_ = new RepeatedFieldBuilderV3<
                MethodTracingNameIndexData, MethodTracingNameIndexData.Builder, MethodTracingNameIndexDataOrBuilder>(
                    methodTracingNameIndexData_,
                    ((bitField0_ & 0x00000200) != 0),
                    getParentForChildren(),
                    isClean());
        methodTracingNameIndexData_ = null;
      }
      return methodTracingNameIndexDataBuilder_;
    }

    /**
     * Frozen or editable is tracked by the list itself; bit 0x400 only says the field was set.
     */
    private com.google.protobuf.LazyStringArrayList classOrMethodName_ = com.google.protobuf.LazyStringArrayList.emptyList();
    /**
     * Copies only when the current list is frozen, then sets 0x400, so even a touched but empty
     * list is copied into the message by buildPartial0.
     */
    private void ensureClassOrMethodNameIsMutable() {
      if (!classOrMethodName_.isModifiable()) {
        classOrMethodName_ = new com.google.protobuf.LazyStringArrayList(classOrMethodName_);
      }
      bitField0_ |= 0x00000400;
    }
    /**
     * <pre>
     * 根据不同的消息类型，该字段分为类名字符串或方法名字符串
     * </pre>
     *
     * <code>repeated string classOrMethodName = 8;</code>
     * @return A list containing the classOrMethodName.
     */
    public com.google.protobuf.ProtocolStringList
        getClassOrMethodNameList() {
      // Freezes the builder's list before returning it so the caller cannot edit it; the next add
      // copies it. Example: get a list of size 2, then addClassOrMethodName("c") leaves the
      // returned list at 2 and the builder at 3.
      classOrMethodName_.makeImmutable();
      return classOrMethodName_;
    }
    /**
     * <pre>
     * 根据不同的消息类型，该字段分为类名字符串或方法名字符串
     * </pre>
     *
     * <code>repeated string classOrMethodName = 8;</code>
     * @return The count of classOrMethodName.
     */
    public int getClassOrMethodNameCount() {
      // Works on the frozen and the editable list alike, since it only reads.
      return classOrMethodName_.size();
    }
    /**
     * <pre>
     * 根据不同的消息类型，该字段分为类名字符串或方法名字符串
     * </pre>
     *
     * <code>repeated string classOrMethodName = 8;</code>
     * @param index The index of the element to return.
     * @return The classOrMethodName at the given index.
     */
    public String getClassOrMethodName(int index) {
      // Decodes from UTF-8 when the element is stored as bytes.
      return classOrMethodName_.get(index);
    }
    /**
     * <pre>
     * 根据不同的消息类型，该字段分为类名字符串或方法名字符串
     * </pre>
     *
     * <code>repeated string classOrMethodName = 8;</code>
     * @param index The index of the value to return.
     * @return The bytes of the classOrMethodName at the given index.
     */
    public com.google.protobuf.ByteString
        getClassOrMethodNameBytes(int index) {
      // Encodes a String element to UTF-8 bytes when needed.
      return classOrMethodName_.getByteString(index);
    }
    /**
     * <pre>
     * 根据不同的消息类型，该字段分为类名字符串或方法名字符串
     * </pre>
     *
     * <code>repeated string classOrMethodName = 8;</code>
     * @param index The index to set the value at.
     * @param value The classOrMethodName to set.
     * @return This builder for chaining.
     */
    public Builder setClassOrMethodName(
        int index, String value) {
      // Null is rejected before the list is copied or changed.
      if (value == null) { throw new NullPointerException(); }
      ensureClassOrMethodNameIsMutable();
      classOrMethodName_.set(index, value);
      bitField0_ |= 0x00000400;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 根据不同的消息类型，该字段分为类名字符串或方法名字符串
     * </pre>
     *
     * <code>repeated string classOrMethodName = 8;</code>
     * @param value The classOrMethodName to add.
     * @return This builder for chaining.
     */
    public Builder addClassOrMethodName(
        String value) {
      // Appends one name; null is rejected first.
      if (value == null) { throw new NullPointerException(); }
      ensureClassOrMethodNameIsMutable();
      classOrMethodName_.add(value);
      bitField0_ |= 0x00000400;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 根据不同的消息类型，该字段分为类名字符串或方法名字符串
     * </pre>
     *
     * <code>repeated string classOrMethodName = 8;</code>
     * @param values The classOrMethodName to add.
     * @return This builder for chaining.
     */
    public Builder addAllClassOrMethodName(
        Iterable<String> values) {
      // Element nulls are rejected by AbstractMessageLite.Builder.addAll.
      ensureClassOrMethodNameIsMutable();
      AbstractMessageLite.Builder.addAll(
          values, classOrMethodName_);
      bitField0_ |= 0x00000400;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 根据不同的消息类型，该字段分为类名字符串或方法名字符串
     * </pre>
     *
     * <code>repeated string classOrMethodName = 8;</code>
     * @return This builder for chaining.
     */
    public Builder clearClassOrMethodName() {
      // Swaps in the shared empty list and clears 0x400, so buildPartial0 leaves the message's own
      // empty list in place.
      classOrMethodName_ =
        com.google.protobuf.LazyStringArrayList.emptyList();
      bitField0_ = (bitField0_ & ~0x00000400);
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 根据不同的消息类型，该字段分为类名字符串或方法名字符串
     * </pre>
     *
     * <code>repeated string classOrMethodName = 8;</code>
     * @param value The bytes of the classOrMethodName to add.
     * @return This builder for chaining.
     */
    public Builder addClassOrMethodNameBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // checkByteStringIsUtf8 throws IllegalArgumentException for invalid UTF-8 before the list is
      // touched, matching the parser's UTF-8 check.
      checkByteStringIsUtf8(value);
      ensureClassOrMethodNameIsMutable();
      classOrMethodName_.add(value);
      bitField0_ |= 0x00000400;
      onChanged();
      return this;
    }

    private int classNameNum_ ;
    /**
     * <pre>
     * 当前消息中应用加载的类数量
     * </pre>
     *
     * <code>uint32 classNameNum = 9;</code>
     * @return The classNameNum.
     */
    @Override
    public int getClassNameNum() {
      return classNameNum_;
    }
    /**
     * <pre>
     * 当前消息中应用加载的类数量
     * </pre>
     *
     * <code>uint32 classNameNum = 9;</code>
     * @param value The classNameNum to set.
     * @return This builder for chaining.
     */
    public Builder setClassNameNum(int value) {

      // No range check: any int is stored, and a negative one is written as its unsigned 32-bit
      // form.
      classNameNum_ = value;
      bitField0_ |= 0x00000800;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 当前消息中应用加载的类数量
     * </pre>
     *
     * <code>uint32 classNameNum = 9;</code>
     * @return This builder for chaining.
     */
    public Builder clearClassNameNum() {
      // Clearing bit 0x800 lets buildPartial0 leave the message's 0.
      bitField0_ = (bitField0_ & ~0x00000800);
      classNameNum_ = 0;
      onChanged();
      return this;
    }

    private int code_ = 0;
    /**
     * <pre>
     * 消息响应码
     * </pre>
     *
     * <code>.profiler.ProfileResponseCode code = 30;</code>
     * @return The enum numeric value on the wire for code.
     */
    @Override public int getCodeValue() {
      return code_;
    }
    /**
     * <pre>
     * 消息响应码
     * </pre>
     *
     * <code>.profiler.ProfileResponseCode code = 30;</code>
     * @param value The enum numeric value on the wire for code to set.
     * @return This builder for chaining.
     */
    public Builder setCodeValue(int value) {
      // Any int is accepted, including numbers ProfileResponseCode has no constant for.
      code_ = value;
      bitField0_ |= 0x00001000;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 消息响应码
     * </pre>
     *
     * <code>.profiler.ProfileResponseCode code = 30;</code>
     * @return The code.
     */
    @Override
    public ProfileResponseCode getCode() {
      // Unknown raw numbers come back as UNRECOGNIZED, as in the message.
      ProfileResponseCode result = ProfileResponseCode.forNumber(code_);
      return result == null ? ProfileResponseCode.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     * 消息响应码
     * </pre>
     *
     * <code>.profiler.ProfileResponseCode code = 30;</code>
     * @param value The code to set.
     * @return This builder for chaining.
     */
    public Builder setCode(ProfileResponseCode value) {
      // Null is rejected before the code or its bit change.
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00001000;
      code_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 消息响应码
     * </pre>
     *
     * <code>.profiler.ProfileResponseCode code = 30;</code>
     * @return This builder for chaining.
     */
    public Builder clearCode() {
      // Clearing bit 0x1000 leaves the message's initializer value of 0.
      bitField0_ = (bitField0_ & ~0x00001000);
      code_ = 0;
      onChanged();
      return this;
    }
    /**
     * Overridden only to return Builder for chaining.
     */
    @Override
    public final Builder setUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }


    // @@protoc_insertion_point(builder_scope:profiler.ProfileResponse)
  }

  // @@protoc_insertion_point(class_scope:profiler.ProfileResponse)
  private static final ProfileResponse DEFAULT_INSTANCE;
  static {
    // Built once when the class loads; it is the shared empty message that getDefaultInstance
    // returns and that mergeFrom and toBuilder test by identity.
    DEFAULT_INSTANCE = new ProfileResponse();
  }

  public static ProfileResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Parses by filling a fresh builder; on any failure the thrown exception carries buildPartial()
   * of what was read so far as its unfinished message.
   */
  private static final com.google.protobuf.Parser<ProfileResponse>
      PARSER = new com.google.protobuf.AbstractParser<ProfileResponse>() {
    @Override
    public ProfileResponse parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      Builder builder = newBuilder();
      try {
        // mergeFrom does the tag-by-tag work; this wrapper only translates failures.
        builder.mergeFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (com.google.protobuf.UninitializedMessageException e) {
        // UninitializedMessageException is turned into InvalidProtocolBufferException so callers
        // handle a single exception type.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (java.io.IOException e) {
        // Any other I/O failure is wrapped the same way, with the partial message attached.
        throw new com.google.protobuf.InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // buildPartial skips the initialization check, which makes no field checks for this message
      // anyway.
      return builder.buildPartial();
    }
  };

  /**
   * Gives other code the same shared parser, e.g. for nesting this message in another one's parse.
   */
  public static com.google.protobuf.Parser<ProfileResponse> parser() {
    return PARSER;
  }

  @Override
  public com.google.protobuf.Parser<ProfileResponse> getParserForType() {
    return PARSER;
  }

  /**
   * Same shared empty instance as getDefaultInstance.
   */
  @Override
  public ProfileResponse getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
