/*
 * Click handler for one new-journey row. It forwards the journey and the position captured at
 * creation to the holder's JourneyClickListener, tagged with the fixed source label "Journey Home
 * - New".
 */
package app.core;

import android.view.View;

import com.obvaria.journeycommon.model.Journey;

final class NewJourneyClickListener implements View.OnClickListener {
    private ListenerViewHolder holder;
    private Journey journey;
    private int position;

    NewJourneyClickListener(ListenerViewHolder listenerViewHolder, Journey journey2, int i) {
        this.holder = listenerViewHolder;
        this.journey = journey2;
        this.position = i;
    }

    @Override
    public final void onClick(View v) {
        this.holder.listener.onItemClick(this.journey, this.position, "Journey Home - New");
    }
}
