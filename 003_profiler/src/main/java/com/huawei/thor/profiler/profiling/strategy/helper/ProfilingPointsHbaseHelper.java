/*
 * Builds the HBase profiling points for a profile command from two static tables: one maps each
 * table interface kind to the client methods to instrument, and the other maps a vendor to the
 * implementation class and table-name expression for each kind. getProfilingPointsList starts a
 * fresh CPU_NOSQL_METHOD_HBASE command with the request's threshold.
 * appendSpecifiedHbaseProfilingPoints then adds one point per interface kind of the requested
 * vendor, and the built command's point list is returned. Both tables are filled once at class
 * load and only read afterwards.
 */
package com.huawei.thor.profiler.profiling.strategy.helper;

import com.huawei.thor.profiler.message.Attribute;
import com.huawei.thor.profiler.message.ProfileCommand;
import com.huawei.thor.profiler.message.ProfileType;
import com.huawei.thor.profiler.message.ProfiledMethod;
import com.huawei.thor.profiler.message.ProfilingPoint;
import com.huawei.thor.profiler.message.SupportedVendor;
import com.huawei.thor.profiler.profiling.ProfiledMethodInfo;
import com.huawei.thor.profiler.profiling.nosql.hbase.HbaseProfilingPoint;
import com.huawei.thor.profiler.profiling.nosql.hbase.ProfiledHbaseInfo;
import com.huawei.thor.profiler.profiling.nosql.hbase.SupportedHbaseInterface;
import com.huawei.thor.profiler.profiling.strategy.ProfilingPointsStrategy;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class ProfilingPointsHbaseHelper extends ProfilingPointsStrategy {

    /**
     * Both interface kinds map to the same fixed-size list instance, so an entry added here is
     * profiled on both implementation classes, including the CompletableFuture-returning
     * signatures. Each entry pairs a method name and JVM descriptor with expression text that
     * becomes the "htabe" attribute value.
     */
    private static Map<SupportedHbaseInterface, List<ProfiledHbaseInfo>> supportedProfilingInterfaces = new HashMap<SupportedHbaseInterface, List<ProfiledHbaseInfo>>() {
        {
            final List<ProfiledHbaseInfo> collectionMethods = Arrays.asList(
                    new ProfiledHbaseInfo(new ProfiledMethodInfo("get", "(Lorg/apache/hadoop/hbase/client/Get;)Lorg/apache/hadoop/hbase/client/Result;"), "$1.toJSON()"),
                    new ProfiledHbaseInfo(new ProfiledMethodInfo("put", "(Lorg/apache/hadoop/hbase/client/Put;)V"), "$1.toJSON()"),
                    new ProfiledHbaseInfo(new ProfiledMethodInfo("put", "(Ljava/util/List;)V"), "$1.iterator().next().toString()"),
                    new ProfiledHbaseInfo(new ProfiledMethodInfo("get", "(Ljava/util/List;)[Lorg/apache/hadoop/hbase/client/Result;"), "$1.iterator().next().toString()"),
                    new ProfiledHbaseInfo(new ProfiledMethodInfo("append", "(Lorg/apache/hadoop/hbase/client/Append;)Lorg/apache/hadoop/hbase/client/Result;"), "$1.toJSON()"),
                    new ProfiledHbaseInfo(new ProfiledMethodInfo("batch", "(Ljava/util/List;[Ljava/lang/Object;)V"), "$1.iterator().next().toString()"),
                    new ProfiledHbaseInfo(new ProfiledMethodInfo("delete", "(Lorg/apache/hadoop/hbase/client/Delete;)V"), "$1.toJSON()"),
                    new ProfiledHbaseInfo(new ProfiledMethodInfo("delete", "(Ljava/util/List;)V"), "$1.stream().collect(java.util.stream.Collectors.toList()).toString()"),
                    new ProfiledHbaseInfo(new ProfiledMethodInfo("get", "(Lorg/apache/hadoop/hbase/client/Get;)Ljava/util/concurrent/CompletableFuture;"), "$1.toJSON()"),
                    new ProfiledHbaseInfo(new ProfiledMethodInfo("put", "(Lorg/apache/hadoop/hbase/client/Put;)Ljava/util/concurrent/CompletableFuture;"), "$1.toJSON()"),
                    new ProfiledHbaseInfo(new ProfiledMethodInfo("append", "(Lorg/apache/hadoop/hbase/client/Append;)Ljava/util/concurrent/CompletableFuture;"), "$1.toJSON()"),
                    new ProfiledHbaseInfo(new ProfiledMethodInfo("delete", "(Lorg/apache/hadoop/hbase/client/Delete;)Ljava/util/concurrent/CompletableFuture;"), "$1.toJSON()")
            );
            this.put(SupportedHbaseInterface.TABLE, collectionMethods);
            this.put(SupportedHbaseInterface.ASYNC_TABLE, collectionMethods);
        }
    };

    /**
     * Only HBASE has settings, so any other vendor yields no points. Each setting holds the
     * implementation class name and the expression used for the tableName attribute, and these
     * strings are passed on verbatim and never evaluated here.
     */
    private static Map<SupportedVendor, Map<SupportedHbaseInterface, HbaseProfilingPoint>> supportedHbaseProfilingVendorSettings = new HashMap<SupportedVendor, Map<SupportedHbaseInterface, HbaseProfilingPoint>>() {{
        this.put(SupportedVendor.HBASE, new HashMap<SupportedHbaseInterface, HbaseProfilingPoint>() {
            {
                this.put(SupportedHbaseInterface.TABLE, new HbaseProfilingPoint("org.apache.hadoop.hbase.client.HTable", "$0.getName().toString()"));
                this.put(SupportedHbaseInterface.ASYNC_TABLE, new HbaseProfilingPoint("org.apache.hadoop.hbase.client.RawAsyncTableImpl", "$0.getName().toString()"));
            }
        });
    }};

    /**
     * Adds one point to command per interface kind of the vendor, each with the shared threshold
     * and stack-trace switch and one profiled method per configured entry. A null command or a
     * vendor without settings adds nothing. Example: HBASE has two kinds, each mapped to 12
     * entries, giving 2 points with 12 methods each and three attributes per method.
     */
    private static void appendSpecifiedHbaseProfilingPoints(SupportedVendor vendor, int threshold, final ProfileCommand.Builder command,final boolean hasStackTrace) {
        if (command == null) {
            return;
        }

        Optional.ofNullable(supportedHbaseProfilingVendorSettings.get(vendor)).ifPresent((settings) -> {
            // HashMap iteration order is not the put order, so the order of the resulting points
            // is not fixed by the declarations above.
            settings.forEach((itf, setting) -> {
                final ProfilingPoint.Builder profilingPoint = ProfilingPoint.newBuilder().setThreshold(threshold);
                profilingPoint.setClassName(setting.getImplementation());
                profilingPoint.setStackTraceSwitch(hasStackTrace);
                // Every key of the vendor map also has an entry in supportedProfilingInterfaces,
                // so this get finds a list for the shown settings.
                supportedProfilingInterfaces.get(itf).forEach((profiledMethodInfo) -> {
                    // The method name is wrapped in double quotes, so get is stored as "get",
                    // while the other two attribute values are copied as expression text.
                    Attribute methodNameAttribute = Attribute.newBuilder().setName("eventType").setValue("\"" + profiledMethodInfo.getProfiledMethodInfo().getMethod() + "\"").build();
                    Attribute argumentAttribute = Attribute.newBuilder().setName("htabe").setValue(profiledMethodInfo.getCore()).build();
                    Attribute tableNameAttribute = Attribute.newBuilder().setName("tableName").setValue(setting.getMethod()).build();
                    ProfiledMethod.Builder profiledMethod = ProfiledMethod.newBuilder().setMethodName(profiledMethodInfo.getProfiledMethodInfo().getMethod()).setSignature(profiledMethodInfo.getProfiledMethodInfo().getSignature());
                    profiledMethod.addAttributes(methodNameAttribute);
                    profiledMethod.addAttributes(argumentAttribute);
                    profiledMethod.addAttributes(tableNameAttribute);
                    profilingPoint.addProfiledMethods(profiledMethod);
                });
                command.addProfilingPoints(profilingPoint);
            });
        });
    }

    @Override
    public List<ProfilingPoint> getProfilingPointsList(final ProfileCommand profileCommand) {

        // The narrowed int is set both on the new command and on every point it receives.
        int threshold = (int) profileCommand.getThreshold();
        final ProfileCommand.Builder command = ProfileCommand.newBuilder().setType(ProfileType.CPU_NOSQL_METHOD_HBASE).setThreshold(threshold);
        appendSpecifiedHbaseProfilingPoints(profileCommand.getVendor(), threshold, command, profileCommand.getStackTraceSwitch());
        // Only the points are returned and the rest of the built command is dropped; for a
        // non-HBASE vendor this list is empty.
        return command.build().getProfilingPointsList();
    }
}
