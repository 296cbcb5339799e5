/*
 * Defines home screen user actions as an abstract base with two payload subclasses: one carries a
 * voucher to toggle, the other carries loaded voucher properties. Equality, hashing and the text
 * form depend only on the carried object, so two actions with equal payloads are interchangeable.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class HomeAction implements UserAction {


    public static final class ToggleAppliedVoucher extends HomeAction {

        final Voucher2 voucher;

        public ToggleAppliedVoucher(Voucher2 voucher) {
            super((byte)0);
            // A null voucher throws here, so the field is only ever set to a non-null value.
            Intrinsics.checkParameterIsNotNull(voucher, "voucher");
            this.voucher = voucher;
        }

        @Override
        public boolean equals(Object other) {
            // Identity returns true at once. Otherwise only another ToggleAppliedVoucher with an
            // equal voucher matches, so a LoadVoucherCompleted never equals it.
            if(this != other) {
                if(other instanceof ToggleAppliedVoucher) {
                    ToggleAppliedVoucher otherAction = (ToggleAppliedVoucher)other;
                    if(Intrinsics.areEqual(this.voucher, otherAction.voucher)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // Hashes only the voucher, which keeps hashCode consistent with equals.
            Voucher2 value = this.voucher;
            return value != null?value.hashCode():0;
        }

        @Override
        public String toString() {

            return "ActionToggleAppliedVoucher(voucher=" + this.voucher + ")";
        }
    }

    public static final class LoadVoucherCompleted extends HomeAction {

        /**
         * Public, unlike the package-private voucher field of ToggleAppliedVoucher.
         */
        public final VoucherProperties voucherProperties;

        public LoadVoucherCompleted(VoucherProperties voucherProperties) {
            super((byte) 0);
            Intrinsics.checkParameterIsNotNull(voucherProperties, "voucherProperties");
            this.voucherProperties = voucherProperties;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof LoadVoucherCompleted) {
                    LoadVoucherCompleted otherAction = (LoadVoucherCompleted) other;
                    if (Intrinsics.areEqual(this.voucherProperties, otherAction.voucherProperties)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            VoucherProperties value = this.voucherProperties;
            return value != null ? value.hashCode() : 0;
        }

        @Override
        public String toString() {

            return "ActionLoadVoucherCompleted(voucherProperties=" + this.voucherProperties + ")";
        }
    }

    private HomeAction() {
    }

    /**
     * Entry point for subclasses. The byte value is ignored and only leads to the private
     * constructor, so any value behaves the same.
     */
    public HomeAction(byte marker) {
        this();
    }
}
