// Stand-in for Firebase JobDispatcher (not served by any registry): only the members this app calls; jobs run in process.
package com.firebase.jobdispatcher;

public final class Constraint {
    public static final int ON_UNMETERED_NETWORK = 1;
    public static final int ON_ANY_NETWORK = 1 << 1;
    public static final int DEVICE_CHARGING = 1 << 2;
    public static final int DEVICE_IDLE = 1 << 3;

    private Constraint() {
    }
}
