/*
 * Checks how ConfigLoader builds RassConfig. The first load is cached and returned even after
 * system properties change, until ConfigLoader.clear is called. After that, "aliyun.rass.*" system
 * properties set values, and unset keys come from the resource. reset clears the properties and
 * both caches after each test, so later tests load the resource again.
 */
package com.aliyun.securitysdk.rass.api.config;

import com.alibaba.securitysdk.com.typesafe.config.ConfigFactory;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ConfigLoaderTest {

    @AfterEach
    void reset() {
        System.clearProperty("aliyun.rass.enabled");
        System.clearProperty("aliyun.rass.injectMaxRetry");
        // ConfigFactory caches system properties, so without invalidating them the new values
        // would not be read.
        ConfigFactory.invalidateCaches();
        ConfigLoader.clear();
    }

    @Test
    void systemPropertiesWinOverTheRassResourceAfterClear() {
        // Also called first, so a loader left cached by an earlier test cannot decide the first
        // load.
        reset();
        RassConfig fromResource = ConfigLoader.loadSecurityConfig();
        System.setProperty("aliyun.rass.enabled", "false");
        System.setProperty("aliyun.rass.injectMaxRetry", "7");
        ConfigFactory.invalidateCaches();
        // The same instance comes back, so the cached config hides the new properties until clear.
        assertSame(fromResource, ConfigLoader.loadSecurityConfig());

        ConfigLoader.clear();
        RassConfig config = ConfigLoader.loadSecurityConfig();
        assertFalse(config.isEnabled());
        assertEquals(7, config.getInjectMaxRetry());
        // The diamond setting is expected off here, unlike in fallsBackToTheRassResource, while
        // the TCP check and the policy path are still expected as shown.
        assertFalse(config.isDiamondEnabled());
        assertTrue(config.isTcpCheckEnabled());
        assertEquals("/rass-policy.xml", config.getDefaultPolicyPath());
    }

    @Test
    void fallsBackToTheRassResource() {
        RassConfig config = ConfigLoader.loadSecurityConfig();
        assertTrue(config.isDiamondEnabled());
        assertTrue(config.isEnabled());
        // 3 is expected here, not the 7 the other test set, because reset clears that property
        // after each test.
        assertEquals(3, config.getInjectMaxRetry());
    }
}
