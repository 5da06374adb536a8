/*
 * Node of a sampled call tree whose children are held in c, and increasing adds sample counts to
 * v. The constructor presizes innerCallMethodMap with its argument. toString renders the node and
 * its whole subtree recursively as JSON-like text without outer braces.
 */
package com.huawei.cli.service;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import lombok.Data;

@Data
public class CallTree {
    private String n;// 方法名称
    private long v;// 方法采样值
    private byte l;// 调用树层级
    private long bci;// 方法调用处的字节码索引

    private Map<String, CallTree> innerCallMethodMap;//存放已经处理过的CallTree
    private List<CallTree> c;// 子节点列表
    private Map<String, Integer> a;// 调用计数
    private SamplingDistribution d;// 时序聚合采样的信息及数据
    private Map<String, String> data = new HashMap<>();// 扩展字段

    public CallTree(int mapCapacity) {
        this.innerCallMethodMap = new HashMap<>(mapCapacity);
        this.c = new LinkedList<>();
        this.a = new HashMap<>();
    }

    public void increasing(long addSize) {
        this.v += addSize;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The fields bci, a, d and data are left out of the output. The level l is quoted as a
        // string, while v is written as a bare number.
        sb.append("\"n\":\"").append(n).append("\",\"v\":").append(v).append(",\"l\":\"").append(l).append("\"");
        if (c != null && !c.isEmpty()) {
            sb.append(",\"c\":[");
            for (int i = 0; i < c.size(); i++) {
                // Each child's text is wrapped in braces here because toString emits none for
                // itself.
                sb.append("{").append(c.get(i).toString()).append("}");
                if (i != c.size() - 1) {
                    sb.append(",");
                }

            }
            sb.append("]");
        }
        return sb.toString();
    }
}
