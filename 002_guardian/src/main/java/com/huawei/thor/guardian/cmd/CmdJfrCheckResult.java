package com.huawei.thor.guardian.cmd;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CmdJfrCheckResult implements CmdResultParser<List<Recording>> {
    /**
     * One line per recording, e.g. Recording 1: name=r1 duration=10s (running). Output without
     * such a line, as "Could not find" or "No available recordings", gives an empty list.
     */
    private static final Pattern CHECK_PATTERN = Pattern.compile(
        "^Recording \\d+: name=(?<name>\\S+).*\\((?<state>\\w+)\\)\\s*$", Pattern.MULTILINE);

    @Override
    public List<Recording> parse(String result) {
        List<Recording> recordings = new ArrayList<>();
        Matcher matcher = CHECK_PATTERN.matcher(result);
        while (matcher.find()) {
            recordings.add(Recording.builder()
                .name(matcher.group("name"))
                .state(RecordingState.lookup(matcher.group("state")))
                .build());
        }
        return recordings;
    }
}
