package com.huawei.thor.guardian.cmd;

/**
 * This interface specifies series of interfaces to parse result
 */
public interface CmdResultParser<T> {
    /**
     * a new line constant
     */
    String LF = "\n";

    /**
     * This method provides an interface for parsing cmd result
     *
     * @param result input, represents cmd result.
     * @return output, cmd result type.
     */
    T parse(String result);
}
