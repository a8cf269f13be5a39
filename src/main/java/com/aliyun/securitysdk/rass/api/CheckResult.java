package com.aliyun.securitysdk.rass.api;

import lombok.NonNull;

/**
 * 检查结果
 *
 */
public interface CheckResult<R> {

    /**
     * 检查结果
     *
     * @return the result
     */
    @NonNull
    R getResult();

    /**
     * 检查结果类型
     *
     * @return the class type of result
     */
    @NonNull
    Class<R> getResultType();

}
