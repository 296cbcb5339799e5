/*
 * Header view that inflates its own layout and shows the given text in its title TextView. The
 * text is fixed at construction, and afterwards only its color can change.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class TitleHeaderView extends FrameLayout {
    private final String title;

    // The extra byte only sets this public overload apart from the private constructor.
    public TitleHeaderView(Context context, String text, byte marker) {
        this(context, text);
    }

    private TitleHeaderView(Context context, String text) {
        super(context, null, 0);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(text, "text");
        this.title = text;
        FrameLayout.inflate(context, 2131493734, this);
        TextView textView = (TextView) findViewById(com.obrivia.app.R.id.text_title_header);
        Intrinsics.checkExpressionValueIsNotNull(textView, "textViewHeader");
        textView.setText(this.title);
    }

    /**
     * Looks up the title TextView on each call; the constructor has already inflated it, so the
     * lookup finds it.
     */
    public final void setTitleColor(int color) {
        ((TextView) findViewById(com.obrivia.app.R.id.text_title_header)).setTextColor(color);
    }
}
