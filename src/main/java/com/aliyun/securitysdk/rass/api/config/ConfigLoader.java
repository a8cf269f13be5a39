/*
 * Loads the RASS configuration once per process into a shared static RassConfig, binding the
 * "aliyun.rass" section of a Typesafe Config onto the bean, and hands the same instance to every
 * later caller until clear resets it.
 */
package com.aliyun.securitysdk.rass.api.config;

import com.alibaba.securitysdk.com.typesafe.config.Config;
import com.alibaba.securitysdk.com.typesafe.config.ConfigBeanFactory;
import com.alibaba.securitysdk.com.typesafe.config.ConfigFactory;
import com.aliyun.rapt.commons.logger.SecurityLogManager;
import com.aliyun.security.shade.org.apache.logging.log4j.Logger;
import com.aliyun.securitysdk.rass.api.RassConstants;

import java.io.File;

public class ConfigLoader {

    private static final Logger logger = SecurityLogManager.getLogger(ConfigLoader.class);

    /**
     * Volatile so a thread that reads it outside the lock sees a fully built object rather than a
     * partly constructed one.
     */
    private static volatile RassConfig rassConfig;

    private final static String DEFAULT_CONFIG_PATH = "rass";

    private final static String CONFIG_PREFIX = "aliyun.rass";


    /**
     * Uses double-checked locking on the volatile rassConfig. It tries three sources in
     * order: the override file, then system properties and the application config, then the "rass"
     * resource. Each source is used only if the previous one throws.
     */
    public static RassConfig loadSecurityConfig() {
        if (rassConfig == null) {
            synchronized (ConfigLoader.class) {
                if (rassConfig == null) {
                    try {
                        // 加载覆盖配置文件
                        Config config = ConfigFactory.parseFile(new File(RassConstants.DYNAMIC_RASS_PROPERTIES_PATH)).getConfig(CONFIG_PREFIX);
                        // ConfigBeanFactory.create throws if a bean property has no matching key
                        // or a value has the wrong type, which also falls through to the next
                        // source.
                        rassConfig = ConfigBeanFactory.create(config, RassConfig.class);
                        return rassConfig;
                    } catch (Exception overrideError) {
                        logger.info("No override configuration.");
                        try {
                            // load配置，顺序：系统属性配置 > 配置文件(默认application.properties)> reference.conf
                            Config config = Configs.newBuilder(true).build().getConfig(CONFIG_PREFIX);
                            rassConfig = ConfigBeanFactory.create(config, RassConfig.class);
                            return rassConfig;
                        } catch (Exception applicationError) {
                            logger.warn("Failed to load config from application.properties, msg:{}", applicationError.getMessage());
                            try {
                                // ConfigFactory.load with a basename reads the rass.conf,
                                // rass.json or rass.properties classpath resources.
                                Config config = ConfigFactory.load(DEFAULT_CONFIG_PATH).resolve().getConfig(CONFIG_PREFIX);
                                rassConfig = ConfigBeanFactory.create(config, RassConfig.class);
                                return rassConfig;
                            } catch (Exception defaultError) {
                                logger.warn("Failed to load config from {} file, msg:{}", DEFAULT_CONFIG_PATH, defaultError.getMessage());
                                // Last resort: a RassConfig with its default field values, so
                                // after a normal return the method never gives null.
                                rassConfig = new RassConfig();
                            }
                        }

                    }
                }
            }
        }
        return rassConfig;
    }

    /**
     * Not synchronized; the next loadSecurityConfig call reparses all sources from the start.
     */
    public static void clear() {
        rassConfig = null;
    }
}
