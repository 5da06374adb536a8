/*
 * Runs ProfilingPointTransform on the real bytes of a nested class. A reference to
 * MethodTraceEvent in the result shows the configured method was instrumented.
 */
package com.huawei.thor.profiler.agent;

import static org.junit.Assert.assertTrue;

import com.huawei.thor.profiler.message.ProfileType;
import com.huawei.thor.profiler.message.ProfiledMethod;
import com.huawei.thor.profiler.message.ProfilingPoint;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * The bytes ProfilingPointTransform gives back for a configured class.
 */
public class ProfilingPointTransformTest {
    /**
     * Two work methods exist: an abstract work(int) with no body and a concrete work(). The point
     * names only "work".
     */
    abstract static class Overloads {
        abstract int work(int times);

        int work() {
            return 1;
        }
    }

    @Test
    public void concreteMethodIsInstrumentedBesideAnAbstractOverload() throws Exception {
        String name = Overloads.class.getName();
        ProfilingPoint point = ProfilingPoint.newBuilder().setClassName(name)
            .addProfiledMethods(ProfiledMethod.newBuilder().setMethodName("work")).build();
        ClassLoader loader = Overloads.class.getClassLoader();
        ProfilingPointTransform transform = new ProfilingPointTransform(point, TraceEventType.CPU_FILE, loader, 0,
            ProfileType.CPU_FILE_METHOD, 0);
        byte[] original;
        try (InputStream in = loader.getResourceAsStream(name.replace('.', '/') + ".class")) {
            original = in.readAllBytes();
        }
        // The class name goes in internal slash form, as a ClassFileTransformer receives it.
        byte[] transformed = transform.transform(loader, name.replace('.', '/'), null, null, original);
        // ISO-8859-1 maps each byte to one char, so the constant-pool class name can be searched
        // for as text.
        assertTrue(new String(transformed, StandardCharsets.ISO_8859_1)
            .contains(MethodTraceEvent.class.getName().replace('.', '/')));
    }
}
