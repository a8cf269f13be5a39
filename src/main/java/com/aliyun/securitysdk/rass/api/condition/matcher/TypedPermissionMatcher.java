package com.aliyun.securitysdk.rass.api.condition.matcher;

import com.aliyun.securitysdk.rass.api.Permission;
import com.aliyun.securitysdk.rass.api.condition.PermissionMatcher;

import lombok.AllArgsConstructor;
import lombok.NonNull;

@AllArgsConstructor
public class TypedPermissionMatcher implements PermissionMatcher {

    /**
     * The type to compare against the permission's runtime class.
     */
    private final Class<? extends Permission> type;

    @Override
    public boolean matches(@NonNull Permission<?> permission) {

        // Matches when the permission's class is type or one of its subtypes.
        return type.isAssignableFrom(permission.getClass());
    }
}
