/*
 * Checks that the bootstrap loads the TestSandbox, returns it already in Working status, and
 * returns the same instance on a second call instead of starting another.
 */
package com.aliyun.securitysdk.rass.api;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class RassBootstrapTest {

    @Test
    void startsTheSoleUnannotatedSandboxOnce() {
        RuntimeApplicationSecuritySandbox sandbox = RassBootstrap.startRuntimeApplicationSecuritySandbox();
        assertTrue(sandbox instanceof TestSandbox);
        assertEquals(RuntimeApplicationSecuritySandbox.Status.Working, sandbox.getStatus());
        assertSame(sandbox, RassBootstrap.startRuntimeApplicationSecuritySandbox());
    }
}
