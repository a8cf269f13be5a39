/*
 * Root checked exception whose constructors each forward to the matching Exception constructor, so
 * callers must catch or declare it.
 */
package com.aliyun.securitysdk.rass.api.exception;

/**
 * Root Rasp checked Exception
 */
public class RassException extends Exception {

    public RassException() {
        super();
    }

    public RassException(String message) {
        super(message);
    }

    public RassException(String message, Throwable cause) {
        super(message, cause);
    }

    public RassException(Throwable cause) {
        super(cause);
    }

    /**
     * With writableStackTrace false no stack is captured, and with enableSuppression false
     * addSuppressed has no effect.
     */
    public RassException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }


}
