/*
 * Lists command actions, each with a display name and a byte code, and indexes its constants by
 * their Java constant names for lookup through toAction.
 */
package com.aliyun.securitysdk.rass.api.condition.action;

import com.aliyun.securitysdk.rass.api.condition.Action;

import java.util.HashMap;
import java.util.Map;

/**
 * 系统命令配置
 */
public enum CmiAction implements Action {
    Execute("execute", (byte) 1),
    All("command-all", (byte) -1),
    ;


    private final String name;
    private final byte code;

    @Override
    public byte getCode() {
        return code;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Keyed by name(), the constant name, not getName(): toAction("Execute") returns Execute,
     * while toAction("execute") returns null.
     */
    private final static Map<String, CmiAction> stringToEnum = new HashMap<>();

    static {

        for (CmiAction item : CmiAction.values()) {
            if (stringToEnum.containsKey(item.name())) {
                throw new IllegalArgumentException("Duplicated enums, the values of enums should be unique : " + item.name());
            }
            stringToEnum.put(item.name(), item);
        }
    }

    CmiAction(String name, byte code) {
        this.name = name;
        this.code = code;
    }

    /**
     * An instance method, but the result depends only on the argument, not on the receiver.
     */
    public CmiAction toAction(String name) {
        return stringToEnum.get(name);
    }

}
