/*
 * Throws a GuardianException when the start user of process pid can be resolved, with a message
 * made of the attach-failed-because-user error id, a colon and that user name; otherwise it
 * returns quietly.
 */
package com.huawei.thor.guardian.util;

import com.huawei.thor.guardian.exception.GuardianErrorCode;
import com.huawei.thor.guardian.exception.GuardianException;

import java.util.Optional;

/**
 * 根据异常条件，封装转换异常类型。
 *
 */
public class ExceptionThrowUtils {
    public static void throwUserException(String pid) {
        Optional<String> userName = VmUtil.getStartUserNameByPid(pid);
        if (userName.isPresent()) {
            throw new GuardianException(GuardianErrorCode.GUARDIAN_ATTACH_VM_FAILED_BECAUSE_USER.getId() + ":" +
                userName.get(), GuardianErrorCode.GUARDIAN_ATTACH_VM_FAILED_BECAUSE_USER);
        }
    }

}
