package com.aliyun.rapt.commons.logger;

import com.aliyun.security.shade.org.apache.logging.log4j.Logger;

import org.slf4j.LoggerFactory;

/**
 * Stand-in for the outside logger factory the library is built against: hands each logger on to
 * SLF4J.
 */
public final class SecurityLogManager {

    private SecurityLogManager() {
    }

    public static Logger getLogger(Class<?> clazz) {
        return new Logger(LoggerFactory.getLogger(clazz));
    }
}
