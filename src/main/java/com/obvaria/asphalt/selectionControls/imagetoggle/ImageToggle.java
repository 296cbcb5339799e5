/*
 * An image button that switches its background between a checked and an unchecked drawable and
 * keeps the checked flag in a field. Icons come either from XML attributes, with default drawables
 * as a fallback, or later from setImageToggleIcons. Both paths show the unchecked icon and install
 * the click handler. A click flips the flag, updates the icon through setChecked and then passes
 * the new value to an optional callback. Calling setChecked directly changes the icon and flag but
 * does not call the callback.
 */
package com.obvaria.asphalt.selectionControls.imagetoggle;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import android.support.v7.widget.AppCompatImageButton;

import android.support.v4.content.ContextCompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.obvaria.asphalt.R;
import com.obvaria.asphalt.utils.UtilsKt;

import java.util.HashMap;


/**
 * Custom widget used in Asphalt
 * <p>
 * Shows toggle using a checked and an unchecked icon
 */
public final class ImageToggle extends AppCompatImageButton {
  private Drawable checkedIcon;
  private Drawable unCheckedIcon;
  private Function1<? super Boolean, Unit> onCheckedChangeListener;
  /**
   * Starts false. It is not reset when icons are replaced, so after setImageToggleIcons it can be
   * true while the unchecked icon shows.
   */
  private boolean isChecked;

  public final void setImageToggleIcons(ImageToggleData data) {
    Intrinsics.checkParameterIsNotNull(data, "data");
    // The data supplies resource ids that are resolved here; setDefaults then shows the unchecked
    // icon and replaces the click listener.
    checkedIcon = this.getDrawable(data.getCheckedIcon());
    unCheckedIcon = this.getDrawable(data.getUncheckedIcon());
    this.setDefaults();
  }

  public final void setOnCheckedChangeListener(Function1<? super Boolean, Unit> onCheckedChangeListener) {
    Intrinsics.checkParameterIsNotNull(onCheckedChangeListener, "onCheckedChangeListener");
    this.onCheckedChangeListener = onCheckedChangeListener;
  }

  /**
   * Does not call onCheckedChangeListener, so code can set the state without triggering its own
   * callback.
   */
  public final void setChecked(boolean value) {
    if (value) {
      this.setIcon(this.checkedIcon);
      this.isChecked = true;
    } else {
      this.setIcon(this.unCheckedIcon);
      this.isChecked = false;
    }

  }

  public final boolean isChecked() {
    return this.isChecked;
  }

  private void setDefaults() {
    this.setIcon(this.unCheckedIcon);
    this.setClickListener();
  }

  private void setClickListener() {
    this.setOnClickListener((OnClickListener)(new OnClickListener() {
      public final void onClick(View it) {
        // The flag is flipped here, and setChecked then writes the same value back while swapping
        // the icon. The listener therefore sees the new state.
        ImageToggle.this.isChecked = !ImageToggle.this.isChecked;
        ImageToggle.this.setChecked(ImageToggle.this.isChecked);
        Function1<? super Boolean, Unit> listener = ImageToggle.this.onCheckedChangeListener;
        if (listener != null) {
          listener.invoke(ImageToggle.this.isChecked);
        }
      }
    }));
  }

  private void setIcon(Drawable icon) {
    // The icon is applied as the view background, not as the button's image.
    this.setBackground(icon);
  }

  private Drawable getDrawable(int iconId){
    Drawable drawable = ContextCompat.getDrawable(this.getContext(), iconId);
    // The Kotlin check throws if ContextCompat returns no drawable for the id.
    Intrinsics.checkExpressionValueIsNotNull(drawable, "ContextCompat.getDrawable(context, iconId)");
    return drawable;
  }

  public ImageToggle(Context context) {
    // Mask 2 makes the bridge pass null attrs, so this constructor sets up no icons.
    this(context, (AttributeSet)null, 2, (DefaultConstructorMarker)null);
  }

  public ImageToggle(Context context, AttributeSet attrs) {
    super(context, attrs);
    Intrinsics.checkParameterIsNotNull(context, "context");
    // Without attrs, both icons stay null and no click listener is set until setImageToggleIcons
    // is called.
    if (attrs != null) {
      TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageToggle, 0, 0);
      Intrinsics.checkExpressionValueIsNotNull(typedArray, "typedArray");
      // A missing checked_icon attribute falls back to the default selected drawable; the
      // unchecked icon below works the same way.
      Drawable customIcon = UtilsKt.getDrawableCompat(typedArray, R.styleable.ImageToggle_checked_icon, context);
      this.checkedIcon = customIcon != null ? customIcon : this.getDrawable(R.drawable.asphalt_image_toggle_default_selected);
      customIcon = UtilsKt.getDrawableCompat(typedArray, R.styleable.ImageToggle_unchecked_icon, context);
      this.unCheckedIcon = customIcon != null ? customIcon : this.getDrawable(R.drawable.asphalt_image_toggle_default_unselected);
      this.setDefaults();
      // Recycling happens after both drawables are read; the drawables are already resolved and do
      // not depend on the array.
      typedArray.recycle();
      this.invalidate();
    }

  }

  // Default-argument bridge: bit 2 of the mask means attrs was omitted.
  public ImageToggle(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
    this(context, (mask & 2) != 0 ? null : attrs);
  }

  // Caches findViewById lookups by view id.
  private HashMap viewCache;

  public final void clearViewCache() {
    if (viewCache != null) {
      viewCache.clear();
    }
  }

  /**
   * Created lazily. Null results are stored as well, but get returns null for them, so
   * findViewById runs again next time.
   */
  public final View findCachedViewById(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View)this.viewCache.get(id);
    if (view == null) {
      view = this.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }


}
