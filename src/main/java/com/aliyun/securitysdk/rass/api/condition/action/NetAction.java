/*
 * Lists network actions (Connect, Bind and All), each with a display name and a byte code, and
 * indexes the constants by Java constant name for toAction.
 */
package com.aliyun.securitysdk.rass.api.condition.action;

import com.aliyun.securitysdk.rass.api.condition.Action;

import java.util.HashMap;
import java.util.Map;

/**
 * 网络操作配置
 */
public enum NetAction implements Action {

    Connect("connect", (byte) 1),
    Bind("bind", (byte) 2),
    All("socket-all", (byte) -1),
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
     * Filled once in the static block below; keys are "Connect", "Bind" and "All", so lookups are
     * case-sensitive on those exact strings.
     */
    private final static Map<String, NetAction> stringToEnum = new HashMap<>();

    static {

        for (NetAction item : NetAction.values()) {
            if (stringToEnum.containsKey(item.name())) {
                throw new IllegalArgumentException("Duplicated enums, the values of enums should be unique : " + item.name());
            }
            stringToEnum.put(item.name(), item);
        }
    }

    NetAction(String name, byte code) {
        this.name = name;
        this.code = code;
    }

    /**
     * Unknown names, such as the display name "connect", give null.
     */
    public NetAction toAction(String name) {
        return stringToEnum.get(name);
    }


}
