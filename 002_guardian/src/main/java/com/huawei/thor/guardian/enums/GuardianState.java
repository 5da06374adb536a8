/*
 * The states a guardian can be in, from connected through to error.
 */
package com.huawei.thor.guardian.enums;

public enum GuardianState {
    CONNECTED,
    DISCONNECTED,
    TERMINATED,
    UNDEPLOYED,
    ERROR
}
