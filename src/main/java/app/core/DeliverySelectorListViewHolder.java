/*
 * RecyclerView view holder for a delivery selector list. It wraps its item view and keeps one
 * optional RxJava subscription beside it, and equality, the hash and the string form are built
 * from both.
 */
package app.core;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import rx.Subscription;

public final class DeliverySelectorListViewHolder extends RecyclerView.ViewHolder {
    private final View view;
    /**
     * Public and mutable, starting as null. Because equals and hashCode read it, assigning it
     * changes both, so a holder stored in a hash-based collection must not have it reassigned
     * while stored.
     */
    public Subscription subscription;

    public DeliverySelectorListViewHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.view = view;
        this.subscription = null;
    }

    /**
     * The byte argument is ignored; this constructor only delegates to the one-argument
     * constructor.
     */
    public DeliverySelectorListViewHolder(View view, byte defaultConstructorMarker) {
        this(view);
    }

    /**
     * Equal when both the view and the subscription are equal; a null subscription matches only another
     * null.
     */
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DeliverySelectorListViewHolder) {
                DeliverySelectorListViewHolder otherHolder = (DeliverySelectorListViewHolder) other;
                if (Intrinsics.areEqual(this.view, otherHolder.view) && Intrinsics.areEqual(this.subscription, otherHolder.subscription)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * 31 * view hash + subscription hash, with a null subscription counting as 0.
     */
    public final int hashCode() {
        View view = this.view;
        // For example, a view hashing to 7 with no subscription gives 7 * 31 + 0 = 217.
        int hashCode = (view != null ? view.hashCode() : 0) * 31;
        Subscription subscription = this.subscription;
        int i = 0;
        if (subscription != null) {
            i = subscription.hashCode();
        }
        return hashCode + i;
    }

    public final String toString() {
        return "DeliverySelectorListViewHolder(view=" + this.view + ", s=" + this.subscription + ")";
    }
}
