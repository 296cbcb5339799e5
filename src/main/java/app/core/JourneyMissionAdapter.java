/*
 * Shows each journey as a mission widget in a RecyclerView, using one layout for every view type.
 * Binding passes the journey, its position and the adapter's listener to the widget. It then makes
 * the widget's bottom view and right arrow visible.
 */
package app.core;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvaria.journeycommon.model.Journey;
import com.obrivia.app.R;

import java.util.List;

public final class JourneyMissionAdapter extends JourneyBaseAdapter {
    public JourneyMissionAdapter(List<Journey> journeysList, JourneyClickListener listener) {
        super(journeysList, listener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated unattached, since RecyclerView adds item views to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(2131493484, parent, false);
        return new JourneyMissionAdapter.MissionViewHolder(view);
    }

    public final class MissionViewHolder extends JourneyBaseAdapter.BaseJourneyViewHolder {
        @Override
        public final void bind(Journey journey) {
            View view = itemView.findViewById(R.id.layout_mission_view);
            ((JourneyWidget3)view).bind(journey, getAdapterPosition(), listener);
            View view1 = itemView.findViewById(R.id.layout_mission_view);
            JourneyWidget3 missionView = (JourneyWidget3)view1;
            View bottomView = missionView.findViewById(R.id.bottom_view);
            // Both views are set on every bind, after the widget's own bind, so they end up
            // visible on recycled rows whatever that bind left behind.
            bottomView.setVisibility(View.VISIBLE);
            AppImageView rightArrow = (AppImageView)missionView.findViewById(R.id.right_arrow);
            rightArrow.setVisibility(View.VISIBLE);
        }

        public MissionViewHolder(View itemView) {
            super(itemView);
        }
    }
}
