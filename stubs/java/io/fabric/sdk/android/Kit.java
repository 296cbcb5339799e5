// Stand-in for the Fabric SDK (not served by any registry): only the members this app calls.
package io.fabric.sdk.android;

/** A Fabric kit (such as Crashlytics) started by Fabric.with. */
public abstract class Kit {
    protected void onStart() {
    }
}
