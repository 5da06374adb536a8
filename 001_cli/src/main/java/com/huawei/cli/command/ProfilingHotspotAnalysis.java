/*
 * Holds the settings for a hotspot sampling run and turns them into a HotspotAnalysisParam builder
 * for the agent. toHotspotAnalysisParam copies a boxed number or the kernel flag only when it is
 * non-null, and a method filter only when Strings.isNotEmpty accepts it. The disassemble and pause
 * flags are always written, and interpreter is always written as false. The rest is value-object
 * support: getters and setters, field-by-field equals and hashCode guarded by canEqual, and
 * toString. Any new field has to be added to equals, hashCode and toString as well, or equal
 * objects could hash differently.
 */
package com.huawei.cli.command;

import com.huawei.cli.enums.ProfilingSampleEvent;
import com.huawei.thor.profiler.message.HotspotAnalysisParam;
import com.huawei.thor.profiler.util.Strings;

import java.util.Locale;
import java.util.Objects;

import javax.validation.constraints.NotNull;

public class ProfilingHotspotAnalysis {
    /**
     * These Bean Validation constraints take effect only when a validator is run on the object;
     * toHotspotAnalysisParam still checks frequency and event for null itself.
     */
    @NotNull
    private Integer frequency;
    @NotNull
    private ProfilingSampleEvent event;
    private Integer stackDepth;
    private Integer duration;
    private String excludeMethods;
    private String includeMethods;
    private String startMethod;
    private String endMethod;
    /**
     * Boxed, so null means not given and setKernelIgnore is skipped, which leaves the builder's
     * own value in place.
     */
    private Boolean isKernelIgnore;
    /**
     * These two primitive flags default to false and, unlike the boxed fields, are always sent.
     */
    private boolean isDisassemble;
    private boolean shouldPauseCollectRuntimeData;


    /**
     * to agent param format
     *
     * @return request data
     */
    public HotspotAnalysisParam.Builder toHotspotAnalysisParam() {
        // Each call creates a fresh builder and returns it without calling build(), so the caller
        // must finish it.
        HotspotAnalysisParam.Builder builder = HotspotAnalysisParam.newBuilder();

        if (Objects.nonNull(frequency)) {
            builder.setFrequency(frequency);
        }
        if (Objects.nonNull(stackDepth)) {
            builder.setStackDepth(stackDepth);
        }
        if (Objects.nonNull(duration)) {
            builder.setDuration(duration);
        }

        if (Objects.nonNull(event)) {
            // Locale.ENGLISH makes lowercasing independent of the default locale, so CPU always
            // becomes "cpu" and ALLOC "alloc". CACHE_MISSES would become "cache_misses", which is
            // why the next branch replaces it with "cache-misses".
            String eventName = event.name().toLowerCase(Locale.ENGLISH);
            if (ProfilingSampleEvent.CACHE_MISSES.equals(event)) {
                eventName = "cache-misses";
            }
            builder.setEvent(eventName);
        }
        if (Objects.nonNull(isKernelIgnore)) {
            builder.setKernelIgnore(isKernelIgnore);
        }
        // The method filters are gated by Strings.isNotEmpty rather than a plain null check, so
        // values it rejects leave the builder field unset.
        if (Strings.isNotEmpty(startMethod)) {
            builder.setStartMethod(startMethod);
        }
        if (Strings.isNotEmpty(endMethod)) {
            builder.setEndMethod(endMethod);
        }
        if (Strings.isNotEmpty(excludeMethods)) {
            builder.setExcludeMethods(excludeMethods);
        }
        if (Strings.isNotEmpty(includeMethods)) {
            builder.setIncludeMethods(includeMethods);
        }
        // These are always set, so a false value is written explicitly rather than left to the
        // builder's default.
        builder.setDisassemble(isDisassemble);
        builder.setShouldPauseCollectRuntimeData(shouldPauseCollectRuntimeData);
        // Interpreter is forced to false regardless of this object's state; no field controls it.
        builder.setInterpreter(false);
        return builder;
    }

    public Integer getFrequency() {
        return this.frequency;
    }

    public ProfilingSampleEvent getEvent() {
        return this.event;
    }

    public Integer getStackDepth() {
        return this.stackDepth;
    }

    public Integer getDuration() {
        return this.duration;
    }

    public String getExcludeMethods() {
        return this.excludeMethods;
    }

    public String getIncludeMethods() {
        return this.includeMethods;
    }

    public String getStartMethod() {
        return this.startMethod;
    }

    public String getEndMethod() {
        return this.endMethod;
    }

    /**
     * The accessor pair for isKernelIgnore is named getIsKernelIgnore and setIsKernelIgnore, and
     * equals, hashCode and toString call it by that name.
     */
    public Boolean getIsKernelIgnore() {
        return this.isKernelIgnore;
    }

    public boolean isDisassemble() {
        return this.isDisassemble;
    }

    public boolean isShouldPauseCollectRuntimeData() {
        return this.shouldPauseCollectRuntimeData;
    }

    public void setFrequency(Integer frequency) {
        this.frequency = frequency;
    }

    public void setEvent(ProfilingSampleEvent event) {
        this.event = event;
    }

