/*
 * Groups child transitions and runs them together or one after another. Delay settings, targets
 * and value capture are forwarded to every child. start attaches one shared SetListener that
 * counts finished children and ends the set when the count reaches zero; in sequential mode it
 * also chains each child so it starts when the previous one ends. playTransition adds the set's
 * own delay to the children before they play, and copyTransition deep-copies the children.
 */
package app.core;

import android.support.transition.TransitionValues;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AndroidRuntimeException;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class TransitionSet extends Transition2 {
    private ArrayList<Transition2> transitions = new ArrayList<>();
    /**
     * true plays all children at once and false plays them in list order; it is set through
     * setOrdering.
     */
    private boolean playTogether = true;
    /**
     * The number of children still running after start; the set ends when SetListener brings this
     * to zero.
     */
    int startedCount;
    /**
     * Guards dispatchStart so the set reports its start once, even though every child reports its
     * own start.
     */
    boolean started = false;

    public TransitionSet() {
    }

    public TransitionSet(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, TransitionSetAttrs.ATTRS);
        // The ordering is only read when the attribute is present in the XML.
        setOrdering(((XmlResourceParser) attrs).getAttributeValue("http://schemas.android.com/apk/res/android", "transitionOrdering") != null ? a.getInt(0, 0) : 0);
        a.recycle();
    }

    /**
     * 0 selects together and 1 selects sequential; any other value throws.
     */
    public final TransitionSet setOrdering(int ordering) {
        switch (ordering) {
            case 0:
                this.playTogether = true;
                return this;
            case 1:
                this.playTogether = false;
                return this;
            default:
                throw new AndroidRuntimeException("Invalid parameter for TransitionSet ordering: " + ordering);
        }
    }

    public final TransitionSet addTransition(Transition2 transition) {
        this.transitions.add(transition);
        // The child is reparented to this set, and when a delay of 0 or more is held it receives
        // that delay right away, so a child added after the delay was set still gets it.
        transition.parent = this;
        if (this.startDelay >= 0) {
            transition.setStartDelay(this.startDelay);
        }
        return this;
    }

    @Override
    public Transition2 setStartDelay(long startDelay) {
        // Delegates to setDuration, which stores the value through the superclass setStartDelay
        // and then copies it to every current child.
        return setDuration(startDelay);
    }

    public final TransitionSet setDuration(long duration) {
        super.setStartDelay(duration);
        if (this.startDelay >= 0) {
            int numTransitions = this.transitions.size();
            for (int i = 0; i < numTransitions; i++) {
                this.transitions.get(i).setStartDelay(duration);
            }
        }
        return this;
    }

    public final TransitionSet resetStartDelay() {
        // Goes through setDelay rather than setStartDelay, so the children are not updated.
        return (TransitionSet) super.setDelay(0);
    }

    @Override
    protected void playTransition(ViewGroup sceneRoot, ViewCache startValues, ViewCache endValues, ArrayList<TransitionValues> startValuesList, ArrayList<TransitionValues> endValuesList) {
        long startDelay = getDelay();
        int numTransitions = this.transitions.size();
        for (int i = 0; i < numTransitions; i++) {
            Transition2 childTransition = this.transitions.get(i);
            // The set's delay is added on top of each child's own delay. When playing together
            // every child is shifted; in sequence only the first is, because later children start
            // from the end of the previous one. For example, a set delay of 100 and a child delay
            // of 50 give 150, and a child with no delay gets 100.
            if (startDelay > 0) {
                if (this.playTogether || i == 0) {
                    long childDelay = childTransition.getDelay();
                    if (childDelay > 0) {
                        childTransition.setDelay(childDelay + startDelay);
                    } else {
                        childTransition.setDelay(startDelay);
                    }
                }
            }
            childTransition.playTransition(sceneRoot, startValues, endValues, startValuesList, endValuesList);
        }
    }

    @Override
    protected void start() {
        // An empty set still reports its start and end right away, so listeners waiting on it are
        // not left waiting.
        if (this.transitions.isEmpty()) {
            dispatchStart();
            end();
            return;
        }
        SetListener listener = new SetListener(this);
        for (Transition2 transition : this.transitions) {
            transition.addListener(listener);
        }
        // The counter is set before any child starts, so every end callback decrements from the
        // full count.
        this.startedCount = this.transitions.size();
        if (!this.playTogether) {
            // Sequential ordering: each child starts when the previous one ends.
            for (int i = 1; i < this.transitions.size(); i++) {
                Transition2 previous = this.transitions.get(i - 1);
                final Transition2 next = this.transitions.get(i);
                // Each chain listener starts the next child once and then removes itself, so a
                // later run of the set does not start children twice.
                previous.addListener(new TransitionListener() {
                    @Override
                    public final void onTransitionEnd(Transition2 transition) {
                        next.start();
                        transition.removeListener(this);
                    }
                });
            }
            Transition2 first = this.transitions.get(0);
            if (first != null) {
                first.start();
                return;
            }
            return;
        }
        // When playing together, all children are started in list order within this call.
        for (Transition2 transition : this.transitions) {
            transition.start();
        }
    }

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        // The set captures only for views it targets; each child that also targets the view writes
        // into the same TransitionValues and is recorded as one of its targeted transitions.
        if (isValidTarget(transitionValues.view)) {
            for (Transition2 child : this.transitions) {
                if (child.isValidTarget(transitionValues.view)) {
                    child.captureStartValues(transitionValues);
                    transitionValues.targetedTransitions.add(child);
                }
            }
        }
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        if (isValidTarget(transitionValues.view)) {
            for (Transition2 child : this.transitions) {
                if (child.isValidTarget(transitionValues.view)) {
                    child.captureEndValues(transitionValues);
                    transitionValues.targetedTransitions.add(child);
                }
            }
        }
    }

    @Override
    void capturePropagatedValues(TransitionValues transitionValues) {
        // Values are collected for the set first and then for each child.
        super.capturePropagatedValues(transitionValues);
        int numTransitions = this.transitions.size();
        for (int i = 0; i < numTransitions; i++) {
            this.transitions.get(i).capturePropagatedValues(transitionValues);
        }
    }

    @Override
    public void addTarget(View target) {
        // Targets are mirrored into every current child; a child added later does not receive
        // targets added before it.
        super.addTarget(target);
        int numTransitions = this.transitions.size();
        for (int i = 0; i < numTransitions; i++) {
            this.transitions.get(i).addTarget(target);
        }
    }

    @Override
    public void removeTarget(View target) {
        super.removeTarget(target);
        int numTransitions = this.transitions.size();
        for (int i = 0; i < numTransitions; i++) {
            this.transitions.get(i).removeTarget(target);
        }
    }

    @Override
    String toStringWithIndent(String indent) {
        String result = super.toStringWithIndent(indent);
        for (int i = 0; i < this.transitions.size(); i++) {
            // Each nesting level indents its children by two more spaces.
            result = result + "\n" + this.transitions.get(i).toStringWithIndent(indent + "  ");
        }
        return result;
    }

    @Override
    public Transition2 copyTransition() {
        TransitionSet result = (TransitionSet) super.copyTransition();
        // The copy gets a list of its own. Each child is copied recursively, and addTransition
        // reparents it to the copy and applies the copy's delay.
        result.transitions = new ArrayList<>();
        int numTransitions = this.transitions.size();
        for (int i = 0; i < numTransitions; i++) {
            result.addTransition(this.transitions.get(i).copyTransition());
        }
        return result;
    }

    static final class SetListener extends TransitionListener {
        private TransitionSet owner;

        SetListener(TransitionSet owner) {
            this.owner = owner;
        }

        @Override
        public final void onTransitionStart(Transition2 transition) {
            if (!this.owner.started) {
                this.owner.dispatchStart();
                this.owner.started = true;
            }
        }

        @Override
        public final void onTransitionEnd(Transition2 transition) {
            // Ends the set when the last running child ends and resets started so the set can
            // start again; the listener then detaches from that child.
            this.owner.startedCount--;
            if (this.owner.startedCount == 0) {
                this.owner.started = false;
                this.owner.end();
            }
            transition.removeListener(this);
        }
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Cloning returns the same deep copy as copyTransition, so CloneNotSupportedException is
        // never thrown.
        return copyTransition();
    }
}
