/*
 * Screen states for the user's bundle orders. There are four data-free singleton states (Loading,
 * Empty, Idle, Processing), and Completed carries the fetched BundleOrderDetail list. The
 * singletons compare by identity, while Completed compares, hashes and prints by its list.
 */
package app.core;

import com.obvaria.voucherbundles.network.models.BundleOrderDetail;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class BundleOrderState {
    private BundleOrderState() {}

    /**
     * The byte overload only forwards to the private constructor, and each nested state calls it.
     */
    public BundleOrderState(byte b) {
        this();
    }

    public static final class Loading extends BundleOrderState {
        public static final BundleOrderState.Loading INSTANCE = new BundleOrderState.Loading();

        private Loading() {
            super((byte) 0);
        }
    }

    public static final class Empty extends BundleOrderState {
        public static final BundleOrderState.Empty INSTANCE = new BundleOrderState.Empty();

        private Empty() {
            super((byte) 0);
        }
    }

    public static final class Idle extends BundleOrderState {
        public static final BundleOrderState.Idle INSTANCE = new BundleOrderState.Idle();

        private Idle() {
            super((byte) 0);
        }
    }

    public static final class Processing extends BundleOrderState {
        public static final BundleOrderState.Processing INSTANCE = new BundleOrderState.Processing();

        private Processing() {
            super((byte) 0);
        }
    }

    public static final class Completed extends BundleOrderState {
        public final List<BundleOrderDetail> data;

        public Completed(List<BundleOrderDetail> data) {
            super((byte) 0);
            // The list must be non-null. It is stored as given, not copied, so equality and hash
            // follow any later change to that list.
            Intrinsics.checkParameterIsNotNull(data, "data");
            this.data = data;
        }

        @Override
        public final boolean equals(Object other) {
            // Equality delegates to List.equals, so two Completed states holding different list
            // objects with the same elements in the same order are equal. Any two empty lists are
            // also equal.
            if (this != other) {
                if (other instanceof BundleOrderState.Completed) {
                    BundleOrderState.Completed success = (BundleOrderState.Completed) other;
                    if (Intrinsics.areEqual(data, success.data)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            List<BundleOrderDetail> list = data;
            return list != null ? list.hashCode() : 0;
        }

        @Override
        public final String toString() {
            return new StringBuilder("Completed(data=").append(data).append(")").toString();
        }
    }
}
