package app.core;

import com.obvaria.voucherbundles.network.models.BundleOrderDetail;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Screen state for the user's bundle orders; the states without a payload are singletons and
 * compare by identity.
 */
public abstract class BundleOrderState {
    private BundleOrderState() {}

    /**
     * The byte argument is ignored and only opens the private constructor to the nested
     * subclasses.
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

    public static final class Error extends BundleOrderState {
        public static final BundleOrderState.Error INSTANCE = new BundleOrderState.Error();

        private Error() {
            super((byte) 0);
        }
    }

    public static final class NetworkError extends BundleOrderState {
        public static final BundleOrderState.NetworkError INSTANCE = new BundleOrderState.NetworkError();

        private NetworkError() {
            super((byte) 0);
        }
    }

    /**
     * Keeps the caller's list without copying it, so changes made to it afterwards alter equality
     * and the hash.
     */
    public static final class Success extends BundleOrderState {
        public final List<BundleOrderDetail> data;

        public Success(List<BundleOrderDetail> data) {
            super((byte) 0);
            Intrinsics.checkParameterIsNotNull(data, "data");
            this.data = data;
        }

        @Override
        public final boolean equals(Object other) {
            if (this != other) {
                if (other instanceof BundleOrderState.Success) {
                    BundleOrderState.Success success = (BundleOrderState.Success) other;
                    // Equal when both lists hold equal details in the same order.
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
            return new StringBuilder("Success(data=").append(data).append(")").toString();
        }
    }
}
