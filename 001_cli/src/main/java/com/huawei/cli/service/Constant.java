package com.huawei.cli.service;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * Constants of the CLI services.
 */
public class Constant {
    /**
     * Date and time of a report, e.g. "2024-05-01 13:45:10". SimpleDateFormat is not thread safe,
     * so it is only used from one thread at a time.
     */
    public static final DateFormat DATE_FORMAT_STANDARD = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private Constant() {
    }
}
