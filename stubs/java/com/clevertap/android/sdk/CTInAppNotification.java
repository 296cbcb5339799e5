// Stand-in for the CleverTap SDK (not served by any registry): only the members this app calls.
package com.clevertap.android.sdk;

import android.graphics.Bitmap;

import java.util.ArrayList;

/** An in-app notification's content and styling (none arrive: there is no server). */
public class CTInAppNotification {
    /** background color */
    public String backgroundColor;
    /** media */
    public ArrayList<CTInAppNotificationMedia> mediaList = new ArrayList<>();
    /** buttons */
    public ArrayList<CTInAppNotificationButton> buttons = new ArrayList<>();
    /** button count */
    public int buttonCount;
    /** title */
    public String title;
    /** title color */
    public String titleColor;
    /** message */
    public String message;
    /** message color */
    public String messageColor;
    /** tablet layout */
    public boolean isTablet;
    /** hide close button */
    public boolean hideCloseButton;

    /** image of a media */
    public static Bitmap getImage(CTInAppNotificationMedia media) {
        return media == null ? null : media.image;
    }

    /** media for an orientation */
    public CTInAppNotificationMedia getInAppMediaForOrientation(int orientation) {
        for (CTInAppNotificationMedia media : mediaList) {
            if (media.orientation == orientation) {
                return media;
            }
        }
        return null;
    }
}
