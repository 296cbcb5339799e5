/*
 * Defines the user actions one screen can emit as a closed set of subclasses. Close and skip carry
 * no data and are shared singletons, compared by identity. The parallax swipe carries an app bar
 * state, and two swipes are equal when their states are equal.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.foodcomponent.AppBarStateChangeListener;

public abstract class ScreenAction implements UserAction {

    public static final class ActionClose extends ScreenAction {
        /**
         * The only instance, because the constructor is private; compare it with == or instanceof.
         */
        public static final ActionClose INSTANCE = new ActionClose();

        private ActionClose() {
            super((byte) 0);
        }
    }

    public static final class ActionParallaxSwipe extends ScreenAction {
        /**
         * Required non-null by the constructor, and the only field used by equals, hashCode and
         * toString.
         */
        public final AppBarStateChangeListener.State state;

        public ActionParallaxSwipe(AppBarStateChangeListener.State state) {
            super((byte) 0);
            Intrinsics.checkNotNullParameter(state, "state");
            this.state = state;
        }

        @Override
        public final int hashCode() {
            AppBarStateChangeListener.State state = this.state;
            if (state != null) {
                return state.hashCode();
            }
            return 0;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof ActionParallaxSwipe) && Intrinsics.areEqual(this.state, ((ActionParallaxSwipe) obj).state);
            }
            return true;
        }

        @Override
        public final String toString() {
            return "ActionParallaxSwipe(state=" + this.state + ")";
        }
    }

    public static final class ActionSkip extends ScreenAction {
        public static final ActionSkip INSTANCE = new ActionSkip();

        private ActionSkip() {
            super((byte) 0);
        }
    }

    private ScreenAction() {
    }

    /**
     * Every subclass enters through this constructor, which delegates to the private no-argument
     * one.
     */
    public ScreenAction(byte b) {
        this();
    }
}
