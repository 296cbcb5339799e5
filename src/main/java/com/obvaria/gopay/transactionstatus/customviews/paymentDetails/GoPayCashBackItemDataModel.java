/*
 * Builds the cashback line of a payment-details view from three parts: the localized message
 * resource filled with the cashback text, a span range meant to cover that text, and a style that
 * colors it. The range is computed from a fixed English literal rather than from the resolved
 * message, so the resource must place its placeholder at the same position. Equality, hashing and
 * toString use the context, the cashback text and the style.
 */
package com.obvaria.gopay.transactionstatus.customviews.paymentDetails;

import android.content.Context;

import com.obvaria.asphalt.R;

import kotlin.jvm.internal.Intrinsics;
import app.core.StringUtils;

public final class GoPayCashBackItemDataModel extends GoPaySpannableItemDataModel {
    private final String cashBackString;
    private final GoPaySpannableTextStyle cashBackTitleTextStyle;
    private final Context context;

    public GoPayCashBackItemDataModel(final Context context, final String s) {
        // Mask 126 leaves bit 1 clear, so orange is kept as the span color. Span font, span style,
        // description color and description font take their defaults.
        this(context, s, new GoPaySpannableTextStyle(R.color.asphalt_orange_40, 0, 0, 0, 0, 126));
    }

    private GoPayCashBackItemDataModel(final Context context, final String cashBackString, final GoPaySpannableTextStyle cashBackTitleTextStyle) {
        // The span covers the cashback amount inserted at the placeholder of the message.
        super(context.getResources().getString(com.obvaria.app.kilatrewrite.R.string.go_pay_payment_cashback_received_message, cashBackString), StringUtils.indexOf((CharSequence)"%s cashback added to your GoPay", "%", 0, false, 6), StringUtils.indexOf((CharSequence)"%s cashback added to your GoPay", "%", 0, false, 6) + cashBackString.length(), cashBackTitleTextStyle);
        // These checks run only after super(...), which already dereferences context and
        // cashBackString, so a null there fails earlier with a plain NullPointerException.
        Intrinsics.checkNotNullParameter(context,"context");
        Intrinsics.checkNotNullParameter(cashBackString,"cashBackString");
        Intrinsics.checkNotNullParameter(cashBackTitleTextStyle,"cashBackTitleTextStyle");
        this.context = context;
        this.cashBackString = cashBackString;
        this.cashBackTitleTextStyle = cashBackTitleTextStyle;
    }

    @Override
    public final boolean equals(final Object tmp) {
        if (this != tmp) {
            if (!(tmp instanceof GoPayCashBackItemDataModel)) {
                return false;
            }

            final GoPayCashBackItemDataModel goPayCashBackItemDataModel = (GoPayCashBackItemDataModel)tmp;
            // Contexts are compared with Context.equals, so the same text and style from two
            // contexts match only if that call says they are equal.
            if (!Intrinsics.areEqual(this.context, goPayCashBackItemDataModel.context) || !Intrinsics.areEqual(this.cashBackString, goPayCashBackItemDataModel.cashBackString) || !Intrinsics.areEqual(this.cashBackTitleTextStyle, goPayCashBackItemDataModel.cashBackTitleTextStyle)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        final Context context = this.context;
        int hashCode = 0;
        int hashCode2;
        if (context != null) {
            hashCode2 = context.hashCode();
        }
        else {
            hashCode2 = 0;
        }
        final int n = hashCode2 * 31;
        final String cashBackString = this.cashBackString;
        int hashCode3;
        if (cashBackString != null) {
            hashCode3 = cashBackString.hashCode();
        }
        else {
            hashCode3 = 0;
        }
        final Object cashBackTitleTextStyle = this.cashBackTitleTextStyle;
        if (cashBackTitleTextStyle != null) {
            hashCode = cashBackTitleTextStyle.hashCode();
        }
        // Combined with multiplier 31, with null fields counted as 0.
        return (n + hashCode3) * 31 + hashCode;
    }

    @Override
    public final String toString() {
        return new StringBuilder("GoPayCashBackItemDataModel(context=").append(this.context).append(", cashBackString=").append(this.cashBackString).append(", cashBackTitleTextStyle=").append(this.cashBackTitleTextStyle).append(")").toString();
    }
}
