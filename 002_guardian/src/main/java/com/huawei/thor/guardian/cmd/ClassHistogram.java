/*
 * Holds a parsed class histogram: overall instance and byte totals plus one ClassSummary per class
 * row, with Lombok generating the accessors.
 */
package com.huawei.thor.guardian.cmd;

import com.huawei.thor.guardian.util.SamplingMethodSignatureParse;

import java.util.List;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;

@Data
public class ClassHistogram {
    private long totalInstances;

    private long totalBytes;

    private List<ClassSummary> classes;

    @Getter
    @Setter
    public static class ClassSummary {
        private String className;
        private String moduleName;
        private long instances;
        private long bytes;

        /**
         * Replaces the generated setter, so the stored name is the output of parseClassName rather
         * than the raw token.
         */
        public void setClassName(String className) {
            this.className = SamplingMethodSignatureParse.parseClassName(className);
        }
    }
}
