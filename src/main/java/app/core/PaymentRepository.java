/*
 * Declares a payment repository that exposes completed and pending payments as BaseComponent
 * values, plus an immutable voucher record. VoucherDetails checks every string argument for null
 * before assigning any field and stamps a fixed schema version.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public interface PaymentRepository {

    BaseComponent getCompletedPayment();

    BaseComponent getPendingPayment();

    final class VoucherDetails {
        public final String invoiceNumber;
        public final long discountAmount;
        public final int voucherType;
        public final long amountMinor;
        public final int kind;
        public final long endTime;
        public final long startTime;
        /**
         * No constructor parameter sets this field; every instance gets 1.
         */
        private final int schemaVersion;
        public final String source;
        public final int status;
        public final String voucherId;
        public final String voucherMerchant;
        public final String voucherName;

        /**
         * Arguments come in a different order from the field declarations: status falls between
         * voucherId and invoiceNumber, and kind comes last, so positional callers must follow this
         * signature.
         */
        public VoucherDetails(int voucherType, long startTime, long endTime, String source, String voucherMerchant, String voucherName, long amountMinor, long discountAmount, String voucherId, int status, String invoiceNumber, int kind) {
            // Each check throws on a null argument before any field is written, so null strings
            // never reach the object.
            Intrinsics.checkParameterIsNotNull(source, "source");
            Intrinsics.checkParameterIsNotNull(voucherMerchant, "voucherMerchant");
            Intrinsics.checkParameterIsNotNull(voucherName, "voucherName");
            Intrinsics.checkParameterIsNotNull(voucherId, "voucherId");
            Intrinsics.checkParameterIsNotNull(invoiceNumber, "invoiceNumber");
            this.voucherType = voucherType;
            this.startTime = startTime;
            this.endTime = endTime;
            this.source = source;
            this.voucherMerchant = voucherMerchant;
            this.voucherName = voucherName;
            this.amountMinor = amountMinor;
            this.discountAmount = discountAmount;
            this.voucherId = voucherId;
            this.status = status;
            this.invoiceNumber = invoiceNumber;
            this.schemaVersion = 1;
            this.kind = kind;
        }

    }
}
