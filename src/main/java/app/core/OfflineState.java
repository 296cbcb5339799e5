package app.core;

import android.databinding.BaseObservable;

/**
 * Observable state bound as offlineState to the offline/error views. The bindings read none of
 * its fields: a non-null value alone shows the offline icon and texts, and a change notification
 * makes them rebind.
 */
public class OfflineState extends BaseObservable {
}
