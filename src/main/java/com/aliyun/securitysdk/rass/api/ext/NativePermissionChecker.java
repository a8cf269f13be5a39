/*
 * Checks a NativePermission against the SecurityManager installed in the JVM and wraps the outcome
 * in a BooleanCheckResult. observe and handle run the same check, and observe also logs each
 * denial at info level. The enabled flag, mode and action list come from the constructor and are
 * only stored and returned.
 */
package com.aliyun.securitysdk.rass.api.ext;

import com.aliyun.rapt.commons.logger.SecurityLogManager;
import com.aliyun.security.shade.org.apache.logging.log4j.Logger;
import com.aliyun.securitysdk.rass.api.CheckResult;
import com.aliyun.securitysdk.rass.api.PermissionChecker;
import com.aliyun.securitysdk.rass.api.PermissionMode;
import com.aliyun.securitysdk.rass.api.condition.Action;

import java.util.Collections;
import java.util.List;

public class NativePermissionChecker implements PermissionChecker<NativePermission> {
    private static final Logger logger = SecurityLogManager.getLogger(NativePermissionChecker.class);

    private boolean enabled;

    private PermissionMode permissionMode;

    private List<Action> actionList;

    public NativePermissionChecker(boolean enabled, PermissionMode permissionMode, List<Action> actionList) {
        this.enabled = enabled;
        this.permissionMode = permissionMode;
        this.actionList = actionList;
    }

    @Override
    public String getName() {
        // Returns null, so any caller that reads the name must allow for it.
        return null;
    }

    private boolean checkPermission(NativePermission permission) {
        SecurityManager securityManager = System.getSecurityManager();
        // When no SecurityManager is installed, every permission passes.
        if (securityManager == null) {
            return true;
        }

        try {
            securityManager.checkPermission(permission.getNativePermission());
            return true;
        } catch (SecurityException ex) {
            return false;
        }
    }

    @Override
    public CheckResult observe(NativePermission permission) {
        boolean result = checkPermission(permission);
        if (!result) {
            // Logs the permission's name together with its resource, which is the wrapped
            // permission's name.
            logger.info("Permission [{}] is not allowed, detail: {}", permission.getName(), permission.getResource());
        }
        return BooleanCheckResult.of(result);
    }

    @Override
    public CheckResult handle(NativePermission permission) {
        // Denials are returned without logging, and the caller decides what to do with false.
        return BooleanCheckResult.of(checkPermission(permission));
    }

    @Override
    public List<Action> getDefaultActionList() {
        // Empty, and not used to build this class's action list, which comes only from the
        // constructor.
        return Collections.emptyList();
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public PermissionMode getPermissionMode() {
        return permissionMode;
    }

    @Override
    public List<Action> getActionList() {
        return actionList;
    }
}
