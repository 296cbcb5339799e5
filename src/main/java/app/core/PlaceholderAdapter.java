/*
 * A RecyclerView adapter that always reports 20 rows, each inflated from the same layout and never
 * bound to data, so every row looks alike.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class PlaceholderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131493987, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return new PlaceholderViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return 20;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
    }
}
