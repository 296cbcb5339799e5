/*
 * Immutable snapshot of KYC state, stamped with the profile timestamp it was read with and
 * compared by value. equals and hashCode both use the timestamp, the status and the submit flag,
 * so two snapshots read from unchanged preferences are equal and hash alike.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class LastKnownKycStatus extends CachedValue {
    public final boolean canSubmitKyc;
    public final String kycStatus;
    private final long timeStamp;

    @Override
    public final int hashCode() {
        long timeStamp = this.timeStamp;
        // The long timestamp is folded into an int by XORing its high and low halves, then
        // combined as ((status hash + time * 31) * 31) + flag. For example, timestamp 5
        // contributes 5 * 31 * 31 = 4805 before the status and flag terms are added.
        int i = ((this.kycStatus != null ? this.kycStatus.hashCode() : 0) + ((int) (timeStamp ^ (timeStamp >>> 32))) * 31) * 31;
        return (this.canSubmitKyc ? 1 : 0) + i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof LastKnownKycStatus)) {
                return false;
            }
            LastKnownKycStatus lastKnownKycStatus = (LastKnownKycStatus) obj;
            if (this.timeStamp != lastKnownKycStatus.timeStamp
                    || !Intrinsics.areEqual(this.kycStatus, lastKnownKycStatus.kycStatus)
                    || this.canSubmitKyc != lastKnownKycStatus.canSubmitKyc) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final String toString() {
        return "GoPayLastKnownKycStatus(timeStamp=" + this.timeStamp + ", kycStatus=" + this.kycStatus + ", canSubmitKyc=" + this.canSubmitKyc + ")";
    }

    public LastKnownKycStatus(long timeStamp, String kycStatus, boolean canSubmitKyc) {
        // Throws on a null status. The store's getter passes an empty-string default for a missing
        // key.
        Intrinsics.checkParameterIsNotNull(kycStatus, "kycStatus");
        this.timeStamp = timeStamp;
        this.kycStatus = kycStatus;
        this.canSubmitKyc = canSubmitKyc;
    }
}
