/*
 * Builds the profiling points that hook connection-pool classes of four vendors (Druid, C3P0,
 * DBCP, Hikari) for a CPU_CONNECT_POOL_METHOD command. Two static tables drive it. One maps each
 * pool interface key to the method name and JVM descriptor to hook; the other maps each vendor to
 * per-key settings whose values are source expressions run inside the hooked code.
 * getProfilingPointsList starts a fresh command, and appendSpecifiedPoolProfilingPoints walks
 * every vendor and key, pairing both tables through a ProfilingHandlerInfo. handlingProfileMethod
 * then dispatches by vendor to a builder that sets the target class and adds a ProfiledMethod or
 * ProfiledConstructor with named attributes, extension attributes and an ext key; both tables are
 * filled once in the static initializer and only read afterwards.
 */
package com.huawei.thor.profiler.profiling.strategy.helper;

import com.huawei.thor.profiler.message.Attribute;
import com.huawei.thor.profiler.message.MapVal;
import com.huawei.thor.profiler.message.ProfileCommand;
import com.huawei.thor.profiler.message.ProfileType;
import com.huawei.thor.profiler.message.ProfiledConstructor;
import com.huawei.thor.profiler.message.ProfiledMethod;
import com.huawei.thor.profiler.message.ProfilingPoint;
import com.huawei.thor.profiler.message.SupportedVendor;
import com.huawei.thor.profiler.profiling.ProfiledMethodInfo;
import com.huawei.thor.profiler.profiling.ext.EventExtEnum;
import com.huawei.thor.profiler.profiling.pool.AdvancedPoolProfiledMethodInfo;
import com.huawei.thor.profiler.profiling.pool.C3P0PoolProfilingPoint;
import com.huawei.thor.profiler.profiling.pool.DbcpPoolProfilingPoint;
import com.huawei.thor.profiler.profiling.pool.DruidPoolProfilingPoint;
import com.huawei.thor.profiler.profiling.pool.HikariPoolProfilingPoint;
import com.huawei.thor.profiler.profiling.pool.PoolProfilingPoint;
import com.huawei.thor.profiler.profiling.pool.SupportedPoolInterface;
import com.huawei.thor.profiler.profiling.strategy.ProfilingHandlerInfo;
import com.huawei.thor.profiler.profiling.strategy.ProfilingPointsStrategy;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Its one override, getProfilingPointsList, ignores any points already in the incoming command and
 * derives every point from the static tables, taking only the stack depth, threshold and
 * stack-trace switch from the request.
 */
public class ProfilingPointsPoolHelper extends ProfilingPointsStrategy {
    /**
     * Each value put here is an immutable singleton list, so every key yields exactly one hooked
     * method. Every key used in the vendor settings needs an entry here, because
     * appendSpecifiedPoolProfilingPoints calls forEach on the looked-up list without a null check.
     */
    private static Map<SupportedPoolInterface, List<AdvancedPoolProfiledMethodInfo>> supportedProfilingInterfaces = new HashMap<>();
    /**
     * The wildcard value type means entries come back as Object in handlingProfileMethod and are
     * checked with instanceof before each cast. Assigned in the static block only after
     * supportedProfilingInterfaces is filled.
     */
    private static Map<SupportedVendor, Map<SupportedPoolInterface, ? extends PoolProfilingPoint>> supportedPoolProfilingVendorSettings;

    // Instrumented methods per pool interface; an empty method name denotes a constructor.
    static {
        // Descriptors use the JVM format: (J)Lcom/alibaba/druid/pool/DruidPooledConnection; is a
        // method taking one long and returning a DruidPooledConnection, so overloads with other
        // parameters are not hooked.
        List<AdvancedPoolProfiledMethodInfo> druidConnectionMethods = Collections.singletonList(
            new AdvancedPoolProfiledMethodInfo(
                new ProfiledMethodInfo("getConnectionDirect", "(J)Lcom/alibaba/druid/pool/DruidPooledConnection;")));

        supportedProfilingInterfaces.put(SupportedPoolInterface.DRUID_CONNECTION, druidConnectionMethods);

        List<AdvancedPoolProfiledMethodInfo> druidCloseMethods = Collections.singletonList(
            new AdvancedPoolProfiledMethodInfo(new ProfiledMethodInfo("close", "()V")));
        supportedProfilingInterfaces.put(SupportedPoolInterface.DRUID_CLOSE, druidCloseMethods);

        // checkoutPooledConnection takes no arguments and returns a javax.sql.PooledConnection;
        // the C3P0_CONNECTION setting later casts that return value to NewPooledConnection.
        List<AdvancedPoolProfiledMethodInfo> c3p0ConnectMethods = Collections.singletonList(
            new AdvancedPoolProfiledMethodInfo(
                new ProfiledMethodInfo("checkoutPooledConnection", "()Ljavax/sql/PooledConnection;")));
        supportedProfilingInterfaces.put(SupportedPoolInterface.C3P0_CONNECTION, c3p0ConnectMethods);

        List<AdvancedPoolProfiledMethodInfo> c3p0CloseMethods = Collections.singletonList(
            new AdvancedPoolProfiledMethodInfo(new ProfiledMethodInfo("close", "()V")));
        supportedProfilingInterfaces.put(SupportedPoolInterface.C3P0_CLOSE, c3p0CloseMethods);

        List<AdvancedPoolProfiledMethodInfo> c3p0ConfigMethods = Collections.singletonList(
            new AdvancedPoolProfiledMethodInfo(new ProfiledMethodInfo("getConnection", "()Ljava/sql/Connection;")));
        supportedProfilingInterfaces.put(SupportedPoolInterface.C3P0_CONFIG, c3p0ConfigMethods);

        // processDbcpConnectionPoints uses only this descriptor, registering a constructor of the
        // guard wrapper class whose parameters are a PoolingDataSource and a Connection.
        List<AdvancedPoolProfiledMethodInfo> dbcpConnectMethods = Collections.singletonList(
            new AdvancedPoolProfiledMethodInfo(new ProfiledMethodInfo("",
                "(Lorg/apache/commons/dbcp2/PoolingDataSource;Ljava/sql/Connection;)V")));
        supportedProfilingInterfaces.put(SupportedPoolInterface.DBCP_CONNECTION, dbcpConnectMethods);

        // The driver-based wrapper constructor takes a PoolingDriver, an ObjectPool and a
        // Connection, matched the same way through its descriptor alone.
        List<AdvancedPoolProfiledMethodInfo> dbcpDriverManagerConnectMethods = Collections.singletonList(
            new AdvancedPoolProfiledMethodInfo(new ProfiledMethodInfo("",
                "(Lorg/apache/commons/dbcp2/PoolingDriver;Lorg/apache/commons/pool2/ObjectPool;"
                    + "Ljava/sql/Connection;)V")));
        supportedProfilingInterfaces.put(SupportedPoolInterface.DBCP_DRIVER_MANAGER_CONNECTION, dbcpDriverManagerConnectMethods);

        List<AdvancedPoolProfiledMethodInfo> dbcpCloseMethods = Collections.singletonList(
            new AdvancedPoolProfiledMethodInfo(new ProfiledMethodInfo("close", "()V")));
        supportedProfilingInterfaces.put(SupportedPoolInterface.DBCP_CLOSE, dbcpCloseMethods);
        // DBCP_CLOSE and DBCP_CONNECTION_IMPL_CLOSE share one list instance; both hook close()V,
        // but on different classes picked in buildDBCPMap.
        supportedProfilingInterfaces.put(SupportedPoolInterface.DBCP_CONNECTION_IMPL_CLOSE, dbcpCloseMethods);

        List<AdvancedPoolProfiledMethodInfo> dbcpConfigMethods = Collections.singletonList(
            new AdvancedPoolProfiledMethodInfo(new ProfiledMethodInfo("getConnection", "()Ljava/sql/Connection;")));
        supportedProfilingInterfaces.put(SupportedPoolInterface.DBCP_CONFIG, dbcpConfigMethods);

        List<AdvancedPoolProfiledMethodInfo> hikariConnectMethods = Collections.singletonList(
            new AdvancedPoolProfiledMethodInfo(new ProfiledMethodInfo("getConnection", "(J)Ljava/sql/Connection;")));
        supportedProfilingInterfaces.put(SupportedPoolInterface.HIKARI_CONNECTION, hikariConnectMethods);

        // GenericObjectPool.borrowObject()Object is hooked under two keys, this one and
        // DBCP_ALL_CONNECTIONS_BORROW_OBJECT; each yields its own point, one carrying config
        // values and one carrying a copy of the pool's object map.
        List<AdvancedPoolProfiledMethodInfo> dbcpGenericObjectPoolMethods = Collections.singletonList(
            new AdvancedPoolProfiledMethodInfo(new ProfiledMethodInfo("borrowObject", "()Ljava/lang/Object;")));
        supportedProfilingInterfaces.put(SupportedPoolInterface.DBCP_GENERIC_OBJECT_POOL_CONFIG, dbcpGenericObjectPoolMethods);

        // Only the getConnection overload taking two String arguments is hooked for this
        // interface.
        List<AdvancedPoolProfiledMethodInfo> dbcpInstanceKeyConnectMethods = Collections.singletonList(
            new AdvancedPoolProfiledMethodInfo(new ProfiledMethodInfo("getConnection",
                "(Ljava/lang/String;Ljava/lang/String;)Ljava/sql/Connection;")));
        supportedProfilingInterfaces.put(SupportedPoolInterface.DBCP_INSTANCE_KEY_CONNECTION, dbcpInstanceKeyConnectMethods);

        // Keyed pools borrow with a key, hence the single Object parameter in the descriptor.
        List<AdvancedPoolProfiledMethodInfo> dbcpGenericKeyedObjectPoolMethods = Collections.singletonList(
            new AdvancedPoolProfiledMethodInfo(new ProfiledMethodInfo("borrowObject", "(Ljava/lang/Object;)Ljava/lang/Object;")));
        supportedProfilingInterfaces.put(SupportedPoolInterface.DBCP_GENERIC_KEYED_OBJECT_POOL_CONFIG, dbcpGenericKeyedObjectPoolMethods);

        List<AdvancedPoolProfiledMethodInfo> dbcpAllConnectionsBorrowObject = Collections.singletonList(
            new AdvancedPoolProfiledMethodInfo(new ProfiledMethodInfo("borrowObject", "()Ljava/lang/Object;")));
        supportedProfilingInterfaces.put(SupportedPoolInterface.DBCP_ALL_CONNECTIONS_BORROW_OBJECT, dbcpAllConnectionsBorrowObject);

        List<AdvancedPoolProfiledMethodInfo> hikariCloseMethods = Collections.singletonList(
            new AdvancedPoolProfiledMethodInfo(new ProfiledMethodInfo("close", "()V")));
        supportedProfilingInterfaces.put(SupportedPoolInterface.HIKARI_CLOSE, hikariCloseMethods);

        List<AdvancedPoolProfiledMethodInfo> hikariConfigMethods = Collections.singletonList(
            new AdvancedPoolProfiledMethodInfo(new ProfiledMethodInfo("getConnection", "(J)Ljava/sql/Connection;")));
        // Same method as HIKARI_CONNECTION, getConnection taking a long, so HikariPool gets two
        // points: one for the returned connection and one for the pool config.
        supportedProfilingInterfaces.put(SupportedPoolInterface.HIKARI_CONFIG, hikariConfigMethods);

        // Hooks borrow(long, TimeUnit); the $ in the return type marks the nested
        // IConcurrentBagEntry interface of ConcurrentBag.
        List<AdvancedPoolProfiledMethodInfo> hikariAllConnectionsBorrow = Collections.singletonList(
            new AdvancedPoolProfiledMethodInfo(
                new ProfiledMethodInfo("borrow", "(JLjava/util/concurrent/TimeUnit;)Lcom/zaxxer/hikari/util/ConcurrentBag$IConcurrentBagEntry;")));
        supportedProfilingInterfaces.put(SupportedPoolInterface.HIKARI_ALL_CONNECTIONS_BORROW, hikariAllConnectionsBorrow);


        // Each vendor map is built by its own helper, called only here once per class load; every
        // key those helpers put must be among the keys added above.
        supportedPoolProfilingVendorSettings = new HashMap<>();
        supportedPoolProfilingVendorSettings.put(SupportedVendor.DRUID, buildDruidMap());
        supportedPoolProfilingVendorSettings.put(SupportedVendor.C3P0, buildC3P0Map());
        supportedPoolProfilingVendorSettings.put(SupportedVendor.DBCP, buildDBCPMap());
        supportedPoolProfilingVendorSettings.put(SupportedVendor.HIKARI, buildHikariMap());
    }

