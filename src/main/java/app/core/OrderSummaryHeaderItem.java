package app.core;

import kotlin.jvm.internal.Intrinsics;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Immutable header data for an order summary: icon and status resources, status text, order number
 * and order time. Its constructor rejects null text or time. formatOrderTime turns the time into
 * display text, replacing the date with a caller-given label for orders placed today.
 */
public final class OrderSummaryHeaderItem {
    public final int iconResId;
    public final String orderStatus;
    public final int orderStatusResId;
    public final String orderNumber;
    private final Date orderTime;


    public OrderSummaryHeaderItem(int iconResId, String orderStatus, int orderStatusResId, Date orderTime, String orderNumber) {
        Intrinsics.checkParameterIsNotNull(orderStatus, "orderStatus");
        Intrinsics.checkParameterIsNotNull(orderTime, "orderTime");
        Intrinsics.checkParameterIsNotNull(orderNumber, "orderNumber");
        this.iconResId = iconResId;
        this.orderStatus = orderStatus;
        this.orderStatusResId = orderStatusResId;
        this.orderTime = orderTime;
        this.orderNumber = orderNumber;
    }

    /**
     * Compares the order date with the current date using Calendar, in the default time zone. The
     * same day gives the quoted label followed by the time; any other day gives, for example, "05
     * Mar, 02:30 PM" in an English locale.
     */
    public final String formatOrderTime(String todayString) {
        Intrinsics.checkParameterIsNotNull(todayString, "todayString");
        String outputPattern;
        try {
            Date orderTime = this.orderTime;
            Calendar today = Calendar.getInstance();
            Calendar orderCalendar = Calendar.getInstance();
            Intrinsics.checkExpressionValueIsNotNull(orderCalendar, "orderCalendar");
            orderCalendar.setTime(orderTime);
            // Both the year and the day of year must match; day of year alone would also match the
            // same date in another year.
            boolean isToday = orderCalendar.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                    && orderCalendar.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
            // Single quotes in the label are doubled, because SimpleDateFormat reads '' inside
            // quoted text as one literal quote.
            if (isToday) {
                StringBuilder con;
                // For a todayString of "Today" the pattern becomes "'Today', hh:mm a"; the label is
                // quoted in the pattern, so its letters are printed as they are.
                outputPattern = (con = new StringBuilder()).append('\'').append(todayString.replace("'", "''")).append("', hh:mm a").toString();
            } else {
                outputPattern = "dd MMM, hh:mm a";
            }
            // The default locale controls month names and AM/PM markers.
            SimpleDateFormat dateFormat = new SimpleDateFormat(outputPattern, Locale.getDefault());
            String formatted = dateFormat.format(this.orderTime);
            Intrinsics.checkExpressionValueIsNotNull(formatted, "SimpleDateFormat(outputP\u2026ault()).format(orderTime)");
            return formatted;
        } catch (Exception e) {
            // Any failure is logged and yields an empty string, so callers always get a non-null
            // result.
            Logger.error((Throwable)e);
            return "";
        }
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof OrderSummaryHeaderItem && this.iconResId == ((OrderSummaryHeaderItem)other).iconResId && Intrinsics.areEqual(this.orderStatus, ((OrderSummaryHeaderItem)other).orderStatus) && this.orderStatusResId == ((OrderSummaryHeaderItem)other).orderStatusResId && Intrinsics.areEqual(this.orderTime, ((OrderSummaryHeaderItem)other).orderTime) && Intrinsics.areEqual(this.orderNumber, ((OrderSummaryHeaderItem)other).orderNumber);
    }

    @Override
    public final int hashCode() {
        // Chains the five field hashes with multiplier 31, with null fields counting as 0.
        int result = this.iconResId * 31;
        String status = this.orderStatus;
        result = ((result + (status != null ? status.hashCode() : 0)) * 31 + this.orderStatusResId) * 31;
        Date time = this.orderTime;
        result = (result + (time != null ? time.hashCode() : 0)) * 31;
        String number = this.orderNumber;
        return result + (number != null ? number.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "OrderSummaryHeaderItem(iconResId=" + this.iconResId + ", orderStatus=" + this.orderStatus + ", orderStatusResId=" + this.orderStatusResId + ", orderTime=" + this.orderTime + ", orderNumber=" + this.orderNumber + ")";
    }
}
