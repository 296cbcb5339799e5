/*
 * Immutable value pairing an order number with a reorder status, used as a UserAction; both
 * strings are rejected if null, and equality, hashing and toString all come from those two fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ActionReorder implements UserAction {
    public final String orderNumber;
    public final String reorderStatus;

    public ActionReorder(String orderNumber, String reorderStatus) {
        // These Kotlin null checks throw for a null argument, so both fields are non-null once
        // construction finishes.
        Intrinsics.checkParameterIsNotNull(orderNumber, "orderNumber");
        Intrinsics.checkParameterIsNotNull(reorderStatus, "reorderStatus");
        this.orderNumber = orderNumber;
        this.reorderStatus = reorderStatus;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof ActionReorder ? Intrinsics.areEqual(this.orderNumber, ((ActionReorder) obj).orderNumber) && Intrinsics.areEqual(this.reorderStatus, ((ActionReorder) obj).reorderStatus) : false;
        } else {
            return true;
        }
    }

    public final int hashCode() {
        String number = this.orderNumber;
        int statusHash = 0;
        // Computes 31 times the order number hash plus the status hash; for example, hashes 1 and
        // 2 give 33.
        int hashCode = (number != null ? number.hashCode() : 0) * 31;
        String status = this.reorderStatus;
        if (status != null) {
            statusHash = status.hashCode();
        }
        return hashCode + statusHash;
    }

    public final String toString() {
        return "ActionReorder(orderNumber=" + this.orderNumber + ", reorderStatus=" + this.reorderStatus + ")";
    }
}
