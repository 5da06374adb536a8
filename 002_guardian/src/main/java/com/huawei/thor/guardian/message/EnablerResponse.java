/*
 * Holds one reply sent from an Enabler to Guardian as an immutable protobuf message, with a
 * mutable nested Builder, and converts it to and from the protobuf wire format. The plain fields
 * type, gid, vid and code sit beside two oneof groups. The sessionIds group (cid or sid) shares
 * the slot sessionIds_, tagged by sessionIdsCase_, and the content group (error, vms, cmdResponse,
 * data, tid, recordingMeta, countersContent, numaAndProcStat, disMethodInfos) shares content_,
 * tagged by contentCase_. Bytes come in through PARSER, which runs Builder.mergeFrom over a
 * CodedInputStream and then buildPartial, which copies the builder's state into a new message.
 * Bytes go out through writeTo, whose exact length getSerializedSize computes and caches. String
 * fields are kept as either a String or a UTF-8 ByteString, and each getter swaps in the form it
 * last produced.
 */
package com.huawei.thor.guardian.message;

import com.google.protobuf.GeneratedMessageV3;

/**
 * <pre>
 * EnablerResponse 定义了Enabler回给Guardian的信息的, 其中包含如下参数
 * 1. type: 请求对应的指令类型
 * 2. 可选 gid: 所属组id, 部分协议没有包含
 * 3. 可选 vid: 虚拟机id, 部分协议没有包含
 * 4. 可选 cid: conn连接的id，监听接口是不包含的
 * 5. 可选 sid: 协议的唯一标志，用于Guardian分辨属于哪个协议
 * 6. content: 是协议中的实接数据, 协议的具体数据类型跟type相关, 具体见备注
 * </pre>
 *
 * Protobuf type {@code guardian.EnablerResponse}
 */
