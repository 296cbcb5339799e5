/*
 * A clickable span that runs the supplied callback through its base class's debounced click
 * handling and draws its range without an underline.
 */
package app.core;

import kotlin.jvm.functions.Function0;

import android.text.SpannableString;
import android.text.TextPaint;
import android.widget.TextView;

public final class EllipsisClickableSpan extends DebouncedClickableSpan {
  private Function0 callback;
  private int start;
  private int end;
  private TextView textView;
  private SpannableString text;
  private boolean pressed;

  EllipsisClickableSpan(TextView textView, SpannableString spannableString, Function0 function0,
      int start, int end) {
    this.textView = textView;
    this.text = spannableString;
    this.callback = function0;
    this.pressed = false;
    this.start = start;
    this.end = end;
  }

  @Override
  public final void onDebouncedClick() {
    this.callback.invoke();
  }

  @Override
  public final void updateDrawState(TextPaint textPaint) {
    // The base styling is applied first, and then only the underline is switched off. The null
    // check guards just that last call.
    super.updateDrawState(textPaint);
    if (textPaint != null) {
      textPaint.setUnderlineText(false);
    }
  }
}
