/*
 * Declares an empty interface that only extends CheckCondition.
 */
package com.aliyun.securitysdk.rass.api.condition;

public interface CheckProbe extends CheckCondition {
}
