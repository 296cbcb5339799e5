/*
 * Base for bindings with no bindable variables; it reserves zero observed-object slots.
 */
package app.core;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class RootBaseBinding extends ViewDataBinding {
  protected RootBaseBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
