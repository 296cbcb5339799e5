/*
 * Provides three helpers: a Callable that returns whatever its Kotlin Function0 returns, a Gson
 * parser that turns a Retrofit error body into a CommonResponse, and a builder for a two-view flip
 * AnimatorSet.
 */
package app.core;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.obvaria.app.points.common.CommonResponse;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;
import retrofit2.Response;

public final class FlipAnimationTask implements Callable {
    private final Function0 invoker;

    /**
     * Returns null both when there is no error body and when reading or parsing it throws, since
     * every exception is swallowed.
     */
    public static CommonResponse parseError(Response<?> response) {
        CommonResponse commonResponse = null;
        if (response.errorBody() != null) {
            try {
                commonResponse = new Gson().fromJson(response.errorBody().charStream(), CommonResponse.class);
            } catch (Exception exception) {
                commonResponse = null;
            }
        }
        return commonResponse;
    }

    public static AnimatorSet flipAnimation(View frontAnimatorView, View backAnimatorView, boolean showFront, int duration) {
        View secondView;
        AnimatorSet set = new AnimatorSet();
        // showFront chooses which view rotates from 180 to 0 degrees and fades out; the other view
        // rotates from 0 to -180.
        View view = showFront ? frontAnimatorView : backAnimatorView;
        ObjectAnimator rotateOut = ObjectAnimator.ofFloat(view, "rotationY", 180f, 0f);
        rotateOut.setDuration(duration);
        ObjectAnimator alphaOut = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        alphaOut.setDuration(0);
        // With a duration of 400, this view's alpha drops to 0 at 200, halfway through its
        // rotation.
        alphaOut.setStartDelay(duration / 2);
        if (showFront) {
            secondView = backAnimatorView;
        } else {
            secondView = frontAnimatorView;
        }
        // No duration and no delay, so the second view is hidden as soon as the set starts.
        ObjectAnimator alphaIn = ObjectAnimator.ofFloat(secondView, "alpha", 1f, 0f);
        alphaIn.setDuration(0);

        ObjectAnimator rotateIn = ObjectAnimator.ofFloat(secondView, "rotationY", 0f, -180f);
        rotateIn.setDuration(duration);

        ObjectAnimator setFalse = ObjectAnimator.ofFloat(secondView, "alpha", 0f, 1f);
        // Brings the second view back to full alpha at the same halfway point where the first view
        // vanishes.
        setFalse.setStartDelay(duration / 2);
        setFalse.setDuration(0);
        // All five animators start together, so only the start delays order the alpha jumps; the
        // linear interpolator set here applies to every child.
        set.playTogether(rotateOut, alphaOut, alphaIn, rotateIn, setFalse);
        set.setInterpolator(new LinearInterpolator());
        return set;
    }

    public FlipAnimationTask(Function0 function0) {
        invoker = function0;
    }

    @Override
    public final Object call() {
        // The result is whatever the Function0 returns, with no conversion.
        return invoker.invoke();
    }
}
