/*
 * Adapts an ActionBarContextView into a support ActionMode. Title, subtitle and custom view calls
 * are forwarded to that host view, and menu events are routed to the supplied Callback. The
 * wrapper owns a MenuBuilder created on the host's context and registers itself as that menu's
 * callback. Item selections therefore reach Callback.onActionItemClicked, and menu-mode changes
 * re-run onPrepareActionMode before the overflow opens. finish runs its teardown once per
 * instance.
 */
package app.core;

import android.support.v7.view.SupportMenuInflater;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.ActionBarContextView;

import android.content.Context;
import android.support.v7.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import java.lang.ref.WeakReference;

public final class ActionModeWrapper extends ActionMode
    implements MenuBuilder.Callback {
  /**
   * Held weakly so the wrapper does not keep a detached custom view alive; getCustomView returns
   * null once the view has been collected.
   */
  private WeakReference<View> customViewRef;
  private Context context;
  private ActionBarContextView actionModeHost;
  private Callback callback;
  private boolean finished;
  private MenuBuilder menu;
  private boolean titleOptional;

  public ActionModeWrapper(
      Context context, ActionBarContextView actionModeHost, Callback callback, boolean isFocusable) {
    this.context = context;
    this.actionModeHost = actionModeHost;
    this.callback = callback;
    // The menu is built on the host's context rather than the constructor's context, the same
    // context getMenuInflater uses.
    MenuBuilder menuHost = new MenuBuilder(actionModeHost.getContext());
    menuHost.setDefaultShowAsAction(1);
    this.menu = menuHost;
    // Registering this wrapper sends menu selections and mode changes back through
    // onMenuItemSelected and onMenuModeChange.
    this.menu.setCallback(this);
    this.titleOptional = isFocusable;
  }

  @Override
  public final void setTitle(CharSequence title) {
    actionModeHost.setTitle(title);
  }

  @Override
  public final void setSubtitle(CharSequence subtitle) {
    actionModeHost.setSubtitle(subtitle);
  }

  @Override
  public final void setTitle(int resId) {
    String title = context.getString(resId);
    actionModeHost.setTitle(title);
  }

  @Override
  public final void setSubtitle(int resId) {
    String subtitle = context.getString(resId);
    actionModeHost.setSubtitle(subtitle);
  }

  @Override
  public final void setTitleOptionalHint(boolean titleOptional) {
    super.setTitleOptionalHint(titleOptional);
    actionModeHost.setTitleOptional(titleOptional);
  }

  /**
   * Answers from the host view, so it reflects calls to setTitleOptionalHint.
   */
  @Override
  public final boolean isTitleOptional() {
    return actionModeHost.isTitleOptional();
  }

  @Override
  public final void setCustomView(View view) {
    actionModeHost.setCustomView(view);
    customViewRef = view != null ? new WeakReference<>(view) : null;
  }

  @Override
  public final void invalidate() {
    // Re-runs the client's prepare step on the same menu instance; no new menu is built.
    callback.onPrepareActionMode(this, menu);
  }

  @Override
  public final void finish() {
    // The flag makes repeated finish calls harmless: the accessibility event and
    // onDestroyActionMode fire on the first call only.
    if (!finished) {
      finished = true;
      actionModeHost.sendAccessibilityEvent(32);
      callback.onDestroyActionMode(this);
    }
  }

  @Override
  public final Menu getMenu() {
    return menu;
  }

  @Override
  public final CharSequence getTitle() {
    return actionModeHost.getTitle();
  }

  @Override
  public final CharSequence getSubtitle() {
    return actionModeHost.getSubtitle();
  }

  @Override
  public final View getCustomView() {
    return customViewRef != null ? customViewRef.get() : null;
  }

  @Override
  public final MenuInflater getMenuInflater() {
    // A new inflater is created on every call, bound to the host's context.
    return new SupportMenuInflater(actionModeHost.getContext());
  }

  @Override
  public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
    return callback.onActionItemClicked(this, item);
  }

  @Override
  public final void onMenuModeChange(MenuBuilder menu) {
    // The menu is re-prepared first so the overflow shows current items.
    callback.onPrepareActionMode(this, this.menu);
    actionModeHost.showOverflowMenu();
  }
}
