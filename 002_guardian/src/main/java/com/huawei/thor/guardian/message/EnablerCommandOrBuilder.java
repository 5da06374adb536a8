package com.huawei.thor.guardian.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by EnablerCommand and its builder. The string fields each have a bytes getter
 * returning the raw UTF-8 form.
 */
public interface EnablerCommandOrBuilder extends
        // @@protoc_insertion_point(interface_extends:guardian.EnablerCommand)
        MessageOrBuilder {

    /**
     * @return The enum numeric value on the wire for type.
     */
    int getTypeValue();
    /**
     * @return The type.
     */
    EnablerCommandType getType();

    /**
     * @return Whether the cid field is set.
     */
    boolean hasCid();
    /**
     * @return The cid.
     */
    String getCid();
    /**
     * @return The bytes for cid.
     */
    ByteString
    getCidBytes();

    /**
     * @return Whether the sid field is set.
     */
    boolean hasSid();
    /**
     * @return The sid.
     */
    String getSid();
    /**
     * @return The bytes for sid.
     */
    ByteString
    getSidBytes();

    /**
     * @return Whether the vid field is set.
     */
    boolean hasVid();
    /**
     * @return The vid.
     */
    String getVid();
    /**
     * @return The bytes for vid.
     */
    ByteString
    getVidBytes();

    /**
     * @return Whether the tid field is set.
     */
    boolean hasTid();
    /**
     * @return The tid.
     */
    String getTid();
    /**
     * @return The bytes for tid.
     */
    ByteString
    getTidBytes();

    /**
     * @return Whether the vmCmd field is set.
     */
    boolean hasVmCmd();
    /**
     * @return The vmCmd.
     */
    VmCmd getVmCmd();
    /**
     * On a builder this returns the nested builder's current state without building it; on a
     * message it returns the message itself.
     */
    VmCmdOrBuilder getVmCmdOrBuilder();

    /**
     * @return Whether the fileName field is set.
     */
    boolean hasFileName();
    /**
     * @return The fileName.
     */
    String getFileName();
    /**
     * @return The bytes for fileName.
     */
    ByteString
    getFileNameBytes();

    /**
     * @return Whether the rid field is set.
     */
    boolean hasRid();
    /**
     * @return The rid.
     */
    String getRid();
    /**
     * @return The bytes for rid.
     */
    ByteString
    getRidBytes();

    /**
     * @return Whether the monitorSetting field is set.
     */
    boolean hasMonitorSetting();
    /**
     * @return The monitorSetting.
     */
    MonitorSetting getMonitorSetting();
    /**
     * Same as getVmCmdOrBuilder: a builder returns its nested builder's view without a build.
     */
    MonitorSettingOrBuilder getMonitorSettingOrBuilder();

    /**
     * @return Whether the cert field is set.
     */
    boolean hasCert();
    /**
     * @return The cert.
     */
    String getCert();
    /**
     * @return The bytes for cert.
     */
    ByteString
    getCertBytes();

    /**
     * @return Whether the gcLogInfo field is set.
     */
    boolean hasGcLogInfo();
    /**
     * @return The gcLogInfo.
     */
    GcLogInfo getGcLogInfo();
    GcLogInfoOrBuilder getGcLogInfoOrBuilder();

    /**
     * @return Whether the origins field is set.
     */
    boolean hasOrigins();
    /**
     * @return The origins.
     */
    KernelMethodOrigins getOrigins();
    KernelMethodOriginsOrBuilder getOriginsOrBuilder();

    /**
     * Names which field of the session-id oneof is set. Setting one member clears the others, so
     * at most one has* getter in the group returns true.
     */
    public EnablerCommand.SessionIdsCase getSessionIdsCase();

    /**
     * Names which field of the resource-id oneof is set, or that none is.
     */
    public EnablerCommand.ResourceIdsCase getResourceIdsCase();

    /**
     * Names which field of the content oneof is set, or that none is.
     */
    public EnablerCommand.ContentCase getContentCase();
}
