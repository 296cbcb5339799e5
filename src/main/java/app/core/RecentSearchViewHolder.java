/*
 * Minimal RecyclerView view holder that wraps a row view with no extra bindings.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class RecentSearchViewHolder extends RecyclerView.ViewHolder {
    public RecentSearchViewHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
    }
}
