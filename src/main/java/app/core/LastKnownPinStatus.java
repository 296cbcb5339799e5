/*
 * Immutable snapshot of whether a wallet PIN is set, stamped with the profile time it was read at.
 * Both fields are public and both take part in equals and hashCode.
 */
package app.core;

public final class LastKnownPinStatus extends CachedValue {
    public final boolean pinStatus;
    public final long timeStamp;

    @Override
    public final String toString() {
        return "GoPayLastKnownPinStatus(timeStamp=" + this.timeStamp + ", pinStatus=" + this.pinStatus + ")";
    }

    public LastKnownPinStatus(long timeStamp, boolean pinStatus) {
        this.timeStamp = timeStamp;
        this.pinStatus = pinStatus;
    }

    @Override
    public final int hashCode() {
        long timeStamp = this.timeStamp;
        // The folded timestamp is multiplied by 31 and 1 is added when a PIN is set. For example,
        // timestamp 2 with pinStatus true gives 2 * 31 + 1 = 63.
        return (this.pinStatus ? 1 : 0) + ((int) (timeStamp ^ (timeStamp >>> 32))) * 31;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof LastKnownPinStatus)) {
                return false;
            }
            LastKnownPinStatus lastKnownPinStatus = (LastKnownPinStatus) obj;
            if (this.timeStamp != lastKnownPinStatus.timeStamp || this.pinStatus != lastKnownPinStatus.pinStatus) {
                return false;
            }
        }
        return true;
    }
}
