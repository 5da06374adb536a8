package com.huawei.thor.guardian.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RecordingUtilTest {
    /**
     * The recording file is fetched once the JFR.start duration has passed, so the units JFR
     * takes for it must come out in seconds.
     */
    @Test
    public void jfrDurationsAreReadInSeconds() {
        assertEquals(10L, RecordingUtil.durationSeconds("10s"));
        assertEquals(300L, RecordingUtil.durationSeconds("5m"));
        assertEquals(7200L, RecordingUtil.durationSeconds("2h"));
        assertEquals(86400L, RecordingUtil.durationSeconds("1d"));
    }
}
