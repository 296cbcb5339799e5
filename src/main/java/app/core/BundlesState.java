/*
 * States of the available-bundles list. Loading, Empty, Initial and Refreshing are shared
 * instances with no data, and Success holds the loaded non-null list of VoucherBundle items. The
 * singletons are matched by identity or instanceof, while Success is a value type over its list.
 */
package app.core;

import com.obvaria.voucherbundles.network.models.VoucherBundle;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class BundlesState {
    private BundlesState() {}

    /**
     * Nested states reach the private constructor through this overload; the byte is unused.
     */
    public BundlesState(byte b) {
        this();
    }

    public static final class Loading extends BundlesState {
        public static final BundlesState.Loading INSTANCE = new BundlesState.Loading();

        private Loading() {
            super((byte) 0);
        }
    }

    public static final class Empty extends BundlesState {
        public static final BundlesState.Empty INSTANCE = new BundlesState.Empty();

        private Empty() {
            super((byte) 0);
        }
    }

    public static final class Initial extends BundlesState {
        public static final BundlesState.Initial INSTANCE = new BundlesState.Initial();

        private Initial() {
            super((byte) 0);
        }
    }

    public static final class Refreshing extends BundlesState {
        public static final BundlesState.Refreshing INSTANCE = new BundlesState.Refreshing();

        private Refreshing() {
            super((byte) 0);
        }
    }

    public static final class Success extends BundlesState {
        public final List<VoucherBundle> data;

        public Success(List<VoucherBundle> data) {
            super((byte) 0);
            // Rejects null but not an empty list, so an empty result can be represented either as
            // Empty or as a Success with no items.
            Intrinsics.checkParameterIsNotNull(data, "data");
            this.data = data;
        }

        @Override
        public final boolean equals(Object other) {
            // Two Success states are equal when their lists are element-wise equal in order, which
            // relies on VoucherBundle's own equals.
            if (this != other) {
                if (other instanceof BundlesState.Success) {
                    BundlesState.Success success = (BundlesState.Success) other;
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
            List<VoucherBundle> list = data;
            return list != null ? list.hashCode() : 0;
        }

        @Override
        public final String toString() {
            return new StringBuilder("Success(data=").append(data).append(")").toString();
        }
    }
}
