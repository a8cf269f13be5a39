package com.aliyun.securitysdk.rass.api;

import com.aliyun.securitysdk.rass.api.condition.Action;

import java.util.List;

/**
 * 基于安全策略的权限检查器
 *
 */
public interface PermissionChecker<P extends Permission> {


    /**
     * Is the PermissionChecker enabled?
     *
     * @return the status of PermissionChecker
     */
    boolean isEnabled();

    /**
     * Gets the name of PermissionChecker
     *
     * @return the name of PermissionChecker
     */
    String getName();

    /**
     * 根据当前permission中的资源信息，检查权限是否符合安全基线的定义，默认只observed
     * This method will only return the result, the implement will not affect the current operations.
     *
     * @param permission 安全permission
     * @return {@link CheckResult}
     */
    CheckResult observe(P permission);

    /**
     * Checks the permission in operation mode and returns the result of the check.
     *
     * @param permission 安全permission
     * @return {@link CheckResult}
     */
    CheckResult handle(P permission);

    /**
     * @return 获取当前权限的模式，observation or operation
     */
    PermissionMode getPermissionMode();


    /**
     * @return 获取权限预期支持的{@link Action}
     */
    List<Action> getActionList();

    /**
     * @return 默认支持的{@link Action}
     */
    List<Action> getDefaultActionList();

}
