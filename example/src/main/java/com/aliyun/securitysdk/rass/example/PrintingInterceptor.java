/*
 * Global interceptor that overrides only postCheck. After each check it prints the permission's
 * actions, its path and the result value, and a null result prints as "null".
 */
package com.aliyun.securitysdk.rass.example;

import com.aliyun.securitysdk.rass.api.CheckResult;
import com.aliyun.securitysdk.rass.api.interceptor.CheckInterceptorAdapter;

/**
 * Prints each checked permission with its result.
 */
public class PrintingInterceptor extends CheckInterceptorAdapter<PathPermission> {

    @Override
    public void postCheck(PathPermission permission, CheckResult<?> result) {
        System.out.println("postCheck " + permission.getActionList() + " " + permission.getResource() + ": "
                + (result == null ? null : result.getResult()));
    }
}
