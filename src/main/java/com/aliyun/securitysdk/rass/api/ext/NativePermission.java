/*
 * Adapts a java.security.Permission to this API's Permission type and uses the wrapped
 * permission's name as the resource. Implication is decided by the wrapped permission, and only
 * against another NativePermission.
 */
package com.aliyun.securitysdk.rass.api.ext;

import com.aliyun.securitysdk.rass.api.PermissionMode;
import com.aliyun.securitysdk.rass.api.condition.Action;
import com.aliyun.securitysdk.rass.api.exception.UnsupportedSecurityException;

import java.security.Permission;
import java.util.List;

public class NativePermission extends ConfigurablePermission<Object> {

    private Permission delegate;

    public NativePermission(boolean enabled, PermissionMode permissionMode, Permission permission) {
        // The resource is permission.getName(), which the superclass's Lombok @NonNull check
        // rejects if it is null.
        super("name", permissionMode, permission.getName());
        this.delegate = permission;
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }

    @Override
    public List<Action> getActionList() {
        // This permission exposes no actions, so any call here throws.
        throw new UnsupportedSecurityException();
    }

    @Override
    public boolean implies(com.aliyun.securitysdk.rass.api.Permission perm) {
        if (perm instanceof NativePermission) {
            return delegate.implies(((NativePermission) perm).getNativePermission());
        } else {
            // Any other Permission type yields false rather than an exception.
            return false;
        }
    }

    public Permission getNativePermission() {
        return this.delegate;
    }
}
