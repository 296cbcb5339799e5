/*
 * Immutable snapshot of peer-to-peer state: the enabled flag, the p2pCta text and a defaultCta
 * text, stamped with the profile time they were read at. Equality and hashing cover all four
 * fields. defaultCta is private, so only comparisons and toString expose it.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class LastKnownP2PStatus extends CachedValue {
    public final String p2pCta;
    public final boolean p2pEnabled;
    private final String defaultCta;
    private final long timeStamp;

    @Override
    public final int hashCode() {
        long timeStamp = this.timeStamp;
        // The hash is built as ((time * 31 + flag) * 31 + p2pCta hash) * 31 + defaultCta hash. For
        // example, timestamp 1 with p2pEnabled true starts at (31 + 1) * 31 = 992 before the
        // string hashes are added.
        int i = ((this.p2pEnabled ? 1 : 0) + ((int) (timeStamp ^ (timeStamp >>> 32))) * 31) * 31;
        i = ((this.p2pCta != null ? this.p2pCta.hashCode() : 0) + i) * 31;
        return i + (this.defaultCta != null ? this.defaultCta.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof LastKnownP2PStatus)) {
                return false;
            }
            LastKnownP2PStatus lastKnownP2PStatus = (LastKnownP2PStatus) obj;
            // The timestamp is compared exactly, so the same p2p values read at different save
            // times count as different.
            if (this.timeStamp != lastKnownP2PStatus.timeStamp || this.p2pEnabled != lastKnownP2PStatus.p2pEnabled
                    || !Intrinsics.areEqual(this.p2pCta, lastKnownP2PStatus.p2pCta)
                    || !Intrinsics.areEqual(this.defaultCta, lastKnownP2PStatus.defaultCta)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final String toString() {
        return "GoPayLastKnownP2PStatus(timeStamp=" + this.timeStamp + ", p2pEnabled=" + this.p2pEnabled + ", p2pCta=" + this.p2pCta + ", defaultCta=" + this.defaultCta + ")";
    }

    public LastKnownP2PStatus(long timeStamp, boolean p2pEnabled, String p2pCta, String defaultCta) {
        // Both strings are checked for non-null and the constructor throws otherwise.
        Intrinsics.checkParameterIsNotNull(p2pCta, "p2pCta");
        Intrinsics.checkParameterIsNotNull(defaultCta, "defaultCta");
        this.timeStamp = timeStamp;
        this.p2pEnabled = p2pEnabled;
        this.p2pCta = p2pCta;
        this.defaultCta = defaultCta;
    }
}
