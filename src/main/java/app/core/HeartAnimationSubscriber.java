/*
 * Body of the Single made by HeartToggleView. On each subscription it registers an end listener
 * that will complete the Single, then starts the heart animation.
 */
package app.core;

import rx.Single;
import rx.SingleSubscriber;

import android.animation.Animator;

import com.airbnb.lottie.LottieAnimationView;

final class HeartAnimationSubscriber<T> implements Single.OnSubscribe {
    final HeartToggleView toggleView;

    HeartAnimationSubscriber(HeartToggleView heartToggleView) {
        this.toggleView = heartToggleView;
    }

    @Override
    public final void call(Object obj) {
        SingleSubscriber singleSubscriber = (SingleSubscriber) obj;
        LottieAnimationView view = HeartToggleView.getAnimationView(this.toggleView);
        Animator.AnimatorListener listener = new HeartAnimatorEndListener(this, singleSubscriber);
        // The listener is attached before playAnimation so that the end of this run cannot be
        // missed.
        view.addAnimatorListener(listener);
        HeartToggleView.getAnimationView(this.toggleView).playAnimation();
    }
}
