/*
 * Keeps one static registry mapping the getName() strings of every CmiAction, FileAction and
 * NetAction constant to that constant, filled once in the static initializer, and answers lookups
 * by those strings.
 */
package com.aliyun.securitysdk.rass.api.condition;

import com.aliyun.securitysdk.rass.api.condition.action.CmiAction;
import com.aliyun.securitysdk.rass.api.condition.action.FileAction;
import com.aliyun.securitysdk.rass.api.condition.action.NetAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * actions operator
 *
 */
public abstract class Actions {

    private static final Map<String, Action> stringToEnum = new HashMap<>();

    static {
        register(CmiAction.values());
        register(FileAction.values());
        register(NetAction.values());
    }

    /**
     * Keys are display names such as "execute" or "file-all"; a name repeated across enums throws
     * during class initialization, so Actions fails to load.
     */
    private static void register(Action... actions) {
        for (Action item : actions) {
            if (stringToEnum.containsKey(item.getName())) {
                throw new IllegalArgumentException("Duplicated enums, the values of enums should be unique : " + item.getName());
            }
            stringToEnum.put(item.getName(), item);
        }
    }

    public static Action getActionByName(String name) {
        return stringToEnum.get(name);
    }

    /**
     * Unknown names add null, so the result keeps the input's size and order; for example ["read",
     * "x"] gives [Read, null].
     */
    public static List<Action> getActionsByNames(List<String> names) {
        List<Action> actions = new ArrayList<>();
        for (String name : names) {
            actions.add(getActionByName(name));
        }
        return actions;
    }
}
