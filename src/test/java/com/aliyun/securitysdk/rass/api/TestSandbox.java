/*
 * Sandbox used by the tests. It holds one context for its whole life, built in the field
 * initializer with itself as owner, and each lifecycle method only sets the status. Unlike the
 * example sandbox, initialize does not rebuild the context, and reload leaves the status at
 * Reloading until resume is called.
 */
package com.aliyun.securitysdk.rass.api;

/**
 * Test sandbox without @Order: new ones are Initializing, and the lifecycle calls set the status.
 */
public class TestSandbox implements RuntimeApplicationSecuritySandbox {

    private Status status = Status.Initializing;

    /**
     * Built once, so registrations made before initialize survive it; the context tests rely on
     * this.
     */
    private final RaptSecurityContext raptSecurityContext = new RaptSecurityContext(this);

    @Override
    public void initialize() {
        status = Status.Working;
    }

    @Override
    public void terminate() {
        status = Status.Terminated;
    }

    @Override
    public void resume() {
        status = Status.Working;
    }

    @Override
    public void reload() {
        status = Status.Reloading;
    }

    @Override
    public void destroy() {
        status = Status.Terminated;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    @Override
    public RaptSecurityContext getRaptSecurityContext() {
        return raptSecurityContext;
    }
}
