/*
 * Reads facts about installed packages from PackageManager. These are the installer, version code
 * and name, requested permissions, a signing-certificate digest, label, target SDK, icon and
 * activity class names. Most methods query this app's own package through the application context;
 * getAppLabel and getTargetSdkVersion accept any package name. Most methods swallow failures and
 * return null, 0 or an empty list, so callers cannot tell "absent" from "lookup failed".
 */
package app.core;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PackageInfoHelper {

    /**
     * Returns null when no installer is recorded for the package or when the lookup throws.
     */
    static public String getInstallerPackageName2(Context context)
    {
        String packageName = null;
        try {
            packageName =  context.getPackageManager().getInstallerPackageName(context.getPackageName());
        } catch (Throwable e) {
        }

        return packageName;
    }

    static public int getVersionCode(Context context)
    {
        int versionCode = 0;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getApplicationContext().getPackageName(), 0);
            // If the lookup fails, versionCode stays 0.
            versionCode = pi.versionCode;
        } catch (Throwable e) {
        }

        return versionCode;
    }

    static public String getVersionName(Context context)
    {
        String versionName = null;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getApplicationContext().getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Throwable e) {
        }

        return versionName;
    }

    @SuppressWarnings("unchecked")
    static public List getRequestedPermissions(Context context)
    {
        String [] permissions = {};
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getApplicationContext().getPackageName(), PackageManager.GET_PERMISSIONS);

            // requestedPermissions is null when the manifest declares none. An empty array
            // replaces it so Arrays.asList never gets null.
            permissions = pi.requestedPermissions == null ? new String[] {} : pi.requestedPermissions;
        } catch (Throwable e) {
        }

        // Arrays.asList returns a fixed-size list, so add or remove on the result throws
        // UnsupportedOperationException.
        return Arrays.asList(permissions);
    }

    /**
     * Hashes only the first signature with the "SHA" digest and formats it as colon-separated
     * lowercase hex pairs, such as "0a:ff:3c". It returns null when there are no signatures or the
     * lookup or algorithm fails.
     */
    static public String getSignatureHash(Context context)
    {

        try {

            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getApplicationContext().getPackageName(), PackageManager.GET_SIGNATURES);

            Signature[] signatures = pi.signatures;

            if (signatures.length > 0) {

                Signature signature = signatures[0];

                MessageDigest md;
                md = MessageDigest.getInstance("SHA");

                md.update(signature.toByteArray());
                byte[] digest = md.digest();

                StringBuffer hexString = new StringBuffer();
                for(int i=0;i<digest.length;i++) {

                    // Adding 0x100 forces three hex digits, and substring(1) drops the leading
                    // '1', which keeps the leading zero. For example, byte 0x0A becomes 266, then
                    // "10a", then "0a".
                    hexString.append(Integer.toString( (digest[i] & 0xFF) + 0x100, 16).substring(1));
                }

                String longDigest = hexString.toString();

                // separate each hex byte pair with ':'
                char[] azDigest = new char[longDigest.length() + longDigest.length() / 2];

                for(int i=0,j=0;i<longDigest.length();i+=2,j+=3) {
                    azDigest[j] = longDigest.charAt(i);
                    azDigest[j+1] = longDigest.charAt(i+1);
                    azDigest[j+2] = ':';
                }

                // Dropping the last slot removes the trailing colon, so the 60 slots above become
                // 59 characters.
                return new String(azDigest,0,azDigest.length - 1);
            }

        }
        catch (PackageManager.NameNotFoundException e)
        {
        }
        catch (NoSuchAlgorithmException e)
        {
        }

        return null;
    }

    /**
     * Works for any package name and returns null when that package is not installed or the label
     * lookup fails.
     */
    public static String getAppLabel(PackageManager packageManager, String packageName) {

        String result = null;

        try {

            result = packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString();
        } catch (Throwable e) {

        }

        return result;
    }

    /**
     * Returns 0 when the package is not found.
     */
    public static int getTargetSdkVersion(PackageManager packageManager, String packageName) {

        int result = 0;

        try {

            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);

            if (applicationInfo != null)
                result = applicationInfo.targetSdkVersion;
        } catch (Throwable e) {

        }

        return result;
    }

    /**
     * Loads the app icon as if the screen were 320 dpi. It does this by changing the package
     * Resources' display metrics, resolving the drawable, then putting back the saved
     * configuration and metrics.
     */
    static public Drawable getAppIcon(Context context) {

        Drawable result = null;

        PackageManager packageManager = context.getPackageManager();

        try {

            String packageName = context.getApplicationContext().getPackageName();

            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);

            Resources resource = packageManager.getResourcesForApplication(applicationInfo);

            final int density = 320; // DisplayMetrics.DENSITY_XHIGH

            Configuration config = resource.getConfiguration();
            // Copies the configuration before anything changes, so the restore call gets the
            // original values.
            Configuration previousConfig = new Configuration(config);
            DisplayMetrics dm = resource.getDisplayMetrics();
            // dmp is a copy taken before the change, so the restore call carries the original
            // density.
            DisplayMetrics dmp = new DisplayMetrics();
            dmp.setTo(resource.getDisplayMetrics());
            dm.densityDpi = density;
            resource.updateConfiguration(config, dm);

            // The drawable resolves while densityDpi is 320, so the density-matched icon variant
            // is chosen for that density.
            result = resource.getDrawable(applicationInfo.icon);

            resource.updateConfiguration(previousConfig, dmp);

        } catch (PackageManager.NameNotFoundException e) {
        }

        return result;
    }

    @SuppressWarnings("all")
    static public List getActivityNames(Context context)
    {
        // If the activities array is null or the lookup fails, the exception is caught and this
        // empty list is returned.
        List activities = new ArrayList();
        try {
            PackageManager pm = context.getPackageManager();
            String packageName = context.getApplicationContext().getPackageName();
            PackageInfo piActivity = pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            // The list holds class names exactly as PackageInfo reports them.
            ActivityInfo[] ai = piActivity.activities;
            for (ActivityInfo i : ai)
                activities.add(i.name);
        } catch (Exception e) {
        }

        return activities;
    }


}
