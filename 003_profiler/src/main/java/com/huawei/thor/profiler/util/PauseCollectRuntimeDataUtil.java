package com.huawei.thor.profiler.util;

import com.huawei.thor.profiler.agent.VmRuntimeStateCollector;

public class PauseCollectRuntimeDataUtil {
    private static volatile PauseMonitor pauseMonitor = null;
    private static volatile boolean shouldPauseCollectRuntimeData = false;
    private static volatile long pauseTime = 0;
    private static VmRuntimeStateCollector vmRuntimeStateCollector;

    /**
     * setVmRuntimeStateCollector
     *
     * @param runtimeStateCollector vm runtime state collector
     */
    public static void setVmRuntimeStateCollector(VmRuntimeStateCollector runtimeStateCollector) {
        vmRuntimeStateCollector = runtimeStateCollector;
    }

    /**
     * 设置采集数据的时间
     *
     * @param isPause 是否暂停
     * @param duration 采集的时长，单位秒
     */
    public static void start(boolean isPause, int duration) {
        shouldPauseCollectRuntimeData = isPause;
        if (shouldPauseCollectRuntimeData) {
            // 暂停时长额外增加3秒
            pauseTime = (duration > 0 ? duration * 1000L : 36000000) + 3000;
            VmRuntimeStateCollector.setSleepTime(pauseTime);
            pauseMonitor = new PauseMonitor();
            pauseMonitor.start();
        }
    }

    /**
     * 打断等待
     */
    public static void recover() {
        if (shouldPauseCollectRuntimeData) {
            // Requires setVmRuntimeStateCollector to have been called. This interrupts both sleeps but
            // leaves the paused flag set until finish().
            vmRuntimeStateCollector.interrupt();
            if (pauseMonitor != null) {
                pauseMonitor.interrupt();
                pauseMonitor = null;
            }
        }
    }

    /**
     * 结束暂停，恢复默认采集间隔
     */
    public static void finish() {
        if (shouldPauseCollectRuntimeData) {
            shouldPauseCollectRuntimeData = false;
            pauseTime = 0;
            VmRuntimeStateCollector.setSleepTime(1000);
        }
    }

    /**
     * 是否处于暂停采集状态
     *
     * @return true 暂停采集
     */
    public static boolean isPause() {
        return shouldPauseCollectRuntimeData;
    }

    private static class PauseMonitor extends Thread {
        public PauseMonitor() {
            super.setName("hyper-tuner-pause-monitor");
        }

        @Override
        public void run() {
            try {
                // Ends the pause by itself once pauseTime elapses, unless a newer monitor has replaced
                // this one. An interrupt only restores the 1000 ms interval and keeps the flag set.
                Thread.sleep(pauseTime);
                if (pauseMonitor == this) {
                    PauseCollectRuntimeDataUtil.finish();
                }
            } catch (InterruptedException ignored) {
                VmRuntimeStateCollector.setSleepTime(1000);
            }
        }
    }
}
