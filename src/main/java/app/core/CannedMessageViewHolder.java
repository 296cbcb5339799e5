package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holds the item view; binding is left to the adapter.
 */
public class CannedMessageViewHolder extends RecyclerView.ViewHolder {
    private final View view;

    public CannedMessageViewHolder(View view) {
        super(view);
        // A null view fails here, after the base constructor (Java needs super first).
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.view = view;
    }
}
