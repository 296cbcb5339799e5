/*
 * Value type of four nullable strings. Equality, hashing and the text form all cover the fields in
 * the order domain, clientId, clientSecret, sessionIdApiBaseUrl.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
public final class GoIdThirdPartyWebConfig {
    public String clientId;
    public String clientSecret;
    public String domain;
    public String sessionIdApiBaseUrl;

    @Override
    public final boolean equals(Object other) {
        // The same reference returns true at once. Otherwise the fields are compared pairwise, and
        // Intrinsics.areEqual treats two nulls as equal.
        if (this != other) {
            if (other instanceof GoIdThirdPartyWebConfig) {
                GoIdThirdPartyWebConfig config = (GoIdThirdPartyWebConfig) other;
                if (Intrinsics.areEqual(this.domain, config.domain)
                        && Intrinsics.areEqual(this.clientId, config.clientId)
                        && Intrinsics.areEqual(this.clientSecret, config.clientSecret)
                        && Intrinsics.areEqual(this.sessionIdApiBaseUrl, config.sessionIdApiBaseUrl)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String domainValue = this.domain;
        // Each null field adds 0 before the multiply by 31. With only domain set, to a string of
        // hash h, the result is h*29791, wrapping on int overflow.
        int i = (domainValue != null ? domainValue.hashCode() : 0) * 31;
        String clientIdValue = this.clientId;
        int i1 = ((clientIdValue != null ? clientIdValue.hashCode() : 0) + i) * 31;
        String clientSecretValue = this.clientSecret;
        int i2 = ((clientSecretValue != null ? clientSecretValue.hashCode() : 0) + i1) * 31;
        String sessionIdApiBaseUrlValue = this.sessionIdApiBaseUrl;
        return i2 + (sessionIdApiBaseUrlValue != null ? sessionIdApiBaseUrlValue.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints each field unchanged, including clientSecret. A null field is written as the text
        // null.
        StringBuilder sb = new StringBuilder("GoIdThirdPartyWebConfig(domain=");
        sb.append(this.domain);
        sb.append(", clientId=");
        sb.append(this.clientId);
        sb.append(", clientSecret=");
        sb.append(this.clientSecret);
        sb.append(", sessionIdApiBaseUrl=");
        sb.append(this.sessionIdApiBaseUrl);
        sb.append(")");
        return sb.toString();
    }
}
