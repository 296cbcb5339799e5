/*
 * Immutable pair of a show-toast flag and an optional message id, with value equality and hashing
 * over both.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class DriverToastViewModel {
    public final boolean shouldShowToast;
    /**
     * Nullable and not checked; equality treats two nulls as equal.
     */
    public final Integer toastMessage;

    public DriverToastViewModel(boolean shouldShowToast, Integer toastMessage) {
        this.shouldShowToast = shouldShowToast;
        this.toastMessage = toastMessage;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DriverToastViewModel) || (this.shouldShowToast != ((DriverToastViewModel) other).shouldShowToast) || !Intrinsics.areEqual(this.toastMessage, ((DriverToastViewModel) other).toastMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result;
        int i = 0;
        // The flag counts as 1 or 0 and is multiplied by 31 before the message hash is added; for
        // true with message 5 the result is 31 + 5 = 36.
        int result0 = this.shouldShowToast ? 1 : 0;
        result = result0 * 31;
        Integer message = this.toastMessage;
        if (message != null) {
            i = message.hashCode();
        }
        return result + i;
    }

    @Override
    public final String toString() {
        return "DriverToastViewModel(shouldShowToast=" + this.shouldShowToast + ", toastMessage=" + this.toastMessage + ")";
    }
}
