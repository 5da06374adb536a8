/*
 * Implements VmMonitor over the HotSpot jvmstat API. start attaches to a local VM by its vid and
 * stores that vid's counter pattern, data consumer and state listener in concurrent maps keyed by
 * the same string. A single MonitoredHost for localhost is created lazily and carries a host
 * listener that turns terminated and active process sets into state callbacks. Every attached
 * MonitoredVm shares one VM listener, which pushes the counters matching the vid's pattern to its
 * consumer on each update. stop, or a VM disconnect, clears all four maps for that vid.
 */
package com.huawei.thor.guardian.monitor;

import com.huawei.thor.guardian.message.MonitorSetting;
import com.huawei.thor.guardian.message.VmCounter;
import com.huawei.thor.guardian.message.VmState;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import sun.jvmstat.monitor.Monitor;
import sun.jvmstat.monitor.MonitorException;
import sun.jvmstat.monitor.MonitoredHost;
import sun.jvmstat.monitor.MonitoredVm;
import sun.jvmstat.monitor.VmIdentifier;
import sun.jvmstat.monitor.event.HostEvent;
import sun.jvmstat.monitor.event.HostListener;
import sun.jvmstat.monitor.event.MonitorStatusChangeEvent;
import sun.jvmstat.monitor.event.VmEvent;
import sun.jvmstat.monitor.event.VmListener;
import sun.jvmstat.monitor.event.VmStatusChangeEvent;

public class HotspotVmMonitor implements VmMonitor{

    private static final Logger log = LoggerFactory.getLogger(HotspotVmMonitor.class);

    private Map<String, MonitoredVm> monitoredVms = new ConcurrentHashMap<>();  //vid(string) -> monitoredVm

    private Map<String, MonitoredVmListener> monitoredVmListeners = new ConcurrentHashMap<>();  //vid -> in charge of this vm

    private Map<String, Consumer<List<VmCounter>>> counterSubscribers = new ConcurrentHashMap<>(); //vid(string) -> who subscribes to collected data

    private Map<String, String> monitoredCounters = new ConcurrentHashMap<>();  //vid(string) -> counter string

    /**
     * Created on first use by monitorLocalHostIfNot and reset to null by stopMonitorLocalHost, so
     * a later start connects to localhost again.
     */
    private MonitoredHost monitoredHost;

    /**
     * One shared instance, so stopMonitorLocalHost can remove exactly the listener that was added.
     */
    private HostListener hostListenerPrototype = new HostListener() {
        @Override
        public void vmStatusChanged(VmStatusChangeEvent event) {
            updateTargetVmStatesInBatch(event.getTerminated(), VmState.TERMINATED);
            updateTargetVmStatesInBatch(event.getActive(), VmState.RUNNING);
        }

        @Override
        public void disconnected(HostEvent event) {
            log.info("host is disconnected.");
        }
    };

    /**
     * A null or empty vid returns without registering anything. Calling start again for the same
     * vid reuses the attached VM, updates its interval and replaces the pattern, consumer and
     * listener.
     */
    @Override
    public void start(MonitorSetting setting, Consumer<List<VmCounter>> consumer, MonitoredVmListener listener) {
        String vid = setting.getVid();

        if (vid == null || vid.isEmpty()){
            return;
        }

        // A failed attach is only logged; the three puts below still run for this vid.
        getOrCreateVmMonitor(vid, setting.getInterval());
        monitoredCounters.put(vid, setting.getCounter());
        counterSubscribers.put(vid, consumer);
        monitoredVmListeners.put(vid, listener);
    }

    /**
     * Clears this vid's entries, then releases the localhost listener once no attached VM remains.
     */
    @Override
    public void stop(String vid) {
        stopMonitoring(vid);
        if (monitoredVms == null || monitoredVms.isEmpty()){
            stopMonitorLocalHost();
        }
    }

    /**
     * On MonitorException or URISyntaxException the error is logged and the field is returned as
     * it stands, still null.
     */
    private MonitoredHost monitorLocalHostIfNot(){
        if (monitoredHost != null){
            return monitoredHost;
        }
        try {
            monitoredHost = MonitoredHost.getMonitoredHost("localhost");
            if (monitoredHost != null) monitoredHost.addHostListener(hostListenerPrototype);
        } catch (MonitorException | URISyntaxException e) {
            log.error("failed to create monitor for local. stack trace : ", e);
        }

        return monitoredHost;
    }

