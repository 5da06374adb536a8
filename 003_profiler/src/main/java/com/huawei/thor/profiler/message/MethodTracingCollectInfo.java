/*
 * Defines an immutable protobuf message for one traced method record: five unsigned 64-bit values,
 * six unsigned 32-bit values, two flags and one exception-name string. Values enter through the
 * nested Builder, either from its setters or by parsing wire bytes in Builder.mergeFrom.
 * Builder.buildPartial then copies into a fresh message only the fields whose bits are set in
 * bitField0_. The message serializes with writeTo and getSerializedSize, which both skip every
 * field still at its default, and it caches its size and hash after the first call. PARSER,
 * DEFAULT_INSTANCE and the static parseFrom overloads all route decoding through the Builder, and
 * the descriptor and accessor table come from WireMessages.
 */
package com.huawei.thor.profiler.message;

/**
 * After buildPartial fills a message, only its private caches change: the representation of
 * exceptionName_, memoizedSize, memoizedHashCode and memoizedIsInitialized. To get different
 * values, go through a Builder (toBuilder, change, build) rather than altering fields.
 */
public  final class MethodTracingCollectInfo extends
        com.google.protobuf.GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:profiler.MethodTracingCollectInfo)
        MethodTracingCollectInfoOrBuilder {
private static final long serialVersionUID = 0L;
    // Use MethodTracingCollectInfo.newBuilder() to construct.
    private MethodTracingCollectInfo(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
        // Only field defaults exist at this point. Builder.buildPartial copies the flagged values
        // in right after construction, and the superclass constructor takes the builder's unknown
        // fields.
        super(builder);
    }
    private MethodTracingCollectInfo() {
        // Used for DEFAULT_INSTANCE and newInstance. exceptionName_ starts as the empty String, so
        // both getters and isStringEmpty never meet null.
        exceptionName_ = "";
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        // Returns a fresh empty message separate from DEFAULT_INSTANCE, for the library's
        // reflective creation path.
        return new MethodTracingCollectInfo();
    }

    public static final com.google.protobuf.Descriptors.Descriptor
    getDescriptor() {
        // The message and its Builder share one descriptor held in WireMessages, so reflection
        // over either class sees the same field list.
        return WireMessages.internal_static_profiler_MethodTracingCollectInfo_descriptor;
    }

    @Override
    protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized binds the reflective accessor table to this class and
        // its Builder the first time it is needed; getField and setField calls on either class
        // then resolve through it.
        return WireMessages.internal_static_profiler_MethodTracingCollectInfo_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        MethodTracingCollectInfo.class,
                        com.huawei.thor.profiler.message.MethodTracingCollectInfo.Builder.class);
    }
    /**
     * Each *_FIELD_NUMBER constant is the protobuf field number. The tag that Builder.mergeFrom
     * switches on is number × 8 plus the wire type, so field 1 sent as a varint arrives as tag 8.
     */
    public static final int ENTERSTARTTIME_FIELD_NUMBER = 1;
    /**
     * A uint64 is kept in a signed long. Values of 2^63 and above read back as negative Java
     * numbers, but writeUInt64 encodes the same 64 bits, so a round trip keeps them unchanged.
     */
    private long enterStartTime_ = 0L;
    /**
     * <pre>
     * 入参埋点时间
     * </pre>
     *
     * <code>uint64 enterStartTime = 1;</code>
     */
    @Override
    public long getEnterStartTime() {
        // Returns 0 both when the field was never set and when it was set to 0, since a zero is
        // never written to the wire.
        return enterStartTime_;
    }

    public static final int ENTERENDTIME_FIELD_NUMBER = 2;
    private long enterEndTime_ = 0L;
    /**
     * <pre>
     * 入参结束时间
     * </pre>
     *
     * <code>uint64 enterEndTime = 2;</code>
     */
    @Override
    public long getEnterEndTime() {
        return enterEndTime_;
    }

    public static final int RETURNSTARTTIME_FIELD_NUMBER = 3;
    private long returnStartTime_ = 0L;
    /**
     * <pre>
     * 返回开始时间
     * </pre>
     *
     * <code>uint64 returnStartTime = 3;</code>
     */
    @Override
    public long getReturnStartTime() {
        return returnStartTime_;
    }

    public static final int RETURNENDTIME_FIELD_NUMBER = 4;
    private long returnEndTime_ = 0L;
    /**
     * <pre>
     * 返回结束时间
     * </pre>
     *
     * <code>uint64 returnEndTime = 4;</code>
     */
    @Override
    public long getReturnEndTime() {
        return returnEndTime_;
    }

    public static final int INVALIDTRACECOSTTIME_FIELD_NUMBER = 5;
    /**
     * Same uint64 handling as the other timing fields. Zero is the default and is left out of the
     * serialized bytes.
     */
    private long invalidTraceCostTime_ = 0L;
    /**
     * <pre>
     * trace插桩自身消耗的时长
     * </pre>
     *
     * <code>uint64 invalidTraceCostTime = 5;</code>
     */
    @Override
    public long getInvalidTraceCostTime() {
        return invalidTraceCostTime_;
    }

    public static final int CLASSNAMEINDEX_FIELD_NUMBER = 6;
    /**
     * A uint32 is carried in a signed int and the setters do no range check, so -1 is serialized
     * as 4294967295: five varint bytes plus a one-byte tag.
     */
    private int classNameIndex_ = 0;
    /**
     * <pre>
     * 类名的index，放在词典中
     * </pre>
     *
     * <code>uint32 classNameIndex = 6;</code>
     */
    @Override
    public int getClassNameIndex() {
        return classNameIndex_;
    }

    public static final int METHODNAMEINDEX_FIELD_NUMBER = 7;
    private int methodNameIndex_ = 0;
    /**
     * <pre>
     * 方法名的index，放在词典中
     * </pre>
     *
     * <code>uint32 methodNameIndex = 7;</code>
     */
    @Override
    public int getMethodNameIndex() {
        return methodNameIndex_;
    }

    public static final int STACKDEPTH_FIELD_NUMBER = 8;
    /**
     * Like every uint32 field here, any int is accepted. A negative value survives a round trip as
     * the same int.
     */
    private int stackDepth_ = 0;
    /**
     * <pre>
     * 方法调用在调用栈中的深度
     * </pre>
     *
     * <code>uint32 stackDepth = 8;</code>
     */
    @Override
    public int getStackDepth() {
        return stackDepth_;
    }

    public static final int ISHEADMETHOD_FIELD_NUMBER = 9;
    /**
     * Booleans default to false. Only true is written, as tag 72 followed by one byte.
     */
    private boolean isHeadMethod_ = false;
    /**
     * <pre>
     * 是否头部方法
     * </pre>
     *
     * <code>bool isHeadMethod = 9;</code>
     */
    @Override
    public boolean getIsHeadMethod() {
        return isHeadMethod_;
    }

    public static final int ISREPEAT_FIELD_NUMBER = 10;
    /**
     * Written as tag 80 only when true. Parsing bytes that lack it leaves false.
     */
    private boolean isRepeat_ = false;
    /**
     * <pre>
     * 首尾的方法相同
     * </pre>
     *
     * <code>bool isRepeat = 10;</code>
     */
    @Override
    public boolean getIsRepeat() {
        return isRepeat_;
    }

    /**
     * Field numbers jump from 10 to 13, and no member here has number 11 or 12. Input carrying
     * those numbers falls to the default branch of Builder.mergeFrom and is kept as unknown
     * fields.
     */
    public static final int EXCEPTIONNAME_FIELD_NUMBER = 13;
    @SuppressWarnings("serial")
    private volatile Object exceptionName_ = "";
    /**
     * <pre>
     * 异常名
     * </pre>
     *
     * <code>string exceptionName = 13;</code>
     */
    @Override
    public String getExceptionName() {
        // Reads the field once into a local, so a concurrent swap between the type check and the
        // cast cannot break the cast.
        Object ref = exceptionName_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            // Decodes the parsed bytes once and caches the String, so later calls take the fast
            // branch above.
            com.google.protobuf.ByteString bs = 
                    (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            exceptionName_ = s;
            return s;
        }
    }
    /**
     * <pre>
     * 异常名
     * </pre>
     *
     * <code>string exceptionName = 13;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getExceptionNameBytes() {
        Object ref = exceptionName_;
        if (ref instanceof String) {
            // Encodes the String to UTF-8 and caches the ByteString. Later byte requests, and the
            // String getter, still work because each getter handles both forms.
            com.google.protobuf.ByteString b = 
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
            exceptionName_ = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    public static final int LINENUMBER_FIELD_NUMBER = 14;
    /**
     * Zero is the default and is left out of the serialized bytes.
     */
    private int lineNumber_ = 0;
    /**
     * <pre>
     * 函数的行号
     * </pre>
     *
     * <code>uint32 lineNumber = 14;</code>
     */
    @Override
    public int getLineNumber() {
        return lineNumber_;
    }

    public static final int INVOKEID_FIELD_NUMBER = 15;
    /**
     * Same unchecked uint32 handling as the other index fields.
     */
    private int invokeId_ = 0;
    /**
     * <pre>
     * 方法调用方法的子节点方法index
     * </pre>
     *
     * <code>uint32 invokeId = 15;</code>
     */
    @Override
    public int getInvokeId() {
        return invokeId_;
    }

    public static final int INVOKECOUNT_FIELD_NUMBER = 16;
    /**
     * Field number 16 is above 15, so its tag (128) needs two varint bytes. A value of 1 therefore
     * costs three bytes on the wire.
     */
    private int invokeCount_ = 0;
    /**
     * <pre>
     * 调用次数
     * </pre>
     *
     * <code>uint32 invokeCount = 16;</code>
     */
    @Override
    public int getInvokeCount() {
        return invokeCount_;
    }

    /**
     * Three-state cache: -1 means not yet checked, 1 means initialized, 0 means not initialized.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // The message declares no required fields. The first call records 1 and nothing in this
        // class ever stores 0, so every call returns true.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        // Fields are written in ascending field-number order, and each one is skipped while it
        // equals its default. A field explicitly set to 0 is therefore indistinguishable after a
        // round trip from one never set.
        if (enterStartTime_ != 0L) {
            output.writeUInt64(1, enterStartTime_);
        }
        if (enterEndTime_ != 0L) {
            output.writeUInt64(2, enterEndTime_);
        }
        if (returnStartTime_ != 0L) {
            output.writeUInt64(3, returnStartTime_);
        }
        if (returnEndTime_ != 0L) {
            output.writeUInt64(4, returnEndTime_);
        }
        if (invalidTraceCostTime_ != 0L) {
            output.writeUInt64(5, invalidTraceCostTime_);
        }
        if (classNameIndex_ != 0) {
            output.writeUInt32(6, classNameIndex_);
        }
        if (methodNameIndex_ != 0) {
            output.writeUInt32(7, methodNameIndex_);
        }
        if (stackDepth_ != 0) {
            output.writeUInt32(8, stackDepth_);
        }
        if (isHeadMethod_ != false) {
            output.writeBool(9, isHeadMethod_);
        }
        if (isRepeat_ != false) {
            output.writeBool(10, isRepeat_);
        }
        // isStringEmpty checks whichever form exceptionName_ holds, so an empty String and an
        // empty ByteString are both skipped.
        if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(exceptionName_)) {
            // Written length-delimited under tag 106 (13 × 8 + 2), from the String or ByteString
            // form without changing the cached form.
            com.google.protobuf.GeneratedMessageV3.writeString(output, 13, exceptionName_);
        }
        if (lineNumber_ != 0) {
            output.writeUInt32(14, lineNumber_);
        }
        if (invokeId_ != 0) {
            output.writeUInt32(15, invokeId_);
        }
        if (invokeCount_ != 0) {
            output.writeUInt32(16, invokeCount_);
        }
        // Unknown fields go last, so data kept from parsing (for example fields 11 or 12) is
        // re-emitted rather than dropped.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until first computed. Caching it is valid only because the message's
        // fields no longer change after building.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        // Every condition here must match writeTo exactly, or the reported size and the bytes
        // written would disagree. For example, enterStartTime_ = 300 adds 1 tag byte plus 2 varint
        // bytes, giving 3.
        if (enterStartTime_ != 0L) {
            size += com.google.protobuf.CodedOutputStream
                    .computeUInt64Size(1, enterStartTime_);
        }
        if (enterEndTime_ != 0L) {
            size += com.google.protobuf.CodedOutputStream
                    .computeUInt64Size(2, enterEndTime_);
        }
        if (returnStartTime_ != 0L) {
            size += com.google.protobuf.CodedOutputStream
                    .computeUInt64Size(3, returnStartTime_);
        }
        if (returnEndTime_ != 0L) {
            size += com.google.protobuf.CodedOutputStream
                    .computeUInt64Size(4, returnEndTime_);
        }
        if (invalidTraceCostTime_ != 0L) {
            size += com.google.protobuf.CodedOutputStream
                    .computeUInt64Size(5, invalidTraceCostTime_);
        }
        if (classNameIndex_ != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeUInt32Size(6, classNameIndex_);
        }
        if (methodNameIndex_ != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeUInt32Size(7, methodNameIndex_);
        }
        if (stackDepth_ != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeUInt32Size(8, stackDepth_);
        }
        if (isHeadMethod_ != false) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBoolSize(9, isHeadMethod_);
        }
        if (isRepeat_ != false) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBoolSize(10, isRepeat_);
        }
        if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(exceptionName_)) {
            // computeStringSize counts the tag, the length prefix and the UTF-8 byte length of
            // whichever form is cached.
            size += com.google.protobuf.GeneratedMessageV3.computeStringSize(13, exceptionName_);
        }
        if (lineNumber_ != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeUInt32Size(14, lineNumber_);
        }
        if (invokeId_ != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeUInt32Size(15, invokeId_);
        }
        if (invokeCount_ != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeUInt32Size(16, invokeCount_);
        }
        // Unknown-field bytes count toward the total because writeTo emits them too.
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Same-reference shortcut skips comparing all fourteen fields.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof com.huawei.thor.profiler.message.MethodTracingCollectInfo)) {
            // A non-matching type is handed to the superclass comparison instead of returning
            // false outright.
            return super.equals(obj);
        }
        com.huawei.thor.profiler.message.MethodTracingCollectInfo other = 
                (com.huawei.thor.profiler.message.MethodTracingCollectInfo) obj;

        if (getEnterStartTime()
                != other.getEnterStartTime()) return false;
        if (getEnterEndTime()
                != other.getEnterEndTime()) return false;
        if (getReturnStartTime()
                != other.getReturnStartTime()) return false;
        if (getReturnEndTime()
                != other.getReturnEndTime()) return false;
        if (getInvalidTraceCostTime()
                != other.getInvalidTraceCostTime()) return false;
        if (getClassNameIndex()
                != other.getClassNameIndex()) return false;
        if (getMethodNameIndex()
                != other.getMethodNameIndex()) return false;
        if (getStackDepth()
                != other.getStackDepth()) return false;
        if (getIsHeadMethod()
                != other.getIsHeadMethod()) return false;
        if (getIsRepeat()
                != other.getIsRepeat()) return false;
        // Compares decoded Strings, so a message holding a ByteString and one holding a String
        // with the same text compare equal. This call may also cache the String form on both
        // sides.
        if (!getExceptionName()
                .equals(other.getExceptionName())) return false;
        if (getLineNumber()
                != other.getLineNumber()) return false;
        if (getInvokeId()
                != other.getInvokeId()) return false;
        if (getInvokeCount()
        != other.getInvokeCount()) return false;
        // Unknown fields take part, so two messages equal on every known field but carrying
        // different unknown bytes are unequal.
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed, so a hash that happens to come out as 0 is recomputed on
        // each call, giving the same result each time.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Each field mixes in its number and then its value, so the same value in two different
        // fields changes the hash differently. The hash covers the same fields as equals, so equal
        // messages get equal hashes.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + ENTERSTARTTIME_FIELD_NUMBER;
        // hashLong folds the 64-bit value into an int before mixing.
        hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
                getEnterStartTime());
        hash = (37 * hash) + ENTERENDTIME_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
                getEnterEndTime());
        hash = (37 * hash) + RETURNSTARTTIME_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
                getReturnStartTime());
        hash = (37 * hash) + RETURNENDTIME_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
                getReturnEndTime());
        hash = (37 * hash) + INVALIDTRACECOSTTIME_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
                getInvalidTraceCostTime());
        hash = (37 * hash) + CLASSNAMEINDEX_FIELD_NUMBER;
        hash = (53 * hash) + getClassNameIndex();
        hash = (37 * hash) + METHODNAMEINDEX_FIELD_NUMBER;
        hash = (53 * hash) + getMethodNameIndex();
        hash = (37 * hash) + STACKDEPTH_FIELD_NUMBER;
        hash = (53 * hash) + getStackDepth();
        hash = (37 * hash) + ISHEADMETHOD_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
                getIsHeadMethod());
        hash = (37 * hash) + ISREPEAT_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
                getIsRepeat());
        hash = (37 * hash) + EXCEPTIONNAME_FIELD_NUMBER;
        hash = (53 * hash) + getExceptionName().hashCode();
        hash = (37 * hash) + LINENUMBER_FIELD_NUMBER;
        hash = (53 * hash) + getLineNumber();
        hash = (37 * hash) + INVOKEID_FIELD_NUMBER;
        hash = (53 * hash) + getInvokeId();
        hash = (37 * hash) + INVOKECOUNT_FIELD_NUMBER;
        hash = (53 * hash) + getInvokeCount();
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Every parseFrom overload delegates to PARSER. Malformed bytes raise
     * InvalidProtocolBufferException, and overloads taking an ExtensionRegistryLite pass it
     * through.
     */
    public static com.huawei.thor.profiler.message.MethodTracingCollectInfo parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static com.huawei.thor.profiler.message.MethodTracingCollectInfo parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.huawei.thor.profiler.message.MethodTracingCollectInfo parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static com.huawei.thor.profiler.message.MethodTracingCollectInfo parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.huawei.thor.profiler.message.MethodTracingCollectInfo parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static com.huawei.thor.profiler.message.MethodTracingCollectInfo parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.huawei.thor.profiler.message.MethodTracingCollectInfo parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        // parseWithIOException lets a read failure from the stream surface as the original
        // IOException rather than wrapped in a protobuf exception.
        return com.google.protobuf.GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static com.huawei.thor.profiler.message.MethodTracingCollectInfo parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static com.huawei.thor.profiler.message.MethodTracingCollectInfo parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        // Reads a varint length prefix, then exactly that many bytes, so several messages can
        // follow one another on one stream. If the stream is already at its end, the result is
        // null.
        return com.google.protobuf.GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static com.huawei.thor.profiler.message.MethodTracingCollectInfo parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static com.huawei.thor.profiler.message.MethodTracingCollectInfo parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        // Reads from a caller-owned CodedInputStream, which may hold more data after this message.
        return com.google.protobuf.GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static com.huawei.thor.profiler.message.MethodTracingCollectInfo parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
        // DEFAULT_INSTANCE.toBuilder takes the identity branch of toBuilder, so this returns an
        // empty Builder without any merge.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(com.huawei.thor.profiler.message.MethodTracingCollectInfo prototype) {
        // Only the prototype's non-default fields and its unknown fields are copied; the merge
        // rules are in Builder.mergeFrom.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // Copying from the default instance would change nothing, so it is skipped; any other
        // message is merged field by field into the new Builder.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // A builder created with a parent calls onChanged on each change, which reports the change
        // to that parent.
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * Protobuf type {@code profiler.MethodTracingCollectInfo}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:profiler.MethodTracingCollectInfo)
            com.huawei.thor.profiler.message.MethodTracingCollectInfoOrBuilder {
        /**
         * Returns the same shared descriptor as the message class.
         */
        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return WireMessages.internal_static_profiler_MethodTracingCollectInfo_descriptor;
        }

        @Override
        protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return WireMessages.internal_static_profiler_MethodTracingCollectInfo_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            MethodTracingCollectInfo.class,
                            com.huawei.thor.profiler.message.MethodTracingCollectInfo.Builder.class);
        }

        // Construct using com.huawei.thor.profiler.message.MethodTracingCollectInfo.newBuilder()
        private Builder() {

        }

        private Builder(
                BuilderParent parent) {
            // Passing the parent lets onChanged report edits upward.
            super(parent);

        }
        @Override
        public Builder clear() {
            // super.clear drops unknown fields. Zeroing bitField0_ means a following buildPartial
            // copies nothing, so the result equals the default instance.
            super.clear();
            bitField0_ = 0;
            enterStartTime_ = 0L;
            enterEndTime_ = 0L;
            returnStartTime_ = 0L;
            returnEndTime_ = 0L;
            invalidTraceCostTime_ = 0L;
            classNameIndex_ = 0;
            methodNameIndex_ = 0;
            stackDepth_ = 0;
            isHeadMethod_ = false;
            isRepeat_ = false;
            exceptionName_ = "";
            lineNumber_ = 0;
            invokeId_ = 0;
            invokeCount_ = 0;
            return this;
        }

        @Override
        public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
            return WireMessages.internal_static_profiler_MethodTracingCollectInfo_descriptor;
        }

        @Override
        public com.huawei.thor.profiler.message.MethodTracingCollectInfo getDefaultInstanceForType() {
            return com.huawei.thor.profiler.message.MethodTracingCollectInfo.getDefaultInstance();
        }

        @Override
        public com.huawei.thor.profiler.message.MethodTracingCollectInfo build() {
            // Builds first and then checks isInitialized. For this message that check passes, so
            // build and buildPartial return equal messages.
            com.huawei.thor.profiler.message.MethodTracingCollectInfo result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public com.huawei.thor.profiler.message.MethodTracingCollectInfo buildPartial() {
            // The new message starts with all defaults, and the constructor hands over the
            // builder's unknown fields.
            com.huawei.thor.profiler.message.MethodTracingCollectInfo result = new com.huawei.thor.profiler.message.MethodTracingCollectInfo(this);
            // With no bits set (for example a fresh or just-cleared builder) nothing is copied and
            // the defaults stay.
            if (bitField0_ != 0) { buildPartial0(result); }
            // onBuilt tells the library's builder bookkeeping that a message was produced.
            onBuilt();
            return result;
        }

        private void buildPartial0(com.huawei.thor.profiler.message.MethodTracingCollectInfo result) {
            // Bit i stands for the i-th declared field, not its field number: 0x400 (bit 10) is
            // exceptionName, field 13, and 0x2000 (bit 13) is invokeCount, field 16. Keep this
            // mapping in step with every setter, clear method and parse case.
            int from_bitField0_ = bitField0_;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.enterStartTime_ = enterStartTime_;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.enterEndTime_ = enterEndTime_;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                result.returnStartTime_ = returnStartTime_;
            }
            if (((from_bitField0_ & 0x00000008) != 0)) {
                result.returnEndTime_ = returnEndTime_;
            }
            if (((from_bitField0_ & 0x00000010) != 0)) {
                result.invalidTraceCostTime_ = invalidTraceCostTime_;
            }
            if (((from_bitField0_ & 0x00000020) != 0)) {
                result.classNameIndex_ = classNameIndex_;
            }
            if (((from_bitField0_ & 0x00000040) != 0)) {
                result.methodNameIndex_ = methodNameIndex_;
            }
            if (((from_bitField0_ & 0x00000080) != 0)) {
                result.stackDepth_ = stackDepth_;
            }
            if (((from_bitField0_ & 0x00000100) != 0)) {
                result.isHeadMethod_ = isHeadMethod_;
            }
            if (((from_bitField0_ & 0x00000200) != 0)) {
                result.isRepeat_ = isRepeat_;
            }
            if (((from_bitField0_ & 0x00000400) != 0)) {
                // Copies whichever form is held, String or ByteString, without converting it.
                result.exceptionName_ = exceptionName_;
            }
            if (((from_bitField0_ & 0x00000800) != 0)) {
                result.lineNumber_ = lineNumber_;
            }
            if (((from_bitField0_ & 0x00001000) != 0)) {
                result.invokeId_ = invokeId_;
            }
            if (((from_bitField0_ & 0x00002000) != 0)) {
                result.invokeCount_ = invokeCount_;
            }
        }

        @Override
        public Builder clone() {
            return super.clone();
        }
        @Override
        public Builder setField(
                com.google.protobuf.Descriptors.FieldDescriptor field,
                Object value) {
            // These reflective overrides only narrow the return type to Builder; the behavior is
            // the superclass's.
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
        @Override
        public Builder mergeFrom(com.google.protobuf.Message other) {
            // A message of this exact type takes the typed merge below. Any other Message is
            // merged reflectively by the superclass.
            if (other instanceof com.huawei.thor.profiler.message.MethodTracingCollectInfo) {
                return mergeFrom((com.huawei.thor.profiler.message.MethodTracingCollectInfo)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(com.huawei.thor.profiler.message.MethodTracingCollectInfo other) {
            // Merging the default instance changes nothing, and this return also skips the
            // onChanged notification.
            if (other == com.huawei.thor.profiler.message.MethodTracingCollectInfo.getDefaultInstance()) return this;
            // Only non-default source values overwrite, so a merge can never reset a field. With a
            // builder value of 5, a source of 0 leaves 5, while a source of 7 gives 7.
            if (other.getEnterStartTime() != 0L) {
                setEnterStartTime(other.getEnterStartTime());
            }
            if (other.getEnterEndTime() != 0L) {
                setEnterEndTime(other.getEnterEndTime());
            }
            if (other.getReturnStartTime() != 0L) {
                setReturnStartTime(other.getReturnStartTime());
            }
            if (other.getReturnEndTime() != 0L) {
                setReturnEndTime(other.getReturnEndTime());
            }
            if (other.getInvalidTraceCostTime() != 0L) {
                setInvalidTraceCostTime(other.getInvalidTraceCostTime());
            }
            if (other.getClassNameIndex() != 0) {
                setClassNameIndex(other.getClassNameIndex());
            }
            if (other.getMethodNameIndex() != 0) {
                setMethodNameIndex(other.getMethodNameIndex());
            }
            if (other.getStackDepth() != 0) {
                setStackDepth(other.getStackDepth());
            }
            if (other.getIsHeadMethod() != false) {
                setIsHeadMethod(other.getIsHeadMethod());
            }
            if (other.getIsRepeat() != false) {
                setIsRepeat(other.getIsRepeat());
            }
            if (!other.getExceptionName().isEmpty()) {
                // Copies the raw reference and sets bit 0x400 directly instead of calling
                // setExceptionName, so a ByteString form is kept without decoding it again.
                exceptionName_ = other.exceptionName_;
                bitField0_ |= 0x00000400;
                onChanged();
            }
            if (other.getLineNumber() != 0) {
                setLineNumber(other.getLineNumber());
            }
            if (other.getInvokeId() != 0) {
                setInvokeId(other.getInvokeId());
            }
            if (other.getInvokeCount() != 0) {
                setInvokeCount(other.getInvokeCount());
            }
            // Unknown fields are merged, not replaced, and one final onChanged covers the whole
            // merge.
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // With no required fields, a builder is always ready to build.
            return true;
        }

        @Override
        public Builder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            // A null registry fails here before any byte is consumed.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of input, which ends the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8: {
                            // A field that appears twice is overwritten by the later occurrence,
                            // so the last value wins.
                            enterStartTime_ = input.readUInt64();
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 8
                        case 16: {
                            enterEndTime_ = input.readUInt64();
                            bitField0_ |= 0x00000002;
                            break;
                        } // case 16
                        case 24: {
                            returnStartTime_ = input.readUInt64();
                            bitField0_ |= 0x00000004;
                            break;
                        } // case 24
                        case 32: {
                            returnEndTime_ = input.readUInt64();
                            bitField0_ |= 0x00000008;
                            break;
                        } // case 32
                        case 40: {
                            invalidTraceCostTime_ = input.readUInt64();
                            bitField0_ |= 0x00000010;
                            break;
                        } // case 40
                        case 48: {
                            classNameIndex_ = input.readUInt32();
                            bitField0_ |= 0x00000020;
                            break;
                        } // case 48
                        case 56: {
                            methodNameIndex_ = input.readUInt32();
                            bitField0_ |= 0x00000040;
                            break;
                        } // case 56
                        case 64: {
                            stackDepth_ = input.readUInt32();
                            bitField0_ |= 0x00000080;
                            break;
                        } // case 64
                        case 72: {
                            isHeadMethod_ = input.readBool();
                            bitField0_ |= 0x00000100;
                            break;
                        } // case 72
                        case 80: {
                            isRepeat_ = input.readBool();
                            bitField0_ |= 0x00000200;
                            break;
                        } // case 80
                        case 106: {
                            // Tag 106 is field 13, length-delimited. readStringRequireUtf8 rejects
                            // invalid UTF-8 with InvalidProtocolBufferException, so the stored
                            // String always comes from valid bytes.
                            exceptionName_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000400;
                            break;
                        } // case 106
                        case 112: {
                            lineNumber_ = input.readUInt32();
                            bitField0_ |= 0x00000800;
                            break;
                        } // case 112
                        case 120: {
                            invokeId_ = input.readUInt32();
                            bitField0_ |= 0x00001000;
                            break;
                        } // case 120
                        case 128: {
                            // Tag 128 is field 16 as a varint, read from two tag bytes.
                            invokeCount_ = input.readUInt32();
                            bitField0_ |= 0x00002000;
                            break;
                        } // case 128
                        default: {
                            // Unrecognized tags are kept as unknown fields. This includes a known
                            // number arriving with another wire type, such as field 1 as tag 10.
                            // parseUnknownField returns false on an end-group tag, which also
                            // stops the loop.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // If the protobuf exception wraps a stream IOException, that underlying
                // IOException is rethrown instead.
                throw e.unwrapIOException();
            } finally {
                // Runs even when parsing fails, so a parent builder still learns of the fields
                // read before the error.
                onChanged();
            } // finally
            return this;
        }
        /**
         * One bit per field, set by each setter, by parsing and by typed merges, and cleared by
         * clear and the clear methods. Only buildPartial0 reads it.
         */
        private int bitField0_;

        /**
         * Builder fields start at Java defaults, which match the message defaults.
         */
        private long enterStartTime_ ;
        /**
         * <pre>
         * 入参埋点时间
         * </pre>
         *
         * <code>uint64 enterStartTime = 1;</code>
         */
        @Override
        public long getEnterStartTime() {
            return enterStartTime_;
        }
        /**
         * <pre>
         * 入参埋点时间
         * </pre>
         *
         * <code>uint64 enterStartTime = 1;</code>
         * @param value The enterStartTime to set.
         * @return This builder for chaining.
         */
        public Builder setEnterStartTime(long value) {

            // There is no validation, and the bit is set even for 0. buildPartial then copies the
            // 0, which matches the message default anyway.
            enterStartTime_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 入参埋点时间
         * </pre>
         *
         * <code>uint64 enterStartTime = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearEnterStartTime() {
            // Clearing the bit makes buildPartial leave the message's own default in place.
            bitField0_ = (bitField0_ & ~0x00000001);
            enterStartTime_ = 0L;
            onChanged();
            return this;
        }

        private long enterEndTime_ ;
        /**
         * <pre>
         * 入参结束时间
         * </pre>
         *
         * <code>uint64 enterEndTime = 2;</code>
         */
        @Override
        public long getEnterEndTime() {
            return enterEndTime_;
        }
        /**
         * <pre>
         * 入参结束时间
         * </pre>
         *
         * <code>uint64 enterEndTime = 2;</code>
         * @param value The enterEndTime to set.
         * @return This builder for chaining.
         */
        public Builder setEnterEndTime(long value) {

            // Any long is accepted, including negative values, which are encoded as large unsigned
            // numbers.
            enterEndTime_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 入参结束时间
         * </pre>
         *
         * <code>uint64 enterEndTime = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearEnterEndTime() {
            bitField0_ = (bitField0_ & ~0x00000002);
            enterEndTime_ = 0L;
            onChanged();
            return this;
        }

        private long returnStartTime_ ;
        /**
         * <pre>
         * 返回开始时间
         * </pre>
         *
         * <code>uint64 returnStartTime = 3;</code>
         */
        @Override
        public long getReturnStartTime() {
            return returnStartTime_;
        }
        /**
         * <pre>
         * 返回开始时间
         * </pre>
         *
         * <code>uint64 returnStartTime = 3;</code>
         * @param value The returnStartTime to set.
         * @return This builder for chaining.
         */
        public Builder setReturnStartTime(long value) {

            // Sets the value, records it in bitField0_, then notifies any parent through
            // onChanged.
            returnStartTime_ = value;
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 返回开始时间
         * </pre>
         *
         * <code>uint64 returnStartTime = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearReturnStartTime() {
            bitField0_ = (bitField0_ & ~0x00000004);
            returnStartTime_ = 0L;
            onChanged();
            return this;
        }

        private long returnEndTime_ ;
        /**
         * <pre>
         * 返回结束时间
         * </pre>
         *
         * <code>uint64 returnEndTime = 4;</code>
         */
        @Override
        public long getReturnEndTime() {
            return returnEndTime_;
        }
        /**
         * <pre>
         * 返回结束时间
         * </pre>
         *
         * <code>uint64 returnEndTime = 4;</code>
         * @param value The returnEndTime to set.
         * @return This builder for chaining.
         */
        public Builder setReturnEndTime(long value) {

            // No ordering against the other timing fields is enforced; any long is stored as
            // given.
            returnEndTime_ = value;
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 返回结束时间
         * </pre>
         *
         * <code>uint64 returnEndTime = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearReturnEndTime() {
            bitField0_ = (bitField0_ & ~0x00000008);
            returnEndTime_ = 0L;
            onChanged();
            return this;
        }

        private long invalidTraceCostTime_ ;
        /**
         * <pre>
         * trace插桩自身消耗的时长
         * </pre>
         *
         * <code>uint64 invalidTraceCostTime = 5;</code>
         */
        @Override
        public long getInvalidTraceCostTime() {
            return invalidTraceCostTime_;
        }
        /**
         * <pre>
         * trace插桩自身消耗的时长
         * </pre>
         *
         * <code>uint64 invalidTraceCostTime = 5;</code>
         * @param value The invalidTraceCostTime to set.
         * @return This builder for chaining.
         */
        public Builder setInvalidTraceCostTime(long value) {

            // Bit 0x10 marks this fifth declared field.
            invalidTraceCostTime_ = value;
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * trace插桩自身消耗的时长
         * </pre>
         *
         * <code>uint64 invalidTraceCostTime = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearInvalidTraceCostTime() {
            bitField0_ = (bitField0_ & ~0x00000010);
            invalidTraceCostTime_ = 0L;
            onChanged();
            return this;
        }

        private int classNameIndex_ ;
        /**
         * <pre>
         * 类名的index，放在词典中
         * </pre>
         *
         * <code>uint32 classNameIndex = 6;</code>
         */
        @Override
        public int getClassNameIndex() {
            return classNameIndex_;
        }
        /**
         * <pre>
         * 类名的index，放在词典中
         * </pre>
         *
         * <code>uint32 classNameIndex = 6;</code>
         * @param value The classNameIndex to set.
         * @return This builder for chaining.
         */
        public Builder setClassNameIndex(int value) {

            // Nothing checks this index against any table; any int, including negative, is stored.
            classNameIndex_ = value;
            bitField0_ |= 0x00000020;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 类名的index，放在词典中
         * </pre>
         *
         * <code>uint32 classNameIndex = 6;</code>
         * @return This builder for chaining.
         */
        public Builder clearClassNameIndex() {
            bitField0_ = (bitField0_ & ~0x00000020);
            classNameIndex_ = 0;
            onChanged();
            return this;
        }

        private int methodNameIndex_ ;
        /**
         * <pre>
         * 方法名的index，放在词典中
         * </pre>
         *
         * <code>uint32 methodNameIndex = 7;</code>
         */
        @Override
        public int getMethodNameIndex() {
            return methodNameIndex_;
        }
        /**
         * <pre>
         * 方法名的index，放在词典中
         * </pre>
         *
         * <code>uint32 methodNameIndex = 7;</code>
         * @param value The methodNameIndex to set.
         * @return This builder for chaining.
         */
        public Builder setMethodNameIndex(int value) {

            // Bit 0x40 marks this field for buildPartial0.
            methodNameIndex_ = value;
            bitField0_ |= 0x00000040;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 方法名的index，放在词典中
         * </pre>
         *
         * <code>uint32 methodNameIndex = 7;</code>
         * @return This builder for chaining.
         */
        public Builder clearMethodNameIndex() {
            bitField0_ = (bitField0_ & ~0x00000040);
            methodNameIndex_ = 0;
            onChanged();
            return this;
        }

        private int stackDepth_ ;
        /**
         * <pre>
         * 方法调用在调用栈中的深度
         * </pre>
         *
         * <code>uint32 stackDepth = 8;</code>
         */
        @Override
        public int getStackDepth() {
            return stackDepth_;
        }
        /**
         * <pre>
         * 方法调用在调用栈中的深度
         * </pre>
         *
         * <code>uint32 stackDepth = 8;</code>
         * @param value The stackDepth to set.
         * @return This builder for chaining.
         */
        public Builder setStackDepth(int value) {

            // Any int is accepted, and the value is stored without checking it against the other
            // fields.
            stackDepth_ = value;
            bitField0_ |= 0x00000080;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 方法调用在调用栈中的深度
         * </pre>
         *
         * <code>uint32 stackDepth = 8;</code>
         * @return This builder for chaining.
         */
        public Builder clearStackDepth() {
            bitField0_ = (bitField0_ & ~0x00000080);
            stackDepth_ = 0;
            onChanged();
            return this;
        }

        private boolean isHeadMethod_ ;
        /**
         * <pre>
         * 是否头部方法
         * </pre>
         *
         * <code>bool isHeadMethod = 9;</code>
         */
        @Override
        public boolean getIsHeadMethod() {
            return isHeadMethod_;
        }
        /**
         * <pre>
         * 是否头部方法
         * </pre>
         *
         * <code>bool isHeadMethod = 9;</code>
         * @param value The isHeadMethod to set.
         * @return This builder for chaining.
         */
        public Builder setIsHeadMethod(boolean value) {

            // Setting false still sets the bit, but false is never written to the wire, so it
            // reads back the same as unset.
            isHeadMethod_ = value;
            bitField0_ |= 0x00000100;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 是否头部方法
         * </pre>
         *
         * <code>bool isHeadMethod = 9;</code>
         * @return This builder for chaining.
         */
        public Builder clearIsHeadMethod() {
            bitField0_ = (bitField0_ & ~0x00000100);
            isHeadMethod_ = false;
            onChanged();
            return this;
        }

        private boolean isRepeat_;
        /**
         * <pre>
         * 首尾的方法相同
         * </pre>
         *
         * <code>bool isRepeat = 10;</code>
         */
        @Override
        public boolean getIsRepeat() {
            return isRepeat_;
        }
        /**
         * <pre>
         * 首尾的方法相同
         * </pre>
         *
         * <code>bool isRepeat = 10;</code>
         * @param value The isRepeat to set.
         * @return This builder for chaining.
         */
        public Builder setIsRepeat(boolean value) {

            // Bit 0x200 is bit 9, the tenth declared field.
            isRepeat_ = value;
            bitField0_ |= 0x00000200;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 首尾的方法相同
         * </pre>
         *
         * <code>bool isRepeat = 10;</code>
         * @return This builder for chaining.
         */
        public Builder clearIsRepeat() {
            bitField0_ = (bitField0_ & ~0x00000200);
            isRepeat_ = false;
            onChanged();
            return this;
        }

        /**
         * Like the message field, this may hold a String or a ByteString, and starts as the empty
         * String.
         */
        private Object exceptionName_ = "";
        /**
         * <pre>
         * 异常名
         * </pre>
         *
         * <code>string exceptionName = 13;</code>
         */
        @Override
        public String getExceptionName() {
            // Same caching idea as the message getter with the branches reversed: parsed bytes are
            // decoded once and replaced by the String.
            Object ref = exceptionName_;
            if (!(ref instanceof String)) {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                exceptionName_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <pre>
         * 异常名
         * </pre>
         *
         * <code>string exceptionName = 13;</code>
         */
        @Override
        public com.google.protobuf.ByteString
        getExceptionNameBytes() {
            Object ref = exceptionName_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                exceptionName_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }
        /**
         * <pre>
         * 异常名
         * </pre>
         *
         * <code>string exceptionName = 13;</code>
         * @param value The exceptionName to set.
         * @return This builder for chaining.
         */
        public Builder setExceptionName(
                String value) {
            // null is rejected. To reset the field, call clearExceptionName instead.
            if (value == null) { throw new NullPointerException(); }
            exceptionName_ = value;
            bitField0_ |= 0x00000400;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 异常名
         * </pre>
         *
         * <code>string exceptionName = 13;</code>
         * @return This builder for chaining.
         */
        public Builder clearExceptionName() {
            // Takes the default instance's value, the empty String, and clears bit 0x400.
            exceptionName_ = getDefaultInstance().getExceptionName();
            bitField0_ = (bitField0_ & ~0x00000400);
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 异常名
         * </pre>
         *
         * <code>string exceptionName = 13;</code>
         * @param value The bytes for exceptionName to set.
         * @return This builder for chaining.
         */
        public Builder setExceptionNameBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            // checkByteStringIsUtf8 throws IllegalArgumentException for invalid UTF-8 before
            // anything is stored, giving the same guarantee that parsing gives.
            com.huawei.thor.profiler.message.MethodTracingCollectInfo.checkByteStringIsUtf8(value);
            exceptionName_ = value;
            bitField0_ |= 0x00000400;
            onChanged();
            return this;
        }

        private int lineNumber_ ;
        /**
         * <pre>
         * 函数的行号
         * </pre>
         *
         * <code>uint32 lineNumber = 14;</code>
         */
        @Override
        public int getLineNumber() {
            return lineNumber_;
        }
        /**
         * <pre>
         * 函数的行号
         * </pre>
         *
         * <code>uint32 lineNumber = 14;</code>
         * @param value The lineNumber to set.
         * @return This builder for chaining.
         */
        public Builder setLineNumber(int value) {

            // Any int is stored. A negative value serializes as a five-byte unsigned varint.
            lineNumber_ = value;
            bitField0_ |= 0x00000800;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 函数的行号
         * </pre>
         *
         * <code>uint32 lineNumber = 14;</code>
         * @return This builder for chaining.
         */
        public Builder clearLineNumber() {
            bitField0_ = (bitField0_ & ~0x00000800);
            lineNumber_ = 0;
            onChanged();
            return this;
        }

        private int invokeId_ ;
        /**
         * <pre>
         * 方法调用方法的子节点方法index
         * </pre>
         *
         * <code>uint32 invokeId = 15;</code>
         */
        @Override
        public int getInvokeId() {
            return invokeId_;
        }
        /**
         * <pre>
         * 方法调用方法的子节点方法index
         * </pre>
         *
         * <code>uint32 invokeId = 15;</code>
         * @param value The invokeId to set.
         * @return This builder for chaining.
         */
        public Builder setInvokeId(int value) {

            // Bit 0x1000 marks this field for buildPartial0.
            invokeId_ = value;
            bitField0_ |= 0x00001000;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 方法调用方法的子节点方法index
         * </pre>
         *
         * <code>uint32 invokeId = 15;</code>
         * @return This builder for chaining.
         */
        public Builder clearInvokeId() {
            bitField0_ = (bitField0_ & ~0x00001000);
            invokeId_ = 0;
            onChanged();
            return this;
        }

        private int invokeCount_ ;
        /**
         * <pre>
         * 调用次数
         * </pre>
         *
         * <code>uint32 invokeCount = 16;</code>
         */
        @Override
        public int getInvokeCount() {
            return invokeCount_;
        }
        /**
         * <pre>
         * 调用次数
         * </pre>
         *
         * <code>uint32 invokeCount = 16;</code>
         * @param value The invokeCount to set.
         * @return This builder for chaining.
         */
        public Builder setInvokeCount(int value) {

            // Bit 0x2000, the highest bit used in bitField0_, marks this last declared field.
            invokeCount_ = value;
            bitField0_ |= 0x00002000;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 调用次数
         * </pre>
         *
         * <code>uint32 invokeCount = 16;</code>
         * @return This builder for chaining.
         */
        public Builder clearInvokeCount() {
            bitField0_ = (bitField0_ & ~0x00002000);
            invokeCount_ = 0;
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(
                final com.google.protobuf.UnknownFieldSet unknownFields) {
            // Final overrides that only narrow the return type for chaining.
            return super.setUnknownFields(unknownFields);
        }
        @Override
        public final Builder mergeUnknownFields(
                final com.google.protobuf.UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }


        // @@protoc_insertion_point(builder_scope:profiler.MethodTracingCollectInfo)
    }

    // @@protoc_insertion_point(class_scope:profiler.MethodTracingCollectInfo)
    private static final com.huawei.thor.profiler.message.MethodTracingCollectInfo DEFAULT_INSTANCE;
    static {
        // One shared all-default instance. mergeFrom and toBuilder test for it by identity to skip
        // work, and getDefaultInstance hands it out.
        DEFAULT_INSTANCE = new com.huawei.thor.profiler.message.MethodTracingCollectInfo();
    }

    public static com.huawei.thor.profiler.message.MethodTracingCollectInfo getDefaultInstance() {
        // Every call returns the same object, so identity checks against it hold.
        return DEFAULT_INSTANCE;
    }
    private static final com.google.protobuf.Parser<MethodTracingCollectInfo>
            PARSER = new com.google.protobuf.AbstractParser<MethodTracingCollectInfo>() {
        @Override
        public MethodTracingCollectInfo parsePartialFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Each call parses into a fresh Builder, so the one shared PARSER keeps no state
            // between calls.
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // The fields read before the failure are attached to the exception, so a caller
                // that catches it can inspect them.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (com.google.protobuf.UninitializedMessageException e) {
                // Converts a missing-fields error into the parser's usual exception type, again
                // with the partial message attached.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (java.io.IOException e) {
                // Any other read failure is wrapped the same way, so callers of the parser face
                // one checked exception type.
                throw new com.google.protobuf.InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            // Uses buildPartial, skipping the initialization check at this level.
            return builder.buildPartial();
        }
    };

    public static com.google.protobuf.Parser<MethodTracingCollectInfo> parser() {
        // Exposes the shared parser for callers that decode without a message instance.
        return PARSER;
    }
    @Override
    public com.google.protobuf.Parser<MethodTracingCollectInfo> getParserForType() {
        // Returns the same shared PARSER as parser().
        return PARSER;
    }
    @Override
    public com.huawei.thor.profiler.message.MethodTracingCollectInfo getDefaultInstanceForType() {
        // Returns the shared default instance, the same object as getDefaultInstance.
        return DEFAULT_INSTANCE;
    }

}
