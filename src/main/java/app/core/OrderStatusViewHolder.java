/*
 * View holder for an order status row. It looks up the order number text, the amount text and the
 * success-or-error icon once at construction. It keeps these views together with a price formatter
 * and a currency code for whatever code binds the row. setStatusIcon swaps the icon's drawable,
 * resolving it through the row's resources and its context theme so that theme attributes inside
 * the drawable resolve.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public final class OrderStatusViewHolder extends RecyclerView.ViewHolder {
    final PriceFormatter2 priceFormatter;
    final String currencyCode;
    final TextView orderNumberView;
    final TextView amountView;
    final ImageView statusIcon;

    /**
     * The ViewGroup passed in is the row itself. Each lookup must find a view, since the checks
     * throw on null, and the casts throw if a view has the wrong type.
     */
    public OrderStatusViewHolder(ViewGroup viewGroup, PriceFormatter2 priceFormatter, String currencyCode) {
        super(viewGroup);
        Intrinsics.checkNotNullParameter(viewGroup, "itemView");
        Intrinsics.checkNotNullParameter(priceFormatter, "priceFormatter");
        Intrinsics.checkNotNullParameter(currencyCode, "currencyCode");
        this.priceFormatter = priceFormatter;
        this.currencyCode = currencyCode;
        View view = viewGroup.findViewById(com.obrivia.app.R.id.tv_order_number);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.tv_order_number)");
        this.orderNumberView = (TextView) view;
        view = viewGroup.findViewById(com.obrivia.app.R.id.tv_amount);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.tv_amount)");
        this.amountView = (TextView) view;
        view = viewGroup.findViewById(com.obrivia.app.R.id.iv_success_or_error);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.iv_success_or_error)");
        this.statusIcon = (ImageView) view;
    }

    /**
     * drawableRes must be a drawable resource id; it is fetched fresh on each call rather than
     * cached.
     */
    final void setStatusIcon(int drawableRes) {
        ImageView imageView = this.statusIcon;
        View view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        Resources resources = view.getResources();
        view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
        imageView.setImageDrawable(android.support.v4.content.res.ResourcesCompat.getDrawable(resources, drawableRes, context.getTheme()));
    }
}
