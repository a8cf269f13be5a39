package com.aliyun.securitysdk.rass.api.interceptor;

import com.aliyun.securitysdk.rass.api.CheckResult;
import com.aliyun.securitysdk.rass.api.Permission;

/**
 * Hooks that run around a permission check: preCheck can veto the check and postCheck receives its
 * result.
 */
public interface CheckInterceptor<T extends Permission> {

    /**
     * In CompositeCheckInterceptor, a false from any interceptor stops the chain.
     */
    boolean preCheck(T t);

    void postCheck(T t, CheckResult<?> checkResult);
}
