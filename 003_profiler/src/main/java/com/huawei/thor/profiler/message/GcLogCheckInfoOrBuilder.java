/*
 * Read-only view shared by GcLogCheckInfo and its Builder; each string field is also offered as
 * UTF-8 bytes.
 */
package com.huawei.thor.profiler.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface GcLogCheckInfoOrBuilder extends MessageOrBuilder {
    long getJvmStartTime();

    String getPid();

    ByteString getPidBytes();

    String getTimeZoneId();

    ByteString getTimeZoneIdBytes();
}
