/*
 * Keeps a running list of Druid pool connections and their in-use state, and attaches the whole
 * list to every profile event. A connection-acquire event first seeds idle records from the pool's
 * holder array, then marks the acquired physical id in use; a close event marks it idle. The list
 * and the last holder snapshot live on a singleton, so state accumulates across all events
 * handled.
 */
package com.huawei.thor.profiler.profiling.ext.pool;

import com.huawei.thor.profiler.agent.MethodTraceEvent;
import com.huawei.thor.profiler.message.JdbcConnection;
import com.huawei.thor.profiler.message.ProfileEvent;
import com.huawei.thor.profiler.profiling.ext.EventExtStrategy;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p> druid 连接池ext </p>
 *
 */
public class DruidPoolEventExtStrategy implements EventExtStrategy {
    private static final Logger log = LoggerFactory.getLogger(DruidPoolEventExtStrategy.class);
    /**
     * 连接集合
     */
    private volatile ArrayList<Object> connectionHolders;
    /**
     * 连接数据
     */
    private CopyOnWriteArrayList<JdbcConnection> jdbcConnections = new CopyOnWriteArrayList<>();

    /**
     * getInstance
     *
     * @return druid连接池扩展
     */
    public static DruidPoolEventExtStrategy getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final DruidPoolEventExtStrategy INSTANCE = new DruidPoolEventExtStrategy();
    }

    @Override
    public void handleEvent(MethodTraceEvent event, ProfileEvent.Builder profileEvent) {
        Map<String, Object> extAttributes = event.getExtAttributes();
        String clazz = event.getClazz();
        String method = event.getMethod();

        // A missing attribute turns into the string "null" through concatenation.
        String physicalId = extAttributes.get("physicalId") + "";
        if ("com.alibaba.druid.pool.DruidPooledConnection".equals(clazz)
            && "close()".equals(method)) {
            updateJdbcConnections(physicalId, "0");
        }
        if ("com.alibaba.druid.pool.DruidDataSource".equals(clazz)
            && "getConnectionDirect(long)".equals(method)) {
            // Seeding runs before marking, so the acquired id ends up as "1" even if seeding had
            // just added it as "0".
            refreshDruidPoolConnection(extAttributes.get("poolConnections"));
            updateJdbcConnections(physicalId, "1");
        }

        // The full list goes out on each event, including connections this event did not touch.
        profileEvent.addAllJdbcConnection(jdbcConnections);
    }

    /**
     * updateJdbcConnections 更新连接池
     *
     * @param physicalId    当前连接
     * @param state         当前 连接状态
     */
    private void updateJdbcConnections(String physicalId, String state) {
        // Records are rebuilt via toBuilder rather than changed in place, and the original
        // createTime is kept. Example: absent id "42" with state "1" is appended with the current
        // time; a later close of "42" rewrites only its state to "0".
        boolean isExisted = false;
        for (JdbcConnection jdbcConnection : jdbcConnections) {
            if (jdbcConnection.getPhysicalId().equals(physicalId)) {
                jdbcConnections.set(jdbcConnections.indexOf(jdbcConnection),
                    jdbcConnection.toBuilder().setState(state).build());
                isExisted = true;
                // Only the first record with this id is updated, then the loop stops.
                break;
            }
        }
        if (!isExisted) {
            JdbcConnection jdbcConnectionData = JdbcConnection.newBuilder()
                .setPhysicalId(physicalId)
                .setState(state)
                .setCreateTime(String.valueOf(System.currentTimeMillis()))
                .build();
            jdbcConnections.add(jdbcConnectionData);
        }
    }

    private <R> void refreshDruidPoolConnection(R res) {
        // The holder array is copied on every call that passes an Object[]; other calls reuse the
        // latest copy.
        ArrayList<Object> holders = connectionHolders;
        if (res instanceof Object[]) {
            holders = new ArrayList<>(Arrays.asList((Object[]) res));
            connectionHolders = holders;
        }

        // No array has arrived in this or any earlier event, so there is nothing to seed.
        if (holders == null) {
            return;
        }

        for (Object holder : holders) {
            if (holder == null) {
                continue;
            }

            try {
                // A holder whose hashCode string already appears as a physical id is skipped.
                boolean isMatch = jdbcConnections.stream()
                    .anyMatch(connection -> connection.getPhysicalId().equals(String.valueOf(holder.hashCode())));
                if (!isMatch) {
                    Field lastActiveTimeMillisField
                        = holder.getClass().getDeclaredField("lastActiveTimeMillis");
                    lastActiveTimeMillisField.setAccessible(true);
                    Object lastActiveTimeMillis = lastActiveTimeMillisField.get(holder);
                    JdbcConnection.Builder jdbcConnectionData = JdbcConnection.newBuilder();
                    // A seeded record takes the holder's lastActiveTimeMillis as its create time
                    // and starts idle with state "0".
                    jdbcConnectionData.setCreateTime(lastActiveTimeMillis.toString());
                    jdbcConnectionData.setPhysicalId(String.valueOf(System.identityHashCode(holder)));
                    jdbcConnectionData.setState("0");
                    jdbcConnections.add(jdbcConnectionData.build());
                }
            } catch (NoSuchFieldException | IllegalAccessException ignored) {
                // A failure on one holder is logged and the loop moves on to the next.
                log.warn("failed to update druid connection pool");
            }
        }
    }
}
