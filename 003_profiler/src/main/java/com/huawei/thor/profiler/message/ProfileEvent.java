/*
 * Holds one profiler event and converts it to and from the protobuf wire format: a class and
 * method name, a string-to-string attribute map, start and duration as unsigned 64-bit numbers,
 * lists of StackTraceMessage and JdbcConnection records, and a map of MapVal values keyed by
 * string. Messages expose no setters; callers fill the nested Builder, whose bitField0_ records
 * which fields were touched, and buildPartial hands those fields to a new ProfileEvent, sharing
 * lists and maps that are frozen first. Parsing runs the same path: PARSER creates a Builder, its
 * mergeFrom reads tagged fields from a CodedInputStream, and buildPartial yields the message.
 * writeTo and getSerializedSize emit fields in field-number order and skip empty strings and zero
 * numbers, while equals and hashCode cover the same fields plus any unknown fields kept from
 * parsing.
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
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.MapFieldBuilder;
import com.google.protobuf.MapFieldReflectionAccessor;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 * message ProfileEvent
 * </pre>
 *
 * Protobuf type {@code profiler.ProfileEvent}
 */
@SuppressWarnings("serial")
public final class ProfileEvent extends GeneratedMessageV3 implements ProfileEventOrBuilder {

    private static final long serialVersionUID = 0L;
    // Use ProfileEvent.newBuilder() to construct.
    private ProfileEvent(GeneratedMessageV3.Builder<?> builder) {
        // Used only by Builder.buildPartial; the list fields stay null until
        // buildPartialRepeatedFields assigns them, and the other fields keep their initializer
        // defaults unless buildPartial0 copies them.
        super(builder);
    }
    /**
     * Produces an all-default message: empty strings, immutable empty lists, and null map fields,
     * which internalGetAttributes and internalGetParameter read as empty maps. Both
     * DEFAULT_INSTANCE and newInstance come from here.
     */
    private ProfileEvent() {
        className_ = "";
        methodName_ = "";
        stackTraces_ = Collections.emptyList();
        jdbcConnection_ = Collections.emptyList();
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        // Returns a fresh default message rather than the shared DEFAULT_INSTANCE, so the library
        // gets an instance of its own to fill.
        return new ProfileEvent();
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // The same descriptor is returned by Builder.getDescriptor and getDescriptorForType, and
        // hashCode mixes its hash into every message hash.
        return WireMessages.internal_static_profiler_ProfileEvent_descriptor;
    }

