/*
 * Reports a tap on an ongoing journey, labelled "Journey Home - Ongoing". The journey comes from
 * the stored index into the holder's list, while the reported position is the holder's current
 * adapter position.
 */
package app.core;

import android.view.View;

final class OngoingJourneyClickListener implements View.OnClickListener {
    private OnGoingViewHolder holder;
    private int position;

    OngoingJourneyClickListener(OnGoingViewHolder onGoingViewHolder, int i) {
        this.holder = onGoingViewHolder;
        this.position = i;
    }

    @Override
    public final void onClick(View v) {
        this.holder.listener.onItemClick(this.holder.journeys.get(this.position), this.holder.getAdapterPosition(), "Journey Home - Ongoing");
    }
}
