package com.huawei.cli.service;

/**
 * Sampling data of a call tree node aggregated over time. The CLI collects none.
 */
public class SamplingDistribution {
}
