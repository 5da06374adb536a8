package com.huawei.thor.profiler.profiling.ext;

import java.util.Optional;

/**
 * <p> The type ext enum </p>
 */
public enum EventExtEnum {
    /**
     * HIKARI
     */
    HIKARI("HIKARI"),

    /**
     * C3P0
     */
    C3P0("C3P0"),

    /**
     * dbcp
     */
    DBCP("DBCP"),

    /**
     * dbcp#url
     */
    DBCP_URL("DBCP_URL"),

    /**
     * dbcp#physicalsConnectId
     */
    DBCP_PHYSICALS_CONNECT_ID("DBCP_PHYSICALS_CONNECT_ID"),

    /**
     * druid
     */
    DRUID("DRUID");

    /**
     * of() matches on this value, not on the constant's name().
     */
    private String name;

    EventExtEnum(String name) {
        this.name = name;
    }

    /**
     * 获取枚举名称
     *
     * @return name
     */
    public String getName() {
        return name;
    }

    /**
     * 根据名称获取枚举
     *
     * @param name 枚举名称
     * @return Optional<EventExtEnum>
     */
    public static Optional<EventExtEnum> of(String name) {
        // Matching is exact and case-sensitive; a null or unknown name returns an empty Optional
        // instead of throwing.
        for (EventExtEnum extEnum : EventExtEnum.values()) {
            if (extEnum.getName().equals(name)) {
                return Optional.of(extEnum);
            }
        }
        return Optional.empty();
    }
}
