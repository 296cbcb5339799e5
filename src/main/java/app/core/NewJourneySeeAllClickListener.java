/*
 * Handles a see-all tap for a new journey. It makes the holder's label_new_see_all text visible,
 * then passes the journey at the stored position in the holder's list to the holder's
 * JourneySelectListener.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;

import com.obrivia.app.R;

final class NewJourneySeeAllClickListener implements View.OnClickListener {
    private NewJourneyViewHolder holder;
    private int position;

    NewJourneySeeAllClickListener(NewJourneyViewHolder newJourneyViewHolder, int i) {
        this.holder = newJourneyViewHolder;
        this.position = i;
    }

    @Override
    public final void onClick(View it) {
        View view = this.holder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        TextView textView = (TextView) view.findViewById(R.id.label_new_see_all);
        Intrinsics.checkNotNullExpressionValue(textView, "itemView.label_new_see_all");
        textView.setVisibility(View.VISIBLE);
        // The position is fixed at construction, so the list must still have an entry there when
        // the click arrives, or get throws IndexOutOfBoundsException.
        this.holder.seeAllListener.onJourneySelected(this.holder.journeys.get(this.position));
    }
}
