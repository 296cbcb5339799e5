/*
 * Binds one payment option row: logo, title, optional voucher description, primary and new tags,
 * an optional selection marker, and then logo alignment based on the row's height. Each optional
 * view is explicitly shown or hidden on every bind, so a recycled row carries no state from its
 * previous option. The exception is the selector, which is touched only when selection is enabled.
 * Logo alignment needs a measured height, so it runs either at once or from a one-shot layout
 * listener. onLayoutChanged separately toggles the divider based on the row's position in the
 * list.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.view.ViewCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public class PaymentWidgetViewHolder extends PaymentWidgetViewHolder2 {
  public PaymentWidgetViewHolder(View view) {
    super(view);
    Intrinsics.checkNotNullParameter(view, "itemView");
  }

  @Override
  public void bind(GoPayPaymentModel paymentOptionModel, boolean z) {
    Unit unit;
    int i;
    Intrinsics.checkNotNullParameter(paymentOptionModel, "data");
    ((AppImageView) this.itemView.findViewById(com.obrivia.app.R.id.img_payment_widget_logo)).setImageResource(paymentOptionModel.cardLogo);
    setTitle(paymentOptionModel.cardTitle);
    LabelResolver voucherText = paymentOptionModel.cardPromoData;
    if (voucherText != null) {
      BaseCardView2 cardDetailsRowView = (BaseCardView2) this.itemView.findViewById(com.obrivia.app.R.id.card_details_second_row);
      Intrinsics.checkNotNullExpressionValue(cardDetailsRowView, "itemView.card_details_second_row");
      // The second row is shown for a voucher and hidden below when there is no promo data.
      ViewUtils.show(cardDetailsRowView);
      TextView textView = (TextView) this.itemView.findViewById(com.obrivia.app.R.id.txt_payment_widget_voucher_description);
      Context context = textView.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "context");
      Resources resources = context.getResources();
      Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
      textView.setText(voucherText.resolveLabel(resources));
      ViewUtils.show(textView);
      unit = Unit.INSTANCE;
    } else {
      unit = null;
    }
    // unit is null only when there was no promo data, so this hides the voucher text and second
    // row that the branch above would otherwise show.
    if (unit == null) {
      TextView textView2 = (TextView) this.itemView.findViewById(com.obrivia.app.R.id.txt_payment_widget_voucher_description);
      Intrinsics.checkNotNullExpressionValue(textView2, "itemView.txt_payment_widget_voucher_description");
      ViewUtils.hide(textView2);
      BaseCardView2 cardDetailsRowView2 = (BaseCardView2) this.itemView.findViewById(com.obrivia.app.R.id.card_details_second_row);
      Intrinsics.checkNotNullExpressionValue(cardDetailsRowView2, "itemView.card_details_second_row");
      ViewUtils.hide(cardDetailsRowView2);
    }
    boolean isDefault = paymentOptionModel.isDefault;
    TextView textView3 = (TextView) this.itemView.findViewById(com.obrivia.app.R.id.txt_payment_widget_primary_tag);
    if (isDefault) {
      ViewUtils.show(textView3);
    } else {
      ViewUtils.hide(textView3);
    }
    // z enables selection mode. When it is false, the selector and the selected field keep
    // whatever an earlier bind left.
    if (z) {
      boolean selected = paymentOptionModel.cardSelection;
      AppImageView appImageView = (AppImageView) this.itemView.findViewById(com.obrivia.app.R.id.payment_widget_card_selector);
      ViewUtils.show(appImageView);
      AppImageView appImageView2 = (AppImageView) this.itemView.findViewById(com.obrivia.app.R.id.payment_widget_card_selector);
      if (selected) {
        i = com.obvaria.app.kilatrewrite.R.drawable.ic_go_pay_selected_method;
      } else {
        i = com.obvaria.app.kilatrewrite.R.drawable.ic_go_pay_unselected_method;
      }
      appImageView2.setImageResource(i);
      // Mirrors the model's selection into the holder's inherited selected field, matching the
      // drawable chosen above.
      this.selected = selected;
    }
    // The new tag is shown when the option asks for it and hidden otherwise.
    if (paymentOptionModel.showNewTag) {
      TextView textView4 = (TextView) this.itemView.findViewById(com.obrivia.app.R.id.txt_payment_widget_new_tag);
      Intrinsics.checkNotNullExpressionValue(textView4, "itemView.txt_payment_widget_new_tag");
      ViewUtils.show(textView4);
    } else {
      TextView textView5 = (TextView) this.itemView.findViewById(com.obrivia.app.R.id.txt_payment_widget_new_tag);
      Intrinsics.checkNotNullExpressionValue(textView5, "itemView.txt_payment_widget_new_tag");
      ViewUtils.hide(textView5);
    }
    View view = this.itemView;
    Intrinsics.checkNotNullExpressionValue(view, "itemView");
    // The logo alignment depends on the measured height, so wait for a layout pass if needed.
    if (!ViewCompat.isLaidOut(view) || view.isLayoutRequested()) {
      final PaymentWidgetViewHolder paymentWidgetViewHolder = this;
      view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
        @Override
        public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
          // Removed first so the listener runs only once, on the first layout after this bind,
          // rather than on every later layout.
          view.removeOnLayoutChangeListener(this);
          float height = (float) paymentWidgetViewHolder.itemView.getHeight();
          View view2 = paymentWidgetViewHolder.itemView;
          Intrinsics.checkNotNullExpressionValue(view2, "itemView");
          Resources resources = view2.getResources();
          Intrinsics.checkNotNullExpressionValue(resources, "itemView.resources");
          // 72dp is converted to pixels using the display density. At density 2.0 that is 144px,
          // so a 150px row aligns the logo to the title and a 140px row centers it.
          if (height > TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72.0f, resources.getDisplayMetrics())) {
            paymentWidgetViewHolder.alignLogoToTitle();
          } else {
            paymentWidgetViewHolder.alignLogoToCenter();
          }
        }
      });
      return;
    }
    // The row is already laid out with no pending request, so the current height is final and the
    // same 72dp test runs at once.
    float f = (float) this.itemView.getHeight();
    View view2 = this.itemView;
    Intrinsics.checkNotNullExpressionValue(view2, "itemView");
    Resources resources = view2.getResources();
    Intrinsics.checkNotNullExpressionValue(resources, "itemView.resources");
    if (f > TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72.0f, resources.getDisplayMetrics())) {
      alignLogoToTitle();
    } else {
      alignLogoToCenter();
    }
  }

  /**
   * Takes the row's position and the list size, and shows the divider on every row except the
   * last.
   */
  @Override
  public final void onLayoutChanged(int position, int itemCount) {
    // position equal to itemCount - 1 means the last position, which gets no divider; e.g. position 4 of itemCount 5 hides it.
    if (position == itemCount - 1) {
      View view = this.itemView;
      Intrinsics.checkNotNullExpressionValue(view, "itemView");
      View findViewById = view.findViewById(com.obrivia.app.R.id.payment_widget_card_divider);
      Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.payment_widget_card_divider");
      ViewUtils.hide(findViewById);
    } else {
      View view2 = this.itemView;
      Intrinsics.checkNotNullExpressionValue(view2, "itemView");
      View findViewById = view2.findViewById(com.obrivia.app.R.id.payment_widget_card_divider);
      Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.payment_widget_card_divider");
      // Shown explicitly because a holder reused from the last position would still have its
      // divider hidden.
      ViewUtils.show(findViewById);
    }
  }
}
