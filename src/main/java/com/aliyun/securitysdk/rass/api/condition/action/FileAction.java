/*
 * Lists file actions with display names and byte codes and indexes its constants by Java constant
 * name, so toAction maps a name like "Delete" back to its constant.
 */
package com.aliyun.securitysdk.rass.api.condition.action;

import com.aliyun.securitysdk.rass.api.condition.Action;

import java.util.HashMap;
import java.util.Map;

/**
 * 文件操作配置
 */
public enum FileAction implements Action {

    /**
     * Codes 1, 2 and 4 are distinct single bits, and All's -1 as a byte has all eight bits set.
     */
    Write("write", (byte) 1),
    Read("read", (byte) 2),
    Delete("delete", (byte) 4),
    All("file-all", (byte) -1),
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

    private final static Map<String, FileAction> stringToEnum = new HashMap<>();

    static {

        for (FileAction item : FileAction.values()) {
            if (stringToEnum.containsKey(item.name())) {
                throw new IllegalArgumentException("Duplicated enums, the values of enums should be unique : " + item.name());
            }
            stringToEnum.put(item.name(), item);
        }
    }

    FileAction(String name, byte code) {
        this.name = name;
        this.code = code;
    }

    /**
     * Returns null for names outside the map, including display names such as "read".
     */
    public FileAction toAction(String name) {
        return stringToEnum.get(name);
    }

}
