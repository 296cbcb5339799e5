package app.core;

import android.view.View;
import android.widget.TextView;

/**
 * Binds an optional string resource onto a text view.
 */
public final class TextViewBinder {
    private TextViewBinder() {
    }

    /**
     * Shows the text for a non-zero resource id; a zero id hides the view.
     */
    public static void setText(TextView textView, int textRes) {
        if (textRes != 0) {
            textView.setText(textRes);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }
}
