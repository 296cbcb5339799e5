/*
 * Static helpers for Rupiah and number grouping, UTC timestamps, phone number normalisation,
 * keyboard hiding, photo file creation and contact phone labels, plus shared request codes. The
 * only instance state is a Context, injected when an instance is constructed. The static helpers
 * do not read that field.
 */
package com.obvaria.gopay.utils;

import android.support.v4.content.ContextCompat;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import app.core.Inject;
import app.core.InjectorHolder;
import app.core.InjectorProvider;

public class GoPayUtils {
    /**
     * These mutable fields carry the same values as the ID and selfie camera permission constants.
     */
    public static int REQUEST_CODE_FIRST = 10080;
    public static int REQUEST_CODE_SECOND = 10081;
    /** Request codes for the camera permission asked before the ID and selfie captures. */
    public static final int ID_CAMERA_REQUEST_CODE = 10080;
    public static final int SELFIE_CAMERA_REQUEST_CODE = 10081;
    /** Request codes for the capture screen, by the camera it opens. */
    public static final int FRONT_CAMERA_REQUEST_CODE = 10082;
    public static final int BACK_CAMERA_REQUEST_CODE = 10083;
    @Inject
    public Context context;

    /**
     * The injector fills the context field here, so it is set once construction returns.
     */
    public GoPayUtils() {
        ((InjectorProvider) InjectorHolder.getInstance()).getInjector().inject(this);
    }

    /**
     * Null, empty or the literal text "null" gives "Rp0". Otherwise dots and letters are stripped
     * and a leading minus is kept apart before grouping.
     */
    public static String formatRupiah(String amount) {
        if (amount == null || amount.length() == 0 || amount.equals("null")) {
            return "Rp0";
        }
        String withoutDots = amount.replaceAll("\\.", "");
        String digits = withoutDots.replaceAll("[a-zA-Z]", "");
        // A leading minus sign is kept apart so that it is not grouped as a digit.
        String sign = digits.startsWith("-") ? "-" : "";
        digits = digits.substring(sign.length());
        StringBuilder sb = new StringBuilder();
        // Trace of "1234567": at length 7 it becomes "1234.567", at length 4 "1.234.567", and at
        // length 1 the loop stops, giving "Rp1.234.567".
        if (digits.length() > 3) {
            // Insert a thousands separator every three digits from the right
            for (int length = digits.length(); length > 0; length -= 3) {
                if (length > 3) {
                    sb.append(digits.substring(0, length - 3));
                    sb.append(".");
                    sb.append(digits.substring(length - 3));
                    digits = sb.toString();
                    sb = new StringBuilder();
                }
            }
        }
        sb.append("Rp");
        sb.append(sign);
        sb.append(digits);
        return sb.toString();
    }

    /**
     * Grouping works as in formatRupiah but without the "Rp" prefix or the empty-input check, so
     * number must be non-null. Example: "-12345" gives digits "12345", which becomes "12.345" at
     * length 5, and the result is "-12.345".
     */
    public static synchronized String formatNumber(String number) {
        String withoutDots = number.replaceAll("\\.", "");
        String digits = withoutDots.replaceAll("[a-zA-Z]", "");
        String sign = digits.startsWith("-") ? "-" : "";
        digits = digits.substring(sign.length());
        int length = digits.length();
        if (length > 3) {
            while (length > 0) {
                if (length > 3) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(digits.substring(0, length - 3));
                    sb.append(".");
                    sb.append(digits.substring(length - 3));
                    digits = sb.toString();
                }
                length -= 3;
            }
        }
        return sign + digits;
    }

    /**
     * From API 23 the colour comes through ContextCompat, and older versions read it straight from
     * Resources.
     */
    public static int getColor(Context context, int i) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return ContextCompat.getColor(context, i);
        }
        return context.getResources().getColor(i);
    }

    public static String getUtcTimestamp() {
        // The pattern "SSS" prints milliseconds zero-padded to three digits, so 5 ms shows as ".005".
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return dateFormat.format(Calendar.getInstance().getTime());
    }

    // Normalizes a phone number to international form, defaulting to the +62 country code
    public static String formatPhoneNumber(String phoneNumber) {
        // The empty result doubles as the replacement text in both replaceAll calls.
        String result = "";
        if (phoneNumber == null || phoneNumber.isEmpty()) {
            return result;
        }
        // The pattern matches a non-word character followed by an underscore, as a pair. Whether a
        // "+" leads is checked after this step.
        String cleaned = phoneNumber.replaceAll("\\W_", result);
        boolean hasPlus = cleaned.startsWith("+");
        String digits = cleaned.replaceAll("[^\\d]", result);
        boolean startsWithZero = digits.startsWith("0");
        boolean startsWithDoubleZero = digits.startsWith("00");
        // Cases: "+62 812-345" gives "+62812345", "0812345" gives "+62812345", "812345" gives
        // "+62812345", and "0062812" is returned unchanged as digits only.
        if (hasPlus) {
            StringBuilder sb = new StringBuilder();
            sb.append("+");
            sb.append(digits);
            return sb.toString();
        } else if (!startsWithZero || startsWithDoubleZero) {
            if (!startsWithZero) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append("+62");
                sb2.append(digits);
                result = sb2.toString();
            } else {
                result = digits;
            }
            return result;
        } else {
            StringBuilder sb3 = new StringBuilder();
            sb3.append("+62");
            sb3.append(digits.substring(1, digits.length()));
            return sb3.toString();
        }
    }

    /**
     * Flag 0 hides the keyboard with no extra conditions. The view must be attached to a window to
     * supply a token.
     */
    public static void hideKeyboard(Context context, View view) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static String digitsOnly(String text) {
        return text.replaceAll("[^\\d]", "");
    }

    /**
     * The prefix is "IMG_" plus the local time to the second. createTempFile adds random
     * characters and ".jpg" so that names stay unique within the same second. It throws
     * IOException if the file cannot be created.
     */
    public static File createImageFile(Context context) throws IOException {
        StringBuilder sb = new StringBuilder("IMG_");
        sb.append(new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()));
        return File.createTempFile(sb.toString(), ".jpg", context.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
    }

    /**
     * Codes 1, 2, 3, 7 and 10 map to fixed labels. Code 0 reads the custom label from column
     * "data3" at the cursor's current row, so the cursor must be positioned. Any other code gives
     * "".
     */
    public static String getLabel(int type, Cursor cursor) {
        String label;
        if (type == 0) {
            label = cursor.getString(cursor.getColumnIndex("data3"));
        } else if (type == 1) {
            label = "Home";
        } else if (type == 2) {
            label = "Mobile";
        } else if (type == 3) {
            label = "Work";
        } else if (type == 7) {
            label = "other";
        } else if (type == 10) {
            label = "Company";
        } else {
            label = "";
        }
        return label;
    }
}
