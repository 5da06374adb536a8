/*
 * Builds the JDBC statement profiling points for a profile command from static tables. These hold
 * method lists per statement interface kind and, for each vendor, the class and SQL-source
 * expression of every kind it supports. getProfilingPointsList starts a CPU_JDBC_METHOD command
 * with the request threshold and passes it to appendSpecifiedJdbcProfilingPoints, either once for
 * the requested vendor or, for GENERIC, once per other vendor. Each point targets one class or
 * interface, and each of its methods carries a single "sql" attribute holding that vendor's
 * expression text. The tables are filled during class initialisation and only read afterwards.
 */
package com.huawei.thor.profiler.profiling.strategy.helper;

import com.huawei.thor.profiler.message.Attribute;
import com.huawei.thor.profiler.message.ProfileCommand;
import com.huawei.thor.profiler.message.ProfileType;
import com.huawei.thor.profiler.message.ProfiledMethod;
import com.huawei.thor.profiler.message.ProfilingPoint;
import com.huawei.thor.profiler.message.SupportedVendor;
import com.huawei.thor.profiler.profiling.ProfiledMethodInfo;
import com.huawei.thor.profiler.profiling.jdbc.JdbcProfilingPoint;
import com.huawei.thor.profiler.profiling.jdbc.SupportedJdbcInterface;
import com.huawei.thor.profiler.profiling.strategy.ProfilingPointsStrategy;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class ProfilingPointsJdbcHelper  extends ProfilingPointsStrategy {
    /**
     * Filled by the static block below; static initialisers run in textual order, so this map
     * already exists when the block writes into it.
     */
    private static Map<SupportedVendor,  Map<SupportedJdbcInterface,JdbcProfilingPoint>> supportedJdbcProfilingVendorSettings = new HashMap<>();
    /**
     * The three no-argument execute variants, shared by all three prepared-statement kinds.
     */
    private static List<ProfiledMethodInfo> preparedStatementProfiledMethodInfoList = Arrays.asList(
            new ProfiledMethodInfo("execute", "()Z"),
            new ProfiledMethodInfo("executeQuery", "()Ljava/sql/ResultSet;"),
            new ProfiledMethodInfo("executeUpdate", "()I")
    );

    /**
     * Thirteen overloads taking the SQL text as first argument, shared by both plain statement
     * kinds: four execute, one executeQuery, four executeUpdate and four executeLargeUpdate.
     */
    private static  List<ProfiledMethodInfo> statementProfiledMethodInfoList = Arrays.asList(
            new ProfiledMethodInfo("execute", "(Ljava/lang/String;)Z"),
            new ProfiledMethodInfo("execute", "(Ljava/lang/String;I)Z"),
            new ProfiledMethodInfo("execute", "(Ljava/lang/String;[I)Z"),
            new ProfiledMethodInfo("execute", "(Ljava/lang/String;[Ljava/lang/String;)Z"),
            new ProfiledMethodInfo("executeQuery", "(Ljava/lang/String;)Ljava/sql/ResultSet;"),
            new ProfiledMethodInfo("executeUpdate", "(Ljava/lang/String;)I"),
            new ProfiledMethodInfo("executeUpdate", "(Ljava/lang/String;I)I"),
            new ProfiledMethodInfo("executeUpdate", "(Ljava/lang/String;[I)I"),
            new ProfiledMethodInfo("executeUpdate", "(Ljava/lang/String;[Ljava/lang/String;)I"),
            new ProfiledMethodInfo("executeLargeUpdate", "(Ljava/lang/String;)J"),
            new ProfiledMethodInfo("executeLargeUpdate", "(Ljava/lang/String;I)J"),
            new ProfiledMethodInfo("executeLargeUpdate", "(Ljava/lang/String;[I)J"),
            new ProfiledMethodInfo("executeLargeUpdate", "(Ljava/lang/String;[Ljava/lang/String;)J")
    );

    /**
     * Every interface kind used as a key in any vendor map has an entry here, so the lookup in
     * appendSpecifiedJdbcProfilingPoints finds a list. The lists are shared instances, so one list
     * serves every kind mapped to it.
     */
    private static Map<SupportedJdbcInterface, List<ProfiledMethodInfo>> supportedProfilingInterfaces = new HashMap<SupportedJdbcInterface, List<ProfiledMethodInfo>>() {
        {
            this.put(SupportedJdbcInterface.PREPARED_STATEMENT, preparedStatementProfiledMethodInfoList);
            this.put(SupportedJdbcInterface.PREPARED_STATEMENT_JDBC_6, preparedStatementProfiledMethodInfoList);
            this.put(SupportedJdbcInterface.PREPARED_STATEMENT_JDBC_5, preparedStatementProfiledMethodInfoList);
            this.put(SupportedJdbcInterface.STATEMENT, statementProfiledMethodInfoList);
            this.put(SupportedJdbcInterface.STATEMENT_5, statementProfiledMethodInfoList);

        }
    };
    static {

        // GENERIC lists the java.sql interfaces themselves; when GENERIC is requested,
        // getProfilingPointsList skips this entry and uses the specific vendors instead.
        Map<SupportedJdbcInterface, JdbcProfilingPoint> genericPointMap = new HashMap<>();
        genericPointMap.put(SupportedJdbcInterface.PREPARED_STATEMENT, new JdbcProfilingPoint("java.sql.PreparedStatement", "$0.toString()"));
        genericPointMap.put(SupportedJdbcInterface.STATEMENT, new JdbcProfilingPoint("java.sql.Statement", "$1.toString()"));
        supportedJdbcProfilingVendorSettings.put(SupportedVendor.GENERIC, genericPointMap);

        // MYSQL is the only vendor registering all five kinds, covering two package layouts of its
        // driver classes, so it yields five points.
        Map<SupportedJdbcInterface, JdbcProfilingPoint> mysqlPointMap = new HashMap<>();
        mysqlPointMap.put(SupportedJdbcInterface.PREPARED_STATEMENT, new JdbcProfilingPoint("com.mysql.cj.jdbc.ClientPreparedStatement", "asSql()"));
        mysqlPointMap.put(SupportedJdbcInterface.PREPARED_STATEMENT_JDBC_6, new JdbcProfilingPoint("com.mysql.cj.jdbc.PreparedStatement", "asSql()"));
        mysqlPointMap.put(SupportedJdbcInterface.PREPARED_STATEMENT_JDBC_5, new JdbcProfilingPoint("com.mysql.jdbc.PreparedStatement", "asSql()"));
        mysqlPointMap.put(SupportedJdbcInterface.STATEMENT, new JdbcProfilingPoint("com.mysql.cj.jdbc.StatementImpl", "$1"));
        mysqlPointMap.put(SupportedJdbcInterface.STATEMENT_5, new JdbcProfilingPoint("com.mysql.jdbc.StatementImpl", "$1"));
        supportedJdbcProfilingVendorSettings.put(SupportedVendor.MYSQL, mysqlPointMap);

        // Each vendor from here on registers one prepared-statement class and one plain-statement
        // class, so each yields two points.
        Map<SupportedJdbcInterface, JdbcProfilingPoint> gaussDBPointMap = new HashMap<>();
        gaussDBPointMap.put(SupportedJdbcInterface.PREPARED_STATEMENT, new JdbcProfilingPoint("com.huawei.gauss.jdbc.inner.GaussPrepareStmtImpl", "orginalSql"));
        gaussDBPointMap.put(SupportedJdbcInterface.STATEMENT, new JdbcProfilingPoint("com.huawei.gauss.jdbc.inner.GaussStatementImpl", "$1"));
        supportedJdbcProfilingVendorSettings.put(SupportedVendor.GAUSSDB, gaussDBPointMap);

        Map<SupportedJdbcInterface, JdbcProfilingPoint> postgreSqlPointMap = new HashMap<>();
        postgreSqlPointMap.put(SupportedJdbcInterface.PREPARED_STATEMENT, new JdbcProfilingPoint("org.postgresql.jdbc.PgPreparedStatement", "preparedQuery.query.getNativeSql()"));
        postgreSqlPointMap.put(SupportedJdbcInterface.STATEMENT, new JdbcProfilingPoint("org.postgresql.jdbc.PgStatement", "$1"));
        supportedJdbcProfilingVendorSettings.put(SupportedVendor.POSTGRESQL, postgreSqlPointMap);

        Map<SupportedJdbcInterface, JdbcProfilingPoint> h2PointMap = new HashMap<>();
        // After Java unescaping, the stored text holds a null check and a replaceAll call with its
        // own quoted pattern, so any edit must keep both the Java escaping and the inner quoting
        // balanced.
        h2PointMap.put(SupportedJdbcInterface.PREPARED_STATEMENT, new JdbcProfilingPoint("org.h2.jdbc.JdbcPreparedStatement", "command != null ? command.toString().replaceAll(\"\\\\{.*\", \"\") : \"\""));
        h2PointMap.put(SupportedJdbcInterface.STATEMENT, new JdbcProfilingPoint("org.h2.jdbc.JdbcStatement", "$1"));
        supportedJdbcProfilingVendorSettings.put(SupportedVendor.H_TWO, h2PointMap);

    }

    @Override
    public List<ProfilingPoint> getProfilingPointsList(final ProfileCommand profileCommand) {

        // The narrowed int is set on the command and on every point.
        int threshold = (int) profileCommand.getThreshold();
        boolean hasStackTrace = profileCommand.getStackTraceSwitch();
        SupportedVendor vendor = profileCommand.getVendor();
        final ProfileCommand.Builder command = ProfileCommand.newBuilder().setType(ProfileType.CPU_JDBC_METHOD).setThreshold(threshold);
        // Example: GENERIC visits the four other vendors and adds 5 + 2 + 2 + 2 = 11 points, in
        // HashMap key order rather than registration order.
        if (SupportedVendor.GENERIC.equals(vendor)) {
            // Generic: add the points of every specific vendor, skipping the generic entry itself
            supportedJdbcProfilingVendorSettings.keySet().forEach((specified) -> {
                if (SupportedVendor.GENERIC.equals(specified)) {
                    return;
                }
                appendSpecifiedJdbcProfilingPoints(specified, threshold, command, hasStackTrace);
            });

        } else {
            // A vendor without settings, including null because HashMap.get(null) finds no entry
            // here, adds nothing, and the returned list is then empty.
            appendSpecifiedJdbcProfilingPoints(vendor, threshold, command, hasStackTrace);
        }

        // Only the accumulated points are returned; the builder's type and threshold are not
        // exposed to the caller.
        return command.build().getProfilingPointsList();

    }

    /**
     * Adds the profiling points configured for the given vendor to the command.
     *
     * @param vendor        database vendor
     * @param threshold     profiling threshold
     * @param command       command builder receiving the points
     * @param hasStackTrace whether stack traces are collected
     */
    private static void appendSpecifiedJdbcProfilingPoints(SupportedVendor vendor,
                                                           int threshold,
                                                           final ProfileCommand.Builder command,final boolean hasStackTrace) {

        // The callers shown here pass a freshly created builder, so this check only matters for
        // other callers.
        if (command == null) {
            return;
        }
        Optional.ofNullable(supportedJdbcProfilingVendorSettings.get(vendor))
                .ifPresent((settings) -> {
                    settings.forEach((itf, setting) -> {
                        final ProfilingPoint.Builder profilingPoint = ProfilingPoint.newBuilder().setThreshold(threshold);
                        // A GENERIC setting names an interface and goes into the interface-name
                        // field, while every other vendor names a concrete class.
                        if (SupportedVendor.GENERIC.equals(vendor)) {
                            profilingPoint.setInterfaceName(setting.getImplementation());
                        } else {
                            profilingPoint.setClassName(setting.getImplementation());
                        }
                        profilingPoint.setStackTraceSwitch(hasStackTrace);
                        supportedProfilingInterfaces
                                .get(itf)
                                .forEach((methodInfo) -> {
                                    ProfiledMethod.Builder profiledMethod = ProfiledMethod.newBuilder()
                                            .setMethodName(methodInfo.getMethod())
                                            .setSignature(methodInfo.getSignature());

                                    // Each method of a point gets an identical "sql" attribute
                                    // whose value is the setting's expression text, e.g. "$1" for
                                    // the MYSQL plain-statement classes; the text is copied, not
                                    // evaluated.
                                    Attribute attribute = Attribute.newBuilder().setName("sql").setValue(setting.getSql()).build();

                                    profiledMethod.addAttributes(attribute);
                                    profilingPoint.addProfiledMethods(profiledMethod);
                                });
                        // Added once per interface kind after all its methods; MYSQL thus
                        // contributes three points with 3 methods each and two with 13.
                        command.addProfilingPoints(profilingPoint);
                    });
                });
    }

}
