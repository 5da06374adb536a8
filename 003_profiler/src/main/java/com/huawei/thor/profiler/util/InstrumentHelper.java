package com.huawei.thor.profiler.util;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InstrumentHelper {
    private static final Logger log = LoggerFactory.getLogger(InstrumentHelper.class);

    /**
     * javassist execution method invocation command.
     *
     * @param sb          sb
     * @param var         method invocation variable holding instance
     * @param method      string representation of method at execution
     * @param argument    invocation parameters, checked for unsafe commands
     * @param suffix      trailing part of the invocation
     */
    public static void methodInvoke(StringBuilder sb, String var, String method, String argument,
                                    String suffix) {
        // Only argument is screened, while var, method and suffix are appended as given. A
        // rejected command appends nothing and is only logged.
        if (isSafeCommand(argument)) {
            sb.append(var).append(method).append(argument).append(suffix)
              .append(System.lineSeparator());
        } else {
            String commandStr = var + method + argument + suffix;
            log.warn("unsafe command : {}", commandStr);
        }
    }

    /**
     * javassist execution method invocation command with a comma separated param list.
     *
     * @param sb          sb
     * @param var         method instance
     * @param method      string representation of method at execution
     * @param suffix      trailing part of the invocation
     * @param paramsList  the param list
     */
    public static void multiParamsMethodInvoke(StringBuilder sb, String var, String method,
                                               String suffix, List<String> paramsList) {
        int start = sb.length();
        sb.append(var).append(method);

        // Joins the params with commas, so ["a", "b"] gives "a,b". An empty list gives var +
        // method + suffix.
        for (int i = 0; i < paramsList.size(); i++) {
            if (!isSafeCommand(paramsList.get(i))) {
                sb.setLength(start);
                return;
            }
            if (i == paramsList.size() - 1) {
                sb.append(paramsList.get(i));
            } else {
                sb.append(paramsList.get(i)).append(",");
            }
        }

        sb.append(suffix).append(System.lineSeparator());
    }

    /**
     * checks whether the command contains a dangerous java command
     *
     * @param commandStr the input command
     * @return true if no dangerous command is contained
     */
    private static boolean isSafeCommand(String commandStr) {
        // This is a case-sensitive substring match on the simple names, so a string containing
        // "RuntimeException" is rejected too.
        String[] unSafeCommand = new String[] {Runtime.class.getSimpleName(),
            ProcessBuilder.class.getSimpleName()};

        for (String command : unSafeCommand) {
            if (commandStr.contains(command)) {
                return false;
            }
        }
        return true;
    }
}
