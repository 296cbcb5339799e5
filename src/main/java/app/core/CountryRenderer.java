/*
 * Renders single-country rows in the country picker list. createViewHolder inflates the row layout
 * into a CountryViewHolder. bindViewHolder fills in the name, dial code and flag bitmap, then
 * attaches a CountryClickListener that reports the row's country to the CountryPickerCallbacks.
 * Items that are not Country instances are skipped.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvaria.app.authui.profile.countrypicker.model.Country;

public final class CountryRenderer implements CountryItemRenderer {
    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself.
     */
    @Override
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(2131493059, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return new CountryViewHolder(view);
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder holder, CountryItem countryPicker, CountryPickerCallbacks view) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(countryPicker, "countryPicker");
        Intrinsics.checkParameterIsNotNull(view, "view");
        if (countryPicker instanceof Country) {
            // The cast assumes the holder was created by this renderer; any other holder type
            // throws ClassCastException.
            CountryRenderer.CountryViewHolder countryViewHolder = (CountryRenderer.CountryViewHolder) holder;
            Country country = (Country) countryPicker;
            Intrinsics.checkParameterIsNotNull(country, "countryPicker");
            Intrinsics.checkParameterIsNotNull(view, "view");
            // A new click listener is set on every bind and replaces the previous one, so a
            // recycled row always reports the country it currently shows.
            View view1 = countryViewHolder.itemView;
            TextView textView = (TextView) view1.findViewById(com.obrivia.app.R.id.text_country_name);
            Intrinsics.checkExpressionValueIsNotNull(textView, "text_country_name");
            textView.setText(country.name);
            textView = (TextView) view1.findViewById(com.obrivia.app.R.id.text_country_code);
            Intrinsics.checkExpressionValueIsNotNull(textView, "text_country_code");
            textView.setText(country.dialCode);
            ((ImageView) view1.findViewById(com.obrivia.app.R.id.image_country)).setImageBitmap(country.flag);
            ((LinearLayout) view1.findViewById(com.obrivia.app.R.id.layout_country_picker_item)).setOnClickListener(new CountryClickListener(country, view));
        }

    }

    public final class CountryViewHolder extends RecyclerView.ViewHolder {
        private CountryRenderer outer;

        public CountryViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
            this.outer = CountryRenderer.this;
        }
    }
}
