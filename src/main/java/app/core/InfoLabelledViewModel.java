package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs a view model of any type with a non-null info string; the view model itself may be null.
 */
public final class InfoLabelledViewModel<D> {
    final D mainViewModel;
    final String info;

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof InfoLabelledViewModel) && Intrinsics.areEqual(this.mainViewModel, ((InfoLabelledViewModel) obj).mainViewModel) && Intrinsics.areEqual(this.info, ((InfoLabelledViewModel) obj).info);
        }
        return true;
    }

    public final int hashCode() {
        D d = this.mainViewModel;
        int i = 0;
        // Standard 31-multiplier combination; a null view model contributes 0, e.g. (0 * 31) +
        // info hash.
        int hashCode = (d != null ? d.hashCode() : 0) * 31;
        String str = this.info;
        if (str != null) {
            i = str.hashCode();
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

    public InfoLabelledViewModel(D d, String str) {
        Intrinsics.checkNotNullParameter(str, "info");
        this.mainViewModel = d;
        this.info = str;
    }
}
