/*
 * Lists the three modes a permission checker can run in, and maps each mode's exact,
 * case-sensitive constant name back to the constant.
 */
package com.aliyun.securitysdk.rass.api;

import java.util.HashMap;
import java.util.Map;

public enum PermissionMode {

    Observation,

    Operation,

    Manual;

    private static final Map<String, PermissionMode> stringToEnum = new HashMap<String, PermissionMode>();

    static {
        for (PermissionMode item : PermissionMode.values()) {
            if (stringToEnum.containsKey(item.name())) {
                throw new IllegalArgumentException("Duplicated enums, the values of enums should be unique : " + item.name());
            }
            stringToEnum.put(item.name(), item);
        }
    }

    /**
     * Returns null for any string that is not an exact constant name, such as "operation", and for
     * null.
     */
    public static PermissionMode toMode(String name) {
        return stringToEnum.get(name);
    }
}
