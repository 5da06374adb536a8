/*
 * Java agent entry point that starts or stops a profiler backend loaded in isolation. Both premain
 * and agentmain parse the argument string, tear down any previous backend, build a class loader
 * from jars listed in the agent jar's manifest, and then instantiate and activate the backend
 * class reflectively. The static activator and classLoader fields are shared state. Trace events
 * reach the backend through commit and are dropped while no backend is active.
 */
package com.huawei.thor.profiler.agent;

import com.huawei.thor.profiler.ActivateMode;
import com.huawei.thor.profiler.ProfilerActivator;

import java.io.File;
import java.io.IOException;
import java.lang.instrument.Instrumentation;
import java.util.Arrays;
import java.util.List;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

public class ProfilerAgent {

    public static ProfilerActivator activator = null;

    public static ProfilerClassLoader classLoader;

    //动态加载
    public static void agentmain(String agentArgs, Instrumentation inst) {
        activate(agentArgs, inst, ActivateMode.ATTACH);
    }

    //静态加载
    public static void premain(String agentArgs, Instrumentation inst) {
        activate(agentArgs, inst, ActivateMode.STARTUP);
    }

    /**
     * Any failure, including a NullPointerException from a missing agent path or manifest
     * attribute, is caught below and leaves no activator and no loader.
     */
    private static void activate(String agentArgs, Instrumentation inst, ActivateMode activateMode) {
        ThorAgentConfig agentConfig = ThorAgentConfig.parse(agentArgs);
        try {
            deactivate();
            ProfilerClassLoader profilerClassLoader = getProfilerClassLoader(agentConfig.getAgentPath());
            classLoader = profilerClassLoader;
            // The cast is guarded because this class comes from a loader with a bootstrap parent,
            // so the check passes only if both sides see the same ProfilerActivator class.
            Class<?> activatorClass = profilerClassLoader.loadClass("com.huawei.thor.profiler.agent.DefaultProfilerActivator");
            Object object = activatorClass.getDeclaredConstructor().newInstance();
            if (object instanceof ProfilerActivator) {
                activator = (ProfilerActivator) object;
            }
            //初始化加载
            if (activator != null) {
                activator.activate(agentConfig, activateMode, inst);
            }
        } catch (Exception e) {
            e.printStackTrace();
            activator = null;
            closeProfilerClassLoader();
        }
    }

    private static void closeProfilerClassLoader() {
        try {
            if (classLoader != null) {
                classLoader.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The field is cleared even when close fails.
            classLoader = null;
        }
    }

    /**
     * The activator is shut down before its loader is closed, so its shutdown code can still load
     * classes.
     */
    public static void deactivate() {
        if (activator != null) {
            activator.deactivate();
            activator = null;
        }
        closeProfilerClassLoader();
    }

    /**
     * Only a path ending in .jar is read; otherwise the loader stays empty and the backend class
     * fails to load. Example: /a/agent.jar with Profiler-Class-Path "lib/x.jar lib/y.jar" adds
     * /a/lib/x.jar and /a/lib/y.jar.
     */
    @SuppressWarnings("all")
    private static ProfilerClassLoader getProfilerClassLoader(String javaAgentPath) {
        ProfilerClassLoader loader = new ProfilerClassLoader();
        try {

            File file = new File(javaAgentPath);
            if (file.getPath().endsWith(".jar")) {
                String dir = file.getParent();
                try (JarFile jarFile = new JarFile(file)) {
                    Manifest manifest = jarFile.getManifest();
                    Attributes mainAttributes = manifest.getMainAttributes();
                    String classPath = mainAttributes.getValue("Profiler-Class-Path");
                    List<String> jars = Arrays.asList(classPath.split(" "));
                    jars.stream().map(path -> dir + File.separator + path).forEach(loader::addJar);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return loader;
    }

    static void commit(MethodTraceEvent event) {
        // The local copy makes the null check and the call use the same reference, even if another
        // thread clears the field.
        ProfilerActivator current = activator;
        if (current != null) {
            current.commit(event);
        }
    }
}
