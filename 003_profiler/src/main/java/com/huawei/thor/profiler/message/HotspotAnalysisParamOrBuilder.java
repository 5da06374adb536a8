/*
 * Read-only accessors over protobuf message fields: three ints, four booleans and five strings.
 * Each string also has a UTF-8 ByteString accessor, so callers can pick whichever form they need.
 */
package com.huawei.thor.profiler.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface HotspotAnalysisParamOrBuilder extends MessageOrBuilder {
    int getFrequency();

    String getEvent();

    ByteString getEventBytes();

    int getStackDepth();

    String getExcludeMethods();

    ByteString getExcludeMethodsBytes();

    String getIncludeMethods();

    ByteString getIncludeMethodsBytes();

    String getStartMethod();

    ByteString getStartMethodBytes();

    String getEndMethod();

    ByteString getEndMethodBytes();

    boolean getKernelIgnore();

    int getDuration();

    boolean getDisassemble();

    boolean getInterpreter();

    boolean getShouldPauseCollectRuntimeData();
}
