/*
 * Unchecked security exception that only wraps a cause; it has no message-only constructor.
 */
package com.aliyun.securitysdk.rass.api.exception;

public class ProvideFailedException extends RassSecurityException {
    public ProvideFailedException(Throwable cause) {
        super(cause);
    }
}
