/*
 * Describes a finished top-up for display and for passing between Android components as a
 * Parcelable. Construction stamps a 12-hour time and a day-month-year date from one reading of the
 * clock in the device's zone. Only status, order id, payment method, amount and fee cross a
 * Parcel, in the order writeToParcel writes them. A restored copy therefore gets its time and date
 * from the moment it is rebuilt. equals, hashCode and toString use the same five values and leave
 * out the formatted strings.
 */
package com.obvaria.gopay.topup.success;

import android.os.Parcel;
import android.os.Parcelable;

import org.threeten.bp.format.DateTimeFormatter;
import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

public final class GoPayTopUpSuccessModel implements Parcelable {
    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();
    final String status;
    final String orderId;
    final String paymentMethod;
    final long topUpAmount;
    final long topUpFee;
    final String formattedTime;
    final String formattedDate;

    public GoPayTopUpSuccessModel(final String s, final String s2, final long n, final long n2) {
        // Every model built through this public constructor has status "Success".
        this("Success", s, s2, n, n2);
    }

    private GoPayTopUpSuccessModel(final String status, final String orderId, final String paymentMethod, final long topUpAmount, final long topUpFee) {
        // Only status is checked; order id and payment method may be null.
        Intrinsics.checkNotNullParameter(status,"status");

        this.status = status;
        this.orderId = orderId;
        this.paymentMethod = paymentMethod;
        this.topUpAmount = topUpAmount;
        this.topUpFee = topUpFee;
        // Time and date are both taken from the same moment.
        final Instant now = Instant.now();
        // ofPattern uses the default locale, so the AM/PM marker here and the month name below
        // follow it.
        this.formattedTime = ZonedDateTime.ofInstant(now, ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("hh:mm a"));
        this.formattedDate = ZonedDateTime.ofInstant(now, ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("dd MMM yyyy"));
    }

    public GoPayTopUpSuccessModel(final Parcel parcel) {
        // Reads follow write order: three strings, then amount and fee. A null status string fails
        // the check in the delegated constructor.
        this(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readLong());
        // this(...) must run first, so a null parcel already fails inside readString before this
        // check is reached.
        Intrinsics.checkNotNullParameter(parcel,"parcel");
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        Intrinsics.checkNotNullParameter(parcel,"parcel");
        parcel.writeString(this.status);
        parcel.writeString(this.orderId);
        parcel.writeString(this.paymentMethod);
        parcel.writeLong(this.topUpAmount);
        parcel.writeLong(this.topUpFee);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(final Object tmp) {
        if (this != tmp) {
            if (!(tmp instanceof GoPayTopUpSuccessModel)) {
                return false;
            }

            final GoPayTopUpSuccessModel goPayTopUpSuccessModel = (GoPayTopUpSuccessModel)tmp;
            // Formatted time and date are ignored, so two models built at different moments with
            // the same values are equal.
            if (!Intrinsics.areEqual(this.status, goPayTopUpSuccessModel.status) || !Intrinsics.areEqual(this.orderId, goPayTopUpSuccessModel.orderId) || !Intrinsics.areEqual(this.paymentMethod, goPayTopUpSuccessModel.paymentMethod) || this.topUpAmount != goPayTopUpSuccessModel.topUpAmount || this.topUpFee != goPayTopUpSuccessModel.topUpFee) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        final String status = this.status;
        int hashCode = 0;
        int hashCode2;
        if (status != null) {
            hashCode2 = status.hashCode();
        }
        else {
            hashCode2 = 0;
        }
        final int n = hashCode2 * 31;
        final String orderId = this.orderId;
        int hashCode3;
        if (orderId != null) {
            hashCode3 = orderId.hashCode();
        }
        else {
            hashCode3 = 0;
        }
        final Object paymentMethod = this.paymentMethod;
        if (paymentMethod != null) {
            hashCode = paymentMethod.hashCode();
        }
        final long topUpAmount = this.topUpAmount;
        final long topUpFee = this.topUpFee;
        // Fields are combined with multiplier 31, with nulls counting as 0. Each long is folded to
        // an int by XORing its high and low halves.
        return ((((n + hashCode3) * 31 + hashCode) * 31 + (int)(topUpAmount ^ topUpAmount >>> 32)) * 31 + (int)(topUpFee ^ topUpFee >>> 32));
    }

    @Override
    public final String toString() {
        return new StringBuilder("GoPayTopUpSuccessModel(status=").append(this.status).append(", orderId=").append(this.orderId).append(", paymentMethod=").append(this.paymentMethod).append(", topUpAmount=").append(this.topUpAmount).append(", topUpFee=").append(this.topUpFee).append(")").toString();
    }

    /**
     * The private constructor leaves CREATOR as the only instance.
     */
    public static final class ParcelCreator implements Parcelable.Creator {
        private ParcelCreator() {
        }

        @Override
        public final Object createFromParcel(final Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel,"parcel");
            return new GoPayTopUpSuccessModel(parcel);
        }

        @Override
        public final Object[] newArray(final int n) {
            // Returns an array of n nulls for the framework to fill.
            return new GoPayTopUpSuccessModel[n];
        }
    }
}
