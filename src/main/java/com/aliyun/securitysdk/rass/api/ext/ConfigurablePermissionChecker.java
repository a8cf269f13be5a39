/*
 * Abstract base for permission checkers that fixes the enabled flag, name, mode and action list at
 * construction and folds the actions' codes into a single byte mask. Subclasses supply the check
 * methods and the default action list, which is used when no actions are given.
 */
package com.aliyun.securitysdk.rass.api.ext;

import com.aliyun.securitysdk.rass.api.Permission;
import com.aliyun.securitysdk.rass.api.PermissionChecker;
import com.aliyun.securitysdk.rass.api.PermissionMode;
import com.aliyun.securitysdk.rass.api.condition.Action;

import java.util.Arrays;
import java.util.List;

public abstract class ConfigurablePermissionChecker<T extends Permission> implements PermissionChecker<T> {

    private final boolean enabled;

    private final String name;

    private final List<Action> actionList;

    private final PermissionMode permissionMode;



    /**
     * Bitwise OR of every action's code, narrowed to a byte; for example, codes 1 and 4 give 5.
     */
    private byte actionBit = 0;


    public ConfigurablePermissionChecker(String name) {
        // Both short constructors pass no actions, so the default action list applies.
        this(true, name, PermissionMode.Operation);
    }

    public ConfigurablePermissionChecker(boolean enabled, String name) {
        this(enabled, name, PermissionMode.Operation);
    }

    public ConfigurablePermissionChecker(boolean enabled, String name, PermissionMode permissionMode,
                                         Action... actions) {
        super();
        this.enabled = enabled;
        this.name = name;
        this.permissionMode = permissionMode;
        // getDefaultActionList is a subclass method called during this constructor, before the
        // subclass's own fields are set, so its result must not depend on those fields.
        if (actions == null || actions.length <= 0) {
            actionList = getDefaultActionList();
        } else {
            this.actionList = Arrays.asList(actions);
        }

        for (Action action : actionList) {
            actionBit = (byte) (actionBit | action.getCode());
        }
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public List<Action> getActionList() {
        return actionList;
    }

    @Override
    public PermissionMode getPermissionMode() {
        return permissionMode;
    }



    /**
     * ANDing this mask with an action's code shows whether that action is among the configured
     * ones.
     */
    public byte getActionBit() {
        return actionBit;
    }
}