    // Setting values are source expressions evaluated in the instrumented method ($0 = this, $_ = return value).
    private static Map<SupportedPoolInterface, HikariPoolProfilingPoint> buildHikariMap() {
        Map<SupportedPoolInterface, HikariPoolProfilingPoint> result = new HashMap<>();

        // connectId takes the text between the first @ and the first space of the returned
        // connection's toString(): for P@1a2b wrapping conn0: url=jdbc:h2:mem it gives 1a2b. A
        // string with no space, or a space before the @, makes the end index -1 or below the start
        // and substring throws when evaluated.
        result.put(SupportedPoolInterface.HIKARI_CONNECTION, HikariPoolProfilingPoint.builder()
            .implementation("com.zaxxer.hikari.pool.HikariPool")
            .connectId("$_.toString().substring($_.toString().indexOf(\"@\")+1, $_.toString().indexOf(\" \"))")
            .physicalsConnectId(
                "$_.toString().contains(\"h2\")? $_.toString().substring($_.toString().indexOf(\"wrapping\")).substring($_.toString().substring($_.toString().indexOf(\"wrapping\")).indexOf(\" \")+1,$_.toString().substring($_.toString().indexOf(\"wrapping\")).indexOf(\":\")) :$_.toString().substring($_.toString().lastIndexOf(\"@\")+1)")
            .connectStatus("$_.toString()")
            .connectedTimeMillis("java.lang.Long.toString(System.currentTimeMillis())")
            .connectOwnerThread("Thread.currentThread().getName()")
            .build());

        // Same expressions as HIKARI_CONNECTION, applied to the ProxyConnection being closed ($0).
        // physicalsConnectId checks whether toString() contains h2 anywhere; if so it takes the
        // part from wrapping on and keeps what lies between its first space and first colon, so
        // P@1a2b wrapping conn0: url=jdbc:h2:mem gives conn0. Otherwise it keeps everything after
        // the last @.
        result.put(SupportedPoolInterface.HIKARI_CLOSE,HikariPoolProfilingPoint.builder()
            .implementation("com.zaxxer.hikari.pool.ProxyConnection")
            .connectId("$0.toString().substring($0.toString().indexOf(\"@\")+1, $0.toString().indexOf(\" \"))")
            .physicalsConnectId(
                " $0.toString().contains(\"h2\") ? $0.toString().substring($0.toString().indexOf(\"wrapping\")).substring($0.toString().substring($0.toString().indexOf(\"wrapping\")).indexOf(\" \")+1,$0.toString().substring($0.toString().indexOf(\"wrapping\")).indexOf(\":\")) : $0.toString().substring($0.toString().lastIndexOf(\"@\")+1)")
            .connectStatus("$0.toString()")
            .connectedTimeMillis("java.lang.Long.toString(System.currentTimeMillis())")
            .connectOwnerThread("Thread.currentThread().getName()")
            .build());

        // Values come from the pool's config field; getJdbcUrl and getDriverClassName are
        // null-checked with a ternary so the recorded value is never null, while numeric getters
        // are turned into strings through Integer or Long.toString.
        result.put(SupportedPoolInterface.HIKARI_CONFIG, HikariPoolProfilingPoint.builder()
            .implementation("com.zaxxer.hikari.pool.HikariPool")
            .url("$0.config.getJdbcUrl()==null?\"\":$0.config.getJdbcUrl()")
            .minimumIdle("java.lang.Integer.toString($0.config.getMinimumIdle())")
            .maximumPoolSize("java.lang.Integer.toString($0.config.getMaximumPoolSize())")
            .maxLifetime("java.lang.Long.toString($0.config.getMaxLifetime())")
            .idleTimeout("java.lang.Long.toString($0.config.getIdleTimeout())")
            .connectionTimeout("java.lang.Long.toString($0.config.getConnectionTimeout())")
            .driverClassName("$0.config.getDriverClassName()==null?\"\" : $0.config.getDriverClassName()")
            .build());

        // Only the implementation is set, because hikariProfiledMethod reads no setting values for
        // this key and records $0.sharedList instead.
        result.put(SupportedPoolInterface.HIKARI_ALL_CONNECTIONS_BORROW, HikariPoolProfilingPoint.builder()
            .implementation("com.zaxxer.hikari.util.ConcurrentBag")
            .build());

        return result;
    }

