/*
 * Keeps the last two output lines, joined by the platform line separator; one line or fewer yields
 * an empty string.
 */
package com.huawei.thor.guardian.cmd;

public class CmdVmVersionResult implements CmdResultParser<String> {

    @Override
    public String parse(String result) {
        String[] lines = result.split("\n");
        if (lines.length <= 1) {
            return "";
        }
        return lines[lines.length - 2] + System.lineSeparator() + lines[lines.length - 1];
    }

}
