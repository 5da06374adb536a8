/*
 * Read-only accessors for a message with four repeated message fields (CallTrace, DisMethodInfo,
 * KernelMethodOrigin, InterpreterCodeDis), an int status and an event string. Each repeated field
 * can be read as a whole list, by index, as a count, or through its OrBuilder type.
 */
package com.huawei.thor.profiler.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface HotspotOrBuilder extends MessageOrBuilder {
    List<CallTrace> getCallTraceList();

    CallTrace getCallTrace(int index);

    int getCallTraceCount();

    /**
     * The OrBuilder variants let one accessor return elements that may still be builders, so
     * callers can read them without building them first.
     */
    List<? extends CallTraceOrBuilder> getCallTraceOrBuilderList();

    CallTraceOrBuilder getCallTraceOrBuilder(int index);

    int getStatus();

    List<DisMethodInfo> getDisMethodListList();

    DisMethodInfo getDisMethodList(int index);

    int getDisMethodListCount();

    List<? extends DisMethodInfoOrBuilder> getDisMethodListOrBuilderList();

    DisMethodInfoOrBuilder getDisMethodListOrBuilder(int index);

    List<KernelMethodOrigin> getKernelOriginListList();

    KernelMethodOrigin getKernelOriginList(int index);

    int getKernelOriginListCount();

    List<? extends KernelMethodOriginOrBuilder> getKernelOriginListOrBuilderList();

    KernelMethodOriginOrBuilder getKernelOriginListOrBuilder(int index);

    List<InterpreterCodeDis> getInterpreterCodeList();

    InterpreterCodeDis getInterpreterCode(int index);

    int getInterpreterCodeCount();

    List<? extends InterpreterCodeDisOrBuilder> getInterpreterCodeOrBuilderList();

    InterpreterCodeDisOrBuilder getInterpreterCodeOrBuilder(int index);

    String getEvent();

    ByteString getEventBytes();
}