    private static Map<SupportedPoolInterface, DbcpPoolProfilingPoint> buildDBCPMap() {
        Map<SupportedPoolInterface, DbcpPoolProfilingPoint> result = new HashMap<>();

        // The two constructor keys carry only a class name, because processDbcpConnectionPoints
        // writes fixed expressions for them instead of reading the setting.
        result.put(SupportedPoolInterface.DBCP_CONNECTION,
            new DbcpPoolProfilingPoint("org.apache.commons.dbcp2.PoolingDataSource$PoolGuardConnectionWrapper"));
        result.put(SupportedPoolInterface.DBCP_DRIVER_MANAGER_CONNECTION,
            new DbcpPoolProfilingPoint("org.apache.commons.dbcp2.PoolingDriver$PoolGuardConnectionWrapper"));
        // connectId is the identity hash of the returned connection ($_), which does not depend on
        // any hashCode override. physicalsConnectId is not taken from here;
        // processDbcpConnectionPoints sends $_ as an extension attribute instead.
        result.put(SupportedPoolInterface.DBCP_INSTANCE_KEY_CONNECTION, DbcpPoolProfilingPoint.builder()
            .implementation("org.apache.commons.dbcp2.datasources.InstanceKeyDataSource")
            .connectId("java.lang.Integer.toString(System.identityHashCode($_))")
            .physicalsConnectId("")
            .connectStatus("\"connect\"")
            .connectedTimeMillis("java.lang.Long.toString(System.currentTimeMillis())")
            .connectOwnerThread("Thread.currentThread().getName()")
            .build());
        // Same shape as the instance-key entry, but reads $0, the ConnectionImpl being closed, and
        // reports connectStatus as close.
        result.put(SupportedPoolInterface.DBCP_CONNECTION_IMPL_CLOSE,  DbcpPoolProfilingPoint.builder()
            .implementation("org.apache.commons.dbcp2.cpdsadapter.ConnectionImpl")
            .connectId("java.lang.Integer.toString(System.identityHashCode($0))")
            .physicalsConnectId("")
            .connectStatus("\"close\"")
            .connectedTimeMillis("java.lang.Long.toString(System.currentTimeMillis())")
            .connectOwnerThread("Thread.currentThread().getName()")
            .build());
        // Each helper adds one distinct key, so their order does not change the resulting map.
        addDelegatingConnection(result);
        addBasicDataSource(result);
        addGenericObjectPool(result);
        addGenericKeyedObjectPool(result);

        // Only the class is given; processDbcpClosePoints builds this key's attribute from the
        // pool's allObjects field without reading the setting.
        result.put(SupportedPoolInterface.DBCP_ALL_CONNECTIONS_BORROW_OBJECT,
            new DbcpPoolProfilingPoint("org.apache.commons.pool2.impl.GenericObjectPool"));

        return result;
    }

    private static void addDelegatingConnection(Map<SupportedPoolInterface, DbcpPoolProfilingPoint> result) {
        // connectId uses the DelegatingConnection's hashCode(), the same expression the
        // guard-wrapper constructors record as connectId. physicalsConnectId keeps the text before
        // the first comma of the inner connection's toString(): conn3, url=jdbc:x gives conn3;
        // with no comma the end index is -1 and substring throws when evaluated.
        result.put(SupportedPoolInterface.DBCP_CLOSE,DbcpPoolProfilingPoint.builder()
            .implementation("org.apache.commons.dbcp2.DelegatingConnection")
            .connectId("String.valueOf($0.hashCode())")
            .physicalsConnectId("$0.connection.toString().substring(0, $0.connection.toString().indexOf(\",\"))")
            .connectStatus("\"close\"")
            .connectedTimeMillis("java.lang.Long.toString(System.currentTimeMillis())")
            .connectOwnerThread("Thread.currentThread().getName()")
            .build());
    }

    private static void addGenericKeyedObjectPool(Map<SupportedPoolInterface, DbcpPoolProfilingPoint> result) {
        // Fewer values than the non-keyed pool: no minIdle, maxIdle, removeAbandonedTimeout or
        // logAbandoned, and processNewDbcpConfigPoints puts no such keys in this interface's map.
        result.put(SupportedPoolInterface.DBCP_GENERIC_KEYED_OBJECT_POOL_CONFIG,
            DbcpPoolProfilingPoint.builder()
                .implementation("org.apache.commons.pool2.impl.GenericKeyedObjectPool")
                .maxWait("java.lang.Long.toString($0.getMaxWaitMillis())")
                .maxTotal("java.lang.Integer.toString($0.getMaxTotal())")
                .testOnBorrow("java.lang.String.valueOf($0.getTestOnBorrow())")
                .testOnReturn("java.lang.String.valueOf($0.getTestOnReturn())")
                .testWhileIdle("java.lang.String.valueOf($0.getTestWhileIdle())")
                .timeBetweenEvictionRunsMillis("java.lang.Long.toString($0.getTimeBetweenEvictionRunsMillis())")
                .minEvictableIdleTimeMillis("java.lang.Long.toString($0.getMinEvictableIdleTimeMillis())")
                .softMinEvictableIdleTimeMillis("java.lang.Long.toString($0.getSoftMinEvictableIdleTimeMillis())")
                .numTestsPerEvictionRun("java.lang.Integer.toString($0.getNumTestsPerEvictionRun())")
                .build());
    }

    private static void addGenericObjectPool(Map<SupportedPoolInterface, DbcpPoolProfilingPoint> result) {
        // Every value is read through a getter on the pool ($0) when borrowObject runs; booleans
        // become strings via String.valueOf, counts and times via Integer or Long.toString.
        result.put(SupportedPoolInterface.DBCP_GENERIC_OBJECT_POOL_CONFIG,
            DbcpPoolProfilingPoint.builder()
                .implementation("org.apache.commons.pool2.impl.GenericObjectPool")
                .maxWait("java.lang.Long.toString($0.getMaxWaitMillis())")
                .minIdle("java.lang.Integer.toString($0.getMinIdle())")
                .maxTotal("java.lang.Integer.toString($0.getMaxTotal())")
                .maxIdle("java.lang.Integer.toString($0.getMaxIdle())")
                .removeAbandonedTimeout("java.lang.Integer.toString($0.getRemoveAbandonedTimeout())")
                .testOnBorrow("java.lang.String.valueOf($0.getTestOnBorrow())")
                .testOnReturn("java.lang.String.valueOf($0.getTestOnReturn())")
                .testWhileIdle("java.lang.String.valueOf($0.getTestWhileIdle())")
                .timeBetweenEvictionRunsMillis("java.lang.Long.toString($0.getTimeBetweenEvictionRunsMillis())")
                .minEvictableIdleTimeMillis("java.lang.Long.toString($0.getMinEvictableIdleTimeMillis())")
                .softMinEvictableIdleTimeMillis("java.lang.Long.toString($0.getSoftMinEvictableIdleTimeMillis())")
                .numTestsPerEvictionRun("java.lang.Integer.toString($0.getNumTestsPerEvictionRun())")
                .logAbandoned("java.lang.String.valueOf($0.getLogAbandoned())")
                .build());
    }

    private static void addBasicDataSource(Map<SupportedPoolInterface, DbcpPoolProfilingPoint> result) {
        // BasicDataSource.getConnection() is hooked; url is the raw getUrl() result while
        // driverClassName is null-checked. processDbcpConfigPoints reports each of these under the
        // same name except maxWait, which it reports as maxWaitMillis.
        result.put(SupportedPoolInterface.DBCP_CONFIG,
            DbcpPoolProfilingPoint.builder()
                .implementation("org.apache.commons.dbcp2.BasicDataSource")
                .url("$0.getUrl()")
                .initialSize("java.lang.Integer.toString($0.getInitialSize())")
                .maxWait("java.lang.Long.toString($0.getMaxWaitMillis())")
                .minIdle("java.lang.Integer.toString($0.getMinIdle())")
                .maxTotal("java.lang.Integer.toString($0.getMaxTotal())")
                .maxIdle("java.lang.Integer.toString($0.getMaxIdle())")
                .driverClassName("$0.getDriverClassName()==null?\"\" : $0.getDriverClassName()")
                .removeAbandonedTimeout("java.lang.Integer.toString($0.getRemoveAbandonedTimeout())")
                .testOnBorrow("java.lang.String.valueOf($0.getTestOnBorrow())")
                .testOnReturn("java.lang.String.valueOf($0.getTestOnReturn())")
                .testWhileIdle("java.lang.String.valueOf($0.getTestWhileIdle())")
                .timeBetweenEvictionRunsMillis("java.lang.Long.toString($0.getTimeBetweenEvictionRunsMillis())")
                .minEvictableIdleTimeMillis("java.lang.Long.toString($0.getMinEvictableIdleTimeMillis())")
                .softMinEvictableIdleTimeMillis("java.lang.Long.toString($0.getSoftMinEvictableIdleTimeMillis())")
                .numTestsPerEvictionRun("java.lang.Integer.toString($0.getNumTestsPerEvictionRun())")
                .logAbandoned("java.lang.String.valueOf($0.getLogAbandoned())")
                .build());
    }

