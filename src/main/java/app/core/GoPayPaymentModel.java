/*
 * Describes one payment option shown in the widget. It holds a cardType string that
 * PaymentOptionsAdapter maps to a view type, a logo resource, title and promo labels, three flags,
 * an error code, and optional wallet and card details. The public constructor fills only type,
 * logo, title, model type and error code, and leaves the rest null or false. Other combinations
 * come from copy$default. equals and hashCode cover all eleven fields, so two models match only
 * when every field matches.
 */
package app.core;

import com.obvaria.gopay.sdk.widget.paymentMethods.model.PaymentModelType;

import kotlin.jvm.internal.Intrinsics;

public final class GoPayPaymentModel {
    /**
     * Matched exactly and case-sensitively by the adapter's getItemViewType and by
     * PaymentOptionsKt.isSupported. An unrecognised value gets view type 999.
     */
    public final String cardType;
    public final LabelResolver cardTitle;
    /**
     * Drawable resource id; AddCardViewHolder passes it to setImageResource.
     */
    public final int cardLogo;
    public final LabelResolver cardPromoData;
    public final CardDetailInfo cardDetailInfo;
    public final boolean showNewTag;
    public final PaymentModelType paymentModelType;
    /**
     * Plain int code kept with the model and included in equals, hashCode and toString.
     */
    public final int paymentMethodErrorCode;
    public final boolean isDefault;
    public final boolean cardSelection;
    public final WalletInfo walletInfo;

    /**
     * cardType, cardTitle and paymentModelType must be non-null. The other reference fields may be
     * null.
     */
    private GoPayPaymentModel(String cardType, int cardLogo, LabelResolver cardTitle, PaymentModelType paymentModelType, LabelResolver cardPromoData, boolean cardSelection, boolean isDefault, boolean showNewTag, int paymentMethodErrorCode, WalletInfo walletInfo, CardDetailInfo cardDetailInfo) {
        Intrinsics.checkParameterIsNotNull(cardType, "cardType");
        Intrinsics.checkParameterIsNotNull(cardTitle, "cardTitle");
        Intrinsics.checkParameterIsNotNull(paymentModelType, "paymentModelType");
        this.cardType = cardType;
        this.cardLogo = cardLogo;
        this.cardTitle = cardTitle;
        this.paymentModelType = paymentModelType;
        this.cardPromoData = cardPromoData;
        this.cardSelection = cardSelection;
        this.isDefault = isDefault;
        this.showNewTag = showNewTag;
        this.paymentMethodErrorCode = paymentMethodErrorCode;
        this.walletInfo = walletInfo;
        this.cardDetailInfo = cardDetailInfo;
    }

    public GoPayPaymentModel(String cardType, int cardLogo, LabelResolver cardTitle, PaymentModelType paymentModelType, int paymentMethodErrorCode) {
        // Promo, wallet and card details become null, and cardSelection, isDefault and showNewTag
        // become false.
        this(cardType, cardLogo, cardTitle, paymentModelType, null, false, false, false, paymentMethodErrorCode, null, null);
    }

