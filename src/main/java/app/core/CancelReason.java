/*
 * Immutable value pairing a numeric id with its reason text; two reasons are equal only when both
 * id and text match, which lets Action.ActionCancelAfterDriver compare by value.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class CancelReason {
    public final int id;
    public final String reason;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CancelReason) {
                CancelReason other = (CancelReason) obj;
                if (this.id == other.id && Intrinsics.areEqual(this.reason, other.reason)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combined as id * 31 + reason hash; for id 2 and reason "a" (hash 97) the result is 62 +
        // 97 = 159.
        int i = this.id * 31;
        String reason = this.reason;
        return i + (reason != null ? reason.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CancelReason(id=");
        sb.append(this.id);
        sb.append(", reason=");
        sb.append(this.reason);
        sb.append(")");
        return sb.toString();
    }

    public CancelReason(int id, String reason) {
        // Null text is rejected, so the null branch in hashCode is not reached.
        Intrinsics.checkParameterIsNotNull(reason, "reason");
        this.id = id;
        this.reason = reason;
    }
}
