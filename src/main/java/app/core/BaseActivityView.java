/*
 * Contract a screen fulfils for its presenter: expose its Activity and string lookup, switch
 * loading and empty states, show DeviceInfo3 items or a dialog, and close.
 */
package app.core;

import android.app.Activity;

import java.util.List;

public interface BaseActivityView {
    Activity getActivity();

    String getString(int resId);

    String getString(int resId, Object... formatArgs);

    void hideLoading();

    void showDialog(String title, String message, int type);

    void showEmptyState();

    void showItems(List<DeviceInfo3> items);

    void showLoading();

    void dismiss();
}