    /**
     * Each set bit in mask keeps the model's own value for one parameter, in declaration order:
     * 0x1 cardType, 0x2 logo, 0x4 title, 0x8 model type, 0x10 promo, 0x20 selection, 0x40
     * isDefault, 0x80 showNewTag, 0x100 error code, 0x200 wallet, 0x400 card detail. Example: mask
     * 0x7DF (every bit but 0x20) with cardSelection true copies everything and changes only the
     * selection.
     */
    public static GoPayPaymentModel copy$default(GoPayPaymentModel model, String cardType, int cardLogo, LabelResolver cardTitle, PaymentModelType paymentModelType, LabelResolver cardPromoData, boolean cardSelection, boolean isDefault, boolean showNewTag, int paymentMethodErrorCode, WalletInfo walletInfo, CardDetailInfo cardDetailInfo, int mask) {
        String newCardType = (mask & 1) != 0 ? model.cardType : cardType;
        int newCardLogo = (mask & 2) != 0 ? model.cardLogo : cardLogo;
        LabelResolver newCardTitle = (mask & 4) != 0 ? model.cardTitle : cardTitle;
        PaymentModelType newPaymentModelType = (mask & 8) != 0 ? model.paymentModelType : paymentModelType;
        LabelResolver newCardPromoData = (mask & 0x10) != 0 ? model.cardPromoData : cardPromoData;
        boolean newCardSelection = (mask & 0x20) != 0 ? model.cardSelection : cardSelection;
        boolean newIsDefault = (mask & 0x40) != 0 ? model.isDefault : isDefault;
        boolean newShowNewTag = (mask & 0x80) != 0 ? model.showNewTag : showNewTag;
        int newErrorCode = (mask & 0x100) != 0 ? model.paymentMethodErrorCode : paymentMethodErrorCode;
        WalletInfo newWalletInfo = (mask & 0x200) != 0 ? model.walletInfo : walletInfo;
        CardDetailInfo newCardDetailInfo = (mask & 0x400) != 0 ? model.cardDetailInfo : cardDetailInfo;
        // The null checks run after merging. A null argument is accepted when its mask bit is set,
        // because the model's value replaces it.
        Intrinsics.checkParameterIsNotNull(newCardType, "cardType");
        Intrinsics.checkParameterIsNotNull(newCardTitle, "cardTitle");
        Intrinsics.checkParameterIsNotNull(newPaymentModelType, "paymentModelType");
        return new GoPayPaymentModel(newCardType, newCardLogo, newCardTitle, newPaymentModelType, newCardPromoData, newCardSelection, newIsDefault, newShowNewTag, newErrorCode, newWalletInfo, newCardDetailInfo);
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof GoPayPaymentModel)) {
                return false;
            }
            GoPayPaymentModel goPayPaymentModel = (GoPayPaymentModel)object;
            // Any single differing field, compared with null-aware areEqual or ==, makes the
            // models unequal.
            if (!Intrinsics.areEqual(this.cardType, goPayPaymentModel.cardType) || this.cardLogo != goPayPaymentModel.cardLogo || !Intrinsics.areEqual(this.cardTitle, goPayPaymentModel.cardTitle) || !Intrinsics.areEqual(this.paymentModelType, goPayPaymentModel.paymentModelType) || !Intrinsics.areEqual(this.cardPromoData, goPayPaymentModel.cardPromoData) || this.cardSelection != goPayPaymentModel.cardSelection || this.isDefault != goPayPaymentModel.isDefault || this.showNewTag != goPayPaymentModel.showNewTag || this.paymentMethodErrorCode != goPayPaymentModel.paymentMethodErrorCode || !Intrinsics.areEqual(this.walletInfo, goPayPaymentModel.walletInfo) || !Intrinsics.areEqual(this.cardDetailInfo, goPayPaymentModel.cardDetailInfo)) return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String type = this.cardType;
        // Starts from type hash * 31 + logo. Each later field is added and then multiplied by 31,
        // and booleans add 1 or 0. The error code is added as-is, and the last field is added with
        // no final multiply. Example: type hash 2 and logo 3 give (2*31+3)*31 = 2015 before the
        // title is added.
        int result = ((type != null ? ((Object)type).hashCode() : 0) * 31 + this.cardLogo) * 31;
        LabelResolver title = this.cardTitle;
        result = ((title != null ? title.hashCode() : 0) + result) * 31;
        PaymentModelType modelType = this.paymentModelType;
        result = ((modelType != null ? modelType.hashCode() : 0) + result) * 31;
        LabelResolver promoData = this.cardPromoData;
        result = ((promoData != null ? promoData.hashCode() : 0) + result) * 31;
        result = ((this.cardSelection ? 1 : 0) + result) * 31;
        result = ((this.isDefault ? 1 : 0) + result) * 31;
        result = ((result + (this.showNewTag ? 1 : 0)) * 31 + this.paymentMethodErrorCode) * 31;
        WalletInfo wallet = this.walletInfo;
        result = ((wallet != null ? wallet.hashCode() : 0) + result) * 31;
        CardDetailInfo detailInfo = this.cardDetailInfo;
        return result + (detailInfo != null ? detailInfo.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "GoPayPaymentModel(cardType=" + this.cardType + ", cardLogo=" + this.cardLogo + ", cardTitle=" + this.cardTitle + ", paymentModelType=" + this.paymentModelType + ", cardPromoData=" + this.cardPromoData + ", cardSelection=" + this.cardSelection + ", isDefault=" + this.isDefault + ", showNewTag=" + this.showNewTag + ", paymentMethodErrorCode=" + this.paymentMethodErrorCode + ", walletInfo=" + this.walletInfo + ", cardDetailInfo=" + this.cardDetailInfo + ")";
    }
}
