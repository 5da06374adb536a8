package com.huawei.thor.guardian.cmd;

import lombok.Builder;
import lombok.Getter;

/**
 * Exit code, standard output and standard error of one finished command.
 *
 */
@Getter
@Builder
public class CmdResponse {
    private int exit;

    private String result;

    private String error;
}
