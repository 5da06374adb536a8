/*
 * Keeps one shared thread pool for the guardian, created lazily through a holder class on the
 * first getInstance call. Tasks reach the pool through execute or submit, and getThreadPool
 * exposes the pool itself.
 */
package com.huawei.thor.guardian.util;

import com.huawei.thor.profiler.util.CommonThreadFactory;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * guardian 线程池工具类
 */
public class GuardianThreadPoolUtils {
    /**
     * The pool keeps 5 core threads and can grow to 100. A SynchronousQueue stores no tasks, so a
     * task that arrives while all 100 threads are busy is rejected by the default abort policy.
     * Idle threads above the core count end after 20 seconds.
     */
    private final ThreadPoolExecutor threadPool = new ThreadPoolExecutor(5, 100, 20L,
            TimeUnit.SECONDS, new SynchronousQueue<>(),
            new CommonThreadFactory("guardian", "common"));

    private GuardianThreadPoolUtils() {
    }


    private static class Holder {
        private static GuardianThreadPoolUtils instance = new GuardianThreadPoolUtils();
    }

    public static GuardianThreadPoolUtils getInstance() {
        return Holder.instance;
    }

    public void execute(Runnable runnable) {
        threadPool.execute(runnable);
    }

    public ThreadPoolExecutor getThreadPool() {
        return this.threadPool;
    }

    public <T> Future<T> submit(Callable<T> task) {
        return threadPool.submit(task);
    }
}
