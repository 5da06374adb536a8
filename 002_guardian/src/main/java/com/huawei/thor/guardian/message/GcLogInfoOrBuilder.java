package com.huawei.thor.guardian.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read accessors for guardian.GcLogInfo. Each string field also has a Bytes form that returns the
 * same value as raw UTF-8 bytes.
 */
public interface GcLogInfoOrBuilder extends
    // @@protoc_insertion_point(interface_extends:guardian.GcLogInfo)
    MessageOrBuilder {

  String getPath();
  com.google.protobuf.ByteString
      getPathBytes();

  String getGcLogId();
  com.google.protobuf.ByteString
      getGcLogIdBytes();

  /**
   * <pre>
   *jvm start time
   * </pre>
   */
  long getJvmStartTime();

  String getPid();
  com.google.protobuf.ByteString
      getPidBytes();

  String getTimeZoneId();
  com.google.protobuf.ByteString
      getTimeZoneIdBytes();

  long getMaxSize();

  /**
   * <pre>
   *set to true if you want to stop the log
   * </pre>
   */
  boolean getStop();
}
