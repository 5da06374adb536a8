/*
 * Builds the settings option for a recording start request, then reads the generated .jfc file
 * back as XML. The test checks that each enabled source carries the requested interval in JFR's
 * units and that sources the request leaves off are disabled.
 */
package com.huawei.thor.guardian.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.huawei.thor.guardian.message.RecordingStartRequest;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathFactory;

import org.junit.Test;
import org.w3c.dom.Document;

public class JfcSettingUtilTest {
    @Test
    public void requestSettingsAreWrittenAsJfrReadsThem() throws Exception {
        RecordingStartRequest request = RecordingStartRequest.newBuilder()
            .setMethodSamplingEnabled(true).setJavaMethodSamplingIntervalInMs(10).setNativeMethodSamplingIntervalInMs(30)
            .setThreadDumpEnabled(true).setThreadDumpIntervalInSecond(5)
            .setFileIOEnable(true).setFileIOIntervalInUs(20)
            .build();

        // The option begins with " settings=" followed by the path of the generated .jfc, and
        // substring strips that prefix to get the path.
        String option = JfcSettingUtil.prepareRecordingSetting(request, "name=jfc-test duration=10s");

        String path = option.substring(" settings=".length());
        Document jfc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(path));
        assertEquals("10 ms", setting(jfc, "jdk.ExecutionSample", "period"));
        assertEquals("30 ms", setting(jfc, "jdk.NativeMethodSample", "period"));
        // Intervals are converted to units JFR reads: 5 seconds becomes "5000 ms" and 20
        // microseconds becomes "20000 ns".
        assertEquals("5000 ms", setting(jfc, "jdk.ThreadDump", "period"));
        assertEquals("20000 ns", setting(jfc, "jdk.FileWrite", "threshold"));
        assertEquals("true", setting(jfc, "jdk.FileForce", "enabled"));
        // a source left off is switched off, whatever the template says
        assertEquals("false", setting(jfc, "jdk.SocketRead", "enabled"));
        assertEquals("false", setting(jfc, "jdk.OldObjectSample", "enabled"));
        // The generated file is not removed by the utility, so the test deletes it and asserts
        // that the deletion succeeded.
        assertTrue(new File(path).delete());
    }

    private static String setting(Document jfc, String event, String name) throws Exception {
        return XPathFactory.newInstance().newXPath()
            .evaluate("/configuration/event[@name='" + event + "']/setting[@name='" + name + "']", jfc);
    }
}
