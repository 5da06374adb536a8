/*
 * Holds where the profiler listens, with defaults localhost and 9090, plus an optional pki value
 * filled from the fifth agent argument.
 */
package com.huawei.thor.profiler;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * Socket信息
 *
 */
@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ProfilerSocketInfo {

    /**
     * 分析程序在本机上侦听的Host
     */
    @Builder.Default
    private String host = "localhost";

    /**
     * 分析程序在本机上侦听的端口
     */
    @Builder.Default
    private int port = 9090;

    /**
     * Left out of the generated toString so the value does not show up in logs.
     */
    @ToString.Exclude
    private String pki;
}
