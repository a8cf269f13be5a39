/*
 * Checked exception that always carries both a message and a cause, since it offers no other
 * constructor.
 */
package com.aliyun.securitysdk.rass.api.exception;

public class PolicyResourceReloadingException extends RassException {

    public PolicyResourceReloadingException(String message, Throwable cause) {
        super(message, cause);
    }
}
