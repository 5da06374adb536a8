package com.huawei.thor.profiler.util;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SensitiveInfoUtil {
    private static final Logger log = LoggerFactory.getLogger(SensitiveInfoUtil.class);

    public static void cleanSensitiveInfo(String sensitiveInfo) {
        if (sensitiveInfo == null) {
            return;
        }

        try {
            Field valueFieldOfString = String.class.getDeclaredField("value");
            valueFieldOfString.setAccessible(true);
            Object obj = valueFieldOfString.get(sensitiveInfo);
            if (obj instanceof char[]) {
                char[] value = (char[]) obj;
                Arrays.fill(value, '\u0000');
            } else if (obj instanceof byte[]) {
                byte[] value = (byte[]) obj;
                Arrays.fill(value, (byte) 0);
            } else {
                log.warn("fail to clean sensitive info");
            }
        } catch (NoSuchFieldException | IllegalAccessException | RuntimeException e) {
            log.warn("fail to clean sensitive info", e);
        }
    }
}
