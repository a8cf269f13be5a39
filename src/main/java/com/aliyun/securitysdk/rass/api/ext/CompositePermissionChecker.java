/*
 * Copies a collection of permission checkers into a list sorted in ascending order by the value of
 * each checker's Order annotation, and exposes that list. Checkers without the annotation sort
 * last, and because Collections.sort is stable, ties keep the collection's iteration order.
 */
package com.aliyun.securitysdk.rass.api.ext;

import com.aliyun.securitysdk.rass.api.Permission;
import com.aliyun.securitysdk.rass.api.PermissionChecker;
import com.aliyun.securitysdk.rass.api.annotation.Order;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Group some {@code PermissionChecker}s with the specific order.
 */
public class CompositePermissionChecker<P extends Permission> {


    /**
     * Private copy of the caller's collection, sorted once in the constructor and not sorted
     * again.
     */
    private List<PermissionChecker<P>> permissionCheckers;

    public CompositePermissionChecker(Collection<PermissionChecker<P>> permissionCheckers) {
        this.permissionCheckers = new ArrayList<>(permissionCheckers);
        Collections.sort(this.permissionCheckers, new Comparator<PermissionChecker<P>>() {
            @Override
            public int compare(PermissionChecker<P> o1, PermissionChecker<P> o2) {
                return Integer.compare(getOrderValue(o1), getOrderValue(o2));
            }

            private int getOrderValue(PermissionChecker<P> permissionChecker) {
                // Reads the annotation from the runtime class; for example, orders 5, none and 1
                // sort to 1, 5, none.
                Order order = permissionChecker.getClass().getAnnotation(Order.class);
                if (order != null) {
                    return order.value();
                }
                return Integer.MAX_VALUE;
            }
        });
    }

    /**
     * Returns the internal list itself, so any change the caller makes alters this object's list.
     */
    public List<PermissionChecker<P>> getOrderedSet() {
        return permissionCheckers;
    }
}
