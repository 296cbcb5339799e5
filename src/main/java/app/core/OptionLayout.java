/*
 * White RelativeLayout that inflates the auth_layout_option layout into itself when built. The
 * shorter constructors route through a masked-default constructor that always passes a style of 0
 * to the full one.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.HashMap;

public final class OptionLayout extends RelativeLayout {
    public HashMap viewCache;

    public OptionLayout(Context context, AttributeSet attributeSet, int i, byte b) {
        // Bit 2 of the mask means no AttributeSet was given, so it becomes null. The one-arg
        // constructor passes 6, and 6 & 2 = 2 gives null; the two-arg one passes 4, and 4 & 2 = 0
        // keeps the attributes.
        this(context, (i & 2) != 0 ? null : attributeSet, 0);
    }

    public OptionLayout(Context context) {
        this(context, null, 6, (byte) 0);
    }

    public OptionLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4, (byte) 0);
    }

    public OptionLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // The ARGB int -1 has all bits set, which is opaque white.
        setBackgroundColor(-1);
        // Inflating with this as the root attaches the layout's views directly inside this view.
        View.inflate(context, R.layout.auth_layout_option, this);
    }
}
