/*
 * An edit text that shows a clear icon at its right end while it holds text, and empties itself
 * when that icon is pressed. A TextWatcher registered in the constructor passes each change as a
 * String to the optional onTextChangedListener and then recomputes the icon, so the icon follows
 * the text whether it was typed or set in code. onTouchEvent uses InputViewDrawableClickHandlerKt
 * to test whether a press falls on the right compound drawable and clears the text if so. Any
 * other touch gets the normal edit handling.
 */
package com.obvaria.asphalt.inputFields;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import android.support.v7.widget.AppCompatEditText;

import android.support.v4.content.ContextCompat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.obvaria.asphalt.R;

import java.util.HashMap;


final class ClearableEditText extends AppCompatEditText {

  public ClearableEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    Intrinsics.checkParameterIsNotNull(context, "context");
    // The watcher reads the listener at each change rather than capturing it, so a listener set
    // later takes effect at once.
    addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        Function1<String, Unit> onTextChangedListener = ClearableEditText.this.getOnTextChangedListener();
        if (onTextChangedListener != null) {
          // This also runs for the clear done in onTouchEvent, where the listener receives an
          // empty string.
          onTextChangedListener.invoke(String.valueOf(s));
        }

        ClearableEditText.this.showOrHideClearButton();
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
  }

  public final Function1<String, Unit> getOnTextChangedListener() {
    return (Function1<String, Unit>) this.onTextChangedListener;
  }

  public final void setOnTextChangedListener(Function1<? super String, Unit> listener) {
    this.onTextChangedListener = listener;
  }

  /**
   * Any text shows asphalt_ic_clear at its intrinsic size in the right slot. Empty text clears all
   * four slots. Either way the left, top and bottom slots are set to null on every change.
   */
  private final void showOrHideClearButton() {
    ClearableEditText clearableEditText = (ClearableEditText) findCachedViewById(R.id.et_input);
    Intrinsics.checkExpressionValueIsNotNull(clearableEditText, "et_input");
    CharSequence text = clearableEditText.getText();
    boolean hide = text == null || text.length() == 0;
    if (!hide) {
      ((ClearableEditText) findCachedViewById(R.id.et_input))
          .setCompoundDrawablesWithIntrinsicBounds(null,
              null,
              ContextCompat.getDrawable(this.getContext(), R.drawable.asphalt_ic_clear),
              null);
    } else {
      ((ClearableEditText) findCachedViewById(R.id.et_input)).setCompoundDrawablesWithIntrinsicBounds(null,
          null,
          null,
          null);
    }

  }

  @Override
  @SuppressLint({"ClickableViewAccessibility"})
  public boolean onTouchEvent(MotionEvent event) {
    Intrinsics.checkParameterIsNotNull(event, "event");
    // Slot 2 of getCompoundDrawables is the right drawable. With nothing there, there is nothing
    // to hit-test.
    if (super.getCompoundDrawables()[2] == null) {
      return super.onTouchEvent(event);
    } else {
      ClearableEditText clearableEditText = (ClearableEditText) findCachedViewById(R.id.et_input);
      Intrinsics.checkExpressionValueIsNotNull(clearableEditText, "et_input");
      CharSequence text = clearableEditText.getText();
      boolean isEmpty = text == null || text.length() == 0;
      if (!isEmpty) {
        DrawableType type = DrawableType.RIGHT;
        ClearableEditText editText = (ClearableEditText) findCachedViewById(R.id.et_input);
        Intrinsics.checkExpressionValueIsNotNull(editText, "et_input");
        TextView view = editText;
        Drawable drawable = super.getCompoundDrawables()[2];
        Intrinsics.checkExpressionValueIsNotNull(drawable, "compoundDrawables[2]");
        // The hit test accepts only ACTION_DOWN inside the drawable's drawn bounds grown by 30
        // pixels on each side. For example, a 48-pixel icon gives a 108-pixel-wide target.
        if (InputViewDrawableClickHandlerKt.isCompoundDrawableClicked(type,
            view,
            drawable,
            event)) {
          // Clearing fires the TextWatcher, which calls the listener with an empty string and
          // removes the icon.
          this.setText("");
          // Returning false without calling super skips the normal edit handling for this press.
          // For a down event, the view then gets no further events of that gesture.
          return false;
        }
      }

      return super.onTouchEvent(event);
    }
  }

  private HashMap viewCache;

  private Function1<? super String, Unit> onTextChangedListener;

  public final void clearViewCache() {
    if (viewCache != null) {
      viewCache.clear();
    }
  }

  // Looks up a view by id, remembering the result for later calls.
  public final View findCachedViewById(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View) this.viewCache.get(id);
    // As in the other cached lookup, a null result is stored but still searched again on the next
    // call.
    if (view == null) {
      view = this.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }
}
