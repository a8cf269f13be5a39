/*
 * Checks that a ConfigurablePermissionChecker keeps its actions both as a list and as a bitmask of
 * their codes. It also checks that with no actions passed, the checker takes getDefaultActionList.
 */
package com.aliyun.securitysdk.rass.api.ext;

import com.aliyun.securitysdk.rass.api.CheckResult;
import com.aliyun.securitysdk.rass.api.PathPermission;
import com.aliyun.securitysdk.rass.api.PermissionMode;
import com.aliyun.securitysdk.rass.api.condition.Action;
import com.aliyun.securitysdk.rass.api.condition.action.FileAction;

import org.junit.jupiter.api.Test;

import java.util.Collections;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;

class ConfigurablePermissionCheckerTest {

    @Test
    void actionsAreKeptAsAListAndABitmask() {
        FileChecker writeAndDelete = new FileChecker(FileAction.Write, FileAction.Delete);
        // Write and Delete give 5 while Read alone gives 2, so Read's bit is absent when actions
        // are passed.
        assertEquals(5, writeAndDelete.getActionBit());

        // No actions are passed, so the default list, Read alone, becomes both the list and the
        // mask.
        FileChecker defaults = new FileChecker();
        assertEquals(Collections.singletonList(FileAction.Read), defaults.getActionList());
        assertEquals(2, defaults.getActionBit());
    }

    static class FileChecker extends ConfigurablePermissionChecker<PathPermission> {
        FileChecker(Action... actions) {
            super(true, "file", PermissionMode.Operation, actions);
        }

        @Override
        public CheckResult observe(PathPermission permission) {
            return handle(permission);
        }

        @Override
        public CheckResult handle(PathPermission permission) {
            // Always allows, since only the action bookkeeping is under test.
            return BooleanCheckResult.of(true);
        }

        @Override
        public List<Action> getDefaultActionList() {
            return Collections.singletonList(FileAction.Read);
        }
    }
}
