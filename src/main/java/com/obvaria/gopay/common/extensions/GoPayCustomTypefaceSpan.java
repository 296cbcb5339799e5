/*
 * Span that draws and measures text with a given Typeface. When the text's current style has bold
 * or italic that the new typeface lacks, it imitates them with fake bold and a horizontal skew.
 */
package com.obvaria.gopay.common.extensions;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public final class GoPayCustomTypefaceSpan extends TypefaceSpan {
    private final String fontFamily;
    private final Typeface typeface;

    public GoPayCustomTypefaceSpan(String family, Typeface typeface) {
        super(family);
        this.fontFamily = family;
        this.typeface = typeface;
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // super applies the family name first; applyTypefaceStyle then overrides it with the
        // stored typeface.
        super.updateDrawState(ds);
        applyTypefaceStyle(ds);
    }

    @Override
    public final void updateMeasureState(TextPaint paint) {
        super.updateMeasureState(paint);
        applyTypefaceStyle(paint);
    }

    private final void applyTypefaceStyle(TextPaint paint) {
        // A null paint, or a paint without a typeface, counts as style 0, so nothing is faked.
        int oldStyle = paint != null ? paint.getTypeface() != null ? paint.getTypeface().getStyle() : 0 : 0;
        // Keeps the style bits the current typeface has but the new one lacks. Old BOLD_ITALIC (3)
        // over a BOLD (1) typeface gives 2, so only italic is faked, with a -0.25 skew.
        int i = oldStyle & (~this.typeface.getStyle());
        if ((i & 1) != 0) {
            if (paint != null) {
                paint.setFakeBoldText(true);
            }
        }
        if ((i & 2) != 0) {
            if (paint != null) {
                paint.setTextSkewX(-0.25f);
            }
        }
        if (paint != null) {
            paint.setTypeface(this.typeface);
        }
    }
}
