/*
 * Checks that OsUtils.USER_HOME ends with the platform's file separator, so that a file name can
 * be appended directly; the value itself serves as the failure message.
 */
package com.aliyun.securitysdk.rass.api.util;

import org.junit.jupiter.api.Test;

import java.io.File;

import static org.junit.jupiter.api.Assertions.assertTrue;

class OsUtilsTest {

    @Test
    void userHomeEndsWithTheSeparator() {
        assertTrue(OsUtils.USER_HOME.endsWith(File.separator), OsUtils.USER_HOME);
    }
}
