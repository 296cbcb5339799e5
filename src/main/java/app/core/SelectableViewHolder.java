/*
 * RecyclerView row holder whose TextView shows a rating as a whole number and toggles its selected
 * state when clicked. setRating fills the row when it is bound, and onClick reports the stored
 * rating and the new selected state to the listener, if there is one.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public final class SelectableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    final TextView label;

    /**
     * Stays 0 until setRating runs, so a click before binding reports 0.
     */
    float rating;
    private ItemSelectionListener listener;

    public SelectableViewHolder(TextView textView, ItemSelectionListener callback) {

        super(textView);
        this.label = textView;
        this.listener = callback;
        View labelView = this.label;
        if (labelView != null) {
            labelView.setOnClickListener(this);
        }

    }

    @Override
    public final void onClick(View it) {
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        // The view's own selected flag is the source of truth: a selected row becomes unselected
        // and the listener receives false.
        boolean selected = !it.isSelected();
        it.setSelected(selected);
        ItemSelectionListener currentListener = this.listener;
        if (currentListener != null) {
            currentListener.onItemSelected(this.rating, selected);
        }

    }

    /**
     * Shows this row's tip amount (without decimals) and whether it is the chosen one.
     */
    public final void setRating(float rating, boolean selected) {
        this.rating = rating;
        this.label.setText(String.valueOf((long) rating));
        this.label.setSelected(selected);
    }
}
