/*
 * Payment summary panel with two states. showShimmer sets loading and swaps the price rows for
 * shimmer placeholders. bind clears loading and fills the estimate and take-away rows from a
 * payment summary. Child views are found through findCachedView, which memoizes findViewById
 * results by id, and ViewFlagMapper reads the loading flag through getLoading.
 */
package app.core;

import android.support.v4.content.ContextCompat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvaria.asphalt.indicators.AsphaltShimmer;

import java.util.HashMap;

import rx.Observable;

public final class PaymentSummaryView2 extends RelativeLayout {
   public boolean loading;
   /**
    * Created lazily on the first lookup; keys are boxed view ids.
    */
   private HashMap viewCache;

   /**
    * Static accessor for the loading flag; ViewFlagMapper calls it.
    */
   public static final boolean getLoading(PaymentSummaryView2 view) {
      return view.loading;
   }

   // Bit 2 of the mask means the attribute set was left out by the caller.
   private PaymentSummaryView2(Context context, AttributeSet attrs, int mask, byte unused) {
      // Example: the one-argument constructor passes 6, and 6 & 2 = 2 drops attrs; the
      // two-argument one passes 4, and 4 & 2 = 0 keeps them. Both end with defStyleAttr 0.
      this(context, (mask & 2) != 0 ? null : attrs, 0);
   }

   public PaymentSummaryView2(Context context) {
      this(context, (AttributeSet)null, 6, (byte)0);
   }

   public PaymentSummaryView2(Context context, AttributeSet attrs) {
      this(context, attrs, 4, (byte)0);
   }

   public PaymentSummaryView2(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // -1 is the ARGB int for opaque white.
      this.setBackgroundColor(-1);
      ViewUtils.setPaddingInDp((View)this, 16);
      // Inflates the layout into this view as its parent, so the child ids used below resolve
      // through findViewById on this view.
      inflate(context, 2131493333, (ViewGroup)this);
   }

   public final void showShimmer() {
      this.loading = true;
      ((TextView)this.findCachedView(com.obrivia.app.R.id.txtViewDetails)).setTextColor(ContextCompat.getColor(this.getContext(), 2131100018));
      ((PricingInfoView)this.findCachedView(com.obrivia.app.R.id.layoutPriceEstimate)).showShimmer();
      // The take-away and discount rows are hidden rather than shimmered while loading.
      PricingInfoView pricingView = (PricingInfoView)this.findCachedView(com.obrivia.app.R.id.layoutTakeAwayCharges);
      ViewUtils.hide((View)pricingView);
      ((PricingInfoView)this.findCachedView(com.obrivia.app.R.id.layoutDeliveryFee)).showShimmer();
      pricingView = (PricingInfoView)this.findCachedView(com.obrivia.app.R.id.layoutDiscount);
      ViewUtils.hide((View)pricingView);
      AsphaltShimmer totalPaymentShimmer = (AsphaltShimmer)this.findCachedView(com.obrivia.app.R.id.shimmerTotalPayment);
      ViewUtils.show((View)totalPaymentShimmer);
   }

   public final View findCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View cachedView = (View)this.viewCache.get(id);
      View view = cachedView;
      if (cachedView == null) {
         view = this.findViewById(id);
         // A missing view is stored as null; since get then returns null, later calls repeat the
         // findViewById lookup.
         this.viewCache.put(id, view);
      }

      return view;
   }

   /**
    * Leaves the loading state and shows the estimate and, when there are any, the take-away
    * charges. The panel emits no actions of its own.
    */
   public final Observable<TrayAction> bind(PaymentSummaryDetailV2 paymentSummary) {
      this.loading = false;
      ((PricingInfoView)this.findCachedView(com.obrivia.app.R.id.layoutPriceEstimate)).setPrice(this.getContext().getString(com.obrivia.app.R.string.gf_price_est),
            android.text.SpannableString.valueOf(afu.org.checkerframework.checker.regex.RegexUtil.formatFoodPrice(paymentSummary.priceEstimate, paymentSummary.currency, false, false)));
      PricingInfoView takeAway = (PricingInfoView)this.findCachedView(com.obrivia.app.R.id.layoutTakeAwayCharges);
      // VISIBLE makes the row show again after a loading pass; GONE takes it out of the layout
      // when the summary has no take-away charges.
      takeAway.setVisibility(paymentSummary.takeAwayCharges != null ? View.VISIBLE : View.GONE);
      if (paymentSummary.takeAwayCharges != null) {
         takeAway.setPrice(this.getContext().getString(com.obrivia.app.R.string.gf_take_away_charges), android.text.SpannableString.valueOf(paymentSummary.formatTakeAwayCharges()));
      }
      ViewUtils.hide(this.findCachedView(com.obrivia.app.R.id.shimmerTotalPayment));
      // The empty observable completes at once without emitting items.
      return Observable.empty();
   }
}
