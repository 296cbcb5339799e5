package app.core;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * View side of the transfer success notch: promo rows, the add-to-contact action and the payment
 * method row.
 */
public interface GoPayTransferSuccessView {
  void showDiscount(@NotNull String discount);

  void hidePromoDetails();

  void showDiscountPromo(@NotNull String amount);

  void showVoucherPromo(@NotNull String amount);

  void showCashbackPromo(@NotNull String amount);

  void clearPromo();

  boolean hasContactsPermission();

  void showAddToContact();

  void hideAddToContact();

  /**
   * ModelCallable calls this with the model's recipient number and returns its result.
   */
  boolean contactExists(@NotNull String number);

  void addToContact(@NotNull String number);

  void showPaymentIcon(int resId);

  void hidePaymentWidget();

  @Nullable
  PaymentMethod3 createPaymentDetail();
}
