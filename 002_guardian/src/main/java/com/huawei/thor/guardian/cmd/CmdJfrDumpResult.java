/*
 * Turns flight-recording dump output into a stopped Recording carrying the written file name, or
 * returns null when the text does not match.
 */
package com.huawei.thor.guardian.cmd;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CmdJfrDumpResult implements CmdResultParser<Recording> {
    /**
     * DOTALL lets the leading text span lines, but matches needs the whole input to end at the
     * file name, so trailing text gives null.
     */
    private static final Pattern PARSE_JFR = Pattern.compile(".*Dumped recording,.* written to:(\\r?\\n)+(?<filename>[\\w\\\\\\.\\-:\\/]+.jfr)", Pattern.DOTALL);

    @Override
    public Recording parse(String result) {
        Recording recording = null;
        Matcher matcher = PARSE_JFR.matcher(result);
        if (matcher.matches()) {
            recording = Recording.builder()
                    .filename(matcher.group("filename"))
                    .state(RecordingState.STOPPED)
                    .build();
        }
        return recording;
    }
}
