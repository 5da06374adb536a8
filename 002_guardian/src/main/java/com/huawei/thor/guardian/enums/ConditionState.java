/*
 * The three possible states of a condition: terminated, met or unmet.
 */
package com.huawei.thor.guardian.enums;

public enum ConditionState {
    TERMINATED,
    MET,
    UNMET
}
