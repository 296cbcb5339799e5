/*
 * A RelativeLayout that inflates the terms layout and fills its description TextView with a fixed
 * sentence ending in a bold, coloured, clickable terms link. Styled attributes can override the
 * two colours and supply an icon tint; when a tint is read, a secure icon is recoloured and placed
 * left of the text. Taps on the link reach the listener from setClickListener, which is read at
 * click time, so it may be set after construction.
 */
package app.core;

import android.support.v4.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;

public final class TermsAndConditionsView extends RelativeLayout {

    /**
     * Default colour of the link part. Field initialisers run after the RelativeLayout
     * constructor, so getContext is already usable here, and the constructor body may overwrite
     * the value.
     */
    private int textColor = ContextCompat.getColor(getContext(), com.obvaria.app.kilatrewrite.R.color.go_pay_terms_and_conditions);
    /**
     * Default colour for the whole description text; the link spans later override it on the link
     * part.
     */
    private int linkColor = Color.parseColor("#999999");
    /**
     * Created lazily; it maps a view id to its view so the description TextView is found with
     * findViewById only once.
     */
    private HashMap viewCache;
    /**
     * Stays null until setClickListener is called; while it is null, a tap on the link does
     * nothing.
     */
    TermsClickListener clickListener;

    public interface TermsClickListener {
        void onTermsClicked();
    }
    /**
     * Stays null unless the tint attribute is read, and while it is null no icon is set.
     */
    private Integer iconTint;

    public TermsAndConditionsView(Context value) {
        this(value, (AttributeSet) null, 0);
        Intrinsics.checkParameterIsNotNull(value, "context");
    }

    public TermsAndConditionsView(Context value, AttributeSet attributeSet) {
        this(value, attributeSet, 0);
        Intrinsics.checkParameterIsNotNull(value, "context");
    }

    public TermsAndConditionsView(final Context value, final AttributeSet s, int n) {
        super(value, s, n);
        Intrinsics.checkParameterIsNotNull(value, "context");
        // Attributes are read only when an attribute set is given; a missing colour falls back to
        // the field default.
        if (s != null) {
            TypedArray obtainStyledAttributes = value.obtainStyledAttributes(s, com.obrivia.app.R.styleable.TermsAndConditionsView, 0, 0);
            this.textColor = obtainStyledAttributes.getColor(com.obrivia.app.R.styleable.TermsAndConditionsView_textColor, this.textColor);
            this.linkColor = obtainStyledAttributes.getColor(com.obrivia.app.R.styleable.TermsAndConditionsView_linkColor, this.linkColor);

            try {
                Intrinsics.checkExpressionValueIsNotNull(obtainStyledAttributes, "typedArray");
                int iconTintIndex = com.obrivia.app.R.styleable.TermsAndConditionsView_iconTint;
                // When the checked attribute is absent, the exception thrown here is caught below,
                // iconTint stays null and no icon is drawn.
                if (!obtainStyledAttributes.hasValue(0)) {
                    throw new IllegalArgumentException("Attribute not defined in set.");
                }
                this.iconTint = obtainStyledAttributes.getColor(0, 0);
            } catch (IllegalArgumentException ex) {
            }
            // Returns the TypedArray to the system pool, so every read above must happen before
            // this call.
            obtainStyledAttributes.recycle();
        }
        View.inflate(value, com.obvaria.app.kilatrewrite.R.layout.layout_terms_and_conditions, this);
        this.getResources();
        Intrinsics.checkExpressionValueIsNotNull("All your transactions are secure and fast. By continuing, you agree to the",
                "resources.getString(R.st\u2026confirmation_description)");
        this.getResources();
        // The leading space separates the link from the sentence and falls inside the link span.
        final String string = " " + "Terms & conditions";
        final String s2 = "All your transactions are secure and fast. By continuing, you agree to the" + string;
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // The cache is checked first; on a miss the view is looked up once and stored under its
        // id.
        View child1 = (View) this.viewCache.get(com.obrivia.app.R.id.txt_top_up_confirmation_description);
        if (child1 == null) {
            child1 = this.findViewById(com.obrivia.app.R.id.txt_top_up_confirmation_description);
            this.viewCache.put(com.obrivia.app.R.id.txt_top_up_confirmation_description, child1);
        }
        ((TextView) child1).setTextColor(this.linkColor);
        // length marks where the link starts and length2 where it ends: the sentence has 74
        // characters and the link text 19, so the spans cover 74 to 93, space included.
        int length = "All your transactions are secure and fast. By continuing, you agree to the".length();
        int length2 = s2.length();
        SpannableString spannableString = new SpannableString(s2);
        {
            // Click span for the link: onClick forwards to clickListener when one is set, and
            // updateDrawState replaces the default underline and link colour with plain textColor.
            class TermsClickSpan extends ClickableSpan {
                public void onClick(View it) {
                    if (TermsAndConditionsView.this.clickListener != null) {
                        clickListener.onTermsClicked();
                    }
                }

                public void updateDrawState(TextPaint tp) {
                    super.updateDrawState(tp);
                    if (tp != null) {
                        tp.setUnderlineText(false);
                    }
                    if (tp != null) {
                        tp.setColor(TermsAndConditionsView.this.textColor);
                    }
                }
            }
            spannableString.setSpan(new TermsClickSpan(), length, length2, 18);
        }
        // StyleSpan(1) makes the link bold over the same range as the click span.
        spannableString.setSpan(new StyleSpan(1), length, length2, 18);
        // Gives the link textColor; the LinkMovementMethod set below lets the TextView send taps
        // to the click span.
        spannableString.setSpan(new ForegroundColorSpan(this.textColor), length, length2, 18);
        Intrinsics.checkExpressionValueIsNotNull(child1, "textView");
        ((TextView)child1).setText(spannableString);
        ((TextView)child1).setMovementMethod(LinkMovementMethod.getInstance());
        if (this.iconTint != null) {
            final int intValue = (int)this.iconTint;
            // The decoded bitmap is immutable, so it is copied into a mutable ARGB_8888 bitmap
            // that a Canvas can draw into.
            Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), com.obvaria.app.kilatrewrite.R.drawable.ic_go_pay_secure)
                    .copy(Bitmap.Config.ARGB_8888, true);
            Paint paint = new Paint(1);
            // SRC_IN keeps each pixel's alpha from the icon and replaces its colour with the tint,
            // so the icon keeps its shape in the new colour.
            paint.setColorFilter(new PorterDuffColorFilter(intValue, PorterDuff.Mode.SRC_IN));
            // Drawing the bitmap onto itself through this paint writes the tinted pixels back; the
            // result becomes the TextView's left compound drawable.
            new Canvas(bitmap).drawBitmap(bitmap, 0.0f, 0.0f, paint);
            ((TextView)child1).setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(this.getResources(), bitmap), (Drawable)null, (Drawable)null, (Drawable)null);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns link clicks off.
     */
    public void setClickListener(TermsClickListener termsClickListener) {
        this.clickListener = termsClickListener;
    }

    public boolean isInEditMode() {
        return super.isInEditMode();
    }
}