    private static Map<SupportedPoolInterface, C3P0PoolProfilingPoint> buildC3P0Map() {
        Map<SupportedPoolInterface, C3P0PoolProfilingPoint> result = new HashMap<>();

        // connectId hashes the logical connection from $_.getConnection(), while
        // physicalsConnectId casts $_ to NewPooledConnection to reach the physical connection; a
        // return value of another type fails that cast when evaluated. The close entry below
        // reaches the physical connection through the proxy's parentPooledConnection instead.
        result.put(SupportedPoolInterface.C3P0_CONNECTION,
            C3P0PoolProfilingPoint.builder().implementation("com.mchange.v2.c3p0.impl.C3P0PooledConnectionPool")
                .connectId("java.lang.Integer.toString(System.identityHashCode($_.getConnection()))")
                .physicalsConnectId("java.lang.Integer.toString(System.identityHashCode(((com.mchange.v2.c3p0.impl.NewPooledConnection)$_).getPhysicalConnection()))")
                .connectStatus("\"connect\"")
                .connectedTimeMillis("java.lang.Long.toString(System.currentTimeMillis())")
                .connectOwnerThread("Thread.currentThread().getName()")
                .build());

        // Reads the proxy being closed ($0): its identity hash is the connectId, and the physical
        // connection comes from its parentPooledConnection field.
        result.put(SupportedPoolInterface.C3P0_CLOSE, C3P0PoolProfilingPoint.builder()
            .implementation("com.mchange.v2.c3p0.impl.NewProxyConnection")
            .connectId("java.lang.Integer.toString(System.identityHashCode($0))")
            .physicalsConnectId("java.lang.Integer.toString(System.identityHashCode($0.parentPooledConnection.getPhysicalConnection()))")
            .connectStatus("\"close\"")
            .connectedTimeMillis("java.lang.Long.toString(System.currentTimeMillis())")
            .connectOwnerThread("Thread.currentThread().getName()")
            .build());

        addAbstractPoolBackedDataSource(result);

        return result;
    }

    private static void addAbstractPoolBackedDataSource(Map<SupportedPoolInterface, C3P0PoolProfilingPoint> result) {
        // Every value goes through getConnectionPoolDataSource() cast to
        // WrapperConnectionPoolDataSource, and url also casts the nested data source to
        // DriverManagerDataSourceBase; a data source of any other type fails the cast when the
        // expression runs. The maxConnectorAge value is read with getMaxConnectionAge.
        result.put(SupportedPoolInterface.C3P0_CONFIG,
            C3P0PoolProfilingPoint.builder().implementation("com.mchange.v2.c3p0.impl.AbstractPoolBackedDataSource")
                .initialPoolSize("java.lang.Integer.toString(((com.mchange.v2.c3p0.WrapperConnectionPoolDataSource)$0.getConnectionPoolDataSource()).getInitialPoolSize())")
                .maxPoolSize("java.lang.Integer.toString(((com.mchange.v2.c3p0.WrapperConnectionPoolDataSource)$0.getConnectionPoolDataSource()).getMaxPoolSize())")
                .minPoolSize("java.lang.Integer.toString(((com.mchange.v2.c3p0.WrapperConnectionPoolDataSource)$0.getConnectionPoolDataSource()).getMinPoolSize())")
                .acquireIncrement("java.lang.Integer.toString(((com.mchange.v2.c3p0.WrapperConnectionPoolDataSource)$0.getConnectionPoolDataSource()).getAcquireIncrement())")
                .maxIdleTime("java.lang.Integer.toString(((com.mchange.v2.c3p0.WrapperConnectionPoolDataSource)$0.getConnectionPoolDataSource()).getMaxIdleTime())")
                .maxConnectorAge("java.lang.Integer.toString(((com.mchange.v2.c3p0.WrapperConnectionPoolDataSource)$0.getConnectionPoolDataSource()).getMaxConnectionAge())")
                .maxIdleTimeExcessConnections("java.lang.Integer.toString(((com.mchange.v2.c3p0.WrapperConnectionPoolDataSource)$0.getConnectionPoolDataSource()).getMaxIdleTimeExcessConnections())")
                .idleConnectionTestPeriod("java.lang.Integer.toString(((com.mchange.v2.c3p0.WrapperConnectionPoolDataSource)$0.getConnectionPoolDataSource()).getIdleConnectionTestPeriod())")
                .testConnectionOnCheckin("java.lang.Boolean.toString(((com.mchange.v2.c3p0.WrapperConnectionPoolDataSource)$0.getConnectionPoolDataSource()).isTestConnectionOnCheckin())")
                .testConnectionOnCheckout("java.lang.Boolean.toString(((com.mchange.v2.c3p0.WrapperConnectionPoolDataSource)$0.getConnectionPoolDataSource()).isTestConnectionOnCheckout())")
                .acquireRetryAttempts("java.lang.Integer.toString(((com.mchange.v2.c3p0.WrapperConnectionPoolDataSource)$0.getConnectionPoolDataSource()).getAcquireRetryAttempts())")
                .acquireRetryDelay("java.lang.Integer.toString(((com.mchange.v2.c3p0.WrapperConnectionPoolDataSource)$0.getConnectionPoolDataSource()).getAcquireRetryDelay())")
                .url("((com.mchange.v2.c3p0.impl.DriverManagerDataSourceBase)((com.mchange.v2.c3p0.WrapperConnectionPoolDataSource)$0.getConnectionPoolDataSource()).getNestedDataSource()).getJdbcUrl()")
                .build());
    }

    private static Map<SupportedPoolInterface, DruidPoolProfilingPoint> buildDruidMap() {
        // DRUID_CONNECTION reads the returned connection ($_) and DRUID_CLOSE the connection being
        // closed ($0); both carry the full data-source config.
        Map<SupportedPoolInterface, DruidPoolProfilingPoint> druidMap = new HashMap<>();

        addDruidConnection(druidMap);
        addDruidClose(druidMap);

        return druidMap;
    }

    private static void addDruidClose(Map<SupportedPoolInterface, DruidPoolProfilingPoint> druidMap) {
        // connectOwnerThread is the connection's own owner thread rather than the current thread,
        // and every config value is reached through getConnectionHolder().getDataSource() of the
        // closed connection.
        druidMap.put(SupportedPoolInterface.DRUID_CLOSE,
            DruidPoolProfilingPoint.builder().implementation("com.alibaba.druid.pool.DruidPooledConnection")
                .connectId("java.lang.Integer.toString(System.identityHashCode($0))")
                .physicalsConnectId("java.lang.Integer.toString(System.identityHashCode($0.getConnectionHolder()))")
                .connectStatus("\"close\"").connectedTimeMillis("java.lang.Long.toString(System.currentTimeMillis())")
                .connectOwnerThread("$0.getOwnerThread().getName()")
                .url("$0.getConnectionHolder().getDataSource().getUrl()")
                .initialSize("java.lang.Integer.toString($0.getConnectionHolder().getDataSource().getInitialSize())")
                .maxActive("java.lang.Integer.toString($0.getConnectionHolder().getDataSource().getMaxActive())")
                .maxWait("java.lang.Long.toString($0.getConnectionHolder().getDataSource().getMaxWait())")
                .minIdle("java.lang.Integer.toString($0.getConnectionHolder().getDataSource().getMinIdle())")
                .minEvictableIdleTimeMillis(
                    "java.lang.Long.toString($0.getConnectionHolder().getDataSource().getMinEvictableIdleTimeMillis())")
                .maxPoolPreparedStatementPerConnectionSize(
                    "java.lang.Integer.toString($0.getConnectionHolder().getDataSource().getMaxPoolPreparedStatementPerConnectionSize())")
                .removeAbandonedTimeout(
                    "java.lang.Integer.toString($0.getConnectionHolder().getDataSource().getRemoveAbandonedTimeout())")
                .timeBetweenEvictionRunsMillis(
                    "java.lang.Long.toString($0.getConnectionHolder().getDataSource().getTimeBetweenEvictionRunsMillis())")
                .testOnBorrow("java.lang.Boolean.toString($0.getConnectionHolder().getDataSource().isTestOnBorrow())")
                .testOnReturn("java.lang.Boolean.toString($0.getConnectionHolder().getDataSource().isTestOnReturn())")
                .testWhileIdle("java.lang.Boolean.toString($0.getConnectionHolder().getDataSource().isTestWhileIdle())")
                .build());
    }

