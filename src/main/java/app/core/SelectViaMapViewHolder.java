package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holds the "select via map" row of the search list; the row's click is bound by the adapter.
 */
public final class SelectViaMapViewHolder extends RecyclerView.ViewHolder {
    public SelectViaMapViewHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "itemView");
    }
}
