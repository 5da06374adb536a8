/*
 * Tracks c3p0 pooled connections across trace events and attaches the current set to each profile
 * event. A shared map keyed by connection record holds the session id using each connection, or
 * "unused" for idle ones. Idle connections are seeded by reflection from the pool's unused list on
 * the first checkout. A checkout event marks the physical connection in use under its session id.
 * A close event first emits a separate close trace event when the stored session matches, then
 * marks the connection idle. All state lives in one singleton, so every call sees connections
 * recorded by earlier events.
 */
package com.huawei.thor.profiler.profiling.ext.pool;

import com.huawei.thor.profiler.agent.MethodTraceEvent;
import com.huawei.thor.profiler.agent.TraceEventType;
import com.huawei.thor.profiler.message.JdbcConnection;
import com.huawei.thor.profiler.message.ProfileEvent;
import com.huawei.thor.profiler.profiling.ext.EventExtContext;
import com.huawei.thor.profiler.profiling.ext.EventExtStrategy;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p> c3p0 ext </p>
 *
 */
public class C3P0PoolEventExtStrategy implements EventExtStrategy {
    private static final Logger log = LoggerFactory.getLogger(C3P0PoolEventExtStrategy.class);
    /**
     * 空闲连接只在首次获取连接时初始化
     */
    private static final AtomicBoolean FIRST = new AtomicBoolean(true);
    /**
     * 连接数据与会话Id
     */
    private ConcurrentHashMap<JdbcConnection, String> c3p0ConnectionsMap = new ConcurrentHashMap<>();

    /**
     * getInstance
     *
     * @return c3p0连接池扩展
     */
    public static C3P0PoolEventExtStrategy getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Holder idiom: INSTANCE is created on the first getInstance call, and class initialization
     * guarantees a single instance.
     */
    private static class Holder {
        private static final C3P0PoolEventExtStrategy INSTANCE = new C3P0PoolEventExtStrategy();
    }

    @Override
    public void handleEvent(MethodTraceEvent event, ProfileEvent.Builder profileEvent) {
        Map<String, Object> extAttributes = event.getExtAttributes();
        String clazz = event.getClazz();
        String method = event.getMethod();

        // Concatenation turns a missing attribute into the string "null" rather than throwing,
        // e.g. no physicalId gives "null".
        String physicalId = extAttributes.get("physicalId") + "";
        String sessionId = extAttributes.get("sessionId") + "";
        if ("com.mchange.v2.c3p0.impl.NewProxyConnection".equals(clazz)
                && "close()".equals(method)) {
            // Must run before updateC3P0Pool: the update overwrites the session id with "unused",
            // after which the session match in closeC3P0PoolConnection could no longer succeed.
            closeC3P0PoolConnection(event, sessionId, physicalId);
            updateC3P0Pool("unused", physicalId, "0");
        }
        if ("com.mchange.v2.c3p0.impl.C3P0PooledConnectionPool".equals(clazz)
                && "checkoutPooledConnection()".equals(method)) {
            // Seeding runs before marking, so the in-use entry written next replaces any seeded
            // key with the same physical id.
            startC3P0PoolConnections(extAttributes.get("poolConnections"));
            updateC3P0Pool(sessionId, physicalId, "1");
        }

        // Each event receives a copy of every tracked connection, not only the one this event
        // touched.
        profileEvent.addAllJdbcConnection(new ArrayList<>(c3p0ConnectionsMap.keySet()));
    }

    private <R> void startC3P0PoolConnections(R res) {
        // getAndSet is evaluated first, so the flag is spent on the first call even when res is
        // not a BasicResourcePool and seeding is skipped.
        if (FIRST.getAndSet(false)
                && "com.mchange.v2.resourcepool.BasicResourcePool".equals(res.getClass().getName())) {
            try {
                Object unusedConnection = EventExtContext.getDataByReflect(res, "unused");
                // Any other type for the unused field leaves the map unseeded.
                if (unusedConnection instanceof LinkedList) {
                    List<JdbcConnection> list = ((LinkedList<?>)(unusedConnection)).stream()
                            .map(this::transformToConnection).collect(Collectors.toList());
                    refreshC3P0ConnectionPool(list);
                }
            } catch (NoSuchFieldException | IllegalAccessException e) {
                log.warn("failed to init C3P0 connection pool");
            }
        }
    }

