/*
 * Binds a payment option row that may carry a call to action. The parent holder's shared binding
 * runs first, then the option's error code picks an extra state: a plain row click for -1, a link
 * button for 9, a loading state for 10, and an unable-to-load message with a retry button for 11.
 * The listener given at construction serves each branch that reacts to taps.
 */
package app.core;

import android.support.v4.content.ContextCompat;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentWidgetCtaViewHolder extends PaymentWidgetViewHolder {
  private final Function1<GoPayPaymentModel, Unit> listener;

  public PaymentWidgetCtaViewHolder(View view, Function1<? super GoPayPaymentModel, Unit> function1) {
    super(view);
    Intrinsics.checkNotNullParameter(view, "itemView");
    Intrinsics.checkNotNullParameter(function1, "onItemSelectListener");
    this.listener = (Function1<GoPayPaymentModel, Unit>) function1;
  }

  @Override
  public final void bind(GoPayPaymentModel paymentOptionModel, boolean z) {
    Intrinsics.checkNotNullParameter(paymentOptionModel, "data");
    // Must run first, because the branches below override visibility that the parent sets, such as
    // the selector and the second details row.
    super.bind(paymentOptionModel, z);
    int paymentMethodErrorCode = paymentOptionModel.paymentMethodErrorCode;
    if (paymentMethodErrorCode == -1) {
      Function1<GoPayPaymentModel, Unit> function1 = this.listener;
      Intrinsics.checkNotNullParameter(function1, "listener");
      Intrinsics.checkNotNullParameter(paymentOptionModel, "item");
      // Only this branch sets a row click listener. The other branches leave whatever listener the
      // row already has.
      this.itemView.setOnClickListener(new ItemClickListener(function1, paymentOptionModel));
    } else if (paymentMethodErrorCode == 9) {
      setButton(com.obvaria.app.kilatrewrite.R.string.go_pay_widget_paylah_link_cta, this.listener, paymentOptionModel);
    } else if (paymentMethodErrorCode == 10) {
      AppImageView appImageView = (AppImageView) this.itemView.findViewById(com.obrivia.app.R.id.payment_widget_card_selector);
      Intrinsics.checkNotNullExpressionValue(appImageView, "payment_widget_card_selector");
      // The selector is hidden in favour of the spinner, even if the parent bind just showed it.
      ViewUtils.hide(appImageView);
      ProgressBar progressBar = (ProgressBar) this.itemView.findViewById(com.obrivia.app.R.id.payment_widget_option_status_loading);
      Intrinsics.checkNotNullExpressionValue(progressBar, "payment_widget_option_status_loading");
      ViewUtils.show(progressBar);
      this.itemView.getContext();
      setSubtitle("Processing");
    } else if (paymentMethodErrorCode == 11) {
      BaseCardView2 cardDetailsRowView = (BaseCardView2) this.itemView.findViewById(com.obrivia.app.R.id.card_details_second_row);
      Intrinsics.checkNotNullExpressionValue(cardDetailsRowView, "itemView.card_details_second_row");
      // Shown here because the parent hides this row when the option has no promo data.
      ViewUtils.show(cardDetailsRowView);
      TextView textView = (TextView) this.itemView.findViewById(com.obrivia.app.R.id.txt_payment_widget_subtitle);
      ViewUtils.show(textView);
      textView.setText(textView.getContext().getText(com.obvaria.app.kilatrewrite.R.string.go_pay_widget_paylah_unable_to_load_status));
      textView.setTextColor(ContextCompat.getColor(textView.getContext(), com.obvaria.asphalt.R.color.asphalt_red_50));
      setButton(com.obvaria.app.kilatrewrite.R.string.go_pay_widget_retry, this.listener, paymentOptionModel);
    }
  }
}
