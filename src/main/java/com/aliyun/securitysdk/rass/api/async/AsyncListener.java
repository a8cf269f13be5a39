/*
 * Declares an empty public interface with no methods to implement.
 */
package com.aliyun.securitysdk.rass.api.async;

public interface AsyncListener {


}
