/*
 * Caches the five child views of one search-result row, the icon, name, notes, address and
 * distance, so an adapter can fill them on bind without repeated lookups. The constructor finds
 * each view by id and throws at once if one is missing, so the row layout must contain all five.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class SearchResultViewHolder extends RecyclerView.ViewHolder {
    public final TextView address;
    public final TextView distance;
    public final ImageView icon;
    public final TextView name;
    public final TextView notes;

    public SearchResultViewHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "itemView");
        // Each lookup is followed by a non-null check whose message is the quoted expression, so a
        // missing id fails during construction rather than at bind time; a view of the wrong type
        // fails at the cast.
        View findViewById = view.findViewById(com.obrivia.app.R.id.iv_icon);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "itemView.findViewById(R.id.iv_icon)");
        this.icon = (ImageView) findViewById;
        View findViewById2 = view.findViewById(com.obrivia.app.R.id.tv_name);
        Intrinsics.checkExpressionValueIsNotNull(findViewById2, "itemView.findViewById(R.id.tv_name)");
        this.name = (TextView) findViewById2;
        View findViewById3 = view.findViewById(com.obrivia.app.R.id.tv_notes);
        Intrinsics.checkExpressionValueIsNotNull(findViewById3, "itemView.findViewById(R.id.tv_notes)");
        this.notes = (TextView) findViewById3;
        View findViewById4 = view.findViewById(com.obrivia.app.R.id.tv_address);
        Intrinsics.checkExpressionValueIsNotNull(findViewById4, "itemView.findViewById(R.id.tv_address)");
        this.address = (TextView) findViewById4;
        View findViewById5 = view.findViewById(com.obrivia.app.R.id.tv_search_distance);
        Intrinsics.checkExpressionValueIsNotNull(findViewById5, "itemView.findViewById(R.id.tv_search_distance)");
        this.distance = (TextView) findViewById5;
    }
}
