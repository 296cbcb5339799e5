/*
 * Recycler view holder for a dish row that pairs its item view with an Rx subscription field,
 * state, which starts null. Equality, hashing and toString cover both fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import rx.Subscription;

import android.view.View;

public final class DishesViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder {
    private final View view;
    Subscription state;
    
    /**
     * The byte argument is ignored; it only gives this public constructor a signature distinct
     * from the private one.
     */
    public DishesViewHolder(View view, byte marker) {
        this(view);
    }
    
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DishesViewHolder) {
                DishesViewHolder otherHolder = (DishesViewHolder)other;
                if (!Intrinsics.areEqual(this.view, otherHolder.view) || !Intrinsics.areEqual(this.state, otherHolder.state)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }
    
    public final int hashCode() {
        View view = this.view;
        // The hash is 31 times the view hash plus the subscription hash, with null counting as 0,
        // so a holder whose state is null hashes to 31 times its view hash.
        int viewHash = (view != null ? view.hashCode() : 0) * 31;
        Subscription state = this.state;
        return (viewHash + (state != null ? ((Object)state).hashCode() : 0));
    }
    
    public final String toString() {
        return "DishesViewHolder(view=" + this.view + ", s=" + this.state + ")";
    }
    
    private DishesViewHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.view = view;
        this.state = ((Subscription)null);
    }
}
