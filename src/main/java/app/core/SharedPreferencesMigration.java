/*
 * Holds two required KeyValueStore references named new and old, and provides static TextView
 * helpers that do not touch them. The helpers show or hide a view based on a string, attach a
 * click handler that reports a card and its position, and measure how wide a string would draw
 * with a TextView's paint.
 */
package app.core;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Rect;
import android.text.BoringLayout;
import android.view.View;
import android.widget.TextView;

public final class SharedPreferencesMigration {
    public final KeyValueStore newPreferences;
    public final KeyValueStore oldPreferences;


    public static final void bindCardClick(TextView textView, Card2 card, Function2<? super Card2, ? super Integer, Unit> onClick, int position) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        Intrinsics.checkNotNullParameter(card, "card");
        // The view is visible only when card.content.source is non-empty, and hidden with GONE so
        // it takes no layout space.
        boolean showCardUrl = !StringUtils.isEmpty(card.content.source);
        if (showCardUrl) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
        final int i = position;
        final Card2 card2 = card;
        // The listener captures card and position at bind time. A null onClick is checked on each
        // click, so the click then does nothing.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Function2 oc = onClick;
                if (oc != null) {
                    oc.invoke(card2, Integer.valueOf(i));
                }
            }
        });
    }


    public static final void showTextOrHide(TextView $this$showTextOrHide, String text) {
        Intrinsics.checkNotNullParameter($this$showTextOrHide, "$this$showTextOrHide");
        // The view is shown with the text only when the text is non-null and non-empty. Otherwise
        // it is hidden and its previous text is left in place.
        boolean empty = text != null && !StringUtils.isEmpty(text);
        if (empty) {
            $this$showTextOrHide.setText(text);
            $this$showTextOrHide.setVisibility(View.VISIBLE);
        } else {
            $this$showTextOrHide.setVisibility(View.GONE);
        }
    }

    public static final int getTextBoundsWidth(TextView $this$getTextBoundsWidth, String text) {
        Intrinsics.checkNotNullParameter($this$getTextBoundsWidth, "$this$getTextBoundsWidth");
        Intrinsics.checkNotNullParameter(text, "value");
        int width;
        // BoringLayout.isBoring returns metrics only for simple single-line text and null
        // otherwise, for example when the text contains a newline. The fallback measures glyph
        // bounds with getTextBounds, so the two paths may report slightly different widths for
        // similar text.
        BoringLayout.Metrics metrics = BoringLayout.isBoring(text, $this$getTextBoundsWidth.getPaint());
        if (metrics != null) {
            width = metrics.width;
        } else {
            Rect bounds = new Rect();
            $this$getTextBoundsWidth.getPaint().getTextBounds(text, 0, text.length(), bounds);
            width = bounds.width();
        }
        return width;
    }

    /**
     * Both stores are required, and a null argument throws before either field is assigned.
     */
    public SharedPreferencesMigration(KeyValueStore payLaterNewPreferences, KeyValueStore payLaterOldPreferences) {
        Intrinsics.checkNotNullParameter(payLaterNewPreferences, "payLaterNewPreferences");
        Intrinsics.checkNotNullParameter(payLaterOldPreferences, "payLaterOldPreferences");
        this.newPreferences = payLaterNewPreferences;
        this.oldPreferences = payLaterOldPreferences;
    }
}
