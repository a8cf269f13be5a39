/*
 * Command-line driver for the example. It stores the protected directory, starts the sandbox
 * through the bootstrap, then turns each further argument of the form ACTION:PATH into a
 * PathPermission with that single file action. It prints one allowed or refused line for each
 * result the context returns. The sandbox's PrintingInterceptor adds its own postCheck lines.
 * Arguments without a colon, or whose name does not resolve to a FileAction, are reported and
 * skipped.
 */
package com.aliyun.securitysdk.rass.example;

import com.aliyun.securitysdk.rass.api.CheckResult;
import com.aliyun.securitysdk.rass.api.RassBootstrap;
import com.aliyun.securitysdk.rass.api.RaptSecurityContext;
import com.aliyun.securitysdk.rass.api.RuntimeApplicationSecuritySandbox;
import com.aliyun.securitysdk.rass.api.condition.Action;
import com.aliyun.securitysdk.rass.api.condition.Actions;
import com.aliyun.securitysdk.rass.api.condition.action.FileAction;

/**
 * Usage: PROTECTED_DIRECTORY [ACTION:PATH ...], with ACTION one of write, read, delete, file-all.
 */
public class Main {

    public static void main(String[] args) {
        if (args.length < 1) {
            System.err.println("usage: PROTECTED_DIRECTORY [ACTION:PATH ...]");
            // System.exit does not return, so args[0] below is read only when it exists.
            System.exit(2);
        }
        // ExampleSandbox reads this value when initialize builds its checker, so it is set before
        // the sandbox is started.
        ExampleSandbox.setProtectedDirectory(args[0]);
        RuntimeApplicationSecuritySandbox sandbox = RassBootstrap.startRuntimeApplicationSecuritySandbox();
        if (sandbox == null) {
            System.err.println("No sandbox started: it is disabled or no implementation was found.");
            System.exit(1);
        }
        RaptSecurityContext context = sandbox.getRaptSecurityContext();
        for (int i = 1; i < args.length; i++) {
            int colon = args[i].indexOf(':');
            // Splits at the first colon only, so a path may hold more colons: "write:C:/x" gives
            // the name "write" and the path "C:/x". A missing colon leaves action null.
            Action action = colon < 0 ? null : Actions.getActionByName(args[i].substring(0, colon));
            // instanceof is also false for null, so this one test rejects a missing colon, an
            // unknown name and an action of another kind such as "bind".
            if (!(action instanceof FileAction)) {
                System.out.println("skipped " + args[i] + ": expected ACTION:PATH with ACTION write, read, delete or file-all");
                continue;
            }
            for (CheckResult result : context.check(new PathPermission(args[i].substring(colon + 1), action))) {
                // Boolean.TRUE.equals counts a null or non-Boolean result as refused.
                System.out.println(args[i] + " -> " + (Boolean.TRUE.equals(result.getResult()) ? "allowed" : "refused"));
            }
        }
    }
}
