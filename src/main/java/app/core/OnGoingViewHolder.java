/*
 * Holder for the ongoing-journeys section. It keeps the ongoing list and both listeners for
 * OngoingJourneyClickListener and SeeAllClickListener to read. It also builds a nested
 * JourneyAdapter over the same list and click listener, so the nested rows and this holder's
 * handlers see the same journeys.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obvaria.journeycommon.model.Journey;

import java.util.List;

public final class OnGoingViewHolder extends RecyclerView.ViewHolder {
    JourneyAdapter adapter;
    final List<Journey> journeys;
    final JourneyClickListener listener;
    final JourneySelectListener seeAllListener;

    public OnGoingViewHolder(View view, List<Journey> onGoingJourneyList, JourneyClickListener listener2, JourneySelectListener seeAllListener2) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(onGoingJourneyList, "onGoingJourneyList");
        Intrinsics.checkNotNullParameter(listener2, "listener");
        Intrinsics.checkNotNullParameter(seeAllListener2, "seeAllListener");
        this.journeys = onGoingJourneyList;
        this.listener = listener2;
        this.seeAllListener = seeAllListener2;
        // Created once per holder, over the list passed to this constructor.
        this.adapter = new JourneyAdapter(this.journeys, this.listener);
    }
}
