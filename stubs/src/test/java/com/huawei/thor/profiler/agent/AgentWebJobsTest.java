package com.huawei.thor.profiler.agent;

import static com.huawei.thor.profiler.message.ProfileType.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.huawei.thor.profiler.message.AnalysisMethod;
import com.huawei.thor.profiler.message.GcActivity;
import com.huawei.thor.profiler.message.GcLogCheckInfo;
import com.huawei.thor.profiler.message.HotspotAnalysisParam;
import com.huawei.thor.profiler.message.MethodTracingDetail;
import com.huawei.thor.profiler.message.MethodTracingNameIndexData;
import com.huawei.thor.profiler.message.MethodTracingQueryParam;
import com.huawei.thor.profiler.message.ProfileCommand;
import com.huawei.thor.profiler.message.ProfileEvent;
import com.huawei.thor.profiler.message.ProfileResponse;
import com.huawei.thor.profiler.message.ProfileResponseCode;
import com.huawei.thor.profiler.message.ProfileType;
import com.huawei.thor.profiler.message.ProfiledMethod;
import com.huawei.thor.profiler.message.ProfilingPoint;
import com.huawei.thor.profiler.message.RuntimeState;
import com.huawei.thor.profiler.message.SupportedVendor;
import com.huawei.thor.stubs.StandIn;

import example.jobs.WebJobsTarget;

import java.io.File;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Each job of the agent's command handlers in web mode, the way the profiler server uses it: the
 * agent of the install home is loaded into {@link WebJobsTarget} as the guardian loads it, commands
 * go out from the stand-in, and the test reads what the stand-in prints back. (Web-mode disassembly
 * is HotspotDisassembleTest's, UNLOAD_PROFILER AgentUnloadTest's.)
 */
public class AgentWebJobsTest {
    private static final int PORT = 19740;

    private static final String TARGET = WebJobsTarget.class.getName();

    private static StandIn standIn;

    private static Process target;

    private static String vid;

    @BeforeClass
    public static void attach() throws Exception {
        standIn = new StandIn(PORT);
        target = WebJobsTarget.start(File.createTempFile("web-jobs", ".log"), PORT + 1);
        vid = String.valueOf(target.pid());
        Spinner.loadAgent(target.pid(), standIn.agentArgs(vid));
        standIn.await(0, response -> response.getType() == JVM_RUNTIME_STATE);
    }

    @AfterClass
    public static void stop() {
        target.destroyForcibly();
        standIn.close();
    }

    @Test
    public void runtimeStateComesEverySecondWithGcActivities() throws Exception {
        int mark = standIn.mark();
        AtomicInteger count = new AtomicInteger();
        standIn.await(mark, response -> response.getType() == JVM_RUNTIME_STATE && count.incrementAndGet() == 3);
        Predicate<GcActivity> systemGc = activity -> activity.getGcCause().equals("System.gc()");
        GcActivity gc = standIn.await(mark, response -> response.getRuntimeState().getGcActivitiesList().stream().anyMatch(systemGc))
            .getRuntimeState().getGcActivitiesList().stream().filter(systemGc).findFirst().get();
        List<RuntimeState> states = standIn.since(mark).stream().filter(response -> response.getType() == JVM_RUNTIME_STATE)
            .map(ProfileResponse::getRuntimeState).collect(Collectors.toList());
        long interval = states.get(2).getStartTime() - states.get(1).getStartTime();
        assertTrue("interval " + interval, interval >= 500 && interval <= 2500);
        RuntimeState state = states.get(2);
        assertTrue(state.getTotalUsage() > 0);
        assertTrue(state.getUsed() > 0 && state.getCommitted() >= state.getUsed());
        assertTrue(state.getNonHeapUsedSize() > 0 && state.getProcessPhysicalMemoryUsedSize() > 0);
        assertTrue(state.getClassCount() > 1000);
        assertTrue(state.getThreadsList().stream().anyMatch(thread -> thread.getThreadName().equals("main")));
        assertFalse(gc.getGcName().isEmpty());
        assertTrue(gc.getMemoryDetail().getMetaspaceAfterUsed() > 0);
    }

