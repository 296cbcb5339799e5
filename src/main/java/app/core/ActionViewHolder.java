/*
 * RecyclerView row holder that keeps a StatusListener for ActionClickListener, which checks it for
 * null on each click.
 */
package app.core;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class ActionViewHolder extends RecyclerView.ViewHolder {
    final StatusListener listener;

    public ActionViewHolder(View view, StatusListener statusListener) {
        super(view);
        this.listener = statusListener;
    }
}
