/*
 * Test permission on a string path. Its implies ignores actions, and instanceof also accepts the
 * subclass Sub. Sub lets the tests tell exact-class matching apart from subtype matching.
 */
package com.aliyun.securitysdk.rass.api;

import com.aliyun.securitysdk.rass.api.condition.Action;
import com.aliyun.securitysdk.rass.api.ext.ConfigurablePermission;

/**
 * Test permission on a path; {@link Sub} is its subclass.
 */
public class PathPermission extends ConfigurablePermission<String> {

    public PathPermission(String path, Action... actions) {
        super("path", path, actions);
    }

    @Override
    public boolean implies(Permission permission) {
        // Actions are not compared, so PathPermission("/a", Write) implies PathPermission("/a",
        // Read).
        return permission instanceof PathPermission && getResource().equals(permission.getResource());
    }

    public static class Sub extends PathPermission {
        public Sub(String path, Action... actions) {
            super(path, actions);
        }
    }
}
