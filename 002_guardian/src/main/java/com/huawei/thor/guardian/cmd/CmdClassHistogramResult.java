/*
 * Parses class-histogram text into a ClassHistogram. It finds the first row starting with 1: that
 * has more than two tokens, and reads totals from a last line starting with Total. Each row
 * between them with at least four tokens becomes a ClassSummary.
 */
package com.huawei.thor.guardian.cmd;

import java.util.ArrayList;
import java.util.List;

public class CmdClassHistogramResult implements CmdResultParser<ClassHistogram> {
    @Override
    public ClassHistogram parse(String result) {
        String[] counts = result.split("\n");
        int start = 0;
        // If no such row exists, start stays 0 and header lines are dropped only by the four-token
        // check below.
        for (int idx = 0; idx < counts.length; idx++) {
            if (counts[idx].trim().startsWith("1:") &&
                    counts[idx].trim().split("\\s+").length > 2) {
                start = idx;
                break;
            }
        }
        ClassHistogram histogram = new ClassHistogram();
        int end;
        if (!counts[counts.length - 1].trim().startsWith("Total")) {
            end = counts.length;
        } else {
            end = counts.length - 1;
            String[] totals = counts[counts.length - 1].trim().split("\\s+");
            if (totals.length > 2) {
                histogram.setTotalInstances(Long.parseLong(totals[1]));
                histogram.setTotalBytes(Long.parseLong(totals[2]));
            }
        }
        List<ClassHistogram.ClassSummary> classes = new ArrayList<>(end - start);
        for (int i = start; i < end; i++) {
            // For the row 1: 500 12000 java.lang.String (java.base), instances is 500, bytes
            // 12000, class java.lang.String and module (java.base); a non-numeric count makes
            // parseLong throw.
            String[] data = counts[i].trim().split("\\s+");
            if (data.length >= 4) {
                ClassHistogram.ClassSummary summary = new ClassHistogram.ClassSummary();
                summary.setClassName(data[3]);
                summary.setModuleName(data.length > 4 ? data[4] : null);
                summary.setBytes(Long.parseLong(data[2]));
                summary.setInstances(Long.parseLong(data[1]));
                classes.add(summary);
            }
        }
        histogram.setClasses(classes);
        return histogram;
    }
}
