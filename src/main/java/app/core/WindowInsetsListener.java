package app.core;

import android.view.View;

/**
 * Callback that receives a view's insets and returns the insets to apply.
 */
public interface WindowInsetsListener {
    ViewInsets onApplyInsets(View view, ViewInsets insets);
}
