/*
 * Contract for an object that presents a menu. The menu is bound through initForMenu and refreshed
 * through updateMenuView. Item action-view expansion, submenu selection and closing are reported
 * back to the presenter. Callback2 is how the presenter tells its owner that a menu closed or a
 * submenu opened.
 */
package app.core;

import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.view.menu.MenuItemImpl;
import android.support.v7.view.menu.SubMenuBuilder;

import android.content.Context;

public interface MenuPresenter {
    boolean collapseItemActionView(MenuItemImpl menuItemImpl);

    boolean expandItemActionView(MenuItemImpl menuItemImpl);

    boolean flagActionItems();

    void initForMenu(Context context, MenuBuilder actionModeHost);

    void onCloseMenu(MenuBuilder actionModeHost, boolean z);

    boolean onSubMenuSelected(SubMenuBuilder menuContainer);

    void setCallback(Callback2 callback2);

    void updateMenuView(boolean z);

    public interface Callback2 {
        void onCloseMenu(MenuBuilder actionModeHost, boolean z);

        boolean onOpenSubMenu(MenuBuilder actionModeHost);
    }
}
