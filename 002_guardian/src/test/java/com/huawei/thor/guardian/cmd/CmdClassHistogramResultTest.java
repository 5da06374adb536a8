/*
 * Checks that the class histogram parser, reached through CmdResultHelper with the CLASS_HISTOGRAM
 * type, turns GC.class_histogram rows into per-class summaries plus the totals from the last line.
 * Both tests parse the same fixed text: one reads counts, byte sizes and the module column, the
 * other checks how JVM array descriptors come out as source-style names.
 */
package com.huawei.thor.guardian.cmd;

import static org.junit.Assert.assertEquals;

import com.huawei.thor.guardian.message.VmCmdType;

import org.junit.Test;

/**
 * The class histogram parser on GC.class_histogram output of a JDK 17 here, as the attach
 * operation returns it, trimmed to a few rows.
 */
public class CmdClassHistogramResultTest {
    /**
     * The row numbers skip (1, 2, 4, 7, 9, 189), so the expected count of six follows from the
     * rows present and not from the last number. The rows cover a primitive array, a plain class,
     * an object array, a nested class and an array of a nested class.
     */
    private static final String HISTOGRAM = String.join("\n",
        " num     #instances         #bytes  class name (module)",
        "-------------------------------------------------------",
        "   1:          7307        7412104  [B (java.base@17.0.15)",
        "   2:          1425         175656  java.lang.Class (java.base@17.0.15)",
        "   4:           880          91392  [Ljava.lang.Object; (java.base@17.0.15)",
        "   7:           996          31872  java.util.HashMap$Node (java.base@17.0.15)",
        "   9:           257          23696  [Ljava.util.HashMap$Node; (java.base@17.0.15)",
        " 189:             1             16  sun.net.www.protocol.jar.Handler (java.base@17.0.15)",
        "Total         23402        8338544");

    @Test
    public void rowsAndTotalsAreRead() {
        // parse returns an Optional, so get() fails the test with NoSuchElementException when no
        // value is produced.
        ClassHistogram histogram = CmdResultHelper.parse(VmCmdType.CLASS_HISTOGRAM, HISTOGRAM, ClassHistogram.class).get();
        assertEquals(23402, histogram.getTotalInstances());
        assertEquals(8338544, histogram.getTotalBytes());
        // the header lines are no rows, nor is the total
        assertEquals(6, histogram.getClasses().size());
        ClassHistogram.ClassSummary first = histogram.getClasses().get(0);
        assertEquals(7307, first.getInstances());
        assertEquals(7412104, first.getBytes());
        // The module column keeps its parentheses.
        assertEquals("(java.base@17.0.15)", first.getModuleName());
    }

    @Test
    public void arrayNamesAreWrittenAsInJavaSource() {
        ClassHistogram histogram = CmdResultHelper.parse(VmCmdType.CLASS_HISTOGRAM, HISTOGRAM, ClassHistogram.class).get();
        assertEquals("byte[]", histogram.getClasses().get(0).getClassName());
        assertEquals("java.lang.Class", histogram.getClasses().get(1).getClassName());
        // Example: "[Ljava.lang.Object;" loses the leading "[L" and the trailing ";" and gains
        // "[]", giving "java.lang.Object[]".
        assertEquals("java.lang.Object[]", histogram.getClasses().get(2).getClassName());
        assertEquals("java.util.HashMap$Node", histogram.getClasses().get(3).getClassName());
        assertEquals("java.util.HashMap$Node[]", histogram.getClasses().get(4).getClassName());
    }
}
