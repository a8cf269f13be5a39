/*
 * Abstract base for permissions that hold a name, a mode, a resource and a list of actions, all
 * set at construction. Subclasses supply the remaining Permission methods, such as implies.
 */
package com.aliyun.securitysdk.rass.api.ext;

import com.aliyun.securitysdk.rass.api.Permission;
import com.aliyun.securitysdk.rass.api.PermissionMode;
import com.aliyun.securitysdk.rass.api.condition.Action;

import java.util.Arrays;
import java.util.List;

import lombok.NonNull;

public abstract class ConfigurablePermission<T> implements Permission<T> {

    private final String name;

    private final List<Action> actionList;

    private final PermissionMode permissionMode;

    private T resource;

    public ConfigurablePermission(String name, @NonNull T resource, Action... actions) {
        // Uses Operation as the default mode.
        this(name, PermissionMode.Operation, resource, actions);
    }

    public ConfigurablePermission(String name, PermissionMode permissionMode, @NonNull T resource,
                                  Action... actions) {
        this.name = name;
        this.permissionMode = permissionMode;
        // Arrays.asList wraps the varargs array, so the list is fixed-size and is empty when no
        // actions are passed.
        this.actionList = Arrays.asList(actions);
        this.resource = resource;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public List<Action> getActionList() {
        return actionList;
    }

    public PermissionMode getPermissionMode() {
        return permissionMode;
    }

    @Override
    public T getResource() {
        return resource;
    }
}
