/*
 * Text span that draws its characters over a rounded-rectangle background in fixed colors. The
 * characters are drawn 15% smaller than the span's measured size. getSize reports the width at the
 * unshrunk text size, while draw shrinks the paint and then paints the rectangle and text. The
 * file also nests BadgeParams, a plain mutable holder of badge fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import java.util.Collection;

public final class RoundedBadgeSpan extends ReplacementSpan {
    private final int backgroundColor;
    /**
     * Extra pixels added on each side of the text when the background rectangle is drawn; always
     * 2.
     */
    private final int horizontalPadding;
    private final int textColor;

    public RoundedBadgeSpan(int backgroundColor, int textColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.horizontalPadding = 2;
    }

    @Override
    public final int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        Intrinsics.checkParameterIsNotNull(paint, "paint");
        Intrinsics.checkParameterIsNotNull(charSequence, "text");
        // Measured with the paint as passed in, before draw shrinks it, so the reserved width is
        // that of full-size text.
        return (int) paint.measureText(charSequence.subSequence(start, end).toString());
    }

    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        Intrinsics.checkParameterIsNotNull(charSequence, "text");
        Intrinsics.checkParameterIsNotNull(paint, "paint");
        // Badge text is drawn 15% smaller than the surrounding text.
        paint.setTextSize(paint.getTextSize() - ((float) (paint.getTextSize() * 0.15d)));
        float fMeasureText = paint.measureText(charSequence.subSequence(start, end).toString());
        // Spans the full line height from top to bottom, extending 2 px past the shrunk text on
        // the left and right.
        RectF rectF = new RectF(x - this.horizontalPadding, top, fMeasureText + x + this.horizontalPadding, bottom);
        paint.setColor(this.backgroundColor);
        // Corner radius of 25 px on both axes.
        canvas.drawRoundRect(rectF, 25.0f, 25.0f, paint);
        paint.setColor(this.textColor);
        // Drawn at the line's baseline y, on top of the rectangle, with the shrunk size.
        canvas.drawText(charSequence, start, end, x, y, paint);
    }

    /**
     * Mutable holder with public fields and no behavior. The private no-argument constructor
     * leaves every field at its default value.
     */
    public static final class BadgeParams {
        public String footer;
        public ItemDetails illustration;
        public Collection<AppResources.Entry> page;
        public String label;
        public String title;

        private BadgeParams() {
        }

        /**
         * Each argument is copied into the field of the same name, except itemDetails, which goes
         * to illustration, and collection, which goes to page; subtitle, key and sectionKey are
         * filled as well.
         */
        public BadgeParams(String title, String subtitle, String key, String sectionKey, String description, String hint, int count, String label, String footer, ItemDetails itemDetails, Collection<AppResources.Entry> collection) {
            this.title = title;
            this.subtitle = subtitle;
            this.key = key;
            this.sectionKey = sectionKey;
            this.description = description;
            this.hint = hint;
            this.count = count;
            this.label = label;
            this.footer = footer;
            this.illustration = itemDetails;
            this.page = collection;
        }

        public String subtitle;
        public String key;
        public String sectionKey;
        public String description;
        public String hint;
        public int count;
    }
}
