/*
 * Window delegate for dialogs whose only change is the Window.Callback wrapper it installs, which
 * sends keyboard-shortcut requests to the options panel's menu when one exists.
 */
package app.core;

import android.content.Context;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.Window;

import java.util.List;

public class DialogWindowDelegate extends WindowDelegate {
    public DialogWindowDelegate(Context context, Window window, DelegateHost host) {

        super(context, window, host);
    }

    @Override
    Window.Callback wrapWindowCallback( Window.Callback callback) {
        return new KeyboardShortcutsCallback(callback);
    }

    class KeyboardShortcutsCallback extends CallbackWrapper{

        KeyboardShortcutsCallback(Window.Callback callback) {
            super(callback);
        }

        @Override
        public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, Menu menu, int deviceId) {
            // When there is no options panel state or it has no menu, the menu passed in by the
            // framework is forwarded unchanged, so shortcut queries are still answered.
            PanelState panel = getPanelState(Window.FEATURE_OPTIONS_PANEL, true);
            if (panel != null && panel.menu != null) {
                super.onProvideKeyboardShortcuts(data, panel.menu, deviceId);
            } else {
                super.onProvideKeyboardShortcuts(data, menu, deviceId);
            }
        }
    }
}
