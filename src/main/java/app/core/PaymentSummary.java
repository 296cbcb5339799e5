/*
 * Indexes the payment methods of a price estimate by their integer payment type and answers
 * per-method questions about balances, cash top-ups and delivery fee differences. The constructor
 * builds the map once, and every query then reads it with PaymentMode values as keys. The GoPay
 * and PayLater queries return null when that method is absent from the map. The three get...Method
 * accessors instead fall back to a fresh PaymentMethodResponse built from the type. Nested holder
 * classes carry a Context or a Space view for card display.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.widget.Space;

import com.obvaria.food.common.PaymentMode;
import com.obvaria.food.network.response.PaymentMethodResponse;
import com.obvaria.food.network.response.PriceEstimateResponse;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentSummary {

  public static final class EmptyMarker {}

  public final PriceEstimateResponse priceEstimate;
  /**
   * Public and not final, so callers may replace it; every query below reads whichever map is
   * current.
   */
  public Map<Integer, PaymentMethodResponse> paymentMethodsByType;

  public final boolean hasPaidInCash(int paymentType) {
    // Cash itself never counts as paid in cash. For any other type, true needs a positive balance
    // and a positive amountPaidInCash; e.g. balance 5000 with amountPaidInCash 2000 gives true,
    // while balance 0 gives false. Because hasBalance already requires the key, the containsKey
    // branch here always finds it.
    return paymentType != PaymentMode.CASH.getValue() && this.hasBalance(paymentType) && 0.0 < (this.paymentMethodsByType.containsKey(paymentType) ? MapsKt.getValue(this.paymentMethodsByType, paymentType).amountPaidInCash : 0.0);
  }

  public final boolean hasBalance(int paymentType) {
    // A missing type counts as having no balance instead of raising.
    return this.paymentMethodsByType.containsKey(paymentType) && 0.0 < MapsKt.getValue(this.paymentMethodsByType, paymentType).balance;
  }

  public final PaymentMethodResponse getGoPayMethod() {
    // An absent type yields a new response built only from the type, so callers never get null but
    // may read values that came from no server response.
    return paymentMethodsByType.containsKey(PaymentMode.GO_PAY.getValue())
            ? MapsKt.getValue(this.paymentMethodsByType, PaymentMode.GO_PAY.getValue())
            : new PaymentMethodResponse(PaymentMode.GO_PAY.getValue());
  }

  public final PaymentMethodResponse getPayLaterMethod() {
    return this.paymentMethodsByType.containsKey(PaymentMode.PAY_LATER.getValue())
            ? MapsKt.getValue(this.paymentMethodsByType, PaymentMode.PAY_LATER.getValue())
            : new PaymentMethodResponse(PaymentMode.PAY_LATER.getValue());
  }

  public final PaymentMethodResponse getCashMethod() {
    return this.paymentMethodsByType.containsKey(PaymentMode.CASH.getValue())
            ? MapsKt.getValue(this.paymentMethodsByType, PaymentMode.CASH.getValue())
            : new PaymentMethodResponse(PaymentMode.CASH.getValue());
  }

  // Cash delivery fee minus the GoPay one; null when GoPay is not offered.
  public final Double goPayDeliveryFeeDelta(FeatureConfig featureConfig) {
    Intrinsics.checkNotNullParameter(featureConfig, "featureConfig");
    if (!this.paymentMethodsByType.containsKey(PaymentMode.GO_PAY.getValue())) {
      return null;
    }
    // Cash is read through getCashMethod, so if the estimate has no cash entry, the fallback
    // response built from the type alone supplies the fee.
    PaymentMethodResponse cashMethod = this.getCashMethod();
    // The feature flag picks the effective or the final fee, and the same choice is applied to
    // both methods so the subtraction compares like with like; e.g. cash 12000 and GoPay 9000 give
    // 3000, and a negative result means GoPay costs more.
    double cashFee = featureConfig.isEffectiveDeliveryFeeEnabled() ? cashMethod.effectiveFinalDeliveryFee : cashMethod.finalDeliveryFee;
    PaymentMethodResponse goPayMethod = this.getGoPayMethod();
    return cashFee - (featureConfig.isEffectiveDeliveryFeeEnabled() ? goPayMethod.effectiveFinalDeliveryFee : goPayMethod.finalDeliveryFee);
  }

  // Cash delivery fee minus the PayLater one; null when PayLater is not offered.
  public final Double payLaterDeliveryFeeDelta(FeatureConfig featureConfig) {
    Intrinsics.checkNotNullParameter(featureConfig, "featureConfig");
    if (!this.paymentMethodsByType.containsKey(PaymentMode.PAY_LATER.getValue())) {
      return null;
    }
    PaymentMethodResponse cashMethod = this.getCashMethod();
    double cashFee = featureConfig.isEffectiveDeliveryFeeEnabled() ? cashMethod.effectiveFinalDeliveryFee : cashMethod.finalDeliveryFee;
    PaymentMethodResponse payLaterMethod = this.getPayLaterMethod();
    return cashFee - (featureConfig.isEffectiveDeliveryFeeEnabled() ? payLaterMethod.effectiveFinalDeliveryFee : payLaterMethod.finalDeliveryFee);
  }

  public final Double goPayBalance() {
    return !this.paymentMethodsByType.containsKey(PaymentMode.GO_PAY.getValue()) ? null : this.getGoPayMethod().balance;
  }

  public final Double payLaterBalance() {
    return !this.paymentMethodsByType.containsKey(PaymentMode.PAY_LATER.getValue()) ? null : this.getPayLaterMethod().balance;
  }

  public final String goPayStatus() {
    // amountPaidInCash is checked before balance: no cash top-up gives Sufficient, otherwise a
    // zero balance gives Zero and a positive one Insufficient; e.g. amountPaidInCash 1500 with
    // balance 0 gives Zero.
    return !this.paymentMethodsByType.containsKey(PaymentMode.GO_PAY.getValue()) ? null : this.getGoPayMethod().amountPaidInCash == 0.0 ? "Sufficient" : this.getGoPayMethod().balance == 0.0 ? "Zero" : "Insufficient";
  }

  public final Boolean goPayNotPaidInCash() {
    // The lookup passes the stored method's own paymentType, which equals the GoPay key because
    // the constructor keys each method by its own type.
    return !this.paymentMethodsByType.containsKey(PaymentMode.GO_PAY.getValue()) ? null : !this.hasPaidInCash(this.getGoPayMethod().paymentType);
  }

  public final Boolean payLaterNotPaidInCash() {
    return !this.paymentMethodsByType.containsKey(PaymentMode.PAY_LATER.getValue()) ? null : !this.hasPaidInCash(this.getPayLaterMethod().paymentType);
  }

  public PaymentSummary(PriceEstimateResponse priceEstimateResponse) {
    Intrinsics.checkNotNullParameter(priceEstimateResponse, "priceEstimateResponse");
    this.priceEstimate = priceEstimateResponse;
    Map<Integer, PaymentMethodResponse> methodsByType = new LinkedHashMap<>();
    // A duplicate paymentType replaces the earlier entry but keeps the key's first position in the
    // LinkedHashMap order.
    for (PaymentMethodResponse paymentMethodResponse : this.priceEstimate.paymentMethodRespons) {
      methodsByType.put(paymentMethodResponse.paymentType, paymentMethodResponse);
    }
    this.paymentMethodsByType = methodsByType;
  }


  public static final class ResourceContextHolder {
    public final Context context;

    public ResourceContextHolder(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      this.context = context;
    }
  }

  /**
   * A card holder whose item view is an empty Space; bind only rejects a null card and otherwise
   * leaves the Space unchanged.
   */
  public static final class SpaceHolder implements CardHolderContract {

    private final View view;

    @Override
    public final View getItemView() {
      return this.view;
    }

    @Override
    public final void bind(ProductCard card, int position, boolean isLast) {
      Intrinsics.checkNotNullParameter(card, "card");
    }

    public SpaceHolder(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      this.view = new Space(context);
    }
  }

  public static final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      this.context = context;
    }
  }
  public static final class PlaceholderMarker {

  }

}
