package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * Outcome of placing a bundle order: in progress, placed, or failed with a reason; only the
 * failure carries data.
 */
public abstract class BundleOrderResult {
    private BundleOrderResult() {}

    /**
     * The ignored byte argument lets nested subclasses reach the private constructor.
     */
    public BundleOrderResult(byte b) {
        this();
    }

    /**
     * Singleton, like OrderPlaced, so both compare by identity.
     */
    public static final class OrderInProgress extends BundleOrderResult {
        public static final BundleOrderResult.OrderInProgress INSTANCE = new BundleOrderResult.OrderInProgress();

        private OrderInProgress() {
            super((byte) 0);
        }
    }

    public static final class OrderPlaced extends BundleOrderResult {
        public static final BundleOrderResult.OrderPlaced INSTANCE = new BundleOrderResult.OrderPlaced();

        private OrderPlaced() {
            super((byte) 0);
        }
    }

    public static final class OrderFailed extends BundleOrderResult {
        public final BundleOrderError bundleOrderError;

        public OrderFailed(BundleOrderError bundleOrderError) {
            super((byte) 0);
            Intrinsics.checkParameterIsNotNull(bundleOrderError, "bundleOrderError");
            this.bundleOrderError = bundleOrderError;
        }

        @Override
        public final boolean equals(Object other) {
            if (this != other) {
                if (other instanceof BundleOrderResult.OrderFailed) {
                    BundleOrderResult.OrderFailed failed = (BundleOrderResult.OrderFailed) other;
                    // Two failures are equal only when their BundleOrderError values are equal.
                    if (Intrinsics.areEqual(bundleOrderError, failed.bundleOrderError)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            BundleOrderError error = bundleOrderError;
            // The constructor rejects null, so this always returns the error's hash.
            return error != null ? error.hashCode() : 0;
        }

        @Override
        public final String toString() {
            return new StringBuilder("OrderFailed(bundleOrderError=").append(bundleOrderError).append(")").toString();
        }
    }
}
