package com.aliyun.securitysdk.rass.api.interceptor;

import com.aliyun.securitysdk.rass.api.CheckResult;
import com.aliyun.securitysdk.rass.api.Permission;
import com.aliyun.securitysdk.rass.api.annotation.Order;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Runs a list of interceptors as one, sorted by the value of each interceptor's Order annotation,
 * with unannotated ones last. preCheck stops at the first veto, and postCheck calls every
 * interceptor in order. The list is sorted again after each add or remove, and copyWith builds a
 * new composite from the current list plus one more interceptor.
 */
public class CompositeCheckInterceptor<T extends Permission> implements CheckInterceptor<T> {
    private List<CheckInterceptor<T>> interceptors = new ArrayList<>();

    public CompositeCheckInterceptor(CheckInterceptor<T>... interceptors) {
        // A null or empty varargs array leaves the list empty.
        if (interceptors != null && interceptors.length > 0) {
            addInterceptors(Arrays.asList(interceptors));
            sort();
        }
    }

    /**
     * Used by copyWith; it adds the given interceptors to this instance's own new list, so later
     * changes to the copy and the original don't affect each other.
     */
    private CompositeCheckInterceptor(Collection<CheckInterceptor<T>> interceptors) {
        if (interceptors != null && !interceptors.isEmpty()) {
            addInterceptors(interceptors);
            sort();
        }
    }

    @Override
    public boolean preCheck(T t) {
        for (CheckInterceptor<T> interceptor : interceptors) {
            // Short-circuits, so no later interceptor's preCheck runs once one returns false, and
            // an empty list returns true.
            if (!interceptor.preCheck(t)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void postCheck(T t, CheckResult<?> checkResult) {
        for (CheckInterceptor<T> interceptor : interceptors) {
            // Every interceptor is called without a short-circuit, but an exception from one stops
            // the rest.
            interceptor.postCheck(t, checkResult);
        }
    }

    public void addInterceptor(CheckInterceptor<T> interceptor) {
        this.interceptors.add(interceptor);
        sort();
    }

    public void addInterceptors(Collection<CheckInterceptor<T>> interceptors) {
        this.interceptors.addAll(interceptors);
        sort();
    }

    public void removeInterceptor(CheckInterceptor<T> interceptor) {
        // Removes only the first element equal to the argument, and ignores one that is absent.
        this.interceptors.remove(interceptor);
        sort();
    }

    public CompositeCheckInterceptor<T> copyWith(CheckInterceptor<T> theInterceptor) {
        CompositeCheckInterceptor<T> compositeCheckInterceptor = new CompositeCheckInterceptor<T>(this.interceptors);
        // A null argument gives a plain copy with the same interceptors.
        if (theInterceptor != null) {
            compositeCheckInterceptor.addInterceptor(theInterceptor);
        }
        return compositeCheckInterceptor;
    }

    private void sort() {
        // The sort is stable, so equal Order values keep insertion order; for example, orders 10,
        // none and -1 become -1, 10, none.
        Collections.sort(this.interceptors, new Comparator<CheckInterceptor>() {
            @Override
            public int compare(CheckInterceptor o1, CheckInterceptor o2) {
                return Integer.compare(getOrderValue(o1), getOrderValue(o2));
            }

            private int getOrderValue(CheckInterceptor interceptor) {
                // Only the annotation on the runtime class counts, and any interceptor whose class
                // lacks it gets Integer.MAX_VALUE and sorts last.
                Order order = interceptor.getClass().getAnnotation(Order.class);
                if (order != null) {
                    return order.value();
                }
                return Integer.MAX_VALUE;
            }
        });
    }

}