    @Test
    public void jdbcStatementsComeBackWithTheirSqlUntilStopped() throws Exception {
        int mark = standIn.mark();
        assertSuccess(standIn.send(vid, command(CPU_JDBC_METHOD).setVendor(SupportedVendor.H_TWO).build()));
        awaitEvent(mark, CPU_JDBC_METHOD, event -> event.getClassName().equals("org.h2.jdbc.JdbcPreparedStatement")
            && event.getAttributesOrDefault("sql", "").startsWith(WebJobsTarget.SQL_UPDATE));
        awaitEvent(mark, CPU_JDBC_METHOD, event -> event.getClassName().equals("org.h2.jdbc.JdbcStatement")
            && event.getAttributesOrDefault("sql", "").equals(WebJobsTarget.SQL_QUERY));

        mark = standIn.mark();
        assertSuccess(standIn.send(vid, command(STOP_PROFILER_CPU_JDBC_METHOD).build()));
        assertNoEventsAfter(mark, CPU_JDBC_METHOD, System.currentTimeMillis());
    }

    @Test
    public void poolConnectionsComeBackWithPoolAttributesAndConnections() throws Exception {
        int mark = standIn.mark();
        assertSuccess(standIn.send(vid, command(CPU_CONNECT_POOL_METHOD).build()));
        awaitPoolEvent(mark, "com.alibaba.druid.pool.DruidDataSource", "druid");
        awaitPoolEvent(mark, "com.mchange.v2.c3p0.impl.AbstractPoolBackedDataSource", "c3p0");
        awaitPoolEvent(mark, "org.apache.commons.dbcp2.BasicDataSource", "dbcp");
        awaitPoolEvent(mark, "com.zaxxer.hikari.pool.HikariPool", "hikari");
        awaitConnections(mark, "com.alibaba.druid.pool.DruidDataSource");
        awaitConnections(mark, "com.mchange.v2.c3p0.impl.C3P0PooledConnectionPool");
        awaitConnections(mark, "org.apache.commons.pool2.impl.GenericObjectPool");
        awaitConnections(mark, "com.zaxxer.hikari.util.ConcurrentBag");
        standIn.send(vid, command(STOP_PROFILER_CPU_CONNECT_POOL_METHOD).build());
    }

    @Test
    public void servletRequestsComeBackWithMethodAndUri() throws Exception {
        int mark = standIn.mark();
        assertSuccess(standIn.send(vid, command(CPU_SERVLET_METHOD).build()));
        awaitEvent(mark, CPU_SERVLET_METHOD, event -> event.getClassName().equals("javax.servlet.http.HttpServlet")
            && "GET".equals(event.getAttributesOrDefault("method", "")) && "/jobs/servlet".equals(event.getAttributesOrDefault("uri", "")));
        standIn.send(vid, command(STOP_PROFILER_CPU_SERVLET_METHOD).build());
    }

    @Test
    public void fileReadsAndWritesComeBack() throws Exception {
        int mark = standIn.mark();
        assertSuccess(standIn.send(vid, command(CPU_FILE_METHOD).build()));
        awaitIo(mark, CPU_FILE_METHOD, "java.io.FileOutputStream", "write", "web-jobs");
        awaitIo(mark, CPU_FILE_METHOD, "java.io.FileInputStream", "read", "web-jobs");
        standIn.send(vid, command(STOP_PROFILER_CPU_FILE_METHOD).build());
    }

    @Test
    public void socketReadsAndWritesComeBack() throws Exception {
        int mark = standIn.mark();
        assertSuccess(standIn.send(vid, command(CPU_SOCKET_METHOD).setVendor(SupportedVendor.SOCKET).build()));
        String servlet = "/127.0.0.1:" + (PORT + 1);
        awaitIo(mark, CPU_SOCKET_METHOD, "sun.nio.ch.NioSocketImpl", "write", servlet);
        awaitIo(mark, CPU_SOCKET_METHOD, "sun.nio.ch.NioSocketImpl", "read", servlet);
        awaitIo(mark, CPU_SOCKET_METHOD, "java.net.SocketImpl", "open", "null:0");
        standIn.send(vid, command(STOP_PROFILER_CPU_SOCKET_METHOD).build());
    }

