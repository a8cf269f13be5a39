/*
 * A mutable settings object with twelve boolean switches, a boxed retry count, four policy path
 * strings and one hostname-resolve strategy string. Every value starts from its field initializer,
 * and the path defaults are taken from RassConstants. Values are read through the is/get accessors
 * and replaced through the setters. The public no-arg constructor plus getter/setter pairs follow
 * the bean shape that the bundled typesafe config package works with. equals, hashCode and
 * toString all cover the same eighteen fields, so two configs holding identical values compare
 * equal, hash alike and print alike.
 */
package com.aliyun.securitysdk.rass.api.config;

import com.alibaba.securitysdk.com.typesafe.config.Optional;
import com.aliyun.securitysdk.rass.api.RassConstants;

/**
 * Not final, and equality goes through canEqual, so a subclass that adds state can override
 * canEqual and stay unequal to plain RassConfig instances without breaking symmetry.
 */
public class RassConfig {
    @Optional
    boolean enabled = true;

    @Optional
    boolean tcpCheckEnabled = true;

    @Optional
    boolean cmdCheckEnabled = true;

    @Optional
    boolean fileCheckEnabled = true;

    @Optional
    boolean commandFilterMode = false;

    @Optional
    boolean dynamicPolicyEnabled = true;

    @Optional
    boolean diamondEnabled = false;

    @Optional
    boolean ignoreLog4jWarning = false;

    @Optional
    boolean ignoreFastjsonWarning = false;

    @Optional
    boolean selfConfigProtection = true;

    @Optional
    boolean cleanCacheOnStartup = true;

    @Optional
    boolean useInjectFlagFile = false;

    /**
     * Boxed Integer rather than int, so it can hold null if set that way; equals, hashCode and
     * toString each handle that null explicitly.
     */
    @Optional
    Integer injectMaxRetry = 3;

    /**
     * The four path defaults are read from RassConstants at construction, so editing a constant
     * there changes the default here without touching this class.
     */
    @Optional
    String defaultPolicyPath = RassConstants.DEFAULT_POLICY_PATH;

    @Optional
    String customPolicyPath = RassConstants.CUSTOM_POLICY_PATH;

    @Optional
    String dynamicPolicyPath = RassConstants.DYNAMIC_POLICY_PATH;

    @Optional
    String dynamicPolicyWatchDirectoryPath = RassConstants.DYNAMIC_POLICY_WATCH_DIRECTORY;

    /**
     * Has no initializer, so unlike every other field it stays null until a setter or the
     * configuration supplies a value; equals treats two nulls as equal.
     */
    @Optional
    String ssrfInetAddressHostnameResolveStrategy ;

