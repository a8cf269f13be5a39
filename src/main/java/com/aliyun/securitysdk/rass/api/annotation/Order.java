/*
 * Declares a runtime-visible annotation for classes that carries an int value, defaulting to
 * Integer.MIN_VALUE (HIGHEST_PRECEDENCE), with LOWEST_PRECEDENCE at Integer.MAX_VALUE.
 */
package com.aliyun.securitysdk.rass.api.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Documented
public @interface Order {

    int HIGHEST_PRECEDENCE = Integer.MIN_VALUE;

    int LOWEST_PRECEDENCE = Integer.MAX_VALUE;

    int value() default HIGHEST_PRECEDENCE;

}
