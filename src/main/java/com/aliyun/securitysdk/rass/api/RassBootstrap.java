/*
 * Starts at most one sandbox per class loader. It reads the configuration, picks the service
 * implementation with the lowest order, initializes it and registers a shutdown hook that destroys
 * it. The flag admits only the first caller into startup. Later callers get the stored sandbox, or
 * null if startup was skipped, failed or is still running.
 */
package com.aliyun.securitysdk.rass.api;

import com.aliyun.rapt.commons.logger.SecurityLogManager;
import com.aliyun.security.shade.org.apache.logging.log4j.Logger;
import com.aliyun.securitysdk.rass.api.annotation.Order;
import com.aliyun.securitysdk.rass.api.config.ConfigLoader;
import com.aliyun.securitysdk.rass.api.config.RassConfig;

import java.util.ServiceLoader;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class RassBootstrap {

    private static final Logger logger = SecurityLogManager.getLogger(RassBootstrap.class);

    /**
     * Becomes true on the first call and is never reset. A disabled configuration, a missing
     * implementation or a failed initialize therefore makes every later call return null.
     */
    private static final AtomicBoolean INIT = new AtomicBoolean(false);

    private static volatile RuntimeApplicationSecuritySandbox runtimeApplicationSecuritySandbox;


    public static RuntimeApplicationSecuritySandbox startRuntimeApplicationSecuritySandbox() {

        // Fast path after a successful start; the field is set only once initialize() has returned.
        if (runtimeApplicationSecuritySandbox != null) {
            return runtimeApplicationSecuritySandbox;
        }
        // A concurrent caller that loses this race while startup is still running gets null,
        // because the field is assigned only after initialize returns.
        if (INIT.compareAndSet(false, true)) {
            RassConfig rassConfig = ConfigLoader.loadSecurityConfig();
            if (!rassConfig.isEnabled()) {
                logger.info("Rass is disabled!");
                return null;
            }
            RuntimeApplicationSecuritySandbox sandbox = loadService();
            if (sandbox == null) {
                logger.info("No implementations for RuntimeApplicationSecuritySandbox.");
                return null;
            }
            sandbox.initialize();
            runtimeApplicationSecuritySandbox = sandbox;

            // The hook reads the static field, which already holds the started sandbox at this
            // point.
            Runtime.getRuntime().addShutdownHook(new Thread() {
                @Override
                public void run() {
                    runtimeApplicationSecuritySandbox.destroy();
                }
            });

        }
        return runtimeApplicationSecuritySandbox;
    }

    public static RuntimeApplicationSecuritySandbox loadService() {
        RuntimeApplicationSecuritySandbox ret = null;
        int orderValue = Integer.MAX_VALUE;

        // pick the implementation with the lowest @Order value; unannotated ones count as
        // Integer.MAX_VALUE, and the first found is kept on a tie
        for (RuntimeApplicationSecuritySandbox impl : ServiceLoader.load(RuntimeApplicationSecuritySandbox.class, RuntimeApplicationSecuritySandbox.class.getClassLoader())) {
            int v = Integer.MAX_VALUE;
            Order order = impl.getClass().getAnnotation(Order.class);
            if (order != null) {
                v = order.value();
            }
            // Example: with orders 5, unannotated and 5, in that order, the first one with 5 is
            // kept, because the later 5 is not smaller.
            if (ret == null || v < orderValue) {
                orderValue = v;
                ret = impl;
            }
        }
        return ret;
    }

}
