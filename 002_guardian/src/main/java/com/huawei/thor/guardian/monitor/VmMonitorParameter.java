/*
 * Lombok data holder that groups gid, sid and vid strings with a MonitorSetting, built through its
 * generated builder.
 */
package com.huawei.thor.guardian.monitor;

import com.huawei.thor.guardian.message.MonitorSetting;

import lombok.Builder;
import lombok.Data;
import lombok.ToString;

@Data
@Builder
@ToString
public class VmMonitorParameter {
    private String gid;

    private String sid;

    private String vid;

    private MonitorSetting setting;
}
