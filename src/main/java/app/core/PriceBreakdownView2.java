/*
 * Price-breakdown panel with a loading state and a loaded state. hideShimmer puts the panel into
 * loading: it shows the total-price shimmer, starts shimmer on the delivery-fee and estimate rows,
 * and hides the charge and discount rows and all wallet and cash rows. bind leaves loading for the
 * total: it hides the total shimmer, fills and shows the wallet rows, and shows the cash rows only
 * when the breakdown has a cash option. Child views are looked up by id through findCachedView and
 * reused afterwards.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvaria.asphalt.indicators.AsphaltShimmer;
import com.obrivia.app.R;

import java.util.HashMap;

import rx.Observable;

public final class PriceBreakdownView2 extends RelativeLayout {
    /**
     * Lazily created id-to-view map used by findCachedView; it is never cleared, so entries live
     * as long as this view.
     */
    private HashMap viewCache;

    // Default-arguments bridge: bit 2 of the mask drops the attribute set.
    private PriceBreakdownView2(Context context, AttributeSet attributeSet, int i, byte b) {
        this(context, (i & 2) != 0 ? null : attributeSet, 0);
    }

    public PriceBreakdownView2(Context context) {
        // Mask 6 has bit 2 set, so the bridge passes a null attribute set; defStyleAttr is 0 in
        // every case.
        this(context, null, 6, (byte) 0);
    }

    public PriceBreakdownView2(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps the caller's attribute set.
        this(context, attributeSet, 4, (byte) 0);
    }

    public PriceBreakdownView2(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // -1 is the ARGB int 0xFFFFFFFF, opaque white.
        setBackgroundColor(-1);
        ViewUtils.setPaddingInDp(this, 16);
        // Inflates with this view as root, so the ids used by findCachedView resolve among this
        // panel's children.
        inflate(context, 2131493332, this);
    }

    /**
     * Returns the child with the given id, calling findViewById only on a cache miss: the first
     * request for an id searches the tree and stores the result, later ones return the stored
     * view. A null result is stored too but still counts as a miss, so an absent id is searched
     * again on each request.
     */
    public final View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public final void hideShimmer() {
        AsphaltShimmer asphaltShimmer = (AsphaltShimmer) findCachedView(R.id.shimmerTotalPrice);
        Intrinsics.checkExpressionValueIsNotNull(asphaltShimmer, "shimmerTotalPrice");
        // The checks around here fail fast, naming the view, if an id is absent; the next two rows
        // are cast and called without that check, so an absent one fails with a
        // NullPointerException.
        ViewUtils.show(asphaltShimmer);
        ((PricingInfoView) findCachedView(R.id.layoutDeliveryFee)).showShimmer();
        ((PricingInfoView) findCachedView(R.id.layoutPriceEstimate)).showShimmer();
        // From here on each row is hidden; bind shows only the wallet and cash rows again, so the
        // charge and discount rows stay hidden after it.
        PricingInfoView pricingInfoView = (PricingInfoView) findCachedView(R.id.layoutTakeAwayCharges);
        Intrinsics.checkExpressionValueIsNotNull(pricingInfoView, "layoutTakeAwayCharges");
        ViewUtils.hide(pricingInfoView);
        PricingInfoView pricingInfoView2 = (PricingInfoView) findCachedView(R.id.layoutPromoDiscount);
        Intrinsics.checkExpressionValueIsNotNull(pricingInfoView2, "layoutPromoDiscount");
        ViewUtils.hide(pricingInfoView2);
        PricingInfoView pricingInfoView3 = (PricingInfoView) findCachedView(R.id.layoutVoucherDiscountCartPrice);
        Intrinsics.checkExpressionValueIsNotNull(pricingInfoView3, "layoutVoucherDiscountCartPrice");
        ViewUtils.hide(pricingInfoView3);
        PricingInfoView pricingInfoView4 = (PricingInfoView) findCachedView(R.id.layoutPartnerDeliveryDiscount);
        Intrinsics.checkExpressionValueIsNotNull(pricingInfoView4, "layoutPartnerDeliveryDiscount");
        ViewUtils.hide(pricingInfoView4);
        PricingInfoView pricingInfoView5 = (PricingInfoView) findCachedView(R.id.layoutPaymentDeliveryDiscount);
        Intrinsics.checkExpressionValueIsNotNull(pricingInfoView5, "layoutPaymentDeliveryDiscount");
        ViewUtils.hide(pricingInfoView5);
        PricingInfoView pricingInfoView6 = (PricingInfoView) findCachedView(R.id.layoutDeliveryPromoDiscount);
        Intrinsics.checkExpressionValueIsNotNull(pricingInfoView6, "layoutDeliveryPromoDiscount");
        ViewUtils.hide(pricingInfoView6);
        PricingInfoView pricingInfoView7 = (PricingInfoView) findCachedView(R.id.layoutDeliveryVoucherDiscount);
        Intrinsics.checkExpressionValueIsNotNull(pricingInfoView7, "layoutDeliveryVoucherDiscount");
        ViewUtils.hide(pricingInfoView7);
        PricingInfoView pricingInfoView8 = (PricingInfoView) findCachedView(R.id.layoutTotalVoucherDiscountLabel);
        Intrinsics.checkExpressionValueIsNotNull(pricingInfoView8, "layoutTotalVoucherDiscountLabel");
        ViewUtils.hide(pricingInfoView8);
        View findCachedView = findCachedView(R.id.dividerPayWithWalletPay);
        Intrinsics.checkExpressionValueIsNotNull(findCachedView, "dividerPayWithWalletPay");
        ViewUtils.hide(findCachedView);
        TextView textView = (TextView) findCachedView(R.id.txtPayWithWalletLabel);
        Intrinsics.checkExpressionValueIsNotNull(textView, "txtPayWithWalletLabel");
        ViewUtils.hide(textView);
        TextView textView2 = (TextView) findCachedView(R.id.txtPayWithWalletValue);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "txtPayWithWalletValue");
        ViewUtils.hide(textView2);
        TextView textView3 = (TextView) findCachedView(R.id.txtPayWithWalletType);
        Intrinsics.checkExpressionValueIsNotNull(textView3, "txtPayWithWalletType");
        ViewUtils.hide(textView3);
        View findCachedView2 = findCachedView(R.id.dividerPayWithCash);
        Intrinsics.checkExpressionValueIsNotNull(findCachedView2, "dividerPayWithCash");
        ViewUtils.hide(findCachedView2);
        TextView textView4 = (TextView) findCachedView(R.id.txtPayWithCashLabel);
        Intrinsics.checkExpressionValueIsNotNull(textView4, "txtPayWithCashLabel");
        ViewUtils.hide(textView4);
        TextView textView5 = (TextView) findCachedView(R.id.txtPayWithCashValue);
        Intrinsics.checkExpressionValueIsNotNull(textView5, "txtPayWithCashValue");
        ViewUtils.hide(textView5);
        // txtCashLabel is hidden here, and bind never shows it.
        TextView textView6 = (TextView) findCachedView(R.id.txtCashLabel);
        Intrinsics.checkExpressionValueIsNotNull(textView6, "txtCashLabel");
        ViewUtils.hide(textView6);
    }

    /**
     * Shows how the total is paid: the wallet part with its badge, and the cash part only when the
     * order can be paid in cash. The panel emits no actions of its own.
     */
    public final Observable<TrayAction> bind(PaymentLabel.PaymentBreakdown paymentBreakdown) {
        Intrinsics.checkParameterIsNotNull(paymentBreakdown, "paymentBreakdown");
        // Ends loading for the total only; the delivery-fee and estimate rows are not told to stop
        // their shimmer here.
        ViewUtils.hide(findCachedView(R.id.shimmerTotalPrice));
        ((TextView) findCachedView(R.id.txtPayWithWalletValue)).setText(paymentBreakdown.getCombinedAmountAndLabel(getContext()));
        ViewUtils.show(findCachedView(R.id.dividerPayWithWalletPay));
        ViewUtils.show(findCachedView(R.id.txtPayWithWalletLabel));
        ViewUtils.show(findCachedView(R.id.txtPayWithWalletValue));
        ViewUtils.show(findCachedView(R.id.txtPayWithWalletType));
        // Without a cash option the cash rows are left as they are; nothing here hides them, so
        // they are hidden only if hideShimmer ran earlier.
        if (paymentBreakdown.hasCashOption) {
            ((TextView) findCachedView(R.id.txtPayWithCashValue)).setText(paymentBreakdown.getCashAmountAndLabel(getContext()));
            ViewUtils.show(findCachedView(R.id.dividerPayWithCash));
            ViewUtils.show(findCachedView(R.id.txtPayWithCashLabel));
            ViewUtils.show(findCachedView(R.id.txtPayWithCashValue));
        }
        return Observable.empty();
    }
}
