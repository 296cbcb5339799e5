/*
 * See-all tap for an ongoing journey. It passes the journey at the index captured at creation in
 * the holder's list to the holder's JourneySelectListener.
 */
package app.core;

import android.view.View;

final class SeeAllClickListener implements View.OnClickListener {
    private OnGoingViewHolder holder;
    private int position;

    SeeAllClickListener(OnGoingViewHolder onGoingViewHolder, int i) {
        this.holder = onGoingViewHolder;
        this.position = i;
    }

    @Override
    public final void onClick(View v) {
        this.holder.seeAllListener.onJourneySelected(this.holder.journeys.get(this.position));
    }
}
