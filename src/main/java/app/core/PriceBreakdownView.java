/*
 * Shows a price breakdown (estimate, take-away charges, delivery fee, discount rows, grand total
 * and a surge message) and turns delivery-fee taps into user actions. Construction inflates the
 * layout into this view. bindViewModel then fills every part from one RatingLocaleSpec and returns
 * the click stream. Child views are found once and kept by id in viewCache, which
 * findCachedViewById shares with bindViewModel. bindViewModel must run after inflation, which the
 * constructors guarantee. Calling it again rebuilds the discount rows instead of adding to them.
 */
package app.core;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Func1;

import rx.Observable;

import afu.org.checkerframework.checker.regex.RegexUtil;

import android.content.Context;
import android.support.transition.TransitionManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import app.core.PriceDetails.DiscountItem;

public final class PriceBreakdownView extends RelativeLayout {
    /**
     * Maps view ids (as Integer) to views. It is created on the first lookup and stays null until
     * then.
     */
    private HashMap viewCache;

    /**
     * Binds all fields from the view model and returns an Observable that emits one action per
     * accepted delivery-fee tap. It throws at once if the view model is null.
     */
    public final Observable<UserAction> bindViewModel(final RatingLocaleSpec ratingLocaleSpec) {
        Intrinsics.checkParameterIsNotNull(ratingLocaleSpec, "viewModel");
        // Starts a transition with this view as the scene root, so the visibility changes made
        // below are animated rather than applied abruptly.
        TransitionManager.beginDelayedTransition(this, null);
        PricingInfoView layoutPriceEstimate = (PricingInfoView) findCachedViewById(com.obrivia.app.R.id.layoutPriceEstimate);
        String string = getContext().getString(2131887000);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.gf_price_est)");
        CharSequence priceEstimate = RegexUtil.formatFoodPrice(ratingLocaleSpec.priceEstimate, ratingLocaleSpec.currency, false, false);
        Spannable valueOf = SpannableString.valueOf(priceEstimate);
        Intrinsics.checkExpressionValueIsNotNull(valueOf, "SpannableString.valueOf(this)");
        layoutPriceEstimate.setPrice(string, valueOf);
        boolean hasDiscounts = true;
        View findCachedViewById = findCachedViewById(com.obrivia.app.R.id.dividerTakeAwayCharges);
        Intrinsics.checkExpressionValueIsNotNull(findCachedViewById, "dividerTakeAwayCharges");
        // The divider and the row below both follow the same null check, so they always appear or
        // disappear together.
        findCachedViewById.setVisibility(ratingLocaleSpec.takeAwayCharges != null ? View.VISIBLE : View.GONE);
        PricingInfoView pricingInfoView = (PricingInfoView) findCachedViewById(com.obrivia.app.R.id.layoutTakeAwayCharges);
        Intrinsics.checkExpressionValueIsNotNull(pricingInfoView, "layoutTakeAwayCharges");
        pricingInfoView.setVisibility(ratingLocaleSpec.takeAwayCharges != null ? View.VISIBLE : View.GONE);
        PricingInfoView layoutTakeAwayCharges = (PricingInfoView) findCachedViewById(com.obrivia.app.R.id.layoutTakeAwayCharges);
        String string2 = getContext().getString(2131887041);
        Intrinsics.checkExpressionValueIsNotNull(string2, "context.getString(R.string.gf_take_away_charges)");
        CharSequence formatTakeAwayCharges = ratingLocaleSpec.formatTakeAwayCharges();
        Spannable valueOf2 = SpannableString.valueOf(formatTakeAwayCharges);
        Intrinsics.checkExpressionValueIsNotNull(valueOf2, "SpannableString.valueOf(this)");
        // The text is set even when the row has just been hidden, so it is already filled in if a
        // later bind shows it.
        layoutTakeAwayCharges.setPrice(string2, valueOf2);
        PricingInfoView layoutDeliveryFee = (PricingInfoView) findCachedViewById(com.obrivia.app.R.id.layoutDeliveryFee);
        PricingInfoView.setLabelIcon(layoutDeliveryFee, ratingLocaleSpec.hasDeliveryFeeIcon() ? 2131231447 : 0);
        PricingInfoView layoutDeliveryFee2 = (PricingInfoView) findCachedViewById(com.obrivia.app.R.id.layoutDeliveryFee);
        String string3 = getContext().getString(2131886884);
        Intrinsics.checkExpressionValueIsNotNull(string3, "context.getString(R.string.gf_delivery_fee)");
        Context context = getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(context, "context");
        // The test is exact equality. A fee of 0.0 formats total with formatPriceNewDesign. Any
        // other value, even 0.0001, formats taxRate with formatFoodPrice.
        CharSequence formatLocalizedAmount = ratingLocaleSpec.serviceFee == 0.0d ? RegexUtil.formatPriceNewDesign(ratingLocaleSpec.total, context, ratingLocaleSpec.locale) : RegexUtil.formatFoodPrice(ratingLocaleSpec.taxRate, ratingLocaleSpec.locale, false, false);
        Spannable valueOf3 = SpannableString.valueOf(formatLocalizedAmount);
        Intrinsics.checkExpressionValueIsNotNull(valueOf3, "SpannableString.valueOf(this)");
        // The span runs from 0 to the full length, so the whole fee text takes the resolved color.
        valueOf3.setSpan(new ForegroundColorSpan(ColorResolver.getColor(context, 2131099998)), 0, valueOf3.length(), 17);
        layoutDeliveryFee2.setPrice(string3, valueOf3);
        List<DiscountItem> list = ratingLocaleSpec.discounts;
        ((LinearLayout) findCachedViewById(com.obrivia.app.R.id.layoutDiscountsView)).removeAllViews();
        LinearLayout linearLayout = (LinearLayout) findCachedViewById(com.obrivia.app.R.id.layoutDiscountsView);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "layoutDiscountsView");
        if (list.isEmpty()) {
            hasDiscounts = false;
        }
        // hasDiscounts starts true and is cleared only for an empty list. With zero discounts the
        // container is hidden; with three it is shown and holds three rows.
        linearLayout.setVisibility(hasDiscounts ? View.VISIBLE : View.GONE);
        Iterable<DiscountItem> iterable = list;
        Intrinsics.checkParameterIsNotNull(iterable, "$this$collectionSizeOrDefault");
        Collection arrayList = new ArrayList(iterable instanceof Collection ? ((Collection) iterable).size() : 10);
        for (DiscountItem discountItem : iterable) {
            Context context2 = getContext();
            Intrinsics.checkExpressionValueIsNotNull(context2, "context");
            // Builds one new row per discount. Rows are never reused across binds.
            OptionLayout optionLayout = new OptionLayout(context2, null, 6, (byte) 0);
            Intrinsics.checkParameterIsNotNull(discountItem, "discountViewModel");
            TransitionManager.beginDelayedTransition(optionLayout, null);
            // Looks the label up through the row's own view cache.
            if (optionLayout.viewCache == null) {
                optionLayout.viewCache = new HashMap();
            }
            View labelView = (View) optionLayout.viewCache.get(Integer.valueOf(com.obrivia.app.R.id.layoutDiscountLabel));
            if (labelView == null) {
                labelView = optionLayout.findViewById(com.obrivia.app.R.id.layoutDiscountLabel);
                optionLayout.viewCache.put(Integer.valueOf(com.obrivia.app.R.id.layoutDiscountLabel), labelView);
            }
            PricingInfoView pricingInfoView2 = (PricingInfoView) labelView;
            String label = discountItem.label;
            // Prefixes the formatted amount with "- " so the discount reads as a subtraction. A
            // formatter result of "5.00" becomes "- 5.00".
            CharSequence stringBuilder = new StringBuilder("- ").append(RegexUtil.formatFoodPrice(discountItem.amount, discountItem.currency, false, false)).toString();
            Spannable valueOf4 = SpannableString.valueOf(stringBuilder);
            Intrinsics.checkExpressionValueIsNotNull(valueOf4, "SpannableString.valueOf(this)");
            pricingInfoView2.setPrice(label, valueOf4);
            ((LinearLayout) findCachedViewById(com.obrivia.app.R.id.layoutDiscountsView)).addView(optionLayout, generateDefaultLayoutParams());
            arrayList.add(Unit.INSTANCE);
        }
        TextView textView = (TextView) findCachedViewById(com.obrivia.app.R.id.txtTotalPaymentValue);
        Intrinsics.checkExpressionValueIsNotNull(textView, "txtTotalPaymentValue");
        Context context3 = getContext();
        Intrinsics.checkExpressionValueIsNotNull(context3, "context");
        Intrinsics.checkParameterIsNotNull(context3, "context");
        // The total row shows grandTotal formatted with the model's currency. It is computed by
        // the view model, not summed here.
        textView.setText(RegexUtil.formatPriceNewDesign(ratingLocaleSpec.grandTotal, context3, ratingLocaleSpec.currency));
        TextView textView2 = (TextView) findCachedViewById(com.obrivia.app.R.id.txtTotalPaymentValue);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "txtTotalPaymentValue");
        ViewUtils.show(textView2);
        boolean enabled = ratingLocaleSpec.enabled;
        View findCachedViewById2 = findCachedViewById(com.obrivia.app.R.id.dividerDynamicSurge);
        Intrinsics.checkExpressionValueIsNotNull(findCachedViewById2, "dividerDynamicSurge");
        findCachedViewById2.setVisibility(enabled ? View.VISIBLE : View.GONE);
        TextView textView3 = (TextView) findCachedViewById(com.obrivia.app.R.id.txtDynamicSurgeMessage);
        Intrinsics.checkExpressionValueIsNotNull(textView3, "txtDynamicSurgeMessage");
        // These values match the divider's VISIBLE and GONE above, so the surge divider and
        // message share the same visibility.
        int i = enabled ? 0 : 8;
        textView3.setVisibility(i);
        PricingInfoView pricingInfoView3 = (PricingInfoView) findCachedViewById(com.obrivia.app.R.id.layoutDeliveryFee);
        Intrinsics.checkExpressionValueIsNotNull(pricingInfoView3, "layoutDeliveryFee");
        // Delivery fee clicks pass only while the view model's flag is off.
        Observable map = ViewUtils.rxClick(pricingInfoView3).filter(new Func1() {
            @Override
            public final Object call(Object click) {
                // The flag is read at each click, not at bind time, so later changes to the
                // model's enabled field take effect without rebinding. The surge message is shown
                // exactly when these clicks are dropped.
                return !ratingLocaleSpec.enabled;
            }
        }).map(SurgeClickedMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(map, "layoutDeliveryFee.rxClic…      )\n                }");
        return map;
    }

    public PriceBreakdownView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Sets the background before inflating, so it is in place before any child view exists.
        setBackgroundColor(-1);
        // Inflates the layout with this view as parent. Every id looked up later must exist in
        // that layout.
        inflate(context, 2131493331, this);
    }

    public PriceBreakdownView(Context context) {
        // Passes mask 6. Since 6 & 2 is non-zero, the attribute set becomes null.
        this(context, null, 6, (byte) 0);
    }

    public PriceBreakdownView(Context context, AttributeSet attributeSet) {
        // Passes mask 4. Since 4 & 2 is zero, the given attribute set is kept. Neither path passes
        // a style other than 0.
        this(context, attributeSet, 4, (byte) 0);
    }

    // Default-argument constructor: bit 2 of the mask drops the attribute set.
    public PriceBreakdownView(Context context, AttributeSet attributeSet, int mask, byte b) {
        this(context, (mask & 2) != 0 ? null : attributeSet, 0);
    }

    /**
     * Returns the cached view for an id, or runs findViewById once and stores the result. A null
     * result is stored too, but because get then returns null, the next call searches again.
     */
    private View findCachedViewById(int i) {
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
}
