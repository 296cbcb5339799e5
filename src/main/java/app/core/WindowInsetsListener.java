/*
 * Callback that receives a view and its window insets and returns insets.
 */
package app.core;

import android.support.v4.view.WindowInsetsCompat;
import android.view.View;

public interface WindowInsetsListener {
    WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat insets);
}
