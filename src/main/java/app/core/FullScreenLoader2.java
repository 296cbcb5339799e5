/*
 * Frame that inflates a full-screen loader layout into itself; all constructors chain down to the
 * three-argument one.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public final class FullScreenLoader2 extends FrameLayout {
    @Override
    public final boolean isInEditMode() {
        return true;
    }

    public FullScreenLoader2(Context context) {
        // Mask 6 has bit 2 set, so the attribute set is dropped to null and style 0 is used.
        this(context, null, 6, (byte) 0);
    }

    public FullScreenLoader2(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps bit 2 clear, so attributeSet passes through with style 0.
        this(context, attributeSet, 4, (byte) 0);
    }

    // Bit 2 of the mask means the attribute set was left at its default.
    public FullScreenLoader2(Context context, AttributeSet attributeSet, int i, byte b) {
        this(context, (i & 2) != 0 ? null : attributeSet, 0);
    }

    public FullScreenLoader2(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkParameterIsNotNull(context, "context");
        View.inflate(context, com.obvaria.app.kilatrewrite.R.layout.layout_pay_sdk_full_screen_loader, this);
    }
}
