// Stand-in for the CleverTap SDK (not served by any registry): only the members this app calls.
// Obfuscated member names (ˊ ˋ ˎ ˏ ॱ ...) are the ones the app calls.
package com.clevertap.android.sdk;

import android.graphics.Bitmap;

import java.util.ArrayList;

/** An in-app notification's content and styling (none arrive: there is no server). */
public class CTInAppNotification {
    /** background color */
    public String ʼॱ;
    /** media */
    public ArrayList<CTInAppNotificationMedia> ʿ = new ArrayList<>();
    /** buttons */
    public ArrayList<CTInAppNotificationButton> ʽॱ = new ArrayList<>();
    /** button count */
    public int ˈ;
    /** title */
    public String ॱˎ;
    /** title color */
    public String ʻॱ;
    /** message */
    public String ॱᐝ;
    /** message color */
    public String ॱˋ;
    /** tablet layout */
    public boolean ˋˊ;
    /** hide close button */
    public boolean ʾ;

    /** image of a media */
    public static Bitmap ˏ(CTInAppNotificationMedia media) {
        return media == null ? null : media.image;
    }

    /** media for an orientation */
    public CTInAppNotificationMedia ˋ(int orientation) {
        for (CTInAppNotificationMedia media : ʿ) {
            if (media.orientation == orientation) {
                return media;
            }
        }
        return null;
    }
}
