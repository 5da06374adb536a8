package com.huawei.thor.profiler.util;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names pool threads "module-name-N". The threads are daemons, so a pool never keeps its JVM
 * alive.
 *
 */
public class CommonThreadFactory implements ThreadFactory {
    private final AtomicInteger threadNumber = new AtomicInteger(1);

    private final String prefix;

    public CommonThreadFactory(String module, String name) {
        this.prefix = module + "-" + name + "-";
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, prefix + threadNumber.getAndIncrement());
        thread.setDaemon(true);
        return thread;
    }
}
