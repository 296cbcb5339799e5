package app.core;

import android.support.v7.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * Passes no item view to the superclass.
     */
    protected BaseViewHolder() {
        super(null);
    }
}
