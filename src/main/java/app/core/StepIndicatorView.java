/*
 * A transition that first fades out the leaving views, then animates bounds changes, then fades in
 * the entering views, one step after another. Both constructors apply the same setup.
 */
package app.core;

import android.content.Context;
import android.support.transition.ChangeBounds;
import android.support.transition.Fade;
import android.support.transition.TransitionSet;
import android.util.AttributeSet;

public final class StepIndicatorView extends TransitionSet {
    public StepIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupTransitions();
    }

    private final void setupTransitions() {
        // Ordering 1 is TransitionSet.ORDERING_SEQUENTIAL, so each child transition starts only
        // after the previous one ends.
        setOrdering(1);
        addTransition(new Fade(Fade.OUT)).addTransition(new ChangeBounds()).addTransition(new Fade(Fade.IN));
    }

    public StepIndicatorView() {
        setupTransitions();
    }
}
