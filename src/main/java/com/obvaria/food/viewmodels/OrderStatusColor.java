/*
 * Maps order status ids to color resource ids through a Parcelable enum. Companion.fromStatusId
 * turns a numeric id into a constant and falls back to DEFAULT. The enum crosses a Parcel as its
 * constant name, which OrderStatusColorCreator turns back into a constant with Enum.valueOf.
 */
package com.obvaria.food.viewmodels;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.obvaria.app.initgps.R;

@SuppressLint({"ParcelCreator"})
public enum OrderStatusColor implements Parcelable {
    // Status ids are -1, 0 and 1; DEFAULT's color is R.color.black, and the other two hold
    // resource ids directly.
    DEFAULT(-1, R.color.black),
    COMPLETED(0, 2131100044),
    CANCELLED(1, 2131100043);

    public static final OrderStatusColorCompanion Companion = new OrderStatusColorCompanion((byte)0);
    private final int statusId;
    private final int statusColor;

    public static final Parcelable.Creator CREATOR = new OrderStatusColorCreator();

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Writes the constant name rather than statusId or ordinal, so reading depends on the
        // constant names staying the same.
        parcel.writeString(this.name());
    }

    private OrderStatusColor(int statusId, int statusColor) {
        this.statusId = statusId;
        this.statusColor = statusColor;
    }

    public final int getStatusId() {
        return this.statusId;
    }

    public final int getStatusColor() {
        return this.statusColor;
    }

    // Uses the default for each argument whose bit is set in mask.
    OrderStatusColor(int statusId, int statusColor, int mask, DefaultConstructorMarker marker) {
        // For example, mask 3 replaces both arguments and yields -1 and 0, while mask 0 keeps
        // both.
        this((mask & 1) != 0 ? -1 : statusId, (mask & 2) != 0 ? 0 : statusColor);
    }

    public static final class OrderStatusColorCompanion {
        /**
         * Scans values() in declaration order and returns the first constant whose statusId equals
         * the argument: 1 gives CANCELLED, and an unknown id such as 7 gives DEFAULT, so the
         * result is never null.
         */
        public static OrderStatusColor fromStatusId(int statusId) {
            OrderStatusColor[] colors = OrderStatusColor.values();
            int length = colors.length;
            int index = 0;

            OrderStatusColor match;
            while(true) {
                if (index < length) {
                    OrderStatusColor color = colors[index];
                    if (color.getStatusId() != statusId) {
                        ++index;
                        continue;
                    }

                    match = color;
                    break;
                }

                match = null;
                break;
            }

            OrderStatusColor result = match;
            if (match == null) {
                result = OrderStatusColor.DEFAULT;
            }

            return result;
        }

        private OrderStatusColorCompanion() {
        }

        public OrderStatusColorCompanion(byte unused) {
            this();
        }
    }

    public static final class OrderStatusColorCreator implements Creator {
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // A name that matches no constant makes Enum.valueOf throw IllegalArgumentException.
            return (OrderStatusColor)Enum.valueOf(OrderStatusColor.class, parcel.readString());
        }

        public Object[] newArray(int size) {
            return new OrderStatusColor[size];
        }
    }
}
