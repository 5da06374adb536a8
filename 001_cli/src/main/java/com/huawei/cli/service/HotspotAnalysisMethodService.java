package com.huawei.cli.service;

import com.huawei.thor.profiler.message.CallTrace;
import com.huawei.thor.profiler.message.Hotspot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds the call trees of a flame graph from the call traces the agent sampled. Each node counts
 * the samples of every trace passing through it, so a node's value is the sum of its children's
 * values plus the samples that ended in it.
 */
public class HotspotAnalysisMethodService {
    private static final String ROOT_NAME = "root";

    private static final int MAP_CAPACITY = 16;

    private HotspotAnalysisMethodService() {
    }

    /**
     * Call tree from the outermost caller down to the sampled method: the root's children are the
     * thread entry methods, e.g. Thread.run, and the leaves are where the samples were taken.
     *
     * @param hotspot hotspot data of the agent, frames of each trace ordered root first
     * @return root of the call tree, its value is the sum of all samples
     */
    public static CallTree parseFlameData(Hotspot hotspot) {
        CallTree root = new CallTree(MAP_CAPACITY);
        root.setN(ROOT_NAME);
        for (CallTrace callTrace : hotspot.getCallTraceList()) {
            addCallTrace(root, callTrace.getFramesList(), callTrace.getSamples());
        }
        return root;
    }

    /**
     * Inverted call tree: the root's children are the sampled methods and each level below holds
     * their callers, so the hottest methods come first.
     *
     * @param hotspot hotspot data of the agent, frames of each trace ordered root first
     * @return root of the inverted call tree, its value is the sum of all samples
     */
    public static CallTree parseRevFlameData(Hotspot hotspot) {
        CallTree root = new CallTree(MAP_CAPACITY);
        root.setN(ROOT_NAME);
        for (CallTrace callTrace : hotspot.getCallTraceList()) {
            List<String> frames = new ArrayList<>(callTrace.getFramesList());
            Collections.reverse(frames);
            addCallTrace(root, frames, callTrace.getSamples());
        }
        return root;
    }

    /**
     * Walks the frames from the root, adding a child for a frame not yet seen under its parent.
     */
    private static void addCallTrace(CallTree root, List<String> frames, long samples) {
        root.increasing(samples);
        CallTree node = root;
        for (String frame : frames) {
            CallTree child = node.getInnerCallMethodMap().get(frame);
            if (child == null) {
                child = new CallTree(MAP_CAPACITY);
                child.setN(frame);
                child.setL((byte) (node.getL() + 1));
                node.getInnerCallMethodMap().put(frame, child);
                node.getC().add(child);
            }
            child.increasing(samples);
            node = child;
        }
    }
}
