package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * Settings of the experiments (litmus) service carried in the app configuration: its base URL and
 * the key it is called with.
 */
public final class LitmusConfig {
    public final String baseUrl;
    public final String apiKey;

    public LitmusConfig(String baseUrl, String apiKey) {
        Intrinsics.checkParameterIsNotNull(baseUrl, "baseUrl");
        Intrinsics.checkParameterIsNotNull(apiKey, "apiKey");
        this.baseUrl = baseUrl;
        this.apiKey = apiKey;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof LitmusConfig) && Intrinsics.areEqual(this.baseUrl, ((LitmusConfig) obj).baseUrl)
                    && Intrinsics.areEqual(this.apiKey, ((LitmusConfig) obj).apiKey);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (this.baseUrl != null ? this.baseUrl.hashCode() : 0) * 31 + (this.apiKey != null ? this.apiKey.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "LitmusConfig(baseUrl=" + this.baseUrl + ", apiKey=" + this.apiKey + ")";
    }
}
