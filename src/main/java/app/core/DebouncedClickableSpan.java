/*
 * A ClickableSpan that passes a click on to onDebouncedClick only when more than 750 ms have
 * passed since the previous click on the same span.
 */
package app.core;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Debounces clicks on a specific ClickableSpan only.
 */
public class DebouncedClickableSpan extends ClickableSpan {

    private long lastClickTime;

    @Override
    public void onClick(View widget) {
        if (System.currentTimeMillis() - lastClickTime > 750) {
            onDebouncedClick();
        }
        // Set on every click, even a suppressed one, so clicks at 0, 500 and 1000 ms fire only the
        // first, because each gap is 500 ms.
        lastClickTime = System.currentTimeMillis();
    }

    public void onDebouncedClick() {
        // Override this
    }
}
