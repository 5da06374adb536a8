package com.huawei.thor.guardian.cmd;

/**
 * recording state
 */
public enum RecordingState {
    NEW,
    DELAYED,
    RUNNING,
    STOPPED,
    FAILED,
    CLOSED,
    NULL;

    /**
     * look up a recording state by name, ignoring case
     *
     * @param caseInsensitiveValue state name
     * @return matching state, or NULL if none matches
     */
    public static RecordingState lookup(String caseInsensitiveValue) {
        for (RecordingState state : values()) {
            if (state.name().equalsIgnoreCase(caseInsensitiveValue)) {
                return state;
            }
        }
        // An unknown or null name returns the NULL constant rather than throwing as valueOf would.
        return NULL;
    }
}
