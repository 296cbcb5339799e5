package app.core;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holds the item view; binding is left to the adapter.
 */
public class CannedMessageViewHolder extends RecyclerView.ViewHolder {
    private final View view;

    public CannedMessageViewHolder(View view) {
        // A null view fails here before the base constructor runs.
        Intrinsics.checkParameterIsNotNull(view, "view");
        super(view);
        this.view = view;
    }
}
