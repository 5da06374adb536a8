/*
 * Holds a method name and its signature, both set only by the constructor and exposed through
 * getters with no setters.
 */
package com.huawei.thor.profiler.profiling;

/**
 * <p> 方法执行信息实体类 </p>
 */
public class ProfiledMethodInfo {
    private String method; // 全限定方法名
    private String signature; // 签名

    public String getMethod() {
        return method;
    }

    public String getSignature() {
        return signature;
    }

    public ProfiledMethodInfo(String method, String signature) {
        this.method = method;
        this.signature = signature;
    }
}
