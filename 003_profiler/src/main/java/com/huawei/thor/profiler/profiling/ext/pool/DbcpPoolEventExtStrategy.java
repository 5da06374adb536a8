/*
 * Converts a DBCP pool's connection map, passed as the poolConnections attribute, into connection
 * records for each profile event. It keeps no state between events; every call rebuilds the list
 * from scratch by reading pool-internal fields through reflection. Each map entry yields one
 * record with a physical id, an allocation state and a create time.
 */
package com.huawei.thor.profiler.profiling.ext.pool;

import com.huawei.thor.profiler.agent.MethodTraceEvent;
import com.huawei.thor.profiler.message.JdbcConnection;
import com.huawei.thor.profiler.message.ProfileEvent;
import com.huawei.thor.profiler.profiling.ext.EventExtContext;
import com.huawei.thor.profiler.profiling.ext.EventExtStrategy;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p> dbcp ext </p>
 *
 */
public class DbcpPoolEventExtStrategy implements EventExtStrategy {
    private static final Logger log = LoggerFactory.getLogger(DbcpPoolEventExtStrategy.class);

    /**
     * getInstance
     *
     * @return DbcpPoolEventExtStrategy
     */
    public static DbcpPoolEventExtStrategy getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final DbcpPoolEventExtStrategy INSTANCE = new DbcpPoolEventExtStrategy();
    }

    @Override
    public void handleEvent(MethodTraceEvent event, ProfileEvent.Builder profileEvent) {
        Map<String, Object> extAttributes = event.getExtAttributes();
        // Nothing is cached, so the records reflect only the map carried by this event.
        profileEvent.addAllJdbcConnection(createJdbcConnections(extAttributes.get("poolConnections")));
    }

    private <E> ArrayList<JdbcConnection> createJdbcConnections(E originalConnections) {
        ArrayList<JdbcConnection> jdbcConnections = new ArrayList<>();
        // Any value that is not a HashMap, including null, yields an empty list and adds nothing.
        if (originalConnections instanceof HashMap<?, ?>) {
            HashMap<?, ?> dbcpConnectionMap = (HashMap<?, ?>) originalConnections;
            if (!dbcpConnectionMap.isEmpty()) {
                dbcpConnectionMap.forEach((key, value) -> jdbcConnections.add(makeDbcpConnections(key, value)));
            }
        }
        return jdbcConnections;
    }

    private <T> JdbcConnection makeDbcpConnections(T key, T value) {
        final JdbcConnection.Builder jdbcConnection = JdbcConnection.newBuilder();
        try {
            // Scanning declared fields first chooses the id source without relying on
            // NoSuchFieldException.
            Field[] fields = key.getClass().getDeclaredFields();
            boolean isDbcpConnection = false;
            for (Field field : fields) {
                if ("pooledConnection".equals((field.getName()))) {
                    isDbcpConnection = true;
                    break;
                }
            }

            if (isDbcpConnection) {
                Object pooledConnectionReflect = EventExtContext.getDataByReflect(key, "pooledConnection");
                Object delegatingConnectionReflect = EventExtContext.getDataByReflect(pooledConnectionReflect,
                    "delegatingConnection");
                // The id is the text before the first comma of the delegating connection's
                // toString; a string with no comma is used whole.
                jdbcConnection.setPhysicalId(delegatingConnectionReflect.toString().split(",")[0]);
            } else {
                // Otherwise the id is the hashCode of the value's object field, as a decimal
                // string.
                jdbcConnection
                    .setPhysicalId(String.valueOf(EventExtContext.getDataByReflect(value, "object").hashCode()));
            }

            // A state whose text contains "ALLOCATED" maps to "1" (in use); anything else maps to
            // "0".
            if (EventExtContext.getDataByReflect(value, "state").toString()
                .contains("ALLOCATED")) {
                jdbcConnection.setState("1");
            } else {
                jdbcConnection.setState("0");
            }

            jdbcConnection.setCreateTime(EventExtContext.getDataByReflect(value, "createTime").toString());
        } catch (NoSuchFieldException | IllegalAccessException e) {
            log.warn("failed to transform connection data");
        }
        return jdbcConnection.build();
    }
}
