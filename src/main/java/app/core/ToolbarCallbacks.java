/*
 * Operations a host uses to drive a toolbar: setting its menu with a presenter callback, progress,
 * window title and window callback, and querying or closing the menu and its overflow.
 */
package app.core;

import android.support.v7.view.menu.MenuPresenter;
import android.view.Menu;
import android.view.Window;

public interface ToolbarCallbacks {

    void setMenu(Menu menu, MenuPresenter.Callback callback);

    void setProgress(int i);

    void setWindowTitle(CharSequence charSequence);

    void setWindowCallback(Window.Callback callback);

    void setMenuPrepared();

    boolean hasMenu();

    boolean isMenuShowing();

    boolean hideOverflow();

    boolean isOverflowShowing();

    void dismissMenu();

    boolean isPrepared();
}
