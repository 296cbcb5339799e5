/*
 * A text chip that flips its selected state on each click and reports the new value to an optional
 * Kotlin callback. The two-argument constructor applies the pill text appearance, background and 8
 * dp padding, then starts unselected and installs the click handler. The one-argument constructor
 * reaches it through the default-argument bridge.
 */
package com.obvaria.asphalt.selectionControls;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import android.support.v4.widget.TextViewCompat;

import android.support.v4.content.ContextCompat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.obvaria.asphalt.R;
import com.obvaria.asphalt.utils.DimensionsExtKt;

import java.util.HashMap;

import android.support.v7.widget.AppCompatTextView;

public final class AsphaltPill extends AppCompatTextView {
  /**
   * Computed in the constructor before setPillStyle runs. If that order were swapped, the padding
   * would be applied as 0.
   */
  private final int pillPadding;
  /**
   * Null until a listener is set; clicks still toggle selection without one.
   */
  private Function1<? super Boolean, Unit> onSelectionChangeListener;

  /**
   * Registers a callback that receives the pill's new selection state after each click.
   */
  public final void setOnSelectionChangeListener(Function1<? super Boolean, Unit> onSelectionChangeListener) {
    Intrinsics.checkParameterIsNotNull(onSelectionChangeListener, "onSelectionChangeListener");
    this.onSelectionChangeListener = onSelectionChangeListener;
  }

  private void setDefaults() {
    setSelected(false);
    setClickListener();
  }

  private void setPillStyle () {
    TextViewCompat.setTextAppearance(this, R.style.AsphaltPill);
    setBackground(ContextCompat.getDrawable(getContext(), R.drawable.asphalt_pill));
    setPadding(pillPadding, pillPadding, pillPadding, pillPadding);
  }

  private void setClickListener() {
   setOnClickListener(new View.OnClickListener() {
      public final void onClick(View it) {
        // Selection is toggled first, so the listener receives the new state, not the old one.
        setSelected(!isSelected());
        Function1<? super Boolean, Unit> listener = onSelectionChangeListener;
        if(listener!=null){
          listener.invoke(isSelected());
        }
      }
   });
  }

  public AsphaltPill(Context context) {
    // Mask 2 makes the bridge replace attrs with null.
    this(context, (AttributeSet)null, 2, (DefaultConstructorMarker)null);
  }

  public AsphaltPill(Context context, AttributeSet attrs) {
    super(context, attrs);
    Intrinsics.checkParameterIsNotNull(context, "context");
    // The shared dimension helper converts 8 dp to whole pixels for this context's display.
    this.pillPadding = DimensionsExtKt.toDpInt(8.0F, context);
    this.setPillStyle();
    this.setDefaults();
  }

  // Default-argument bridge: bit 2 of the mask means attrs was omitted.
  public AsphaltPill(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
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
   * The map is created lazily. A null result is stored too, but since get returns null, the lookup
   * reruns on the next call.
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
