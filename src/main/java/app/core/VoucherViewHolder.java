/*
 * RecyclerView view holder for a voucher view that also carries an optional RxJava subscription,
 * package-visible and null at construction. Equality, hashing and toString use both the view and
 * the current subscription.
 */
package app.core;

import rx.Subscription;

import kotlin.jvm.internal.Intrinsics;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class VoucherViewHolder extends RecyclerView.ViewHolder {
    private final View view;
    Subscription subscription;

    /**
     * The byte parameter is ignored; it only separates this public constructor from the private
     * one.
     */
    public VoucherViewHolder(View view, byte b) {
        this(view);
    }

    private VoucherViewHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.view = view;
        this.subscription = null;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // Since subscription can be reassigned, equality and the hash change with it, so a
            // holder kept in a hash-based collection must not have its subscription changed while
            // it is there.
            return obj instanceof VoucherViewHolder ? Intrinsics.areEqual(this.view, ((VoucherViewHolder) obj).view) && Intrinsics.areEqual(this.subscription, ((VoucherViewHolder) obj).subscription) : false;
        } else {
            return true;
        }
    }

    public final int hashCode() {
        View view = this.view;
        int subscriptionHash = 0;
        // Computes 31 times the view hash plus the subscription hash, using 0 for a null
        // subscription, as it is at construction.
        int hashCode = (view != null ? view.hashCode() : 0) * 31;
        Subscription subscription = this.subscription;
        if (subscription != null) {
            subscriptionHash = subscription.hashCode();
        }
        return hashCode + subscriptionHash;
    }

    public final String toString() {
        return "VoucherViewHolder(view=" + this.view + ", s=" + this.subscription + ")";
    }
}
