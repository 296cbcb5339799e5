/*
 * Wraps a category card view for a RecyclerView row together with an optional rx Subscription, and
 * gives the holder value-style equality, hashing and text built from both fields.
 */
package app.core;


import rx.Subscription;
import kotlin.jvm.internal.Intrinsics;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    final CategoryCardView view;
    /**
     * Starts null; because equals and hashCode read it, two holders on the same view stop
     * comparing equal once their subscriptions differ.
     */
    Subscription state;

    /**
     * The byte argument is ignored; this public constructor only forwards to the private one.
     */
    public CategoryViewHolder(CategoryCardView categoryCardView, byte b) {
        this(categoryCardView);
    }

    private CategoryViewHolder(CategoryCardView categoryCardView) {
        super(categoryCardView);
        Intrinsics.checkParameterIsNotNull(categoryCardView, "view");
        this.view = categoryCardView;
        this.state = (Subscription) null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CategoryViewHolder) {
                CategoryViewHolder categoryViewHolder = (CategoryViewHolder) obj;
                if (Intrinsics.areEqual(this.view, categoryViewHolder.view) && Intrinsics.areEqual(this.state, categoryViewHolder.state)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        CategoryCardView categoryCardView = this.view;
        // With state null this yields 31 times the view's hash plus 0; for example, a view hash of
        // 2 gives 62.
        int hashCode = 31 * (categoryCardView != null ? categoryCardView.hashCode() : 0);
        Subscription subscription = this.state;
        if (subscription != null) {
            i = subscription.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return "CategoryViewHolder(view=" + this.view + ", s=" + this.state + ")";
    }
}
