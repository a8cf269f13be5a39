/*
 * Declares an empty public class with no fields or methods.
 */
package com.aliyun.securitysdk.rass.api.async;

public class AsyncEvent {
}
