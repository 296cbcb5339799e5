/*
 * Frame that inflates a loader layout and spins itself for as long as it is attached: attaching
 * builds and starts a rotation animator, and detaching cancels it. Constructors chain to the
 * three-argument one.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

public final class LoaderView extends FrameLayout {
    private ObjectAnimator rotationAnimator;

    @Override
    public final boolean isInEditMode() {
        return true;
    }

    public LoaderView(Context context) {
        this(context, null, 6, (byte) 0);
    }

    public LoaderView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4, (byte) 0);
    }

    // Bit 2 of the mask means the attribute set was left at its default.
    private LoaderView(Context context, AttributeSet attributeSet, int i, byte b) {
        this(context, (i & 2) != 0 ? null : attributeSet, 0);
    }

    public LoaderView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkParameterIsNotNull(context, "context");
        View.inflate(context, com.obvaria.app.kilatrewrite.R.layout.view_go_pay_loader, this);
    }

    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new animator is built on each attach and replaces the stored reference.
        this.rotationAnimator = ObjectAnimator.ofFloat(this, "rotation", new float[]{0.0f, 360.0f});
        ObjectAnimator objectAnimator = this.rotationAnimator;
        if (objectAnimator != null) {
            // -1 is ObjectAnimator.INFINITE, so the 0 to 360 degree turn repeats every 500 ms at a
            // constant speed under the linear interpolator.
            objectAnimator.setRepeatCount(-1);
            objectAnimator.setDuration(500);
            objectAnimator.setInterpolator(new LinearInterpolator());
            objectAnimator.start();
        }
    }

    @Override
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ObjectAnimator objectAnimator = this.rotationAnimator;
        // The null check covers a detach that was never preceded by an attach.
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
    }
}
