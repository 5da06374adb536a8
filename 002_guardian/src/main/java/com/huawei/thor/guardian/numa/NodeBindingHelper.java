/*
 * Gathers NUMA information for one process and packs it into a protobuf message. numaNodeStat runs
 * four external commands one after another (the hardware listing, the process CPU affinity, the
 * process per-node memory and the system-wide NUMA counters), each through CmdExecutor, and hands
 * each output to its matching parser. Every helper blocks on a CompletableFuture that the
 * executor's callback completes, so the method returns only after all four commands have answered.
 * A failed wait turns that part into an empty list rather than aborting the whole message.
 */
package com.huawei.thor.guardian.numa;

import com.huawei.thor.guardian.cmd.CmdExecutor;
import com.huawei.thor.guardian.cmd.CmdResponse;
import com.huawei.thor.guardian.entity.Node;
import com.huawei.thor.guardian.entity.NumaStat;
import com.huawei.thor.guardian.message.NumaAndProcStatProtoBuf;
import com.huawei.thor.guardian.message.NumaNodeProtoBuf;
import com.huawei.thor.guardian.message.NumaStatProtoBuf;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @description Numa节点绑定工具帮助类
 */
public class NodeBindingHelper
{
    private static final Logger log = LoggerFactory.getLogger(NodeBindingHelper.class);

    /**
     * Process id given to taskset and to numastat -p; the hardware listing and the system-wide
     * counter query do not use it.
     */
    private final String vid;

    public NodeBindingHelper(String vid)
    {
        this.vid = vid;
    }

    public NumaAndProcStatProtoBuf numaNodeStat()
    {
        // 获取numa node下的物理信息
        List<Node> nodes = getNumaHardware();
        // 获取进程亲和性CPU信息
        List<Integer> procCpusAffinity = getProcessAffinity();
        // 获取每个节点获取的内存资源
        List<Integer> memoryUsage = getPerNodeMemoryUsage();
        // 获取每个节点详细的内存统计信息
        List<NumaStat> numaStats = getPerNodeMemoryStat();
        // Each NumaStat and Node is copied field by field into its protobuf counterpart; an empty
        // list from any step just leaves that repeated field empty.
        return NumaAndProcStatProtoBuf.newBuilder()
                .addAllCpuAffinity(procCpusAffinity)
                .addAllMemoryUsage(memoryUsage)
                .addAllNumaStats(numaStats.stream().map(numaStat -> NumaStatProtoBuf.newBuilder()
                        .setNodeId(numaStat.getNodeId()).setHit(numaStat.getHit()).setMiss(numaStat.getMiss())
                        .setForeign(numaStat.getForeign()).setInterLeaveHit(numaStat.getInterLeaveHit())
                        .setLocalNode(numaStat.getLocalNode()).setOtherNode(numaStat.getOtherNode()).build()).collect(
                        Collectors.toList())).addAllNodes(nodes.stream()
                        .map(node -> NumaNodeProtoBuf.newBuilder().setId(node.getId()).addAllCpus(node.getCpus())
                                .setSize(node.getSize()).setFree(node.getFree()).build()).collect(Collectors.toList()))
                .build();
    }

    private List<Node> getNumaHardware()
    {
        // The future bridges the callback-style executor to a blocking call: the callback logs the
        // raw output and completes it, and get() waits for that.
        CompletableFuture<CmdResponse> future = new CompletableFuture<>();
        CmdExecutor.executeCommand(cmdResponse -> {
            // 打印执行结果
            log.info("response: {}", cmdResponse.getResult());
            future.complete(cmdResponse);
        }, Arrays.asList("numactl", "-H"));
        CmdResponse response;
        try
        {
            // On interruption or an executor failure the stack trace is printed and an empty list
            // is returned instead of a parsed result.
            response = future.get();
        } catch (InterruptedException | ExecutionException e)
        {
            e.printStackTrace();
            return Collections.emptyList();
        }
        CmdNumaHardwareParser parser = new CmdNumaHardwareParser();
        return parser.parse(response.getResult());
    }

    private List<Integer> getProcessAffinity()
    {
        CompletableFuture<CmdResponse> future = new CompletableFuture<>();
        // taskset -p reports the current affinity mask of process vid, which the parser turns into
        // CPU numbers.
        CmdExecutor.executeCommand(result -> {
            // 打印执行结果
            log.info("response: {}", result.getResult());
            future.complete(result);
        }, Arrays.asList("taskset", "-p", vid));
        CmdResponse response;
        try
        {
            response = future.get();
        } catch (InterruptedException | ExecutionException e)
        {
            e.printStackTrace();
            return Collections.emptyList();
        }
        CmdProcessAffinityParser parser = new CmdProcessAffinityParser();
        return parser.parse(response.getResult());
    }

    private List<Integer> getPerNodeMemoryUsage()
    {
        CompletableFuture<CmdResponse> future = new CompletableFuture<>();
        // numastat -c -p gives this process's memory per node, and the parser takes its Total row
        // as the list.
        CmdExecutor.executeCommand(result -> {
            // 打印执行结果
            log.info("response: {}", result.getResult());
            future.complete(result);
        }, Arrays.asList("numastat", "-c", "-p", vid));
        CmdResponse response;
        try
        {
            response = future.get();
        } catch (InterruptedException | ExecutionException e)
        {
            e.printStackTrace();
            return Collections.emptyList();
        }
        CmdNodeMemoryUsageParse parser = new CmdNodeMemoryUsageParse();
        return parser.parse(response.getResult());
    }

    private List<NumaStat> getPerNodeMemoryStat()
    {
        CompletableFuture<CmdResponse> future = new CompletableFuture<>();
        // numastat -c without a process gives system-wide counters per node, parsed into NumaStat
        // objects.
        CmdExecutor.executeCommand(result -> {
            // 打印执行结果
            log.info("response: {}", result.getResult());
            future.complete(result);
        }, Arrays.asList("numastat", "-c"));
        CmdResponse response;
        try
        {
            response = future.get();
        } catch (InterruptedException | ExecutionException e)
        {
            e.printStackTrace();
            return Collections.emptyList();
        }
        CmdNumaStatParser parser = new CmdNumaStatParser();
        return parser.parse(response.getResult());
    }
}
