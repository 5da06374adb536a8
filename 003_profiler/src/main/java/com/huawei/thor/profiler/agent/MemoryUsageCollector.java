package com.huawei.thor.profiler.agent;

import com.sun.management.OperatingSystemMXBean;

import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.lang.management.MemoryMXBean;
import java.lang.management.MemoryUsage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Locale;

import lombok.Data;

@Data
public class MemoryUsageCollector {
    /**
     * the field used for getting information about direct buffer pool
     */
    private static final String DIRECT_BUFFER_MBEAN = "java.nio:type=BufferPool,name=direct";
    /**
     * the field used for getting information about mapped buffer pool
     */
    private static final String MAPPED_BUFFER_MBEAN = "java.nio:type=BufferPool,name=mapped";
    /**
     * the amount of heap memory in bytes that is committed for
     * the Java virtual machine to use.  This amount of memory
     * is guaranteed for the Java virtual machine to use.
     */
    private long heapCommittedSize;
    /**
     * the memory size of heap that uses
     */
    private long heapUsedSize;
    /**
     * the used memory size of eden
     */
    private long edenSpaceUsedSize;
    /**
     * the used memory size of old generation
     */
    private long oldGenUsedSize;
    /**
     * the used memory size of survivor
     */
    private long survivorSpaceUsedSize;
    /**
     * the amount of non-heap memory in bytes that is committed for
     * the Java virtual machine to use.  This amount of memory
     * is guaranteed for the Java virtual machine to use.
     */
    private long nonHeapCommittedSize;
    /**
     * the memory size of non-heap that uses
     */
    private long nonHeapUsedSize;
    /**
     * the used memory size of code cache
     */
    private long codeCacheSize;
    /**
     * the memory size of direct buffer
     */
    private long directBufferSize;
    /**
     * the used memory size of meta space
     */
    private long metaspaceUsedSize;
    /**
     * the used memory size of perm gen
     */
    private long permGenUsedSize;
    /**
     * the used memory size of compressed class space
     */
    private long compressedClassSpaceUsedSize;
    /**
     * the total physical memory size of the system
     */
    private long systemTotalPhysicalMemorySize;
    /**
     * the free physical memory size of the system
     */
    private long systemFreePhysicalMemorySize;
    /**
     * the physical memory size of the system that uses
     */
    private long systemPhysicalMemoryUsedSize;
    /**
     * the physical memory size of the process
     */
    private long processPhysicalMemoryUsedSize;
    /**
     * the status path of process
     */
    private final Path processStatusPath;

    /**
     * Builds the path /proc/<pid>/status, so this only works on Linux. The file is read on each
     * collect(), not here, so a pid that does not exist only fails at collection time.
     */
    public MemoryUsageCollector(String pid) {
        this.processStatusPath = Paths.get("/proc", pid, "/status");
    }

    /**
     * Steps run in this order. If reading the status file throws, the heap fields are already
     * updated but the system fields keep their previous values.
     */
    public void collect() {
        buildHeapAndNonHeapMemorySize();
        buildProcessMemorySize();
        buildSystemPhysicalMemorySize();
    }

    private void buildHeapAndNonHeapMemorySize() {
        MemoryMXBean memoryMXBean = ManagementFactory.getMemoryMXBean();

        //take heap memory usage from MemoryMXBean
        MemoryUsage heapMemoryUsage = memoryMXBean.getHeapMemoryUsage();

        //take non-heap memory usage from MemoryMXBean
        MemoryUsage nonHeapMemoryUsage = memoryMXBean.getNonHeapMemoryUsage();

        this.heapCommittedSize = heapMemoryUsage.getCommitted();
        this.heapUsedSize = heapMemoryUsage.getUsed();
        this.nonHeapCommittedSize = nonHeapMemoryUsage.getCommitted();
        this.nonHeapUsedSize = nonHeapMemoryUsage.getUsed();
    }

    private void buildSystemPhysicalMemorySize() {
        final com.sun.management.OperatingSystemMXBean mxBean = ManagementFactory.getPlatformMXBean(OperatingSystemMXBean.class);
        this.systemTotalPhysicalMemorySize = mxBean.getTotalPhysicalMemorySize();
        this.systemFreePhysicalMemorySize = mxBean.getFreePhysicalMemorySize();
        // Total and free are read again here rather than reused, so this value can differ slightly
        // from the two fields above. Example: 16 GiB total with 4 GiB free gives 12 GiB.
        this.systemPhysicalMemoryUsedSize = mxBean.getTotalPhysicalMemorySize() - mxBean.getFreePhysicalMemorySize();
    }

    private void buildProcessMemorySize() {
        try {
            List<String> body = Files.readAllLines(this.processStatusPath);
            for (String data : body) {
                // Case-insensitive prefix match on the VmRSS line. The break below means only the
                // first matching line counts.
                if (!data.toLowerCase(Locale.ENGLISH).startsWith("vmrss")) {
                    continue;
                }

                // Example: "VmRSS:   12345 kB" splits into ["VmRSS:", "12345", "kB"]. A
                // non-numeric second token throws NumberFormatException, which is not caught here.
                String[] fields = data.split("\\s+");
                if (fields.length >= 2) {
                    this.processPhysicalMemoryUsedSize = Long.parseLong(fields[1]);
                }
                //get the unit to decide whether is Byte or KB
                if (fields.length > 2 && fields[2].toLowerCase(Locale.ENGLISH).contains("kb")) {
                    this.processPhysicalMemoryUsedSize *= 1024;
                }
                break;
            }
        }
        catch (IOException ioe) {
            // Rethrown unchecked, so collect() fails for a vanished process or an unreadable file.
            throw new IllegalStateException("an I/O error occurs while reading from the status file", ioe);
        }
    }

}
