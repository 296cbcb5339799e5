/*
 * A FrameLayout that inflates the loader layout and spins itself while it is attached to a window.
 * Attaching starts an endless rotation animation, and detaching cancels it. The constructors lead
 * to the three-argument one through the same mask scheme as the full-screen loader, with a zero
 * default style.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

public final class GoPayLoader extends FrameLayout {

    /**
     * Holds the animator from the latest attach so that detaching can cancel it; it is null until
     * the first attach.
     */
    private ObjectAnimator animator;

    public GoPayLoader(Context value) {
        this(value, (AttributeSet) null, 6, (byte) 0);
    }

    public GoPayLoader(Context value, AttributeSet attributeSet) {
        this(value, attributeSet, 4, (byte) 0);
    }

    private GoPayLoader(Context value, AttributeSet attributeSet, int i, byte b) {
        // Mask bit 2 set, as in the 6 from the one-argument constructor, replaces attributeSet
        // with null; 4 keeps it.
        this(value, (i & 2) != 0 ? null : attributeSet, 0);
    }

    public GoPayLoader(Context value, AttributeSet attributeSet, int i) {
        super(value, attributeSet, i);
        Intrinsics.checkParameterIsNotNull(value, "context");
        View.inflate(value, com.obvaria.app.kilatrewrite.R.layout.go_pay_loader, this);
    }

    public boolean isInEditMode() {
        return true;
    }

    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new animator is built on each attach. One turn from 0 to 360 degrees takes 500 ms, and
        // the linear interpolator keeps the speed even, so the repeats join without a pause.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "rotation", 0.0F, 360.0F);
        this.animator = animator;
        ObjectAnimator objectAnimator = this.animator;
        if (objectAnimator != null) {
            // A repeat count of -1 repeats without end, so only the cancel on detach stops it.
            objectAnimator.setRepeatCount(-1);
            objectAnimator.setDuration(500);
            objectAnimator.setInterpolator(new LinearInterpolator());
            objectAnimator.start();
        }
    }

    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ObjectAnimator objectAnimator = this.animator;
        if (objectAnimator != null) {
            // Stops the spin while the view is off screen; the next attach starts a fresh
            // animator.
            objectAnimator.cancel();
        }
    }
}
