/*
 * Models a restaurant as it arrives from JSON, through the Gson names on its fields, and as it
 * travels between Android components in a Parcel, and it answers opening-hours questions for the
 * current day. writeToParcel and the Parcel constructor must write and read fields in the same
 * order. The hour checks start from the active flag, turn multiOperationalHours into per-day lists
 * of pairs through OperationalHoursKt, and compare them with the default-zone Calendar time
 * written as an HHmm number. isClosingSoon stores its minute count in minutesToClosed, which also
 * takes part in equals and hashCode.
 */
package com.obvaria.food.viewmodels;

import afu.org.checkerframework.checker.regex.RegexUtil;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import com.obvaria.food.model.MultiOperationalHour;
import com.obvaria.food.network.response.Brand;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import app.core.OperationalHoursKt;

public class Restaurant implements Parcelable {
    /**
     * Android needs this static CREATOR; it hands each parcel to the protected Parcel constructor,
     * which reads the fields back.
     */
    public static final Creator<Restaurant> CREATOR = new Creator<Restaurant>() {
        public final Restaurant createFromParcel(Parcel parcel) {
            return new Restaurant(parcel);
        }

        public final Restaurant[] newArray(int i) {
            return new Restaurant[i];
        }
    };
    @SerializedName("id")
    public String id;
    @SerializedName("merchant_id")
    public int merchantId;
    @SerializedName("partner")
    public boolean partner;
    @SerializedName("name")
    public String name;
    @SerializedName("description")
    public String description;
    @SerializedName("image")
    public String image;
    @SerializedName("address")
    public String address;
    @SerializedName("location")
    public String location;
    @SerializedName("phone_number")
    public String phoneNumber;
    @SerializedName("active")
    public boolean active;
    @SerializedName("time_zone")
    public String timeZone;
    @SerializedName("promotion_badge")
    public String promotionBadge;
    @SerializedName("skus")
    public List<MenuItem> menuItems;
    @SerializedName("multi_operational_hours")
    public List<MultiOperationalHour> multiOperationalHours;
    @SerializedName("distance")
    public double distance;
    @SerializedName("minutesToClosed")
    public int minutesToClosed;
    /**
     * With no SerializedName, Gson maps this by its field name; it is left out of the Parcel,
     * equals and hashCode, and both constructors start it as an empty Brand.
     */
    public Brand brand;
    @SerializedName("cuisine")
    public List<String> cuisine;

    /**
     * Menu items are Serializable because writeToParcel stores their list with writeList, which
     * falls back to Java serialization for such objects.
     */
    public static class MenuItem implements Serializable {
        @SerializedName("id")
        public String id;
        @SerializedName("shopping_item_id")
        public int shoppingItemId;
        @SerializedName("image")
        public String image;
        @SerializedName("name")
        public String name;
        @SerializedName("active")
        public boolean active;
        @SerializedName("description")
        public String description;
        @SerializedName("price")
        public int price;
        @SerializedName("liked_at")
        public String likedAt;

        /**
         * Without an annotation, Gson still maps this field under its own name, selected.
         */
        public boolean selected;
        @SerializedName("in_stock")
        public boolean inStock;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Example: ("1.2", "15 min") gives "1.2 km · 15 min"; only %s placeholders are used, so the
     * locale does not change the output.
     */
    public static String formatDistance(String distanceKm, String timeText) {
        return String.format("%1$s km · %2$s", distanceKm, timeText);
    }

    /**
     * Field order here is the wire format and must match Restaurant(Parcel) step for step. brand
     * and minutesToClosed are never written, so after a round trip brand is empty and
     * minutesToClosed is 0.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.partner ? (byte) 1 : 0);
        dest.writeByte(this.active ? (byte) 1 : 0);
        dest.writeInt(this.merchantId);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.image);
        dest.writeString(this.address);
        dest.writeString(this.location);
        dest.writeString(this.phoneNumber);
        dest.writeString(this.timeZone);
        dest.writeString(this.promotionBadge);
        // A null menuItems comes back as an empty list, because readList reads no items for the -1
        // length written for null; a null multiOperationalHours or cuisine comes back as null.
        dest.writeList(this.menuItems);
        dest.writeTypedList(this.multiOperationalHours);
        dest.writeDouble(this.distance);
        dest.writeStringList(this.cuisine);
    }

    /**
     * Starts the lists and brand non-null, so a freshly built instance can be iterated by
     * isOpenToday and passed to toCartRestaurant as it is.
     */
    public Restaurant() {
        this.brand = new Brand("", "");
        this.menuItems = new ArrayList();
        this.multiOperationalHours = new ArrayList();
        this.cuisine = new ArrayList();
    }

