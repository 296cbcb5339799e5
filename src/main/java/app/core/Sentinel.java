/*
 * Defines a UserAction hierarchy that only its nested types can extend, with one shared Empty
 * instance as its sole subtype.
 */
package app.core;

public abstract class Sentinel implements UserAction {
    private Sentinel() {
    }

    public static final class Empty extends Sentinel {
        public static final Empty INSTANCE = new Empty();

        private Empty() {
            super();
        }
    }
}
