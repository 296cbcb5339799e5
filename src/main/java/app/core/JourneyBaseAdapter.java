/*
 * Base RecyclerView adapter for journey lists that keeps the caller's list itself, not a copy, and
 * reports its size as the item count. On bind it hands the journey at that position to the
 * holder's bind. Subclasses create holders that must extend BaseJourneyViewHolder, and those
 * holders may read the public listener.
 */
package app.core;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obvaria.journeycommon.model.Journey;

import java.util.List;

public abstract class JourneyBaseAdapter extends RecyclerView.Adapter {
    private final List<Journey> journeys;
    public final JourneyClickListener listener;

    public JourneyBaseAdapter(List<Journey> journeysList, JourneyClickListener listener) {
        this.journeys = journeysList;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A holder of any other type fails this cast with a ClassCastException.
        BaseJourneyViewHolder journeyHolder = (BaseJourneyViewHolder) holder;
        journeyHolder.bind(journeys.get(position));
    }

    @Override
    public int getItemCount() {
        return journeys.size();
    }

    public abstract class BaseJourneyViewHolder extends RecyclerView.ViewHolder {
        public abstract void bind(Journey journey);

        public BaseJourneyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
