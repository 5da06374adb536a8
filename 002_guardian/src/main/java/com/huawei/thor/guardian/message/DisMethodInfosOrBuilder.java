/*
 * Declares the read-only view of the DisMethodInfos entry list shared by the message and its
 * Builder, so callers can read entries, their count and OrBuilder views without knowing which one
 * they hold.
 */
package com.huawei.thor.guardian.message;

import com.google.protobuf.MessageOrBuilder;
import com.huawei.thor.profiler.message.DisMethodInfo;
import com.huawei.thor.profiler.message.DisMethodInfoOrBuilder;

import java.util.List;

public interface DisMethodInfosOrBuilder extends
        // @@protoc_insertion_point(interface_extends:guardian.DisMethodInfos)
        MessageOrBuilder {

    List<DisMethodInfo>
    getDisMethodListList();
    DisMethodInfo getDisMethodList(int index);
    int getDisMethodListCount();
    List<? extends DisMethodInfoOrBuilder>
    getDisMethodListOrBuilderList();
    DisMethodInfoOrBuilder getDisMethodListOrBuilder(
            int index);
}
