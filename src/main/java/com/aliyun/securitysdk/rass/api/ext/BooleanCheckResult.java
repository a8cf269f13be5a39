/*
 * Check result that holds a boolean, with its result type fixed to Boolean.
 */
package com.aliyun.securitysdk.rass.api.ext;

public final class BooleanCheckResult extends GenericCheckResult<Boolean> {

    private BooleanCheckResult(Boolean result) {
        super(result, Boolean.class);
    }

    /**
     * The primitive is autoboxed, so a result built here is never null.
     */
    public static BooleanCheckResult of(boolean result) {
        return new BooleanCheckResult(result);
    }

}