    @Test
    public void mongodbCallsComeBackWithCollectionAndDocument() throws Exception {
        int mark = standIn.mark();
        assertSuccess(standIn.send(vid, command(CPU_NOSQL_METHOD_MONGODB).setVendor(SupportedVendor.MONGODB).build()));
        awaitEvent(mark, CPU_NOSQL_METHOD_MONGODB, event -> "insertOne".equals(event.getAttributesOrDefault("methodName", ""))
            && "items".equals(event.getAttributesOrDefault("collectionName", ""))
            && event.getAttributesOrDefault("document", "").contains("\"round\""));
        awaitEvent(mark, CPU_NOSQL_METHOD_MONGODB, event -> event.getMethodName().startsWith("find(")
            && "items".equals(event.getAttributesOrDefault("collectionName", "")));
        standIn.send(vid, command(STOP_PROFILER_CPU_NOSQL_MONGODB_METHOD).build());
    }

    @Test
    public void cassandraCallsWithoutServerComeBackThroughTheExceptionPath() throws Exception {
        int mark = standIn.mark();
        assertSuccess(standIn.send(vid, command(CPU_NOSQL_METHOD_CASSANDRA).setVendor(SupportedVendor.CASSANDRA).build()));
        awaitEvent(mark, CPU_NOSQL_METHOD_CASSANDRA, event -> event.getClassName().equals("com.datastax.driver.core.AbstractSession")
            && WebJobsTarget.CQL.equals(event.getAttributesOrDefault("cql", "")));
        standIn.send(vid, command(STOP_PROFILER_CPU_NOSQL_CASSANDRA_METHOD).build());
    }

    @Test
    public void hbaseCallsWithoutServerComeBackThroughTheExceptionPath() throws Exception {
        int mark = standIn.mark();
        assertSuccess(standIn.send(vid, command(CPU_NOSQL_METHOD_HBASE).setVendor(SupportedVendor.HBASE).build()));
        awaitEvent(mark, CPU_NOSQL_METHOD_HBASE, event -> event.getClassName().equals("org.apache.hadoop.hbase.client.HTable")
            && "jobs".equals(event.getAttributesOrDefault("tableName", "")));
        standIn.send(vid, command(STOP_PROFILER_CPU_NOSQL_HBASE_METHOD).build());
    }

    @Test
    public void rootMethodWithExplicitProfilingPointComesBack() throws Exception {
        int mark = standIn.mark();
        assertSuccess(standIn.send(vid, roundProfilingPoint()));
        awaitEvent(mark, CPU_ROOT_METHOD_ONLY, event -> event.getClassName().equals(TARGET) && event.getMethodName().equals("round(int)"));
    }

    @Test
    public void stopProfilerEndsProfiling() throws Exception {
        int mark = standIn.mark();
        assertSuccess(standIn.send(vid, roundProfilingPoint()));
        awaitEvent(mark, CPU_ROOT_METHOD_ONLY, event -> event.getClassName().equals(TARGET));

        mark = standIn.mark();
        assertSuccess(standIn.send(vid, command(STOP_PROFILER).build()));
        assertNoEventsAfter(mark, CPU_ROOT_METHOD_ONLY, System.currentTimeMillis());
    }

