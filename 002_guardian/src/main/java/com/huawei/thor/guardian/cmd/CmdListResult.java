/*
 * Extracts command names from command-list output. Each line contributes at most its first
 * word.word token, so a line VM.version gives VM.version, and lines without such a token are
 * skipped. The static parse uses no instance state.
 */
package com.huawei.thor.guardian.cmd;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class CmdListResult {
    private static final Pattern CMD_PATTERN = Pattern.compile("(?<cmd>\\w+\\.\\w+)");

    public static List<String> parse(String result) {
        List<String> list = new ArrayList<>();
        StringTokenizer tokenizer = new StringTokenizer(result, "\n");
        while (tokenizer.hasMoreTokens()) {
            String line = tokenizer.nextToken();
            Matcher matcher = CMD_PATTERN.matcher(line);
            if (matcher.find()) {
                list.add(matcher.group("cmd"));
            }
        }
        return list;
    }
}
