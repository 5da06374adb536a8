/*
 * Tests CommandUtil in two ways. In process, checkCommand and parseCommand run on valid fields
 * that use this JVM's own pid. In child JVMs, each bad -m value must print the matching error as
 * its first line and exit with code 0.
 */
package com.huawei.cli.util;

import static org.junit.Assert.assertEquals;

import com.huawei.cli.ThorCliApp;
import com.huawei.cli.config.HotSpotConfig;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class CommandUtilTest {
    private static final String JAVA = System.getProperty("java.home") + "/bin/java";

    @Test
    public void badOptionsEndTheCliWithTheirMessageAndGoodOnesGetDefaults() throws Exception {
        // The test JVM's own pid is a Java process, so the pid check passes.
        String pid = String.valueOf(ProcessHandle.current().pid());
        // Lower-case alloc shows the upper-casing, and a folder as -o shows the hotspot-<pid>.html
        // naming. Leaving out -d and -i shows the defaults.
        String[] params = {"hotspot", "-p", pid, "--event", "alloc", "-o", System.getProperty("java.io.tmpdir")};
        CommandUtil.checkCommand(params);
        HotSpotConfig config = CommandUtil.parseCommand(params);
        assertEquals("ALLOC", config.getEvent());
        assertEquals("20", config.getDuration());
        assertEquals("10", config.getInterval());
        assertEquals(new File(System.getProperty("java.io.tmpdir"), "hotspot-" + pid + ".html").getPath(),
            config.getOutput());

        // sleep is a live process that is not Java, which triggers the not-a-Java-process message.
        Process sleep = new ProcessBuilder("sleep", "60").start();
        try {
            // These base fields are valid, so each case below fails only on the option it adds.
            String java = "hotspot:-p:" + pid + ":-o:/tmp/flame.html";
            assertEquals("error: -d/--duration parameter value is invalid.", firstLine(java + ":-d:0"));
            assertEquals("error: -d/--duration parameter value is invalid.", firstLine(java + ":--duration:301"));
            assertEquals("error: -i/--interval parameter value is invalid.", firstLine(java + ":-i:1001"));
            assertEquals("error: -e/--event parameter value is invalid.", firstLine(java + ":-e:wall"));
            assertEquals("error: -o/--output parameter value is invalid.", firstLine("hotspot:-p:" + pid + ":-o:flame.html"));
            assertEquals("error: -p/--pid parameter value is invalid.", firstLine("hotspot:-p:abc:-o:/tmp/flame.html"));
            assertEquals("error: The current process collected is not a Java process. ",
                firstLine("hotspot:-p:" + sleep.pid() + ":-o:/tmp/flame.html"));
            // Unknown option names are reported before any value is checked, including the first
            // field when it is not hotspot.
            assertEquals("error: unknown option -x", firstLine(java + ":-x:1"));
            assertEquals("error: unknown option top", firstLine("top:-p:" + pid));
        } finally {
            sleep.destroy();
        }
    }

    /**
     * First line the CLI prints for the -m value; the CLI must end by itself.
     */
    private static String firstLine(String command) throws IOException, InterruptedException {
        // Runs ThorCliApp from the test classpath, so no jar is needed; stderr is discarded.
        Process cli = new ProcessBuilder(JAVA, "-cp", System.getProperty("java.class.path"),
            ThorCliApp.class.getName(), "-m", command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        String out = new String(cli.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The CLI is expected to exit with code 0 even after printing an error.
        assertEquals(0, cli.waitFor());
        return out.split("\n")[0];
    }
}