    @Test
    public void methodTracingSendsNamesInstrumentInfoAndDataUntilStopped() throws Exception {
        int mark = standIn.mark();
        MethodTracingQueryParam param = MethodTracingQueryParam.newBuilder().setStackDepth(2)
            .addDetail(MethodTracingDetail.newBuilder().setClassName(TARGET).setMethodNames("traced")).build();
        assertSuccess(standIn.send(vid, command(START_METHOD_TRACING).setMethodTracingQueryParam(param).build()));
        int traced = standIn.await(mark, response -> names(response).contains("traced(I)I")).getMethodTracingNameIndexDataList()
            .stream().filter(name -> name.getName().equals("traced(I)I")).findFirst().get().getId();
        assertTrue(standIn.await(mark, response -> response.getType() == METHOD_TRACING_INSTRUMENT_INFO)
            .getMethodTracingInstrumentInfo().getDetailsList().stream()
            .anyMatch(detail -> detail.getClassName().equals(TARGET) && detail.getMethodNamesList().contains("traced(I)I")));
        ProfileResponse data = standIn.await(mark, response -> response.getType() == METHOD_TRACING_DATA
            && response.getMethodTracingCollectInfosList().stream().anyMatch(info -> info.getMethodNameIndex() == traced));
        // traced catches the error of Legacy itself, also while it is traced
        assertTrue(data.getMethodTracingCollectInfosList().stream().filter(info -> info.getMethodNameIndex() == traced)
            .allMatch(info -> info.getExceptionName().isEmpty()));

        assertSuccess(standIn.send(vid, command(STOP_METHOD_TRACING).build()));
        Thread.sleep(2000);
        mark = standIn.mark();
        Thread.sleep(3000);
        assertFalse(standIn.since(mark).stream().anyMatch(response -> response.getType() == METHOD_TRACING_DATA));
    }

    @Test
    public void queryMethodsListsTheMethodsOfAClass() throws Exception {
        ProfileResponse reply = standIn.send(vid, command(TRANSPORT_HOTSPOT_ANALYSIS_QUERY_METHODS)
            .setAnalysisMethod(AnalysisMethod.newBuilder().setClassName(TARGET)).build());
        assertSuccess(reply);
        assertTrue(reply.getClassOrMethodNameList().containsAll(List.of("main", "setUp", "round", "traced", "start")));
    }

    @Test
    public void queryLoadClassSendsTheNamesOfLoadedClasses() throws Exception {
        int mark = standIn.mark();
        assertSuccess(standIn.send(vid, command(TRANSPORT_HOTSPOT_ANALYSIS_QUERY_LOADCLASS).build()));
        List<ProfileResponse> batches = standIn.since(mark).stream()
            .filter(response -> response.getType() == TRANSPORT_HOTSPOT_ANALYSIS_LOADCLASS).collect(Collectors.toList());
        List<String> names = batches.stream().flatMap(batch -> batch.getClassOrMethodNameList().stream()).collect(Collectors.toList());
        assertEquals(batches.get(0).getClassNameNum(), names.size());
        assertTrue(names.contains(TARGET));
        assertFalse(names.stream().anyMatch(name -> name.contains("com.huawei.thor")));
    }

    @Test
    public void gcLogCheckInfoTellsPidStartTimeAndTimeZone() throws Exception {
        ProfileResponse reply = standIn.send(vid, command(GC_LOG_CHECK_INFO).build());
        assertSuccess(reply);
        GcLogCheckInfo info = reply.getGcLogCheckInfo();
        assertEquals(vid, info.getPid());
        assertEquals(target.info().startInstant().get().toEpochMilli() / 1000, info.getJvmStartTime() / 1000, 2);
        assertEquals(TimeZone.getDefault().getID(), info.getTimeZoneId());
    }

    @Test
    public void hotspotAnalysisSendsSampledCallTracesOnStop() throws Exception {
        assertSuccess(standIn.send(vid, hotspot(HotspotAnalysisParam.newBuilder())));
        Thread.sleep(2000);
        int mark = standIn.mark();
        assertSuccess(standIn.send(vid, command(STOP_HOTSPOT_ANALYSIS).build()));
        ProfileResponse methods = standIn.await(mark, response -> response.getType() == TRANSPORT_HOTSPOT_ANALYSIS_METHOD);
        assertEquals("cpu", methods.getHotspot().getEvent());
        assertTrue(methods.getHotspot().getCallTraceList().stream()
            .anyMatch(trace -> trace.getFramesList().stream().anyMatch(frame -> frame.contains("WebJobsTarget.round"))));
    }

