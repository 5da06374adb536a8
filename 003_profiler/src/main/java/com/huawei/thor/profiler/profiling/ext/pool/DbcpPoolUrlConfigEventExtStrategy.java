/*
 * Extracts the JDBC URL from a DBCP object pool, given as the url attribute, and adds it to the
 * trace event as the dbcp url parameter. The event's class picks the route: a keyed pool parses
 * the factory's pcMap text. Any other class reads the factory's cpds url field, or parses the
 * pool's allObjects text when that field is absent. Parse or reflection failures leave the URL
 * empty.
 */
package com.huawei.thor.profiler.profiling.ext.pool;

import com.huawei.thor.profiler.agent.MethodTraceEvent;
import com.huawei.thor.profiler.message.ProfileEvent;
import com.huawei.thor.profiler.profiling.ext.EventExtContext;
import com.huawei.thor.profiler.profiling.ext.EventExtStrategy;

import java.lang.reflect.Field;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p> dbcp#url ext </p>
 *
 */
public class DbcpPoolUrlConfigEventExtStrategy implements EventExtStrategy {
    private static final Logger log = LoggerFactory.getLogger(DbcpPoolUrlConfigEventExtStrategy.class);

    /**
     * getInstance
     *
     * @return DbcpPoolUrlConfigEventExtStrategy
     */
    public static DbcpPoolUrlConfigEventExtStrategy getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final DbcpPoolUrlConfigEventExtStrategy INSTANCE = new DbcpPoolUrlConfigEventExtStrategy();
    }

    @Override
    public void handleEvent(MethodTraceEvent event, ProfileEvent.Builder profileEvent) {
        Map<String, Object> extAttributes = event.getExtAttributes();
        Object res = extAttributes.get("url");
        String url = "";
        // Only the exact keyed-pool class name takes the pcMap route; every other class goes to
        // the generic-pool reader.
        if ("org.apache.commons.pool2.impl.GenericKeyedObjectPool".equals(event.getClazz())) {
            url = getUrl(res);
        } else {
            url = getUrlForGenericObjectPool(res);
        }
        // Always added, even as an empty string when extraction failed.
        event.addParameter("dbcp", "url", url);
    }

    private <T> String getUrl(T res) {
        String url = "";
        try {
            Object factory = EventExtContext.getDataByReflect(res, "factory");
            // Takes the third comma-separated piece and the text after its first "=", e.g.
            // "a,b,k=v" gives "v"; too few pieces throws ArrayIndexOutOfBoundsException, caught
            // below.
            url = EventExtContext.getDataByReflect(factory, "pcMap").toString().split(",")[2].split("=")[1];
        } catch (NoSuchFieldException | IllegalAccessException | ArrayIndexOutOfBoundsException e) {
            log.error("fail to get dbcp url config, cause:{}", e.getMessage());
        }
        return url;
    }

    private <T> String getUrlForGenericObjectPool(T res) {
        String url = "";
        try {
            Object factory = EventExtContext.getDataByReflect(res, "factory");
            // Checking declared fields for cpds avoids a NoSuchFieldException when the factory has
            // no such field.
            Field[] fields = factory.getClass().getDeclaredFields();
            boolean isEqual = false;
            for (Field field : fields) {
                if ("cpds".equals((field.getName()))) {
                    isEqual = true;
                    break;
                }
            }

            if (isEqual) {
                url = EventExtContext.getDataByReflect(EventExtContext.getDataByReflect(factory, "cpds"), "url")
                    .toString();
                return url;
            }

            url = EventExtContext.getDataByReflect(res,
                "allObjects").toString().split(",")[1].split("URL=")[1];
            return url;
        } catch (NoSuchFieldException | IllegalAccessException | ArrayIndexOutOfBoundsException e) {
            log.error("fail to get dbcp url config, cause:{}", e.getMessage());
        }
        return url;
    }
}
