/*
 * Wraps a single ClearableEditText, inflated from a layout into this FrameLayout, and exposes its
 * hint, text, line limit, character limit and text-change callback as plain properties. The
 * constructor reads optional XML attributes and passes each one that is present to the same
 * setters callers use, so XML and code set a value the same way. Every setter reaches the inner
 * field through findCachedViewById, which looks it up once and keeps it in viewCache.
 */
package com.obvaria.asphalt.inputFields;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.obvaria.asphalt.R;

import java.util.HashMap;


public final class AsphaltNudeInputView extends FrameLayout {

  public AsphaltNudeInputView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Intrinsics.checkParameterIsNotNull(context, "context");
    // The layout must be inflated before the attribute block below, because each setter finds the
    // inner field by id.
    inflate(context, R.layout.asphalt_nude_input_view, this);

    TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs,
        R.styleable.AsphaltNudeInputView, 0, 0);

    try {
      String hint = attributes.getString(R.styleable.AsphaltNudeInputView_hint);
      String text = attributes.getString(R.styleable.AsphaltNudeInputView_text);
      // -1 marks an attribute that was not given, so an explicit -1 in XML is treated the same as
      // leaving it out and the field keeps its own default.
      int maxLines = attributes.getInt(R.styleable.AsphaltNudeInputView_maxLines, -1);
      int maxChars = attributes.getInt(R.styleable.AsphaltNudeInputView_maxChars, -1);

      if (hint != null) {
        this.setHint(hint);
      }
      if (text != null) {
        this.setText(text);
      }
      if (maxLines != -1) {
        this.setMaxLines(maxLines);
      }
      if (maxChars != -1) {
        this.setMaxChars(maxChars);
      }
    } finally {
      // The finally block recycles the TypedArray even if a setter throws.
      attributes.recycle();
    }
  }

  public final Function1<String, Unit> getOnTextChangedListener() {
    return (Function1<String, Unit>) this.onTextChangedListener;
  }

  public final void setOnTextChangedListener(Function1<? super String, Unit> onTextChangedListener) {
    // The listener is stored here so the getter can return it, but only the inner field invokes
    // it, once per edit.
    this.onTextChangedListener = onTextChangedListener;
    ((ClearableEditText) findCachedViewById(R.id.et_input))
        .setOnTextChangedListener(onTextChangedListener);
  }

  public final void setHint(String hint) {
    Intrinsics.checkParameterIsNotNull(hint, "hint");
    ClearableEditText clearableEditText = (ClearableEditText) findCachedViewById(R.id.et_input);
    Intrinsics.checkExpressionValueIsNotNull(clearableEditText, "et_input");
    clearableEditText.setHint(hint);
  }

  public final String getText() {
    ClearableEditText clearableEditText = (ClearableEditText) findCachedViewById(R.id.et_input);
    Intrinsics.checkExpressionValueIsNotNull(clearableEditText, "et_input");
    return clearableEditText.getText().toString();
  }

  public final void setText(String text) {
    Intrinsics.checkParameterIsNotNull(text, "text");
    ((ClearableEditText) findCachedViewById(R.id.et_input)).setText(text);
  }

  public final void setMaxLines(int maxLines) {
    ClearableEditText clearableEditText = (ClearableEditText) findCachedViewById(R.id.et_input);
    Intrinsics.checkExpressionValueIsNotNull(clearableEditText, "et_input");
    clearableEditText.setMaxLines(maxLines);
  }

  public final void setMaxChars(int maxChars) {
    // LengthFilter cuts input beyond maxChars. For example, with 10, pasting 15 characters into an
    // empty field keeps the first 10.
    InputFilter.LengthFilter filter = new InputFilter.LengthFilter(maxChars);
    ClearableEditText clearableEditText = (ClearableEditText) findCachedViewById(R.id.et_input);
    Intrinsics.checkExpressionValueIsNotNull(clearableEditText, "et_input");
    // setFilters replaces the whole array, so afterwards the length filter is the only filter on
    // the field and any filters set earlier are gone.
    clearableEditText.setFilters(new InputFilter[0]);
    ClearableEditText clearableEditText2 = (ClearableEditText) findCachedViewById(R.id.et_input);
    Intrinsics.checkExpressionValueIsNotNull(clearableEditText2, "et_input");
    clearableEditText2.setFilters(new InputFilter[]{filter});
  }

  private HashMap viewCache;

  private Function1<? super String, Unit> onTextChangedListener;

  /**
   * After clearing, the next lookup for each id goes back to findViewById.
   */
  public final void clearViewCache() {
    if (viewCache != null) {
      viewCache.clear();
    }
  }

  // Looks up a child view by id, remembering the result for later calls.
  public final View findCachedViewById(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View) this.viewCache.get(id);
    // A null result is stored too, but get returns null for it again, so a missing id is searched
    // anew on every call.
    if (view == null) {
      view = this.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }
}
