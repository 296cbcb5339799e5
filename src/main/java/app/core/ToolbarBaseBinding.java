/*
 * Holds the toolbar and its title view for toolbar bindings. It reserves no observed-object slots,
 * since the toolbar layout binds no variables.
 */
package app.core;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

public abstract class ToolbarBaseBinding extends ViewDataBinding {
  public final Toolbar toolbar;
  public final TextView toolbarTitle;

  protected ToolbarBaseBinding(Object _bindingComponent, View _root,
      Toolbar toolbar, TextView toolbarTitle) {
    super(_bindingComponent, _root, 0);
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }
}
