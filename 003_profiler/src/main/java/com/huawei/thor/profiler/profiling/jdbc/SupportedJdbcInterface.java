package com.huawei.thor.profiler.profiling.jdbc;

/**
 * enum of supported jdbc interface
 */
public enum SupportedJdbcInterface {
    /**
     * Ordinals follow declaration order, so only appending a constant keeps existing ordinals.
     */
    PREPARED_STATEMENT,
    PREPARED_STATEMENT_JDBC_6,
    PREPARED_STATEMENT_JDBC_5,
    STATEMENT,
    STATEMENT_5
}
