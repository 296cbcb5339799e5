/*
 * Shows one price row: a payment type icon, the voucher price, a description and a payment badge,
 * all inflated from a fixed layout. The constructor sets padding and a resource background colour
 * in code. setPriceInfo fills all four child views at once, finding each one through a per-view id
 * cache.
 */
package app.core;

import android.support.v4.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;

public final class PriceRowView extends RelativeLayout {
  private HashMap viewCache;

  public PriceRowView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(attrs, "attrs");
    inflate(context, 2131493713, this);
    // Converts 8 dp and 16 dp to pixels using the system display metrics; at density 2 they become
    // 16 and 32 px, and the int cast drops any fraction.
    int smallPadding = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0F, Resources.getSystem().getDisplayMetrics());
    int mediumPadding = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0F, Resources.getSystem().getDisplayMetrics());
    setPadding(mediumPadding, mediumPadding, mediumPadding, smallPadding);
    this.setBackgroundColor(ContextCompat.getColor(context, com.obvaria.app.initgps.R.color.asphalt_white));
  }

  /**
   * Both int arguments are image resource ids set directly on the icons; a null string fails its
   * check before any view changes.
   */
  public final void setPriceInfo(int paymentTypeRes, String priceDescription, String voucherPrice, int paymentBadgeRes) {
    Intrinsics.checkParameterIsNotNull(priceDescription, "priceDescription");
    Intrinsics.checkParameterIsNotNull(voucherPrice, "voucherPrice");
    ((ImageView)this.findCachedView(com.obrivia.app.R.id.ic_payment_type)).setImageResource(paymentTypeRes);
    TextView textView = (TextView)this.findCachedView(com.obrivia.app.R.id.txt_voucher_price);
    Intrinsics.checkExpressionValueIsNotNull(textView, "txt_voucher_price");
    textView.setText((CharSequence)voucherPrice);
    textView = (TextView)this.findCachedView(com.obrivia.app.R.id.txt_price_description);
    Intrinsics.checkExpressionValueIsNotNull(textView, "txt_price_description");
    textView.setText((CharSequence)priceDescription);
    ((ImageView)this.findCachedView(com.obrivia.app.R.id.ic_payment_badge)).setImageResource(paymentBadgeRes);
  }

  /**
   * Finds each child once and remembers it; a missing child is stored as null and searched again
   * on the next call, because a null value reads as a miss.
   */
  private View findCachedView(int id) {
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
