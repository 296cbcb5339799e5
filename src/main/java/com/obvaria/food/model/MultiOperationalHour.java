/*
 * Parcelable, Gson-mapped opening hours for one day of the week: a day number plus a list of
 * open/close windows held as time strings. Each Timing writes and reads its two strings in a fixed
 * order. The day's parcel form is the int followed by the typed Timing list, which is rebuilt
 * through Timing.CREATOR. At both levels, equality and hashing compare field values with null-safe
 * checks, so two days compare their timings element by element.
 */
package com.obvaria.food.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MultiOperationalHour implements Parcelable
{
    @SerializedName("day_of_week")
    public int dayOfWeek;
    /**
     * Starts as an empty list for the no-argument constructor; the Parcel constructor replaces it
     * with the list read from the parcel.
     */
    @SerializedName("timings")
    public List<MultiOperationalHour.Timing> timings = new ArrayList();

    public static class Timing implements Parcelable
    {
        @SerializedName("close_time")
        public String closeTime;
        @SerializedName("open_time")
        public String openTime;

        public int describeContents()
        {
            return 0;
        }

        /**
         * openTime is written first, and Timing(Parcel) reads in the same order; if either side
         * changes its order, open and close swap on the way back.
         */
        public void writeToParcel(Parcel dest, int flags)
        {
            dest.writeString(this.openTime);
            dest.writeString(this.closeTime);
        }

        public Timing() {}

        /** Open round the clock: from 00:00 to 23:59. */
        public boolean isOpen24Hours()
        {
            return openTime != null && closeTime != null && openTime.startsWith("00:00") && closeTime.startsWith("23:59");
        }

        protected Timing(Parcel in)
        {
            this.openTime = in.readString();
            this.closeTime = in.readString();
        }

        public static final Parcelable.Creator<Timing> CREATOR = new Parcelable.Creator()
        {

            public Timing createFromParcel(Parcel source)
            {
                return new Timing(source);
            }

            public Timing[] newArray(int payload)
            {
                return new Timing[payload];
            }
        };

        public final Boolean isAllDay()
        {
            // Needs exact strings, unlike isOpen24Hours: an open time of "00:00:00" passes there
            // but fails here. A null openTime throws NullPointerException, and so does a null
            // closeTime once the open time matches.
            return Boolean.valueOf((this.openTime.equals("00:00")) && (this.closeTime.equals("23:59")));
        }

        public boolean equals(Object o)
        {
            if (this == o) {
                return true;
            }
            if (o != null && getClass() == o.getClass())
            {
                MultiOperationalHour.Timing timingInfo = (MultiOperationalHour.Timing)o;
                // Null-safe: two null open times count as equal, while null on one side only is
                // unequal.
                if (this.openTime != null ? !this.openTime.equals(timingInfo.openTime) : timingInfo.openTime != null) {
                    return false;
                }
                return this.closeTime != null ? this.closeTime.equals(timingInfo.closeTime) : timingInfo.closeTime == null;
            }
            return false;
        }

        public int hashCode()
        {
            int result = this.openTime != null ? this.openTime.hashCode() : 0;
            // With both times null this gives 31 * 0 + 0 = 0.
            result = 31 * result + (this.closeTime != null ? this.closeTime.hashCode() : 0);
            return result;
        }
    }

    public MultiOperationalHour() {}

    protected MultiOperationalHour(Parcel in)
    {
        this.dayOfWeek = in.readInt();
        // Reads back in writeToParcel's order, day first, then the list rebuilt through
        // Timing.CREATOR.
        this.timings = in.createTypedArrayList(MultiOperationalHour.Timing.CREATOR);
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(this.dayOfWeek);
        dest.writeTypedList(this.timings);
    }

    public boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }
        // The getClass match means an instance of a subclass never equals a plain
        // MultiOperationalHour.
        if (o != null && getClass() == o.getClass())
        {
            MultiOperationalHour hours = (MultiOperationalHour)o;
            if (this.dayOfWeek != hours.dayOfWeek) {
                return false;
            }
            // List equality compares the Timings pairwise in order, so the same windows listed in
            // a different order are unequal.
            return this.timings != null ? this.timings.equals(hours.timings) : hours.timings == null;
        }
        return false;
    }

    public int hashCode()
    {
        int result = this.dayOfWeek;
        // For example, day 2 with a null list gives 31 * 2 + 0 = 62.
        result = 31 * result + (this.timings != null ? this.timings.hashCode() : 0);
        return result;
    }

    public static final Parcelable.Creator<MultiOperationalHour> CREATOR = new Parcelable.Creator()
    {
        public MultiOperationalHour createFromParcel(Parcel source)
        {
            return new MultiOperationalHour(source);
        }

        public MultiOperationalHour[] newArray(int size)
        {
            return new MultiOperationalHour[size];
        }
    };
}
