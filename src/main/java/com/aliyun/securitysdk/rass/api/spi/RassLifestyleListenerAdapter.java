/*
 * Gives every lifecycle callback an empty body, so subclasses override only the events they care
 * about. It keeps the sandbox passed to the setter for the getter and for subclasses to read.
 */
package com.aliyun.securitysdk.rass.api.spi;

import com.aliyun.securitysdk.rass.api.RuntimeApplicationSecuritySandbox;

public abstract class RassLifestyleListenerAdapter implements RassLifestyleListener {
    /**
     * Null until setRuntimeApplicationSecuritySandbox is called; protected so subclass callbacks
     * can reach the sandbox directly.
     */
    protected RuntimeApplicationSecuritySandbox runtimeApplicationSecuritySandbox;

    @Override
    public void onInitialize() {

    }

    @Override
    public void onTerminate() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onReload() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void setRuntimeApplicationSecuritySandbox(RuntimeApplicationSecuritySandbox runtimeApplicationSecuritySandbox) {
        this.runtimeApplicationSecuritySandbox = runtimeApplicationSecuritySandbox;
    }

    @Override
    public RuntimeApplicationSecuritySandbox getRuntimeApplicationSecuritySandbox() {
        return this.runtimeApplicationSecuritySandbox;
    }
}
