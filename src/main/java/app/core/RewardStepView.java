/*
 * Drives one reward step's marker: it inflates its own layout and shows either a static check-mark
 * image or a Lottie next-step animation, chosen from a journey status and two flags. Child views
 * come from a lazy per-id cache, so repeated updates do not search the view tree again.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;

import java.util.HashMap;

public final class RewardStepView extends FrameLayout {

    public RewardStepView(Context context, AttributeSet attrs) {
        super(context, attrs);

        View.inflate(context, 2131493662, this);
    }

    /**
     * Returns true for every instance, so any code that branches on isInEditMode takes its
     * edit-mode path.
     */
    @Override
    public final boolean isInEditMode() {
        return true;
    }

    /**
     * EXPIRED with the goal reached shows one image, and EXPIRED otherwise the default. Any other
     * status shows a second image if the goal is reached, the animation if only the series has
     * started, and the default otherwise. The animation view is hidden in every case except the
     * started one.
     */
    public final void updateCheckMark(String journeyStatus, boolean goalReached, boolean seriesStarted) {
        // A null status throws here, before the switch runs.
        Intrinsics.checkParameterIsNotNull(journeyStatus, "journeyStatus");

        // Matches on the hash first and confirms with equals, so only the exact string "EXPIRED"
        // gets the expired handling.
        switch (journeyStatus.hashCode()) {
            case -591252731:
                if (journeyStatus.equals("EXPIRED")) {
                    if (goalReached) {
                        ((CvvImageView) RewardStepView.this.findCachedView(com.obrivia.app.R.id.check_mark)).setImageResource(2131231412);
                        LottieAnimationView checkMarkNextStep = (LottieAnimationView) RewardStepView.this.findCachedView(com.obrivia.app.R.id.check_mark_next_step);
                        Intrinsics.checkExpressionValueIsNotNull(checkMarkNextStep, "check_mark_next_step");
                        checkMarkNextStep.setVisibility(GONE);
                        break;
                    }
                    RewardStepView.this.showDefaultCheckMark();
                    break;
                }
                // same hash but another status: handled like any other status
            default:
                if (goalReached) {
                    ((CvvImageView) RewardStepView.this.findCachedView(com.obrivia.app.R.id.check_mark)).setImageResource(2131231145);
                    LottieAnimationView checkMarkNextStep = (LottieAnimationView) RewardStepView.this.findCachedView(com.obrivia.app.R.id.check_mark_next_step);
                    Intrinsics.checkExpressionValueIsNotNull(checkMarkNextStep, "check_mark_next_step");
                    checkMarkNextStep.setVisibility(GONE);
                } else if (seriesStarted) {
                    LottieAnimationView checkMarkNextStep = (LottieAnimationView) RewardStepView.this.findCachedView(com.obrivia.app.R.id.check_mark_next_step);
                    Intrinsics.checkExpressionValueIsNotNull(checkMarkNextStep, "check_mark_next_step");
                    checkMarkNextStep.setVisibility(VISIBLE);
                    // Only this branch hides check_mark; the others set its image without changing
                    // its visibility.
                    CvvImageView checkMark = (CvvImageView) RewardStepView.this.findCachedView(com.obrivia.app.R.id.check_mark);
                    Intrinsics.checkExpressionValueIsNotNull(checkMark, "check_mark");
                    checkMark.setVisibility(GONE);
                } else {
                    RewardStepView.this.showDefaultCheckMark();
                }
                break;
        }
    }


    private void showDefaultCheckMark() {
        ((CvvImageView) this.findCachedView(com.obrivia.app.R.id.check_mark)).setImageResource(2131232877);
        LottieAnimationView checkMarkNextStep = (LottieAnimationView) this.findCachedView(com.obrivia.app.R.id.check_mark_next_step);
        Intrinsics.checkExpressionValueIsNotNull(checkMarkNextStep, "check_mark_next_step");
        checkMarkNextStep.setVisibility(GONE);
    }

    private HashMap viewCache;

    // Looks up a child view once and keeps it by id.
    private View findCachedView(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(viewId));
        // A view that findViewById does not find is stored as null and so is looked up again on
        // the next call.
        if (view == null) {
            view = findViewById(viewId);
            viewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }
    }
