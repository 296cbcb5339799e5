// Stand-in for the CleverTap SDK (not served by any registry): only the members this app calls.
package com.clevertap.android.sdk;

import android.graphics.Bitmap;

/** One image of an in-app notification, for one orientation. */
public class CTInAppNotificationMedia {
    final int orientation;
    final Bitmap image;

    public CTInAppNotificationMedia(int orientation, Bitmap image) {
        this.orientation = orientation;
        this.image = image;
    }
}
