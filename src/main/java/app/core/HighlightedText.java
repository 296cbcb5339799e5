/*
 * Renders a text into a TextView, giving each listed character range the text appearance named by
 * that entry's spanStyle.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.widget.TextView;

import java.util.List;

public final class HighlightedText {

    private final String description;
    private final List<GoPaySpanDetails> spanDetails;

    public HighlightedText(String description, List<GoPaySpanDetails> spanDetailsList) {
        Intrinsics.checkParameterIsNotNull(description, "description");
        Intrinsics.checkParameterIsNotNull(spanDetailsList, "spanDetailsList");
        this.description = description;
        this.spanDetails = spanDetailsList;
    }

    /**
     * Builds a fresh SpannableString on each call, so repeated calls do not stack spans, and an
     * empty list shows plain text. Start and end positions must lie within description, or setSpan
     * throws IndexOutOfBoundsException.
     */
    public final void applySpans(TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "textView");
        SpannableString spannableString = new SpannableString(this.description);
        for (GoPaySpanDetails details : this.spanDetails) {
            spannableString.setSpan(new TextAppearanceSpan(textView.getContext(), details.spanStyle), details.spanStartPosition, details.spanEndPosition, 18);
        }
        textView.setText(spannableString);
    }
}
