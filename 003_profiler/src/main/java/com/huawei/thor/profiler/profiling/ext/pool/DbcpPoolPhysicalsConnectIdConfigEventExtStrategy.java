/*
 * Resolves a DBCP connection's physical id from the physicalsConnectId attribute and attaches it
 * to the trace event as the dbcp physicalsConnectId parameter. It adds nothing to the profile
 * event builder; the id travels on the event itself.
 */
package com.huawei.thor.profiler.profiling.ext.pool;

import com.huawei.thor.profiler.agent.MethodTraceEvent;
import com.huawei.thor.profiler.message.ProfileEvent;
import com.huawei.thor.profiler.profiling.ext.EventExtContext;
import com.huawei.thor.profiler.profiling.ext.EventExtStrategy;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p> dbcp#physicalsConnectId ext </p>
 *
 */
public class DbcpPoolPhysicalsConnectIdConfigEventExtStrategy implements EventExtStrategy {
    private static final Logger log = LoggerFactory.getLogger(DbcpPoolPhysicalsConnectIdConfigEventExtStrategy.class);

    /**
     * getInstance
     *
     * @return DbcpPoolPhysicalsConnectIdConfigEventExtStrategy
     */
    public static DbcpPoolPhysicalsConnectIdConfigEventExtStrategy getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final DbcpPoolPhysicalsConnectIdConfigEventExtStrategy INSTANCE
            = new DbcpPoolPhysicalsConnectIdConfigEventExtStrategy();
    }

    @Override
    public void handleEvent(MethodTraceEvent event, ProfileEvent.Builder profileEvent) {
        Map<String, Object> extAttributes = event.getExtAttributes();
        Object res = extAttributes.get("physicalsConnectId");
        // On reflection failure the parameter is still added, with an empty string as its value.
        event.addParameter("dbcp", "physicalsConnectId",
            getPhysicalsConnectId(res));
    }

    private <T> String getPhysicalsConnectId(T res) {
        try {
            Object pooledConnectionImpl = EventExtContext.getDataByReflect(res, "pooledConnection");
            // Follows pooledConnection to delegatingConnection and keeps the toString text before
            // the first comma, e.g. "a,b" gives "a".
            return EventExtContext.getDataByReflect(pooledConnectionImpl, "delegatingConnection").toString()
                .split(",")[0];
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // Only the two reflection exceptions are caught; the cause message is logged at error
            // level.
            log.error("fail to get dbcp physicalsConnectId config, cause:{}", e.getMessage());
        }
        return "";
    }
}
