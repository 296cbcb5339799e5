/*
 * Adapts a RecyclerView to show either live search results or saved history entries, chosen by
 * queryType, optionally led by one select-via-map row when showSelectViaMap is set. getItemCount
 * and getItemViewType account for that extra row at position 0, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder shifts the adapter position down by one to index the data
 * list. Each bound row gets a new debounced click listener that captures its item and list index
 * and reports taps through itemClickListener. Callers fill the public lists and set the flags
 * directly, and binding reads them at bind time.
 */
package com.obvaria.app.poisearch.search_and_history_view;

import afu.org.checkerframework.checker.regex.RegexUtil;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.support.v4.content.res.ResourcesCompat;
import kotlin.jvm.internal.Intrinsics;
import app.core.LocalizedStringProvider;
import app.core.SearchResultViewHolder;
import app.core.SelectViaMapViewHolder;

import com.obvaria.app.kilatrewrite.R;
import com.obvaria.app.poisearch.api.HistoryResponse;
import com.obvaria.app.poisearch.api.SearchResponseData;
import com.obvaria.asphalt.utils.DebounceClickListener;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;

public final class SearchAndHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Created empty in the constructor and never replaced; callers add entries, and it is read
     * only while queryType is HISTORY.
     */
    public final List<HistoryResponse> historyResults;
    /**
     * When true, adapter position 0 is the select-via-map row and every data row sits one position
     * later.
     */
    public boolean showSelectViaMap;
    /**
     * Package-visible so the three click listener classes can forward taps to it.
     */
    final ItemClickListener itemClickListener;
    private final String languageType;
    /**
     * Line limit for history addresses only; search rows always use 3.
     */
    private final int maxAddressLines;
    /**
     * May be null; then every search row hides its distance and uses the generic search icon.
     */
    private final LocalizedStringProvider experiments;
    private final PoiType poiType;
    /**
     * Picks the list that counting and binding read; it can be reassigned after construction.
     */
    public QueryType queryType;
    public final List<SearchResponseData> searchResults;

    public interface ItemClickListener {
        void onHistoryClicked(HistoryResponse historyResponse, int position);

        void onSearchResultClicked(SearchResponseData searchResponseData, int position);

        void onSelectViaMapClicked();
    }

    /**
     * Their ordinals are the view type ints passed from getItemViewType to onCreateViewHolder.
     */
    public enum ItemViewType {
        POI,
        SELECT_VIA_MAP
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        if (viewType == ItemViewType.SELECT_VIA_MAP.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.poi_search_select_via_map_list_item, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "view");
            return new SelectViaMapViewHolder(view);
        } else if (viewType == ItemViewType.POI.ordinal()) {
            View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.poi_search_list_item, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view2, "view");
            return new SearchResultViewHolder(view2);
        } else {
            // Reached only for an int outside the two ordinals, which getItemViewType never
            // returns.
            throw new IllegalArgumentException("Can't inflate layout for unknown view type: " + viewType);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DebounceClickListener searchResultClickListener;
        // Dispatches on holder class first, then on queryType for POI rows; the select-via-map row
        // needs only its click listener.
        if (holder instanceof SearchResultViewHolder) {
            int position2;
            SearchResultViewHolder viewHolder;
            switch (this.queryType) {
                case SEARCH:
                    viewHolder = (SearchResultViewHolder) holder;
                    Intrinsics.checkParameterIsNotNull(viewHolder, "holder");
                    // Undo the select-via-map offset: with the row shown, adapter position 1 maps
                    // to list index 0.
                    if (this.showSelectViaMap) {
                        position2 = position - 1;
                    } else {
                        position2 = position;
                    }
                    SearchResponseData item = this.searchResults.get(position2);
                    if (this.experiments == null) {
                        viewHolder.distance.setVisibility(View.GONE);
                        viewHolder.icon.setImageResource(R.drawable.poi_ic_list_item_search);
                    } else {
                        // Distance shows only when this flag, read with false as the default, is
                        // on and the result carries a distance.
                        boolean show = this.experiments.provider.getBoolean("v4_search_show_distance", false);
                        if (!show || item.distanceInMeters == null) {
                            viewHolder.distance.setVisibility(View.GONE);
                        } else {
                            viewHolder.distance.setVisibility(View.VISIBLE);
                            TextView textView = viewHolder.distance;
                            String distance = this.languageType;
                            // Meters become kilometers, rounded to one decimal through "#.0" with
                            // English symbols so the dot separator always parses back; 1234 m
                            // gives 1.234, then "1.2", then 1.2, while 500 m gives ".5" because #
                            // drops the leading zero, which still parses to 0.5.
                            double doubleValue = item.distanceInMeters.doubleValue() / 1000.0d;
                            Intrinsics.checkParameterIsNotNull(distance, "languageType");
                            DecimalFormat anotherFormatter = new DecimalFormat("#.0");
                            anotherFormatter.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.ENGLISH));
                            String format = anotherFormatter.format(doubleValue);
                            Intrinsics.checkExpressionValueIsNotNull(format, "decimalFormat.format(distance)");
                            double parseDouble = Double.parseDouble(format);
                            // Only "id" gets the Indonesian formatter; "en" and every other
                            // language fall to formatKm.
                            switch (distance) {
                                case "en":
                                    distance = RegexUtil.formatKm(parseDouble);
                                    break;
                                case "id":
                                    distance = RegexUtil.formatKmIndonesian(parseDouble);
                                    break;
                                default:
                                    distance = RegexUtil.formatKm(parseDouble);
                                    break;
                            }
                            textView.setText(distance);
                        }
                        // With this flag on the icon comes from the result's type, otherwise the
                        // generic search icon is used.
                        boolean showIcons = this.experiments.provider.getBoolean("v4_search_show_icons", false);
                        if (showIcons) {
                            viewHolder.icon.setImageResource(RegexUtil.poiTypeIcon(item.type));
                        } else {
                            viewHolder.icon.setImageResource(R.drawable.poi_ic_list_item_search);
                        }
                    }
                    viewHolder.name.setText(item.name);
                    TextView tvAddress = viewHolder.address;
                    // Setting 3 here keeps a recycled holder from carrying over the history
                    // maxAddressLines.
                    tvAddress.setMaxLines(3);
                    tvAddress.setText(item.address);
                    // Notes are hidden and cleared because the same holder may earlier have shown
                    // a history row with notes.
                    viewHolder.notes.setVisibility(View.GONE);
                    viewHolder.notes.setText(null);
                    // The listener gets the list index, not the adapter position, so the
                    // select-via-map row is not counted.
                    searchResultClickListener = new SearchResultClickListener(this, position2, item);
                    Intrinsics.checkParameterIsNotNull(searchResultClickListener, "debounceClickListener");
                    viewHolder.itemView.setOnClickListener(searchResultClickListener);
                    return;
                case HISTORY:
                    viewHolder = (SearchResultViewHolder) holder;
                    Intrinsics.checkParameterIsNotNull(viewHolder, "holder");
                    if (this.showSelectViaMap) {
                        position2 = position - 1;
                    } else {
                        position2 = position;
                    }
                    HistoryResponse item2 = this.historyResults.get(position2);
                    viewHolder.icon.setImageResource(R.drawable.poi_search_ic_list_item_history);
                    // Only the first history entry, and only when its serviceType is 6, gets the
                    // fixed current-location label instead of its name.
                    if (position2 == 0 && item2.serviceType == 6) {
                        Context context = viewHolder.name.getContext();
                        Intrinsics.checkExpressionValueIsNotNull(context, "holder.tvName.context");
                        viewHolder.name.setText("Your current location");
                    } else {
                        viewHolder.name.setText(item2.name);
                    }
                    viewHolder.distance.setVisibility(View.GONE);
                    TextView historyAddress = viewHolder.address;
                    historyAddress.setText(item2.address);
                    historyAddress.setMaxLines(this.maxAddressLines);
                    String notes = item2.notes;
                    TextView tvNotes = viewHolder.notes;
                    Resources resources = viewHolder.notes.getResources();
                    Context context2 = viewHolder.notes.getContext();
                    Intrinsics.checkExpressionValueIsNotNull(context2, "holder.tvNotes.context");
                    // The pin drawable is set on every history bind, even when the notes view ends
                    // up hidden.
                    tvNotes.setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(resources, (int) R.drawable.poi_search_ic_list_item_pin, context2.getTheme()), null, null, null);
                    boolean notesEmpty = notes.length() == 0;
                    // Notes appear only for pickup searches with non-empty notes; otherwise they
                    // are hidden and cleared so a recycled row shows none.
                    if (!notesEmpty && this.poiType == PoiType.PICKUP) {
                        viewHolder.notes.setText(notes);
                        viewHolder.notes.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.notes.setVisibility(View.GONE);
                        viewHolder.notes.setText(null);
                    }
                    searchResultClickListener = new HistoryClickListener(this, position2, item2);
                    Intrinsics.checkParameterIsNotNull(searchResultClickListener, "debounceClickListener");
                    viewHolder.itemView.setOnClickListener(searchResultClickListener);
                    return;
                default:
                    // Not reachable with the two QueryType values; the holder is left unbound.
                    return;
            }
        } else if (holder instanceof SelectViaMapViewHolder) {
            // The select-via-map row has static content, so binding only attaches its listener.
            RecyclerView.ViewHolder viewHolder2 = (SelectViaMapViewHolder) holder;
            Intrinsics.checkParameterIsNotNull(viewHolder2, "holder");
            searchResultClickListener = new SelectViaMapClickListener(this);
            Intrinsics.checkParameterIsNotNull(searchResultClickListener, "debounceClickListener");
            viewHolder2.itemView.setOnClickListener(searchResultClickListener);
        }
    }

    @Override
    public final int getItemCount() {
        int addItemForSelectViaMap;
        // The count is the active list's size plus one for the select-via-map row; 4 history
        // entries with the row shown give 5.
        int extra = this.showSelectViaMap ? 1 : 0;
        switch (this.queryType) {
            case SEARCH:
                addItemForSelectViaMap = extra + this.searchResults.size();
                break;
            case HISTORY:
                addItemForSelectViaMap = extra + this.historyResults.size();
                break;
            default:
                // Thrown only if queryType holds a value neither case handles.
                throw new NoWhenBranchMatchedException();
        }
        return addItemForSelectViaMap;
    }

    @Override
    public final int getItemViewType(int position) {
        // Only position 0 can be the select-via-map row, and only while showSelectViaMap is set.
        if (position == 0 && this.showSelectViaMap) {
            return ItemViewType.SELECT_VIA_MAP.ordinal();
        }
        return ItemViewType.POI.ordinal();
    }

    /**
     * Rejects a null listener, poiType, queryType or languageType, while experiments may be null.
     * Both lists start empty, so the count is 0 or 1 until callers add results.
     */
    public SearchAndHistoryAdapter(ItemClickListener itemClickListener, PoiType poiType, QueryType queryType, LocalizedStringProvider experiments, String languageType, int maxAddressLines) {
        Intrinsics.checkParameterIsNotNull(itemClickListener, "itemClickListener");
        Intrinsics.checkParameterIsNotNull(poiType, "poiType");
        Intrinsics.checkParameterIsNotNull(queryType, "queryType");
        Intrinsics.checkParameterIsNotNull(languageType, "languageType");
        this.itemClickListener = itemClickListener;
        this.poiType = poiType;
        this.experiments = experiments;
        this.languageType = languageType;
        this.maxAddressLines = maxAddressLines;
        this.queryType = queryType;
        this.historyResults = new ArrayList();
        this.searchResults = new ArrayList();
    }
}
