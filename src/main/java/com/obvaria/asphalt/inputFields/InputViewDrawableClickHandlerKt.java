package com.obvaria.asphalt.inputFields;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.TextView;


public final class InputViewDrawableClickHandlerKt {

  /**
   * Returns true if the given {@link MotionEvent} is a press inside the bounds of the
   * {@link Drawable} on the side given by the {@link DrawableType}, widened by a touch margin.
   */
  public static final boolean isCompoundDrawableClicked(DrawableType drawableType,
      TextView textView,
      Drawable drawable,
      MotionEvent event) {
    Intrinsics.checkParameterIsNotNull(drawableType, "drawableType");
    Intrinsics.checkParameterIsNotNull(textView, "textView");
    Intrinsics.checkParameterIsNotNull(drawable, "drawable");
    Intrinsics.checkParameterIsNotNull(event, "event");
    // Action 0 is ACTION_DOWN, so only the initial press counts. The rect is widened by 30 pixels
    // on each side; a 48 by 48 icon becomes a 108 by 108 target.
    return event.getAction() == MotionEvent.ACTION_DOWN && addFuzz(getRelativeBounds(drawableType,
        drawable,
        textView),
        30).contains((int) event.getX(), (int) event.getY());
  }

  // Moves the drawable's bounds to where the TextView draws it, vertically centred.
  private static final Rect getRelativeBounds(DrawableType drawableType,
      Drawable drawable,
      TextView textView) {
    Rect bounds = drawable.getBounds();
    Rect rect = new Rect(bounds);
    switch (drawableType) {
      case LEFT:
        // Assumes the drawable sits just inside the padding and is centred vertically, matching
        // how TextView lays out compound drawables.
        rect.offsetTo(textView.getPaddingLeft(),
            textView.getHeight() / 2 - rect.height() / 2);
        break;
      case RIGHT:
        // Example: width 400, paddingRight 16, icon 48 wide gives left edge 336.
        rect.offsetTo(textView.getWidth() - textView.getPaddingRight() - rect.width(),
            textView.getHeight() / 2 - rect.height() / 2);
        break;
      default:
        break;
    }

    return rect;
  }

  // Returns a copy of the rect grown by delta on every side.
  private static final Rect addFuzz(Rect rect, int delta) {
    Rect fuzzed = new Rect();
    fuzzed.left = rect.left - delta;
    fuzzed.right = rect.right + delta;
    fuzzed.top = rect.top - delta;
    fuzzed.bottom = rect.bottom + delta;
    return fuzzed;
  }
}