    protected Restaurant(Parcel in) {
        boolean partner;
        // Both flags decode any non-zero byte as true; active starts true and flips only on a zero
        // byte.
        boolean active = true;
        // brand is not in the parcel, so it is reset to an empty Brand here.
        this.brand = new Brand("", "");
        if (in.readByte() != (byte) 0) {
            partner = true;
        } else {
            partner = false;
        }
        this.partner = partner;
        if (in.readByte() == (byte) 0) {
            active = false;
        }
        this.active = active;
        this.merchantId = in.readInt();
        this.id = in.readString();
        this.name = in.readString();
        this.description = in.readString();
        this.image = in.readString();
        this.address = in.readString();
        this.location = in.readString();
        this.phoneNumber = in.readString();
        this.timeZone = in.readString();
        this.promotionBadge = in.readString();
        // A fresh list is needed because readList appends into the list it is given rather than
        // creating one.
        this.menuItems = new ArrayList();
        // The MenuItem class loader lets readList resolve the serialized items.
        in.readList(this.menuItems, MenuItem.class.getClassLoader());
        this.multiOperationalHours = in.createTypedArrayList(MultiOperationalHour.CREATOR);
        this.distance = in.readDouble();
        this.cuisine = in.createStringArrayList();
    }

    /**
     * The cart's copy of this restaurant (as RestaurantV2.toCartRestaurant); null text fields
     * become empty strings, and there is no partner badge here.
     */
    public final com.obvaria.food.cart.CartRestaurant toCartRestaurant() {
        return new com.obvaria.food.cart.CartRestaurant(this.merchantId, this.id,
                this.location == null ? "" : this.location, this.name == null ? "" : this.name,
                this.address == null ? "" : this.address, "", this.brand);
    }

    public final LatLng getLatLng() {
        // location must hold "lat,lng": for example "1.29,103.85" gives latitude 1.29 and
        // longitude 103.85. A null value, a missing comma or non-numeric text throws.
        String[] latlong = this.location.split(",");
        return new LatLng(Double.parseDouble(latlong[0]), Double.parseDouble(latlong[1]));
    }

