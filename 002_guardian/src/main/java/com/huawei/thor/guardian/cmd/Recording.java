package com.huawei.thor.guardian.cmd;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One JFR recording as the jcmd output names it.
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class Recording {
    private String name;
    private String filename;
    private RecordingState state;
}