    private void updateC3P0Pool(String sessionId, String physicalId, String state) {
        // Removing by physical id first keeps a key with the old state from lingering beside the
        // new one, and the new key gets a fresh create time. Example: in-use key (id "7", state
        // "1") becomes (id "7", state "0") mapped to "unused" on close.
        c3p0ConnectionsMap.keySet().removeIf(connection -> connection.getPhysicalId().equals(physicalId));
        c3p0ConnectionsMap.put(createConnectionData(physicalId, state), sessionId);
    }

    private <R> JdbcConnection transformToConnection(R object) {
        Object physicalConnection = null;
        try {
            Field physicalConnectionField = object.getClass().getDeclaredField("physicalConnection");
            physicalConnectionField.setAccessible(true);
            physicalConnection = physicalConnectionField.get(object);
        } catch (NoSuchFieldException | IllegalAccessException ignored) {
            log.warn("failed to transform connection data");
        }
        // If reflection failed, physicalConnection stays null and identityHashCode(null) is 0, so
        // the id becomes "0"; idle entries always get state "0".
        return createConnectionData(Long.toString(System.identityHashCode(physicalConnection)),
                "0");
    }

    private JdbcConnection createConnectionData(String physicalConnection, String state) {
        return JdbcConnection.newBuilder()
                .setPhysicalId(physicalConnection)
                .setCreateTime(String.valueOf(System.currentTimeMillis()))
                .setState(state)
                .build();
    }

    private void closeC3P0PoolConnection(MethodTraceEvent event, String currentSessionId, String physicalId) {
        c3p0ConnectionsMap.forEach((jdbcConnectionData, sessionId) -> {
            // Fires once for each stored entry matching both physical id and session id; a seeded
            // "unused" entry matches only if the event's session id is literally "unused".
            if (jdbcConnectionData.getPhysicalId().equals(physicalId) && sessionId.equals(currentSessionId)) {
                commitCloseEvent(event);
            }
        });
    }

    private void commitCloseEvent(MethodTraceEvent methodTraceEvent) {
        // Builds a fresh CPU_CONNECT_POOL event that copies the origin's class, method, stack
        // depth and stack trace, with ignoreFilter set to true.
        MethodTraceEvent event = new MethodTraceEvent();
        event.setType(TraceEventType.CPU_CONNECT_POOL.getValue());
        event.setClazz(methodTraceEvent.getClazz());
        event.setMethod(methodTraceEvent.getMethod());
        event.setIgnoreFilter(true);
        event.setStackDepthNum(methodTraceEvent.getStackDepthNum());
        event.setAttributes(new HashMap<String, String>() {{
            put("poolType", "c3p0");
        }});
        Map<String, Object> extAttributes = methodTraceEvent.getExtAttributes();
        // The nested "connect" map carries the close details; each value is stringified with + "",
        // so a missing attribute appears as "null".
        event.setParameter(new HashMap<String, HashMap<String, String>>() {{
            put("connect", new HashMap<String, String>() {{
                put("connectOwnerThread", extAttributes.get("connectOwnerThread") + "");
                put("connectStatus", "close");
                put("physicalsConnectId", extAttributes.get("physicalId") + "");
                put("connectId", extAttributes.get("sessionId") + "");
                put("connectedTimeMillis", extAttributes.get("connectedTimeMillis") + "");
            }});
        }});

        event.setStackTraceElements(methodTraceEvent.getStackTraceElements());
        event.begin();
        event.commit();
    }

    private void refreshC3P0ConnectionPool(List<JdbcConnection> addedJdbcConnections) {
        addedJdbcConnections.forEach(connection -> {
            // Seeded entries never overwrite an existing key, so a connection already holding a
            // session id keeps it.
            if (!c3p0ConnectionsMap.containsKey(connection)) {
                c3p0ConnectionsMap.put(connection, "unused");
            }
        });
    }
}
