/*
 * Lombok @Data bean holding one NUMA node's id and its hit, miss and locality counters.
 */
package com.huawei.thor.guardian.entity;

import lombok.Data;

@Data
public class NumaStat {
    private int nodeId;
    private int hit;
    private int miss;
    private int foreign;
    private int interLeaveHit;
    private int localNode;
    private int otherNode;

}
