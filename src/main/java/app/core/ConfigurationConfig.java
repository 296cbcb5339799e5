/*
 * Final pair of an AppType and a LitmusConfig, each required non-null by the constructor, with
 * value semantics: equals and hashCode use both fields, and toString prints them as
 * ConfigurationConfig(appType=..., litmusConfig=...).
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigurationConfig {
    public final AppType appType;
    public final LitmusConfig litmusConfig;

    public ConfigurationConfig(AppType appType, LitmusConfig litmusConfig) {
        Intrinsics.checkParameterIsNotNull(appType, "appType");
        Intrinsics.checkParameterIsNotNull(litmusConfig, "litmusConfig");
        this.appType = appType;
        this.litmusConfig = litmusConfig;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ConfigurationConfig) && Intrinsics.areEqual(this.appType, ((ConfigurationConfig) obj).appType) && Intrinsics.areEqual(this.litmusConfig, ((ConfigurationConfig) obj).litmusConfig);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        AppType appType = this.appType;
        int hashCode = appType != null ? appType.hashCode() : 0;
        LitmusConfig litmusConfig = this.litmusConfig;
        // The result is 31 times the appType hash plus the litmusConfig hash, with a null field
        // counting as 0; hashes 2 and 5 give 2*31+5 = 67.
        return (hashCode * 31) + (litmusConfig != null ? litmusConfig.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ConfigurationConfig(appType=");
        sb.append(this.appType);
        sb.append(", litmusConfig=");
        sb.append(this.litmusConfig);
        sb.append(")");
        return sb.toString();
    }
}
