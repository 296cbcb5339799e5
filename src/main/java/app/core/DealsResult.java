/*
 * Closed set of deal screen actions with two shared instances, ShowVoucherList and Nothing.
 * Subclasses reach the private constructor through the public byte constructor, which ignores its
 * argument.
 */
package app.core;

public abstract class DealsResult implements UserAction {
    private DealsResult() {
    }

    public DealsResult(byte marker) {
        this();
    }

    /** Opens the list of the restaurant's vouchers. */
    public static final class ShowVoucherList extends DealsResult {
        public static final ShowVoucherList INSTANCE = new ShowVoucherList();

        private ShowVoucherList() {
            super((byte) 0);
        }
    }

    public static final class Nothing extends DealsResult {
        /**
         * Single shared instance, so callers can compare it by identity.
         */
        public static final Nothing instance = new Nothing();

        private Nothing() {
            super((byte) 0);
        }
    }
}
