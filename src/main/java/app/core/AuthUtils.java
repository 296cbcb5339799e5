/*
 * Static helpers for the auth flow: labelling OTP type codes, writing non-blank JSON fields,
 * trimming a country prefix off a phone number, joining lines and collecting non-null strings. The
 * class also serves as a SQLite open-helper factory that delegates to the framework
 * implementation.
 */
package app.core;

import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthUtils implements SupportSQLiteOpenHelper.Factory {

   public static String getOtpTypeLabel(int otpType) {
      // Codes other than 1, 4, 6 and 7 fall through to the empty label, and 4 and 6 share the same
      // label.
      String label = "";
      if(otpType == 1) {
         label = "FB Opt A";
      } else if(otpType == 4) {
         label = "OTP";
      } else if(otpType == 6) {
         label = "OTP";
      } else if(otpType == 7) {
         label = "FB Auth";
      }

      return label;
   }

   public static void putIfNotEmpty(String key, String value, JSONObject jsonObject) throws JSONException {
      // Null, empty and blank values are skipped, leaving any existing value under the key
      // untouched.
      if(value != null && value.length() != 0 && !StringUtils.isBlank(value)) {
         jsonObject.put(key, value);
      }

   }

   public static String stripCountryCode(String code, String number) {
      String result;
      // Example with code "62": "+62812", "62812" and "0812" all become "812", and "812" is
      // returned as is. The "+" branch removes every occurrence of "+62", not only the leading
      // one.
      if(StringUtils.isBlank(code) || StringUtils.isBlank(number)) {
         result = number;
      } else if(number.startsWith("+")) {
         result = number.replace("+" + code, "");
      } else if(number.startsWith(code)) {
         result = number.substring(code.length());
      } else if(number.startsWith("0")) {
         result = number.substring(1);
      } else {
         result = number;
      }

      return result;
   }

   @Override
   public final SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration thumbnailLoader) {
     // A new framework factory is created on each call and builds the helper from the given
     // configuration.
     return new FrameworkSQLiteOpenHelperFactory().create(thumbnailLoader);
   }

   /**
    * Blank or null lines after the first are dropped, but the first line is kept as it is unless null. An
    * empty result gives null.
    */
   public static String joinLines(String[] lines) {
      if(lines == null) {
         return null;
      } else {
         String result = "";
         if(lines.length > 0) {
            result = lines[0] == null ? "" : lines[0];
         }

         // Example: {"a", " ", null, "b"} gives "a\nb". A leading blank line is kept, so {" ",
         // "b"} gives " \nb".
         for(int i = 1; i < lines.length; ++i) {
            String line;
            if(lines[i] == null) {
               line = "";
            } else if(StringUtils.isBlank(lines[i])) {
               line = "";
            } else {
               StringBuilder builder = new StringBuilder("\n");
               builder.append(lines[i]);
               line = builder.toString();
            }

            StringBuilder joined = new StringBuilder();
            joined.append(result);
            joined.append(line);
            result = joined.toString();
         }

         boolean empty;
         label70: {
            if(result != null) {
               int length = result.length();
               if(length != 0) {
                  empty = false;
                  break label70;
               }
            }

            empty = true;
         }

         if(empty) {
            result = null;
         }

         return result;
      }
   }

   public static List<String> collectNonNull(String... values)
   {
      List<String> result = new ArrayList<String>();
      int index = 0;

      // Only the first three values are read, whatever the argument count, so passing fewer than
      // three throws ArrayIndexOutOfBoundsException.
      for(int count = 3; index < count; ++index) {
         String value = values[index];
         if(value != null) {
            result.add(value);
         }
      }

      return result;
   }
}
