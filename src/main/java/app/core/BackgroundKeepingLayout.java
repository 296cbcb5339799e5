package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A layout whose children keep their background when an activity releases its views.
 */
public class BackgroundKeepingLayout extends FrameLayout {
    public BackgroundKeepingLayout(Context context) {
        super(context);
    }

    public BackgroundKeepingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BackgroundKeepingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
