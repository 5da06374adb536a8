/*
 * Holds one immutable profiling command as a protobuf message: a collection type, a list of
 * ProfilingPoint entries, several numeric and boolean settings, and a one-of slot holding at most
 * one of four nested payloads. Messages are assembled in the nested Builder. The Builder keeps
 * plain values, a bitmask of explicitly set scalars, and lazily created field builders, and
 * buildPartial copies that state into a new message. Incoming bytes pass through PARSER, which
 * drives Builder.mergeFrom over the tag stream. Outgoing bytes come from writeTo, whose per-field
 * conditions must match getSerializedSize. Built messages expose no setters, which is why their
 * size and hash code can be cached after the first computation.
 */
package com.huawei.thor.profiler.message;

/**
 * Getters on the built message read the private fields directly and never allocate, except that
 * the one-of getters fall back to shared default instances.
 */
public final class ProfileCommand extends
    com.google.protobuf.GeneratedMessageV3 implements
    // @@protoc_insertion_point(message_implements:profiler.ProfileCommand)
    ProfileCommandOrBuilder {
private static final long serialVersionUID = 0L;
  // Use ProfileCommand.newBuilder() to construct.
  private ProfileCommand(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
    // Every field starts at its Java default here. Builder.buildPartial then copies in the list,
    // the flagged scalars and the one-of, in that order.
    super(builder);
  }
  /**
   * Used for DEFAULT_INSTANCE and by newInstance. The list starts as the shared immutable empty
   * list, so an unset repeated field allocates nothing and cannot be appended to.
   */
  private ProfileCommand() {
    type_ = 0;
    profilingPoints_ = java.util.Collections.emptyList();
    vendor_ = 0;
  }

  @Override
  @SuppressWarnings({"unused"})
  protected java.lang.Object newInstance(
      UnusedPrivateParameter unused) {
    // Reflective creation hook of the protobuf base class; it yields a fresh default-valued
    // message, not DEFAULT_INSTANCE itself.
    return new ProfileCommand();
  }

  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    // The message and its Builder return the same descriptor from WireMessages, and the reflection
    // paths (setField, clearField, the accessor table) rely on that agreement.
    return WireMessages.internal_static_profiler_ProfileCommand_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // ensureFieldAccessorsInitialized binds the reflective accessors to this class and its Builder
    // on first use, so descriptor-driven get and set calls reach the typed methods below.
    return WireMessages.internal_static_profiler_ProfileCommand_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            ProfileCommand.class, ProfileCommand.Builder.class);
  }

  /**
   * Field number of the one-of member held in content_, or 0 when none. Only 0, 4, 9, 10 and 11
   * are ever stored, and the getters cast content_ to the type matching this number without
   * further checks.
   */
  private int contentCase_ = 0;
  /**
   * Untyped slot shared by the four one-of members. Reading it as the wrong type would throw
   * ClassCastException, so every access is guarded by a contentCase_ test.
   */
  private java.lang.Object content_;
  /**
   * Names the one-of cases by their field numbers, which equal the matching *_FIELD_NUMBER
   * constants, so switches on contentCase_ and on this enum agree.
   */
  public enum ContentCase
      implements com.google.protobuf.Internal.EnumLite,
          com.google.protobuf.AbstractMessageLite.InternalOneOfEnum {
    USERINFO(4),
    HOTSPOTANALYSISPARAM(9),
    METHODTRACINGQUERYPARAM(10),
    ANALYSISMETHOD(11),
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
    @java.lang.Deprecated
    public static ContentCase valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Any number outside the five cases yields null. For example, forNumber(5) is null even though
     * 5 is a field of this message, because field 5 is a plain bool outside the one-of.
     */
    public static ContentCase forNumber(int value) {
      switch (value) {
        case 4: return USERINFO;
        case 9: return HOTSPOTANALYSISPARAM;
        case 10: return METHODTRACINGQUERYPARAM;
        case 11: return ANALYSISMETHOD;
        case 0: return CONTENT_NOT_SET;
        default: return null;
      }
    }
    public int getNumber() {
      return this.value;
    }
  };

  public ContentCase
  getContentCase() {
    // Because contentCase_ only ever holds one of the five known numbers, this translation does
    // not return null for a built message.
    return ContentCase.forNumber(
        contentCase_);
  }

  /**
   * Field numbers serve three roles: they are mixed into hashCode, they form the high bits of each
   * wire tag, and for the one-of they double as the case values.
   */
  public static final int TYPE_FIELD_NUMBER = 1;
  /**
   * Kept as the raw enum number rather than the constant, so a number ProfileType does not define
   * survives parsing and re-serialization unchanged.
   */
  private int type_;
  /**
   * <pre>
   *数据采集类型
   * </pre>
   *
   * <code>.profiler.ProfileType type = 1;</code>
   * @return The enum numeric value on the wire for type.
   */
  @java.lang.Override public int getTypeValue() {
    return type_;
  }
  /**
   * <pre>
   *数据采集类型
   * </pre>
   *
   * <code>.profiler.ProfileType type = 1;</code>
   * @return The type.
   */
  @java.lang.Override public ProfileType getType() {
    // For a number not defined in ProfileType, forNumber returns null. Mapping that to
    // UNRECOGNIZED keeps this getter from returning null, while getTypeValue still exposes the raw
    // number.
    ProfileType result = ProfileType.forNumber(type_);
    return result == null ? ProfileType.UNRECOGNIZED : result;
  }

  public static final int PROFILINGPOINTS_FIELD_NUMBER = 2;
  /**
   * The built message hands this list straight to callers. buildPartialRepeatedFields therefore
   * stores either a read-only wrapper or the field builder's built list here.
   */
  private java.util.List<ProfilingPoint> profilingPoints_;
  /**
   * <pre>
   *记录数据采集地址点信息
   * </pre>
   *
   * <code>repeated .profiler.ProfilingPoint profilingPoints = 2;</code>
   */
  @java.lang.Override
  public java.util.List<ProfilingPoint> getProfilingPointsList() {
    return profilingPoints_;
  }
  /**
   * <pre>
   *记录数据采集地址点信息
   * </pre>
   *
   * <code>repeated .profiler.ProfilingPoint profilingPoints = 2;</code>
   */
  @java.lang.Override
  public java.util.List<? extends ProfilingPointOrBuilder>
      getProfilingPointsOrBuilderList() {
    return profilingPoints_;
  }
  /**
   * <pre>
   *记录数据采集地址点信息
   * </pre>
   *
   * <code>repeated .profiler.ProfilingPoint profilingPoints = 2;</code>
   */
  @java.lang.Override
  public int getProfilingPointsCount() {
    return profilingPoints_.size();
  }
  /**
   * <pre>
   *记录数据采集地址点信息
   * </pre>
   *
   * <code>repeated .profiler.ProfilingPoint profilingPoints = 2;</code>
   */
  @java.lang.Override
  public ProfilingPoint getProfilingPoints(int index) {
    // An index outside 0 to count minus one throws IndexOutOfBoundsException from the list.
    return profilingPoints_.get(index);
  }
  /**
   * <pre>
   *记录数据采集地址点信息
   * </pre>
   *
   * <code>repeated .profiler.ProfilingPoint profilingPoints = 2;</code>
   */
  @java.lang.Override
  public ProfilingPointOrBuilder getProfilingPointsOrBuilder(
      int index) {
    return profilingPoints_.get(index);
  }

  public static final int THRESHOLD_FIELD_NUMBER = 3;
  /**
   * A uint64 on the wire held in a signed long. Values above Long.MAX_VALUE read back negative;
   * for example, 2^64-1 appears as -1, so use Long.compareUnsigned when ordering matters.
   */
  private long threshold_;
  /**
   * <pre>
   *相同堆栈聚合超过一定阈值
   * </pre>
   *
   * <code>uint64 threshold = 3;</code>
   * @return The threshold.
   */
  @java.lang.Override
  public long getThreshold() {
    return threshold_;
  }

  public static final int USERINFO_FIELD_NUMBER = 4;
  /**
   * <pre>
   *利用spring boot能力注册的用户信息
   * </pre>
   *
   * <code>.profiler.SpringBootUserInfo userInfo = 4;</code>
   * @return Whether the userInfo field is set.
   */
  @java.lang.Override
  public boolean hasUserInfo() {
    // Presence of a one-of member depends only on the case number. A userInfo set to an
    // all-default message still reports true here, and writeTo still emits it as an empty record.
    return contentCase_ == 4;
  }
  /**
   * <pre>
   *利用spring boot能力注册的用户信息
   * </pre>
   *
   * <code>.profiler.SpringBootUserInfo userInfo = 4;</code>
   * @return The userInfo.
   */
  @java.lang.Override
  public SpringBootUserInfo getUserInfo() {
    // When another member or no member is active, the shared default instance comes back instead
    // of null. Only hasUserInfo can tell "unset" apart from "set but empty".
    if (contentCase_ == 4) {
       return (SpringBootUserInfo) content_;
    }
    return SpringBootUserInfo.getDefaultInstance();
  }
  /**
   * <pre>
   *利用spring boot能力注册的用户信息
   * </pre>
   *
   * <code>.profiler.SpringBootUserInfo userInfo = 4;</code>
   */
  @java.lang.Override
  public SpringBootUserInfoOrBuilder getUserInfoOrBuilder() {
    // A built message holds no field builders, so the or-builder view is simply the stored
    // message.
    if (contentCase_ == 4) {
       return (SpringBootUserInfo) content_;
    }
    return SpringBootUserInfo.getDefaultInstance();
  }

  public static final int HOTSPOTANALYSISPARAM_FIELD_NUMBER = 9;
  /**
   * <pre>
   *热点分析
   * </pre>
   *
   * <code>.profiler.HotspotAnalysisParam hotspotAnalysisParam = 9;</code>
   * @return Whether the hotspotAnalysisParam field is set.
   */
  @java.lang.Override
  public boolean hasHotspotAnalysisParam() {
    // Case 9 is checked the same way, so at most one of the four has-methods can return true at a
    // time.
    return contentCase_ == 9;
  }
  /**
   * <pre>
   *热点分析
   * </pre>
   *
   * <code>.profiler.HotspotAnalysisParam hotspotAnalysisParam = 9;</code>
   * @return The hotspotAnalysisParam.
   */
  @java.lang.Override
  public HotspotAnalysisParam getHotspotAnalysisParam() {
    // The cast is safe only because contentCase_ 9 is set exclusively alongside a
    // HotspotAnalysisParam value.
    if (contentCase_ == 9) {
       return (HotspotAnalysisParam) content_;
    }
    return HotspotAnalysisParam.getDefaultInstance();
  }
  /**
   * <pre>
   *热点分析
   * </pre>
   *
   * <code>.profiler.HotspotAnalysisParam hotspotAnalysisParam = 9;</code>
   */
  @java.lang.Override
  public HotspotAnalysisParamOrBuilder getHotspotAnalysisParamOrBuilder() {
    if (contentCase_ == 9) {
       return (HotspotAnalysisParam) content_;
    }
    return HotspotAnalysisParam.getDefaultInstance();
  }

  public static final int METHODTRACINGQUERYPARAM_FIELD_NUMBER = 10;
  /**
   * <pre>
   * 方法追踪查询
   * </pre>
   *
   * <code>.profiler.MethodTracingQueryParam methodTracingQueryParam = 10;</code>
   * @return Whether the methodTracingQueryParam field is set.
   */
  @java.lang.Override
  public boolean hasMethodTracingQueryParam() {
    // Case 10 follows the same presence rule as the other one-of members.
    return contentCase_ == 10;
  }
  /**
   * <pre>
   * 方法追踪查询
   * </pre>
   *
   * <code>.profiler.MethodTracingQueryParam methodTracingQueryParam = 10;</code>
   * @return The methodTracingQueryParam.
   */
  @java.lang.Override
  public MethodTracingQueryParam getMethodTracingQueryParam() {
    // Returns the default MethodTracingQueryParam whenever another member or none is active.
    if (contentCase_ == 10) {
       return (MethodTracingQueryParam) content_;
    }
    return MethodTracingQueryParam.getDefaultInstance();
  }
  /**
   * <pre>
   * 方法追踪查询
   * </pre>
   *
   * <code>.profiler.MethodTracingQueryParam methodTracingQueryParam = 10;</code>
   */
  @java.lang.Override
  public MethodTracingQueryParamOrBuilder getMethodTracingQueryParamOrBuilder() {
    if (contentCase_ == 10) {
       return (MethodTracingQueryParam) content_;
    }
    return MethodTracingQueryParam.getDefaultInstance();
  }

  public static final int ANALYSISMETHOD_FIELD_NUMBER = 11;
  /**
   * <pre>
   * 线程堆栈分析
   * </pre>
   *
   * <code>.profiler.AnalysisMethod analysisMethod = 11;</code>
   * @return Whether the analysisMethod field is set.
   */
  @java.lang.Override
  public boolean hasAnalysisMethod() {
    // Case 11 follows the same presence rule as the other one-of members.
    return contentCase_ == 11;
  }
  /**
   * <pre>
   * 线程堆栈分析
   * </pre>
   *
   * <code>.profiler.AnalysisMethod analysisMethod = 11;</code>
   * @return The analysisMethod.
   */
  @java.lang.Override
  public AnalysisMethod getAnalysisMethod() {
    // Returns the default AnalysisMethod whenever another member or none is active.
    if (contentCase_ == 11) {
       return (AnalysisMethod) content_;
    }
    return AnalysisMethod.getDefaultInstance();
  }
  /**
   * <pre>
   * 线程堆栈分析
   * </pre>
   *
   * <code>.profiler.AnalysisMethod analysisMethod = 11;</code>
   */
  @java.lang.Override
  public AnalysisMethodOrBuilder getAnalysisMethodOrBuilder() {
    if (contentCase_ == 11) {
       return (AnalysisMethod) content_;
    }
    return AnalysisMethod.getDefaultInstance();
  }

  public static final int STACKTRACESWITCH_FIELD_NUMBER = 5;
  /**
   * A proto3 bool without presence tracking: false is both the default and "not sent", so a
   * receiver cannot distinguish the two.
   */
  private boolean stackTraceSwitch_;
  /**
   * <pre>
   * 控制SpringBoot堆栈采集开关
   * </pre>
   *
   * <code>bool stackTraceSwitch = 5;</code>
   * @return The stackTraceSwitch.
   */
  @java.lang.Override
  public boolean getStackTraceSwitch() {
    return stackTraceSwitch_;
  }

  public static final int VENDOR_FIELD_NUMBER = 6;
  /**
   * Kept as a raw number, like type_. writeTo treats a value equal to SupportedVendor.GENERIC's
   * number as the default and omits it.
   */
  private int vendor_;
  /**
   * <pre>
   * VENDOR用于Tracing厂商字段
   * </pre>
   *
   * <code>.profiler.SupportedVendor vendor = 6;</code>
   * @return The enum numeric value on the wire for vendor.
   */
  @java.lang.Override public int getVendorValue() {
    return vendor_;
  }
  /**
   * <pre>
   * VENDOR用于Tracing厂商字段
   * </pre>
   *
   * <code>.profiler.SupportedVendor vendor = 6;</code>
   * @return The vendor.
   */
  @java.lang.Override public SupportedVendor getVendor() {
    SupportedVendor result = SupportedVendor.forNumber(vendor_);
    return result == null ? SupportedVendor.UNRECOGNIZED : result;
  }

  public static final int TRACESTARTTIME_FIELD_NUMBER = 7;
  /**
   * A uint64 with no presence tracking: 0 is never written, so a receiver reads an absent value as
   * 0.
   */
  private long traceStartTime_;
  /**
   * <pre>
   *初始化profiling的时间为http请求进来的时间
   * </pre>
   *
   * <code>uint64 traceStartTime = 7;</code>
   * @return The traceStartTime.
   */
  @java.lang.Override
  public long getTraceStartTime() {
    return traceStartTime_;
  }

  public static final int STACKDEPTHNUM_FIELD_NUMBER = 8;
  /**
   * A uint64 with no presence tracking: 0 is never written, so a receiver reads an absent value as
   * 0.
   */
  private long stackDepthNum_;
  /**
   * <pre>
   *采集堆栈的栈深
   * </pre>
   *
   * <code>uint64 stackDepthNum = 8;</code>
   * @return The stackDepthNum.
   */
  @java.lang.Override
  public long getStackDepthNum() {
    return stackDepthNum_;
  }

  /**
   * -1 means not yet checked, and 1 means checked and initialized.
   */
  private byte memoizedIsInitialized = -1;
  @java.lang.Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // This message declares no required fields, so the first call caches 1 and every call returns
    // true.
    memoizedIsInitialized = 1;
    return true;
  }

  @java.lang.Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Fields are written in field-number order: the one-of member 4 lands between 3 and 5, and 9,
    // 10 and 11 follow 8. Scalars equal to their defaults are skipped, because proto3 readers
    // treat a missing scalar as the default. For example, a command with only threshold 100
    // encodes as tag byte 24 followed by the varint 100, two bytes in all.
    if (type_ != ProfileType.NONE.getNumber()) {
      output.writeEnum(1, type_);
    }
    // Each point becomes its own tag-18 record in list order. An empty list writes nothing.
    for (int i = 0; i < profilingPoints_.size(); i++) {
      output.writeMessage(2, profilingPoints_.get(i));
    }
    if (threshold_ != 0L) {
      output.writeUInt64(3, threshold_);
    }
    // The one-of is written by case number only, so at most one of fields 4, 9, 10 and 11 appears
    // in the output.
    if (contentCase_ == 4) {
      output.writeMessage(4, (SpringBootUserInfo) content_);
    }
    // A true bool costs two bytes: tag 40 and the value 1.
    if (stackTraceSwitch_ != false) {
      output.writeBool(5, stackTraceSwitch_);
    }
    // A vendor equal to GENERIC's number is treated as the default and omitted.
    if (vendor_ != SupportedVendor.GENERIC.getNumber()) {
      output.writeEnum(6, vendor_);
    }
    if (traceStartTime_ != 0L) {
      output.writeUInt64(7, traceStartTime_);
    }
    if (stackDepthNum_ != 0L) {
      output.writeUInt64(8, stackDepthNum_);
    }
    if (contentCase_ == 9) {
      output.writeMessage(9, (HotspotAnalysisParam) content_);
    }
    if (contentCase_ == 10) {
      output.writeMessage(10, (MethodTracingQueryParam) content_);
    }
    if (contentCase_ == 11) {
      output.writeMessage(11, (AnalysisMethod) content_);
    }
    // Fields the parser did not recognize are re-emitted last, so data this code does not
    // understand is kept through a parse and write round trip.
    getUnknownFields().writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    // memoizedSize starts at -1. The total is cached because writing this message inside another
    // needs its length before its bytes, and the message cannot change afterward.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // Each condition here must mirror the matching one in writeTo. If a field were written but not
    // counted, length prefixes built from this value would disagree with the emitted bytes.
    if (type_ != ProfileType.NONE.getNumber()) {
      size += com.google.protobuf.CodedOutputStream
        .computeEnumSize(1, type_);
    }
    // Each element costs a tag byte, a varint length prefix and its own size. For example, a
    // 10-byte point adds 1 + 1 + 10 = 12.
    for (int i = 0; i < profilingPoints_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(2, profilingPoints_.get(i));
    }
    // Size depends on magnitude: threshold 100 takes 1 tag byte plus 1 varint byte, while a
    // negative long, meaning a value of 2^63 or more, takes 1 + 10.
    if (threshold_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeUInt64Size(3, threshold_);
    }
    if (contentCase_ == 4) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(4, (SpringBootUserInfo) content_);
    }
    if (stackTraceSwitch_ != false) {
      size += com.google.protobuf.CodedOutputStream
        .computeBoolSize(5, stackTraceSwitch_);
    }
    if (vendor_ != SupportedVendor.GENERIC.getNumber()) {
      size += com.google.protobuf.CodedOutputStream
        .computeEnumSize(6, vendor_);
    }
    if (traceStartTime_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeUInt64Size(7, traceStartTime_);
    }
    if (stackDepthNum_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeUInt64Size(8, stackDepthNum_);
    }
    if (contentCase_ == 9) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(9, (HotspotAnalysisParam) content_);
    }
    if (contentCase_ == 10) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(10, (MethodTracingQueryParam) content_);
    }
    if (contentCase_ == 11) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(11, (AnalysisMethod) content_);
    }
    size += getUnknownFields().getSerializedSize();
    // memoizedSize belongs to the base class. Once set, later calls return it at once, which holds
    // only because the built message never changes.
    memoizedSize = size;
    return size;
  }

  @java.lang.Override
  public boolean equals(final java.lang.Object obj) {
    // The identity check comes first. An argument of another type is passed to the base class
    // comparison instead of returning false outright.
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof ProfileCommand)) {
      return super.equals(obj);
    }
    ProfileCommand other = (ProfileCommand) obj;

    // Enums are compared by raw number. Two messages carrying the same undefined type number are
    // equal, even though both getType calls return UNRECOGNIZED.
    if (type_ != other.type_) return false;
    if (!getProfilingPointsList()
        .equals(other.getProfilingPointsList())) return false;
    if (getThreshold()
        != other.getThreshold()) return false;
    if (getStackTraceSwitch()
        != other.getStackTraceSwitch()) return false;
    if (vendor_ != other.vendor_) return false;
    if (getTraceStartTime()
        != other.getTraceStartTime()) return false;
    if (getStackDepthNum()
        != other.getStackDepthNum()) return false;
    // The case must match before payloads are compared. That way the switch below never compares
    // one member against another member's default instance.
    if (!getContentCase().equals(other.getContentCase())) return false;
    switch (contentCase_) {
      case 4:
        if (!getUserInfo()
            .equals(other.getUserInfo())) return false;
        break;
      case 9:
        if (!getHotspotAnalysisParam()
            .equals(other.getHotspotAnalysisParam())) return false;
        break;
      case 10:
        if (!getMethodTracingQueryParam()
            .equals(other.getMethodTracingQueryParam())) return false;
        break;
      case 11:
        if (!getAnalysisMethod()
            .equals(other.getAnalysisMethod())) return false;
        break;
      case 0:
      default:
    }
    // Unknown fields count too, so two messages that differ only in unrecognized data are unequal.
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @java.lang.Override
  public int hashCode() {
    // A stored 0 means "not computed". A hash that truly comes out as 0 is recomputed on every
    // call, which is slower but still correct.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Each field mixes in its field number with multiplier 37 and its value with 53, so equal
    // values in different fields contribute differently; int overflow simply wraps. For example,
    // after the descriptor step gives h, type 2 yields h = 37*h + 1 and then h = 53*h + 2. The
    // fields follow equals one for one, as the equals/hashCode contract requires.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + TYPE_FIELD_NUMBER;
    hash = (53 * hash) + type_;
    // The list is mixed in only when non-empty. Any two empty lists are equal under equals, and
    // they also hash alike.
    if (getProfilingPointsCount() > 0) {
      hash = (37 * hash) + PROFILINGPOINTS_FIELD_NUMBER;
      hash = (53 * hash) + getProfilingPointsList().hashCode();
    }
    hash = (37 * hash) + THRESHOLD_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getThreshold());
    hash = (37 * hash) + STACKTRACESWITCH_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
        getStackTraceSwitch());
    hash = (37 * hash) + VENDOR_FIELD_NUMBER;
    hash = (53 * hash) + vendor_;
    hash = (37 * hash) + TRACESTARTTIME_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getTraceStartTime());
    hash = (37 * hash) + STACKDEPTHNUM_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getStackDepthNum());
    // Only the active one-of member contributes, and its field number is mixed in first, so
    // identical payloads in different members hash apart.
    switch (contentCase_) {
      case 4:
        hash = (37 * hash) + USERINFO_FIELD_NUMBER;
        hash = (53 * hash) + getUserInfo().hashCode();
        break;
      case 9:
        hash = (37 * hash) + HOTSPOTANALYSISPARAM_FIELD_NUMBER;
        hash = (53 * hash) + getHotspotAnalysisParam().hashCode();
        break;
      case 10:
        hash = (37 * hash) + METHODTRACINGQUERYPARAM_FIELD_NUMBER;
        hash = (53 * hash) + getMethodTracingQueryParam().hashCode();
        break;
      case 11:
        hash = (37 * hash) + ANALYSISMETHOD_FIELD_NUMBER;
        hash = (53 * hash) + getAnalysisMethod().hashCode();
        break;
      case 0:
      default:
    }
    // Unknown fields take part in the hash, just as they take part in equals.
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Every byte-based entry point delegates to PARSER. Malformed input raises
   * InvalidProtocolBufferException carrying whatever was decoded before the error.
   */
  public static ProfileCommand parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ProfileCommand parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ProfileCommand parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ProfileCommand parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ProfileCommand parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ProfileCommand parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * Stream variants go through parseWithIOException, so a failure of the stream itself is reported
   * as IOException rather than as a protocol error.
   */
  public static ProfileCommand parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static ProfileCommand parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix and then exactly that many bytes, so several messages can follow
   * one another on one stream. The writer must use writeDelimitedTo to produce that prefix.
   */
  public static ProfileCommand parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static ProfileCommand parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static ProfileCommand parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static ProfileCommand parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @java.lang.Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // toBuilder on DEFAULT_INSTANCE takes its cheap branch and returns an empty Builder without
    // merging.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(ProfileCommand prototype) {
    // Merging the prototype into an empty builder copies only its non-default scalars, list
    // entries, active one-of member and unknown fields.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @java.lang.Override
  public Builder toBuilder() {
    // Merging the default instance would change nothing, so it is skipped by an identity test; any
    // other message is merged field by field into a fresh Builder.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @java.lang.Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // The parent is notified of changes made through this Builder, which matters when it edits a
    // message nested inside another builder.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * <pre>
   *Console 控制台->agent
   * </pre>
   *
   * Protobuf type {@code profiler.ProfileCommand}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:profiler.ProfileCommand)
      ProfileCommandOrBuilder {
    /**
     * Builder state mirrors the message fields plus bitField0_. The repeated list and each one-of
     * member are held either as plain values or inside lazily created field builders. The two
     * forms of the same field are never used at once, and every accessor checks which form is
     * current.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return WireMessages.internal_static_profiler_ProfileCommand_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return WireMessages.internal_static_profiler_ProfileCommand_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ProfileCommand.class, ProfileCommand.Builder.class);
    }

    // Construct using com.huawei.thor.profiler.message.ProfileCommand.newBuilder()
    private Builder() {
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
    }
    @java.lang.Override
    public Builder clear() {
      // Resets every field to its default and drops every set-bit.
      super.clear();
      bitField0_ = 0;
      type_ = 0;

      if (profilingPointsBuilder_ == null) {
        profilingPoints_ = java.util.Collections.emptyList();
      } else {
        // profilingPoints_ must stay null while profilingPointsBuilder_ exists, because every list
        // accessor consults the field builder first. The field builder is emptied in place rather
        // than discarded.
        profilingPoints_ = null;
        profilingPointsBuilder_.clear();
      }
      // Clearing bit 0x2 marks the empty list as shared. The next add then copies it through
      // ensureProfilingPointsIsMutable instead of writing into Collections.emptyList, which would
      // throw UnsupportedOperationException.
      bitField0_ = (bitField0_ & ~0x00000002);
      threshold_ = 0L;

      // Existing one-of field builders are emptied but kept. contentCase_ is reset to 0 below, so
      // none counts as set until a setter or getXBuilder call selects it again.
      if (userInfoBuilder_ != null) {
        userInfoBuilder_.clear();
      }
      if (hotspotAnalysisParamBuilder_ != null) {
        hotspotAnalysisParamBuilder_.clear();
      }
      if (methodTracingQueryParamBuilder_ != null) {
        methodTracingQueryParamBuilder_.clear();
      }
      if (analysisMethodBuilder_ != null) {
        analysisMethodBuilder_.clear();
      }
      stackTraceSwitch_ = false;

      vendor_ = 0;

      traceStartTime_ = 0L;

      stackDepthNum_ = 0L;

      // Resetting the case and the slot together keeps the one-of state consistent: a zero case
      // with a leftover content_ would still be ignored, but only because every getter tests the
      // case first.
      contentCase_ = 0;
      content_ = null;
      return this;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return WireMessages.internal_static_profiler_ProfileCommand_descriptor;
    }

    @java.lang.Override
    public ProfileCommand getDefaultInstanceForType() {
      return ProfileCommand.getDefaultInstance();
    }

    @java.lang.Override
    public ProfileCommand build() {
      // The message's isInitialized always returns true, so for this type build never throws and
      // yields the same message as buildPartial.
      ProfileCommand result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @java.lang.Override
    public ProfileCommand buildPartial() {
      // The message starts with default fields. Then the list, the flagged scalars and the one-of
      // are copied in, and onBuilt informs the base class that the current state has been handed
      // out.
      ProfileCommand result = new ProfileCommand(this);
      buildPartialRepeatedFields(result);
      // buildPartialRepeatedFields runs first and clears bit 0x2. A builder that only added points
      // therefore reaches this test with bitField0_ at 0 and skips buildPartial0.
      if (bitField0_ != 0) { buildPartial0(result); }
      buildPartialOneofs(result);
      onBuilt();
      return result;
    }

    private void buildPartialRepeatedFields(ProfileCommand result) {
      if (profilingPointsBuilder_ == null) {
        // A privately owned list is wrapped read-only and the ownership bit is cleared, so message
        // and builder may share the list. Any later edit through the builder copies it first
        // instead of altering the built message.
        if (((bitField0_ & 0x00000002) != 0)) {
          profilingPoints_ = java.util.Collections.unmodifiableList(profilingPoints_);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.profilingPoints_ = profilingPoints_;
      } else {
        // In field-builder mode, the list is produced from the nested builders' current messages
        // at this moment.
        result.profilingPoints_ = profilingPointsBuilder_.build();
      }
    }

    private void buildPartial0(ProfileCommand result) {
      // Only scalars whose bit is set are copied. An unset scalar stays at the constructor
      // default, which equals what the builder holds anyway, since clearing a field also zeroes
      // it; the bits save work without changing results.
      int from_bitField0_ = bitField0_;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.type_ = type_;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.threshold_ = threshold_;
      }
      if (((from_bitField0_ & 0x00000080) != 0)) {
        result.stackTraceSwitch_ = stackTraceSwitch_;
      }
      if (((from_bitField0_ & 0x00000100) != 0)) {
        result.vendor_ = vendor_;
      }
      if (((from_bitField0_ & 0x00000200) != 0)) {
        result.traceStartTime_ = traceStartTime_;
      }
      if (((from_bitField0_ & 0x00000400) != 0)) {
        result.stackDepthNum_ = stackDepthNum_;
      }
    }

    private void buildPartialOneofs(ProfileCommand result) {
      // The plain slot is copied first. It is then overwritten by the active member's field
      // builder, if one exists, because while that builder is live the value lives there and
      // content_ holds no valid payload for this case.
      result.contentCase_ = contentCase_;
      result.content_ = this.content_;
      // Only the builder matching the active case is built. Builders of inactive members may still
      // hold earlier data, and that data is ignored.
      if (contentCase_ == 4 &&
          userInfoBuilder_ != null) {
        result.content_ = userInfoBuilder_.build();
      }
      if (contentCase_ == 9 &&
          hotspotAnalysisParamBuilder_ != null) {
        result.content_ = hotspotAnalysisParamBuilder_.build();
      }
      if (contentCase_ == 10 &&
          methodTracingQueryParamBuilder_ != null) {
        result.content_ = methodTracingQueryParamBuilder_.build();
      }
      if (contentCase_ == 11 &&
          analysisMethodBuilder_ != null) {
        result.content_ = analysisMethodBuilder_.build();
      }
    }

    @java.lang.Override
    public Builder clone() {
      // These overrides only narrow the return type to this Builder so reflective edits can be
      // chained; the work is done by the base class.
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
    @java.lang.Override
    public Builder mergeFrom(com.google.protobuf.Message other) {
      // A Message of this exact type takes the typed path below. Any other message goes through
      // the base class's descriptor-driven merge.
      if (other instanceof ProfileCommand) {
        return mergeFrom((ProfileCommand)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(ProfileCommand other) {
      // Merging the default instance changes nothing, so an identity test skips the field walk.
      if (other == ProfileCommand.getDefaultInstance()) return this;
      // Proto3 merge rule: a scalar from other overwrites this one only when other's value differs
      // from the default. For example, this threshold 500 merged with other threshold 0 stays 500,
      // while other threshold 7 replaces it.
      if (other.type_ != 0) {
        setTypeValue(other.getTypeValue());
      }
      if (profilingPointsBuilder_ == null) {
        if (!other.profilingPoints_.isEmpty()) {
          // An empty list here simply adopts other's list by reference and clears the ownership
          // bit, so it is copied before any change. Otherwise the lists are concatenated, with
          // this builder's points first.
          if (profilingPoints_.isEmpty()) {
            profilingPoints_ = other.profilingPoints_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensureProfilingPointsIsMutable();
            profilingPoints_.addAll(other.profilingPoints_);
          }
          onChanged();
        }
      } else {
        if (!other.profilingPoints_.isEmpty()) {
          // An empty field builder is disposed and replaced by other's list for the same sharing
          // shortcut. The static flag alwaysUseFieldBuilders in GeneratedMessageV3, when on,
          // recreates the field builder straight away.
          if (profilingPointsBuilder_.isEmpty()) {
            profilingPointsBuilder_.dispose();
            profilingPointsBuilder_ = null;
            profilingPoints_ = other.profilingPoints_;
            bitField0_ = (bitField0_ & ~0x00000002);
            profilingPointsBuilder_ = 
              com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getProfilingPointsFieldBuilder() : null;
          } else {
            // A non-empty field builder appends other's points after its own.
            profilingPointsBuilder_.addAllMessages(other.profilingPoints_);
          }
        }
      }
      // Zero thresholds in other are ignored under the same merge rule as type.
      if (other.getThreshold() != 0L) {
        setThreshold(other.getThreshold());
      }
      if (other.getStackTraceSwitch() != false) {
        setStackTraceSwitch(other.getStackTraceSwitch());
      }
      if (other.vendor_ != 0) {
        setVendorValue(other.getVendorValue());
      }
      if (other.getTraceStartTime() != 0L) {
        setTraceStartTime(other.getTraceStartTime());
      }
      if (other.getStackDepthNum() != 0L) {
        setStackDepthNum(other.getStackDepthNum());
      }
      // If other holds a one-of member, it is merged into the same member here or replaces
      // whatever member was active. Each mergeX call ends by setting contentCase_ to its own
      // number.
      switch (other.getContentCase()) {
        case USERINFO: {
          mergeUserInfo(other.getUserInfo());
          break;
        }
        case HOTSPOTANALYSISPARAM: {
          mergeHotspotAnalysisParam(other.getHotspotAnalysisParam());
          break;
        }
        case METHODTRACINGQUERYPARAM: {
          mergeMethodTracingQueryParam(other.getMethodTracingQueryParam());
          break;
        }
        case ANALYSISMETHOD: {
          mergeAnalysisMethod(other.getAnalysisMethod());
          break;
        }
        case CONTENT_NOT_SET: {
          break;
        }
      }
      // Unknown fields are combined rather than replaced. onChanged then notifies a parent
      // builder, if any, of the whole merge.
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @java.lang.Override
    public final boolean isInitialized() {
      // With no required fields, a builder is always ready to build.
      return true;
    }

    @java.lang.Override
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // A registry is demanded even though this message reads no extensions. Passing null fails
      // before any input is consumed.
      if (extensionRegistry == null) {
        throw new java.lang.NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at end of input, which ends the loop. Each tag packs the field
          // number and wire type as number*8 + type: for example, 8 is field 1 as a varint, 18 is
          // field 2 length-delimited, and 90 is field 11 length-delimited.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 8: {
              // readEnum keeps the raw number, so an undefined value is stored as is rather than
              // dropped. The set-bit makes buildPartial0 copy it.
              type_ = input.readEnum();
              bitField0_ |= 0x00000001;
              break;
            } // case 8
            case 18: {
              // Each field-2 record appends one point, so repeated records accumulate in stream
              // order.
              ProfilingPoint m =
                  input.readMessage(
                      ProfilingPoint.parser(),
                      extensionRegistry);
              if (profilingPointsBuilder_ == null) {
                ensureProfilingPointsIsMutable();
                profilingPoints_.add(m);
              } else {
                profilingPointsBuilder_.addMessage(m);
              }
              break;
            } // case 18
            case 24: {
              threshold_ = input.readUInt64();
              bitField0_ |= 0x00000004;
              break;
            } // case 24
            case 34: {
              // Parsing merges into the userInfo field builder, and getUserInfoFieldBuilder also
              // makes 4 the active case. A later record for 9, 10 or 11 switches the member, while
              // a second record for 4 merges into the first, as protobuf requires for embedded
              // messages.
              input.readMessage(
                  getUserInfoFieldBuilder().getBuilder(),
                  extensionRegistry);
              contentCase_ = 4;
              break;
            } // case 34
            case 40: {
              stackTraceSwitch_ = input.readBool();
              bitField0_ |= 0x00000080;
              break;
            } // case 40
            case 48: {
              vendor_ = input.readEnum();
              bitField0_ |= 0x00000100;
              break;
            } // case 48
            case 56: {
              // Read into a signed long with no range check, so any 64-bit value is accepted,
              // including those that show up negative.
              traceStartTime_ = input.readUInt64();
              bitField0_ |= 0x00000200;
              break;
            } // case 56
            case 64: {
              stackDepthNum_ = input.readUInt64();
              bitField0_ |= 0x00000400;
              break;
            } // case 64
            case 74: {
              // As with userInfo, getHotspotAnalysisParamFieldBuilder selects case 9 before the
              // bytes are merged into its builder.
              input.readMessage(
                  getHotspotAnalysisParamFieldBuilder().getBuilder(),
                  extensionRegistry);
              contentCase_ = 9;
              break;
            } // case 74
            case 82: {
              input.readMessage(
                  getMethodTracingQueryParamFieldBuilder().getBuilder(),
                  extensionRegistry);
              contentCase_ = 10;
              break;
            } // case 82
            case 90: {
              input.readMessage(
                  getAnalysisMethodFieldBuilder().getBuilder(),
                  extensionRegistry);
              contentCase_ = 11;
              break;
            } // case 90
            default: {
              // Unrecognized tags go into the unknown-field set so writeTo can emit them later.
              // parseUnknownField returns false only for an end-group tag, which also ends this
              // message.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // unwrapIOException turns a protocol exception that wraps a stream failure back into that
        // IOException; other protocol errors pass through unchanged.
        throw e.unwrapIOException();
      } finally {
        // onChanged runs even when parsing fails, so a parent builder still learns about the
        // fields merged before the error.
        onChanged();
      } // finally
      return this;
    }
    /**
     * Builder-side one-of state. While the active member has a field builder, the value lives in
     * that builder and content_ is null.
     */
    private int contentCase_ = 0;
    private java.lang.Object content_;
    public ContentCase
        getContentCase() {
      return ContentCase.forNumber(
          contentCase_);
    }

    /**
     * Drops the active member without touching any field builder. The getters test contentCase_
     * first, so they report no member afterward.
     */
    public Builder clearContent() {
      contentCase_ = 0;
      content_ = null;
      onChanged();
      return this;
    }

    /**
     * Bit layout: 0x1 type, 0x2 list ownership, 0x4 threshold, 0x80 stackTraceSwitch, 0x100
     * vendor, 0x200 traceStartTime, 0x400 stackDepthNum. All but 0x2 only tell buildPartial0 which
     * scalars to copy.
     */
    private int bitField0_;

    private int type_ = 0;
    /**
     * <pre>
     *数据采集类型
     * </pre>
     *
     * <code>.profiler.ProfileType type = 1;</code>
     * @return The enum numeric value on the wire for type.
     */
    @java.lang.Override public int getTypeValue() {
      return type_;
    }
    /**
     * <pre>
     *数据采集类型
     * </pre>
     *
     * <code>.profiler.ProfileType type = 1;</code>
     * @param value The enum numeric value on the wire for type to set.
     * @return This builder for chaining.
     */
    public Builder setTypeValue(int value) {
      // Accepts any int, including numbers ProfileType does not define. Such a value is serialized
      // unchanged and reads back as UNRECOGNIZED from getType.
      type_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *数据采集类型
     * </pre>
     *
     * <code>.profiler.ProfileType type = 1;</code>
     * @return The type.
     */
    @java.lang.Override
    public ProfileType getType() {
      ProfileType result = ProfileType.forNumber(type_);
      return result == null ? ProfileType.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     *数据采集类型
     * </pre>
     *
     * <code>.profiler.ProfileType type = 1;</code>
     * @param value The type to set.
     * @return This builder for chaining.
     */
    public Builder setType(ProfileType value) {
      // Null is rejected before any state changes, so a failed call leaves the builder as it was.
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
     *数据采集类型
     * </pre>
     *
     * <code>.profiler.ProfileType type = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearType() {
      // Clearing both the bit and the value returns type to exactly the state of a fresh builder.
      bitField0_ = (bitField0_ & ~0x00000001);
      type_ = 0;
      onChanged();
      return this;
    }

    /**
     * Three states are possible: a shared read-only list (bit 0x2 clear), a privately owned
     * ArrayList (bit set), or null while profilingPointsBuilder_ owns the elements.
     */
    private java.util.List<ProfilingPoint> profilingPoints_ =
      java.util.Collections.emptyList();
    private void ensureProfilingPointsIsMutable() {
      // Copy-on-write: the first change after adopting or building copies the shared list. For
      // example, a list of 3 points adopted from another message is copied into a new ArrayList
      // before a fourth is added, leaving the source untouched.
      if (!((bitField0_ & 0x00000002) != 0)) {
        profilingPoints_ = new java.util.ArrayList<ProfilingPoint>(profilingPoints_);
        bitField0_ |= 0x00000002;
       }
    }

    /**
     * Created lazily by getProfilingPointsFieldBuilder when a caller asks for nested builders;
     * from then on every list method routes through it.
     */
    private com.google.protobuf.RepeatedFieldBuilderV3<
        ProfilingPoint, ProfilingPoint.Builder, ProfilingPointOrBuilder> profilingPointsBuilder_;

    /**
     * <pre>
     *记录数据采集地址点信息
     * </pre>
     *
     * <code>repeated .profiler.ProfilingPoint profilingPoints = 2;</code>
     */
    public java.util.List<ProfilingPoint> getProfilingPointsList() {
      if (profilingPointsBuilder_ == null) {
        // A read-only view, so callers cannot bypass ensureProfilingPointsIsMutable and the
        // ownership bit.
        return java.util.Collections.unmodifiableList(profilingPoints_);
      } else {
        return profilingPointsBuilder_.getMessageList();
      }
    }
    /**
     * <pre>
     *记录数据采集地址点信息
     * </pre>
     *
     * <code>repeated .profiler.ProfilingPoint profilingPoints = 2;</code>
     */
    public int getProfilingPointsCount() {
      if (profilingPointsBuilder_ == null) {
        return profilingPoints_.size();
      } else {
        return profilingPointsBuilder_.getCount();
      }
    }
    /**
     * <pre>
     *记录数据采集地址点信息
     * </pre>
     *
     * <code>repeated .profiler.ProfilingPoint profilingPoints = 2;</code>
     */
    public ProfilingPoint getProfilingPoints(int index) {
      if (profilingPointsBuilder_ == null) {
        return profilingPoints_.get(index);
      } else {
        return profilingPointsBuilder_.getMessage(index);
      }
    }
    /**
     * <pre>
     *记录数据采集地址点信息
     * </pre>
     *
     * <code>repeated .profiler.ProfilingPoint profilingPoints = 2;</code>
     */
    public Builder setProfilingPoints(
        int index, ProfilingPoint value) {
      if (profilingPointsBuilder_ == null) {
        // On the plain-list path, null is rejected before the list is copied or changed.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureProfilingPointsIsMutable();
        profilingPoints_.set(index, value);
        onChanged();
      } else {
        profilingPointsBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <pre>
     *记录数据采集地址点信息
     * </pre>
     *
     * <code>repeated .profiler.ProfilingPoint profilingPoints = 2;</code>
     */
    public Builder setProfilingPoints(
        int index, ProfilingPoint.Builder builderForValue) {
      if (profilingPointsBuilder_ == null) {
        ensureProfilingPointsIsMutable();
        // builderForValue is built at call time, so later edits to that builder do not reach this
        // list.
        profilingPoints_.set(index, builderForValue.build());
        onChanged();
      } else {
        profilingPointsBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     *记录数据采集地址点信息
     * </pre>
     *
     * <code>repeated .profiler.ProfilingPoint profilingPoints = 2;</code>
     */
    public Builder addProfilingPoints(ProfilingPoint value) {
      if (profilingPointsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureProfilingPointsIsMutable();
        // Appends at the end, so points keep insertion order on the wire.
        profilingPoints_.add(value);
        onChanged();
      } else {
        profilingPointsBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <pre>
     *记录数据采集地址点信息
     * </pre>
     *
     * <code>repeated .profiler.ProfilingPoint profilingPoints = 2;</code>
     */
    public Builder addProfilingPoints(
        int index, ProfilingPoint value) {
      if (profilingPointsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureProfilingPointsIsMutable();
        // Inserting at an index shifts later points up by one; an index above the current count
        // throws IndexOutOfBoundsException.
        profilingPoints_.add(index, value);
        onChanged();
      } else {
        profilingPointsBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <pre>
     *记录数据采集地址点信息
     * </pre>
     *
     * <code>repeated .profiler.ProfilingPoint profilingPoints = 2;</code>
     */
    public Builder addProfilingPoints(
        ProfilingPoint.Builder builderForValue) {
      if (profilingPointsBuilder_ == null) {
        ensureProfilingPointsIsMutable();
        profilingPoints_.add(builderForValue.build());
        onChanged();
      } else {
        profilingPointsBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     *记录数据采集地址点信息
     * </pre>
     *
     * <code>repeated .profiler.ProfilingPoint profilingPoints = 2;</code>
     */
    public Builder addProfilingPoints(
        int index, ProfilingPoint.Builder builderForValue) {
      if (profilingPointsBuilder_ == null) {
        ensureProfilingPointsIsMutable();
        profilingPoints_.add(index, builderForValue.build());
        onChanged();
      } else {
        profilingPointsBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     *记录数据采集地址点信息
     * </pre>
     *
     * <code>repeated .profiler.ProfilingPoint profilingPoints = 2;</code>
     */
    public Builder addAllProfilingPoints(
        java.lang.Iterable<? extends ProfilingPoint> values) {
      if (profilingPointsBuilder_ == null) {
        ensureProfilingPointsIsMutable();
        // Elements are appended in iteration order after the existing points.
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, profilingPoints_);
        onChanged();
      } else {
        profilingPointsBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <pre>
     *记录数据采集地址点信息
     * </pre>
     *
     * <code>repeated .profiler.ProfilingPoint profilingPoints = 2;</code>
     */
    public Builder clearProfilingPoints() {
      if (profilingPointsBuilder_ == null) {
        // Returns to the shared empty list with the ownership bit clear, the same state a fresh
        // builder starts in.
        profilingPoints_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        onChanged();
      } else {
        profilingPointsBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     *记录数据采集地址点信息
     * </pre>
     *
     * <code>repeated .profiler.ProfilingPoint profilingPoints = 2;</code>
     */
    public Builder removeProfilingPoints(int index) {
      if (profilingPointsBuilder_ == null) {
        ensureProfilingPointsIsMutable();
        // Later points shift down one position. An index outside 0 to count minus one throws
        // IndexOutOfBoundsException.
        profilingPoints_.remove(index);
        onChanged();
      } else {
        profilingPointsBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <pre>
     *记录数据采集地址点信息
     * </pre>
     *
     * <code>repeated .profiler.ProfilingPoint profilingPoints = 2;</code>
     */
    public ProfilingPoint.Builder getProfilingPointsBuilder(
        int index) {
      // Switches the field to field-builder mode. Edits made through the returned nested builder
      // appear in the next build.
      return getProfilingPointsFieldBuilder().getBuilder(index);
    }
    /**
     * <pre>
     *记录数据采集地址点信息
     * </pre>
     *
     * <code>repeated .profiler.ProfilingPoint profilingPoints = 2;</code>
     */
    public ProfilingPointOrBuilder getProfilingPointsOrBuilder(
        int index) {
      if (profilingPointsBuilder_ == null) {
        return profilingPoints_.get(index);  } else {
        return profilingPointsBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <pre>
     *记录数据采集地址点信息
     * </pre>
     *
     * <code>repeated .profiler.ProfilingPoint profilingPoints = 2;</code>
     */
    public java.util.List<? extends ProfilingPointOrBuilder>
         getProfilingPointsOrBuilderList() {
      if (profilingPointsBuilder_ != null) {
        return profilingPointsBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(profilingPoints_);
      }
    }
    /**
     * <pre>
     *记录数据采集地址点信息
     * </pre>
     *
     * <code>repeated .profiler.ProfilingPoint profilingPoints = 2;</code>
     */
    public ProfilingPoint.Builder addProfilingPointsBuilder() {
      // Appends a default point and returns its builder, so the caller can fill it in place.
      return getProfilingPointsFieldBuilder().addBuilder(
          ProfilingPoint.getDefaultInstance());
    }
    /**
     * <pre>
     *记录数据采集地址点信息
     * </pre>
     *
     * <code>repeated .profiler.ProfilingPoint profilingPoints = 2;</code>
     */
    public ProfilingPoint.Builder addProfilingPointsBuilder(
        int index) {
      return getProfilingPointsFieldBuilder().addBuilder(
          index, ProfilingPoint.getDefaultInstance());
    }
    /**
     * <pre>
     *记录数据采集地址点信息
     * </pre>
     *
     * <code>repeated .profiler.ProfilingPoint profilingPoints = 2;</code>
     */
    public java.util.List<ProfilingPoint.Builder>
         getProfilingPointsBuilderList() {
      return getProfilingPointsFieldBuilder().getBuilderList();
    }
    private com.google.protobuf.RepeatedFieldBuilderV3<
        ProfilingPoint, ProfilingPoint.Builder, ProfilingPointOrBuilder>
        getProfilingPointsFieldBuilder() {
      if (profilingPointsBuilder_ == null) {
        // The new field builder takes over the current list. The ownership bit tells it whether
        // the list may be changed directly or must be copied first.
        profilingPointsBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
            ProfilingPoint, ProfilingPoint.Builder, ProfilingPointOrBuilder>(
                profilingPoints_,
                ((bitField0_ & 0x00000002) != 0),
                getParentForChildren(),
                isClean());
        // Nulled because only one of the plain list and the field builder may hold the elements at
        // a time.
        profilingPoints_ = null;
      }
      return profilingPointsBuilder_;
    }

    private long threshold_ ;
    /**
     * <pre>
     *相同堆栈聚合超过一定阈值
     * </pre>
     *
     * <code>uint64 threshold = 3;</code>
     * @return The threshold.
     */
    @java.lang.Override
    public long getThreshold() {
      return threshold_;
    }
    /**
     * <pre>
     *相同堆栈聚合超过一定阈值
     * </pre>
     *
     * <code>uint64 threshold = 3;</code>
     * @param value The threshold to set.
     * @return This builder for chaining.
     */
    public Builder setThreshold(long value) {

      // Setting 0 still sets bit 0x4 and copies 0 into the message, but writeTo omits it, so on
      // the wire it is the same as never setting it.
      threshold_ = value;
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *相同堆栈聚合超过一定阈值
     * </pre>
     *
     * <code>uint64 threshold = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearThreshold() {
      bitField0_ = (bitField0_ & ~0x00000004);
      threshold_ = 0L;
      onChanged();
      return this;
    }

    private com.google.protobuf.SingleFieldBuilderV3<
        SpringBootUserInfo, SpringBootUserInfo.Builder, SpringBootUserInfoOrBuilder> userInfoBuilder_;
    /**
     * <pre>
     *利用spring boot能力注册的用户信息
     * </pre>
     *
     * <code>.profiler.SpringBootUserInfo userInfo = 4;</code>
     * @return Whether the userInfo field is set.
     */
    @java.lang.Override
    public boolean hasUserInfo() {
      return contentCase_ == 4;
    }
    /**
     * <pre>
     *利用spring boot能力注册的用户信息
     * </pre>
     *
     * <code>.profiler.SpringBootUserInfo userInfo = 4;</code>
     * @return The userInfo.
     */
    @java.lang.Override
    public SpringBootUserInfo getUserInfo() {
      // Reads through the field builder when one exists, since the value lives there. An inactive
      // case yields the default instance either way.
      if (userInfoBuilder_ == null) {
        if (contentCase_ == 4) {
          return (SpringBootUserInfo) content_;
        }
        return SpringBootUserInfo.getDefaultInstance();
      } else {
        if (contentCase_ == 4) {
          return userInfoBuilder_.getMessage();
        }
        return SpringBootUserInfo.getDefaultInstance();
      }
    }
    /**
     * <pre>
     *利用spring boot能力注册的用户信息
     * </pre>
     *
     * <code>.profiler.SpringBootUserInfo userInfo = 4;</code>
     */
    public Builder setUserInfo(SpringBootUserInfo value) {
      // Overwriting contentCase_ replaces whichever member was active. For example, after
      // setHotspotAnalysisParam(h) then setUserInfo(u), only u is built.
      if (userInfoBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        content_ = value;
        onChanged();
      } else {
        userInfoBuilder_.setMessage(value);
      }
      contentCase_ = 4;
      return this;
    }
    /**
     * <pre>
     *利用spring boot能力注册的用户信息
     * </pre>
     *
     * <code>.profiler.SpringBootUserInfo userInfo = 4;</code>
     */
    public Builder setUserInfo(
        SpringBootUserInfo.Builder builderForValue) {
      if (userInfoBuilder_ == null) {
        // The argument is built at call time, so later changes to builderForValue are not seen.
        content_ = builderForValue.build();
        onChanged();
      } else {
        userInfoBuilder_.setMessage(builderForValue.build());
      }
      contentCase_ = 4;
      return this;
    }
    /**
     * <pre>
     *利用spring boot能力注册的用户信息
     * </pre>
     *
     * <code>.profiler.SpringBootUserInfo userInfo = 4;</code>
     */
    public Builder mergeUserInfo(SpringBootUserInfo value) {
      if (userInfoBuilder_ == null) {
        // A real merge happens only when userInfo is already active and is not the shared default
        // instance; otherwise value is stored as is. The merge produces a new message rather than
        // altering the old one, since built messages are immutable.
        if (contentCase_ == 4 &&
            content_ != SpringBootUserInfo.getDefaultInstance()) {
          content_ = SpringBootUserInfo.newBuilder((SpringBootUserInfo) content_)
              .mergeFrom(value).buildPartial();
        } else {
          content_ = value;
        }
        onChanged();
      } else {
        // With a field builder, an inactive case means the builder may still hold earlier data.
        // setMessage therefore replaces that data instead of merging into it.
        if (contentCase_ == 4) {
          userInfoBuilder_.mergeFrom(value);
        } else {
          userInfoBuilder_.setMessage(value);
        }
      }
      contentCase_ = 4;
      return this;
    }
    /**
     * <pre>
     *利用spring boot能力注册的用户信息
     * </pre>
     *
     * <code>.profiler.SpringBootUserInfo userInfo = 4;</code>
     */
    public Builder clearUserInfo() {
      // Clears the one-of only when userInfo is the active member. Calling it while
      // hotspotAnalysisParam is set changes nothing, although an existing userInfo field builder
      // is emptied regardless.
      if (userInfoBuilder_ == null) {
        if (contentCase_ == 4) {
          contentCase_ = 0;
          content_ = null;
          onChanged();
        }
      } else {
        if (contentCase_ == 4) {
          contentCase_ = 0;
          content_ = null;
        }
        userInfoBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     *利用spring boot能力注册的用户信息
     * </pre>
     *
     * <code>.profiler.SpringBootUserInfo userInfo = 4;</code>
     */
    public SpringBootUserInfo.Builder getUserInfoBuilder() {
      // Calling this selects userInfo as the active member even if the caller never edits the
      // result. A later build then contains an empty userInfo and none of the other three members.
      return getUserInfoFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     *利用spring boot能力注册的用户信息
     * </pre>
     *
     * <code>.profiler.SpringBootUserInfo userInfo = 4;</code>
     */
    @java.lang.Override
    public SpringBootUserInfoOrBuilder getUserInfoOrBuilder() {
      // The field builder is consulted only when userInfo is active, because an inactive member's
      // builder may hold earlier data.
      if ((contentCase_ == 4) && (userInfoBuilder_ != null)) {
        return userInfoBuilder_.getMessageOrBuilder();
      } else {
        if (contentCase_ == 4) {
          return (SpringBootUserInfo) content_;
        }
        return SpringBootUserInfo.getDefaultInstance();
      }
    }
    /**
     * <pre>
     *利用spring boot能力注册的用户信息
     * </pre>
     *
     * <code>.profiler.SpringBootUserInfo userInfo = 4;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        SpringBootUserInfo, SpringBootUserInfo.Builder, SpringBootUserInfoOrBuilder>
        getUserInfoFieldBuilder() {
      // If another member was active, content_ is first replaced by the default instance, so the
      // new field builder does not wrap an object of the wrong type.
      if (userInfoBuilder_ == null) {
        if (!(contentCase_ == 4)) {
          content_ = SpringBootUserInfo.getDefaultInstance();
        }
        userInfoBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            SpringBootUserInfo, SpringBootUserInfo.Builder, SpringBootUserInfoOrBuilder>(
                (SpringBootUserInfo) content_,
                getParentForChildren(),
                isClean());
        // Nulled because the field builder now owns the value, and every getter reads from it.
        content_ = null;
      }
      contentCase_ = 4;
      onChanged();
      return userInfoBuilder_;
    }

    private com.google.protobuf.SingleFieldBuilderV3<
        HotspotAnalysisParam, HotspotAnalysisParam.Builder, HotspotAnalysisParamOrBuilder> hotspotAnalysisParamBuilder_;
    /**
     * <pre>
     *热点分析
     * </pre>
     *
     * <code>.profiler.HotspotAnalysisParam hotspotAnalysisParam = 9;</code>
     * @return Whether the hotspotAnalysisParam field is set.
     */
    @java.lang.Override
    public boolean hasHotspotAnalysisParam() {
      return contentCase_ == 9;
    }
    /**
     * <pre>
     *热点分析
     * </pre>
     *
     * <code>.profiler.HotspotAnalysisParam hotspotAnalysisParam = 9;</code>
     * @return The hotspotAnalysisParam.
     */
    @java.lang.Override
    public HotspotAnalysisParam getHotspotAnalysisParam() {
      // Follows getUserInfo's lookup, keyed on case 9. For example, setUserInfo(u) followed by
      // setHotspotAnalysisParam(h) leaves contentCase_ at 9, so getUserInfo now returns the
      // default instance.
      if (hotspotAnalysisParamBuilder_ == null) {
        if (contentCase_ == 9) {
          return (HotspotAnalysisParam) content_;
        }
        return HotspotAnalysisParam.getDefaultInstance();
      } else {
        if (contentCase_ == 9) {
          return hotspotAnalysisParamBuilder_.getMessage();
        }
        return HotspotAnalysisParam.getDefaultInstance();
      }
    }
    /**
     * <pre>
     *热点分析
     * </pre>
     *
     * <code>.profiler.HotspotAnalysisParam hotspotAnalysisParam = 9;</code>
     */
    public Builder setHotspotAnalysisParam(HotspotAnalysisParam value) {
      // Null is rejected on the plain path before the case changes, so a failed call leaves the
      // previous member in place.
      if (hotspotAnalysisParamBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        content_ = value;
        onChanged();
      } else {
        hotspotAnalysisParamBuilder_.setMessage(value);
      }
      contentCase_ = 9;
      return this;
    }
    /**
     * <pre>
     *热点分析
     * </pre>
     *
     * <code>.profiler.HotspotAnalysisParam hotspotAnalysisParam = 9;</code>
     */
    public Builder setHotspotAnalysisParam(
        HotspotAnalysisParam.Builder builderForValue) {
      if (hotspotAnalysisParamBuilder_ == null) {
        content_ = builderForValue.build();
        onChanged();
      } else {
        hotspotAnalysisParamBuilder_.setMessage(builderForValue.build());
      }
      contentCase_ = 9;
      return this;
    }
    /**
     * <pre>
     *热点分析
     * </pre>
     *
     * <code>.profiler.HotspotAnalysisParam hotspotAnalysisParam = 9;</code>
     */
    public Builder mergeHotspotAnalysisParam(HotspotAnalysisParam value) {
      if (hotspotAnalysisParamBuilder_ == null) {
        // Merges into the existing value only when case 9 is active and holds a real message.
        // Merging into the shared default would gain nothing, so the argument is stored directly.
        if (contentCase_ == 9 &&
            content_ != HotspotAnalysisParam.getDefaultInstance()) {
          content_ = HotspotAnalysisParam.newBuilder((HotspotAnalysisParam) content_)
              .mergeFrom(value).buildPartial();
        } else {
          content_ = value;
        }
        onChanged();
      } else {
        // A field builder for an inactive member may hold leftovers, hence replace rather than
        // merge.
        if (contentCase_ == 9) {
          hotspotAnalysisParamBuilder_.mergeFrom(value);
        } else {
          hotspotAnalysisParamBuilder_.setMessage(value);
        }
      }
      contentCase_ = 9;
      return this;
    }
    /**
     * <pre>
     *热点分析
     * </pre>
     *
     * <code>.profiler.HotspotAnalysisParam hotspotAnalysisParam = 9;</code>
     */
    public Builder clearHotspotAnalysisParam() {
      // Does nothing to the one-of when another member is active; only an existing case-9 field
      // builder is emptied.
      if (hotspotAnalysisParamBuilder_ == null) {
        if (contentCase_ == 9) {
          contentCase_ = 0;
          content_ = null;
          onChanged();
        }
      } else {
        if (contentCase_ == 9) {
          contentCase_ = 0;
          content_ = null;
        }
        hotspotAnalysisParamBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     *热点分析
     * </pre>
     *
     * <code>.profiler.HotspotAnalysisParam hotspotAnalysisParam = 9;</code>
     */
    public HotspotAnalysisParam.Builder getHotspotAnalysisParamBuilder() {
      // Selects case 9 as a side effect, which drops any other member from the next build.
      return getHotspotAnalysisParamFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     *热点分析
     * </pre>
     *
     * <code>.profiler.HotspotAnalysisParam hotspotAnalysisParam = 9;</code>
     */
    @java.lang.Override
    public HotspotAnalysisParamOrBuilder getHotspotAnalysisParamOrBuilder() {
      if ((contentCase_ == 9) && (hotspotAnalysisParamBuilder_ != null)) {
        return hotspotAnalysisParamBuilder_.getMessageOrBuilder();
      } else {
        if (contentCase_ == 9) {
          return (HotspotAnalysisParam) content_;
        }
        return HotspotAnalysisParam.getDefaultInstance();
      }
    }
    /**
     * <pre>
     *热点分析
     * </pre>
     *
     * <code>.profiler.HotspotAnalysisParam hotspotAnalysisParam = 9;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        HotspotAnalysisParam, HotspotAnalysisParam.Builder, HotspotAnalysisParamOrBuilder>
        getHotspotAnalysisParamFieldBuilder() {
      if (hotspotAnalysisParamBuilder_ == null) {
        // The swap to the default instance keeps the cast below valid when another member was
        // active.
        if (!(contentCase_ == 9)) {
          content_ = HotspotAnalysisParam.getDefaultInstance();
        }
        hotspotAnalysisParamBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            HotspotAnalysisParam, HotspotAnalysisParam.Builder, HotspotAnalysisParamOrBuilder>(
                (HotspotAnalysisParam) content_,
                getParentForChildren(),
                isClean());
        content_ = null;
      }
      contentCase_ = 9;
      onChanged();
      return hotspotAnalysisParamBuilder_;
    }

    private com.google.protobuf.SingleFieldBuilderV3<
        MethodTracingQueryParam, MethodTracingQueryParam.Builder, MethodTracingQueryParamOrBuilder> methodTracingQueryParamBuilder_;
    /**
     * <pre>
     * 方法追踪查询
     * </pre>
     *
     * <code>.profiler.MethodTracingQueryParam methodTracingQueryParam = 10;</code>
     * @return Whether the methodTracingQueryParam field is set.
     */
    @java.lang.Override
    public boolean hasMethodTracingQueryParam() {
      return contentCase_ == 10;
    }
    /**
     * <pre>
     * 方法追踪查询
     * </pre>
     *
     * <code>.profiler.MethodTracingQueryParam methodTracingQueryParam = 10;</code>
     * @return The methodTracingQueryParam.
     */
    @java.lang.Override
    public MethodTracingQueryParam getMethodTracingQueryParam() {
      // Reads the field builder when it exists; an inactive case yields the default
      // MethodTracingQueryParam.
      if (methodTracingQueryParamBuilder_ == null) {
        if (contentCase_ == 10) {
          return (MethodTracingQueryParam) content_;
        }
        return MethodTracingQueryParam.getDefaultInstance();
      } else {
        if (contentCase_ == 10) {
          return methodTracingQueryParamBuilder_.getMessage();
        }
        return MethodTracingQueryParam.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * 方法追踪查询
     * </pre>
     *
     * <code>.profiler.MethodTracingQueryParam methodTracingQueryParam = 10;</code>
     */
    public Builder setMethodTracingQueryParam(MethodTracingQueryParam value) {
      // Setting this member moves contentCase_ to 10 and displaces any other one-of member.
      if (methodTracingQueryParamBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        content_ = value;
        onChanged();
      } else {
        methodTracingQueryParamBuilder_.setMessage(value);
      }
      contentCase_ = 10;
      return this;
    }
    /**
     * <pre>
     * 方法追踪查询
     * </pre>
     *
     * <code>.profiler.MethodTracingQueryParam methodTracingQueryParam = 10;</code>
     */
    public Builder setMethodTracingQueryParam(
        MethodTracingQueryParam.Builder builderForValue) {
      if (methodTracingQueryParamBuilder_ == null) {
        content_ = builderForValue.build();
        onChanged();
      } else {
        methodTracingQueryParamBuilder_.setMessage(builderForValue.build());
      }
      contentCase_ = 10;
      return this;
    }
    /**
     * <pre>
     * 方法追踪查询
     * </pre>
     *
     * <code>.profiler.MethodTracingQueryParam methodTracingQueryParam = 10;</code>
     */
    public Builder mergeMethodTracingQueryParam(MethodTracingQueryParam value) {
      if (methodTracingQueryParamBuilder_ == null) {
        // Merges only into an active, non-default case-10 value; otherwise the argument becomes
        // the value.
        if (contentCase_ == 10 &&
            content_ != MethodTracingQueryParam.getDefaultInstance()) {
          content_ = MethodTracingQueryParam.newBuilder((MethodTracingQueryParam) content_)
              .mergeFrom(value).buildPartial();
        } else {
          content_ = value;
        }
        onChanged();
      } else {
        // With a field builder, merge into it only when case 10 is active, since an inactive
        // builder may hold leftovers.
        if (contentCase_ == 10) {
          methodTracingQueryParamBuilder_.mergeFrom(value);
        } else {
          methodTracingQueryParamBuilder_.setMessage(value);
        }
      }
      contentCase_ = 10;
      return this;
    }
    /**
     * <pre>
     * 方法追踪查询
     * </pre>
     *
     * <code>.profiler.MethodTracingQueryParam methodTracingQueryParam = 10;</code>
     */
    public Builder clearMethodTracingQueryParam() {
      // Affects the one-of only if case 10 is active; an existing case-10 field builder is emptied
      // regardless.
      if (methodTracingQueryParamBuilder_ == null) {
        if (contentCase_ == 10) {
          contentCase_ = 0;
          content_ = null;
          onChanged();
        }
      } else {
        if (contentCase_ == 10) {
          contentCase_ = 0;
          content_ = null;
        }
        methodTracingQueryParamBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * 方法追踪查询
     * </pre>
     *
     * <code>.profiler.MethodTracingQueryParam methodTracingQueryParam = 10;</code>
     */
    public MethodTracingQueryParam.Builder getMethodTracingQueryParamBuilder() {
      // Selects case 10 even if the returned builder is never edited, leaving an empty member in
      // the next build.
      return getMethodTracingQueryParamFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * 方法追踪查询
     * </pre>
     *
     * <code>.profiler.MethodTracingQueryParam methodTracingQueryParam = 10;</code>
     */
    @java.lang.Override
    public MethodTracingQueryParamOrBuilder getMethodTracingQueryParamOrBuilder() {
      if ((contentCase_ == 10) && (methodTracingQueryParamBuilder_ != null)) {
        return methodTracingQueryParamBuilder_.getMessageOrBuilder();
      } else {
        if (contentCase_ == 10) {
          return (MethodTracingQueryParam) content_;
        }
        return MethodTracingQueryParam.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * 方法追踪查询
     * </pre>
     *
     * <code>.profiler.MethodTracingQueryParam methodTracingQueryParam = 10;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        MethodTracingQueryParam, MethodTracingQueryParam.Builder, MethodTracingQueryParamOrBuilder>
        getMethodTracingQueryParamFieldBuilder() {
      if (methodTracingQueryParamBuilder_ == null) {
        // Another active member's value is swapped for the default before wrapping, so the cast to
        // MethodTracingQueryParam holds.
        if (!(contentCase_ == 10)) {
          content_ = MethodTracingQueryParam.getDefaultInstance();
        }
        methodTracingQueryParamBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            MethodTracingQueryParam, MethodTracingQueryParam.Builder, MethodTracingQueryParamOrBuilder>(
                (MethodTracingQueryParam) content_,
                getParentForChildren(),
                isClean());
        content_ = null;
      }
      contentCase_ = 10;
      onChanged();
      return methodTracingQueryParamBuilder_;
    }

    private com.google.protobuf.SingleFieldBuilderV3<
        AnalysisMethod, AnalysisMethod.Builder, AnalysisMethodOrBuilder> analysisMethodBuilder_;
    /**
     * <pre>
     * 线程堆栈分析
     * </pre>
     *
     * <code>.profiler.AnalysisMethod analysisMethod = 11;</code>
     * @return Whether the analysisMethod field is set.
     */
    @java.lang.Override
    public boolean hasAnalysisMethod() {
      return contentCase_ == 11;
    }
    /**
     * <pre>
     * 线程堆栈分析
     * </pre>
     *
     * <code>.profiler.AnalysisMethod analysisMethod = 11;</code>
     * @return The analysisMethod.
     */
    @java.lang.Override
    public AnalysisMethod getAnalysisMethod() {
      // Reads the field builder when it exists; an inactive case yields the default
      // AnalysisMethod.
      if (analysisMethodBuilder_ == null) {
        if (contentCase_ == 11) {
          return (AnalysisMethod) content_;
        }
        return AnalysisMethod.getDefaultInstance();
      } else {
        if (contentCase_ == 11) {
          return analysisMethodBuilder_.getMessage();
        }
        return AnalysisMethod.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * 线程堆栈分析
     * </pre>
     *
     * <code>.profiler.AnalysisMethod analysisMethod = 11;</code>
     */
    public Builder setAnalysisMethod(AnalysisMethod value) {
      // Setting this member moves contentCase_ to 11 and displaces any other one-of member.
      if (analysisMethodBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        content_ = value;
        onChanged();
      } else {
        analysisMethodBuilder_.setMessage(value);
      }
      contentCase_ = 11;
      return this;
    }
    /**
     * <pre>
     * 线程堆栈分析
     * </pre>
     *
     * <code>.profiler.AnalysisMethod analysisMethod = 11;</code>
     */
    public Builder setAnalysisMethod(
        AnalysisMethod.Builder builderForValue) {
      if (analysisMethodBuilder_ == null) {
        content_ = builderForValue.build();
        onChanged();
      } else {
        analysisMethodBuilder_.setMessage(builderForValue.build());
      }
      contentCase_ = 11;
      return this;
    }
    /**
     * <pre>
     * 线程堆栈分析
     * </pre>
     *
     * <code>.profiler.AnalysisMethod analysisMethod = 11;</code>
     */
    public Builder mergeAnalysisMethod(AnalysisMethod value) {
      if (analysisMethodBuilder_ == null) {
        // Merges only into an active, non-default case-11 value; otherwise the argument becomes
        // the value.
        if (contentCase_ == 11 &&
            content_ != AnalysisMethod.getDefaultInstance()) {
          content_ = AnalysisMethod.newBuilder((AnalysisMethod) content_)
              .mergeFrom(value).buildPartial();
        } else {
          content_ = value;
        }
        onChanged();
      } else {
        // With a field builder, merge into it only when case 11 is active, since an inactive
        // builder may hold leftovers.
        if (contentCase_ == 11) {
          analysisMethodBuilder_.mergeFrom(value);
        } else {
          analysisMethodBuilder_.setMessage(value);
        }
      }
      contentCase_ = 11;
      return this;
    }
    /**
     * <pre>
     * 线程堆栈分析
     * </pre>
     *
     * <code>.profiler.AnalysisMethod analysisMethod = 11;</code>
     */
    public Builder clearAnalysisMethod() {
      // Affects the one-of only if case 11 is active; an existing case-11 field builder is emptied
      // regardless.
      if (analysisMethodBuilder_ == null) {
        if (contentCase_ == 11) {
          contentCase_ = 0;
          content_ = null;
          onChanged();
        }
      } else {
        if (contentCase_ == 11) {
          contentCase_ = 0;
          content_ = null;
        }
        analysisMethodBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * 线程堆栈分析
     * </pre>
     *
     * <code>.profiler.AnalysisMethod analysisMethod = 11;</code>
     */
    public AnalysisMethod.Builder getAnalysisMethodBuilder() {
      // Selects case 11 even if the returned builder is never edited, leaving an empty member in
      // the next build.
      return getAnalysisMethodFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * 线程堆栈分析
     * </pre>
     *
     * <code>.profiler.AnalysisMethod analysisMethod = 11;</code>
     */
    @java.lang.Override
    public AnalysisMethodOrBuilder getAnalysisMethodOrBuilder() {
      if ((contentCase_ == 11) && (analysisMethodBuilder_ != null)) {
        return analysisMethodBuilder_.getMessageOrBuilder();
      } else {
        if (contentCase_ == 11) {
          return (AnalysisMethod) content_;
        }
        return AnalysisMethod.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * 线程堆栈分析
     * </pre>
     *
     * <code>.profiler.AnalysisMethod analysisMethod = 11;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        AnalysisMethod, AnalysisMethod.Builder, AnalysisMethodOrBuilder>
        getAnalysisMethodFieldBuilder() {
      if (analysisMethodBuilder_ == null) {
        // Another active member's value is swapped for the default before wrapping, so the cast to
        // AnalysisMethod holds.
        if (!(contentCase_ == 11)) {
          content_ = AnalysisMethod.getDefaultInstance();
        }
        analysisMethodBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            AnalysisMethod, AnalysisMethod.Builder, AnalysisMethodOrBuilder>(
                (AnalysisMethod) content_,
                getParentForChildren(),
                isClean());
        content_ = null;
      }
      contentCase_ = 11;
      onChanged();
      return analysisMethodBuilder_;
    }

    private boolean stackTraceSwitch_ ;
    /**
     * <pre>
     * 控制SpringBoot堆栈采集开关
     * </pre>
     *
     * <code>bool stackTraceSwitch = 5;</code>
     * @return The stackTraceSwitch.
     */
    @java.lang.Override
    public boolean getStackTraceSwitch() {
      return stackTraceSwitch_;
    }
    /**
     * <pre>
     * 控制SpringBoot堆栈采集开关
     * </pre>
     *
     * <code>bool stackTraceSwitch = 5;</code>
     * @param value The stackTraceSwitch to set.
     * @return This builder for chaining.
     */
    public Builder setStackTraceSwitch(boolean value) {

      // setStackTraceSwitch(false) and clearStackTraceSwitch produce the same bytes. They differ
      // only in bit 0x80, which decides whether buildPartial0 copies the value.
      stackTraceSwitch_ = value;
      bitField0_ |= 0x00000080;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 控制SpringBoot堆栈采集开关
     * </pre>
     *
     * <code>bool stackTraceSwitch = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearStackTraceSwitch() {
      bitField0_ = (bitField0_ & ~0x00000080);
      stackTraceSwitch_ = false;
      onChanged();
      return this;
    }

    private int vendor_ = 0;
    /**
     * <pre>
     * VENDOR用于Tracing厂商字段
     * </pre>
     *
     * <code>.profiler.SupportedVendor vendor = 6;</code>
     * @return The enum numeric value on the wire for vendor.
     */
    @java.lang.Override public int getVendorValue() {
      return vendor_;
    }
    /**
     * <pre>
     * VENDOR用于Tracing厂商字段
     * </pre>
     *
     * <code>.profiler.SupportedVendor vendor = 6;</code>
     * @param value The enum numeric value on the wire for vendor to set.
     * @return This builder for chaining.
     */
    public Builder setVendorValue(int value) {
      // Accepts any int without checking it against SupportedVendor. A value equal to GENERIC's
      // number is dropped by writeTo as the default.
      vendor_ = value;
      bitField0_ |= 0x00000100;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * VENDOR用于Tracing厂商字段
     * </pre>
     *
     * <code>.profiler.SupportedVendor vendor = 6;</code>
     * @return The vendor.
     */
    @java.lang.Override
    public SupportedVendor getVendor() {
      SupportedVendor result = SupportedVendor.forNumber(vendor_);
      return result == null ? SupportedVendor.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     * VENDOR用于Tracing厂商字段
     * </pre>
     *
     * <code>.profiler.SupportedVendor vendor = 6;</code>
     * @param value The vendor to set.
     * @return This builder for chaining.
     */
    public Builder setVendor(SupportedVendor value) {
      // Null is rejected before the bit or value changes.
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000100;
      vendor_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <pre>
     * VENDOR用于Tracing厂商字段
     * </pre>
     *
     * <code>.profiler.SupportedVendor vendor = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearVendor() {
      bitField0_ = (bitField0_ & ~0x00000100);
      // Resets to 0, the value a fresh builder and the parser leave when field 6 is absent.
      vendor_ = 0;
      onChanged();
      return this;
    }

    private long traceStartTime_ ;
    /**
     * <pre>
     *初始化profiling的时间为http请求进来的时间
     * </pre>
     *
     * <code>uint64 traceStartTime = 7;</code>
     * @return The traceStartTime.
     */
    @java.lang.Override
    public long getTraceStartTime() {
      return traceStartTime_;
    }
    /**
     * <pre>
     *初始化profiling的时间为http请求进来的时间
     * </pre>
     *
     * <code>uint64 traceStartTime = 7;</code>
     * @param value The traceStartTime to set.
     * @return This builder for chaining.
     */
    public Builder setTraceStartTime(long value) {

      // Stored without any unit or range check. A negative long goes out as a uint64 of 2^63 or
      // more and costs 10 varint bytes.
      traceStartTime_ = value;
      bitField0_ |= 0x00000200;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *初始化profiling的时间为http请求进来的时间
     * </pre>
     *
     * <code>uint64 traceStartTime = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearTraceStartTime() {
      bitField0_ = (bitField0_ & ~0x00000200);
      traceStartTime_ = 0L;
      onChanged();
      return this;
    }

    private long stackDepthNum_ ;
    /**
     * <pre>
     *采集堆栈的栈深
     * </pre>
     *
     * <code>uint64 stackDepthNum = 8;</code>
     * @return The stackDepthNum.
     */
    @java.lang.Override
    public long getStackDepthNum() {
      return stackDepthNum_;
    }
    /**
     * <pre>
     *采集堆栈的栈深
     * </pre>
     *
     * <code>uint64 stackDepthNum = 8;</code>
     * @param value The stackDepthNum to set.
     * @return This builder for chaining.
     */
    public Builder setStackDepthNum(long value) {

      // Stored as given. A value of 0 sets bit 0x400 but is omitted from the wire like an unset
      // field.
      stackDepthNum_ = value;
      bitField0_ |= 0x00000400;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *采集堆栈的栈深
     * </pre>
     *
     * <code>uint64 stackDepthNum = 8;</code>
     * @return This builder for chaining.
     */
    public Builder clearStackDepthNum() {
      bitField0_ = (bitField0_ & ~0x00000400);
      stackDepthNum_ = 0L;
      onChanged();
      return this;
    }
    @java.lang.Override
    public final Builder setUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      // Replaces the unknown-field set wholesale, whereas mergeUnknownFields combines the argument
      // with fields already held.
      return super.setUnknownFields(unknownFields);
    }

    @java.lang.Override
    public final Builder mergeUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }


    // @@protoc_insertion_point(builder_scope:profiler.ProfileCommand)
  }

  // @@protoc_insertion_point(class_scope:profiler.ProfileCommand)
  private static final ProfileCommand DEFAULT_INSTANCE;
  static {
    // Created once at class load through the private constructor. mergeFrom and toBuilder compare
    // against it by identity, so it must remain this single instance.
    DEFAULT_INSTANCE = new ProfileCommand();
  }

  public static ProfileCommand getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final com.google.protobuf.Parser<ProfileCommand>
      PARSER = new com.google.protobuf.AbstractParser<ProfileCommand>() {
    @java.lang.Override
    public ProfileCommand parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Parses into a fresh Builder and returns buildPartial rather than build, so no
      // initialization check is applied here. On any failure, the fields read so far are attached
      // to the thrown exception as the unfinished message.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (com.google.protobuf.UninitializedMessageException e) {
        // An UninitializedMessageException is converted into a protocol exception, so callers see
        // one exception type for bad input.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (java.io.IOException e) {
        // Plain I/O failures are wrapped as well, keeping the Parser contract of throwing
        // InvalidProtocolBufferException.
        throw new com.google.protobuf.InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      return builder.buildPartial();
    }
  };

  public static com.google.protobuf.Parser<ProfileCommand> parser() {
    // Returns the same stateless parser each time, so callers may share it across threads and
    // calls.
    return PARSER;
  }

  @java.lang.Override
  public com.google.protobuf.Parser<ProfileCommand> getParserForType() {
    // Lets generic protobuf code obtain this type's parser from any instance.
    return PARSER;
  }

  @java.lang.Override
  public ProfileCommand getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
