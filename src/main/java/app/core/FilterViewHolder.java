/*
 * Row holder that wraps one choice view for the filter adapter, along with a subscription field
 * that starts as null. Equality and hashing depend only on the wrapped view, and the text form
 * always prints null for the subscription.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import rx.Subscription;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class FilterViewHolder extends RecyclerView.ViewHolder {
    final BaseChoiceView filterView;
    private Subscription subscription;

    /**
     * The view must be non-null; the check throws otherwise.
     */
    private FilterViewHolder(BaseChoiceView view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.filterView = view;
        this.subscription = (Subscription) null;
    }

    public final boolean equals(Object obj) {
        boolean z;
        if (this != obj) {
            if (obj instanceof FilterViewHolder) {
                FilterViewHolder filterViewHolder = (FilterViewHolder) obj;
                // The second comparison is always true, so only the wrapped view decides equality.
                if (Intrinsics.areEqual(this.filterView, filterViewHolder.filterView) && Intrinsics.areEqual((Object) null, (Object) null)) {
                    z = true;
                    return z;
                }
            }
            z = false;
        } else {
            z = true;
        }
        return z;
    }

    public final int hashCode() {
        BaseChoiceView baseChoiceView = this.filterView;
        // The hash is 31 times the view's hash, so holders that wrap the same view hash alike.
        return 31 * (baseChoiceView != null ? baseChoiceView.hashCode() : 0);
    }

    public final String toString() {
        return "FilterViewHolder(view=" + this.filterView + ", subscription=" + (Subscription) null + ")";
    }

    /**
     * Public constructor that the adapter uses; the byte only picks this overload.
     */
    public FilterViewHolder(BaseChoiceView view, byte b) {
        this(view);
    }
}
