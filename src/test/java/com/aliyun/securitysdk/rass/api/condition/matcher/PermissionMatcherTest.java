/*
 * Compares the two matchers on a PathPermission and its subclass Sub with the same path.
 * SamePermissionMatcher requires the exact class, while TypedPermissionMatcher also accepts
 * subtypes but not supertypes.
 */
package com.aliyun.securitysdk.rass.api.condition.matcher;

import com.aliyun.securitysdk.rass.api.PathPermission;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class PermissionMatcherTest {

    private final PathPermission path = new PathPermission("/a");

    private final PathPermission.Sub sub = new PathPermission.Sub("/a");

    @Test
    void sameMatchesOnlyTheExactClass() {
        SamePermissionMatcher matcher = new SamePermissionMatcher(PathPermission.class);
        assertTrue(matcher.matches(path));
        assertFalse(matcher.matches(sub));
    }

    @Test
    void typedMatchesTheTypeAndItsSubtypes() {
        assertTrue(new TypedPermissionMatcher(PathPermission.class).matches(sub));
        // A matcher for Sub rejects a plain PathPermission, so matching follows the class
        // hierarchy in one direction only.
        assertFalse(new TypedPermissionMatcher(PathPermission.Sub.class).matches(path));
    }
}
