package com.huawei.thor.guardian.entity;

import lombok.Builder;
import lombok.Data;

/**
 * Host, pid and name of one listed JVM.
 */
@Data
@Builder
public class VmBasicInfo {
    private String host;
    private String pid;
    private String name;
}
