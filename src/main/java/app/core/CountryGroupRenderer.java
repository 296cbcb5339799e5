/*
 * Renders group header rows in the country picker list. createViewHolder inflates a header layout
 * into a GroupViewHolder, and bindViewHolder writes the group's name into that row's text view.
 * Items that are not CountryGroup instances are skipped without error, so callers must pair this
 * renderer with group items and with holders it created.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class CountryGroupRenderer implements CountryItemRenderer {
    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself; attaching
     * here as well would add the view to the parent twice.
     */
    @Override
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(2131493048, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return new GroupViewHolder(view);
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder holder, CountryItem countryPicker, CountryPickerCallbacks view) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(countryPicker, "countryPicker");
        Intrinsics.checkParameterIsNotNull(view, "view");
        // The cast on the next line assumes the holder came from this renderer's createViewHolder;
        // a holder of any other type throws ClassCastException.
        if (countryPicker instanceof CountryGroup) {
            CountryGroupRenderer.GroupViewHolder groupViewHolder = (CountryGroupRenderer.GroupViewHolder) holder;
            CountryGroup countryGroup = (CountryGroup) countryPicker;
            Intrinsics.checkParameterIsNotNull(countryGroup, "countryPicker");
            View itemView = groupViewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            TextView view1 = (TextView) itemView.findViewById(com.obrivia.app.R.id.text_group_name);
            Intrinsics.checkExpressionValueIsNotNull(view1, "itemView.text_group_name");
            view1.setText(countryGroup.name);
        }

    }

    /**
     * Holds nothing beyond itemView, so each bind looks its child views up by id again.
     */
    public final class GroupViewHolder extends RecyclerView.ViewHolder {
        private CountryGroupRenderer outer;

        public GroupViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
            this.outer = CountryGroupRenderer.this;
        }
    }
}
