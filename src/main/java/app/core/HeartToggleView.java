/*
 * Heart button backed by a Lottie animation that turns taps into a stream of new like states.
 * observeLikeClicks loads the animation for the current state, and each accepted tap plays it
 * through a Single from createAnimationSingle, whose subscriber and listener classes reach the
 * view through getAnimationView. A value is emitted only after an animation finishes, never on the
 * tap itself.
 */
package app.core;

import com.jakewharton.rxbinding.view.RxView;
import kotlin.Unit;
import rx.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Func1;

import rx.schedulers.Schedulers;

import rx.Single;

import rx.Observable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.obvaria.food.common.Heart;
import com.obrivia.app.R;

import java.util.concurrent.TimeUnit;

public final class HeartToggleView extends FrameLayout {
    private final LottieAnimationView animationView;

    public HeartToggleView(Context context) {
        this(context, null, 6, (byte) 0);
    }

    public HeartToggleView(Context context, AttributeSet attrs) {
        this(context, attrs, 4, (byte) 0);
    }

    private HeartToggleView(Context context, AttributeSet attrs, int i, byte b) {
        // Bit 2 of the mask marks attrs as not given. The one-argument constructor passes 6, which
        // has that bit set, so attrs becomes null; the two-argument constructor passes 4, which
        // lacks it, so attrs passes through.
        this(context, (i & 2) != 0 ? null : attrs, 0);
    }

    public HeartToggleView(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        Intrinsics.checkParameterIsNotNull(context, "context");
        LayoutInflater.from(context).inflate(2131493232, this, true);
        View findViewById = findViewById(R.id.lottieLove);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "findViewById(R.id.lottieLove)");
        this.animationView = (LottieAnimationView) findViewById;
    }

    // Completes once the heart animation has played to its end
    public static final Single createAnimationSingle(HeartToggleView heartToggleView) {
        Single single = Single.create(new HeartAnimationSubscriber(heartToggleView));
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.create<Unit> {\n  \u2026playAnimation()\n        }");
        return single;
    }

    public static final LottieAnimationView getAnimationView(HeartToggleView heartToggleView) {
        return heartToggleView.animationView;
    }

    public final Observable<Boolean> observeLikeClicks(boolean liked) {
        // Loads the animation for the change a tap will cause: a liked heart gets the un-like
        // animation and an unliked one gets the like animation. Progress is reset to the first
        // frame.
        this.animationView.setAnimation(liked ? Heart.UN_LIKED.getFileName() : Heart.LIKED.getFileName());
        this.animationView.setProgress(0.0f);
        View view = this.animationView;
        if (view == null) {
            throw new NullPointerException("view == null");
        }
        HeartToggleView heartToggleView = this;
        // Taps are filtered first. Only the first tap in each 200 ms window passes, timed on the
        // computation scheduler, and the stream then moves to the main thread because the
        // animation view must be touched there.
        Observable observable = RxView.clicks(view).filter(new Func1() {
            @Override
            public final Object call(Object obj) {
                return !HeartToggleView.getAnimationView(heartToggleView).isAnimating();
            }
        }).throttleFirst(200L, TimeUnit.MILLISECONDS, Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
        Func1 animateFunc = new Func1() {
            @Override
            public final Object call(Object obj) {
                return HeartToggleView.createAnimationSingle(heartToggleView).toObservable();
            }
        };
        // concatMap plays one animation at a time in tap order. Each finished run emits !liked,
        // using the liked value passed to this call, so every run emits that same value.
        Observable result = observable.concatMap(animateFunc).map(new InvertBooleanFunc(liked));
        Intrinsics.checkExpressionValueIsNotNull(result, "RxView.clicks(lottieLove\u2026          .map { !loved }");
        return result;
    }
}
