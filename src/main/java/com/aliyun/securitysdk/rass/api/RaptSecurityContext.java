/*
 * Stores the checkers, interceptors and information providers registered for a sandbox, and runs a
 * permission through them. A check first gets the interceptor chain for the permission's concrete
 * class, which is built from the global interceptors plus that class's own interceptor and then
 * cached. The chain may stop the check. Otherwise every selected checker runs according to its
 * mode, and each outcome is reported back to the chain. Checker selection joins matcher hits with
 * checkers registered for the exact class, and it is cached per class as well. Each register call
 * clears the cache it affects, so the next check rebuilds that cache from the current maps.
 */
package com.aliyun.securitysdk.rass.api;

import com.aliyun.rapt.commons.logger.SecurityLogManager;
import com.aliyun.security.shade.org.apache.logging.log4j.Logger;
import com.aliyun.securitysdk.rass.api.condition.PermissionMatcher;
import com.aliyun.securitysdk.rass.api.condition.matcher.SamePermissionMatcher;
import com.aliyun.securitysdk.rass.api.exception.PermissionException;
import com.aliyun.securitysdk.rass.api.exception.ProvideFailedException;
import com.aliyun.securitysdk.rass.api.ext.CompositePermissionChecker;
import com.aliyun.securitysdk.rass.api.interceptor.CheckInterceptor;
import com.aliyun.securitysdk.rass.api.interceptor.CompositeCheckInterceptor;
import com.aliyun.securitysdk.rass.api.provider.Information;
import com.aliyun.securitysdk.rass.api.provider.InformationProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the checkers, interceptors and information providers for one sandbox. Registration is only
 * accepted while the sandbox is Initializing or Reloading; the maps that check reads are concurrent,
 * so checks may run on several threads and during a reload.
 */
public class RaptSecurityContext {
    private static final Logger logger = SecurityLogManager.getLogger(RaptSecurityContext.class);

    /**
     * Only stored and returned here; nothing in this class reads it while checking.
     */
    private volatile UUID currentVersion;

    private RuntimeApplicationSecuritySandbox runtimeApplicationSecuritySandbox;

    /**
     * Global interceptors that apply to every permission class. They are combined with a class's
     * own interceptor through copyWith.
     */
    private CompositeCheckInterceptor interceptors = new CompositeCheckInterceptor();

    /**
     * At most one interceptor per concrete permission class. Registering again for the same class
     * replaces the earlier one.
     */
    private Map<Class<? extends Permission>, CheckInterceptor> permission2InterceptorMap = new ConcurrentHashMap<Class<? extends Permission>, CheckInterceptor>();

    /**
     * Checkers keyed by exact permission class. The same checker added twice stays in the list
     * twice, but selection collapses the duplicates.
     */
    private Map<Class<? extends Permission>, List<PermissionChecker>> typedPermissionCheckerMatcherMap = new ConcurrentHashMap<Class<? extends Permission>, List<PermissionChecker>>();

    /**
     * One checker per matcher key. Putting an equal matcher replaces the checker stored under it.
     */
    private Map<PermissionMatcher, PermissionChecker> permissionCheckerMatcherMap = new ConcurrentHashMap<PermissionMatcher, PermissionChecker>();

    /**
     * One provider per target class. A later provider for the same class replaces the earlier one.
     */
    private Map<Class<? extends Information>, InformationProvider> informationProviders = new HashMap<Class<? extends Information>, InformationProvider>();

    /**
     * Checker selection result per concrete permission class. Any checker registration clears the
     * whole cache.
     */
    private Map<Class<? extends Permission>, CompositePermissionChecker<? extends Permission>> cachedCompositePermissionChecker = new ConcurrentHashMap<Class<? extends Permission>, CompositePermissionChecker<? extends Permission>>();

    /**
     * Per permission class cache of global interceptors combined with the class-specific one;
     * cleared when a class or global interceptor is registered.
     */
    private Map<Class<? extends Permission>, CompositeCheckInterceptor> cachedPermissionInterceptor = new ConcurrentHashMap<Class<? extends Permission>, CompositeCheckInterceptor>();

    public RaptSecurityContext(RuntimeApplicationSecuritySandbox runtimeApplicationSecuritySandbox) {
        this.runtimeApplicationSecuritySandbox = runtimeApplicationSecuritySandbox;
    }

    private RuntimeApplicationSecuritySandbox.Status getStatus() {
        return runtimeApplicationSecuritySandbox.getStatus();
    }

    /**
     * Every register method silently does nothing when this returns false, for example while the
     * sandbox is Working or Terminated.
     */
    private boolean canRegister() {
        return getStatus() == RuntimeApplicationSecuritySandbox.Status.Initializing || getStatus() == RuntimeApplicationSecuritySandbox.Status.Reloading;
    }

