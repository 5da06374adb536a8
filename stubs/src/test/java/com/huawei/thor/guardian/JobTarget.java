package com.huawei.thor.guardian;

import java.util.ArrayList;
import java.util.List;

/**
 * The program the guardian's jobs are run on: a named worker thread that keeps instances of this
 * class alive.
 */
public class JobTarget {
    public static void main(String[] args) throws InterruptedException {
        List<JobTarget> kept = new ArrayList<>();
        Thread worker = new Thread(() -> {
            while (true) {
                kept.add(new JobTarget());
                try {
                    Thread.sleep(kept.size() < 1000 ? 1 : 1000);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "job-target-worker");
        worker.start();
        worker.join();
    }
}
