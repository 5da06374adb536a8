/*
 * Routes a traced method event's extension attributes to the connection-pool strategy chosen by
 * its ext key, and provides the reflective field reader those strategies share. handleExt requires
 * a non-null key and a non-empty attribute map. It then maps the key to an EventExtEnum constant
 * and that constant to a strategy singleton. The strategy writes its results into the profile
 * event builder or onto the event itself.
 */
package com.huawei.thor.profiler.profiling.ext;

import com.huawei.thor.profiler.agent.MethodTraceEvent;
import com.huawei.thor.profiler.message.ProfileEvent;
import com.huawei.thor.profiler.profiling.ext.pool.C3P0PoolEventExtStrategy;
import com.huawei.thor.profiler.profiling.ext.pool.DbcpPoolEventExtStrategy;
import com.huawei.thor.profiler.profiling.ext.pool.DbcpPoolPhysicalsConnectIdConfigEventExtStrategy;
import com.huawei.thor.profiler.profiling.ext.pool.DbcpPoolUrlConfigEventExtStrategy;
import com.huawei.thor.profiler.profiling.ext.pool.DruidPoolEventExtStrategy;
import com.huawei.thor.profiler.profiling.ext.pool.HikariPoolEventExtStrategy;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p> ext处理上下文 </p>
 *
 */
public class EventExtContext {
    private static final Logger log = LoggerFactory.getLogger(EventExtContext.class);

    /**
     * 外部扩展数据处理
     *
     * @param event        事件
     * @param profileEvent 数据
     */
    public static void handleExt(MethodTraceEvent event, ProfileEvent.Builder profileEvent) {
        // A null ext key means the event needs no extension work, so the method returns without
        // logging.
        String extKey = event.getExtKey();
        if (extKey == null) {
            return;
        }
        Map<String, Object> extAttributes = event.getExtAttributes();
        // An empty map is treated like a missing one; this check is what lets every strategy call
        // extAttributes.get without guarding against a null map.
        if (extAttributes == null || extAttributes.isEmpty()) {
            log.error("extAttributes is null");
            return;
        }

        // An unknown key gives an empty Optional, and flatMap then skips the handler, so
        // unrecognized keys are dropped silently.
        Optional<EventExtEnum> optional = EventExtEnum.of(extKey);
        optional.flatMap(EventExtContext::getEventExt)
                .ifPresent(ext -> ext.handleEvent(event, profileEvent));
    }

    /**
     * 通过反射获取数据
     *
     * @param res       目标数据
     * @param fieldName 字段名称
     * @return 字段数据
     * @throws NoSuchFieldException   反射异常
     * @throws IllegalAccessException 反射异常
     */
    public static <T> Object getDataByReflect(T res, String fieldName)
            throws NoSuchFieldException, IllegalAccessException {
        // getDeclaredField sees only fields declared on the runtime class itself, not inherited
        // ones, so a field held by a superclass throws NoSuchFieldException; a null res throws
        // NullPointerException here.
        Field field = res.getClass().getDeclaredField(fieldName);
        // Needed to read private fields of pool internals; without it field.get throws
        // IllegalAccessException.
        field.setAccessible(true);
        return field.get(res);
    }

    /**
     * Each enum constant maps to its strategy's shared singleton; a constant not listed falls to
     * default and yields an empty Optional.
     */
    private static Optional<EventExtStrategy> getEventExt(EventExtEnum extKey) {
        switch (extKey) {
            case DRUID:
                return Optional.of(DruidPoolEventExtStrategy.getInstance());
            case C3P0:
                return Optional.of(C3P0PoolEventExtStrategy.getInstance());
            case DBCP:
                return Optional.of(DbcpPoolEventExtStrategy.getInstance());
            case DBCP_URL:
                return Optional.of(DbcpPoolUrlConfigEventExtStrategy.getInstance());
            case DBCP_PHYSICALS_CONNECT_ID:
                return Optional.of(DbcpPoolPhysicalsConnectIdConfigEventExtStrategy.getInstance());
            case HIKARI:
                return Optional.of(HikariPoolEventExtStrategy.getInstance());
            default:
                return Optional.empty();
        }
    }
}
