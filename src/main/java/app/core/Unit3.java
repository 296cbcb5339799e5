/*
 * Abstract UserAction whose nested UnitInstance exposes one shared INSTANCE; the public
 * constructor ignores its byte argument.
 */
package app.core;

public abstract class Unit3 implements UserAction {
    private Unit3() {
    }

    public Unit3(byte b) {
        this();
    }

    public static final class UnitInstance extends Unit3 {
        public static final UnitInstance INSTANCE = new UnitInstance();

        private UnitInstance() {
            super((byte) 0);
        }
    }
}
