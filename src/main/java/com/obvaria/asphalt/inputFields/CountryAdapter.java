/*
 * Shows a list of Country items in a RecyclerView, one inflated asphalt_item_country_phone row per
 * item with its flag bitmap, name and code. Each ViewHolder gets the adapter's selection callback
 * when it is created. bindView sets a click listener on the whole row that passes the bound
 * Country to that callback. The list is held as given and read by index, so its size and order
 * decide what is shown.
 */
package com.obvaria.asphalt.inputFields;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvaria.asphalt.R;

import java.util.List;


public final class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.ViewHolder> {

  public final class ViewHolder extends RecyclerView.ViewHolder {

    private final View view;
    /**
     * Fixed when the holder is created and kept through every rebind.
     */
    final Function1<Country, Unit> onCountrySelectedListener;

    public ViewHolder(View view, Function1<? super Country, Unit> onCountrySelectedListener) {
      super(view);
      Intrinsics.checkParameterIsNotNull(view, "view");
      Intrinsics.checkParameterIsNotNull(onCountrySelectedListener, "onCountrySelectedListener");
      this.view = view;
      this.onCountrySelectedListener = (Function1<Country, Unit>) onCountrySelectedListener;
    }

    public final void bindView(Country country) {
      Intrinsics.checkParameterIsNotNull(country, "country");
      ((ImageView) this.view.findViewById(R.id.iv_item_country_flag))
          .setImageBitmap(country.getFlag());
      TextView nameView = (TextView) this.view.findViewById(R.id.tv_item_country_name);
      Intrinsics.checkExpressionValueIsNotNull(nameView, "view.tv_item_country_name");
      nameView.setText(country.getName());
      TextView codeView = (TextView) this.view.findViewById(R.id.tv_item_country_code);
      Intrinsics.checkExpressionValueIsNotNull(codeView, "view.tv_item_country_code");
      codeView.setText(country.getCode());
      // The click listener is replaced on each bind, so a recycled row reports the Country it
      // shows now, not the first one it showed.
      this.view.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View it) {
          onCountrySelectedListener.invoke(country);
        }
      });
    }
  }

  private final List<Country> countries;
  private Function1<? super Country, Unit> onCountrySelectedListener;

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Passing attachToRoot false lets the row take layout params from the parent while the
    // RecyclerView does the attaching itself.
    View view = LayoutInflater.from(parent != null ? parent.getContext() : null)
        .inflate(R.layout.asphalt_item_country_phone, parent, false);
    Intrinsics.checkExpressionValueIsNotNull(view, "view");
    return new ViewHolder(view, this.onCountrySelectedListener);
  }

  @Override
  public int getItemCount() {
    // The count is read straight from the held list. If that list changes, the adapter has to be
    // notified before rows update.
    return this.countries.size();
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    if (holder != null) {
      holder.bindView(this.countries.get(position));
    }
  }

  public CountryAdapter(List<Country> countries, Function1<? super Country, Unit> onCountrySelectedListener) {
    super();
    Intrinsics.checkParameterIsNotNull(countries, "countries");
    Intrinsics.checkParameterIsNotNull(onCountrySelectedListener, "onCountrySelectedListener");
    // The list is stored as passed, not copied, so the caller and the adapter share it.
    this.countries = countries;
    this.onCountrySelectedListener = onCountrySelectedListener;
  }
}
