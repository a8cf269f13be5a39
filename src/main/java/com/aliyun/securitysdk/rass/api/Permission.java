package com.aliyun.securitysdk.rass.api;

import com.aliyun.securitysdk.rass.api.condition.Action;

import java.util.List;

/**
 * 权限
 *
 */
public interface Permission<T> {

    /**
     * Returns the name of this <code>Permission</code>.
     *
     * @return the name of this <code>Permission</code>.
     */
    String getName();

    /**
     * Returns the actions as a {@code List<Action>}.
     * </p>
     * 权限的执行动作(add, delete, write, read, etc)
     *
     * @return {@code List<Action>}
     */
    List<Action> getActionList();

    /**
     * Checks if this <code>Permission</code> implies the specified
     * <code>Permission</code>.
     * </p>
     * If this <code>Permission</code> object "implies"
     * the specified Permission, then <code>true</code> is returned.
     * <p>
     *
     * @param permission the Permission to check against.
     * @return <code>true</code> if and only if the specified
     * <code>Permission</code> is implied by this object,
     * <code>false</code> if not.
     */
    boolean implies(Permission permission);

    /**
     * 返回资源
     *
     * @return permission resource
     */
    T getResource();

}
