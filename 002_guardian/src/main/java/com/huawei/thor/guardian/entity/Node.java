package com.huawei.thor.guardian.entity;

import java.util.List;

import lombok.Data;

/**
 * One NUMA node as numactl -H shows it: its id, its CPUs, and its size and free memory in MB.
 */
@Data
public class Node {
    private int id;
    private List<Integer> cpus;
    private int size;
    private int free;
}
