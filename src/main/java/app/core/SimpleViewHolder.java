/*
 * Minimal RecyclerView holder that also keeps its row view in the rootView field.
 */
package app.core;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SimpleViewHolder extends RecyclerView.ViewHolder {

    final View rootView;

    public SimpleViewHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.rootView = view;
    }
}
