/*
 * Card-face frame that inflates its layout as a single child, offers setters that write into its
 * logo image and text views, and paints two translucent white circles over its content.
 * onAttachedToWindow clears the will-not-draw flag; dispatchDraw paints the circles after super
 * has drawn the children, so the circles lie on top and are cut off by the view bounds. Views are
 * reached through a private lookup that memoises findViewById by id.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;

public final class PaymentCardView extends FrameLayout {
    private HashMap viewCache;

    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
        setWillNotDraw(false);
    }

    @Override
    protected final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Skips drawing when there is no canvas or the view has no size yet.
        if (canvas != null && getWidth() > 0 && getHeight() > 0) {
            // Flag 1 is ANTI_ALIAS_FLAG; colour -1 is opaque white, and the alpha in effect when
            // drawing is 38 out of 255, about 15 percent.
            Paint paint = new Paint(1);
            paint.setColor(-1);
            paint.setAlpha(18);
            paint.setStyle(Paint.Style.FILL);
            paint.setAlpha(38);
            float width = (float) getWidth();
            Resources resources = getResources();
            Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
            // First circle: centre 70 dp past the right edge and 15 dp above the top, radius 132
            // dp, so only its left part overlaps the card. At 2x density on a 300 px wide view
            // this gives centre (440, -30) and radius 264 px.
            width += TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70.0f, resources.getDisplayMetrics());
            Resources resources2 = getResources();
            Intrinsics.checkExpressionValueIsNotNull(resources2, "resources");
            float applyDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -15.0f, resources2.getDisplayMetrics());
            resources = getResources();
            Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
            canvas.drawCircle(width, applyDimension, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 132.0f, resources.getDisplayMetrics()), paint);
            width = (float) getWidth();
            resources2 = getResources();
            Intrinsics.checkExpressionValueIsNotNull(resources2, "resources");
            // Second circle: centre 20 dp past the right edge and 179 dp down, radius 122 dp,
            // reusing the same paint.
            width += TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f, resources2.getDisplayMetrics());
            resources = getResources();
            Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
            applyDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 179.0f, resources.getDisplayMetrics());
            resources2 = getResources();
            Intrinsics.checkExpressionValueIsNotNull(resources2, "resources");
            canvas.drawCircle(width, applyDimension, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 122.0f, resources2.getDisplayMetrics()), paint);
        }
    }

    /**
     * Takes a drawable resource id for the provider logo view.
     */
    public final void setProviderLogo(int i) {
        ((AppImageView) findCachedViewById(com.obrivia.app.R.id.paymentCardProviderLogo)).setImageResource(i);
    }

    public final void setCardNumber(String cardNumber) {
        Intrinsics.checkParameterIsNotNull(cardNumber, "cardNumber");
        TextView textView = (TextView) findCachedViewById(com.obrivia.app.R.id.paymentCardNumber);
        Intrinsics.checkExpressionValueIsNotNull(textView, "paymentCardNumber");
        textView.setText(cardNumber);
    }

    /**
     * Unlike the other text setters, the name is not null-checked, so null reaches setText.
     */
    public final void setCardName(String str) {
        TextView textView = (TextView) findCachedViewById(com.obrivia.app.R.id.paymentCardName);
        Intrinsics.checkExpressionValueIsNotNull(textView, "paymentCardName");
        textView.setText(str);
    }

    public final void setCardTitle(String cardTitle) {
        Intrinsics.checkParameterIsNotNull(cardTitle, "cardTitle");
        TextView textView = (TextView) findCachedViewById(com.obrivia.app.R.id.paymentCardNameLabel);
        Intrinsics.checkExpressionValueIsNotNull(textView, "paymentCardNameLabel");
        textView.setText(cardTitle);
    }

    /**
     * Calls findViewById only on a cache miss; a null result is cached and searched for again next
     * time.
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

    public PaymentCardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // The layout is inflated without a parent and then added, so its root's own layout
        // attributes are not applied and it gets this frame's default layout params.
        addView(View.inflate(context, com.obvaria.app.kilatrewrite.R.layout.payment_card_layout, null));
    }
}
