/*
 * Renders one payment row inside a FrameLayout and turns its clicks into a stream.
 * showPriceShimmer swaps the price area for a loading placeholder. observeActions renders a
 * PaymentSummaryRow through one of three renderers chosen by runtime type, and each renderer sets
 * texts, icon, button and the view's clickable flag. observeActions then reads that flag to decide
 * whether row clicks are emitted. Each renderer touches only part of the views, so the views it
 * skips keep what an earlier call set, and all lookups share the id cache in findCachedView.
 */
package app.core;

import android.support.v4.content.ContextCompat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvaria.asphalt.buttons.AsphaltButton;
import com.obvaria.asphalt.indicators.AsphaltShimmer;
import com.obrivia.app.R;

import java.util.HashMap;

import kotlin.Unit;
import android.support.transition.TransitionManager;
import rx.Observable;

public final class PaymentOptionView2 extends FrameLayout {
    // Views looked up by id, filled lazily by findCachedView.
    private HashMap viewCache;

    /**
     * The loading state hides the price, the description, the button and the overflow view. The
     * shimmer stays until a render of one of the three known row types hides it.
     */
    public final void showPriceShimmer() {
        AsphaltShimmer asphaltShimmer = (AsphaltShimmer) this.findCachedView(R.id.shimmerTxtPrice);
        ViewUtils.show(asphaltShimmer);
        TextView textView = (TextView) this.findCachedView(R.id.txtPrice);
        ViewUtils.hide(textView);
        TextView textView2 = (TextView) this.findCachedView(R.id.txtPriceDescription);
        ViewUtils.hide(textView2);
        AsphaltButton asphaltButton = (AsphaltButton) this.findCachedView(R.id.btnAction);
        ViewUtils.hide(asphaltButton);
        OverflowView overflowView = (OverflowView) this.findCachedView(R.id.overflowView);
        ViewUtils.hide(overflowView);
    }