    /**
     * Leaves every initializer default in place; individual values are overridden afterwards
     * through the setters.
     */
    public RassConfig() {
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isTcpCheckEnabled() {
        return tcpCheckEnabled;
    }

    public boolean isCmdCheckEnabled() {
        return cmdCheckEnabled;
    }

    public boolean isFileCheckEnabled() {
        return fileCheckEnabled;
    }

    public boolean isCommandFilterMode() {
        return commandFilterMode;
    }

    public boolean isDynamicPolicyEnabled() {
        return dynamicPolicyEnabled;
    }

    public boolean isDiamondEnabled() {
        return diamondEnabled;
    }

    public boolean isIgnoreLog4jWarning() {
        return ignoreLog4jWarning;
    }

    public boolean isIgnoreFastjsonWarning() {
        return ignoreFastjsonWarning;
    }

    public boolean isSelfConfigProtection() {
        return selfConfigProtection;
    }

    public boolean isCleanCacheOnStartup() {
        return cleanCacheOnStartup;
    }

    public boolean isUseInjectFlagFile() {
        return useInjectFlagFile;
    }

    /**
     * May return null if setInjectMaxRetry(null) was called, so unboxing the result without a
     * check can throw NullPointerException.
     */
    public Integer getInjectMaxRetry() {
        return injectMaxRetry;
    }

    public String getDefaultPolicyPath() {
        return defaultPolicyPath;
    }

    public String getCustomPolicyPath() {
        return customPolicyPath;
    }

    public String getDynamicPolicyPath() {
        return dynamicPolicyPath;
    }

    public String getDynamicPolicyWatchDirectoryPath() {
        return dynamicPolicyWatchDirectoryPath;
    }

    /**
     * Returns null on a default-constructed instance, since the field has no initializer.
     */
    public String getSsrfInetAddressHostnameResolveStrategy() {
        return ssrfInetAddressHostnameResolveStrategy;
    }

    /**
     * Setters mutate in place, and equals/hashCode read every field, so changing a value after the
     * instance is stored in a HashSet or used as a HashMap key leaves it filed under its old hash.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTcpCheckEnabled(boolean tcpCheckEnabled) {
        this.tcpCheckEnabled = tcpCheckEnabled;
    }

    public void setCmdCheckEnabled(boolean cmdCheckEnabled) {
        this.cmdCheckEnabled = cmdCheckEnabled;
    }

    public void setFileCheckEnabled(boolean fileCheckEnabled) {
        this.fileCheckEnabled = fileCheckEnabled;
    }

    public void setCommandFilterMode(boolean commandFilterMode) {
        this.commandFilterMode = commandFilterMode;
    }

    public void setDynamicPolicyEnabled(boolean dynamicPolicyEnabled) {
        this.dynamicPolicyEnabled = dynamicPolicyEnabled;
    }

    public void setDiamondEnabled(boolean diamondEnabled) {
        this.diamondEnabled = diamondEnabled;
    }

    public void setIgnoreLog4jWarning(boolean ignoreLog4jWarning) {
        this.ignoreLog4jWarning = ignoreLog4jWarning;
    }

    public void setIgnoreFastjsonWarning(boolean ignoreFastjsonWarning) {
        this.ignoreFastjsonWarning = ignoreFastjsonWarning;
    }

    public void setSelfConfigProtection(boolean selfConfigProtection) {
        this.selfConfigProtection = selfConfigProtection;
    }

    public void setCleanCacheOnStartup(boolean cleanCacheOnStartup) {
        this.cleanCacheOnStartup = cleanCacheOnStartup;
    }

    public void setUseInjectFlagFile(boolean useInjectFlagFile) {
        this.useInjectFlagFile = useInjectFlagFile;
    }

    /**
     * No range or null check: zero, negative values and null are stored unchanged.
     */
    public void setInjectMaxRetry(Integer injectMaxRetry) {
        this.injectMaxRetry = injectMaxRetry;
    }

    public void setDefaultPolicyPath(String defaultPolicyPath) {
        this.defaultPolicyPath = defaultPolicyPath;
    }

    public void setCustomPolicyPath(String customPolicyPath) {
        this.customPolicyPath = customPolicyPath;
    }

    public void setDynamicPolicyPath(String dynamicPolicyPath) {
        this.dynamicPolicyPath = dynamicPolicyPath;
    }

    public void setDynamicPolicyWatchDirectoryPath(String dynamicPolicyWatchDirectoryPath) {
        this.dynamicPolicyWatchDirectoryPath = dynamicPolicyWatchDirectoryPath;
    }

    public void setSsrfInetAddressHostnameResolveStrategy(String ssrfInetAddressHostnameResolveStrategy) {
        this.ssrfInetAddressHostnameResolveStrategy = ssrfInetAddressHostnameResolveStrategy;
    }

    /**
     * Compares the twelve booleans first and then the six object fields, returning false at the
     * first difference.
     */
    @Override
    public boolean equals(Object o) {
        // Identity shortcut: an instance always equals itself without reading any field.
        if (o == this) {
            return true;
        } else if (!(o instanceof RassConfig)) {
            // Covers null as well, since instanceof is false for null, so equals(null) returns
            // false.
            return false;
        } else {
            RassConfig other = (RassConfig) o;
            // Asks the other object whether it accepts this one; if other is a subclass whose
            // canEqual rejects base instances, both a.equals(b) and b.equals(a) come out false.
            if (!other.canEqual(this)) {
                return false;
            } else if (this.isEnabled() != other.isEnabled()) {
                return false;
            } else if (this.isTcpCheckEnabled() != other.isTcpCheckEnabled()) {
                return false;
            } else if (this.isCmdCheckEnabled() != other.isCmdCheckEnabled()) {
                return false;
            } else if (this.isFileCheckEnabled() != other.isFileCheckEnabled()) {
                return false;
            } else if (this.isCommandFilterMode() != other.isCommandFilterMode()) {
                return false;
            } else if (this.isDynamicPolicyEnabled() != other.isDynamicPolicyEnabled()) {
                return false;
            } else if (this.isDiamondEnabled() != other.isDiamondEnabled()) {
                return false;
            } else if (this.isIgnoreLog4jWarning() != other.isIgnoreLog4jWarning()) {
                return false;
            } else if (this.isIgnoreFastjsonWarning() != other.isIgnoreFastjsonWarning()) {
                return false;
            } else if (this.isSelfConfigProtection() != other.isSelfConfigProtection()) {
                return false;
            } else if (this.isCleanCacheOnStartup() != other.isCleanCacheOnStartup()) {
                return false;
            } else if (this.isUseInjectFlagFile() != other.isUseInjectFlagFile()) {
                return false;
            } else {
                // Each object field uses the same null-safe pattern: both null counts as a match,
                // one null is a mismatch, otherwise the values' own equals decides. Example: two
                // default configs, both with a null strategy and identical paths, compare equal.
                Object thisInjectMaxRetry = this.getInjectMaxRetry();
                Object otherInjectMaxRetry = other.getInjectMaxRetry();
                if (thisInjectMaxRetry == null) {
                    if (otherInjectMaxRetry != null) {
                        return false;
                    }
                } else if (!thisInjectMaxRetry.equals(otherInjectMaxRetry)) {
                    return false;
                }

                Object thisDefaultPolicyPath = this.getDefaultPolicyPath();
                Object otherDefaultPolicyPath = other.getDefaultPolicyPath();
                if (thisDefaultPolicyPath == null) {
                    if (otherDefaultPolicyPath != null) {
                        return false;
                    }
                } else if (!thisDefaultPolicyPath.equals(otherDefaultPolicyPath)) {
                    return false;
                }

                Object thisCustomPolicyPath = this.getCustomPolicyPath();
                Object otherCustomPolicyPath = other.getCustomPolicyPath();
                if (thisCustomPolicyPath == null) {
                    if (otherCustomPolicyPath != null) {
                        return false;
                    }
                } else if (!thisCustomPolicyPath.equals(otherCustomPolicyPath)) {
                    return false;
                }

                Object thisDynamicPolicyPath = this.getDynamicPolicyPath();
                Object otherDynamicPolicyPath = other.getDynamicPolicyPath();
                if (thisDynamicPolicyPath == null) {
                    if (otherDynamicPolicyPath != null) {
                        return false;
                    }
                } else if (!thisDynamicPolicyPath.equals(otherDynamicPolicyPath)) {
                    return false;
                }

                Object thisDynamicPolicyWatchDirectoryPath = this.getDynamicPolicyWatchDirectoryPath();
                Object otherDynamicPolicyWatchDirectoryPath = other.getDynamicPolicyWatchDirectoryPath();
                if (thisDynamicPolicyWatchDirectoryPath == null) {
                    if (otherDynamicPolicyWatchDirectoryPath != null) {
                        return false;
                    }
                } else if (!thisDynamicPolicyWatchDirectoryPath.equals(otherDynamicPolicyWatchDirectoryPath)) {
                    return false;
                }

                Object thisSsrfInetAddressHostnameResolveStrategy = this.getSsrfInetAddressHostnameResolveStrategy();
                Object otherSsrfInetAddressHostnameResolveStrategy = other.getSsrfInetAddressHostnameResolveStrategy();
                if (thisSsrfInetAddressHostnameResolveStrategy == null) {
                    if (otherSsrfInetAddressHostnameResolveStrategy != null) {
                        return false;
                    }
                } else if (!thisSsrfInetAddressHostnameResolveStrategy.equals(otherSsrfInetAddressHostnameResolveStrategy)) {
                    return false;
                }

                // Reached only when all eighteen fields matched.
                return true;
            }
        }
    }

    /**
     * Returns true for RassConfig and any subclass unless that subclass overrides it; equals
     * relies on this to keep comparison symmetric across a class hierarchy.
     */
    protected boolean canEqual(Object other) {
        return other instanceof RassConfig;
    }

    /**
     * Folds the same eighteen fields that equals compares, so equal configs always yield equal
     * hashes, as hash-based collections require.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running result by 59 and adds the next field's contribution.
        int PRIME = 59;
        int result = 1;
        // A true flag adds 79 and a false one adds 97. Tracing the defaults: enabled=true gives
        // 1*59+79=138, then tcpCheckEnabled=true gives 138*59+79=8221.
        result = result * PRIME + (this.isEnabled() ? 79 : 97);
        result = result * PRIME + (this.isTcpCheckEnabled() ? 79 : 97);
        result = result * PRIME + (this.isCmdCheckEnabled() ? 79 : 97);
        result = result * PRIME + (this.isFileCheckEnabled() ? 79 : 97);
        result = result * PRIME + (this.isCommandFilterMode() ? 79 : 97);
        result = result * PRIME + (this.isDynamicPolicyEnabled() ? 79 : 97);
        result = result * PRIME + (this.isDiamondEnabled() ? 79 : 97);
        result = result * PRIME + (this.isIgnoreLog4jWarning() ? 79 : 97);
        result = result * PRIME + (this.isIgnoreFastjsonWarning() ? 79 : 97);
        result = result * PRIME + (this.isSelfConfigProtection() ? 79 : 97);
        result = result * PRIME + (this.isCleanCacheOnStartup() ? 79 : 97);
        result = result * PRIME + (this.isUseInjectFlagFile() ? 79 : 97);
        Object injectMaxRetry = this.getInjectMaxRetry();
        // A null object field adds 43; otherwise the value's own hashCode is added, so a null
        // injectMaxRetry hashes differently from any integer that does not itself hash to 43.
        result = result * PRIME + (injectMaxRetry == null ? 43 : injectMaxRetry.hashCode());
        Object defaultPolicyPath = this.getDefaultPolicyPath();
        result = result * PRIME + (defaultPolicyPath == null ? 43 : defaultPolicyPath.hashCode());
        Object customPolicyPath = this.getCustomPolicyPath();
        result = result * PRIME + (customPolicyPath == null ? 43 : customPolicyPath.hashCode());
        Object dynamicPolicyPath = this.getDynamicPolicyPath();
        result = result * PRIME + (dynamicPolicyPath == null ? 43 : dynamicPolicyPath.hashCode());
        Object dynamicPolicyWatchDirectoryPath = this.getDynamicPolicyWatchDirectoryPath();
        result = result * PRIME + (dynamicPolicyWatchDirectoryPath == null ? 43 : dynamicPolicyWatchDirectoryPath.hashCode());
        Object ssrfInetAddressHostnameResolveStrategy = this.getSsrfInetAddressHostnameResolveStrategy();
        result = result * PRIME + (ssrfInetAddressHostnameResolveStrategy == null ? 43 : ssrfInetAddressHostnameResolveStrategy.hashCode());
        // After eighteen multiplications by 59 the int arithmetic has long since wrapped around;
        // the overflow is silent, and the result may be negative.
        return result;
    }

    /**
     * Lists every field by name in declaration order; null values appear as the text "null"
     * through string concatenation, and the full policy paths are included wherever this output is
     * logged.
     */
    @Override
    public String toString() {
        return "RassConfig(enabled=" + this.isEnabled() + ", tcpCheckEnabled=" + this.isTcpCheckEnabled() + ", cmdCheckEnabled=" + this.isCmdCheckEnabled() + ", fileCheckEnabled=" + this.isFileCheckEnabled() + ", commandFilterMode=" + this.isCommandFilterMode() + ", dynamicPolicyEnabled=" + this.isDynamicPolicyEnabled() + ", diamondEnabled=" + this.isDiamondEnabled() + ", ignoreLog4jWarning=" + this.isIgnoreLog4jWarning() + ", ignoreFastjsonWarning=" + this.isIgnoreFastjsonWarning() + ", selfConfigProtection=" + this.isSelfConfigProtection() + ", cleanCacheOnStartup=" + this.isCleanCacheOnStartup() + ", useInjectFlagFile=" + this.isUseInjectFlagFile() + ", injectMaxRetry=" + this.getInjectMaxRetry() + ", defaultPolicyPath=" + this.getDefaultPolicyPath() + ", customPolicyPath=" + this.getCustomPolicyPath() + ", dynamicPolicyPath=" + this.getDynamicPolicyPath() + ", dynamicPolicyWatchDirectoryPath=" + this.getDynamicPolicyWatchDirectoryPath() + ", ssrfInetAddressHostnameResolveStrategy=" + this.getSsrfInetAddressHostnameResolveStrategy() + ")";
    }
}
