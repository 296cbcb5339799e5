/*
 * Immutable holder for a driver's image reference, name, vehicle number, phone and numeric id,
 * with value equality over all five. The no-argument constructor yields empty strings and id 0.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class DriverDetailsSectionViewModel {
    /**
     * Private, so only equals, hashCode and toString read it.
     */
    private final int driverId;
    public final String driverImg;
    public final String driverName;
    public final String driverPhone;
    public final String vehicleNumber;

    public DriverDetailsSectionViewModel() {
        this("", "", "", "", 0);
    }

    public DriverDetailsSectionViewModel(String driverImg, String driverName, String vehicleNumber, String driverPhone, int driverId) {
        Intrinsics.checkParameterIsNotNull(driverImg, "driverImg");
        Intrinsics.checkParameterIsNotNull(driverName, "driverName");
        Intrinsics.checkParameterIsNotNull(vehicleNumber, "vehicleNumber");
        Intrinsics.checkParameterIsNotNull(driverPhone, "driverPhone");
        this.driverImg = driverImg;
        this.driverName = driverName;
        this.vehicleNumber = vehicleNumber;
        this.driverPhone = driverPhone;
        this.driverId = driverId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DriverDetailsSectionViewModel)) {
            return false;
        }
        DriverDetailsSectionViewModel that = (DriverDetailsSectionViewModel) other;
        // All five fields must match; string comparisons are null-safe through areEqual.
        return Intrinsics.areEqual(this.driverImg, that.driverImg) && Intrinsics.areEqual(this.driverName, that.driverName) && Intrinsics.areEqual(this.vehicleNumber, that.vehicleNumber) && Intrinsics.areEqual(this.driverPhone, that.driverPhone) && (this.driverId == that.driverId);
    }

    @Override
    public final int hashCode() {
        // Computes the usual 31-based combination in parameter order: ((((h(img)*31 + h(name))*31
        // + h(vehicle))*31 + h(phone))*31 + driverId. For the default instance every string hashes
        // to 0, so the result equals driverId, here 0.
        int result = 0;
        int result0 = 0;
        String value = this.driverImg;
        if (value != null) {
            result0 = value.hashCode();
        }
        result0 = 31 * result0;
        value = this.driverName;
        if (value != null) {
            result = value.hashCode();
        }
        // result0 already holds h(img)*31, so adding h(name) and multiplying by 31 continues the
        // chain.
        result = (31 * (result0 + result)) + (this.vehicleNumber != null ?
                this.vehicleNumber.hashCode() : 0);
        result = (31 * result) + (this.driverPhone != null ? this.driverPhone.hashCode() : 0);
        return (31 * result) + this.driverId;
    }

    @Override
    public final String toString() {
        return "DriverDetailsSectionViewModel(driverImg=" + this.driverImg + ", driverName=" + this.driverName + ", vehicleNumber=" + this.vehicleNumber + ", driverPhone=" + this.driverPhone + ", driverId=" + this.driverId + ")";
    }
}
