package com.aliyun.securitysdk.rass.api.provider;

import com.aliyun.securitysdk.rass.api.exception.ProvideFailedException;

/**
 * 运行时信息提供器，给到{@code RuntimeApplicationSecuritySandbox}该目标的运行时信息
 */
public interface InformationProvider<T extends Information> {

    /**
     * 提供目标类的运行时信息
     *
     * @return 目标类的运行时信息
     */
    T provides() throws ProvideFailedException;

    /**
     * 返回实现了{@code Information}接口的类
     *
     * @return 实现了{@code Information}接口的类
     */
    Class<T> getTargetClass();

    /**
     * 获取到该运行时信息的名称（可自行约定）
     *
     * @return 该运行时信息的名称
     */
    String getName();

    /**
     * Pairs with getName; the name is free-form by convention, so nothing here checks it for null,
     * blanks or duplicates.
     */
    void setName(String name);
}
