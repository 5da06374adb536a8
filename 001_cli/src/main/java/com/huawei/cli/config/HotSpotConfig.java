package com.huawei.cli.config;

import lombok.Data;

/**
 * Settings of one hotspot analysis, as checked and parsed from the command line. The numbers stay
 * strings, e.g. duration "20" for 20 seconds and interval "10" for 10 milliseconds; event is the
 * upper-case name of a ProfilingSampleEvent and output the path of the report file.
 */
@Data
public class HotSpotConfig {
    private String pid;
    private String event;
    private String duration;
    private String interval;
    private String output;
}
