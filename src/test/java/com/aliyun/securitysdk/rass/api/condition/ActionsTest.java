/*
 * Checks name lookups. Actions resolves lowercase names across file, command and network actions,
 * and gives null for an unknown name. The All members' toAction and PermissionMode.toMode accept
 * only the capitalized constant name and return null for any other spelling.
 */
package com.aliyun.securitysdk.rass.api.condition;

import com.aliyun.securitysdk.rass.api.PermissionMode;
import com.aliyun.securitysdk.rass.api.condition.action.CmiAction;
import com.aliyun.securitysdk.rass.api.condition.action.FileAction;
import com.aliyun.securitysdk.rass.api.condition.action.NetAction;

import org.junit.jupiter.api.Test;

import java.util.Arrays;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

class ActionsTest {

    @Test
    void actionsAndModesAreFoundByName() {
        assertSame(FileAction.Write, Actions.getActionByName("write"));
        // The null keeps its position, so the output list stays aligned with the input names.
        assertEquals(Arrays.asList(CmiAction.Execute, null, NetAction.Bind),
                Actions.getActionsByNames(Arrays.asList("execute", "unknown", "bind")));

        assertSame(FileAction.Read, FileAction.All.toAction("Read"));
        // Lowercase "read" fails here, although Actions.getActionByName accepts lowercase names.
        assertNull(FileAction.All.toAction("read"));
        assertSame(NetAction.Connect, NetAction.All.toAction("Connect"));
        assertSame(CmiAction.Execute, CmiAction.All.toAction("Execute"));

        assertSame(PermissionMode.Observation, PermissionMode.toMode("Observation"));
        assertNull(PermissionMode.toMode("observation"));
    }
}
