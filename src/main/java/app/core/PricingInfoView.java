/*
 * Compound view that shows a price label and value, with a shimmer placeholder taking the value's
 * place while it loads. The constructor inflates the layout and applies styled attributes for the
 * label text, label icon and both text colors; showShimmer and setPrice then switch between the
 * placeholder and the value. Child views are reached through a private per-instance id cache, and
 * setLabelIcon is a static helper that changes the label's icon from outside.
 */
package app.core;

import android.support.v4.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Spannable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvaria.asphalt.indicators.AsphaltShimmer;
import com.obrivia.app.R;

import java.util.HashMap;

public final class PricingInfoView extends RelativeLayout {
    private HashMap viewCache;

    /**
     * The byte argument is ignored; with a null attribute set every styled attribute falls back to
     * its default, so the label starts empty.
     */
    private PricingInfoView(Context context, byte b) {
        this(context, null);
    }

    /**
     * Passes i as the right drawable resource and 0 for the other three sides, which removes any
     * left, top or bottom drawable; an i of 0 clears the icon entirely.
     */
    public static void setLabelIcon(PricingInfoView pricingInfoView, int i) {
        TextView textView = (TextView) pricingInfoView.getView(R.id.txtPriceLabel);
        Intrinsics.checkExpressionValueIsNotNull(textView, "txtPriceLabel");
        Intrinsics.checkParameterIsNotNull(textView, "$this$updateCompoundDrawable");
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, i, 0);
    }

    public PricingInfoView(Context context) {
        this(context, (byte) 0);
    }

    public PricingInfoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkParameterIsNotNull(context, "context");
        View.inflate(context, 2131493306, this);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.PricingInfoView, 0, 0);
        try {
            Intrinsics.checkExpressionValueIsNotNull(obtainStyledAttributes, "typedArray");
            Drawable drawable;
            // From Lollipop the TypedArray resolves the drawable directly; older versions resolve
            // the resource id through ContextCompat instead. On that path -1 means the attribute
            // is absent and 0 means it names no resource, and both leave the label without an
            // icon.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                drawable = obtainStyledAttributes.getDrawable(R.styleable.PricingInfoView_android_drawable);
            } else {
                int resourceId = obtainStyledAttributes.getResourceId(R.styleable.PricingInfoView_android_drawable, -1);
                if (resourceId != -1) {
                    drawable = resourceId == 0 ? null : ContextCompat.getDrawable(context, resourceId);
                } else {
                    drawable = null;
                }
            }
            TextView textView = (TextView) getView(R.id.txtPriceLabel);
            Intrinsics.checkExpressionValueIsNotNull(textView, "txtPriceLabel");
            // A missing labelText attribute shows an empty label instead of null.
            String string = obtainStyledAttributes.getString(R.styleable.PricingInfoView_labelText);
            if (string == null) {
                string = "";
            }
            textView.setText(string);
            TextView textView2 = (TextView) getView(R.id.txtPriceLabel);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "txtPriceLabel");
            // Puts 8 dp between the label text and its icon, converted with the system display
            // metrics and truncated; density 3.0 gives 24 px.
            textView2.setCompoundDrawablePadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, Resources.getSystem().getDisplayMetrics()));
            ((TextView) getView(R.id.txtPriceLabel)).setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            ((TextView) getView(R.id.txtPriceLabel)).setTextColor(obtainStyledAttributes.getColor(R.styleable.PricingInfoView_labelColor, -16777216));
            ((TextView) getView(R.id.txtPriceValue)).setTextColor(obtainStyledAttributes.getColor(R.styleable.PricingInfoView_valueColor, -16777216));
        } finally {
            // Recycled in finally, so the TypedArray is released even when a lookup or conversion
            // throws.
            obtainStyledAttributes.recycle();
        }
    }

    /**
     * Shows the placeholder and hides the value, leaving the label as it is; setPrice reverses
     * this.
     */
    public final void showShimmer() {
        AsphaltShimmer asphaltShimmer = (AsphaltShimmer) getView(R.id.shimmerTxtPriceValue);
        Intrinsics.checkExpressionValueIsNotNull(asphaltShimmer, "shimmerTxtPriceValue");
        ViewUtils.show(asphaltShimmer);
        TextView textView = (TextView) getView(R.id.txtPriceValue);
        Intrinsics.checkExpressionValueIsNotNull(textView, "txtPriceValue");
        ViewUtils.hide(textView);
    }

    /**
     * Hides the placeholder, sets both texts and then shows the value, so the value is visible
     * after this call even if showShimmer was never called. Both arguments must be non-null.
     */
    public final void setPrice(String label, Spannable spannable) {
        Intrinsics.checkParameterIsNotNull(label, "label");
        Intrinsics.checkParameterIsNotNull(spannable, "value");
        AsphaltShimmer asphaltShimmer = (AsphaltShimmer) getView(R.id.shimmerTxtPriceValue);
        Intrinsics.checkExpressionValueIsNotNull(asphaltShimmer, "shimmerTxtPriceValue");
        ViewUtils.hide(asphaltShimmer);
        TextView textView = (TextView) getView(R.id.txtPriceLabel);
        Intrinsics.checkExpressionValueIsNotNull(textView, "txtPriceLabel");
        textView.setText(label);
        TextView textView2 = (TextView) getView(R.id.txtPriceValue);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "txtPriceValue");
        textView2.setText(spannable);
        TextView textView3 = (TextView) getView(R.id.txtPriceValue);
        Intrinsics.checkExpressionValueIsNotNull(textView3, "txtPriceValue");
        ViewUtils.show(textView3);
    }

    /**
     * Found views are stored and reused; an id with no view stores null and is looked up again on
     * the next call.
     */
    private View getView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
