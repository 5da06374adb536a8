/*
 * Holds, compares and serializes one guardian.EnablerCommand message: a type enum plus three
 * independent oneof groups, sessionIds (cid or sid), resourceIds (vid or tid) and content (vmCmd,
 * fileName, rid, monitorSetting, cert, gcLogInfo or origins). Each group is kept as an int case
 * number beside a single Object slot, so setting one member of a group replaces whichever member
 * held it before. Instances come from the nested Builder, either through its setters or through
 * PARSER, which sends every parseFrom overload into Builder.mergeFrom(CodedInputStream) and then
 * buildPartial. String members may sit in their slot as String or ByteString and are converted on
 * demand, with the converted form written back into the slot. Serialized size and hash code are
 * computed once and memoized.
 */
package com.huawei.thor.guardian.message;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

/**
 * Extends the protobuf runtime's reflective message base, so descriptor-driven features work
 * through GuardianMessages' descriptor and accessor table, while the typed accessors below read
 * the private fields directly.
 */
public final class EnablerCommand extends
        com.google.protobuf.GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:guardian.EnablerCommand)
        EnablerCommandOrBuilder {
private static final long serialVersionUID = 0L;
    // Use EnablerCommand.newBuilder() to construct.
    private EnablerCommand(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }
    /**
     * Creates the empty message used for DEFAULT_INSTANCE and newInstance; all three case fields
     * start at 0, meaning no member of any oneof is present.
     */
    private EnablerCommand() {
        type_ = 0;
    }

    /**
     * Runtime hook for obtaining a fresh empty instance; it returns a new object each call instead
     * of the shared DEFAULT_INSTANCE.
     */
    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        return new EnablerCommand();
    }

    /**
     * Schema descriptor owned by GuardianMessages; hashCode folds its hash into every message
     * hash, so messages of other types with equal field values still hash differently.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
    getDescriptor() {
        return GuardianMessages.internal_static_guardian_EnablerCommand_descriptor;
    }

    /**
     * ensureFieldAccessorsInitialized binds the reflective accessors to this class and its Builder
     * the first time it runs; later calls get the already bound table back.
     */
    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return GuardianMessages.internal_static_guardian_EnablerCommand_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        EnablerCommand.class, EnablerCommand.Builder.class);
    }

    /**
     * Selected member of the sessionIds oneof: 2 for cid, 3 for sid, 0 for none. sessionIds_
     * carries that member's value as a String or ByteString and is not read by any getter while
     * the case is 0.
     */
    private int sessionIdsCase_ = 0;
    private Object sessionIds_;
    /**
     * Names the stored sessionIds case numbers; each constant's value equals the field number of
     * the member it stands for, which is why CID is 2 and SID is 3 rather than 1 and 2.
     */
    public enum SessionIdsCase
            implements com.google.protobuf.Internal.EnumLite,
            InternalOneOfEnum {
        CID(2),
        SID(3),
        SESSIONIDS_NOT_SET(0);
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
         * Any number not listed, for example 4, yields null; within this class sessionIdsCase_ is
         * only ever assigned 0, 2 or 3, so the lookups made here get a constant back.
         */
        public static SessionIdsCase forNumber(int value) {
            switch (value) {
                case 2: return CID;
                case 3: return SID;
                case 0: return SESSIONIDS_NOT_SET;
                default: return null;
            }
        }
        public int getNumber() {
            return this.value;
        }
    };

    /**
     * Translates the raw case int into the enum, e.g. 3 becomes SID; equals relies on this to
     * reject messages whose selected member differs before comparing values.
     */
    public SessionIdsCase
    getSessionIdsCase() {
        return SessionIdsCase.forNumber(
                sessionIdsCase_);
    }

    /**
     * Selected member of the resourceIds oneof: 10 for vid, 11 for tid, 0 for none, with
     * resourceIds_ holding the value in String or ByteString form.
     */
    private int resourceIdsCase_ = 0;
    private Object resourceIds_;
    /**
     * Constant values follow the member field numbers, so VID is 10 and TID is 11, matching the
     * numbers stored in resourceIdsCase_.
     */
    public enum ResourceIdsCase
            implements com.google.protobuf.Internal.EnumLite,
            InternalOneOfEnum {
        VID(10),
        TID(11),
        RESOURCEIDS_NOT_SET(0);
        private final int value;
        private ResourceIdsCase(int value) {
            this.value = value;
        }
        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static ResourceIdsCase valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Unlisted numbers such as 12 map to null; only 0, 10 and 11 are ever stored in
         * resourceIdsCase_ by this class.
         */
        public static ResourceIdsCase forNumber(int value) {
            switch (value) {
                case 10: return VID;
                case 11: return TID;
                case 0: return RESOURCEIDS_NOT_SET;
                default: return null;
            }
        }
        public int getNumber() {
            return this.value;
        }
    };

    public ResourceIdsCase
    getResourceIdsCase() {
        return ResourceIdsCase.forNumber(
                resourceIdsCase_);
    }

    /**
     * Selected member of the content oneof, 101 to 107 or 0 for none. content_ holds a String or
     * ByteString for fileName, rid and cert, and a message object for vmCmd, monitorSetting,
     * gcLogInfo and origins.
     */
    private int contentCase_ = 0;
    private Object content_;
    /**
     * Each constant carries its member's field number, from VMCMD at 101 to ORIGINS at 107, so the
     * enum and contentCase_ use the same numbering.
     */
    public enum ContentCase
            implements com.google.protobuf.Internal.EnumLite,
            InternalOneOfEnum {
        VMCMD(101),
        FILENAME(102),
        RID(103),
        MONITORSETTING(104),
        CERT(105),
        GCLOGINFO(106),
        ORIGINS(107),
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
         * Unlisted numbers such as 108 map to null; contentCase_ in this class only takes 0 or one
         * of the seven listed numbers.
         */
        public static ContentCase forNumber(int value) {
            switch (value) {
                case 101: return VMCMD;
                case 102: return FILENAME;
                case 103: return RID;
                case 104: return MONITORSETTING;
                case 105: return CERT;
                case 106: return GCLOGINFO;
                case 107: return ORIGINS;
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
        return ContentCase.forNumber(
                contentCase_);
    }

    public static final int TYPE_FIELD_NUMBER = 1;
    /**
     * Raw wire number of the type enum, kept as an int so a number unknown to EnablerCommandType
     * survives a parse and re-serialization unchanged.
     */
    private int type_;
    /**
     * <code>.guardian.EnablerCommandType type = 1;</code>
     * @return The enum numeric value on the wire for type.
     */
    @Override public int getTypeValue() {
        return type_;
    }
    /**
     * <code>.guardian.EnablerCommandType type = 1;</code>
     * @return The type.
     */
    @Override public EnablerCommandType getType() {
        // Numbers that EnablerCommandType does not define come back as UNRECOGNIZED instead of
        // null; getTypeValue still exposes the exact number read.
        EnablerCommandType result = EnablerCommandType.forNumber(type_);
        return result == null ? EnablerCommandType.UNRECOGNIZED : result;
    }

    public static final int CID_FIELD_NUMBER = 2;
    /**
     * <code>string cid = 2;</code>
     * @return Whether the cid field is set.
     */
    public boolean hasCid() {
        // True only while cid is the selected sessionIds member; setting sid afterwards makes this
        // false because both share one case field.
        return sessionIdsCase_ == 2;
    }
    /**
     * <code>string cid = 2;</code>
     * @return The cid.
     */
    @Override
    public String getCid() {
        // Starting from "" means the method returns an empty string whenever cid is not the
        // selected member, including when sid is set.
        Object ref = "";
        if (sessionIdsCase_ == 2) {
            ref = sessionIds_;
        }
        // A parsed message already stores a String here, because parsing uses
        // readStringRequireUtf8; a ByteString appears when the builder received setCidBytes or
        // getCidBytes cached bytes.
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            // Decodes the bytes once; the String is written back only if cid is still selected, so
            // the default "" never lands in the shared slot and later calls take the instanceof
            // String branch.
            String s = bs.toStringUtf8();
            if (sessionIdsCase_ == 2) {
                sessionIds_ = s;
            }
            return s;
        }
    }
    /**
     * <code>string cid = 2;</code>
     * @return The bytes for cid.
     */
    @Override
    public com.google.protobuf.ByteString
    getCidBytes() {
        // Mirror of getCid for callers that want bytes: a String value is encoded to UTF-8 and the
        // ByteString is cached in the slot, so a second call returns the same object without
        // re-encoding.
        Object ref = "";
        if (sessionIdsCase_ == 2) {
            ref = sessionIds_;
        }
        if (ref instanceof String) {
            com.google.protobuf.ByteString b = 
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
            if (sessionIdsCase_ == 2) {
                sessionIds_ = b;
            }
            return b;
        } else {
            // When cid is not selected, ref is still "" and the first branch returns the empty
            // ByteString, so this cast only runs on a value that was already a ByteString.
            return (com.google.protobuf.ByteString) ref;
        }
    }

    public static final int SID_FIELD_NUMBER = 3;
    /**
     * <code>string sid = 3;</code>
     * @return Whether the sid field is set.
     */
    public boolean hasSid() {
        // Shares sessionIdsCase_ with cid, so hasCid and hasSid are never both true.
        return sessionIdsCase_ == 3;
    }
    /**
     * <code>string sid = 3;</code>
     * @return The sid.
     */
    @Override
    public String getSid() {
        // Same lazy decode as getCid but keyed on case 3; when cid holds the slot this returns ""
        // and leaves the slot untouched.
        Object ref = "";
        if (sessionIdsCase_ == 3) {
            ref = sessionIds_;
        }
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            if (sessionIdsCase_ == 3) {
                sessionIds_ = s;
            }
            return s;
        }
    }
    /**
     * <code>string sid = 3;</code>
     * @return The bytes for sid.
     */
    @Override
    public com.google.protobuf.ByteString
    getSidBytes() {
        // Encodes and caches only while sid is selected, so asking for sid bytes while cid is set
        // cannot overwrite cid's value.
        Object ref = "";
        if (sessionIdsCase_ == 3) {
            ref = sessionIds_;
        }
        if (ref instanceof String) {
            com.google.protobuf.ByteString b = 
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
            if (sessionIdsCase_ == 3) {
                sessionIds_ = b;
            }
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    public static final int VID_FIELD_NUMBER = 10;
    /**
     * <code>string vid = 10;</code>
     * @return Whether the vid field is set.
     */
    public boolean hasVid() {
        // True only while vid is the selected resourceIds member; resourceIds is independent of
        // sessionIds, so vid and cid can both be present.
        return resourceIdsCase_ == 10;
    }
    /**
     * <code>string vid = 10;</code>
     * @return The vid.
     */
    @Override
    public String getVid() {
        // Returns "" when tid or nothing is selected; otherwise decodes a ByteString once and
        // stores the String back under case 10.
        Object ref = "";
        if (resourceIdsCase_ == 10) {
            ref = resourceIds_;
        }
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            if (resourceIdsCase_ == 10) {
                resourceIds_ = s;
            }
            return s;
        }
    }
    /**
     * <code>string vid = 10;</code>
     * @return The bytes for vid.
     */
    @Override
    public com.google.protobuf.ByteString
    getVidBytes() {
        // Converts a String value to UTF-8 bytes and caches them in resourceIds_, so serialization
        // and repeated byte reads avoid re-encoding.
        Object ref = "";
        if (resourceIdsCase_ == 10) {
            ref = resourceIds_;
        }
        if (ref instanceof String) {
            com.google.protobuf.ByteString b = 
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
            if (resourceIdsCase_ == 10) {
                resourceIds_ = b;
            }
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    public static final int TID_FIELD_NUMBER = 11;
    /**
     * <code>string tid = 11;</code>
     * @return Whether the tid field is set.
     */
    public boolean hasTid() {
        // Shares resourceIdsCase_ with vid, so at most one of hasVid and hasTid is true.
        return resourceIdsCase_ == 11;
    }
    /**
     * <code>string tid = 11;</code>
     * @return The tid.
     */
    @Override
    public String getTid() {
        // Lazy String view of tid keyed on case 11; any other case returns "" without writing to
        // the slot.
        Object ref = "";
        if (resourceIdsCase_ == 11) {
            ref = resourceIds_;
        }
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            if (resourceIdsCase_ == 11) {
                resourceIds_ = s;
            }
            return s;
        }
    }
    /**
     * <code>string tid = 11;</code>
     * @return The bytes for tid.
     */
    @Override
    public com.google.protobuf.ByteString
    getTidBytes() {
        // Byte view of tid; the cache write is guarded by the case check so a vid value is never
        // replaced.
        Object ref = "";
        if (resourceIdsCase_ == 11) {
            ref = resourceIds_;
        }
        if (ref instanceof String) {
            com.google.protobuf.ByteString b = 
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
            if (resourceIdsCase_ == 11) {
                resourceIds_ = b;
            }
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    public static final int VMCMD_FIELD_NUMBER = 101;
    /**
     * <code>.guardian.VmCmd vmCmd = 101;</code>
     * @return Whether the vmCmd field is set.
     */
    public boolean hasVmCmd() {
        // All seven content members share contentCase_, so this turns false as soon as any other
        // content member is set.
        return contentCase_ == 101;
    }
    /**
     * <code>.guardian.VmCmd vmCmd = 101;</code>
     * @return The vmCmd.
     */
    public VmCmd getVmCmd() {
        // Returns the shared empty VmCmd when another content member or none is selected, so
        // callers never receive null but cannot tell unset from an empty message without hasVmCmd.
        if (contentCase_ == 101) {
            return (VmCmd) content_;
        }
        return VmCmd.getDefaultInstance();
    }
    /**
     * <code>.guardian.VmCmd vmCmd = 101;</code>
     */
    public VmCmdOrBuilder getVmCmdOrBuilder() {
        // On the immutable message the stored VmCmd is already its own read view, so this returns
        // the same object as getVmCmd.
        if (contentCase_ == 101) {
            return (VmCmd) content_;
        }
        return VmCmd.getDefaultInstance();
    }

    public static final int FILENAME_FIELD_NUMBER = 102;
    /**
     * <code>string fileName = 102;</code>
     * @return Whether the fileName field is set.
     */
    public boolean hasFileName() {
        // True only while contentCase_ is 102; any other content member clears this implicitly.
        return contentCase_ == 102;
    }
    /**
     * <code>string fileName = 102;</code>
     * @return The fileName.
     */
    public String getFileName() {
        // Gives "" unless fileName is selected; a ByteString value is decoded once and the String
        // is cached back in content_ under case 102.
        Object ref = "";
        if (contentCase_ == 102) {
            ref = content_;
        }
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            if (contentCase_ == 102) {
                content_ = s;
            }
            return s;
        }
    }
    /**
     * <code>string fileName = 102;</code>
     * @return The bytes for fileName.
     */
    public com.google.protobuf.ByteString
    getFileNameBytes() {
        // UTF-8 encodes a String value and caches the bytes in content_, guarded so a message
        // stored under another case is not overwritten.
        Object ref = "";
        if (contentCase_ == 102) {
            ref = content_;
        }
        if (ref instanceof String) {
            com.google.protobuf.ByteString b = 
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
            if (contentCase_ == 102) {
                content_ = b;
            }
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    public static final int RID_FIELD_NUMBER = 103;
    /**
     * <code>string rid = 103;</code>
     * @return Whether the rid field is set.
     */
    public boolean hasRid() {
        // rid occupies the same content slot as fileName and cert, so only one of them can be
        // present.
        return contentCase_ == 103;
    }
    /**
     * <code>string rid = 103;</code>
     * @return The rid.
     */
    public String getRid() {
        // Same lazy decode as getFileName but keyed on case 103; an unselected rid reads as "".
        Object ref = "";
        if (contentCase_ == 103) {
            ref = content_;
        }
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            if (contentCase_ == 103) {
                content_ = s;
            }
            return s;
        }
    }
    /**
     * <code>string rid = 103;</code>
     * @return The bytes for rid.
     */
    public com.google.protobuf.ByteString
    getRidBytes() {
        // Caches the encoded bytes only while rid is selected, leaving other content members
        // untouched.
        Object ref = "";
        if (contentCase_ == 103) {
            ref = content_;
        }
        if (ref instanceof String) {
            com.google.protobuf.ByteString b = 
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
            if (contentCase_ == 103) {
                content_ = b;
            }
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    public static final int MONITORSETTING_FIELD_NUMBER = 104;
    /**
     * <code>.guardian.MonitorSetting monitorSetting = 104;</code>
     * @return Whether the monitorSetting field is set.
     */
    public boolean hasMonitorSetting() {
        // True only while the content slot holds a MonitorSetting, case 104.
        return contentCase_ == 104;
    }
    /**
     * <code>.guardian.MonitorSetting monitorSetting = 104;</code>
     * @return The monitorSetting.
     */
    public MonitorSetting getMonitorSetting() {
        // Falls back to the shared empty MonitorSetting for every other case, including when a
        // string member like fileName is stored.
        if (contentCase_ == 104) {
            return (MonitorSetting) content_;
        }
        return MonitorSetting.getDefaultInstance();
    }
    /**
     * <code>.guardian.MonitorSetting monitorSetting = 104;</code>
     */
    public MonitorSettingOrBuilder getMonitorSettingOrBuilder() {
        // Same object as getMonitorSetting; the OrBuilder type only matters on the Builder side,
        // where a live nested builder may be returned.
        if (contentCase_ == 104) {
            return (MonitorSetting) content_;
        }
        return MonitorSetting.getDefaultInstance();
    }

    public static final int CERT_FIELD_NUMBER = 105;
    /**
     * <code>string cert = 105;</code>
     * @return Whether the cert field is set.
     */
    public boolean hasCert() {
        // cert is the third string member of the content oneof, selected by case 105.
        return contentCase_ == 105;
    }
    /**
     * <code>string cert = 105;</code>
     * @return The cert.
     */
    public String getCert() {
        // Reads as "" unless case 105 is selected; decoding of a ByteString happens once and the
        // String replaces it in content_.
        Object ref = "";
        if (contentCase_ == 105) {
            ref = content_;
        }
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            if (contentCase_ == 105) {
                content_ = s;
            }
            return s;
        }
    }
    /**
     * <code>string cert = 105;</code>
     * @return The bytes for cert.
     */
    public com.google.protobuf.ByteString
    getCertBytes() {
        // Caches the UTF-8 encoding in content_ only while cert is selected.
        Object ref = "";
        if (contentCase_ == 105) {
            ref = content_;
        }
        if (ref instanceof String) {
            com.google.protobuf.ByteString b = 
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
            if (contentCase_ == 105) {
                content_ = b;
            }
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    public static final int GCLOGINFO_FIELD_NUMBER = 106;
    /**
     * <code>.guardian.GcLogInfo gcLogInfo = 106;</code>
     * @return Whether the gcLogInfo field is set.
     */
    public boolean hasGcLogInfo() {
        // True only while the content slot holds a GcLogInfo, case 106.
        return contentCase_ == 106;
    }
    /**
     * <code>.guardian.GcLogInfo gcLogInfo = 106;</code>
     * @return The gcLogInfo.
     */
    public GcLogInfo getGcLogInfo() {
        // Every other case yields the shared empty GcLogInfo instead of null.
        if (contentCase_ == 106) {
            return (GcLogInfo) content_;
        }
        return GcLogInfo.getDefaultInstance();
    }
    /**
     * <code>.guardian.GcLogInfo gcLogInfo = 106;</code>
     */
    public GcLogInfoOrBuilder getGcLogInfoOrBuilder() {
        // Returns the same immutable object as getGcLogInfo.
        if (contentCase_ == 106) {
            return (GcLogInfo) content_;
        }
        return GcLogInfo.getDefaultInstance();
    }

    public static final int ORIGINS_FIELD_NUMBER = 107;
    /**
     * <code>.guardian.KernelMethodOrigins origins = 107;</code>
     * @return Whether the origins field is set.
     */
    public boolean hasOrigins() {
        // True only while the content slot holds KernelMethodOrigins, case 107.
        return contentCase_ == 107;
    }
    /**
     * <code>.guardian.KernelMethodOrigins origins = 107;</code>
     * @return The origins.
     */
    public KernelMethodOrigins getOrigins() {
        // Falls back to the shared empty KernelMethodOrigins when another member or none is
        // selected.
        if (contentCase_ == 107) {
            return (KernelMethodOrigins) content_;
        }
        return KernelMethodOrigins.getDefaultInstance();
    }
    /**
     * <code>.guardian.KernelMethodOrigins origins = 107;</code>
     */
    public KernelMethodOriginsOrBuilder getOriginsOrBuilder() {
        // Same object as getOrigins on the immutable message.
        if (contentCase_ == 107) {
            return (KernelMethodOrigins) content_;
        }
        return KernelMethodOrigins.getDefaultInstance();
    }

    /**
     * Cached answer for isInitialized: -1 not yet computed, 1 true, 0 false; in this class only 1
     * is ever stored.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        // No member is checked for required fields here, so after the first call this returns true
        // from the cache.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes fields in ascending field-number order and unknown fields last; each oneof
     * contributes at most one member because its case number matches only one branch.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        // A type equal to BLANK's number is left off the wire, so such a message and one with type
        // never set serialize to the same bytes.
        if (type_ != EnablerCommandType.BLANK.getNumber()) {
            output.writeEnum(1, type_);
        }
        // writeString accepts either a String or a ByteString, which is why the lazily converted
        // slot can be passed in whatever form it currently holds.
        if (sessionIdsCase_ == 2) {
            GeneratedMessageV3.writeString(output, 2, sessionIds_);
        }
        if (sessionIdsCase_ == 3) {
            GeneratedMessageV3.writeString(output, 3, sessionIds_);
        }
        if (resourceIdsCase_ == 10) {
            GeneratedMessageV3.writeString(output, 10, resourceIds_);
        }
        if (resourceIdsCase_ == 11) {
            GeneratedMessageV3.writeString(output, 11, resourceIds_);
        }
        // Message members are written length-delimited; the cast matches the type that every path
        // storing case 101 puts into content_.
        if (contentCase_ == 101) {
            output.writeMessage(101, (VmCmd) content_);
        }
        if (contentCase_ == 102) {
            GeneratedMessageV3.writeString(output, 102, content_);
        }
        if (contentCase_ == 103) {
            GeneratedMessageV3.writeString(output, 103, content_);
        }
        if (contentCase_ == 104) {
            output.writeMessage(104, (MonitorSetting) content_);
        }
        if (contentCase_ == 105) {
            GeneratedMessageV3.writeString(output, 105, content_);
        }
        if (contentCase_ == 106) {
            output.writeMessage(106, (GcLogInfo) content_);
        }
        if (contentCase_ == 107) {
            output.writeMessage(107, (KernelMethodOrigins) content_);
        }
        // Fields read from the wire that this schema does not know are written back unchanged, so
        // a relay through this class keeps them.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until computed; since the message is immutable, the first result
        // stays valid for every later call.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        // Each term counts tag plus payload: a type value of 2 costs computeEnumSize(1, 2) = 1 tag
        // byte plus 1 varint byte, 2 bytes total.
        if (type_ != EnablerCommandType.BLANK.getNumber()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeEnumSize(1, type_);
        }
        // For cid "ab" the term is 1 byte for tag 18, 1 byte for length 2 and 2 data bytes, 4 in
        // total.
        if (sessionIdsCase_ == 2) {
            size += com.google.protobuf.GeneratedMessageV3.computeStringSize(2, sessionIds_);
        }
        if (sessionIdsCase_ == 3) {
            size += com.google.protobuf.GeneratedMessageV3.computeStringSize(3, sessionIds_);
        }
        if (resourceIdsCase_ == 10) {
            size += com.google.protobuf.GeneratedMessageV3.computeStringSize(10, resourceIds_);
        }
        if (resourceIdsCase_ == 11) {
            size += com.google.protobuf.GeneratedMessageV3.computeStringSize(11, resourceIds_);
        }
        // Content fields have numbers above 15, so their tags need two varint bytes; tag 810 for
        // vmCmd takes 2 bytes before the length prefix and the nested message's own size.
        if (contentCase_ == 101) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(101, (VmCmd) content_);
        }
        if (contentCase_ == 102) {
            // fileName "x" adds 2 tag bytes, 1 length byte and 1 data byte, 4 in total, because
            // tag 818 exceeds 127.
            size += com.google.protobuf.GeneratedMessageV3.computeStringSize(102, content_);
        }
        if (contentCase_ == 103) {
            size += com.google.protobuf.GeneratedMessageV3.computeStringSize(103, content_);
        }
        if (contentCase_ == 104) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(104, (MonitorSetting) content_);
        }
        if (contentCase_ == 105) {
            size += com.google.protobuf.GeneratedMessageV3.computeStringSize(105, content_);
        }
        if (contentCase_ == 106) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(106, (GcLogInfo) content_);
        }
        if (contentCase_ == 107) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(107, (KernelMethodOrigins) content_);
        }
        // Unknown fields count toward the size because writeTo emits them too; leaving them out
        // would make the size disagree with the bytes actually written.
        size += unknownFields.getSerializedSize();
        // Caching here lets writeTo on nested messages and delimited writes query the size
        // repeatedly at no extra cost.
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Identity shortcut; also keeps comparing DEFAULT_INSTANCE with itself cheap.
        if (obj == this) {
            return true;
        }
        // A different type of object falls through to the base comparison instead of returning
        // false directly.
        if (!(obj instanceof EnablerCommand)) {
            return super.equals(obj);
        }
        EnablerCommand other = (EnablerCommand) obj;

        // type_ is compared as a raw number, so two messages carrying the same unrecognized type
        // number are equal.
        if (type_ != other.type_) return false;
        // Case enums are compared before values, so cid "a" and sid "a" are unequal even though
        // the strings match.
        if (!getSessionIdsCase().equals(other.getSessionIdsCase())) return false;
        // Values are read through the getters, which decode ByteStrings, so a String "a" and its
        // UTF-8 bytes compare equal.
        switch (sessionIdsCase_) {
            case 2:
                if (!getCid()
                        .equals(other.getCid())) return false;
                break;
            case 3:
                if (!getSid()
                        .equals(other.getSid())) return false;
                break;
            // With no member selected there is no value to compare; matching cases already proved
            // both sides are empty.
            case 0:
            default:
        }
        if (!getResourceIdsCase().equals(other.getResourceIdsCase())) return false;
        switch (resourceIdsCase_) {
            case 10:
                if (!getVid()
                        .equals(other.getVid())) return false;
                break;
            case 11:
                if (!getTid()
                        .equals(other.getTid())) return false;
                break;
            case 0:
            default:
        }
        // Same pattern for content: first the selected member, then the value of that member
        // alone.
        if (!getContentCase().equals(other.getContentCase())) return false;
        switch (contentCase_) {
            case 101:
                // Nested messages use their own equals, which recursively compares their fields
                // and unknown fields.
                if (!getVmCmd()
                        .equals(other.getVmCmd())) return false;
                break;
            case 102:
                if (!getFileName()
                        .equals(other.getFileName())) return false;
                break;
            case 103:
                if (!getRid()
                        .equals(other.getRid())) return false;
                break;
            case 104:
                if (!getMonitorSetting()
                        .equals(other.getMonitorSetting())) return false;
                break;
            case 105:
                if (!getCert()
                        .equals(other.getCert())) return false;
                break;
            case 106:
                if (!getGcLogInfo()
                        .equals(other.getGcLogInfo())) return false;
                break;
            case 107:
                if (!getOrigins()
                        .equals(other.getOrigins())) return false;
                break;
            case 0:
            default:
        }
        // Unknown fields take part in equality, so two messages that differ only in fields this
        // schema does not know are unequal.
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 0 means not yet computed; a hash that itself comes out as 0 is therefore recomputed on
        // every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Starting from 41, the descriptor step gives 779 + D, where D is the descriptor's hash;
        // each present field then adds 37 times its field number followed by 53 times its value
        // hash.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + TYPE_FIELD_NUMBER;
        // type_ is always mixed in, even when it equals the default number, since equals also
        // always compares it.
        hash = (53 * hash) + type_;
        // Only the selected member of each oneof is hashed, and its field number is mixed in first
        // so cid "a" and sid "a" hash differently.
        switch (sessionIdsCase_) {
            case 2:
                hash = (37 * hash) + CID_FIELD_NUMBER;
                hash = (53 * hash) + getCid().hashCode();
                break;
            case 3:
                hash = (37 * hash) + SID_FIELD_NUMBER;
                hash = (53 * hash) + getSid().hashCode();
                break;
            case 0:
            default:
        }
        switch (resourceIdsCase_) {
            case 10:
                hash = (37 * hash) + VID_FIELD_NUMBER;
                hash = (53 * hash) + getVid().hashCode();
                break;
            case 11:
                hash = (37 * hash) + TID_FIELD_NUMBER;
                hash = (53 * hash) + getTid().hashCode();
                break;
            case 0:
            default:
        }
        // The content member's hash comes from its String hash or the nested message's own
        // hashCode, matching what equals compares.
        switch (contentCase_) {
            case 101:
                hash = (37 * hash) + VMCMD_FIELD_NUMBER;
                hash = (53 * hash) + getVmCmd().hashCode();
                break;
            case 102:
                hash = (37 * hash) + FILENAME_FIELD_NUMBER;
                hash = (53 * hash) + getFileName().hashCode();
                break;
            case 103:
                hash = (37 * hash) + RID_FIELD_NUMBER;
                hash = (53 * hash) + getRid().hashCode();
                break;
            case 104:
                hash = (37 * hash) + MONITORSETTING_FIELD_NUMBER;
                hash = (53 * hash) + getMonitorSetting().hashCode();
                break;
            case 105:
                hash = (37 * hash) + CERT_FIELD_NUMBER;
                hash = (53 * hash) + getCert().hashCode();
                break;
            case 106:
                hash = (37 * hash) + GCLOGINFO_FIELD_NUMBER;
                hash = (53 * hash) + getGcLogInfo().hashCode();
                break;
            case 107:
                hash = (37 * hash) + ORIGINS_FIELD_NUMBER;
                hash = (53 * hash) + getOrigins().hashCode();
                break;
            case 0:
            default:
        }
        // Unknown fields go in last with multiplier 29, consistent with equals counting them.
        hash = (29 * hash) + getUnknownFields().hashCode();
        // Storing the result is possible because no field can change after building.
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Every parseFrom overload hands its input to PARSER, which builds through Builder.mergeFrom
     * and returns buildPartial's result.
     */
    public static EnablerCommand parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static EnablerCommand parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static EnablerCommand parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static EnablerCommand parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static EnablerCommand parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static EnablerCommand parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * parseWithIOException lets stream read failures surface as IOException instead of wrapping
     * them inside InvalidProtocolBufferException.
     */
    public static EnablerCommand parseFrom(
            InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static EnablerCommand parseFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and parses exactly that many bytes, so several messages
     * can follow each other on one stream.
     */
    public static EnablerCommand parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }
    public static EnablerCommand parseDelimitedFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static EnablerCommand parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static EnablerCommand parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Gives the runtime a fresh empty builder for this type, the same as the static newBuilder.
     */
    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
        // DEFAULT_INSTANCE.toBuilder takes the identity shortcut in toBuilder, so this yields a
        // brand new empty Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(EnablerCommand prototype) {
        // Copies the prototype into a fresh builder via mergeFrom, so later builder edits do not
        // affect the prototype.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so it skips mergeFrom; any other message is
        // merged in field by field.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // Builder used when this message is nested under a parent builder, so edits here notify
        // the parent through onChanged.
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * Protobuf type {@code guardian.EnablerCommand}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:guardian.EnablerCommand)
            EnablerCommandOrBuilder {
        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            // Same descriptor as the message class, so reflective access sees identical fields on
            // both.
            return GuardianMessages.internal_static_guardian_EnablerCommand_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return GuardianMessages.internal_static_guardian_EnablerCommand_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            EnablerCommand.class, EnablerCommand.Builder.class);
        }

        // Construct using com.huawei.thor.guardian.message.EnablerCommand.newBuilder()
        private Builder() {

        }

        private Builder(
                BuilderParent parent) {
            // Registers the parent so that changes propagate upward and the parent knows its
            // cached nested message is out of date.
            super(parent);

        }
        /**
         * Resets the builder to its empty state so it can be reused.
         */
        @Override
        public Builder clear() {
            super.clear();
            // Dropping the presence bit means buildPartial0 will not copy type_, so a built
            // message keeps type 0.
            bitField0_ = 0;
            type_ = 0;
            // Nested field builders are cleared but kept, so a later getVmCmdBuilder reuses the
            // same builder object.
            if (vmCmdBuilder_ != null) {
                vmCmdBuilder_.clear();
            }
            if (monitorSettingBuilder_ != null) {
                monitorSettingBuilder_.clear();
            }
            if (gcLogInfoBuilder_ != null) {
                gcLogInfoBuilder_.clear();
            }
            if (originsBuilder_ != null) {
                originsBuilder_.clear();
            }
            // Each case reset to 0 with its slot nulled removes whatever member each oneof held.
            sessionIdsCase_ = 0;
            sessionIds_ = null;
            resourceIdsCase_ = 0;
            resourceIds_ = null;
            contentCase_ = 0;
            content_ = null;
            return this;
        }

        @Override
        public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
            return GuardianMessages.internal_static_guardian_EnablerCommand_descriptor;
        }

        @Override
        public EnablerCommand getDefaultInstanceForType() {
            return EnablerCommand.getDefaultInstance();
        }

        /**
         * Builds and then checks required-field state; with no required fields here the check
         * passes and the result equals buildPartial's.
         */
        @Override
        public EnablerCommand build() {
            EnablerCommand result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public EnablerCommand buildPartial() {
            // The message constructor copies unknown fields and bookkeeping from the builder; this
            // builder's own fields follow in the two helpers.
            EnablerCommand result = new EnablerCommand(this);
            // Skipping the helper when no presence bit is set avoids copying type_ when it was
            // never assigned.
            if (bitField0_ != 0) { buildPartial0(result); }
            // Oneofs are copied regardless of bits, since their case fields already record
            // presence.
            buildPartialOneofs(result);
            // Tells the base builder that a message was built, so later edits are tracked as new
            // changes.
            onBuilt();
            return result;
        }

        /**
         * Copies only fields whose presence bit is set; bit 0x00000001 stands for type.
         */
        private void buildPartial0(EnablerCommand result) {
            int from_bitField0_ = bitField0_;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.type_ = type_;
            }
        }

        /**
         * Copies all three case/value pairs; the value reference is shared, which is fine for
         * Strings, ByteStrings and immutable messages.
         */
        private void buildPartialOneofs(EnablerCommand result) {
            result.sessionIdsCase_ = sessionIdsCase_;
            result.sessionIds_ = this.sessionIds_;
            result.resourceIdsCase_ = resourceIdsCase_;
            result.resourceIds_ = this.resourceIds_;
            result.contentCase_ = contentCase_;
            result.content_ = this.content_;
            // When a nested builder owns vmCmd, content_ here is null, so the built nested message
            // must replace it or the result would hold case 101 with a null value.
            if (contentCase_ == 101 &&
                    vmCmdBuilder_ != null) {
                result.content_ = vmCmdBuilder_.build();
            }
            // Same ownership rule for monitorSetting: a live nested builder means the actual value
            // lives there, not in content_.
            if (contentCase_ == 104 &&
                    monitorSettingBuilder_ != null) {
                result.content_ = monitorSettingBuilder_.build();
            }
            // gcLogInfo's nested builder, if created, holds the value; building it here snapshots
            // its current state into the result.
            if (contentCase_ == 106 &&
                    gcLogInfoBuilder_ != null) {
                result.content_ = gcLogInfoBuilder_.build();
            }
            // originsBuilder_ case: the built KernelMethodOrigins replaces the null content_ left
            // behind when the field builder took ownership.
            if (contentCase_ == 107 &&
                    originsBuilder_ != null) {
                result.content_ = originsBuilder_.build();
            }
        }

        @Override
        public Builder clone() {
            return super.clone();
        }
        /**
         * These overrides only narrow the return type to Builder for chaining; the work is done by
         * the base class.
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
        @Override
        public Builder mergeFrom(com.google.protobuf.Message other) {
            // A message of this exact type takes the typed path below; any other message goes
            // through the base class's reflective merge.
            if (other instanceof EnablerCommand) {
                return mergeFrom((EnablerCommand)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(EnablerCommand other) {
            // Merging the default instance changes nothing, so it returns early without calling
            // onChanged.
            if (other == EnablerCommand.getDefaultInstance()) return this;
            // A zero type in other is treated as absent and leaves this builder's type as is; any
            // nonzero number overwrites it.
            if (other.type_ != 0) {
                setTypeValue(other.getTypeValue());
            }
            // A set member in other replaces this builder's member; e.g. builder holding cid "a"
            // merged with other holding sid "b" ends with sid "b" and no cid.
            switch (other.getSessionIdsCase()) {
                case CID: {
                    sessionIdsCase_ = 2;
                    // The value object is shared as is, whether it is currently a String or a
                    // ByteString.
                    sessionIds_ = other.sessionIds_;
                    onChanged();
                    break;
                }
                case SID: {
                    sessionIdsCase_ = 3;
                    sessionIds_ = other.sessionIds_;
                    onChanged();
                    break;
                }
                // When other has no sessionIds member, this builder's member is kept.
                case SESSIONIDS_NOT_SET: {
                    break;
                }
            }
            switch (other.getResourceIdsCase()) {
                case VID: {
                    resourceIdsCase_ = 10;
                    resourceIds_ = other.resourceIds_;
                    onChanged();
                    break;
                }
                case TID: {
                    resourceIdsCase_ = 11;
                    resourceIds_ = other.resourceIds_;
                    onChanged();
                    break;
                }
                case RESOURCEIDS_NOT_SET: {
                    break;
                }
            }
            // String content members are replaced, while message members go through the merge
            // methods so their fields combine with an existing value of the same member.
            switch (other.getContentCase()) {
                case VMCMD: {
                    // mergeVmCmd merges field by field only if this builder already holds vmCmd;
                    // otherwise it simply takes other's value.
                    mergeVmCmd(other.getVmCmd());
                    break;
                }
                case FILENAME: {
                    contentCase_ = 102;
                    content_ = other.content_;
                    onChanged();
                    break;
                }
                case RID: {
                    contentCase_ = 103;
                    content_ = other.content_;
                    onChanged();
                    break;
                }
                case MONITORSETTING: {
                    mergeMonitorSetting(other.getMonitorSetting());
                    break;
                }
                case CERT: {
                    contentCase_ = 105;
                    content_ = other.content_;
                    onChanged();
                    break;
                }
                case GCLOGINFO: {
                    mergeGcLogInfo(other.getGcLogInfo());
                    break;
                }
                case ORIGINS: {
                    mergeOrigins(other.getOrigins());
                    break;
                }
                case CONTENT_NOT_SET: {
                    break;
                }
            }
            // Unknown fields from other are appended to this builder's, not substituted.
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No field is required, so a builder can always be built.
            return true;
        }

        /**
         * Reads tag/value pairs until end of input or an end-group tag; a field that appears more
         * than once keeps its last string value or merges its message values.
         */
        @Override
        public Builder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // An explicit registry is required; callers without extensions pass the empty registry
            // instead of null.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // Each tag is field number shifted left 3 with the wire type in the low bits;
                    // a result of 0 means end of input.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // 8 is field 1 with wire type 0 (varint): 1 << 3 | 0.
                        case 8: {
                            // The raw number is kept even if EnablerCommandType does not define
                            // it, and the presence bit makes buildPartial copy it.
                            type_ = input.readEnum();
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 8
                        // 18 is field 2 with wire type 2 (length-delimited): 2 << 3 | 2.
                        case 18: {
                            // readStringRequireUtf8 fails the parse on invalid UTF-8, so parsed
                            // string members are always stored as decoded Strings.
                            String s = input.readStringRequireUtf8();
                            sessionIdsCase_ = 2;
                            sessionIds_ = s;
                            break;
                        } // case 18
                        // 26 = 3 << 3 | 2; reading sid after cid replaces it because both set
                        // sessionIdsCase_.
                        case 26: {
                            String s = input.readStringRequireUtf8();
                            sessionIdsCase_ = 3;
                            sessionIds_ = s;
                            break;
                        } // case 26
                        // 82 = 10 << 3 | 2 for vid and 90 = 11 << 3 | 2 for tid, the resourceIds
                        // members.
                        case 82: {
                            String s = input.readStringRequireUtf8();
                            resourceIdsCase_ = 10;
                            resourceIds_ = s;
                            break;
                        } // case 82
                        case 90: {
                            String s = input.readStringRequireUtf8();
                            resourceIdsCase_ = 11;
                            resourceIds_ = s;
                            break;
                        } // case 90
                        // 810 = 101 << 3 | 2; the nested message is read straight into the vmCmd
                        // field builder, so a second occurrence merges into the first.
                        case 810: {
                            // getVmCmdFieldBuilder already selects case 101 and, if another
                            // content member was present, replaces it with an empty VmCmd before
                            // the read.
                            input.readMessage(
                                    getVmCmdFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            contentCase_ = 101;
                            break;
                        } // case 810
                        // 818 = 102 << 3 | 2 for fileName, followed by 826 for rid and 842 for
                        // cert, each replacing whatever content member came before.
                        case 818: {
                            String s = input.readStringRequireUtf8();
                            contentCase_ = 102;
                            content_ = s;
                            break;
                        } // case 818
                        case 826: {
                            String s = input.readStringRequireUtf8();
                            contentCase_ = 103;
                            content_ = s;
                            break;
                        } // case 826
                        // 834 = 104 << 3 | 2; like vmCmd, monitorSetting is parsed into its field
                        // builder and merges across repeats.
                        case 834: {
                            input.readMessage(
                                    getMonitorSettingFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            contentCase_ = 104;
                            break;
                        } // case 834
                        case 842: {
                            String s = input.readStringRequireUtf8();
                            contentCase_ = 105;
                            content_ = s;
                            break;
                        } // case 842
                        // 850 = 106 << 3 | 2 for gcLogInfo and 858 = 107 << 3 | 2 for origins,
                        // both read through their field builders.
                        case 850: {
                            input.readMessage(
                                    getGcLogInfoFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            contentCase_ = 106;
                            break;
                        } // case 850
                        case 858: {
                            input.readMessage(
                                    getOriginsFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            contentCase_ = 107;
                            break;
                        } // case 858
                        default: {
                            // Unknown tags are stored in the unknown field set; false comes back
                            // only for an end-group tag, which ends this message.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // If the parse failure wraps an IOException from the stream, that IOException is
                // rethrown; otherwise the protocol exception itself is.
                throw e.unwrapIOException();
            } finally {
                // Runs even on failure, so a parent builder learns about fields read before the
                // error.
                onChanged();
            } // finally
            return this;
        }
        /**
         * Builder-side copy of the sessionIds case, using the same numbers as the message: 0, 2 or
         * 3.
         */
        private int sessionIdsCase_ = 0;
        private Object sessionIds_;
        public SessionIdsCase
        getSessionIdsCase() {
            return SessionIdsCase.forNumber(
                    sessionIdsCase_);
        }

        /**
         * Removes whichever sessionIds member is set, cid or sid, in one call.
         */
        public Builder clearSessionIds() {
            sessionIdsCase_ = 0;
            sessionIds_ = null;
            onChanged();
            return this;
        }

        private int resourceIdsCase_ = 0;
        private Object resourceIds_;
        public ResourceIdsCase
        getResourceIdsCase() {
            return ResourceIdsCase.forNumber(
                    resourceIdsCase_);
        }

        /**
         * Removes vid or tid, whichever is set.
         */
        public Builder clearResourceIds() {
            resourceIdsCase_ = 0;
            resourceIds_ = null;
            onChanged();
            return this;
        }

        private int contentCase_ = 0;
        private Object content_;
        public ContentCase
        getContentCase() {
            return ContentCase.forNumber(
                    contentCase_);
        }

        /**
         * Only resets the case and slot; a nested field builder created earlier is kept and only
         * matters again if its own case is selected.
         */
        public Builder clearContent() {
            contentCase_ = 0;
            content_ = null;
            onChanged();
            return this;
        }

        /**
         * Presence bits for non-oneof fields; bit 0x00000001 records that type was assigned and
         * controls whether buildPartial copies it.
         */
        private int bitField0_;

        /**
         * Raw enum number for type, 0 until set.
         */
        private int type_ = 0;
        /**
         * <code>.guardian.EnablerCommandType type = 1;</code>
         * @return The enum numeric value on the wire for type.
         */
        @Override public int getTypeValue() {
            return type_;
        }
        /**
         * <code>.guardian.EnablerCommandType type = 1;</code>
         * @param value The enum numeric value on the wire for type to set.
         * @return This builder for chaining.
         */
        public Builder setTypeValue(int value) {
            // Accepts any int, including numbers EnablerCommandType does not define, and marks
            // type present.
            type_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }
        /**
         * <code>.guardian.EnablerCommandType type = 1;</code>
         * @return The type.
         */
        @Override
        public EnablerCommandType getType() {
            EnablerCommandType result = EnablerCommandType.forNumber(type_);
            return result == null ? EnablerCommandType.UNRECOGNIZED : result;
        }
        /**
         * <code>.guardian.EnablerCommandType type = 1;</code>
         * @param value The type to set.
         * @return This builder for chaining.
         */
        public Builder setType(EnablerCommandType value) {
            // A null enum is rejected; UNRECOGNIZED cannot be passed usefully because it has no
            // wire number to store.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            type_ = value.getNumber();
            onChanged();
            return this;
        }
        /**
         * <code>.guardian.EnablerCommandType type = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearType() {
            // Clears the presence bit too, so the built message gets type 0 instead of a stale
            // value.
            bitField0_ = (bitField0_ & ~0x00000001);
            type_ = 0;
            onChanged();
            return this;
        }

        /**
         * <code>string cid = 2;</code>
         * @return Whether the cid field is set.
         */
        @Override
        public boolean hasCid() {
            return sessionIdsCase_ == 2;
        }
        /**
         * <code>string cid = 2;</code>
         * @return The cid.
         */
        @Override
        public String getCid() {
            // Builder version of the lazy decode: "" when cid is not selected, else the String,
            // converting and caching a ByteString first.
            Object ref = "";
            if (sessionIdsCase_ == 2) {
                ref = sessionIds_;
            }
            if (!(ref instanceof String)) {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (sessionIdsCase_ == 2) {
                    sessionIds_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string cid = 2;</code>
         * @return The bytes for cid.
         */
        @Override
        public com.google.protobuf.ByteString
        getCidBytes() {
            // Encodes a String to UTF-8 once and caches it, so setCid followed by serialization
            // does not encode twice.
            Object ref = "";
            if (sessionIdsCase_ == 2) {
                ref = sessionIds_;
            }
            if (ref instanceof String) {
                com.google.protobuf.ByteString b = 
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                if (sessionIdsCase_ == 2) {
                    sessionIds_ = b;
                }
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }
        /**
         * <code>string cid = 2;</code>
         * @param value The cid to set.
         * @return This builder for chaining.
         */
        public Builder setCid(
                String value) {
            // Null is rejected; a non-null value selects cid and drops any sid held before.
            if (value == null) { throw new NullPointerException(); }
            sessionIdsCase_ = 2;
            sessionIds_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string cid = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearCid() {
            // Does nothing when sid or nothing is selected, so clearing cid can never remove sid.
            if (sessionIdsCase_ == 2) {
                sessionIdsCase_ = 0;
                sessionIds_ = null;
                onChanged();
            }
            return this;
        }
        /**
         * <code>string cid = 2;</code>
         * @param value The bytes for cid to set.
         * @return This builder for chaining.
         */
        public Builder setCidBytes(
                com.google.protobuf.ByteString value) {
            // Bytes are stored without decoding, but checkByteStringIsUtf8 rejects anything that
            // is not valid UTF-8 so later decoding cannot fail.
            if (value == null) { throw new NullPointerException(); }
            checkByteStringIsUtf8(value);
            sessionIdsCase_ = 2;
            sessionIds_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string sid = 3;</code>
         * @return Whether the sid field is set.
         */
        @Override
        public boolean hasSid() {
            return sessionIdsCase_ == 3;
        }
        /**
         * <code>string sid = 3;</code>
         * @return The sid.
         */
        @Override
        public String getSid() {
            // Same lazy decode for sid under case 3; an unselected sid reads as "".
            Object ref = "";
            if (sessionIdsCase_ == 3) {
                ref = sessionIds_;
            }
            if (!(ref instanceof String)) {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (sessionIdsCase_ == 3) {
                    sessionIds_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string sid = 3;</code>
         * @return The bytes for sid.
         */
        @Override
        public com.google.protobuf.ByteString
        getSidBytes() {
            // Caches sid's UTF-8 bytes only while sid is selected.
            Object ref = "";
            if (sessionIdsCase_ == 3) {
                ref = sessionIds_;
            }
            if (ref instanceof String) {
                com.google.protobuf.ByteString b = 
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                if (sessionIdsCase_ == 3) {
                    sessionIds_ = b;
                }
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }
        /**
         * <code>string sid = 3;</code>
         * @param value The sid to set.
         * @return This builder for chaining.
         */
        public Builder setSid(
                String value) {
            // Selects sid and replaces any cid previously set.
            if (value == null) { throw new NullPointerException(); }
            sessionIdsCase_ = 3;
            sessionIds_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string sid = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearSid() {
            // Only clears when sid is the selected member.
            if (sessionIdsCase_ == 3) {
                sessionIdsCase_ = 0;
                sessionIds_ = null;
                onChanged();
            }
            return this;
        }
        /**
         * <code>string sid = 3;</code>
         * @param value The bytes for sid to set.
         * @return This builder for chaining.
         */
        public Builder setSidBytes(
                com.google.protobuf.ByteString value) {
            // UTF-8 is verified before the bytes are stored under case 3.
            if (value == null) { throw new NullPointerException(); }
            checkByteStringIsUtf8(value);
            sessionIdsCase_ = 3;
            sessionIds_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string vid = 10;</code>
         * @return Whether the vid field is set.
         */
        @Override
        public boolean hasVid() {
            return resourceIdsCase_ == 10;
        }
        /**
         * <code>string vid = 10;</code>
         * @return The vid.
         */
        @Override
        public String getVid() {
            // Lazy decode of vid under case 10; "" otherwise.
            Object ref = "";
            if (resourceIdsCase_ == 10) {
                ref = resourceIds_;
            }
            if (!(ref instanceof String)) {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (resourceIdsCase_ == 10) {
                    resourceIds_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string vid = 10;</code>
         * @return The bytes for vid.
         */
        @Override
        public com.google.protobuf.ByteString
        getVidBytes() {
            // Caches vid's encoded bytes while case 10 is selected.
            Object ref = "";
            if (resourceIdsCase_ == 10) {
                ref = resourceIds_;
            }
            if (ref instanceof String) {
                com.google.protobuf.ByteString b = 
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                if (resourceIdsCase_ == 10) {
                    resourceIds_ = b;
                }
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }
        /**
         * <code>string vid = 10;</code>
         * @param value The vid to set.
         * @return This builder for chaining.
         */
        public Builder setVid(
                String value) {
            // Selects vid, replacing any tid; sessionIds and content are untouched.
            if (value == null) { throw new NullPointerException(); }
            resourceIdsCase_ = 10;
            resourceIds_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string vid = 10;</code>
         * @return This builder for chaining.
         */
        public Builder clearVid() {
            // Leaves tid in place if tid is the selected member.
            if (resourceIdsCase_ == 10) {
                resourceIdsCase_ = 0;
                resourceIds_ = null;
                onChanged();
            }
            return this;
        }
        /**
         * <code>string vid = 10;</code>
         * @param value The bytes for vid to set.
         * @return This builder for chaining.
         */
        public Builder setVidBytes(
                com.google.protobuf.ByteString value) {
            // Rejects non-UTF-8 bytes before storing them as vid.
            if (value == null) { throw new NullPointerException(); }
            checkByteStringIsUtf8(value);
            resourceIdsCase_ = 10;
            resourceIds_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string tid = 11;</code>
         * @return Whether the tid field is set.
         */
        @Override
        public boolean hasTid() {
            return resourceIdsCase_ == 11;
        }
        /**
         * <code>string tid = 11;</code>
         * @return The tid.
         */
        @Override
        public String getTid() {
            // Lazy decode of tid under case 11; "" otherwise.
            Object ref = "";
            if (resourceIdsCase_ == 11) {
                ref = resourceIds_;
            }
            if (!(ref instanceof String)) {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (resourceIdsCase_ == 11) {
                    resourceIds_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string tid = 11;</code>
         * @return The bytes for tid.
         */
        @Override
        public com.google.protobuf.ByteString
        getTidBytes() {
            // Caches tid's bytes while case 11 is selected.
            Object ref = "";
            if (resourceIdsCase_ == 11) {
                ref = resourceIds_;
            }
            if (ref instanceof String) {
                com.google.protobuf.ByteString b = 
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                if (resourceIdsCase_ == 11) {
                    resourceIds_ = b;
                }
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }
        /**
         * <code>string tid = 11;</code>
         * @param value The tid to set.
         * @return This builder for chaining.
         */
        public Builder setTid(
                String value) {
            // Selects tid, replacing any vid.
            if (value == null) { throw new NullPointerException(); }
            resourceIdsCase_ = 11;
            resourceIds_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string tid = 11;</code>
         * @return This builder for chaining.
         */
        public Builder clearTid() {
            // Clears only when tid is selected.
            if (resourceIdsCase_ == 11) {
                resourceIdsCase_ = 0;
                resourceIds_ = null;
                onChanged();
            }
            return this;
        }
        /**
         * <code>string tid = 11;</code>
         * @param value The bytes for tid to set.
         * @return This builder for chaining.
         */
        public Builder setTidBytes(
                com.google.protobuf.ByteString value) {
            // UTF-8 is verified before the bytes are stored as tid.
            if (value == null) { throw new NullPointerException(); }
            checkByteStringIsUtf8(value);
            resourceIdsCase_ = 11;
            resourceIds_ = value;
            onChanged();
            return this;
        }

        /**
         * Created on demand by getVmCmdFieldBuilder; once it exists it, not content_, holds the
         * vmCmd value whenever case 101 is selected.
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                VmCmd, VmCmd.Builder, VmCmdOrBuilder> vmCmdBuilder_;
        /**
         * <code>.guardian.VmCmd vmCmd = 101;</code>
         * @return Whether the vmCmd field is set.
         */
        @Override
        public boolean hasVmCmd() {
            return contentCase_ == 101;
        }
        /**
         * <code>.guardian.VmCmd vmCmd = 101;</code>
         * @return The vmCmd.
         */
        @Override
        public VmCmd getVmCmd() {
            // Reads from the nested builder if one exists, since content_ is null in that state;
            // either way another selected member yields the empty VmCmd.
            if (vmCmdBuilder_ == null) {
                if (contentCase_ == 101) {
                    return (VmCmd) content_;
                }
                return VmCmd.getDefaultInstance();
            } else {
                if (contentCase_ == 101) {
                    return vmCmdBuilder_.getMessage();
                }
                return VmCmd.getDefaultInstance();
            }
        }
        /**
         * <code>.guardian.VmCmd vmCmd = 101;</code>
         */
        public Builder setVmCmd(VmCmd value) {
            // Without a field builder the message goes into content_ after a null check; with one,
            // the builder stores it. Either way case 101 replaces any other content member.
            if (vmCmdBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                content_ = value;
                onChanged();
            } else {
                vmCmdBuilder_.setMessage(value);
            }
            contentCase_ = 101;
            return this;
        }
        /**
         * <code>.guardian.VmCmd vmCmd = 101;</code>
         */
        public Builder setVmCmd(
                VmCmd.Builder builderForValue) {
            // Builds the passed builder right away, so later edits to builderForValue do not reach
            // this builder.
            if (vmCmdBuilder_ == null) {
                content_ = builderForValue.build();
                onChanged();
            } else {
                vmCmdBuilder_.setMessage(builderForValue.build());
            }
            contentCase_ = 101;
            return this;
        }
        /**
         * <code>.guardian.VmCmd vmCmd = 101;</code>
         */
        public Builder mergeVmCmd(VmCmd value) {
            // Merges into an existing vmCmd rather than replacing it: fields set in value
            // overwrite, unset ones keep their current values.
            if (vmCmdBuilder_ == null) {
                // When content_ is the shared empty VmCmd there is nothing to keep, so value is
                // taken as is and no intermediate builder is made.
                if (contentCase_ == 101 &&
                        content_ != VmCmd.getDefaultInstance()) {
                    content_ = VmCmd.newBuilder((VmCmd) content_)
                            .mergeFrom(value).buildPartial();
                } else {
                    content_ = value;
                }
                onChanged();
            } else {
                // With a live field builder, merging applies only if vmCmd was already selected;
                // otherwise value replaces whatever the builder held.
                if (contentCase_ == 101) {
                    vmCmdBuilder_.mergeFrom(value);
                } else {
                    vmCmdBuilder_.setMessage(value);
                }
            }
            contentCase_ = 101;
            return this;
        }
        /**
         * <code>.guardian.VmCmd vmCmd = 101;</code>
         */
        public Builder clearVmCmd() {
            // Deselects vmCmd only if it is the selected member, so clearing it never removes,
            // say, a fileName.
            if (vmCmdBuilder_ == null) {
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
                // The nested builder is emptied even when another member is selected, so a later
                // getVmCmdBuilder starts from an empty VmCmd.
                vmCmdBuilder_.clear();
            }
            return this;
        }
        /**
         * <code>.guardian.VmCmd vmCmd = 101;</code>
         */
        public VmCmd.Builder getVmCmdBuilder() {
            // Obtaining this builder selects vmCmd as the content member, dropping any other
            // content member, even if the caller never edits it.
            return getVmCmdFieldBuilder().getBuilder();
        }
        /**
         * <code>.guardian.VmCmd vmCmd = 101;</code>
         */
        @Override
        public VmCmdOrBuilder getVmCmdOrBuilder() {
            // Returns the live nested builder when one exists and vmCmd is selected, letting
            // callers read in-progress edits without building.
            if ((contentCase_ == 101) && (vmCmdBuilder_ != null)) {
                return vmCmdBuilder_.getMessageOrBuilder();
            } else {
                if (contentCase_ == 101) {
                    return (VmCmd) content_;
                }
                return VmCmd.getDefaultInstance();
            }
        }
        /**
         * <code>.guardian.VmCmd vmCmd = 101;</code>
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                VmCmd, VmCmd.Builder, VmCmdOrBuilder>
        getVmCmdFieldBuilder() {
            // Creates the field builder on first use, seeded with the current vmCmd or an empty
            // one if another member held the slot.
            if (vmCmdBuilder_ == null) {
                if (!(contentCase_ == 101)) {
                    content_ = VmCmd.getDefaultInstance();
                }
                vmCmdBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                        VmCmd, VmCmd.Builder, VmCmdOrBuilder>(
                        (VmCmd) content_,
                        getParentForChildren(),
                        isClean());
                // From here on the field builder owns the value; nulling content_ keeps a single
                // source of truth, which buildPartialOneofs depends on.
                content_ = null;
            }
            // Always selects case 101, even when the field builder already existed and another
            // member had been selected since.
            contentCase_ = 101;
            onChanged();
            return vmCmdBuilder_;
        }

        /**
         * <code>string fileName = 102;</code>
         * @return Whether the fileName field is set.
         */
        @Override
        public boolean hasFileName() {
            return contentCase_ == 102;
        }
        /**
         * <code>string fileName = 102;</code>
         * @return The fileName.
         */
        @Override
        public String getFileName() {
            // Builder-side lazy decode for fileName under case 102; "" otherwise.
            Object ref = "";
            if (contentCase_ == 102) {
                ref = content_;
            }
            if (!(ref instanceof String)) {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (contentCase_ == 102) {
                    content_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string fileName = 102;</code>
         * @return The bytes for fileName.
         */
        @Override
        public com.google.protobuf.ByteString
        getFileNameBytes() {
            // Caches fileName's UTF-8 bytes in content_ while case 102 is selected.
            Object ref = "";
            if (contentCase_ == 102) {
                ref = content_;
            }
            if (ref instanceof String) {
                com.google.protobuf.ByteString b = 
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                if (contentCase_ == 102) {
                    content_ = b;
                }
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }
        /**
         * <code>string fileName = 102;</code>
         * @param value The fileName to set.
         * @return This builder for chaining.
         */
        public Builder setFileName(
                String value) {
            // Selects fileName and replaces any content member, including a nested message; its
            // field builder, if any, stays but is ignored while case 102 is set.
            if (value == null) { throw new NullPointerException(); }
            contentCase_ = 102;
            content_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string fileName = 102;</code>
         * @return This builder for chaining.
         */
        public Builder clearFileName() {
            // Clears only when fileName is selected.
            if (contentCase_ == 102) {
                contentCase_ = 0;
                content_ = null;
                onChanged();
            }
            return this;
        }
        /**
         * <code>string fileName = 102;</code>
         * @param value The bytes for fileName to set.
         * @return This builder for chaining.
         */
        public Builder setFileNameBytes(
                com.google.protobuf.ByteString value) {
            // UTF-8 is verified before the bytes are stored as fileName.
            if (value == null) { throw new NullPointerException(); }
            checkByteStringIsUtf8(value);
            contentCase_ = 102;
            content_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string rid = 103;</code>
         * @return Whether the rid field is set.
         */
        @Override
        public boolean hasRid() {
            return contentCase_ == 103;
        }
        /**
         * <code>string rid = 103;</code>
         * @return The rid.
         */
        @Override
        public String getRid() {
            // Lazy decode for rid under case 103.
            Object ref = "";
            if (contentCase_ == 103) {
                ref = content_;
            }
            if (!(ref instanceof String)) {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (contentCase_ == 103) {
                    content_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string rid = 103;</code>
         * @return The bytes for rid.
         */
        @Override
        public com.google.protobuf.ByteString
        getRidBytes() {
            // Caches rid's encoded bytes while case 103 is selected.
            Object ref = "";
            if (contentCase_ == 103) {
                ref = content_;
            }
            if (ref instanceof String) {
                com.google.protobuf.ByteString b = 
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                if (contentCase_ == 103) {
                    content_ = b;
                }
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }
        /**
         * <code>string rid = 103;</code>
         * @param value The rid to set.
         * @return This builder for chaining.
         */
        public Builder setRid(
                String value) {
            // Selects rid, replacing whatever content member was set.
            if (value == null) { throw new NullPointerException(); }
            contentCase_ = 103;
            content_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string rid = 103;</code>
         * @return This builder for chaining.
         */
        public Builder clearRid() {
            // Clears only when rid is the selected member.
            if (contentCase_ == 103) {
                contentCase_ = 0;
                content_ = null;
                onChanged();
            }
            return this;
        }
        /**
         * <code>string rid = 103;</code>
         * @param value The bytes for rid to set.
         * @return This builder for chaining.
         */
        public Builder setRidBytes(
                com.google.protobuf.ByteString value) {
            // Rejects non-UTF-8 bytes before storing them as rid.
            if (value == null) { throw new NullPointerException(); }
            checkByteStringIsUtf8(value);
            contentCase_ = 103;
            content_ = value;
            onChanged();
            return this;
        }

        /**
         * Field builder for monitorSetting; while it exists and case 104 is selected, content_ is
         * null and the value lives here.
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                MonitorSetting, MonitorSetting.Builder, MonitorSettingOrBuilder> monitorSettingBuilder_;
        /**
         * <code>.guardian.MonitorSetting monitorSetting = 104;</code>
         * @return Whether the monitorSetting field is set.
         */
        @Override
        public boolean hasMonitorSetting() {
            return contentCase_ == 104;
        }
        /**
         * <code>.guardian.MonitorSetting monitorSetting = 104;</code>
         * @return The monitorSetting.
         */
        @Override
        public MonitorSetting getMonitorSetting() {
            // Reads from the nested builder when present; any other selected member yields the
            // empty MonitorSetting.
            if (monitorSettingBuilder_ == null) {
                if (contentCase_ == 104) {
                    return (MonitorSetting) content_;
                }
                return MonitorSetting.getDefaultInstance();
            } else {
                if (contentCase_ == 104) {
                    return monitorSettingBuilder_.getMessage();
                }
                return MonitorSetting.getDefaultInstance();
            }
        }
        /**
         * <code>.guardian.MonitorSetting monitorSetting = 104;</code>
         */
        public Builder setMonitorSetting(MonitorSetting value) {
            // Null is rejected only in the no-builder path; with a field builder the value is
            // handed to setMessage. Case 104 then replaces any content member.
            if (monitorSettingBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                content_ = value;
                onChanged();
            } else {
                monitorSettingBuilder_.setMessage(value);
            }
            contentCase_ = 104;
            return this;
        }
        /**
         * <code>.guardian.MonitorSetting monitorSetting = 104;</code>
         */
        public Builder setMonitorSetting(
                MonitorSetting.Builder builderForValue) {
            // Snapshots the passed builder with build, so later edits to it are not seen here.
            if (monitorSettingBuilder_ == null) {
                content_ = builderForValue.build();
                onChanged();
            } else {
                monitorSettingBuilder_.setMessage(builderForValue.build());
            }
            contentCase_ = 104;
            return this;
        }
        /**
         * <code>.guardian.MonitorSetting monitorSetting = 104;</code>
         */
        public Builder mergeMonitorSetting(MonitorSetting value) {
            // Field-wise merge into an existing monitorSetting; if none is selected or it is the
            // shared empty instance, value is simply taken.
            if (monitorSettingBuilder_ == null) {
                if (contentCase_ == 104 &&
                        content_ != MonitorSetting.getDefaultInstance()) {
                    content_ = MonitorSetting.newBuilder((MonitorSetting) content_)
                            .mergeFrom(value).buildPartial();
                } else {
                    content_ = value;
                }
                onChanged();
            } else {
                // With a field builder, merge applies only when monitorSetting is already
                // selected; otherwise it replaces the builder's content.
                if (contentCase_ == 104) {
                    monitorSettingBuilder_.mergeFrom(value);
                } else {
                    monitorSettingBuilder_.setMessage(value);
                }
            }
            contentCase_ = 104;
            return this;
        }
        /**
         * <code>.guardian.MonitorSetting monitorSetting = 104;</code>
         */
        public Builder clearMonitorSetting() {
            // Leaves other content members alone; only case 104 is deselected.
            if (monitorSettingBuilder_ == null) {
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
                // Empties the nested builder regardless of the current case.
                monitorSettingBuilder_.clear();
            }
            return this;
        }
        /**
         * <code>.guardian.MonitorSetting monitorSetting = 104;</code>
         */
        public MonitorSetting.Builder getMonitorSettingBuilder() {
            // Selects monitorSetting as a side effect, discarding any other content member.
            return getMonitorSettingFieldBuilder().getBuilder();
        }
        /**
         * <code>.guardian.MonitorSetting monitorSetting = 104;</code>
         */
        @Override
        public MonitorSettingOrBuilder getMonitorSettingOrBuilder() {
            // Returns the live builder view so pending edits are visible without building.
            if ((contentCase_ == 104) && (monitorSettingBuilder_ != null)) {
                return monitorSettingBuilder_.getMessageOrBuilder();
            } else {
                if (contentCase_ == 104) {
                    return (MonitorSetting) content_;
                }
                return MonitorSetting.getDefaultInstance();
            }
        }
        /**
         * <code>.guardian.MonitorSetting monitorSetting = 104;</code>
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                MonitorSetting, MonitorSetting.Builder, MonitorSettingOrBuilder>
        getMonitorSettingFieldBuilder() {
            // Seeds a new field builder from the current monitorSetting, or from an empty one if
            // another member held the slot, then hands ownership to it.
            if (monitorSettingBuilder_ == null) {
                if (!(contentCase_ == 104)) {
                    content_ = MonitorSetting.getDefaultInstance();
                }
                monitorSettingBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                        MonitorSetting, MonitorSetting.Builder, MonitorSettingOrBuilder>(
                        (MonitorSetting) content_,
                        getParentForChildren(),
                        isClean());
                // content_ is nulled because the field builder now holds the value;
                // buildPartialOneofs rebuilds it from there.
                content_ = null;
            }
            contentCase_ = 104;
            onChanged();
            return monitorSettingBuilder_;
        }

        /**
         * <code>string cert = 105;</code>
         * @return Whether the cert field is set.
         */
        @Override
        public boolean hasCert() {
            return contentCase_ == 105;
        }
        /**
         * <code>string cert = 105;</code>
         * @return The cert.
         */
        @Override
        public String getCert() {
            // Lazy decode for cert under case 105.
            Object ref = "";
            if (contentCase_ == 105) {
                ref = content_;
            }
            if (!(ref instanceof String)) {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (contentCase_ == 105) {
                    content_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string cert = 105;</code>
         * @return The bytes for cert.
         */
        @Override
        public com.google.protobuf.ByteString
        getCertBytes() {
            // Caches cert's encoded bytes while case 105 is selected.
            Object ref = "";
            if (contentCase_ == 105) {
                ref = content_;
            }
            if (ref instanceof String) {
                com.google.protobuf.ByteString b = 
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                if (contentCase_ == 105) {
                    content_ = b;
                }
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }
        /**
         * <code>string cert = 105;</code>
         * @param value The cert to set.
         * @return This builder for chaining.
         */
        public Builder setCert(
                String value) {
            // Selects cert, replacing any other content member.
            if (value == null) { throw new NullPointerException(); }
            contentCase_ = 105;
            content_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string cert = 105;</code>
         * @return This builder for chaining.
         */
        public Builder clearCert() {
            // Only clears when cert is the selected member.
            if (contentCase_ == 105) {
                contentCase_ = 0;
                content_ = null;
                onChanged();
            }
            return this;
        }
        /**
         * <code>string cert = 105;</code>
         * @param value The bytes for cert to set.
         * @return This builder for chaining.
         */
        public Builder setCertBytes(
                com.google.protobuf.ByteString value) {
            // UTF-8 is verified before the bytes are stored as cert.
            if (value == null) { throw new NullPointerException(); }
            checkByteStringIsUtf8(value);
            contentCase_ = 105;
            content_ = value;
            onChanged();
            return this;
        }

        /**
         * Field builder for gcLogInfo, owning the value once created while case 106 is selected.
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                GcLogInfo, GcLogInfo.Builder, GcLogInfoOrBuilder> gcLogInfoBuilder_;
        /**
         * <code>.guardian.GcLogInfo gcLogInfo = 106;</code>
         * @return Whether the gcLogInfo field is set.
         */
        @Override
        public boolean hasGcLogInfo() {
            return contentCase_ == 106;
        }
        /**
         * <code>.guardian.GcLogInfo gcLogInfo = 106;</code>
         * @return The gcLogInfo.
         */
        @Override
        public GcLogInfo getGcLogInfo() {
            // Reads through the nested builder when it exists; other cases yield the empty
            // GcLogInfo.
            if (gcLogInfoBuilder_ == null) {
                if (contentCase_ == 106) {
                    return (GcLogInfo) content_;
                }
                return GcLogInfo.getDefaultInstance();
            } else {
                if (contentCase_ == 106) {
                    return gcLogInfoBuilder_.getMessage();
                }
                return GcLogInfo.getDefaultInstance();
            }
        }
        /**
         * <code>.guardian.GcLogInfo gcLogInfo = 106;</code>
         */
        public Builder setGcLogInfo(GcLogInfo value) {
            // Stores value directly or via the field builder, then selects case 106 over any other
            // content member.
            if (gcLogInfoBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                content_ = value;
                onChanged();
            } else {
                gcLogInfoBuilder_.setMessage(value);
            }
            contentCase_ = 106;
            return this;
        }
        /**
         * <code>.guardian.GcLogInfo gcLogInfo = 106;</code>
         */
        public Builder setGcLogInfo(
                GcLogInfo.Builder builderForValue) {
            // Builds builderForValue immediately so the stored value is a fixed snapshot.
            if (gcLogInfoBuilder_ == null) {
                content_ = builderForValue.build();
                onChanged();
            } else {
                gcLogInfoBuilder_.setMessage(builderForValue.build());
            }
            contentCase_ = 106;
            return this;
        }
        /**
         * <code>.guardian.GcLogInfo gcLogInfo = 106;</code>
         */
        public Builder mergeGcLogInfo(GcLogInfo value) {
            // Combines value with an existing gcLogInfo field by field, or takes value outright
            // when there is nothing to combine with.
            if (gcLogInfoBuilder_ == null) {
                if (contentCase_ == 106 &&
                        content_ != GcLogInfo.getDefaultInstance()) {
                    content_ = GcLogInfo.newBuilder((GcLogInfo) content_)
                            .mergeFrom(value).buildPartial();
                } else {
                    content_ = value;
                }
                onChanged();
            } else {
                // With a field builder, merge only when gcLogInfo is selected; otherwise replace.
                if (contentCase_ == 106) {
                    gcLogInfoBuilder_.mergeFrom(value);
                } else {
                    gcLogInfoBuilder_.setMessage(value);
                }
            }
            contentCase_ = 106;
            return this;
        }
        /**
         * <code>.guardian.GcLogInfo gcLogInfo = 106;</code>
         */
        public Builder clearGcLogInfo() {
            // Deselects only case 106.
            if (gcLogInfoBuilder_ == null) {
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
                // The nested builder is emptied whether or not gcLogInfo was selected.
                gcLogInfoBuilder_.clear();
            }
            return this;
        }
        /**
         * <code>.guardian.GcLogInfo gcLogInfo = 106;</code>
         */
        public GcLogInfo.Builder getGcLogInfoBuilder() {
            // Selects gcLogInfo as the content member just by being called.
            return getGcLogInfoFieldBuilder().getBuilder();
        }
        /**
         * <code>.guardian.GcLogInfo gcLogInfo = 106;</code>
         */
        @Override
        public GcLogInfoOrBuilder getGcLogInfoOrBuilder() {
            // Live view of in-progress gcLogInfo edits when its field builder exists.
            if ((contentCase_ == 106) && (gcLogInfoBuilder_ != null)) {
                return gcLogInfoBuilder_.getMessageOrBuilder();
            } else {
                if (contentCase_ == 106) {
                    return (GcLogInfo) content_;
                }
                return GcLogInfo.getDefaultInstance();
            }
        }
        /**
         * <code>.guardian.GcLogInfo gcLogInfo = 106;</code>
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                GcLogInfo, GcLogInfo.Builder, GcLogInfoOrBuilder>
        getGcLogInfoFieldBuilder() {
            // Lazily creates the gcLogInfo field builder from the current value, or an empty one,
            // and moves ownership of the value into it.
            if (gcLogInfoBuilder_ == null) {
                if (!(contentCase_ == 106)) {
                    content_ = GcLogInfo.getDefaultInstance();
                }
                gcLogInfoBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                        GcLogInfo, GcLogInfo.Builder, GcLogInfoOrBuilder>(
                        (GcLogInfo) content_,
                        getParentForChildren(),
                        isClean());
                content_ = null;
            }
            contentCase_ = 106;
            onChanged();
            return gcLogInfoBuilder_;
        }

        /**
         * Field builder for origins, owning the value once created while case 107 is selected.
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                KernelMethodOrigins, KernelMethodOrigins.Builder, KernelMethodOriginsOrBuilder> originsBuilder_;
        /**
         * <code>.guardian.KernelMethodOrigins origins = 107;</code>
         * @return Whether the origins field is set.
         */
        @Override
        public boolean hasOrigins() {
            return contentCase_ == 107;
        }
        /**
         * <code>.guardian.KernelMethodOrigins origins = 107;</code>
         * @return The origins.
         */
        @Override
        public KernelMethodOrigins getOrigins() {
            // Reads through the nested builder when it exists; other cases yield the empty
            // KernelMethodOrigins.
            if (originsBuilder_ == null) {
                if (contentCase_ == 107) {
                    return (KernelMethodOrigins) content_;
                }
                return KernelMethodOrigins.getDefaultInstance();
            } else {
                if (contentCase_ == 107) {
                    return originsBuilder_.getMessage();
                }
                return KernelMethodOrigins.getDefaultInstance();
            }
        }
        /**
         * <code>.guardian.KernelMethodOrigins origins = 107;</code>
         */
        public Builder setOrigins(KernelMethodOrigins value) {
            // Stores value directly or via the field builder, then selects case 107, replacing any
            // other content member.
            if (originsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                content_ = value;
                onChanged();
            } else {
                originsBuilder_.setMessage(value);
            }
            contentCase_ = 107;
            return this;
        }
        /**
         * <code>.guardian.KernelMethodOrigins origins = 107;</code>
         */
        public Builder setOrigins(
                KernelMethodOrigins.Builder builderForValue) {
            // Takes a built snapshot of builderForValue.
            if (originsBuilder_ == null) {
                content_ = builderForValue.build();
                onChanged();
            } else {
                originsBuilder_.setMessage(builderForValue.build());
            }
            contentCase_ = 107;
            return this;
        }
        /**
         * <code>.guardian.KernelMethodOrigins origins = 107;</code>
         */
        public Builder mergeOrigins(KernelMethodOrigins value) {
            // Field-wise merge into an existing origins value, or direct replacement when none is
            // selected or the slot holds the shared empty instance.
            if (originsBuilder_ == null) {
                if (contentCase_ == 107 &&
                        content_ != KernelMethodOrigins.getDefaultInstance()) {
                    content_ = KernelMethodOrigins.newBuilder((KernelMethodOrigins) content_)
                            .mergeFrom(value).buildPartial();
                } else {
                    content_ = value;
                }
                onChanged();
            } else {
                // With a field builder, merge only when origins is selected; otherwise replace its
                // content.
                if (contentCase_ == 107) {
                    originsBuilder_.mergeFrom(value);
                } else {
                    originsBuilder_.setMessage(value);
                }
            }
            contentCase_ = 107;
            return this;
        }
        /**
         * <code>.guardian.KernelMethodOrigins origins = 107;</code>
         */
        public Builder clearOrigins() {
            // Deselects only case 107.
            if (originsBuilder_ == null) {
                if (contentCase_ == 107) {
                    contentCase_ = 0;
                    content_ = null;
                    onChanged();
                }
            } else {
                if (contentCase_ == 107) {
                    contentCase_ = 0;
                    content_ = null;
                }
                // Empties the origins builder regardless of the selected member.
                originsBuilder_.clear();
            }
            return this;
        }
        /**
         * <code>.guardian.KernelMethodOrigins origins = 107;</code>
         */
        public KernelMethodOrigins.Builder getOriginsBuilder() {
            // Calling this selects origins as the content member, discarding any other.
            return getOriginsFieldBuilder().getBuilder();
        }
        /**
         * <code>.guardian.KernelMethodOrigins origins = 107;</code>
         */
        @Override
        public KernelMethodOriginsOrBuilder getOriginsOrBuilder() {
            // Live view of in-progress origins edits when its field builder exists.
            if ((contentCase_ == 107) && (originsBuilder_ != null)) {
                return originsBuilder_.getMessageOrBuilder();
            } else {
                if (contentCase_ == 107) {
                    return (KernelMethodOrigins) content_;
                }
                return KernelMethodOrigins.getDefaultInstance();
            }
        }
        /**
         * <code>.guardian.KernelMethodOrigins origins = 107;</code>
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                KernelMethodOrigins, KernelMethodOrigins.Builder, KernelMethodOriginsOrBuilder>
        getOriginsFieldBuilder() {
            // Creates the origins field builder from the current value, or an empty one, and moves
            // ownership of the value into it.
            if (originsBuilder_ == null) {
                if (!(contentCase_ == 107)) {
                    content_ = KernelMethodOrigins.getDefaultInstance();
                }
                originsBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                        KernelMethodOrigins, KernelMethodOrigins.Builder, KernelMethodOriginsOrBuilder>(
                        (KernelMethodOrigins) content_,
                        getParentForChildren(),
                        isClean());
                content_ = null;
            }
            contentCase_ = 107;
            onChanged();
            return originsBuilder_;
        }

        /**
         * Overrides exist to return Builder for chaining; storage of unknown fields is left to the
         * base class.
         */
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


        // @@protoc_insertion_point(builder_scope:guardian.EnablerCommand)
    }

    // @@protoc_insertion_point(class_scope:guardian.EnablerCommand)
    private static final EnablerCommand DEFAULT_INSTANCE;
    static {
        // Shared empty message; mergeFrom and toBuilder compare against it by identity to skip
        // needless copying.
        DEFAULT_INSTANCE = new EnablerCommand();
    }

    /**
     * Every getter for an unset message member elsewhere in the program can return a shared
     * instance like this one instead of null.
     */
    public static EnablerCommand getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Single parser instance behind every static parseFrom and getParserForType.
     */
    private static final com.google.protobuf.Parser<EnablerCommand>
            PARSER = new com.google.protobuf.AbstractParser<EnablerCommand>() {
        @Override
        public EnablerCommand parsePartialFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Parsing runs through a fresh Builder, so the message is assembled by mergeFrom and
            // only frozen at the end.
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // On a parse error the partly filled message is attached to the exception, letting
                // callers inspect what was read before the failure.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (com.google.protobuf.UninitializedMessageException e) {
                // Converts a missing-required-field failure into the protocol exception type that
                // parser callers expect, still carrying the partial message.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                // Any other I/O failure is wrapped the same way so that this method throws only
                // InvalidProtocolBufferException.
                throw new com.google.protobuf.InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            // buildPartial skips the initialization check, which makes no difference here since
            // isInitialized is always true.
            return builder.buildPartial();
        }
    };

    /**
     * Public access to the shared parser, e.g. for stream helpers that take a Parser.
     */
    public static com.google.protobuf.Parser<EnablerCommand> parser() {
        return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<EnablerCommand> getParserForType() {
        return PARSER;
    }

    @Override
    public EnablerCommand getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
