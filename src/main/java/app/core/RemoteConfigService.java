/*
 * Reports whether fingerprint authentication is switched on. Both the remote config boolean and
 * the tagger's feature flag, read under the same key, must be true.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteConfigService {
    public final LocalizedStringProvider firebaseConfig;
    public final Tagger tagger;

    public final boolean isFingerprintFeatureEnabled() {
        // The remote value defaults to false when absent, and && skips the tagger lookup once that
        // value is false.
        return this.firebaseConfig.provider.getBoolean("feature_fingerprint_authentication", false) && this.tagger.featureFlags.isEnabled("feature_fingerprint_authentication");
    }

    public RemoteConfigService(LocalizedStringProvider firebaseRemoteConfigService, Tagger tagger) {
        Intrinsics.checkParameterIsNotNull(firebaseRemoteConfigService, "firebaseRemoteConfigService");
        Intrinsics.checkParameterIsNotNull(tagger, "tagger");
        this.firebaseConfig = firebaseRemoteConfigService;
        this.tagger = tagger;
    }
}
