/*
 * Journey list adapter that reuses JourneyBaseAdapter's list and click listener but inflates its
 * own card layout, with the bottom view and right arrow hidden. Each holder it creates is a
 * JourneyItemViewHolder. Its bind() passes the journey, the holder's current adapter position and
 * the adapter's listener to the JourneyWidget3 card found in the item view.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvaria.journeycommon.model.Journey;
import com.obrivia.app.R;

import java.util.List;

public final class JourneyAdapter extends JourneyBaseAdapter {
    public JourneyAdapter(List<Journey> journeysList, JourneyClickListener listener) {
        super(journeysList, listener);
        Intrinsics.checkNotNullParameter(journeysList, "journeysList");
        Intrinsics.checkNotNullParameter(listener, "listener");
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflating with attachToRoot false leaves adding the row to RecyclerView. The two views
        // below are hidden once per created holder, not on each bind.
        View view = LayoutInflater.from(parent.getContext()).inflate(2131493508, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        JourneyWidget3 journeyCardView = (JourneyWidget3) view.findViewById(R.id.layout_voucher_mission_view);
        View findViewCached = journeyCardView.findViewById(R.id.bottom_view);
        Intrinsics.checkNotNullExpressionValue(findViewCached, "bottom_view");
        findViewCached.setVisibility(View.GONE);
        AppImageView appImageView = (AppImageView) journeyCardView.findViewById(R.id.right_arrow);
        Intrinsics.checkNotNullExpressionValue(appImageView, "right_arrow");
        appImageView.setVisibility(View.GONE);
        return new JourneyItemViewHolder(view);
    }

    public final class JourneyItemViewHolder extends BaseJourneyViewHolder {
        private JourneyAdapter outerAdapter;

        public JourneyItemViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            // Keeps the enclosing adapter so bind() can reach its listener.
            this.outerAdapter = JourneyAdapter.this;
        }

        @Override
        public final void bind(Journey journey) {
            Intrinsics.checkNotNullParameter(journey, "journey");
            // getAdapterPosition() is read at bind time, so the card gets the holder's position as
            // of this bind.
            View view = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            ((JourneyWidget3) view.findViewById(R.id.layout_voucher_mission_view)).bind(journey, getAdapterPosition(), this.outerAdapter.listener);
        }
    }
}
