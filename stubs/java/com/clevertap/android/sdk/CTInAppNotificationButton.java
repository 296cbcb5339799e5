// Stand-in for the CleverTap SDK (not served by any registry): only the members this app calls.
package com.clevertap.android.sdk;

/** A button of an in-app notification. */
public class CTInAppNotificationButton {
}
