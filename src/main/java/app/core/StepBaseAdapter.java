/*
 * Base RecyclerView adapter for step lists that keeps the caller's list itself, not a copy, and
 * reports its size as the item count. Subclasses supply holders extending BaseStepViewHolder,
 * whose bind takes a list rather than a single step.
 */
package app.core;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obvaria.journeycommon.model.Step;

import java.util.List;

public abstract class StepBaseAdapter extends RecyclerView.Adapter {
    private final List<Step> steps;

    public StepBaseAdapter(List<Step> stepsList) {
        this.steps = stepsList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A holder of any other type fails this cast with a ClassCastException.
        BaseStepViewHolder stepHolder = (BaseStepViewHolder) holder;
        // every holder receives the whole list and picks its own entry
        stepHolder.bind(steps);
    }

    @Override
    public int getItemCount() {
        return steps.size();
    }

    public abstract class BaseStepViewHolder extends RecyclerView.ViewHolder {
        public abstract void bind(List<Step> stepsList);

        public BaseStepViewHolder(View itemView) {
            super(itemView);
        }
    }
}
