/*
 * Immutable wrapper around a non-null list of cancel reasons, compared and hashed by the list's
 * contents. The no-argument constructor supplies Kotlin's shared empty list.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.EmptyList;

public final class CancelReasonsViewModel {
    public final List<CancelReason> reasons;

    public CancelReasonsViewModel(List<CancelReason> reasons) {
        Intrinsics.checkNotNullParameter(reasons, "reasons");
        // The list reference is stored as given, not copied, and equals and hashCode read it each
        // time they run.
        this.reasons = reasons;
    }

    private CancelReasonsViewModel(byte b) {
        this(EmptyList.INSTANCE);
    }

    public CancelReasonsViewModel() {
        this((byte) 0);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof CancelReasonsViewModel) && Intrinsics.areEqual(reasons, ((CancelReasonsViewModel) obj).reasons);
        }
        return true;
    }

    public final int hashCode() {
        List list = reasons;
        if (list != null) {
            return list.hashCode();
        }
        return 0;
    }

    public final String toString() {
        return "CancelReasonsViewModel(reasons=" + (reasons) + ')';
    }
}
