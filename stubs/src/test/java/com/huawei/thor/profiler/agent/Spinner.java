package com.huawei.thor.profiler.agent;

import com.sun.tools.attach.VirtualMachine;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

/**
 * The target of the end-to-end tests: a separate JVM that spends its time in spin(). launch waits
 * until it runs; loadAgent loads the install home's agent jar and libagent.so into it.
 */
public class Spinner {
    private static volatile long sink;

    public static void main(String[] args) {
        System.out.println("ready");
        while (true) {
            sink += spin(sink);
        }
    }

    static long spin(long value) {
        long x = value;
        for (int i = 0; i < 1000000; i++) {
            x = x * 31 + i;
        }
        return x;
    }

    public static Process launch() throws Exception {
        String classes = new File(Spinner.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
        Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dthor.test=spinner",
            "-cp", classes, Spinner.class.getName()).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
        return process;
    }

    /**
     * socketArgs are the first five agent args (port,host,gid,vid,pki); the agent jar path is added.
     */
    static void loadAgent(long pid, String socketArgs) throws Exception {
        String lib = System.getProperty("thor.home") + "/lib/";
        VirtualMachine vm = VirtualMachine.attach(String.valueOf(pid));
        try {
            vm.loadAgent(lib + "thor-agent-1.0.0.jar", socketArgs + "," + lib + "thor-agent-1.0.0.jar");
            vm.loadAgentPath(lib + "libagent.so", lib + "libasyncProfiler.so");
        } finally {
            vm.detach();
        }
    }
}
