/*
 * Produces profiling points for the Cassandra driver's synchronous and asynchronous session
 * classes. One static table pairs each session interface with the methods to profile, each given
 * by name and JVM descriptor plus a source expression that yields the CQL text. A second table
 * maps a vendor to the driver class implementing each interface. getProfilingPointsList copies the
 * threshold and stack-trace switch from the command and emits one point per class listed for the
 * command's vendor, with every method of that interface carrying a "cql" attribute. Asynchronous
 * methods also get commit code that waits on the returned future, and a vendor without settings
 * yields an empty list.
 */
package com.huawei.thor.profiler.profiling.strategy.helper;

import com.huawei.thor.profiler.message.Attribute;
import com.huawei.thor.profiler.message.ProfileCommand;
import com.huawei.thor.profiler.message.ProfileType;
import com.huawei.thor.profiler.message.ProfiledMethod;
import com.huawei.thor.profiler.message.ProfilingPoint;
import com.huawei.thor.profiler.message.SupportedVendor;
import com.huawei.thor.profiler.profiling.AdvancedProfiledMethodInfo;
import com.huawei.thor.profiler.profiling.ProfiledMethodInfo;
import com.huawei.thor.profiler.profiling.nosql.cassandra.SupportedCassandraInterface;
import com.huawei.thor.profiler.profiling.strategy.ProfilingPointsStrategy;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * Cassandra ProfilingPoints Helper
 * 
 * 
 */
public class ProfilingPointsCassandraHelper extends ProfilingPointsStrategy {
    /**
     * Maps each session interface to the methods profiled on it, each with the expression for its
     * CQL text. It is filled only in the static block.
     */
    private static final Map<SupportedCassandraInterface, List<AdvancedProfiledMethodInfo>>
            SUPPORTED_PROFILING_INTERFACES = new HashMap<>();

    /**
     * Maps a vendor to each session interface and the fully qualified class that gets instrumented
     * for it. Only CASSANDRA is registered.
     */
    private static final Map<SupportedVendor, Map<SupportedCassandraInterface, String>>
            SUPPORTED_CASSANDRA_PROFILING_VENDOR_SETTINGS = new HashMap<>();

    private static final String CQL_KEY = "cql";
    /**
     * Reads the CQL from the Statement argument $1. A SimpleStatement gives its query string, a
     * BoundStatement gives the query string of its prepared statement, and any other statement
     * gives toString. For a BoundStatement this is the prepared text with its placeholders, not
     * the bound values.
     */
    private static final String SIMPLE_STATEMENT_EXP =
            "$1 instanceof com.datastax.driver.core.SimpleStatement ? "
                    + "((com.datastax.driver.core.SimpleStatement) $1).getQueryString() : "
                    + "($1 instanceof com.datastax.driver.core.BoundStatement ? "
                    + "((com.datastax.driver.core.BoundStatement) $1).preparedStatement().getQueryString() : "
                    + "$1.toString())";
    /**
     * For prepare calls whose argument is a RegularStatement.
     */
    private static final String PREPARED_STATEMENT_STR_EXP = "$1.getQueryString()";
    /**
     * For calls whose first argument is the CQL String itself.
     */
    private static final String REGULAR_STATEMENT_STR_EXP = "$1.toString()";

    static {
        // methods profiled on the synchronous session
        List<AdvancedProfiledMethodInfo> collectionMethods =
                Arrays.asList(new AdvancedProfiledMethodInfo(
                        new ProfiledMethodInfo("execute", "(Lcom/datastax/driver/core/Statement;)"
                                + "Lcom/datastax/driver/core/ResultSet;"), SIMPLE_STATEMENT_EXP),
                        new AdvancedProfiledMethodInfo(new ProfiledMethodInfo("prepare", "(Lcom/"
                                + "datastax/driver/core/RegularStatement;)"
                                + "Lcom/datastax/driver/core/PreparedStatement;"),
                                PREPARED_STATEMENT_STR_EXP),
                        new AdvancedProfiledMethodInfo(new ProfiledMethodInfo("prepare", "(Ljava/lang/String;)"
                                + "Lcom/datastax/driver/core/PreparedStatement;"), REGULAR_STATEMENT_STR_EXP));

        // Synchronous session: execute(Statement), plus prepare from a RegularStatement or from a
        // String.
        SUPPORTED_PROFILING_INTERFACES.put(SupportedCassandraInterface.SESSION, collectionMethods);

        // methods profiled on the asynchronous session
        List<AdvancedProfiledMethodInfo> asyncCollectionMethods =
                Arrays.asList(new AdvancedProfiledMethodInfo(
                        new ProfiledMethodInfo("executeAsync",
                                "(Ljava/lang/String;)Lcom/datastax/driver/core/ResultSetFuture;"),
                        REGULAR_STATEMENT_STR_EXP),
                        new AdvancedProfiledMethodInfo(new ProfiledMethodInfo("executeAsync", "(Ljava/lang/String;"
                                + "[Ljava/lang/Object;)Lcom/datastax/driver/core/ResultSetFuture;"),
                                REGULAR_STATEMENT_STR_EXP),
                        new AdvancedProfiledMethodInfo(new ProfiledMethodInfo("executeAsync", "(Ljava/lang/String;"
                                + "Ljava/util/Map;)Lcom/datastax/driver/core/ResultSetFuture;"),
                                REGULAR_STATEMENT_STR_EXP),
                        new AdvancedProfiledMethodInfo(new ProfiledMethodInfo("executeAsync", "(Lcom/"
                                + "datastax/driver/core/Statement;)Lcom/datastax/driver/core/ResultSetFuture;"),
                                SIMPLE_STATEMENT_EXP),
                        new AdvancedProfiledMethodInfo(new ProfiledMethodInfo("prepareAsync", "(Lcom/"
                                + "datastax/driver/core/RegularStatement;)Lcom/google/common/util/"
                                + "concurrent/ListenableFuture;"), PREPARED_STATEMENT_STR_EXP),
                        new AdvancedProfiledMethodInfo(
                                new ProfiledMethodInfo("prepareAsync",
                                        "(Ljava/lang/String;)Lcom/google/common/util/concurrent/ListenableFuture;"),
                                REGULAR_STATEMENT_STR_EXP));

        // Asynchronous session: executeAsync in four overloads and prepareAsync in two. All six
        // get the future-aware commit code.
        SUPPORTED_PROFILING_INTERFACES.put(SupportedCassandraInterface.ASYNC_SESSION, asyncCollectionMethods);

        // session interface to implementing driver class
        SUPPORTED_CASSANDRA_PROFILING_VENDOR_SETTINGS.put(SupportedVendor.CASSANDRA,
                new HashMap<SupportedCassandraInterface, String>() {
                    {
                        // One profiling point is emitted per entry, so this vendor yields two
                        // points, one per class.
                        put(SupportedCassandraInterface.SESSION, "com.datastax.driver.core.AbstractSession");
                        put(SupportedCassandraInterface.ASYNC_SESSION, "com.datastax.driver.core.SessionManager");
                    }
                });
    }

