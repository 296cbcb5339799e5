/*
 * A FrameLayout that inflates the full-screen loader layout into itself; the shorter constructors
 * all lead to the three-argument one with a zero default style.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public final class FullScreenLoader extends FrameLayout {

    public FullScreenLoader(Context value) {
        this(value, (AttributeSet) null, 6, (byte) 0);
    }

    public FullScreenLoader(Context value, AttributeSet attributeSet) {
        this(value, attributeSet, 4, (byte) 0);
    }

    public FullScreenLoader(Context value, AttributeSet attributeSet, int i, byte b) {
        // Bit 2 of the mask drops the attribute set: the one-argument constructor passes 6 (bit
        // set), so attributeSet becomes null, and the two-argument one passes 4 (bit clear), so it
        // is kept.
        this(value, (i & 2) != 0 ? null : attributeSet, 0);
    }

    public FullScreenLoader(Context value, AttributeSet attributeSet, int i) {
        super(value, attributeSet, i);
        Intrinsics.checkParameterIsNotNull(value, "context");
        View.inflate(value, com.obvaria.app.kilatrewrite.R.layout.go_pay_full_screen_loader, this);
    }

    public boolean isInEditMode() {
        return true;
    }
}
