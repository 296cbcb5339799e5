/*
 * Adapts an Animator listener so that a single Kotlin callback runs when an animation ends. Start,
 * cancel and repeat events only check that the animator is non-null and do nothing else.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import android.animation.Animator;

import org.jetbrains.annotations.NotNull;

public final class AnimationEndListener implements Animator.AnimatorListener {
    private Function0<Unit> onEnd;

    @Override
    public final void onAnimationStart(@NotNull Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animation");
    }

    @Override
    public final void onAnimationEnd(@NotNull Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animation");
        // The callback may be null, in which case an ended animation is ignored without error.
        Function0<Unit> function0 = onEnd;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public final void onAnimationCancel(@NotNull Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animation");
    }

    @Override
    public final void onAnimationRepeat(@NotNull Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animation");
    }

    AnimationEndListener(Function0<Unit> function0) {
        this.onEnd = (Function0)function0;
    }
}
