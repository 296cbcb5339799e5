/*
 * Groups the p2p toggle, the withdrawal toggle and a default cta string parsed from JSON, and
 * compares, hashes and prints by all three, so nested values decide equality.
 */
package com.obvaria.gopay.sdk.network.response;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Preferences {
    @SerializedName(value = "p2p")
    public P2p p2p;

    @SerializedName(value = "withdrawal")
    public Withdrawal withdrawal;

    @SerializedName(value = "default_cta")
    public String defaultCta;

    @Override
    public final boolean equals(Object o) {
        boolean equal = true;
        if (this != o) {
            if (o instanceof Preferences) {
                Preferences preferences = (Preferences) o;
                // p2p is compared with P2p.equals. Withdrawal defines no equals of its own, so
                // withdrawal matches only when both sides are null or the same instance.
                if (Intrinsics.areEqual(this.p2p, preferences.p2p) && Intrinsics.areEqual(this.withdrawal, preferences.withdrawal) && Intrinsics.areEqual(this.defaultCta, preferences.defaultCta)) {
                    return true;
                }
            }
            equal = false;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        P2p p2p = this.p2p;
        int defaultCtaHash = 0;
        // Uses the same 31-multiplier folding as P2p, with null parts counting as 0, so all three
        // null gives 0; withdrawal adds its identity hash.
        int p2pPart = (p2p != null ? p2p.hashCode() : 0) * 31;
        Withdrawal withdrawal = this.withdrawal;
        int withdrawalPart = (p2pPart + (withdrawal != null ? withdrawal.hashCode() : 0)) * 31;
        String defaultCta = this.defaultCta;
        if (defaultCta != null) {
            defaultCtaHash = defaultCta.hashCode();
        }
        return withdrawalPart + defaultCtaHash;
    }

    @Override
    public final String toString() {
        return "Preferences(p2p=" + this.p2p + ", withdrawal=" + this.withdrawal + ", defaultCta=" + this.defaultCta + ")";
    }
}
