/*
 * FrameLayout that reports system window insets to one optional listener and then applies the
 * normal framework handling.
 */
package app.core;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class InsetsFrameLayout extends FrameLayout implements InsetsAware {
    private InsetsAware.OnFitSystemWindowsListener listener;

    public InsetsFrameLayout(Context context) {
        super(context);
    }

    public InsetsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnFitSystemWindowsListener(InsetsAware.OnFitSystemWindowsListener listener) {
        this.listener = listener;
    }

    /**
     * The listener runs first with the same Rect, then the superclass result is returned
     * unchanged. With no listener set, this behaves like a plain FrameLayout.
     */
    @Override
    protected boolean fitSystemWindows(Rect insets) {
        if (listener != null) {
            listener.onFitSystemWindows(insets);
        }
        return super.fitSystemWindows(insets);
    }
}
