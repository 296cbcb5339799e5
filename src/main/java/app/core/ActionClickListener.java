/*
 * Routes a click on an action row to one of three callbacks on the holder's StatusListener. The
 * choice depends on a completed flag and a scheduled time that are fixed when the listener is
 * built.
 */
package app.core;

import android.view.View;

final class ActionClickListener implements View.OnClickListener {
    private long scheduledTime;
    private boolean completed;
    private ActionViewHolder holder;

    @Override
    public final void onClick(View view) {
        if (this.holder.listener != null) {
            // Completed takes priority over scheduled: with completed true and scheduledTime 500,
            // only onCompletedClick runs. A time of zero or less counts as not scheduled, and a
            // null listener ignores the click.
            if (this.completed) {
                this.holder.listener.onCompletedClick();
            } else if (this.scheduledTime > 0) {
                this.holder.listener.onScheduledClick();
            } else {
                this.holder.listener.onDefaultClick();
            }
        }
    }

    ActionClickListener(ActionViewHolder actionViewHolder, boolean z, long j) {
        this.holder = actionViewHolder;
        this.completed = z;
        this.scheduledTime = j;
    }
}
