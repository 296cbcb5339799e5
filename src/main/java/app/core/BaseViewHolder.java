package app.core;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * Passes the given item view on to the superclass.
     */
    protected BaseViewHolder(View itemView) {
        super(itemView);
    }
}