    public void registerInfoProvider(InformationProvider informationProvider) {
        if (!canRegister()) {
            return;
        }
        informationProviders.put(informationProvider.getTargetClass(), informationProvider);
    }

    /**
     * A provider that throws ProvideFailedException is logged and skipped, so the list can be
     * shorter than the number of providers. Any other exception propagates and ends the loop.
     */
    public List<Information> provideAllInformation() {
        List<Information> results = new ArrayList<Information>();
        for (InformationProvider provider : informationProviders.values()) {
            try {
                results.add(provider.provides());
            } catch (ProvideFailedException ex) {
                logger.warn("Failed to provide {}", provider.getName());
            }
        }
        return results;
    }


    public void registerPermissionChecker(PermissionChecker<?> permissionChecker, PermissionMatcher permissionMatcher) {
        if (!canRegister()) {
            return;
        }
        // A same-type matcher also records the checker as a typed checker for that type, which
        // makes shouldCheckPermissionWithoutMatcher return true for it. The checker also stays in
        // the matcher map, and selection puts both entries into one set.
        if (permissionMatcher instanceof SamePermissionMatcher) {
            registerTypedPermissionCheck(permissionChecker, ((SamePermissionMatcher) permissionMatcher).getType());
        }
        permissionCheckerMatcherMap.put(permissionMatcher, permissionChecker);
        // The next check for any class then re-runs selection and sees the new checker.
        cachedCompositePermissionChecker.clear();
    }

    public void registerTypedPermissionCheck(PermissionChecker<?> permissionChecker, Class<? extends Permission> permissionType) {
        if (!canRegister()) {
            return;
        }
        // The list is created the first time a type is registered.
        List<PermissionChecker> checkers = typedPermissionCheckerMatcherMap.get(permissionType);
        if (checkers == null) {
            checkers = new CopyOnWriteArrayList<PermissionChecker>();
            typedPermissionCheckerMatcherMap.put(permissionType, checkers);
        }
        checkers.add(permissionChecker);
        cachedCompositePermissionChecker.clear();
    }

    public <T> void registerCheckInterceptor(Permission<T> permission, CheckInterceptor checkInterceptor) {
        if (!canRegister()) {
            return;
        }
        // The key is the runtime class of the given instance. The instance itself is not kept.
        permission2InterceptorMap.put(permission.getClass(), checkInterceptor);
        cachedPermissionInterceptor.clear();
    }

    public void registerGlobalCheckInterceptor(CheckInterceptor interceptor) {
        if (!canRegister()) {
            return;
        }
        interceptors.addInterceptor(interceptor);
        cachedPermissionInterceptor.clear();
    }

    /**
     * Returns only the results of checkers in Operation mode. A null permission, or a veto from
     * preCheck, gives an empty list and runs no checker.
     */
    public <T> List<CheckResult> check(Permission<T> permission) throws PermissionException {
        if (permission == null) {
            return Collections.emptyList();
        }

        // The lookup uses the exact runtime class, so a subclass gets its own entry and does not
        // pick up an interceptor registered for its parent class.
        CompositeCheckInterceptor interceptor = cachedPermissionInterceptor.get(permission.getClass());
        if (interceptor == null) {
            CheckInterceptor checkInterceptor = permission2InterceptorMap.get(permission.getClass());
            // Passes null as the class-specific interceptor when none is registered for this
            // class.
            interceptor = interceptors.copyWith(checkInterceptor);
            cachedPermissionInterceptor.put(permission.getClass(), interceptor);
        }
        // On a veto, no checker runs and postCheck is never called.
        if (!interceptor.preCheck(permission)) {
            return Collections.emptyList();
        }

        CompositePermissionChecker<Permission<T>> compositePermissionChecker = selectPermissionChecker(permission);
        List<PermissionChecker<Permission<T>>> orderedSet = compositePermissionChecker.getOrderedSet();
        List<CheckResult> checkResults = new ArrayList<CheckResult>();

        for (PermissionChecker<Permission<T>> checker : orderedSet) {
            CheckResult checkResult = null;
            try {
                // Example: for checkers A in Operation, B in Observation and C in Manual mode,
                // only A's result is returned. postCheck is called three times, with A's result,
                // B's result and null.
                if (checker.getPermissionMode() == PermissionMode.Operation) {
                    checkResult = checker.handle(permission);
                    checkResults.add(checkResult);
                } else if (checker.getPermissionMode() == PermissionMode.Observation) {
                    checkResult = checker.observe(permission);
                }
            } finally {
                // Runs even when handle or observe throws, with a null result. The exception then
                // propagates, and the remaining checkers do not run.
                interceptor.postCheck(permission, checkResult);
            }
        }
        return checkResults;
    }

    /**
     * True only when a typed checker was registered for exactly this class, either directly or
     * through a same-type matcher.
     */
    public boolean shouldCheckPermissionWithoutMatcher(Class<? extends Permission> permissionType) {
        return typedPermissionCheckerMatcherMap.containsKey(permissionType);
    }

