package com.aliyun.securitysdk.rass.api.provider;

/**
 * 将用于{@code RuntimeApplicationSecuritySandbox}的信息
 */
public interface Information {
}
