/*
 * Permission on a file path. implies holds only for another PathPermission with an equal path
 * string whose actions are all among this one's actions. Paths are compared as plain strings
 * without normalizing, so "/b" does not imply "/a/../b".
 */
package com.aliyun.securitysdk.rass.example;

import com.aliyun.securitysdk.rass.api.Permission;
import com.aliyun.securitysdk.rass.api.condition.Action;
import com.aliyun.securitysdk.rass.api.ext.ConfigurablePermission;

/**
 * An access to a path with the given actions.
 */
public class PathPermission extends ConfigurablePermission<String> {

    public PathPermission(String path, Action... actions) {
        super("path", path, actions);
    }

    @Override
    public boolean implies(Permission permission) {
        return permission instanceof PathPermission && getResource().equals(permission.getResource())
                && getActionList().containsAll(permission.getActionList());
    }
}
