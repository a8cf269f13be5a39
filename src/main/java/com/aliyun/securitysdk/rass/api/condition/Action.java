/*
 * Defines the contract of an action: a string name and a byte code.
 */
package com.aliyun.securitysdk.rass.api.condition;

public interface Action {

    String getName();

    byte getCode();

}
