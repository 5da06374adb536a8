package com.huawei.thor.guardian.message;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.huawei.thor.profiler.message.WireMessages;

public final class GuardianMessages {
    static final Descriptors.Descriptor internal_static_guardian_DisMethodInfos_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_guardian_DisMethodInfos_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_guardian_EnablerCommand_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_guardian_EnablerCommand_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_guardian_EnablerError_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_guardian_EnablerError_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_guardian_EnablerResponse_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_guardian_EnablerResponse_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_guardian_GcLogInfo_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_guardian_GcLogInfo_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_guardian_KernelMethodOrigins_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_guardian_KernelMethodOrigins_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_guardian_ListVmContent_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_guardian_ListVmContent_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_guardian_MonitorSetting_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_guardian_MonitorSetting_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_guardian_NumaAndProcStatProtoBuf_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_guardian_NumaAndProcStatProtoBuf_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_guardian_NumaNodeProtoBuf_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_guardian_NumaNodeProtoBuf_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_guardian_NumaStatProtoBuf_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_guardian_NumaStatProtoBuf_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_guardian_RecordingData_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_guardian_RecordingData_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_guardian_RecordingMetaData_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_guardian_RecordingMetaData_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_guardian_RecordingStartRequest_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_guardian_RecordingStartRequest_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_guardian_VmCmdResponse_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_guardian_VmCmdResponse_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_guardian_VmCmd_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_guardian_VmCmd_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_guardian_VmCounter_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_guardian_VmCounter_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_guardian_VmCounters_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_guardian_VmCounters_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_guardian_VmInfo_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_guardian_VmInfo_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = {"\n\rmessage.proto\u0012\bguardian\u001a\u0012WireProtocol.proto\"G\n\u0013KernelMethodOrigins\u00120\n\noriginList\u0018\u0001 \u0003(\u000b2\u001c.profiler.KernelMethodOrigin\"@\n\u000eDisMethodInfos\u0012.\n\rdisMethodList\u0018\u0001 \u0003(\u000b2\u0017.profiler.DisMethodInfo\"\u0085\u0003\n\u000eEnablerCommand\u0012*\n\u0004type\u0018\u0001 \u0001(\u000e2\u001c.guardian.EnablerCommandType\u0012\r\n\u0003cid\u0018\u0002 \u0001(\tH\u0000\u0012\r\n\u0003sid\u0018\u0003 \u0001(\tH\u0000\u0012\r\n\u0003vid\u0018\n \u0001(\tH\u0001\u0012\r\n\u0003tid\u0018\u000b \u0001(\tH\u0001\u0012 \n\u0005vmCmd\u0018e \u0001(\u000b2\u000f.guardian.VmCmdH\u0002\u0012\u0012\n\bfileName\u0018f \u0001(\tH\u0002\u0012\r\n\u0003rid\u0018g \u0001(\tH\u0002\u00122\n\u000emonitorSetting\u0018h \u0001(\u000b2\u0018.guardian.MonitorSettingH\u0002\u0012\u000e\n\u0004cert\u0018i \u0001(\tH\u0002\u0012(\n\tgcLogInfo\u0018j \u0001(\u000b2\u0013.guardian.GcLogInfoH\u0002\u00120\n\u0007origins\u0018k \u0001(\u000b2\u001d.guardian.KernelMethodOriginsH\u0002B\f\n\nsessionIdsB\r\n\u000bresourceIdsB\t\n\u0007content\"\u008e\u0001\n\u0005VmCmd\u0012!\n\u0004type\u0018\u0001 \u0001(\u000e2\u0013.guardian.VmCmdType\u0012\u000f\n\u0007options\u0018\u0002 \u0001(\t\u0012C\n\u0018recordingStartAdditional\u0018\n \u0001(\u000b2\u001f.guardian.RecordingStartRequestH\u0000B\f\n\nadditional\"\u0081\u0003\n\u0015RecordingStartRequest\u0012\u000b\n\u0003sid\u0018\u0001 \u0001(\t\u0012\u0012\n\ncontinuous\u0018\u0002 \u0001(\b\u0012\u0010\n\bduration\u0018\u0003 \u0001(\u0003\u0012\u001d\n\u0015methodSamplingEnabled\u0018\n \u0001(\b\u0012&\n\u001ejavaMethodSamplingIntervalInMs\u0018\u000b \u0001(\u0003\u0012(\n nativeMethodSamplingIntervalInMs\u0018\f \u0001(\u0003\u0012\u0019\n\u0011threadDumpEnabled\u0018\u0014 \u0001(\b\u0012\"\n\u001athreadDumpIntervalInSecond\u0018\u0015 \u0001(\u0003\u0012\u0014\n\ffileIOEnable\u0018\u001e \u0001(\b\u0012\u001a\n\u0012fileIOIntervalInUs\u0018\u001f \u0001(\u0003\u0012\u0016\n\u000esocketIOEnable\u0018( \u0001(\b\u0012\u001c\n\u0014socketIOIntervalInUs\u0018) \u0001(\u0003\u0012\u001d\n\u0015oldObjectSampleEnable\u00182 \u0001(\b\"/\n\fEnablerError\u0012\u000f\n\u0007message\u0018\u0001 \u0001(\t\u0012\u000e\n\u0006reason\u0018\u0002 \u0001(\t\"\u00cd\u0004\n\u000fEnablerResponse\u0012*\n\u0004type\u0018\u0001 \u0001(\u000e2\u001c.guardian.EnablerCommandType\u0012\u000b\n\u0003gid\u0018\u0002 \u0001(\t\u0012\u000b\n\u0003vid\u0018\u0003 \u0001(\t\u0012\r\n\u0003cid\u0018\u0004 \u0001(\tH\u0000\u0012\r\n\u0003sid\u0018\u0005 \u0001(\tH\u0000\u0012'\n\u0005error\u0018\n \u0001(\u000b2\u0016.guardian.EnablerErrorH\u0001\u0012&\n\u0003vms\u0018e \u0001(\u000b2\u0017.guardian.ListVmContentH\u0001\u0012.\n\u000bcmdResponse\u0018f \u0001(\u000b2\u0017.guardian.VmCmdResponseH\u0001\u0012'\n\u0004data\u0018g \u0001(\u000b2\u0017.guardian.RecordingDataH\u0001\u0012\r\n\u0003tid\u0018h \u0001(\tH\u0001\u00124\n\rrecordingMeta\u0018i \u0001(\u000b2\u001b.guardian.RecordingMetaDataH\u0001\u0012/\n\u000fcountersContent\u0018j \u0001(\u000b2\u0014.guardian.VmCountersH\u0001\u0012<\n\u000fnumaAndProcStat\u0018l \u0001(\u000b2!.guardian.NumaAndProcStatProtoBufH\u0001\u00122\n\u000edisMethodInfos\u0018m \u0001(\u000b2\u0018.guardian.DisMethodInfosH\u0001\u0012+\n\u0004code\u0018\u000b \u0001(\u000e2\u001d.guardian.EnablerResponseCodeB\f\n\nsessionIdsB\t\n\u0007content\"\u009d\u0001\n\u0017NumaAndProcStatProtoBuf\u0012)\n\u0005nodes\u0018\u0001 \u0003(\u000b2\u001a.guardian.NumaNodeProtoBuf\u0012\u0013\n\u000bcpuAffinity\u0018\u0002 \u0003(\u0005\u0012\u0013\n\u000bmemoryUsage\u0018\u0003 \u0003(\u0005\u0012-\n\tnumaStats\u0018\u0004 \u0003(\u000b2\u001a.guardian.NumaStatProtoBuf\"\u008b\u0001\n\u0010NumaStatProtoBuf\u0012\u000e\n\u0006nodeId\u0018\u0001 \u0001(\u0005\u0012\u000b\n\u0003hit\u0018\u0002 \u0001(\u0005\u0012\f\n\u0004miss\u0018\u0003 \u0001(\u0005\u0012\u000f\n\u0007foreign\u0018\u0004 \u0001(\u0005\u0012\u0015\n\rinterLeaveHit\u0018\u0005 \u0001(\u0005\u0012\u0011\n\tlocalNode\u0018\u0006 \u0001(\u0005\u0012\u0011\n\totherNode\u0018\u0007 \u0001(\u0005\"H\n\u0010NumaNodeProtoBuf\u0012\n\n\u0002id\u0018\u0001 \u0001(\u0005\u0012\f\n\u0004cpus\u0018\u0002 \u0003(\u0005\u0012\f\n\u0004size\u0018\u0003 \u0001(\u0005\u0012\f\n\u0004free\u0018\u0004 \u0001(\u0005\"\u00ac\u0001\n\u0006VmInfo\u0012\u000b\n\u0003pid\u0018\u0001 \u0001(\t\u0012\f\n\u0004name\u0018\u0002 \u0001(\t\u0012\f\n\u0004user\u0018\u0003 \u0001(\t\u0012\f\n\u0004host\u0018\u0004 \u0001(\t\u0012\u001c\n\u0014isRunningInContainer\u0018\u0005 \u0001(\b\u0012\u0013\n\u000bcontainerId\u0018\u0006 \u0001(\t\u0012\u0015\n\rcontainerName\u0018\u0007 \u0001(\t\u0012\u0012\n\njvmVersion\u0018\b \u0001(\u0002\u0012\r\n\u0005owner\u0018\t \u0001(\t\".\n\rListVmContent\u0012\u001d\n\u0003vms\u0018\u0001 \u0003(\u000b2\u0010.guardian.VmInfo\"c\n\rVmCmdResponse\u0012!\n\u0004type\u0018\u0001 \u0001(\u000e2\u0013.guardian.VmCmdType\u0012\u000e\n\u0006output\u0018\u0002 \u0001(\t\u0012\r\n\u0005error\u0018\u0003 \u0001(\t\u0012\u0010\n\bfileSize\u0018\u0004 \u0001(\u0003\"T\n\rRecordingData\u0012\u000b\n\u0003rid\u0018\u0001 \u0001(\t\u0012\r\n\u0005start\u0018\u0002 \u0001(\u0003\u0012\u000b\n\u0003eof\u0018\u0003 \u0001(\b\u0012\f\n\u0004size\u0018\u0004 \u0001(\u0003\u0012\f\n\u0004data\u0018\u0005 \u0001(\f\".\n\u0011RecordingMetaData\u0012\u000b\n\u0003rid\u0018\u0001 \u0001(\t\u0012\f\n\u0004size\u0018\u0002 \u0001(\u0003\"@\n\u000eMonitorSetting\u0012\u000b\n\u0003vid\u0018\u0001 \u0001(\t\u0012\u000f\n\u0007counter\u0018\u0002 \u0001(\t\u0012\u0010\n\binterval\u0018\u0003 \u0001(\r\"3\n\nVmCounters\u0012%\n\bcounters\u0018\u0001 \u0003(\u000b2\u0013.guardian.VmCounter\"6\n\tVmCounter\u0012\f\n\u0004name\u0018\u0001 \u0001(\t\u0012\f\n\u0004unit\u0018\u0002 \u0001(\t\u0012\r\n\u0005value\u0018\u0003 \u0001(\t\"\u0080\u0001\n\tGcLogInfo\u0012\f\n\u0004path\u0018\u0001 \u0001(\t\u0012\u000f\n\u0007gcLogId\u0018\u0002 \u0001(\t\u0012\u0014\n\fjvmStartTime\u0018\u0003 \u0001(\u0003\u0012\u000b\n\u0003pid\u0018\u0004 \u0001(\t\u0012\u0012\n\ntimeZoneId\u0018\u0005 \u0001(\t\u0012\u000f\n\u0007maxSize\u0018\u0006 \u0001(\u0003\u0012\f\n\u0004stop\u0018\u0007 \u0001(\b*\u00f0\u0002\n\u0012EnablerCommandType\u0012\t\n\u0005BLANK\u0010\u0000\u0012\r\n\tTERMINATE\u0010\u0001\u0012\f\n\bDESTRUCT\u0010\u0002\u0012\f\n\bVMS_LIST\u0010\n\u0012\u000b\n\u0007VM_INFO\u0010\u0014\u0012\u0011\n\rVM_LOAD_AGENT\u0010\u001e\u0012\u0012\n\u000eVM_CMD_EXECUTE\u0010(\u0012\u0012\n\u000eRECORDING_DUMP\u0010*\u0012\u0012\n\u000eTRANSFER_START\u00102\u0012\u0011\n\rTRANSFER_STOP\u00103\u0012\u0014\n\u0010VM_MONITOR_START\u0010=\u0012\u0013\n\u000fVM_MONITOR_STOP\u0010>\u0012\u000f\n\u000bCERT_UPDATE\u0010F\u0012\u0012\n\u000eSTOP_PROFILING\u0010P\u0012\u000e\n\nNUMA_CHECK\u0010Q\u0012\n\n\u0006GC_LOG\u0010R\u0012\u000e\n\nOS_RELEASE\u0010S\u0012\u001a\n\u0016CHECK_HOTSPOT_ANALYSIS\u0010T\u0012\u001d\n\u0019KERNEL_METHOD_DISASSEMBLE\u0010U*\u00e5\u0001\n\tVmCmdType\u0012\r\n\tBLANK_CMD\u0010\u0000\u0012\u0013\n\u000fRECORDING_START\u0010\n\u0012\u0013\n\u000fRECORDING_CHECK\u0010\u000b\u0012\u0012\n\u000eRECORDING_STOP\u0010\f\u0012\u000f\n\u000bTHREAD_DUMP\u0010\u0014\u0012\u0013\n\u000fCLASS_HISTOGRAM\u0010\u0015\u0012\r\n\tHEAP_DUMP\u0010\u0016\u0012\f\n\bCMD_LIST\u0010\u001e\u0012\u0010\n\fVM_ARGUMENTS\u0010)\u0012\u0018\n\u0014VM_SYSTEM_PROPERTIES\u0010*\u0012\u000e\n\nVM_VERSION\u0010+\u0012\f\n\bVM_FLAGS\u0010,*.\n\u0013EnablerResponseCode\u0012\u000b\n\u0007SUCCESS\u0010\u0000\u0012\n\n\u0006FAILED\u0010\u0001*:\n\u0007VmState\u0012\u0012\n\u000eBLANK_VM_STATE\u0010\u0000\u0012\u000b\n\u0007RUNNING\u0010\u0001\u0012\u000e\n\nTERMINATED\u0010\u0002B;\n com.huawei.thor.guardian.messageB\u0010GuardianMessagesH\u0001P\u0001\u0088\u0001\u0001b\u0006proto3"};
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{WireMessages.getDescriptor()});
        internal_static_guardian_KernelMethodOrigins_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
        internal_static_guardian_KernelMethodOrigins_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_guardian_KernelMethodOrigins_descriptor, new String[]{"OriginList"});
        internal_static_guardian_DisMethodInfos_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(1);
        internal_static_guardian_DisMethodInfos_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_guardian_DisMethodInfos_descriptor, new String[]{"DisMethodList"});
        internal_static_guardian_EnablerCommand_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(2);
        internal_static_guardian_EnablerCommand_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_guardian_EnablerCommand_descriptor, new String[]{"Type", "Cid", "Sid", "Vid", "Tid", "VmCmd", "FileName", "Rid", "MonitorSetting", "Cert", "GcLogInfo", "Origins", "SessionIds", "ResourceIds", "Content"});
        internal_static_guardian_VmCmd_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(3);
        internal_static_guardian_VmCmd_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_guardian_VmCmd_descriptor, new String[]{"Type", "Options", "RecordingStartAdditional", "Additional"});
        internal_static_guardian_RecordingStartRequest_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(4);
        internal_static_guardian_RecordingStartRequest_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_guardian_RecordingStartRequest_descriptor, new String[]{"Sid", "Continuous", "Duration", "MethodSamplingEnabled", "JavaMethodSamplingIntervalInMs", "NativeMethodSamplingIntervalInMs", "ThreadDumpEnabled", "ThreadDumpIntervalInSecond", "FileIOEnable", "FileIOIntervalInUs", "SocketIOEnable", "SocketIOIntervalInUs", "OldObjectSampleEnable"});
        internal_static_guardian_EnablerError_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(5);
        internal_static_guardian_EnablerError_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_guardian_EnablerError_descriptor, new String[]{"Message", "Reason"});
        internal_static_guardian_EnablerResponse_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(6);
        internal_static_guardian_EnablerResponse_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_guardian_EnablerResponse_descriptor, new String[]{"Type", "Gid", "Vid", "Cid", "Sid", "Error", "Vms", "CmdResponse", "Data", "Tid", "RecordingMeta", "CountersContent", "NumaAndProcStat", "DisMethodInfos", "Code", "SessionIds", "Content"});
        internal_static_guardian_NumaAndProcStatProtoBuf_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(7);
        internal_static_guardian_NumaAndProcStatProtoBuf_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_guardian_NumaAndProcStatProtoBuf_descriptor, new String[]{"Nodes", "CpuAffinity", "MemoryUsage", "NumaStats"});
        internal_static_guardian_NumaStatProtoBuf_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(8);
        internal_static_guardian_NumaStatProtoBuf_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_guardian_NumaStatProtoBuf_descriptor, new String[]{"NodeId", "Hit", "Miss", "Foreign", "InterLeaveHit", "LocalNode", "OtherNode"});
        internal_static_guardian_NumaNodeProtoBuf_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(9);
        internal_static_guardian_NumaNodeProtoBuf_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_guardian_NumaNodeProtoBuf_descriptor, new String[]{"Id", "Cpus", "Size", "Free"});
        internal_static_guardian_VmInfo_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(10);
        internal_static_guardian_VmInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_guardian_VmInfo_descriptor, new String[]{"Pid", "Name", "User", "Host", "IsRunningInContainer", "ContainerId", "ContainerName", "JvmVersion", "Owner"});
        internal_static_guardian_ListVmContent_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(11);
        internal_static_guardian_ListVmContent_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_guardian_ListVmContent_descriptor, new String[]{"Vms"});
        internal_static_guardian_VmCmdResponse_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(12);
        internal_static_guardian_VmCmdResponse_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_guardian_VmCmdResponse_descriptor, new String[]{"Type", "Output", "Error", "FileSize"});
        internal_static_guardian_RecordingData_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(13);
        internal_static_guardian_RecordingData_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_guardian_RecordingData_descriptor, new String[]{"Rid", "Start", "Eof", "Size", "Data"});
        internal_static_guardian_RecordingMetaData_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(14);
        internal_static_guardian_RecordingMetaData_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_guardian_RecordingMetaData_descriptor, new String[]{"Rid", "Size"});
        internal_static_guardian_MonitorSetting_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(15);
        internal_static_guardian_MonitorSetting_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_guardian_MonitorSetting_descriptor, new String[]{"Vid", "Counter", "Interval"});
        internal_static_guardian_VmCounters_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(16);
        internal_static_guardian_VmCounters_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_guardian_VmCounters_descriptor, new String[]{"Counters"});
        internal_static_guardian_VmCounter_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(17);
        internal_static_guardian_VmCounter_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_guardian_VmCounter_descriptor, new String[]{"Name", "Unit", "Value"});
        internal_static_guardian_GcLogInfo_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(18);
        internal_static_guardian_GcLogInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_guardian_GcLogInfo_descriptor, new String[]{"Path", "GcLogId", "JvmStartTime", "Pid", "TimeZoneId", "MaxSize", "Stop"});
        WireMessages.getDescriptor();
    }

    private GuardianMessages() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }
}
