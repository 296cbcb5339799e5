/*
 * States of a voucher bundle load that callers tell apart by subtype. Loading, Failure, Cancelled
 * and Idle carry no data, and each is one shared instance. Success carries the loaded
 * VoucherBundle and compares by that value.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.voucherbundles.network.models.VoucherBundle;

public abstract class VoucherBundleResult {
    private VoucherBundleResult() {
    }

    /**
     * The marker byte is unused; this only delegates to the private constructor.
     */
    public VoucherBundleResult(byte marker) {
        this();
    }

    public static final class Loading extends VoucherBundleResult {
        /**
         * Shared instance; default Object equality compares by identity, so == works for these
         * states.
         */
        public static final VoucherBundleResult.Loading INSTANCE = new VoucherBundleResult.Loading();

        private Loading() {
            super();
        }
    }

    public static final class Failure extends VoucherBundleResult {
        public static final VoucherBundleResult.Failure INSTANCE = new VoucherBundleResult.Failure();

        private Failure() {
            super();
        }
    }

    public static final class Cancelled extends VoucherBundleResult {
        public static final VoucherBundleResult.Cancelled INSTANCE = new VoucherBundleResult.Cancelled();

        private Cancelled() {
            super();
        }
    }

    public static final class Idle extends VoucherBundleResult {
        public static final VoucherBundleResult.Idle INSTANCE = new VoucherBundleResult.Idle();

        private Idle() {
            super();
        }
    }

    public static final class Success extends VoucherBundleResult {
        public final VoucherBundle data;

        public Success(VoucherBundle data) {
            super();
            // Null data is rejected, so the null branch in hashCode does not run for constructed
            // instances.
            Intrinsics.checkParameterIsNotNull(data, "data");
            this.data = data;
        }

        @Override
        public final boolean equals(Object o) {
            if (this != o) {
                // Two results are equal when both are Success and their data is equal by
                // VoucherBundle.equals.
                if (o instanceof VoucherBundleResult.Success) {
                    VoucherBundleResult.Success other = (VoucherBundleResult.Success) o;
                    if (Intrinsics.areEqual(this.data, other.data)) {
                        return true;
                    }
                }
                return false;
            } else {
                return true;
            }
        }

        @Override
        public final int hashCode() {
            VoucherBundle data = this.data;
            return data != null ? data.hashCode() : 0;
        }

        @Override
        public final String toString() {
            // The text includes the bundle's own toString.
            return "Success(data=" + this.data + ")";
        }
    }
}
