/*
 * Parameters for starting a recording, typed RECORDING_START; CmdParameter.toCmdOptions renders
 * its non-null fields, and the builder defaults maxAge to 5m and maxSize to 250m.
 */
package com.huawei.thor.guardian.cmd;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class CmdJfrStartParameter extends CmdParameter {
    private String name;
    private String duration;
    @Builder.Default
    private String maxAge = "5m";
    @Builder.Default
    private String maxSize = "250m";

    @Override
    public CmdType getType() {
        return CmdType.RECORDING_START;
    }
}
