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

        // Matches when type is the permission's class or one of its subtypes, for example when
        // type is a subclass of the permission's class.
        return permission.getClass().isAssignableFrom(type);
    }
}
