/*
 * Parser that returns the command output unchanged, passing null through as null.
 */
package com.huawei.thor.guardian.cmd;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CmdPlainStringResult implements CmdResultParser<String> {
    private static final Logger log = LoggerFactory.getLogger(CmdPlainStringResult.class);

    @Override
    public String parse(String result) {
        return result;
    }
}
