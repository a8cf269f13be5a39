package com.aliyun.securitysdk.rass.api.util;

public class StringUtils {

    private StringUtils() {

    }

    /**
     * False for null, empty or whitespace-only text.
     */
    public static boolean isNotBlank(String str) {
        // trim drops every char up to U+0020, so text of control chars only is blank too.
        return str != null && !str.trim().isEmpty();
    }
}
