/*
 * Callbacks for the sandbox's lifecycle events (initialize, terminate, resume, reload, destroy),
 * plus a setter and getter that bind each listener to one sandbox.
 */
package com.aliyun.securitysdk.rass.api.spi;

import com.aliyun.securitysdk.rass.api.RuntimeApplicationSecuritySandbox;

/**
 * {@code RuntimeApplicationSecuritySandbox}的生命周期监听者
 */
public interface RassLifestyleListener {

    void onInitialize();

    void onTerminate();

    void onResume();

    void onReload();

    void onDestroy();

    void setRuntimeApplicationSecuritySandbox(RuntimeApplicationSecuritySandbox runtimeApplicationSecuritySandbox);

    RuntimeApplicationSecuritySandbox getRuntimeApplicationSecuritySandbox();

}
