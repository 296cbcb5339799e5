/*
 * Supplies an Android Activity and reports whether the host is active.
 */
package app.core;

import android.app.Activity;

public interface ActivityHost {
    Activity getActivity();

    boolean isActive();
}
