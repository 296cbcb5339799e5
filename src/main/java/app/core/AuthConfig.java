/*
 * Value holder for authentication settings that wraps a required CoreAuthConfig. The third-party
 * web config field is always null, so equality, hashing and the text form depend only on
 * coreAuthConfig.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class AuthConfig {

    public final CoreAuthConfig coreAuthConfig;
    public final GoIdThirdPartyWebConfig goIdThirdPartyWebConfig;

    private AuthConfig(CoreAuthConfig coreAuthConfig) {
        super();
        // A null coreAuthConfig throws here at construction, so later code can use the field
        // without checking it.
        Intrinsics.checkParameterIsNotNull(coreAuthConfig, "coreAuthConfig");
        this.coreAuthConfig = coreAuthConfig;
        goIdThirdPartyWebConfig = null;
    }

    /**
     * The byte argument is ignored; this overload only forwards to the private constructor.
     */
    public AuthConfig(CoreAuthConfig coreAuthConfig, byte b) {
        this(coreAuthConfig);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AuthConfig)) {
            return false;
        }
        AuthConfig authConfig = (AuthConfig) other;
        return Intrinsics.areEqual(coreAuthConfig, authConfig.coreAuthConfig) &&
               Intrinsics.areEqual((Object) null, (Object) null);
    }

    @Override
    public final int hashCode() {
        CoreAuthConfig config = this.coreAuthConfig;
        return (config != null ? config.hashCode() : 0) * 31;
    }

    @Override
    public final String toString() {
        return "AuthConfig(coreAuthConfig=" + coreAuthConfig + ", " +
          "goIdThirdPartyWebConfig=" + null + ")";
    }
}
