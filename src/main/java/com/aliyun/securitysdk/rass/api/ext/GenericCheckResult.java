/*
 * Immutable pair of a check's result value and its declared class, so callers can learn the type
 * before casting.
 */
package com.aliyun.securitysdk.rass.api.ext;

import com.aliyun.securitysdk.rass.api.CheckResult;

import lombok.NonNull;

public class GenericCheckResult<T> implements CheckResult<T> {

    private final T result;

    private final Class<T> tClass;

    protected GenericCheckResult(T result, Class<T> tClass) {
        this.result = result;
        this.tClass = tClass;
    }

    @Override
    public T getResult() {
        return result;
    }

    @Override
    @NonNull
    public Class<T> getResultType() {
        return tClass;
    }

    /**
     * Returns the raw GenericCheckResult type, so the type parameter is lost at the call site and
     * assigning it to a typed variable gives an unchecked warning.
     */
    public static<T> GenericCheckResult of(T result, Class<T> tClass) {
        return new GenericCheckResult<>(result, tClass);
    }
}
