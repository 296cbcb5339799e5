/*
 * Immutable UserAction carrying whether the voucher bar should be visible; two instances are equal
 * exactly when their flags match.
 */
package app.core;

public final class VoucherBarVisibilityAction implements UserAction {
    public final boolean isVisible;

    public VoucherBarVisibilityAction(boolean isVisible) {
        this.isVisible = isVisible;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof VoucherBarVisibilityAction)) {
                return false;
            }
            if (!(this.isVisible == ((VoucherBarVisibilityAction) obj).isVisible)) {
                return false;
            }
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash mirrors the flag, 1 for visible and 0 for hidden, which keeps it consistent
        // with equals.
        boolean isVisible = this.isVisible;
        if (isVisible) {
            return 1;
        }
        return isVisible ? 1 : 0;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "VoucherBarVisibilityAction(isVisible=" + this.isVisible + ")";
    }
}
