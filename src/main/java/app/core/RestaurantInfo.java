/*
 * Holds a restaurant's name, address, description, weekly operating hours and an optional phone
 * number as one immutable value. Equality, hashing and text output all use these five fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class RestaurantInfo {
    public final String address;
    public final String description;
    public final String name;
    public final WeeklyOperationalHoursViewModel operationalHours;
    public final String phoneNumber;

    public RestaurantInfo(String name, String address, String description, WeeklyOperationalHoursViewModel operationalHours, String phoneNumber) {
        // The first four arguments throw if null; phoneNumber is left unchecked, so it may be null
        // when no number is known.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(operationalHours, "operationalHours");
        this.name = name;
        this.address = address;
        this.description = description;
        this.operationalHours = operationalHours;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RestaurantInfo) {
                RestaurantInfo restaurantInfo = (RestaurantInfo) obj;
                // Restaurants are equal only if all five fields match under null-safe equality, so
                // two restaurants that differ only by a missing phone number are not equal.
                if (!Intrinsics.areEqual(this.name, restaurantInfo.name) || !Intrinsics.areEqual(this.address, restaurantInfo.address) || !Intrinsics.areEqual(this.description, restaurantInfo.description) || !Intrinsics.areEqual(this.operationalHours, restaurantInfo.operationalHours) || !Intrinsics.areEqual(this.phoneNumber, restaurantInfo.phoneNumber)) {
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
        String name = this.name;
        // The same running (hash + field) * 31 scheme covers fields in declaration order. A null
        // phoneNumber adds 0, so the result then equals hashCode4.
        int hashCode = (name != null ? name.hashCode() : 0) * 31;
        String address = this.address;
        int hashCode2 = ((address != null ? address.hashCode() : 0) + hashCode) * 31;
        String description = this.description;
        int hashCode3 = ((description != null ? description.hashCode() : 0) + hashCode2) * 31;
        WeeklyOperationalHoursViewModel weeklyOperationalHoursViewModel = this.operationalHours;
        int hashCode4 = ((weeklyOperationalHoursViewModel != null ? weeklyOperationalHoursViewModel.hashCode() : 0) + hashCode3) * 31;
        String phoneNumber = this.phoneNumber;
        return hashCode4 + (phoneNumber != null ? phoneNumber.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The text is labelled RestaurantInfoViewModel rather than the class name.
        return "RestaurantInfoViewModel(name=" + this.name + ", address=" + this.address + ", description=" + this.description + ", operationalHours=" + this.operationalHours + ", phoneNumber=" + this.phoneNumber + ")";
    }
}
