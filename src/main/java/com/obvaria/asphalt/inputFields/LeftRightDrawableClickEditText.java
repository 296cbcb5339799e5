/*
 * An edit text with a caller-set drawable at each end, each with its own tap callback; while the
 * field holds text, the right end shows a clear icon instead. drawableLeft and drawableRight hold
 * the wanted drawables. updateDrawables runs from both setters and from the TextWatcher on each
 * change, and puts them into the compound drawable slots depending on whether the text is empty.
 * onTouchEvent tests the left slot first, then the clear icon, then the right slot, using
 * InputViewDrawableClickHandlerKt. The first match runs its action and stops, and a touch that
 * matches none gets the normal edit handling.
 */
package com.obvaria.asphalt.inputFields;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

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


final class LeftRightDrawableClickEditText extends AppCompatEditText {
  /**
   * May be null, in which case a press on the left drawable is still swallowed.
   */
  private Function0<Unit> drawableLeftClickListener;
  private Function0<Unit> drawableRightClickListener;
  /**
   * These are kept apart from the compound slots because the right slot is overwritten by the
   * clear icon while there is text.
   */
  private Drawable drawableLeft;
  private Drawable drawableRight;

  public LeftRightDrawableClickEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    Intrinsics.checkParameterIsNotNull(context, "context");
    this.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The listener is read at each change, so one set later is used for later edits.
        Function1<String, Unit> onTextChangedListener = getOnTextChangedListener();
        if (onTextChangedListener != null) {
          onTextChangedListener.invoke(String.valueOf(s));
        }

        // Keeps the right slot in step with the text: the clear icon appears with the first
        // character, and drawableRight comes back when the text becomes empty.
        updateDrawables();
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

  public final Function0<Unit> getDrawableLeftClickListener() {
    return drawableLeftClickListener;
  }

  public final void setDrawableLeftClickListener(Function0<Unit> onDrawableLeftClick) {
    this.drawableLeftClickListener = onDrawableLeftClick;
  }

  public final Function0<Unit> getDrawableRightClickListener() {
    return drawableRightClickListener;
  }

  public final void setDrawableRightClickListener(Function0<Unit> onDrawableRightClick) {
    this.drawableRightClickListener = onDrawableRightClick;
  }

  public final Drawable getDrawableLeft() {
    return this.drawableLeft;
  }

  /**
   * Applied at once instead of waiting for the next text change.
   */
  public final void setDrawableLeft(Drawable drawableLeft) {
    this.drawableLeft = drawableLeft;
    this.updateDrawables();
  }

  public final Drawable getDrawableRight() {
    return this.drawableRight;
  }

  public final void setDrawableRight(Drawable drawableRight) {
    this.drawableRight = drawableRight;
    this.updateDrawables();
  }

  /**
   * The left slot always gets drawableLeft. The right slot gets drawableRight when the text is
   * empty and asphalt_ic_clear otherwise. The top and bottom slots are always null, and each
   * drawable is shown at its intrinsic size.
   */
  private final void updateDrawables() {
    LeftRightDrawableClickEditText clf = (LeftRightDrawableClickEditText) findCachedViewById(R.id.et_left_right_drawable_click);
    Intrinsics.checkExpressionValueIsNotNull(clf, "et_left_right_drawable_click");
    CharSequence text = clf.getText();
    boolean isEmpty = text == null || text.length() == 0;
    if (isEmpty) {
      ((LeftRightDrawableClickEditText) this.findCachedViewById(R.id.et_left_right_drawable_click))
          .setCompoundDrawablesWithIntrinsicBounds(this.drawableLeft, null, this.drawableRight, null);
    } else {
      ((LeftRightDrawableClickEditText) this.findCachedViewById(R.id.et_left_right_drawable_click))
          .setCompoundDrawablesWithIntrinsicBounds(this.drawableLeft, null,
          ContextCompat.getDrawable(this.getContext(), R.drawable.asphalt_ic_clear), null);
    }

  }

  @Override
  @SuppressLint({"ClickableViewAccessibility"})
  public boolean onTouchEvent(MotionEvent event) {
    Intrinsics.checkParameterIsNotNull(event, "event");
    // Slot 0 is left and slot 2 is right. With both empty, the touch is handled normally.
    if (super.getCompoundDrawables()[0] == null && super.getCompoundDrawables()[2] == null) {
      return super.onTouchEvent(event);
    } else {
      DrawableType type = DrawableType.LEFT;
      LeftRightDrawableClickEditText editText = (LeftRightDrawableClickEditText) findCachedViewById(R.id.et_left_right_drawable_click);
      Intrinsics.checkExpressionValueIsNotNull(editText, "et_left_right_drawable_click");
      TextView view = editText;
      Drawable drawable = super.getCompoundDrawables()[0];
      // Either side may have no drawable while the other one has
      if (drawable != null && InputViewDrawableClickHandlerKt.isCompoundDrawableClicked(type, view, drawable,
          event)) {
        // Returning false below happens even with no listener set, so a tap on the left drawable
        // never reaches the edit handling.
        if (this.drawableLeftClickListener != null) {
          this.drawableLeftClickListener.invoke();
        }

        return false;
      } else {
        editText = (LeftRightDrawableClickEditText) findCachedViewById(R.id.et_left_right_drawable_click);
        Intrinsics.checkExpressionValueIsNotNull(editText, "et_left_right_drawable_click");
        CharSequence text = editText.getText();
        boolean isEmpty = text == null || text.length() == 0;
        // With text present, slot 2 holds the clear icon, so a press on it clears the field. The
        // clear fires the TextWatcher, which then puts drawableRight back.
        if (!isEmpty) {
          type = DrawableType.RIGHT;
          editText = (LeftRightDrawableClickEditText) findCachedViewById(R.id.et_left_right_drawable_click);
          Intrinsics.checkExpressionValueIsNotNull(editText, "et_left_right_drawable_click");
          view = editText;
          drawable = super.getCompoundDrawables()[2];
          Intrinsics.checkExpressionValueIsNotNull(drawable, "compoundDrawables[2]");
          if (InputViewDrawableClickHandlerKt.isCompoundDrawableClicked(type, view,
              drawable,
              event)) {
            this.setText("");
            return false;
          }
        }

        // With text present, this repeats the test on the same slot, drawable and event that just
        // missed. So the right listener can fire only while the field is empty and drawableRight
        // is shown.
        type = DrawableType.RIGHT;
        editText = (LeftRightDrawableClickEditText) findCachedViewById(R.id.et_left_right_drawable_click);
        Intrinsics.checkExpressionValueIsNotNull(editText, "et_left_right_drawable_click");
        TextView rightView = editText;
        drawable = super.getCompoundDrawables()[2];
        if (drawable != null && InputViewDrawableClickHandlerKt.isCompoundDrawableClicked(type, rightView,
            drawable,
            event)) {
          if (this.drawableRightClickListener != null) {
            this.drawableRightClickListener.invoke();
          }

          return false;
        } else {
          // No drawable was hit, so normal edit handling such as cursor placement applies.
          return super.onTouchEvent(event);
        }
      }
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
    // A null result is stored but still searched again on the next call, since get returns null
    // for it.
    if (view == null) {
      view = this.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }
}
