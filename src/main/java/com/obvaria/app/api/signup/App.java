/*
 * Android application class whose startup runs only the base Application setup.
 */
package com.obvaria.app.api.signup;

import android.app.Application;

public final class App extends Application
{
    public final void onCreate()
    {
        super.onCreate();
    }
}
