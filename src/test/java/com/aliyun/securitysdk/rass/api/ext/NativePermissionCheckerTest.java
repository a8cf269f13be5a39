/*
 * Checks that NativePermissionChecker follows the JVM's SecurityManager. Before a manager is
 * installed here, the wrapped RuntimePermission is allowed. While a manager that throws
 * SecurityException for it is installed, both handle and observe return false. implies goes to the
 * wrapped java.security permissions, so FilePermission's own path and action rules apply.
 */
package com.aliyun.securitysdk.rass.api.ext;

import com.aliyun.securitysdk.rass.api.PermissionMode;

import org.junit.jupiter.api.Test;

import java.io.FilePermission;
import java.security.Permission;
import java.util.Collections;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class NativePermissionCheckerTest {

    @Test
    void theSecurityManagerDecides() {
        NativePermission permission = new NativePermission(true, PermissionMode.Operation, new RuntimePermission("rass.test"));
        NativePermissionChecker checker = new NativePermissionChecker(true, PermissionMode.Operation, Collections.emptyList());
        assertEquals(true, checker.handle(permission).getResult());

        // Kept so that finally can restore it, since the SecurityManager is JVM-wide and would
        // otherwise stay in force for every later test.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Denies only the permission named "rass.test" and permits everything else, so the
            // rest of the run keeps working while it is installed.
            @Override
            public void checkPermission(Permission perm) {
                if ("rass.test".equals(perm.getName())) {
                    throw new SecurityException("denied");
                }
            }
        });
        try {
            assertEquals(false, checker.handle(permission).getResult());
            assertEquals(false, checker.observe(permission).getResult());
        } finally {
            System.setSecurityManager(previous);
        }
    }

    @Test
    void impliesGoesToTheWrappedPermissions() {
        // "/srv/-" covers every file below /srv recursively, so reading "/srv/a" is implied and
        // writing it is not.
        NativePermission directory = new NativePermission(true, PermissionMode.Operation, new FilePermission("/srv/-", "read"));
        assertTrue(directory.implies(new NativePermission(true, PermissionMode.Operation, new FilePermission("/srv/a", "read"))));
        assertFalse(directory.implies(new NativePermission(true, PermissionMode.Operation, new FilePermission("/srv/a", "write"))));
        // A null argument is expected to give false.
        assertFalse(directory.implies(null));
    }
}
