/*
 * Extracts per-node memory figures from command output: the first line starting with "Total" is
 * split on whitespace and its numeric columns become the result, while output without such a line
 * gives an empty list.
 */
package com.huawei.thor.guardian.numa;

import com.huawei.thor.guardian.cmd.CmdResultParser;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.StringTokenizer;
import java.util.stream.Collectors;

/**
 * @description 节点内存使用情况解析器
 */
public class CmdNodeMemoryUsageParse implements CmdResultParser<List<Integer>>
{

    @Override
    public List<Integer> parse(String result)
    {
        StringTokenizer stringTokenizer = new StringTokenizer(result, "\n");
        while (stringTokenizer.hasMoreTokens())
        {
            String line = stringTokenizer.nextToken();
            if (line.startsWith("Total"))
            {
                String[] totals = line.split("\\s+");
                // Drops the first token, the label, and the last column, so "Total 10 20 30"
                // leaves 10 and 20 to be parsed.
                String[] target = new String[totals.length - 2];
                System.arraycopy(totals, 1, target, 0, target.length);
                return Arrays.stream(target).map(Integer::parseInt).collect(Collectors.toList());
            }
        }
        return Collections.emptyList();
    }

}
