/*
 * Set of voucher states, each giving an action label and a description text for a Context.
 * AppliedVoucher has a manual and an automatic variant; both read the same label and a description
 * formatted with their value, and equals tells them apart by exact type. EmptyVoucher is one
 * shared instance whose texts are empty. UseVoucher holds a voucher count and picks a singular or
 * a count-formatted description.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

public abstract class VoucherState {

    /**
     * Base for applied states; it holds the value that getDescription formats, and its text does
     * not depend on which variant is used.
     */
    public abstract static class AppliedVoucher extends VoucherState {

        public static final class ManuallyAppliedVoucher extends AppliedVoucher {
            private final String value;

            public ManuallyAppliedVoucher(String value) {
                // Passes the value up for the base class's description; the subclass also keeps it
                // for its own equals and hashCode.
                super(value, (byte) 0);
                Intrinsics.checkParameterIsNotNull(value, "value");
                this.value = value;
            }

            @Override
            public final boolean equals(Object that) {
                if (this != that) {
                    // A ManuallyAppliedVoucher never equals an AutoAppliedVoucher with the same
                    // value, because instanceof tests the exact subclass.
                    return (that instanceof ManuallyAppliedVoucher) && Intrinsics.areEqual(this.value, ((ManuallyAppliedVoucher) that).value);
                } else {
                    return true;
                }
            }

            @Override
            public final int hashCode() {
                String str = this.value;
                return str != null ? str.hashCode() : 0;
            }

            @Override
            public final String toString() {
                return "ManuallyAppliedVoucher(value=" + this.value + ")";
            }
        }

        /**
         * Automatic variant; its text matches the manual one, and only its type and value decide
         * equality.
         */
        public static final class AutoAppliedVoucher extends AppliedVoucher {
            private final String value;

            public AutoAppliedVoucher(String value) {
                super(value, (byte) 0);
                Intrinsics.checkParameterIsNotNull(value, "value");
                this.value = value;
            }

            @Override
            public final boolean equals(Object that) {
                if (this != that) {
                    // Equal only to another AutoAppliedVoucher whose value is equal.
                    return (that instanceof AutoAppliedVoucher) && Intrinsics.areEqual(this.value, ((AutoAppliedVoucher) that).value);
                } else {
                    return true;
                }
            }

            @Override
            public final int hashCode() {
                String str = this.value;
                return str != null ? str.hashCode() : 0;
            }

            @Override
            public final String toString() {
                return "AutoAppliedVoucher(value=" + this.value + ")";
            }
        }

        /**
         * Read only by getDescription; equality uses the subclass's own field.
         */
        private final String value;

        private AppliedVoucher(String value) {
            super();
            this.value = value;
        }

        /**
         * The byte argument is ignored; this constructor only forwards to the private one.
         */
        public AppliedVoucher(String value, byte b) {
            this(value);
        }

        @Override
        public final String getActionLabel(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            // The label is the same whatever the value is.
            String string = context.getString(2131886836);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.gf_change_voucher)");
            return string;
        }

        @Override
        public final String getDescription(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            // The value is the single format argument of the description string.
            String string = context.getString(2131887052, new Object[]{this.value});
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…f_voucher_applied, value)");
            return string;
        }
    }

    public static final class EmptyVoucher extends VoucherState {
        /**
         * The constructor is private, so this is the only instance built here; the inherited
         * identity equals works because of that.
         */
        public static final EmptyVoucher instance = new EmptyVoucher();

        private EmptyVoucher() {
            super();
        }

        @Override
        public final String getActionLabel(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            // Returns an empty string without reading a resource, but context must still be
            // non-null.
            return "";
        }

        @Override
        public final String getDescription(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            // Same empty result as the label: no resource is read for this state.
            return "";
        }
    }

    public static final class UseVoucher extends VoucherState {
        /**
         * Used in equals and hashCode and chooses the description string.
         */
        private final int totalVoucher;

        public UseVoucher(int totalVoucher) {
            super();
            this.totalVoucher = totalVoucher;
        }

        @Override
        public final boolean equals(Object that) {
            if (this != that) {
                return (that instanceof UseVoucher) && this.totalVoucher == ((UseVoucher) that).totalVoucher;
            } else {
                return true;
            }
        }

        @Override
        public final int hashCode() {
            // The hash is the count itself, so three vouchers hash to 3.
            return this.totalVoucher;
        }

        @Override
        public final String toString() {
            return "UseVoucher(totalVoucher=" + this.totalVoucher + ")";
        }

        @Override
        public final String getActionLabel(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            String string = context.getString(2131886867);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(\n     ….gf_cta_see_all_vouchers)");
            return string;
        }

        @Override
        public final String getDescription(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            String string;
            // Exactly 1 picks the singular string. Any other count, including 0 or a negative
            // number, is formatted into the plural string; for example, 3 gives a text containing
            // 3.
            if (this.totalVoucher == 1) {
                string = context.getString(2131887074);
                Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri….gf_you_have_one_voucher)");
            } else {
                string = context.getString(2131887075, new Object[]{Integer.valueOf(this.totalVoucher)});
                Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…x_vouchers, totalVoucher)");
            }
            return string;
        }
    }

    private VoucherState() {
    }

    public VoucherState(byte b) {
        this();
    }

    /**
     * Each state returns non-null text for the context; the empty state returns empty strings.
     */
    public abstract String getActionLabel(Context context);

    public abstract String getDescription(Context context);
}
