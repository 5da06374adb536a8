/*
 * Parses stop-recording output into a stopped Recording named by the quoted recording name, adding
 * the written file name when present; unmatched text yields null.
 */
package com.huawei.thor.guardian.cmd;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CmdJfrStopResult implements CmdResultParser<Recording> {
    /**
     * Without DOTALL the dot does not cross lines, so only the newline run before the file name
     * may break a line, and matches needs the whole text to fit.
     */
    private static final Pattern STOP_PATTERN = Pattern.compile("Stopped recording \"(?<name>[\\w\\-]+)\"([.,]?)(.* written to:(\\r?\\n)+(?<filename>[\\w\\\\\\.\\-:\\/]+))?");

    @Override
    public Recording parse(String result) {
        Recording recording = null;
        Matcher matcher = STOP_PATTERN.matcher(result);
        if (matcher.matches()) {
            recording = Recording.builder()
                    .name(matcher.group("name"))
                    .state(RecordingState.STOPPED)
                    .build();
            String fileName = matcher.group("filename");
            if (fileName != null) {
                recording.setFilename(fileName);
            }
        }
        return recording;
    }
}
