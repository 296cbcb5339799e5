// Stand-in for the CleverTap SDK (not served by any registry): only the members this app calls.
package com.clevertap.android.sdk;

public enum PushType {
    FCM,
    GCM
}
