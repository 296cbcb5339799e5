/*
 * Outcome of placing a bundle order. Pending and Succeeded are stateless shared instances, while
 * Failed carries the BundleOrderError that explains the failure. Callers match the singletons by
 * reference or instanceof, and Failed instances by value through its equals.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class BundleOrderResult {
    private BundleOrderResult() {}

    /**
     * Lets the nested variants call the private constructor; the byte argument is ignored.
     */
    public BundleOrderResult(byte b) {
        this();
    }

    /**
     * Singleton, like Succeeded, so both compare by identity.
     */
    public static final class Pending extends BundleOrderResult {
        public static final BundleOrderResult.Pending INSTANCE = new BundleOrderResult.Pending();

        private Pending() {
            super((byte) 0);
        }
    }

    public static final class Succeeded extends BundleOrderResult {
        /**
         * The private constructor allows no other Succeeded instance to exist.
         */
        public static final BundleOrderResult.Succeeded INSTANCE = new BundleOrderResult.Succeeded();

        private Succeeded() {
            super((byte) 0);
        }
    }

    public static final class Failed extends BundleOrderResult {
        public final BundleOrderError bundleOrderError;

        public Failed(BundleOrderError bundleOrderError) {
            super((byte) 0);
            // The error must be non-null. Two Failed results with equal errors are equal and hash
            // alike, because hashCode is just the error's hash.
            Intrinsics.checkParameterIsNotNull(bundleOrderError, "bundleOrderError");
            this.bundleOrderError = bundleOrderError;
        }

        @Override
        public final boolean equals(Object other) {
            if (this != other) {
                if (other instanceof BundleOrderResult.Failed) {
                    BundleOrderResult.Failed failed = (BundleOrderResult.Failed) other;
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
            return error != null ? error.hashCode() : 0;
        }

        @Override
        public final String toString() {
            return new StringBuilder("Failed(bundleOrderError=").append(bundleOrderError).append(")").toString();
        }
    }
}
