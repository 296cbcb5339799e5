/*
 * Holds one feature toggle parsed by Gson from a JSON object with enabled, reason and cta keys.
 * equals, hashCode and toString all cover the same three fields, so two instances parsed from
 * identical JSON compare equal and hash alike.
 */
package com.obvaria.gopay.sdk.network.response;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class P2p {
    @SerializedName(value = "enabled")
    public boolean enabled;

    @SerializedName(value = "reason")
    private String reason;

    @SerializedName(value = "cta")
    public String cta;

    @Override
    public final boolean equals(Object o) {
        boolean equal = true;
        if (this != o) {
            if (o instanceof P2p) {
                P2p p2p = (P2p) o;
                // Equal only when enabled matches and reason and cta are each both null or equal
                // by String.equals, which is how Intrinsics.areEqual compares.
                if (!((this.enabled == p2p.enabled ? 1 : 0) == 0 || !Intrinsics.areEqual(this.reason, p2p.reason) || !Intrinsics.areEqual(this.cta, p2p.cta))) {
                    return true;
                }
            }
            equal = false;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        boolean enabled = this.enabled;
        if (enabled) {
            enabled = true;
        }
        // Folds the fields as ((enabled?1:0)*31 + hash(reason))*31 + hash(cta), with null counting
        // as 0; for enabled=true and both strings null that gives 31*31 = 961.
        int enabledPart = (enabled ? 1 : 0) * 31;
        String reason = this.reason;
        int ctaHash = 0;
        int reasonPart = (enabledPart + (reason != null ? reason.hashCode() : 0)) * 31;
        String cta = this.cta;
        if (cta != null) {
            ctaHash = cta.hashCode();
        }
        return reasonPart + ctaHash;
    }

    @Override
    public final String toString() {
        return "P2p(enabled=" + this.enabled + ", reason=" + this.reason + ", cta=" + this.cta + ")";
    }
}
