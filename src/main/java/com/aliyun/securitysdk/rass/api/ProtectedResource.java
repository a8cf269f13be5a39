package com.aliyun.securitysdk.rass.api;

import lombok.NonNull;

/**
 * 受保护的资源
 */
public interface ProtectedResource<T> {

    /**
     * 返回资源
     *
     * @return resource
     */
    @NonNull
    T getResource();

    /**
     * 返回资源类型
     *
     * @return class type of resource
     */
    @NonNull
    Class<T> getResourceType();
}
