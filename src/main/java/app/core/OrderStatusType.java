/*
 * Models the order statuses shown to the user as subclasses of an abstract base; each gives a
 * title, a description and a badge state. Two statuses are stateless singletons reached through
 * INSTANCE. The merchant status carries a merchant name that is used in its description and in
 * equality. Callers pass a Context so the texts can come from string resources.
 */
package app.core;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public abstract class OrderStatusType {

    public static final class LookingForDriverStatus extends OrderStatusType {

        /**
         * Single shared instance. The private constructor prevents other instances, so identity
         * comparison works for this status.
         */
        public static final LookingForDriverStatus INSTANCE = new LookingForDriverStatus();

        private LookingForDriverStatus() {
            super((byte) 0);
        }

        @Override
        public final String getTitle(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            // Looks up the text through the given Context. The check below throws if it comes back
            // null, so callers always get a non-null string.
            String text = context.getString(R.string.gf_looking_for_driver);
            Intrinsics.checkExpressionValueIsNotNull(text, "context.getString(\n     …ng.gf_looking_for_driver)");
            return text;
        }

        @Override
        public final String getDescription(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            String text = context.getString(R.string.gf_looking_for_driver_description);
            Intrinsics.checkExpressionValueIsNotNull(text, "context.getString(\n     …g_for_driver_description)");
            return text;
        }

        @Override
        public final ViewState getBadge() {
            // Looking for a driver maps to the Idle badge state.
            return (ViewState)ViewState.Idle.INSTANCE;
        }
    }

    public static final class OnTheWayCustomerStatus extends OrderStatusType {

        public static final OnTheWayCustomerStatus INSTANCE = new OnTheWayCustomerStatus();

        private OnTheWayCustomerStatus() {
            super((byte) 0);
        }

        @Override
        public final String getTitle(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            String text = context.getString(R.string.gf_otw_customer);
            Intrinsics.checkExpressionValueIsNotNull(text, "context.getString(\n     …R.string.gf_otw_customer)");
            return text;
        }

        @Override
        public final String getDescription(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            String text = context.getString(R.string.gf_otw_customer_description);
            Intrinsics.checkExpressionValueIsNotNull(text, "context.getString(\n     …otw_customer_description)");
            return text;
        }

        @Override
        public final ViewState getBadge() {
            // On the way to the customer maps to the Failed badge state.
            return (ViewState)ViewState.Failed.INSTANCE;
        }
    }

    public static final class OnTheWayMerchantStatus extends OrderStatusType {

        private final String merchantName;

        @Override
        public final String getTitle(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            String text = context.getString(R.string.gf_otw_merchant);
            Intrinsics.checkExpressionValueIsNotNull(text, "context.getString(\n     …R.string.gf_otw_merchant)");
            return text;
        }

        @Override
        public final String getDescription(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            // The merchant name is passed as the format argument of the description resource, so
            // each merchant gets its own text.
            String text = context.getString(R.string.gf_otw_merchant_description, new Object[]{this.merchantName});
            Intrinsics.checkExpressionValueIsNotNull(text, "context.getString(\n     …escription, merchantName)");
            return text;
        }

        @Override
        public final ViewState getBadge() {
            // On the way to the merchant maps to the Done badge state.
            return (ViewState)ViewState.Done.INSTANCE;
        }

        @Override
        public boolean equals(Object other) {
            // Equal only to another merchant status with an equal name. Two instances for the same
            // merchant therefore compare equal and hash alike.
            if(this != other) {
                if(other instanceof OrderStatusType.OnTheWayMerchantStatus) {
                    OrderStatusType.OnTheWayMerchantStatus otherStatus = (OrderStatusType.OnTheWayMerchantStatus)other;
                    if(Intrinsics.areEqual(this.merchantName, otherStatus.merchantName)) {
                        return true;
                    }
                    return false;
                }

                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.merchantName != null?this.merchantName.hashCode():0;
        }

        @Override
        public String toString() {

            return "OnTheWayMerchantType(merchantName=" + this.merchantName + ")";
        }

        public OnTheWayMerchantStatus(String merchantName) {
            super((byte) 0);
            // A null name throws here, so the field always holds a non-null value.
            Intrinsics.checkParameterIsNotNull(merchantName, "merchantName");
            this.merchantName = merchantName;
        }
    }

    private OrderStatusType() {
    }

    /**
     * Entry point for subclasses. The byte value is ignored and only leads to the private
     * constructor.
     */
    public OrderStatusType(byte marker) {
        this();
    }

    /**
     * Each subclass returns a fixed ViewState singleton here.
     */
    public abstract ViewState getBadge();

    public abstract String getDescription(Context context);

    public abstract String getTitle(Context context);


}
