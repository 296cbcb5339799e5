package app.core;

public abstract class DealsResult implements UserAction {
    private DealsResult() {
    }

    public DealsResult(byte marker) {
        this();
    }

    public static final class Nothing extends DealsResult {
        /**
         * Shared singleton, so compare it by identity.
         */
        public static final Nothing instance = new Nothing();

        private Nothing() {
            super((byte) 0);
        }
    }
}
