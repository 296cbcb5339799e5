/*
 * Abstract Action3 base for UI states; Empty is one shared instance created in a static
 * initializer, and subclasses construct through the byte constructor, whose byte is ignored.
 */
package app.core;


public abstract class UiState implements Action3 {

    public final static class Empty extends UiState {
        public static final Empty INSTANCE;

        private Empty() {
            super((byte) 0);
        }

        static {
            Empty empty = new Empty();
            INSTANCE = empty;
        }
    }

    public UiState(byte b) {
        this();
    }

    private UiState() {
    }
}
