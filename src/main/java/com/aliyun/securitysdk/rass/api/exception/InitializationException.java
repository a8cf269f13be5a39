package com.aliyun.securitysdk.rass.api.exception;

/**
 * Indicates there was a problem initializing the security system.
 */
public class InitializationException extends RassSecurityException {

    public InitializationException() {
    }

    /**
     * Only the message is kept; there is no constructor that takes a cause.
     */
    public InitializationException(String msg) {
        super(msg);
    }
}
