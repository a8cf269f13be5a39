/*
 * Holds a private, uninitialized list of AsyncListener objects with no accessors.
 */
package com.aliyun.securitysdk.rass.api.async;

import java.util.List;

public class AsyncContext {

    private List<AsyncListener> listeners;

}
