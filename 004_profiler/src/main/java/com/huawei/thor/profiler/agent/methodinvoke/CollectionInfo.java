package com.huawei.thor.profiler.agent.methodinvoke;

import java.util.Arrays;

/**
 * The type Collection info.
 *
 */
public class CollectionInfo {

    /**
     * One trace record laid out by the MethodInvokeTraceDic indices. The array is stored by
     * reference, so later writes by the tracer are visible through this object.
     */
    private long[] collectData;

    /**
     * Empty string for a normal return, otherwise the simple class name of the thrown exception.
     */
    private String exceptionStr;

    /**
     * Instantiates a new Collection info.
     *
     * @param collectData  the collect data
     * @param exceptionStr the exception str
     */
    CollectionInfo(long[] collectData, String exceptionStr) {
        this.collectData = collectData;
        this.exceptionStr = exceptionStr;
    }

    /**
     * Builder collection info builder.
     *
     * @return the collection info builder
     */
    public static CollectionInfoBuilder builder() {
        return new CollectionInfoBuilder();
    }

    /**
     * Gets collect data.
     *
     * @return the collect data
     */
    public long[] getCollectData() {
        // Returns the stored array itself, so writing into it changes equals and hashCode for this
        // object.
        return collectData;
    }

    /**
     * Gets exception str.
     *
     * @return the exception str
     */
    public String getExceptionStr() {
        return exceptionStr;
    }

    /**
     * Sets collect data.
     *
     * @param collectData the collect data
     */
    public void setCollectData(long[] collectData) {
        this.collectData = collectData;
    }

    /**
     * Sets exception str.
     *
     * @param exceptionStr the exception str
     */
    public void setExceptionStr(String exceptionStr) {
        this.exceptionStr = exceptionStr;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CollectionInfo)) {
            return false;
        }
        final CollectionInfo other = (CollectionInfo) o;
        // canEqual lets a subclass refuse equality with the base class, keeping equals symmetric.
        if (!other.canEqual(this)) {
            return false;
        }
        // Compares array contents, not identity. Two null arrays are equal.
        if (!Arrays.equals(this.getCollectData(), other.getCollectData())) {
            return false;
        }
        final Object this$exceptionStr = this.getExceptionStr();
        final Object other$exceptionStr = other.getExceptionStr();
        // Null-safe: two null strings are equal, and null never equals a non-null string.
        if (this$exceptionStr == null ? other$exceptionStr != null : !this$exceptionStr.equals(other$exceptionStr)) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof CollectionInfo;
    }

    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // Content-based hash, which keeps it consistent with the Arrays.equals check in equals.
        result = result * PRIME + Arrays.hashCode(this.getCollectData());
        final Object $exceptionStr = this.getExceptionStr();
        // A null string contributes the fixed value 43, so the hash never throws on null.
        result = result * PRIME + ($exceptionStr == null ? 43 : $exceptionStr.hashCode());
        return result;
    }

    public String toString() {
        return "CollectionInfo(collectData=" + Arrays.toString(this.getCollectData()) + ", exceptionStr=" + this.getExceptionStr() + ")";
    }

    /**
     * The type Collection info builder.
     */
    public static class CollectionInfoBuilder {
        private long[] collectData;
        private String exceptionStr;

        /**
         * Instantiates a new Collection info builder.
         */
        CollectionInfoBuilder() {
        }

        /**
         * Collect data collection info builder.
         *
         * @param collectData the collect data
         * @return the collection info builder
         */
        public CollectionInfoBuilder collectData(long[] collectData) {
            this.collectData = collectData;
            return this;
        }

        /**
         * Exception str collection info builder.
         *
         * @param exceptionStr the exception str
         * @return the collection info builder
         */
        public CollectionInfoBuilder exceptionStr(String exceptionStr) {
            this.exceptionStr = exceptionStr;
            return this;
        }

        /**
         * Build collection info.
         *
         * @return the collection info
         */
        public CollectionInfo build() {
            // Passes the array reference through unchanged, and each build call creates a new info
            // object.
            return new CollectionInfo(collectData, exceptionStr);
        }

        public String toString() {
            return "CollectionInfo.CollectionInfoBuilder(collectData=" + Arrays.toString(this.collectData) + ", exceptionStr=" + this.exceptionStr + ")";
        }
    }
}
