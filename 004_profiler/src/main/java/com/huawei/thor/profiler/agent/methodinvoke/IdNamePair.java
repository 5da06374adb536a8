package com.huawei.thor.profiler.agent.methodinvoke;

import lombok.Builder;
import lombok.Getter;

/**
 * The id that a traced class or method is given and its name, sent to the server as the name
 * index of the tracing data.
 *
 */
@Getter
@Builder
public class IdNamePair {
    private int id;

    private String name;
}
