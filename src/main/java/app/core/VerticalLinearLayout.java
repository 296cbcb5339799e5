/*
 * LinearLayout that forces vertical orientation and inflates the merchant operating-hours layout
 * into itself when constructed. The one- and two-argument constructors go through a defaults-mask
 * constructor to reach the three-argument one.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.obrivia.app.R;

public final class VerticalLinearLayout extends LinearLayout {
    // Default-arguments constructor: bit 2 of the mask drops the attributes, the style is always 0.
    private VerticalLinearLayout(Context context, AttributeSet attributeSet, int defaultsMask, byte b) {
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, 0);
    }

    public VerticalLinearLayout(Context context) {
        // Mask 6 sets bit 2, so the attributes are dropped; they are null here anyway.
        this(context, null, 6, (byte) 0);
    }

    public VerticalLinearLayout(Context context, AttributeSet attributeSet) {
        // Mask 4 leaves bit 2 clear, so the given attributes reach the superclass.
        this(context, attributeSet, 4, (byte) 0);
    }

    public VerticalLinearLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
        setOrientation(LinearLayout.VERTICAL);
        inflate(context, R.layout.merchant_operational_status_hours_view, this);
    }
}
