/*
 * Builds a resolved Typesafe Config, starting either from the default load or from an empty
 * config, and logs the rendered result at FINE level.
 */
package com.aliyun.securitysdk.rass.api.config;

import com.alibaba.securitysdk.com.typesafe.config.Config;
import com.alibaba.securitysdk.com.typesafe.config.ConfigFactory;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * 配置工厂类
 *
 */
public class Configs {
    private static final Logger log = Logger.getLogger(Configs.class.getName());

    private Configs() {
    }

    public static Builder newBuilder(boolean addDefaultApplication) {
        return new Builder(addDefaultApplication);
    }

    public static class Builder {
        private Config conf;

        Builder(boolean addDefaultApplication) {
            if (addDefaultApplication) {
                // Layers system properties over application.conf, application.json or
                // application.properties, over reference.conf, in that priority.
                this.conf = ConfigFactory.load();
            } else {
                this.conf = ConfigFactory.empty();
            }

        }

        public Config build() {
            // Resolving substitutions such as ${...} here means a missing reference throws from
            // build, not later on access.
            this.conf = this.conf.resolve();
            if (log.isLoggable(Level.FINE)) {
                log.fine("Logging properties. Make sure sensitive data such as passwords or secrets are not logged!");
                log.fine(this.conf.root().render());
            }

            return this.conf;
        }
    }
}
