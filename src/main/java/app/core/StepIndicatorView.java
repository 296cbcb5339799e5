package app.core;

import android.content.Context;
import android.util.AttributeSet;

public final class StepIndicatorView extends TransitionSet {
    public StepIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupTransitions();
    }

    private final void setupTransitions() {
        // Ordering 1 runs the transitions one after another rather than together, so the three
        // steps below play in sequence.
        setOrdering(1);
        addTransition(new ChangeTransition(2)).addTransition(new FadeTransition()).addTransition(new ChangeTransition(1));
    }

    public StepIndicatorView() {
        setupTransitions();
    }
}
