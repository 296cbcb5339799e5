/*
 * Holder for the new-journeys section. It keeps the list of new journeys and the see-all listener
 * that NewJourneySeeAllClickListener reads when a tap arrives. The list reference is stored as
 * passed in, so later changes to that list are seen at click time.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obvaria.journeycommon.model.Journey;

import java.util.List;

public final class NewJourneyViewHolder extends RecyclerView.ViewHolder {
    final List<Journey> journeys;
    final JourneySelectListener seeAllListener;

    public NewJourneyViewHolder(View view, List<Journey> newJourneyList, JourneySelectListener seeAllListener2) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(newJourneyList, "newJourneyList");
        Intrinsics.checkNotNullParameter(seeAllListener2, "seeAllListener");
        this.journeys = newJourneyList;
        this.seeAllListener = seeAllListener2;
    }
}
