// Stand-in for the Firebase SDK (not served by any registry): only the members this app calls.
package com.google.firebase;

import android.content.Context;

/** Holds the application context for the other Firebase stand-ins; talks to no server. */
public class FirebaseApp {
    private static FirebaseApp sDefault;
    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (sDefault == null) {
            Context app = context.getApplicationContext();
            sDefault = new FirebaseApp(app != null ? app : context);
        }
        return sDefault;
    }

    public static synchronized FirebaseApp getInstance() {
        if (sDefault == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first.");
        }
        return sDefault;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
