package app.core;

import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;

/**
 * Starts a group of animators together and reports one start and one end for the whole group;
 * setters and add are ignored while it is running.
 */
public class AnimatorSetBuilder {
    private boolean started = false;
    private long duration = -1;
    private Interpolator interpolator;
    ViewPropertyAnimatorListener listener;
    final ArrayList<ViewPropertyAnimatorCompat> animators = new ArrayList<>();

    /**
     * Adds a single animator to the builder
     *
     * @param animator the animator to set in the builder
     *
     * @return the builder
     */
    public AnimatorSetBuilder add(ViewPropertyAnimatorCompat animator) {
        if (!started) {
            animators.add(animator);
        }
        return this;
    }

    /**
     * Adds two animators to the builder, and applies a sequence, where the second animator
     * start after the first one has ended.
     *
     * @param first  animator that comes first
     * @param second animator whose start is dependent on the end of the first one
     *
     * @return the builder
     */
    public AnimatorSetBuilder playSequentially(ViewPropertyAnimatorCompat first, ViewPropertyAnimatorCompat second) {
        if (!started) {
            animators.add(first);
            // The second item's delay equals the first's duration, e.g. 300 ms then 200 ms ends at 500
            // ms; a later setDuration changes durations but not this delay.
            second.setStartDelay(first.getDuration());
            animators.add(second);
        }
        return this;
    }

    public void start() {
        if (!started) {
            for (ViewPropertyAnimatorCompat animator : animators) {
                // A negative duration, the default -1, keeps each animator's own duration.
                if (duration >= 0)
                    animator.setDuration(duration);
                if (interpolator != null)
                    animator.setInterpolator(interpolator);
                if (listener != null)
                    animator.setListener(listenerAdapter);
                //send start signal
                animator.start();
            }
            started = true;
        }
    }

    // Listener adapter for all of the animators so that AnimatorListener callbacks are called
// appropriately even though multiple animations are running
    private final ViewPropertyAnimatorListenerAdapter listenerAdapter = new ViewPropertyAnimatorListenerAdapter() {
        private boolean animationStarted = false;
        private int endCount = 0;

        @Override
        public void onAnimationStart(View view) {
            // Only the first animator's start is forwarded, so the listener sees a single start
            // for the group.
            if (!animationStarted) {
                animationStarted = true;
                if (listener != null) {
                    listener.onAnimationStart(null);
                }
            }
        }

        void resetCounters() {
            endCount = 0;
            animationStarted = false;
            reset();
        }

        @Override
        public void onAnimationEnd(View view) {
            // End fires once after every animator has ended; with 3 animators the third end
            // triggers it, then counters reset so the builder can start again.
            if (++endCount == animators.size()) {
                if (listener != null) {
                    listener.onAnimationEnd(null);
                }
                resetCounters();
            }
        }
    };

    /**
     * Sets {@code started} to false
     */
    void reset() {
        started = false;
    }

    /**
     * Cancels all builder's animators
     */
    public void cancel() {
        // Cancelling clears started directly and does not reset the adapter's counters, so ends
        // counted before the cancel still count toward the next run.
        if (started) {
            for (ViewPropertyAnimatorCompat animator : animators) {
                animator.cancel();
            }
            started = false;
        }
    }

    /**
     * @param duration duration of the animators
     */
    public AnimatorSetBuilder setDuration(long duration) {
        if (!started)
            this.duration = duration;
        return this;
    }

    public AnimatorSetBuilder setInterpolator(Interpolator interpolator) {
        if (!started)
            this.interpolator = interpolator;
        return this;
    }

    public AnimatorSetBuilder setListener(ViewPropertyAnimatorListener listener) {
        if (!started)
            this.listener = listener;
        return this;
    }
}