    private static void addDruidConnection(Map<SupportedPoolInterface, DruidPoolProfilingPoint> druidMap) {
        // connectedTimeMillis is taken from the returned connection rather than the clock;
        // connectId and physicalsConnectId are identity hashes of the connection and of its
        // holder, and addAllConnection records that same holder hash as physicalId.
        druidMap.put(SupportedPoolInterface.DRUID_CONNECTION,
            DruidPoolProfilingPoint.builder().implementation("com.alibaba.druid.pool.DruidDataSource")
                .connectId("java.lang.Integer.toString(System.identityHashCode($_))")
                .physicalsConnectId("java.lang.Integer.toString(System.identityHashCode($_.getConnectionHolder()))")
                .connectStatus("\"connect\"")
                .connectedTimeMillis("java.lang.Long.toString($_.getConnectedTimeMillis())")
                .connectOwnerThread("$_.getOwnerThread().getName()").url("$_.getConnectionHolder().getDataSource().getUrl()")
                .initialSize("java.lang.Integer.toString($_.getConnectionHolder().getDataSource().getInitialSize())")
                .maxActive("java.lang.Integer.toString($_.getConnectionHolder().getDataSource().getMaxActive())")
                .maxWait("java.lang.Long.toString($_.getConnectionHolder().getDataSource().getMaxWait())")
                .minIdle("java.lang.Integer.toString($_.getConnectionHolder().getDataSource().getMinIdle())")
                .minEvictableIdleTimeMillis(
                    "java.lang.Long.toString($_.getConnectionHolder().getDataSource().getMinEvictableIdleTimeMillis())")
                .maxPoolPreparedStatementPerConnectionSize(
                    "java.lang.Integer.toString($_.getConnectionHolder().getDataSource().getMaxPoolPreparedStatementPerConnectionSize())")
                .removeAbandonedTimeout(
                    "java.lang.Integer.toString($_.getConnectionHolder().getDataSource().getRemoveAbandonedTimeout())")
                .timeBetweenEvictionRunsMillis(
                    "java.lang.Long.toString($_.getConnectionHolder().getDataSource().getTimeBetweenEvictionRunsMillis())")
                .testOnBorrow("java.lang.Boolean.toString($_.getConnectionHolder().getDataSource().isTestOnBorrow())")
                .testOnReturn("java.lang.Boolean.toString($_.getConnectionHolder().getDataSource().isTestOnReturn())")
                .testWhileIdle("java.lang.Boolean.toString($_.getConnectionHolder().getDataSource().isTestWhileIdle())")
                .build());
    }

    /**
     * Creates one ProfilingPoint per vendor and interface key and, for each hooked method of that
     * key, fills it through handlingProfileMethod before adding it to command; with the singleton
     * lists each point is added once. A null command returns with nothing done. Order follows
     * iteration of two HashMaps, which is unspecified, so the order of points in the command is
     * not fixed.
     */
    private void appendSpecifiedPoolProfilingPoints(ProfileCommand.Builder command, boolean hasStackTrace) {
        if (command == null) {
            return;
        }
        supportedPoolProfilingVendorSettings.forEach((poolVendor, value) -> value.entrySet().forEach(action -> {
            SupportedPoolInterface key = action.getKey();
            // A new builder per key keeps class names and methods of different interfaces apart.
            ProfilingPoint.Builder profilingPoint = ProfilingPoint.newBuilder();
            profilingPoint.setStackTraceSwitch(hasStackTrace);
            // get returns null for a key absent from supportedProfilingInterfaces, and forEach
            // would then throw NullPointerException; each key in the vendor maps has an entry.
            supportedProfilingInterfaces.get(key).forEach(advancedPoolProfiledMethodInfo -> {
                // The stack depth is read from command here, so the caller must have set it on the
                // builder before this runs.
                ProfilingHandlerInfo profilingHandlerInfo = new ProfilingHandlerInfo(
                    poolVendor, action, key, profilingPoint, advancedPoolProfiledMethodInfo,
                    command.getStackDepthNum());
                handlingProfileMethod(profilingHandlerInfo);
                // Added after the handler call, so the point carries the class name and methods
                // the handler set.
                command.addProfilingPoints(profilingPoint);
            });
        }));
    }

    /**
     * The instanceof checks guard each cast because the settings map is typed with a wildcard. A
     * setting of an unexpected type leaves the point with only its stack-trace switch, and the
     * caller still adds it.
     */
    private void handlingProfileMethod(ProfilingHandlerInfo profilingHandlerInfo) {
        ProfiledMethodInfo methodInfo = profilingHandlerInfo.getAdvancedPoolProfiledMethodInfo().getMethodInfo();
        Object value = profilingHandlerInfo.getAction().getValue();
        ProfilingPoint.Builder profilingPoint = profilingHandlerInfo.getProfilingPoint();
        SupportedPoolInterface key = profilingHandlerInfo.getKey();
        switch (profilingHandlerInfo.getPoolVendor()){
            case HIKARI:
                if (value instanceof HikariPoolProfilingPoint) {
                    HikariPoolProfilingPoint valueHikari = (HikariPoolProfilingPoint) value;
                    hikariProfiledMethod(key, methodInfo, valueHikari, profilingPoint);
                }
                break;
            case DBCP:
                if (value instanceof DbcpPoolProfilingPoint) {
                    DbcpPoolProfilingPoint valueDbcp = (DbcpPoolProfilingPoint) value;
                    dbcpProfiledMethod(key, methodInfo, valueDbcp, profilingPoint);
                }
                break;
            case C3P0:
                if (value instanceof C3P0PoolProfilingPoint) {
                    C3P0PoolProfilingPoint c3p0Point = (C3P0PoolProfilingPoint) value;
                    c3p0ProfiledMethod(key, methodInfo, c3p0Point, profilingPoint);
                }
                break;
            case DRUID:
                if (value instanceof DruidPoolProfilingPoint) {
                    DruidPoolProfilingPoint druidPoint = (DruidPoolProfilingPoint) value;
                    druidProfiledMethod(key, methodInfo, druidPoint, profilingPoint);
                }
                break;
            // Any other SupportedVendor value adds nothing to the point.
            default:
                break;
        }
    }

