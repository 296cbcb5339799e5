/*
 * Reads the app's own package metadata (version name, cleaned version name, version code, package
 * name), the device's Android ID and the Google Play services version from the system. Each method
 * catches the exception its lookup can throw, logs it and returns a fallback instead: an empty
 * string, 0, "NA" or an empty map. NameNotFoundException is caught for the package lookups, and
 * any exception for the Android ID. All methods are static and independent, so they can be called
 * in any order and share no state.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.text.Regex;


/**
 * AppInfo Helper class
 */
public final class AppInfo2 {
    /**
     * Created eagerly in the static initializer. The constructor is private, so this is the only
     * instance, though every method is static and needs none.
     */
    public static final AppInfo2 INSTANCE;
    static {
        AppInfo2 instance = new AppInfo2();
        INSTANCE = instance;
    }

    private AppInfo2() {}

    // Version name without anything from the first dash on
    public static String getCleanVersionName(Context context) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      String result;
      try {
         String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
         Intrinsics.areEqual(versionName, "packageInfo.versionName");
         // The match starts at the first dash and runs to the end. So "2.4.1-beta-3" becomes
         // "2.4.1", and a name with no dash is returned unchanged.
         Regex suffixPattern = new Regex("-.*$");
         String replacement = "";
         result = suffixPattern.replace((CharSequence)versionName, replacement);
      } catch (PackageManager.NameNotFoundException e) {
         Logger.error((Throwable)e, "SAMPLE_APP");
         result = "";
      }

      return result;
   }

   public static String getVersionName(Context context) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      String result;
      try {
         result = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
         Intrinsics.areEqual(result, "packageInfo.versionName");
      } catch (PackageManager.NameNotFoundException e) {
         Logger.error((Throwable)e, "SAMPLE_APP");
         String fallback = "";
         result = fallback;
      }

      return result;
   }

   public static int getVersionCode(Context context) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      // Stays 0 when the package lookup fails, so 0 is the failure value callers see.
      int versionCode = 0;

      try {
         versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
      } catch (PackageManager.NameNotFoundException e) {
         Logger.error((Throwable)e, "SAMPLE_APP");
      }

      return versionCode;
   }

   public static String getPackageName(Context context) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      String result;
      try {
         result = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
         Intrinsics.areEqual(result, "packageInfo.packageName");
      } catch (PackageManager.NameNotFoundException e) {
         Logger.error((Throwable)e, "SAMPLE_APP");
         String fallback = "";
         result = fallback;
      }

      return result;
   }

   @SuppressLint({"HardwareIds"})
   public static String getAndroidId(Context context) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      String result;
      try {
         // Reads Settings.Secure with the "android_id" key. The broader catch turns any exception
         // here into "NA" rather than the empty string used by the package lookups.
         result = Settings.Secure.getString(context.getContentResolver(), "android_id");
         Intrinsics.areEqual(result, "Settings.Secure\n\t\t\t\t.get…ttings.Secure.ANDROID_ID)");
      } catch (Exception e) {
         Logger.error((Throwable)e, "SAMPLE_APP");
         String fallback = "NA";
         result = fallback;
      }

      return result;
   }

   public static Map<String, Object> getPlayServicesInfo(Context context) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      // LinkedHashMap keeps the version name ahead of the version code. The map stays empty when
      // Play services is not installed, because getPackageInfo throws before either put.
      Map<String, Object> params = new LinkedHashMap<>();

      try {
         PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
         String versionName = packageInfo.versionName;
         Intrinsics.areEqual(versionName, "packageInfo.versionName");
         params.put("play_service_version_name", versionName);
         Intrinsics.areEqual(packageInfo, "packageInfo");
         String versionCode;
         // API 28 (P) and later expose the full long version code, while older releases only have
         // the int field. Both branches give the code as a decimal string.
         if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            versionCode = String.valueOf(packageInfo.getLongVersionCode());
         } else {
            versionCode = String.valueOf(packageInfo.versionCode);
         }

         params.put("play_service_version_code", versionCode);
      } catch (PackageManager.NameNotFoundException e) {
         Logger.error((Throwable)e);
      }

      return params;
   }
}
