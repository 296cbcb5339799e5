/*
 * RecyclerView view holder that keeps its item view and a mutable Rx Subscription slot, which
 * starts as null. Equality and the hash code cover both the view and the subscription.
 */
package app.core;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import rx.Subscription;

public final class CrossSellItemViewHolder extends RecyclerView.ViewHolder {
    private final View view;
    Subscription subscription;

    /**
     * The byte argument is ignored; this constructor only forwards to the private one.
     */
    public CrossSellItemViewHolder(View view, byte b) {
        this(view);
    }

    private CrossSellItemViewHolder(View view) {
        super(view);
        // This runs after super(view), so ViewHolder's own constructor already rejects a null view
        // before this check is reached.
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.view = view;
        subscription = null;
    }

    /**
     * Subscription is mutable and takes part in equals and hashCode, so assigning it changes the
     * hash. A holder already stored in a hash-based set or map may then not be found.
     */
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CrossSellItemViewHolder) {
                CrossSellItemViewHolder holder = (CrossSellItemViewHolder) other;
                if (Intrinsics.areEqual(this.view, holder.view)
                        && Intrinsics.areEqual(this.subscription, holder.subscription)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        View view = this.view;
        int result = (view != null ? view.hashCode() : 0) * 31;
        Subscription subscription = this.subscription;
        return result + (subscription != null ? subscription.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CrossSellItemListViewHolder(view=" + view + ", s=" + subscription + ")";
    }
}
