/*
 * Unchecked security exception for a permission failure, with or without a message.
 */
package com.aliyun.securitysdk.rass.api.exception;

public class PermissionException extends RassSecurityException {

    public PermissionException() {
    }

    public PermissionException(String s) {
        super(s);
    }
}
