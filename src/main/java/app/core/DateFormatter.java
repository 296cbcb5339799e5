/*
 * Builds a timestamp string for the current moment in the pattern yyyy-MM-dd'T'HH:mm:ssZ, with a
 * numeric offset such as +0700.
 */
package app.core;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public final class DateFormatter {
    public DateFormatter() {
    }

    // Formats the current time in the Asia/Jakarta time zone.
    public static String formatCurrentTime() {
        TimeZone timeZone = TimeZone.getTimeZone("Asia/Jakarta");
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        // The zone must be set on the formatter itself, because format renders the Date instant in
        // the formatter's own zone, not the Calendar's.
        format.setTimeZone(timeZone);
        return format.format(Calendar.getInstance(timeZone).getTime());
    }
}
