/*
 * Linear layout that forwards system window insets to an optional listener before the platform's
 * default handling runs.
 */
package app.core;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class InsetsLinearLayout extends LinearLayout implements InsetsAware {
  private InsetsAware.OnFitSystemWindowsListener fitListener;

  public InsetsLinearLayout(Context context) {
    super(context);
  }

  public InsetsLinearLayout(Context context, AttributeSet attrs) {
    super(context,attrs);
  }

  @Override public void setOnFitSystemWindowsListener(InsetsAware.OnFitSystemWindowsListener listener) {
    // Replaces any earlier listener, and passing null turns forwarding off.
    fitListener = listener;
  }

  @Override protected boolean fitSystemWindows(Rect insets) {
    // The listener sees the insets before super, which may apply them as padding, and the super
    // result is returned unchanged.
    if (fitListener != null) fitListener.onFitSystemWindows(insets);
    return super.fitSystemWindows(insets);
  }
}