    private void stopMonitorLocalHost(){
        try {
            if (monitoredHost != null){
                // If removal throws, the field keeps its host, and the next monitorLocalHostIfNot
                // reuses it.
                monitoredHost.removeHostListener(hostListenerPrototype);
                monitoredHost = null;
            }
        } catch (MonitorException e) {
            log.error("failed to remove monitor for current host. stack trace : ", e);
        }
    }

    /**
     * An already attached VM only has its interval changed; otherwise the vid is parsed into a
     * VmIdentifier and attached through the local host. Returns null when attaching fails.
     */
    private MonitoredVm getOrCreateVmMonitor(String vid, int interval){
        MonitoredVm mvm = monitoredVms.get(vid);
        if (mvm != null){
            mvm.setInterval(interval);
            return mvm;
        }
        try {
            VmIdentifier vmId = new VmIdentifier(vid);
            MonitoredHost host = monitorLocalHostIfNot();
            mvm = host.getMonitoredVm(vmId, interval);

            if (mvm != null) {
                monitoredVms.put(vid, mvm);
                // Updates arriving before start fills the counter and consumer maps find no
                // subscriber and are skipped by the checks in monitorsUpdated.
                mvm.addVmListener(vmListenerPrototype);
            }

        } catch (MonitorException | URISyntaxException e) {
            log.error("failed to create monitor for vid {}. stack trace : ", vid, e);
        }
        return mvm;
    }


    /**
     * Removes the map entries first, then unregisters the shared listener; detach runs even when
     * removing the listener throws.
     */
    void stopMonitoring(String vid){
        monitoredCounters.remove(vid);
        counterSubscribers.remove(vid);
        monitoredVmListeners.remove(vid);
        MonitoredVm mvm = monitoredVms.remove(vid);
        if (mvm != null) {
            try {
                mvm.removeVmListener(vmListenerPrototype);
            } catch (MonitorException e) {
                log.error("stop monitors for {} failed. stack trace : ", vid, e);
            }
            mvm.detach();
        }
    }

    /**
     * Null sets are ignored, and pids without a registered listener are skipped. Example: an
     * active set {1234} calls onStateChange("1234", RUNNING) only if "1234" was passed to start.
     */
    private void updateTargetVmStatesInBatch(Set<Integer> sets, VmState state){
        if(sets != null)
            for(Integer pid: sets) {
                MonitoredVmListener listener = monitoredVmListeners.get(pid.toString());
                if (listener != null){
                    listener.onStateChange(pid.toString(), state);
                }
            }
    }

    /**
     * Shared by every attached VM, so each callback recovers its vid from the event's local VM id,
     * turned into a decimal string.
     */
    private VmListener vmListenerPrototype = new VmListener() {
        @Override
        public void monitorStatusChanged(MonitorStatusChangeEvent event) {
        }

        @Override
        public void monitorsUpdated(VmEvent event) {
            String vid = event.getMonitoredVm().getVmIdentifier().getLocalVmId()+"";
            Consumer<List<VmCounter>> subscriber = counterSubscribers.get(vid);
            String counter = monitoredCounters.get(vid);
            // An empty pattern stops delivery without detaching the VM.
            if (subscriber!=null && counter != null && !counter.isEmpty()){
                subscriber.accept(findByPattern(event.getMonitoredVm(), counter));
            }
        }

        // Unlike stop, a disconnect leaves the host listener in place even when no VM remains.
        @Override
        public void disconnected(VmEvent event) {
            String vid = event.getMonitoredVm().getVmIdentifier().getLocalVmId()+"";
            stopMonitoring(vid);
        }
    };

    /**
     * A null VM, a null match list or a MonitorException each yield an empty list. Each matching
     * Monitor becomes a VmCounter whose unit and value are their toString text.
     */
    private List<VmCounter> findByPattern(MonitoredVm mvm, String counter){
        List<Monitor> monitors = new ArrayList<>();
        try {
            if (mvm != null){
                List<Monitor> monitor = mvm.findByPattern(counter);
                if (monitor != null) {
                    monitors.addAll(monitor);
                }
            }
        } catch (MonitorException e) {
            log.error("failed to find counter with pattern {}. stack trace : ", counter, e);
        }

        return monitors.stream().map(counterMonitor -> VmCounter.newBuilder().setName(counterMonitor.getName())
                .setUnit(counterMonitor.getUnits().toString()).setValue(counterMonitor.getValue().toString()).build())
                .collect(Collectors.toList());
    }

}
