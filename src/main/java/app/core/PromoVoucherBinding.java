/*
 * Abstract binding for the promo-voucher entry layout, holding the root LinearLayout, two text
 * views and a bindable visible flag whose setter a subclass implements.
 */
package app.core;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PromoVoucherBinding extends ViewDataBinding {

    public final LinearLayout container;
    @Bindable
    protected boolean visible;

    public abstract void setVisible(boolean z);
    private TextView promoEnterHereView;
    private TextView promoVoucherView;

    protected PromoVoucherBinding(Object obj, View view, LinearLayout linearLayout, TextView textView, TextView textView2) {
        // Zero observable local fields, so a subclass never receives a field change.
        super(obj, view, 0);
        this.container = linearLayout;
        this.promoEnterHereView = textView;
        this.promoVoucherView = textView2;
    }
}
