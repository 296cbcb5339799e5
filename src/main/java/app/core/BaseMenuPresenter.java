/*
 * Base for presenters that draw a MenuBuilder's items into a MenuView. initForMenu supplies the
 * menu, getMenuView inflates the container once, and updateMenuView fills it with one item view
 * per included visible item, reusing existing children by position. Subclasses supply bindItemView
 * and may filter items or keep children from being removed. Close and submenu events go to the
 * optional callback.
 */
package app.core;

import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.view.menu.MenuItemImpl;
import android.support.v7.view.menu.MenuView;
import android.support.v7.view.menu.SubMenuBuilder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class BaseMenuPresenter implements MenuPresenter {
    /**
     * Constructor context; its inflater builds both the container and each item view.
     */
    protected Context baseContext;
    protected Context context;
    private LayoutInflater inflater;
    public MenuPresenter.Callback2 callback;
    public MenuBuilder menu;
    public int itemId;
    public MenuView menuView;
    private int menuLayoutId;
    private int menuItemLayoutId;
    private LayoutInflater menuInflater;

    public BaseMenuPresenter(Context context) {
        this.baseContext = context;
        this.inflater = LayoutInflater.from(this.baseContext);
        this.menuLayoutId = com.zendesk.sdk.R.layout.abc_action_menu_layout;
        this.menuItemLayoutId = com.zendesk.sdk.R.layout.abc_action_menu_item_layout;
    }

    @Override
    public void initForMenu(Context context, MenuBuilder menu) {
        this.context = context;
        this.menuInflater = LayoutInflater.from(this.context);
        this.menu = menu;
    }

    /**
     * Inflates and fills the container only on the first call, and later calls return that same
     * view. Call initForMenu first so menu is set before initialize and the first fill.
     */
    public MenuView getMenuView(ViewGroup root) {
        if (this.menuView == null) {
            this.menuView = (MenuView) this.inflater.inflate(this.menuLayoutId, root, false);
            this.menuView.initialize(this.menu);
            updateMenuView(true);
        }
        return this.menuView;
    }

    @Override
    public void updateMenuView(boolean cleared) {
        // Null until getMenuView has created the container, and then the method does nothing.
        ViewGroup parent = (ViewGroup) this.menuView;
        if (parent != null) {
            int childIndex = 0;
            if (this.menu != null) {
                // Lets the menu sort its action items before the visible list is read.
                this.menu.flagActionItems();
                ArrayList<MenuItemImpl> visibleItems = this.menu.getVisibleItems();
                int itemCount = visibleItems.size();
                for (int i = 0; i < itemCount; i++) {
                    MenuItemImpl item = visibleItems.get(i);
                    if (shouldIncludeItem(item)) {
                        // The child at the current slot is offered for reuse. getChildAt returns
                        // null past the last child, so getItemView then inflates a new one.
                        View convertView = parent.getChildAt(childIndex);
                        MenuItemImpl oldItem = convertView instanceof MenuView.ItemView ? ((MenuView.ItemView) convertView).getItemData() : null;
                        View itemView = getItemView(item, convertView, parent);
                        // A reused view that now shows a different item drops its pressed state
                        // and skips drawable transitions left from the old item.
                        if (item != oldItem) {
                            itemView.setPressed(false);
                            itemView.jumpDrawablesToCurrentState();
                        }
                        // A new view is detached from any old parent before it is inserted here,
                        // because addView throws for a view that already has a parent.
                        if (itemView != convertView) {
                            ViewGroup parentView= (ViewGroup) itemView.getParent();
                            if (parentView != null) {
                                parentView.removeView(itemView);
                            }
                            parent.addView(itemView, childIndex);
                        }
                        childIndex += 1;
                    }
                }
            }
            // Trims leftover children. j advances only when removeItemAt keeps a child, because
            // each removal shifts the next child into slot j. Example: 5 children and 3 included
            // items leave childIndex at 3, so slot 3 is removed twice and the loop ends with 3
            // children.
            for (int j = childIndex; j < (parent).getChildCount(); ) {
                if (!removeItemAt(parent, j)) {
                    j += 1;
                }
            }
        }

    }

    /**
     * Returns whether the child was removed. Overrides that return false make updateMenuView keep
     * that child and move past it.
     */
    protected boolean removeItemAt(ViewGroup parent, int childIndex) {
        parent.removeViewAt(childIndex);
        return true;
    }

    @Override
    public final void setCallback(MenuPresenter.Callback2 callback) {
        this.callback = callback;
    }

    public View getItemView(MenuItemImpl item, View convertView, ViewGroup parent) {
        MenuView.ItemView newView;
        if (convertView instanceof MenuView.ItemView) {
            newView = (MenuView.ItemView) convertView;
        } else {
            newView = (MenuView.ItemView) this.inflater.inflate(this.menuItemLayoutId, parent, false);
        }
        bindItemView(item, newView);
        return (View) newView;
    }

    public abstract void bindItemView(MenuItemImpl item, MenuView.ItemView view);

    /**
     * Items this rejects take no child slot.
     */
    public boolean shouldIncludeItem(MenuItemImpl item) {
        return true;
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        if (this.callback != null) {
            this.callback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    /**
     * Returns false when no callback is set, otherwise the callback's answer.
     */
    @Override
    public boolean onSubMenuSelected(SubMenuBuilder subMenu) {
        if (this.callback != null) {
            return this.callback.onOpenSubMenu(subMenu);
        }
        return false;
    }

    @Override
    public boolean flagActionItems() {
        return false;
    }

    @Override
    public final boolean collapseItemActionView(MenuItemImpl i) {
        return false;
    }

    @Override
    public final boolean expandItemActionView(MenuItemImpl i) {
        return false;
    }
}
