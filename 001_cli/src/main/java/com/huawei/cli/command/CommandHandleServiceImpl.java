/*
 * Splits a colon-separated parameter string into parts, validates them with
 * CommandUtil.checkCommand, and then parses the same array into a HotSpotConfig; the check always
 * runs before the parse.
 */
package com.huawei.cli.command;

import com.huawei.cli.config.HotSpotConfig;
import com.huawei.cli.util.CommandUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CommandHandleServiceImpl {

    private static final Logger log = LoggerFactory.getLogger(CommandHandleServiceImpl.class);

    private static final String COMMAND_SEPARATOR = ":";

    /**
     * description 分发并解析命令
     *
     * @param param string
     */
    public static HotSpotConfig commandDispatcher(String param) {
        return checkAndParseCommand(param);
    }

    /**
     * description 检查及解析参数
     *
     */
    private static HotSpotConfig checkAndParseCommand(String command) {
        // String.split drops trailing empty strings, so "a:b::" gives two elements, while an input
        // with no colon gives a one-element array.
        String[] params = command.split(COMMAND_SEPARATOR);
        CommandUtil.checkCommand(params);
        return CommandUtil.parseCommand(params);
    }
}