@java.lang.SuppressWarnings({"serial", "type"})
public final class EnablerResponse extends
        com.google.protobuf.GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:guardian.EnablerResponse)
        EnablerResponseOrBuilder {
    private static final long serialVersionUID = 0L;

    // Use EnablerResponse.newBuilder() to construct.
    private EnablerResponse(GeneratedMessageV3.Builder<?> builder) {
        // The superclass takes the builder; this class's own fields stay at their initializer
        // values until Builder.buildPartial copies the flagged plain fields and both oneof slots
        // into the new object.
        super(builder);
    }

    // Builds the all-default message behind DEFAULT_INSTANCE and newInstance: raw enum numbers 0,
    // empty strings, and both oneofs unset (case 0, slot null).
    private EnablerResponse() {
        type_ = 0;
        gid_ = "";
        vid_ = "";
        code_ = 0;
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        // Gives the protobuf runtime a fresh default message when it needs a new instance of this
        // type; the unused parameter only selects this overload.
        return new EnablerResponse();
    }

    public static final com.google.protobuf.Descriptors.Descriptor
    getDescriptor() {
        // The same descriptor object is mixed into hashCode, so messages of different types with
        // equal field values still tend to hash apart.
        return GuardianMessages.internal_static_guardian_EnablerResponse_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds the reflective accessor table in GuardianMessages to this class and its Builder on
        // first use; reflective calls such as getField, setField and the superclass's equals path
        // go through this table.
        return GuardianMessages.internal_static_guardian_EnablerResponse_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        EnablerResponse.class, Builder.class);
    }

    // Field number of the sessionIds member now held in sessionIds_: 4 for cid, 5 for sid, 0 when
    // neither is set. Every cid and sid accessor tests this before reading the shared slot.
    private int sessionIdsCase_ = 0;
    @SuppressWarnings("serial")
    private Object sessionIds_;

    /**
     * Protobuf enum {@code guardian.EnablerResponse.SessionIdsCase}
     */
    public enum SessionIdsCase
            implements com.google.protobuf.Internal.EnumLite,
            com.google.protobuf.AbstractMessageLite.InternalOneOfEnum {
        /**
         * <pre>
         * 可选一个id来标识请求，Enabler会原样返回
         * </pre>
         *
         * <code>string cid = 4;</code>
         */
        CID(4),
        /**
         * sid carries number 5, matching SID_FIELD_NUMBER and the tag 42 (5 shifted left three
         * bits, plus wire type 2) read in Builder.mergeFrom.
         */
        SID(5),
        /**
         * Zero marks an empty group; it matches the initial sessionIdsCase_ of both the message
         * and the Builder.
         */
        SESSIONIDS_NOT_SET(0);
        /**
         * The field number this constant stands for; getNumber returns it and the switch
         * statements elsewhere compare raw case ints against the same numbers.
         */
        private final int value;

        private SessionIdsCase(int value) {
            this.value = value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static SessionIdsCase valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Maps a raw case number back to its constant. Only 0, 4 and 5 are known; any other
         * number, such as 6, yields null, so the stored case must always be one of those three.
         */
        public static SessionIdsCase forNumber(int value) {
            switch (value) {
                case 4:
                    return CID;
                case 5:
                    return SID;
                case 0:
                    return SESSIONIDS_NOT_SET;
                default:
                    return null;
            }
        }

        public int getNumber() {
            return this.value;
        }
    }

    @Override
    public SessionIdsCase getSessionIdsCase() {
        // Converts the raw case int on every call. equals compares the resulting constants, and
        // Builder.mergeFrom switches on them to decide which member to copy.
        return SessionIdsCase.forNumber(
                sessionIdsCase_);
    }

    // Field number of the content member now in content_: 10, 101 to 106, 108 or 109, or 0 when no
    // content is set. No member uses 107.
    private int contentCase_ = 0;
    @SuppressWarnings("serial")
    private Object content_;

    /**
     * Protobuf enum {@code guardian.EnablerResponse.ContentCase}
     */
    public enum ContentCase
            implements com.google.protobuf.Internal.EnumLite,
            com.google.protobuf.AbstractMessageLite.InternalOneOfEnum {
        /**
         * error is the only content member numbered below 100, so writeTo emits it before code
         * (11) and before every member numbered from 101 up, keeping the output in field-number
         * order.
         */
        ERROR(10),
        /**
         * <code>.guardian.ListVmContent vms = 101;</code>
         */
        VMS(101),
        /**
         * <code>.guardian.VmCmdResponse cmdResponse = 102;</code>
         */
        CMDRESPONSE(102),
        /**
         * <pre>
         * 录制内容
         * </pre>
         *
         * <code>.guardian.RecordingData data = 103;</code>
         */
        DATA(103),
        /**
         * tid is the single string member of the content group. It has no nested builder and
         * shares content_ with the message members, stored as text rather than as a message.
         */
        TID(104),
        /**
         * <code>.guardian.RecordingMetaData recordingMeta = 105;</code>
         */
        RECORDINGMETA(105),
        /**
         * <code>.guardian.VmCounters counters_content = 106;</code>
         */
        COUNTERSCONTENT(106),
        /**
         * <code>.guardian.NumaAndProcStatProtoBuf numa_and_proc_stat = 108;</code>
         */
        NUMAANDPROCSTAT(108),
        /**
         * <code>.guardian.DisMethodInfos dis_method_infos = 109;</code>
         */
        DISMETHODINFOS(109),
        /**
         * Zero means no content member is set; the content getters then return default instances
         * or an empty string.
         */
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
         * Maps a raw content case back to its constant. Numbers not listed, for example 107 or
         * 110, give null, so contentCase_ must only ever hold one of the listed values.
         */
        public static ContentCase forNumber(int value) {
            switch (value) {
                case 10:
                    return ERROR;
                case 101:
                    return VMS;
                case 102:
                    return CMDRESPONSE;
                case 103:
                    return DATA;
                case 104:
                    return TID;
                case 105:
                    return RECORDINGMETA;
                case 106:
                    return COUNTERSCONTENT;
                case 108:
                    return NUMAANDPROCSTAT;
                case 109:
                    return DISMETHODINFOS;
                case 0:
                    return CONTENT_NOT_SET;
                default:
                    return null;
            }
        }

        public int getNumber() {
            return this.value;
        }
    }

    @Override
    public ContentCase getContentCase() {
        // Recomputed from the raw int on each call; equals and Builder.mergeFrom both rely on it
        // to pick which member to compare or merge.
        return ContentCase.forNumber(
                contentCase_);
    }

    // Also mixed into hashCode ahead of the type value, so a change of field number changes the
    // hash.
    public static final int TYPE_FIELD_NUMBER = 1;
    // Raw enum number, kept as an int so a value that EnablerCommandType does not define survives
    // parsing and is written back unchanged.
    private int type_ = 0;
    /**
     * <pre>
     * 是请求对应的信息类型
     * </pre>
     *
     * <code>.guardian.EnablerCommandType type = 1;</code>
     * @return The enum numeric value on the wire for type.
     */
    @Override
    public int getTypeValue() {
        return type_;
    }
    /**
     * <pre>
     * 是请求对应的信息类型
     * </pre>
     *
     * <code>.guardian.EnablerCommandType type = 1;</code>
     * @return The type.
     */
    @Override
    public EnablerCommandType getType() {
        // forNumber yields null for numbers the enum does not define. Such values are reported as
        // UNRECOGNIZED rather than null, while getTypeValue still returns the raw number.
        EnablerCommandType result = EnablerCommandType.forNumber(type_);
        return result == null ? EnablerCommandType.UNRECOGNIZED : result;
    }

    public static final int GID_FIELD_NUMBER = 2;
    // Holds either a String or a UTF-8 ByteString. It is volatile so that a form swapped in by one
    // getter is seen by other threads reading the same message.
    @SuppressWarnings("serial")
    private volatile Object gid_ = "";
    /**
     * <pre>
     * 所属组id, 部分协议没有包含
     * </pre>
     *
     * <code>string gid = 2;</code>
     * @return The gid.
     */
    @Override
    public String getGid() {
        // The slot is read once into ref, so the instanceof test and the cast act on the same
        // object even if another getter swaps the form between them.
        Object ref = gid_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            // A ByteString here came from setGidBytes, which already checked it as UTF-8. It is
            // decoded once, and the String is stored back so later getGid calls skip decoding.
            String s = bs.toStringUtf8();
            gid_ = s;
            return s;
        }
    }
    /**
     * <pre>
     * 所属组id, 部分协议没有包含
     * </pre>
     *
     * <code>string gid = 2;</code>
     * @return The bytes for gid.
     */
    @Override
    public com.google.protobuf.ByteString
    getGidBytes() {
        Object ref = gid_;
        if (ref instanceof String) {
            // Encodes the String form to UTF-8 and caches the result. For example, "vm1" becomes
            // the three bytes 0x76 0x6D 0x31, which writeTo then emits after a length byte of 3.
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
            // Replaces the String with the ByteString. Calls that alternate between getGid and
            // getGidBytes therefore convert on each switch, though both forms stay equal in value.
            gid_ = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    public static final int VID_FIELD_NUMBER = 3;
    // Same dual String or ByteString storage and lazy swapping as gid_, for the virtual machine id
    // in field 3.
    @SuppressWarnings("serial")
    private volatile Object vid_ = "";
    /**
     * <pre>
     * 虚拟机id, 部分协议没有包含
     * </pre>
     *
     * <code>string vid = 3;</code>
     * @return The vid.
     */
    @Override
    public String getVid() {
        // Same single read, decode and cache steps as getGid. An empty vid reads as "", never
        // null.
        Object ref = vid_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            vid_ = s;
            return s;
        }
    }
    /**
     * <pre>
     * 虚拟机id, 部分协议没有包含
     * </pre>
     *
     * <code>string vid = 3;</code>
     * @return The bytes for vid.
     */
    @Override
    public com.google.protobuf.ByteString
    getVidBytes() {
        Object ref = vid_;
        // Encodes once and caches the bytes; writeTo and getSerializedSize accept either form
        // through isStringEmpty, writeString and computeStringSize.
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
            vid_ = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    public static final int CID_FIELD_NUMBER = 4;
    /**
     * <pre>
     * 可选一个id来标识请求，Enabler会原样返回
     * </pre>
     *
     * <code>string cid = 4;</code>
     * @return Whether the cid field is set.
     */
    @Override
    public boolean hasCid() {
        // True only while cid is the active sessionIds member. Setting sid afterwards makes this
        // false, because both members share one slot and one case number.
        return sessionIdsCase_ == 4;
    }
    /**
     * <pre>
     * 可选一个id来标识请求，Enabler会原样返回
     * </pre>
     *
     * <code>string cid = 4;</code>
     * @return The cid.
     */
    @Override
    public String getCid() {
        // Starts from "" so that an unset group, or one holding sid, reads as empty here and never
        // exposes sid's value.
        Object ref = "";
        if (sessionIdsCase_ == 4) {
            ref = sessionIds_;
        }
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            // Rechecks the case before writing, so the decoded String is only cached into the slot
            // while the slot still belongs to cid.
            if (sessionIdsCase_ == 4) {
                sessionIds_ = s;
            }
            return s;
        }
    }
    /**
     * <pre>
     * 可选一个id来标识请求，Enabler会原样返回
     * </pre>
     *
     * <code>string cid = 4;</code>
     * @return The bytes for cid.
     */
    @Override
    public com.google.protobuf.ByteString
    getCidBytes() {
        // When cid is not active, this encodes the "" fallback to an empty ByteString on each call
        // and stores nothing.
        Object ref = "";
        if (sessionIdsCase_ == 4) {
            ref = sessionIds_;
        }
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
            if (sessionIdsCase_ == 4) {
                sessionIds_ = b;
            }
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    public static final int SID_FIELD_NUMBER = 5;
    /**
     * <code>string sid = 5;</code>
     * @return Whether the sid field is set.
     */
    @Override
    public boolean hasSid() {
        // True only while sid is the active sessionIds member; a cid set later clears it by
        // changing sessionIdsCase_ to 4.
        return sessionIdsCase_ == 5;
    }
    /**
     * <code>string sid = 5;</code>
     * @return The sid.
     */
    @Override
    public String getSid() {
        // Mirrors getCid but keyed on case 5. When cid is active, or nothing is, this returns ""
        // rather than the other member's text.
        Object ref = "";
        if (sessionIdsCase_ == 5) {
            ref = sessionIds_;
        }
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            if (sessionIdsCase_ == 5) {
                sessionIds_ = s;
            }
            return s;
        }
    }
    /**
     * <code>string sid = 5;</code>
     * @return The bytes for sid.
     */
    @Override
    public com.google.protobuf.ByteString
    getSidBytes() {
        // Encodes and caches only while sid owns the slot; otherwise the empty fallback is
        // returned without touching sessionIds_.
        Object ref = "";
        if (sessionIdsCase_ == 5) {
            ref = sessionIds_;
        }
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
            if (sessionIdsCase_ == 5) {
                sessionIds_ = b;
            }
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    public static final int ERROR_FIELD_NUMBER = 10;
    /**
     * <code>.guardian.EnablerError error = 10;</code>
     * @return Whether the error field is set.
     */
    @Override
    public boolean hasError() {
        // True only when the content slot holds an error; any other content member, or none, gives
        // false.
        return contentCase_ == 10;
    }
    /**
     * <code>.guardian.EnablerError error = 10;</code>
     * @return The error.
     */
    @Override
    public EnablerError getError() {
        // Returns the stored EnablerError when error is the active content member, and otherwise
        // the shared default instance. It never returns null, so hasError is how callers tell a
        // missing error from an empty one.
        if (contentCase_ == 10) {
            return (EnablerError) content_;
        }
        return EnablerError.getDefaultInstance();
    }
    /**
     * <code>.guardian.EnablerError error = 10;</code>
     */
    @Override
    public EnablerErrorOrBuilder getErrorOrBuilder() {
        // On the immutable message this returns the same object as getError; the OrBuilder type
        // lets callers share read code with the Builder's version.
        if (contentCase_ == 10) {
            return (EnablerError) content_;
        }
        return EnablerError.getDefaultInstance();
    }

    public static final int VMS_FIELD_NUMBER = 101;
    /**
     * <code>.guardian.ListVmContent vms = 101;</code>
     * @return Whether the vms field is set.
     */
    @Override
    public boolean hasVms() {
        // True only when content is vms; since content is a oneof, at most one of the content
        // has-methods is true at a time.
        return contentCase_ == 101;
    }
    /**
     * <code>.guardian.ListVmContent vms = 101;</code>
     * @return The vms.
     */
    @Override
    public ListVmContent getVms() {
        // Falls back to ListVmContent's default instance when another member or none is active, so
        // chained reads on the result never meet null.
        if (contentCase_ == 101) {
            return (ListVmContent) content_;
        }
        return ListVmContent.getDefaultInstance();
    }
    /**
     * <code>.guardian.ListVmContent vms = 101;</code>
     */
    @Override
    public ListVmContentOrBuilder getVmsOrBuilder() {
        if (contentCase_ == 101) {
            return (ListVmContent) content_;
        }
        return ListVmContent.getDefaultInstance();
    }

    public static final int CMDRESPONSE_FIELD_NUMBER = 102;
    /**
     * <code>.guardian.VmCmdResponse cmdResponse = 102;</code>
     * @return Whether the cmdResponse field is set.
     */
    @Override
    public boolean hasCmdResponse() {
        // Checks the content case against 102; the value itself lives in content_ only while this
        // holds.
        return contentCase_ == 102;
    }
    /**
     * <code>.guardian.VmCmdResponse cmdResponse = 102;</code>
     * @return The cmdResponse.
     */
    @Override
    public VmCmdResponse getCmdResponse() {
        // The cast is valid only under the case check, because content_ holds a different type for
        // each member.
        if (contentCase_ == 102) {
            return (VmCmdResponse) content_;
        }
        return VmCmdResponse.getDefaultInstance();
    }
    /**
     * <code>.guardian.VmCmdResponse cmdResponse = 102;</code>
     */
    @Override
    public VmCmdResponseOrBuilder getCmdResponseOrBuilder() {
        if (contentCase_ == 102) {
            return (VmCmdResponse) content_;
        }
        return VmCmdResponse.getDefaultInstance();
    }

    public static final int DATA_FIELD_NUMBER = 103;
    /**
     * <pre>
     * 录制内容
     * </pre>
     *
     * <code>.guardian.RecordingData data = 103;</code>
     * @return Whether the data field is set.
     */
    @Override
    public boolean hasData() {
        // True only while the recording data member occupies the content slot.
        return contentCase_ == 103;
    }
    /**
     * <pre>
     * 录制内容
     * </pre>
     *
     * <code>.guardian.RecordingData data = 103;</code>
     * @return The data.
     */
    @Override
    public RecordingData getData() {
        // Returns the stored RecordingData or, when content is anything else, the default instance
        // with all its fields at default values.
        if (contentCase_ == 103) {
            return (RecordingData) content_;
        }
        return RecordingData.getDefaultInstance();
    }
    /**
     * <pre>
     * 录制内容
     * </pre>
     *
     * <code>.guardian.RecordingData data = 103;</code>
     */
    @Override
    public RecordingDataOrBuilder getDataOrBuilder() {
        if (contentCase_ == 103) {
            return (RecordingData) content_;
        }
        return RecordingData.getDefaultInstance();
    }

    public static final int TID_FIELD_NUMBER = 104;
    /**
     * <code>string tid = 104;</code>
     * @return Whether the tid field is set.
     */
    @Override
    public boolean hasTid() {
        // True only when content holds the tid string; an empty tid that was explicitly set still
        // counts as set.
        return contentCase_ == 104;
    }
    /**
     * <code>string tid = 104;</code>
     * @return The tid.
     */
    @Override
    public String getTid() {
        // Uses the "" fallback when tid is not active. If the slot holds bytes, they are decoded
        // once and the String is cached back only while the case is still 104.
        Object ref = "";
        if (contentCase_ == 104) {
            ref = content_;
        }
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            if (contentCase_ == 104) {
                content_ = s;
            }
            return s;
        }
    }
    /**
     * <code>string tid = 104;</code>
     * @return The bytes for tid.
     */
    @Override
    public com.google.protobuf.ByteString
    getTidBytes() {
        // Returns tid as UTF-8 bytes, caching them in content_ when tid is active; an inactive tid
        // gives an empty ByteString.
        Object ref = "";
        if (contentCase_ == 104) {
            ref = content_;
        }
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
            if (contentCase_ == 104) {
                content_ = b;
            }
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    public static final int RECORDINGMETA_FIELD_NUMBER = 105;
    /**
     * <code>.guardian.RecordingMetaData recordingMeta = 105;</code>
     * @return Whether the recordingMeta field is set.
     */
    @Override
    public boolean hasRecordingMeta() {
        // True only when content is recordingMeta (105).
        return contentCase_ == 105;
    }
    /**
     * <code>.guardian.RecordingMetaData recordingMeta = 105;</code>
     * @return The recordingMeta.
     */
    @Override
    public RecordingMetaData getRecordingMeta() {
        // Returns the stored RecordingMetaData when case 105 is active, otherwise its default
        // instance.
        if (contentCase_ == 105) {
            return (RecordingMetaData) content_;
        }
        return RecordingMetaData.getDefaultInstance();
    }
    /**
     * <code>.guardian.RecordingMetaData recordingMeta = 105;</code>
     */
    @Override
    public RecordingMetaDataOrBuilder getRecordingMetaOrBuilder() {
        if (contentCase_ == 105) {
            return (RecordingMetaData) content_;
        }
        return RecordingMetaData.getDefaultInstance();
    }

    public static final int COUNTERSCONTENT_FIELD_NUMBER = 106;
    /**
     * <code>.guardian.VmCounters counters_content = 106;</code>
     * @return Whether the countersContent field is set.
     */
    @Override
    public boolean hasCountersContent() {
        // True only when content is the VM counters member (106).
        return contentCase_ == 106;
    }
    /**
     * <code>.guardian.VmCounters counters_content = 106;</code>
     * @return The countersContent.
     */
    @Override
    public VmCounters getCountersContent() {
        // Returns the stored VmCounters under case 106, otherwise its default instance; the value
        // is never null.
        if (contentCase_ == 106) {
            return (VmCounters) content_;
        }
        return VmCounters.getDefaultInstance();
    }
    /**
     * <code>.guardian.VmCounters counters_content = 106;</code>
     */
    @Override
    public VmCountersOrBuilder getCountersContentOrBuilder() {
        if (contentCase_ == 106) {
            return (VmCounters) content_;
        }
        return VmCounters.getDefaultInstance();
    }

    public static final int NUMAANDPROCSTAT_FIELD_NUMBER = 108;
    /**
     * <code>.guardian.NumaAndProcStatProtoBuf numa_and_proc_stat = 108;</code>
     * @return Whether the numaAndProcStat field is set.
     */
    @Override
    public boolean hasNumaAndProcStat() {
        // True only when content is numaAndProcStat (108).
        return contentCase_ == 108;
    }
    /**
     * <code>.guardian.NumaAndProcStatProtoBuf numa_and_proc_stat = 108;</code>
     * @return The numaAndProcStat.
     */
    @Override
    public NumaAndProcStatProtoBuf getNumaAndProcStat() {
        // Returns the stored NumaAndProcStatProtoBuf under case 108, otherwise its default
        // instance.
        if (contentCase_ == 108) {
            return (NumaAndProcStatProtoBuf) content_;
        }
        return NumaAndProcStatProtoBuf.getDefaultInstance();
    }
    /**
     * <code>.guardian.NumaAndProcStatProtoBuf numa_and_proc_stat = 108;</code>
     */
    @Override
    public NumaAndProcStatProtoBufOrBuilder getNumaAndProcStatOrBuilder() {
        if (contentCase_ == 108) {
            return (NumaAndProcStatProtoBuf) content_;
        }
        return NumaAndProcStatProtoBuf.getDefaultInstance();
    }

    public static final int DISMETHODINFOS_FIELD_NUMBER = 109;
    /**
     * <code>.guardian.DisMethodInfos dis_method_infos = 109;</code>
     * @return Whether the disMethodInfos field is set.
     */
    @Override
    public boolean hasDisMethodInfos() {
        // True only when content is disMethodInfos (109), the highest content field number.
        return contentCase_ == 109;
    }
    /**
     * <code>.guardian.DisMethodInfos dis_method_infos = 109;</code>
     * @return The disMethodInfos.
     */
    @Override
    public DisMethodInfos getDisMethodInfos() {
        // Returns the stored DisMethodInfos under case 109, otherwise its default instance.
        if (contentCase_ == 109) {
            return (DisMethodInfos) content_;
        }
        return DisMethodInfos.getDefaultInstance();
    }
    /**
     * <code>.guardian.DisMethodInfos dis_method_infos = 109;</code>
     */
    @Override
    public DisMethodInfosOrBuilder getDisMethodInfosOrBuilder() {
        if (contentCase_ == 109) {
            return (DisMethodInfos) content_;
        }
        return DisMethodInfos.getDefaultInstance();
    }

    // Declared after the content members yet numbered 11, between error (10) and vms (101), so
    // writeTo and getSerializedSize handle it in that numeric position.
    public static final int CODE_FIELD_NUMBER = 11;
    // Raw enum number of the response code, kept as an int so unknown codes survive a parse and
    // re-serialize.
    private int code_ = 0;
    /**
     * <pre>
     * 返回码
     * </pre>
     *
     * <code>.guardian.EnablerResponseCode code = 11;</code>
     * @return The enum numeric value on the wire for code.
     */
    @Override
    public int getCodeValue() {
        return code_;
    }
    /**
     * <pre>
     * 返回码
     * </pre>
     *
     * <code>.guardian.EnablerResponseCode code = 11;</code>
     * @return The code.
     */
    @Override
    public EnablerResponseCode getCode() {
        // A code number that EnablerResponseCode does not define is reported as UNRECOGNIZED;
        // getCodeValue still returns the raw number.
        EnablerResponseCode result = EnablerResponseCode.forNumber(code_);
        return result == null ? EnablerResponseCode.UNRECOGNIZED : result;
    }

    // Tri-state cache: -1 means not yet checked and 1 means initialized. Since this message
    // declares no required fields, the first check stores 1.
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        } else if (isInitialized == 0) {
            return false;
        }

        // No field is checked here, because no field of this message is required; every instance
        // counts as initialized.
        memoizedIsInitialized = 1;
        return true;
    }

    // Writes each present field as a tag followed by its value, in ascending field-number order:
    // 1, 2, 3, the active one of 4 or 5, 10, 11, then the active member from 101 up, then unknown
    // fields. getSerializedSize must count exactly these bytes.
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        // type is omitted when it equals BLANK's number, so a reader sees BLANK for a type that
        // was never set.
        if (type_ != EnablerCommandType.BLANK.getNumber()) {
            output.writeEnum(1, type_);
        }
        // Empty gid or vid is not written at all. isStringEmpty handles both the String and
        // ByteString forms the slot may hold.
        if (!GeneratedMessageV3.isStringEmpty(gid_)) {
            GeneratedMessageV3.writeString(output, 2, gid_);
        }
        if (!GeneratedMessageV3.isStringEmpty(vid_)) {
            GeneratedMessageV3.writeString(output, 3, vid_);
        }
        // At most one of these two writes happens, because sessionIdsCase_ holds one number. A cid
        // set to "" is still written, since oneof presence comes from the case and not from the
        // value.
        if (sessionIdsCase_ == 4) {
            GeneratedMessageV3.writeString(output, 4, sessionIds_);
        }
        if (sessionIdsCase_ == 5) {
            GeneratedMessageV3.writeString(output, 5, sessionIds_);
        }
        // Written before code because error is field 10 and code is field 11; the content group is
        // split around code to keep numeric order.
        if (contentCase_ == 10) {
            output.writeMessage(10, (EnablerError) content_);
        }
        // code is omitted when it equals SUCCESS's number, so a reader gets SUCCESS back for an
        // absent code.
        if (code_ != EnablerResponseCode.SUCCESS.getNumber()) {
            output.writeEnum(11, code_);
        }
        if (contentCase_ == 101) {
            output.writeMessage(101, (ListVmContent) content_);
        }
        if (contentCase_ == 102) {
            output.writeMessage(102, (VmCmdResponse) content_);
        }
        if (contentCase_ == 103) {
            output.writeMessage(103, (RecordingData) content_);
        }
        if (contentCase_ == 104) {
            // writeString accepts content_ in either String or ByteString form, so tid needs no
            // conversion here.
            GeneratedMessageV3.writeString(output, 104, content_);
        }
        if (contentCase_ == 105) {
            output.writeMessage(105, (RecordingMetaData) content_);
        }
        if (contentCase_ == 106) {
            output.writeMessage(106, (VmCounters) content_);
        }
        if (contentCase_ == 108) {
            output.writeMessage(108, (NumaAndProcStatProtoBuf) content_);
        }
        if (contentCase_ == 109) {
            output.writeMessage(109, (DisMethodInfos) content_);
        }
        // Unknown fields read during parsing are written back last, so data from a newer schema
        // passes through this message unchanged.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // The inherited cache is -1 until the first computation; after that the stored total is
        // returned at once.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (type_ != EnablerCommandType.BLANK.getNumber()) {
            // Tag byte 8 plus the varint of type_. For example, type_ 3 gives 1 + 1 = 2 bytes; a
            // negative raw value takes 10 value bytes.
            size += com.google.protobuf.CodedOutputStream
                    .computeEnumSize(1, type_);
        }
        if (!GeneratedMessageV3.isStringEmpty(gid_)) {
            // Counts tag, length prefix and UTF-8 bytes. For gid "vm1" that is 1 + 1 + 3 = 5
            // bytes.
            size += GeneratedMessageV3.computeStringSize(2, gid_);
        }
        if (!GeneratedMessageV3.isStringEmpty(vid_)) {
            size += GeneratedMessageV3.computeStringSize(3, vid_);
        }
        // Same condition as the write of cid in writeTo, so the count matches the bytes written
        // even for an empty cid.
        if (sessionIdsCase_ == 4) {
            size += GeneratedMessageV3.computeStringSize(4, sessionIds_);
        }
        if (sessionIdsCase_ == 5) {
            size += GeneratedMessageV3.computeStringSize(5, sessionIds_);
        }
        if (contentCase_ == 10) {
            // Message sizes include the nested message's own length; for error that is 1 tag byte
            // (82), a varint length and the body.
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(10, (EnablerError) content_);
        }
        if (code_ != EnablerResponseCode.SUCCESS.getNumber()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeEnumSize(11, code_);
        }
        if (contentCase_ == 101) {
            // Tags for field numbers 101 and up no longer fit in one byte: 101 shifted left 3,
            // plus 2, is 810, which is at least 128, so the tag takes 2 varint bytes.
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(101, (ListVmContent) content_);
        }
        if (contentCase_ == 102) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(102, (VmCmdResponse) content_);
        }
        if (contentCase_ == 103) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(103, (RecordingData) content_);
        }
        if (contentCase_ == 104) {
            // tid is sized as a string under the same case check writeTo uses, whichever of its
            // two forms content_ holds.
            size += GeneratedMessageV3.computeStringSize(104, content_);
        }
        if (contentCase_ == 105) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(105, (RecordingMetaData) content_);
        }
        if (contentCase_ == 106) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(106, (VmCounters) content_);
        }
        if (contentCase_ == 108) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(108, (NumaAndProcStatProtoBuf) content_);
        }
        if (contentCase_ == 109) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(109, (DisMethodInfos) content_);
        }
        // Unknown fields are counted last, matching their position in writeTo.
        size += getUnknownFields().getSerializedSize();
        // The cache is never reset. Later getters only swap strings between equal String and
        // ByteString forms, which leaves the encoded size unchanged.
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Compares the plain fields, then each oneof's case, then only the active member of each
        // oneof, then unknown fields; inactive slot contents are never compared.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EnablerResponse)) {
            // Objects that are not EnablerResponse go to the superclass's descriptor-based
            // comparison instead of returning false straight away.
            return super.equals(obj);
        }
        EnablerResponse other = (EnablerResponse) obj;

        if (type_ != other.type_) {
            return false;
        }
        // Compares through getGid, so a String on one side and an equal ByteString on the other
        // still match; the call may cache the decoded form in both messages.
        if (!getGid()
                .equals(other.getGid())) {
            return false;
        }
        if (!getVid()
                .equals(other.getVid())) {
            return false;
        }
        // code is compared as the raw int, so two different unrecognized codes are unequal even
        // though getCode returns UNRECOGNIZED for both.
        if (code_ != other.code_) {
            return false;
        }
        // The case is checked before the value. A message with cid set to "" and one with no
        // session id therefore differ, even though getCid returns "" for both.
        if (!getSessionIdsCase().equals(other.getSessionIdsCase())) {
            return false;
        }
        switch (sessionIdsCase_) {
            case 4:
                if (!getCid()
                        .equals(other.getCid())) {
                    return false;
                }
                break;
            case 5:
                if (!getSid()
                        .equals(other.getSid())) {
                    return false;
                }
                break;
            case 0:
            default:
        }
        // As with the session ids, an explicitly set default error differs from no content at all,
        // because the cases 10 and 0 differ.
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
            case 101:
                if (!getVms()
                        .equals(other.getVms())) {
                    return false;
                }
                break;
            case 102:
                if (!getCmdResponse()
                        .equals(other.getCmdResponse())) {
                    return false;
                }
                break;
            case 103:
                if (!getData()
                        .equals(other.getData())) {
                    return false;
                }
                break;
            case 104:
                if (!getTid()
                        .equals(other.getTid())) {
                    return false;
                }
                break;
            case 105:
                if (!getRecordingMeta()
                        .equals(other.getRecordingMeta())) {
                    return false;
                }
                break;
            case 106:
                if (!getCountersContent()
                        .equals(other.getCountersContent())) {
                    return false;
                }
                break;
            case 108:
                if (!getNumaAndProcStat()
                        .equals(other.getNumaAndProcStat())) {
                    return false;
                }
                break;
            case 109:
                if (!getDisMethodInfos()
                        .equals(other.getDisMethodInfos())) {
                    return false;
                }
                break;
            case 0:
            default:
        }
        // Two messages with equal known fields but different unknown fields are still unequal.
        if (!getUnknownFields().equals(other.getUnknownFields())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed. A message whose real hash happens to be 0 is recomputed on
        // every call but still gives the same value.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // Starts from 41 and mixes in the descriptor hash; each field then adds its number times
        // 37 and its value times 53, over the same fields equals compares.
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + TYPE_FIELD_NUMBER;
        // The raw int is used, consistent with equals comparing type_ directly.
        hash = (53 * hash) + type_;
        hash = (37 * hash) + GID_FIELD_NUMBER;
        // getGid yields the String form, so a ByteString-held gid hashes the same as an equal
        // String.
        hash = (53 * hash) + getGid().hashCode();
        hash = (37 * hash) + VID_FIELD_NUMBER;
        hash = (53 * hash) + getVid().hashCode();
        hash = (37 * hash) + CODE_FIELD_NUMBER;
        hash = (53 * hash) + code_;
        // Only the active session id adds to the hash, paired with its field number, so cid "a"
        // and sid "a" hash differently.
        switch (sessionIdsCase_) {
            case 4:
                hash = (37 * hash) + CID_FIELD_NUMBER;
                hash = (53 * hash) + getCid().hashCode();
                break;
            case 5:
                hash = (37 * hash) + SID_FIELD_NUMBER;
                hash = (53 * hash) + getSid().hashCode();
                break;
            case 0:
            default:
        }
        // Only the active content member contributes; its field number goes in first, so members
        // with equal-looking values still separate.
        switch (contentCase_) {
            case 10:
                hash = (37 * hash) + ERROR_FIELD_NUMBER;
                hash = (53 * hash) + getError().hashCode();
                break;
            case 101:
                hash = (37 * hash) + VMS_FIELD_NUMBER;
                hash = (53 * hash) + getVms().hashCode();
                break;
            case 102:
                hash = (37 * hash) + CMDRESPONSE_FIELD_NUMBER;
                hash = (53 * hash) + getCmdResponse().hashCode();
                break;
            case 103:
                hash = (37 * hash) + DATA_FIELD_NUMBER;
                hash = (53 * hash) + getData().hashCode();
                break;
            case 104:
                hash = (37 * hash) + TID_FIELD_NUMBER;
                hash = (53 * hash) + getTid().hashCode();
                break;
            case 105:
                hash = (37 * hash) + RECORDINGMETA_FIELD_NUMBER;
                hash = (53 * hash) + getRecordingMeta().hashCode();
                break;
            case 106:
                hash = (37 * hash) + COUNTERSCONTENT_FIELD_NUMBER;
                hash = (53 * hash) + getCountersContent().hashCode();
                break;
            case 108:
                hash = (37 * hash) + NUMAANDPROCSTAT_FIELD_NUMBER;
                hash = (53 * hash) + getNumaAndProcStat().hashCode();
                break;
            case 109:
                hash = (37 * hash) + DISMETHODINFOS_FIELD_NUMBER;
                hash = (53 * hash) + getDisMethodInfos().hashCode();
                break;
            case 0:
            default:
        }
        // Unknown fields are mixed in last, so messages that equals tells apart by unknown fields
        // also tend to hash apart.
        hash = (29 * hash) + getUnknownFields().hashCode();
        // Stored in the inherited cache; the fields it reads do not change after the message is
        // built.
        memoizedHashCode = hash;
        return hash;
    }

    public static EnablerResponse parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // The byte-array, ByteBuffer and ByteString overloads all delegate to PARSER, which throws
        // InvalidProtocolBufferException on malformed input carrying whatever was parsed before
        // the error.
        return PARSER.parseFrom(data);
    }
    public static EnablerResponse parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // The registry is passed through to Builder.mergeFrom, which rejects a null registry with
        // NullPointerException.
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static EnablerResponse parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static EnablerResponse parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static EnablerResponse parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static EnablerResponse parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static EnablerResponse parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        // Stream overloads go through parseWithIOException, so a read failure from the stream
        // reaches the caller as an IOException rather than a protobuf parse exception.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static EnablerResponse parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static EnablerResponse parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        // Reads one varint length prefix and then exactly that many bytes, so several messages can
        // be read in turn from one stream.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static EnablerResponse parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static EnablerResponse parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        // Reads from a CodedInputStream the caller already holds, stopping at its end or at an
        // end-group tag.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static EnablerResponse parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
        // For DEFAULT_INSTANCE, toBuilder returns a fresh empty Builder without running a merge.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(EnablerResponse prototype) {
        // Starts from an empty builder and overlays the prototype; prototype fields at default
        // values are skipped, but the fresh builder already holds those defaults.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // Any other instance is copied through mergeFrom, so the builder starts with this
        // message's non-default fields, active oneof members and unknown fields.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // A builder created with a parent reports its changes to that parent builder, which lets
        // nested builders update their container.
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     *
      * <pre>
      * EnablerResponse 定义了Enabler回给Guardian的信息的, 其中包含如下参数
      * 1. type: 请求对应的指令类型
      * 2. 可选 gid: 所属组id, 部分协议没有包含
      * 3. 可选 vid: 虚拟机id, 部分协议没有包含
      * 4. 可选 cid: conn连接的id，监听接口是不包含的
      * 5. 可选 sid: 协议的唯一标志，用于Guardian分辨属于哪个协议
      * 6. content: 是协议中的实接数据, 协议的具体数据类型跟type相关, 具体见备注
      * </pre>
     *
     * Protobuf type {@code guardian.EnablerResponse}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:guardian.EnablerResponse)
            EnablerResponseOrBuilder {
        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            // Same descriptor as the message class, so reflection on a Builder sees the same
            // schema.
            return GuardianMessages.internal_static_guardian_EnablerResponse_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Shares the message's accessor table, ensured for both classes on first use.
            return GuardianMessages.internal_static_guardian_EnablerResponse_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            EnablerResponse.class, Builder.class);
        }

        private Builder() {

        }

        private Builder(
                BuilderParent parent) {
            // Registers the parent so that onChanged calls in this builder propagate to it.
            super(parent);

        }
        @Override
        public Builder clear() {
            // Resets every plain field and both oneofs. Nested content builders are cleared but
            // kept, and with contentCase_ at 0 buildPartialOneofs ignores them.
            super.clear();
            // Dropping all flags means buildPartial0 copies no plain field until a setter, parse
            // or merge sets it again.
            bitField0_ = 0;
            type_ = 0;
            gid_ = "";
            vid_ = "";
            // Each existing nested builder is emptied rather than discarded, so its parent link
            // stays in place.
            if (errorBuilder_ != null) {
                errorBuilder_.clear();
            }
            if (vmsBuilder_ != null) {
                vmsBuilder_.clear();
            }
            if (cmdResponseBuilder_ != null) {
                cmdResponseBuilder_.clear();
            }
            if (dataBuilder_ != null) {
                dataBuilder_.clear();
            }
            if (recordingMetaBuilder_ != null) {
                recordingMetaBuilder_.clear();
            }
            if (countersContentBuilder_ != null) {
                countersContentBuilder_.clear();
            }
            if (numaAndProcStatBuilder_ != null) {
                numaAndProcStatBuilder_.clear();
            }
            if (disMethodInfosBuilder_ != null) {
                disMethodInfosBuilder_.clear();
            }
            code_ = 0;
            // Both oneof groups end unset, with case 0 and a null slot.
            sessionIdsCase_ = 0;
            sessionIds_ = null;
            contentCase_ = 0;
            content_ = null;
            return this;
        }

        @Override
        public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
            return GuardianMessages.internal_static_guardian_EnablerResponse_descriptor;
        }

        @Override
        public EnablerResponse getDefaultInstanceForType() {
            return EnablerResponse.getDefaultInstance();
        }

        @Override
        public EnablerResponse build() {
            // isInitialized always returns true for this message, so this check passes and build
            // returns the same result as buildPartial.
            EnablerResponse result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public EnablerResponse buildPartial() {
            // The new message starts with default fields; the two helpers then copy the builder's
            // state in.
            EnablerResponse result = new EnablerResponse(this);
            // Skips the per-field copy when no plain field was ever set or merged, leaving the
            // message's defaults in place.
            if (bitField0_ != 0) { buildPartial0(result); }
            // Oneofs are copied on every build, whether or not any plain field was set.
            buildPartialOneofs(result);
            onBuilt();
            return result;
        }

        private void buildPartial0(EnablerResponse result) {
            // Bit 0x1 is type, 0x2 gid, 0x4 vid and 0x4000 code. For example, after setGid and
            // setCode, bitField0_ is 0x4002, so only gid and code are copied.
            int from_bitField0_ = bitField0_;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.type_ = type_;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                // Copies whichever form the builder holds, String or ByteString; the message's
                // getters convert later as needed.
                result.gid_ = gid_;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                result.vid_ = vid_;
            }
            if (((from_bitField0_ & 0x00004000) != 0)) {
                result.code_ = code_;
            }
        }

        private void buildPartialOneofs(EnablerResponse result) {
            // The raw slot is copied first. For tid, and for any member set without a nested
            // builder, that slot is the final value.
            result.sessionIdsCase_ = sessionIdsCase_;
            result.sessionIds_ = this.sessionIds_;
            result.contentCase_ = contentCase_;
            result.content_ = this.content_;
            // When a nested builder owns the active member, content_ in the builder is null, so
            // the member must be built from that nested builder instead.
            if (contentCase_ == 10 &&
                    errorBuilder_ != null) {
                result.content_ = errorBuilder_.build();
            }
            // The same override for vms, applied only while vms (101) is the active case.
            if (contentCase_ == 101 &&
                    vmsBuilder_ != null) {
                result.content_ = vmsBuilder_.build();
            }
            if (contentCase_ == 102 &&
                    cmdResponseBuilder_ != null) {
                result.content_ = cmdResponseBuilder_.build();
            }
            if (contentCase_ == 103 &&
                    dataBuilder_ != null) {
                result.content_ = dataBuilder_.build();
            }
            // There is no step for tid (104): it has no nested builder, so the copied content_
            // already holds its string.
            if (contentCase_ == 105 &&
                    recordingMetaBuilder_ != null) {
                result.content_ = recordingMetaBuilder_.build();
            }
            if (contentCase_ == 106 &&
                    countersContentBuilder_ != null) {
                result.content_ = countersContentBuilder_.build();
            }
            if (contentCase_ == 108 &&
                    numaAndProcStatBuilder_ != null) {
                result.content_ = numaAndProcStatBuilder_.build();
            }
            if (contentCase_ == 109 &&
                    disMethodInfosBuilder_ != null) {
                result.content_ = disMethodInfosBuilder_.build();
            }
        }

        @Override
        public Builder clone() {
            // These overrides only narrow the return type to Builder for chaining; the behaviour
            // is the superclass's.
            return super.clone();
        }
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
        @Override
        public Builder mergeFrom(com.google.protobuf.Message other) {
            // An EnablerResponse takes the typed path below; any other message is merged through
            // the reflective superclass path.
            if (other instanceof EnablerResponse) {
                return mergeFrom((EnablerResponse)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(EnablerResponse other) {
            // Merging the default instance changes nothing, so it returns early without marking
            // the builder changed.
            if (other == EnablerResponse.getDefaultInstance()) {
                return this;
            }
            // Zero counts as unset, so merging cannot reset a set type: if this builder holds type
            // 3 and other holds 0, type stays 3.
            if (other.type_ != 0) {
                setTypeValue(other.getTypeValue());
            }
            // An empty gid in other leaves this builder's gid in place; a non-empty one overwrites
            // it and sets flag 0x2.
            if (!other.getGid()
                    .isEmpty()) {
                // Copies the raw slot, so no String or ByteString conversion happens during the
                // merge.
                gid_ = other.gid_;
                bitField0_ |= 0x00000002;
                onChanged();
            }
            if (!other.getVid()
                    .isEmpty()) {
                vid_ = other.vid_;
                bitField0_ |= 0x00000004;
                onChanged();
            }
            // As with type, a zero code in other does not overwrite a code already set here.
            if (other.code_ != 0) {
                setCodeValue(other.getCodeValue());
            }
            // An active cid or sid in other replaces this builder's session id, even if this
            // builder held the other member.
            switch (other.getSessionIdsCase()) {
                case CID: {
                    sessionIdsCase_ = 4;
                    sessionIds_ = other.sessionIds_;
                    onChanged();
                    break;
                }
                case SID: {
                    sessionIdsCase_ = 5;
                    sessionIds_ = other.sessionIds_;
                    onChanged();
                    break;
                }
                case SESSIONIDS_NOT_SET: {
                    break;
                }
            }
            // Message members go through their merge methods, which merge field by field when this
            // builder already holds the same member and replace otherwise.
            switch (other.getContentCase()) {
                case ERROR: {
                    mergeError(other.getError());
                    break;
                }
                case VMS: {
                    mergeVms(other.getVms());
                    break;
                }
                case CMDRESPONSE: {
                    mergeCmdResponse(other.getCmdResponse());
                    break;
                }
                case DATA: {
                    mergeData(other.getData());
                    break;
                }
                // tid is copied directly because a string cannot be merged; it replaces whatever
                // content member this builder held.
                case TID: {
                    contentCase_ = 104;
                    content_ = other.content_;
                    onChanged();
                    break;
                }
                case RECORDINGMETA: {
                    mergeRecordingMeta(other.getRecordingMeta());
                    break;
                }
                case COUNTERSCONTENT: {
                    mergeCountersContent(other.getCountersContent());
                    break;
                }
                case NUMAANDPROCSTAT: {
                    mergeNumaAndProcStat(other.getNumaAndProcStat());
                    break;
                }
                case DISMETHODINFOS: {
                    mergeDisMethodInfos(other.getDisMethodInfos());
                    break;
                }
                case CONTENT_NOT_SET: {
                    break;
                }
            }
            // Unknown fields from other are added to this builder's own rather than replacing
            // them.
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No field of this message is required, so a builder in any state counts as
            // initialized.
            return true;
        }

        @Override
        public Builder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            // A null registry is rejected before any bytes are read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // Each tag is the field number shifted left three bits, ORed with the wire
                    // type. For example, 8 is 1 shifted left 3 (type as varint), 18 is 2 shifted
                    // left 3 plus 2 (gid, length-delimited), and 0 means the input ended.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8: {
                            // Stores the raw enum number as read; numbers that EnablerCommandType
                            // does not define are kept, and flag 0x1 is set.
                            type_ = input.readEnum();
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 8
                        case 18: {
                            // readStringRequireUtf8 rejects invalid UTF-8 with
                            // InvalidProtocolBufferException, so gid is always stored here as a
                            // valid String.
                            gid_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000002;
                            break;
                        } // case 18
                        case 26: {
                            vid_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000004;
                            break;
                        } // case 26
                        case 34: {
                            // Tag 34 is 4 shifted left 3, plus 2. Setting case 4 replaces any sid
                            // read earlier, so if both members appear, the later one wins.
                            String s = input.readStringRequireUtf8();
                            sessionIdsCase_ = 4;
                            sessionIds_ = s;
                            break;
                        } // case 34
                        case 42: {
                            // Tag 42 (field 5) sets sid and likewise displaces an earlier cid.
                            String s = input.readStringRequireUtf8();
                            sessionIdsCase_ = 5;
                            sessionIds_ = s;
                            break;
                        } // case 42
                        case 82: {
                            // Reads into error's nested builder. getErrorFieldBuilder first
                            // switches content to error, discarding any other member read before,
                            // and a repeated error field merges into the same builder.
                            input.readMessage(
                                    getErrorFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            contentCase_ = 10;
                            break;
                        } // case 82
                        case 88: {
                            // Tag 88 is 11 shifted left 3, with wire type 0 for a varint. The raw
                            // code is stored and flag 0x4000 set.
                            code_ = input.readEnum();
                            bitField0_ |= 0x00004000;
                            break;
                        } // case 88
                        case 810: {
                            // Tag 810 is 101 shifted left 3, plus 2; it spans two varint bytes on
                            // the wire. The vms body is read into its nested builder.
                            input.readMessage(
                                    getVmsFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            contentCase_ = 101;
                            break;
                        } // case 810
                        case 818: {
                            // Tag 818 (field 102) reads the command response into its own nested
                            // builder, taking over the content slot.
                            input.readMessage(
                                    getCmdResponseFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            contentCase_ = 102;
                            break;
                        } // case 818
                        case 826: {
                            // Tag 826 (field 103) reads recording data into its nested builder.
                            input.readMessage(
                                    getDataFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            contentCase_ = 103;
                            break;
                        } // case 826
                        case 834: {
                            // Tag 834 (field 104) stores tid as a String straight into content_,
                            // replacing any member read earlier; no nested builder is involved.
                            String s = input.readStringRequireUtf8();
                            contentCase_ = 104;
                            content_ = s;
                            break;
                        } // case 834
                        case 842: {
                            // Tag 842 (field 105) reads recording metadata into its nested
                            // builder.
                            input.readMessage(
                                    getRecordingMetaFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            contentCase_ = 105;
                            break;
                        } // case 842
                        case 850: {
                            // Tag 850 (field 106) reads VM counters into its nested builder.
                            input.readMessage(
                                    getCountersContentFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            contentCase_ = 106;
                            break;
                        } // case 850
                        case 866: {
                            // Tag 866 is 108 shifted left 3, plus 2, for the NUMA and process
                            // statistics member.
                            input.readMessage(
                                    getNumaAndProcStatFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            contentCase_ = 108;
                            break;
                        } // case 866
                        case 874: {
                            // Tag 874 is 109 shifted left 3, plus 2, for disMethodInfos.
                            input.readMessage(
                                    getDisMethodInfosFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            contentCase_ = 109;
                            break;
                        } // case 874
                        default: {
                            // Fields this schema does not know are kept in the unknown-field set,
                            // so writeTo can emit them again.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // If the parse exception wraps an IOException from the underlying stream, that
                // IOException is rethrown in its place.
                throw e.unwrapIOException();
            } finally {
                // Runs on success and on failure alike, so a parent builder learns of any fields
                // already changed before an error.
                onChanged();
            } // finally
            return this;
        }
        /**
         * Builder-side copy of the sessionIds oneof state, with the same numbering as the message:
         * 4 cid, 5 sid, 0 unset.
         */
        private int sessionIdsCase_ = 0;
        private Object sessionIds_;
        public SessionIdsCase
        getSessionIdsCase() {
            return SessionIdsCase.forNumber(
                    sessionIdsCase_);
        }

        public Builder clearSessionIds() {
            // Clears whichever session id is set; unlike clearCid or clearSid, it does not check
            // which member was active.
            sessionIdsCase_ = 0;
            sessionIds_ = null;
            onChanged();
            return this;
        }

        /**
         * Builder-side content oneof state. content_ is null while a nested builder owns the
         * active member.
         */
        private int contentCase_ = 0;
        private Object content_;
        public ContentCase
        getContentCase() {
            return ContentCase.forNumber(
                    contentCase_);
        }

        public Builder clearContent() {
            // Resets the content case and slot; any nested content builder is left as it is.
            contentCase_ = 0;
            content_ = null;
            onChanged();
            return this;
        }

        /**
         * Marks which plain fields were set through a setter, a parse or a merge: 0x1 type, 0x2
         * gid, 0x4 vid, 0x4000 code. buildPartial0 copies only flagged fields, and the clear
         * methods drop their bit.
         */
        private int bitField0_;

        private int type_ = 0;
        /**
         * <pre>
         * 是请求对应的信息类型
         * </pre>
         *
         * <code>.guardian.EnablerCommandType type = 1;</code>
         * @return The enum numeric value on the wire for type.
         */
        @Override
        public int getTypeValue() {
            return type_;
        }
        /**
         * <pre>
         * 是请求对应的信息类型
         * </pre>
         *
         * <code>.guardian.EnablerCommandType type = 1;</code>
         * @param value The enum numeric value on the wire for type to set.
         * @return This builder for chaining.
         */
        public Builder setTypeValue(int value) {
            // Accepts any int, including numbers EnablerCommandType does not define; these are
            // written to the wire as they are.
            type_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 是请求对应的信息类型
         * </pre>
         *
         * <code>.guardian.EnablerCommandType type = 1;</code>
         * @return The type.
         */
        @Override
        public EnablerCommandType getType() {
            EnablerCommandType result = EnablerCommandType.forNumber(type_);
            // Numbers unknown to the enum read back as UNRECOGNIZED, while getTypeValue still
            // returns the raw number.
            return result == null ? EnablerCommandType.UNRECOGNIZED : result;
        }
        /**
         * <pre>
         * 是请求对应的信息类型
         * </pre>
         *
         * <code>.guardian.EnablerCommandType type = 1;</code>
         * @param value The type to set.
         * @return This builder for chaining.
         */
        public Builder setType(EnablerCommandType value) {
            // Null is rejected; the enum's number is stored and flag 0x1 set.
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
         * 是请求对应的信息类型
         * </pre>
         *
         * <code>.guardian.EnablerCommandType type = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearType() {
            // Drops flag 0x1, so buildPartial0 leaves the message's type at its default 0.
            bitField0_ = (bitField0_ & ~0x00000001);
            type_ = 0;
            onChanged();
            return this;
        }

        private Object gid_ = "";
        /**
         * <pre>
         * 所属组id, 部分协议没有包含
         * </pre>
         *
         * <code>string gid = 2;</code>
         * @return The gid.
         */
        public String getGid() {
            // Same lazy decode and cache as the message's getGid, on a plain, non-volatile field.
            Object ref = gid_;
            if (!(ref instanceof String)) {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                gid_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <pre>
         * 所属组id, 部分协议没有包含
         * </pre>
         *
         * <code>string gid = 2;</code>
         * @return The bytes for gid.
         */
        public com.google.protobuf.ByteString
        getGidBytes() {
            // Encodes to UTF-8 and caches the ByteString in gid_; buildPartial copies whichever
            // form is cached at the time.
            Object ref = gid_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                gid_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }
        /**
         * <pre>
         * 所属组id, 部分协议没有包含
         * </pre>
         *
         * <code>string gid = 2;</code>
         * @param value The gid to set.
         * @return This builder for chaining.
         */
        public Builder setGid(
                String value) {
            // Null throws NullPointerException. Any Java String is accepted, since it can always
            // be encoded as UTF-8.
            if (value == null) { throw new NullPointerException(); }
            gid_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 所属组id, 部分协议没有包含
         * </pre>
         *
         * <code>string gid = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearGid() {
            // Takes the default instance's value, which is "", and drops flag 0x2.
            gid_ = getDefaultInstance().getGid();
            bitField0_ = (bitField0_ & ~0x00000002);
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 所属组id, 部分协议没有包含
         * </pre>
         *
         * <code>string gid = 2;</code>
         * @param value The bytes for gid to set.
         * @return This builder for chaining.
         */
        public Builder setGidBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            // checkByteStringIsUtf8 throws IllegalArgumentException for invalid UTF-8, so gid_
            // only holds bytes that decode cleanly.
            checkByteStringIsUtf8(value);
            gid_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        private Object vid_ = "";
        /**
         * <pre>
         * 虚拟机id, 部分协议没有包含
         * </pre>
         *
         * <code>string vid = 3;</code>
         * @return The vid.
         */
        public String getVid() {
            // Same lazy decode as getGid, for the virtual machine id.
            Object ref = vid_;
            if (!(ref instanceof String)) {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                vid_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <pre>
         * 虚拟机id, 部分协议没有包含
         * </pre>
         *
         * <code>string vid = 3;</code>
         * @return The bytes for vid.
         */
        public com.google.protobuf.ByteString
        getVidBytes() {
            Object ref = vid_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                vid_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }
        /**
         * <pre>
         * 虚拟机id, 部分协议没有包含
         * </pre>
         *
         * <code>string vid = 3;</code>
         * @param value The vid to set.
         * @return This builder for chaining.
         */
        public Builder setVid(
                String value) {
            // Null throws NullPointerException; otherwise the value is stored and flag 0x4 set.
            if (value == null) { throw new NullPointerException(); }
            vid_ = value;
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 虚拟机id, 部分协议没有包含
         * </pre>
         *
         * <code>string vid = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearVid() {
            // Restores "" from the default instance and drops flag 0x4.
            vid_ = getDefaultInstance().getVid();
            bitField0_ = (bitField0_ & ~0x00000004);
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 虚拟机id, 部分协议没有包含
         * </pre>
         *
         * <code>string vid = 3;</code>
         * @param value The bytes for vid to set.
         * @return This builder for chaining.
         */
        public Builder setVidBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            // Rejects invalid UTF-8 before storing, as setGidBytes does.
            checkByteStringIsUtf8(value);
            vid_ = value;
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 可选一个id来标识请求，Enabler会原样返回
         * </pre>
         *
         * <code>string cid = 4;</code>
         * @return Whether the cid field is set.
         */
        @Override
        public boolean hasCid() {
            // True only while cid owns the shared session slot in this builder.
            return sessionIdsCase_ == 4;
        }
        /**
         * <pre>
         * 可选一个id来标识请求，Enabler会原样返回
         * </pre>
         *
         * <code>string cid = 4;</code>
         * @return The cid.
         */
        @Override
        public String getCid() {
            // Uses "" when cid is not active; decoded bytes are cached back only while case 4
            // still holds.
            Object ref = "";
            if (sessionIdsCase_ == 4) {
                ref = sessionIds_;
            }
            if (!(ref instanceof String)) {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (sessionIdsCase_ == 4) {
                    sessionIds_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <pre>
         * 可选一个id来标识请求，Enabler会原样返回
         * </pre>
         *
         * <code>string cid = 4;</code>
         * @return The bytes for cid.
         */
        @Override
        public com.google.protobuf.ByteString
        getCidBytes() {
            // Encodes and caches only while cid is active; otherwise an empty ByteString is
            // returned and nothing is stored.
            Object ref = "";
            if (sessionIdsCase_ == 4) {
                ref = sessionIds_;
            }
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                if (sessionIdsCase_ == 4) {
                    sessionIds_ = b;
                }
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }
        /**
         * <pre>
         * 可选一个id来标识请求，Enabler会原样返回
         * </pre>
         *
         * <code>string cid = 4;</code>
         * @param value The cid to set.
         * @return This builder for chaining.
         */
        public Builder setCid(
                String value) {
            // Null throws NullPointerException. Setting case 4 replaces any sid, because both
            // members share one slot.
            if (value == null) { throw new NullPointerException(); }
            sessionIdsCase_ = 4;
            sessionIds_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 可选一个id来标识请求，Enabler会原样返回
         * </pre>
         *
         * <code>string cid = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearCid() {
            // Changes nothing unless cid is the active member; a set sid survives this call.
            if (sessionIdsCase_ == 4) {
                sessionIdsCase_ = 0;
                sessionIds_ = null;
                onChanged();
            }
            return this;
        }
        /**
         * <pre>
         * 可选一个id来标识请求，Enabler会原样返回
         * </pre>
         *
         * <code>string cid = 4;</code>
         * @param value The bytes for cid to set.
         * @return This builder for chaining.
         */
        public Builder setCidBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            // Checks UTF-8 first, then takes the slot for cid, displacing any sid.
            checkByteStringIsUtf8(value);
            sessionIdsCase_ = 4;
            sessionIds_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string sid = 5;</code>
         * @return Whether the sid field is set.
         */
        @Override
        public boolean hasSid() {
            // True only while sid owns the shared session slot.
            return sessionIdsCase_ == 5;
        }
        /**
         * <code>string sid = 5;</code>
         * @return The sid.
         */
        @Override
        public String getSid() {
            // Uses "" when sid is not active; bytes are decoded and cached back only under case 5.
            Object ref = "";
            if (sessionIdsCase_ == 5) {
                ref = sessionIds_;
            }
            if (!(ref instanceof String)) {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (sessionIdsCase_ == 5) {
                    sessionIds_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string sid = 5;</code>
         * @return The bytes for sid.
         */
        @Override
        public com.google.protobuf.ByteString
        getSidBytes() {
            // Encodes and caches only while sid is active.
            Object ref = "";
            if (sessionIdsCase_ == 5) {
                ref = sessionIds_;
            }
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                if (sessionIdsCase_ == 5) {
                    sessionIds_ = b;
                }
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }
        /**
         * <code>string sid = 5;</code>
         * @param value The sid to set.
         * @return This builder for chaining.
         */
        public Builder setSid(
                String value) {
            // Takes the shared slot for sid, so any cid set before is lost.
            if (value == null) { throw new NullPointerException(); }
            sessionIdsCase_ = 5;
            sessionIds_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string sid = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearSid() {
            // Changes nothing unless sid is active, leaving a set cid untouched.
            if (sessionIdsCase_ == 5) {
                sessionIdsCase_ = 0;
                sessionIds_ = null;
                onChanged();
            }
            return this;
        }
        /**
         * <code>string sid = 5;</code>
         * @param value The bytes for sid to set.
         * @return This builder for chaining.
         */
        public Builder setSidBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            // Rejects invalid UTF-8, then stores the bytes under case 5, displacing any cid.
            checkByteStringIsUtf8(value);
            sessionIdsCase_ = 5;
            sessionIds_ = value;
            onChanged();
            return this;
        }

        /**
         * Created lazily by getErrorFieldBuilder. Once it exists it holds the error value and
         * content_ is null while error is active, which is why every error accessor checks it
         * first.
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                EnablerError, EnablerError.Builder, EnablerErrorOrBuilder> errorBuilder_;
        /**
         * <code>.guardian.EnablerError error = 10;</code>
         * @return Whether the error field is set.
         */
        @Override
        public boolean hasError() {
            return contentCase_ == 10;
        }
        /**
         * <code>.guardian.EnablerError error = 10;</code>
         * @return The error.
         */
        @Override
        public EnablerError getError() {
            // Reads from content_ until a nested builder exists, then from that builder's current
            // message; either way a non-error case gives the default instance.
            if (errorBuilder_ == null) {
                if (contentCase_ == 10) {
                    return (EnablerError) content_;
                }
                return EnablerError.getDefaultInstance();
            } else {
                if (contentCase_ == 10) {
                    return errorBuilder_.getMessage();
                }
                return EnablerError.getDefaultInstance();
            }
        }
        /**
         * <code>.guardian.EnablerError error = 10;</code>
         */
        public Builder setError(EnablerError value) {
            // Without a nested builder, null is checked here and the value stored in content_;
            // with one, the value goes through setMessage instead.
            if (errorBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                content_ = value;
                onChanged();
            } else {
                errorBuilder_.setMessage(value);
            }
            // The case is set after the value is stored, switching content to error and abandoning
            // whatever member was active before.
            contentCase_ = 10;
            return this;
        }
        /**
         * <code>.guardian.EnablerError error = 10;</code>
         */
        public Builder setError(
                EnablerError.Builder builderForValue) {
            if (errorBuilder_ == null) {
                // Builds the given builder at once, so later changes to that builder are not seen
                // by this one.
                content_ = builderForValue.build();
                onChanged();
            } else {
                errorBuilder_.setMessage(builderForValue.build());
            }
            contentCase_ = 10;
            return this;
        }
        /**
         * <code>.guardian.EnablerError error = 10;</code>
         */
        public Builder mergeError(EnablerError value) {
            if (errorBuilder_ == null) {
                // Merges only when error is already active and holds something other than the
                // default instance. Otherwise the value simply replaces the slot; for example,
                // with vms active, mergeError(e) drops vms and stores e itself.
                if (contentCase_ == 10 &&
                        content_ != EnablerError.getDefaultInstance()) {
                    // A temporary builder is used so the current content object is not modified in
                    // place; buildPartial yields the combined error.
                    content_ = EnablerError.newBuilder((EnablerError) content_)
                            .mergeFrom(value).buildPartial();
                } else {
                    content_ = value;
                }
                onChanged();
            } else {
                // With a nested builder, merging into an active error merges field by field, while
                // an inactive one is overwritten through setMessage.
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
         * <code>.guardian.EnablerError error = 10;</code>
         */
        public Builder clearError() {
            // Without a nested builder this does nothing unless error is active. With one, the
            // nested builder is emptied every time, even when another member is active.
            if (errorBuilder_ == null) {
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
                errorBuilder_.clear();
            }
            return this;
        }
        /**
         * <code>.guardian.EnablerError error = 10;</code>
         */
        public EnablerError.Builder getErrorBuilder() {
            // Forces the nested builder into existence and switches content to error; edits made
            // through the returned builder reach the next build through buildPartialOneofs.
            return getErrorFieldBuilder().getBuilder();
        }
        /**
         * <code>.guardian.EnablerError error = 10;</code>
         */
        @Override
        public EnablerErrorOrBuilder getErrorOrBuilder() {
            // Prefers the live nested builder's view while error is active, so callers see edits
            // not yet built.
            if ((contentCase_ == 10) && (errorBuilder_ != null)) {
                return errorBuilder_.getMessageOrBuilder();
            } else {
                if (contentCase_ == 10) {
                    return (EnablerError) content_;
                }
                return EnablerError.getDefaultInstance();
            }
        }
        /**
         * <code>.guardian.EnablerError error = 10;</code>
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                EnablerError, EnablerError.Builder, EnablerErrorOrBuilder>
        getErrorFieldBuilder() {
            // On first use, an inactive error is seeded with the default instance, discarding any
            // other content member, and the value is handed to a SingleFieldBuilderV3 tied to this
            // builder's parent hooks.
            if (errorBuilder_ == null) {
                if (!(contentCase_ == 10)) {
                    content_ = EnablerError.getDefaultInstance();
                }
                errorBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                        EnablerError, EnablerError.Builder, EnablerErrorOrBuilder>(
                        (EnablerError) content_,
                        getParentForChildren(),
                        isClean());
                // The field builder now holds the value, so the raw slot is emptied; reads must go
                // through errorBuilder_ from here on.
                content_ = null;
            }
            // Runs on every call, so merely asking for the error builder makes error the active
            // content member.
            contentCase_ = 10;
            onChanged();
            return errorBuilder_;
        }

        /**
         * Same ownership rule as errorBuilder_, for vms (101): once created it holds the value,
         * and content_ stays null while vms is active.
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                ListVmContent, ListVmContent.Builder, ListVmContentOrBuilder> vmsBuilder_;
        /**
         * <code>.guardian.ListVmContent vms = 101;</code>
         * @return Whether the vms field is set.
         */
        @Override
        public boolean hasVms() {
            return contentCase_ == 101;
        }
        /**
         * <code>.guardian.ListVmContent vms = 101;</code>
         * @return The vms.
         */
        @Override
        public ListVmContent getVms() {
            // Two sources, as for error: the raw slot before a nested builder exists, and the
            // builder's message afterwards.
            if (vmsBuilder_ == null) {
                if (contentCase_ == 101) {
                    return (ListVmContent) content_;
                }
                return ListVmContent.getDefaultInstance();
            } else {
                if (contentCase_ == 101) {
                    return vmsBuilder_.getMessage();
                }
                return ListVmContent.getDefaultInstance();
            }
        }
        /**
         * <code>.guardian.ListVmContent vms = 101;</code>
         */
        public Builder setVms(ListVmContent value) {
            // The null check applies only when storing directly; the nested builder path checks
            // inside setMessage.
            if (vmsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                content_ = value;
                onChanged();
            } else {
                vmsBuilder_.setMessage(value);
            }
            contentCase_ = 101;
            return this;
        }
        /**
         * <code>.guardian.ListVmContent vms = 101;</code>
         */
        public Builder setVms(
                ListVmContent.Builder builderForValue) {
            if (vmsBuilder_ == null) {
                content_ = builderForValue.build();
                onChanged();
            } else {
                vmsBuilder_.setMessage(builderForValue.build());
            }
            contentCase_ = 101;
            return this;
        }
        /**
         * <code>.guardian.ListVmContent vms = 101;</code>
         */
        public Builder mergeVms(ListVmContent value) {
            if (vmsBuilder_ == null) {
                // A merge happens only onto a non-default active vms; otherwise the value replaces
                // the slot, discarding any other content member.
                if (contentCase_ == 101 &&
                        content_ != ListVmContent.getDefaultInstance()) {
                    content_ = ListVmContent.newBuilder((ListVmContent) content_)
                            .mergeFrom(value).buildPartial();
                } else {
                    content_ = value;
                }
                onChanged();
            } else {
                if (contentCase_ == 101) {
                    vmsBuilder_.mergeFrom(value);
                } else {
                    vmsBuilder_.setMessage(value);
                }
            }
            contentCase_ = 101;
            return this;
        }
        /**
         * <code>.guardian.ListVmContent vms = 101;</code>
         */
        public Builder clearVms() {
            // With a nested builder present, that builder is emptied even when vms is not the
            // active member.
            if (vmsBuilder_ == null) {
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
                vmsBuilder_.clear();
            }
            return this;
        }
        /**
         * <code>.guardian.ListVmContent vms = 101;</code>
         */
        public ListVmContent.Builder getVmsBuilder() {
            // Asking for this builder makes vms the active content member, replacing any other.
            return getVmsFieldBuilder().getBuilder();
        }
        /**
         * <code>.guardian.ListVmContent vms = 101;</code>
         */
        @Override
        public ListVmContentOrBuilder getVmsOrBuilder() {
            if ((contentCase_ == 101) && (vmsBuilder_ != null)) {
                return vmsBuilder_.getMessageOrBuilder();
            } else {
                if (contentCase_ == 101) {
                    return (ListVmContent) content_;
                }
                return ListVmContent.getDefaultInstance();
            }
        }
        /**
         * <code>.guardian.ListVmContent vms = 101;</code>
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                ListVmContent, ListVmContent.Builder, ListVmContentOrBuilder>
        getVmsFieldBuilder() {
            if (vmsBuilder_ == null) {
                // An inactive vms is seeded with the default instance before the field builder
                // takes it over, so any other content member is dropped here.
                if (!(contentCase_ == 101)) {
                    content_ = ListVmContent.getDefaultInstance();
                }
                vmsBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                        ListVmContent, ListVmContent.Builder, ListVmContentOrBuilder>(
                        (ListVmContent) content_,
                        getParentForChildren(),
                        isClean());
                content_ = null;
            }
            contentCase_ = 101;
            onChanged();
            return vmsBuilder_;
        }

        /**
         * Holds the command response once a nested builder has been requested; content_ is null
         * while it owns case 102.
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                VmCmdResponse, VmCmdResponse.Builder, VmCmdResponseOrBuilder> cmdResponseBuilder_;
        /**
         * <code>.guardian.VmCmdResponse cmdResponse = 102;</code>
         * @return Whether the cmdResponse field is set.
         */
        @Override
        public boolean hasCmdResponse() {
            return contentCase_ == 102;
        }
        /**
         * <code>.guardian.VmCmdResponse cmdResponse = 102;</code>
         * @return The cmdResponse.
         */
        @Override
        public VmCmdResponse getCmdResponse() {
            // Returns the live builder's message when one exists and case 102 is active, otherwise
            // the stored value or the default instance.
            if (cmdResponseBuilder_ == null) {
                if (contentCase_ == 102) {
                    return (VmCmdResponse) content_;
                }
                return VmCmdResponse.getDefaultInstance();
            } else {
                if (contentCase_ == 102) {
                    return cmdResponseBuilder_.getMessage();
                }
                return VmCmdResponse.getDefaultInstance();
            }
        }
        /**
         * <code>.guardian.VmCmdResponse cmdResponse = 102;</code>
         */
        public Builder setCmdResponse(VmCmdResponse value) {
            if (cmdResponseBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                content_ = value;
                onChanged();
            } else {
                cmdResponseBuilder_.setMessage(value);
            }
            contentCase_ = 102;
            return this;
        }
        /**
         * <code>.guardian.VmCmdResponse cmdResponse = 102;</code>
         */
        public Builder setCmdResponse(
                VmCmdResponse.Builder builderForValue) {
            // Builds the supplied builder immediately; the stored message does not follow later
            // edits to it.
            if (cmdResponseBuilder_ == null) {
                content_ = builderForValue.build();
                onChanged();
            } else {
                cmdResponseBuilder_.setMessage(builderForValue.build());
            }
            contentCase_ = 102;
            return this;
        }
        /**
         * <code>.guardian.VmCmdResponse cmdResponse = 102;</code>
         */
        public Builder mergeCmdResponse(VmCmdResponse value) {
            if (cmdResponseBuilder_ == null) {
                // Merges into an existing non-default command response, otherwise replaces the
                // content slot with the given value.
                if (contentCase_ == 102 &&
                        content_ != VmCmdResponse.getDefaultInstance()) {
                    content_ = VmCmdResponse.newBuilder((VmCmdResponse) content_)
                            .mergeFrom(value).buildPartial();
                } else {
                    content_ = value;
                }
                onChanged();
            } else {
                if (contentCase_ == 102) {
                    cmdResponseBuilder_.mergeFrom(value);
                } else {
                    cmdResponseBuilder_.setMessage(value);
                }
            }
            contentCase_ = 102;
            return this;
        }
        /**
         * <code>.guardian.VmCmdResponse cmdResponse = 102;</code>
         */
        public Builder clearCmdResponse() {
            // Does nothing to the case unless 102 is active; an existing nested builder is always
            // emptied.
            if (cmdResponseBuilder_ == null) {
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
                cmdResponseBuilder_.clear();
            }
            return this;
        }
        /**
         * <code>.guardian.VmCmdResponse cmdResponse = 102;</code>
         */
        public VmCmdResponse.Builder getCmdResponseBuilder() {
            return getCmdResponseFieldBuilder().getBuilder();
        }
        /**
         * <code>.guardian.VmCmdResponse cmdResponse = 102;</code>
         */
        @Override
        public VmCmdResponseOrBuilder getCmdResponseOrBuilder() {
            if ((contentCase_ == 102) && (cmdResponseBuilder_ != null)) {
                return cmdResponseBuilder_.getMessageOrBuilder();
            } else {
                if (contentCase_ == 102) {
                    return (VmCmdResponse) content_;
                }
                return VmCmdResponse.getDefaultInstance();
            }
        }
        /**
         * <code>.guardian.VmCmdResponse cmdResponse = 102;</code>
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                VmCmdResponse, VmCmdResponse.Builder, VmCmdResponseOrBuilder>
        getCmdResponseFieldBuilder() {
            // Seeds with the default when cmdResponse is not active, then moves ownership of the
            // value into the field builder.
            if (cmdResponseBuilder_ == null) {
                if (!(contentCase_ == 102)) {
                    content_ = VmCmdResponse.getDefaultInstance();
                }
                cmdResponseBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                        VmCmdResponse, VmCmdResponse.Builder, VmCmdResponseOrBuilder>(
                        (VmCmdResponse) content_,
                        getParentForChildren(),
                        isClean());
                content_ = null;
            }
            contentCase_ = 102;
            onChanged();
            return cmdResponseBuilder_;
        }

        /**
         * Holds the recording data value once requested; from then on, reads of case 103 go
         * through it and not content_.
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                RecordingData, RecordingData.Builder, RecordingDataOrBuilder> dataBuilder_;
        /**
         * <pre>
         * 录制内容
         * </pre>
         *
         * <code>.guardian.RecordingData data = 103;</code>
         * @return Whether the data field is set.
         */
        @Override
        public boolean hasData() {
            return contentCase_ == 103;
        }
        /**
         * <pre>
         * 录制内容
         * </pre>
         *
         * <code>.guardian.RecordingData data = 103;</code>
         * @return The data.
         */
        @Override
        public RecordingData getData() {
            // Returns the default RecordingData when another member or none is active, so the
            // result is never null.
            if (dataBuilder_ == null) {
                if (contentCase_ == 103) {
                    return (RecordingData) content_;
                }
                return RecordingData.getDefaultInstance();
            } else {
                if (contentCase_ == 103) {
                    return dataBuilder_.getMessage();
                }
                return RecordingData.getDefaultInstance();
            }
        }
        /**
         * <pre>
         * 录制内容
         * </pre>
         *
         * <code>.guardian.RecordingData data = 103;</code>
         */
        public Builder setData(RecordingData value) {
            // Sets recording data as the content member, replacing any other member.
            if (dataBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                content_ = value;
                onChanged();
            } else {
                dataBuilder_.setMessage(value);
            }
            contentCase_ = 103;
            return this;
        }
        /**
         * <pre>
         * 录制内容
         * </pre>
         *
         * <code>.guardian.RecordingData data = 103;</code>
         */
        public Builder setData(
                RecordingData.Builder builderForValue) {
            if (dataBuilder_ == null) {
                content_ = builderForValue.build();
                onChanged();
            } else {
                dataBuilder_.setMessage(builderForValue.build());
            }
            contentCase_ = 103;
            return this;
        }
        /**
         * <pre>
         * 录制内容
         * </pre>
         *
         * <code>.guardian.RecordingData data = 103;</code>
         */
        public Builder mergeData(RecordingData value) {
            // Merges onto existing non-default recording data when case 103 is active; any other
            // state is simply replaced by the value.
            if (dataBuilder_ == null) {
                if (contentCase_ == 103 &&
                        content_ != RecordingData.getDefaultInstance()) {
                    content_ = RecordingData.newBuilder((RecordingData) content_)
                            .mergeFrom(value).buildPartial();
                } else {
                    content_ = value;
                }
                onChanged();
            } else {
                if (contentCase_ == 103) {
                    dataBuilder_.mergeFrom(value);
                } else {
                    dataBuilder_.setMessage(value);
                }
            }
            contentCase_ = 103;
            return this;
        }
        /**
         * <pre>
         * 录制内容
         * </pre>
         *
         * <code>.guardian.RecordingData data = 103;</code>
         */
        public Builder clearData() {
            // Clears the case only when data is active; the nested builder, if present, is emptied
            // regardless.
            if (dataBuilder_ == null) {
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
                dataBuilder_.clear();
            }
            return this;
        }
        /**
         * <pre>
         * 录制内容
         * </pre>
         *
         * <code>.guardian.RecordingData data = 103;</code>
         */
        public RecordingData.Builder getDataBuilder() {
            // Obtaining this builder switches content to data at once.
            return getDataFieldBuilder().getBuilder();
        }
        /**
         * <pre>
         * 录制内容
         * </pre>
         *
         * <code>.guardian.RecordingData data = 103;</code>
         */
        @Override
        public RecordingDataOrBuilder getDataOrBuilder() {
            if ((contentCase_ == 103) && (dataBuilder_ != null)) {
                return dataBuilder_.getMessageOrBuilder();
            } else {
                if (contentCase_ == 103) {
                    return (RecordingData) content_;
                }
                return RecordingData.getDefaultInstance();
            }
        }
        /**
         * <pre>
         * 录制内容
         * </pre>
         *
         * <code>.guardian.RecordingData data = 103;</code>
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                RecordingData, RecordingData.Builder, RecordingDataOrBuilder>
        getDataFieldBuilder() {
            // An inactive data member starts from the default instance; after the handover,
            // content_ is null.
            if (dataBuilder_ == null) {
                if (!(contentCase_ == 103)) {
                    content_ = RecordingData.getDefaultInstance();
                }
                dataBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                        RecordingData, RecordingData.Builder, RecordingDataOrBuilder>(
                        (RecordingData) content_,
                        getParentForChildren(),
                        isClean());
                content_ = null;
            }
            contentCase_ = 103;
            onChanged();
            return dataBuilder_;
        }

        /**
         * <code>string tid = 104;</code>
         * @return Whether the tid field is set.
         */
        @Override
        public boolean hasTid() {
            // tid lives directly in content_ in the builder too; there is no nested builder for
            // it.
            return contentCase_ == 104;
        }
        /**
         * <code>string tid = 104;</code>
         * @return The tid.
         */
        @Override
        public String getTid() {
            // Falls back to "" when tid is not active; decoded bytes replace content_ only while
            // case 104 still holds.
            Object ref = "";
            if (contentCase_ == 104) {
                ref = content_;
            }
            if (!(ref instanceof String)) {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (contentCase_ == 104) {
                    content_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string tid = 104;</code>
         * @return The bytes for tid.
         */
        @Override
        public com.google.protobuf.ByteString
        getTidBytes() {
            // Encodes and caches tid only while it is active; otherwise an empty ByteString is
            // returned.
            Object ref = "";
            if (contentCase_ == 104) {
                ref = content_;
            }
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                if (contentCase_ == 104) {
                    content_ = b;
                }
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }
        /**
         * <code>string tid = 104;</code>
         * @param value The tid to set.
         * @return This builder for chaining.
         */
        public Builder setTid(
                String value) {
            // Null throws NullPointerException. Storing the string under case 104 drops any
            // message member that held content before.
            if (value == null) { throw new NullPointerException(); }
            contentCase_ = 104;
            content_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string tid = 104;</code>
         * @return This builder for chaining.
         */
        public Builder clearTid() {
            // Changes nothing unless tid is active, so calling it cannot clear another content
            // member.
            if (contentCase_ == 104) {
                contentCase_ = 0;
                content_ = null;
                onChanged();
            }
            return this;
        }
        /**
         * <code>string tid = 104;</code>
         * @param value The bytes for tid to set.
         * @return This builder for chaining.
         */
        public Builder setTidBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            // Rejects invalid UTF-8, then stores the bytes as tid, displacing any other content
            // member.
            checkByteStringIsUtf8(value);
            contentCase_ = 104;
            content_ = value;
            onChanged();
            return this;
        }

        /**
         * Holds recording metadata once requested; it takes over case 105 from the raw content
         * slot.
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                RecordingMetaData, RecordingMetaData.Builder, RecordingMetaDataOrBuilder> recordingMetaBuilder_;
        /**
         * <code>.guardian.RecordingMetaData recordingMeta = 105;</code>
         * @return Whether the recordingMeta field is set.
         */
        @Override
        public boolean hasRecordingMeta() {
            return contentCase_ == 105;
        }
        /**
         * <code>.guardian.RecordingMetaData recordingMeta = 105;</code>
         * @return The recordingMeta.
         */
        @Override
        public RecordingMetaData getRecordingMeta() {
            // Reads from the nested builder once one exists, otherwise from content_, with the
            // default instance when 105 is inactive.
            if (recordingMetaBuilder_ == null) {
                if (contentCase_ == 105) {
                    return (RecordingMetaData) content_;
                }
                return RecordingMetaData.getDefaultInstance();
            } else {
                if (contentCase_ == 105) {
                    return recordingMetaBuilder_.getMessage();
                }
                return RecordingMetaData.getDefaultInstance();
            }
        }
        /**
         * <code>.guardian.RecordingMetaData recordingMeta = 105;</code>
         */
        public Builder setRecordingMeta(RecordingMetaData value) {
            // Direct storage checks for null here; with a nested builder, setMessage performs the
            // check.
            if (recordingMetaBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                content_ = value;
                onChanged();
            } else {
                recordingMetaBuilder_.setMessage(value);
            }
            contentCase_ = 105;
            return this;
        }
        /**
         * <code>.guardian.RecordingMetaData recordingMeta = 105;</code>
         */
        public Builder setRecordingMeta(
                RecordingMetaData.Builder builderForValue) {
            if (recordingMetaBuilder_ == null) {
                content_ = builderForValue.build();
                onChanged();
            } else {
                recordingMetaBuilder_.setMessage(builderForValue.build());
            }
            contentCase_ = 105;
            return this;
        }
        /**
         * <code>.guardian.RecordingMetaData recordingMeta = 105;</code>
         */
        public Builder mergeRecordingMeta(RecordingMetaData value) {
            if (recordingMetaBuilder_ == null) {
                // Merges only onto non-default active recording metadata; anything else is
                // replaced by the value.
                if (contentCase_ == 105 &&
                        content_ != RecordingMetaData.getDefaultInstance()) {
                    content_ = RecordingMetaData.newBuilder((RecordingMetaData) content_)
                            .mergeFrom(value).buildPartial();
                } else {
                    content_ = value;
                }
                onChanged();
            } else {
                if (contentCase_ == 105) {
                    recordingMetaBuilder_.mergeFrom(value);
                } else {
                    recordingMetaBuilder_.setMessage(value);
                }
            }
            contentCase_ = 105;
            return this;
        }
        /**
         * <code>.guardian.RecordingMetaData recordingMeta = 105;</code>
         */
        public Builder clearRecordingMeta() {
            // Leaves other content members alone; the nested builder, if present, is emptied.
            if (recordingMetaBuilder_ == null) {
                if (contentCase_ == 105) {
                    contentCase_ = 0;
                    content_ = null;
                    onChanged();
                }
            } else {
                if (contentCase_ == 105) {
                    contentCase_ = 0;
                    content_ = null;
                }
                recordingMetaBuilder_.clear();
            }
            return this;
        }
        /**
         * <code>.guardian.RecordingMetaData recordingMeta = 105;</code>
         */
        public RecordingMetaData.Builder getRecordingMetaBuilder() {
            return getRecordingMetaFieldBuilder().getBuilder();
        }
        /**
         * <code>.guardian.RecordingMetaData recordingMeta = 105;</code>
         */
        @Override
        public RecordingMetaDataOrBuilder getRecordingMetaOrBuilder() {
            if ((contentCase_ == 105) && (recordingMetaBuilder_ != null)) {
                return recordingMetaBuilder_.getMessageOrBuilder();
            } else {
                if (contentCase_ == 105) {
                    return (RecordingMetaData) content_;
                }
                return RecordingMetaData.getDefaultInstance();
            }
        }
        /**
         * <code>.guardian.RecordingMetaData recordingMeta = 105;</code>
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                RecordingMetaData, RecordingMetaData.Builder, RecordingMetaDataOrBuilder>
        getRecordingMetaFieldBuilder() {
            // Seeds inactive metadata with the default instance and hands it to the field builder,
            // emptying content_.
            if (recordingMetaBuilder_ == null) {
                if (!(contentCase_ == 105)) {
                    content_ = RecordingMetaData.getDefaultInstance();
                }
                recordingMetaBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                        RecordingMetaData, RecordingMetaData.Builder, RecordingMetaDataOrBuilder>(
                        (RecordingMetaData) content_,
                        getParentForChildren(),
                        isClean());
                content_ = null;
            }
            contentCase_ = 105;
            onChanged();
            return recordingMetaBuilder_;
        }

        /**
         * Holds the VM counters once a nested builder is requested; content_ is null while it owns
         * case 106.
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                VmCounters, VmCounters.Builder, VmCountersOrBuilder> countersContentBuilder_;
        /**
         * <code>.guardian.VmCounters counters_content = 106;</code>
         * @return Whether the countersContent field is set.
         */
        @Override
        public boolean hasCountersContent() {
            return contentCase_ == 106;
        }
        /**
         * <code>.guardian.VmCounters counters_content = 106;</code>
         * @return The countersContent.
         */
        @Override
        public VmCounters getCountersContent() {
            // Returns the live counters when the builder exists and 106 is active, the stored
            // value otherwise, or the default instance.
            if (countersContentBuilder_ == null) {
                if (contentCase_ == 106) {
                    return (VmCounters) content_;
                }
                return VmCounters.getDefaultInstance();
            } else {
                if (contentCase_ == 106) {
                    return countersContentBuilder_.getMessage();
                }
                return VmCounters.getDefaultInstance();
            }
        }
        /**
         * <code>.guardian.VmCounters counters_content = 106;</code>
         */
        public Builder setCountersContent(VmCounters value) {
            if (countersContentBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                content_ = value;
                onChanged();
            } else {
                countersContentBuilder_.setMessage(value);
            }
            contentCase_ = 106;
            return this;
        }
        /**
         * <code>.guardian.VmCounters counters_content = 106;</code>
         */
        public Builder setCountersContent(
                VmCounters.Builder builderForValue) {
            if (countersContentBuilder_ == null) {
                // Builds the supplied builder right away; later edits to it are not picked up.
                content_ = builderForValue.build();
                onChanged();
            } else {
                countersContentBuilder_.setMessage(builderForValue.build());
            }
            contentCase_ = 106;
            return this;
        }
        /**
         * <code>.guardian.VmCounters counters_content = 106;</code>
         */
        public Builder mergeCountersContent(VmCounters value) {
            if (countersContentBuilder_ == null) {
                // Merges counter fields into an existing non-default value; otherwise the given
                // counters replace the slot.
                if (contentCase_ == 106 &&
                        content_ != VmCounters.getDefaultInstance()) {
                    content_ = VmCounters.newBuilder((VmCounters) content_)
                            .mergeFrom(value).buildPartial();
                } else {
                    content_ = value;
                }
                onChanged();
            } else {
                if (contentCase_ == 106) {
                    countersContentBuilder_.mergeFrom(value);
                } else {
                    countersContentBuilder_.setMessage(value);
                }
            }
            contentCase_ = 106;
            return this;
        }
        /**
         * <code>.guardian.VmCounters counters_content = 106;</code>
         */
        public Builder clearCountersContent() {
            // Clears only an active counters member, while always emptying an existing nested
            // builder.
            if (countersContentBuilder_ == null) {
                if (contentCase_ == 106) {
                    contentCase_ = 0;
                    content_ = null;
                    onChanged();
                }
            } else {
                if (contentCase_ == 106) {
                    contentCase_ = 0;
                    content_ = null;
                }
                countersContentBuilder_.clear();
            }
            return this;
        }
        /**
         * <code>.guardian.VmCounters counters_content = 106;</code>
         */
        public VmCounters.Builder getCountersContentBuilder() {
            return getCountersContentFieldBuilder().getBuilder();
        }
        /**
         * <code>.guardian.VmCounters counters_content = 106;</code>
         */
        @Override
        public VmCountersOrBuilder getCountersContentOrBuilder() {
            if ((contentCase_ == 106) && (countersContentBuilder_ != null)) {
                return countersContentBuilder_.getMessageOrBuilder();
            } else {
                if (contentCase_ == 106) {
                    return (VmCounters) content_;
                }
                return VmCounters.getDefaultInstance();
            }
        }
        /**
         * <code>.guardian.VmCounters counters_content = 106;</code>
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                VmCounters, VmCounters.Builder, VmCountersOrBuilder>
        getCountersContentFieldBuilder() {
            // An inactive counters member starts from the default; the field builder then owns it
            // and content_ is emptied.
            if (countersContentBuilder_ == null) {
                if (!(contentCase_ == 106)) {
                    content_ = VmCounters.getDefaultInstance();
                }
                countersContentBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                        VmCounters, VmCounters.Builder, VmCountersOrBuilder>(
                        (VmCounters) content_,
                        getParentForChildren(),
                        isClean());
                content_ = null;
            }
            contentCase_ = 106;
            onChanged();
            return countersContentBuilder_;
        }

        /**
         * Holds the NUMA and process statistics member once requested, taking over case 108 from
         * content_.
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                NumaAndProcStatProtoBuf, NumaAndProcStatProtoBuf.Builder, NumaAndProcStatProtoBufOrBuilder> numaAndProcStatBuilder_;
        /**
         * <code>.guardian.NumaAndProcStatProtoBuf numa_and_proc_stat = 108;</code>
         * @return Whether the numaAndProcStat field is set.
         */
        @Override
        public boolean hasNumaAndProcStat() {
            return contentCase_ == 108;
        }
        /**
         * <code>.guardian.NumaAndProcStatProtoBuf numa_and_proc_stat = 108;</code>
         * @return The numaAndProcStat.
         */
        @Override
        public NumaAndProcStatProtoBuf getNumaAndProcStat() {
            // Returns the builder's current message or the stored value under case 108, otherwise
            // the default instance.
            if (numaAndProcStatBuilder_ == null) {
                if (contentCase_ == 108) {
                    return (NumaAndProcStatProtoBuf) content_;
                }
                return NumaAndProcStatProtoBuf.getDefaultInstance();
            } else {
                if (contentCase_ == 108) {
                    return numaAndProcStatBuilder_.getMessage();
                }
                return NumaAndProcStatProtoBuf.getDefaultInstance();
            }
        }
        /**
         * <code>.guardian.NumaAndProcStatProtoBuf numa_and_proc_stat = 108;</code>
         */
        public Builder
        setNumaAndProcStat(NumaAndProcStatProtoBuf value) {
            // Stores the value directly with a null check, or passes it to the nested builder when
            // one exists; either way 108 becomes active.
            if (numaAndProcStatBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                content_ = value;
                onChanged();
            } else {
                numaAndProcStatBuilder_.setMessage(value);
            }
            contentCase_ = 108;
            return this;
        }
        /**
         * <code>.guardian.NumaAndProcStatProtoBuf numa_and_proc_stat = 108;</code>
         */
        public Builder setNumaAndProcStat(
                NumaAndProcStatProtoBuf.Builder builderForValue) {
            if (numaAndProcStatBuilder_ == null) {
                content_ = builderForValue.build();
                onChanged();
            } else {
                numaAndProcStatBuilder_.setMessage(builderForValue.build());
            }
            contentCase_ = 108;
            return this;
        }
        /**
         * <code>.guardian.NumaAndProcStatProtoBuf numa_and_proc_stat = 108;</code>
         */
        public Builder mergeNumaAndProcStat(NumaAndProcStatProtoBuf value) {
            if (numaAndProcStatBuilder_ == null) {
                // Merges onto an existing non-default statistics value; in every other state the
                // value is stored as given.
                if (contentCase_ == 108 &&
                        content_ != NumaAndProcStatProtoBuf.getDefaultInstance()) {
                    content_ = NumaAndProcStatProtoBuf.newBuilder((NumaAndProcStatProtoBuf) content_)
                            .mergeFrom(value).buildPartial();
                } else {
                    content_ = value;
                }
                onChanged();
            } else {
                if (contentCase_ == 108) {
                    numaAndProcStatBuilder_.mergeFrom(value);
                } else {
                    numaAndProcStatBuilder_.setMessage(value);
                }
            }
            contentCase_ = 108;
            return this;
        }
        /**
         * <code>.guardian.NumaAndProcStatProtoBuf numa_and_proc_stat = 108;</code>
         */
        public Builder clearNumaAndProcStat() {
            // Does not touch another active content member; an existing nested builder is emptied
            // every time.
            if (numaAndProcStatBuilder_ == null) {
                if (contentCase_ == 108) {
                    contentCase_ = 0;
                    content_ = null;
                    onChanged();
                }
            } else {
                if (contentCase_ == 108) {
                    contentCase_ = 0;
                    content_ = null;
                }
                numaAndProcStatBuilder_.clear();
            }
            return this;
        }
        /**
         * <code>.guardian.NumaAndProcStatProtoBuf numa_and_proc_stat = 108;</code>
         */
        public NumaAndProcStatProtoBuf.Builder getNumaAndProcStatBuilder() {
            return getNumaAndProcStatFieldBuilder().getBuilder();
        }
        /**
         * <code>.guardian.NumaAndProcStatProtoBuf numa_and_proc_stat = 108;</code>
         */
        @Override
        public NumaAndProcStatProtoBufOrBuilder getNumaAndProcStatOrBuilder() {
            if ((contentCase_ == 108) && (numaAndProcStatBuilder_ != null)) {
                return numaAndProcStatBuilder_.getMessageOrBuilder();
            } else {
                if (contentCase_ == 108) {
                    return (NumaAndProcStatProtoBuf) content_;
                }
                return NumaAndProcStatProtoBuf.getDefaultInstance();
            }
        }
        /**
         * <code>.guardian.NumaAndProcStatProtoBuf numa_and_proc_stat = 108;</code>
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                NumaAndProcStatProtoBuf, NumaAndProcStatProtoBuf.Builder, NumaAndProcStatProtoBufOrBuilder>
        getNumaAndProcStatFieldBuilder() {
            // Seeds with the default when 108 is inactive, hands the value to the field builder
            // and empties content_.
            if (numaAndProcStatBuilder_ == null) {
                if (!(contentCase_ == 108)) {
                    content_ = NumaAndProcStatProtoBuf.getDefaultInstance();
                }
                numaAndProcStatBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                        NumaAndProcStatProtoBuf, NumaAndProcStatProtoBuf.Builder, NumaAndProcStatProtoBufOrBuilder>(
                        (NumaAndProcStatProtoBuf) content_,
                        getParentForChildren(),
                        isClean());
                content_ = null;
            }
            contentCase_ = 108;
            onChanged();
            return numaAndProcStatBuilder_;
        }

        /**
         * Holds disMethodInfos once requested, owning case 109 while content_ stays null.
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                DisMethodInfos, DisMethodInfos.Builder, DisMethodInfosOrBuilder> disMethodInfosBuilder_;
        /**
         * <code>.guardian.DisMethodInfos dis_method_infos = 109;</code>
         * @return Whether the disMethodInfos field is set.
         */
        @Override
        public boolean hasDisMethodInfos() {
            return contentCase_ == 109;
        }
        /**
         * <code>.guardian.DisMethodInfos dis_method_infos = 109;</code>
         * @return The disMethodInfos.
         */
        @Override
        public DisMethodInfos getDisMethodInfos() {
            // Reads the builder's message or the stored value under case 109, and the default
            // instance otherwise.
            if (disMethodInfosBuilder_ == null) {
                if (contentCase_ == 109) {
                    return (DisMethodInfos) content_;
                }
                return DisMethodInfos.getDefaultInstance();
            } else {
                if (contentCase_ == 109) {
                    return disMethodInfosBuilder_.getMessage();
                }
                return DisMethodInfos.getDefaultInstance();
            }
        }
        /**
         * <code>.guardian.DisMethodInfos dis_method_infos = 109;</code>
         */
        public Builder setDisMethodInfos(DisMethodInfos value) {
            // Sets disMethodInfos as the content member, replacing any other member.
            if (disMethodInfosBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                content_ = value;
                onChanged();
            } else {
                disMethodInfosBuilder_.setMessage(value);
            }
            contentCase_ = 109;
            return this;
        }
        /**
         * <code>.guardian.DisMethodInfos dis_method_infos = 109;</code>
         */
        public Builder setDisMethodInfos(
                DisMethodInfos.Builder builderForValue) {
            if (disMethodInfosBuilder_ == null) {
                content_ = builderForValue.build();
                onChanged();
            } else {
                disMethodInfosBuilder_.setMessage(builderForValue.build());
            }
            contentCase_ = 109;
            return this;
        }
        /**
         * <code>.guardian.DisMethodInfos dis_method_infos = 109;</code>
         */
        public Builder mergeDisMethodInfos(DisMethodInfos value) {
            if (disMethodInfosBuilder_ == null) {
                // Merges into an existing non-default value under case 109, otherwise stores the
                // given value in place of whatever content was there.
                if (contentCase_ == 109 &&
                        content_ != DisMethodInfos.getDefaultInstance()) {
                    content_ = DisMethodInfos.newBuilder((DisMethodInfos) content_)
                            .mergeFrom(value).buildPartial();
                } else {
                    content_ = value;
                }
                onChanged();
            } else {
                if (contentCase_ == 109) {
                    disMethodInfosBuilder_.mergeFrom(value);
                } else {
                    disMethodInfosBuilder_.setMessage(value);
                }
            }
            contentCase_ = 109;
            return this;
        }
        /**
         * <code>.guardian.DisMethodInfos dis_method_infos = 109;</code>
         */
        public Builder clearDisMethodInfos() {
            // Clears only when disMethodInfos is active; the nested builder, if created, is
            // emptied regardless.
            if (disMethodInfosBuilder_ == null) {
                if (contentCase_ == 109) {
                    contentCase_ = 0;
                    content_ = null;
                    onChanged();
                }
            } else {
                if (contentCase_ == 109) {
                    contentCase_ = 0;
                    content_ = null;
                }
                disMethodInfosBuilder_.clear();
            }
            return this;
        }
        /**
         * <code>.guardian.DisMethodInfos dis_method_infos = 109;</code>
         */
        public DisMethodInfos.Builder getDisMethodInfosBuilder() {
            return getDisMethodInfosFieldBuilder().getBuilder();
        }
        /**
         * <code>.guardian.DisMethodInfos dis_method_infos = 109;</code>
         */
        @Override
        public DisMethodInfosOrBuilder getDisMethodInfosOrBuilder() {
            if ((contentCase_ == 109) && (disMethodInfosBuilder_ != null)) {
                return disMethodInfosBuilder_.getMessageOrBuilder();
            } else {
                if (contentCase_ == 109) {
                    return (DisMethodInfos) content_;
                }
                return DisMethodInfos.getDefaultInstance();
            }
        }
        /**
         * <code>.guardian.DisMethodInfos dis_method_infos = 109;</code>
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                DisMethodInfos, DisMethodInfos.Builder, DisMethodInfosOrBuilder>
        getDisMethodInfosFieldBuilder() {
            // Seeds an inactive member with the default instance before the field builder takes
            // ownership.
            if (disMethodInfosBuilder_ == null) {
                if (!(contentCase_ == 109)) {
                    content_ = DisMethodInfos.getDefaultInstance();
                }
                disMethodInfosBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                        DisMethodInfos, DisMethodInfos.Builder, DisMethodInfosOrBuilder>(
                        (DisMethodInfos) content_,
                        getParentForChildren(),
                        isClean());
                content_ = null;
            }
            contentCase_ = 109;
            onChanged();
            return disMethodInfosBuilder_;
        }

        /**
         * Builder copy of the raw response code, copied to the message only when flag 0x4000 is
         * set.
         */
        private int code_ = 0;
        /**
         * <pre>
         * 返回码
         * </pre>
         *
         * <code>.guardian.EnablerResponseCode code = 11;</code>
         * @return The enum numeric value on the wire for code.
         */
        @Override
        public int getCodeValue() {
            return code_;
        }
        /**
         * <pre>
         * 返回码
         * </pre>
         *
         * <code>.guardian.EnablerResponseCode code = 11;</code>
         * @param value The enum numeric value on the wire for code to set.
         * @return This builder for chaining.
         */
        public Builder setCodeValue(int value) {
            // Accepts any int, including codes EnablerResponseCode does not define, and sets flag
            // 0x4000.
            code_ = value;
            bitField0_ |= 0x00004000;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 返回码
         * </pre>
         *
         * <code>.guardian.EnablerResponseCode code = 11;</code>
         * @return The code.
         */
        @Override
        public EnablerResponseCode getCode() {
            // Undefined code numbers read as UNRECOGNIZED; getCodeValue keeps the raw number.
            EnablerResponseCode result = EnablerResponseCode.forNumber(code_);
            return result == null ? EnablerResponseCode.UNRECOGNIZED : result;
        }
        /**
         * <pre>
         * 返回码
         * </pre>
         *
         * <code>.guardian.EnablerResponseCode code = 11;</code>
         * @param value The code to set.
         * @return This builder for chaining.
         */
        public Builder setCode(EnablerResponseCode value) {
            // Null is rejected; the enum's number is stored with flag 0x4000.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00004000;
            code_ = value.getNumber();
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 返回码
         * </pre>
         *
         * <code>.guardian.EnablerResponseCode code = 11;</code>
         * @return This builder for chaining.
         */
        public Builder clearCode() {
            // Drops flag 0x4000, so buildPartial0 leaves the message's code at its default 0.
            bitField0_ = (bitField0_ & ~0x00004000);
            code_ = 0;
            onChanged();
            return this;
        }
        @Override
        public final Builder setUnknownFields(
                final com.google.protobuf.UnknownFieldSet unknownFields) {
            // Declared final so the unknown-field behaviour cannot be changed by subclasses; it
            // defers to the superclass.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final com.google.protobuf.UnknownFieldSet unknownFields) {
            // Adds to the existing unknown fields rather than replacing them; Builder.mergeFrom
            // uses this for other's unknown fields.
            return super.mergeUnknownFields(unknownFields);
        }


        // @@protoc_insertion_point(builder_scope:guardian.EnablerResponse)
    }

    // @@protoc_insertion_point(class_scope:guardian.EnablerResponse)
    private static final EnablerResponse DEFAULT_INSTANCE;
    static {
        // The single shared default message, built once when the class loads. newBuilder,
        // toBuilder and the merge short-circuit compare against it by identity.
        DEFAULT_INSTANCE = new EnablerResponse();
    }

    public static EnablerResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Every parseFrom overload ends here: a fresh builder reads the input through
    // Builder.mergeFrom, and the result comes from buildPartial.
    private static final com.google.protobuf.Parser<EnablerResponse>
            PARSER = new com.google.protobuf.AbstractParser<EnablerResponse>() {
        @Override
        public EnablerResponse parsePartialFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // A parse error carries the partly filled message, so callers can inspect what was
                // read before the failure.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (com.google.protobuf.UninitializedMessageException e) {
                // An uninitialized-message error is converted to a parse exception carrying the
                // partial message, keeping the single exception type callers see.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (java.io.IOException e) {
                // Any other I/O failure is wrapped in InvalidProtocolBufferException, again with
                // the partial message attached.
                throw new com.google.protobuf.InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            // buildPartial is used instead of build; since this message has no required fields,
            // the result is the same.
            return builder.buildPartial();
        }
    };

    public static com.google.protobuf.Parser<EnablerResponse> parser() {
        // Exposes the shared parser for code that parses without naming a parseFrom overload, for
        // example when reading many messages with one parser.
        return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<EnablerResponse> getParserForType() {
        // Returns the same shared parser as parser(), through the instance method the runtime
        // calls.
        return PARSER;
    }

    @Override
    public EnablerResponse getDefaultInstanceForType() {
        // Every instance reports the one shared default, so comparing a result against it by
        // identity works.
        return DEFAULT_INSTANCE;
    }

}
