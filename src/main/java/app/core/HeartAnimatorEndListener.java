/*
 * Animator listener that finishes one heart-animation Single: when the animation ends, it detaches
 * itself from the shared animation view and emits success with Unit.
 */
package app.core;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import rx.Single;
import rx.SingleSubscriber;

import android.animation.Animator;

import com.airbnb.lottie.LottieAnimationView;

public final class HeartAnimatorEndListener extends PointsRecapDialog {
    private HeartAnimationSubscriber parent;
    private SingleSubscriber emitter;

    HeartAnimatorEndListener(HeartAnimationSubscriber heartAnimationSubscriber, SingleSubscriber singleSubscriber) {
        this.parent = heartAnimationSubscriber;
        this.emitter = singleSubscriber;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animation");
        LottieAnimationView view = HeartToggleView.getAnimationView(this.parent.toggleView);
        Animator.AnimatorListener listener = this;
        // Each accepted tap's subscription adds a new listener to the same view, so removing this
        // one keeps listeners from piling up and keeps a later run from signalling this old
        // subscriber again.
        view.removeAnimatorListener(listener);
        this.emitter.onSuccess(Unit.INSTANCE);
    }
}
