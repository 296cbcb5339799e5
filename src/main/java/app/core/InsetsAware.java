/*
 * Lets a view report system window insets to a single registered listener.
 */
package app.core;

import android.graphics.Rect;

public interface InsetsAware {
  public interface OnFitSystemWindowsListener {
    void onFitSystemWindows(Rect insets);
  }

  void setOnFitSystemWindowsListener(OnFitSystemWindowsListener listener);
}
