/*
 * Parses captured output of the VM.* commands and help, mostly through CmdResultHelper. It checks
 * that each result comes back as Properties or a String in the form the guardian reads. The help
 * text goes through CmdListResult directly, because no typed list parser is registered for
 * CMD_LIST.
 */
package com.huawei.thor.guardian.cmd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.huawei.thor.guardian.message.VmCmdType;

import java.util.List;
import java.util.Properties;

import org.junit.Test;

/**
 * The parsers of what a VM says about itself (VM.flags, VM.version, VM.system_properties,
 * VM.command_line, help), on output of a JDK 17 here as the attach operation returns it.
 */
public class CmdVmResultTest {
    @Test
    public void flagsGiveValuesAndSwitches() {
        // "=" gives the value, "+" gives "true" and "-" gives "false". Seven flags give seven
        // entries, so the trailing blank adds no empty key.
        String flags = "-XX:CICompilerCount=3 -XX:ConcGCThreads=1 -XX:G1HeapRegionSize=1048576 "
            + "-XX:MaxHeapSize=134217728 -XX:+SegmentedCodeCache -XX:-THPStackMitigation -XX:+UseG1GC ";
        Properties parsed = CmdResultHelper.parse(VmCmdType.VM_FLAGS, flags, Properties.class).get();
        assertEquals("134217728", parsed.getProperty("MaxHeapSize"));
        assertEquals("true", parsed.getProperty("UseG1GC"));
        assertEquals("false", parsed.getProperty("THPStackMitigation"));
        assertEquals(7, parsed.size());
    }

    @Test
    public void versionKeepsTheLastTwoLines() {
        String version = String.join("\n", "OpenJDK 64-Bit Server VM version 17.0.15+6-Debian-1deb12u1", "JDK 17.0.15");
        // The input lines are joined by "\n", but the expected text joins them with
        // System.lineSeparator(), so the parser rejoins lines with the platform separator.
        assertEquals("OpenJDK 64-Bit Server VM version 17.0.15+6-Debian-1deb12u1" + System.lineSeparator() + "JDK 17.0.15",
            CmdResultHelper.parse(VmCmdType.VM_VERSION, version, String.class).get());
    }

    @Test
    public void systemPropertiesAndArgumentsAreReadAsProperties() {
        // The leading "#" timestamp line is a comment to Properties, which leaves three entries.
        // "\\n" in source is the two characters backslash and n, which Properties escaping turns
        // into a real newline.
        String properties = String.join("\n", "#Thu Dec 17 07:07:12 UTC 2026", "java.specification.version=17",
            "java.home=/usr/lib/jvm/java-17-openjdk-amd64", "line.separator=\\n");
        Properties parsed = CmdResultHelper.parse(VmCmdType.VM_SYSTEM_PROPERTIES, properties, Properties.class).get();
        assertEquals("17", parsed.getProperty("java.specification.version"));
        assertEquals("\n", parsed.getProperty("line.separator"));
        assertEquals(3, parsed.size());

        String commandLine = String.join("\n", "VM Arguments:",
            "jvm_args: -Xmx128m -XX:+UseG1GC -Xlog:gc:file=/tmp/g2work/gc/gc-%p.log -Dfoo=bar ",
            "java_command: Sleep", "java_class_path (initial): /tmp/g2work", "Launcher Type: SUN_STANDARD");
        parsed = CmdResultHelper.parse(VmCmdType.VM_ARGUMENTS, commandLine, Properties.class).get();
        // The jvm_args value keeps its trailing blank, and the "VM Arguments:" header adds no
        // asserted key.
        assertEquals("-Xmx128m -XX:+UseG1GC -Xlog:gc:file=/tmp/g2work/gc/gc-%p.log -Dfoo=bar ", parsed.getProperty("jvm_args"));
        assertEquals("Sleep", parsed.getProperty("java_command"));
        // the key ends at the first blank
        assertEquals("(initial): /tmp/g2work", parsed.getProperty("java_class_path"));
    }

    @Test
    public void helpListsTheDiagnosticCommands() {
        String help = String.join("\n", "The following commands are available:", "Compiler.CodeHeap_Analytics",
            "JFR.start", "VM.version", "help", "", "For more information about a specific command use 'help <command>'.");
        // Four names are listed but only three come back: "help" is dropped, and the header and
        // footer sentences are not taken as commands.
        List<String> commands = CmdListResult.parse(help);
        assertEquals(3, commands.size());
        // This ties the sub-command name held by CmdType to a name jcmd actually lists.
        assertTrue(commands.contains(CmdType.RECORDING_START.getSub()));
        assertFalse(commands.contains("help"));
        // no parser is registered for the list: only the raw text comes back
        assertFalse(CmdResultHelper.parse(VmCmdType.CMD_LIST, help, List.class).isPresent());
        // The String form of the same parse gives back the raw text unchanged.
        assertEquals(help, CmdResultHelper.parse(VmCmdType.CMD_LIST, help, String.class).get());
    }
}
