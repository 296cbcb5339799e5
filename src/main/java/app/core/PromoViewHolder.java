/*
 * RecyclerView view holder for one promo row. The constructor finds and keeps the icon, title,
 * expiry, details, divider and selection-tick child views, so an adapter can fill them without
 * searching the row again. Clicking the row's root view calls the supplied Kotlin function with
 * the holder's current layout position.
 */
package app.core;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PromoViewHolder extends RecyclerView.ViewHolder {
    final ImageView icon;

    final TextView title;

    final TextView expiry;

    final TextView details;

    final View divider;

    final ImageView tick;

    /**
     * Each lookup is checked non-null with Intrinsics, so a row layout missing any of the six ids
     * throws while the holder is being built, not later during binding.
     */
    public PromoViewHolder(View view, Function1<? super Integer, Unit> clickListener) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(clickListener, "clickListner");

        View findViewById = view.findViewById(com.obrivia.app.R.id.img_icon);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.img_icon)");
        this.icon = (ImageView)findViewById;
        View findViewById2 = view.findViewById(com.obrivia.app.R.id.promo_title);
        Intrinsics.checkExpressionValueIsNotNull(findViewById2, "view.findViewById(R.id.promo_title)");
        this.title = (TextView)findViewById2;
        View findViewById3 = view.findViewById(com.obrivia.app.R.id.promo_expiry);
        Intrinsics.checkExpressionValueIsNotNull(findViewById3, "view.findViewById(R.id.promo_expiry)");
        this.expiry = (TextView)findViewById3;
        View findViewById4 = view.findViewById(com.obrivia.app.R.id.promo_details);
        Intrinsics.checkExpressionValueIsNotNull(findViewById4, "view.findViewById(R.id.promo_details)");
        this.details = (TextView)findViewById4;
        View findViewById5 = view.findViewById(com.obrivia.app.R.id.divider);
        Intrinsics.checkExpressionValueIsNotNull(findViewById5, "view.findViewById(R.id.divider)");
        this.divider = findViewById5;
        View findViewById6 = view.findViewById(com.obrivia.app.R.id.promo_selection_tick);
        Intrinsics.checkExpressionValueIsNotNull(findViewById6, "view.findViewById(R.id.promo_selection_tick)");
        this.tick = (ImageView)findViewById6;
        // The listener reads getLayoutPosition at click time instead of capturing a position now,
        // so a recycled holder reports its current row. The value can be RecyclerView.NO_POSITION
        // (-1) if the holder has not been laid out.
        view.setOnClickListener((View.OnClickListener)new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                clickListener.invoke(PromoViewHolder.this.getLayoutPosition());
            }
        });
    }
}
