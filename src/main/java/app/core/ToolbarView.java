/*
 * Defines the operations a toolbar offers its owner. These cover title, subtitle, icons, logo,
 * background and custom view, along with display options and navigation mode. It also manages the
 * menu and overflow popup, collapses an expanded action view and takes the window callback.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public interface ToolbarView {
   boolean isMenuPrepared();

   void showOverflowMenu();

   void setWindowCallback(Window.Callback windowCallback);

   void collapseActionView();

   void saveHierarchyState();

   ActionItem createItem(int itemId, long order);

   View getHeaderView();

   void setSubtitle(CharSequence subtitle);

   void setCustomView(View view);

   boolean isEmpty();

   void setIcon(int resId);

   void setBackground(Drawable background);

   Menu getMenu();

   boolean isMenuVisible();

   void setContentHeight(int height);

   ViewGroup getContainer();

   void setTitle(CharSequence title);

   boolean isIndeterminate();

   boolean isOverflowMenuShowing();

   /**
    * Takes the menu to fill together with the callback for its events.
    */
   void inflateMenu(Menu menu, Callback2 callback);

   void setHomeIcon(Drawable icon);

   void setIconRes(int resId);

   void dismissPopups();

   void setNavigationMode(int mode);

   void openOverflowMenu();

   void setLogo(Drawable logo);

   int getDisplayOptions();

   Context getContext();

   /**
    * Installs both the menu builder callback and the action mode callback in one call.
    */
   void setMenuCallbacks(Callback2 menuBuilderCallback2, ActionModeCallback callback);

   void invalidateMenu();

   void setDisplayOptions(int options);

   boolean hasExpandedActionView();

   void setHomeButtonEnabled(boolean enabled);
}
