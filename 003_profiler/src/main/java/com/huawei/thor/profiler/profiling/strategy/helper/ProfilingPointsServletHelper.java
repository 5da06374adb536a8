/*
 * Builds a single profiling point for javax.servlet.http.HttpServlet's service(ServletRequest,
 * ServletResponse) method, with attributes for the request's HTTP method and URI. Threshold and
 * stack-trace switch come from the incoming command, and the point is wrapped in a
 * CPU_SERVLET_METHOD command. Only its list of exactly one point is returned.
 */
package com.huawei.thor.profiler.profiling.strategy.helper;

import com.huawei.thor.profiler.message.Attribute;
import com.huawei.thor.profiler.message.ProfileCommand;
import com.huawei.thor.profiler.message.ProfileType;
import com.huawei.thor.profiler.message.ProfiledMethod;
import com.huawei.thor.profiler.message.ProfilingPoint;
import com.huawei.thor.profiler.profiling.strategy.ProfilingPointsStrategy;

import java.util.List;

/**
 * The type Profiling points servlet helper.
 */
public class ProfilingPointsServletHelper extends ProfilingPointsStrategy {

    @Override
    public List<ProfilingPoint> getProfilingPointsList(ProfileCommand profileCommand) {
        ProfilingPoint.Builder point = ProfilingPoint.newBuilder()
                .setClassName("javax.servlet.http.HttpServlet");

        // The int cast value is used for both the point and the wrapping command.
        int threshold = (int)profileCommand.getThreshold();
        point.setThreshold(threshold);

        boolean canSwitchStackTrace = profileCommand.getStackTraceSwitch();
        point.setStackTraceSwitch(canSwitchStackTrace);

        // $1 is cast to HttpServletRequest because service declares a ServletRequest parameter,
        // while getMethod and getRequestURI exist only on HttpServletRequest.
        Attribute method = Attribute.newBuilder().setName("method")
                .setValue("((javax.servlet.http.HttpServletRequest) ($1)).getMethod()").build();
        Attribute uri = Attribute.newBuilder().setName("uri")
                .setValue("((javax.servlet.http.HttpServletRequest) ($1)).getRequestURI()").build();

        // The descriptor matches the generic service(ServletRequest, ServletResponse) overload,
        // not the protected HttpServletRequest one.
        ProfiledMethod.Builder profiledMethod = ProfiledMethod.newBuilder().setMethodName("service")
                .setSignature("(Ljavax/servlet/ServletRequest;Ljavax/servlet/ServletResponse;)V")
                .addAttributes(method)
                .addAttributes(uri);
        point.addProfiledMethods(profiledMethod);

        ProfileCommand.Builder command = ProfileCommand.newBuilder()
                .setType(ProfileType.CPU_SERVLET_METHOD)
                .setThreshold(threshold)
                .addProfilingPoints(point);

        // Only the points survive; the command's type and threshold are discarded.
        return command.build().getProfilingPointsList();
    }
}
