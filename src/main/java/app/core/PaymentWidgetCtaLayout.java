/*
 * Custom FrameLayout that inflates the payment widget call-to-action layout into itself and offers
 * a lazy per-id view lookup cache. The shorter constructors chain to the three-argument one with
 * null attributes and a zero default style, so inflation happens once per instance.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentWidgetCtaLayout extends FrameLayout {
  private HashMap _$_findViewCache;

  public PaymentWidgetCtaLayout(Context context, AttributeSet attributeSet, int i) {
    super(context, attributeSet, i);
    Intrinsics.checkNotNullParameter(context, "context");
    View.inflate(context, com.obvaria.app.kilatrewrite.R.layout.layout_payment_widget_cta, this);
  }

  public PaymentWidgetCtaLayout(Context context, AttributeSet attributeSet) {
    this(context, attributeSet, 0);
  }

  public PaymentWidgetCtaLayout(Context context) {
    this(context, null);
  }

  public final View _$_findCachedViewById(int i) {
    if (this._$_findViewCache == null) {
      this._$_findViewCache = new HashMap();
    }
    // A missing id is stored as null, so it is looked up again on every call. Found views stay
    // cached and are never evicted.
    View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
    if (view != null) {
      return view;
    }
    View findViewById = findViewById(i);
    this._$_findViewCache.put(Integer.valueOf(i), findViewById);
    return findViewById;
  }
}