    private void appendSpecifiedCassandraProfilingPoints(final SupportedVendor vendor,
            final int threshold, final ProfileCommand.Builder profileCommand, final boolean hasStackTrace) {
        // With no builder there is nothing to append to, so the call adds no points.
        if (profileCommand == null) {
            return;
        }

        // An unknown vendor skips everything and leaves the command without points.
        Optional.ofNullable(SUPPORTED_CASSANDRA_PROFILING_VENDOR_SETTINGS.get(vendor)).ifPresent(settings -> {
            settings.forEach((sci, className) -> {
                // Each class gets its own builder carrying the command's threshold and stack-trace
                // switch.
                ProfilingPoint.Builder profilingPoint = ProfilingPoint.newBuilder().setThreshold(threshold);
                profilingPoint.setClassName(className);
                profilingPoint.setStackTraceSwitch(hasStackTrace);

                // Every interface in the vendor settings needs an entry here. A missing list would
                // make the forEach below throw NullPointerException.
                List<AdvancedProfiledMethodInfo> advancedProfiledMethodInfos = SUPPORTED_PROFILING_INTERFACES.get(sci);
                advancedProfiledMethodInfos.forEach(profiledMethodInfo -> {
                    // The attribute carries the expression as source text, not a computed value.
                    Attribute attribute = Attribute.newBuilder().setName(CQL_KEY)
                            .setValue(profiledMethodInfo.getCoreParam()).build();
                    ProfiledMethodInfo methodInfo = profiledMethodInfo.getMethodInfo();
                    ProfiledMethod.Builder profiledMethod = ProfiledMethod.newBuilder()
                            .setMethodName(methodInfo.getMethod()).setSignature(methodInfo.getSignature());
                    profiledMethod.addAttributes(attribute);
                    buildCustomizedCommitData(sci, profiledMethod);
                    profilingPoint.addProfiledMethods(profiledMethod);
                });

                // The point is added only after all its methods are attached.
                profileCommand.addProfilingPoints(profilingPoint);
            });
        });
    }

    private void buildCustomizedCommitData(final SupportedCassandraInterface sci,
            final ProfiledMethod.Builder profiledMethod) {
        // Only asynchronous methods get custom commit code; synchronous ones keep the default
        // commit.
        if (sci == SupportedCassandraInterface.ASYNC_SESSION) {
            profiledMethod.setCustomizeCommit(true);
            profiledMethod.setCustomizedCommitContent(ProfilingPointsCassandraHelper.getCustomizedCommitContent());
        }
    }

    /**
     * Builds a snippet that boxes the profiled method's return value ($w applied to $_). When that
     * value is a ListenableFuture, as from executeAsync or prepareAsync, it registers thor_event's
     * commit runnable on thor_event's executor, so the event commits when the future completes.
     * Any other value is committed at once. System.lineSeparator keeps each statement on its own
     * line.
     */
    private static String getCustomizedCommitContent() {
        String lineSeparator = System.lineSeparator();

        return "Object res = ($w)$_;" + lineSeparator
                + "if (res instanceof com.google.common.util.concurrent.ListenableFuture) {" + lineSeparator
                + "  ((com.google.common.util.concurrent.ListenableFuture) res).addListener(thor_event.getCommitRunnable(), thor_event.getThreadPoolExecutor());"
                + lineSeparator + "} else {" + lineSeparator + "    thor_event.commit(res);" + lineSeparator + "}";
    }

    @Override
    public List<ProfilingPoint> getProfilingPointsList(final ProfileCommand profileCommand) {
        // The long threshold is narrowed to int, so values beyond Integer.MAX_VALUE wrap; for
        // example 2147483648 becomes -2147483648.
        int threshold = (int) profileCommand.getThreshold();
        SupportedVendor vendor = profileCommand.getVendor();
        boolean hasStackTrace = profileCommand.getStackTraceSwitch();
        // A fresh command used only to collect the points. It copies the type and threshold but
        // not the vendor.
        ProfileCommand.Builder builder = ProfileCommand.newBuilder().setType(ProfileType.CPU_NOSQL_METHOD_CASSANDRA)
                .setThreshold(threshold);

        appendSpecifiedCassandraProfilingPoints(vendor, threshold, builder, hasStackTrace);

        // Building the command and reading its list returns the points appended above, or an empty
        // list.
        return builder.build().getProfilingPointsList();
    }
}
