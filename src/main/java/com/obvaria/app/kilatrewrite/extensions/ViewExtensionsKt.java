/*
 * Static helpers for Android views: dp-to-pixel conversion, a horizontal shake used to flag
 * invalid input, image tinting through ImageViewCompat, and click handling routed through
 * DebounceClickListener. The helpers share no state except one CycleInterpolator instance that
 * every shake animation reuses.
 */
package com.obvaria.app.kilatrewrite.extensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.animation.TimeInterpolator;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.widget.ImageView;

import com.obvaria.asphalt.utils.DebounceClickListener;

import app.core.ColorResolver;
import android.support.v4.widget.ImageViewCompat;

public final class ViewExtensionsKt {
    /**
     * Three cycles make each shake swing back and forth three times before it settles.
     */
    private static final CycleInterpolator cycleInterpolator = new CycleInterpolator(3.0f);

    public static final int convertDpToPixel(int convertDpToPixel) {
        Resources systemResources = Resources.getSystem();
        Intrinsics.checkNotNullExpressionValue(systemResources, "Resources.getSystem()");
        // The scale is densityDpi / 160, with 160 dpi as the 1:1 baseline. At 480 dpi, 16 dp
        // becomes round(16 × 3.0) = 48 px. The system Resources are used, so the result follows
        // the device display and ignores any app-level configuration.
        return Math.round(convertDpToPixel * (((float) systemResources.getDisplayMetrics().densityDpi) / 160.0f));
    }

    public static final void runValidationErrorShakeAnimation(View runValidationErrorShakeAnimation) {
        Intrinsics.checkNotNullParameter(runValidationErrorShakeAnimation, "$this$runValidationErrorShakeAnimation");
        // A running legacy Animation is cancelled and the offset reset to 0 first, so a repeated
        // call starts from rest and the offsets do not add up.
        Animation animation = runValidationErrorShakeAnimation.getAnimation();
        if (animation != null) {
            animation.cancel();
        }
        runValidationErrorShakeAnimation.setTranslationX(0.0f);
        // After 100 ms the view moves by up to 7 px for 400 ms. The cycle interpolator swings that
        // offset both ways, so the view ends where it started.
        runValidationErrorShakeAnimation.animate().translationX(0.0f).translationXBy(7.0f).setStartDelay(100).setDuration(400).setInterpolator(cycleInterpolator).start();
    }

    public static final void setTintCompat(ImageView setTintCompat, int i) {
        Intrinsics.checkNotNullParameter(setTintCompat, "$this$setTintCompat");
        // The int is resolved through ColorResolver with the view's context, then wrapped in a
        // single-colour ColorStateList, so the tint is the same in every state.
        ImageViewCompat.setImageTintList(setTintCompat, ColorStateList.valueOf(ColorResolver.getColor(setTintCompat.getContext(), i)));
    }

    public static final void setDebounceClickListener(View setDebounceClickListener, final Function1<? super View, Unit> body) {
        Intrinsics.checkNotNullParameter(setDebounceClickListener, "$this$setDebounceClickListener");
        Intrinsics.checkNotNullParameter(body, "body");
        // Setting this listener replaces any click listener the view had. body then runs from
        // doClick, which DebounceClickListener decides when to call.
        setDebounceClickListener.setOnClickListener(new DebounceClickListener() {
            @Override
            public final void doClick(View v) {
                Intrinsics.checkNotNullParameter(v, "v");
                body.invoke(v);
            }
        });
    }
}
