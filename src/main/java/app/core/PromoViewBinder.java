package app.core;

import com.obvaria.gopay.sdk.widget.network.response.PaymentOption;
import com.obvaria.gopay.sdk.widget.v2.model.Price;
import com.obvaria.gopay.sdk.widget.v2.model.PriceModel;
import com.obvaria.gopay.sdk.widget.v2.model.PromoDetails;

public final class PromoViewBinder {
    private OnOptionSelectListener view;

    public PromoViewBinder(OnOptionSelectListener view) {
        this.view = view;
    }

    public void applyPromo(PriceModel priceModel, PaymentOption currentPaymentOption) {
        // True when a promo exists but is not yet applied, or when the payment option type is
        // anything other than "NOT_SET", including a null type.
        boolean canShowPromo = (priceModel.promoDetails == null ? false : !priceModel.promoDetails.applied) || !"NOT_SET".equals(currentPaymentOption.type);
        if (canShowPromo) {

            if (priceModel.promoDetails != null) {
                String errorMsg = priceModel.promoDetails.shortDescription;
                boolean isGoPay = PaymentWidgetUtils.Companion.isGoPayMethod(currentPaymentOption);
                Number discount = null;
                PromoDetails discountDetails = priceModel.promoDetails;
                // Discount stays null unless the promo is applied; the GoPay or the other
                // price is chosen by the current payment method.
                if (discountDetails != null && discountDetails.applied) {
                    Price price = isGoPay ? discountDetails.gopayPrice : discountDetails.cashPrice;
                    if (price != null) {
                        discount = price.discount;
                    }
                }
                boolean isGoPayForCashback = PaymentWidgetUtils.Companion.isGoPayMethod(currentPaymentOption);
                Number cashback = null;
                PromoDetails cashbackDetails = priceModel.promoDetails;
                if (cashbackDetails != null && cashbackDetails.applied) {
                    Price price = isGoPayForCashback ? cashbackDetails.gopayPrice : cashbackDetails.cashPrice;
                    if (price != null) {
                        cashback = price.cashback;
                    }
                }
                if (priceModel.promoDetails.applied) {
                    // An applied promo with no discount and no cashback (both null or 0) goes
                    // to onAddCard; any non-zero amount shows the short description through
                    // onError.
                    if ((discount == null || 0L == discount.longValue()) && (cashback == null || 0L == cashback.longValue())) {
                        view.onAddCard();
                    } else {
                        view.onError(errorMsg);
                    }
                } else {
                    view.onCancel();
                }
            } else {
                view.onAddCard();
            }
        } else {
            view.onAddCard();
        }

    }
}
