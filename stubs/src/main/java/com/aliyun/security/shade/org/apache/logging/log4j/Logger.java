package com.aliyun.security.shade.org.apache.logging.log4j;

/**
 * Stand-in for the shaded logger the library is built against: only the members it calls, each
 * handed on to SLF4J, which fills the {} placeholders.
 */
public class Logger {

    private final org.slf4j.Logger delegate;

    public Logger(org.slf4j.Logger delegate) {
        this.delegate = delegate;
    }

    public void info(String message, Object... params) {
        delegate.info(message, params);
    }

    public void warn(String message, Object... params) {
        delegate.warn(message, params);
    }
}
