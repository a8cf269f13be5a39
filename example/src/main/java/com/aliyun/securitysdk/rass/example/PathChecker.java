/*
 * Decides PathPermission checks. A request is refused only when at least one of its actions shares
 * a bit with the configured actions, Write and Delete, and its normalized path lies under the
 * normalized protected directory. Everything else is allowed. observe delegates to handle, so
 * Observation and Operation modes give the same answer.
 */
package com.aliyun.securitysdk.rass.example;

import com.aliyun.securitysdk.rass.api.CheckResult;
import com.aliyun.securitysdk.rass.api.PermissionMode;
import com.aliyun.securitysdk.rass.api.condition.Action;
import com.aliyun.securitysdk.rass.api.condition.action.FileAction;
import com.aliyun.securitysdk.rass.api.ext.BooleanCheckResult;
import com.aliyun.securitysdk.rass.api.ext.ConfigurablePermissionChecker;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;

/**
 * Refuses writing and deleting under the protected directory, and allows everything else.
 */
public class PathChecker extends ConfigurablePermissionChecker<PathPermission> {

    private final Path protectedDirectory;

    public PathChecker(String protectedDirectory) {
        super(true, "protected-path", PermissionMode.Operation, FileAction.Write, FileAction.Delete);
        // Normalized once, so that "/srv/data/../data" compares equal to "/srv/data"; requested
        // paths are normalized the same way in handle.
        this.protectedDirectory = Paths.get(protectedDirectory).normalize();
    }

    @Override
    public CheckResult observe(PathPermission permission) {
        return handle(permission);
    }

    @Override
    public CheckResult handle(PathPermission permission) {
        // ORs the codes of all requested actions into one mask. The checker test shows Write and
        // Delete giving mask 5 and Read alone giving 2, so a Read-only request gives 2 & 5 = 0 and
        // is never guarded.
        byte requested = 0;
        for (Action action : permission.getActionList()) {
            requested |= action.getCode();
        }
        boolean guarded = (requested & getActionBit()) != 0;
        // Path.startsWith compares whole name elements, so "/srv/database" is not under
        // "/srv/data". Relative paths are not resolved against the working directory, so "data/x"
        // counts only against a relative protected directory such as "data".
        return BooleanCheckResult.of(!(guarded && Paths.get(permission.getResource()).normalize().startsWith(protectedDirectory)));
    }

    @Override
    public List<Action> getDefaultActionList() {
        // Taken only when the constructor passes no actions, as the checker test shows; here Write
        // and Delete are always passed.
        return Collections.emptyList();
    }
}
