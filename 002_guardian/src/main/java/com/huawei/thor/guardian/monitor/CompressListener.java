/*
 * Callback contract for compression events: onCompress receives a CompressInfo value, built
 * through its Lombok builder, together with a CountDownLatch handed over alongside it.
 */
package com.huawei.thor.guardian.monitor;

import java.util.concurrent.CountDownLatch;

import lombok.Builder;
import lombok.Data;
import lombok.ToString;

public interface CompressListener {
    void onCompress(CompressInfo info, CountDownLatch notifyObject);

    @Data
    @Builder
    @ToString
    public static class CompressInfo{
        private String zipSid;
        private String zipFile;
        private String splitCount;
        private String suffix;
        private String destPath;
        private boolean isDone;
    }
}
