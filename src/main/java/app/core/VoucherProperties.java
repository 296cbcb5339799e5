/*
 * Value holder for whether vouchers are shown, how many there are and which voucher is selected,
 * with equals, hashCode and toString built field by field. A nested LruKeyValueStore keeps objects
 * by string key in an LruCache that must be assigned before it is used.
 */
package app.core;

import com.bumptech.glide.util.LruCache;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

public final class VoucherProperties {
    public final Voucher2 voucherSelected;
    public final boolean vouchersShown;
    public final int noOfVouchers;

    public VoucherProperties(boolean vouchersShown, int noOfVouchers, Voucher2 voucher2) {
        this.vouchersShown = vouchersShown;
        this.noOfVouchers = noOfVouchers;
        this.voucherSelected = voucher2;
    }

    @Override
    public final boolean equals(Object obj) {
        // Instances are equal when they are the same object, or when all three fields match.
        // voucherSelected is compared with null-safe equality.
        if (this != obj) {
            if (obj instanceof VoucherProperties) {
                VoucherProperties voucherProperties = (VoucherProperties) obj;
                if (this.vouchersShown != voucherProperties.vouchersShown || this.noOfVouchers != voucherProperties.noOfVouchers || !Intrinsics.areEqual(this.voucherSelected, voucherProperties.voucherSelected)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // After these steps, i is 1 when vouchersShown is true and 0 otherwise.
        int i = 1;
        int i2 = this.vouchersShown ? 1 : 0;
        if (i2 == 0) {
            i = i2;
        }
        // For example, shown true, 2 vouchers and a null voucher give (1*31+2)*31 = 1023, plus 0
        // for the voucher.
        i = ((i * 31) + this.noOfVouchers) * 31;
        Voucher2 voucher2 = this.voucherSelected;
        return i + (voucher2 != null ? voucher2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("VoucherProperties(vouchersShown=");
        stringBuilder.append(this.vouchersShown);
        stringBuilder.append(", noOfVouchers=");
        stringBuilder.append(this.noOfVouchers);
        stringBuilder.append(", voucherSelected=");
        stringBuilder.append(this.voucherSelected);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    /**
     * String-keyed store backed by a Glide LruCache. lruCache is public and neither constructor
     * sets it, so it must be assigned before put or get. Otherwise both methods throw
     * UninitializedPropertyAccessException.
     */
    public static final class LruKeyValueStore implements KeyValueStore2 {
        public LruCache<String, Object> lruCache;
        public Context context;

        @Override
        public final boolean put(String key, Object obj) {
            Intrinsics.checkParameterIsNotNull(key, "key");
            Intrinsics.checkParameterIsNotNull(obj, "value");
            // An empty key is rejected with false and nothing is stored. A null key or value has
            // already thrown before this point.
            if (key.length() == 0) {
                return false;
            }
            LruCache lruCache = this.lruCache;
            if (lruCache == null) {
                Intrinsics.throwUninitializedPropertyAccessException("lruCache");
            }
            lruCache.put(key, obj);
            return true;
        }

        private LruKeyValueStore() {
        }

        @Override
        public final Object get(String key) {
            Intrinsics.checkParameterIsNotNull(key, "key");
            LruCache lruCache = this.lruCache;
            if (lruCache == null) {
                Intrinsics.throwUninitializedPropertyAccessException("lruCache");
            }
            return lruCache.get(key);
        }

        /**
         * Only the context is stored here, and lruCache stays unset.
         */
        public LruKeyValueStore(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            this.context = context;
        }
    }
}
