/*
 * Names the policy and properties files, their classpath paths, and the directories watched and
 * read for dynamic policy. The directories depend on the operating system.
 */
package com.aliyun.securitysdk.rass.api;

import com.aliyun.securitysdk.rass.api.util.OsUtils;

public interface RassConstants {

    String POLICY_FILE_NAME = "rass-policy.xml";

    String CUSTOM_POLICY_FILE_NAME = "custom-policy.xml";

    String RASS_PROPERTIES_FILE_NAME = "rass.properties";

    String DEFAULT_POLICY_PATH = "/rass-policy.xml";

    String CUSTOM_POLICY_PATH = "/custom-policy.xml";

    String INTERNAL_POLICY_FILE = "/rass-policy-internal.xml";

    /**
     * On Unix, the watched directory is the parent of the policy directory. Elsewhere, both point
     * to the same folder under the user home.
     */
    String DYNAMIC_POLICY_WATCH_DIRECTORY = OsUtils.IS_OS_UNIX ? "/opt/" : OsUtils.USER_HOME + "security/";

    String DYNAMIC_POLICY_DIRECTORY = OsUtils.IS_OS_UNIX ? "/opt/security/" : OsUtils.USER_HOME + "security/";

    /**
     * On Unix, this gives "/opt/security/rass-policy.xml".
     */
    String DYNAMIC_POLICY_PATH = DYNAMIC_POLICY_DIRECTORY + POLICY_FILE_NAME;

    String DYNAMIC_RASS_PROPERTIES_PATH = DYNAMIC_POLICY_DIRECTORY + RASS_PROPERTIES_FILE_NAME;

}
