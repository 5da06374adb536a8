/*
 * URL class loader with a bootstrap parent, so it sees only JDK core classes plus the jars added
 * to it.
 */
package com.huawei.thor.profiler.agent;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.net.URLClassLoader;

public class ProfilerClassLoader extends URLClassLoader {

    ProfilerClassLoader() {
        super(new URL[]{}, null);
    }

    void addJar(String jarPath) {
        File file = new File(jarPath);
        // Paths that do not exist are skipped without any message.
        if (file.exists()) {
            try {
                URI uri = file.toURI();
                addURL(uri.toURL());
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
    }
}
