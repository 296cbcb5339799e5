/*
 * Custom RelativeLayout for an order summary. It inflates its content, then switches between a
 * loading state and a filled state. showShimmer hides the texts and button and shows three shimmer
 * placeholders. bind hides those placeholders and fills and shows the total, payment text and
 * details button. Child views are looked up through findCachedView, which keeps found views in a
 * lazily created map so repeated calls skip findViewById.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvaria.asphalt.indicators.AsphaltShimmer;

import java.util.HashMap;

import rx.Observable;

/**
 * Order Summary View
 */
public final class OrderSummaryView2 extends RelativeLayout {

    public OrderSummaryView2(Context context) {
        // The one-argument form passes mask 6. Bit 2 is set, so the private constructor drops
        // attrs to null.
        this(context, null, 6, (byte) 0);
    }

    public OrderSummaryView2(Context context, AttributeSet attrs) {
        // The two-argument form passes mask 4. 4 & 2 is 0, so attrs is kept. Both short forms end
        // with defStyleAttr 0.
        this(context, attrs, 4, (byte) 0);
    }

    private OrderSummaryView2(Context context, AttributeSet attrs, int defStyle, byte b) {
        this(context, (defStyle & 2) != 0 ? null : attrs, 0);
    }

    public OrderSummaryView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(context, "$this$getDrawableCompat");
        this.setBackground(android.support.v4.content.ContextCompat.getDrawable(context, 2131231502));

        Resources system = Resources.getSystem();
        Intrinsics.checkExpressionValueIsNotNull(system, "Resources.getSystem()");
        // 16 dp is turned into pixels with the system display metrics, for example 32 px at
        // density 2.0. It becomes the bottom padding, and the other sides keep their current
        // padding.
        int dp_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, system.getDisplayMetrics());
        this.setPadding(this.getPaddingLeft(), this.getPaddingTop(), this.getPaddingRight(), dp_16);

        // The layout is inflated with this view as its parent, so its children become children of
        // this view.
        RelativeLayout.inflate(context, 2131493335, this);


    }

    public final void showShimmer() {
        LinearLayout llTotalSavings = (LinearLayout)this.findCachedView(com.obrivia.app.R.id.llTotalSavings);
        Intrinsics.checkExpressionValueIsNotNull(llTotalSavings, "llTotalSavings");
        // The total-savings row and the free-order text are hidden here. bind does not show them
        // again.
        ViewUtils.hide(llTotalSavings);
        TextView txtTotalPriceSummary = (TextView)this.findCachedView(com.obrivia.app.R.id.txtTotalPriceSummary);
        Intrinsics.checkExpressionValueIsNotNull(txtTotalPriceSummary, "txtTotalPriceSummary");
        ViewUtils.hide(txtTotalPriceSummary);
        TextView txtPaymentSelected = (TextView)this.findCachedView(com.obrivia.app.R.id.txtPaymentSelected);
        Intrinsics.checkExpressionValueIsNotNull(txtPaymentSelected, "txtPaymentSelected");
        ViewUtils.hide(txtPaymentSelected);
        TextView txtYourOrderIsFree = (TextView)this.findCachedView(com.obrivia.app.R.id.txtYourOrderIsFree);
        Intrinsics.checkExpressionValueIsNotNull(txtYourOrderIsFree, "txtYourOrderIsFree");
        ViewUtils.hide(txtYourOrderIsFree);
        Button btnViewDetails = (Button)this.findCachedView(com.obrivia.app.R.id.btnViewDetails);
        Intrinsics.checkExpressionValueIsNotNull(btnViewDetails, "btnViewDetails");
        ViewUtils.hide(btnViewDetails);
        AsphaltShimmer shimmerTotalPriceSummary = (AsphaltShimmer)this.findCachedView(com.obrivia.app.R.id.shimmerTotalPriceSummary);
        Intrinsics.checkExpressionValueIsNotNull(shimmerTotalPriceSummary, "shimmerTotalPriceSummary");
        ViewUtils.show(shimmerTotalPriceSummary);
        AsphaltShimmer shimmerBtnViewDetails = (AsphaltShimmer)this.findCachedView(com.obrivia.app.R.id.shimmerBtnViewDetails);
        Intrinsics.checkExpressionValueIsNotNull(shimmerBtnViewDetails, "shimmerBtnViewDetails");
        ViewUtils.show(shimmerBtnViewDetails);
        AsphaltShimmer shimmerYouSaved = (AsphaltShimmer)this.findCachedView(com.obrivia.app.R.id.shimmerYouSaved);
        Intrinsics.checkExpressionValueIsNotNull(shimmerYouSaved, "shimmerYouSaved");
        ViewUtils.show(shimmerYouSaved);
    }

    private HashMap _$_findViewCache;

    /**
     * Views are cached by boxed id. A lookup that returns null is stored as null, so the next call
     * for that id searches again.
     */
    public final View findCachedView(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        HashMap cache = this._$_findViewCache;

        View view;
        if (cache != null) {
            view = (View)cache.get(id);
            if (view != null) {
                return view;
            }
        }

        view = this.findViewById(id);
        cache = this._$_findViewCache;
        if (cache != null) {
            cache.put(id, view);
        }

        return view;
    }


    /**
     * Leaves the shimmer state: shows the total with its payment badge and the wallet part of the
     * payment. The summary emits no actions of its own.
     */
    public final Observable<TrayAction> bind(PaymentLabel.PaymentBreakdown paymentBreakdown) {
        Intrinsics.checkParameterIsNotNull(paymentBreakdown, "paymentBreakdown");
        // The three shimmers hidden here are the ones showShimmer shows, which returns the summary
        // to its filled state.
        ViewUtils.hide(findCachedView(com.obrivia.app.R.id.shimmerTotalPriceSummary));
        ViewUtils.hide(findCachedView(com.obrivia.app.R.id.shimmerBtnViewDetails));
        ViewUtils.hide(findCachedView(com.obrivia.app.R.id.shimmerYouSaved));
        TextView txtTotalPriceSummary = (TextView) findCachedView(com.obrivia.app.R.id.txtTotalPriceSummary);
        txtTotalPriceSummary.setText(paymentBreakdown.getCombinedAmountAndLabel(getContext()));
        ViewUtils.show(txtTotalPriceSummary);
        TextView txtPaymentSelected = (TextView) findCachedView(com.obrivia.app.R.id.txtPaymentSelected);
        txtPaymentSelected.setText(paymentBreakdown.getAmountText(getContext()));
        ViewUtils.show(txtPaymentSelected);
        ViewUtils.show(findCachedView(com.obrivia.app.R.id.btnViewDetails));
        // Observable.empty completes at once without emitting anything.
        return Observable.empty();
    }
}
