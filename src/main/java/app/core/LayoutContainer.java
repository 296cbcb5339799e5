/*
 * A FrameLayout that sets wrap-content layout params on itself and inflates layout_container into
 * itself when constructed. It also memoizes findViewById lookups by id.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;

public final class LayoutContainer extends FrameLayout {
  private HashMap viewCache;

  public LayoutContainer(Context context, AttributeSet attrs) {
    super(context, attrs);
    Intrinsics.checkNotNull(context, "context");
    LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    setLayoutParams(params);
    View.inflate(context, R.layout.layout_container, this);
  }

  public LayoutContainer(Context context) {
    this(context, (AttributeSet) null);
  }

  /**
   * Creates the cache on first use. A lookup that finds no view stores null, which reads back as a
   * miss, so that id is searched again on every call.
   */
  public final View findCachedView(int i) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View) this.viewCache.get(i);
    if (view == null) {
      view = this.findViewById(i);
      this.viewCache.put(i, view);
    }

    return view;
  }

}
