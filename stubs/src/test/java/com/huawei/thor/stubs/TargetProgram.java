package com.huawei.thor.stubs;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A separate Java program for the tests to attach to: it spends its time in {@link #spin()}.
 */
public class TargetProgram {
    public static void main(String[] args) {
        System.out.println("target started");
        while (true) {
            spin();
        }
    }

    static double spin() {
        double sum = 0;
        for (int i = 0; i < 1_000_000; i++) {
            sum += Math.sqrt(i);
        }
        return sum;
    }

    /**
     * Starts the program in a new JVM, with the test class path and its output in a temporary
     * file, and waits until it runs.
     */
    public static Process start(String... jvmOptions) throws Exception {
        List<String> command = new ArrayList<>();
        command.add(System.getProperty("java.home") + "/bin/java");
        command.addAll(Arrays.asList(jvmOptions));
        command.addAll(Arrays.asList("-cp", System.getProperty("java.class.path"), TargetProgram.class.getName()));
        File log = File.createTempFile("target", ".log");
        Process process = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(log).start();
        while (log.length() == 0 && process.isAlive()) {
            Thread.sleep(50);
        }
        return process;
    }
}
