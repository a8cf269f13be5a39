package com.aliyun.securitysdk.rass.api.interceptor;

import com.aliyun.securitysdk.rass.api.CheckResult;
import com.aliyun.securitysdk.rass.api.Permission;

/**
 * No-op interceptor that lets every check proceed; subclasses override only the hook they need.
 */
public class CheckInterceptorAdapter<T extends Permission> implements CheckInterceptor<T> {
    @Override
    public boolean preCheck(T t) {
        // Never vetoes, so a composite chain carries on past it.
        return true;
    }

    @Override
    public void postCheck(T t, CheckResult<?> result) {
    }
}
