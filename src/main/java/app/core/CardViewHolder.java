/*
 * Binds a saved-card row. It runs the parent bind, makes the whole row report this model to the
 * selection callback, then picks one of two title layouts. If the model's title label resolves to
 * empty text, the masked card number becomes the title and the error description, error dot and
 * subtitle are hidden. Otherwise the resolved label is the title and the masked number goes into
 * the subtitle. Both branches accept a missing cardDetailInfo by passing null to the masking
 * helper.
 */
package app.core;

import afu.plume.RegexUtil;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CardViewHolder
extends PaymentWidgetViewHolder {
    /**
     * Selection callback, cast from the wildcard constructor parameter so it can be handed to
     * ItemClickListener.
     */
    private final Function1<GoPayPaymentModel, Unit> listener;

    public CardViewHolder(View itemView, Function1<? super GoPayPaymentModel, Unit> onItemSelectListener) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        Intrinsics.checkParameterIsNotNull(onItemSelectListener, "onItemSelectListener");
        this.listener = (Function1<GoPayPaymentModel, Unit>) onItemSelectListener;
    }

    @Override
    public final void bind(GoPayPaymentModel goPayPaymentModel, boolean showDivider) {
        Intrinsics.checkParameterIsNotNull(goPayPaymentModel, "item");
        // The parent bind runs first, so the card-specific text and visibility set below are
        // applied after it.
        super.bind(goPayPaymentModel, showDivider);
        Function1<GoPayPaymentModel, Unit> listener = this.listener;
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        Intrinsics.checkParameterIsNotNull(goPayPaymentModel, "item");
        // The click listener is replaced on every bind, so a recycled view reports the model it
        // shows now, not the one from its earlier position.
        this.itemView.setOnClickListener(new ItemClickListener(listener, goPayPaymentModel));
        LabelResolver labelResolver = goPayPaymentModel.cardTitle;
        // 8 is View.GONE. The empty-title branch uses it to hide three views.
        int visibility = 8;
        View view = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        Resources resources = view.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "itemView.resources");
        // The title label is resolved against the item view's resources. Empty text selects the
        // layout that uses the number as the title.
        if (StringUtils.isEmpty(labelResolver.resolveLabel(resources))) {
            View titleParent = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(titleParent, "itemView");
            TextView titleView = (TextView)titleParent.findViewById(com.obrivia.app.R.id.txt_payment_widget_title);
            Intrinsics.checkExpressionValueIsNotNull(titleView, "itemView.txt_payment_widget_title");
            CardDetailInfo cardDetailInfo = goPayPaymentModel.cardDetailInfo;
            // The credential number is passed to the masking helper, or null when the model has no
            // card detail.
            titleView.setText(RegexUtil.maskCardNumber(cardDetailInfo != null ? cardDetailInfo.cardCredentialNumber : null));
            // The error description, error dot and subtitle all take the GONE value held in
            // visibility, so only the masked number shows as text.
            View errorParent = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(errorParent, "itemView");
            TextView errorDescriptionView = (TextView)errorParent.findViewById(com.obrivia.app.R.id.txt_payment_widget_error_description);
            Intrinsics.checkExpressionValueIsNotNull(errorDescriptionView, "itemView.txt_payment_widget_error_description");
            View errorDescription = errorDescriptionView;
            Intrinsics.checkParameterIsNotNull(errorDescription, "$this$gone");
            errorDescription.setVisibility(visibility);
            View dotParent = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(dotParent, "itemView");
            TextView errorDotView = (TextView)dotParent.findViewById(com.obrivia.app.R.id.txt_payment_widget_pay_error_dot);
            Intrinsics.checkExpressionValueIsNotNull(errorDotView, "itemView.txt_payment_widget_pay_error_dot");
            View errorDot = errorDotView;
            Intrinsics.checkParameterIsNotNull(errorDot, "$this$gone");
            errorDot.setVisibility(visibility);
            View subtitleParent = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(subtitleParent, "itemView");
            TextView subtitleView = (TextView)subtitleParent.findViewById(com.obrivia.app.R.id.txt_payment_widget_subtitle);
            Intrinsics.checkExpressionValueIsNotNull(subtitleView, "itemView.txt_payment_widget_subtitle");
            View subtitle = subtitleView;
            Intrinsics.checkParameterIsNotNull(subtitle, "$this$gone");
            subtitle.setVisibility(visibility);
        } else {
            // A non-empty label: the resolved text becomes the title and the masked number moves
            // to the subtitle.
            View titleParent = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(titleParent, "itemView");
            TextView titleView = (TextView)titleParent.findViewById(com.obrivia.app.R.id.txt_payment_widget_title);
            Intrinsics.checkExpressionValueIsNotNull(titleView, "itemView.txt_payment_widget_title");
            LabelResolver title = goPayPaymentModel.cardTitle;
            View resourcesParent = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(resourcesParent, "itemView");
            Resources titleResources = resourcesParent.getResources();
            Intrinsics.checkExpressionValueIsNotNull(titleResources, "itemView.resources");
            titleView.setText(title.resolveLabel(titleResources));
            String cardNumber = null;
            CardDetailInfo cardDetailInfo = goPayPaymentModel.cardDetailInfo;
            if (cardDetailInfo != null) {
                cardNumber = cardDetailInfo.cardCredentialNumber;
            }
            // cardNumber stays null when cardDetailInfo is absent, the same case as in the other
            // branch.
            this.setSubtitle(RegexUtil.maskCardNumber(cardNumber));
        }
        if (goPayPaymentModel.cardDetailInfo != null) {
            visibility = 0;
        }
    }
}
