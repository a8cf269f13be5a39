/*
 * Root Error type that mirrors each Error constructor, so it is not caught by handlers written for
 * Exception.
 */
package com.aliyun.securitysdk.rass.api.exception;

/**
 * Root Rasp Error type
 */
public class RassError extends Error {

    public RassError() {
    }

    public RassError(String message) {
        super(message);
    }

    public RassError(String message, Throwable cause) {
        super(message, cause);
    }

    public RassError(Throwable cause) {
        super(cause);
    }

    /**
     * Passes the suppression and stack-trace switches straight to Error, so callers can build
     * throwables that skip stack capture.
     */
    public RassError(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
