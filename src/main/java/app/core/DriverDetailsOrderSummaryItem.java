/*
 * Summary row that wraps one driver's details and uses the driver details layout. Equality, hash
 * and string form all delegate to that single DriverDetails value.
 */
package app.core;

import com.obvaria.launchpad.launcher.DriverDetails;

import kotlin.jvm.internal.Intrinsics;

public final class DriverDetailsOrderSummaryItem extends OrderSummaryAdapter.OrderSummaryItem {

    public final DriverDetails driverDetails;

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof DriverDetailsOrderSummaryItem)) {
                return false;
            }
            DriverDetailsOrderSummaryItem driverDetailsOrderSummaryItem = (DriverDetailsOrderSummaryItem) obj;
            // Two items are equal exactly when their DriverDetails are equal by that class's own
            // equals.
            if (!Intrinsics.areEqual(this.driverDetails, driverDetailsOrderSummaryItem.driverDetails)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        DriverDetails driverDetails = this.driverDetails;
        return driverDetails != null ? driverDetails.hashCode() : 0;
    }

    public String toString() {
        return "DriverDetailsOrderSummaryItem(driverDetails=" + this.driverDetails + ")";
    }

    public DriverDetailsOrderSummaryItem(DriverDetails driverDetails) {
        super(com.obvaria.app.kilatrewrite.R.layout.list_item_order_summary_driver_details);
        // A null DriverDetails is rejected here, after the layout id has already gone to the super
        // constructor.
        Intrinsics.checkParameterIsNotNull(driverDetails, "driverDetails");
        this.driverDetails = driverDetails;
    }
}
