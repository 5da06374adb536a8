/*
 * Builds one NumaStat per node from a table of NUMA counters. A dashed separator line fixes the
 * node count, and each later row whose name is recognised writes its columns into those objects in
 * column order, four names being handled inline and the rest in the private helper. Rows seen
 * before the separator find an empty list and so change nothing.
 */
package com.huawei.thor.guardian.numa;

import com.huawei.thor.guardian.cmd.CmdResultParser;
import com.huawei.thor.guardian.entity.NumaStat;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * @description Numa CPU内存使用统计信息解析器
 */
public class CmdNumaStatParser implements CmdResultParser<List<NumaStat>>
{

    @Override public List<NumaStat> parse(String result)
    {
        StringTokenizer stringTokenizer = new StringTokenizer(result, "\n");
        List<NumaStat> numaStats = new ArrayList<>();
        while (stringTokenizer.hasMoreTokens())
        {
            // Trimming first keeps the split from yielding an empty leading token, so values[0] is
            // always the row name and values[i + 1] belongs to node i.
            String line = stringTokenizer.nextToken().trim();
            String[] values = line.split("\\s+");
            if (line.contains("---"))
            {
                // One object per column after the first, so a separator made of four dash groups
                // creates nodes 0, 1 and 2.
                for (int i = 0; i < values.length - 1; i++)
                {
                    NumaStat node = new NumaStat();
                    node.setNodeId(i);
                    numaStats.add(node);
                }
            } else if (line.startsWith("Numa_Hit"))
            {
                for (int i = 0; i < numaStats.size(); i++)
                {
                    numaStats.get(i).setHit(Integer.parseInt(values[i + 1]));
                }
            } else if (line.startsWith("Numa_Miss"))
            {
                for (int i = 0; i < numaStats.size(); i++)
                {
                    numaStats.get(i).setMiss(Integer.parseInt(values[i + 1]));
                }
            } else
            {
                parse(numaStats, line, values);
            }
        }
        return numaStats;
    }

    /**
     * Handles the remaining counter rows; a line matching none of the names, such as a header, is
     * ignored, and a cell that is not an integer throws NumberFormatException.
     */
    private void parse(List<NumaStat> numaStats, String line, String[] values)
    {
        if (line.startsWith("Numa_Foreign"))
        {
            for (int i = 0; i < numaStats.size(); i++)
            {
                numaStats.get(i).setForeign(Integer.parseInt(values[i + 1]));
            }
        }
        if (line.startsWith("Interleave_Hit"))
        {
            for (int i = 0; i < numaStats.size(); i++)
            {
                numaStats.get(i).setInterLeaveHit(Integer.parseInt(values[i + 1]));
            }
        }
        if (line.startsWith("Local_Node"))
        {
            for (int i = 0; i < numaStats.size(); i++)
            {
                numaStats.get(i).setLocalNode(Integer.parseInt(values[i + 1]));
            }
        }
        if (line.startsWith("Other_Node"))
        {
            for (int i = 0; i < numaStats.size(); i++)
            {
                numaStats.get(i).setOtherNode(Integer.parseInt(values[i + 1]));
            }
        }
    }
}
