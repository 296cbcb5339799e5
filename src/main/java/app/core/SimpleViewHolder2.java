package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Minimal RecyclerView holder that keeps its item view as rootView, with no binding logic; a null
 * view throws.
 */
public final class SimpleViewHolder2 extends RecyclerView.ViewHolder {
    final View rootView;

    public SimpleViewHolder2(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.rootView = view;
    }
}
