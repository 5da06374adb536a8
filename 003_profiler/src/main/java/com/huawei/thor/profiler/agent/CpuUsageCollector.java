/*
 * Works out whole-machine and single-process CPU percentages from the tick counters in /proc/stat
 * and /proc/<pid>/stat, using the change since the previous calculate() call. calculate reads the
 * process counters, then the system counters, computes the system percentage (which also updates a
 * running ticks-per-millisecond rate), then the process percentage from that rate, clamps it, and
 * finally stores the current readings as the previous ones. The order matters: the process step
 * needs this call's rate, and change() must run last because both steps read the previous values.
 * On the first call the previous values are all zero, so the differences span everything counted
 * so far.
 */
package com.huawei.thor.profiler.agent;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Collecting CPU usage
 * read /proc/stat
 * read /proc/pid/stat
 *
 */
public class CpuUsageCollector {

    private final Path cpuStatPath = Paths.get("/proc/stat");
    private final Path processStatPath;

    private long preTotalCpu;
    private long preUsedCpu;
    private long currentTotalCpu;
    private long currentUsedCpu;

    private long preSysCpuOfPid;
    private long preUserCpuOfPid;
    private long currentSysCpuOfPid;
    private long currentUserCpuOfPid;

    private double totalPercentage;
    private double processPercentage;

    private long lastTotalTimeInMills;
    private long currentTotalTimeInMills;
    private long currentPidInfoInMills;
    private long lastPidInfoInMills;

    private double ticksPerMills;
    private int calcCount;

    public CpuUsageCollector(String pid) {
        // The "/stat" part is joined as a child of /proc/<pid>, giving /proc/<pid>/stat.
        processStatPath = Paths.get("/proc", pid, "/stat");
    }

    public void calculate() {
        try {
            readCpuUsageOfPid();
            readCpuUsage();
            calculateTotalCpuUsage();
            calculateTotalCpuUsageOfPid();
            checkValid();
            change();
        } catch (IOException e) {
            throw new IllegalStateException("an I/O error occurs while reading from the stat file", e);
        }
    }

    private void checkValid() {
        // Keeps the process figure from being reported above the whole-machine figure.
        if (processPercentage > totalPercentage) {
            processPercentage = totalPercentage;
        }
    }

    public double getTotalPercentage() {
        return totalPercentage;
    }

    public double getProcessPercentage() {
        return processPercentage;
    }

    private void calculateTotalCpuUsage() {
        // subtractExact throws ArithmeticException on overflow instead of wrapping. Example: used
        // ticks rising by 100 while total rises by 400 gives 100 * 100 / 400 = 25%.
        long totalTickOfUsed = Math.subtractExact(currentUsedCpu, preUsedCpu);
        long totalTick = Math.subtractExact(currentTotalCpu, preTotalCpu);
        if (totalTickOfUsed < 0 || totalTick <= 0) {
            throw new IllegalStateException("cpu tick mustn't be less than or equal to 0");
        }
        totalPercentage = (100L * totalTickOfUsed) / (double) totalTick;
        calcTicksPerMills(totalTick);
    }

    private void calcTicksPerMills(double totalTick) {
        long timeDiff = Math.subtractExact(currentTotalTimeInMills, lastTotalTimeInMills);
        if (timeDiff == 0) {
            throw new IllegalStateException("time diff mustn't be equal to 0");
        }
        // totalTick is a double here, so this is floating division: 400 ticks over 1000 ms gives
        // 0.4 ticks per ms.
        double tmpTicksPerMills = totalTick / timeDiff;
        if (lastTotalTimeInMills == 0) {
            // The first sample has no previous time; it is used once but not kept in the mean.
            ticksPerMills = tmpTicksPerMills;
            return;
        }
        // Running mean weighted by the samples seen; once calcCount passes 100 it drops to 0, so
        // the next sample gives (mean * 0 + new) / 1 and the mean starts over from that sample.
        ticksPerMills = (ticksPerMills * calcCount + tmpTicksPerMills) / ++calcCount;
        if (calcCount > 100) {
            calcCount = 0;
        }
    }

    private void calculateTotalCpuUsageOfPid() {
        long systemUsed = currentSysCpuOfPid - preSysCpuOfPid;
        long userUsed = currentUserCpuOfPid - preUserCpuOfPid;
        long totalTicksOfPid = Math.addExact(systemUsed, userUsed);
        long timeDiff = currentPidInfoInMills - lastPidInfoInMills;
        // Turns the elapsed milliseconds into the ticks the machine counted in that time. Example:
        // 0.4 ticks per ms over 1000 ms is 400 ticks, and 20 process ticks give 100 * 20 / 400 =
        // 5%.
        double ticks = ticksPerMills * timeDiff;
        if (systemUsed < 0 || userUsed < 0 || ticks <= 0) {
            throw new IllegalStateException("cpu tick of current process mustn't be less than 0");
        }

        processPercentage = (100L * totalTicksOfPid) / ticks;
    }

    private void readCpuUsage() throws IOException {
        currentTotalTimeInMills = System.currentTimeMillis();
        // The first line is the aggregate "cpu" line; field 0 is that label, which is why the loop
        // starts at 1.
        String firstLine = Files.readAllLines(cpuStatPath).get(0);
        String[] times = firstLine.split("\\s+");
        long tmpTotal = 0;
        long tmpUsed = 0;
        for (int i = 1; i < times.length; i++) {
            long time = Long.parseLong(times[i]);
            tmpTotal += time;
            // Fields 1 to 3 (user, nice, system) count as used; idle, iowait and the rest add only
            // to the total.
            if (i <= 3) {
                tmpUsed += time;
            }
        }
        currentTotalCpu = tmpTotal;
        currentUsedCpu = tmpUsed;
    }

    private void change() {
        preUserCpuOfPid = currentUserCpuOfPid;
        preSysCpuOfPid = currentSysCpuOfPid;
        preTotalCpu = currentTotalCpu;
        preUsedCpu = currentUsedCpu;
        lastTotalTimeInMills = currentTotalTimeInMills;
        lastPidInfoInMills = currentPidInfoInMills;
    }

    private void readCpuUsageOfPid() throws IOException {
        currentPidInfoInMills = System.currentTimeMillis();
        String firstLine = Files.readAllLines(processStatPath).get(0);
        // Splits on single whitespace characters and reads the fields at positions 13 and 14 as
        // the process's two CPU time counters.
        String[] times = firstLine.split("\\s");
        currentSysCpuOfPid = Long.parseLong(times[13]);
        currentUserCpuOfPid = Long.parseLong(times[14]);
    }
}
