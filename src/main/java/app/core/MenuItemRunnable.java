/*
 * A deferred menu step run as a Runnable. When a holder is present, it unchecks the holder's
 * callback while owner.isUpdating is raised, then passes the menu item to the presenter if the
 * item is enabled and has a sub-menu.
 */
package app.core;

import android.view.MenuItem;

final class MenuItemRunnable implements Runnable {
    final MenuPresenter owner;
    final MenuPresenter.MenuItemHolder menuHolder;
    final MenuItem menuItem;
    final ActionModeHost presenter;

    MenuItemRunnable(MenuPresenter menuPresenter, MenuPresenter.MenuItemHolder menuItemHolder, MenuItem menuItem, ActionModeHost menuPopupHelper) {
        this.owner = menuPresenter;
        this.menuHolder = menuItemHolder;
        this.menuItem = menuItem;
        this.presenter = menuPopupHelper;
    }

    @Override
    public final void run() {
        // A null holder skips only the unchecking step, but menuItem must be non-null because the
        // next check calls it unconditionally.
        if (this.menuHolder != null) {
            this.owner.isUpdating = true;
            this.menuHolder.callback.setChecked(false);
            this.owner.isUpdating = false;
        }
        if (this.menuItem.isEnabled() && this.menuItem.hasSubMenu()) {
            // The item is forwarded with a null second argument and the flag value 4.
            this.presenter.handleMenuItem(this.menuItem, null, 4);
        }
    }
}
