/*
 * Vertical LinearLayout that inflates a fixed layout into itself on construction. It looks up
 * child views by id through a lazily created cache.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InflatedLinearLayout extends LinearLayout {
  private HashMap viewCache;

  public InflatedLinearLayout(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttrs) {
    super(context, attrs, defStyleAttrs);
    Intrinsics.checkParameterIsNotNull(context, "context");
    setOrientation(LinearLayout.VERTICAL);
    LayoutInflater.from(context).inflate(2131493305, this);
  }

  public final View findCachedView(int index) {
    // The map is created on first lookup. A missing id is stored as null, so it is searched again
    // on every call.
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

      View cachedView = (View) this.viewCache.get(index);
      if (cachedView == null) {
      cachedView = findViewById(index);
      this.viewCache.put(index, cachedView);
    }
  return cachedView;
  }

  public InflatedLinearLayout(Context context, AttributeSet attrs, int defStyle,
      byte b) {
    // defStyle acts as a mask here: bit 2 set drops attrs. The one-argument constructor passes 6
    // (6 & 2 = 2, attrs null) and the two-argument one passes 4 (4 & 2 = 0, attrs kept). The style
    // attribute reaching the main constructor is always 0.
    this(context, (defStyle & 2) != 0 ? null : attrs, 0);
  }

  public InflatedLinearLayout(@NotNull Context context) {
    this(context, (AttributeSet) null, 6, (byte) 0);
  }

  public InflatedLinearLayout(@NotNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 4, (byte) 0);
  }
}