    /**
     * Both Druid keys get the same two attributes, poolType holding the config map under druid and
     * connectOwnerThread holding the connect map; only addAllConnection differs by key. The
     * poolType value keeps its quotes, like the quoted connect and close literals in the settings.
     */
    private void druidProfiledMethod(SupportedPoolInterface key, ProfiledMethodInfo profiledMethodInfo,
        DruidPoolProfilingPoint setting, ProfilingPoint.Builder profilingPoint) {
        profilingPoint.setClassName(setting.getImplementation());
        Attribute.Builder config = Attribute.newBuilder().setName("poolType").setValue("\"druid\"")
            .putMap("druid",
                MapVal.newBuilder().putVal("url", setting.getUrl()).putVal("minIdle", setting.getMinIdle())
                    .putVal("initialSize", setting.getInitialSize()).putVal("maxActive", setting.getMaxActive())
                    .putVal("maxWait", setting.getMaxWait())
                    .putVal("minEvictableIdleTimeMillis", setting.getMinEvictableIdleTimeMillis())
                    .putVal("timeBetweenEvictionRunsMillis", setting.getTimeBetweenEvictionRunsMillis())
                    .putVal("removeAbandonedTimeout", setting.getRemoveAbandonedTimeout())
                    .putVal("maxPoolPreparedStatementPerConnectionSize",
                        setting.getMaxPoolPreparedStatementPerConnectionSize())
                    .putVal("testOnBorrow", setting.getTestOnBorrow()).putVal("testOnReturn", setting.getTestOnReturn())
                    .putVal("testWhileIdle", setting.getTestWhileIdle()).build());
        // setIgnoreFilter(true) is set on every method built by the vendor builders in this class.
        ProfiledMethod.Builder profiledMethod = ProfiledMethod.newBuilder().setMethodName(profiledMethodInfo.getMethod())
            .setSignature(profiledMethodInfo.getSignature()).setIgnoreFilter(true);
        profiledMethod.addAttributes(config);
        // This attribute's own value is the current thread's name, while the connectOwnerThread in
        // its map comes from the setting, which for Druid is the connection's owner thread.
        Attribute.Builder connect = Attribute.newBuilder().setName("connectOwnerThread")
            .setValue("Thread.currentThread().getName()").putMap("connect",
                MapVal.newBuilder().putVal("connectId", setting.getConnectId())
                    .putVal("physicalsConnectId", setting.getPhysicalsConnectId())
                    .putVal("connectStatus", setting.getConnectStatus())
                    .putVal("connectedTimeMillis", setting.getConnectedTimeMillis())
                    .putVal("connectOwnerThread", setting.getConnectOwnerThread()).build());
        profiledMethod.addAttributes(connect);
        // Runs after both attributes are added; it appends the extension attributes and sets the
        // ext key.
        addAllConnection(key, profiledMethod);
        profilingPoint.addProfiledMethods(profiledMethod);
    }

    /**
     * For DRUID_CONNECTION it records the data source's connections field and the holder hash of
     * the returned connection, and sets afterNeed because $_ is read and the return value exists
     * only after the call. For the other Druid key, DRUID_CLOSE, it takes the holder hash from $0.
     * Either way the ext key is DRUID.
     */
    private void addAllConnection(SupportedPoolInterface key, ProfiledMethod.Builder profiledMethod) {
        if (key.equals(SupportedPoolInterface.DRUID_CONNECTION)) {
            Attribute collectConnections = Attribute.newBuilder().setName("poolConnections").setValue("$0.connections")
                .setIsExtAttribute(true).build();
            Attribute updateConnection = Attribute.newBuilder().setName("physicalId")
                .setValue("java.lang.String.valueOf(System.identityHashCode($_.getConnectionHolder()))")
                .setIsExtAttribute(true).build();
            profiledMethod.addAttributes(collectConnections);
            profiledMethod.addAttributes(updateConnection);
            profiledMethod.setAfterNeed(true);
        } else {
            Attribute updateConnection = Attribute.newBuilder().setName("physicalId")
                .setValue("java.lang.String.valueOf(System.identityHashCode($0.getConnectionHolder()))")
                .setIsExtAttribute(true).build();
            profiledMethod.addAttributes(updateConnection);
        }
        profiledMethod.setExtKey(EventExtEnum.DRUID.name());
    }

    /**
     * The three C3P0 keys get different attributes: a connect event, a close event made only of
     * extension attributes, and otherwise the pool config; all share the C3P0 ext key.
     */
    private void c3p0ProfiledMethod(SupportedPoolInterface key, ProfiledMethodInfo profiledMethodInfo,
        C3P0PoolProfilingPoint setting, ProfilingPoint.Builder profilingPoint) {
        profilingPoint.setClassName(setting.getImplementation());
        ProfiledMethod.Builder profiledMethod = ProfiledMethod.newBuilder().setMethodName(profiledMethodInfo.getMethod())
            .setSignature(profiledMethodInfo.getSignature()).setIgnoreFilter(true);
        if (key.equals(SupportedPoolInterface.C3P0_CONNECTION)) {
            Attribute.Builder connect = Attribute.newBuilder().setName("poolType").setValue("\"c3p0\"")
                .putMap("connect", createMapVal(setting));
            // buildGetAllC3P0Connection appends extension attributes to the same method after the
            // connect attribute.
            profiledMethod.addAttributes(connect.build());
            buildGetAllC3P0Connection(profiledMethod);
        } else if (key.equals(SupportedPoolInterface.C3P0_CLOSE)) {
            // The close event has no poolType attribute; sessionId hashes the closed proxy itself
            // and physicalId the physical connection behind its parentPooledConnection, the same
            // expression as the C3P0_CLOSE setting.
            Attribute sessionId = Attribute.newBuilder().setName("sessionId")
                .setValue("java.lang.Integer.toString(System.identityHashCode($0))").setIsExtAttribute(true).build();
            profiledMethod.addAttributes(sessionId);
            Attribute physicalId = Attribute.newBuilder().setName("physicalId").setValue(
                    "java.lang.Integer.toString(System.identityHashCode($0.parentPooledConnection.getPhysicalConnection()))")
                .setIsExtAttribute(true).build();
            profiledMethod.addAttributes(physicalId);
            Attribute connectOwnerThread = Attribute.newBuilder().setName("connectOwnerThread")
                .setValue("Thread.currentThread().getName()").setIsExtAttribute(true).build();
            profiledMethod.addAttributes(connectOwnerThread);
            // String.valueOf of the long gives the same text as the Long.toString used in the
            // settings.
            Attribute connectedTimeMillis = Attribute.newBuilder().setName("connectedTimeMillis")
                .setValue("String.valueOf(System.currentTimeMillis())").setIsExtAttribute(true).build();
            profiledMethod.addAttributes(connectedTimeMillis);
        } else {
            // Reached for C3P0_CONFIG, the remaining key in buildC3P0Map; afterNeed is set on this
            // method.
            Attribute.Builder config = Attribute.newBuilder().setName("poolType").setValue("\"c3p0\"")
                .putMap("c3p0", createC3P0Config(setting));
            profiledMethod.addAttributes(config.build()).setAfterNeed(true);
        }
        profiledMethod.setExtKey(EventExtEnum.C3P0.name());
        profilingPoint.addProfiledMethods(profiledMethod);
    }

    /**
     * Keys are the names reported for the c3p0 config; values are the expression strings copied
     * from the setting unchanged.
     */
    private MapVal createC3P0Config(C3P0PoolProfilingPoint setting) {
        return MapVal.newBuilder().putVal("url", setting.getUrl()).putVal("initialPoolSize", setting.getInitialPoolSize())
            .putVal("maxPoolSize", setting.getMaxPoolSize()).putVal("minPoolSize", setting.getMinPoolSize())
            .putVal("acquireIncrement", setting.getAcquireIncrement()).putVal("maxIdleTime", setting.getMaxIdleTime())
            .putVal("maxConnectorAge", setting.getMaxConnectorAge())
            .putVal("maxIdleTimeExcessConnections", setting.getMaxIdleTimeExcessConnections())
            .putVal("idleConnectionTestPeriod", setting.getIdleConnectionTestPeriod())
            .putVal("testConnectionOnCheckin", setting.getTestConnectionOnCheckin())
            .putVal("testConnectionOnCheckout", setting.getTestConnectionOnCheckout())
            .putVal("acquireRetryAttempts", setting.getAcquireRetryAttempts())
            .putVal("acquireRetryDelay", setting.getAcquireRetryDelay()).build();
    }

    /**
     * Unlike the DBCP and Hikari builders, connectStatus comes from the setting, which for
     * C3P0_CONNECTION is the quoted connect literal.
     */
    private MapVal createMapVal(C3P0PoolProfilingPoint setting) {
        return MapVal.newBuilder().putVal("connectId", setting.getConnectId())
            .putVal("physicalsConnectId", setting.getPhysicalsConnectId())
            .putVal("connectStatus", setting.getConnectStatus())
            .putVal("connectedTimeMillis", setting.getConnectedTimeMillis())
            .putVal("connectOwnerThread", setting.getConnectOwnerThread()).build();
    }

