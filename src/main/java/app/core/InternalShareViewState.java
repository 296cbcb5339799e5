/*
 * Immutable view state for a recipient list: a loading flag, the full recipient list, an optional
 * filtered list and an optional error. The constructor derives recipients and hasRecipients from
 * the lists. copy builds a new state with masked fields kept. equals, hashCode and toString cover
 * the four stored inputs and not the derived fields.
 */
package app.core;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class InternalShareViewState {
    public static final Companion Companion = new Companion((byte) 0);
    public final boolean isLoading;
    public final boolean hasRecipients;
    private final List<ContactViewModel> backingRecipients;
    private final List<ContactViewModel> filteredRecipients;
    /**
     * The filtered list whenever it is non-null, even if empty, otherwise the backing list. So an
     * empty filter result (filtered = []) gives hasRecipients false even when backing contacts
     * exist.
     */
    public final List<ContactViewModel> recipients;
    private final Throwable error;

    public InternalShareViewState(boolean isLoading, List<? extends ContactViewModel> backingRecipients,
                                  List<? extends ContactViewModel> filteredRecipients, Throwable th) {
        List<ContactViewModel> recipients;
        Intrinsics.checkParameterIsNotNull(backingRecipients, "backingRecipients");
        this.isLoading = isLoading;
        // The lists are stored as given, so later changes the caller makes to them show through
        // this state.
        this.backingRecipients = (List<ContactViewModel>) backingRecipients;
        this.filteredRecipients = (List<ContactViewModel>) filteredRecipients;
        this.error = th;
        recipients = this.filteredRecipients;
        if (recipients == null) {
            recipients = this.backingRecipients;
        }
        this.recipients = recipients;
        this.hasRecipients = !recipients.isEmpty();
    }

    // Each set bit in mask takes that value from the given state instead of the argument.
    public static InternalShareViewState copy(InternalShareViewState state, boolean isLoading, List backingRecipients,
                                              List filteredRecipients, Throwable th, int mask) {
        // Example: mask 5 (bits 1 and 4) keeps isLoading and filteredRecipients from state and
        // takes backingRecipients and th from the arguments.
        if ((mask & 1) != 0) {
            isLoading = state.isLoading;
        }
        if ((mask & 2) != 0) {
            backingRecipients = state.backingRecipients;
        }
        List newFilteredRecipients = (mask & 4) != 0 ? state.filteredRecipients : filteredRecipients;
        Throwable newError = (mask & 8) != 0 ? state.error : th;
        // Checked after masking, so a null backingRecipients argument is acceptable when bit 2
        // supplies the state's list.
        Intrinsics.checkParameterIsNotNull(backingRecipients, "backingRecipients");
        return new InternalShareViewState(isLoading, backingRecipients, newFilteredRecipients, newError);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InternalShareViewState)) {
            return false;
        }
        InternalShareViewState internalShareViewState = (InternalShareViewState) obj;
        return this.isLoading == internalShareViewState.isLoading && Intrinsics.areEqual(this.backingRecipients, internalShareViewState.backingRecipients) &&
                Intrinsics.areEqual(this.filteredRecipients, internalShareViewState.filteredRecipients) &&
                Intrinsics.areEqual(this.error, internalShareViewState.error);
    }

    /**
     * Combines the same four fields that equals compares with the usual 31 multiplier, so equal
     * states hash equally; null fields contribute 0.
     */
    public final int hashCode() {
        int i2 = this.isLoading ? 1 : 0;
        int i3 = i2 * 31;
        List<ContactViewModel> list = this.backingRecipients;
        int hashCode = (i3 + (list != null ? list.hashCode() : 0)) * 31;
        List<ContactViewModel> list2 = this.filteredRecipients;
        hashCode = (hashCode + (list2 != null ? list2.hashCode() : 0)) * 31;
        Throwable th = this.error;
        return hashCode + (th != null ? th.hashCode() : 0);
    }

    public final String toString() {
        return "InternalShareViewState(isLoading=" + this.isLoading + ", backingRecipients=" +
                this.backingRecipients + ", filteredRecipients=" + this.filteredRecipients + ", error=" + this.error + ")";
    }

    /**
     * Holds no members; the byte constructor only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }
}
