/*
 * Parameters of a command whose getType is RECORDING_STOP: a name and a filename, with
 * Lombok-generated accessors and constructors.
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
public class CmdJfrStopParameter extends CmdParameter {
    private String name;
    private String filename;

    @Override
    public CmdType getType() {
        return CmdType.RECORDING_STOP;
    }
}
