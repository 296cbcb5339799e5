/*
 * Price display that shows either a single price or a struck-through original price next to a
 * selling price, each with an optional currency prefix. The constructor inflates the row layout,
 * then colors and sizes both texts from XML attributes or from defaults. Each call to bindPrices
 * picks the single or the two-price form again. Child text views are found once by id and kept in
 * a lazily created map, so later lookups skip the view tree search.
 */
package app.core;

import kotlin.jvm.internal.StringCompanionObject;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrivia.app.R;

import java.util.Arrays;
import java.util.HashMap;

public final class PriceView extends LinearLayout {
    private HashMap viewCache;

    /**
     * Passes a null attribute set, so every style value falls back to the defaults below.
     */
    private PriceView(Context context, byte b) {
        this(context, null);
    }

    public PriceView(Context context) {
        this(context, (byte) 0);
    }

    public PriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation must come before the lookups below, which need the inflated child texts.
        View.inflate(context, 2131493735, this);
        // Reads only the given attributes, with no default style, so unset values take the
        // defaults below.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.STASHED_PRICE_VIEW, 0, 0);
        try {
            Intrinsics.checkExpressionValueIsNotNull(typedArray, "typedArray");
            TextView originalPriceView = (TextView) findCachedViewById(R.id.txtOriginalPrice);
            // The original price color defaults to black with alpha 0xdd, about 87% opaque.
            originalPriceView.setTextColor(typedArray.getColor(StyleableAttrs.ORIGINAL_PRICE_TEXT_COLOR, Color.parseColor("#dd000000")));
            // Default text size is 12dp
            originalPriceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimension(StyleableAttrs.ORIGINAL_PRICE_TEXT_SIZE, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0F, Resources.getSystem().getDisplayMetrics())));
            TextView sellingPriceView = (TextView) findCachedViewById(R.id.txtSellingPrice);
            sellingPriceView.setTextColor(typedArray.getColor(StyleableAttrs.SELLING_PRICE_TEXT_COLOR, Color.BLACK));
            // Text sizes are in pixels: an attribute's dimension is already in px, and the 12dp
            // default is converted with the system display metrics and truncated, giving 36 px at
            // density 3.
            sellingPriceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimension(StyleableAttrs.SELLING_PRICE_TEXT_SIZE, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0F, Resources.getSystem().getDisplayMetrics())));
        } finally {
            // Recycling in finally returns the array even when a lookup or an attribute read
            // throws.
            typedArray.recycle();
        }
    }

    /**
     * Fills defaults for omitted arguments: bit 2 of i blanks the selling price and bit 4 blanks
     * the currency. With mask 6, only the original price is shown, in the single form with no
     * prefix.
     */
    public static void updatePrices(PriceView priceView, String originalPrice, String sellingPrice, String currency, int i) {
        if ((i & 2) != 0) {
            sellingPrice = "";
        }
        if ((i & 4) != 0) {
            currency = "";
        }
        priceView.bindPrices(originalPrice, sellingPrice, currency);
    }

    public final void bindPrices(final String originalPrice, final String sellingPrice, final String currency) {
        Intrinsics.checkParameterIsNotNull(originalPrice, "originalPrice");
        Intrinsics.checkParameterIsNotNull(sellingPrice, "sellingPrice");
        Intrinsics.checkParameterIsNotNull(currency, "currency");
        // The two-price form needs a non-empty selling price that differs from the original. For
        // example, with original "10", a selling price of "10" or "" gives the single form, while
        // "8" shows both.
        boolean showStashedPrice = (!(((CharSequence) sellingPrice).length() == 0)) && (!Intrinsics.areEqual(sellingPrice, originalPrice));
        // In the single form, the original price is shown in the selling price text and the
        // original text is hidden.
        if (!showStashedPrice) {
            TextView originalPriceView = (TextView) findCachedViewById(R.id.txtOriginalPrice);
            Intrinsics.checkExpressionValueIsNotNull(originalPriceView, "txtOriginalPrice");
            ViewUtils.hide(originalPriceView);
            // A currency that StringUtils.isEmpty judges empty leaves the price without a prefix.
            if (StringUtils.isEmpty(currency)) {
                TextView txtSellingPrice = (TextView) findCachedViewById(R.id.txtSellingPrice);
                Intrinsics.checkExpressionValueIsNotNull(txtSellingPrice, "txtSellingPrice");
                txtSellingPrice.setText(originalPrice);
            } else {
                TextView txtSellingPrice = (TextView) findCachedViewById(R.id.txtSellingPrice);
                Intrinsics.checkExpressionValueIsNotNull(txtSellingPrice, "txtSellingPrice");
                StringCompanionObject stringFormats = StringCompanionObject.INSTANCE;
                // Currency and price are joined with no separator, so "$" and "10" give "$10".
                String format = String.format("%s%s", Arrays.copyOf(new Object[]{currency, originalPrice}, 2));
                Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
                txtSellingPrice.setText(format);
            }
        } else {
            TextView originalPriceView = (TextView) findCachedViewById(R.id.txtOriginalPrice);
            Intrinsics.checkExpressionValueIsNotNull(originalPriceView, "txtOriginalPrice");
            ViewUtils.show(originalPriceView);
            TextView txtOriginalPrice = (TextView) findCachedViewById(R.id.txtOriginalPrice);
            Intrinsics.checkExpressionValueIsNotNull(txtOriginalPrice, "txtOriginalPrice");
            // OR-ing adds strike-through while keeping the text's other paint flags; nothing here
            // clears it later.
            txtOriginalPrice.setPaintFlags(txtOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            boolean isEmpty = StringUtils.isEmpty(currency);
            TextView txtOriginalPrice2;
            StringCompanionObject stringFormats;
            // Both prices get the same prefix treatment, so the two texts stay in matching
            // formats.
            if (isEmpty) {
                txtOriginalPrice2 = (TextView) findCachedViewById(R.id.txtOriginalPrice);
                Intrinsics.checkExpressionValueIsNotNull(txtOriginalPrice2, "txtOriginalPrice");
                txtOriginalPrice2.setText(originalPrice);
                txtOriginalPrice2 = (TextView) findCachedViewById(R.id.txtSellingPrice);
                Intrinsics.checkExpressionValueIsNotNull(txtOriginalPrice2, "txtSellingPrice");
                txtOriginalPrice2.setText(sellingPrice);
            } else {
                txtOriginalPrice2 = (TextView) findCachedViewById(R.id.txtOriginalPrice);
                Intrinsics.checkExpressionValueIsNotNull(txtOriginalPrice2, "txtOriginalPrice");
                stringFormats = StringCompanionObject.INSTANCE;
                String format = String.format("%s%s", Arrays.copyOf(new Object[]{currency, originalPrice}, 2));
                Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
                txtOriginalPrice2.setText(format);
                txtOriginalPrice2 = (TextView) findCachedViewById(R.id.txtSellingPrice);
                Intrinsics.checkExpressionValueIsNotNull(txtOriginalPrice2, "txtSellingPrice");
                stringFormats = StringCompanionObject.INSTANCE;
                format = String.format("%s%s", Arrays.copyOf(new Object[]{currency, sellingPrice}, 2));
                Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
                txtOriginalPrice2.setText(format);
            }
        }
    }

    /**
     * Finds a child once and caches it by boxed id, creating the map on first use. A null result
     * is stored but reads back as a miss, so a missing id is searched again on each call.
     */
    private View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View cachedView = (View) this.viewCache.get(Integer.valueOf(id));
        View view = cachedView;
        if (cachedView == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