    public void setStackDepth(Integer stackDepth) {
        this.stackDepth = stackDepth;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setExcludeMethods(String excludeMethods) {
        this.excludeMethods = excludeMethods;
    }

    public void setIncludeMethods(String includeMethods) {
        this.includeMethods = includeMethods;
    }

    public void setStartMethod(String startMethod) {
        this.startMethod = startMethod;
    }

    public void setEndMethod(String endMethod) {
        this.endMethod = endMethod;
    }

    public void setIsKernelIgnore(Boolean isKernelIgnore) {
        this.isKernelIgnore = isKernelIgnore;
    }

    public void setDisassemble(boolean isDisassemble) {
        this.isDisassemble = isDisassemble;
    }

    public void setShouldPauseCollectRuntimeData(boolean shouldPauseCollectRuntimeData) {
        this.shouldPauseCollectRuntimeData = shouldPauseCollectRuntimeData;
    }

    @Override
    public boolean equals(Object o) {
        // Primitive flags are compared first, then each object field with null-safe equality, so
        // two nulls match but null and a value do not.
        if (o == this) return true;
        if (!(o instanceof ProfilingHotspotAnalysis)) return false;
        final ProfilingHotspotAnalysis other = (ProfilingHotspotAnalysis) o;
        // Asking the other object's canEqual keeps equals symmetric when a subclass overrides
        // canEqual, because a base instance then never equals such a subclass instance.
        if (!other.canEqual(this)) return false;
        if (this.isDisassemble() != other.isDisassemble()) return false;
        if (this.isShouldPauseCollectRuntimeData() != other.isShouldPauseCollectRuntimeData()) return false;
        final Object this$frequency = this.getFrequency();
        final Object other$frequency = other.getFrequency();
        if (this$frequency == null ? other$frequency != null : !this$frequency.equals(other$frequency)) return false;
        final Object this$stackDepth = this.getStackDepth();
        final Object other$stackDepth = other.getStackDepth();
        if (this$stackDepth == null ? other$stackDepth != null : !this$stackDepth.equals(other$stackDepth))
            return false;
        final Object this$duration = this.getDuration();
        final Object other$duration = other.getDuration();
        if (this$duration == null ? other$duration != null : !this$duration.equals(other$duration)) return false;
        final Object this$isKernelIgnore = this.getIsKernelIgnore();
        final Object other$isKernelIgnore = other.getIsKernelIgnore();
        if (this$isKernelIgnore == null ? other$isKernelIgnore != null : !this$isKernelIgnore.equals(other$isKernelIgnore))
            return false;
        final Object this$event = this.getEvent();
        final Object other$event = other.getEvent();
        if (this$event == null ? other$event != null : !this$event.equals(other$event)) return false;
        final Object this$excludeMethods = this.getExcludeMethods();
        final Object other$excludeMethods = other.getExcludeMethods();
        if (this$excludeMethods == null ? other$excludeMethods != null : !this$excludeMethods.equals(other$excludeMethods))
            return false;
        final Object this$includeMethods = this.getIncludeMethods();
        final Object other$includeMethods = other.getIncludeMethods();
        if (this$includeMethods == null ? other$includeMethods != null : !this$includeMethods.equals(other$includeMethods))
            return false;
        final Object this$startMethod = this.getStartMethod();
        final Object other$startMethod = other.getStartMethod();
        if (this$startMethod == null ? other$startMethod != null : !this$startMethod.equals(other$startMethod))
            return false;
        final Object this$endMethod = this.getEndMethod();
        final Object other$endMethod = other.getEndMethod();
        if (this$endMethod == null ? other$endMethod != null : !this$endMethod.equals(other$endMethod)) return false;
        return true;
    }

    /**
     * Subclasses that add state can override this so that they refuse equality with plain
     * instances.
     */
    protected boolean canEqual(Object other) {
        return other instanceof ProfilingHotspotAnalysis;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field in turn, multiplies by 59 and adds that field's part: 79
        // or 97 for a true or false flag, 43 for null, otherwise the field's hashCode. With both
        // flags false the first two steps give 1*59+97=156, then 156*59+97=9301.
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + (this.isDisassemble() ? 79 : 97);
        result = result * PRIME + (this.isShouldPauseCollectRuntimeData() ? 79 : 97);
        final Object $frequency = this.getFrequency();
        // Same fields as equals, so objects that are equal always give equal hash codes.
        result = result * PRIME + ($frequency == null ? 43 : $frequency.hashCode());
        final Object $stackDepth = this.getStackDepth();
        result = result * PRIME + ($stackDepth == null ? 43 : $stackDepth.hashCode());
        final Object $duration = this.getDuration();
        result = result * PRIME + ($duration == null ? 43 : $duration.hashCode());
        final Object $isKernelIgnore = this.getIsKernelIgnore();
        result = result * PRIME + ($isKernelIgnore == null ? 43 : $isKernelIgnore.hashCode());
        final Object $event = this.getEvent();
        result = result * PRIME + ($event == null ? 43 : $event.hashCode());
        final Object $excludeMethods = this.getExcludeMethods();
        result = result * PRIME + ($excludeMethods == null ? 43 : $excludeMethods.hashCode());
        final Object $includeMethods = this.getIncludeMethods();
        result = result * PRIME + ($includeMethods == null ? 43 : $includeMethods.hashCode());
        final Object $startMethod = this.getStartMethod();
        result = result * PRIME + ($startMethod == null ? 43 : $startMethod.hashCode());
        final Object $endMethod = this.getEndMethod();
        result = result * PRIME + ($endMethod == null ? 43 : $endMethod.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Lists all eleven fields; a null field prints as the text "null".
        return "ProfilingHotspotAnalysis(frequency=" + this.getFrequency() + ", event=" + this.getEvent() + ", stackDepth=" + this.getStackDepth() + ", duration=" + this.getDuration() + ", excludeMethods=" + this.getExcludeMethods() + ", includeMethods=" + this.getIncludeMethods() + ", startMethod=" + this.getStartMethod() + ", endMethod=" + this.getEndMethod() + ", isKernelIgnore=" + this.getIsKernelIgnore() + ", isDisassemble=" + this.isDisassemble() + ", shouldPauseCollectRuntimeData=" + this.isShouldPauseCollectRuntimeData() + ")";
    }

}
