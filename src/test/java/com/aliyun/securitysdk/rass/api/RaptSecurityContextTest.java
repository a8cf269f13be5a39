/*
 * Tests the security context through a TestSandbox whose status the tests drive by calling its
 * lifecycle methods directly. Each test registers checkers, interceptors or information providers,
 * calls initialize, then runs checks or gathers information. The assertions cover the returned
 * results and the "name:path=result" strings that the Recorder interceptors append to "seen".
 * JUnit creates a new instance for each test, so sandbox, context and "seen" start empty every
 * time.
 */
package com.aliyun.securitysdk.rass.api;

import com.aliyun.securitysdk.rass.api.annotation.Order;
import com.aliyun.securitysdk.rass.api.condition.Action;
import com.aliyun.securitysdk.rass.api.condition.PermissionMatcher;
import com.aliyun.securitysdk.rass.api.condition.matcher.SamePermissionMatcher;
import com.aliyun.securitysdk.rass.api.exception.ProvideFailedException;
import com.aliyun.securitysdk.rass.api.ext.ConfigurablePermissionChecker;
import com.aliyun.securitysdk.rass.api.ext.GenericCheckResult;
import com.aliyun.securitysdk.rass.api.interceptor.CheckInterceptorAdapter;
import com.aliyun.securitysdk.rass.api.provider.Information;
import com.aliyun.securitysdk.rass.api.provider.InformationProvider;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class RaptSecurityContextTest {

    private final TestSandbox sandbox = new TestSandbox();

    /**
     * Taken from the sandbox, so the registrations in these tests land on the same context that
     * the lifecycle calls act on.
     */
    private final RaptSecurityContext context = sandbox.getRaptSecurityContext();

    private final List<String> seen = new ArrayList<>();

    @Test
    void checkRunsOperationCheckersInOrderAndSendsTheRestToPostCheck() {
        context.registerGlobalCheckInterceptor(new Recorder("post", seen));
        context.registerPermissionChecker(new Checker(PermissionMode.Operation, "plain"), new SamePermissionMatcher(PathPermission.class));
        context.registerPermissionChecker(new OrderedChecker(), new SamePermissionMatcher(PathPermission.class));
        context.registerTypedPermissionCheck(new Checker(PermissionMode.Observation, "observed"), PathPermission.class);
        context.registerTypedPermissionCheck(new Checker(PermissionMode.Manual, "manual"), PathPermission.class);
        sandbox.initialize();
        // Registered after initialize; the assertions below expect it to add nothing to this
        // check.
        context.registerTypedPermissionCheck(new Checker(PermissionMode.Operation, "late"), PathPermission.class);

        List<CheckResult> results = context.check(new PathPermission("/a"));
        assertEquals(Arrays.asList("ordered", "plain"), Arrays.asList(results.get(0).getResult(), results.get(1).getResult()));
        assertEquals(2, results.size());
        assertEquals(4, seen.size());
        assertTrue(seen.contains("post:/a=observed"));
        assertTrue(seen.contains("post:/a=null"));
        // Expected true for the exact class registered as typed, and false for its subclass Sub.
        assertTrue(context.shouldCheckPermissionWithoutMatcher(PathPermission.class));
        assertFalse(context.shouldCheckPermissionWithoutMatcher(PathPermission.Sub.class));
    }

    @Test
    void interceptorsVetoAndSeeTheirClassAndLateGlobalsAfterAReload() {
        Checker checker = new Checker(PermissionMode.Operation, "ok");
        context.registerTypedPermissionCheck(checker, PathPermission.class);
        context.registerTypedPermissionCheck(checker, PathPermission.Sub.class);
        // Registered with a sample instance. The expected "seen" shows it fires for PathPermission
        // and not for Sub, and records nothing when its own preCheck vetoes.
        context.registerCheckInterceptor(new PathPermission("/any"), new OrderedRecorder("class", seen));
        sandbox.initialize();

        // The interceptor's preCheck returns false for "/veto", so no checker result comes back.
        assertTrue(context.check(new PathPermission("/veto")).isEmpty());
        assertEquals(1, context.check(new PathPermission("/a")).size());
        // The same checker is also registered for Sub, so a result is returned, yet no "class:/b"
        // entry is expected.
        assertEquals(1, context.check(new PathPermission.Sub("/b")).size());

        sandbox.reload();
        // Registered while the status is Reloading, before resume. The final assertion expects it
        // to fire, and to fire after the class-scoped OrderedRecorder.
        context.registerGlobalCheckInterceptor(new Recorder("global", seen));
        sandbox.resume();
        context.check(new PathPermission("/c"));
        assertEquals(Arrays.asList("class:/a=ok", "class:/c=ok", "global:/c=ok"), seen);
    }

    /**
     * Both PausingMatchers share the two latches. The first matches call, on the test thread,
     * counts down "matching" and blocks until the other thread has registered checker "c". That
     * registration therefore overlaps a running check while the status is Reloading. The test only
     * expects the check to finish with at least the results of "a" and "b", whether or not "c" is
     * included.
     */
    @Test
    void aCheckRunsWhileAReloadRegistersAnotherChecker() throws InterruptedException {
        CountDownLatch matching = new CountDownLatch(1);
        CountDownLatch registered = new CountDownLatch(1);
        context.registerPermissionChecker(new Checker(PermissionMode.Operation, "a"), new PausingMatcher(matching, registered));
        context.registerPermissionChecker(new Checker(PermissionMode.Operation, "b"), new PausingMatcher(matching, registered));
        sandbox.initialize();
        sandbox.reload();
        Thread reloading = new Thread(() -> {
            try {
                // Waits until the check reaches the first matcher; after 5 seconds the
                // registration goes ahead anyway, so the test cannot hang here.
                matching.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag; the registration and the countDown below still run.
                Thread.currentThread().interrupt();
            }
            context.registerPermissionChecker(new Checker(PermissionMode.Operation, "c"), new SamePermissionMatcher(PathPermission.class));
            registered.countDown();
        });
        reloading.start();

        assertTrue(context.check(new PathPermission("/a")).size() >= 2);
        reloading.join();
    }

    /**
     * Uptime's provider holds null, so its provides throws ProvideFailedException. The test
     * expects provideAllInformation to leave it out and return only the Host.
     */
    @Test
    void aProviderThatFailsIsSkipped() {
        context.registerInfoProvider(new Provider<>(Host.class, new Host()));
        context.registerInfoProvider(new Provider<>(Uptime.class, null));
        sandbox.initialize();

        List<Information> information = context.provideAllInformation();
        assertEquals(1, information.size());
        assertTrue(information.get(0) instanceof Host);
    }

    /**
     * Returns its own string from both handle and observe, so the results and the "seen" entries
     * show which checker produced each value. It also passes that string as the second argument to
     * the base constructor.
     */
    static class Checker extends ConfigurablePermissionChecker<PathPermission> {
        private final String result;

        Checker(PermissionMode permissionMode, String result) {
            super(true, result, permissionMode);
            this.result = result;
        }

        @Override
        public CheckResult observe(PathPermission permission) {
            return GenericCheckResult.of(result, String.class);
        }

        @Override
        public CheckResult handle(PathPermission permission) {
            return GenericCheckResult.of(result, String.class);
        }

        @Override
        public List<Action> getDefaultActionList() {
            return Collections.emptyList();
        }
    }

    @Order
    static class OrderedChecker extends Checker {
        OrderedChecker() {
            super(PermissionMode.Operation, "ordered");
        }
    }

    /**
     * Vetoes the path "/veto" and records each result it sees as "name:path=result".
     */
    static class Recorder extends CheckInterceptorAdapter<PathPermission> {
        private final String name;
        private final List<String> seen;

        Recorder(String name, List<String> seen) {
            this.name = name;
            this.seen = seen;
        }

        @Override
        public boolean preCheck(PathPermission permission) {
            return !"/veto".equals(permission.getResource());
        }

        @Override
        public void postCheck(PathPermission permission, CheckResult<?> result) {
            seen.add(name + ":" + permission.getResource() + "=" + (result == null ? null : result.getResult()));
        }
    }

    @Order
    static class OrderedRecorder extends Recorder {
        OrderedRecorder(String name, List<String> seen) {
            super(name, seen);
        }
    }

    /**
     * Matches everything; the first call waits until another thread has registered a checker.
     */
    static class PausingMatcher implements PermissionMatcher {
        /**
         * Counted down by the first matches call, to release the registering thread.
         */
        private final CountDownLatch matching;
        /**
         * Counted down by the registering thread after checker "c" is registered; the first
         * matches call waits on it.
         */
        private final CountDownLatch registered;

        PausingMatcher(CountDownLatch matching, CountDownLatch registered) {
            this.matching = matching;
            this.registered = registered;
        }

        @Override
        public boolean matches(Permission<?> permission) {
            // Only the first call waits. Later calls, including those on the second
            // PausingMatcher, find the count at 0 and match at once.
            if (matching.getCount() > 0) {
                matching.countDown();
                try {
                    registered.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            return true;
        }
    }

    static class Host implements Information {
    }

    static class Uptime implements Information {
    }

    /**
     * Provides the given information, or fails when it is null.
     */
    static class Provider<T extends Information> implements InformationProvider<T> {
        private final Class<T> targetClass;
        private final T information;
        /**
         * Starts as the target class's simple name, such as "Uptime", which also appears in the
         * failure message.
         */
        private String name;

        Provider(Class<T> targetClass, T information) {
            this.targetClass = targetClass;
            this.information = information;
            this.name = targetClass.getSimpleName();
        }

        @Override
        public T provides() throws ProvideFailedException {
            // A null value makes every provides call fail, which is how the test models a provider
            // that cannot deliver.
            if (information == null) {
                throw new ProvideFailedException(new IllegalStateException(name + " is not available"));
            }
            return information;
        }

        @Override
        public Class<T> getTargetClass() {
            return targetClass;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public void setName(String name) {
            this.name = name;
        }
    }
}
