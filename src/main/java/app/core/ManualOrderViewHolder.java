/*
 * RecyclerView view holder that pairs an item view with an optional RxJava Subscription, with
 * value-style equals, hashCode and toString over both fields.
 */
package app.core;


import rx.Subscription;
import kotlin.jvm.internal.Intrinsics;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class ManualOrderViewHolder extends RecyclerView.ViewHolder {
    private final View view;
    /**
     * Starts as null and can be reassigned; because it feeds equals and hashCode, changing it
     * while the holder is in a hash-based collection makes the holder unfindable there.
     */
    Subscription state;

    /**
     * The byte argument is ignored; this constructor just delegates to the private one.
     */
    public ManualOrderViewHolder(View view, byte b) {
        this(view);
    }

    private ManualOrderViewHolder(View view) {
        super(view);
        // Throws at once if view is null, so the view field is never null after construction.
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.view = view;
        this.state = null;
    }

    @Override
    public final int hashCode() {
        View view = this.view;
        int i = 0;
        // The result is 31 times the view's hash plus the state's hash, with a null state counting
        // as 0; for example, a view hash of 2 and no subscription give 62.
        int hashCode = (view != null ? view.hashCode() : 0) * 31;
        Subscription subscription = this.state;
        if (subscription != null) {
            i = subscription.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("ManualOrderViewHolder(view=");
        stringBuilder.append(this.view);
        stringBuilder.append(", s=");
        stringBuilder.append(this.state);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ManualOrderViewHolder) {
                ManualOrderViewHolder manualOrderViewHolder = (ManualOrderViewHolder) obj;
                // Both fields are compared null-safely, so two holders with null state and equal
                // views are equal.
                if (Intrinsics.areEqual(this.view, manualOrderViewHolder.view) && Intrinsics.areEqual(this.state, manualOrderViewHolder.state)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
