/*
 * Matches a permission only when its runtime class equals the configured type exactly, so
 * subclasses of type do not match; Lombok makes a null argument throw NullPointerException.
 */
package com.aliyun.securitysdk.rass.api.condition.matcher;

import com.aliyun.securitysdk.rass.api.Permission;
import com.aliyun.securitysdk.rass.api.condition.PermissionMatcher;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NonNull;

@AllArgsConstructor
@Getter
public class SamePermissionMatcher implements PermissionMatcher {

    private final Class<? extends Permission> type;

    @Override
    public boolean matches(@NonNull Permission<?> permission) {

        return type.equals(permission.getClass());
    }
}
