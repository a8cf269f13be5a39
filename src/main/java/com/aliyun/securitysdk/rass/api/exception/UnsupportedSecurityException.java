/*
 * Unchecked security exception with no message; NativePermission throws it from getActionList.
 */
package com.aliyun.securitysdk.rass.api.exception;

public class UnsupportedSecurityException extends RassSecurityException {}