    /**
     * Records the pool's rp field, and the identity hashes of the returned PooledConnection's
     * logical and physical connections as sessionId and physicalId; these read $_, so afterNeed is
     * set.
     */
    private void buildGetAllC3P0Connection(ProfiledMethod.Builder profiledMethod) {
        Attribute poolConnections = Attribute.newBuilder().setName("poolConnections").setValue("$0.rp")
            .setIsExtAttribute(true).build();
        profiledMethod.addAttributes(poolConnections);
        Attribute sessionId = Attribute.newBuilder().setName("sessionId")
            .setValue("java.lang.Integer.toString(System.identityHashCode($_.getConnection()))").setIsExtAttribute(true)
            .build();
        profiledMethod.addAttributes(sessionId);
        Attribute physicalId = Attribute.newBuilder().setName("physicalId").setValue(
                "java.lang.Integer.toString(System.identityHashCode(((com.mchange.v2.c3p0.impl.NewPooledConnection)$_).getPhysicalConnection()))")
            .setIsExtAttribute(true).build();
        profiledMethod.addAttributes(physicalId);
        profiledMethod.setAfterNeed(true);
    }

    /**
     * One ProfiledMethod is offered to three processors, each adding it to the point only for its
     * own keys. Every key is handled by exactly one branch, so the method is added at most once,
     * and not at all for the two constructor keys, which add a ProfiledConstructor instead.
     */
    private void dbcpProfiledMethod(SupportedPoolInterface key, ProfiledMethodInfo profiledMethodInfo,
        DbcpPoolProfilingPoint setting, ProfilingPoint.Builder profilingPoint) {
        profilingPoint.setClassName(setting.getImplementation());
        ProfiledMethod.Builder profiledMethod = ProfiledMethod.newBuilder().setMethodName(profiledMethodInfo.getMethod())
            .setSignature(profiledMethodInfo.getSignature()).setIgnoreFilter(true);
        processDbcpConnectionPoints(key, profiledMethodInfo, setting, profilingPoint, profiledMethod);

        processDbcpConfigPoints(key, setting, profilingPoint, profiledMethod);

        processDbcpClosePoints(key, setting, profilingPoint, profiledMethod);
    }

    /**
     * processNewDbcpConfigPoints is called for every key because it does its own key checks;
     * DBCP_CONFIG matches none of its keys, so the method is never added twice.
     */
    private void processDbcpConfigPoints(SupportedPoolInterface key, DbcpPoolProfilingPoint setting, ProfilingPoint.Builder profilingPoint, ProfiledMethod.Builder profiledMethod) {
        if (key.equals(SupportedPoolInterface.DBCP_CONFIG)) {
            Attribute config = Attribute.newBuilder().setName("poolType").setValue("\"dbcp\"")
                    .putMap("dbcp", MapVal.newBuilder().putVal("url", setting.getUrl())
                            .putVal("initialSize", setting.getInitialSize())
                            .putVal("maxWaitMillis", setting.getMaxWait())
                            .putVal("minIdle", setting.getMinIdle())
                            .putVal("maxTotal", setting.getMaxTotal()).putVal("maxIdle", setting.getMaxIdle())
                            .putVal("driverClassName", setting.getDriverClassName())
                            .putVal("removeAbandonedTimeout", setting.getRemoveAbandonedTimeout())
                            .putVal("testOnBorrow", setting.getTestOnBorrow())
                            .putVal("testOnReturn", setting.getTestOnReturn())
                            .putVal("testWhileIdle", setting.getTestWhileIdle())
                            .putVal("timeBetweenEvictionRunsMillis", setting.getTimeBetweenEvictionRunsMillis())
                            .putVal("minEvictableIdleTimeMillis", setting.getMinEvictableIdleTimeMillis())
                            .putVal("softMinEvictableIdleTimeMillis", setting.getSoftMinEvictableIdleTimeMillis())
                            .putVal("numTestsPerEvictionRun", setting.getNumTestsPerEvictionRun())
                            .putVal("logAbandoned", setting.getLogAbandoned())
                            .build()).build();
            profiledMethod.addAttributes(config);
            profilingPoint.addProfiledMethods(profiledMethod);
        }
        processNewDbcpConfigPoints(key, setting, profilingPoint, profiledMethod);
    }

    /**
     * Both generic-pool keys record a reduced config map, set afterNeed, and add an extension
     * attribute url whose value is $0, the pool object itself, under ext key DBCP_URL.
     */
    private void processNewDbcpConfigPoints(SupportedPoolInterface key, DbcpPoolProfilingPoint setting, ProfilingPoint.Builder profilingPoint, ProfiledMethod.Builder profiledMethod) {
        if (key.equals(SupportedPoolInterface.DBCP_GENERIC_OBJECT_POOL_CONFIG)) {
            Attribute config = Attribute.newBuilder().setName("poolType").setValue("\"dbcp\"")
                    .putMap("dbcp", MapVal.newBuilder().putVal("minIdle", setting.getMinIdle())
                            .putVal("maxWait", setting.getMaxWait())
                            .putVal("maxTotal", setting.getMaxTotal()).putVal("maxIdle", setting.getMaxIdle())
                            .putVal("testOnBorrow", setting.getTestOnBorrow())
                            .putVal("testOnReturn", setting.getTestOnReturn())
                            .putVal("testWhileIdle", setting.getTestWhileIdle())
                            .putVal("timeBetweenEvictionRunsMillis", setting.getTimeBetweenEvictionRunsMillis())
                            .putVal("minEvictableIdleTimeMillis", setting.getMinEvictableIdleTimeMillis())
                            .putVal("softMinEvictableIdleTimeMillis", setting.getSoftMinEvictableIdleTimeMillis())
                            .putVal("numTestsPerEvictionRun", setting.getNumTestsPerEvictionRun())
                            .putVal("logAbandoned", setting.getLogAbandoned())
                            .build()).build();
            profiledMethod.addAttributes(config).setAfterNeed(true);
            buildDbcpConfigAttribute(profiledMethod, "url", "$0", EventExtEnum.DBCP_URL);
            profilingPoint.addProfiledMethods(profiledMethod);
        }
        if (key.equals(SupportedPoolInterface.DBCP_GENERIC_KEYED_OBJECT_POOL_CONFIG)) {
            Attribute config = Attribute.newBuilder().setName("poolType").setValue("\"dbcp\"")
                    .putMap("dbcp", MapVal.newBuilder()
                            .putVal("maxWait", setting.getMaxWait())
                            .putVal("maxTotal", setting.getMaxTotal())
                            .putVal("testOnBorrow", setting.getTestOnBorrow())
                            .putVal("testOnReturn", setting.getTestOnReturn())
                            .putVal("testWhileIdle", setting.getTestWhileIdle())
                            .putVal("timeBetweenEvictionRunsMillis", setting.getTimeBetweenEvictionRunsMillis())
                            .putVal("minEvictableIdleTimeMillis", setting.getMinEvictableIdleTimeMillis())
                            .putVal("softMinEvictableIdleTimeMillis", setting.getSoftMinEvictableIdleTimeMillis())
                            .putVal("numTestsPerEvictionRun", setting.getNumTestsPerEvictionRun())
                            .build()).build();
            profiledMethod.addAttributes(config).setAfterNeed(true);
            buildDbcpConfigAttribute(profiledMethod, "url", "$0", EventExtEnum.DBCP_URL);
            profilingPoint.addProfiledMethods(profiledMethod);
        }
    }

    /**
     * Adds one extension attribute and sets the ext key; a later call on the same builder replaces
     * the ext key set here.
     */
    private void buildDbcpConfigAttribute(ProfiledMethod.Builder profiledMethod, String name, String value,
        EventExtEnum extEnum) {
        Attribute url = Attribute.newBuilder().setName(name).setValue(value).setIsExtAttribute(true).build();
        profiledMethod.addAttributes(url);
        profiledMethod.setExtKey(extEnum.name());
    }

