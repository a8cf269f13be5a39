/*
 * Runs the example's sandbox lifecycle. initialize builds a new security context, registers a
 * PathChecker matched to PathPermission and a global PrintingInterceptor, then marks the sandbox
 * Working. The other lifecycle methods only change the status field. The protected directory is
 * one static value shared by every instance, and only initialize reads it, when it builds the
 * checker. So setProtectedDirectory must run first, and a later change does not reach a checker
 * that is already built.
 */
package com.aliyun.securitysdk.rass.example;

import com.aliyun.securitysdk.rass.api.RaptSecurityContext;
import com.aliyun.securitysdk.rass.api.RuntimeApplicationSecuritySandbox;
import com.aliyun.securitysdk.rass.api.condition.matcher.SamePermissionMatcher;

/**
 * The sandbox this caller hands in through ServiceLoader: one path checker and one global
 * interceptor.
 */
public class ExampleSandbox implements RuntimeApplicationSecuritySandbox {

    /**
     * Static and volatile so that a value set on the caller's thread is seen by whichever thread
     * later runs initialize.
     */
    private static volatile String protectedDirectory;

    /**
     * Volatile so that getStatus called from another thread sees the latest lifecycle step.
     */
    private volatile Status status;

    private RaptSecurityContext raptSecurityContext;

    /**
     * Must be set before the sandbox is started.
     */
    public static void setProtectedDirectory(String directory) {
        protectedDirectory = directory;
    }

    @Override
    public void initialize() {
        status = Status.Initializing;
        // Each initialize replaces the context, so anything registered on an earlier context is no
        // longer reachable through getRaptSecurityContext.
        raptSecurityContext = new RaptSecurityContext(this);
        // SamePermissionMatcher limits this checker to the exact class PathPermission; a subclass
        // of it would not be matched.
        raptSecurityContext.registerPermissionChecker(new PathChecker(protectedDirectory), new SamePermissionMatcher(PathPermission.class));
        raptSecurityContext.registerGlobalCheckInterceptor(new PrintingInterceptor());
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
        // Reloading is set and then replaced at once, since nothing is rebuilt here and all
        // registrations stay as they were.
        status = Status.Reloading;
        status = Status.Working;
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
