/*
 * Calls the private toOptions of the ProfilerJvmTiAnalysis singleton by reflection and compares
 * the comma-joined option string it builds from an action and a HotspotAnalysisParam.
 */
package com.huawei.thor.profiler.agent;

import static org.junit.Assert.assertEquals;

import com.huawei.thor.profiler.message.HotspotAnalysisParam;

import java.lang.reflect.Method;

import org.junit.Test;

/**
 * The async-profiler commands ProfilerJvmTiAnalysis builds from a hotspot analysis request.
 */
public class HotspotOptionsTest {
    @Test
    public void startCommandCarriesEverySetParameter() throws Exception {
        HotspotAnalysisParam param = HotspotAnalysisParam.newBuilder().setEvent("cpu").setFrequency(10).setStackDepth(64)
            .setDuration(30).setIncludeMethods("*Service.handle; com/example/*").setExcludeMethods("*Logger.log*")
            .setStartMethod("*Job.begin").setEndMethod("*Job.end").setKernelIgnore(true).build();
        assertEquals("start,event=cpu,interval=10000000,jstackdepth=64,duration=30"
            + ",include=*Service.handle,include=*Service.handle_[j],include=*Service.handle_[i],include=*Service.handle_[K]"
            + ",include=com/example/*,exclude=*Logger.log*,begin=*Job.begin,end=*Job.end,alluser,ann",
            toOptions("start", param));
    }

    @Test
    public void unsetParametersAreLeftOut() throws Exception {
        assertEquals("stop,event=itimer,ann", toOptions("stop", HotspotAnalysisParam.newBuilder().setEvent("itimer").build()));
        assertEquals("clear", toOptions("clear", null));
    }

    private static String toOptions(String arg, HotspotAnalysisParam param) throws Exception {
        Method toOptions = ProfilerJvmTiAnalysis.class.getDeclaredMethod("toOptions", String.class, HotspotAnalysisParam.class);
        toOptions.setAccessible(true);
        return (String) toOptions.invoke(ProfilerJvmTiAnalysis.getInstance(), arg, param);
    }
}
