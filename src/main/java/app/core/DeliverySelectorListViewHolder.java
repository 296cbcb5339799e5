package app.core;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class DeliverySelectorListViewHolder extends RecyclerView.ViewHolder {
    private final View view;
    SelectorState selection;

    private DeliverySelectorListViewHolder(View view) {
        super(view);
        Checks.checkParameterIsNotNull(view, "view");
        this.view = view;
        this.selection = null;
    }

    /**
     * The byte argument is unused and only leads to the private constructor.
     */
    public DeliverySelectorListViewHolder(View view, byte defaultConstructorMarker) {
        this(view);
    }

    /**
     * Equal when both the view and the selection are equal; a null selection matches only another
     * null.
     */
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DeliverySelectorListViewHolder) {
                DeliverySelectorListViewHolder otherHolder = (DeliverySelectorListViewHolder) other;
                if (Checks.areEqual(this.view, otherHolder.view) && Checks.areEqual(this.selection, otherHolder.selection)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * 31 * view hash + selection hash, with a null selection counting as 0.
     */
    public final int hashCode() {
        View view = this.view;
        int hashCode = (view != null ? view.hashCode() : 0) * 31;
        SelectorState subscription = this.selection;
        int i = 0;
        if (subscription != null) {
            i = subscription.hashCode();
        }
        return hashCode + i;
    }

    public final String toString() {
        return "DeliverySelectorListViewHolder(view=" + this.view + ", s=" + this.selection + ")";
    }
}
