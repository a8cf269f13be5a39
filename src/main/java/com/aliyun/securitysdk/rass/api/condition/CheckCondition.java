/*
 * Declares an empty marker interface with no methods to implement.
 */
package com.aliyun.securitysdk.rass.api.condition;

public interface CheckCondition {
}
