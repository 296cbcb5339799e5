/*
 * Shows the goal at the end of a journey as either a looping Lottie animation or a static expired
 * image inside the reward layout, chosen from a status and two flags. updateGoalState picks the
 * case, and the two private helpers apply the shared visibility combinations. All child views come
 * from a lazy per-id cache. The reward layout is made visible in every handled status.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import afu.org.checkerframework.checker.regex.RegexUtil;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.obrivia.app.R;

import java.util.HashMap;

public final class StepView2 extends FrameLayout {

    public StepView2(Context context, AttributeSet attrs) {
        super(context, attrs);

        View.inflate(context, 2131493660, this);
    }

    /**
     * Returns true for every instance, so code that branches on isInEditMode takes its edit-mode
     * path.
     */
    @Override
    public final boolean isInEditMode() {
        return true;
    }

    /**
     * ONGOING picks reached, ongoing or expired from the flags, and COMPLETED always shows the
     * reached animation. EXPIRED shows the grayscaled static image. Any other status changes
     * nothing, so the views keep their previous state.
     */
    public final void updateGoalState(String journeyStatus, boolean goalReached, boolean seriesStarted) {
        // A null status throws here, before the string switch.
        Intrinsics.checkParameterIsNotNull(journeyStatus, "journeyStatus");
        String journeyStatus1 = journeyStatus;

        switch (journeyStatus1) {
            case "ONGOING":
                if (goalReached) {
                    showGoalReached();
                } else if (seriesStarted) {
                    LinearLayout rewardView = (LinearLayout) StepView2.this.findCachedView(R.id.layout_reward_view);
                    Intrinsics.checkExpressionValueIsNotNull(rewardView, "layout_reward_view");
                    rewardView.setVisibility(VISIBLE);
                    CvvImageView goalExpired = (CvvImageView) StepView2.this.findCachedView(R.id.journey_goal_expired);
                    Intrinsics.checkExpressionValueIsNotNull(goalExpired, "journey_goal_expired");
                    goalExpired.setVisibility(GONE);
                    LottieAnimationView goalAnimated = (LottieAnimationView) StepView2.this.findCachedView(R.id.journey_goal_animated);
                    Intrinsics.checkExpressionValueIsNotNull(goalAnimated, "journey_goal_animated");
                    goalAnimated.setVisibility(VISIBLE);
                    ((LottieAnimationView) StepView2.this.findCachedView(R.id.journey_goal_animated)).setAnimation("Treasure-Ongoing.json");
                    ((LottieAnimationView) StepView2.this.findCachedView(R.id.journey_goal_animated)).playAnimation();
                    ((LottieAnimationView) StepView2.this.findCachedView(R.id.journey_goal_animated)).setRepeatCount(ValueAnimator.INFINITE);
                } else {
                    showGoalExpired();
                }
                break;
            case "COMPLETED":
                showGoalReached();
                break;
            case "EXPIRED":
                // Goal reached before expiry: the static image gets a specific resource and is
                // passed to setGrayscale here, then again after the if.
                if (goalReached) {
                    LinearLayout rewardView = (LinearLayout) StepView2.this.findCachedView(R.id.layout_reward_view);
                    Intrinsics.checkExpressionValueIsNotNull(rewardView, "layout_reward_view");
                    rewardView.setVisibility(VISIBLE);
                    LottieAnimationView goalAnimated = (LottieAnimationView) StepView2.this.findCachedView(R.id.journey_goal_animated);
                    Intrinsics.checkExpressionValueIsNotNull(goalAnimated, "journey_goal_animated");
                    goalAnimated.setVisibility(GONE);
                    CvvImageView goalExpired = (CvvImageView) StepView2.this.findCachedView(R.id.journey_goal_expired);
                    Intrinsics.checkExpressionValueIsNotNull(goalExpired, "journey_goal_expired");
                    goalExpired.setVisibility(VISIBLE);
                    ((CvvImageView) StepView2.this.findCachedView(R.id.journey_goal_expired)).setImageResource(2131232292);
                    CvvImageView goalExpired1 = (CvvImageView) StepView2.this.findCachedView(R.id.journey_goal_expired);
                    Intrinsics.checkExpressionValueIsNotNull(goalExpired1, "journey_goal_expired");
                    CurrencyFormatter3.INSTANCE.setGrayscale(goalExpired1);
                } else {
                    showGoalExpired();
                }
                // Runs for both EXPIRED branches, so the expired image goes through setGrayscale
                // whichever flag was set; the expired fallback under ONGOING skips this step.
                CvvImageView goalExpired = (CvvImageView) StepView2.this.findCachedView(R.id.journey_goal_expired);
                Intrinsics.checkExpressionValueIsNotNull(goalExpired, "journey_goal_expired");
                CurrencyFormatter3.INSTANCE.setGrayscale(goalExpired);
                break;
            default:
                break;
        }
    }

    /**
     * Shared by ONGOING with the goal reached and by COMPLETED: hides the static image and loops
     * the goal-reached animation.
     */
    private void showGoalReached() {
        LinearLayout rewardView = (LinearLayout) StepView2.this.findCachedView(R.id.layout_reward_view);
        Intrinsics.checkExpressionValueIsNotNull(rewardView, "layout_reward_view");
        rewardView.setVisibility(VISIBLE);
        CvvImageView goalExpired = (CvvImageView) StepView2.this.findCachedView(R.id.journey_goal_expired);
        Intrinsics.checkExpressionValueIsNotNull(goalExpired, "journey_goal_expired");
        goalExpired.setVisibility(GONE);
        LottieAnimationView goalAnimated = (LottieAnimationView) StepView2.this.findCachedView(R.id.journey_goal_animated);
        Intrinsics.checkExpressionValueIsNotNull(goalAnimated, "journey_goal_animated");
        goalAnimated.setVisibility(VISIBLE);
        ((LottieAnimationView) StepView2.this.findCachedView(R.id.journey_goal_animated)).setAnimation("Treasure-GoalReached.json");
        ((LottieAnimationView) StepView2.this.findCachedView(R.id.journey_goal_animated)).playAnimation();
        ((LottieAnimationView) StepView2.this.findCachedView(R.id.journey_goal_animated)).setRepeatCount(ValueAnimator.INFINITE);
    }

    /**
     * Shows the static image without setting its resource, so it keeps whatever image the layout
     * or an earlier EXPIRED update gave it.
     */
    private void showGoalExpired() {
        LinearLayout rewardView = (LinearLayout) StepView2.this.findCachedView(R.id.layout_reward_view);
        Intrinsics.checkExpressionValueIsNotNull(rewardView, "layout_reward_view");
        rewardView.setVisibility(VISIBLE);
        CvvImageView goalExpired = (CvvImageView) StepView2.this.findCachedView(R.id.journey_goal_expired);
        Intrinsics.checkExpressionValueIsNotNull(goalExpired, "journey_goal_expired");
        goalExpired.setVisibility(VISIBLE);
        LottieAnimationView goalAnimated = (LottieAnimationView) StepView2.this.findCachedView(R.id.journey_goal_animated);
        Intrinsics.checkExpressionValueIsNotNull(goalAnimated, "journey_goal_animated");
        goalAnimated.setVisibility(GONE);
    }

    private HashMap viewCache;

    // Looks up a child view once and keeps it by id.
    private View findCachedView(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(viewId));
        // A view that is not found is cached as null and so is searched again on each call.
        if (view == null) {
            view = findViewById(viewId);
            viewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }
}
