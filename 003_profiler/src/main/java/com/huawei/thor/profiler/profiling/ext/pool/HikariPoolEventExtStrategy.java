/*
 * Turns the pool connection list stored in a traced method event's ext attributes into
 * JdbcConnection messages and appends them to the report builder. handleEvent takes the
 * "poolConnections" attribute, createJdbcConnections accepts it only as a CopyOnWriteArrayList,
 * and makeHikariConnections reads each element's "state" and "connection" fields by reflection.
 * The single instance holds no per-call state beyond the logger, so one instance serves every
 * event.
 */
package com.huawei.thor.profiler.profiling.ext.pool;

import com.huawei.thor.profiler.agent.MethodTraceEvent;
import com.huawei.thor.profiler.message.JdbcConnection;
import com.huawei.thor.profiler.message.ProfileEvent;
import com.huawei.thor.profiler.profiling.ext.EventExtContext;
import com.huawei.thor.profiler.profiling.ext.EventExtStrategy;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Hikari 类型的连接池对象信息提取
 */
public class HikariPoolEventExtStrategy implements EventExtStrategy {
    private static final Logger log = LoggerFactory.getLogger(HikariPoolEventExtStrategy.class);

    /**
     * 单例
     *
     * @return HikariPoolEventExtStrategy
     */
    public static HikariPoolEventExtStrategy getInstance() {
        // Holder is initialized by the JVM only when getInstance first touches it, so the instance
        // is built lazily and exactly once.
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final HikariPoolEventExtStrategy INSTANCE = new HikariPoolEventExtStrategy();
    }

    /**
     * 处理扩展信息
     *
     * @param event 事件对象
     * @param profileEvent 上报事件对象
     */
    @Override
    public void handleEvent(MethodTraceEvent event, ProfileEvent.Builder profileEvent) {
        Map<String, Object> extAttributes = event.getExtAttributes();
        // A missing "poolConnections" key gives null, which createJdbcConnections maps to an empty
        // list, so no connections are added.
        profileEvent.addAllJdbcConnection(createJdbcConnections(extAttributes.get("poolConnections")));
    }

    private <E> ArrayList<JdbcConnection> createJdbcConnections(E originalConnections) {
        ArrayList<JdbcConnection> hikariJdbcConnections = new ArrayList<>();
        // Any other type, including null, falls through and the empty list is returned.
        if (originalConnections instanceof CopyOnWriteArrayList<?>) {
            CopyOnWriteArrayList<?> hikariConnectionList = (CopyOnWriteArrayList<?>) originalConnections;
            if (!hikariConnectionList.isEmpty()) {
                // Iteration runs over the list's snapshot, so pool changes during the walk don't
                // affect it; one JdbcConnection is added per element, in list order.
                hikariConnectionList.forEach(connection -> {
                    JdbcConnection hikariJdbcConnection = makeHikariConnections(connection);
                    hikariJdbcConnections.add(hikariJdbcConnection);
                });
            }
        }
        return hikariJdbcConnections;
    }

    private <E> JdbcConnection makeHikariConnections(E originalConnections) {
        JdbcConnection.Builder jdbcConnection = JdbcConnection.newBuilder();
        try {
            // State and physical id are set first, so if a later reflective step throws, the built
            // message still carries them.
            jdbcConnection.setState(EventExtContext.getDataByReflect(originalConnections, "state").toString());
            jdbcConnection.setPhysicalId(
                createPhysicalId(EventExtContext.getDataByReflect(originalConnections, "connection")));
            // getDeclaredField looks only at the element's own runtime class; a "connection" field
            // inherited from a superclass raises NoSuchFieldException and lands in the catch.
            Field connection = originalConnections.getClass().getDeclaredField("connection");
            connection.setAccessible(true);
            Field[] fields = connection.get(originalConnections).getClass().getDeclaredFields();
            // The create time is read only when the wrapped connection's own class declares
            // connectionCreationTimeMillis; otherwise the literal text "null" is sent.
            boolean isHikariConnection = false;
            for (Field field : fields) {
                if ("connectionCreationTimeMillis".equals(field.getName())) {
                    isHikariConnection = true;
                    break;
                }
            }
            if (isHikariConnection) {
                Field connectionCreationTimeMillis =
                        connection.get(originalConnections).getClass().getDeclaredField("connectionCreationTimeMillis");
                connectionCreationTimeMillis.setAccessible(true);
                jdbcConnection.setCreateTime(
                        connectionCreationTimeMillis.get(connection.get(originalConnections)).toString());
            }else {
                jdbcConnection.setCreateTime("null");
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // The exception is not rethrown; the partly filled builder is still built and
            // returned, so one odd element does not drop the others.
            log.warn("failed to transform connection data");
        }
        return jdbcConnection.build();
    }

    /**
     * If the text contains "h2", everything before the first ':' is kept, e.g. "ab: h2x" gives
     * "ab"; otherwise everything after the first '@' is kept, e.g. "Conn@1f2e" gives "1f2e", and a
     * text without '@' comes back whole because indexOf gives -1.
     */
    private static <T> String createPhysicalId (T connectionName){
        return connectionName.toString().contains("h2")
                ? connectionName.toString().substring(0, connectionName.toString().indexOf(":"))
                : connectionName.toString().substring(connectionName.toString().indexOf("@") + 1);
    }
}
