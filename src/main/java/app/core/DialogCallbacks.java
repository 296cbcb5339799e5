/*
 * Reports the outcome of a login dialog: cancelled, failed, or a component chosen.
 */
package app.core;

import com.obvaria.app.authui.profile.fb.FbComponent;

public interface DialogCallbacks {
    void onLoginCancelled();

    void onLoginFailed();

    void onComponentSelected(FbComponent fbComponent);
}
