/*
 * Decides whether a target process may be profiled for hotspot analysis and writes SUCCESS or
 * FAILED, with an error, into the caller's response builder. validateBeforeHotspotAnalysis looks
 * up the process owner: root passes at once, and any other user goes on to a `uname -r` check.
 * handleResponse parses that output and, for kernel 4.6 and newer, calls validatePerfParam, which
 * reads two /proc/sys/kernel settings. SUCCESS is written only after those reads, and only if none
 * of them set FAILED. If the owner lookup or `uname` yields nothing or exits nonzero, the builder
 * code is left untouched.
 */
package com.huawei.thor.guardian.util;

import com.huawei.thor.guardian.cmd.CmdExecutor;
import com.huawei.thor.guardian.cmd.CmdResponse;
import com.huawei.thor.guardian.message.EnablerError;
import com.huawei.thor.guardian.message.EnablerResponse;
import com.huawei.thor.guardian.message.EnablerResponseCode;

import java.util.Arrays;
import java.util.Objects;

/**
 * validate kernel version and write system param
 */
public class ValidateUtils {
    private static final String ROOT = "root";

    /**
     * 热点分析信息采集前内核版本校验和写系统参数权限校验
     * @param builder builder for responding
     * @param pid process id
     */
    public static void validateBeforeHotspotAnalysis(EnablerResponse.Builder builder, String pid) {
        // root用户直接通过，其他用户校验内核版本与系统参数
        VmUtil.getStartUserNameByPid(pid).ifPresent(user -> {
            // Only the exact user name "root" skips the kernel and perf checks.
            if (Objects.equals(ROOT, user)) {
                builder.setCode(EnablerResponseCode.SUCCESS);
            } else {
                validateCommonUser(builder);
            }
        });
    }

    private static void validateCommonUser(EnablerResponse.Builder builder) {
        // An absent response or a nonzero exit leaves the builder code as the caller set it.
        CmdExecutor.executeCommandNoUsedThreadPool(Arrays.asList("uname", "-r"))
                .ifPresent(kernelRelease -> {
                    if (kernelRelease.getExit() == 0) {
                        handleResponse(builder, kernelRelease);
                    }
                });
    }

    private static void handleResponse(EnablerResponse.Builder builder, CmdResponse kernelRelease) {
        // For example, "5.10.0-60.x86_64" splits into ["5","10","0-60","x86_64"], giving major 5
        // and minor 10. "4.19" splits into only two parts and falls into the unknown-version
        // branch below.
        String[] split = kernelRelease.getResult().split("\\.");
        try {
            if (split.length > 2) {
                // A non-numeric leading part throws NumberFormatException, which is caught below
                // and reported with the same message as the too-short case.
                int majorVersion = Integer.parseInt(split[0]);
                int minorVersion = Integer.parseInt(split[1]);
                // Kernels older than 4.6, such as 4.5 or 3.10, skip the perf settings and go
                // straight to SUCCESS.
                if (majorVersion > 4 || majorVersion == 4 && minorVersion >= 6) {
                    validatePerfParam(builder, majorVersion + "." + minorVersion);
                }
                // This check keeps a FAILED set by validatePerfParam, so it must come after that
                // call.
                if (!EnablerResponseCode.FAILED.equals(builder.getCode())) {
                    builder.setCode(EnablerResponseCode.SUCCESS);
                }
            } else {
                builder.setCode(EnablerResponseCode.FAILED);
                builder.setError(EnablerError.newBuilder().setMessage("unknown kernel version:"
                        + kernelRelease.getResult()));
            }
        } catch (NumberFormatException e) {
            builder.setCode(EnablerResponseCode.FAILED);
            builder.setError(EnablerError.newBuilder().setMessage("unknown kernel version:"
                    + kernelRelease.getResult()));
        }
    }

    private static void validatePerfParam(EnablerResponse.Builder builder, String kernelVersion) {
        CmdExecutor.executeCommandNoUsedThreadPool(Arrays.asList("cat", "/proc/sys/kernel/perf_event_paranoid"))
                .ifPresent(response -> {
                    // perf_event_paranoid must read exactly "1" after trimming, so a value such as
                    // "2" or "-1" fails. An unreadable file, with a nonzero exit, fails nothing.
                    if (response.getExit() == 0 && !"1".equals(response.getResult().trim())) {
                        builder.setCode(EnablerResponseCode.FAILED);
                        builder.setError(EnablerError.newBuilder().setMessage(kernelVersion)
                                .setReason("perf not support"));
                    }
                });
        // Both settings are always read. If both fail, the second error replaces the first, with
        // identical content.
        CmdExecutor.executeCommandNoUsedThreadPool(Arrays.asList("cat", "/proc/sys/kernel/kptr_restrict"))
                .ifPresent(response -> {
                    // kptr_restrict must read exactly "0" after trimming.
                    if (response.getExit() == 0 && !"0".equals(response.getResult().trim())) {
                        builder.setCode(EnablerResponseCode.FAILED);
                        builder.setError(EnablerError.newBuilder().setMessage(kernelVersion)
                                .setReason("perf not support"));
                    }
                });
    }
}
