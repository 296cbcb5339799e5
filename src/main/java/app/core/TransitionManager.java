/*
 * Runs deferred transitions on a ViewGroup. beginTransition marks the root as pending, clones the
 * transition, pauses any transitions already running on that root, calls playTransition with true,
 * exits the root's tagged scene, and registers a PendingTransitionListener. At the next pre-draw
 * the listener adds the clone to a per-thread map of running transitions, calls playTransition
 * with false, resumes the paused transitions and runs the clone. If the root detaches first, the
 * listener instead resumes the paused transitions and ends the clone. The root stays in
 * pendingSceneRoots until one of these two callbacks removes it.
 */
package app.core;

import android.support.transition.Scene;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewCompat;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class TransitionManager {
    /**
     * Used when beginTransition receives null. It is cloned before use, so this shared instance
     * itself is never played.
     */
    private static Transition2 defaultTransition = new StepIndicatorView();

    /**
     * Each thread gets its own map, held only weakly. Once the map is collected,
     * getRunningTransitions creates a new, empty one.
     */
    private static ThreadLocal<WeakReference<ArrayMap<ViewGroup, ArrayList<Transition2>>>> runningTransitions = new ThreadLocal();
    /**
     * Holds the roots between beginTransition and their first pre-draw or detach. beginTransition
     * ignores a root already listed here, so each root has at most one pending transition.
     */
    static ArrayList<ViewGroup> pendingSceneRoots = new ArrayList();
    private ArrayMap<Scene, Transition2> sceneTransitions = new ArrayMap();
    private ArrayMap<Scene, ArrayMap<Scene, Transition2>> nestedTransitions = new ArrayMap();

    static final class PendingTransitionListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
        private Transition2 transition;
        ViewGroup sceneRoot;

        PendingTransitionListener(Transition2 transition, ViewGroup viewGroup) {
            this.transition = transition;
            this.sceneRoot = viewGroup;
        }

        @Override
        public final void onViewAttachedToWindow(View view) {
        }

        @Override
        public final void onViewDetachedFromWindow(View view) {
            // Removes both registrations first so neither callback can fire again for this root,
            // then resumes whatever beginTransition paused and ends the clone with true.
            this.sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
            this.sceneRoot.removeOnAttachStateChangeListener(this);
            TransitionManager.pendingSceneRoots.remove(this.sceneRoot);
            Collection collection = (ArrayList) TransitionManager.getRunningTransitions().get(this.sceneRoot);
            if (collection != null && collection.size() > 0) {
                Iterator it = collection.iterator();
                while (it.hasNext()) {
                    ((Transition2) it.next()).resume(this.sceneRoot);
                }
            }
            this.transition.end(true);
        }

        @Override
        public final boolean onPreDraw() {
            this.sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
            this.sceneRoot.removeOnAttachStateChangeListener(this);
            // If the root is no longer pending, for example because the detach path already
            // handled it, nothing is run and the draw proceeds.
            if (!TransitionManager.pendingSceneRoots.remove(this.sceneRoot)) {
                return true;
            }
            ArrayMap runningTransitions = TransitionManager.getRunningTransitions();
            Collection collection = (ArrayList) runningTransitions.get(this.sceneRoot);
            Collection collection2 = null;
            // An existing non-empty list is copied before the new transition is added, so only the
            // transitions that were already running are resumed below.
            if (collection == null) {
                collection = new ArrayList();
                runningTransitions.put(this.sceneRoot, collection);
            } else if (collection.size() > 0) {
                collection2 = new ArrayList(collection);
            }
            collection.add(this.transition);
            // Removes the transition from the map captured at this pre-draw once it ends, so ended
            // transitions do not stay listed as running.
            this.transition.addListener(new TransitionListener() {

                @Override
                public final void onTransitionEnd(Transition2 transition) {
                    ((ArrayList) runningTransitions.get(PendingTransitionListener.this.sceneRoot)).remove(transition);
                }
            });
            this.transition.playTransition(this.sceneRoot, false);
            if (collection2 != null) {
                Iterator it = collection2.iterator();
                while (it.hasNext()) {
                    ((Transition2) it.next()).resume(this.sceneRoot);
                }
            }
            // Order matters: playTransition with false, then resuming the older transitions, then
            // running the clone.
            this.transition.runTransition(this.sceneRoot);
            // Returning true lets the current frame draw.
            return true;
        }
    }

    static ArrayMap<ViewGroup, ArrayList<Transition2>> getRunningTransitions() {
        // Recreates the map whenever the thread has no reference yet or the referenced map has
        // been collected, so the result is always a non-null map for this thread.
        Reference reference = (WeakReference) runningTransitions.get();
        if (reference == null || reference.get() == null) {
            ArrayMap comparisonReason = new ArrayMap();
            reference = new WeakReference(comparisonReason);
            ((ThreadLocal) runningTransitions).set(reference);
        }
        return (ArrayMap) reference.get();
    }

    public static void beginTransition(ViewGroup viewGroup, Transition2 transition2) {
        // Does nothing, not even the null default, when the root is already pending or has not
        // been laid out yet.
        if (!pendingSceneRoots.contains(viewGroup) && ViewCompat.isLaidOut(viewGroup)) {
            pendingSceneRoots.add(viewGroup);
            if (transition2 == null) {
                transition2 = defaultTransition;
            }
            Transition2 clone = transition2.cloneTransition();
            Collection collection = (ArrayList) getRunningTransitions().get(viewGroup);
            if (collection != null && collection.size() > 0) {
                Iterator it = collection.iterator();
                while (it.hasNext()) {
                    ((Transition2) it.next()).pause(viewGroup);
                }
            }
            if (clone != null) {
                // playTransition is called with true here, before the scene is exited. The
                // listener later calls it with false at pre-draw.
                clone.playTransition(viewGroup, true);
            }
            // exits the current scene tagged on the root
            Scene currentScene = (Scene) viewGroup.getTag(com.obrivia.app.R.id.transition_current_scene);
            if (currentScene != null) {
                currentScene.exit();
            }
            // Clears the current-scene tag after exiting it, so the root is left with no scene
            // recorded.
            viewGroup.setTag(com.obrivia.app.R.id.transition_current_scene, null);
            if (clone != null && viewGroup != null) {
                // The same listener object is registered for both attach-state and pre-draw
                // events, and each callback unregisters both.
                PendingTransitionListener pendingTransitionListener = new PendingTransitionListener(clone, viewGroup);
                viewGroup.addOnAttachStateChangeListener(pendingTransitionListener);
                viewGroup.getViewTreeObserver().addOnPreDrawListener(pendingTransitionListener);
            }
        }
    }
}