    /**
     * The result is cached by class. Matchers are therefore evaluated against the first instance
     * of each class checked after the last checker registration, and later instances of that class
     * reuse the result. Duplicates are removed by the set's equals and hashCode, and ordering is
     * left to CompositePermissionChecker.
     */
    private <T extends Permission> CompositePermissionChecker<T> selectPermissionChecker(T permission) {
        CompositePermissionChecker compositePermissionChecker = cachedCompositePermissionChecker.get(permission.getClass());
        if (compositePermissionChecker != null) {
            return compositePermissionChecker;
        }
        Set<PermissionChecker<T>> permissionCheckers = new HashSet<PermissionChecker<T>>();
        for (PermissionMatcher permissionMatcher : permissionCheckerMatcherMap.keySet()) {
            if (permissionMatcher.matches(permission)) {
                permissionCheckers.add(permissionCheckerMatcherMap.get(permissionMatcher));
            }
        }
        // This lookup matches the exact runtime class only; superclasses and interfaces are not
        // searched.
        List<PermissionChecker> checkers = typedPermissionCheckerMatcherMap.get(permission.getClass());
        if (checkers == null) {
            checkers = new ArrayList<PermissionChecker>();
        }
        for (PermissionChecker checker : checkers) {
            permissionCheckers.add(checker);
        }
        compositePermissionChecker = new CompositePermissionChecker(permissionCheckers);
        cachedCompositePermissionChecker.put(permission.getClass(), compositePermissionChecker);
        return compositePermissionChecker;
    }

    public UUID getCurrentVersion() {
        return currentVersion;
    }

    public RuntimeApplicationSecuritySandbox getRuntimeApplicationSecuritySandbox() {
        return runtimeApplicationSecuritySandbox;
    }

    public CompositeCheckInterceptor getInterceptors() {
        return interceptors;
    }

    /**
     * Returns the live field, so changes made through it bypass the registration status check and
     * do not clear the interceptor cache.
     */
    public Map<Class<? extends Permission>, CheckInterceptor> getPermission2InterceptorMap() {
        return permission2InterceptorMap;
    }

    public Map<Class<? extends Permission>, List<PermissionChecker>> getTypedPermissionCheckerMatcherMap() {
        return typedPermissionCheckerMatcherMap;
    }

    public Map<PermissionMatcher, PermissionChecker> getPermissionCheckerMatcherMap() {
        return permissionCheckerMatcherMap;
    }

    public Map<Class<? extends Information>, InformationProvider> getInformationProviders() {
        return informationProviders;
    }

    public Map<Class<? extends Permission>, CompositePermissionChecker<? extends Permission>> getCachedCompositePermissionChecker() {
        return cachedCompositePermissionChecker;
    }

    public Map<Class<? extends Permission>, CompositeCheckInterceptor> getCachedPermissionInterceptor() {
        return cachedPermissionInterceptor;
    }

    public void setCurrentVersion(UUID currentVersion) {
        this.currentVersion = currentVersion;
    }

    public void setRuntimeApplicationSecuritySandbox(RuntimeApplicationSecuritySandbox runtimeApplicationSecuritySandbox) {
        this.runtimeApplicationSecuritySandbox = runtimeApplicationSecuritySandbox;
    }

    public void setInterceptors(CompositeCheckInterceptor interceptors) {
        this.interceptors = interceptors;
    }

    /**
     * Replacing a map here skips the status check and leaves both caches untouched, so results
     * cached earlier can still be served.
     */
    public void setPermission2InterceptorMap(Map<Class<? extends Permission>, CheckInterceptor> permission2InterceptorMap) {
        this.permission2InterceptorMap = permission2InterceptorMap;
    }

    public void setTypedPermissionCheckerMatcherMap(Map<Class<? extends Permission>, List<PermissionChecker>> typedPermissionCheckerMatcherMap) {
        this.typedPermissionCheckerMatcherMap = typedPermissionCheckerMatcherMap;
    }

    public void setPermissionCheckerMatcherMap(Map<PermissionMatcher, PermissionChecker> permissionCheckerMatcherMap) {
        this.permissionCheckerMatcherMap = permissionCheckerMatcherMap;
    }

    public void setInformationProviders(Map<Class<? extends Information>, InformationProvider> informationProviders) {
        this.informationProviders = informationProviders;
    }

    public void setCachedCompositePermissionChecker(Map<Class<? extends Permission>, CompositePermissionChecker<? extends Permission>> cachedCompositePermissionChecker) {
        this.cachedCompositePermissionChecker = cachedCompositePermissionChecker;
    }

    public void setCachedPermissionInterceptor(Map<Class<? extends Permission>, CompositeCheckInterceptor> cachedPermissionInterceptor) {
        this.cachedPermissionInterceptor = cachedPermissionInterceptor;
    }


}
