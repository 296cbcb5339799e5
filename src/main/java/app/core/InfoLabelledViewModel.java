/*
 * Pairs a value of any type with a non-null info string as an immutable value holder; its
 * equality, hash and text form all come from both fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class InfoLabelledViewModel<D> {
    final D mainViewModel;
    final String info;

    public final boolean equals(Object obj) {
        if (this != obj) {
            // Equal only to another InfoLabelledViewModel whose two fields are both equal. The
            // type argument is not checked, so holders with different D compare by their values
            // alone.
            return (obj instanceof InfoLabelledViewModel) && Intrinsics.areEqual(this.mainViewModel, ((InfoLabelledViewModel) obj).mainViewModel) && Intrinsics.areEqual(this.info, ((InfoLabelledViewModel) obj).info);
        }
        return true;
    }

    public final int hashCode() {
        D mainViewModel = this.mainViewModel;
        int i = 0;
        // The hash is 31 * hash(mainViewModel) + hash(info), and a null mainViewModel counts as 0.
        int hashCode = (mainViewModel != null ? mainViewModel.hashCode() : 0) * 31;
        String info = this.info;
        if (info != null) {
            i = info.hashCode();
        }
        return hashCode + i;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("InfoLabelledViewModel(mainViewModel=");
        sb.append(this.mainViewModel);
        sb.append(", info=");
        sb.append(this.info);
        sb.append(")");
        return sb.toString();
    }

    public InfoLabelledViewModel(D mainViewModel, String info) {
        Intrinsics.checkNotNullParameter(info, "info");
        this.mainViewModel = mainViewModel;
        this.info = info;
    }
}