    @Test
    public void cancelledHotspotAnalysisSendsNothingAndCanStartAgain() throws Exception {
        int mark = standIn.mark();
        assertSuccess(standIn.send(vid, hotspot(HotspotAnalysisParam.newBuilder())));
        assertSuccess(standIn.send(vid, command(CANCEL_HOTSPOT_ANALYSIS).build()));
        // a native analysis still running would refuse this start
        assertSuccess(standIn.send(vid, hotspot(HotspotAnalysisParam.newBuilder())));
        assertSuccess(standIn.send(vid, command(CANCEL_HOTSPOT_ANALYSIS).build()));
        Thread.sleep(1000);
        assertFalse(standIn.since(mark).stream().anyMatch(response -> response.getType() == TRANSPORT_HOTSPOT_ANALYSIS_METHOD));
    }

    private static ProfileCommand.Builder command(ProfileType type) {
        return ProfileCommand.newBuilder().setType(type);
    }

    private static ProfileCommand hotspot(HotspotAnalysisParam.Builder param) {
        return command(START_HOTSPOT_ANALYSIS).setHotspotAnalysisParam(param.setEvent("cpu").setFrequency(10).setStackDepth(64)).build();
    }

    private static ProfileCommand roundProfilingPoint() {
        return command(CPU_ROOT_METHOD_ONLY).addProfilingPoints(ProfilingPoint.newBuilder().setClassName(TARGET)
            .addProfiledMethods(ProfiledMethod.newBuilder().setMethodName("round").setSignature("(I)V"))).build();
    }

    private static List<String> names(ProfileResponse response) {
        return response.getMethodTracingNameIndexDataList().stream().map(MethodTracingNameIndexData::getName).collect(Collectors.toList());
    }

    private static void assertSuccess(ProfileResponse reply) {
        assertEquals(reply.getError().getMessage(), ProfileResponseCode.SUCCESS, reply.getCode());
    }

    private static ProfileEvent awaitEvent(int mark, ProfileType type, Predicate<ProfileEvent> matches) throws InterruptedException {
        return standIn.await(mark, response -> response.getType() == type && response.getEventsList().stream().anyMatch(matches))
            .getEventsList().stream().filter(matches).findFirst().get();
    }

    private static void awaitPoolEvent(int mark, String className, String pool) throws InterruptedException {
        ProfileEvent event = awaitEvent(mark, CPU_CONNECT_POOL_METHOD,
            candidate -> candidate.getClassName().equals(className) && candidate.containsParameter(pool));
        assertEquals(pool, event.getAttributesOrDefault("poolType", ""));
        assertEquals(WebJobsTarget.JDBC_URL, event.getParameterOrThrow(pool).getValOrThrow("url"));
    }

    private static void awaitConnections(int mark, String className) throws InterruptedException {
        ProfileEvent event = awaitEvent(mark, CPU_CONNECT_POOL_METHOD,
            candidate -> candidate.getClassName().equals(className) && candidate.getJdbcConnectionCount() > 0);
        assertTrue(event.getJdbcConnectionList().stream().allMatch(connection -> !connection.getPhysicalId().isEmpty()
            && !connection.getCreateTime().isEmpty() && connection.getState().matches("[01]")));
    }

    private static void awaitIo(int mark, ProfileType type, String className, String io, String description)
        throws InterruptedException {
        ProfileEvent event = awaitEvent(mark, type, candidate -> candidate.getClassName().equals(className)
            && io.equals(candidate.getAttributesOrDefault("type", ""))
            && candidate.getAttributesOrDefault("description", "").contains(description));
        assertTrue(Double.parseDouble(event.getAttributesOrThrow("throughPut")) >= 0);
    }

    /**
     * Waits three seconds and fails on any event of the type that began after the time.
     */
    private static void assertNoEventsAfter(int mark, ProfileType type, long time) throws InterruptedException {
        Thread.sleep(3000);
        assertFalse(standIn.since(mark).stream().filter(response -> response.getType() == type)
            .flatMap(response -> response.getEventsList().stream()).anyMatch(event -> event.getStart() > time));
    }
}
