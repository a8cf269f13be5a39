/*
 * Defines a single-method test that decides whether a given Permission matches.
 */
package com.aliyun.securitysdk.rass.api.condition;

import com.aliyun.securitysdk.rass.api.Permission;

/**
 * 对某个Permission对象的自定义匹配器
 */
public interface PermissionMatcher {
    boolean matches(Permission<?> permission);

}
