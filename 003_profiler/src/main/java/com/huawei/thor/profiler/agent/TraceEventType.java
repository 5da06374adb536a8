package com.huawei.thor.profiler.agent;

import java.util.HashMap;
import java.util.Map;

/**
 * TraceEventType enums.
 *
 */
public enum TraceEventType {
    /**
     * CPU type.
     */
    CPU(0),

    /**
     * JDBC.
     */
    CPU_JDBC(1),

    /**
     * SERVLET.
     */
    CPU_SERVLET(2),

    /**
     * cpu type of socket.
     */
    CPU_SOCKET(4),

    /**
     * cpu type of file.
     */
    CPU_FILE(5),

    /**
     * cpu type of connect-pool.
     */
    CPU_CONNECT_POOL(6),

    /**
     * cpu type of nosql-mongodb.
     *
     */
    CPU_NOSQL_MONGODB(7),
    /**
     * cpu type of nosql-cassandra.
     */
    CPU_NOSQL_CASSANDRA(8),
    /**
     * cpu type of nosql-hbase.
     */
    CPU_NOSQL_HBASE(9);

    /**
     * Reverse lookup from numeric value to constant, filled once in the static block below.
     */
    private static Map<Integer, TraceEventType> map = new HashMap<>();

    static {
        for (TraceEventType type : values()) {
            map.put(type.value, type);
        }
    }

    private int value;

    TraceEventType(int value) {
        this.value = value;
    }

    /**
     * get value.
     *
     * @param value the value need search.
     * @return TraceEventType
     */
    public static TraceEventType valueOf(int value) {
        // Values without a constant, such as 3, return null.
        return map.get(value);
    }

    /**
     * Get value.
     *
     * @return the value of type.
     */
    public int getValue() {
        return value;
    }
}