    public final Observable<UserAction> observeActions(PaymentSummaryRow paymentInfo) {
        // Animates the layout change caused by the following render.
        TransitionManager.beginDelayedTransition(this, null);
        this.render(paymentInfo);
        // isClickable is read only after render, because every renderer sets it. A
        // PaymentSummaryItem sets true, a disabled method row or a retry row sets false, and an
        // enabled method row copies hasBalance(). When the flag is false, Observable.empty()
        // leaves only button clicks. A row of no known type keeps the earlier flag, which is true
        // after construction.
        Observable actions = isClickable() ? ViewUtils.rxClick(this).map(new PaymentActionMapper(paymentInfo)) : Observable.empty();
        AsphaltButton btnAction = (AsphaltButton) findCachedView(R.id.btnAction);
        // Button clicks map to UiState.Empty whichever row was rendered.
        Observable<UserAction> merged = Observable.merge(actions, ViewUtils.rxClick(btnAction).map(RetryActionMapper.INSTANCE));
        return merged;
    }
    /**
     * A null row or an unknown subtype matches no branch, so nothing changes, not even the
     * shimmer.
     */
    private final void render(PaymentSummaryRow paymentSummaryRow) {
        if (paymentSummaryRow instanceof PaymentSummaryRow.PaymentMethodRow) {
            ViewUtils.hide((AsphaltShimmer)this.findCachedView(R.id.shimmerTxtPrice));
            this.renderPaymentMode((PaymentSummaryRow.PaymentMethodRow)paymentSummaryRow);
        } else if (paymentSummaryRow instanceof PaymentSummaryRow.PaymentSummaryItem) {
            ViewUtils.hide((AsphaltShimmer)this.findCachedView(R.id.shimmerTxtPrice));
            this.renderPayLater((PaymentSummaryRow.PaymentSummaryItem)paymentSummaryRow);
        } else if (paymentSummaryRow instanceof PaymentSummaryRow.PaymentRowResources) {
            // The shimmer is hidden for every known row type before its renderer runs.
            AsphaltShimmer asphaltShimmer = (AsphaltShimmer)this.findCachedView(R.id.shimmerTxtPrice);
            ViewUtils.hide(asphaltShimmer);
            this.renderRetry();
        }
    }
    /**
     * Shows a black label with the method's icon and the amount text as the price, and hides the
     * action button. It shows the overflow view and makes the row clickable, so row clicks become
     * CardOption.
     */
    private final void renderPayLater(PaymentSummaryRow.PaymentSummaryItem item) {
        PaymentMethod2 paymentType = item.paymentType;
        Context context = this.getContext();
        String label = paymentType.getLabel(context);
        Context context2 = this.getContext();
        PaymentMethod2 paymentType1 = item.paymentType;
        this.setPaymentType(label, paymentType1.getIcon(context2), com.obvaria.app.initgps.R.color.black);
        LinearLayout layoutNewBadge = (LinearLayout) this.findCachedView(R.id.layoutNewBadge);
        ViewUtils.hide(layoutNewBadge);
        TextView textPrice = (TextView) this.findCachedView(R.id.txtPrice);
        PaymentMethod2 paymentMethod = item.paymentType;
        Context priceContext = this.getContext();
        Object charSequence1 = paymentMethod.getAmountText(priceContext);
        textPrice.setText((CharSequence)charSequence1);
        TextView shownPrice = (TextView) this.findCachedView(R.id.txtPrice);
        ViewUtils.show(shownPrice);
        TextView appCompatTextView = (TextView) this.findCachedView(R.id.txtPriceDescription);
        Context descriptionContext = this.getContext();
        Object charSequence2 = item.getSpannableText(descriptionContext);
        appCompatTextView.setText((CharSequence)charSequence2);
        TextView textPriceDescription = (TextView) this.findCachedView(R.id.txtPriceDescription);
        View descriptionView = textPriceDescription;
        Context visibilityContext = this.getContext();
        // TextUtils.isEmpty is true for null or zero-length text, so a missing description
        // collapses the view to GONE. getSpannableText is called a second time for this check.
        boolean hasDescription = !android.text.TextUtils.isEmpty(item.getSpannableText(visibilityContext)) ;
        descriptionView.setVisibility(hasDescription ? View.VISIBLE : View.GONE);
        this.setClickable(true);
        AsphaltButton btnAction = (AsphaltButton) this.findCachedView(R.id.btnAction);
        ViewUtils.hide(btnAction);
        LinearLayout payLaterBanner = (LinearLayout) this.findCachedView(R.id.payLaterBanner);
        View bannerView = payLaterBanner;
        boolean showBanner;
        // The banner follows primaryFlag alone: true shows it and false removes it from the
        // layout.
        showBanner = item.primaryFlag;
        int bannerVisibility;
        bannerVisibility = showBanner ? View.VISIBLE : View.GONE;
        bannerView.setVisibility(bannerVisibility);
        OverflowView overflowView = (OverflowView) this.findCachedView(R.id.overflowView);
        ViewUtils.show(overflowView);
        Unit unit = Unit.INSTANCE;
        TextView textPrice2 = (TextView) this.findCachedView(R.id.txtPrice);
        // Both price texts get padding 0, 0, 16, 0. The other renderers never change padding, so
        // it stays after later renders.
        ViewUtils.setPaddingInDp(textPrice2, 0, 0, 16, 0);
        TextView textPriceDescription2 = (TextView) this.findCachedView(R.id.txtPriceDescription);
        ViewUtils.setPaddingInDp(textPriceDescription2, 0, 0, 16, 0);
    }
    /**
     * A disabled method gets another color resource and only the views that renderDisabledReason
     * sets. Otherwise the badge and learn-more link follow isPayLater, and three texts each show
     * only when they are non-empty.
     */
    private final void renderPaymentMode(PaymentSummaryRow.PaymentMethodRow paymentMethodRow) {
        PaymentMethod2 paymentType = paymentMethodRow.paymentType;
        Context context = this.getContext();
        String label = paymentType.getLabel(context);
        Context context2 = this.getContext();
        int color = paymentType.isDisabled() ? 2131100018 : com.obvaria.app.initgps.R.color.black;
        this.setPaymentType(label, paymentType.getIcon(context2), color);
        if (paymentType.isDisabled()) {
            this.renderDisabledReason(paymentMethodRow);
        } else {
            LinearLayout layoutNewBadge = (LinearLayout) this.findCachedView(R.id.layoutNewBadge);
            View badgeView = layoutNewBadge;
            boolean paylater;
            paylater = paymentMethodRow.isPayLater() ;
            badgeView.setVisibility(paylater ? View.VISIBLE : View.GONE);
            // txtPrice pairs with getSpannableText, txtPriceDescription with getSavingsSpannable
            // and txtPaymentTypeDescription with getPriceSpannable. Each getter is called again
            // for its emptiness check.
            TextView textPrice = (TextView) findCachedView(R.id.txtPrice);
            TextView priceView = textPrice;
            Context priceContext = this.getContext();
            Object charSequence1 = paymentMethodRow.getSpannableText(priceContext);
            priceView.setText((CharSequence)charSequence1);
            TextView textPrice2 = (TextView) this.findCachedView(R.id.txtPrice);
            View priceVisibilityView = textPrice2;
            Context priceVisibilityContext = this.getContext();
            boolean hasPrice = !android.text.TextUtils.isEmpty(paymentMethodRow.getSpannableText(priceVisibilityContext)) ;
            priceVisibilityView.setVisibility(hasPrice ? View.VISIBLE : View.GONE);
            TextView appCompatTextView = (TextView) this.findCachedView(R.id.txtPriceDescription);
            Context descriptionContext = this.getContext();
            Object charSequence2 = paymentMethodRow.getSavingsSpannable(descriptionContext);
            appCompatTextView.setText((CharSequence)charSequence2);
            TextView textPriceDescription = (TextView) this.findCachedView(R.id.txtPriceDescription);
            View descriptionView = textPriceDescription;
            Context descriptionVisibilityContext = this.getContext();
            boolean hasDescription = !android.text.TextUtils.isEmpty(paymentMethodRow.getSavingsSpannable(descriptionVisibilityContext)) ;
            descriptionView.setVisibility(hasDescription ? View.VISIBLE : View.GONE);
            TextView appCompatTextView2 = (TextView) this.findCachedView(R.id.txtPaymentTypeDescription);
            Context typeDescriptionContext = this.getContext();
            Object charSequence3 = paymentMethodRow.getPriceSpannable(typeDescriptionContext);
            appCompatTextView2.setText((CharSequence)charSequence3);
            TextView textPaymentTypeDescription = (TextView) this.findCachedView(R.id.txtPaymentTypeDescription);
            View typeDescriptionView = textPaymentTypeDescription;
            Context typeDescriptionVisibilityContext = this.getContext();
            boolean hasTypeDescription = !android.text.TextUtils.isEmpty(paymentMethodRow.getPriceSpannable(typeDescriptionVisibilityContext)) ;
            typeDescriptionView.setVisibility(hasTypeDescription ? View.VISIBLE : View.GONE);
            TextView textPayLaterLearnMore = (TextView) this.findCachedView(R.id.textPayLaterLearnMore);
            View learnMoreView = textPayLaterLearnMore;
            boolean payLater;
            payLater = paymentMethodRow.isPayLater() ;
            int learnMoreVisibility;
            learnMoreVisibility = payLater ? View.VISIBLE : View.GONE;
            learnMoreView.setVisibility(learnMoreVisibility);
            AsphaltButton btnAction = (AsphaltButton) this.findCachedView(R.id.btnAction);
            btnAction.setText(this.getContext().getString(2131886871));
            AsphaltButton asphaltButton = (AsphaltButton) this.findCachedView(R.id.btnAction);
            View buttonView = asphaltButton;
            boolean unavailable;
            // XOR with true negates, so this holds !isUnavailable(), and a true result gives GONE.
            // For example, isUnavailable() false makes this true and hides the button, so the
            // button appears only when isUnavailable() is true.
            unavailable = paymentMethodRow.isUnavailable() ^ true;
            int buttonVisibility;
            buttonVisibility = unavailable ? View.GONE : View.VISIBLE;
            buttonView.setVisibility(buttonVisibility);
            // When hasBalance() is false, observeActions emits no row clicks, though the button
            // may still emit.
            this.setClickable(paymentType.hasBalance());
            OverflowView overflowView = (OverflowView) this.findCachedView(R.id.overflowView);
            ViewUtils.hide(overflowView);
        }
    }
    /**
     * Puts the unavailable text in disabledReason and the limit text in txtPaymentTypeDescription.
     * It makes both rlPaymentOption and this view non-clickable, so no row-click stream is built.
     */
    private final void renderDisabledReason(PaymentSummaryRow.PaymentMethodRow method) {
        LinearLayout rlPaymentOption = (LinearLayout) this.findCachedView(R.id.rlPaymentOption);
        rlPaymentOption.setClickable(false);
        TextView disabledReason = (TextView) this.findCachedView(R.id.disabledReason);
        ViewUtils.show(disabledReason);
        TextView disabledReason2 = (TextView) this.findCachedView(R.id.disabledReason);
        Context context = this.getContext();
        Object charSequence = method.getUnavailableText(context);
        disabledReason2.setText((CharSequence)charSequence);
        OverflowView overflowView = (OverflowView) this.findCachedView(R.id.overflowView);
        ViewUtils.hide(overflowView);
        TextView txtPaymentTypeDescription = (TextView) this.findCachedView(R.id.txtPaymentTypeDescription);
        Context context2 = this.getContext();
        Object charSequence1 = method.getLimitText(context2);
        txtPaymentTypeDescription.setText((CharSequence)charSequence1);
        TextView txtPaymentTypeDescription2 = (TextView) this.findCachedView(R.id.txtPaymentTypeDescription);
        ViewUtils.show(txtPaymentTypeDescription2);
        this.setClickable(false);
    }
    /**
     * Uses fixed PaymentRowResources content: a string label, a drawable icon and the button text.
     * Prices and descriptions are hidden and the row is not clickable, so only the visible button
     * yields actions.
     */
    private final void renderRetry() {
        Context context = this.getContext();
        String priceSpannable = PaymentSummaryRow.PaymentRowResources.getPriceSpannable(context);
        context = this.getContext();
        Drawable limitText = PaymentSummaryRow.PaymentRowResources.getLimitText(context);
        this.setPaymentType(priceSpannable, limitText, 2131100031);
        AsphaltButton asphaltButton = (AsphaltButton) this.findCachedView(R.id.btnAction);
        context = this.getContext();
        Object charSequence = PaymentSummaryRow.PaymentRowResources.getSavingsSpannable(context);
        asphaltButton.setText((CharSequence)charSequence);
        AsphaltButton btnAction = (AsphaltButton) this.findCachedView(R.id.btnAction);
        ViewUtils.show(btnAction);
        TextView txtPaymentTypeDescription = (TextView) this.findCachedView(R.id.txtPaymentTypeDescription);
        ViewUtils.hide(txtPaymentTypeDescription);
        TextView txtPrice = (TextView) this.findCachedView(R.id.txtPrice);
        ViewUtils.hide(txtPrice);
        TextView txtPriceDescription = (TextView) this.findCachedView(R.id.txtPriceDescription);
        ViewUtils.hide(txtPriceDescription);
        this.setClickable(false);
        OverflowView overflowView = (OverflowView) this.findCachedView(R.id.overflowView);
        ViewUtils.hide(overflowView);
    }
    /**
     * colorRes is a resource id, not a color value, and ContextCompat.getColor throws
     * Resources.NotFoundException for an unknown id. The drawable fills the left slot at its
     * intrinsic bounds, and null leaves no icon.
     */
    private final void setPaymentType(String level1, Drawable drawable, int colorRes) {
        TextView paymentTypeView = (DrawableTextView) this.findCachedView(R.id.txtPaymentType);
        paymentTypeView.setText(level1);
        ((DrawableTextView) this.findCachedView(R.id.txtPaymentType)).setTextColor(ContextCompat.getColor(this.getContext(), colorRes));
        ((DrawableTextView) this.findCachedView(R.id.txtPaymentType)).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    public PaymentOptionView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Starting clickable means that a row type which render skips still yields row clicks.
        this.setClickable(true);
        this.setFocusable(true);
        this.setBackgroundColor(ContextCompat.getColor(context, com.obvaria.app.initgps.R.color.white));

        // Attaches the layout's children to this view. Lookups made before this call would find
        // nothing.
        inflate(context, 2131493330, this);
        LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.payLaterBanner);
        linearLayout.setBackground(DrawableUtils.getDrawableCompat(context, 2131231615));
    }

    /**
     * Searches with findViewById once per id and then serves the view from viewCache, with the id
     * boxed as an Integer key. The map is created on first use, which covers calls from the
     * constructor. A missing view is stored as null, and get cannot tell that apart from an absent
     * key, so such ids are searched again on every call. Entries are never removed.
     */
    public final View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Used for XML inflation, with defStyleAttr 0 meaning no default style attribute.
     */
    public PaymentOptionView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Used for creation in code, with no attributes and no default style.
     */
    public PaymentOptionView2(Context context) {
        this(context, (AttributeSet)null, 0);
    }

}
