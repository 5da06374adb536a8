package com.huawei.thor.guardian.virtualmachine;

import static org.junit.Assert.assertEquals;

import com.huawei.thor.profiler.agent.Spinner;

import org.junit.Test;

/**
 * An attach through VirtualMachineImpl, over the home's lib/libattach.so.
 */
public class VirtualMachineImplTest {
    @Test
    public void attachReadsTheTargetsProperties() throws Exception {
        Process target = Spinner.launch();
        try {
            VirtualMachineImpl vm = new VirtualMachineImpl(String.valueOf(target.pid()));
            assertEquals("spinner", vm.getSystemProperties().getProperty("thor.test"));
        } finally {
            target.destroyForcibly();
        }
    }
}