    @SuppressWarnings({"rawtypes"})
    @Override
    protected MapFieldReflectionAccessor internalGetMapFieldReflection(
            int number) {
        // Reflection reaches map fields only by number: 3 is attributes and 7 is parameter. Any
        // other number, such as 4 for start, is not a map and raises RuntimeException.
        switch (number) {
            case 3:
                return internalGetAttributes();
            case 7:
                return internalGetParameter();
            default:
                throw new RuntimeException(
                        "Invalid map field number: " + number);
        }
    }
    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized fills the shared accessor table on first use and returns
        // the same table afterwards, so reflective getField and setField work on both this class
        // and Builder.
        return WireMessages.internal_static_profiler_ProfileEvent_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        ProfileEvent.class, ProfileEvent.Builder.class);
    }

    /**
     * Field numbers match the tags in Builder.mergeFrom, where tag = number << 3 | wire type;
     * field 1 as a length-delimited string therefore arrives as tag 10.
     */
    public static final int CLASSNAME_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a UTF-8 ByteString; each getter caches the form it produced, so
     * each conversion runs once until the other form is requested. The field is volatile so a
     * converted value stored by one thread is visible to others; a race only repeats the
     * conversion.
     */
    @SuppressWarnings("serial")
    private volatile Object className_ = "";
    /**
     * <pre>
     * 类名
     * </pre>
     *
     * <code>string className = 1;</code>
     * @return The className.
     */
    @Override
    public String getClassName() {
        Object ref = className_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            // A freshly parsed message can keep raw bytes here; the first call decodes them and
            // caches the String, so later calls take the instanceof branch.
            String s = bs.toStringUtf8();
            className_ = s;
            return s;
        }
    }
    /**
     * <pre>
     * 类名
     * </pre>
     *
     * <code>string className = 1;</code>
     * @return The bytes for className.
     */
    @Override
    public ByteString
    getClassNameBytes() {
        Object ref = className_;
        if (ref instanceof String) {
            // Encoding replaces the cache with the ByteString, which writeTo and getSerializedSize
            // then use directly; a later getClassName call decodes it again.
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            className_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int METHODNAME_FIELD_NUMBER = 2;
    @SuppressWarnings("serial")
    private volatile Object methodName_ = "";
    /**
     * <pre>
     * 方法名
     * </pre>
     *
     * <code>string methodName = 2;</code>
     * @return The methodName.
     */
    @Override
    public String getMethodName() {
        Object ref = methodName_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            // Same decode-and-cache step as getClassName, applied to methodName_.
            String s = bs.toStringUtf8();
            methodName_ = s;
            return s;
        }
    }
    /**
     * <pre>
     * 方法名
     * </pre>
     *
     * <code>string methodName = 2;</code>
     * @return The bytes for methodName.
     */
    @Override
    public ByteString
    getMethodNameBytes() {
        Object ref = methodName_;
        if (ref instanceof String) {
            // Same encode-and-cache step as getClassNameBytes; afterwards getMethodName decodes
            // again on its next call.
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            methodName_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int ATTRIBUTES_FIELD_NUMBER = 3;
    private static final class AttributesDefaultEntryHolder {
        /**
         * Template entry for the attributes map, with string key and string value both defaulting
         * to empty. The nested holder delays building it until a map is first touched; writeTo,
         * getSerializedSize and the parser all derive entries from it.
         */
        static final MapEntry<
                String, String> defaultEntry =
                MapEntry
                        .<String, String>newDefaultInstance(
                                WireMessages.internal_static_profiler_ProfileEvent_AttributesEntry_descriptor,
                                WireFormat.FieldType.STRING,
                                "",
                                WireFormat.FieldType.STRING,
                                "");
    }
    /**
     * Stays null when no attributes were set; every reader goes through internalGetAttributes,
     * which substitutes a shared empty MapField instead of allocating one.
     */
    @SuppressWarnings("serial")
    private MapField<
            String, String> attributes_;
    private MapField<String, String>
    internalGetAttributes() {
        if (attributes_ == null) {
            return MapField.emptyMapField(
                    AttributesDefaultEntryHolder.defaultEntry);
        }
        return attributes_;
    }
    public int getAttributesCount() {
        // A message without attributes reports 0 because internalGetAttributes falls back to the
        // empty map.
        return internalGetAttributes().getMap().size();
    }
    /**
     * <pre>
     * 属性
     * </pre>
     *
     * <code>map&lt;string, string&gt; attributes = 3;</code>
     */
    @Override
    public boolean containsAttributes(String key) {
        // Null keys are rejected with NullPointerException before lookup; a key that is simply
        // absent returns false.
        if (key == null) { throw new NullPointerException("map key"); }
        return internalGetAttributes().getMap().containsKey(key);
    }
    /**
     * Use {@link #getAttributesMap()} instead.
     */
    @Override
    @Deprecated
    public Map<String, String> getAttributes() {
        // Kept only for callers of the older accessor; it returns exactly what getAttributesMap
        // returns.
        return getAttributesMap();
    }
    /**
     * <pre>
     * 属性
     * </pre>
     *
     * <code>map&lt;string, string&gt; attributes = 3;</code>
     */
    @Override
    public Map<String, String> getAttributesMap() {
        return internalGetAttributes().getMap();
    }
    /**
     * <pre>
     * 属性
     * </pre>
     *
     * <code>map&lt;string, string&gt; attributes = 3;</code>
     */
    @Override
    public String getAttributesOrDefault(
            String key,
            String defaultValue) {
        if (key == null) { throw new NullPointerException("map key"); }
        Map<String, String> map =
                internalGetAttributes().getMap();
        // containsKey is checked first, so a present key returns its stored value and an absent
        // key returns defaultValue, even when that is null.
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <pre>
     * 属性
     * </pre>
     *
     * <code>map&lt;string, string&gt; attributes = 3;</code>
     */
    @Override
    public String getAttributesOrThrow(
            String key) {
        if (key == null) { throw new NullPointerException("map key"); }
        Map<String, String> map =
                internalGetAttributes().getMap();
        if (!map.containsKey(key)) {
            // An absent key throws IllegalArgumentException with no message, whereas
            // containsAttributes would just return false.
            throw new IllegalArgumentException();
        }
        return map.get(key);
    }

    public static final int START_FIELD_NUMBER = 4;
    /**
     * Holds an unsigned 64-bit value in a signed long: values of 2^63 and above read back
     * negative, so 2^64-1 comes back as -1. Zero is both the default and the value writeTo leaves
     * out.
     */
    private long start_ = 0L;
    /**
     * <pre>
     * 开始时间
     * </pre>
     *
     * <code>uint64 start = 4;</code>
     * @return The start.
     */
    @Override
    public long getStart() {
        return start_;
    }

    public static final int DURATION_FIELD_NUMBER = 5;
    /**
     * Same unsigned-in-long storage as start_; a zero duration is not written and reads back as 0
     * after parsing.
     */
    private long duration_ = 0L;
    /**
     * <pre>
     * 方法耗时
     * </pre>
     *
     * <code>uint64 duration = 5;</code>
     * @return The duration.
     */
    @Override
    public long getDuration() {
        return duration_;
    }

    public static final int STACKTRACES_FIELD_NUMBER = 6;
    /**
     * Assigned by buildPartialRepeatedFields to a list the builder has frozen, shared or built
     * through its RepeatedFieldBuilderV3, so no getter here returns a list the builder can still
     * edit.
     */
    @SuppressWarnings("serial")
    private List<StackTraceMessage> stackTraces_;
    /**
     * <pre>
     * 数组
     * </pre>
     *
     * <code>repeated .profiler.StackTraceMessage stackTraces = 6;</code>
     */
    @Override
    public List<StackTraceMessage> getStackTracesList() {
        // Returns the stored list without copying.
        return stackTraces_;
    }
    /**
     * <pre>
     * 数组
     * </pre>
     *
     * <code>repeated .profiler.StackTraceMessage stackTraces = 6;</code>
     */
    @Override
    public List<? extends StackTraceMessageOrBuilder>
    getStackTracesOrBuilderList() {
        // The same list serves as the OrBuilder view because each StackTraceMessage is a
        // StackTraceMessageOrBuilder.
        return stackTraces_;
    }
    /**
     * <pre>
     * 数组
     * </pre>
     *
     * <code>repeated .profiler.StackTraceMessage stackTraces = 6;</code>
     */
    @Override
    public int getStackTracesCount() {
        return stackTraces_.size();
    }
    /**
     * <pre>
     * 数组
     * </pre>
     *
     * <code>repeated .profiler.StackTraceMessage stackTraces = 6;</code>
     */
    @Override
    public StackTraceMessage getStackTraces(int index) {
        // An index outside 0..count-1 throws IndexOutOfBoundsException from the list.
        return stackTraces_.get(index);
    }
    /**
     * <pre>
     * 数组
     * </pre>
     *
     * <code>repeated .profiler.StackTraceMessage stackTraces = 6;</code>
     */
    @Override
    public StackTraceMessageOrBuilder getStackTracesOrBuilder(
            int index) {
        return stackTraces_.get(index);
    }

    public static final int PARAMETER_FIELD_NUMBER = 7;
    private static final class ParameterDefaultEntryHolder {
        /**
         * Template for parameter entries: an empty-string key and MapVal.getDefaultInstance() as
         * value, so an entry read without a value field yields that default instead of null.
         */
        static final MapEntry<
                String, MapVal> defaultEntry =
                MapEntry
                        .<String, MapVal>newDefaultInstance(
                                WireMessages.internal_static_profiler_ProfileEvent_ParameterEntry_descriptor,
                                WireFormat.FieldType.STRING,
                                "",
                                WireFormat.FieldType.MESSAGE,
                                MapVal.getDefaultInstance());
    }
    /**
     * Null when no parameters were set; internalGetParameter then returns a shared empty MapField.
     */
    @SuppressWarnings("serial")
    private MapField<
            String, MapVal> parameter_;
    private MapField<String, MapVal>
    internalGetParameter() {
        if (parameter_ == null) {
            return MapField.emptyMapField(
                    ParameterDefaultEntryHolder.defaultEntry);
        }
        return parameter_;
    }
    public int getParameterCount() {
        // Counts map entries; an absent map gives 0.
        return internalGetParameter().getMap().size();
    }
    /**
     * <pre>
     * 变量
     * </pre>
     *
     * <code>map&lt;string, .profiler.MapVal&gt; parameter = 7;</code>
     */
    @Override
    public boolean containsParameter(
            String key) {
        if (key == null) { throw new NullPointerException("map key"); }
        // Same null-key rule as containsAttributes.
        return internalGetParameter().getMap().containsKey(key);
    }
    /**
     * Use {@link #getParameterMap()} instead.
     */
    @Override
    @Deprecated
    public Map<String, MapVal> getParameter() {
        return getParameterMap();
    }
    /**
     * <pre>
     * 变量
     * </pre>
     *
     * <code>map&lt;string, .profiler.MapVal&gt; parameter = 7;</code>
     */
    @Override
    public Map<String, MapVal> getParameterMap() {
        return internalGetParameter().getMap();
    }
    /**
     * <pre>
     * 变量
     * </pre>
     *
     * <code>map&lt;string, .profiler.MapVal&gt; parameter = 7;</code>
     */
    @Override
    public MapVal getParameterOrDefault(
            String key,
            MapVal defaultValue) {
        if (key == null) { throw new NullPointerException("map key"); }
        Map<String, MapVal> map = internalGetParameter().getMap();
        // Absent keys return defaultValue unchanged, which may be null.
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <pre>
     * 变量
     * </pre>
     *
     * <code>map&lt;string, .profiler.MapVal&gt; parameter = 7;</code>
     */
    @Override
    public MapVal getParameterOrThrow(String key) {
        if (key == null) { throw new NullPointerException("map key"); }
        Map<String, MapVal> map = internalGetParameter().getMap();
        if (!map.containsKey(key)) {
            // Absent keys throw IllegalArgumentException with no message.
            throw new IllegalArgumentException();
        }
        return map.get(key);
    }

    public static final int JDBCCONNECTION_FIELD_NUMBER = 8;
    /**
     * Filled the same way as stackTraces_ by buildPartialRepeatedFields.
     */
    @SuppressWarnings("serial")
    private List<JdbcConnection> jdbcConnection_;
    /**
     * <pre>
     * jdbc连接采集
     * </pre>
     *
     * <code>repeated .profiler.JdbcConnection jdbcConnection = 8;</code>
     */
    @Override
    public List<JdbcConnection> getJdbcConnectionList() {
        // Returns the stored list without copying.
        return jdbcConnection_;
    }
    /**
     * <pre>
     * jdbc连接采集
     * </pre>
     *
     * <code>repeated .profiler.JdbcConnection jdbcConnection = 8;</code>
     */
    @Override
    public List<? extends JdbcConnectionOrBuilder>
    getJdbcConnectionOrBuilderList() {
        return jdbcConnection_;
    }
    /**
     * <pre>
     * jdbc连接采集
     * </pre>
     *
     * <code>repeated .profiler.JdbcConnection jdbcConnection = 8;</code>
     */
    @Override
    public int getJdbcConnectionCount() {
        return jdbcConnection_.size();
    }
    /**
     * <pre>
     * jdbc连接采集
     * </pre>
     *
     * <code>repeated .profiler.JdbcConnection jdbcConnection = 8;</code>
     */
    @Override
    public JdbcConnection getJdbcConnection(int index) {
        // Indexes outside 0..count-1 throw IndexOutOfBoundsException.
        return jdbcConnection_.get(index);
    }
    /**
     * <pre>
     * jdbc连接采集
     * </pre>
     *
     * <code>repeated .profiler.JdbcConnection jdbcConnection = 8;</code>
     */
    @Override
    public JdbcConnectionOrBuilder getJdbcConnectionOrBuilder(
            int index) {
        return jdbcConnection_.get(index);
    }

    /**
     * -1 means not yet checked, 1 initialized, 0 not initialized.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) { return true; }
        if (isInitialized == 0) { return false; }

        // No field is inspected before the cache is set to 1, so isInitialized always returns true
        // and build never rejects a message for missing fields.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields are written in ascending field number; empty strings and zero numbers are
        // skipped, so a field at its default costs no bytes. isStringEmpty works on both the
        // String and the ByteString form of the field.
        if (!GeneratedMessageV3.isStringEmpty(className_)) {
            GeneratedMessageV3.writeString(output, 1, className_);
        }
        if (!GeneratedMessageV3.isStringEmpty(methodName_)) {
            GeneratedMessageV3.writeString(output, 2, methodName_);
        }
        // Each attribute pair becomes its own length-delimited field-3 record holding the key as
        // field 1 and the value as field 2, shaped by AttributesDefaultEntryHolder.
        GeneratedMessageV3
                .serializeStringMapTo(
                        output,
                        internalGetAttributes(),
                        AttributesDefaultEntryHolder.defaultEntry,
                        3);
        if (start_ != 0L) {
            output.writeUInt64(4, start_);
        }
        if (duration_ != 0L) {
            output.writeUInt64(5, duration_);
        }
        // Each stack trace is a separate field-6 record, written in list order, which parsing
        // preserves.
        for (int i = 0; i < stackTraces_.size(); i++) {
            output.writeMessage(6, stackTraces_.get(i));
        }
        // Parameter entries follow the same per-pair layout, with the MapVal written as a nested
        // message in field 2 of each entry.
        GeneratedMessageV3
                .serializeStringMapTo(
                        output,
                        internalGetParameter(),
                        ParameterDefaultEntryHolder.defaultEntry,
                        7);
        for (int i = 0; i < jdbcConnection_.size(); i++) {
            output.writeMessage(8, jdbcConnection_.get(i));
        }
        // Unknown fields kept from parsing are written last, so fields this class does not
        // recognize survive a parse followed by a write.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize of -1 means not yet computed; the message cannot change after build, so the
        // first total is cached and returned by every later call.
        int size = memoizedSize;
        if (size != -1) { return size; }

        size = 0;
        if (!GeneratedMessageV3.isStringEmpty(className_)) {
            size += GeneratedMessageV3.computeStringSize(1, className_);
        }
        if (!GeneratedMessageV3.isStringEmpty(methodName_)) {
            size += GeneratedMessageV3.computeStringSize(2, methodName_);
        }
        for (Map.Entry<
                String, String> entry
                : internalGetAttributes().getMap().entrySet()) {
            // Map entries are sized by building a temporary MapEntry per pair, matching what
            // writeTo emits. For key "a" and value "b" the entry body is 6 bytes (tag, length, one
            // byte each for key and value), so computeMessageSize(3, ...) adds 8: one tag byte,
            // one length byte and the 6-byte body.
            MapEntry<String, String>
                    attributes__ = AttributesDefaultEntryHolder.defaultEntry
                    .newBuilderForType()
                    .setKey(entry.getKey())
                    .setValue(entry.getValue())
                    .build();
            size += CodedOutputStream
                    .computeMessageSize(3, attributes__);
        }
        // Unsigned varint size grows with magnitude: a start of 1 costs 2 bytes with its tag,
        // while a value with the top bit set, negative as a long, takes the 10-byte maximum plus
        // the tag.
        if (start_ != 0L) {
            size += CodedOutputStream
                    .computeUInt64Size(4, start_);
        }
        if (duration_ != 0L) {
            size += CodedOutputStream
                    .computeUInt64Size(5, duration_);
        }
        for (int i = 0; i < stackTraces_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(6, stackTraces_.get(i));
        }
        for (Map.Entry<
                String, MapVal> entry
                : internalGetParameter().getMap().entrySet()) {
            // Sized the same way as attributes, with the MapVal size counted inside each temporary
            // entry.
            MapEntry<String, MapVal>
                    parameter__ = ParameterDefaultEntryHolder.defaultEntry
                    .newBuilderForType()
                    .setKey(entry.getKey())
                    .setValue(entry.getValue())
                    .build();
            size += CodedOutputStream
                    .computeMessageSize(7, parameter__);
        }
        for (int i = 0; i < jdbcConnection_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(8, jdbcConnection_.get(i));
        }
        // Unknown-field bytes are included so the total matches exactly what writeTo emits.
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Identity shortcut; also covers comparing DEFAULT_INSTANCE with itself.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ProfileEvent)) {
            // An argument of another type is handed to the superclass comparison instead of
            // returning false directly.
            return super.equals(obj);
        }
        ProfileEvent other = (ProfileEvent) obj;

        // Strings are compared through the getters, so a String on one side and a cached
        // ByteString on the other still compare by content.
        if (!getClassName()
                .equals(other.getClassName())) {
            return false;
        }
        if (!getMethodName()
                .equals(other.getMethodName())) {
            return false;
        }
        // Both sides go through internalGetAttributes, so a map never set and an empty map both
        // compare as empty.
        if (!internalGetAttributes().equals(
                other.internalGetAttributes())) {
            return false;
        }
        // Numbers compare as raw longs, which matches unsigned equality bit for bit.
        if (getStart()
                != other.getStart()) {
            return false;
        }
        if (getDuration()
                != other.getDuration()) {
            return false;
        }
        if (!getStackTracesList()
                .equals(other.getStackTracesList())) {
            return false;
        }
        if (!internalGetParameter().equals(
                other.internalGetParameter())) {
            return false;
        }
        if (!getJdbcConnectionList()
                .equals(other.getJdbcConnectionList())) {
            return false;
        }
        // Messages that differ only in unrecognized fields are unequal.
        if (!getUnknownFields().equals(other.getUnknownFields())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed; a hash that happens to equal 0 is recomputed on each call
        // but stays correct.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Starting at 41 and mixing in the descriptor, each field adds 37*hash + field number and
        // then 53*hash + value hash. Strings and numbers are always mixed, maps and lists only
        // when non-empty, so an empty and an absent collection hash alike, as equals requires.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + CLASSNAME_FIELD_NUMBER;
        hash = (53 * hash) + getClassName().hashCode();
        hash = (37 * hash) + METHODNAME_FIELD_NUMBER;
        hash = (53 * hash) + getMethodName().hashCode();
        if (!internalGetAttributes().getMap().isEmpty()) {
            hash = (37 * hash) + ATTRIBUTES_FIELD_NUMBER;
            hash = (53 * hash) + internalGetAttributes().hashCode();
        }
        hash = (37 * hash) + START_FIELD_NUMBER;
        // Internal.hashLong folds the long to an int by XOR-ing its high and low 32 bits.
        hash = (53 * hash) + Internal.hashLong(
                getStart());
        hash = (37 * hash) + DURATION_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getDuration());
        if (getStackTracesCount() > 0) {
            hash = (37 * hash) + STACKTRACES_FIELD_NUMBER;
            hash = (53 * hash) + getStackTracesList().hashCode();
        }
        if (!internalGetParameter().getMap().isEmpty()) {
            hash = (37 * hash) + PARAMETER_FIELD_NUMBER;
            hash = (53 * hash) + internalGetParameter().hashCode();
        }
        if (getJdbcConnectionCount() > 0) {
            hash = (37 * hash) + JDBCCONNECTION_FIELD_NUMBER;
            hash = (53 * hash) + getJdbcConnectionList().hashCode();
        }
        // Unknown fields are mixed in last with multiplier 29, matching their role in equals.
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Every parseFrom overload hands off to PARSER; malformed input raises
     * InvalidProtocolBufferException.
     */
    public static ProfileEvent parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static ProfileEvent parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ProfileEvent parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static ProfileEvent parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ProfileEvent parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static ProfileEvent parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ProfileEvent parseFrom(InputStream input)
            throws IOException {
        // The stream variants go through parseWithIOException, so a read failure from the stream
        // surfaces as its own IOException rather than a protobuf exception.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static ProfileEvent parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static ProfileEvent parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix and then exactly that many bytes, so several
        // length-prefixed messages can be read one after another from one stream; at end of stream
        // it returns null.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static ProfileEvent parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static ProfileEvent parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static ProfileEvent parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
        // DEFAULT_INSTANCE.toBuilder takes the identity branch and returns an empty Builder with
        // nothing merged.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(ProfileEvent prototype) {
        // Copies every non-default field of prototype into a fresh builder through mergeFrom.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // Merging the default instance would add nothing, so it is skipped; any other message is
        // merged into a new Builder, which shares this message's frozen lists until it edits them.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // Used when this message sits inside another builder; parent is passed on so changes here
        // can mark the enclosing builder as changed.
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * <pre>
     * message ProfileEvent
     * </pre>
     *
     * Protobuf type {@code profiler.ProfileEvent}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            ProfileEventOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return WireMessages.internal_static_profiler_ProfileEvent_descriptor;
        }

        @SuppressWarnings({"rawtypes"})
        protected MapFieldReflectionAccessor internalGetMapFieldReflection(
                int number) {
            // Read-only map reflection for the builder; it never allocates or copies a map.
            switch (number) {
                case 3:
                    return internalGetAttributes();
                case 7:
                    return internalGetParameter();
                default:
                    throw new RuntimeException(
                            "Invalid map field number: " + number);
            }
        }
        @SuppressWarnings({"rawtypes"})
        protected MapFieldReflectionAccessor internalGetMutableMapFieldReflection(
                int number) {
            // Write-side map reflection; the mutable getters copy a map shared with a built
            // message before returning it.
            switch (number) {
                case 3:
                    return internalGetMutableAttributes();
                case 7:
                    return internalGetMutableParameter();
                default:
                    throw new RuntimeException(
                            "Invalid map field number: " + number);
            }
        }
        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Same lazily filled accessor table as the message, bound to Builder for reflective
            // writes.
            return WireMessages.internal_static_profiler_ProfileEvent_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            ProfileEvent.class, Builder.class);
        }

        /**
         * Builders are obtained through newBuilder or toBuilder; the fields start at the defaults
         * their initializers give.
         */
        private Builder() {

        }

        private Builder(
                BuilderParent parent) {
            super(parent);

        }
        @Override
        public Builder clear() {
            // Resets every field to its default and drops all presence bits. A repeated field
            // already handed to a RepeatedFieldBuilderV3 stays there and is emptied in place,
            // keeping the plain list null.
            super.clear();
            bitField0_ = 0;
            className_ = "";
            methodName_ = "";
            // The mutable accessor copies a frozen map first, so clearing never empties a map
            // already shared with a built message.
            internalGetMutableAttributes().clear();
            start_ = 0L;
            duration_ = 0L;
            if (stackTracesBuilder_ == null) {
                stackTraces_ = Collections.emptyList();
            } else {
                stackTraces_ = null;
                stackTracesBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000020);
            internalGetMutableParameter().clear();
            if (jdbcConnectionBuilder_ == null) {
                jdbcConnection_ = Collections.emptyList();
            } else {
                jdbcConnection_ = null;
                jdbcConnectionBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000080);
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return WireMessages.internal_static_profiler_ProfileEvent_descriptor;
        }

        @Override
        public ProfileEvent getDefaultInstanceForType() {
            return ProfileEvent.getDefaultInstance();
        }

        @Override
        public ProfileEvent build() {
            // Because isInitialized always returns true, build returns the same message as
            // buildPartial.
            ProfileEvent result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public ProfileEvent buildPartial() {
            // The repeated lists are always handed over first; that step also clears bits 0x20 and
            // 0x80, so a remaining zero mask means every other field is still at the default the
            // new message already holds and buildPartial0 can be skipped.
            ProfileEvent result = new ProfileEvent(this);
            buildPartialRepeatedFields(result);
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            onBuilt();
            return result;
        }

        /**
         * When the builder owns a mutable list (bit 0x20 or 0x80) it wraps it read-only, clears
         * the bit and shares it with the result; the next edit then copies it through
         * ensure...IsMutable. Example: add two traces, build, add a third: the message keeps 2
         * while the builder now holds a new 3-element ArrayList.
         */
        private void buildPartialRepeatedFields(ProfileEvent result) {
            if (stackTracesBuilder_ == null) {
                if (((bitField0_ & 0x00000020) != 0)) {
                    stackTraces_ = Collections.unmodifiableList(stackTraces_);
                    bitField0_ = (bitField0_ & ~0x00000020);
                }
                result.stackTraces_ = stackTraces_;
            } else {
                result.stackTraces_ = stackTracesBuilder_.build();
            }
            if (jdbcConnectionBuilder_ == null) {
                if (((bitField0_ & 0x00000080) != 0)) {
                    jdbcConnection_ = Collections.unmodifiableList(jdbcConnection_);
                    bitField0_ = (bitField0_ & ~0x00000080);
                }
                result.jdbcConnection_ = jdbcConnection_;
            } else {
                result.jdbcConnection_ = jdbcConnectionBuilder_.build();
            }
        }

        private void buildPartial0(ProfileEvent result) {
            int from_bitField0_ = bitField0_;
            // Only fields whose presence bit is set are copied; the rest keep the result's
            // initializer defaults.
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.className_ = className_;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.methodName_ = methodName_;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                // The result takes the builder's MapField itself and freezes it; the builder's
                // next edit sees it is no longer mutable and works on a copy.
                result.attributes_ = internalGetAttributes();
                result.attributes_.makeImmutable();
            }
            if (((from_bitField0_ & 0x00000008) != 0)) {
                result.start_ = start_;
            }
            if (((from_bitField0_ & 0x00000010) != 0)) {
                result.duration_ = duration_;
            }
            if (((from_bitField0_ & 0x00000040) != 0)) {
                // Nested MapVal builders are converted to messages here, so the result gets a new
                // MapField rather than the builder's live state.
                result.parameter_ = internalGetParameter().build(ParameterDefaultEntryHolder.defaultEntry);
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
            // A ProfileEvent takes the typed merge below; any other message is merged by the
            // superclass through descriptors, field by field.
            if (other instanceof ProfileEvent) {
                return mergeFrom((ProfileEvent)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(ProfileEvent other) {
            // Merging the default instance changes nothing, so it returns early without calling
            // onChanged.
            if (other == ProfileEvent.getDefaultInstance()) {
                return this;
            }
            // Scalars are copied only when non-default, so a merge can set but never clear them:
            // merging a message whose className is empty leaves this builder's className as it
            // was. The raw field is copied, so a ByteString is not decoded here.
            if (!other.getClassName().isEmpty()) {
                className_ = other.className_;
                bitField0_ |= 0x00000001;
                onChanged();
            }
            if (!other.getMethodName().isEmpty()) {
                methodName_ = other.methodName_;
                bitField0_ |= 0x00000002;
                onChanged();
            }
            // Other's attribute entries are added into this builder's map, and the presence bit is
            // set even when other's map is empty.
            internalGetMutableAttributes().mergeFrom(
                    other.internalGetAttributes());
            bitField0_ |= 0x00000004;
            // Going through setStart and setDuration sets the presence bits and calls onChanged
            // for these fields.
            if (other.getStart() != 0L) {
                setStart(other.getStart());
            }
            if (other.getDuration() != 0L) {
                setDuration(other.getDuration());
            }
            // With no field builder and an empty list of its own, the builder just points at
            // other's read-only list and clears bit 0x20, so only a later edit copies it;
            // otherwise other's elements are appended after the existing ones.
            if (stackTracesBuilder_ == null) {
                if (!other.stackTraces_.isEmpty()) {
                    if (stackTraces_.isEmpty()) {
                        stackTraces_ = other.stackTraces_;
                        bitField0_ = (bitField0_ & ~0x00000020);
                    } else {
                        ensureStackTracesIsMutable();
                        stackTraces_.addAll(other.stackTraces_);
                    }
                    onChanged();
                }
            } else {
                if (!other.stackTraces_.isEmpty()) {
                    // An empty field builder is disposed and replaced by other's list, and a new
                    // field builder is created only when alwaysUseFieldBuilders is set.
                    if (stackTracesBuilder_.isEmpty()) {
                        stackTracesBuilder_.dispose();
                        stackTracesBuilder_ = null;
                        stackTraces_ = other.stackTraces_;
                        bitField0_ = (bitField0_ & ~0x00000020);
                        stackTracesBuilder_ =
                                GeneratedMessageV3.alwaysUseFieldBuilders ?
                                        getStackTracesFieldBuilder() : null;
                    } else {
                        stackTracesBuilder_.addAllMessages(other.stackTraces_);
                    }
                }
            }
            // Parameter entries merge into the builder map in the same way as attributes.
            internalGetMutableParameter().mergeFrom(
                    other.internalGetParameter());
            bitField0_ |= 0x00000040;
            // Same share-or-append rule as stackTraces, using bit 0x80.
            if (jdbcConnectionBuilder_ == null) {
                if (!other.jdbcConnection_.isEmpty()) {
                    if (jdbcConnection_.isEmpty()) {
                        jdbcConnection_ = other.jdbcConnection_;
                        bitField0_ = (bitField0_ & ~0x00000080);
                    } else {
                        ensureJdbcConnectionIsMutable();
                        jdbcConnection_.addAll(other.jdbcConnection_);
                    }
                    onChanged();
                }
            } else {
                if (!other.jdbcConnection_.isEmpty()) {
                    if (jdbcConnectionBuilder_.isEmpty()) {
                        jdbcConnectionBuilder_.dispose();
                        jdbcConnectionBuilder_ = null;
                        jdbcConnection_ = other.jdbcConnection_;
                        bitField0_ = (bitField0_ & ~0x00000080);
                        jdbcConnectionBuilder_ = 
                                GeneratedMessageV3.alwaysUseFieldBuilders ?
                                        getJdbcConnectionFieldBuilder() : null;
                    } else {
                        jdbcConnectionBuilder_.addAllMessages(other.jdbcConnection_);
                    }
                }
            }
            // Unknown fields from other are combined with any this builder already holds.
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // Matches the message: nothing is required, so a builder is always ready to build.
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
                    // readTag returns 0 at the end of input or of the current length limit, which
                    // ends the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10 is field 1 with wire type 2, length-delimited.
                        // readStringRequireUtf8 rejects invalid UTF-8 with
                        // InvalidProtocolBufferException, so a parsed className_ is always a
                        // String.
                        case 10: {
                            className_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 10
                        // Tag 18 is field 2 with wire type 2, length-delimited; same UTF-8 check.
                        case 18: {
                            methodName_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000002;
                            break;
                        } // case 18
                        // Tag 26 is field 3 with wire type 2, length-delimited. Each pair arrives
                        // as its own record, so when a key repeats, the value from the last record
                        // read wins.
                        case 26: {
                            MapEntry<String, String>
                                    attributes__ = input.readMessage(
                                    AttributesDefaultEntryHolder.defaultEntry.getParserForType(),
                                    extensionRegistry);
                            internalGetMutableAttributes().getMutableMap().put(
                                    attributes__.getKey(), attributes__.getValue());
                            bitField0_ |= 0x00000004;
                            break;
                        } // case 26
                        // Tag 32 is field 4 with wire type 0, varint; a later occurrence of the
                        // field overwrites an earlier one.
                        case 32: {
                            start_ = input.readUInt64();
                            bitField0_ |= 0x00000008;
                            break;
                        } // case 32
                        // Tag 40 is field 5 with wire type 0, varint.
                        case 40: {
                            duration_ = input.readUInt64();
                            bitField0_ |= 0x00000010;
                            break;
                        } // case 40
                        // Tag 50 is field 6 with wire type 2, length-delimited. The nested message
                        // is parsed in full and appended, preserving the order of the records.
                        case 50: {
                            StackTraceMessage m =
                                    input.readMessage(
                                            StackTraceMessage.parser(),
                                            extensionRegistry);
                            if (stackTracesBuilder_ == null) {
                                ensureStackTracesIsMutable();
                                stackTraces_.add(m);
                            } else {
                                stackTracesBuilder_.addMessage(m);
                            }
                            break;
                        } // case 50
                        // Tag 58 is field 7 with wire type 2, length-delimited; entries go into
                        // the builder map and a repeated key keeps the last value read.
                        case 58: {
                            MapEntry<String, MapVal>
                                    parameter__ = input.readMessage(
                                    ParameterDefaultEntryHolder.defaultEntry.getParserForType(),
                                    extensionRegistry);
                            internalGetMutableParameter().ensureBuilderMap().put(
                                    parameter__.getKey(), parameter__.getValue());
                            bitField0_ |= 0x00000040;
                            break;
                        } // case 58
                        // Tag 66 is field 8 with wire type 2, length-delimited; records are
                        // appended in the order read.
                        case 66: {
                            JdbcConnection m =
                                    input.readMessage(
                                            JdbcConnection.parser(),
                                            extensionRegistry);
                            if (jdbcConnectionBuilder_ == null) {
                                ensureJdbcConnectionIsMutable();
                                jdbcConnection_.add(m);
                            } else {
                                jdbcConnectionBuilder_.addMessage(m);
                            }
                            break;
                        } // case 66
                        default: {
                            // Unrecognized tags, including a known number with an unexpected wire
                            // type such as 33 (field 4 with wire type 1, fixed 64-bit), are stored
                            // as unknown fields. parseUnknownField returns false only for an
                            // end-group tag, which stops the loop.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // A protobuf exception that wraps a stream IOException is rethrown as that
                // IOException.
                throw e.unwrapIOException();
            } finally {
                // Runs even when parsing fails, so whatever was read before the error is reported
                // as a change.
                onChanged();
            } // finally
            return this;
        }
        /**
         * Builder state bits: 0x01 className, 0x02 methodName, 0x04 attributes, 0x08 start, 0x10
         * duration and 0x40 parameter mark fields for buildPartial0 to copy, while 0x20 and 0x80
         * mean the builder owns a mutable ArrayList for stackTraces_ or jdbcConnection_ and may
         * edit it in place.
         */
        private int bitField0_;

        /**
         * Same String-or-ByteString caching as the message field, without volatile.
         */
        private Object className_ = "";
        /**
         * <pre>
         * 类名
         * </pre>
         *
         * <code>string className = 1;</code>
         * @return The className.
         */
        public String getClassName() {
            Object ref = className_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                className_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <pre>
         * 类名
         * </pre>
         *
         * <code>string className = 1;</code>
         * @return The bytes for className.
         */
        public ByteString
        getClassNameBytes() {
            Object ref = className_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                className_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <pre>
         * 类名
         * </pre>
         *
         * <code>string className = 1;</code>
         * @param value The className to set.
         * @return This builder for chaining.
         */
        public Builder setClassName(
                String value) {
            // Null is rejected; an empty string is accepted but, as a default value, is not
            // written by writeTo.
            if (value == null) { throw new NullPointerException(); }
            className_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 类名
         * </pre>
         *
         * <code>string className = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearClassName() {
            // Resets to the default instance's value, the empty string, and clears bit 0x01 so
            // buildPartial0 leaves the result's default in place.
            className_ = getDefaultInstance().getClassName();
            bitField0_ = (bitField0_ & ~0x00000001);
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 类名
         * </pre>
         *
         * <code>string className = 1;</code>
         * @param value The bytes for className to set.
         * @return This builder for chaining.
         */
        public Builder setClassNameBytes(
                ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            // checkByteStringIsUtf8 throws IllegalArgumentException for bytes that are not valid
            // UTF-8, so getClassName can always decode what is stored.
            checkByteStringIsUtf8(value);
            className_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        private Object methodName_ = "";
        /**
         * <pre>
         * 方法名
         * </pre>
         *
         * <code>string methodName = 2;</code>
         * @return The methodName.
         */
        public String getMethodName() {
            Object ref = methodName_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                methodName_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <pre>
         * 方法名
         * </pre>
         *
         * <code>string methodName = 2;</code>
         * @return The bytes for methodName.
         */
        public ByteString
        getMethodNameBytes() {
            Object ref = methodName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                methodName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <pre>
         * 方法名
         * </pre>
         *
         * <code>string methodName = 2;</code>
         * @param value The methodName to set.
         * @return This builder for chaining.
         */
        public Builder setMethodName(
                String value) {
            if (value == null) { throw new NullPointerException(); }
            // Same rules as setClassName: null rejected, empty accepted.
            methodName_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 方法名
         * </pre>
         *
         * <code>string methodName = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearMethodName() {
            // Resets to the empty default and clears bit 0x02.
            methodName_ = getDefaultInstance().getMethodName();
            bitField0_ = (bitField0_ & ~0x00000002);
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 方法名
         * </pre>
         *
         * <code>string methodName = 2;</code>
         * @param value The bytes for methodName to set.
         * @return This builder for chaining.
         */
        public Builder setMethodNameBytes(
                ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            // Same UTF-8 check as setClassNameBytes.
            checkByteStringIsUtf8(value);
            methodName_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * Null until the first write; reads fall back to a shared empty map without allocating.
         */
        private MapField<
                String, String> attributes_;
        private MapField<String, String>
        internalGetAttributes() {
            if (attributes_ == null) {
                return MapField.emptyMapField(
                        AttributesDefaultEntryHolder.defaultEntry);
            }
            return attributes_;
        }
        private MapField<String, String>
        internalGetMutableAttributes() {
            // Allocates on first use and copies a map frozen by an earlier build, then sets bit
            // 0x04 and calls onChanged, so every call through here counts as a change.
            if (attributes_ == null) {
                attributes_ = MapField.newMapField(
                        AttributesDefaultEntryHolder.defaultEntry);
            }
            if (!attributes_.isMutable()) {
                attributes_ = attributes_.copy();
            }
            bitField0_ |= 0x00000004;
            onChanged();
            return attributes_;
        }
        public int getAttributesCount() {
            // A builder with no attributes reports 0 through the empty fallback.
            return internalGetAttributes().getMap().size();
        }
        /**
         * <pre>
         * 属性
         * </pre>
         *
         * <code>map&lt;string, string&gt; attributes = 3;</code>
         */
        @Override
        public boolean containsAttributes(
                String key) {
            if (key == null) { throw new NullPointerException("map key"); }
            return internalGetAttributes().getMap().containsKey(key);
        }
        /**
         * Use {@link #getAttributesMap()} instead.
         */
        @Override
        @Deprecated
        public Map<String, String> getAttributes() {
            return getAttributesMap();
        }
        /**
         * <pre>
         * 属性
         * </pre>
         *
         * <code>map&lt;string, string&gt; attributes = 3;</code>
         */
        @Override
        public Map<String, String> getAttributesMap() {
            return internalGetAttributes().getMap();
        }
        /**
         * <pre>
         * 属性
         * </pre>
         *
         * <code>map&lt;string, string&gt; attributes = 3;</code>
         */
        @Override
        public String getAttributesOrDefault(
                String key,
                String defaultValue) {
            if (key == null) { throw new NullPointerException("map key"); }
            // Same present-or-default lookup as the message accessor.
            Map<String, String> map = internalGetAttributes().getMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }
        /**
         * <pre>
         * 属性
         * </pre>
         *
         * <code>map&lt;string, string&gt; attributes = 3;</code>
         */
        @Override
        public String getAttributesOrThrow(
                String key) {
            if (key == null) { throw new NullPointerException("map key"); }
            Map<String, String> map = internalGetAttributes().getMap();
            if (!map.containsKey(key)) {
                // Absent keys throw IllegalArgumentException.
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }
        public Builder clearAttributes() {
            // The map is emptied through the mutable accessor, so a map shared with an earlier
            // built message is copied before clearing rather than altered.
            bitField0_ = (bitField0_ & ~0x00000004);
            internalGetMutableAttributes().getMutableMap()
                    .clear();
            return this;
        }
        /**
         * <pre>
         * 属性
         * </pre>
         *
         * <code>map&lt;string, string&gt; attributes = 3;</code>
         */
        public Builder removeAttributes(
                String key) {
            // Null keys throw; removing a key that is not present does nothing.
            if (key == null) { throw new NullPointerException("map key"); }
            internalGetMutableAttributes().getMutableMap()
                    .remove(key);
            return this;
        }
        /**
         * Use alternate mutation accessors instead.
         */
        @Deprecated
        public Map<String, String>
        getMutableAttributes() {
            // The returned map is live: changes through it go straight into this builder's
            // attributes.
            bitField0_ |= 0x00000004;
            return internalGetMutableAttributes().getMutableMap();
        }
        /**
         * <pre>
         * 属性
         * </pre>
         *
         * <code>map&lt;string, string&gt; attributes = 3;</code>
         */
        public Builder putAttributes(
                String key,
                String value) {
            // Both key and value must be non-null; putting an existing key replaces its value.
            if (key == null) { throw new NullPointerException("map key"); }
            if (value == null) { throw new NullPointerException("map value"); }
            internalGetMutableAttributes().getMutableMap()
                    .put(key, value);
            bitField0_ |= 0x00000004;
            return this;
        }
        /**
         * <pre>
         * 属性
         * </pre>
         *
         * <code>map&lt;string, string&gt; attributes = 3;</code>
         */
        public Builder putAllAttributes(
                Map<String, String> values) {
            // Each entry is put in turn, so keys already present take the new values.
            internalGetMutableAttributes().getMutableMap()
                    .putAll(values);
            bitField0_ |= 0x00000004;
            return this;
        }

        /**
         * Same unsigned-in-long storage as the message field.
         */
        private long start_ ;
        /**
         * <pre>
         * 开始时间
         * </pre>
         *
         * <code>uint64 start = 4;</code>
         * @return The start.
         */
        @Override
        public long getStart() {
            return start_;
        }
        /**
         * <pre>
         * 开始时间
         * </pre>
         *
         * <code>uint64 start = 4;</code>
         * @param value The start to set.
         * @return This builder for chaining.
         */
        public Builder setStart(long value) {

            // Any long is accepted; a negative value is written as a large unsigned number taking
            // the 10-byte varint maximum.
            start_ = value;
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 开始时间
         * </pre>
         *
         * <code>uint64 start = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearStart() {
            // Clears bit 0x08 and resets to 0, the value writeTo skips.
            bitField0_ = (bitField0_ & ~0x00000008);
            start_ = 0L;
            onChanged();
            return this;
        }

        private long duration_ ;
        /**
         * <pre>
         * 方法耗时
         * </pre>
         *
         * <code>uint64 duration = 5;</code>
         * @return The duration.
         */
        @Override
        public long getDuration() {
            return duration_;
        }
        /**
         * <pre>
         * 方法耗时
         * </pre>
         *
         * <code>uint64 duration = 5;</code>
         * @param value The duration to set.
         * @return This builder for chaining.
         */
        public Builder setDuration(long value) {

            // Same storage and encoding rules as setStart.
            duration_ = value;
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 方法耗时
         * </pre>
         *
         * <code>uint64 duration = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearDuration() {
            // Clears bit 0x10 and resets to 0.
            bitField0_ = (bitField0_ & ~0x00000010);
            duration_ = 0L;
            onChanged();
            return this;
        }

        /**
         * Starts as the shared immutable empty list; the first edit swaps in a private ArrayList
         * copy, and the field becomes null once getStackTracesFieldBuilder takes over.
         */
        private List<StackTraceMessage> stackTraces_ =
                Collections.emptyList();
        private void ensureStackTracesIsMutable() {
            // Bit 0x20 says the list is already a private copy; without this step an edit would
            // hit an immutable or shared list and throw UnsupportedOperationException.
            if (!((bitField0_ & 0x00000020) != 0)) {
                stackTraces_ = new ArrayList<StackTraceMessage>(stackTraces_);
                bitField0_ |= 0x00000020;
            }
        }

        /**
         * Null until nested builders are requested; from then on it alone holds the elements, and
         * every accessor below branches on it.
         */
        private RepeatedFieldBuilderV3<
                StackTraceMessage, StackTraceMessage.Builder, StackTraceMessageOrBuilder> stackTracesBuilder_;
        /**
         * <pre>
         * 数组
         * </pre>
         *
         * <code>repeated .profiler.StackTraceMessage stackTraces = 6;</code>
         */
        @Override
        public List<StackTraceMessage> getStackTracesList() {
            if (stackTracesBuilder_ == null) {
                // Wrapped read-only so callers cannot edit the list without going through the copy
                // step.
                return Collections.unmodifiableList(stackTraces_);
            } else {
                return stackTracesBuilder_.getMessageList();
            }
        }
        /**
         * <pre>
         * 数组
         * </pre>
         *
         * <code>repeated .profiler.StackTraceMessage stackTraces = 6;</code>
         */
        @Override
        public int getStackTracesCount() {
            if (stackTracesBuilder_ == null) {
                // The count comes from whichever store is active, the plain list or the field
                // builder.
                return stackTraces_.size();
            } else {
                return stackTracesBuilder_.getCount();
            }
        }
        /**
         * <pre>
         * 数组
         * </pre>
         *
         * <code>repeated .profiler.StackTraceMessage stackTraces = 6;</code>
         */
        @Override
        public StackTraceMessage getStackTraces(int index) {
            if (stackTracesBuilder_ == null) {
                return stackTraces_.get(index);
            } else {
                return stackTracesBuilder_.getMessage(index);
            }
        }
        /**
         * <pre>
         * 数组
         * </pre>
         *
         * <code>repeated .profiler.StackTraceMessage stackTraces = 6;</code>
         */
        public Builder setStackTraces(
                int index, StackTraceMessage value) {
            if (stackTracesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // set replaces the element in place, after a private copy is ensured; the index
                // must lie within 0..count-1.
                ensureStackTracesIsMutable();
                stackTraces_.set(index, value);
                onChanged();
            } else {
                stackTracesBuilder_.setMessage(index, value);
            }
            return this;
        }
        /**
         * <pre>
         * 数组
         * </pre>
         *
         * <code>repeated .profiler.StackTraceMessage stackTraces = 6;</code>
         */
        public Builder setStackTraces(
                int index, StackTraceMessage.Builder builderForValue) {
            if (stackTracesBuilder_ == null) {
                ensureStackTracesIsMutable();
                // The builder is built at call time, so later changes to builderForValue do not
                // reach this list.
                stackTraces_.set(index, builderForValue.build());
                onChanged();
            } else {
                stackTracesBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }
        /**
         * <pre>
         * 数组
         * </pre>
         *
         * <code>repeated .profiler.StackTraceMessage stackTraces = 6;</code>
         */
        public Builder addStackTraces(StackTraceMessage value) {
            if (stackTracesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureStackTracesIsMutable();
                stackTraces_.add(value);
                onChanged();
            } else {
                stackTracesBuilder_.addMessage(value);
            }
            return this;
        }
        /**
         * <pre>
         * 数组
         * </pre>
         *
         * <code>repeated .profiler.StackTraceMessage stackTraces = 6;</code>
         */
        public Builder addStackTraces(
                int index, StackTraceMessage value) {
            if (stackTracesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureStackTracesIsMutable();
                // Inserting at index shifts later elements up; index may range from 0 to count.
                stackTraces_.add(index, value);
                onChanged();
            } else {
                stackTracesBuilder_.addMessage(index, value);
            }
            return this;
        }
        /**
         * <pre>
         * 数组
         * </pre>
         *
         * <code>repeated .profiler.StackTraceMessage stackTraces = 6;</code>
         */
        public Builder addStackTraces(
                StackTraceMessage.Builder builderForValue) {
            if (stackTracesBuilder_ == null) {
                ensureStackTracesIsMutable();
                stackTraces_.add(builderForValue.build());
                onChanged();
            } else {
                stackTracesBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }
        /**
         * <pre>
         * 数组
         * </pre>
         *
         * <code>repeated .profiler.StackTraceMessage stackTraces = 6;</code>
         */
        public Builder addStackTraces(
                int index, StackTraceMessage.Builder builderForValue) {
            if (stackTracesBuilder_ == null) {
                ensureStackTracesIsMutable();
                stackTraces_.add(index, builderForValue.build());
                onChanged();
            } else {
                stackTracesBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }
        /**
         * <pre>
         * 数组
         * </pre>
         *
         * <code>repeated .profiler.StackTraceMessage stackTraces = 6;</code>
         */
        public Builder addAllStackTraces(
                Iterable<? extends StackTraceMessage> values) {
            if (stackTracesBuilder_ == null) {
                ensureStackTracesIsMutable();
                // AbstractMessageLite.Builder.addAll checks each element for null while appending
                // them in iteration order.
                AbstractMessageLite.Builder.addAll(
                        values, stackTraces_);
                onChanged();
            } else {
                stackTracesBuilder_.addAllMessages(values);
            }
            return this;
        }
        /**
         * <pre>
         * 数组
         * </pre>
         *
         * <code>repeated .profiler.StackTraceMessage stackTraces = 6;</code>
         */
        public Builder clearStackTraces() {
            if (stackTracesBuilder_ == null) {
                // Goes back to the shared empty list and clears bit 0x20, so the next add makes a
                // fresh copy.
                stackTraces_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000020);
                onChanged();
            } else {
                stackTracesBuilder_.clear();
            }
            return this;
        }
        /**
         * <pre>
         * 数组
         * </pre>
         *
         * <code>repeated .profiler.StackTraceMessage stackTraces = 6;</code>
         */
        public Builder removeStackTraces(int index) {
            if (stackTracesBuilder_ == null) {
                // Even a removal needs a private copy, since the current list may be shared with a
                // built message.
                ensureStackTracesIsMutable();
                stackTraces_.remove(index);
                onChanged();
            } else {
                stackTracesBuilder_.remove(index);
            }
            return this;
        }
        /**
         * <pre>
         * 数组
         * </pre>
         *
         * <code>repeated .profiler.StackTraceMessage stackTraces = 6;</code>
         */
        public StackTraceMessage.Builder getStackTracesBuilder(
                int index) {
            // Switches the field to builder mode for the rest of this builder's life; edits to the
            // returned builder appear in the next build.
            return getStackTracesFieldBuilder().getBuilder(index);
        }
        /**
         * <pre>
         * 数组
         * </pre>
         *
         * <code>repeated .profiler.StackTraceMessage stackTraces = 6;</code>
         */
        @Override
        public StackTraceMessageOrBuilder getStackTracesOrBuilder(
                int index) {
            if (stackTracesBuilder_ == null) {
                // Returns the stored message or, in builder mode, the live element builder.
                return stackTraces_.get(index);  } else {
                return stackTracesBuilder_.getMessageOrBuilder(index);
            }
        }
        /**
         * <pre>
         * 数组
         * </pre>
         *
         * <code>repeated .profiler.StackTraceMessage stackTraces = 6;</code>
         */
        @Override
        public List<? extends StackTraceMessageOrBuilder>
        getStackTracesOrBuilderList() {
            if (stackTracesBuilder_ != null) {
                return stackTracesBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(stackTraces_);
            }
        }
        /**
         * <pre>
         * 数组
         * </pre>
         *
         * <code>repeated .profiler.StackTraceMessage stackTraces = 6;</code>
         */
        public StackTraceMessage.Builder addStackTracesBuilder() {
            // Appends a default StackTraceMessage and returns its builder for in-place editing.
            return getStackTracesFieldBuilder().addBuilder(
                    StackTraceMessage.getDefaultInstance());
        }
        /**
         * <pre>
         * 数组
         * </pre>
         *
         * <code>repeated .profiler.StackTraceMessage stackTraces = 6;</code>
         */
        public StackTraceMessage.Builder addStackTracesBuilder(
                int index) {
            return getStackTracesFieldBuilder().addBuilder(
                    index, StackTraceMessage.getDefaultInstance());
        }
        /**
         * <pre>
         * 数组
         * </pre>
         *
         * <code>repeated .profiler.StackTraceMessage stackTraces = 6;</code>
         */
        public List<StackTraceMessage.Builder>
        getStackTracesBuilderList() {
            // The list of element builders forces builder mode, as getStackTracesBuilder does.
            return getStackTracesFieldBuilder().getBuilderList();
        }
        private RepeatedFieldBuilderV3<
                StackTraceMessage, StackTraceMessage.Builder, StackTraceMessageOrBuilder>
        getStackTracesFieldBuilder() {
            if (stackTracesBuilder_ == null) {
                // The current list and whether it is privately owned (bit 0x20) are handed to the
                // field builder, which takes over the elements.
                stackTracesBuilder_ = new RepeatedFieldBuilderV3<
                        StackTraceMessage, StackTraceMessage.Builder, StackTraceMessageOrBuilder>(
                        stackTraces_,
                        ((bitField0_ & 0x00000020) != 0),
                        getParentForChildren(),
                        isClean());
                // Nulling the list ensures no plain-list path edits the elements once the field
                // builder owns them.
                stackTraces_ = null;
            }
            return stackTracesBuilder_;
        }

        /**
         * Lets the MapFieldBuilder store either messages or nested builders as values and produce
         * MapVal messages on demand: a MapVal passes through unchanged and a MapVal.Builder is
         * built.
         */
        private static final class ParameterConverter implements
                com.google.protobuf.MapFieldBuilder.Converter<String, MapValOrBuilder, MapVal> {
            @Override
            public MapVal build(MapValOrBuilder val) {
                if (val instanceof MapVal) { return (MapVal) val; }
                return ((MapVal.Builder) val).build();
            }

            @Override
            public MapEntry<String, MapVal> defaultEntry() {
                return ParameterDefaultEntryHolder.defaultEntry;
            }
        }
        /**
         * Holds no state, so one converter serves every builder.
         */
        private static final ParameterConverter parameterConverter = new ParameterConverter();

        /**
         * Null until the first write; holds values as MapVal messages or as MapVal builders.
         */
        private MapFieldBuilder<
                String, MapValOrBuilder, MapVal, MapVal.Builder> parameter_;
        private MapFieldBuilder<String, MapValOrBuilder, MapVal, MapVal.Builder>
        internalGetParameter() {
            // A read with no entries gets a fresh empty MapFieldBuilder that is not stored, so
            // reads leave bit 0x40 untouched.
            if (parameter_ == null) {
                return new MapFieldBuilder<>(parameterConverter);
            }
            return parameter_;
        }
        private MapFieldBuilder<String, MapValOrBuilder, MapVal, MapVal.Builder>
        internalGetMutableParameter() {
            if (parameter_ == null) {
                // Created on first write and kept; the call then sets bit 0x40 and calls
                // onChanged.
                parameter_ = new MapFieldBuilder<>(parameterConverter);
            }
            bitField0_ |= 0x00000040;
            onChanged();
            return parameter_;
        }
        public int getParameterCount() {
            // Counts through the builder map, which holds messages and nested builders alike.
            return internalGetParameter().ensureBuilderMap().size();
        }
        /**
         * <pre>
         * 变量
         * </pre>
         *
         * <code>map&lt;string, .profiler.MapVal&gt; parameter = 7;</code>
         */
        @Override
        public boolean containsParameter(
                String key) {
            if (key == null) { throw new NullPointerException("map key"); }
            return internalGetParameter().ensureBuilderMap()
                    .containsKey(key);
        }
        /**
         * Use {@link #getParameterMap()} instead.
         */
        @Override
        @Deprecated
        public Map<String, MapVal> getParameter() {
            return getParameterMap();
        }
        /**
         * <pre>
         * 变量
         * </pre>
         *
         * <code>map&lt;string, .profiler.MapVal&gt; parameter = 7;</code>
         */
        @Override
        public Map<String, MapVal> getParameterMap() {
            // Values come back as MapVal messages, with any nested builders built first.
            return internalGetParameter().getImmutableMap();
        }
        /**
         * <pre>
         * 变量
         * </pre>
         *
         * <code>map&lt;string, .profiler.MapVal&gt; parameter = 7;</code>
         */
        @Override
        public MapVal getParameterOrDefault(
                String key,
                MapVal defaultValue) {
            if (key == null) { throw new NullPointerException("map key"); }
            // Looks up through the mutable accessor, so even a lookup sets bit 0x40 and calls
            // onChanged; a stored builder is built into a MapVal for the answer.
            Map<String, MapValOrBuilder> map = internalGetMutableParameter().ensureBuilderMap();
            return map.containsKey(key) ? parameterConverter.build(map.get(key)) : defaultValue;
        }
        /**
         * <pre>
         * 变量
         * </pre>
         *
         * <code>map&lt;string, .profiler.MapVal&gt; parameter = 7;</code>
         */
        @Override
        public MapVal getParameterOrThrow(
                String key) {
            if (key == null) { throw new NullPointerException("map key"); }
            Map<String, MapValOrBuilder> map = internalGetMutableParameter().ensureBuilderMap();
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            // A stored nested builder is built into a MapVal before being returned.
            return parameterConverter.build(map.get(key));
        }
        public Builder clearParameter() {
            bitField0_ = (bitField0_ & ~0x00000040);
            // Empties the map through the mutable accessor, which sets bit 0x40 again.
            internalGetMutableParameter().clear();
            return this;
        }
        /**
         * <pre>
         * 变量
         * </pre>
         *
         * <code>map&lt;string, .profiler.MapVal&gt; parameter = 7;</code>
         */
        public Builder removeParameter(
                String key) {
            if (key == null) { throw new NullPointerException("map key"); }
            // Null keys throw; absent keys are ignored.
            internalGetMutableParameter().ensureBuilderMap()
                    .remove(key);
            return this;
        }
        /**
         * Use alternate mutation accessors instead.
         */
        @Deprecated
        public Map<String, MapVal>
        getMutableParameter() {
            bitField0_ |= 0x00000040;
            // Returns a map of MapVal messages whose changes go straight into this builder's
            // parameter map.
            return internalGetMutableParameter().ensureMessageMap();
        }
        /**
         * <pre>
         * 变量
         * </pre>
         *
         * <code>map&lt;string, .profiler.MapVal&gt; parameter = 7;</code>
         */
        public Builder putParameter(
                String key,
                MapVal value) {
            if (key == null) { throw new NullPointerException("map key"); }
            if (value == null) { throw new NullPointerException("map value"); }
            // Both key and value must be non-null; an existing key's value is replaced.
            internalGetMutableParameter().ensureBuilderMap()
                    .put(key, value);
            bitField0_ |= 0x00000040;
            return this;
        }
        /**
         * <pre>
         * 变量
         * </pre>
         *
         * <code>map&lt;string, .profiler.MapVal&gt; parameter = 7;</code>
         */
        public Builder putAllParameter(
                Map<String, MapVal> values) {
            // Every entry is checked before any is stored, so a null key or value anywhere leaves
            // the builder unchanged: with "a" mapped to a value and "b" to null, neither is added.
            for (Map.Entry<String, MapVal> e : values.entrySet()) {
                if (e.getKey() == null || e.getValue() == null) {
                    throw new NullPointerException();
                }
            }
            internalGetMutableParameter().ensureBuilderMap()
                    .putAll(values);
            bitField0_ |= 0x00000040;
            return this;
        }
        /**
         * <pre>
         * 变量
         * </pre>
         *
         * <code>map&lt;string, .profiler.MapVal&gt; parameter = 7;</code>
         */
        public MapVal.Builder putParameterBuilderIfAbsent(
                String key) {
            // Returns a live builder for key: an absent key gets a new empty MapVal.Builder stored
            // under it, a stored MapVal is replaced by its toBuilder copy, and a stored builder
            // comes back as is. Edits to it show up in the next build through ParameterConverter.
            Map<String, MapValOrBuilder> builderMap = internalGetMutableParameter().ensureBuilderMap();
            MapValOrBuilder entry = builderMap.get(key);
            if (entry == null) {
                entry = MapVal.newBuilder();
                builderMap.put(key, entry);
            }
            if (entry instanceof MapVal) {
                entry = ((MapVal) entry).toBuilder();
                builderMap.put(key, entry);
            }
            return (MapVal.Builder) entry;
        }

        /**
         * Same copy-on-write list scheme as stackTraces_, tracked by bit 0x80.
         */
        private List<JdbcConnection> jdbcConnection_ =
                Collections.emptyList();
        private void ensureJdbcConnectionIsMutable() {
            // Copies into a private ArrayList the first time the builder edits the list after
            // creation, a merge or a build.
            if (!((bitField0_ & 0x00000080) != 0)) {
                jdbcConnection_ = new ArrayList<JdbcConnection>(jdbcConnection_);
                bitField0_ |= 0x00000080;
            }
        }

        /**
         * Null until a nested JdbcConnection builder is requested; then it owns the elements.
         */
        private RepeatedFieldBuilderV3<
                JdbcConnection, JdbcConnection.Builder, JdbcConnectionOrBuilder> jdbcConnectionBuilder_;
        /**
         * <pre>
         * jdbc连接采集
         * </pre>
         *
         * <code>repeated .profiler.JdbcConnection jdbcConnection = 8;</code>
         */
        @Override
        public List<JdbcConnection> getJdbcConnectionList() {
            if (jdbcConnectionBuilder_ == null) {
                // Read-only wrapper so edits must go through the methods that copy first.
                return Collections.unmodifiableList(jdbcConnection_);
            } else {
                return jdbcConnectionBuilder_.getMessageList();
            }
        }
        /**
         * <pre>
         * jdbc连接采集
         * </pre>
         *
         * <code>repeated .profiler.JdbcConnection jdbcConnection = 8;</code>
         */
        @Override
        public int getJdbcConnectionCount() {
            if (jdbcConnectionBuilder_ == null) {
                return jdbcConnection_.size();
            } else {
                return jdbcConnectionBuilder_.getCount();
            }
        }
        /**
         * <pre>
         * jdbc连接采集
         * </pre>
         *
         * <code>repeated .profiler.JdbcConnection jdbcConnection = 8;</code>
         */
        @Override
        public JdbcConnection getJdbcConnection(int index) {
            if (jdbcConnectionBuilder_ == null) {
                return jdbcConnection_.get(index);
            } else {
                return jdbcConnectionBuilder_.getMessage(index);
            }
        }
        /**
         * <pre>
         * jdbc连接采集
         * </pre>
         *
         * <code>repeated .profiler.JdbcConnection jdbcConnection = 8;</code>
         */
        public Builder setJdbcConnection(
                int index, JdbcConnection value) {
            if (jdbcConnectionBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Replaces in place once a private copy exists; index must lie within 0..count-1.
                ensureJdbcConnectionIsMutable();
                jdbcConnection_.set(index, value);
                onChanged();
            } else {
                jdbcConnectionBuilder_.setMessage(index, value);
            }
            return this;
        }
        /**
         * <pre>
         * jdbc连接采集
         * </pre>
         *
         * <code>repeated .profiler.JdbcConnection jdbcConnection = 8;</code>
         */
        public Builder setJdbcConnection(
                int index, JdbcConnection.Builder builderForValue) {
            if (jdbcConnectionBuilder_ == null) {
                ensureJdbcConnectionIsMutable();
                // The supplied builder is built now, so its later changes are not seen here.
                jdbcConnection_.set(index, builderForValue.build());
                onChanged();
            } else {
                jdbcConnectionBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }
        /**
         * <pre>
         * jdbc连接采集
         * </pre>
         *
         * <code>repeated .profiler.JdbcConnection jdbcConnection = 8;</code>
         */
        public Builder addJdbcConnection(JdbcConnection value) {
            if (jdbcConnectionBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureJdbcConnectionIsMutable();
                jdbcConnection_.add(value);
                onChanged();
            } else {
                jdbcConnectionBuilder_.addMessage(value);
            }
            return this;
        }
        /**
         * <pre>
         * jdbc连接采集
         * </pre>
         *
         * <code>repeated .profiler.JdbcConnection jdbcConnection = 8;</code>
         */
        public Builder addJdbcConnection(
                int index, JdbcConnection value) {
            if (jdbcConnectionBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureJdbcConnectionIsMutable();
                // Inserting at index shifts later elements; index may range from 0 to count.
                jdbcConnection_.add(index, value);
                onChanged();
            } else {
                jdbcConnectionBuilder_.addMessage(index, value);
            }
            return this;
        }
        /**
         * <pre>
         * jdbc连接采集
         * </pre>
         *
         * <code>repeated .profiler.JdbcConnection jdbcConnection = 8;</code>
         */
        public Builder addJdbcConnection(
                JdbcConnection.Builder builderForValue) {
            if (jdbcConnectionBuilder_ == null) {
                ensureJdbcConnectionIsMutable();
                jdbcConnection_.add(builderForValue.build());
                onChanged();
            } else {
                jdbcConnectionBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }
        /**
         * <pre>
         * jdbc连接采集
         * </pre>
         *
         * <code>repeated .profiler.JdbcConnection jdbcConnection = 8;</code>
         */
        public Builder addJdbcConnection(
                int index, JdbcConnection.Builder builderForValue) {
            if (jdbcConnectionBuilder_ == null) {
                ensureJdbcConnectionIsMutable();
                jdbcConnection_.add(index, builderForValue.build());
                onChanged();
            } else {
                jdbcConnectionBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }
        /**
         * <pre>
         * jdbc连接采集
         * </pre>
         *
         * <code>repeated .profiler.JdbcConnection jdbcConnection = 8;</code>
         */
        public Builder addAllJdbcConnection(
                Iterable<? extends JdbcConnection> values) {
            if (jdbcConnectionBuilder_ == null) {
                ensureJdbcConnectionIsMutable();
                // Each element is checked for null while appending in iteration order.
                AbstractMessageLite.Builder.addAll(
                        values, jdbcConnection_);
                onChanged();
            } else {
                jdbcConnectionBuilder_.addAllMessages(values);
            }
            return this;
        }
        /**
         * <pre>
         * jdbc连接采集
         * </pre>
         *
         * <code>repeated .profiler.JdbcConnection jdbcConnection = 8;</code>
         */
        public Builder clearJdbcConnection() {
            if (jdbcConnectionBuilder_ == null) {
                // Resets to the shared empty list and clears bit 0x80 so the next edit copies
                // again.
                jdbcConnection_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000080);
                onChanged();
            } else {
                jdbcConnectionBuilder_.clear();
            }
            return this;
        }
        /**
         * <pre>
         * jdbc连接采集
         * </pre>
         *
         * <code>repeated .profiler.JdbcConnection jdbcConnection = 8;</code>
         */
        public Builder removeJdbcConnection(int index) {
            if (jdbcConnectionBuilder_ == null) {
                // A private copy is made before removing, since the list may be shared with a
                // built message.
                ensureJdbcConnectionIsMutable();
                jdbcConnection_.remove(index);
                onChanged();
            } else {
                jdbcConnectionBuilder_.remove(index);
            }
            return this;
        }
        /**
         * <pre>
         * jdbc连接采集
         * </pre>
         *
         * <code>repeated .profiler.JdbcConnection jdbcConnection = 8;</code>
         */
        public JdbcConnection.Builder getJdbcConnectionBuilder(
                int index) {
            // Switches jdbcConnection to builder mode; edits to the returned builder reach the
            // next build.
            return getJdbcConnectionFieldBuilder().getBuilder(index);
        }
        /**
         * <pre>
         * jdbc连接采集
         * </pre>
         *
         * <code>repeated .profiler.JdbcConnection jdbcConnection = 8;</code>
         */
        @Override
        public JdbcConnectionOrBuilder getJdbcConnectionOrBuilder(
                int index) {
            if (jdbcConnectionBuilder_ == null) {
                return jdbcConnection_.get(index);  } else {
                return jdbcConnectionBuilder_.getMessageOrBuilder(index);
            }
        }
        /**
         * <pre>
         * jdbc连接采集
         * </pre>
         *
         * <code>repeated .profiler.JdbcConnection jdbcConnection = 8;</code>
         */
        @Override
        public List<? extends JdbcConnectionOrBuilder>
        getJdbcConnectionOrBuilderList() {
            if (jdbcConnectionBuilder_ != null) {
                return jdbcConnectionBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(jdbcConnection_);
            }
        }
        /**
         * <pre>
         * jdbc连接采集
         * </pre>
         *
         * <code>repeated .profiler.JdbcConnection jdbcConnection = 8;</code>
         */
        public JdbcConnection.Builder addJdbcConnectionBuilder() {
            // Appends a default JdbcConnection and returns its builder.
            return getJdbcConnectionFieldBuilder().addBuilder(
                    JdbcConnection.getDefaultInstance());
        }
        /**
         * <pre>
         * jdbc连接采集
         * </pre>
         *
         * <code>repeated .profiler.JdbcConnection jdbcConnection = 8;</code>
         */
        public JdbcConnection.Builder addJdbcConnectionBuilder(
                int index) {
            return getJdbcConnectionFieldBuilder().addBuilder(
                    index, JdbcConnection.getDefaultInstance());
        }
        /**
         * <pre>
         * jdbc连接采集
         * </pre>
         *
         * <code>repeated .profiler.JdbcConnection jdbcConnection = 8;</code>
         */
        public List<JdbcConnection.Builder>
        getJdbcConnectionBuilderList() {
            return getJdbcConnectionFieldBuilder().getBuilderList();
        }
        private RepeatedFieldBuilderV3<
                JdbcConnection, JdbcConnection.Builder, JdbcConnectionOrBuilder>
        getJdbcConnectionFieldBuilder() {
            if (jdbcConnectionBuilder_ == null) {
                // Hands over the current list and its ownership bit 0x80, then the plain list is
                // nulled so only the field builder holds the elements.
                jdbcConnectionBuilder_ = new RepeatedFieldBuilderV3<
                        JdbcConnection, JdbcConnection.Builder, JdbcConnectionOrBuilder>(
                        jdbcConnection_,
                        ((bitField0_ & 0x00000080) != 0),
                        getParentForChildren(),
                        isClean());
                jdbcConnection_ = null;
            }
            return jdbcConnectionBuilder_;
        }
        @Override
        public final Builder setUnknownFields(
                UnknownFieldSet unknownFields) {
            // Replaces all unknown fields in one call.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                UnknownFieldSet unknownFields) {
            // Adds the given unknown fields to those already held.
            return super.mergeUnknownFields(unknownFields);
        }
    }

    private static final ProfileEvent DEFAULT_INSTANCE;
    static {
        // Built once when the class loads; mergeFrom and toBuilder compare against it by identity.
        DEFAULT_INSTANCE = new ProfileEvent();
    }

    public static ProfileEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Parses into a fresh Builder and returns buildPartial; on failure the partially read message
     * is attached to the exception, where callers can retrieve it.
     */
    private static final Parser<ProfileEvent>
            PARSER = new AbstractParser<ProfileEvent>() {
        @Override
        public ProfileEvent parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                // Turned into InvalidProtocolBufferException so parse failures reach callers as a
                // single exception type.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(
                        builder.buildPartial());
            } catch (IOException e) {
                // Any other read failure is wrapped the same way, keeping the partial message.
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            return builder.buildPartial();
        }
    };

    public static Parser<ProfileEvent> parser() {
        // Same PARSER instance as getParserForType, so nested parsing and direct parsing behave
        // alike.
        return PARSER;
    }

    @Override
    public Parser<ProfileEvent> getParserForType() {
        return PARSER;
    }

    @Override
    public ProfileEvent getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