    public final boolean isOpenToday() {
        if (!this.active) {
            return false;
        }
        for (MultiOperationalHour dayHours : this.multiOperationalHours) {
            // Calendar field 7 is DAY_OF_WEEK, Sunday 1 through Saturday 7, so the value compared
            // with dayOfWeek runs from Sunday 0 to Saturday 6.
            if (Calendar.getInstance().get(7) - 1 == dayHours.dayOfWeek) {
                List<MultiOperationalHour.Timing> timings = dayHours.timings;
                // A matching entry with no timings ends the search as closed, even if a later
                // entry has the same day. When an entry's timings exist but none contains now, the
                // loop goes on to the later entries.
                if (timings.isEmpty()) {
                    return false;
                }
                for (MultiOperationalHour.Timing timing : timings) {
                    if (RegexUtil.isNowWithin(timing.openTime, timing.closeTime)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns an empty string for an inactive restaurant; otherwise it builds a one-line hours
     * label from string resources and OperationalHoursKt helpers.
     */
    public final String getOpenStatus(Resources resources) {
        if (!this.active) {
            return "";
        }
        int cal = Calendar.getInstance().get(7) - 1;
        Calendar calendar = Calendar.getInstance();
        // Fields 11 and 12 are HOUR_OF_DAY and MINUTE, so 14:05 becomes 1405.
        int nowHHmm = (calendar.get(11) * 100) + calendar.get(12);
        Map<Integer, List<Pair<Integer, Integer>>> byDay = OperationalHoursKt.groupByDay(this.multiOperationalHours);
        List<Pair<Integer, Integer>> allToday = byDay.get(Integer.valueOf(cal));
        // remaining is today's ranges filtered against nowHHmm; the branches below pick a label by
        // whether remaining is 24-hour, open now, empty, or shorter than allToday.
        List<Pair<Integer, Integer>> remaining = OperationalHoursKt.filterEndingAfter(allToday, nowHHmm);
        if (OperationalHoursKt.is24Hours(remaining)) {
            return resources.getString(2131886749);
        }
        // When nothing remains today, the label names the next open day found in byDay, cut to its
        // first three characters, so dayName must give at least three. If that day's hours format
        // to an empty string, the code falls back to formatting the empty remaining list.
        if (OperationalHoursKt.isOpenAt(remaining, nowHHmm) || remaining.isEmpty()) {
            String hoursText;
            if (remaining.isEmpty()) {
                Pair nextOpen = OperationalHoursKt.nextOpenDay(byDay, cal);
                String nextOpenDayLabel = String.format(resources.getString(2131886747), new Object[]{OperationalHoursKt.dayName(resources, ((Number) nextOpen.getFirst()).intValue()).substring(0, 3)});
                hoursText = OperationalHoursKt.formatRanges((List) nextOpen.getSecond());
                if (OperationalHoursKt.is24Hours((List) nextOpen.getSecond())) {
                    hoursText = resources.getString(2131886749);
                }
                if (!(hoursText == null || hoursText.length() == 0)) {
                    return nextOpenDayLabel.concat(" ").concat(hoursText);
                }
            }
            return OperationalHoursKt.formatRanges(remaining);
        }
        // Closed right now with ranges still ahead gives one string resource if some of today's
        // ranges were filtered out and another if all remain, each followed by the formatted
        // ranges.
        String ranges = OperationalHoursKt.formatRanges(remaining);
        if (remaining.size() < allToday.size()) {
            return resources.getString(2131886750).concat(" ").concat(ranges);
        }
        return resources.getString(2131886748).concat(" ").concat(ranges);
    }

    /**
     * An inactive restaurant is never open, whatever its hours.
     */
    public final boolean isOpenNow() {
        if (!this.active) {
            return false;
        }
        int cal = Calendar.getInstance().get(7) - 1;
        Calendar calendar = Calendar.getInstance();
        // Uses the same day index and HHmm reckoning as getOpenStatus, with the HHmm value
        // computed once for the filter and once for the check.
        return OperationalHoursKt.isOpenAt(OperationalHoursKt.filterEndingAfter(OperationalHoursKt.groupByDay(this.multiOperationalHours).get(Integer.valueOf(cal)), (calendar.get(11) * 100) + calendar.get(12)), (calendar.get(11) * 100) + calendar.get(12));
    }

    public final boolean isClosingSoon() {
        if (!this.active) {
            return false;
        }
        int cal = Calendar.getInstance().get(7) - 1;
        Calendar calendar = Calendar.getInstance();
        int nowHHmm = (calendar.get(11) * 100) + calendar.get(12);
        List<Pair<Integer, Integer>> remaining = OperationalHoursKt.filterEndingAfter(OperationalHoursKt.groupByDay(this.multiOperationalHours).get(Integer.valueOf(cal)), nowHHmm);
        // 24-hour days, closed times and days with nothing left never count as closing soon, and
        // these checks keep remaining.get(0) from running on an empty list.
        if (OperationalHoursKt.is24Hours(remaining) || !OperationalHoursKt.isOpenAt(remaining, nowHHmm) || remaining.isEmpty()) {
            return false;
        }
        // Measures the minutes until the second value of the first remaining range and stores them
        // in minutesToClosed, so calling this method changes what equals and hashCode return.
        this.minutesToClosed = RegexUtil.minutesUntil(OperationalHoursKt.formatTime(((Number) remaining.get(0).getSecond()).intValue()));
        // Only 1 to 30 minutes counts as closing soon: for example 20 gives true, while 0 or 31
        // gives false.
        if (this.minutesToClosed <= 0 || this.minutesToClosed > 30) {
            return false;
        }
        return true;
    }

    /**
     * Compares every field except brand; for strings and lists, null equals only null.
     */
    public boolean equals(Object o) {
        boolean cuisineEqual = true;
        if (this == o) {
            return true;
        }
        // Comparing getClass means an instance of a subclass never equals a plain Restaurant.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Restaurant that = (Restaurant) o;
        if (this.partner != that.partner) {
            return false;
        }
        if (this.active != that.active) {
            return false;
        }
        if (this.merchantId != that.merchantId) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the doubleToLongBits hash below.
        if (Double.compare(that.distance, this.distance) != 0) {
            return false;
        }
        if (this.minutesToClosed != that.minutesToClosed) {
            return false;
        }
        if (this.id != null) {
            if (!this.id.equals(that.id)) {
                return false;
            }
        } else if (that.id != null) {
            return false;
        }
        if (this.name != null) {
            if (!this.name.equals(that.name)) {
                return false;
            }
        } else if (that.name != null) {
            return false;
        }
        if (this.description != null) {
            if (!this.description.equals(that.description)) {
                return false;
            }
        } else if (that.description != null) {
            return false;
        }
        if (this.image != null) {
            if (!this.image.equals(that.image)) {
                return false;
            }
        } else if (that.image != null) {
            return false;
        }
        if (this.address != null) {
            if (!this.address.equals(that.address)) {
                return false;
            }
        } else if (that.address != null) {
            return false;
        }
        if (this.location != null) {
            if (!this.location.equals(that.location)) {
                return false;
            }
        } else if (that.location != null) {
            return false;
        }
        if (this.phoneNumber != null) {
            if (!this.phoneNumber.equals(that.phoneNumber)) {
                return false;
            }
        } else if (that.phoneNumber != null) {
            return false;
        }
        if (this.timeZone != null) {
            if (!this.timeZone.equals(that.timeZone)) {
                return false;
            }
        } else if (that.timeZone != null) {
            return false;
        }
        if (this.promotionBadge != null) {
            if (!this.promotionBadge.equals(that.promotionBadge)) {
                return false;
            }
        } else if (that.promotionBadge != null) {
            return false;
        }
        if (this.menuItems != null) {
            if (!this.menuItems.equals(that.menuItems)) {
                return false;
            }
        } else if (that.menuItems != null) {
            return false;
        }
        if (this.multiOperationalHours != null) {
            if (!this.multiOperationalHours.equals(that.multiOperationalHours)) {
                return false;
            }
        } else if (that.multiOperationalHours != null) {
            return false;
        }
        // cuisineEqual starts as true, which covers the case where both cuisine lists are null.
        if (this.cuisine != null) {
            cuisineEqual = this.cuisine.equals(that.cuisine);
        } else if (that.cuisine != null) {
            cuisineEqual = false;
        }
        return cuisineEqual;
    }

    /**
     * Hashes the same fields that equals compares, brand again skipped, so equal objects get equal
     * hashes. Example: partner true and active false give 1 * 31 + 0 = 31 before merchantId is
     * added.
     */
    public int hashCode() {
        int result = this.partner ? 1 : 0;
        result = (result * 31) + (this.active ? 1 : 0);
        result = (result * 31) + this.merchantId;
        long temp = Double.doubleToLongBits(this.distance);
        // Folds the 64-bit pattern of distance into an int by XOR of its two halves.
        result = (result * 31) + ((int) (temp ^ (temp >>> 32)));
        result = (result * 31) + (this.id != null ? this.id.hashCode() : 0);
        result = (result * 31) + (this.name != null ? this.name.hashCode() : 0);
        result = (result * 31) + (this.description != null ? this.description.hashCode() : 0);
        result = (result * 31) + (this.image != null ? this.image.hashCode() : 0);
        result = (result * 31) + (this.address != null ? this.address.hashCode() : 0);
        result = (result * 31) + (this.location != null ? this.location.hashCode() : 0);
        result = (result * 31) + (this.phoneNumber != null ? this.phoneNumber.hashCode() : 0);
        result = (result * 31) + (this.timeZone != null ? this.timeZone.hashCode() : 0);
        result = (result * 31) + (this.promotionBadge != null ? this.promotionBadge.hashCode() : 0);
        result = (result * 31) + (this.menuItems != null ? this.menuItems.hashCode() : 0);
        result = (result * 31) + (this.multiOperationalHours != null ? this.multiOperationalHours.hashCode() : 0);
        result = (result * 31) + (this.cuisine != null ? this.cuisine.hashCode() : 0);
        result = (result * 31) + this.minutesToClosed;
        return result;
    }
}
