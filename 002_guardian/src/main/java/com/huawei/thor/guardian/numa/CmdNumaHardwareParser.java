/*
 * Parses a NUMA hardware listing into Node objects: the node count is read from the first line,
 * then each node is filled from the next three lines, which carry its CPU list, its size and its
 * free memory. If the first line has no count, or the count is not a valid int, the loop never
 * runs and the result is empty.
 */
package com.huawei.thor.guardian.numa;

import com.huawei.thor.guardian.cmd.CmdResultParser;
import com.huawei.thor.guardian.entity.Node;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @description numa硬件信息解析器
 */
public class CmdNumaHardwareParser implements CmdResultParser<List<Node>>
{
    private static final Pattern pattern = Pattern.compile("available: (?<count>\\d+) nodes*");

    @Override public List<Node> parse(String result)
    {
        String[] lines = result.split("\n");
        String header = lines[0];
        int count = 0;
        Matcher matcher = pattern.matcher(header);
        if (matcher.find())
        {
            try
            {
                count = Integer.parseInt(matcher.group("count"));
            } catch (NumberFormatException e)
            {
                e.printStackTrace();
            }
        }
        List<Node> nodes = new ArrayList<>(count);
        for (int i = 0; i < count; i++)
        {
            Node node = new Node();
            // 每个节点占三行：cpus、size、free
            for (int j = 0; j < 3; j++)
            {
                String line = lines[1 + i * 3 + j];
                node.setId(i);
                // Keeps the text after the first colon, so "node 0 size: 1024 MB" gives "1024 MB",
                // whose first space-separated token is then parsed as the number.
                String value = line.substring(line.indexOf(":") + 1).trim();
                if (line.contains("cpus"))
                {
                    getCpus(node, value);
                }
                if (line.contains("size"))
                {
                    int size = Integer.parseInt(value.split(" ")[0]);
                    node.setSize(size);
                }
                if (line.contains("free"))
                {
                    int free = Integer.parseInt(value.split(" ")[0]);
                    node.setFree(free);
                }
            }
            nodes.add(node);
        }
        return nodes;
    }

    /**
     * Every space-separated token of the value must be an integer, so "0 1 2 3" becomes [0, 1, 2,
     * 3] and an empty value gives an empty list.
     */
    private void getCpus(Node node, String value)
    {
        StringTokenizer tokenizer = new StringTokenizer(value, " ");
        int cpu;
        List<Integer> cpus = new ArrayList<>();
        while (tokenizer.hasMoreTokens())
        {
            cpu = Integer.parseInt(tokenizer.nextToken());
            cpus.add(cpu);
        }
        node.setCpus(cpus);
    }

}