    /**
     * For the two guard-wrapper keys it registers the wrapper constructor named by the descriptor
     * with fixed expressions: connectId is the wrapper's hashCode() and physicalsConnectId the
     * hashCode() of getDelegateInternal(). The instance-key case hooks getConnection instead.
     */
    private void processDbcpConnectionPoints(SupportedPoolInterface key, ProfiledMethodInfo profiledMethodInfo,
        DbcpPoolProfilingPoint setting, ProfilingPoint.Builder profilingPoint, ProfiledMethod.Builder profiledMethod) {
        if (key.equals(SupportedPoolInterface.DBCP_CONNECTION) || key.equals(
            SupportedPoolInterface.DBCP_DRIVER_MANAGER_CONNECTION)) {
            ProfiledConstructor.Builder profiledConstructor = ProfiledConstructor.newBuilder()
                .setSignature(profiledMethodInfo.getSignature());
            Attribute.Builder connect = Attribute.newBuilder().setName("poolType").setValue("\"dbcp\"")
                .putMap("connect",
                    MapVal.newBuilder().putVal("connectId", "String.valueOf($0.hashCode())")
                        .putVal("physicalsConnectId", "String.valueOf($0.getDelegateInternal().hashCode())")
                        .putVal("connectStatus", "\"connect\"")
                        .putVal("connectedTimeMillis", "java.lang.Long.toString(System.currentTimeMillis())")
                        .putVal("connectOwnerThread", "Thread.currentThread().getName()").build());
            profiledConstructor.addAttributes(connect);
            profilingPoint.addProfiledConstructors(profiledConstructor);
        }
        // The connect map leaves out physicalsConnectId; the returned connection ($_) is sent as
        // an extension attribute under DBCP_PHYSICALS_CONNECT_ID, and afterNeed is set because $_
        // is read.
        if (key.equals(SupportedPoolInterface.DBCP_INSTANCE_KEY_CONNECTION)) {
            Attribute.Builder connect = Attribute.newBuilder().setName("poolType").setValue("\"dbcp\"")
                .putMap("connect",
                    MapVal.newBuilder().putVal("connectId", setting.getConnectId())
                        .putVal("connectStatus", setting.getConnectStatus())
                        .putVal("connectedTimeMillis", setting.getConnectedTimeMillis())
                        .putVal("connectOwnerThread", setting.getConnectOwnerThread()).build());
            profiledMethod.addAttributes(connect.build()).setAfterNeed(true);
            buildDbcpConfigAttribute(profiledMethod, "physicalsConnectId",
                "$_", EventExtEnum.DBCP_PHYSICALS_CONNECT_ID);
            profilingPoint.addProfiledMethods(profiledMethod);
        }
    }

    /**
     * DBCP_CLOSE and DBCP_CONNECTION_IMPL_CLOSE share the close map with connectStatus fixed to
     * close; only ConnectionImpl also sets afterNeed and sends $0 as the physicalsConnectId
     * extension attribute. Keys handled elsewhere fall to default and add nothing here.
     */
    private void processDbcpClosePoints(SupportedPoolInterface key, DbcpPoolProfilingPoint setting,
        ProfilingPoint.Builder profilingPoint, ProfiledMethod.Builder profiledMethod) {
        switch (key){
            case DBCP_CLOSE:
            case DBCP_CONNECTION_IMPL_CLOSE:
                Attribute.Builder close = Attribute.newBuilder().setName("poolType").setValue("\"dbcp\"")
                    .putMap("connect",
                        MapVal.newBuilder().putVal("connectId", setting.getConnectId())
                            .putVal("physicalsConnectId", setting.getPhysicalsConnectId())
                            .putVal("connectStatus", "\"close\"")
                            .putVal("connectedTimeMillis", setting.getConnectedTimeMillis())
                            .putVal("connectOwnerThread", setting.getConnectOwnerThread()).build());
                close.build();
                profiledMethod.addAttributes(close);
                if(key.equals(SupportedPoolInterface.DBCP_CONNECTION_IMPL_CLOSE)) {
                    profiledMethod.setAfterNeed(true);
                    buildDbcpConfigAttribute(profiledMethod, "physicalsConnectId",
                            "$0", EventExtEnum.DBCP_PHYSICALS_CONNECT_ID);
                }
                profilingPoint.addProfiledMethods(profiledMethod);
                break;
            case DBCP_ALL_CONNECTIONS_BORROW_OBJECT:
                // The HashMap copy constructor snapshots the pool's allObjects when the expression
                // runs, so entries the pool adds or removes afterwards do not change the recorded
                // map.
                Attribute.Builder open = Attribute.newBuilder().setName("poolConnections")
                        .setValue("new java.util.HashMap(" + "$0" + ".allObjects)").setIsExtAttribute(true);
                open.build();
                profiledMethod.addAttributes(open).setAfterNeed(true);
                profiledMethod.setExtKey(EventExtEnum.DBCP.name());
                profilingPoint.addProfiledMethods(profiledMethod);
                break;
            default:break;
        }
    }

    /**
     * Unlike the other vendors, the method is added to the point after the key checks whatever the
     * key. Only HIKARI_CONNECTION and HIKARI_ALL_CONNECTIONS_BORROW set afterNeed.
     */
    private void hikariProfiledMethod(SupportedPoolInterface key, ProfiledMethodInfo profiledMethodInfo,
        HikariPoolProfilingPoint setting, ProfilingPoint.Builder profilingPoint) {
        profilingPoint.setClassName(setting.getImplementation());
        ProfiledMethod.Builder profiledMethod = ProfiledMethod.newBuilder().setMethodName(profiledMethodInfo.getMethod())
            .setSignature(profiledMethodInfo.getSignature()).setIgnoreFilter(true);
        // connectStatus is fixed to connect; afterNeed is set because the connect expressions read
        // $_.
        if (key.equals(SupportedPoolInterface.HIKARI_CONNECTION)) {
            Attribute.Builder connect = Attribute.newBuilder().setName("poolType").setValue("\"hikari\"")
                .putMap("connect", MapVal.newBuilder().putVal("connectId", setting.getConnectId())
                    .putVal("physicalsConnectId", setting.getPhysicalsConnectId())
                    .putVal("connectStatus", "\"connect\"")
                    .putVal("connectedTimeMillis", setting.getConnectedTimeMillis())
                    .putVal("connectOwnerThread", setting.getConnectOwnerThread()).build());
            profiledMethod.addAttributes(connect).setAfterNeed(true);
        }
        // The config expressions read only $0.config, and no afterNeed is set for this key.
        if (key.equals(SupportedPoolInterface.HIKARI_CONFIG)) {
            Attribute.Builder config = Attribute.newBuilder().setName("poolType").setValue("\"hikari\"")
                .putMap("hikari",
                    MapVal.newBuilder().putVal("url", setting.getUrl()).putVal("minimumIdle", setting.getMinimumIdle())
                        .putVal("maximumPoolSize", setting.getMaximumPoolSize())
                        .putVal("maxLifetime", setting.getMaxLifetime())
                        .putVal("idleTimeout", setting.getIdleTimeout())
                        .putVal("connectionTimeout", setting.getConnectionTimeout())
                        .putVal("driverClassName", setting.getDriverClassName()).build());
            profiledMethod.addAttributes(config.build());
        }
        // The close expressions read $0, the ProxyConnection being closed, with connectStatus
        // fixed to close.
        if (key.equals(SupportedPoolInterface.HIKARI_CLOSE)) {
            Attribute.Builder close = Attribute.newBuilder().setName("poolType").setValue("\"hikari\"")
                .putMap("connect",
                    MapVal.newBuilder().putVal("connectId", setting.getConnectId())
                        .putVal("physicalsConnectId", setting.getPhysicalsConnectId())
                        .putVal("connectStatus", "\"close\"")
                        .putVal("connectedTimeMillis", setting.getConnectedTimeMillis())
                        .putVal("connectOwnerThread", setting.getConnectOwnerThread()).build());
            profiledMethod.addAttributes(close.build());
        }
        // Records a reference to the ConcurrentBag's sharedList field under ext key HIKARI, not a
        // copy as in the DBCP borrowObject point.
        if (key.equals(SupportedPoolInterface.HIKARI_ALL_CONNECTIONS_BORROW)) {
            Attribute.Builder open = Attribute.newBuilder().setName("poolConnections").setValue("$0.sharedList")
                .setIsExtAttribute(true);
            profiledMethod.addAttributes(open.build()).setAfterNeed(true);
            profiledMethod.setExtKey(EventExtEnum.HIKARI.name());
        }
        profilingPoint.addProfiledMethods(profiledMethod);
    }

    /**
     * The stack depth must be set on the new builder before appendSpecifiedPoolProfilingPoints
     * runs, since each ProfilingHandlerInfo reads it from there. Only the generated points are
     * returned; the type and threshold set here do not leave the method.
     */
    @Override public List<ProfilingPoint> getProfilingPointsList(ProfileCommand profileCommand) {
        ProfileCommand.Builder command = ProfileCommand.newBuilder().setStackDepthNum(profileCommand.getStackDepthNum())
            .setType(ProfileType.CPU_CONNECT_POOL_METHOD).setThreshold(profileCommand.getThreshold());
        appendSpecifiedPoolProfilingPoints(command, profileCommand.getStackTraceSwitch());
        return command.build().getProfilingPointsList();
    }
}
