/*
 * Abstract Action3 base. Empty is its stateless singleton, built through the byte constructor,
 * which delegates to the private one.
 */
package app.core;


public abstract class
StateHolder implements Action3 {

    public static final class Empty extends StateHolder {
        public static final Empty INSTANCE = new Empty();
        private Empty() {
            super((byte) 0);
        }
    }

    private StateHolder() {

    }

    public StateHolder(byte b) {
        this();
    }
}
