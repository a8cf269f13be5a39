/*
 * Unchecked root exception built on java.lang.SecurityException, so any handler catching
 * SecurityException also catches it and each subclass here.
 */
package com.aliyun.securitysdk.rass.api.exception;

/**
 * Rasp security Exception
 */
public class RassSecurityException extends SecurityException {

    public RassSecurityException() {
        super();
    }

    public RassSecurityException(String msg) {
        super(msg);
    }

    public RassSecurityException(String message, Throwable cause) {
        super(message, cause);
    }

    public RassSecurityException(Throwable cause) {
        super(cause);
    }
}
