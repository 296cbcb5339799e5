/*
 * Groups four stateless user actions, each one shared instance with a private constructor, so
 * callers compare them by identity or type. The nested actions implement UserAction directly and
 * do not extend this abstract class.
 */
package app.core;

public abstract class UserActionBase implements UserAction {
    public static final class RetryAction implements UserAction {
        public static final RetryAction INSTANCE = new RetryAction();

        private RetryAction() {
        }
    }

    public static final class DismissAction implements UserAction {
        public static final DismissAction INSTANCE = new DismissAction();

        private DismissAction() {
        }
    }

    public static final class ActionTrySomethingElse implements UserAction {
        public static final ActionTrySomethingElse INSTANCE = new ActionTrySomethingElse();

        private ActionTrySomethingElse() {
        }
    }

    public static final class ActionRowClick implements UserAction {
        public static final ActionRowClick INSTANCE = new ActionRowClick();

        private ActionRowClick() {
        }
    }
}
