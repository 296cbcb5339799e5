/*
 * Single-level popup menu that lists an ActionModeHost's items in a PopupListWindow anchored to a
 * view. show() registers this object as dismiss, item-click, key, layout and attach listener,
 * measures the content width once per menu change, adds an optional header and shows the window.
 * onDismiss undoes that wiring, closes the menu and forwards to any outside listener. Choosing a
 * submenu hands off to a new SubMenuPopup at this popup's offsets, moving the callback, gravity
 * and dismiss listener across. Once dismissed, the instance cannot be shown again.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.lang.ref.WeakReference;

final class MenuPopup extends AbstractMenuPopup implements PopupWindow.OnDismissListener, AdapterView.OnItemClickListener, View.OnKeyListener, ViewTreeObserver.OnGlobalLayoutListener, View.OnAttachStateChangeListener {
    /**
     * Holds this same object, so the add and remove calls for the attach listener use one
     * reference.
     */
    private final View.OnAttachStateChangeListener attachStateListener = this;
    private final Context context;
    private View anchor;
    private final MenuAdapter2 adapter;
    private View anchorView;
    private MenuPresenter.Callback2 callback;
    private int contentWidth;
    private PopupWindow.OnDismissListener dismissListener;
    /**
     * Set in onDismiss and never cleared. After that, show() throws and isShowing() stays false.
     */
    private boolean dismissed;
    private int gravity = 0;
    final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = this;
    private final boolean forceShowIcon;
    private final ActionModeHost menu;
    private final int maxWidth;
    /**
     * False until show() measures the content. updateMenuView clears it so the next show measures
     * again.
     */
    private boolean measured;
    final PopupListWindow popup;
    private final int popupStyleAttr;
    private final int popupStyleRes;
    private boolean showHeader;
    /**
     * Non-null once show() has registered the layout listener; onDismiss sets it back to null.
     */
    private ViewTreeObserver treeObserver;

    public MenuPopup(Context context2, ActionModeHost actionModeHost, View view, int i, int i2, boolean z) {
        this.context = context2;
        this.menu = actionModeHost;
        this.forceShowIcon = z;
        this.adapter = new MenuAdapter2(actionModeHost, LayoutInflater.from(context2), this.forceShowIcon);
        this.popupStyleAttr = i;
        this.popupStyleRes = i2;
        Resources resources = context2.getResources();
        // Caps the list width at the larger of half the screen width and the preferred dialog
        // width dimension; a 1080-pixel-wide screen gives a cap of at least 540.
        this.maxWidth = Math.max(resources.getDisplayMetrics().widthPixels / 2, resources.getDimensionPixelSize(com.zendesk.sdk.R.dimen.abc_config_prefDialogWidth));
        this.anchor = view;
        this.popup = new PopupListWindow(this.context, this.popupStyleAttr, this.popupStyleRes);
        // The menu holds this popup only through a weak reference, so the list of presenters does
        // not keep it alive.
        actionModeHost.presenters.add(new WeakReference(this));
        initForMenu(context2, actionModeHost);
        actionModeHost.presentersChanged = true;
    }

    @Override
    public final void addMenu(ActionModeHost actionModeHost) {
    }

    @Override
    public final void updateMenuView(boolean z) {
        // Marks the cached width as stale so the next show() measures again, then asks the adapter
        // to refresh its rows.
        this.measured = false;
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void setGravity(int i) {
        this.gravity = i;
    }

    @Override
    public final void setForceShowIcon(boolean z) {
        // Goes straight to the adapter, leaving this popup's own forceShowIcon field as it was;
        // that field is what gets passed to submenus.
        this.adapter.forceShowIcon = z;
    }

    @Override
    public final void show() {
        View view;
        // Calling show() while already showing does nothing.
        if (!isShowing()) {
            // A dismissed popup throws before the anchor is read; otherwise a null anchor throws.
            if (this.dismissed || (view = this.anchor) == null) {
                throw new IllegalStateException("StandardMenuPopup cannot be used without an anchor");
            }
            this.anchorView = view;
            this.popup.setOnDismissListener((PopupWindow.OnDismissListener) this);
            this.popup.setOnItemClickListener((AdapterView.OnItemClickListener) this);
            this.popup.setModal(true);
            View view2 = this.anchorView;
            // The layout listener is added only when no observer is held, so it is not registered
            // twice.
            boolean z = this.treeObserver == null;
            this.treeObserver = view2.getViewTreeObserver();
            if (z) {
                this.treeObserver.addOnGlobalLayoutListener(this.globalLayoutListener);
            }
            view2.addOnAttachStateChangeListener(this.attachStateListener);
            this.popup.setAnchorView(view2);
            this.popup.setDropDownGravity(this.gravity);
            if (!this.measured) {
                // Measures the rows with no parent view, capped at maxWidth, and keeps the result
                // until updateMenuView resets measured.
                this.contentWidth = measureContentWidth(this.adapter, null, this.context, this.maxWidth);
                this.measured = true;
            }
            this.popup.setContentWidth(this.contentWidth);
            this.popup.setInputMethodMode(2);
            this.popup.setEpicenterBounds(this.epicenterBounds);
            // The window is shown once before getListView() so the list is fetched from a shown
            // window; show() runs again after the header and adapter are attached.
            this.popup.show();
            ListView listView = this.popup.getListView();
            listView.setOnKeyListener(this);
            // A header appears only when setShowTitle(true) was called and the menu has a header
            // title. It is disabled and added as not selectable, so clicks skip it.
            if (this.showHeader && this.menu.headerTitle != null) {
                FrameLayout frameLayout = (FrameLayout) LayoutInflater.from(this.context).inflate(com.zendesk.sdk.R.layout.abc_popup_menu_header_item_layout, listView, false);
                TextView textView = (TextView) frameLayout.findViewById(android.R.id.title);
                if (textView != null) {
                    textView.setText(this.menu.headerTitle);
                }
                frameLayout.setEnabled(false);
                listView.addHeaderView(frameLayout, null, false);
            }
            this.popup.setAdapter(this.adapter);
            this.popup.show();
        }
    }

    @Override
    public final void dismiss() {
        // Only a showing popup is dismissed; a dismissed or hidden popup ignores the call.
        if (isShowing()) {
            this.popup.dismiss();
        }
    }

    @Override
    public final boolean isShowing() {
        return !this.dismissed && this.popup.isShowing();
    }

    @Override
    public final void onDismiss() {
        this.dismissed = true;
        this.menu.close();
        if (this.treeObserver != null) {
            // A dead ViewTreeObserver throws on any remove call, so a fresh one is fetched from
            // the anchor first.
            if (!this.treeObserver.isAlive()) {
                this.treeObserver = this.anchorView.getViewTreeObserver();
            }
            this.treeObserver.removeGlobalOnLayoutListener(this.globalLayoutListener);
            this.treeObserver = null;
        }
        // anchorView is assigned only in show(), so this line needs show() to have run before any
        // dismissal.
        this.anchorView.removeOnAttachStateChangeListener(this.attachStateListener);
        if (this.dismissListener != null) {
            this.dismissListener.onDismiss();
        }
    }

    @Override
    public final void setCallback(MenuPresenter.Callback2 callback2) {
        this.callback = callback2;
    }

    @Override
    public final boolean onSubMenuSelected(MenuContainer menuContainer) {
        // Submenus with no visible items are not opened, and false tells the caller nothing was
        // shown.
        if (!menuContainer.hasVisibleItems()) {
            return false;
        }
        SubMenuPopup subMenuPopup = new SubMenuPopup(this.context, menuContainer, this.anchorView, this.forceShowIcon, this.popupStyleAttr, this.popupStyleRes);
        // The same callback is set on the submenu and, if present, on its inner popup.
        MenuPresenter.Callback2 callback2 = subMenuPopup.callback = this.callback;
        if (subMenuPopup.popup != null) {
            subMenuPopup.popup.setCallback(callback2);
        }
        // Icon forcing comes from the submenu's own items, not from this popup's setting.
        boolean showIcon = subMenuPopup.forceShowIcon = AbstractMenuPopup.shouldForceShowIcon(menuContainer);
        if (subMenuPopup.popup != null) {
            subMenuPopup.popup.setForceShowIcon(showIcon);
        }
        subMenuPopup.dropDownGravity = this.gravity;
        // The outer dismiss listener moves to the submenu and is cleared here, so it does not fire
        // when this popup closes below.
        subMenuPopup.onDismissListener = this.dismissListener;
        this.dismissListener = null;
        this.menu.closeAll(false);
        // The submenu opens at the same offsets as this popup, read before the hand-off.
        int horizontalOffset = this.popup.getHorizontalOffset();
        int verticalOffset = this.popup.getVerticalOffset();
        // The submenu counts as shown if it is already showing or could be shown at this popup's offsets
        boolean shown;
        if (subMenuPopup.popup != null && subMenuPopup.popup.isShowing()) {
            shown = true;
        } else if (subMenuPopup.anchorView == null) {
            shown = false;
        } else {
            subMenuPopup.showPopup(horizontalOffset, verticalOffset, true, true);
            shown = true;
        }
        if (shown) {
            if (this.callback != null) {
                this.callback.onOpenSubMenu(menuContainer);
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onCloseMenu(ActionModeHost actionModeHost, boolean z) {
        // Close events for any other menu, such as a submenu's, are ignored.
        if (actionModeHost == this.menu) {
            dismiss();
            if (this.callback != null) {
                this.callback.onCloseMenu(actionModeHost, z);
            }
        }
    }

    @Override
    public final boolean flagActionItems() {
        // No items are ever flagged as action items.
        return false;
    }

    @Override
    public final void setAnchorView(View view) {
        this.anchor = view;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Only one action code together with one key code dismisses the popup; every other key
        // event returns false and is handled elsewhere.
        if (keyEvent.getAction() != 1 || i != 82) {
            return false;
        }
        dismiss();
        return true;
    }

    @Override
    public final void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        this.dismissListener = onDismissListener;
    }

    @Override
    public final ListView getListView() {
        return this.popup.getListView();
    }

    @Override
    public final void setHorizontalOffset(int i) {
        this.popup.setHorizontalOffset(i);
    }

    @Override
    public final void setVerticalOffset(int i) {
        this.popup.setVerticalOffset(i);
    }

    @Override
    public final void setShowTitle(boolean z) {
        this.showHeader = z;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        // When the anchor detaches, the layout listener is removed, using a fresh observer if the
        // held one is dead, and this attach listener unregisters itself. treeObserver stays
        // non-null, so onDismiss runs the removal again.
        if (this.treeObserver != null) {
            if (!this.treeObserver.isAlive()) {
                this.treeObserver = view.getViewTreeObserver();
            }
            this.treeObserver.removeGlobalOnLayoutListener(this.globalLayoutListener);
        }
        view.removeOnAttachStateChangeListener(this);
    }

    @Override
    public final void onGlobalLayout() {
        // On each layout pass while showing, a missing or hidden anchor dismisses the popup;
        // otherwise show() runs again so the window follows the anchor.
        if (isShowing() && !this.popup.isInputMethodNotNeeded()) {
            View view = this.anchorView;
            if (view == null || !view.isShown()) {
                dismiss();
            } else {
                this.popup.show();
            }
        }
    }
}
