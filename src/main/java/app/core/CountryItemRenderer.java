package app.core;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Creates and binds the view holder for one CountryViewType.
 */
public interface CountryItemRenderer {
    RecyclerView.ViewHolder createViewHolder(ViewGroup parent);

    void bindViewHolder(RecyclerView.ViewHolder holder, CountryItem countryPicker, CountryPickerCallbacks view);
}
