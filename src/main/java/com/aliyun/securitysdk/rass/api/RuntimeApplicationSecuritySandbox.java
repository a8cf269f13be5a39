/*
 * Sets out the lifecycle operations and status of a sandbox, and gives access to its security
 * context.
 */
package com.aliyun.securitysdk.rass.api;

public interface RuntimeApplicationSecuritySandbox {

    /**
     * 初始化
     */
    void initialize();

    void terminate();

    void resume();

    /**
     * 重新加载
     */
    void reload();


    void destroy();

    /**
     * 获取当前状态
     *
     * @return status
     */
    Status getStatus();

    /**
     * 获取{@link RaptSecurityContext}
     *
     * @return rapt_security_context
     */
    RaptSecurityContext getRaptSecurityContext();


    /**
     * RaptSecurityContext accepts registrations only in Initializing or Reloading and ignores them
     * in the other states.
     */
    enum Status {
        Initializing,
        Terminated,
        Working,
        Reloading,
    }
}
