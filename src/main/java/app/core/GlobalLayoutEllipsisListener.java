/*
 * A one-shot layout listener. It reports to a boolean callback whether the text view's last line
 * was ellipsized, and then unregisters itself.
 */
package app.core;

import kotlin.jvm.functions.Function1;

import android.text.Layout;
import android.view.ViewTreeObserver;
import android.widget.TextView;

public final class GlobalLayoutEllipsisListener implements ViewTreeObserver.OnGlobalLayoutListener {
  private TextView textView;
  private Function1 callback;

  public GlobalLayoutEllipsisListener(TextView textView, Function1 function1) {
    this.textView = textView;
    this.callback = function1;
  }

  @Override
  public final void onGlobalLayout() {
    this.callback.invoke(Boolean.valueOf(
        this.textView.getLayout().getEllipsisCount(this.textView.getLayout().getLineCount() - 1)
            > 0));
    // Removing the listener here stops the check from running again on every later layout pass of
    // the view.
    this.textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
  }
}
