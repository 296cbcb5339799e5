/*
 * Three data-free screen states, idle, done and failed, each a single shared instance, so callers
 * tell them apart by identity or type. The nested states reach the private constructor through the
 * public byte constructor.
 */
package app.core;

public abstract class ViewState {
    private ViewState() {
    }

    public static final class Idle extends ViewState {
        public static final ViewState.Idle INSTANCE = new ViewState.Idle();

        private Idle() {
            super((byte) 0);
        }
    }

    public static final class Done extends ViewState {
        public static final ViewState.Done INSTANCE = new ViewState.Done();

        private Done() {
            super((byte) 0);
        }
    }

    public static final class Failed extends ViewState {
        public static final ViewState.Failed INSTANCE = new ViewState.Failed();

        private Failed() {
            super((byte) 0);
        }
    }

    /**
     * Public entry to the private constructor; the byte only selects this overload.
     */
    public ViewState(byte b) {
        this();
    }
}
