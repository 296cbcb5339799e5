package com.obvaria.conversations.utils;

import com.obvaria.gopay.sdk.widget.network.response.PaymentOption;
import com.obvaria.gopay.sdk.widget.v2.model.Price;
import com.obvaria.gopay.sdk.widget.v2.model.PriceModel;
import com.obvaria.gopay.sdk.widget.v2.model.PromoDetails;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.core.ContactsStore;
import app.core.OnOptionSelectListener;
import app.core.PayLaterHomeTilePresenter;
import app.core.PaymentWidgetUtils;
import app.core.RemoteConfigService;
import app.core.ResponseHolder;
import app.core.SubscriptionBag;

public final class ConversationsConstants {
    private ContactsStore goPaySdk;
    private PayLaterHomeTilePresenter payLaterSdk;
    private RemoteConfigService remoteConfigService;
    private String appType;
    private List<String> allAppTypes;
    private List<String> gojekOnlyAppTypes;
    public SubscriptionBag promoBadge;

    public ConversationsConstants() {}

    /**
     * Only this constructor fills the fields; after the no-argument constructor,
     * refreshBalanceConfig throws NullPointerException on allAppTypes.
     */
    public ConversationsConstants(ContactsStore goPaySdk, PayLaterHomeTilePresenter payLaterSdk,
            RemoteConfigService remoteConfigService, String appType) {
        this.goPaySdk = goPaySdk;
        this.payLaterSdk = payLaterSdk;
        this.remoteConfigService = remoteConfigService;
        this.appType = appType;
        promoBadge = new SubscriptionBag();
        allAppTypes = Arrays.asList("Gojek", "Get");
        gojekOnlyAppTypes = Collections.singletonList("Gojek");
    }

    public void refreshBalanceConfig() {
        if (allAppTypes.contains(appType)) {
            // Polling interval comes from remote config, falling back to 10 when the key is
            // absent; the returned subscription is kept in promoBadge.
            promoBadge.add(goPaySdk.refreshBalance(remoteConfigService.firebaseConfig.config.getInt("pay_config_balance_api_interval", 10), new ResponseHolder().callback));
        }
        // The pay-later fetch runs only for "Gojek", and only after the use case reports the user
        // can use it.
        if (gojekOnlyAppTypes.contains(appType) && payLaterSdk.canUserUsePayLaterUseCase.execute(false)) {
            payLaterSdk.fetchUser(null, null);
        }
    }

    public enum ConversationsReadReceiptState {
        /**
         * The int values are fixed per state, so code holding these numbers depends on them
         * staying unchanged.
         */
        PENDING(0), SENT(1), READ(2), FAILED(3);
        private final int value;

        ConversationsReadReceiptState(int value) {
            this.value = value;
        }

        public final int getValue() {
            return value;
        }
    }

    public static final class PromoViewBinder {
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
                    boolean isGoPay = PaymentWidgetUtils.isGoPayMethod(currentPaymentOption);
                    Number discount = null;
                    PromoDetails discountDetails = priceModel.promoDetails;
                    // Discount stays null unless the promo is applied; the GoPay or the other
                    // price is chosen by the current payment method.
                    if (discountDetails != null && discountDetails.applied) {
                        Price price = isGoPay ? discountDetails.goPayPrice : discountDetails.otherPrice;
                        if (price != null) {
                            discount = price.discount;
                        }
                    }
                    boolean isGoPayForCashback = PaymentWidgetUtils.isGoPayMethod(currentPaymentOption);
                    Number cashback = null;
                    PromoDetails cashbackDetails = priceModel.promoDetails;
                    if (cashbackDetails != null && cashbackDetails.applied) {
                        Price price = isGoPayForCashback ? cashbackDetails.goPayPrice : cashbackDetails.otherPrice;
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
}
